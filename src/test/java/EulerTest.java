/*
 * Drives an Euler applet, shown in an AppletHost frame, with posted AWT events (key presses, mouse
 * downs and button actions) and then checks its fields and the text of its message label. Each
 * test gets a new applet and frame from show, and close disposes the frame afterwards. The host's
 * showDocument is overridden so the history test can read the URL it was given. The last test runs
 * EulerExitMain in a separate JVM, because that program ends by calling System.exit.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.io.File;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Euler's jobs, the applet shown in the host stand-in's Frame, events as AWT hands them on.*/
public class EulerTest {
	Euler euler;
	Frame frame;
	/**
	 * the URL last handed to showDocument; it stays null until one is.
	 */
	URL shown;

	@Before
	public void show() throws Exception {
		euler = new Euler();
		// show(450, 350) sizes the frame so that the space inside its insets is 450 by 350 pixels,
		// then calls init and start.
		frame = new AppletHost(euler) {
			public void showDocument(URL url) { shown = url; }
		}.show(450, 350);
	}

	@After
	public void close() {
		frame.dispose();
	}

	void key(int key, int modifiers) {
		// postEvent hands the event to the applet's handleEvent on this thread, so the tests can
		// check the new state as soon as the call returns.
		euler.postEvent(new Event(euler, System.currentTimeMillis(), Event.KEY_PRESS, 0, 0, key, modifiers));
	}

	void key(int key) {
		key(key, 0);
	}

	void click(int x, int y) {
		euler.postEvent(new Event(euler, System.currentTimeMillis(), Event.MOUSE_DOWN, x, y, 0, 0));
	}

	void press(Component button) {
		button.postEvent(new Event(button, Event.ACTION_EVENT, null));
	}

	String message() {
		return euler.display.lbDisplay.getText();
	}

	/**
	 * Only rows and columns 1 to 4 are summed; rows and columns 0 and 5 are where the cursor sits,
	 * outside the board.
	 */
	int filled() {
		int n = 0;
		for (int r = 1; r <= 4; r++)
			for (int c = 1; c <= 4; c++) n += euler.pattern[r][c];
		return n;
	}

	/** the button with this label, or with null the text field*/
	Component find(Frame window, String label) {
		for (Component c : window.getComponents())
			if (label == null ? c instanceof TextField : c instanceof Button && ((Button) c).getLabel().equals(label))
				return c;
		return null;
	}

	@Test
	public void startShowsYourMoveAndAnEmptyBoard() {
		assertEquals("Your move", message());
		assertEquals(0, euler.curR);
		assertEquals(1, euler.curC);
		assertEquals(16, euler.remaining);
		assertEquals(0, filled());
	}

	@Test
	public void keyboardInsertsAtTheCursorAndRefusesABlockedPlace() {
		// '2' pushes a rod of two down from the top of column 1, which fills (1,1) and (2,1); the
		// computer answers at once, so moves[2] is blue and moveNo is already 3.
		key('2');
		assertEquals(1, euler.pattern[1][1]);
		assertEquals(1, euler.pattern[2][1]);
		assertEquals(2, euler.moves[1].L);
		assertEquals(Color.red, euler.moves[1].col);
		assertEquals(Color.blue, euler.moves[2].col);
		assertEquals(3, euler.moveNo);
		assertEquals("Your move", message());
		int remaining = euler.remaining;
		// From the left edge of row 1, a rod of three would have to cross (1,1), which is filled,
		// so it is refused and neither moveNo nor remaining changes.
		key(Event.LEFT, Event.SHIFT_MASK);
		assertEquals(1, euler.curR);
		assertEquals(0, euler.curC);
		key('3');
		assertEquals("Illegal move try again", message());
		assertEquals(3, euler.moveNo);
		assertEquals(remaining, euler.remaining);
	}

	@Test
	public void cursorSkipsTheCornersAndShiftJumpsToASide() {
		// LEFT from above column 1 stays put, because (0,0) is a corner; in the same way UP at
		// (1,5) stays at row 1, and DOWN stops at row 4.
		key(Event.LEFT);
		assertEquals(1, euler.curC);
		key(Event.DOWN, Event.SHIFT_MASK);
		assertEquals(5, euler.curR);
		key(Event.RIGHT, Event.SHIFT_MASK);
		assertEquals(1, euler.curR);
		assertEquals(5, euler.curC);
		key(Event.UP);
		assertEquals(1, euler.curR);
		key(Event.DOWN);
		key(Event.DOWN);
		key(Event.DOWN);
		key(Event.DOWN);
		assertEquals(4, euler.curR);
	}

	@Test
	public void mouseFramesARodThenInsertsItInASlot() {
		// With no rod framed, the click at (110,60) does nothing and moveNo stays 1; after the
		// second click frames a rod of three, the same click pushes it down from the top of column
		// 2, so it ends at (3,2).
		euler.computer = false;
		click(110, 60);
		assertEquals(1, euler.moveNo);
		click(350, 220);
		assertEquals(3, euler.frameBult);
		click(110, 60);
		assertEquals(-1, euler.frameBult);
		assertEquals(3, euler.moves[1].L);
		assertEquals(0, euler.moves[1].R);
		assertEquals(2, euler.moves[1].C);
		assertEquals(1, euler.pattern[3][2]);
		assertEquals("Blue your move", message());
	}

