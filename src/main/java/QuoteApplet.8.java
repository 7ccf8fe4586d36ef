import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.SpringUtilities;
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

/**
 * Applet showing quotes for selected scrips and opening a market-by-order / market-by-price dialog
 * for the selected row; each Pop method builds that dialog for one segment.
 */
public class QuoteApplet extends Applet implements ItemListener,TableListener
{
	Color cUnchanged;
	public Color cNSE;
	
 	public HandleMessageThread 	tClientThread;
 	
 	public	boolean		bIsMboMbpShowing;
	/**
	 * Static, so one value is shared by all instances; the dialog close handler clears it once
	 * instead of returning focus to the table.
	 */
	static boolean controlFlag;
	
	MWTable table;
	
	Table mbombpTable;
	
	Label lblPrevCloseVal, lblOpenVal, lblHighVal, lblLowVal, lblVolTradedVal, lblTotalSellVal;
	Label lblTotalBuyVal, lblAvgTrdPriceVal, lblPerChangeVal, lblNetChangeVal;
	Label lblUpperCircuit,lblLowerCircuit;
	Label lblCreditRatingVal,lblYearlyHighVal,lblYearlyLowVal;



	JLabel jLPrvClse     = new JLabel("PrevClose : ", SwingConstants.TRAILING);
	JLabel jLOpenVal     = new JLabel("Open : ", SwingConstants.TRAILING);
	JLabel jLHighVal     = new JLabel("High : ", SwingConstants.TRAILING);
	JLabel jLLowVal      = new JLabel("Low : ", SwingConstants.TRAILING); 
	JLabel jLVolTrade    = new JLabel("VolTraded : ", SwingConstants.TRAILING);
	JLabel jLTotSel      = new JLabel("TotalSell : ", SwingConstants.TRAILING);   
	JLabel jLTotBuy      = new JLabel("TotalBuy : ", SwingConstants.TRAILING);
	JLabel jLAvgTrd      = new JLabel("AvgTradePrice : ", SwingConstants.TRAILING); 
	JLabel jLPerChng     = new JLabel("% Change : ", SwingConstants.TRAILING);
	JLabel jLNetChng     = new JLabel("NetChange : ", SwingConstants.TRAILING);
	JLabel jLUpCktLmt	 = new JLabel("UpperCircuit   : ", SwingConstants.TRAILING);
	JLabel jLLwCktLmt	 = new JLabel("LowerCircuit   : ", SwingConstants.TRAILING);
	JLabel jLYearHigh	 = new JLabel("52WeeksHigh : ", SwingConstants.TRAILING);
	JLabel jLYearLow	 = new JLabel("52WeeksLow : ", SwingConstants.TRAILING);
	
