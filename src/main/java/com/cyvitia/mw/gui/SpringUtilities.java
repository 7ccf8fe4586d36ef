package com.cyvitia.mw.gui;

import java.awt.Container;
import javax.swing.Spring;
import javax.swing.SpringLayout;

public class SpringUtilities
{
	/**
	 * Places the first rows * cols children of parent (which uses a SpringLayout), taken row by
	 * row, in a grid whose top-left corner is (initialX, initialY): each column is as wide as its
	 * widest cell and each row as tall as its tallest, with xPad and yPad between them. The parent
	 * is then sized to hold the grid.
	 */
	public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad)
	{
		// Throws ClassCastException if the parent does not use a SpringLayout.
		SpringLayout layout = (SpringLayout) parent.getLayout();
		Spring x = Spring.constant(initialX);
		for (int c = 0; c < cols; c++)
		{
			// A max of springs, so the column goes on following its widest cell when the cells'
			// sizes change later.
			Spring width = Spring.constant(0);
			for (int r = 0; r < rows; r++)
				width = Spring.max(width, cell(layout, parent, r * cols + c).getWidth());
			for (int r = 0; r < rows; r++)
			{
				cell(layout, parent, r * cols + c).setX(x);
				cell(layout, parent, r * cols + c).setWidth(width);
			}
			// After the last column, x is the grid's right edge plus one trailing xPad.
			x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
		}
		Spring y = Spring.constant(initialY);
		for (int r = 0; r < rows; r++)
		{
			Spring height = Spring.constant(0);
			for (int c = 0; c < cols; c++)
				height = Spring.max(height, cell(layout, parent, r * cols + c).getHeight());
			for (int c = 0; c < cols; c++)
			{
				cell(layout, parent, r * cols + c).setY(y);
				cell(layout, parent, r * cols + c).setHeight(height);
			}
			y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
		}
		// Setting the parent's EAST and SOUTH edges gives it a preferred size that holds the whole
		// grid.
		SpringLayout.Constraints bounds = layout.getConstraints(parent);
		bounds.setConstraint(SpringLayout.EAST, x);
		bounds.setConstraint(SpringLayout.SOUTH, y);
	}

	private static SpringLayout.Constraints cell(SpringLayout layout, Container parent, int i)
	{
		// Needs at least rows * cols children; otherwise getComponent throws.
		return layout.getConstraints(parent.getComponent(i));
	}
}
