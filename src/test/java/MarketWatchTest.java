/*
 * Drives the shared quote applet from Program.applet() through its market watch: loading, live
 * prices, index tickers, watch switching, adding and deleting scrips, keyboard navigation and
 * column dragging. All tests act on the same applet, so the watch, its rows and its column order
 * carry over from one test to the next, and several tests put back what they change. Waits use
 * Program.until polling, and log checks use Program.printed on output written after a
 * Program.mark().
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.Test;

import com.cyvitia.mw.gui.TableMouse;

/** The market watch. */
public class MarketWatchTest
{
	@Test
	public void startLoadsTheWatch() throws Exception
	{
		QuoteApplet qa = Program.applet();
		assertEquals("Watch1", String.valueOf(qa.lPortfolios.getSelectedItem()));
		assertTrue(Program.row("RELIANCE-EQ") >= 0);
		assertTrue(Program.row("GOLD27FEBFUT") >= 0);
	}

	@Test
	public void livePricesReachTheWatch() throws Exception
	{
		QuoteApplet qa = Program.applet();
		// The column is looked up by name in oColumns, so the test still reads last prices after
		// columns have been moved.
		int row = Program.row("TCS-EQ"), col = (Integer) qa.oColumns.get("LTRate");
		Object first = qa.table.getCell(row, col);
		// Passes once any tick replaces the value first read.
		Program.until("a new last price for TCS", () -> !qa.table.getCell(row, col).equals(first));
	}

	@Test
	public void indexTickersFeedTimeAndMarketStatus() throws Exception
	{
		QuoteApplet qa = Program.applet();
		String time = qa.lblFeedTime.getText();
		Program.until("the feed time to move", () -> !qa.lblFeedTime.getText().equals(time));
		Program.edt(() -> qa.jcIndex1.setSelectedItem("Nifty Bank"));
		// The finally block puts Nifty 50 back even if the wait fails, so the checks after it and
		// later tests see the default index.
		try
		{
			// The leading digit tells the Nifty Bank value apart from the Nifty 50 value, which is
			// expected to start with 2.
			Program.until("the Nifty Bank value", () -> qa.lblBSE.getText().trim().startsWith("5"));
		}
		finally
		{
			Program.edt(() -> qa.jcIndex1.setSelectedItem("Nifty 50"));
		}
		Program.until("the Nifty 50 value", () -> qa.lblBSE.getText().trim().startsWith("2"));
		// the change is the value less the close (24610.05, stubs/data/indices.csv), in hundredths
		Program.until("the Nifty 50 change in hundredths", () -> {
			// Strips the parentheses, so "(12.35)" becomes 12.35; for a value of 24622.40 the
			// change must be 24622.40 - 24610.05 = 12.35, within 0.005, and not a whole number.
			double change = Double.parseDouble(qa.lblBSEchange.getText().replaceAll("[()]", ""));
			return change != Math.rint(change) && Math.abs(change - (Double.parseDouble(qa.lblBSE.getText().trim()) - 24610.05)) < 0.005;
		});
		Program.edt(() -> qa.cStat.setSelectedItem("CDS"));
		// Checked without waiting, so choosing CDS must update the status label at once.
		assertEquals("Open", qa.lblStat.getText());
	}

	@Test
	public void switchWatchAndRefresh() throws Exception
	{
		QuoteApplet qa = Program.applet();
		int mark = Program.mark();
		Program.edt(() -> qa.lPortfolios.setSelectedItem("Watch2"));
		try
		{
			// Switching away first saves Watch1.
			Program.printed(mark, "Market watch Watch1 saved with");
			Program.until("the rows of Watch2", () -> Program.row("INFY-EQ") >= 0 && Program.row("RELIANCE-EQ") < 0);
		}
		finally
		{
			// The combo stays disabled while a watch loads; switching back before it is enabled
			// again would not take.
			Program.until("the watch combo enabled", () -> qa.lPortfolios.isEnabled());
			Program.edt(() -> qa.lPortfolios.setSelectedItem("Watch1"));
		}
		Program.until("the rows of Watch1", () -> Program.row("RELIANCE-EQ") >= 0 && Program.row("INFY-EQ") < 0);
		mark = Program.mark();
		// F5 reopens the current watch, which is logged as opened.
		Program.key(qa.table, KeyEvent.VK_F5, 0);
		Program.printed(mark, "Market watch Watch1 opened");
	}

	@Test
	public void addScrip() throws Exception
	{
		add(Program.applet(), "SBIN-EQ");
	}

	/** Adds the NSE scrip through the page's Add Scrip dialog (F4) and waits for its row. */
	static void add(QuoteApplet qa, String symbol) throws Exception
	{
		int mark = Program.mark();
		Program.key(qa.table, KeyEvent.VK_F4, 0);
		JDialog d = Program.window(JDialog.class, "Trading symbol or token");
		Program.edt(() -> {
			// The dialog has one combo and one text field, so the first match of each is taken.
			Program.find(d, JComboBox.class, c -> true).setSelectedItem("NSE");
			Program.find(d, JTextField.class, c -> true).setText(symbol);
		});
		Program.click(d, "OK");
		Program.printed(mark, "page: AddScrip -> SUCCESS");
		Program.until("the new row", () -> Program.row(symbol) >= 0);
	}

