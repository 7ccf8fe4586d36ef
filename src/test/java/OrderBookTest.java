import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

import com.cyvitia.mw.gui.TableMouse;

/** The order book and what it does with an order. */
public class OrderBookTest
{
	@Test
	public void orderBook() throws Exception
	{
		OrderBookWindow ob = open();
		// The order number is the text of the reply after its fixed start.
		String no = openOrder();
		Program.until("the new order in the book", () -> row(ob, no) >= 0);
		assertEquals("Open", cell(ob, row(ob, no), "Status"));
		assertEquals("RELIANCE-EQ", cell(ob, row(ob, no), "Symbol"));
		Program.close(ob);
	}

	@Test
	public void modifyOrder() throws Exception
	{
		String no = openOrder();
		OrderBookWindow ob = open();
		select(ob, no);
		Program.click(ob, "Modify Ord");
		ModifyOrderFrame m = Program.window(ModifyOrderFrame.class, null);
		// an arrow key opens a combo box's list
		Program.key(m.jcValidity, KeyEvent.VK_DOWN, 0);
		Program.until("the validities", m.jcValidity::isPopupVisible);
		Program.edt(() -> {
			m.jcValidity.setPopupVisible(false);
			m.jtTotalQty.setText("2");
			m.jtPrice.setText("1105.00");
		});
		Program.click(m, "SUBMIT");
		// The first SUBMIT only turns the button into Confirm; the second click sends the
		// modification.
		Program.until("Confirm", () -> m.jbSubmit.getText().equals("Confirm"));
		Program.click(m, "Confirm");
		OrderEntryTest.message("Order " + no + " modified");
		// The book shows "price/trigger" and "pending/total" quantity, so 1105.00 with no trigger
		// and 2 of 2 pending.
		Program.until("the new price and quantity", () -> "1105.00/0.00".equals(cell(ob, row(ob, no), "Price/Trigger"))
				&& "2/2".equals(cell(ob, row(ob, no), "PndQty/Qty")));
		Program.close(ob);
	}

	@Test
	public void cancelOrder() throws Exception
	{
		String no = openOrder();
		OrderBookWindow ob = open();
		select(ob, no);
		Program.click(ob, "Cancel Ord");
		OrderEntryTest.message("Order " + no + " cancelled");
		Program.until("the order cancelled", () -> "cancelled".equals(cell(ob, row(ob, no), "Status")));
		Program.close(ob);
	}

	@Test
	public void exitCoverOrder() throws Exception
	{
		OrderFrame f = OrderEntryTest.open("GOLD27FEBFUT", KeyEvent.VK_F1, 0);
		Program.edt(() -> f.jcPCode.setSelectedItem("CO"));
		// jtCoPrice reads "low--high"; "60000--61000" gives a trigger of 60500, written without
		// decimals because Math.round returns a long.
		String[] range = f.jtCoPrice.getText().split("--");   // the range follows the price: a trigger in its middle
		Program.edt(() -> f.jtTriggerPrice.setText("" + Math.round((Double.parseDouble(range[0]) + Double.parseDouble(range[1])) / 2)));
		String no = OrderEntryTest.place(f, "Order Placed at MCX with Order No : ");
		OrderBookWindow ob = open();
		// The cover order must be complete before its exit is offered.
		Program.until("the entry filled", () -> "complete".equals(cell(ob, row(ob, no), "Status")));
		select(ob, no);
		// A completed cover order can be exited but not cancelled.
		assertTrue(ob.order_exit.isEnabled());
		assertFalse(ob.jbCancel.isEnabled());
		Program.click(ob, "ExitCO");
		OrderEntryTest.message("Cover order " + no + " exited at ");
		Program.close(ob);
	}

	@Test
	public void orderHistory() throws Exception
	{
		String no = openOrder();
		OrderBookWindow ob = open();
		select(ob, no);
		Program.click(ob, "Ord Details");
		OrderHistoryWindow h = Program.window(OrderHistoryWindow.class, null);
		assertTrue(h.getTitle().contains(no));
		// The last history row shows Open.
		assertEquals("Open", h.orderHistoryTable.getCell(h.orderHistoryTable.getRowCount() - 1, 0));
		Program.close(h);
		// A double click on the row opens the history too; the model index is turned into a view
		// position first.
		TableMouse.clickRow(ob.orderTable, ob.orderTable.getRowPosition(row(ob, no)), Program.LEFT, 2);
		Program.close(Program.window(OrderHistoryWindow.class, null));
		Program.close(ob);
	}

