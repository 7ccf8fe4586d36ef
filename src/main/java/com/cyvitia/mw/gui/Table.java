package com.cyvitia.mw.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * A table that draws its own header, rows, grid and scrollbars. Rows keep the model index they
 * were set at (every row argument is a model index) and are shown in display order, which a click
 * on a header sorts. Dragging a header moves its column; after that every column number refers to
 * the new order. Every key event the table gets goes to processKeys.
 */
public class Table extends JPanel
{
	/** Header names whose cells take colour slots 0..7 of setRowForegroundColor's per-row Vectors. */
	private static final List<String> COLOUR_SLOTS = Arrays.asList("BuyQty", "BuyRate", "SellQty", "SellRate", "LTRate", "%Change", "LTQty", "Trend");

	/** Row height in pixels, used when bRowHeight is set (otherwise the row font decides). */
	public int iRowHeight = 18;
	public boolean bRowHeight = false;
	/** Slot colours paint the cell background (text in the row background) instead of the text. */
	public boolean cellBGColor = false;

	private Vector<Column> columns = new Vector<Column>();
	/**
	 * Indexed by model index and never reordered or shrunk except by removeAll, so a row's index
	 * stays fixed for its life.
	 */
	private Vector<Row> rows = new Vector<Row>();
	private Vector<Integer> order = new Vector<Integer>();	// display position -> model index
	private Vector<TableListener> listeners = new Vector<TableListener>();
	private Hashtable<String, Font> fonts = new Hashtable<String, Font>();
	/**
	 * Raw Vector indexed by model index; each element is a Vector of slot Colors.
	 */
	private Vector rowColours;
	private boolean headerOn = true, gridOn = true, stretch = false, sortAscending;
	private Color gridColor = Color.gray, selectionBackground = new Color(0, 0, 128), selectionForeground = Color.white;
	/**
	 * selected is a model index. sortColumn -1 means unsorted, so the next header click sorts
	 * ascending.
	 */
	private int selectionMode = 0, selected = -1, sortColumn = -1;
	private Grid grid = new Grid();
	private JScrollBar vBar = new JScrollBar(JScrollBar.VERTICAL), hBar = new JScrollBar(JScrollBar.HORIZONTAL);

	private static class Column
	{
		String name = "";
		int width = 75, align = 0, decimals = -1;
		boolean collapsable, sortable = true;
		Color background = new Color(212, 208, 200);
	}

	private static class Row
	{
		Vector<Object> cells = new Vector<Object>();
		Color background, foreground;
		Font font;
	}

	public Table(int columnCount)
	{
		super(new BorderLayout());
		for (int i = 0; i < columnCount; i++)
			columns.add(new Column());
		fonts.put("rowFont", new Font("Dialog", Font.PLAIN, 12));
		fonts.put("headerFont", new Font("Dialog", Font.BOLD, 12));
		add(grid, BorderLayout.CENTER);
		add(vBar, BorderLayout.EAST);
		add(hBar, BorderLayout.SOUTH);
		// Scrolling only repaints; the grid reads both bar values while painting.
		AdjustmentListener scrolled = e -> grid.repaint();
		vBar.addAdjustmentListener(scrolled);
		hBar.addAdjustmentListener(scrolled);
		hBar.setUnitIncrement(20);
		vBar.setFocusable(false);
		hBar.setFocusable(false);
		// Only the table itself takes focus, so every key event reaches processKeyEvent here.
		grid.setFocusable(false);
		setFocusable(true);
	}

	public void addTableListener(TableListener l)
	{
		listeners.add(l);
	}

	protected void processKeyEvent(KeyEvent e)
	{
		// processKeys sees the event before the registered key listeners do.
		processKeys(e);
		super.processKeyEvent(e);
	}

	/** Gets every key event (pressed, released, typed) before the key listeners; subclasses act on them. */
	protected void processKeys(KeyEvent e)
	{
	}

	// ---- header and columns

	public void setHeader(String[] names)
	{
		// Extra names are ignored; columns without a name keep the one they had.
		for (int i = 0; i < names.length && i < columns.size(); i++)
			columns.get(i).name = names[i];
		grid.repaint();
	}

