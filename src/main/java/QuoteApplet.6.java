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

	public class QuoteApplet extends Applet implements ItemListener,TableListener
	{
		Color cUnchanged;
		public Color cNSE;
		MWTable table;
		public int iSelectedRow;
		public MboMbpDlg dlgMBOMBP;
		Table mbombpTable;
		/**
		 * Static, so it is shared by all applet instances; it is read and cleared by the dialog
		 * close handlers.
		 */
		static boolean controlFlag=false;
		public Hashtable oRevSelectRow,oQuoteMap;
		Label lblPrevCloseVal,lblOpenVal,lblHighVal,lblLowVal,
		lblVolTradedVal,lblTotalSellVal,lblTotalBuyVal,lblAvgTrdPriceVal,
		lblPerChangeVal,lblNetChangeVal,lblUpperCircuit,lblLowerCircuit,
		lblCreditRatingVal,lblYearlyHighVal,lblYearlyLowVal;
		
		JLabel jLPrvClse = new JLabel("PrevClose : ",SwingConstants.TRAILING);
		JLabel jLOpenVal = new JLabel("Open : ",SwingConstants.TRAILING);
		JLabel jLHighVal = new JLabel("High : ",SwingConstants.TRAILING);
		JLabel jLLowVal = new JLabel("Low : ",SwingConstants.TRAILING);
		JLabel jLVolTrade = new JLabel("VolTraded : ",SwingConstants.TRAILING);
		JLabel jLTotSel = new JLabel("TotalSell : ",SwingConstants.TRAILING);
		JLabel jLTotBuy = new JLabel("TotalBuy : ",SwingConstants.TRAILING);
		JLabel jLAvgTrd = new JLabel("AvgTradePrice : ",SwingConstants.TRAILING);
		JLabel jLPerChng = new JLabel("% Change : ",SwingConstants.TRAILING);
		JLabel jLNetChng = new JLabel("NetChange : ",SwingConstants.TRAILING);
		JLabel jLUpCktLmt = new JLabel("UpperCircuit   : ",SwingConstants.TRAILING);
		JLabel jLLwCktLmt = new JLabel("LowerCircuit   : ",SwingConstants.TRAILING);
		JLabel jLYearHigh = new JLabel("52WeeksHigh : ",SwingConstants.TRAILING);
		JLabel jLYearLow = new JLabel("52WeeksLow : ",SwingConstants.TRAILING);
		
		/**
		 * Comma-separated "segment|mode" pairs, read only by PopNcxFoMboMbpFrame.
		 */
		public String FlagLots = "";
		
		/**
		 * Builds and shows the market-depth dialog for the selected Cfo scrip: a six-column table
		 * of five empty rows on top, with a grid of quote figures below it. Each call replaces
		 * dlgMBOMBP, mbombpTable and all the value labels.
		 */
		public void PopCfoMboMbpFrame() 
		{
			mbombpTable = new Table(6);
			mbombpTable.setColumnStretchOn(true);
			String[] sheader = { "No", "BuyQty", "BuyRate", "SellRate", "SellQty", "No"};
			String[] sField = new String[6];
			for (int jk = 0; jk < 6; jk++) sField[jk] = "";
			// Five blank rows are made up front so that depth updates can fill existing rows.
			for (int kj = 0; kj < 5; kj++) 
			mbombpTable.setRow(kj, sField);
			Color itemFGColor = new Color(176, 72, 28);

			// The selected row is mapped to a key through oRevSelectRow and then to its scrip
			// through oQuoteMap; if either lookup misses, cscripinfo is null and the GetCfoMboMbp
			// call below throws.
			CScripInfo cscripinfo = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));			
			
			BorderLayout borderlayout = new BorderLayout();
			borderlayout.setVgap(0);
			borderlayout.setHgap(0);
			
			dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);
			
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
			// lblCreditRatingVal is created and given a font but never added to the panel, so it
			// does not count toward the 28 grid cells.
			lblCreditRatingVal = new Label();
			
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
		    
			// The 14 caption/value pairs give 28 components, which fill a 7 by 4 grid exactly;
			// adding or removing a pair without changing the row count breaks makeCompactGrid.
			SpringUtilities.makeCompactGrid(panel,
					7, 4,    
	                5, 5,        //initX, initY
	                6, 6);       //xPad, yPad
			
			try
			{
				mbombpTable.setHeader(sheader);
				mbombpTable.setBackground(new Color(249,234,217));
				mbombpTable.setForeground(itemFGColor);
				int iRowCount = mbombpTable.getRowCount();
				for (int iInd = 0; iInd < iRowCount; iInd++)
				{
					mbombpTable.setRowBackground(iInd,cNSE);
					mbombpTable.setRowForeground(iInd,cUnchanged);					
				}
				SetMboMbpTableLookAndFeel(mbombpTable);
				// The table width comes from the dialog's size at this point, which is before
				// setSize(380,350) runs below, so it reflects the dialog's size as MboMbpDlg built
				// it.
				mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
			}
			catch(Exception e){}
			dlgMBOMBP.setLayout(borderlayout);
			dlgMBOMBP.setSize(380,350);
			dlgMBOMBP.setResizable(false);         
			dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
			dlgMBOMBP.add(panel,BorderLayout.CENTER);
			dlgMBOMBP.addWindowListener(new WindowAdapter()
					{
						// controlFlag is static and shared by every dialog; when it is set, one
						// close clears it and skips returning focus to the quote table.
						public void windowClosing(WindowEvent evt)
						{
							
							if(controlFlag)
							controlFlag=false;
							else
							table.requestFocus();
						}
					});
			
			// getBounds gives the position relative to the parent, so x and y are replaced with
			// screen coordinates to centre the dialog over the applet on screen.
			Rectangle rectangle = this.getBounds();
			rectangle.x = this.getLocationOnScreen().x;
			rectangle.y = this.getLocationOnScreen().y;

			// The dialog is centred over the applet: for an applet at screen x 100 and 780 wide, x
			// is 100 + (780 - 380) / 2 = 300. The offset goes negative when the applet is smaller
			// than the dialog.
			dlgMBOMBP.setBounds(rectangle.x + (rectangle.width - dlgMBOMBP.getSize().width)/2, rectangle.y + (rectangle.height - dlgMBOMBP.getSize().height) / 2,dlgMBOMBP.getSize().width,
							dlgMBOMBP.getSize().height);
			// The outline is drawn in the applet's own graphics using screen coordinates, so it
			// lands offset from the dialog whenever the applet is not at the screen origin.
			Graphics g = getGraphics();
			g.setColor(Color.black);
			g.draw3DRect(rectangle.x + (rectangle.width - dlgMBOMBP.getSize().width)/2, rectangle.y + (rectangle.height - dlgMBOMBP.getSize().height) / 2,
							dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height, true);            
			// The market-depth request is sent before the dialog is made visible, and
			// bIsMboMbpShowing is set at the same time.
			tClientThread.GetCfoMboMbp(cscripinfo.oScripNo);
			bIsMboMbpShowing = true;
			dlgMBOMBP.setVisible(true);
		}
		
		/**
		 * Same dialog as PopCfoMboMbpFrame for the ncx_fo segment, except that the quantity
		 * headers depend on FlagLots and a different depth request is sent.
		 */
		public void PopNcxFoMboMbpFrame() 
		{
			mbombpTable = new Table(6);
			mbombpTable.setColumnStretchOn(true);
			String BuyLot = "BuyQty";
			String SellLot = "SellQty";
			boolean bFlag = false;
			// FlagLots is a comma-separated list of "segment|mode" entries; the split limit of -1
			// keeps trailing empty entries, which the empty-string check then skips.
			String mySplitResult[] = FlagLots.split("\\,",-1);
			for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{	
					String delims = "\\|";
					// An entry without a "|" yields a single-element array, so reading index 1 for
					// an "ncx_fo" entry with no mode throws ArrayIndexOutOfBoundsException.
					String SplitResult[] = mySplitResult[i].split(delims,-1);
					if (SplitResult[0].equals("ncx_fo"))
					{
						// The last "ncx_fo" entry wins: any mode other than "Weights" switches the
						// quantity headers to lot wording, and "Weights" switches them back to
						// quantity wording.
						bFlag = !SplitResult[1].equals("Weights");
					}
				}
			}
			// With no "ncx_fo" entry in FlagLots, bFlag stays false and the headers read BuyQty
			// and SellQty, the same as the Cfo dialog.
			if (bFlag)
			{
				BuyLot = "BuyLot";
				SellLot = "SellLot";
			}
			
			String[] sheader = { "No", BuyLot, "BuyRate", "SellRate", SellLot, "No"};
			String[] sField = new String[6];
			for (int jk = 0; jk < 6; jk++) sField[jk] = "";
			for (int kj = 0; kj < 5; kj++) 
			mbombpTable.setRow(kj, sField);
			Color itemFGColor = new Color(176, 72, 28);

			CScripInfo cscripinfo = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));			
			
			BorderLayout borderlayout = new BorderLayout();
			borderlayout.setVgap(0);
			borderlayout.setHgap(0);
			
			dlgMBOMBP = new MboMbpDlg("MBOMBP",cscripinfo,this);
			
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
		    
			SpringUtilities.makeCompactGrid(panel,
					7, 4,    
	                5, 5,        //initX, initY
	                6, 6);       //xPad, yPad
			
			try
			{
				mbombpTable.setHeader(sheader);
				mbombpTable.setBackground(new Color(249,234,217));
				mbombpTable.setForeground(itemFGColor);
				int iRowCount = mbombpTable.getRowCount();
				for (int iInd = 0; iInd < iRowCount; iInd++)
				{
					mbombpTable.setRowBackground(iInd,cNSE);
					mbombpTable.setRowForeground(iInd,cUnchanged);					
				}
				SetMboMbpTableLookAndFeel(mbombpTable);
				mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width,110);
			}
			catch(Exception e){}
			dlgMBOMBP.setLayout(borderlayout);
			dlgMBOMBP.setSize(380,350);
			dlgMBOMBP.setResizable(false);         
			dlgMBOMBP.add(mbombpTable,BorderLayout.NORTH);
			dlgMBOMBP.add(panel,BorderLayout.CENTER);
			dlgMBOMBP.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent evt)
						{
							
							if(controlFlag)
							controlFlag=false;
							else
							table.requestFocus();
						}
					});
			
			Rectangle rectangle = this.getBounds();
			rectangle.x = this.getLocationOnScreen().x;
			rectangle.y = this.getLocationOnScreen().y;

			dlgMBOMBP.setBounds(rectangle.x + (rectangle.width - dlgMBOMBP.getSize().width)/2, rectangle.y + (rectangle.height - dlgMBOMBP.getSize().height) / 2,dlgMBOMBP.getSize().width,
				    dlgMBOMBP.getSize().height);
			Graphics g = getGraphics();
			g.setColor(Color.black);
			g.draw3DRect(rectangle.x + (rectangle.width - dlgMBOMBP.getSize().width)/2, rectangle.y + (rectangle.height - dlgMBOMBP.getSize().height) / 2,
							dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height, true);            
			tClientThread.GetNcxFoMboMbp(cscripinfo.oScripNo);
			bIsMboMbpShowing = true;
			dlgMBOMBP.setVisible(true);
		}
		public HandleMessageThread tClientThread;
		public boolean bIsMboMbpShowing;
	}