 	public int			iSelectedRow;
	public MboMbpDlg    dlgMBOMBP;
	public  Hashtable		    oQuoteMap, oRevSelectRow;
	/**
	 * Comma-separated entries of the form segment|mode, read when a dialog is built to pick the
	 * quantity column headers.
	 */
	public 	String	FlagLots="";
	/****** NMCE MBO MBP *****/
	public void PopNmceMboMbpFrame() 
	{ 
		mbombpTable = new Table( 6 );
		mbombpTable.setColumnStretchOn( true );
		
		String strBuyLotHdr 	= "BuyQty";
		String strSellLotHdr 	= "SellQty";
		boolean bFlag = false;
		// The -1 limit keeps empty entries, which the loop then skips; entries for other segments
		// are ignored.
		String mySplitResult[] = FlagLots.split("\\,",-1);
		for(int iCount=0;iCount<mySplitResult.length;iCount++)
		{
			if(!(mySplitResult[iCount].equals("")))
			{
				String SplitResult[] 	= mySplitResult[iCount].split("\\|",-1);
				
				// Every matching entry overwrites bFlag, so the last nmc_fo entry decides. Any
				// mode other than Weights switches to lot headers. With FlagLots
				// "nmc_fo|Lots,mcx_fo|Weights" this dialog shows BuyLot/SellLot; with no nmc_fo
				// entry it keeps BuyQty/SellQty.
				if(SplitResult[0].equals("nmc_fo"))
				{
					if(SplitResult[1].equals("Weights"))
					{
						bFlag = false;
					}
					else
					{
						bFlag = true;
					}
				}
			}
		}
		if(bFlag)
		{
			strBuyLotHdr 	= "BuyLot";
			strSellLotHdr 	= "SellLot";
		}
		String[] mbombpHdrRow   = {"No",strBuyLotHdr,"BuyRate",
								   "SellRate",strSellLotHdr,"No"};
		
		// Five blank six-column rows give the table its fixed depth layout before any data
		// arrives; the row colouring loop below relies on these rows existing.
		String[] mbombpDefRow = new String[6];

		for(int i=0 ;i<6;i++)
		{
			mbombpDefRow[i] = ""; 
		}

		for(int i=0;i<5;i++)
		{
			mbombpTable.setRow(i,mbombpDefRow);
		}
		
			
		Color 		bkBorderColor	; 
		Color 		fontColor = new Color(176,72,28);
		bkBorderColor=fontColor;
		// Two-step lookup: the selected row number maps to a key in oRevSelectRow, and that key
		// maps to the CScripInfo in oQuoteMap. The row is boxed so it matches Integer keys by
		// equals.
		CScripInfo cscripinfo  = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		BorderLayout borderlayout = new BorderLayout();
		borderlayout.setVgap(0);
		borderlayout.setHgap(0);
		dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);
		
		SpringLayout sprlay = new SpringLayout();
		Panel panel = new Panel();
		panel.setLayout(sprlay);
		
		lblPrevCloseVal   	= new Label();
		lblOpenVal        	= new Label();
		lblHighVal        	= new Label();
		lblLowVal         	= new Label(); 
		lblTotalBuyVal    	= new Label();
		lblTotalSellVal   	= new Label();
		lblNetChangeVal   	= new Label();
		lblPerChangeVal   	= new Label();
		lblVolTradedVal   	= new Label();
		lblAvgTrdPriceVal 	= new Label();
		lblYearlyHighVal 	= new Label();
		lblYearlyLowVal 	= new Label();
		lblUpperCircuit 	= new Label();
		lblLowerCircuit 	= new Label();
		lblCreditRatingVal	= new Label();
		
		lblPrevCloseVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblOpenVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblHighVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblLowVal.setFont(new Font("Verdana",Font.PLAIN,11)); 
		lblTotalBuyVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblTotalSellVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblNetChangeVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblPerChangeVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblVolTradedVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblAvgTrdPriceVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblYearlyHighVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblYearlyLowVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblCreditRatingVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblUpperCircuit.setFont(new Font("Verdana",Font.PLAIN,11));
		lblLowerCircuit.setFont(new Font("Verdana",Font.PLAIN,11));

		// Fourteen caption/value pairs are added in reading order; makeCompactGrid fills 7 rows of
		// 4 cells from this order, so adding or removing a pair needs the row count changed too.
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

		  //Lay out the panel.
        SpringUtilities.makeCompactGrid(panel,
                                        7, 4,	//rows, cols
                                        5, 5,	//initX, initY
                                        6, 6);