	/** Column names in their current order. */
	public String[] getHeader()
	{
		String[] names = new String[columns.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = columns.get(i).name;
		return names;
	}

	public void setHeaderOn(boolean on)
	{
		headerOn = on;
		grid.repaint();
	}

	public void setHeaderBackground(int col, Color c)
	{
		columns.get(col).background = c;
		grid.repaint();
	}

	public void setColumnWidth(int col, int width)
	{
		columns.get(col).width = width;
		grid.repaint();
	}

	/** The width set or left by the user's resizing. */
	public int getColumnWidth(int col)
	{
		return columns.get(col).width;
	}

	/** 0 left, 1 centre, 2 right. */
	public void setColumnAlignment(int col, int align)
	{
		columns.get(col).align = align;
		grid.repaint();
	}

	/** A collapsable column can be dragged down to no width at all. */
	public void setColumnCollapsable(int col, boolean collapsable)
	{
		columns.get(col).collapsable = collapsable;
	}

	/** When on, the columns share the table's width in proportion to their widths (no horizontal scrolling). */
	public void setColumnStretchOn(boolean on)
	{
		stretch = on;
		grid.repaint();
	}

	/** Cells of this column whose text is a number with fewer than n decimals are shown with n. */
	public void setDecimalCount(int col, int n)
	{
		columns.get(col).decimals = n;
		grid.repaint();
	}

	/** Whether a click on this column's header sorts the rows (on by default). */
	public void setSortingOn(int col, boolean on)
	{
		columns.get(col).sortable = on;
	}

	// ---- rows

	/** Creates or replaces row `row`; a row beyond the last one is appended (with empty rows between). */
	public void setRow(int row, String[] cells)
	{
		synchronized (rows)
		{
			// Each new row gets one empty cell per column, and its model index goes to the end of
			// the display order whatever the sort. On a table of 1 row, setRow(3, ...) adds rows
			// 1, 2 and 3.
			while (rows.size() <= row)
			{
				Row r = new Row();
				for (int i = 0; i < columns.size(); i++)
					r.cells.add("");
				order.add(rows.size());
				rows.add(r);
			}
			Vector<Object> v = rows.get(row).cells;
			// Missing cells become ""; cells beyond the column count are dropped.
			for (int i = 0; i < v.size(); i++)
				v.set(i, i < cells.length ? cells[i] : "");
		}
		grid.repaint();
	}

	/** The object stored in the cell, not a copy. */
	public Object getCell(int row, int col)
	{
		// Not locked; an index out of range throws.
		return rows.get(row).cells.get(col);
	}

	public void setCell(int row, int col, Object value)
	{
		// The display order is not re-sorted after a cell changes.
		rows.get(row).cells.set(col, value);
		grid.repaint();
	}

	public int getRowCount()
	{
		return rows.size();
	}

	/** Removes every row; the header and the columns' settings stay. */
	public void removeAll()
	{
		synchronized (rows)
		{
			rows.clear();
			order.clear();
			// Model indices start again at 0, so an old selection would point at a new row.
			selected = -1;
		}
		grid.repaint();
	}

	/**
	 * Takes a row off the display; the rows after it keep their model indices (the basket removes
	 * each row as it is placed while it goes on reading the next index).
	 */
	public void removeRow(int row)
	{
		synchronized (rows)
		{
			// Integer.valueOf picks remove(Object), removing the index by value rather than the
			// entry at that position. The row stays in rows, so getRowCount still counts it and
			// getCell and setRow still reach it.
			order.remove(Integer.valueOf(row));
			selected = selected == row ? -1 : selected;
		}
		grid.repaint();
	}

	/** Model index of the row shown at a display position. */
	public int getRowIndex(int position)
	{
		return order.get(position);
	}

	/** Display position of a model index, -1 if there is no such row. */
	public int getRowPosition(int index)
	{
		return order.indexOf(index);
	}

	/** Selects the row and scrolls it into view. */
	public void gotoRow(int index)
	{
		selected = index;
		// Scrolls only as far as needed: up to make the row the top one, or down to make it the
		// bottom one.
		int position = getRowPosition(index), first = vBar.getValue(), visible = visibleRows();
		if (position < first)
			vBar.setValue(position);
		else if (position >= first + visible)
			vBar.setValue(position - visible + 1);
		grid.repaint();
	}

	/** Whether the point (table coordinates) is over a row. */
	public boolean isSelectedRowInTable(Point p)
	{
		return rowAt(p.y) >= 0;
	}

	// ---- colours and fonts; row -1 means every row, a row that does not exist is ignored

	public void setRowBackground(int row, Color c)
	{
		for (Row r : rowsAt(row))
			r.background = c;
		grid.repaint();
	}

	public void setRowForeground(int row, Color c)
	{
		for (Row r : rowsAt(row))
			r.foreground = c;
		grid.repaint();
	}

	public void setRowFont(int row, Font f)
	{
		for (Row r : rowsAt(row))
			r.font = f;
		grid.repaint();
	}

	/**
	 * Per model index a Vector of Colors for the columns named in COLOUR_SLOTS, slot by slot
	 * (0 BuyQty, 1 BuyRate, 2 SellQty, 3 SellRate, 4 LTRate, 5 %Change, 6 LTQty, 7 Trend). The
	 * Vector is kept, so later changes to it show on the next repaint.
	 */
	public void setRowForegroundColor(Vector rowColours)
	{
		this.rowColours = rowColours;
		grid.repaint();
	}

	private List<Row> rowsAt(int row)
	{
		if (row == -1)
			return new Vector<Row>(rows);
		// A row that does not exist gives an empty list, so the setter changes nothing.
		return row >= 0 && row < rows.size() ? List.of(rows.get(row)) : List.of();
	}

	public void setGridOn(boolean on)
	{
		gridOn = on;
		grid.repaint();
	}

	public boolean isGridOn()
	{
		return gridOn;
	}

	public void setGridColor(Color c)
	{
		gridColor = c;
		grid.repaint();
	}

	public Color getGridColor()
	{
		return gridColor;
	}

	/** 0 (the default): the table does not mark the selected row; otherwise it shows it in the selection colours. */
	public void setSelectionMode(int mode)
	{
		selectionMode = mode;
	}

	public void setSelectionBackground(Color c)
	{
		selectionBackground = c;
	}

	public void setSelectionForeground(Color c)
	{
		selectionForeground = c;
	}

	/** key "rowFont" or "headerFont". */
	public void setFont(String key, Font f)
	{
		fonts.put(key, f);
		grid.repaint();
	}

	public Font getFont(String key)
	{
		return fonts.get(key);
	}

	public void setPreferredSize(int width, int height)
	{
		setPreferredSize(new Dimension(width, height));
	}

	/** Without a preferred size set, the size given by setSize. */
	public Dimension getPreferredSize()
	{
		// Before the table is laid out, getSize is 0 by 0.
		return isPreferredSizeSet() ? super.getPreferredSize() : getSize();
	}

	// ---- geometry

	int headerHeight()
	{
		// 4 pixels of padding around the header text; no header means no height.
		return headerOn ? getFontMetrics(fonts.get("headerFont")).getHeight() + 4 : 0;
	}

	int rowHeight()
	{
		// 2 pixels of padding when the height follows the row font.
		return bRowHeight ? iRowHeight : getFontMetrics(fonts.get("rowFont")).getHeight() + 2;
	}

	private int visibleRows()
	{
		// Never below 1, so scrolling always moves by at least one row. A 200-pixel grid with a
		// 19-pixel header and 18-pixel rows shows 10 rows.
		return Math.max(1, (grid.getHeight() - headerHeight()) / rowHeight());
	}

	/** Model index of the row at y (table coordinates), -1 if none. */
	private int rowAt(int y)
	{
		// The vertical bar's value is the display position of the first row drawn.
		int position = y < headerHeight() ? -1 : vBar.getValue() + (y - headerHeight()) / rowHeight();
		return position >= 0 && position < order.size() ? order.get(position) : -1;
	}

	/** Left edge of every column, then the right edge of the last one. */
	private int[] edges()
	{
		int total = 0;
		for (Column c : columns)
			total += c.width;
		int[] x = new int[columns.size() + 1];
		// With stretch, widths are shares of the grid's width: widths 50 and 150 in a 400-pixel
		// grid give edges 0, 100 and 400. Otherwise the edges shift left by the horizontal scroll.
		x[0] = stretch ? 0 : -hBar.getValue();
		for (int i = 0, sum = 0; i < columns.size(); i++)
		{
			sum += columns.get(i).width;
			// total is 0 only when every column is collapsed to nothing; the guard avoids dividing
			// by zero.
			x[i + 1] = stretch ? (total == 0 ? 0 : sum * grid.getWidth() / total) : x[0] + sum;
		}
		return x;
	}

	private static int columnAt(int[] x, int px)
	{
		for (int c = 0; c + 1 < x.length; c++)
			if (px >= x[c] && px < x[c + 1])
				return c;
		return -1;
	}

	/** The column whose right edge is within 3 pixels of px, -1 if none. */
	private static int borderAt(int[] x, int px)
	{
		// Searched from the right so that where edges coincide, as with a column collapsed to 0,
		// the later column is found and can be dragged open again.
		for (int c = x.length - 2; c >= 0; c--)
			if (Math.abs(px - x[c + 1]) <= 3)
				return c;
		return -1;
	}

	/**
	 * Runs on every paint, so the bars follow row count, column widths and grid size without
	 * separate notification.
	 */
	private void updateBars()
	{
		int visible = visibleRows(), count = order.size(), width = 0, shown = grid.getWidth();
		for (Column c : columns)
			width += c.width;
		// The value is clamped so that after rows go, the view does not stay past the end; the
		// maximum is at least the extent.
		vBar.setValues(Math.min(vBar.getValue(), Math.max(0, count - visible)), visible, 0, Math.max(count, visible));
		vBar.setBlockIncrement(visible);
		hBar.setValues(Math.min(hBar.getValue(), Math.max(0, width - shown)), shown, 0, Math.max(width, shown));
		if (vBar.isVisible() != count > visible)
			vBar.setVisible(count > visible);
		if (hBar.isVisible() != (!stretch && width > shown))
			hBar.setVisible(!stretch && width > shown);
	}

	// ---- sorting and moving columns

	private void sort(int col)
	{
		// The same column again flips the direction; a different column starts ascending.
		sortAscending = col != sortColumn || !sortAscending;
		sortColumn = col;
		synchronized (rows)
		{
			// Only the display order is sorted, and List.sort is stable, so equal cells keep their
			// previous order. Rows added later are not placed until the next sort.
			order.sort((a, b) -> (sortAscending ? 1 : -1) * compare(rows.get(a).cells.get(col), rows.get(b).cells.get(col)));
		}
		grid.repaint();
	}

	/** Numbers by value and before text; text alphabetically. */
	private static int compare(Object a, Object b)
	{
		// Numbers compare by value, so "9" comes before "10", and any number comes before any
		// text.
		Double x = number(a), y = number(b);
		if (x != null && y != null)
			return x.compareTo(y);
		if (x != null || y != null)
			return x != null ? -1 : 1;
		return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
	}

	private static Double number(Object o)
	{
		try
		{
			return Double.valueOf(String.valueOf(o).trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	private void moveColumn(int src, int dest)
	{
		synchronized (rows)
		{
			// Cells move with their column, so column numbers mean the new order afterwards.
			// Colour slots follow header names and need no change.
			columns.add(dest, columns.remove(src));
			for (Row r : rows)
				r.cells.add(dest, r.cells.remove(src));
			// The sort column is cleared because its number referred to the old order.
			sortColumn = -1;
		}
	}

	/** The header and rows, drawn at the table's top-left corner, so its coordinates are the table's. */
	private class Grid extends JComponent
	{
		/**
		 * Press state: resizeColumn or dragColumn is set on press and cleared on release.
		 */
		private int pressX, resizeColumn = -1, resizeWidth, dragColumn = -1, dropColumn = -1;
		private boolean dragging;

		Grid()
		{
			MouseAdapter mouse = new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					// Focus is taken even when disabled, so keys still reach processKeys.
					Table.this.requestFocus();
					if (!Table.this.isEnabled())
						return;
					pressX = e.getX();
					if (e.getY() < headerHeight())
					{
						int[] x = edges();
						// A border is tested first, so a press within 3 pixels of an edge resizes
						// instead of moving or sorting.
						resizeColumn = borderAt(x, e.getX());
						if (resizeColumn >= 0)
							resizeWidth = columns.get(resizeColumn).width;
						else
							dragColumn = columnAt(x, e.getX());
						return;
					}
					int index = rowAt(e.getY());
					if (index < 0)
						return;
					// The selection is updated before the listeners are told.
					selected = index;
					repaint();
					TableEvent event = new TableEvent(Table.this, SwingUtilities.isRightMouseButton(e) ? 3 : 0, index, e.getPoint());
					for (TableListener l : listeners)
						l.tableSelection(event);
				}

				public void mouseDragged(MouseEvent e)
				{
					int dx = e.getX() - pressX;
					// Width at the press plus the whole drag distance; at least 10 pixels unless
					// the column is collapsable, then at least 0.
					if (resizeColumn >= 0)
						columns.get(resizeColumn).width = Math.max(columns.get(resizeColumn).collapsable ? 0 : 10, resizeWidth + dx);
					else if (dragColumn >= 0 && (dragging || Math.abs(dx) > 4))
					{
						dragging = true;
						dropColumn = columnAt(edges(), e.getX());
					}
					repaint();
				}

				public void mouseReleased(MouseEvent e)
				{
					// State is copied and cleared before sorting or notifying, so a listener never
					// sees a gesture half-finished.
					int src = dragColumn, dest = dropColumn;
					boolean moved = dragging;
					resizeColumn = dragColumn = dropColumn = -1;
					dragging = false;
					repaint();
					// A press on a border or over no column leaves dragColumn at -1, so releasing
					// neither sorts nor moves.
					if (src < 0)
						return;
					if (!moved)
					{
						if (columns.get(src).sortable)
							sort(src);
					}
					else if (dest >= 0 && dest != src)
					{
						moveColumn(src, dest);
						// Header events carry row index -1.
						TableEvent event = new TableEvent(Table.this, 0, -1, e.getPoint());
						for (TableListener l : listeners)
							l.headerDropped(event, src, dest);
					}
				}

				public void mouseClicked(MouseEvent e)
				{
					// This comes on top of the press's tableSelection: a double click gives two
					// tableSelection calls, then tableClicked with type 1 and then type 2.
					int index = rowAt(e.getY());
					if (index < 0 || !SwingUtilities.isLeftMouseButton(e) || !Table.this.isEnabled())
						return;
					TableEvent event = new TableEvent(Table.this, e.getClickCount() >= 2 ? 2 : 1, index, e.getPoint());
					for (TableListener l : listeners)
						l.tableClicked(event);
				}

				public void mouseMoved(MouseEvent e)
				{
					boolean border = e.getY() < headerHeight() && borderAt(edges(), e.getX()) >= 0;
					setCursor(Cursor.getPredefinedCursor(border ? Cursor.E_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR));
				}
			};
			addMouseListener(mouse);
			addMouseMotionListener(mouse);
			// Three rows per wheel notch.
			addMouseWheelListener(e -> vBar.setValue(vBar.getValue() + 3 * e.getWheelRotation()));
		}

		protected void paintComponent(Graphics g)
		{
			// The bars go first because edges reads the horizontal bar's value.
			updateBars();
			int[] x = edges();
			int headerHeight = headerHeight(), rowHeight = rowHeight();
			g.setColor(Table.this.getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
			// Locked so a setRow, removeRow or sort from another thread cannot change the order
			// mid-paint.
			synchronized (rows)
			{
				int y = headerHeight;
				for (int p = vBar.getValue(); p < order.size() && y < getHeight(); p++, y += rowHeight)
					paintRow(g, order.get(p), x, y, rowHeight);
			}
			if (headerOn)
				paintHeader(g, x, headerHeight);
			if (dragging && dropColumn >= 0 && dropColumn != dragColumn)
			{
				g.setColor(Color.black);
				// The marker goes at the right edge when moving right and the left edge when
				// moving left, where add(dest, remove(src)) will put the column.
				g.fillRect(x[dropColumn > dragColumn ? dropColumn + 1 : dropColumn] - 1, 0, 3, getHeight());
			}
		}

		private void paintHeader(Graphics g, int[] x, int height)
		{
			g.setFont(fonts.get("headerFont"));
			for (int c = 0; c < columns.size(); c++)
			{
				g.setColor(columns.get(c).background);
				g.fill3DRect(x[c], 0, x[c + 1] - x[c], height, true);
				g.setColor(Color.black);
				paintText(g, columns.get(c).name, 1, x[c], 0, x[c + 1] - x[c], height);
			}
		}

		private void paintRow(Graphics g, int index, int[] x, int y, int height)
		{
			Row row = rows.get(index);
			// The selected row is marked only when the selection mode is not 0.
			boolean marked = selectionMode != 0 && index == selected;
			Color rowForeground = row.foreground != null ? row.foreground : Table.this.getForeground();
			Color background = marked ? selectionBackground : row.background != null ? row.background : Table.this.getBackground();
			Color foreground = marked ? selectionForeground : rowForeground;
			// A missing or short entry leaves the row's cells in the row colours.
			Vector slots = rowColours != null && index < rowColours.size() ? (Vector) rowColours.get(index) : null;
			g.setColor(background);
			g.fillRect(x[0], y, x[x.length - 1] - x[0], height);
			g.setFont(row.font != null ? row.font : fonts.get("rowFont"));
			for (int c = 0; c < columns.size(); c++)
			{
				Column col = columns.get(c);
				int slot = COLOUR_SLOTS.indexOf(col.name);
				Color colour = slots != null && slot >= 0 && slot < slots.size() ? (Color) slots.get(slot) : null;
				g.setColor(foreground);
				// A slot colour equal to the row's foreground is ignored, so a marked row keeps
				// the selection foreground.
				if (colour != null && !colour.equals(rowForeground))
				{
					if (cellBGColor)
					{
						g.setColor(colour);
						g.fillRect(x[c], y, x[c + 1] - x[c], height);
						// The text takes the row background (the selection background on a marked
						// row) so it stands out on the coloured cell.
						g.setColor(background);
					}
					else
						g.setColor(colour);
				}
				paintText(g, text(row.cells.get(c), col.decimals), col.align, x[c], y, x[c + 1] - x[c], height);
				if (gridOn)
				{
					g.setColor(gridColor);
					g.drawLine(x[c + 1] - 1, y, x[c + 1] - 1, y + height - 1);
				}
			}
			// The bottom line is drawn after all the cells, so no cell background covers it.
			g.setColor(gridColor);
			if (gridOn)
				g.drawLine(x[0], y + height - 1, x[x.length - 1] - 1, y + height - 1);
		}

		/** A number with fewer than decimals decimals is padded to them; no digit of the text is dropped. */
		private String text(Object value, int decimals)
		{
			String s = value == null ? "" : value.toString();
			try
			{
				BigDecimal d = new BigDecimal(s.trim());
				// setScale without a rounding mode is used only to widen the scale, where no
				// rounding is needed: "12.5" with 2 decimals becomes "12.50", while "12.345" and
				// non-numbers are returned as they are.
				return decimals >= 0 && decimals > d.scale() ? d.setScale(decimals).toPlainString() : s;
			}
			catch (NumberFormatException e)
			{
				return s;
			}
		}

		/** Draws s in the cell (x, y, width, height), aligned 0 left, 1 centre, 2 right; text too wide ends in "...". */
		private void paintText(Graphics g, String s, int align, int x, int y, int width, int height)
		{
			// Cells of 4 pixels or less stay blank; the rest keep a 2-pixel margin on each side.
			if (width <= 4)
				return;
			// The cell's own Graphics clips the text so it cannot spill into neighbouring cells.
			Graphics cell = g.create(x + 2, y, width - 4, height);
			FontMetrics fm = cell.getFontMetrics();
			Rectangle text = new Rectangle();
			s = SwingUtilities.layoutCompoundLabel(fm, s, null, SwingConstants.CENTER, align == 2 ? SwingConstants.RIGHT : align == 1 ? SwingConstants.CENTER : SwingConstants.LEFT,
				SwingConstants.CENTER, SwingConstants.TRAILING, new Rectangle(width - 4, height), new Rectangle(), text, 0);
			cell.drawString(s, text.x, text.y + fm.getAscent());
			cell.dispose();
		}
	}
}
