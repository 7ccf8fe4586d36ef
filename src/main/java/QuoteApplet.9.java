import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.SpringUtilities;
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableEvent;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SpringLayout;

public class QuoteApplet extends Applet implements ItemListener, TableListener {

	public HandleMessageThread tClientThread;
	public Hashtable oQuoteMap,
	oRevSelectRow;
	Table mbombpTable;
	public boolean bIsMboMbpShowing; // Keeps track of whether the MBO/MBP dialog is showing or not
	MWTable table;

	public MboMbpDlg dlgMBOMBP;
	/**
	 * iPrevRow is -1 while no row is highlighted; every selection path checks it before restoring
	 * the old row colour.
	 */
	public int iSelectedRow,
	iPrevRow;
	public Color cSelectedRow;
	Color cUnchanged;
	/**
	 * Shared by all instances because it is static; the dialog close handler reads and clears it.
	 */
	static boolean controlFlag;	
	public Hashtable oColumns;
	public Color cNSE,
	cBSE;
	public ScrollPane mwatchPane;
	Label lblPrevCloseVal,
	lblOpenVal,
	lblHighVal,
	lblLowVal,
	lblVolTradedVal,
	lblTotalSellVal,
	lblTotalBuyVal,
	lblAvgTrdPriceVal,
	lblPerChangeVal,
	lblNetChangeVal,
	lblUpperCircuit,
	lblLowerCircuit,
	lblCreditRatingVal,
	lblYearlyHighVal,
	lblYearlyLowVal;
	JCheckBox jcGrid = new JCheckBox("Grid Lines");
	JPopupMenu popup = new JPopupMenu();
	
