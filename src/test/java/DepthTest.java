/*
 * Checks the market-depth and market-by-amount windows by driving the applet through Program's
 * helpers. A left click on a watch row opens the depth dialog, and a selected row plus Alt+Q or
 * Alt+V opens the amount dialogs; the values show up in the applet's own tables. The helpers read
 * only the first five rows of those tables, and ticks uses the feed-time label as a clock.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.Test;

import com.cyvitia.mw.gui.Table;

/** Market depth and market by amount. */
public class DepthTest
{
	@Test
	public void marketDepth() throws Exception
	{
		QuoteApplet qa = Program.applet();
		Program.select("TCS-EQ", Program.LEFT);
		MboMbpDlg d = Program.window(MboMbpDlg.class, null);
		assertEquals("TCS-EQ - NSE", d.getTitle());
		Program.until("five bids and five asks", () -> filled(qa.mbombpTable, 1, 2, 3, 4));
		// The first row's column 2 must be below its column 3.
		assertTrue(number(qa.mbombpTable, 0, 2) < number(qa.mbombpTable, 0, 3));
		Program.close(d);
		// unsubscribed: after the feed has moved on, the depth no longer changes
		ticks(qa, 2);
		String depth = cells(qa.mbombpTable);
		ticks(qa, 1);
		assertEquals(depth, cells(qa.mbombpTable));
	}

	@Test
	public void mbaCumulativeQtyAndValue() throws Exception
	{
		QuoteApplet qa = Program.applet();
		selectRow(qa, "USDINR27JANFUT");
		Program.key(qa.table, KeyEvent.VK_Q, InputEvent.ALT_DOWN_MASK);
		MbaDialog q = Program.window(MbaDialog.class, null);
		assertEquals("USDINR27JANFUT - CDS", q.getTitle());
		// Cumulative means row 4's column 3 is greater than row 0's.
		Program.until("cumulative quantities", () -> filled(qa.mbaTable, 3, 7) && number(qa.mbaTable, 4, 3) > number(qa.mbaTable, 0, 3));
		Program.close(q);
		Program.key(qa.table, KeyEvent.VK_V, InputEvent.ALT_DOWN_MASK);
		MbaValueDlg v = Program.window(MbaValueDlg.class, null);
		Program.until("cumulative values", () -> filled(qa.mbaValueTable, 1, 9) && number(qa.mbaValueTable, 4, 1) > number(qa.mbaValueTable, 0, 1));
		Program.close(v);
	}

	@Test
	public void mbaWarnsOnANonCdsRow() throws Exception
	{
		QuoteApplet qa = Program.applet();
		selectRow(qa, "TCS-EQ");
		for (int key : new int[] { KeyEvent.VK_Q, KeyEvent.VK_V })
		{
			Program.key(qa.table, key, InputEvent.ALT_DOWN_MASK);
			warningDialog w = Program.window(warningDialog.class, null);
			assertNotNull(Program.find(w, Component.class, c -> String.valueOf(Program.text(c)).contains("to View MBA")));
			Program.click(w, "OK");
			// The next key waits until this warning is gone, so Program.window cannot return the
			// old dialog.
			Program.until("the warning to close", () -> !w.isShowing());
		}
	}

	/** Selects the row with a right click and closes the popup menu that opens. */
	static void selectRow(QuoteApplet qa, String symbol)
	{
		Program.select(symbol, Program.RIGHT);
		// Escape is sent only once the menu is visible; sent earlier, it would leave the menu
		// open.
		Program.until("the popup menu", qa.popup::isVisible);
		Program.key(qa.table, KeyEvent.VK_ESCAPE, 0);
	}

	static boolean filled(Table t, int... cols)
	{
		for (int r = 0; r < 5; r++)
			for (int c : cols)
				if (String.valueOf(t.getCell(r, c)).isEmpty())
					return false;
		return true;
	}

	static double number(Table t, int row, int col)
	{
		// Commas are stripped, so "1,234.50" reads as 1234.5.
		return Double.parseDouble(String.valueOf(t.getCell(row, col)).replace(",", ""));
	}

	static String cells(Table t)
	{
		StringBuilder s = new StringBuilder();
		for (int r = 0; r < 5; r++)
			for (int c = 0; c < 6; c++)
				s.append(t.getCell(r, c)).append(',');
		return s.toString();
	}

	/** Waits for n ticks of the feed (the feed time moves). */
	static void ticks(QuoteApplet qa, int n)
	{
		for (int i = 0; i < n; i++)
		{
			// The time is read fresh on each pass, so n=2 needs two separate changes.
			String time = qa.lblFeedTime.getText();
			Program.until("a feed tick", () -> !qa.lblFeedTime.getText().equals(time));
		}
	}
}
