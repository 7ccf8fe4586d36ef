/*
 * Stand-in for the web page that held the applet, as the browser with the Java Plug-in showed it
 * to the applet: the page's <param>s and addresses (AppletStub), the browser around it
 * (AppletContext) and the page's JavaScript window (JSObject, see JSObject.getWindow). The page's
 * JavaScript functions print their call on standard output; addScrip also asks for a scrip and
 * has the server's AddScrip servlet add it to the watch, as the page's script did.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import netscape.javascript.JSObject;

public class Page extends JSObject implements AppletStub, AppletContext {

	final URL url;
	final String code;
	final int width, height;
	final Hashtable<String, String> params = new Hashtable<>();
	URL codeBase;
	Applet applet;

	/** Reads the page file: its <applet code width height> tag and the <param name value>s. */
	Page(String file) throws IOException {
		url = Path.of(file).toAbsolutePath().toUri().toURL();
		String html = Files.readString(Path.of(file));
		Matcher tag = Pattern.compile("<applet\\s([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
		if (!tag.find())
			throw new IOException(file + " holds no <applet>");
		code = attribute(tag.group(1), "code").replaceAll("\\.class$", "");
		width = Integer.parseInt(attribute(tag.group(1), "width"));
		height = Integer.parseInt(attribute(tag.group(1), "height"));
		Matcher param = Pattern.compile("<param\\s([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
		while (param.find())
			params.put(attribute(param.group(1), "name").toLowerCase(), attribute(param.group(1), "value"));
	}

	/** The value of attribute name="value" among a tag's attributes. */
	static String attribute(String attributes, String name) throws IOException {
		Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(attributes);
		if (!m.find())
			throw new IOException("no " + name + " in <" + attributes + ">");
		return m.group(1);
	}

	// AppletStub: what the page tells the applet

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return url; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return params.get(name.toLowerCase()); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	// AppletContext: the browser around the page

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	/**
	 * Always null; a browser returns the page's applet of that name.
	 */
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(List.of(applet)); }
	public void showDocument(URL url) { System.out.println("browser: showDocument(" + url + ")"); }
	public void showDocument(URL url, String target) { showDocument(url); }
	/**
	 * Status text is dropped; a browser shows it in its status window.
	 */
	public void showStatus(String status) {}
	/**
	 * Streams are neither kept nor returned, unlike a browser's context, which keeps them per key.
	 */
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }

	// JSObject: the page's JavaScript functions

	public Object call(String name, Object[] args) {
		System.out.println("page: " + name + "(" + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ")) + ")");
		if (name.equals("addScrip") && args[0] != null)
			addScrip((String) args[0]);
		return null;
	}

	/** Asks for an exchange and a symbol, and has the server add that scrip to watch. */
	void addScrip(String watch) {
		JComboBox<String> exchange = new JComboBox<>(getParameter("EXCHANGES").split("\\|"));
		JTextField symbol = new JTextField(16);
		Object[] fields = {"Exchange", exchange, "Trading symbol or token", symbol};
		if (JOptionPane.showConfirmDialog(applet, fields, "Add Scrip to " + watch, JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
			return;
		try {
			URLConnection con = new URL(new URL(getParameter("ServletPath")), "AddScrip").openConnection();
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
			try (ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream())) {
				out.writeObject(new Vector<Object>(List.of(getParameter("clntid"), watch, exchange.getSelectedItem(), symbol.getText().trim())));
			}
			Object reply;
			try (ObjectInputStream in = new ObjectInputStream(con.getInputStream())) {
				reply = in.readObject();
			}
			System.out.println("page: AddScrip -> " + reply);
			if (!"SUCCESS".equals(reply))
				JOptionPane.showMessageDialog(applet, reply, "Add Scrip", JOptionPane.WARNING_MESSAGE);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(applet, "Add Scrip failed: " + e, "Add Scrip", JOptionPane.ERROR_MESSAGE);
		}
	}
}
