/*
 * A button that draws a line at a fixed spot under its caption, only while enabled and labelled
 * OK.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;

class UnderlinedButtonInstr extends Button {
  public UnderlinedButtonInstr(String label){
    super(label);
  }
  
  public void setLabel(String labelText){
    super.setLabel(labelText);
  }
  
  public void paint(Graphics g){
    super.paint(g);
    if (isEnabled()){
      g.setColor(Color.black);
        if (getLabel()=="OK") g.drawLine(25,17,35,17);
    }
  }
}
