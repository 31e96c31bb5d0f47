/*
 * A titled frame that builds the instructions controls into itself and shows itself as soon as it
 * is created. Pressing its OK button or any key hides it, clears the owner's dlgActive flag and
 * returns focus to the owner.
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
	private Euler parent;
		
    public InfoFrame(Applet inParent) 
    {
		super("How to play");
		parent = (Euler)inParent;
		// The font is set before CreateControls, so the 14-point copy made there keeps this
		// family.
		setFont (new Font ("Dom Casual",Font.PLAIN,14));
		infoDialog = new IDD_INSTRUCTIONS(this);
		infoDialog.CreateControls();
		show();
		requestFocus();
    }
	
	/** mimic the dialog action*/
	public boolean action(Event evt, Object obj) 
	{
		if (evt.target == infoDialog.IDOK) 
		{
			hide();
			parent.dlgActive = false;
			parent.requestFocus(); 
			return true; 
		}			
		return false;
	}
	
	/** react to any key as OK*/
	public boolean keyDown(Event evt, int key)
    {
	    hide();
		parent.dlgActive = false;
		parent.requestFocus();
		return true; 
    }
}