		try
		{
			mbombpTable.setHeader( mbombpHdrRow );
			mbombpTable.setBackground( new Color( 249,234,217 ) );
			mbombpTable.setForeground( new Color( 176,72,28 ) );
			
			// Colours every row currently in the table, that is the five blank rows set above.
			int iRowCount = mbombpTable.getRowCount();
			for ( int iInd=0; iInd<iRowCount ; iInd++)
			{
				mbombpTable.setRowBackground( iInd, cNSE );
				mbombpTable.setRowForeground( iInd, cUnchanged );
			}
			
			SetMboMbpTableLookAndFeel( mbombpTable );
			// The dialog width is read here, before setSize(380,350) below, so it is the size the
			// dialog had when constructed.
			mbombpTable.setPreferredSize( dlgMBOMBP.getSize().width, 110 );
		} 
		catch ( Exception ex) {}
			
		
		dlgMBOMBP.setLayout( borderlayout );
		dlgMBOMBP.setSize( 380,350 );
		dlgMBOMBP.setResizable(false);
		dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
		dlgMBOMBP.add(panel,BorderLayout.CENTER);
		dlgMBOMBP.addWindowListener(new WindowAdapter(){
			// Closing the dialog either consumes a pending controlFlag or hands focus back to the
			// quote table, never both.
			public void windowClosing(WindowEvent evt)
			{
				if(controlFlag){controlFlag=false;}
				else {table.requestFocus();}
			}
		  });
		// The applet's bounds are moved to screen coordinates because the dialog is a separate
		// window. Example: applet at screen (100,50), size 800x600, dialog 380x350 gives x = 100 +
		// 420/2 = 310 and y = 50 + 250/2 = 175.
		Rectangle rectangle = getBounds();
		rectangle.x = getLocationOnScreen().x;
		rectangle.y = getLocationOnScreen().y;
		dlgMBOMBP.setBounds(rectangle.x + (rectangle.width - dlgMBOMBP.getSize().width)/2,
						rectangle.y + (rectangle.height - dlgMBOMBP.getSize().height)/2, dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height);

		// Draws a raised outline on the applet using the same centred coordinates as the dialog.
		Graphics Graphic = getGraphics();
		Graphic.setColor(Color.black);
		Graphic.draw3DRect(rectangle.x + (rectangle.width - dlgMBOMBP.getSize().width)/2,
							rectangle.y + (rectangle.height - dlgMBOMBP.getSize().height)/2,
							dlgMBOMBP.getSize().width,
							dlgMBOMBP.getSize().height, true);
		// The request is sent and bIsMboMbpShowing set before the dialog is shown, so replies can
		// be recognised as belonging to an open depth dialog.
		tClientThread.GetNMCEMboMbp(cscripinfo.oScripNo);
		
