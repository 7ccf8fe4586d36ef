/*
 * Builds a three-row, three-column Table in a frame before each test and drives it with synthetic
 * mouse and key events sent on the event thread. Mouse events go to table.getComponent(0), its
 * drawing area. The listener writes each selection, click and header drop into events as a string,
 * so a test can compare the whole sequence at once. The tests check that sorting and column moves
 * change display positions but leave model indexes and cell objects in place.
 */
package com.cyvitia.mw.gui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;
import javax.swing.DebugGraphics;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs on a display (Xvfb); mouse events are dispatched to the table's drawing area. */
public class TableTest
{
	/**
	 * Shared by the listener and by Recorder, which adds every drawn string.
	 */
	private JFrame frame;
	private Table table;
	private Vector<Integer> keys = new Vector<Integer>();
	private Vector<String> events = new Vector<String>();

	@Before
	public void setUp() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			// processKeys is overridden so key handling only records the event ids.
			table = new Table(3)
			{
				protected void processKeys(KeyEvent e)
				{
					keys.add(e.getID());
				}
			};
			table.setHeader(new String[] {"Name", "Qty", "Exch"});
			table.setRow(0, new String[] {"b", "2", "NSE"});
			table.setRow(1, new String[] {"a", "10", "BSE"});
			table.setRow(2, new String[] {"c", "1", "NSE"});
			table.addTableListener(new TableListener()
			{
				public void tableSelection(TableEvent e)
				{
					events.add("select " + e.getType() + " " + e.getRowIndex() + " " + e.getMousePosition().y);
				}

				public void tableClicked(TableEvent e)
				{
					events.add("click " + e.getType() + " " + e.getRowIndex());
				}

				public void headerDropped(TableEvent e, int src, int dest)
				{
					events.add("drop " + src + " " + dest);
				}
			});
			frame = new JFrame();
			frame.add(table);
			frame.setSize(400, 300);
			frame.setVisible(true);
		});
	}

	@After
	public void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	private void mouse(int id, int x, int y, int button, int clicks) throws Exception
	{
		Component grid = table.getComponent(0);
		int mask = button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		// Modifier masks are set only on press and drag; release and click carry none, and
		// popupTrigger is always false.
		SwingUtilities.invokeAndWait(() -> grid.dispatchEvent(new MouseEvent(grid, id, 0, id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_PRESSED ? mask : 0, x, y, clicks, false, button)));
	}

	/** Presses and releases at the header of column col (default width 75), or drags it to column to. */
	private void header(int col, int to) throws Exception
	{
		// With the default width of 75, column c is hit at x = c*75+30; col 1 gives 105. When to
		// equals col the drag goes nowhere and the header is clicked.
		int y = table.headerHeight() / 2;
		mouse(MouseEvent.MOUSE_PRESSED, col * 75 + 30, y, MouseEvent.BUTTON1, 1);
		mouse(MouseEvent.MOUSE_DRAGGED, to * 75 + 30, y, MouseEvent.BUTTON1, 1);
		mouse(MouseEvent.MOUSE_RELEASED, to * 75 + 30, y, MouseEvent.BUTTON1, 1);
	}

	private int rowY(int position)
	{
		// Points 3 pixels into the row at display position position; position 2 gives headerHeight
		// + 2*rowHeight + 3.
		return table.headerHeight() + position * table.rowHeight() + 3;
	}

	@Test
	public void headerClickSortsDisplayButNotModel() throws Exception
	{
		Object qtyOfC = table.getCell(2, 1);
		header(1, 1);
		// Qty holds "2", "10", "1"; a numeric ascending sort gives rows 2, 0, 1, where a text sort
		// would give 2, 1, 0.
		assertEquals(2, table.getRowIndex(0));
		assertEquals(0, table.getRowIndex(1));
		assertEquals(1, table.getRowIndex(2));
		assertEquals(2, table.getRowPosition(1));
		assertSame(qtyOfC, table.getCell(2, 1));
		header(1, 1);
		// A second click reverses the order, so row 1 ("10") comes first.
		assertEquals(1, table.getRowIndex(0));
		table.setSortingOn(0, false);
		// With sorting off for Name, a click there keeps the Qty order.
		header(0, 0);
		assertEquals(1, table.getRowIndex(0));
	}

	@Test
	public void draggingHeaderMovesColumn() throws Exception
	{
		Object name = table.getCell(1, 0);
		table.setColumnWidth(0, 90);
		// Column 0 is 90 wide, so columns span 0–90, 90–165 and 165–240; the drop at x = 180 lands
		// in the third.
		header(0, 2);
		assertArrayEquals(new String[] {"Qty", "Exch", "Name"}, table.getHeader());
		assertSame(name, table.getCell(1, 2));
		assertEquals("10", table.getCell(1, 0));
		assertEquals(90, table.getColumnWidth(2));
		assertEquals("[drop 0 2]", events.toString());
	}

	/** Records the text drawn through it and through the graphics created from it. */
	private class Recorder extends DebugGraphics
	{
		Recorder(Graphics g)
		{
			super(g);
		}

		/**
		 * Both create overloads wrap the copy, so text drawn through derived graphics is recorded
		 * too.
		 */
		public Graphics create()
		{
			return new Recorder(super.create());
		}

		public Graphics create(int x, int y, int width, int height)
		{
			return new Recorder(super.create(x, y, width, height));
		}

		public void drawString(String s, int x, int y)
		{
			events.add(s);
		}
	}

	@Test
	public void cellTextKeepsItsDigitsAndShowsWhereItIsCut() throws Exception
	{
		table.setDecimalCount(1, 2);
		table.setRow(1, new String[] {"a", "84.7075", "24702.45"});
		table.setColumnAlignment(2, 2);
		table.setColumnWidth(2, 30);
		// The drawing area paints onto an image through Recorder, so each cell's text ends up in
		// events.
		SwingUtilities.invokeAndWait(() -> table.getComponent(0).paint(new Recorder(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics())));
		// Two decimals turn "2" and "1" into "2.00" and "1.00", while "84.7075" keeps all four of
		// its digits.
		assertTrue(events.toString(), events.containsAll(java.util.List.of("2.00", "84.7075", "1.00")));
		// The string drawn right after "84.7075" is taken as the same row's Exch cell; at width 30
		// it must be a prefix of "24702.45" followed by "...".
		String cut = events.get(events.indexOf("84.7075") + 1);
		assertTrue(cut, cut.endsWith("...") && "24702.45".startsWith(cut.substring(0, cut.length() - 3)));
	}

	@Test
	public void appendAndRemoveAll()
	{
		table.setRowBackground(3, java.awt.Color.red);
		// Appending at getRowCount() (3) adds a fourth row at display position 3.
		table.setRow(table.getRowCount(), new String[] {"d", "5", "MCX"});
		assertEquals(4, table.getRowCount());
		assertEquals(3, table.getRowPosition(3));
		table.setRowBackground(-1, java.awt.Color.black);
		table.removeRow(0);
		// Removing row 0 leaves other model indexes unchanged: row 1 is still "a", and positions 0
		// to 2 now hold rows 1 to 3.
		assertEquals("a", table.getCell(1, 0));
		assertEquals(-1, table.getRowPosition(0));
		assertEquals(3, table.getRowIndex(2));
		table.removeAll();
		assertEquals(0, table.getRowCount());
		assertEquals("Exch", table.getHeader()[2]);
		// removeAll clears rows only: the header stays, the three child components remain and rows
		// can be set again.
		assertEquals(3, table.getComponentCount());
		table.setRow(0, new String[] {"e", "1", "NSE"});
		assertEquals(1, table.getRowCount());
	}

	@Test
	public void mouseEventsCarryTypeAndModelIndex() throws Exception
	{
		// After sorting by Qty, positions 0, 1, 2 hold rows 2, 0, 1, so events report model rows.
		header(1, 1);
		mouse(MouseEvent.MOUSE_PRESSED, 10, rowY(0), MouseEvent.BUTTON1, 1);
		mouse(MouseEvent.MOUSE_CLICKED, 10, rowY(0), MouseEvent.BUTTON1, 1);
		mouse(MouseEvent.MOUSE_PRESSED, 10, rowY(1), MouseEvent.BUTTON3, 1);
		mouse(MouseEvent.MOUSE_CLICKED, 10, rowY(1), MouseEvent.BUTTON1, 2);
		// Position 5 is past the last row, so this press adds no event.
		mouse(MouseEvent.MOUSE_PRESSED, 10, rowY(5), MouseEvent.BUTTON1, 1);
		// Type 0 is a left press, 3 a right press, 1 a single click and 2 a double click.
		assertEquals("[select 0 2 " + rowY(0) + ", click 1 2, select 3 0 " + rowY(1) + ", click 2 0]", events.toString());
		assertTrue(table.isSelectedRowInTable(new Point(10, rowY(2))));
		// Position 3 is the first past the three rows.
		assertFalse(table.isSelectedRowInTable(new Point(10, rowY(3))));
	}

	@Test
	public void keyEventsReachProcessKeys() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
			table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
			table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
		});
		assertEquals(new Vector<Integer>(java.util.List.of(KeyEvent.KEY_PRESSED, KeyEvent.KEY_TYPED, KeyEvent.KEY_RELEASED)), keys);
	}
}