	@Test
	public void twoPlayersAlternateAndTheOneWhoDidNotFillTheLastSquareWins() {
		euler.computer = false;
		euler.reset();
		assertEquals("Red your move", message());
		// Four rods of three fill rows 1 to 3 as moves 1 to 4, red and blue in turn; then four
		// single squares fill row 4. Blue fills the last square with move 8, so red wins.
		for (int c = 1; c <= 4; c++) {
			key('3');
			key(Event.RIGHT);
		}
		assertEquals(Color.blue, euler.moves[4].col);
		key(Event.DOWN, Event.SHIFT_MASK);
		for (int c = 4; c >= 1; c--) {
			assertEquals(c % 2 == 0 ? "Red your move" : "Blue your move", message());
			key('1');
			key(Event.LEFT);
		}
		assertEquals(0, euler.remaining);
		assertEquals("Red player won", message());
	}

	@Test
	public void resetEmptiesTheBoardAndLetsTheComputerOpen() {
		euler.computer = false;
		key('1');
		key('R');
		assertEquals(0, filled());
		assertEquals(1, euler.moveNo);
		euler.computer = true;
		// With start false, pressing Reset lets the computer make the first move, so moveNo is 2
		// when it is your turn.
		euler.start = false;
		press(euler.bnReset);
		assertEquals(2, euler.moveNo);
		assertTrue(filled() > 0);
		assertEquals("Your move", message());
	}

	@Test
	public void aGameAgainstTheComputerEndsWithItsResult() {
		euler.level = 16;
		// Each turn steers the cursor toward the first empty square in row order and inserts a
		// single square; the test accepts either result.
		while (euler.remaining > 0) {
			int r = 1, c = 1;
			while (euler.pattern[r][c] == 1) {
				if (++c > 4) { c = 1; r++; }
			}
			while (euler.curR < r) key(Event.DOWN);
			while (euler.curR > r) key(Event.UP);
			while (euler.curC < c) key(Event.RIGHT);
			while (euler.curC > c) key(Event.LEFT);
			key('1');
		}
		assertTrue(message(), message().matches("You (won|lost) on level 16"));
	}

	@Test
	public void settingsOkAppliesAndResetsWhileCancelChangesNothing() {
		// 'c' closes the dialog like Cancel does. The asserts after the Cancel button show that
		// none of the keys typed so far were applied.
		key('S');
		assertTrue(euler.settings.isVisible());
		euler.settings.keyDown(null, 'b');
		euler.settings.keyDown(null, 'p');
		euler.settings.keyDown(null, 'c');
		assertFalse(euler.settings.isVisible());
		assertFalse(euler.dlgActive);
		press(euler.bnSet);
		euler.settings.keyDown(null, 'b');
		press(find(euler.settings, "Cancel"));
		assertFalse(euler.settings.isVisible());
		assertFalse(euler.dlgActive);
		assertTrue(euler.computer);
		assertEquals(Color.red, euler.yourColor);

		key('1');
		press(euler.bnSet);
		euler.settings.keyDown(null, 'b');
		euler.settings.keyDown(null, 'p');
		euler.settings.keyDown(null, 'n');
		euler.settings.keyDown(null, 'l');
		// OK is refused while the text field holds something it rejects: the dialog stays open and
		// nothing changes, not even the board. Once the field holds 5, OK applies every choice and
		// clears the board.
		press(find(euler.settings, "OK"));
		assertTrue(euler.settings.isVisible());
		assertTrue(euler.computer);
		assertEquals(Color.red, euler.yourColor);
		assertTrue(filled() > 0);
		((TextField) find(euler.settings, null)).setText("5");
		press(find(euler.settings, "OK"));
		assertFalse(euler.settings.isVisible());
		assertFalse(euler.computer);
		assertEquals(Color.blue, euler.yourColor);
		assertFalse(euler.start);
		assertEquals(5, euler.level);
		assertEquals(Color.red, euler.startColor);
		assertEquals(0, filled());
		assertEquals("Red your move", message());
	}

	@Test
	public void settingsOkLetsTheComputerOpenWhenYouDoNotStart() {
		press(euler.bnSet);
		// Not starting, then OK by key: the computer opens as blue straight away.
		euler.settings.keyDown(null, 'n');
		euler.settings.keyDown(null, 'o');
		assertEquals(Color.blue, euler.startColor);
		assertEquals(2, euler.moveNo);
		assertEquals(Color.blue, euler.moves[1].col);
		assertEquals("Your move", message());
	}

	@Test
	public void instructionsOpenWithTheirTextAndOkClosesThem() {
		key('I');
		InfoFrame info = euler.instructions;
		assertTrue(info.isVisible());
		assertTrue(euler.dlgActive);
		int lines = 0;
		for (Component c : info.getComponents()) {
			// Each component must have a positive size and its top-left corner inside the window.
			// A key typed while the dialog is open is ignored, so remaining stays 16.
			assertTrue(c.getBounds().width > 0 && c.getBounds().height > 0);
			assertTrue(new Rectangle(info.getSize()).contains(c.getLocation()));
			if (c instanceof Label) lines++;
		}
		assertEquals(7, lines);
		key('1');
		assertEquals(16, euler.remaining);
		press(find(info, "OK"));
		assertFalse(info.isVisible());
		assertFalse(euler.dlgActive);
	}

	@Test
	public void historyHandsItsPageToTheHostAndThrowsNothingWithoutOne() {
		key('H');
		assertEquals("http://www.games.example/euler/History.htm", shown.toString());
		// This Euler has no stub, so the test only checks that the same key throws nothing.
		Euler own = new Euler();
		own.postEvent(new Event(own, System.currentTimeMillis(), Event.KEY_PRESS, 0, 0, 'H', 0));
	}

	@Test
	public void ownWindowShowsTheWholeGameAndExitEndsIt() throws Exception {
		// Runs with this JVM's java and class path. Exit 0 means key X ended the program before
		// its 30-second wait, 2 means the game did not fit, and 1 means it timed out.
		Process euler = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-cp", System.getProperty("java.class.path"), "EulerExitMain").inheritIO().start();
		assertTrue(euler.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, euler.exitValue());
	}
}
