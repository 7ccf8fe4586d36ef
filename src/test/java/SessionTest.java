import static org.junit.Assert.*;

import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.Test;

import server.StandInServer;

/** Order/trade and admin messages, logout, the page's functions, the connection failure report. */
public class SessionTest
{
	@Test
	public void orderMessages() throws Exception
	{
		QuoteApplet qa = Program.applet();
		Program.key(qa.table, KeyEvent.VK_F3, 0);
		// The order book is opened before the order is placed, so the new order's row can then be
		// looked up by its NEST order number.
		OrderBookWindow ob = Program.window(OrderBookWindow.class, "Modify Ord");
		String no = ReportsTest.order("RELIANCE-EQ", KeyEvent.VK_F1, "1", "CNC");
		TextArea log = tab(qa, "Ord/Trd");
		Program.until("the order in the Ord/Trd tab", () -> log.getText().contains("NEST Order No :" + no));
		ReportsTest.row(ob.orderTable, ob.getColumnPos("NestOrderNo"), no);
		Program.close(ob);
	}

	@Test
	public void adminMessages() throws Exception
	{
		QuoteApplet qa = Program.applet();
		// Tab 0 is selected again at the end, so later tests find the message pane as before.
		Program.edt(() -> qa.messagePane.setSelectedIndex(qa.messagePane.indexOfTab("AdminMessage")));
		TextArea news = tab(qa, "AdminMessage");
		Program.until("the admin messages", () -> news.getText().contains("Welcome to the stand-in trading server"));
		String text = news.getText();
		assertTrue(text.indexOf("Trading in MCX CRUDEOIL") < text.indexOf("Margin for NIFTY"));
		Program.edt(() -> qa.messagePane.setSelectedIndex(0));
	}

	@Test
	public void logout() throws Exception
	{
		QuoteApplet qa = Program.applet();
		int mark = Program.mark();
		Program.click(qa, "Logout");
		// Logout saves the market watch chosen in lPortfolios before leaving the feed.
		Program.printed(mark, "[CLIENT1] Market watch " + qa.lPortfolios.getSelectedItem() + " saved with");
		Program.printed(mark, "[CLIENT1] Logged out of the feed");
		Program.printed(mark, "page: SessionExp(");
		// the page then leaves; opening it again logs in afresh
		Program.close(SwingUtilities.getWindowAncestor(qa));
		assertNotSame(qa, Program.applet());
	}

	/** A second login of the same client ends the first session: Session Expired, then the page's SessionExp. */
	@Test
	public void sessionTakenOver() throws Exception
	{
		QuoteApplet first = Program.applet();
		int mark = Program.mark();
		QuoteApplet second = Browser.open("stubs/page.html");
		assertTrue(ReportsTest.answer("OK").startsWith("Session Expired...CLIENT1 LOGGED INTO"));
		Program.printed(mark, "[CLIENT1] Logged out of the feed");
		Program.printed(mark, "page: SessionExp(");
		Program.close(SwingUtilities.getWindowAncestor(first));
		// The second applet replaces the closed first one, so later Program.applet() calls get a
		// live applet, as assertSame checks.
		Program.qa = second;
		assertSame(second, Program.applet());
	}

	@Test
	public void pageFunctions() throws Exception
	{
		QuoteApplet qa = Program.applet();
		Program.select("RELIANCE-EQ", Program.LEFT);
		call(() -> Program.key(qa.table, KeyEvent.VK_F10, 0), "page: showGraph(NSE, RELIANCE--EQ, 2885, RELIANCE, , Buy,  )");
		call(() -> Program.key(qa.table, KeyEvent.VK_F11, 0), "page: RMSLimits(null)");
		call(() -> Program.click(qa, "Get Quotes"), "page: GetQuotes(nse_cm, RELIANCE, EQ, 2885)");
		call(() -> Program.click(qa, "Exercise"), "page: ExerciseOrder(nse_fo)");
		call(() -> Program.click(qa, "Pay In"), "page: payincall(null)");
		call(() -> Program.click(qa, "Pay Out"), "page: payoutcall(null)");
		call(() -> Program.click(qa, "Transfer Status"), "page: fundtran(null)");
		// Spread Order passes the selected scrip's segment: the GOLD future gives mcx_fo and the
		// SOYBEAN contract gives ncx_fo.
		Program.select("GOLD27FEBFUT", Program.RIGHT);
		call(() -> ReportsTest.choose(qa.popup, "Spread Order"), "page: Spread(mcx_fo)");
		Program.select("SOYBEAN27JAN", Program.RIGHT);
		call(() -> ReportsTest.choose(qa.popup, "Spread Order"), "page: Spread(ncx_fo)");
		Program.select("SOYBEAN27JAN", Program.RIGHT);
		call(() -> ReportsTest.choose(qa.popup, "Spread Book"), "page: SpreadBook(null)");
		Program.key(qa.table, KeyEvent.VK_F3, 0);
		Window ob = Program.window(OrderBookWindow.class, "Export");
		call(() -> Program.click(ob, "Export"), "page: ExportOrder(null)");
		Program.close(ob);
		Program.key(qa.table, KeyEvent.VK_F8, 0);
		Window tb = Program.window(TradeBookDialog.class, "Export");
		call(() -> Program.click(tb, "Export"), "page: ExportTrade(null)");
		Program.close(tb);
	}

	@Test
	public void spreadNeedsADerivative() throws Exception
	{
		QuoteApplet qa = Program.applet();
		// An equity scrip is refused for a spread order: a warning shows, and no Spread call may
		// appear after the mark.
		Program.select("RELIANCE-EQ", Program.RIGHT);
		int mark = Program.mark();
		ReportsTest.choose(qa.popup, "Spread Order");
		assertTrue(ReportsTest.answer("OK").contains("Please Select a Scrip from NFO or MCX or NCDEX exchange"));
		assertEquals(-1, Program.out.indexOf("page: Spread(", mark));
	}

	@Test
	public void connectionFailureReport() throws Exception
	{
		Program.applet();
		int closed;
		// Binding port 0 picks a free port, and the try block closes it at once, so nothing
		// listens there and the feed connection is refused.
		try (ServerSocket s = new ServerSocket(0))
		{
			closed = s.getLocalPort();
		}
		Path page = Files.createTempFile("page", ".html");
		// The copy only changes if the page holds exactly value="<feedPort>" as the server's
		// setting gives it.
		Files.writeString(page, Files.readString(Path.of("stubs/page.html")).replace("value=\"" + StandInServer.settings.getProperty("feedPort") + "\"", "value=\"" + closed + "\""));
		int mark = Program.mark();
		QuoteApplet failed = Browser.open(page.toString());
		Program.printed(mark, "[CLIENT1] Feed connection to 127.0.0.1:" + closed + " failed: java.net.ConnectException");
		assertTrue(failed.lblStatus.getText().contains("Server could not be contacted"));
		Program.close(SwingUtilities.getWindowAncestor(failed));
		Files.delete(page);
	}

	/** The text area of the message tab title. */
	static TextArea tab(QuoteApplet qa, String title)
	{
		// Takes the first TextArea inside the tab's component, since the predicate accepts any; an
		// unknown title gives index -1, for which getComponentAt throws IndexOutOfBoundsException.
		return Program.find(qa.messagePane.getComponentAt(qa.messagePane.indexOfTab(title)), TextArea.class, c -> true);
	}

	/** Does what the user does and waits for the page call it makes. */
	static void call(Runnable user, String printed)
	{
		// The mark is taken before the action so that only output printed because of it can match.
		int mark = Program.mark();
		user.run();
		Program.printed(mark, printed);
	}
}
