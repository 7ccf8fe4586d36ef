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

public class QuoteApplet extends Applet implements ItemListener, TableListener
{
    public Color cNSE;
    Color cUnchanged;

    public HandleMessageThread tClientThread;
    public boolean bIsMboMbpShowing;
    static boolean controlFlag=false;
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
     * These captions are instance fields reused by every call. Adding them to a new panel moves
     * them out of the previous dialog's panel.
     */
    javax.swing.JLabel jLPrvClse = new javax.swing.JLabel("PrevClose : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLOpenVal = new javax.swing.JLabel("Open : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLHighVal = new javax.swing.JLabel("High : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLLowVal = new javax.swing.JLabel("Low : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLVolTrade = new javax.swing.JLabel("VolTraded : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLTotSel = new javax.swing.JLabel("TotalSell : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLTotBuy = new javax.swing.JLabel("TotalBuy : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLAvgTrd = new javax.swing.JLabel("AvgTradePrice : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLPerChng = new javax.swing.JLabel("% Change : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLNetChng = new javax.swing.JLabel("NetChange : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLUpCktLmt = new javax.swing.JLabel(
            "UpperCircuit   : ", SwingConstants.TRAILING);
    javax.swing.JLabel jLLwCktLmt = new javax.swing.JLabel(
            "LowerCircuit   : ", SwingConstants.TRAILING);
    javax.swing.JLabel jLCreditVal = new javax.swing.JLabel("Credit Rating : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLYearHigh = new javax.swing.JLabel("52WeeksHigh : ",
            SwingConstants.TRAILING);
    javax.swing.JLabel jLYearLow = new javax.swing.JLabel("52WeeksLow : ",
            SwingConstants.TRAILING);
    public int iSelectedRow;
    public MboMbpDlg dlgMBOMBP;
    public Hashtable oQuoteMap;
    public Hashtable oRevSelectRow;

    /**
     * Builds and shows the NSE depth dialog for the row in iSelectedRow. It then asks
     * tClientThread for that scrip's data. Each call replaces mbombpTable, dlgMBOMBP and every
     * value label, so later updates go to the newest dialog.
     */
    public void PopNseMboMbpFrame()
    {
        Font fFont;
        String[] aTableHeader;
        int ind;
        mbombpTable = new Table(6);
        mbombpTable.setColumnStretchOn(true);
        aTableHeader = new String[6];
        aTableHeader[0] = "No";
        aTableHeader[1] = "BuyQty";
        aTableHeader[2] = "BuyRate";
        aTableHeader[3] = "SellRate";
        aTableHeader[4] = "SellQty";
        aTableHeader[5] = "No";
        Color MBOMBPFGCLR = new Color(176, 72, 28);
        String[] sTmpRow = new String[6];
        for (ind = 0; ind < 6; ind++)
        {
            sTmpRow[ind] = "";
        }
        // Five blank rows are put in before any data arrives, so the depth rows exist and can take
        // colours below. Each row has 6 cells to match the 6 header columns.
        for (ind = 0; ind < 5; ind++)
        {
            mbombpTable.setRow(ind, sTmpRow);
        }
        Color MBOMBPFGCLR1 = new Color(176, 72, 28);

        // Two lookups: the row number maps to a key in oRevSelectRow, and that key maps to the
        // scrip in oQuoteMap. If either lookup finds nothing, oScrip is null. The dialog is still
        // built, then oScrip.oScripNo throws NullPointerException before the dialog is shown.
        Integer ll1 = new Integer(iSelectedRow);
        Object node = oRevSelectRow.get(ll1);
        CScripInfo oScrip = (CScripInfo) oQuoteMap.get(node);
        BorderLayout oborlyout = new BorderLayout();
        oborlyout.setVgap(0);
        oborlyout.setHgap(0);
        dlgMBOMBP = new MboMbpDlg("MBOMBP", oScrip, this);
        SpringLayout slylayout = new SpringLayout();
        Panel pnl = new Panel();
        pnl.setLayout(slylayout);
        // New value labels are made each call, so the fields always refer to the labels in the
        // latest dialog.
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
        fFont = new Font("Verdana", Font.PLAIN, 11);
        lblPrevCloseVal.setFont(fFont);
        lblOpenVal.setFont(fFont);
        lblHighVal.setFont(fFont);
        lblLowVal.setFont(fFont);
        lblTotalBuyVal.setFont(fFont);
        lblTotalSellVal.setFont(fFont);
        lblNetChangeVal.setFont(fFont);
        lblPerChangeVal.setFont(fFont);
        lblVolTradedVal.setFont(fFont);
        lblAvgTrdPriceVal.setFont(fFont);
        lblYearlyHighVal.setFont(fFont);
        lblYearlyLowVal.setFont(fFont);
        lblCreditRatingVal.setFont(fFont);
        lblUpperCircuit.setFont(fFont);
        lblLowerCircuit.setFont(fFont);
        pnl.add(jLPrvClse);// 0
        pnl.add(lblPrevCloseVal);// 1
        jLPrvClse.setLabelFor(lblPrevCloseVal);
        pnl.add(jLOpenVal);// 2
        pnl.add(lblOpenVal);// 3
        jLOpenVal.setLabelFor(lblOpenVal);
        pnl.add(jLHighVal);// 4
        pnl.add(lblHighVal);// 5
        jLHighVal.setLabelFor(lblHighVal);
        pnl.add(jLLowVal);// 6
        pnl.add(lblLowVal);// 7
        jLLowVal.setLabelFor(lblLowVal);
        pnl.add(jLTotBuy);// 8
        pnl.add(lblTotalBuyVal);// 9
        jLTotBuy.setLabelFor(lblTotalBuyVal);
        pnl.add(jLTotSel);// 10
        pnl.add(lblTotalSellVal);// 11
        jLTotSel.setLabelFor(lblTotalSellVal);
        pnl.add(jLNetChng);// 12
        pnl.add(lblNetChangeVal);// 13
        jLNetChng.setLabelFor(lblNetChangeVal);
        pnl.add(jLPerChng);// 14
        pnl.add(lblPerChangeVal);// 15
        jLPerChng.setLabelFor(lblPerChangeVal);
        pnl.add(jLVolTrade);// 16
        pnl.add(lblVolTradedVal);// 17
        jLVolTrade.setLabelFor(lblVolTradedVal);
        pnl.add(jLAvgTrd);// 18
        pnl.add(lblAvgTrdPriceVal);// 19
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);
        pnl.add(jLYearHigh);// 20
        pnl.add(lblYearlyHighVal);// 21
        jLYearHigh.setLabelFor(lblYearlyHighVal);
        pnl.add(jLYearLow);// 22
        pnl.add(lblYearlyLowVal);// 23
        jLYearLow.setLabelFor(lblYearlyLowVal);
        pnl.add(jLUpCktLmt);// 24
        pnl.add(lblUpperCircuit);// 25
        jLUpCktLmt.setLabelFor(lblUpperCircuit);
        pnl.add(jLLwCktLmt);// 26
        pnl.add(lblLowerCircuit);// 27
        jLLwCktLmt.setLabelFor(lblLowerCircuit);
        pnl.add(jLCreditVal);// 28
        pnl.add(lblCreditRatingVal);// 29
        jLCreditVal.setLabelFor(lblCreditRatingVal);
        // Two empty labels pad the 30 label/value components to 32, which makeCompactGrid needs
        // for 8 rows x 4 columns.
        pnl.add(new javax.swing.JLabel());// 30
        pnl.add(new javax.swing.JLabel());// 31
        // label/value pairs laid out as an 8 x 4 grid
        SpringUtilities.makeCompactGrid(pnl,8,4,5,5,6,6);
        // Any exception from header, colour or sizing setup is swallowed. The dialog is still laid
        // out and shown, possibly unstyled.
        try
        {
            mbombpTable.setHeader(aTableHeader);
            mbombpTable.setBackground(new Color(249, 234, 217));
            int iRowCount = mbombpTable.getRowCount();
            // Row colours apply only to rows that exist now, the five blank ones.
            for (int iInd = 0; iInd < iRowCount; iInd++)
            {
                mbombpTable.setRowBackground(iInd, cNSE);
                mbombpTable.setRowForeground(iInd, cUnchanged);
            }
            mbombpTable.setForeground(MBOMBPFGCLR);
            SetMboMbpTableLookAndFeel(mbombpTable);
            // This reads the dialog width before setSize(380, ...) below, so it uses whatever size
            // the MboMbpDlg constructor gave. Moving setSize above this line changes the table
            // width.
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);
        } catch (Exception eException)
        {
        }
        dlgMBOMBP.setLayout(oborlyout);
        // Fixed size, because the grid and table are sized for it and resizing is turned off.
        dlgMBOMBP.setSize(380, 370);
        dlgMBOMBP.setResizable(false);
        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);
        dlgMBOMBP.add(pnl, BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter()
        {

            public void windowClosing(WindowEvent wgvent)
            {
                // controlFlag is static, so it is shared by every applet instance. When it is set,
                // one close clears it and skips returning focus to the quote table.
                if(controlFlag)
                {
                    controlFlag=false;
                }else
                {

                    table.requestFocus();
                }    
            }
        });
        // getBounds is relative to the parent, so x and y are replaced with the applet's screen
        // position. This centres the dialog over the applet on screen. Example: applet at screen
        // (100, 50), 600 x 400, dialog 380 x 370 gives x = 100 + (600 - 380) / 2 = 210 and y = 50
        // + (400 - 370) / 2 = 65.
        Rectangle rect = (Rectangle) getBounds();
        rect.x = (getLocationOnScreen()).x;
        rect.y = (getLocationOnScreen()).y;
        // Centring uses the size set by setSize above, so that call must come first.
        dlgMBOMBP.setBounds(
                rect.x + (rect.width - (dlgMBOMBP.getSize()).width) / 2,
                rect.y + (rect.height - (dlgMBOMBP.getSize()).height) / 2,
                (dlgMBOMBP.getSize()).width, (dlgMBOMBP.getSize()).height);
        // Draws a raised black outline on the applet using the same rectangle computed for the
        // dialog.
        Graphics g = this.getGraphics();
        g.setColor(Color.BLACK);
        g
                .draw3DRect(
                        rect.x + (rect.width - (dlgMBOMBP.getSize()).width) / 2,
                        rect.y + (rect.height - (dlgMBOMBP.getSize()).height)
                                / 2, (dlgMBOMBP.getSize()).width,
                        (dlgMBOMBP.getSize()).height, true);
        // The request goes out and bIsMboMbpShowing is set before setVisible. By then every value
        // label field already points at this dialog's labels, so any code that fills them sees
        // current components.
        tClientThread.GetNseMboMbp(oScrip.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
    }

    /**
     * Same as the NSE dialog, but without the credit rating row. It uses a shorter window and
     * requests the data with GetNseFoMboMbp.
     */
    public void PopNfoMboMbpFrame()
    {
        Font fFont;
        String[] aTableHeader;
        int ind;
        mbombpTable = new Table(6);
        mbombpTable.setColumnStretchOn(true);
        aTableHeader = new String[6];
        aTableHeader[0] = "No";
        aTableHeader[1] = "BuyQty";
        aTableHeader[2] = "BuyRate";
        aTableHeader[3] = "SellRate";
        aTableHeader[4] = "SellQty";
        aTableHeader[5] = "No";
        Color MBOMBPFGCLR = new Color(176, 72, 28);
        String[] sTmpRow = new String[6];
        for (ind = 0; ind < 6; ind++)
        {
            sTmpRow[ind] = "";
        }
        for (ind = 0; ind < 5; ind++)
        {
            mbombpTable.setRow(ind, sTmpRow);
        }
        Color MBOMBPFGCLR1 = new Color(176, 72, 28);

        // Same two-step lookup as the NSE dialog. A missing mapping leaves oScrip null, and the
        // request below then throws.
        Integer ll1 = new Integer(iSelectedRow);
        Object node = oRevSelectRow.get(ll1);
        CScripInfo oScrip = (CScripInfo) oQuoteMap.get(node);
        BorderLayout oborlyout = new BorderLayout();
        oborlyout.setVgap(0);
        oborlyout.setHgap(0);
        dlgMBOMBP = new MboMbpDlg("MBOMBP", oScrip, this);
        SpringLayout slylayout = new SpringLayout();
        Panel pnl = new Panel();
        pnl.setLayout(slylayout);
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
        fFont = new Font("Verdana", Font.PLAIN, 11);
        lblPrevCloseVal.setFont(fFont);
        lblOpenVal.setFont(fFont);
        lblHighVal.setFont(fFont);
        lblLowVal.setFont(fFont);
        lblTotalBuyVal.setFont(fFont);
        lblTotalSellVal.setFont(fFont);
        lblNetChangeVal.setFont(fFont);
        lblPerChangeVal.setFont(fFont);
        lblVolTradedVal.setFont(fFont);
        lblAvgTrdPriceVal.setFont(fFont);
        lblYearlyHighVal.setFont(fFont);
        lblYearlyLowVal.setFont(fFont);
        lblCreditRatingVal.setFont(fFont);
        lblUpperCircuit.setFont(fFont);
        lblLowerCircuit.setFont(fFont);
        pnl.add(jLPrvClse);// 0
        pnl.add(lblPrevCloseVal);// 1
        jLPrvClse.setLabelFor(lblPrevCloseVal);
        pnl.add(jLOpenVal);// 2
        pnl.add(lblOpenVal);// 3
        jLOpenVal.setLabelFor(lblOpenVal);
        pnl.add(jLHighVal);// 4
        pnl.add(lblHighVal);// 5
        jLHighVal.setLabelFor(lblHighVal);
        pnl.add(jLLowVal);// 6
        pnl.add(lblLowVal);// 7
        jLLowVal.setLabelFor(lblLowVal);
        pnl.add(jLTotBuy);// 8
        pnl.add(lblTotalBuyVal);// 9
        jLTotBuy.setLabelFor(lblTotalBuyVal);
        pnl.add(jLTotSel);// 10
        pnl.add(lblTotalSellVal);// 11
        jLTotSel.setLabelFor(lblTotalSellVal);
        pnl.add(jLNetChng);// 12
        pnl.add(lblNetChangeVal);// 13
        jLNetChng.setLabelFor(lblNetChangeVal);
        pnl.add(jLPerChng);// 14
        pnl.add(lblPerChangeVal);// 15
        jLPerChng.setLabelFor(lblPerChangeVal);
        pnl.add(jLVolTrade);// 16
        pnl.add(lblVolTradedVal);// 17
        jLVolTrade.setLabelFor(lblVolTradedVal);
        pnl.add(jLAvgTrd);// 18
        pnl.add(lblAvgTrdPriceVal);// 19
        jLAvgTrd.setLabelFor(lblAvgTrdPriceVal);
        pnl.add(jLYearHigh);// 20
        pnl.add(lblYearlyHighVal);// 21
        jLYearHigh.setLabelFor(lblYearlyHighVal);
        pnl.add(jLYearLow);// 22
        pnl.add(lblYearlyLowVal);// 23
        jLYearLow.setLabelFor(lblYearlyLowVal);
        pnl.add(jLUpCktLmt);// 24
        pnl.add(lblUpperCircuit);// 25
        jLUpCktLmt.setLabelFor(lblUpperCircuit);
        pnl.add(jLLwCktLmt);// 26
        pnl.add(lblLowerCircuit);// 27
        // 28 components fill 7 rows x 4 columns exactly, so no padding labels are needed.
        jLLwCktLmt.setLabelFor(lblLowerCircuit);
        // label/value pairs laid out as a 7 x 4 grid (no credit rating row)
        SpringUtilities.makeCompactGrid(pnl,7,4,5,5,6,6);
        try
        {
            mbombpTable.setHeader(aTableHeader);
            mbombpTable.setBackground(new Color(249, 234, 217));
            mbombpTable.setForeground(MBOMBPFGCLR);
            
            int iRowCount = mbombpTable.getRowCount();
            for (int iInd = 0; iInd < iRowCount; iInd++)
            {
                mbombpTable.setRowBackground(iInd, cNSE);
                mbombpTable.setRowForeground(iInd, cUnchanged);
            }
            SetMboMbpTableLookAndFeel(mbombpTable);
            // Width comes from the dialog's size before setSize below, as in the NSE dialog.
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);
            
        } catch (Exception eException)
        {

        }
        dlgMBOMBP.setLayout(oborlyout);
        // 40 pixels shorter than the NSE dialog, matching one fewer grid row.
        dlgMBOMBP.setSize(380, 330);
        dlgMBOMBP.setResizable(false);
        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);
        dlgMBOMBP.add(pnl, BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter()
        {

            // Same shared static controlFlag rule as the NSE dialog: a set flag is consumed and
            // focus stays where it is.
            public void windowClosing(WindowEvent wgvent)
            {
                 if(controlFlag)
                {
                    controlFlag=false;
                }else
                {

                    table.requestFocus();
                }
            }
        });
        // Screen position replaces the parent-relative origin so the dialog centres over the
        // applet on screen.
        Rectangle rect = (Rectangle) getBounds();
        rect.x = (getLocationOnScreen()).x;
        rect.y = (getLocationOnScreen()).y;
        dlgMBOMBP.setBounds(rect.x + (rect.width - (dlgMBOMBP.getSize()).width)
                / 2, rect.y + (rect.height - (dlgMBOMBP.getSize()).height) / 2,
                (dlgMBOMBP.getSize()).width, (dlgMBOMBP.getSize()).height);
        Graphics g = this.getGraphics();
        g.setColor(Color.black);
        g
                .draw3DRect(
                        rect.x + (rect.width - (dlgMBOMBP.getSize()).width) / 2,
                        rect.y + (rect.height - (dlgMBOMBP.getSize()).height)
                                / 2, (dlgMBOMBP.getSize()).width,
                        (dlgMBOMBP.getSize()).height, true);
        // Request is sent before the dialog is shown, after all label fields point at this dialog.
        tClientThread.GetNseFoMboMbp(oScrip.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
    }
}
