package com.cyvitia.mw.gui;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/** Test helper: mouse presses and clicks on a table's rows and header, as the user makes them. */
public class TableMouse
{
	/** Presses and clicks the row at display position (button 1 or 3, clicks 1 or 2), later on the EDT. */
	public static void clickRow(Table table, int position, int button, int clicks)
	{
		// Middle of the row: with a header 20 high and rows 16 high, position 2 gives 20 + 32 + 8
		// = 60.
		int y = table.headerHeight() + position * table.rowHeight() + table.rowHeight() / 2;
		// x 10 falls in the first column.
		press(table, 10, y, button, clicks);
	}

	/** Drags the header from x to toX (x == toX: a click that sorts). */
	public static void dragHeader(Table table, int x, int toX)
	{
		int y = table.headerHeight() / 2;
		// Component 0 is the drawing area that takes the mouse events.
		Component grid = table.getComponent(0);
		EventQueue.invokeLater(() -> {
			grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, toX, y, 1, false, MouseEvent.BUTTON1));
			grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_RELEASED, 0, 0, toX, y, 1, false, MouseEvent.BUTTON1));
		});
	}

	static void press(Table table, int x, int y, int button, int clicks)
	{
		Component grid = table.getComponent(0);
		// Only buttons 1 and 3 are told apart; any other button gets the button 1 mask.
		int mask = button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		// Later on the EDT, so a modal dialog opened by a listener does not block the caller.
		EventQueue.invokeLater(() -> {
			// The press is the popup trigger for button 3 only; release and click carry no
			// modifiers.
			grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, mask, x, y, clicks, button == MouseEvent.BUTTON3, button));
			grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, clicks, false, button));
			grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, clicks, false, button));
		});
	}
}
