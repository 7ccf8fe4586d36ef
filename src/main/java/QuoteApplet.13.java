import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.classes.CSensexInfo;
import com.cyvitia.mw.classes.CTouchLineInfo;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class QuoteApplet extends Applet implements ItemListener, TableListener {

    Color cUnchanged;
    public Color cNSE;
    public Color cFontGold;
    Color cIndexUp;
    Color cIndexDown;

    JComboBox jcIndex1;
    JComboBox jcIndex2;

    CTouchLineInfo oTouchLine;
    CScripInfo oScrip;
    MWTable table;

    JLabel lblFeedTime;
    JLabel lblBSE;
    JLabel lblNSE;
    JLabel lblBSEchange;
    JLabel lblNSEchange;

    JLabel jlImage1;
    JLabel jlImage2;

    int iRow;
    int ColumnCount;
    int rowIndex;
    public int iPrevRow;
    public int iSelectedRow;


    private TextArea txtLogs;
    private TextArea newsLogs;

    public JLabel lblStatus;

    public Hashtable oScripMap;
    public Hashtable oQuoteMap;

    public Hashtable oSelectRow;
    public Hashtable oRevSelectRow;
    public Hashtable oColumns;


    String sLog;

    String sNewsMsg = "N/A";

    String sLogMessage;
    boolean bLog_Thread_Show = false;
    boolean bNews_Thread_Show = false;
    boolean bClickTabFirst = false;
    int iDuration = 3;
    int iNews_duration = 3;

    Log_Thread oLogThread;

    News_Thread oNewsThread;

    ToolTip oToolTip;

    ToolTip oNewsTip;

    NumberFormat NumFormat;
    OrderBookWindow obWin;
    OrderFrame nseSellFrame;
    OrderFrame nseBuyFrame;

    boolean bLogPopup = true;
    boolean bLogmsg = false;

    ImageIcon iiUp;
    ImageIcon iiDown;

    public String[] monthArray = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT",
            "NOV", "DEC"};


    public void HandleNewsResearchCalls(String newsMsg) {

        try {

            sNewsMsg = newsMsg;

            if (bLogPopup) {

                oNewsTip.showLog(100, 200);

                // Same countdown reset as for logs: a new news message extends the existing
                // News_Thread rather than spawning another.
                iNews_duration = 3;

                if (!bNews_Thread_Show) {
                    bNews_Thread_Show = true;
                    oNewsThread = new News_Thread(this);
                    oNewsThread.start();
                    System.out.println("Thread Started");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // The first news call loads every admin message through GetAllAdminMessage. Later calls
        // prepend only the new message, so the newest appears on top.
        if (!bClickTabFirst) {

            bClickTabFirst = true;

            GetAllAdminMessage();

        } else {
            String temp = newsLogs.getText();

            // The text colour comes from the INDEXPANELBKGCOL applet parameter and is reapplied on
            // every message.
            newsLogs.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
            newsLogs.setText("********" + "\n" + sNewsMsg + "\n\n" + temp);
        }
    }

    public void HandleLogMessages(String msg) {

        // While bLogmsg is true, incoming log messages are dropped entirely: no text area update,
        // no popup, no order book refresh.
        if (!bLogmsg) {
            try {
                // sLog is built newest-first, with each entry prefixed by ">>>>>>" and followed by
                // a blank line.
                sLog = ">>>>>>" + msg + "\n\n" + sLog;

                String temp = txtLogs.getText();
                txtLogs.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
                txtLogs.setText(" >>>>>>> " + msg + temp);


                if (bLogPopup) {

                    try {
                        sLogMessage = "";

                        // split long messages into 96-character lines separated by "^%$" for the tooltip
                        while (msg.length() > 95) {
                            // Messages longer than 95 characters are cut into 96-character pieces.
                            // For example, 200 characters give 96 + 96 + 8. A message of exactly
                            // 96 characters is still cut once, leaving a trailing "^%$" followed
                            // by an empty piece.
                            String sSub = msg.substring(0, 96);

                            sLogMessage += sSub + "^%$";

                            msg = msg.substring(96);

                        }
                        sLogMessage += msg;

                        // This is empty only when msg itself was empty. The tooltip then falls
                        // back to the whole accumulated log in sLog.
                        if (sLogMessage.equals(""))
                            sLogMessage = sLog;

                        // Resetting the countdown while a Log_Thread is already running keeps the
                        // popup up longer instead of starting a second thread. bLog_Thread_Show
                        // ensures only one thread is started from here at a time.
                        iDuration = 3;

                        oToolTip.showLog(100, 300);

                        if (!bLog_Thread_Show) {
                            bLog_Thread_Show = true;

                            oLogThread = new Log_Thread(this);
                            oLogThread.start();
                        }
                    } catch (Exception ex) {
                        System.out.println(ex + "--->>>>");
                    }
                }

                try {
                    // An open order book is resubmitted so it reflects whatever the log message
                    // reported. Any failure here is ignored so the log text still shows.
                    if (obWin.isShowing()) {
                        obWin.submitPerformed();
                    }
                } catch (Exception e) {

                }

            } catch (Exception e) {
            }
        }
    }

    public void ProcessSensexInfo(CSensexInfo csensexinfo) {

        System.out.println("updating Index ------------>>>>" + csensexinfo.oName + "\n sIndex1----------->>>" + sIndex11 + "\n sIndex2 ------------->>>" + sIndex12);

        String Temp = (jcIndex1.getSelectedItem()).toString();
        String Temp1 = (jcIndex2.getSelectedItem()).toString();

        System.out.println("updating Index ------------>>>>" + csensexinfo.oName + "\n Temp----------->>>" + Temp + "\n Temp1 ------------->>>" + Temp1);

        // The first combo's selection drives the BSE labels and icon, and the second combo's
        // drives the NSE labels, matched on the index token. A token matching neither is ignored.
        if ((csensexinfo.oToken).equals(Temp)) {
            System.out.println("---------updating First Index --------------------");
            System.out.println("csensexinfo.iCloseIndex---->>>" + csensexinfo.iCloseIndex);
            System.out.println("csensexinfo.iValue---->>>" + csensexinfo.iValue);
            double dNet = 0.0;

            // -1 marks a missing value. Without a close, only the current value is shown and the
            // change text and colour keep their previous state.
            if (csensexinfo.iCloseIndex != -1 && csensexinfo.iValue != -1) {
                // Index values arrive in hundredths. For example, 1850025 is displayed as
                // 18500.25.
                dNet = (csensexinfo.iValue - csensexinfo.iCloseIndex) / 100;

                if (dNet > 0) {
                    lblBSE.setForeground(cIndexUp);
                    lblBSEchange.setForeground(cIndexUp);
                    lblBSEchange.setText("(+" + dNet + ")");

                    jlImage1.setIcon(iiUp);
                } else if (dNet == 0) {
                    lblBSE.setForeground(cFontGold);
                    lblBSEchange.setForeground(cFontGold);
                    lblBSEchange.setText("(" + dNet + ")");

                    jlImage1.setIcon(iiUp);
                } else {
                    lblBSE.setForeground(cIndexDown);
                    lblBSEchange.setForeground(cIndexDown);
                    lblBSEchange.setText("(" + dNet + ")");
                    jlImage1.setIcon(iiDown);
                }

                lblBSE.setText(" " + ((float) csensexinfo.iValue / 100.0f));
            } else if (csensexinfo.iValue != -1) {

                lblBSE.setText(" " + ((float) csensexinfo.iValue / 100.0f));
            }
        } else if ((csensexinfo.oToken).equals(Temp1)) {
            System.out.println("updating Second Index --------------------");
            System.out.println("csensexinfo.iCloseIndex---->>>" + csensexinfo.iCloseIndex);
            System.out.println("csensexinfo.iValue---->>>" + csensexinfo.iValue);
            double dNet = 0.0;

            if (csensexinfo.iCloseIndex != -1 && csensexinfo.iValue != -1) {
                dNet = (csensexinfo.iValue - csensexinfo.iCloseIndex) / 100;
                System.out.println("Index Value 2 , Net change ----------->>>>>" + dNet);

                if (dNet > 0) {
                    lblNSE.setForeground(cIndexUp);
                    lblNSEchange.setForeground(cIndexUp);
                    lblNSEchange.setText("(+" + dNet + ")");
                    jlImage2.setIcon(iiUp);

                } else if (dNet == 0) {
                    lblNSE.setForeground(cFontGold);
                    lblNSEchange.setForeground(cFontGold);
                    lblNSEchange.setText("(" + dNet + ")");
                    jlImage2.setIcon(iiUp);

                } else {
                    lblNSE.setForeground(cIndexDown);
                    lblNSEchange.setForeground(cIndexDown);
                    lblNSEchange.setText("(" + dNet + ")");
                    jlImage2.setIcon(iiDown);
                }

                lblNSE.setText(" " + ((float) csensexinfo.iValue / 100.0f));
            } else if (csensexinfo.iValue != -1) {


                lblNSE.setText(" " + ((float) csensexinfo.iValue / 100.0f));
            }
        }
    }

    public String sIndex11 = "";
    public String sIndex12 = "";

    public void ProcessTouchLineInfo(CTouchLineInfo ctouchlineinfo) {

        if (table != null) {
            try
            {
                oTouchLine = ctouchlineinfo;
                // Keys are scrip number followed by exchange with no separator. They must match
                // the keys written in AddNewScrip, otherwise the lookup misses and the update is
                // skipped through the catch below.
                CScripInfo cscripinfo = (CScripInfo) oQuoteMap.get("" + oTouchLine.oScripNo + ctouchlineinfo.oExchange);

                // If the scrip was never added, the map returns null and unboxing throws. The
                // outer catch then drops this tick.
                rowIndex = ((Integer) oSelectRow.get("" + cscripinfo.oScripNo + cscripinfo.oExchange)).intValue();


                lblStatus.setText("Receiving data from the server...");

                // The row is refreshed before the order frames read their rates, so they see this
                // tick's values.
                updateRow(oTouchLine);

                //updating order book details if present

                if ((nseBuyFrame != null) && (nseBuyFrame.sExch.equals(oTouchLine.oExchange)) && (nseBuyFrame.sTradeSymbol.equals(oTouchLine.oScripNo))) {
                    try {
                        String Ltp = "0";

                        // A buy order takes the opposite side's best rate (SellRate), and a sell
                        // takes BuyRate. Ltp stays "0" when the cell is blank or not positive.
                        if (nseBuyFrame.sType.equals("B")) {
                            if (table.getCell(iSelectedRow, ((Integer) oColumns.get("SellRate"))) != "") {
                                if (Double.parseDouble((String) table.getCell(iSelectedRow, ((Integer) oColumns.get("SellRate")))) > 0.0) {
                                    Ltp = (String) table.getCell(iSelectedRow, ((Integer) oColumns.get("SellRate")));
                                }
                            }
                        } else {
                            if (table.getCell(iSelectedRow, ((Integer) oColumns.get("BuyRate"))) != "") {
                                if (Double.parseDouble((String) table.getCell(iSelectedRow, ((Integer) oColumns.get("BuyRate")))) > 0.0) {
                                    Ltp = (String) table.getCell(iSelectedRow, ((Integer) oColumns.get("BuyRate")));
                                }
                            }
                        }
                        System.out.println("Ltp===" + Ltp);
                        // The price is pushed only when the frame's Co field is "2"; other values
                        // leave the frame untouched.
                        if (nseBuyFrame.Co.equalsIgnoreCase("2")) {
                            nseBuyFrame.setCO(Ltp);
                        }
                    } catch (Exception ex) {
                        System.out.println("ex  in quote applet>>>>>>>>>>>>" + ex);
                        ex.printStackTrace();
                    }
                }

                if ((nseSellFrame != null) && (nseSellFrame.sExch.equals(oTouchLine.oExchange)) && (nseSellFrame.sTradeSymbol.equals(oTouchLine.oScripNo))) {
                    try {
                        String Ltp = "";


                        // Unlike the buy frame, a blank cell here reaches parseDouble and throws.
                        // The catch leaves this frame's price unchanged.
                        if (nseSellFrame.sType.equals("B")) {
                            if (Double.parseDouble((String) table.getCell(iSelectedRow, ((Integer) oColumns.get("SellRate")))) > 0.0) {
                                Ltp = (String) table.getCell(iSelectedRow, ((Integer) oColumns.get("SellRate")));
                            }
                        } else {
                            if (Double.parseDouble((String) table.getCell(iSelectedRow, ((Integer) oColumns.get("BuyRate")))) > 0.0) {
                                Ltp = (String) table.getCell(iSelectedRow, ((Integer) oColumns.get("BuyRate")));
                            }
                        }
                        System.out.println("Ltp===" + Ltp);
                        if (nseSellFrame.Co.equalsIgnoreCase("2")) {
                            nseSellFrame.setCO(Ltp);
                        }
                    } catch (Exception ex) {
                        System.out.println("ex  in quote applet>>>>>>>>>>>>" + ex);
                        ex.printStackTrace();
                    }
                }

                // The references are cleared so the shared fields do not keep the last tick alive
                // between updates.
                cscripinfo = null;
                oTouchLine = null;

            }
            catch (Exception exception) {
                System.out.println(exception);
                exception.printStackTrace();
            }
        }
    }

    // expiry is given in seconds counted from 1 Jan 1980, offset by one day
    public String getExpDate(int secs, String Exch_seg) {

        if (Exch_seg.equals("MCX")) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, 1980);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            // 86400 seconds is one day, so secs = 86400 lands on 1 Jan 1980. Calendar.getInstance
            // keeps the current time of day and zone, so a value near midnight can move the date
            // by one. Both branches compute the same result.
            calendar.add(calendar.SECOND, secs - 86400);
            String sdate;
            // The format is day, month abbreviation and year with no padding or separators, for
            // example "5JAN1980". monthArray is indexed by the zero-based Calendar.MONTH.
            sdate = calendar.get(calendar.DAY_OF_MONTH) + "" + monthArray[calendar.get(calendar.MONTH)] + calendar.get(calendar.YEAR);
            return sdate;
        } else {

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, 1980);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            calendar.add(calendar.SECOND, secs - 86400);
            String sdate;
            sdate = calendar.get(calendar.DAY_OF_MONTH) + "" + monthArray[calendar.get(calendar.MONTH)] + calendar.get(calendar.YEAR);
            return sdate;
        }

    }

    public String convert(String Val) {


        String text = Val;
        String sTime;

        int iday = 0;
        int imonth = 0;
        int iyear = 0;
        int iHr = 0;
        int iMin = 0;
        int iSec = 0;

        String sHr = null;
        String sMin = null;
        String sSec = null;
        String sDay = null;
        String sMon = null;

        int iDay = 0;
        int iMon = 0;


        Calendar rightNow = Calendar.getInstance();
        // Val must be a decimal count of seconds since 1 Jan 1970 UTC; anything else throws
        // NumberFormatException to the caller. The result uses the default time zone.
        rightNow.setTime(new Date(Long.parseLong(text) * 1000));

        iHr = rightNow.get(Calendar.HOUR_OF_DAY);
        iMin = rightNow.get(Calendar.MINUTE);
        iSec = rightNow.get(Calendar.SECOND);

        iDay = rightNow.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so one is added for display.
        iMon = rightNow.get(Calendar.MONTH) + 1;

        if (iHr < 10)
            sHr = "0" + new Integer(iHr).toString();
        else
            sHr = new Integer(iHr).toString();

        if (iMin < 10)
            sMin = "0" + new Integer(iMin).toString();
        else
            sMin = new Integer(iMin).toString();

        if (iSec < 10)
            sSec = "0" + new Integer(iSec).toString();
        else
            sSec = new Integer(iSec).toString();

        if (iDay < 10)
            sDay = "0" + new Integer(iDay).toString();
        else
            sDay = new Integer(iDay).toString();

        if (iMon < 10)
            sMon = "0" + new Integer(iMon).toString();
        else
            sMon = new Integer(iMon).toString();


        // The output is dd/MM/yyyy HH:mm:ss with zero padding. For example, in a UTC zone, Val "0"
        // gives "01/01/1970 00:00:00".
        StringBuffer time_buf = new StringBuffer();
        time_buf.append(sDay);
        time_buf.append("/");
        time_buf.append(sMon);
        time_buf.append("/");
        time_buf.append(new Integer(rightNow.get(Calendar.YEAR)).toString());
        time_buf.append(" ");
        time_buf.append(sHr);
        time_buf.append(":");
        time_buf.append(sMin);
        time_buf.append(":");
        time_buf.append(sSec);


        sTime = time_buf.toString();

        return sTime;
    }

    public void RemoveAllRows() {
        try {
            table.removeAll();
            iRow = 0;
            // -1 marks that no row was previously selected.
            iPrevRow = -1;
        }
        catch (Exception e) {
        }
    }

    public void AddNewScrip(CScripInfo cscripinfo, int rowNo) {

        try
        {
            if (table != null) {

                int iTSName, iSName, iExch, iInstr, iExp, iOpt, iStrk, iSym;

                // Every column index read from oColumns must be below ColumnCount or the
                // assignments below throw.
                String[] cells = new String[ColumnCount];

                // TradeSymbol is the only required column. If it is missing, unboxing null throws
                // and the whole scrip is skipped. The other columns fall back to -1 and are left
                // out.
                iTSName = ((Integer) oColumns.get("TradeSymbol")).intValue();

                try
                {
                    iSName = ((Integer) oColumns.get("ScripName")).intValue();
                }
                catch (Exception e) {
                    iSName = -1;
                }

                try
                {
                    iExch = ((Integer) oColumns.get("Exchange")).intValue();
                }
                catch (Exception e) {
                    iExch = -1;
                }

                try
                {
                    iInstr = ((Integer) oColumns.get("Instrument")).intValue();
                }
                catch (Exception e) {
                    iInstr = -1;
                }

                try
                {
                    iExp = ((Integer) oColumns.get("ExpiryDate")).intValue();
                }
                catch (Exception e) {
                    iExp = -1;
                }

                try
                {
                    iOpt = ((Integer) oColumns.get("Option")).intValue();
                }
                catch (Exception e) {
                    iOpt = -1;
                }

                try
                {
                    iStrk = ((Integer) oColumns.get("StrikePrice")).intValue();
                }
                catch (Exception e) {
                    iStrk = -1;
                }

                try
                {
                    iSym = ((Integer) oColumns.get("Symbol")).intValue();
                }
                catch (Exception e) {
                    iSym = -1;
                }

                oScrip = cscripinfo;

                // iRow counts added scrips only; placement in the table uses rowNo.
                iRow++;

                float f = 0.0f;

                // The key is untrimmed scrip number plus exchange, which must match
                // ProcessTouchLineInfo's lookup. oScripMap below is keyed by the trimmed trading
                // symbol plus exchange instead.
                oQuoteMap.put("" + oScrip.oScripNo + oScrip.oExchange, oScrip);
                System.out.println("Adding in Script Map ---->" + oScrip.sTradingSym);
                oScripMap.put("" + oScrip.sTradingSym.trim() + oScrip.oExchange.trim(), oScrip);

                int col;
                for (col = 0; col < ColumnCount; col++) {
                    cells[col] = "";
                }

                cells[iTSName] = oScrip.sTradingSym;

                if (iSName != -1)
                    cells[iSName] = oScrip.oScripName;

                if (iExch != -1)
                    cells[iExch] = oScrip.oExchange;

                if (iInstr != -1) {
                    // For BSE the Instrument column shows the scrip number. For the derivative and
                    // commodity segments below it shows the symbol instead.
                    if (oScrip.oExchange.equals("BSE")) {
                        cells[iInstr] = oScrip.oScripNo;
                    }
                }

                if ((oScrip.oExchange.equals("CDS")) || (oScrip.oExchange.equals("NFO")) || (oScrip.oExchange.equals("NCDEX")) || (oScrip.oExchange.equals("MCX")) || (oScrip.oExchange.equals("NMCE")) || (oScrip.oExchange.equals("ICEX")) || (oScrip.oExchange.equals("DGCX"))) {
                    table.setRowForeground(rowNo, cUnchanged);
                    table.setRowBackground(rowNo, cNSE);

                    if (iInstr != -1) {
                        cells[iInstr] = oScrip.oSymbol;
                    }


                    if (iExp != -1) {
                        cells[iExp] = getExpDate(oScrip.iExpiryDate, oScrip.oExchange);
                    }


                    // Symbols starting with "FUT" have no strike or option type, so both cells
                    // show a dash placeholder.
                    if (oScrip.oSymbol.startsWith("FUT")) {
                        if (iStrk != -1) {
                            cells[iStrk] = " --      ";
                        }
                    } else {
                        // The strike is stored as a scaled integer. For example, iStrikePrice
                        // 1050000 with multiplier 1 and precision 2 gives 10500.0. Any negative
                        // result is shown as -1.
                        f = (float) ((float) (oScrip.iStrikePrice) / (float) (oScrip.iMultiplier * Math.pow(10.0, oScrip.shPrecision)));

                        if (f < 0.0f) {
                            f = -1.0f;
                        }

                        if (iStrk != -1) {
                            cells[iStrk] = String.valueOf(NumFormat.format(f));
                        }
                    }

                    if (oScrip.oSymbol.startsWith("FUT")) {
                        if (iOpt != -1) {
                            cells[iOpt] = " --      ";
                        }
                    } else {
                        if (oScrip.sOptionType != null) {
                            if (iOpt != -1) {
                                cells[iOpt] = oScrip.sOptionType;
                            }
                        }
                    }
                }

                if (iSym != -1) {
                    if (oScrip.oExchange.equals("NSE")) {
                        cells[iSym] = oScrip.oSymbol;
                    } else if (oScrip.oExchange.equals("BSE")) {
                        cells[iSym] = oScrip.oScripNo;
                    } else if (oScrip.oExchange.equals("NFO") || oScrip.oExchange.equals("CDS")) {
                        // The symbol is the part of the scrip name before "--". A name without
                        // "--" makes indexOf return -1, substring throws, and the row is never
                        // written.
                        cells[iSym] = oScrip.oScripName.substring(0, oScrip.oScripName.indexOf("--"));
                    } else if (oScrip.oExchange.equals("NCDEX")) {
                        cells[iSym] = oScrip.oScripName.substring(0, oScrip.oScripName.indexOf("--"));
                    } else if (oScrip.oExchange.equals("MCX")) {
                        cells[iSym] = oScrip.oScripName.substring(0, oScrip.oScripName.indexOf("--"));
                    } else if (oScrip.oExchange.equals("NMCE")) {
                        cells[iSym] = oScrip.oScripName.substring(0, oScrip.oScripName.indexOf("--"));
                    } else if (oScrip.oExchange.equals("ICEX")) {
                        cells[iSym] = oScrip.oScripName.substring(0, oScrip.oScripName.indexOf("--"));
                    } else if (oScrip.oExchange.equals("DGCX")) {
                        cells[iSym] = oScrip.oScripName.substring(0, oScrip.oScripName.indexOf("--"));
                    }
                }

                // The forward and reverse maps must stay in step: scrip key to row and row to
                // scrip key.
                oSelectRow.put(oScrip.oScripNo + oScrip.oExchange, new Integer(rowNo));
                oRevSelectRow.put(new Integer(rowNo), oScrip.oScripNo + oScrip.oExchange);
                // Row colours are set after the cells, so this scrip's row always ends with
                // cUnchanged on cNSE.
                table.setRow(rowNo, cells);
                table.setRowForeground(rowNo, cUnchanged);
                table.setRowBackground(rowNo, cNSE);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    public void SetExchangeTime(java.util.Date date) {


        try {

            // The date is shown through Date.toString, in the default time zone.
            lblFeedTime.setText("Time : " + date);
            lblStatus.setText("Receiving data from the server...");
        } catch (Exception e) {
        }
    }
}
