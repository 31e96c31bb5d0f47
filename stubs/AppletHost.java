/*
 * Stand-in for the web page that hosted the applets: no applet host can be had here (JDK 17 has
 * no appletviewer). It does the host's part and no more: it creates the named applet, gives it an
 * AppletStub and AppletContext whose document and code base are the root of the jar that holds the
 * applet class (that jar stands for the web site), and shows it in a Frame of WIDTH x HEIGHT.
 * showDocument prints "showDocument <url>" where a browser would open the page.
 *
 *   java -cp target/games.jar stubs/AppletHost.java CLASS WIDTH HEIGHT
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {
	final Applet applet;
	final URL base;

	AppletHost(Applet applet) throws Exception {
		this.applet = applet;
		base = new URL("jar:" + applet.getClass().getProtectionDomain().getCodeSource().getLocation() + "!/");
		applet.setStub(this);
	}

	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		new AppletHost(applet).show(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
	}

	/** puts the applet in a Frame of width x height inside its insets, then calls init and start*/
	Frame show(int width, int height) {
		Frame frame = new Frame(applet.getClass().getName());
		frame.add("Center", applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.addNotify();
		Insets insets = frame.getInsets();
		frame.setSize(insets.left + width + insets.right, insets.top + height + insets.bottom);
		applet.init();
		frame.setVisible(true);
		applet.start();
		return frame;
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
	public void showDocument(URL url) { System.out.println("showDocument " + url); }
	public void showDocument(URL url, String target) { showDocument(url); }
	public void showStatus(String status) { System.out.println(status); }
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
