import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import server.StandInServer;

/** Order entry, and the checks the order window makes before anything is sent. */
public class OrderEntryTest
{
	@Test
	public void placeBuyOrder() throws Exception
	{
		OrderFrame f = open("GOLD27FEBFUT", KeyEvent.VK_F1, 0);
		assertTrue(f.getTitle().startsWith("MCX ..... Buy Order"));
		String no = place(f, "Order Placed at MCX with Order No : ");
		OrderBookWindow ob = OrderBookTest.open();
		Program.until("the order in the book", () -> OrderBookTest.row(ob, no) >= 0);
		assertEquals("GOLD27FEBFUT", OrderBookTest.cell(ob, OrderBookTest.row(ob, no), "Symbol"));
		assertEquals("BUY", OrderBookTest.cell(ob, OrderBookTest.row(ob, no), "Buy/Sell"));
		Program.close(ob);
		// a spread contract is ordered on the page, and no order window opens
		Program.select("NIFTY27JAN27FEBSP", Program.LEFT);
		SessionTest.call(() -> Program.key(Program.qa.table, KeyEvent.VK_F1, 0), "page: SPOrder(35201|NIFTY27JAN27FEBSP, NFO, B)");
		// No order window is shown for the spread contract.
		assertFalse(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof OrderFrame && w.isShowing()));
	}

	@Test
	public void placeAfterMarketOrder() throws Exception
	{
		OrderFrame f = open("GOLD27FEBFUT", KeyEvent.VK_F2, KeyEvent.CTRL_DOWN_MASK);
		assertTrue(f.getTitle().contains("After Market Sell Order"));
		place(f, "After Market Order Placed at MCX with order number ");
	}

	@Test
	public void gtdDate() throws Exception
	{
		OrderFrame f = open("GOLD27FEBFUT", KeyEvent.VK_F1, 0);
		Program.edt(() -> f.jcValidity.setSelectedItem("GTD"));
		// GTD without a date is refused before anything is sent.
		refused(f, "1", f.jtPrice.getText(), "please select Valid Date");
		Program.click(f, "C");
		NESTCalendar cal = Program.window(NESTCalendar.class, null);
		String month = cal.jlMonth.getText();
		Program.click(cal, ">");
		Program.until("the next month", () -> !cal.jlMonth.getText().equals(month));
		// The month label is parsed as "MMMM yyyy" in the default locale, and day 15 is written in
		// the jtGTD form "15-MM-yyyy".
		String date = "15-" + new SimpleDateFormat("MM-yyyy").format(new SimpleDateFormat("MMMM yyyy").parse(cal.jlMonth.getText()));
		Program.click(cal, "15");
		Program.until("the GTD date", () -> f.jtGTD.getText().equals(date));
		submit(f);
		// Entry 13 of the submitted fields holds the GTD date.
		assertEquals(date, f.oSubmit.get(13));
		Program.close(f);
	}

	/** Quantity and price checks: a warning, and the window does not offer Confirm. */
	@Test
	public void orderEntryChecks() throws Exception
	{
		OrderFrame f = open("RELIANCE-EQ", KeyEvent.VK_F1, 0);
		// An empty quantity gives the same warning as 0.
		refused(f, "", "1287.10", "Quantity can not be 0");
		// 1287.03 is not a multiple of 0.05, while 1287.10 above is.
		refused(f, "1", "1287.03", "Price should be multiple of tick size \t\t(0.05)");
		refused(f, "1", "2000.00", "Price Not Between Ckt Limit");
		Program.close(f);
		f = open("NIFTY27JANFUT", KeyEvent.VK_F1, 0);
		refused(f, "100", f.jtPrice.getText(), "Quantity should be multiple of BoardLotQuantity");
		refused(f, "", f.jtPrice.getText(), "Quantity can not be 0");
		Program.close(f);
	}

	/** A refused password stops the order; NSE and BSE then ask once a session, the other exchanges every time. */
	@Test
	public void transactionPassword() throws Exception
	{
		QuoteApplet qa = Program.applet();
		OrderFrame f = open("GOLD27FEBFUT", KeyEvent.VK_F1, 0);
		Program.click(f, "SUBMIT");
		// After a wrong password bFirstTransaction stays true and the button still reads SUBMIT.
		password("wrong");
		message("INVALID PASSWORD");
		Program.edt(() -> {});
		assertTrue(qa.bFirstTransaction);
		assertEquals("SUBMIT", f.jbSubmit.getText());
		Program.close(f);
		// The first NSE order asks for the password and the second does not; clickSubmit decides
		// which, and MCX below asks again.
		for (int i = 0; i < 2; i++)
		{
			OrderFrame nse = open("RELIANCE-EQ", KeyEvent.VK_F1, 0);
			Program.edt(() -> nse.jtTotalQty.setText("1"));
			submit(nse);
			Program.close(nse);
		}
		f = open("GOLD27FEBFUT", KeyEvent.VK_F1, 0);
		submit(f);
		Program.close(f);
	}

	/** Selects the watch row of symbol, once it has prices, and presses key (F1 buy, F2 sell; Ctrl: after market): the order window. */
	static OrderFrame open(String symbol, int key, int modifiers) throws Exception
	{
		QuoteApplet qa = Program.applet();
		int sellRate = (Integer) qa.oColumns.get("SellRate");
		Program.until("prices of " + symbol, () -> {
			int row = Program.row(symbol);
			String rate = row < 0 ? "" : String.valueOf(qa.table.getCell(row, sellRate)).trim();
			// Waits for a positive sell rate, so the order window opens with a price. A rate that
			// does not parse throws.
			return !rate.isEmpty() && Double.parseDouble(rate) > 0;
		});
		Program.select(symbol, Program.LEFT);
		Program.key(qa.table, key, modifiers);
		return Program.window(OrderFrame.class, null);
	}

	/** Clicks SUBMIT and gives the transaction password where it is asked: NSE and BSE until given once, the others every time. */
	static void clickSubmit(OrderFrame f)
	{
		// Read before the click, since a password given on this submit may clear
		// bFirstTransaction.
		boolean asked = Program.qa.bFirstTransaction || !f.sExch.equals("NSE") && !f.sExch.equals("BSE");
		Program.click(f, "SUBMIT");
		if (asked)
			password(StandInServer.settings.getProperty("txnPassword"));
	}

	/** SUBMIT, until the window offers Confirm. */
	static void submit(OrderFrame f)
	{
		clickSubmit(f);
		Program.until("Confirm", () -> f.jbSubmit.getText().equals("Confirm"));
	}

	/** Submits and confirms the order: the number in the reply, which starts with reply. */
	static String place(OrderFrame f, String reply)
	{
		submit(f);
		Program.click(f, "Confirm");
		// The number is what follows the reply's start: a reply "... No : " and a message "... No
		// : 1234" give "1234".
		return message(reply).substring(reply.length());
	}

	/** Types qty and price, submits: the warning starting with text, closed; the window still offers SUBMIT. */
	static void refused(OrderFrame f, String qty, String price, String text) throws Exception
	{
		Program.edt(() -> {
			f.jtTotalQty.setText(qty);
			f.jtPrice.setText(price);
		});
		clickSubmit(f);
		message(text);
		// Flushes the EDT so the button text is read after the warning's handling.
		Program.edt(() -> {});
		assertEquals("SUBMIT", f.jbSubmit.getText());
	}

	/** Types password into the transaction password dialog and submits it. */
	static void password(String password)
	{
		passwordDialog d = Program.window(passwordDialog.class, null);
		d.jPassword.setText(password);
		Program.click(d, "SUBMIT");
	}

	/** The showing message (a label) that starts with start, waited for and closed with OK: its whole text. */
	static String message(String start)
	{
		JLabel[] label = new JLabel[1];
		Program.until("a message " + start, () -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && (label[0] = Program.find(w, JLabel.class, c -> c.isShowing() && String.valueOf(Program.text(c)).startsWith(start))) != null)
					return true;
			return false;
		});
		// OK is pressed in the window that holds the label, not in the order window.
		Program.click(SwingUtilities.getWindowAncestor(label[0]), "OK");
		return label[0].getText().trim();
	}
}
