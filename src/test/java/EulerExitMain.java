import java.awt.Event;
import java.awt.Frame;

/** Starts Euler in its own window, as its main() does, checks that the game fits in it, and sends it key X.*/
public class EulerExitMain {
	public static void main(String[] args) throws Exception {
		Euler.main(args);
		Frame frame = Frame.getFrames()[0];
		Euler euler = (Euler) frame.getComponent(0);
		frame.validate();
		if (euler.getWidth() < 450 || euler.getHeight() < 310) System.exit(2);
		euler.postEvent(new Event(euler, System.currentTimeMillis(), Event.KEY_PRESS, 0, 0, 'X', 0));
		Thread.sleep(30000);
		System.exit(1);
	}
}
