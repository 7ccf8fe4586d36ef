package com.cyvitia.mw.gui;

import java.awt.Point;
import java.util.EventObject;

public class TableEvent extends EventObject
{
	private int type;
	/**
	 * -1 in headerDropped events.
	 */
	private int rowIndex;
	private Point mousePosition;

	public TableEvent(Table source, int type, int rowIndex, Point mousePosition)
	{
		super(source);
		this.type = type;
		this.rowIndex = rowIndex;
		this.mousePosition = mousePosition;
	}

	/** In tableSelection 0 left, 3 right button; in tableClicked 1 single, 2 double click. */
	public int getType()
	{
		return type;
	}

	/** Model index of the row under the mouse. */
	public int getRowIndex()
	{
		return rowIndex;
	}

	/** Where the mouse was, in table coordinates; a new Point on each call. */
	public Point getMousePosition()
	{
		// A copy, so a caller cannot change the stored point.
		return new Point(mousePosition);
	}
}
