/*
 * Settings window for the Euler applet. The constructor copies the parent's colour, start,
 * computer and level values into the controls of an IDD_SETTINGS set, then shows the window. onOK
 * writes the choices back, resets and repaints the parent, and lets the computer move first when
 * it plays and the user does not start. The start colour is the user's colour when the user
 * starts, and the other colour otherwise: Red with Yes gives red, Blue with No gives red, Red with
 * No gives blue. Every path that hides the window also clears the parent's dlgActive flag.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;

public class SetFrame extends Frame 
{
	/**
	 * Holds every control of this window. CreateControls must run before any of its fields is
	 * touched, because the constructor sets their states right after.
	 */
	private IDD_SETTINGS setDialog;

	//parent window
	//it will be used for changing some values in this window and for 
	//taking some values there also.
	private Euler parent;

	//this constructor creates components and handle them
	public SetFrame (Applet inParent)
	{
		//window title
		super ("Set Dialog");
		//determine the parent window
		parent = (Euler) inParent;
		//use another font for this window...
		setFont (new Font ("Arial", Font.PLAIN, 12));
		//get an instance of IDD_SETTINGS class
		setDialog = new IDD_SETTINGS (this);
		//create the controls for set dialog.
		setDialog.CreateControls();
		//check the parent's yourColor and set the checkboxes of this window 
		//according to the color.
		if (parent.yourColor == Color.red) 
			setDialog.IDC_RED.setState(true);
		else setDialog.IDC_BLUE.setState(true);
		//it's not necessary this way but whatever...
		if (parent.start) setDialog.IDC_YES.setState(true);
		else setDialog.IDC_NO.setState(true);
		//and the same thing for this two checkboxes...
		if (parent.computer) setDialog.IDC_COMPUTER.setState(true);
		else setDialog.IDC_PERSON.setState(true);
		//show the parent's level in the level field
		setDialog.IDC_LEVEL.setText ( Integer.toString (parent.level) );
		//show the window.
		show();
		//set focus to a label so the "level" field is not active
		setDialog.IDC_STATIC4.requestFocus();
	}

	//this is the onOK event handler of the dialog.
	public void onOK()
	{
		// Empty or non-numeric text, for example after 'l' cleared the field, leaves the window
		// open and the parent unchanged.
		String strLevel = setDialog.IDC_LEVEL.getText();
		int newLevel;
		try { newLevel = Integer.parseInt(strLevel); }
		catch (NumberFormatException e) { return; }
		//red starts and I make red ;) or blue starts and I make blue! or...
		if ( (setDialog.IDC_RED.getState() && setDialog.IDC_YES.getState()) || 
			(!setDialog.IDC_RED.getState() && !setDialog.IDC_YES.getState() ) )
			parent.startColor = Color.red;
		else parent.startColor = Color.blue;
		//what a brave user you are!
		if (setDialog.IDC_RED.getState()) parent.yourColor = Color.red;
		else parent.yourColor = Color.blue;
		//do you have guts enough to play with me?
		parent.computer = setDialog.IDC_COMPUTER.getState();
		//do you want me to make the first move?
		parent.start = setDialog.IDC_YES.getState();
		//which level do you choose?
		parent.level = newLevel;
		//we have done with this dialog
		hide();
		//there is no more any active dialog,so we set it
		parent.dlgActive = false;
		//reset the parent to will begin from beginning.
		parent.reset();
		//in order to show the board
		parent.repaint();
		//if the computer plays and the user doesn't start, the computer moves first
		if (parent.computer && !parent.start) parent.computerMove();
		//thanks for doing business with me...
		parent.requestFocus();
	}
	
	//this is the keyDown event hanler.
	public boolean keyDown(Event evt, int key)
	{
		//you may press the underlined charachter in the checkbox captions
		//instead of using the mouse to click them.
		//if you press the 'r' in the keyboard IDC_RED will be selected.
		if (key == 'r') setDialog.IDC_RED.setState(true);
		// Keys are compared case-sensitively, so 'B' selects nothing but is still consumed below
		// as a letter. Each key only sets its own box to true.
		if (key == 'b') setDialog.IDC_BLUE.setState(true);
		if (key == 'm') setDialog.IDC_COMPUTER.setState(true);
		if (key == 'p') setDialog.IDC_PERSON.setState(true);
		if (key == 'y') setDialog.IDC_YES.setState(true);
		if (key == 'n') setDialog.IDC_NO.setState(true);
		//when pressing the 'l' the windows focus should go to the level field
		//and that field must be empty.
		if (key == 'l') 
		{
			// The field is emptied so the user types a fresh level. Left empty, OK keeps the window
			// open.
			setDialog.IDC_LEVEL.requestFocus();
			setDialog.IDC_LEVEL.setText("");
		}
		//there isn't any underlined charachter in cancel button 
		//but it can still be used from keyboard (instead of the esc key use c)
		if (key == 'c') 
		{
			// Same effect as the Cancel button, and focus also goes back to the parent. The
			// parent's settings stay unchanged and it is not reset.
			hide();
			parent.dlgActive = false;
			parent.requestFocus();
		}
		//'o' works like the OK button
		if (key == 'o') onOK();
		//letters are consumed here, other keys go to the default handler
		if (Character.isLetter( (char) key)) return true;
		else return super.keyDown(evt, key);
	}

	//not only getting the clicking events but also the selection of the checkbox/button 
	//from keyboard comes from this method!
	public boolean action(Event evt, Object obj)
	{
		//the OK button was pressed
		if (evt.target == setDialog.IDOK) onOK();
		//the cancel button was pressed
		if (evt.target == setDialog.IDCANCEL)
		{
			// Cancel leaves all parent values as they were and skips the reset that onOK does.
			hide();
			parent.dlgActive = false;
			// Only Cancel reports the event as handled. An OK click runs onOK and still falls
			// through to return false.
			return true;
		}
		//the rest is up to me :)
		return false;
	}				
}
