/*
 * A checkbox, built with a group and an initial state, that while enabled draws a one-pixel bar at
 * the same fixed spot under any of six captions. The bar for Yes is one pixel shorter than the
 * others.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Graphics;

class UnderlinedCheckboxSet extends Checkbox {
  public UnderlinedCheckboxSet(String label,CheckboxGroup cbg, boolean set){
    super(label,cbg,set);
  }
  
  public void paint(Graphics g){
    super.paint(g);
    if (isEnabled()){
      g.setColor(Color.black);
        if (getLabel()=="Red") g.fillRect(16,19,12,1);
        if (getLabel()=="Blue") g.fillRect(16,19,12,1);
        if (getLabel()=="Me") g.fillRect(16,19,12,1);
        if (getLabel()=="Person") g.fillRect(16,19,12,1);
        if (getLabel()=="Yes") g.fillRect(16,19,11,1);
        if (getLabel()=="No") g.fillRect(16,19,12,1);
    }
  }

}
