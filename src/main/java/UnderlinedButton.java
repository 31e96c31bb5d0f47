/*
 * A button that, while enabled, paints a short black bar at a fixed pixel spot under its caption
 * for the five labels checked. Any other label paints as a plain button.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;

class UnderlinedButton extends Button {
  public UnderlinedButton(String label){
    super(label);
  }
  
  public void setLabel(String labelText){
    super.setLabel(labelText);
  }
  
  public void paint(Graphics g){
    super.paint(g);
    if (isEnabled()){
      g.setColor(Color.black);
        if (getLabel()=="Instructions") g.fillRect(6,17,4,2);
        if (getLabel()=="Settings") g.fillRect(6,17,9,2);
        if (getLabel()=="Reset") g.fillRect(6,17,9,2);
        if (getLabel()=="History") g.fillRect(6,17,9,2);
        if (getLabel()=="Exit") g.fillRect(13,17,8,2);
    }
  }
}
