package com.cyvitia.mw.gui;

import java.util.EventListener;

/**
 * Each call comes after the table has updated its selection or its column order.
 */
public interface TableListener extends EventListener
{
	/** A mouse press on a row: type 0 left button, 3 right button. */
	public void tableSelection(TableEvent e);

	/** A left click on a row: type 1 single, 2 double click. */
	public void tableClicked(TableEvent e);

	/** The column at src was dragged to dest; column numbers now follow the new order. */
	public void headerDropped(TableEvent e, int src, int dest);
}