		bIsMboMbpShowing = true;
		dlgMBOMBP.setVisible(true);
	
	}
	
	/****** MCX-FO MBO MBP *****/
	public void PopMcxFoMboMbpFrame() 
	{ 
		mbombpTable = new Table( 6 );
		mbombpTable.setColumnStretchOn( true );
		
		String strBuyLotHdr 	= "BuyQty";
		String strSellLotHdr 	= "SellQty";
		boolean bFlag = false;
		String mySplitResult[] = FlagLots.split("\\,",-1);
		for(int iCount=0;iCount<mySplitResult.length;iCount++)
		{
			if(!(mySplitResult[iCount].equals("")))
			{
				String SplitResult[] 	= mySplitResult[iCount].split("\\|",-1);
				
				// Last mcx_fo entry wins; any mode other than Weights gives BuyLot/SellLot
				// headers, otherwise BuyQty/SellQty stay.
				if(SplitResult[0].equals("mcx_fo"))
				{
					if(SplitResult[1].equals("Weights"))
					{
						bFlag = false;
					}
					else
					{
						bFlag = true;
					}
				}
			}
		}
		if(bFlag)
		{
			strBuyLotHdr 	= "BuyLot";
			strSellLotHdr 	= "SellLot";
		}
		String[] mbombpHdrRow   = {"No",strBuyLotHdr,"BuyRate",
								   "SellRate",strSellLotHdr,"No"};
	     
		String[] mbombpDefRow = new String[6];

		for(int i=0 ;i<6;i++)
		{
			mbombpDefRow[i] = ""; 
		}

		for(int i=0;i<5;i++)
		{
			mbombpTable.setRow(i,mbombpDefRow);
		}
		
			
		Color 		bkBorderColor	; 
		Color 		fontColor = new Color(176,72,28);
		bkBorderColor=fontColor;
		// Selected row maps through oRevSelectRow to the oQuoteMap key holding this scrip's
		// CScripInfo.
		CScripInfo cscripinfo  = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
		BorderLayout borderlayout = new BorderLayout();
		borderlayout.setVgap(0);
		borderlayout.setHgap(0);
		dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);
		
		SpringLayout sprlay = new SpringLayout();
		Panel panel = new Panel();
		panel.setLayout(sprlay);
		
		lblPrevCloseVal   	= new Label();
		lblOpenVal        	= new Label();
		lblHighVal        	= new Label();
		lblLowVal         	= new Label(); 
		lblTotalBuyVal    	= new Label();
		lblTotalSellVal   	= new Label();
		lblNetChangeVal   	= new Label();
		lblPerChangeVal   	= new Label();
		lblVolTradedVal   	= new Label();
		lblAvgTrdPriceVal 	= new Label();
		lblYearlyHighVal 	= new Label();
		lblYearlyLowVal 	= new Label();
		lblUpperCircuit 	= new Label();
		lblLowerCircuit 	= new Label();
		lblCreditRatingVal	= new Label();
		
		lblPrevCloseVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblOpenVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblHighVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblLowVal.setFont(new Font("Verdana",Font.PLAIN,11)); 
		lblTotalBuyVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblTotalSellVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblNetChangeVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblPerChangeVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblVolTradedVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblAvgTrdPriceVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblYearlyHighVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblYearlyLowVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblCreditRatingVal.setFont(new Font("Verdana",Font.PLAIN,11));
		lblUpperCircuit.setFont(new Font("Verdana",Font.PLAIN,11));
		lblLowerCircuit.setFont(new Font("Verdana",Font.PLAIN,11));

		// Order of these pairs defines the 7 x 4 compact grid below; keep them in step.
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

		  //Lay out the panel.
        SpringUtilities.makeCompactGrid(panel,
                                        7, 4,	//rows, cols
                                        5, 5,	//initX, initY
                                        6, 6);

		try
		{
			mbombpTable.setHeader( mbombpHdrRow );
			mbombpTable.setBackground( new Color( 249,234,217 ) );
			mbombpTable.setForeground( new Color( 176,72,28 ) );
			
			int iRowCount = mbombpTable.getRowCount();
			for ( int iInd=0; iInd<iRowCount ; iInd++)
			{
				mbombpTable.setRowBackground( iInd, cNSE );
				mbombpTable.setRowForeground( iInd, cUnchanged );
			}
			
			SetMboMbpTableLookAndFeel( mbombpTable );
			// Uses the dialog's width before the setSize call below.
			mbombpTable.setPreferredSize( dlgMBOMBP.getSize().width, 110 );
		} 
		catch ( Exception ex) {}
			
		
		dlgMBOMBP.setLayout( borderlayout );
		dlgMBOMBP.setSize( 380,350 );
		dlgMBOMBP.setResizable(false);
		dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
		dlgMBOMBP.add(panel,BorderLayout.CENTER);
		dlgMBOMBP.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent evt)
			{
				if(controlFlag){controlFlag=false;}
				else {table.requestFocus();}
			}
		  });
		// Centres the dialog over the applet in screen coordinates, as in the NMCE dialog.
		Rectangle rectangle = getBounds();
		rectangle.x = getLocationOnScreen().x;
		rectangle.y = getLocationOnScreen().y;
		dlgMBOMBP.setBounds(rectangle.x + (rectangle.width - dlgMBOMBP.getSize().width)/2,
						rectangle.y + (rectangle.height - dlgMBOMBP.getSize().height)/2, dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height);

		Graphics Graphic = getGraphics();
		Graphic.setColor(Color.black);
		Graphic.draw3DRect(rectangle.x + (rectangle.width - dlgMBOMBP.getSize().width)/2,
							rectangle.y + (rectangle.height - dlgMBOMBP.getSize().height)/2,
							dlgMBOMBP.getSize().width,
							dlgMBOMBP.getSize().height, true);
		// Data is requested and the showing flag set before the dialog becomes visible.
		tClientThread.GetMcxFoMboMbp(cscripinfo.oScripNo);
		
		bIsMboMbpShowing = true;
		dlgMBOMBP.setVisible(true);
	
	}
}
