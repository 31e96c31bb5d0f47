/*
 * A titled frame that builds the instructions controls into itself and shows itself as soon as it
 * is created, with Nim's rules in place of Euler's when Nim owns it. Pressing its OK button or any
 * key hides it, clears the owner's dlgActive flag (Euler) or infoActive flag (Nim) and returns
 * focus to the owner.
 */
import java.applet.Applet;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;

/** dialog with game instructions*/
public class InfoFrame extends Frame
{				
	/** The reference to dialog with instructions*/
	private IDD_INSTRUCTIONS infoDialog;
	
	/** reference to parent window object*/
	private Applet parent;
		
    public InfoFrame(Applet inParent) 
    {
		super("How to play");
		parent = inParent;
		// The font is set before CreateControls, so the 14-point copy made there keeps this
		// family.
		setFont (new Font ("Dom Casual",Font.PLAIN,14));
		infoDialog = new IDD_INSTRUCTIONS(this);
		infoDialog.CreateControls();
		if (parent instanceof Nim) {
			infoDialog.IDC_STATIC1.setText("To win you should take the last stick.");
			infoDialog.IDC_STATIC2.setText("Take one, two or three sticks with the buttons");
			infoDialog.IDC_STATIC3.setText("on the right; the computer then takes its turn.");
			infoDialog.IDC_STATIC4.setText("Whoever takes the last stick wins.");
			infoDialog.IDC_STATIC5.setText("Reset stands all the sticks up again.");
			infoDialog.IDC_STATIC6.setText("Start lets the computer begin while all nine");
			infoDialog.IDC_STATIC7.setText("sticks stand.");
		}
		show();
		requestFocus();
    }
	
	/** mimic the dialog action*/
	public boolean action(Event evt, Object obj) 
	{
		if (evt.target == infoDialog.IDOK) 
		{
			close();
			return true; 
		}			
		return false;
	}
	
	/** react to any key as OK*/
	public boolean keyDown(Event evt, int key)
    {
		close();
		return true; 
    }

	/** hide and hand the focus back to the owner*/
	private void close()
	{
		hide();
		if (parent instanceof Euler) ((Euler)parent).dlgActive = false;
		if (parent instanceof Nim) ((Nim)parent).infoActive = false;
		parent.requestFocus();
	}
}
