import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.junit.Test;

import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableMouse;

import server.StandInServer;

/** Trade book, trade conversion, position book, partial position conversion, holdings. */
public class ReportsTest
{
	@Test
	public void tradeBook() throws Exception
	{
		// A CNC buy of 2, so the quantity column can be checked against it below.
		String no = order("RELIANCE-EQ", KeyEvent.VK_F1, "2", "CNC");
		Program.key(Program.qa.table, KeyEvent.VK_F8, 0);
		// F8 on the watch opens the trade book, which is found by its PositionConvert button.
		TradeBookDialog tb = Program.window(TradeBookDialog.class, "PositionConvert");
		// Waits until the order's trade reaches the book, then gives its model index.
		int row = row(tb.tradeTable, tb.getColumnPos("NestOrderNo"), no);
		assertEquals("RELIANCE-EQ", tb.getCell(row, tb.getColumnPos("Symbol")));
		assertEquals("BUY", tb.getCell(row, tb.getColumnPos("Buy/Sell")));
		assertEquals("2", tb.getCell(row, tb.getColumnPos("Qty")));
		Program.close(tb);
	}

	@Test
	public void tradeBookFilters() throws Exception
	{
		// Both orders go in before the book opens, so both trades can show in it.
		String bought = order("TCS-EQ", KeyEvent.VK_F1, "1", "MIS"), sold = order("TCS-EQ", KeyEvent.VK_F2, "1", "MIS");
		Program.key(Program.qa.table, KeyEvent.VK_F8, 0);
		TradeBookDialog tb = Program.window(TradeBookDialog.class, "PositionConvert");
		int col = tb.getColumnPos("NestOrderNo");
		// Waits for the buy to show first; without it the assertFalse below could pass on a book
		// not yet filled.
		row(tb.tradeTable, col, bought);
		Program.edt(() -> tb.jcFilter1.setSelectedItem("SELL"));
		assertTrue(Program.column(tb.tradeTable, col).contains(sold));
		assertFalse(Program.column(tb.tradeTable, col).contains(bought));
		// the product filter works on the sells only, also for a product of the page's list with no branch of its own
		Program.edt(() -> tb.jcFilter2.setSelectedItem("CO"));
		assertFalse(Program.column(tb.tradeTable, col).contains(sold));
		Program.edt(() -> tb.jcFilter2.setSelectedItem("CNC"));
		assertFalse(Program.column(tb.tradeTable, col).contains(sold));
		// Whatever the product filter, every row left is a sell.
		assertTrue(Program.column(tb.tradeTable, tb.getColumnPos("Buy/Sell")).stream().allMatch("SELL"::equals));
		Program.close(tb);
	}

	@Test
	public void convertTradeProduct() throws Exception
	{
		String no = order("GOLD27FEBFUT", KeyEvent.VK_F1, "1", "NRML");
		TradeBookDialog tb = tradeRow(no);
		Program.click(tb, "PositionConvert");
		choose(tb.productPopup, "MIS");
		answer("Yes");
		assertTrue(answer("OK").contains("Converted Successfully from NRML to MIS"));
		// Polled, with the row looked up again each time, because the book redraws after the
		// conversion reply and the row may move.
		Program.until("the trade in MIS", () -> "MIS".equals(tb.getCell(row(tb.tradeTable, tb.getColumnPos("NestOrderNo"), no), tb.getColumnPos("PCode"))));
		Program.close(tb);
	}

	@Test
	public void tradeConversionRules() throws Exception
	{
		// CNC is for NSE and BSE trades only: refused before anything is sent
		TradeBookDialog tb = tradeRow(order("GOLD27FEBFUT", KeyEvent.VK_F1, "1", "NRML"));
		Program.click(tb, "PositionConvert");
		// Only output printed after this mark is searched below.
		int mark = Program.mark();
		choose(tb.productPopup, "CNC");
		assertTrue(answer("OK").contains("Please Select Different ProductType"));
		// -1: no conversion request was printed after the mark.
		assertEquals(-1, Program.out.indexOf("NESTOMPositionConversionInter", mark));
		Program.close(tb);
		// NSE trades are converted in the position book (PartialPosConv N): the button stays off
		tb = tradeRow(order("RELIANCE-EQ", KeyEvent.VK_F1, "1", "CNC"));
		assertFalse(tb.jbTDConvert.isEnabled());
		Program.close(tb);
	}

