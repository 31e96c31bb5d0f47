/*
 * A label that, while enabled, draws a short bar near the start of its text, only when it shows
 * the level prompt.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Label;

class UnderlinedLabelSet extends Label {
  public UnderlinedLabelSet(String label,int alignment){
    super(label,alignment);
  }
  
  public void paint(Graphics g){
    super.paint(g);
    if (isEnabled()){
      g.setColor(Color.black);
        if (getText()=="Level (from 1 to 16)") g.fillRect(2,17,9,1);
    }
  }
}
