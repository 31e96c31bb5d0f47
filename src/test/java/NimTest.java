/*
 * Drives a Nim applet, shown in an AppletHost frame, with a mouse down and a mouse up at fixed
 * points, and checks the sticks, nLeft, the two score flags and the info window.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.lang.reflect.Field;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Nim's jobs, the applet shown in the host stand-in's Frame, buttons pressed and released.*/
public class NimTest {
	/**
	 * y coordinates of the buttons: the first line for the left panel at x 47, the second for the
	 * right panel at x 402.
	 */
	static final int INFO = 40, START = 85, RESET = 130;
	static final int ONE = 40, TWO = 85, THREE = 130;
	Nim nim;
	Frame frame;

	@Before
	public void show() throws Exception {
		nim = new Nim();
		frame = new AppletHost(nim) {
			// The tests run before the jar is packed, so the site's root is read from the classes.
			public Image getImage(URL url) {
				// getFile of a jar URL keeps everything after "jar:", and the substring starts at
				// the "/" after the "!", which leaves the path from the root, such as "/p", to be
				// loaded as a class-path resource.
				return super.getImage(Nim.class.getResource(url.getFile().substring(url.getFile().indexOf("!/") + 1)));
			}
		}.show(450, 174);
	}

	@After
	public void close() {
		frame.dispose();
	}

	void left(int y) {
		click(47, y);
	}

	void right(int y) {
		click(402, y);
	}

	void click(int x, int y) {
		nim.handleEvent(new Event(nim, System.currentTimeMillis(), Event.MOUSE_DOWN, x, y, 0, 0));
		nim.handleEvent(new Event(nim, System.currentTimeMillis(), Event.MOUSE_UP, x, y, 0, 0));
	}

	@Test
	public void startLoadsEveryPicture() throws Exception {
		MediaTracker tracker = new MediaTracker(nim);
		for (Field field : Nim.class.getDeclaredFields()) {
			// Every Image field, plus indices 1 to 9 of every Image[] field, joins one tracker
			// group.
			if (field.getType() == Image.class) tracker.addImage((Image) field.get(nim), 0);
			if (field.getType() == Image[].class)
				for (int i = 1; i <= 9; i++) tracker.addImage(((Image[]) field.get(nim))[i], 0);
		}
		tracker.waitForAll();
		assertFalse(tracker.isErrorAny());
		assertEquals(75, nim.PanelLeft.getWidth(null));
		assertEquals(174, nim.stickUp[9].getHeight(null));
	}

	@Test
	public void theComputerLeavesAMultipleOfFourAndTakesTheLastStick() {
		// Taking two of nine leaves 7, and the computer takes three, leaving 4. Your sticks are
		// marked 1, the computer's 2, and standing sticks 0.
		right(TWO);
		assertEquals(4, nim.nLeft);
		assertEquals(1, nim.stick[8]);
		assertEquals(2, nim.stick[5]);
		assertEquals(0, nim.stick[4]);
		right(ONE);
		assertEquals(0, nim.nLeft);
		assertTrue(nim.badScore);
		assertFalse(nim.goodScore);
	}

	@Test
	public void youWinWhenYouTakeTheLastStick() {
		right(ONE);
		// From 8, the computer leaves 5 to 7; taking nLeft mod 4 brings it back to 4, so the
		// computer must leave 1 to 3.
		right(nim.nLeft % 4 == 3 ? THREE : nim.nLeft % 4 == 2 ? TWO : ONE);
		assertTrue(nim.nLeft >= 1 && nim.nLeft <= 3);
		right(nim.nLeft == 3 ? THREE : nim.nLeft == 2 ? TWO : ONE);
		assertEquals(0, nim.nLeft);
		assertTrue(nim.goodScore);
		assertFalse(nim.badScore);
	}

	@Test
	public void startOnlyWhileAllStandAndResetStandsThemUp() {
		// START lets the computer take one stick; a second START is ignored because not all sticks
		// are standing.
		left(START);
		assertEquals(8, nim.nLeft);
		assertEquals(2, nim.stick[9]);
		left(START);
		assertEquals(8, nim.nLeft);
		right(THREE);
		left(RESET);
		assertEquals(9, nim.nLeft);
		for (int i = 1; i <= 9; i++) assertEquals(0, nim.stick[i]);
		assertFalse(nim.goodScore || nim.badScore);
	}

	@Test
	public void infoShowsNimsRulesAndOkClosesIt() {
		left(INFO);
		assertTrue(nim.info.isVisible());
		assertTrue(nim.infoActive);
		String text = "";
		for (Component c : nim.info.getComponents())
			if (c instanceof Label) text += ((Label) c).getText() + " ";
		assertTrue(text, text.contains("Whoever takes the last stick wins."));
		// The space key closes the info window, as its OK would.
		nim.info.keyDown(null, ' ');
		assertFalse(nim.info.isVisible());
		assertFalse(nim.infoActive);
	}
}