	@Test
	public void positionBook() throws Exception
	{
		Program.applet();
		Program.key(Program.qa.table, KeyEvent.VK_F12, 0);
		positionReport pb = Program.window(positionReport.class, "PartialPositonCon");
		// 0 if TCS-EQ has no NRML position yet.
		int before = qty(pb, "TCS-EQ", "NRML", "NetQty");
		order("TCS-EQ", KeyEvent.VK_F1, "3", "NRML");
		// The open book does not take in the new trade by itself; choosing the view again reloads
		// it.
		assertEquals(before, qty(pb, "TCS-EQ", "NRML", "NetQty"));
		Program.edt(() -> pb.jcScrips.setSelectedItem("NET-WISE"));
		Program.until("the new position", () -> qty(pb, "TCS-EQ", "NRML", "NetQty") == before + 3);
		Program.close(pb);
	}

	@Test
	public void positionBookFilters() throws Exception
	{
		order("GOLD27FEBFUT", KeyEvent.VK_F1, "1", "NRML");
		order("RELIANCE-EQ", KeyEvent.VK_F1, "1", "CNC");
		Program.key(Program.qa.table, KeyEvent.VK_F12, 0);
		positionReport pb = Program.window(positionReport.class, "PartialPositonCon");
		int exch = pb.getColumnPos("Exchange"), pcode = pb.getColumnPos("PCode");
		// Waits for the MCX row, so the exchange filter has a row to take away.
		row(pb.positionTable, exch, "MCX");
		Program.edt(() -> pb.jcExchange.setSelectedItem("NSE"));
		assertFalse(Program.column(pb.positionTable, exch).contains("MCX"));
		assertTrue(Program.column(pb.positionTable, exch).contains("NSE"));
		Program.edt(() -> pb.jcPCode.setSelectedItem("CNC"));
		assertTrue(Program.column(pb.positionTable, pcode).stream().allMatch("CNC"::equals));
		// an exchange without positions says so in the title
		Program.edt(() -> pb.jcExchange.setSelectedItem("DGCX"));
		assertTrue(Program.column(pb.positionTable, exch).stream().allMatch("DGCX"::equals));
		// Holds both ways: an empty table must have the title end in NO DATA, and a filled one
		// must not.
		assertEquals(pb.positionTable.getRowCount() == 0, pb.getTitle().endsWith("NO DATA"));
		Program.close(pb);
	}

	@Test
	public void partialPositionConversion() throws Exception
	{
		order("RELIANCE-EQ", KeyEvent.VK_F1, "2", "CNC");
		positionReport pb = positionRow("RELIANCE-EQ", "CNC");
		// 0 if there is no MIS row yet, so the expected count below still works.
		int before = qty(pb, "RELIANCE-EQ", "MIS", "BuyQty");
		convert(pb, "1");
		answer("Yes");
		assertTrue(answer("OK").contains("Converted Successfully from CNC to MIS"));
		Program.until("1 more bought in MIS", () -> qty(pb, "RELIANCE-EQ", "MIS", "BuyQty") == before + 1);
		// converting the rest takes the CNC row off the book, and no row is left over
		int rest = qty(pb, "RELIANCE-EQ", "CNC", "BuyQty");
		// Selected again before the second conversion; select waits for the button to be enabled.
		select(pb, "RELIANCE-EQ", "CNC");
		convert(pb, "" + rest);
		answer("Yes");
		answer("OK");
		Program.until("the CNC row gone", () -> position(pb, "RELIANCE-EQ", "CNC") < 0);
		int symbol = pb.getColumnPos("Symbol"), pcode = pb.getColumnPos("PCode"), rows = pb.positionTable.getRowCount();
		// Each symbol and product pair shows once: the distinct pairs count the same as the rows.
		assertEquals(rows, IntStream.range(0, rows).mapToObj(i -> pb.positionTable.getCell(i, symbol) + " " + pb.positionTable.getCell(i, pcode)).distinct().count());
		Program.close(pb);
	}

