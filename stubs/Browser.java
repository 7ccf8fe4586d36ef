/*
 * Stand-in for the web browser with the Java Plug-in that ran the applet: opens a page (see
 * Page.java), creates the applet its <applet> tag names, shows it in a window of the tag's size,
 * calls init() and start(), and stop() and destroy() when the window closes.
 * Usage: java Browser page.html
 */
import java.applet.Applet;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class Browser {

	public static void main(String[] args) throws Exception {
		QuoteApplet applet = open(args[0]);
		((JFrame) SwingUtilities.getWindowAncestor(applet)).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	/** Opens the page file and returns its applet, started. */
	public static QuoteApplet open(String file) throws Exception {
		Page page = new Page(file);
		Class<?> c = Class.forName(page.code);
		Applet applet = (Applet) c.getDeclaredConstructor().newInstance();
		page.applet = applet;
		// Unlike a browser, this ignores any codebase attribute and uses the class file's folder.
		page.codeBase = new URL(c.getResource(page.code + ".class"), ".");
		applet.setStub(page);
		JFrame frame = new JFrame(page.url.toString());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
			}
		});
		applet.setPreferredSize(new Dimension(page.width, page.height));
		frame.add(applet);
		frame.pack();
		applet.init();
		frame.validate();
		frame.setVisible(true);
		applet.start();
		return (QuoteApplet) applet;
	}
}
