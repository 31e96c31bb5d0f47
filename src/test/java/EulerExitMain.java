import java.awt.Event;
import java.awt.Frame;

/** Starts Euler in its own window, as its main() does, and sends it key X.*/
public class EulerExitMain {
	public static void main(String[] args) throws Exception {
		Euler.main(args);
		Euler euler = (Euler) Frame.getFrames()[0].getComponent(0);
		euler.postEvent(new Event(euler, System.currentTimeMillis(), Event.KEY_PRESS, 0, 0, 'X', 0));
		Thread.sleep(30000);
		System.exit(1);
	}
}