	@Test
	public void partialConversionRules() throws Exception
	{
		order("RELIANCE-EQ", KeyEvent.VK_F1, "1", "CNC");
		positionReport pb = positionRow("RELIANCE-EQ", "CNC");
		int mark = Program.mark();
		// a zero quantity is refused before anything is sent
		convert(pb, "0");
		assertTrue(answer("OK").contains("Please Enter Valid Quantity"));
		assertEquals(-1, Program.out.indexOf("NESTPartialPositionConvIntermediate", mark));
		// more than the position holds: the server's refusal is shown
		convert(pb, "999999");
		answer("Yes");
		// The server's message comes back after "Error :" with its spacing kept.
		assertTrue(answer("OK").contains("Error :     \"Quantity should be between 1 and"));
		Program.close(pb);
	}

	@Test
	public void holdings() throws Exception
	{
		QuoteApplet qa = Program.applet();
		Program.click(qa, "Holdings");
		RMSHolding h = Program.window(RMSHolding.class, "CLOSE");
		for (String symbol : new String[] { "RELIANCE", "TCS", "INFY" })
			row(h.holdingTable, 2, symbol);
		assertEquals("CLIENT1", h.lclientIdValue.getText());
		Program.click(h, "CLOSE");
		Program.until("the holdings to close", () -> !h.isShowing());
	}

	/** Places a market order for qty of symbol through the order window (F1 buy, F2 sell) and returns the order number shown. */
	static String order(String symbol, int key, String qty, String product) throws Exception
	{
		// Modifier 0: the plain F1 or F2.
		OrderFrame of = OrderEntryTest.open(symbol, key, 0);
		Program.edt(() -> {
			of.jtTotalQty.setText(qty);
			of.jcOrderType.setSelectedItem("Market");
			of.jcPCode.setSelectedItem(product);
		});
		// of.sExch gives the exchange named in the placed message.
		return OrderEntryTest.place(of, "Order Placed at " + of.sExch + " with Order No : ");
	}

