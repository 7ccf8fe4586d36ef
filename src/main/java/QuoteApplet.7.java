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

/*
 * Builds and shows the market-by-order / market-by-price dialog for the
 * selected scrip, for the ICX and DGCX flavours.
 */
public class QuoteApplet extends Applet implements ItemListener, TableListener {
    Color cUnchanged;
    public Color cNSE;
    public HandleMessageThread tClientThread;
    public boolean bIsMboMbpShowing;
    static boolean controlFlag;

    MWTable table;
    Table mbombpTable;
    Label lblPrevCloseVal;
    Label lblOpenVal;
    Label lblHighVal;
    Label lblLowVal;
    Label lblVolTradedVal;
    Label lblTotalSellVal;
    Label lblTotalBuyVal;
    Label lblAvgTrdPriceVal;
    Label lblPerChangeVal;
    Label lblNetChangeVal;
    Label lblUpperCircuit;
    Label lblLowerCircuit;
    Label lblCreditRatingVal;
    Label lblYearlyHighVal;
    Label lblYearlyLowVal;

    /**
     * These caption JLabels are shared fields, not created per dialog. Each popup adds them to its
     * new panel, and AWT removes a component from its previous parent when it is added elsewhere,
     * so only the latest dialog keeps them.
     */
    JLabel jLPrvClse = new JLabel("PrevClose : ",JLabel.TRAILING);
    JLabel jLOpenVal = new JLabel("Open : " ,JLabel.TRAILING);
    JLabel jLHighVal = new JLabel("High : ",JLabel.TRAILING);
    JLabel jLLowVal = new JLabel("Low : ",JLabel.TRAILING);
    JLabel jLVolTrade = new JLabel("VolTraded : ",JLabel.TRAILING);
    JLabel jLTotSel = new JLabel("TotalSell : ",JLabel.TRAILING);
    JLabel jLTotBuy = new JLabel("TotalBuy : ",JLabel.TRAILING);
    JLabel jLAvgTrd = new JLabel("AvgTradePrice : ",JLabel.TRAILING);
    JLabel jLPerChng = new JLabel("% Change : ",JLabel.TRAILING);
    JLabel jLNetChng = new JLabel("NetChange : ",JLabel.TRAILING);
    JLabel jLUpCktLmt = new JLabel("UpperCircuit   : ",JLabel.TRAILING);
    JLabel jLLwCktLmt = new JLabel("LowerCircuit   : ",JLabel.TRAILING);
    JLabel jLYearHigh = new JLabel("52WeeksHigh : ",JLabel.TRAILING);
    JLabel jLYearLow = new JLabel("52WeeksLow : ",JLabel.TRAILING);

    public int iSelectedRow;
    public MboMbpDlg dlgMBOMBP;
    public Hashtable oQuoteMap;
    public Hashtable oRevSelectRow;
    public String FlagLots="";

