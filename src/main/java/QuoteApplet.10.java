import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.TableEvent;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.event.ItemListener;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JComboBox;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class QuoteApplet extends Applet
    implements ItemListener, TableListener
{

    private String Name = "";
    public String clntid;
    JSObject win;
    public HandleMessageThread tClientThread;
    public boolean bIsMboMbpShowing;
    MWTable table;
    public int iSelectedRow;
    public int iPrevious = -1;
    public int iSelect;
    public MboMbpDlg dlgMBOMBP;
    public JComboBox lPortfolios;
    public Hashtable oMWWatch;
    public Hashtable oScripMap;
    public Hashtable oColumns;
    public boolean bSessionFirst;
    NESTCommons CommonFunctionQA = new NESTCommons();
    public int iStatus;
    OrderFrame nseSellFrame;
    OrderFrame nseBuyFrame;
    boolean bLogmsg = false;
    public Vector oMw = new Vector();
    String sAMOOrder = "YES";
    public int check_count = 0;
    String Payin = "N";

    public void tableClicked(TableEvent tableevent)
    {
        iSelect = iSelectedRow;
        if(iPrevious == -1)
        {
            // The first click has no earlier depth dialog, so one is opened without any
            // unsubscribe.
            PopMboMbpFrame(true);
        } else
        {
            if(dlgMBOMBP.isShowing())
            {
                // close the depth dialog and unsubscribe the previously selected scrip
                dlgMBOMBP.dispose();
                bIsMboMbpShowing = false;
                // The exchange is read from the row clicked before this one, not the row clicked
                // now, so the unsubscribe goes to the feed that dialog was showing. An exchange
                // not listed here gets no unsubscribe.
                if(table.getCell(iPrevious, ((Integer)oColumns.get("Exchange")).intValue()).toString().equals("NSE"))
                {
                    tClientThread.UnSubNseMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
                } else
                if(table.getCell(iPrevious, ((Integer)oColumns.get("Exchange")).intValue()).toString().equals("BSE"))
                {
                    tClientThread.UnSubBseMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
                } else
                if(table.getCell(iPrevious, ((Integer)oColumns.get("Exchange")).intValue()).toString().equals("NFO"))
                {
                    tClientThread.UnSubNseFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
                } else
                if(table.getCell(iPrevious, ((Integer)oColumns.get("Exchange")).intValue()).toString().equals("NCDEX"))
                {
                    tClientThread.UnSubNcxFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
                } else
                if(table.getCell(iPrevious, ((Integer)oColumns.get("Exchange")).intValue()).toString().equals("MCX"))
                {
                    tClientThread.UnSubMcxFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
                } else
                if(table.getCell(iPrevious, ((Integer)oColumns.get("Exchange")).intValue()).toString().equals("CDS"))
                {
                    tClientThread.UnSubCFoMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
                } else
                if(table.getCell(iPrevious, ((Integer)oColumns.get("Exchange")).intValue()).toString().equals("NMCE"))
                {
                    tClientThread.UnSubNMCEMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
                } else
                if(table.getCell(iPrevious, ((Integer)oColumns.get("Exchange")).intValue()).toString().equals("ICEX"))
                {
                    tClientThread.UnSubICXMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
                } else
                if(table.getCell(iPrevious, ((Integer)oColumns.get("Exchange")).intValue()).toString().equals("DGCX"))
                {
                    tClientThread.UnSubDGCXMboMbp(dlgMBOMBP.oScripInfo.oScripNo);
                }
            }
            PopMboMbpFrame(true);
        }
        // Storing the row here lets the next click find the scrip whose depth subscription has to
        // be dropped.
        iPrevious = iSelect;
    }

    /**
     * The first call after bSessionFirst is set is only consumed: it clears the flag and leaves
     * iStatus as it was. Later calls store the value.
     */
    public void setStatus(int iStat)
    {
        if(bSessionFirst)
            bSessionFirst = false;
        else
            iStatus = iStat;
    }

    public void buyOrderWindow(boolean oOType)
    {
        try
        {
            CScripInfo cScripinf = null;
            String TriggerPerc = "";
            bLogmsg = false;
            try
            {
                String sTradeSymbol = table.getCell(iSelectedRow, ((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
                String sExchange = table.getCell(iSelectedRow, ((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
                // Scrips are keyed by trade symbol and exchange joined with no separator, e.g.
                // "INFY" + "NSE" gives "INFYNSE". The same key is built in sellOrderWindow,
                // showGraph and refreshMarketWatch.
                cScripinf = (CScripInfo)oScripMap.get((new StringBuilder(String.valueOf(sTradeSymbol))).append(sExchange).toString());
                TriggerPerc = cScripinf.trg;
            }
            catch(Exception e) { }
            // Scrips whose symbol starts with "UND" only show a warning, and no order window
            // opens.
            if(cScripinf.oSymbol != null && cScripinf.oSymbol.startsWith("UND"))
            {
                warningDialog dialog2 = new warningDialog(this, (new StringBuilder("Place Order Not allowed for ")).append(cScripinf.oSymbol).append("   Contracts").toString());
                dialog2.show();
            } else
            if(!cScripinf.sContract_Id.equals("SP"))
            {
                // A window opens when oOType is true or AMO orders are not switched off with "NO".
                // Otherwise nothing happens.
                if(oOType || !sAMOOrder.equals("NO"))
                    try
                    {
                        Object params[] = new Object[22];
                        String sName = cScripinf.oScripName;
                        String sSeries = "";
                        if(!cScripinf.oExchange.equals("NFO") && !cScripinf.oExchange.equals("NCDEX") && !cScripinf.oExchange.equals("MCX") && !cScripinf.oExchange.equals("CDS") && !cScripinf.oExchange.equals("NMCE") && !cScripinf.oExchange.equals("ICEX") && !cScripinf.oExchange.equals("DGCX"))
                        {
                            // The scrip name must contain "--". Text before it is the name and
                            // text after it is the series, e.g. "ACC--EQ" gives "ACC" and "EQ".
                            // Without "--", indexOf returns -1 and substring throws.
                            sName = sName.substring(0, sName.indexOf("--"));
                            sSeries = cScripinf.oScripName.substring(cScripinf.oScripName.indexOf("--") + 2, cScripinf.oScripName.trim().length());
                        } else
                        {
                            sName = sName.substring(0, sName.indexOf("--"));
                        }
                        params[0] = cScripinf.oExchange;
                        params[1] = sName;
                        params[2] = sSeries;
                        params[3] = cScripinf.oScripNo;
                        params[4] = (new StringBuilder()).append((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("LTRate")).intValue())).toString();
                        params[5] = "Buy";
                        if(((String)params[0]).equals("NFO") || ((String)params[0]).equals("NCDEX") || ((String)params[0]).equals("MCX") || ((String)params[0]).equals("CDS") || ((String)params[0]).equals("NMCE") || ((String)params[0]).equals("ICEX") || ((String)params[0]).equals("DGCX"))
                        {
                            params[6] = cScripinf.oSymbol;
                            params[7] = getExpDate(cScripinf.iExpiryDate, cScripinf.oExchange).toString();
                            params[8] = cScripinf.sOptionType;
                            // Strike is stored scaled by 10^precision times the multiplier. With
                            // precision 2, multiplier 1 and iStrikePrice 520000, the strike shown
                            // is 5200.0.
                            int temp = (int)Math.pow(10D, cScripinf.shPrecision);
                            float temp1 = cScripinf.iMultiplier * temp;
                            // Futures have no strike, so "0" is sent.
                            if(cScripinf.oSymbol.startsWith("FUT"))
                                params[9] = "0";
                            else
                                params[9] = String.valueOf(cScripinf.iStrikePrice / temp1);
                            params[10] = String.valueOf(cScripinf.iExpiryDate);
                            params[11] = String.valueOf(cScripinf.iBoardLotQty);
                        }
                        if(cScripinf.oExchange.equals("NFO") || cScripinf.oExchange.equals("NCDEX") || ((String)params[0]).equals("MCX") || ((String)params[0]).equals("NMCE") || ((String)params[0]).equals("ICEX") || cScripinf.oExchange.equals("CDS") || ((String)params[0]).equals("DGCX"))
                            params[12] = sName;
                        else
                            params[12] = cScripinf.oScripName;
                        params[13] = cScripinf.sTradingSym;
                        params[14] = new Boolean(oOType);
                        params[15] = TriggerPerc;
                        String sType = "B";
                        String SELLRATES = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue());
                        String sLTRATEBL = "0";
                        // The opposite side's best rate is the base. If that cell is empty or not
                        // positive, the base stays "0".
                        if(!"".equals((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue())) && Double.parseDouble((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue())) > 0.0D)
                            sLTRATEBL = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue());
                        String StopLss = "0";
                        DecimalFormat df;
                        // CDS prices keep four decimals and all others keep two.
                        if(params[0].equals("CDS"))
                            df = new DecimalFormat("#.####");
                        else
                            df = new DecimalFormat("#.##");
                        try
                        {
                            // A buy stop-loss sits TriggerPerc percent below the base. With base
                            // 100 and trigger "2" this gives 98. A bad trigger leaves "0".
                            StopLss = String.valueOf(df.format(Double.parseDouble(sLTRATEBL) - Double.parseDouble(sLTRATEBL) * (Double.parseDouble(TriggerPerc) / 100D)));
                        }
                        catch(Exception e) { }
                        params[16] = sLTRATEBL;
                        params[17] = StopLss;
                        params[18] = cScripinf.sTradeUnits;
                        params[19] = cScripinf.sPriceUnits;
                        params[20] = cScripinf.sPriceQuoteUnits;
                        Short tmp = new Short(cScripinf.shPrecision);
                        params[21] = tmp;
                        try
                        {
                            // Only one buy and one sell window stay open. The old ones are closed
                            // before showing the new window, and a null frame on first use is
                            // swallowed by the catch.
                            if(nseBuyFrame.isShowing())
                                nseBuyFrame.dispose();
                        }
                        catch(Exception exception1) { }
                        nseBuyFrame = new OrderFrame(this, sType, SELLRATES, params, oOType);
                        nseBuyFrame.jtTotalQty.requestFocusInWindow();
                        try
                        {
                            if(nseSellFrame.isShowing())
                                nseSellFrame.dispose();
                        }
                        catch(Exception exception1) { }
                        nseBuyFrame.setVisible(true);
                    }
                    catch(Exception exception)
                    {
                        System.out.println((new StringBuilder()).append(exception).toString());
                        exception.printStackTrace();
                    }
            } else
            {
                Object params[] = new Object[3];
                params[0] = (new StringBuilder(String.valueOf(cScripinf.oScripNo))).append("|").append(cScripinf.sTradingSym).toString();
                params[1] = cScripinf.oExchange;
                params[2] = "B";
                try
                {
                    win.call("SPOrder", params);
                }
                catch(JSException jse)
                {
                    jse.printStackTrace();
                }
            }
        }
        catch(Exception ex)
        {
            System.out.println((new StringBuilder("ex-------------------")).append(ex).toString());
            ex.printStackTrace();
        }
    }

    public void sellOrderWindow(boolean oOtype)
    {
        // The session check runs before the order form. check_count is reset only on the sell
        // path.
        SessionCheck();
        check_count = 0;
        CScripInfo cScripinf = null;
        bLogmsg = false;
        String TriggerPerc = "";
        try
        {
            String sTradeSymbol = table.getCell(iSelectedRow, ((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
            String sExchange = table.getCell(iSelectedRow, ((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
            cScripinf = (CScripInfo)oScripMap.get((new StringBuilder(String.valueOf(sTradeSymbol))).append(sExchange).toString());
            TriggerPerc = cScripinf.trg;
        }
        catch(Exception e) { }
        if(cScripinf.oSymbol != null && cScripinf.oSymbol.startsWith("UND"))
        {
            warningDialog dialog2 = new warningDialog(this, (new StringBuilder("Place Order Not allowed for ")).append(cScripinf.oSymbol).append("   Contracts").toString());
            dialog2.show();
        } else
        if(!cScripinf.sContract_Id.equals("SP"))
        {
            if(oOtype || !sAMOOrder.equals("NO"))
                try
                {
                    Object params[] = new Object[22];
                    String sName = cScripinf.oScripName;
                    String sSeries = "";
                    // Unlike buyOrderWindow, CDS is not in this list ("MCX" is listed twice), so
                    // CDS names are split into name and series here.
                    if(cScripinf.oExchange.equals("NFO") || cScripinf.oExchange.equals("NCDEX") || cScripinf.oExchange.equals("MCX") || cScripinf.oExchange.equals("MCX") || cScripinf.oExchange.equals("NMCE") || cScripinf.oExchange.equals("ICEX") || cScripinf.oExchange.equals("DGCX"))
                    {
                        sName = sName.substring(0, sName.indexOf("--"));
                    } else
                    {
                        sName = sName.substring(0, sName.indexOf("--"));
                        sSeries = cScripinf.oScripName.substring(cScripinf.oScripName.indexOf("--") + 2, cScripinf.oScripName.trim().length());
                    }
                    params[0] = cScripinf.oExchange;
                    params[1] = sName;
                    params[2] = sSeries;
                    params[3] = cScripinf.oScripNo;
                    params[4] = (new StringBuilder()).append((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("LTRate")).intValue())).toString();
                    params[5] = "Sell";
                    if(((String)params[0]).equals("NFO") || ((String)params[0]).equals("NCDEX") || ((String)params[0]).equals("MCX") || ((String)params[0]).equals("CDS") || ((String)params[0]).equals("NMCE") || ((String)params[0]).equals("ICEX") || ((String)params[0]).equals("DGCX"))
                    {
                        params[6] = cScripinf.oSymbol;
                        params[7] = getExpDate(cScripinf.iExpiryDate, cScripinf.oExchange).toString();
                        params[8] = cScripinf.sOptionType;
                        int temp = (int)Math.pow(10D, cScripinf.shPrecision);
                        float temp1 = cScripinf.iMultiplier * temp;
                        if(cScripinf.oSymbol.startsWith("FUT"))
                            params[9] = "0";
                        else
                            params[9] = String.valueOf(cScripinf.iStrikePrice / temp1);
                        params[10] = String.valueOf(cScripinf.iExpiryDate);
                        params[11] = String.valueOf(cScripinf.iBoardLotQty);
                    }
                    if(cScripinf.oExchange.equals("NFO") || cScripinf.oExchange.equals("NCDEX") || cScripinf.oExchange.equals("MCX") || cScripinf.oExchange.equals("CDS") || cScripinf.oExchange.equals("NMCE") || cScripinf.oExchange.equals("ICEX") || cScripinf.oExchange.equals("DGCX"))
                        params[12] = sName;
                    else
                        params[12] = cScripinf.oScripName;
                    params[13] = cScripinf.sTradingSym;
                    params[14] = new Boolean(oOtype);
                    // The sell array puts precision at index 15 and trigger at 16, where the buy
                    // array has trigger at 15 and precision at 21. From index 16 on, sell entries
                    // sit one slot lower than buy entries, so OrderFrame has to read them by side.
                    Short tmp = new Short(cScripinf.shPrecision);
                    params[15] = tmp;
                    params[16] = TriggerPerc;
                    String sType = "S";
                    String BUYRATES = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue());
                    String sLTRATEBL = "0";
                    if(!"".equals((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue())) && Double.parseDouble((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue())) > 0.0D)
                        sLTRATEBL = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("BuyRate")).intValue());
                    String StopLss = "0";
                    DecimalFormat df;
                    if(params[0].equals("CDS"))
                        df = new DecimalFormat("#.####");
                    else
                        df = new DecimalFormat("#.##");
                    try
                    {
                        // A sell stop-loss sits above the base, e.g. base 100 with trigger 2 gives
                        // 102.
                        StopLss = String.valueOf(df.format(Double.parseDouble(sLTRATEBL) + Double.parseDouble(sLTRATEBL) * (Double.parseDouble(TriggerPerc) / 100D)));
                    }
                    catch(Exception e) { }
                    params[17] = sLTRATEBL;
                    params[18] = StopLss;
                    params[19] = cScripinf.sTradeUnits;
                    params[20] = cScripinf.sPriceUnits;
                    params[21] = cScripinf.sPriceQuoteUnits;
                    try
                    {
                        if(nseSellFrame.isShowing())
                            nseSellFrame.dispose();
                    }
                    catch(Exception exception1) { }
                    nseSellFrame = new OrderFrame(this, sType, BUYRATES, params, oOtype);
                    nseSellFrame.jtTotalQty.requestFocusInWindow();
                    try
                    {
                        if(nseBuyFrame.isShowing())
                            nseBuyFrame.dispose();
                    }
                    catch(Exception exception2) { }
                    nseSellFrame.setVisible(true);
                }
                catch(Exception e1) { }
        } else
        {
            Object params[] = new Object[3];
            params[0] = (new StringBuilder(String.valueOf(cScripinf.oScripNo))).append("|").append(cScripinf.sTradingSym).toString();
            params[1] = cScripinf.oExchange;
            params[2] = "S";
            try
            {
                System.out.println((new StringBuilder("cScripin.oScripNo----------------->")).append(cScripinf.oScripNo).append("Exchange--->").append(cScripinf.oExchange).toString());
                win.call("SPOrder", params);
            }
            catch(JSException jse) { }
        }
    }

    public void showGraph()
    {
        Object params[] = new Object[7];
        String sTradeSymbol = table.getCell(iSelectedRow, ((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
        String sExchange = table.getCell(iSelectedRow, ((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
        CScripInfo scrInfo = (CScripInfo)oScripMap.get((new StringBuilder(String.valueOf(sTradeSymbol))).append(sExchange).toString());
        params[0] = scrInfo.oExchange;
        params[1] = scrInfo.oScripName;
        params[2] = scrInfo.oScripNo;
        try
        {
            // Only NSE scrips pass their symbol to the chart. Others send "nodata" and the last
            // traded rate.
            if(params[0].equals("NSE"))
            {
                params[3] = scrInfo.oSymbol;
                params[4] = "";
            } else
            {
                params[3] = "nodata";
                params[4] = (new StringBuilder()).append((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("LTRate")).intValue())).toString();
            }
        }
        catch(Exception e)
        {
            params[3] = "nodata";
            params[4] = "0";
        }
        params[5] = "Buy";
        params[6] = "nodata";
        // Slot 6 is always "nodata", so a single space is always sent.
        if(params[6].equals("nodata"))
            params[6] = " ";
        try
        {
            win.call("showGraph", params);
        }
        catch(JSException jse) { }
        catch(Exception e) { }
    }

    public void SetMw(String mw)
    {
        Name = mw;
        oMw.add(mw);
    }

    public String GetMw()
    {
        return Name;
    }

    /**
     * Maps a display exchange name, in any case, to the feed code used when saving a watch.
     * Unknown names give an empty string.
     */
    public String GetExchnages(String Ex)
    {
        String Exchange = "";
        if(Ex.equalsIgnoreCase("NSE"))
            Exchange = "nse_cm";
        else
        if(Ex.equalsIgnoreCase("BSE"))
            Exchange = "bse_cm";
        else
        if(Ex.equalsIgnoreCase("MCX"))
            Exchange = "mcx_fo";
        else
        if(Ex.equalsIgnoreCase("NMCE"))
            Exchange = "nmc_fo";
        else
        if(Ex.equalsIgnoreCase("NFO"))
            Exchange = "nse_fo";
        else
        if(Ex.equalsIgnoreCase("NCDEX"))
            Exchange = "ncx_fo";
        else
        if(Ex.equalsIgnoreCase("ICEX"))
            Exchange = "icx_fo";
        else
        if(Ex.equalsIgnoreCase("CDS"))
            Exchange = "cde_fo";
        else
        if(Ex.equalsIgnoreCase("DGCX"))
            Exchange = "dgx_fo";
        return Exchange;
    }

    public void refreshMarketWatch1()
    {
        // Watches are keyed by the combo's selected index given as a string. A missing key throws
        // here.
        tClientThread.ChangeMarketWatch(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString());
    }

    public void refreshMarketWatch()
    {
        SetMw(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString());
        int cnt = table.getRowCount();
        String Scrip = "";
        String Mw = "";
        String lastMw = "";
        if(cnt != 0)
        {
            // the watch being left is the one recorded before the current selection
            int size = oMw.size();
            // The list being left is the one recorded before the current selection; SetMw has just
            // appended the new one, so it sits at size - 1. A first switch with rows showing
            // leaves only one entry, and size - 2 is then -1, which throws.
            lastMw = (String)oMw.get(size - 2);
            oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString();
            Mw = GetMw();
            // Payload format is "<previous watch>|" followed by one "<exchange code>|<scrip no>,"
            // per row, e.g. "MW1|nse_cm|22,bse_cm|500325," for two rows. Every entry, the last one
            // too, ends in a comma.
            Scrip = (new StringBuilder(String.valueOf(lastMw))).append("|").toString();
            for(int i = 0; i < cnt; i++)
            {
                // Rows are read through getRowIndex, so the saved order follows the view index
                // rather than the raw cell index.
                String sTradeSymbol = table.getCell(table.getRowIndex(i), ((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
                String sExchange = table.getCell(table.getRowIndex(i), ((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
                CScripInfo scrInfo = (CScripInfo)oScripMap.get((new StringBuilder(String.valueOf(sTradeSymbol))).append(sExchange).toString());
                String scripNo = scrInfo.oScripNo;
                String Ex = GetExchnages(sExchange);
                Scrip = (new StringBuilder(String.valueOf(Scrip))).append(Ex).append("|").append(scripNo).append(",").toString();
            }

        }
        // The save only runs while the combo is still enabled. The combo is disabled right after,
        // so a second switch made before something enables it again sends nothing to the servlet.
        if(cnt != 0 && lPortfolios.isEnabled())
        {
            try
            {
                Vector oSubmit = new Vector();
                oSubmit.add(clntid);
                oSubmit.add(Scrip);
                oSubmit.add(lastMw);
                URLConnection con = CommonFunctionQA.getServletConnection(this, "NESTSaveMarketWatch");
                CommonFunctionQA.sendVectorgetString(con, oSubmit);
            }
            catch(Exception e) { }
        }
        // The combo stays disabled from here on. The shown code never enables it again, and it
        // also stops the next save above.
        lPortfolios.setEnabled(false);
        tClientThread.ChangeMarketWatch(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString());
    }

    public void addScrip()
    {
        Object params[] = new Object[1];
        System.out.println("addScrip");
        // With no watches loaded, the page's addScrip gets a null argument.
        if(!oMWWatch.isEmpty())
            params[0] = oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString();
        try
        {
            win.call("addScrip", params);
        }
        catch(JSException jse) { }
    }

    public void payincall()
    {
        // The payin page call happens only when Payin is "Y".
        if(Payin.equals("Y"))
        {
            Object params[] = new Object[1];
            try
            {
                transferFocus();
                win.call("payincall", params);
            }
            catch(JSException jse)
            {
                System.out.println(jse);
            }
        }
    }

    public void OrderExport()
    {
        Object params[] = new Object[1];
        try
        {
            transferFocus();
            win.call("ExportOrder", params);
        }
        catch(JSException jse)
        {
            System.out.println(jse);
        }
    }

    public void TradeExport()
    {
        Object params[] = new Object[1];
        try
        {
            transferFocus();
            win.call("ExportTrade", params);
        }
        catch(JSException jse)
        {
            System.out.println(jse);
        }
    }
}