	/** Waits until done, entering the transaction password (server.properties) if the program asks for it first. */
	static void password(BooleanSupplier done) throws Exception
	{
		// A one-slot array, so the lambda can hand back the prompt it found.
		passwordDialog[] pw = { null };
		Program.until("the password prompt or the next step", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof passwordDialog && w.isShowing())
					pw[0] = (passwordDialog) w;
			// Stops at whichever comes first; the prompt wins if both hold.
			return pw[0] != null || done.getAsBoolean();
		});
		// No prompt: done already holds.
		if (pw[0] == null)
			return;
		OrderEntryTest.password(StandInServer.settings.getProperty("txnPassword"));
		Program.until("the next step", done);
	}

	/** Answers the dialog that shows button, waiting for it to close; returns the text of its labels. */
	static String answer(String button)
	{
		JDialog d = Program.window(JDialog.class, button);
		// Read before the click, while the dialog still shows its labels.
		String text = texts(d);
		Program.click(d, button);
		// Waits for the close, so the next window lookup cannot find this same dialog again.
		Program.until("the dialog to close", () -> !d.isShowing());
		return text;
	}

	/** Whether a dialog showing button is open. */
	static boolean showing(String button)
	{
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && Program.find(w, AbstractButton.class, c -> button.equals(Program.text(c))) != null)
				return true;
		return false;
	}

	/** The texts of the labels under c, joined. */
	static String texts(Component c)
	{
		// Depth first; label texts are joined with no separator.
		String text = c instanceof JLabel ? ((JLabel) c).getText() : "";
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				text += texts(child);
		return text;
	}

	/** Clicks the item of a popup menu (its listeners act on the mouse press; the release closes the menu), later on the EDT. */
	static void choose(JPopupMenu popup, String text)
	{
		Program.until("the popup", popup::isShowing);
		JMenuItem item = Program.find(popup, JMenuItem.class, c -> text.equals(Program.text(c)));
		// invokeLater, not invokeAndWait: the item's listeners may open a modal dialog, which
		// would block the test thread until it closed; the caller answers it.
		EventQueue.invokeLater(() -> {
			// Point 5,5 lies inside the item.
			item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
	}

	/** The model index of the row of table whose column col shows value, waited for. */
	static int row(Table table, int col, String value)
	{
		int[] found = { -1 };
		// The assignment keeps the index looked up last, so the value that ended the wait is
		// returned.
		Program.until("a row showing " + value, () -> (found[0] = Program.column(table, col).indexOf(value)) >= 0);
		return found[0];
	}

	/** The trade book (F8) with the trade of order no selected. */
	static TradeBookDialog tradeRow(String no) throws Exception
	{
		Program.key(Program.qa.table, KeyEvent.VK_F8, 0);
		TradeBookDialog tb = Program.window(TradeBookDialog.class, "PositionConvert");
		int row = row(tb.tradeTable, tb.getColumnPos("NestOrderNo"), no);
		// clickRow takes a display position, which can differ from the model index when the book
		// is sorted.
		TableMouse.clickRow(tb.tradeTable, tb.tradeTable.getRowPosition(row), Program.LEFT, 1);
		// Waits until the dialog records the same model index as selected.
		Program.until("the trade selected", () -> tb.iSelectedRow == row);
		return tb;
	}

	/** The model index of the position row of symbol in product, or -1. */
	static int position(positionReport pb, String symbol, String product)
	{
		for (int i = 0; i < pb.positionTable.getRowCount(); i++)
			if (symbol.equals(pb.positionTable.getCell(i, pb.getColumnPos("Symbol"))) && product.equals(pb.positionTable.getCell(i, pb.getColumnPos("PCode"))))
				return i;
		return -1;
	}

	/** The quantity column (NetQty, BuyQty...) of the position of symbol in product, 0 if none. */
	static int qty(positionReport pb, String symbol, String product, String column)
	{
		int row = position(pb, symbol, product);
		// Cells hold text; a missing row counts as 0 rather than failing.
		return row < 0 ? 0 : Integer.parseInt((String) pb.positionTable.getCell(row, pb.getColumnPos(column)));
	}

	/** The position book (F12) with the position of symbol in product selected. */
	static positionReport positionRow(String symbol, String product) throws Exception
	{
		Program.key(Program.qa.table, KeyEvent.VK_F12, 0);
		positionReport pb = Program.window(positionReport.class, "PartialPositonCon");
		select(pb, symbol, product);
		return pb;
	}

	/** Selects the position of symbol in product in the position book. */
	static void select(positionReport pb, String symbol, String product) throws Exception
	{
		// Waits for the row, then looks it up again, since the lambda's result is not kept.
		Program.until("the position", () -> position(pb, symbol, product) >= 0);
		int row = position(pb, symbol, product);
		TableMouse.clickRow(pb.positionTable, pb.positionTable.getRowPosition(row), Program.LEFT, 1);
		// Waits for the button too, so a click on PartialPositonCon right after does not hit a
		// disabled button.
		Program.until("the conversion enabled", () -> pb.iSelectedRow == row && pb.jbPosition.isEnabled());
	}

	/** Converts qty of the selected position to MIS, up to the confirmation (BUY side). */
	static void convert(positionReport pb, String qty) throws Exception
	{
		Program.click(pb, "PartialPositonCon");
		choose(pb.productPopup, "MIS");
		// The quantity field is the first text field of the dialog with OK.
		JTextField field = Program.find(Program.window(JDialog.class, "OK"), JTextField.class, c -> true);
		Program.edt(() -> field.setText(qty));
		answer("OK");
		// A zero quantity is refused with a warning the caller answers; the side dialog never
		// comes.
		if (qty.equals("0"))
			return;
		// The second dialog shows the side; for a bought position it is BUY.
		assertEquals("BUY", Program.find(Program.window(JDialog.class, "OK"), JComboBox.class, c -> true).getSelectedItem());
		answer("OK");
	}
}
