/*
 * Builds the game-settings layout inside a caller-supplied container. It follows the same sequence
 * as the instructions dialog: the font is copied at size 16, a DialogLayout built with 153 and 65
 * is installed, and the container is resized to fit. The controls are OK and Cancel buttons, three
 * rows of two checkboxes each, and a level text field. Each row's pair shares its own
 * CheckboxGroup, so the choice within a row is exclusive. The fields are left package-visible so
 * that other code can read the user's choices after the dialog closes.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

/** the dialog of game settings*/
public class IDD_SETTINGS 
{
	Container m_Parent;
	boolean m_fInitialized = false;
	DialogLayout m_Layout;

	/** the buttons*/	
	Button IDOK;
	Button IDCANCEL;
	
	/** standard label*/
	Label IDC_STATIC1;
	
	/** choice of color*/
	CheckboxGroup group1;
	Checkbox IDC_RED;
	Checkbox IDC_BLUE;
	
	/** standard label*/
	Label IDC_STATIC2;

	/** choice of opponent*/
	CheckboxGroup group2;
	Checkbox IDC_COMPUTER;
	Checkbox IDC_PERSON;
	

	/** standard label*/
	Label IDC_STATIC3;
	
	/** choice of who moves first*/
	CheckboxGroup group3;
	Checkbox IDC_YES;
	Checkbox IDC_NO;
		
	/** the level*/
	
	Label IDC_STATIC4;
	TextField IDC_LEVEL;

	/** the constructor
	 * @param	parent  a parent object on which to place the module
	 */
	public IDD_SETTINGS(Container parent) 
	{
		m_Parent = parent;
	}

	/** create the controls
	 * @return	true if the controls are created
	 */
	public boolean CreateControls() 
	{
		// Refuses a second build or a null container by returning false, so controls are never
		// added twice.
		if (m_fInitialized || m_Parent == null)
			return false;

		if(!(m_Parent instanceof Container))
			return false;
		
		Font OldFnt = m_Parent.getFont();
		if (OldFnt != null) {
			// Only the size changes to 16; family and style come from whatever font the container
			// already has.
			Font NewFnt = new Font(OldFnt.getName(), OldFnt.getStyle(), 16);
			m_Parent.setFont(NewFnt);
		}
		m_Layout = new DialogLayout(m_Parent, 153, 65);
		m_Parent.setLayout(m_Layout);
		// The peer must exist before insets are read; without it a window reports zero insets and
		// the resize would be too small.
		m_Parent.addNotify();
		Dimension size = m_Layout.getDialogSize();
		Insets insets = m_Parent.insets();
		m_Parent.resize(insets.left + size.width + insets.right, 
			insets.top + size.height + insets.bottom);

		IDOK = new UnderlinedButtonSet("OK");
		m_Parent.add(IDOK);
		m_Layout.setShape(IDOK, 96, 50, 36, 9);

		IDCANCEL = new UnderlinedButtonSet("Cancel");
		m_Parent.add(IDCANCEL);
		m_Layout.setShape(IDCANCEL, 21, 50, 38, 9);
		
		IDC_STATIC1 = new Label("Choose your color",Label.LEFT);
		m_Parent.add(IDC_STATIC1);
		m_Layout.setShape(IDC_STATIC1, 10, 5, 65, 8);
		
		// Every box starts unchecked, so getSelectedCheckbox on any group returns null until the
		// user clicks one of its boxes.
		group1 = new CheckboxGroup();
		IDC_RED = new UnderlinedCheckboxSet("Red", group1, false);
		m_Parent.add(IDC_RED);
		m_Layout.setShape(IDC_RED, 80, 5, 25, 10);
		
		IDC_BLUE = new UnderlinedCheckboxSet("Blue", group1, false);
		m_Parent.add(IDC_BLUE);
		m_Layout.setShape(IDC_BLUE, 110, 5, 35, 10);
		
		IDC_STATIC2 = new Label("Choose opponent",Label.LEFT);
		m_Parent.add(IDC_STATIC2);
		m_Layout.setShape(IDC_STATIC2, 10, 15, 65, 8);

		group2 = new CheckboxGroup();
		// The box labelled "Me" is stored as IDC_COMPUTER: the text speaks as the program,
		// choosing it as the opponent.
		IDC_COMPUTER = new UnderlinedCheckboxSet("Me", group2, false);
		m_Parent.add(IDC_COMPUTER);
		m_Layout.setShape(IDC_COMPUTER, 80, 15, 25, 10);
		
		IDC_PERSON = new UnderlinedCheckboxSet("Person", group2, false);
		m_Parent.add(IDC_PERSON);
		m_Layout.setShape(IDC_PERSON, 110, 15, 43, 10);
		
		IDC_STATIC3 = new Label("Do you want to start",Label.LEFT);
		m_Parent.add(IDC_STATIC3);
		m_Layout.setShape(IDC_STATIC3, 10, 25, 65, 8);

		group3 = new CheckboxGroup();
		IDC_YES = new UnderlinedCheckboxSet("Yes", group3, false);
		m_Parent.add(IDC_YES);
		m_Layout.setShape(IDC_YES, 80, 25, 25, 10);
		
		IDC_NO = new UnderlinedCheckboxSet("No", group3, false);
		m_Parent.add(IDC_NO);
		m_Layout.setShape(IDC_NO, 110, 25, 25, 10);
		
		IDC_STATIC4 = new UnderlinedLabelSet("Level (from 1 to 16)",Label.LEFT);
		m_Parent.add(IDC_STATIC4);
		m_Layout.setShape(IDC_STATIC4, 10, 35, 65, 8);
		
		// The field starts empty and accepts any text; the range 1 to 16 appears only in the
		// label, and nothing here checks the value.
		IDC_LEVEL = new TextField("");
		m_Parent.add(IDC_LEVEL);
		m_Layout.setShape(IDC_LEVEL, 80, 35, 25, 10);
		
		// Marks the build as complete, so a later call to CreateControls returns false.
		m_fInitialized = true;
		return true;
	}
	
}