    /**
     * This builds a fresh ICX market-depth dialog for the currently selected row on every call. It
     * replaces mbombpTable, dlgMBOMBP and all value labels, so updates after this only reach the
     * newest dialog.
     */
    public void PopIcxMboMbpFrame() {
    	 mbombpTable = new Table(6);
    	 mbombpTable.setColumnStretchOn(true);
         String LotsCaption="BuyQty";
         String LotsCaption2="SellQty";
         boolean flagCaption=false;
            // FlagLots holds "exchange|unit" entries; a non-"Weights" unit switches captions to lots
            String[] mySplitResult = FlagLots.split("\\,",-1);
            for(int i=0;i<mySplitResult.length;i++)
     		{
            	if(!(mySplitResult[i].equals(""))) {
            		String[] SplitResult = mySplitResult[i].split("\\|",-1);
     				// Only the "icx_fo" entry counts. If it appears more than once, the last one
     				// wins. For example, "mcx|Weights,icx_fo|Lots" gives flagCaption = true, so
     				// the columns read BuyLot/SellLot; "icx_fo|Weights" keeps BuyQty/SellQty.
     				if (SplitResult[0].equals("icx_fo")) {
     					flagCaption=(!(SplitResult[1].equals("Weights")));	
     				}
     				}  
            	}
            if(flagCaption) {
            	LotsCaption="BuyLot";
            	LotsCaption2="SellLot";
            }
            
        // The columns are mirrored around the rates: order count, buy size, buy rate, sell rate,
        // sell size, order count.
        String[] str = {"No", LotsCaption, "BuyRate", "SellRate", LotsCaption2, "No"};
        String[] strTemp = new String[6];
        for (int i = 0; i < 6; i++) {
            strTemp[i] = "";
        }
        // Five blank rows are seeded before the header and colours are applied. This way
        // getRowCount() below returns 5 and every depth row gets the cNSE/cUnchanged colours
        // before any data arrives.
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, strTemp);
        }
        new Color(176, 72, 28);
        // The lookup goes from the selected row to a key through oRevSelectRow, then to the
        // CScripInfo through oQuoteMap. If either map has no entry, cscripinfo is null and the
        // GetICXMboMbp call at the end fails on cscripinfo.oScripNo.
        CScripInfo cscripinfo = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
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

        lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));

        // Each caption is added immediately before its value. makeCompactGrid places children in
        // add order, so this order fixes the left-to-right, top-to-bottom layout.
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



        // The grid is 7 rows by 4 columns, which is 28 cells, matching the 14 caption/value pairs
        // added above, two pairs per row. Adding or removing a pair means changing the row count
        // here, or the grid no longer matches the children.
        SpringUtilities.makeCompactGrid(panel,
                7, 4, //rows, cols
                5, 5, //initX, initY
                6, 6); //xPad, yPad


        // Header, colours and size are applied only after the rows exist. An exception here is
        // swallowed, and the dialog is still shown with whatever styling succeeded.
        try {
            mbombpTable.setHeader(str);
            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(new Color(176, 72, 28));
            int iRowCount = mbombpTable.getRowCount();
            for (int iInd = 0; iInd < iRowCount; iInd++) {
                mbombpTable.setRowBackground(iInd, cNSE);
                mbombpTable.setRowForeground(iInd, cUnchanged);
            }
            SetMboMbpTableLookAndFeel(mbombpTable);
            // The width read here is the dialog's size as left by the MboMbpDlg constructor,
            // because setSize(380, 350) is only applied further down. The table height is fixed at
            // 110 pixels, about the header plus five depth rows.
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

        } catch (Exception exception) {
        }
        dlgMBOMBP.setLayout(borderlayout);
        // The fixed 380 x 350 size is set before the centring code below reads getSize().
        dlgMBOMBP.setSize(380, 350);
        dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable,borderlayout.NORTH);
        dlgMBOMBP.add(panel,borderlayout.CENTER);
        
        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent windowevent1) {
                // controlFlag is static, so it is shared by every QuoteApplet and both dialog
                // flavours. A close while it is set only clears it; otherwise focus returns to the
                // main quote table.
                if (controlFlag) {
                    controlFlag = false;
                } else {
                    table.requestFocus();
                   
                }
            }
        });

        // getBounds() is relative to the parent, so x and y are replaced with screen coordinates
        // to centre the dialog over the applet. For example, an applet at screen (100, 50) sized
        // 800 x 600 with a 380 x 350 dialog gives (100 + 210, 50 + 125) = (310, 175).
        Rectangle rectangle = getBounds();
        rectangle.x = getLocationOnScreen().x;
        rectangle.y = getLocationOnScreen().y;
        dlgMBOMBP.setBounds(rectangle.x + ((rectangle.width - dlgMBOMBP.getSize().width) / 2), rectangle.y + ((rectangle.height - dlgMBOMBP.getSize().height) / 2),
                dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height);

        // The outline is drawn with the same centred rectangle that was computed for the dialog
        // bounds.
        Graphics g = getGraphics();
        g.setColor(Color.black);
        g.draw3DRect(rectangle.x + ((rectangle.width - dlgMBOMBP.getSize().width) / 2), rectangle.y + ((rectangle.height - dlgMBOMBP.getSize().height) / 2),
                dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height, true);
        // The depth request for this scrip is sent before the dialog is shown, so replies may
        // arrive while it is still being made visible. bIsMboMbpShowing is set before setVisible.
        tClientThread.GetICXMboMbp(cscripinfo.oScripNo);
        bIsMboMbpShowing = true;dlgMBOMBP.setVisible(true);

    }
    
    
    
    /**
     * This is the DGCX counterpart of PopIcxMboMbpFrame. It differs only in the "dgx_fo" FlagLots
     * key and the GetDGCXMboMbp request, so layout changes must be made in both methods.
     */
    public void PopDgcxMboMbpFrame() {
    	 mbombpTable = new Table(6);
    	 mbombpTable.setColumnStretchOn(true);
         String LotsCaption="BuyQty";
         String LotsCaption2="SellQty";
         boolean flagCaption=false;
            // FlagLots holds "exchange|unit" entries; a non-"Weights" unit switches captions to lots
            String[] mySplitResult = FlagLots.split("\\,",-1);
            for(int i=0;i<mySplitResult.length;i++)
     		{
            	if(!(mySplitResult[i].equals(""))) {
            		String[] SplitResult = mySplitResult[i].split("\\|",-1);
     				// Only the "dgx_fo" entry counts. If it appears more than once, the last one
     				// wins; any unit other than "Weights" switches the captions to lots.
     				if (SplitResult[0].equals("dgx_fo")) {
     					flagCaption=(!(SplitResult[1].equals("Weights")));	
     				}
     				}  
            	}
            if(flagCaption) {
            	LotsCaption="BuyLot";
            	LotsCaption2="SellLot";
            }
            
        String[] str = {"No", LotsCaption, "BuyRate", "SellRate", LotsCaption2, "No"};
        String[] strTemp = new String[6];
        for (int i = 0; i < 6; i++) {
            strTemp[i] = "";
        }
        // Five blank rows are seeded first so that the colouring loop below covers every depth
        // row.
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, strTemp);
        }
        new Color(176, 72, 28);
        // The lookup goes from the selected row to a key, then to the CScripInfo. A missing
        // mapping leaves cscripinfo null, and GetDGCXMboMbp then fails on oScripNo.
        CScripInfo cscripinfo = (CScripInfo)oQuoteMap.get(oRevSelectRow.get(new Integer(iSelectedRow)));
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

        lblPrevCloseVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalBuyVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblTotalSellVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblNetChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblPerChangeVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblVolTradedVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblAvgTrdPriceVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblYearlyLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblCreditRatingVal.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblUpperCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));
        lblLowerCircuit.setFont(new Font("Verdana", Font.PLAIN, 11));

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



        // The 7 x 4 grid must stay equal to the 14 caption/value pairs added above.
        SpringUtilities.makeCompactGrid(panel,
                7, 4, //rows, cols
                5, 5, //initX, initY
                6, 6); //xPad, yPad


        try {
            mbombpTable.setHeader(str);
            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(new Color(176, 72, 28));
            int iRowCount = mbombpTable.getRowCount();
            for (int iInd = 0; iInd < iRowCount; iInd++) {
                mbombpTable.setRowBackground(iInd, cNSE);
                mbombpTable.setRowForeground(iInd, cUnchanged);
            }
            SetMboMbpTableLookAndFeel(mbombpTable);
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);

        } catch (Exception exception) {
        }
        dlgMBOMBP.setLayout(borderlayout);
        dlgMBOMBP.setSize(380, 350);
        dlgMBOMBP.setResizable(false);

        dlgMBOMBP.add(mbombpTable,borderlayout.NORTH);
        dlgMBOMBP.add(panel,borderlayout.CENTER);
        
        dlgMBOMBP.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent windowevent1) {
                if (controlFlag) {
                    controlFlag = false;
                } else {
                    table.requestFocus();
                   
                }
            }
        });

        // These are screen coordinates used to centre the dialog over the applet, with the same
        // arithmetic as in the ICX popup.
        Rectangle rectangle = getBounds();
        rectangle.x = getLocationOnScreen().x;
        rectangle.y = getLocationOnScreen().y;
        dlgMBOMBP.setBounds(rectangle.x + ((rectangle.width - dlgMBOMBP.getSize().width) / 2), rectangle.y + ((rectangle.height - dlgMBOMBP.getSize().height) / 2),
                dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height);

        Graphics g = getGraphics();
        g.setColor(Color.black);
        g.draw3DRect(rectangle.x + ((rectangle.width - dlgMBOMBP.getSize().width) / 2), rectangle.y + ((rectangle.height - dlgMBOMBP.getSize().height) / 2),
                dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height, true);
        // The DGCX depth request is sent before the dialog is shown, and bIsMboMbpShowing is set
        // before setVisible.
        tClientThread.GetDGCXMboMbp(cscripinfo.oScripNo);
        bIsMboMbpShowing = true;dlgMBOMBP.setVisible(true);

    }
}
