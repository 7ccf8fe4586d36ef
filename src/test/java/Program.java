import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableMouse;

import server.StandInServer;

/**
 * Test helper: the program as it joins itself (the stand-in server, then the stand-in browser
 * opening stubs/page.html, so that QuoteApplet.init runs), and the user's hands on it. Everything
 * the program prints is kept, so that tests can read the page's calls and the server's lines.
 */
public class Program
{
	/**
	 * A StringBuffer, since any thread that prints appends to it while tests read it.
	 */
	static final StringBuffer out = new StringBuffer();
	static QuoteApplet qa;

	/**
	 * System.out is replaced once, when the class loads, before the server and the applet start,
	 * so all their output is kept as well as shown.
	 */
	static
	{
		PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream()
		{
			public void write(int b)
			{
				console.write(b);
				// A single byte is appended as one char, so matched text should be plain ASCII.
				out.append((char) b);
			}

			public void write(byte[] b, int off, int len)
			{
				console.write(b, off, len);
				out.append(new String(b, off, len));
			}
		}, true));
	}

	/** The running applet with its watch loaded; started (again, after a logout) when needed. */
	static synchronized QuoteApplet applet() throws Exception
	{
		// The server starts only on the first call; after a logout qa is set but hidden, and only
		// the browser opens again.
		if (qa == null)
			StandInServer.start("stubs/data");
		if (qa == null || !qa.isShowing())
		{
			qa = Browser.open("stubs/page.html");
			// Waits for rows in the watch and for bIsFirst to be cleared.
			until("the watch to load", () -> qa.table != null && qa.table.getRowCount() > 0 && !qa.bIsFirst);
		}
		return qa;
	}

	/** Waits up to 20 s for cond. */
	static void until(String what, BooleanSupplier cond)
	{
		// The condition is polled every 50 ms; on timeout fail throws an AssertionError naming
		// what.
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	/** Output length now: a mark for printed(). */
	static int mark()
	{
		// An offset into out; printed() searches from it, so earlier output cannot match.
		return out.length();
	}

	/** Waits until text is printed after mark. */
	static void printed(int mark, String text)
	{
		until("output: " + text, () -> out.indexOf(text, mark) >= 0);
	}

	/** Runs r on the EDT and waits for it. */
	static void edt(Runnable r) throws Exception
	{
		EventQueue.invokeAndWait(r);
	}

	/** A showing window of type whose components show text (null: any), waited for. */
	static <T extends Window> T window(Class<T> type, String text)
	{
		Window[] found = new Window[1];
		until("a " + type.getSimpleName() + " showing " + text, () -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && (text == null || find(w, Component.class, c -> text.equals(text(c))) != null))
					found[0] = w;
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	/** Closes w as the user does with the title bar's close button. */
	static void close(Window w)
	{
		// WINDOW_CLOSING runs the window's own close handling, as the title bar's button does.
		EventQueue.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
		until("the window to close", () -> !w.isShowing());
	}

	/** The text a component shows, trimmed: button, label or text field; else null. */
	static String text(Component c)
	{
		if (c instanceof AbstractButton)
			return ((AbstractButton) c).getText().trim();
		if (c instanceof JLabel)
			return ((JLabel) c).getText() == null ? null : ((JLabel) c).getText().trim();
		if (c instanceof java.awt.Button)
			return ((java.awt.Button) c).getLabel().trim();
		if (c instanceof JTextComponent)
			return ((JTextComponent) c).getText().trim();
		return null;
	}

	/** The first component of type under root that matches. */
	static <T extends Component> T find(Component root, Class<T> type, Predicate<Component> match)
	{
		// Depth first: root, then its components, then the windows it owns, so dialogs owned by
		// root are searched as well.
		if (type.isInstance(root) && match.test(root))
			return type.cast(root);
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
			{
				T t = find(c, type, match);
				if (t != null)
					return t;
			}
		if (root instanceof Window)
			for (Window w : ((Window) root).getOwnedWindows())
			{
				T t = find(w, type, match);
				if (t != null)
					return t;
			}
		return null;
	}

	/** Clicks the button showing text under root, later on the EDT (a modal dialog may open). */
	static void click(Component root, String text)
	{
		// Only buttons whose trimmed text equals text exactly are matched.
		Component b = find(root, Component.class, c -> text.equals(text(c)) && (c instanceof AbstractButton || c instanceof java.awt.Button));
		if (b == null)
			fail("no button " + text);
		// Later on the EDT, not invokeAndWait, so a modal dialog opened by the click does not
		// block the test thread.
		if (b instanceof AbstractButton)
			EventQueue.invokeLater(((AbstractButton) b)::doClick);
		else
			EventQueue.invokeLater(() -> b.dispatchEvent(new java.awt.event.ActionEvent(b, java.awt.event.ActionEvent.ACTION_PERFORMED, ((java.awt.Button) b).getActionCommand())));
	}

	/** Presses key (with modifiers, e.g. KeyEvent.CTRL_DOWN_MASK) on c, later on the EDT. */
	static void key(Component c, int keyCode, int modifiers)
	{
		// Only KEY_PRESSED is sent, with no typed or released event.
		EventQueue.invokeLater(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	/** The model index of the watch row of the trading symbol (the TradeSymbol column), or -1. */
	static int row(String symbol)
	{
		// Cells are trimmed, so padded symbols still match.
		return column(qa.table, (Integer) qa.oColumns.get("TradeSymbol")).indexOf(symbol);
	}

	/** The cells of column col, by model index. */
	static List<String> column(Table table, int col)
	{
		List<String> cells = new ArrayList<>();
		for (int i = 0; i < table.getRowCount(); i++)
			cells.add(String.valueOf(table.getCell(i, col)).trim());
		return cells;
	}

	/** Left-clicks (button 1) or right-clicks (button 3) the watch row of symbol, and waits for it to be selected. */
	static void select(String symbol, int button)
	{
		int index = row(symbol);
		// The model index is turned into a view position, since the table may show rows in another
		// order.
		TableMouse.clickRow(qa.table, qa.table.getRowPosition(index), button, 1);
		// iSelectedRow holds the model index.
		until("row " + symbol + " selected", () -> qa.iSelectedRow == index);
	}

	/**
	 * LEFT and RIGHT are the button numbers that select() and TableMouse.clickRow take.
	 */
	static final int LEFT = MouseEvent.BUTTON1, RIGHT = MouseEvent.BUTTON3;
}
