/*
 * A red panel holding one centered label in large bold-italic Courier; write replaces the label's
 * text and then requests a repaint.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

/** Panel that displays a text message*/
class Display extends Panel {
	Label lbDisplay;
	
	Display() {
		setLayout(new BorderLayout());
        setBackground(Color.red);
        setForeground(Color.black);
        setFont(new Font("Courier", Font.BOLD | Font.ITALIC, 30));
		// The label starts empty, so the panel shows nothing until write is first called.
		lbDisplay = new Label (""); 
		lbDisplay.setAlignment(Label.CENTER);
		add("Center",lbDisplay);
		repaint();
    }
    
    /** show text*/
    void write(String message) {
    	lbDisplay.setText(message);
    	repaint();
    }
}
