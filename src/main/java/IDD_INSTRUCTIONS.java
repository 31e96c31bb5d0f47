/*
 * Builds the instructions layout inside a container the caller supplies. CreateControls first
 * copies the container's current font at size 14. It then installs a DialogLayout built with 210
 * and 90 and resizes the container to the layout's dialog size plus the container's insets. Last,
 * it adds an OK button and seven left-aligned text lines, each placed with setShape. The build
 * happens at most once per instance, and the caller reads IDOK to recognise the button in its own
 * action handler.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;

/** The dialog of directions*/
public class IDD_INSTRUCTIONS {
	Container m_Parent;
	boolean m_fInitialized = false;
	DialogLayout m_Layout;

	/** the button*/	
   Button IDOK;

   /** the lines of text*/   
   Label IDC_STATIC1;
   Label IDC_STATIC2;
   Label IDC_STATIC3;
   Label IDC_STATIC4;
   Label IDC_STATIC5;
   Label IDC_STATIC6;
   Label IDC_STATIC7;
   
   /** the constructor
	 * @param	parent  a parent object on which to place the module
	 */
	public IDD_INSTRUCTIONS (Container parent) {
		m_Parent = parent;
	}
	
	 /** create the controls
	 * @return	true if the controls are created
	 */
	public boolean CreateControls() {
		// Returns false and leaves the container untouched when the controls already exist or
		// there is no container, so a second call adds no duplicate controls.
		if (m_fInitialized || m_Parent == null)
			return false;

		if(!(m_Parent instanceof Container))
			return false;
		
		// Keeps the family and style of the container's font and changes only the size; if the
		// container reports no font, its font is left alone.
		Font OldFnt = m_Parent.getFont();
		if (OldFnt != null) {
			Font NewFnt = new Font(OldFnt.getName(), OldFnt.getStyle(), 14);
			m_Parent.setFont(NewFnt);
		}
		m_Layout = new DialogLayout(m_Parent, 210, 90);
		m_Parent.setLayout(m_Layout);
		// The peer is created before insets are read, because a window only reports real insets
		// once it has a peer.
		m_Parent.addNotify();
		Dimension size = m_Layout.getDialogSize();
		Insets insets = m_Parent.insets();
		// For example, insets of 4 on the left and 4 on the right make the container 8 pixels
		// wider than the layout's dialog width.
		m_Parent.resize(insets.left + size.width + insets.right, 
			insets.top + size.height + insets.bottom);

		IDOK = new UnderlinedButtonInstr("OK");
		m_Parent.add(IDOK);
		// The OK button sits at y 78, below the text lines, whose y values run from 8 to 68.
		m_Layout.setShape(IDOK, 85, 78, 40, 9);

		IDC_STATIC1 = new Label("To win you should not put the last pin in.",Label.LEFT);
		m_Parent.add(IDC_STATIC1);
		m_Layout.setShape(IDC_STATIC1, 38, 8, 200, 8);
		
		IDC_STATIC2 = new Label("Move the marker with the keyboard arrows to the place",Label.LEFT);
		m_Parent.add(IDC_STATIC2);
		m_Layout.setShape(IDC_STATIC2, 10, 24, 200, 8);
		
		IDC_STATIC3 = new Label("where you want the rod to be inserted. Use Shift+arrow",Label.LEFT);
		m_Parent.add(IDC_STATIC3);
		m_Layout.setShape(IDC_STATIC3, 10, 32, 200, 8);
		
		IDC_STATIC4 = new Label("to go directly to a side. Push 1,2 or 3 to insert a rod of",Label.LEFT);
		m_Parent.add(IDC_STATIC4);
		m_Layout.setShape(IDC_STATIC4, 10, 40, 200, 8);
		
		IDC_STATIC5 = new Label("that length. Short rods can be inserted from above.",Label.LEFT);
		m_Parent.add(IDC_STATIC5);
		m_Layout.setShape(IDC_STATIC5, 10, 48, 200, 8);
		
		IDC_STATIC6 = new Label("Using the mouse you click on a rod then point where",Label.LEFT);
		m_Parent.add(IDC_STATIC6);
		m_Layout.setShape(IDC_STATIC6, 10, 60, 200, 8);
		
		IDC_STATIC7 = new Label("you want to insert the rod.",Label.LEFT);
		m_Parent.add(IDC_STATIC7);
		m_Layout.setShape(IDC_STATIC7, 10, 68, 200, 8);				
		
		// Set only after every control has been added, so a true flag means a fully built dialog.
		m_fInitialized = true;
		return true;
	}
}
