/*
 * A button that, while enabled, adds a one-pixel bar under an OK or Cancel caption at fixed
 * offsets, after the normal painting.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;

class UnderlinedButtonSet extends Button {
  public UnderlinedButtonSet(String label){
    super(label);
  }
  
  public void setLabel(String labelText){
    super.setLabel(labelText);
  }
  
  public void paint(Graphics g){
    super.paint(g);
    if (isEnabled()){
      g.setColor(Color.black);
        if (getLabel()=="OK") g.fillRect(29,17,12,1);
        if (getLabel()=="Cancel") g.fillRect(18,17,12,1);
    }
  }
}