	/** Which buttons a row's status enables; the exchange and status filters; an after-market order cancelled through its own servlet. */
	@Test
	public void orderBookRules() throws Exception
	{
		String open = openOrder();
		OrderFrame f = OrderEntryTest.open("GOLD27FEBFUT", KeyEvent.VK_F1, 0);
		// A market order fills, so done reaches complete while open stays Open.
		Program.edt(() -> f.jcOrderType.setSelectedItem("Market"));
		String done = OrderEntryTest.place(f, "Order Placed at MCX with Order No : ");
		String amo = OrderEntryTest.place(OrderEntryTest.open("GOLD27FEBFUT", KeyEvent.VK_F2, KeyEvent.CTRL_DOWN_MASK),
				"After Market Order Placed at MCX with order number ");
		OrderBookWindow ob = open();
		Program.until("the order filled", () -> "complete".equals(cell(ob, row(ob, done), "Status")));
		select(ob, done);
		// A complete order enables none of Modify, Cancel and Exit.
		assertFalse(ob.jbModify.isEnabled() || ob.jbCancel.isEnabled() || ob.order_exit.isEnabled());
		select(ob, open);
		assertTrue(ob.jbModify.isEnabled() && ob.jbCancel.isEnabled());
		assertFalse(ob.order_exit.isEnabled());

		Program.edt(() -> ob.jcExch.setSelectedItem("MCX"));
		assertTrue(row(ob, done) >= 0);
		// Under the MCX filter every remaining row is MCX.
		for (int i = 0; i < ob.orderTable.getRowCount(); i++)
			assertEquals("MCX", cell(ob, i, "Exch"));
		Program.edt(() -> ob.jcOrderStatus.setSelectedItem("complete"));
		// The complete filter hides the after-market order still pending.
		assertTrue(row(ob, amo) < 0 && row(ob, done) >= 0);

		Program.edt(() -> ob.jcExch.setSelectedItem("ALL"));
		// a symbol after that status filter, then a side: the symbol's orders, and the symbol stays chosen
		Program.edt(() -> ob.jcSymbols.setSelectedItem("RELIANCE-EQ"));
		Program.edt(() -> ob.jcBuySell.setSelectedItem("BUY"));
		assertTrue(row(ob, open) >= 0);
		assertEquals("RELIANCE-EQ", ob.jcSymbols.getSelectedItem());
		Program.edt(() -> ob.jcSymbols.setSelectedItem("All"));
		// The symbol filter goes back to All so the after-market order is shown, and it is
		// cancelled to leave the book as it was.
		select(ob, amo);
		Program.click(ob, "Cancel Ord");
		OrderEntryTest.message("Order " + amo + " cancelled");
		Program.close(ob);
	}

	/** The order book, opened with F3 on the watch. */
	static OrderBookWindow open() throws Exception
	{
		Program.key(Program.applet().table, KeyEvent.VK_F3, 0);
		return Program.window(OrderBookWindow.class, null);
	}

	/** Places an NSE limit buy far below the market, so that it stays open: its number. */
	static String openOrder() throws Exception
	{
		OrderFrame f = OrderEntryTest.open("RELIANCE-EQ", KeyEvent.VK_F1, 0);
		Program.edt(() -> {
			f.jtTotalQty.setText("1");
			f.jtPrice.setText("1100.00");
		});
		return OrderEntryTest.place(f, "Order Placed at NSE with Order No : ");
	}

	/** The model index of the order's row in the book, or -1. */
	static int row(OrderBookWindow ob, String no)
	{
		// Cells are compared trimmed; -1 when the order is not shown under the current filters.
		return Program.column(ob.orderTable, ob.getColumnPos("NestOrderNo")).indexOf(no);
	}

	static String cell(OrderBookWindow ob, int row, String column)
	{
		// null for a missing row, so the waits' "x".equals(...) reads false instead of throwing.
		return row < 0 ? null : (String) ob.orderTable.getCell(row, ob.getColumnPos(column));
	}

	/** Clicks the order's row, once it shows, until it is selected (a late refresh of the book on push 6 undoes a click). */
	static void select(OrderBookWindow ob, String no) throws Exception
	{
		// An array so the lambda can count its polls.
		int[] polls = {0};
		Program.until("order " + no + " selected", () -> {
			int row = row(ob, no);
			// Both iSelectedRow and iPrevRow must hold the row before the click counts as taken.
			if (row >= 0 && ob.iSelectedRow == row && ob.iPrevRow == row)
				return true;
			// Clicks on the first poll and every 20th after it, about once a second at 50 ms a
			// poll, so each click has time to settle.
			if (row >= 0 && polls[0]++ % 20 == 0)
				TableMouse.clickRow(ob.orderTable, ob.orderTable.getRowPosition(row), Program.LEFT, 1);
			return false;
		});
		// Flushes the events the last click queued before the caller reads the buttons.
		Program.edt(() -> {});
	}
}
