/*
 * Lays out a dialog from shapes given in dialog units, as in a Windows dialog template: x and width
 * count quarters of the average character width of the parent's font, y and height eighths of its
 * height. The units are measured when the layout is built, so getDialogSize is right before the
 * window has a peer; layoutContainer places each component at its shape inside the insets.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Hashtable;

/** layout manager that places controls in dialog units*/
public class DialogLayout implements LayoutManager {
	int m_CharWidth;
	int m_CharHeight;
	Dimension m_Size;
	Hashtable<Component, Rectangle> m_Shapes = new Hashtable<Component, Rectangle>();

	public DialogLayout(Container parent, int width, int height) {
		FontMetrics fm = parent.getFontMetrics(parent.getFont());
		m_CharWidth = (fm.stringWidth("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz") + 26) / 52;
		m_CharHeight = fm.getHeight();
		m_Size = new Dimension(width * m_CharWidth / 4, height * m_CharHeight / 8);
	}

	/** the dialog's size in pixels*/
	public Dimension getDialogSize() {
		return new Dimension(m_Size);
	}

	/** place comp at x, y with the given width and height, all in dialog units*/
	public void setShape(Component comp, int x, int y, int width, int height) {
		m_Shapes.put(comp, new Rectangle(x * m_CharWidth / 4, y * m_CharHeight / 8,
			width * m_CharWidth / 4, height * m_CharHeight / 8));
	}

	public void addLayoutComponent(String name, Component comp) {}

	public void removeLayoutComponent(Component comp) {
		m_Shapes.remove(comp);
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		return new Dimension(insets.left + m_Size.width + insets.right,
			insets.top + m_Size.height + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		for (Component comp : parent.getComponents()) {
			Rectangle r = m_Shapes.get(comp);
			if (r != null)
				comp.setBounds(insets.left + r.x, insets.top + r.y, r.width, r.height);
		}
	}
}