	public void PopBseMboMbpFrame() {
		// The depth table has four columns: buy quantity, buy rate, sell rate and sell quantity.
		mbombpTable = new Table(4);
		mbombpTable.setColumnStretchOn(true);
		String headings[] = {
				"BuyQty", "BuyRate", "SellRate", "SellQty"};
		String strTemp[] = new String[4];
		for (int i = 0; i < 4; i++)
			strTemp[i] = "";
		
		// All five rows share the same array of four empty strings, giving a five-level depth grid
		// with blank cells until data arrives.
		for (int i = 0; i < 5; i++)
			mbombpTable.setRow(i, strTemp);

		Color forColor = new Color(176, 72, 28);

		// The selected row index is first mapped through oRevSelectRow and then through oQuoteMap,
		// so a row must be selected and have an entry in both tables before this dialog can be
		// built; cscripinfo is used again when the depth request is sent.
		CScripInfo cscripinfo = (CScripInfo) oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		BorderLayout borderlayout = new BorderLayout();
		borderlayout.setVgap(0);
		borderlayout.setHgap(0);
		dlgMBOMBP = new MboMbpDlg("MBOMBP", cscripinfo, this);

		SpringLayout sprlay = new SpringLayout();
		Panel panel = new Panel();
		panel.setLayout(sprlay);

		lblPrevCloseVal = new Label();
		lblOpenVal = new Label();
		lblHighVal = new Label();
		lblLowVal = new Label();
		lblTotalBuyVal = new Label();
		lblTotalSellVal = new Label();
		lblNetChangeVal = new Label();
		lblPerChangeVal = new Label();
		lblVolTradedVal = new Label();
		lblAvgTrdPriceVal = new Label();
		lblYearlyHighVal = new Label();
		lblYearlyLowVal = new Label();
		lblUpperCircuit = new Label();
		lblLowerCircuit = new Label();
		lblCreditRatingVal = new Label();

		lblPrevCloseVal.setFont(new Font("Verdana", 0, 11));
		lblOpenVal.setFont(new Font("Verdana", 0, 11));
		lblHighVal.setFont(new Font("Verdana", 0, 11));
		lblLowVal.setFont(new Font("Verdana", 0, 11));
		lblTotalBuyVal.setFont(new Font("Verdana", 0, 11));
		lblTotalSellVal.setFont(new Font("Verdana", 0, 11));
		lblNetChangeVal.setFont(new Font("Verdana", 0, 11));
		lblPerChangeVal.setFont(new Font("Verdana", 0, 11));
		lblVolTradedVal.setFont(new Font("Verdana", 0, 11));
		lblAvgTrdPriceVal.setFont(new Font("Verdana", 0, 11));
		lblYearlyHighVal.setFont(new Font("Verdana", 0, 11));
		lblYearlyLowVal.setFont(new Font("Verdana", 0, 11));
		lblCreditRatingVal.setFont(new Font("Verdana", 0, 11));
		lblUpperCircuit.setFont(new Font("Verdana", 0, 11));
		lblLowerCircuit.setFont(new Font("Verdana", 0, 11));

		//Adding controls to panel
		panel.add(jLPrvClse);
		panel.add(lblPrevCloseVal);
		jLPrvClse.setLabelFor(lblPrevCloseVal);
		panel.add(jLOpenVal);
		panel.add(lblOpenVal);
		jLOpenVal.setLabelFor(lblOpenVal);
		panel.add(jLHighVal);
		panel.add(lblHighVal);
		jLHighVal.setLabelFor(lblHighVal);
		panel.add(jLLowVal);
		panel.add(lblLowVal);
		jLLowVal.setLabelFor(lblLowVal);
		panel.add(jLTotBuy);
		panel.add(lblTotalBuyVal);
		jLTotBuy.setLabelFor(lblTotalBuyVal);
		panel.add(jLTotSel);
		panel.add(lblTotalSellVal);
		jLTotSel.setLabelFor(lblTotalSellVal);
		panel.add(jLNetChng);
		panel.add(lblNetChangeVal);
		jLNetChng.setLabelFor(lblNetChangeVal);
		panel.add(jLPerChng);
		panel.add(lblPerChangeVal);
		jLPerChng.setLabelFor(lblPerChangeVal);
		panel.add(jLVolTrade);
		panel.add(lblVolTradedVal);
		jLVolTrade.setLabelFor(lblVolTradedVal);
		panel.add(jLAvgTrd);
		panel.add(lblAvgTrdPriceVal);
		jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);
		panel.add(jLYearHigh);
		panel.add(lblYearlyHighVal);
		jLYearHigh.setLabelFor(lblYearlyHighVal);
		panel.add(jLYearLow);
		panel.add(lblYearlyLowVal);
		jLYearLow.setLabelFor(lblYearlyLowVal);
		panel.add(jLUpCktLmt);
		panel.add(lblUpperCircuit);
		jLUpCktLmt.setLabelFor(lblUpperCircuit);
		panel.add(jLLwCktLmt);
		panel.add(lblLowerCircuit);
		jLLwCktLmt.setLabelFor(lblLowerCircuit);
		// Fourteen caption/value pairs make 28 components, which exactly fill 7 rows of 4 columns;
		// adding or removing a pair means changing the row count here as well.
		SpringUtilities.makeCompactGrid(panel, 7, 4, //rows, cols
				5, 5, //initX, initY
				6, 6); //xPad, yPad
		// Any exception thrown while styling the depth table is ignored, and the dialog is still
		// built and shown with whatever styling was applied before the exception.
		try {
			mbombpTable.setHeader(headings);
			mbombpTable.setBackground(new Color(249, 234, 217));

			mbombpTable.setForeground(forColor);
			int iRowCount = mbombpTable.getRowCount();
			for (int iInd = 0; iInd < iRowCount; iInd++) {
				mbombpTable.setRowBackground(iInd, cBSE);
				mbombpTable.setRowForeground(iInd, cUnchanged);
			}
			SetBseMboMbpTableLookAndFeel(mbombpTable);
			// The table width is taken from the dialog's size at this point, which is before line
			// 183 sets it to 380 by 350.
			mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);
		}
		catch (Exception ee) {
		}

		dlgMBOMBP.setLayout(borderlayout);
		dlgMBOMBP.setSize(380, 350);
		dlgMBOMBP.setResizable(false);
		dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);
		dlgMBOMBP.add(panel, BorderLayout.CENTER);
		dlgMBOMBP.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent evt) {
				// controlFlag is static, so it is shared by every applet instance; when it is set,
				// closing the dialog only clears it, and focus goes back to the watch table only
				// when it is clear.
				if (controlFlag) {
					controlFlag = false;
				}else{
						table.requestFocus();
				}
			}
		}

		);
		// Centres the dialog over the applet on screen; for example, an applet at screen x 100 and
		// 800 wide gives a dialog x of 100 + (800 - 380) / 2 = 310.
		Rectangle rect = getBounds();
		rect.x = getLocationOnScreen().x;
		rect.y = getLocationOnScreen().y;
		dlgMBOMBP.setBounds(rect.x +(rect.width - dlgMBOMBP.getSize().width) / 2, rect.y +(rect.height - dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height);
		// The depth request for this scrip is sent once the dialog is laid out and positioned, and
		// bIsMboMbpShowing is set before show() so the flag is already true when the dialog
		// appears.
		tClientThread.GetBseMboMbp(cscripinfo.oScripNo);
		bIsMboMbpShowing = true;
		dlgMBOMBP.show();


	}

	/**
	 * Expects at least six headings. Column 0 and column 5 are handled by position before any name
	 * test; the other columns are matched by name, and a column whose name matches none of the
	 * tests keeps its default width and alignment.
	 */
	public void SetMboMbpTableLookAndFeel(Table targetTable) {
		String headings[] = targetTable.getHeader();
		targetTable.setEnabled(false);
		for (int i = 0; i < 6; i++) {
			String strCol = headings[i];
			if (i == 0) {
				targetTable.setColumnWidth(i, 39);
			}
			else if (strCol.equals("BuyQty") || strCol.equals("BuyLot")) {
				targetTable.setColumnWidth(i, 51);
				targetTable.setColumnAlignment(i, Label.RIGHT);
			}
			else if (strCol.equals("BuyRate")) {
				targetTable.setColumnWidth(i, 60);
				targetTable.setColumnAlignment(i, Label.RIGHT);
				targetTable.setDecimalCount(i, 2);
			}
			else if (i == 5) {
				targetTable.setColumnWidth(i, 53);
				targetTable.setColumnAlignment(i, Label.RIGHT);
			}
			else if (strCol.equals("SellQty") || strCol.equals("SellLot")) {
				targetTable.setColumnWidth(i, 51);
				targetTable.setColumnAlignment(i, Label.RIGHT);
			}
			else if (strCol.equals("SellRate") ) {
				targetTable.setColumnWidth(i, 60);
				targetTable.setColumnAlignment(i, Label.RIGHT);
				targetTable.setDecimalCount(i, 2);
			}
		}

		// The grid setting follows the checkbox only when the look and feel is applied, so
		// toggling the checkbox later does not change tables already set up.
		targetTable.setGridOn(jcGrid.isSelected());
	}

	/**
	 * Expects at least four headings. Columns 0 and 3 are matched by position whatever their name,
	 * so with the BuyQty/BuyRate/SellRate/SellQty headings the quantity columns get width 74 and
	 * right alignment but no decimal setting, and only the two rate columns show 2 decimals.
	 */
	public void SetBseMboMbpTableLookAndFeel(Table targetTable) {
		String headings[] = targetTable.getHeader();
		targetTable.setEnabled(false);
		for (int i = 0; i < 4; i++) {
			String strCol = headings[i];
			if (i == 0) {
				targetTable.setColumnWidth(i, 74);
				targetTable.setColumnAlignment(i, Label.RIGHT);
			}
			else if (strCol.equals("BuyRate")) {
				targetTable.setColumnWidth(i, 74);
				targetTable.setColumnAlignment(i, Label.RIGHT);
				targetTable.setDecimalCount(i, 2);
			}
			else if (i == 3) {
				targetTable.setColumnWidth(i, 74);
				targetTable.setColumnAlignment(i, Label.RIGHT);
			}
			else if (strCol.equals("SellRate") ) {
				targetTable.setColumnWidth(i, 74);
				targetTable.setColumnAlignment(i, Label.RIGHT);
				targetTable.setDecimalCount(i, 2);
			}
		}

		targetTable.setGridOn(jcGrid.isSelected());
	}

	/**
	 * Arrow keys move through display positions rather than model indexes: getRowPosition turns
	 * the previous index into a position, the neighbour position is turned back into an index, and
	 * at the first or last position the selection stays where it is. When iPrevRow is -1, meaning
	 * nothing is selected, the keys do nothing.
	 */
	public void navigation(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_UP) {
			try {
				if (iPrevRow != -1) {
					int iPosition = table.getRowPosition(iPrevRow);
					if (iPosition == 0)
						iSelectedRow += 0;
					else
						iSelectedRow = table.getRowIndex(iPosition -1);
					// The previous row gets back its exchange colour: BSE rows use cBSE and the
					// other listed exchanges use cNSE. A row whose Exchange cell matches none of
					// these keeps the selected-row colour.
					if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NSE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("BSE"))
						table.setRowBackground(iPrevRow, cBSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NCDEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("MCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("CDS"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NMCE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("ICEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("DGCX"))
						table.setRowBackground(iPrevRow, cNSE);
					// iPrevRow is updated before the new row is highlighted, so the next move
					// restores this row.
					iPrevRow = iSelectedRow;
					table.setRowBackground(iSelectedRow, cSelectedRow);
				}
			} catch (Exception exGui) {
			}
		}
		else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
			try {
				if (iPrevRow != -1) {
					int iRowcnt = table.getRowCount();
					int iPosition = table.getRowPosition(iPrevRow);
					if (iPosition == (iRowcnt -1))
						iSelectedRow += 0;
					else
						iSelectedRow = table.getRowIndex(iPosition + 1);
					if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NSE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("BSE"))
						table.setRowBackground(iPrevRow, cBSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NCDEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("MCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("CDS"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NMCE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("ICEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("DGCX"))
						table.setRowBackground(iPrevRow, cNSE);
					iPrevRow = iSelectedRow;
					table.setRowBackground(iSelectedRow, cSelectedRow);

				}
			} catch (Exception exGui) {
			}

		}

	}
	
	// Type 3 selects the row under the pointer and opens the popup menu; type 0 only selects the row.
	public void tableSelection(TableEvent tableevent) {
		if (tableevent.getType() == 3) {
			try {
				Point pMousePosition = tableevent.getMousePosition();
				// Only the hit test uses the point moved up by 2 pixels; the popup below is placed
				// at a freshly read, unshifted mouse position.
				pMousePosition.y -= 2;
				boolean bSelectRow = table.isSelectedRowInTable(pMousePosition);
				// Outside the table's rows the right click changes neither the selection nor the
				// popup.
				if (bSelectRow) {
					Object[] objData = new Object[7];
					iSelectedRow = tableevent.getRowIndex();
					if (iPrevRow != -1) {
						if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NSE"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("BSE"))
							table.setRowBackground(iPrevRow, cBSE);
						else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NFO"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NCDEX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("MCX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("CDS"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NMCE"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("ICEX"))
							table.setRowBackground(iPrevRow, cNSE);
						else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("DGCX"))
							table.setRowBackground(iPrevRow, cNSE);
					}
					iPrevRow = iSelectedRow;
					table.setRowBackground(iSelectedRow, cSelectedRow);
					Point p = tableevent.getMousePosition();
					popup.show(mwatchPane, p.x, p.y);
				}
			} catch (Exception exGui) {
			}
		}

		if (tableevent.getType() == 0) {
			try {
				// A plain selection closes any popup left open by an earlier right click.
				if(popup.isShowing()){
					popup.setVisible(false);
				}
				iSelectedRow = tableevent.getRowIndex();
				if (iPrevRow != -1) {
					if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NSE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("BSE"))
						table.setRowBackground(iPrevRow, cBSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NFO"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NCDEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("MCX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("CDS"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("NMCE"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("ICEX"))
						table.setRowBackground(iPrevRow, cNSE);
					else if (table.getCell(iPrevRow, ((Integer) ( oColumns.get("Exchange"))).intValue()).equals("DGCX"))
						table.setRowBackground(iPrevRow, cNSE);
				}
				// Unlike the right-click branch, this branch updates the selection without a hit
				// test on the pointer position.
				iPrevRow = iSelectedRow;
				table.setRowBackground(iSelectedRow, cSelectedRow);
			} catch (Exception exGui) {
			}
		}
		
	}
	/**
	 * These captions are field initialisers, so they exist before any method runs, even though
	 * they are declared after the methods that add them to the panel.
	 */
	JLabel jLPrvClse = new JLabel("PrevClose : ", JLabel.TRAILING),
	jLOpenVal = new JLabel("Open : ", JLabel.TRAILING),
	jLHighVal = new JLabel("High : ", JLabel.TRAILING),
	jLLowVal = new JLabel("Low : ", JLabel.TRAILING),
	jLVolTrade = new JLabel("VolTraded : ", JLabel.TRAILING),
	jLTotSel = new JLabel("TotalSell : ", JLabel.TRAILING),
	jLTotBuy = new JLabel("TotalBuy : ", JLabel.TRAILING),
	jLAvgTrd = new JLabel("AvgTradePrice : ", JLabel.TRAILING),
	jLPerChng = new JLabel("% Change : ", JLabel.TRAILING),
	jLNetChng = new JLabel("NetChange : ", JLabel.TRAILING),
	jLUpCktLmt = new JLabel("UpperCircuit   : ", JLabel.TRAILING),
	jLLwCktLmt = new JLabel("LowerCircuit   : ", JLabel.TRAILING),
	jLYearHigh = new JLabel("52WeeksHigh : ", JLabel.TRAILING),
	jLYearLow = new JLabel("52WeeksLow : ", JLabel.TRAILING);
}