	@Test
	public void deleteScrip() throws Exception
	{
		QuoteApplet qa = Program.applet();
		// SBIN-EQ is added only when absent, so this test does not depend on addScrip having run
		// first.
		if (Program.row("SBIN-EQ") < 0)
			add(qa, "SBIN-EQ");
		int mark = Program.mark();
		pressDelete(qa, "SBIN-EQ", "Yes");
		Program.printed(mark, "SBIN-EQ (NSE) deleted from market watch Watch1");
		// A row that is still present shows that the watch reloaded after the delete rather than
		// being emptied.
		Program.until("the row to go and the watch to reload", () -> Program.row("SBIN-EQ") < 0 && Program.row("NIFTY27JAN27FEBSP") >= 0);
	}

	@Test
	public void deleteAnsweredNoKeepsTheRow() throws Exception
	{
		QuoteApplet qa = Program.applet();
		int mark = Program.mark();
		pressDelete(qa, "TCS-EQ", "No");
		// An empty EDT task runs after pending events, so any delete message would already be
		// logged.
		Program.edt(() -> {});
		assertTrue(Program.out.indexOf("deleted from market watch", mark) < 0);
		assertTrue(Program.row("TCS-EQ") >= 0);
	}

	static void pressDelete(QuoteApplet qa, String symbol, String answer)
	{
		Program.select(symbol, Program.RIGHT);
		// Escape closes the popup that the right click opened, so Delete reaches the table.
		Program.key(qa.table, KeyEvent.VK_ESCAPE, 0);
		Program.key(qa.table, KeyEvent.VK_DELETE, 0);
		JDialog d = Program.window(JDialog.class, "Are you sure you want to delete selected security ?");
		Program.click(d, answer);
		Program.until("the question to close", () -> !d.isShowing());
	}

	@Test
	public void selectNavigatePopupAndDragAColumn() throws Exception
	{
		QuoteApplet qa = Program.applet();
		Program.select("TCS-EQ", Program.RIGHT);
		Program.until("the popup menu", qa.popup::isVisible);
		JMenuItem settings = Program.find(qa.popup, JMenuItem.class, c -> Program.text(c).startsWith("Settings"));
		// Pressed through invokeLater, so the settings window it opens cannot block the test
		// thread.
		EventQueue.invokeLater(() -> settings.dispatchEvent(new MouseEvent(settings, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1)));
		Program.click(Program.window(test.class, null), "CANCEL");
		Program.key(qa.table, KeyEvent.VK_ESCAPE, 0);
		// The next row is found by view position and mapped to its row index, since the view order
		// can differ from the row order.
		int next = qa.table.getRowIndex(qa.table.getRowPosition(Program.row("TCS-EQ")) + 1);
		Program.key(qa.table, KeyEvent.VK_DOWN, 0);
		Program.until("the next row selected", () -> qa.iSelectedRow == next);

		// Midpoints of the first two headers; the drag goes from the second onto the first.
		int x0 = qa.table.getColumnWidth(0) / 2, x1 = qa.table.getColumnWidth(0) + qa.table.getColumnWidth(1) / 2;
		String second = qa.table.getHeader()[1];
		TableMouse.dragHeader(qa.table, x1, x0);
		Program.until("the column moved", () -> second.equals(qa.table.getHeader()[0]) && qa.oColumns.get(second).equals(0));
		assertTrue(Program.row("TCS-EQ") >= 0);
		// After the swap the same midpoints drag the moved column back to second place.
		TableMouse.dragHeader(qa.table, qa.table.getColumnWidth(0) / 2, qa.table.getColumnWidth(0) + qa.table.getColumnWidth(1) / 2);
		Program.until("the column moved back", () -> qa.oColumns.get(second).equals(1));
	}

	@Test
	public void navigationStopsAtTheEnds() throws Exception
	{
		QuoteApplet qa = Program.applet();
		int last = qa.table.getRowCount() - 1;
		// Only the first and last view positions are tried.
		for (int position : new int[] { 0, last })
		{
			int index = qa.table.getRowIndex(position);
			TableMouse.clickRow(qa.table, position, Program.RIGHT, 1);
			Program.until("the row selected", () -> qa.iSelectedRow == index);
			Program.key(qa.table, KeyEvent.VK_ESCAPE, 0);
			// Up from the top or Down from the bottom must leave the selection unchanged.
			Program.key(qa.table, position == 0 ? KeyEvent.VK_UP : KeyEvent.VK_DOWN, 0);
			Program.edt(() -> {});
			assertEquals(index, qa.iSelectedRow);
		}
	}
}
