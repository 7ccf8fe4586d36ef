import static org.junit.Assert.*;

import org.junit.Test;

/** Basket orders (NormalBasket with its BasketTopFrame, then BasketReport). */
public class BasketTest
{
	@Test
	public void basketOrders() throws Exception
	{
		NormalBasket nb = basket();
		// search the exchange's scrips and take one that is not in the watch
		Program.edt(() -> nb.TopFrame.jtSearchScrip.setText("INF"));
		Program.click(nb, "Go");
		assertTrue(ReportsTest.answer("OK").contains("Scipts are found"));
		Program.edt(() -> nb.TopFrame.jcScripName.setSelectedItem("INFY-EQ"));
		assertEquals("INFY-EQ", nb.TopFrame.jcScripName.getSelectedItem());
		add(nb, "5", "Market", "0");
		assertEquals("INFY-EQ", nb.basketTable.getCell(0, 1));
		assertEquals("5", nb.basketTable.getCell(0, 5));
		Program.click(nb, "Reset");
		Program.until("an empty basket", () -> nb.basketTable.getRowCount() == 0 && nb.jtTotal.getText().equals("0.00"));
		add(nb, "5", "Market", "0");
		// another exchange lists the trading symbols of its scrips in the watches
		Program.edt(() -> nb.TopFrame.jcExch.setSelectedItem("NFO"));
		Program.edt(() -> nb.TopFrame.jcScripName.setSelectedItem("NIFTY27JANFUT"));
		assertEquals("NIFTY27JANFUT", nb.TopFrame.jcScripName.getSelectedItem());
		add(nb, "75", "Market", "0");
		int mark = Program.mark();
		Program.click(nb, "Place");
		ReportsTest.answer("Yes");
		BasketReport report = Program.window(BasketReport.class, "OK");
		assertFalse(nb.isShowing());
		assertEquals("INFY-EQ", report.basketreportTable.getCell(0, 1));
		assertEquals("NIFTY27JANFUT", report.basketreportTable.getCell(1, 1));
		assertEquals("placed", report.basketreportTable.getCell(0, 5));
		assertEquals("placed", report.basketreportTable.getCell(1, 5));
		Program.printed(mark, "BUY 5 INFY-EQ (NSE) Market");
		Program.printed(mark, "BUY 75 NIFTY27JANFUT (NFO) Market");
		Program.click(report, "OK");
		Program.until("the report to close", () -> !report.isShowing());
	}

	@Test
	public void basketRules() throws Exception
	{
		NormalBasket nb = basket();
		// a search needs 3 characters
		Program.edt(() -> nb.TopFrame.jtSearchScrip.setText("IN"));
		Program.click(nb, "Go");
		assertTrue(ReportsTest.answer("OK").contains("Please Enter 3 or more keys"));
		// an empty basket is not sent
		Program.click(nb, "Place");
		assertTrue(ReportsTest.answer("OK").contains("No orders present in Basket"));
		// rows with a wrong quantity or price are not added
		add(nb, "0", "Market", "0");
		assertTrue(ReportsTest.answer("OK").contains("Quantity can not be 0"));
		add(nb, "1", "Limit", "1287.125");
		assertTrue(ReportsTest.answer("OK").contains("Invalid Price"));
		assertEquals(0, nb.basketTable.getRowCount());
		// a row is checked against the circuit limits of the scrip chosen, not of the one the basket opened on
		Program.edt(() -> nb.TopFrame.jcScripName.setSelectedItem("TCS-EQ"));
		add(nb, "1", "Limit", "3405.00");
		assertEquals(1, nb.basketTable.getRowCount());
		// and a scrip found by a search, whose limits are not known, is not checked against another's
		Program.edt(() -> nb.TopFrame.jtSearchScrip.setText("INF"));
		Program.click(nb, "Go");
		ReportsTest.answer("OK");
		Program.edt(() -> nb.TopFrame.jcScripName.setSelectedItem("INFY-EQ"));
		add(nb, "1", "Limit", "1611.30");
		assertEquals(2, nb.basketTable.getRowCount());
		// another exchange lists its own validities
		Program.edt(() -> nb.TopFrame.jcExch.setSelectedItem("BSE"));
		assertEquals(3, nb.TopFrame.jcValidity.getItemCount());
		assertEquals("GTC", nb.TopFrame.jcValidity.getItemAt(2));
		Program.close(nb);
	}

	/** The basket window, opened from the watch popup on RELIANCE-EQ. */
	static NormalBasket basket() throws Exception
	{
		QuoteApplet qa = Program.applet();
		Program.select("RELIANCE-EQ", Program.RIGHT);
		ReportsTest.choose(qa.popup, "NormalBasket");
		return Program.window(NormalBasket.class, "Place");
	}

	/** Fills the row (qty, order type, price) and presses Add; waits for the row or a warning. */
	static void add(NormalBasket nb, String qty, String type, String price) throws Exception
	{
		int rows = nb.basketTable.getRowCount();
		Program.edt(() -> {
			nb.TopFrame.jcOrderType.setSelectedItem(type);
			nb.TopFrame.jtTotalQty.setText(qty);
			nb.TopFrame.jtPrice.setText(price);
		});
		Program.click(nb, "Add");
		ReportsTest.password(() -> nb.basketTable.getRowCount() == rows + 1 || ReportsTest.showing("OK"));
	}
}
