import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeListener;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Applet that builds the market-watch screen and its control panels from applet parameters, then
 * starts the client thread that feeds it.
 */
public class QuoteApplet extends Applet implements ItemListener, TableListener
{
    public String colorPath;
    Color cbTableHeader, cfTableHeader, cUp, cDown, cUnchanged, cGridCol, cBorderCol;
    String cBGCol;
    public Color cSelectedRow, cNSE, cBSE, cFontGold, cButtonExit, cButtonEnter, cOrdSess ;
    public Color cWinTableBack , cWinTableFore,cWinHeaderButtonText;
    public Font fTable;
    Color cIndexUp,cIndexDown,cStatsPanel, cHome,cHeader;
    String host;
    String MWServerIp;
    String BackupMWServerIp;
    int BackupPort;
    public String clntid, sAccountId, sBrokerId, sBranchId;
    public String sNse = "Status Not Available";
    public String sBse = "Status Not Available";
    public String sNfo = "Status Not Available";
    public String sNcdex = "Status Not Available";
    public String sMcx = "Status Not Available";
    public String sCfo = "Status Not Available";
    public String sNmce = "Status Not Available";
    public String sIcx = "Status Not Available";
    public String sDgcx = "Status Not Available";
    public String sImageUrl = "";
    String sPortfolio, version;
    JSObject win;
    String sRouterIp ;
    public HandleMessageThread tClientThread;
    boolean isServerRunning;
    JComboBox jcIndex1,jcIndex2;
    String sIndex1,sIndex2;
    MWTable table;
    public Table mwwatch ;
    JLabel lblFeedTime,lblBSE,lblNSE,lblBSEchange,lblNSEchange,lblPortfolio,lblAccountId,lblAccountIdValue,lblClientId,lblClientIdValue,jlImage,jlImage1,jlImage2,jlOptions;
    JLabel lStat = new JLabel("Market");
    JLabel lblStat;
    Font feedtime,fRowFont, fTableHeader, fStatus,fIndex,fIndex2;
    Font fLog;
    int port;
    public int iPrevRow;
    int iFontStyle;
    SimpleDateFormat sdf,sdfExpiry;
    private ScrollPane logPane,callPane;
    private TextArea txtLogs,newsLogs;
    public JLabel lblStatus;
    public JLabel lbltext;

    public ScrollPane mwatchPane;

    public JPanel indexPanel;

    private JPanel feedTimePanel;
    public JPanel topPanel;
    private JPanel middlePanel;
    private JPanel bottomPanel;
    private JPanel portfolioPanel;
    public JPanel statusPanel;

    public JComboBox lPortfolios,lOptions,cStat;
    String sServletPath="";
    ToolTip oToolTip;
    ToolTip oNewsTip;
    public JButton addscrip = new JButton("Add Scrip");
    public JButton payin,payout,fundtran,rmslimits = new JButton(" Limits ");
    public JButton holdfund;
    public JButton jbGetQuote=new JButton("Get Quotes");
    public JButton jbExercise=new JButton("Exercise");
    JPanel jClntIdPanel=new JPanel();
    public JPanel jIndexInfoPanel=new JPanel();
    JPanel jTimePanel=new JPanel();
    JPanel jLogPanel=new JPanel();
    public JButton jbCol,jbFont;
    JMenuItem item1, item2, item3,item4,item5,item6,item7,item8,item9,item10,item11,item12,item13,item14,item15,item16, item17, item18;
    JComboBox jcHeight=new JComboBox();
    JCheckBox jcGrid=new JCheckBox("Grid Lines");
    JCheckBox jcLog=new JCheckBox("Log");
    JPopupMenu popup = new JPopupMenu();
    NumberFormat NumFormat,NumFormat1;
    JButton colorButton = new JButton("Color");
    JButton colAddRemButton = new JButton("Settings");
    Vector oRowForColor = new Vector();
    JButton jbLogoff = new JButton("Logout");
    JButton jbLog = new JButton("Log");
    JButton jbRefresh = new JButton("Refresh");

    ImageIcon iiUp,iiDown,ClientLogo;
    public int sConnectType = 1;
    public int check_count =0;

    /**
     * Builds the whole UI. Everything sits in one try block, so any exception prints a stack trace
     * and skips every step after it. The default portfolio selection at the end is in its own try,
     * so it still runs.
     */
    public void init() {
        try
        {
            System.out.println(" ---------------  NEST EXPRESS --------------");
            System.out.println(" |                                                              |");
            System.out.println(" |                         Powered by ZETA(r)     |");
            System.out.println(" |                                                              |");
            System.out.println(" |"+new Date()+"               |");
            System.out.println(" |                                                              |");
            System.out.println("  --------------------------------------------------\n");
            // NEST_EXPESSVersion must be present. trim() on a missing parameter throws and skips
            // the rest of the main try.
            System.out.println(" NEST EXPRESS Version from Config " + getParameter("NEST_EXPESSVersion").trim());
            System.out.println(	" Basic NEST Version               NEST EXPRESS 1.17.21.0");


            BorderLayout borderLayout1 = new BorderLayout();

            borderLayout1.setHgap(0);
            borderLayout1.setVgap(0);
            FlowLayout tempLayout = new FlowLayout(FlowLayout.LEFT);
            tempLayout.setVgap(0);
            tempLayout.setHgap(5);

            setLayout(borderLayout1);

            boolean isALLCol = true;
            // -1 means no row has been selected yet.
            iPrevRow = -1;
            requestFocus();

            NumFormat = NumberFormat.getInstance();
            NumFormat1 = NumberFormat.getInstance();
            // NumFormat always shows two decimals without grouping, so 1234.5 prints as "1234.50".
            // NumFormat1 keeps the default fraction digits and also drops grouping, so 12345.678
            // prints as "12345.678".
            NumFormat.setMaximumFractionDigits(2);
            NumFormat.setMinimumFractionDigits(2);
            NumFormat.setGroupingUsed(false);
            NumFormat1.setGroupingUsed(false);

            try
            {
                // The page window is unavailable outside a scripting browser. In that case win
                // stays null and init continues.
                win = JSObject.getWindow(this);
            }
            catch (JSException ex)
            {
                System.out.println("Exception qa-JSException"+ex);
            }
            catch (Exception ex)
            {
                System.out.println("Exception qa-Exception"+ex);
            }

            try
            {
                // If ConnectionType is missing or not an integer, sConnectType keeps its field
                // default of 1.
                sConnectType = (int)(Integer.parseInt(getParameter("ConnectionType").trim()));
                System.out.println("-->sConnectType afterReading from config file--->"+sConnectType);
            }
            catch(Exception e)
            {
                System.out.println("Missing Resource---------ConnectionType------------ ");
            }

            try
            {
                // Default is 10 when SessionCheck is missing or not an integer. The value is a
                // tick count for the timer below.
                iSessionCount=(Integer.parseInt(getParameter("SessionCheck")));
                System.out.println("Session set to -->"+iSessionCount+"Minutes");
            }
            catch(Exception e)
            {
                iSessionCount=10;
                System.out.println("Missing Resource---------Session Count or Problem Reading Value . Taking Default 10 min------------ ");
            }
            try
            {
                System.out.println("---------Reading AMO yes or NO---------------");
                // A missing AMOOrder makes trim() throw, so the default becomes "YES".
                sAMOOrder=(getParameter("AMOOrder")).trim();
                System.out.println("sAMOrder--------->"+sAMOOrder);

            }
            catch(Exception e)
            {
                sAMOOrder="YES";
                System.out.println("AMO Order YES" );
            }

            sServletPath = getParameter("ServletPath");
            ReportFlag = getParameter("Report");
            FlagLots=getParameter("s_qty_lot_weight");
            sIndex11= getParameter("INDEX1");
            sIndex12= getParameter("INDEX2");
            // TXNFLAG must be present or init stops here. The comparison ignores case, so "y" also
            // enables it. TxnFlg is left unchanged otherwise.
            if(getParameter("TXNFLAG").equalsIgnoreCase("Y"))
                TxnFlg=true;


            System.out.println("sIndex11"+sIndex11);
            System.out.println("sIndex12"+sIndex12);


            sHolding=getParameter("ShowHolding_SecInfo");
            sPosition=getParameter("ShowPosition");
            HoldingText=getParameter("HoldingText");
            ColorBuyOrder=getParameter("ColorBuyOrder");
            ColorSellOrder=getParameter("ColorSellOrder");
            ColorBuyButton=getParameter("ColorBuyOrderButton");
            ColorSellButton=getParameter("ColorSellOrderButton");
            // Both branches build the same button, labelled with HoldingText. ShowHolding_SecInfo
            // must be present, because equals is called on it.
            holdfund = (sHolding.equals("Y"))?new JButton(HoldingText):new JButton(HoldingText);

            CoFlag=getParameter("COFlag");
            PartialPos=getParameter("PartialPosConv");
            TransFlag=getParameter("sTransaction");
            NFO_PARTIAL_CONV=getParameter("NFO_PARTIAL_CONV");
            System.out.println("FlaglOTS------------------------------->?"+FlagLots);
            System.out.println("Timer will start --1");
            // Checks the session once the tick count passes the configured limit
            Timer t_time=new java.util.Timer();
            // Runs on a java.util.Timer thread, not the Swing event thread. Every UPDATE_FREQ it
            // increments check_count. SessionCheck() runs once the count exceeds iSessionCount,
            // and then the count resets. With the default of 10, the check runs on every 11th
            // tick.
            t_time.scheduleAtFixedRate(new TimerTask()
            {
                public void run()
                {
                    System.out.println("Check Count---->"+check_count);
                    check_count++;
                    if (check_count> iSessionCount)
                    {
                        System.out.println("Going to check Session from thread");
                        SessionCheck();
                        check_count=0;
                    }
                }
            },UPDATE_FREQ, UPDATE_FREQ);


            clntid = getParameter("clntid");
            sAccountId = getParameter("ACID");
            sBrokerId = getParameter("BROKERID");
            sBranchId = getParameter("BRANCHID");
            sPortfolio = getParameter("portfolio");
            // Falls back to defaultportfolio only when portfolio is absent. This is the name
            // selected in lPortfolios at the end of init.
            if(sPortfolio==null)
                sPortfolio=getParameter("defaultportfolio");
            version = getParameter("version");
            host=getCodeBase().getHost();
            // MWServerPort is required. A missing or non-numeric value throws and aborts the rest
            // of init.
            port = Integer.parseInt(getParameter("MWServerPort").trim());
            MWServerIp = getParameter("MWServerIp");
            sRouterIp = getParameter("RouterIp");
            System.out.println("MWServerIp==>"+MWServerIp);
            cNSE =setColor(getParameter("BKGCOLNSE"));
            cBSE = setColor(getParameter("BKGCOLBSE"));

            try
            {
                // getParameter returns null rather than throwing, so a missing backup IP leaves
                // BackupMWServerIp null.
                BackupMWServerIp = getParameter("BackupMWServerIp");
            }
            catch (Exception e)
            {
                System.out.println("Exception e===BackupMWServerIp==="+e);
                e.printStackTrace();
            }

            try
            {
                // A missing or non-numeric BackupPort throws, and BackupPort keeps its default of
                // 0.
                BackupPort = Integer.valueOf(getParameter("BackupPort"));
            }
            catch (Exception e)
            {
                System.out.println("Exception e===BackupPort==="+e);
                e.printStackTrace();
            }

            String sWinCol7=getParameter("ColorFontGold");

            // cFontGold is derived here and again from the same parameter further down. The index
            // up and down colours start out equal to it.
            cFontGold=getColor(sWinCol7);
            cIndexUp=cFontGold;
            cIndexDown=cFontGold;
            cSelectedRow =setColor(getParameter("FORCOLSELROW"));
            cStatsPanel =setColor(getParameter("STATSBGCOL"));
            cHome = new Color(189, 210, 251);
            cHeader = new Color(223, 239, 255);

            fTable =new Font("verdana", 1, 11);
            fTableHeader = new Font("verdana",1,10);
            fStatus=new Font("verdana", 1, 11);
            feedtime=new Font("ARIAL", 1, 11);
            fIndex=new Font("ARIAL", 1, 11);
            fIndex2=new Font("ARIAL", 0, 10);
            fLog=new Font("Arial", Font.PLAIN, 12);
            btnTest = new Button("Test");
            // ROWFONTSTYLE must be present. Only "BOLD" and "ITALIC" are recognised, and anything
            // else gives a plain font.
            if(getParameter("ROWFONTSTYLE").equals("BOLD"))
                iFontStyle = Font.BOLD;
            else if(getParameter("ROWFONTSTYLE").equals("ITALIC"))
                iFontStyle = Font.ITALIC;
            else
                iFontStyle = Font.PLAIN;

            // ROWFONTSIZE must parse as an integer, or init stops here.
            fRowFont = new Font( getParameter("ROWFONTNAME"), iFontStyle, Integer.parseInt(getParameter("ROWFONTSIZE")));

            cUp = setColor(getParameter("UPCOL"));
            cDown = setColor(getParameter("DOWNCOL"));
            cUnchanged = setColor(getParameter("FORFONTCOL"));
            cbTableHeader =  new Color(255, 245, 245) ;
            cfTableHeader =  new Color(100, 100, 100);

            try{
                // sdf gives 12-hour clock text such as "02:05:09 PM". sdfExpiry gives a two-digit
                // day, a short month name and a two-digit year.
                sdf = new SimpleDateFormat("hh:mm:ss a");
                sdfExpiry = new SimpleDateFormat("dd MMM yy");
            }
            catch(Exception exx){
                System.out.println("Error in SimpleDateFormat"+exx);
            }
            // One visible row and 77 columns at construction, widened to 78 right after. The area
            // is read-only, so only code appends to it.
            txtLogs = new TextArea("",1,77,TextArea.SCROLLBARS_VERTICAL_ONLY);
            txtLogs.setEditable(false);
            txtLogs.setFont(fLog);
            txtLogs.setColumns(78);
            newsLogs = new TextArea("",1,77,TextArea.SCROLLBARS_VERTICAL_ONLY);
            newsLogs.setEditable(false);
            newsLogs.setFont(fLog);
            newsLogs.setColumns(78);
            lblStatus = new JLabel();
            lbltext=new JLabel();
            try
            {
                // The fallback colour applies only if setColor throws. A missing parameter that
                // setColor tolerates does not reach it.
                cGridCol =setColor(getParameter("GRIDCOLOR"));
            }
            catch(Exception ex)
            {
                cGridCol = new Color(204, 255, 255);
            }

            try
            {
                // getParameter does not throw on a missing name, so cBGCol can be null rather than
                // "1".
                cBGCol = getParameter("CELLBGCOLOR");
            }
            catch(Exception ex)
            {
                cBGCol = "1";
            }

            try
            {
                // Only "1" turns grid lines on. A missing GRIDSTATUS throws inside the try and
                // leaves the checkbox unselected.
                String sGS = getParameter("GRIDSTATUS");
                if(sGS.equals("1"))
                    jcGrid.setSelected(true);
                else
                    jcGrid.setSelected(false);
            }
            catch(Exception ex)
            {

            }
            lblStatus.setFont(fStatus);
            logPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
            callPane =new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
            logPane.add(txtLogs);
            callPane.add(newsLogs);
            lblPortfolio = new JLabel("MarketWatch");
            lblAccountId = new JLabel("Account Id :");
            lblAccountIdValue = new JLabel(getParameter("ACID"));
            lblClientId = new JLabel("WELCOME");
            lblClientIdValue = new JLabel(getParameter("UserName"));
            lblClientId.setForeground(new Color(0,102,0));
            lblClientIdValue.setForeground(new Color(0,102,0));
            lblFeedTime = new JLabel("Time :                                                                 ");
            lblStat = new JLabel("SELECT EXCH");
            lblFeedTime.setPreferredSize(new Dimension(230,15));
            lblStat.setPreferredSize(new Dimension(150,25));
            jcIndex1=new JComboBox();
            jcIndex2=new JComboBox();
            // Each index combo holds "SELECT" plus one configured index. Both are preselected
            // before their action listeners are attached, so no subscription happens at startup.
            jcIndex1.addItem("SELECT");
            jcIndex2.addItem("SELECT");
            jcIndex1.addItem(sIndex11);
            jcIndex2.addItem(sIndex12);

            jcIndex1.setSelectedItem(sIndex11);
            jcIndex2.setSelectedItem(sIndex12);
            // "SELECT" means nothing is subscribed yet. The first change in a combo therefore
            // skips the unsubscribe call.
            sIndex1="SELECT";
            sIndex2="SELECT";

            try
            {
                // Only "Y" gives labelled fund buttons. Otherwise the three buttons still exist
                // with empty text, so the layout and listener code below can use them
                // unconditionally.
                Payin=getParameter("FundFlag");
            }
            catch(NullPointerException ex)
            {
            }
            if (Payin.equals("Y"))
            {
                payin = new JButton("Pay In");
                payout = new JButton("Pay Out");
                fundtran =new JButton("Transfer Status");
            }
            else
            {
                payin = new JButton("");
                payout = new JButton("");
                fundtran =new JButton("");
            }
            lblBSE = new JLabel(" ");
            lblNSE = new JLabel(" ");
            lblBSEchange = new JLabel("(--)");
            lblNSEchange = new JLabel("(--)");
            jlImage = new JLabel("");
            jlImage1 = new JLabel("");
            jlImage2= new JLabel("");
            lOptions=new JComboBox();

            lblBSE.setPreferredSize(new Dimension(48, 13));
            lblNSE.setPreferredSize(new Dimension(48, 13));
            lblBSEchange.setPreferredSize(new Dimension(48, 13));
            lblNSEchange.setPreferredSize(new Dimension(48, 13));
            jlImage.setPreferredSize(new Dimension(131,32));
            jlImage1.setPreferredSize(new Dimension(15, 13));
            jlImage2.setPreferredSize(new Dimension(15, 13));

            URL clientLogo,uUp,uDown ;

            // If ImagePath or ImageName is unusable, the icons stay null and the logo and arrow
            // labels show no image.
            try{
                sImageUrl = getParameter("ImagePath");
                clientLogo = new URL(sImageUrl + getParameter("ImageName"));
                uUp = new URL(sImageUrl + "arow_green.gif");
                uDown = new URL(sImageUrl + "arow_red.gif");
                ClientLogo = new ImageIcon(clientLogo);
                iiUp = new ImageIcon(uUp);
                iiDown = new ImageIcon(uDown);
            }
            catch(Exception ex)
            {
            }

            try{
                // The header-button text colour falls back to "255|255|255" only when reading the
                // parameter throws.
                String sWinCol4 = getParameter("ColorTableBack"),sWinCol5 = getParameter("ColorTableFore"), sWinCol8 = getParameter("ColorButtonExit"), sWinCol9 = getParameter("ColorButtonEnter"), sWinCol10 = getParameter("ColorOrdSession");
                String sWinCol11 = "N/A";
                try{
                    sWinCol11 = getParameter("ColorHeaderButtonText");
                }
                catch(Exception ex){System.out.println("Header Color Not specified");sWinCol11 = "255|255|255";}

                cWinTableBack = getColor(sWinCol4);
                cWinTableFore = getColor(sWinCol5);
                cFontGold=getColor(sWinCol7);
                cButtonExit = getColor(sWinCol8);
                cButtonEnter = 	getColor(sWinCol9);
                cOrdSess = getColor(sWinCol10);
                cWinHeaderButtonText =  getColor(sWinCol11);
            }
            catch(Exception e){e.printStackTrace();}
            lblPortfolio.setSize(new Dimension(75, 15));
            lblPortfolio.setFont(new Font("ARIAL", 1, 12));
            lbltext.setSize(new Dimension(50, 15));
            lbltext.setFont(new Font("ARIAL", 1, 10));
            lblAccountId.setFont(new Font("ARIAL", 1, 12));
            lblAccountIdValue.setFont(new Font("ARIAL", 1, 12));
            lblAccountId.setForeground(cFontGold);
            lblAccountIdValue.setForeground(cFontGold);
            lblClientId.setFont(new Font("ARIAL", 3, 11));
            lblClientIdValue.setFont(new Font("ARIAL", 3, 11));
            lblClientId.setForeground(cFontGold);
            lblClientIdValue.setForeground(cFontGold);
            lblClientIdValue.setPreferredSize(new Dimension(140,15));

            lblFeedTime.setFont(feedtime);
            lblStat.setFont(fIndex);
            jcIndex1.setFont(fIndex2);
            jcIndex2.setFont(fIndex2);
            jcIndex1.setForeground(cFontGold);
            jcIndex2.setForeground(cFontGold);
            jcIndex1.setPreferredSize(new Dimension(95,20));
            jcIndex2.setPreferredSize(new Dimension(95,20));
            // The index combos use the panel background colour as text on a cFontGold background,
            // the reverse of the labels around them.
            jcIndex1.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
            jcIndex1.setBackground(cFontGold);
            jcIndex2.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
            jcIndex2.setBackground(cFontGold);


            lblBSE.setFont(fIndex);
            lblBSEchange.setFont(fIndex);
            lblNSE.setFont(fIndex);
            lblNSEchange.setFont(fIndex);

            lblFeedTime.setForeground(cFontGold);
            lblStat.setForeground(cFontGold);
            lblPortfolio.setForeground(cFontGold);
            lbltext.setForeground(cFontGold);
            lblBSE.setForeground(cFontGold);
            lblNSE.setForeground(cFontGold);
            lblBSEchange.setForeground(cFontGold);
            lblNSEchange.setForeground(cFontGold);
            lStat.setForeground(cFontGold);
            jlOptions.setText("Exchange");

            lPortfolios = new JComboBox();
            lPortfolios.setPreferredSize(new Dimension(120, 20));
            lPortfolios.setFont(new Font("ARIAL", 1, 11));


            lPortfolios.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
            lPortfolios.setBackground(cFontGold);
            lPortfolios.setSize(new Dimension(75, 12));

            // Changing portfolio reloads the watch table through refreshMarketWatch().
            lPortfolios.addActionListener(
                    new ActionListener()
                    {
                        public void actionPerformed(ActionEvent ae)
                        {
                            refreshMarketWatch();
                        }
                    }
            );

            // Moves the live subscription for the first index. The previously subscribed index is
            // dropped before the new one is added. sIndex1 changes only when a real index (not
            // "SELECT" or blank) is chosen. tClientThread is assigned near the end of init, so
            // this works only on user actions after init has completed.
            jcIndex1.addActionListener(
                    new ActionListener (){
                        public void actionPerformed(ActionEvent ex){
                            lblBSE.setForeground(cIndexUp);
                            lblBSEchange.setForeground(cIndexUp);
                            lblBSEchange.setText("(--)");
                            jlImage1.setIcon(iiUp);
                            lblBSE.setText("");
                            if(!sIndex1.equals("SELECT"))
                                tClientThread.unsubscribefromIndex(sIndex1);
                            // The selection is trimmed before comparison, so an item padded with
                            // spaces still matches "SELECT" or an index name.
                            String sNewInd=(jcIndex1.getSelectedItem().toString()).trim();
                            if(sNewInd!=null && !sNewInd.equals("SELECT") && !sNewInd.equals(""))
                            {
                                tClientThread.subscribefromIndex(sNewInd);
                                sIndex1=sNewInd;

                            }

                        }

                    }
            );

            // Same subscription swap as the first index combo, but for the second index, with its
            // labels reset to cFontGold.
            jcIndex2.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ex){
                    lblNSE.setForeground(cFontGold);
                    lblNSEchange.setForeground(cFontGold);
                    lblNSEchange.setText("(--)");
                    jlImage2.setIcon(iiUp);
                    lblNSE.setText("");
                    if(!sIndex2.equals("SELECT"))
                        tClientThread.unsubscribefromIndex(sIndex2);
                    String sNewInd=(jcIndex2.getSelectedItem().toString()).trim();
                    if(sNewInd!=null && !sNewInd.equals("SELECT") && !sNewInd.equals(""))
                    {
                        tClientThread.subscribefromIndex(sNewInd);
                        sIndex2=sNewInd;

                    }

                }

            }

            );

            portfolioPanel = new JPanel(tempLayout);
            // Panel widths follow the applet size at init. Later resizes do not recompute these
            // preferred sizes.
            portfolioPanel.setPreferredSize(new Dimension(getSize().width-1, 45));
            lOptions.setPreferredSize(new Dimension(140, 20));
            lOptions.setFont(new Font("ARIAL", 1, 11));
            lOptions.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
            lOptions.setBackground(cFontGold);

            jlOptions.setForeground(cFontGold);
            jlOptions.setText("Options");
            jlOptions.setFont(new Font("ARIAL", 1, 12));

            lStat.setToolTipText("Market Status");
            cStat = new JComboBox();
            cStat.setPreferredSize(new Dimension(75, 20));
            cStat.setFont(new Font("verdana", 1, 11));
            cStat.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
            cStat.setBackground(cFontGold);
            cStat.setSize(new Dimension(75, 12));
            cStat.setToolTipText("Select Exchange");



            // Shows the stored status text for the chosen exchange. "CDS" maps to sCfo and "ICEX"
            // maps to sIcx. Any other code leaves the label unchanged. Until a status arrives,
            // each text is "Status Not Available".
            cStat.addActionListener(
                    new ActionListener(){
                        public void actionPerformed(ActionEvent ae){
                            String sExchange = (String)cStat.getSelectedItem();
                            if(sExchange.trim().equals("NSE"))
                                lblStat.setText(sNse);
                            else if(sExchange.trim().equals("BSE")){
                                lblStat.setText(sBse);
                            }
                            else if(sExchange.trim().equals("NFO")){
                                lblStat.setText(sNfo);
                            }
                            else if(sExchange.trim().equals("NCDEX")){
                                lblStat.setText(sNcdex);
                            }
                            else if(sExchange.trim().equals("MCX")){
                                lblStat.setText(sMcx);
                            }
                            else if(sExchange.trim().equals("CDS")){
                                lblStat.setText(sCfo);
                            }
                            else if(sExchange.trim().equals("ICEX")){
                                lblStat.setText(sIcx);
                            }
                            else if(sExchange.trim().equals("NMCE")){
                                lblStat.setText(sNmce);
                            }
                            else if(sExchange.trim().equals("DGCX")){
                                lblStat.setText(sDgcx);
                            }


                        }
                    }
            );


            jlImage.setIcon(ClientLogo);
            portfolioPanel.add(jlImage);
            portfolioPanel.add(new JLabel(" "));
            portfolioPanel.add(lblAccountId);
            portfolioPanel.add(lblAccountIdValue);
            portfolioPanel.add(new JLabel("   "));
            portfolioPanel.add(lblPortfolio);
            portfolioPanel.add(lPortfolios);
            portfolioPanel.add(lbltext);

            portfolioPanel.add(new JLabel("   "));
            portfolioPanel.add(jlOptions);
            portfolioPanel.add(lOptions);

            portfolioPanel.add(new JLabel("   "));

            portfolioPanel.add(lStat);
            portfolioPanel.add(cStat);
            portfolioPanel.add(lblStat);

            indexPanel = new JPanel();
            indexPanel.setLayout(tempLayout);
            indexPanel.setPreferredSize(new Dimension(getSize().width-50, 23));

            feedTimePanel = new JPanel();
            // Null layout: the header buttons are placed only by their setBounds x values, and
            // preferred sizes play no part in placement. Adding, removing or reordering a button
            // means shifting every later x by hand. Most steps are 83 pixels (1, 83, 166), while a
            // few are wider, for example 239 to 359 after the wider transfer button.
            feedTimePanel.setLayout(null);
            feedTimePanel.setPreferredSize(new Dimension(getSize().width-50, 22));
            feedTimePanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            indexPanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            portfolioPanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            jClntIdPanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            jIndexInfoPanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            jTimePanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            jLogPanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));

            jClntIdPanel.setPreferredSize(new Dimension(230, 20));
            jIndexInfoPanel.setPreferredSize(new Dimension(460, 22));
            jTimePanel.setPreferredSize(new Dimension(250, 20));
            jLogPanel.setPreferredSize(new Dimension(60, 20));

            jClntIdPanel.add(lblClientId);
            JLabel jlcolon = new JLabel(":");
            jlcolon.setForeground(new Color(0,102,0));
            jClntIdPanel.add(jlcolon);
            jClntIdPanel.add(lblClientIdValue);

            jIndexInfoPanel .add(jcIndex1);
            jIndexInfoPanel.add(jlImage1);
            jIndexInfoPanel.add(lblBSE);
            jIndexInfoPanel.add(lblBSEchange);
            jIndexInfoPanel .add(jcIndex2);
            jIndexInfoPanel.add(jlImage2);
            jIndexInfoPanel .add(lblNSE);
            jIndexInfoPanel .add(lblNSEchange);

            jcLog.setSelected(true);
            jcLog.setPreferredSize(new Dimension(50, 15));
            jcLog.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            jTimePanel.add(lblFeedTime);
            jLogPanel.add(jcLog);

            indexPanel.add(jClntIdPanel);
            indexPanel.add(jIndexInfoPanel);
            indexPanel.add(jTimePanel);
            indexPanel.add(jLogPanel);
            cBorderCol = getColor(getParameter("ColorTableBackGround"));

            jcLog.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            feedTimePanel.add(new JLabel("   "));


            // Each header button takes the shared border, exit colour and header text colour. The
            // hover listeners below swap only the background.
            addscrip.setBounds(1, 1, 90, 21);
            addscrip.setBounds(1, 1, 90, 21);
            feedTimePanel.add(addscrip);
            addscrip.setPreferredSize(new Dimension(82, 21));
            addscrip.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            // cBorderCol is read from ColorTableBackGround just above and must be set before these
            // borders are built.
            addscrip.setBorder(new LineBorder(cBorderCol, 1));
            addscrip.setForeground(cWinHeaderButtonText);
            addscrip.setBackground(cButtonExit);


            payin.setBounds(83, 1, 90, 21);
            feedTimePanel.add(payin);
            payin.setPreferredSize(new Dimension(73, 21));
            payin.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            payin.setBorder(new LineBorder(cBorderCol, 1));
            payin.setForeground(cWinHeaderButtonText);
            payin.setBackground(cButtonExit);


            payout.setBounds(166, 1, 90, 21);
            feedTimePanel.add(payout);
            payout.setPreferredSize(new Dimension(73, 21));
            payout.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            payout.setBorder(new LineBorder(cBorderCol, 1));
            payout.setForeground(cWinHeaderButtonText);
            payout.setBackground(cButtonExit);


            fundtran.setBounds(239, 1, 130, 21);
            feedTimePanel.add(fundtran);
            fundtran.setPreferredSize(new Dimension(110, 21));
            fundtran.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            fundtran.setBorder(new LineBorder(cBorderCol, 1));
            fundtran.setForeground(cWinHeaderButtonText);
            fundtran.setBackground(cButtonExit);


            rmslimits.setBounds(359, 1, 90, 21);
            feedTimePanel.add(rmslimits);
            rmslimits.setPreferredSize(new Dimension(73, 21));
            rmslimits.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            rmslimits.setBorder(new LineBorder(cBorderCol, 1));
            rmslimits.setForeground(cWinHeaderButtonText);
            rmslimits.setBackground(cButtonExit);


            holdfund.setBounds(442, 1, 90, 21);
            feedTimePanel.add(holdfund);
            holdfund.setPreferredSize(new Dimension(73, 21));
            holdfund.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            holdfund.setBorder(new LineBorder(cBorderCol, 1));
            holdfund.setForeground(cWinHeaderButtonText);
            holdfund.setBackground(cButtonExit);


            jbGetQuote.setBounds(525, 1, 90, 21);
            feedTimePanel.add(jbGetQuote);
            jbGetQuote.setPreferredSize(new Dimension(73, 21));
            jbGetQuote.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            jbGetQuote.setBorder(new LineBorder(cBorderCol, 1));
            jbGetQuote.setForeground(cWinHeaderButtonText);
            jbGetQuote.setBackground(cButtonExit);


            jbExercise.setBounds(608, 1, 90, 21);
            feedTimePanel.add(jbExercise);
            jbExercise.setPreferredSize(new Dimension(73, 21));
            jbExercise.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            jbExercise.setBorder(new LineBorder(cBorderCol, 1));
            jbExercise.setForeground(cWinHeaderButtonText);
            jbExercise.setBackground(cButtonExit);


            colAddRemButton.setBounds(691, 1, 90, 21);
            feedTimePanel.add(colAddRemButton);
            colAddRemButton.setPreferredSize(new Dimension(73, 21));
            colAddRemButton.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            colAddRemButton.setBorder(new LineBorder(cBorderCol, 1));
            colAddRemButton.setForeground(cWinHeaderButtonText);
            colAddRemButton.setBackground(cButtonExit);
            colAddRemButton.setBorderPainted(true);

            jbRefresh.setBounds(774, 1, 90, 21);
            feedTimePanel.add(jbRefresh);
            jbRefresh.setPreferredSize(new Dimension(73, 21));
            jbRefresh.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            jbRefresh.setBorder(new LineBorder(cBorderCol, 1));
            jbRefresh.setForeground(cWinHeaderButtonText);
            jbRefresh.setBackground(cButtonExit);


            jbLogoff.setBounds(857, 1, 90, 21);
            feedTimePanel.add(jbLogoff);
            jbLogoff.setPreferredSize(new Dimension(73, 21));
            jbLogoff.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            jbLogoff.setBorder(new LineBorder(cBorderCol, 1));
            jbLogoff.setForeground(cWinHeaderButtonText);
            jbLogoff.setBackground(cButtonExit);


            jbLog.setBounds(940, 1, 70, 21);
            feedTimePanel.add(jbLog);
            jbLog.setPreferredSize(new Dimension(66, 21));
            jbLog.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            jbLog.setBorder(new LineBorder(cBorderCol, 1));
            jbLog.setForeground(cWinHeaderButtonText);
            jbLog.setBackground(cButtonExit);


            jcLog.setForeground(cFontGold);
            // Ticking the Log checkbox toggles the log view through setLog().
            jcLog.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    setLog();
                }
            });

            setOptions();

            colorPath =getParameter("colorPath");

            // to get focus for the Applet
            setFocusable(true);
            colAddRemButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    colAddRemButton_actionPerformed(e);
                }
            });

            colorButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    colorButton_actionPerformed(e);
                }
            });

            jbLog.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    log_actionPerformed(e);
                }
            });

            jbLogoff.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Logout_Performed(e);
                }
            });

            jbRefresh.addActionListener(
                    new ActionListener()
                    {
                        public void actionPerformed(ActionEvent ae)
                        {
                            refreshMarketWatch1();
                        }
                    }
            );

            addKeyListener(new shortcut_KeyAdapter());
            // Clicks on the header panels go to focus_MouseAdapter so focus can return to the
            // applet for its shortcuts.
            feedTimePanel.addMouseListener(new focus_MouseAdapter());
            portfolioPanel.addMouseListener(new focus_MouseAdapter());
            indexPanel.addMouseListener(new focus_MouseAdapter());

            try {
                MouseListener menuListener = new ActionAdapter_popup();
                // The shortcut text in each item is only a label. The key handling lives in
                // shortcut_KeyAdapter, so the two must be changed together.
                popup.add(item1 = new JMenuItem("Buy Order            ( F1 , +)"));
                item1.setHorizontalTextPosition(JMenuItem.LEFT);
                item1.addMouseListener(menuListener);

                popup.add(item2 = new JMenuItem("SellOrder             ( F2 , - )"));
                item2.setHorizontalTextPosition(JMenuItem.LEFT);
                item2.addMouseListener(menuListener);
                popup.add(item3 = new JMenuItem("Add Scrip             F4"));
                item3.setHorizontalTextPosition(JMenuItem.LEFT);
                item3.addMouseListener(menuListener);
                popup.add(item4 = new JMenuItem("Delete Scrip        DEL"));
                item4.setHorizontalTextPosition(JMenuItem.LEFT);
                item4.addMouseListener(menuListener);
                popup.add(item5 = new JMenuItem("OrderBook           F3"));
                item5.setHorizontalTextPosition(JMenuItem.LEFT);
                item5.addMouseListener(menuListener);
                popup.add(item6 = new JMenuItem("TradeBook           F8"));
                item6.setHorizontalTextPosition(JMenuItem.LEFT);
                item6.addMouseListener(menuListener);
                popup.add(item7 = new JMenuItem("Graph                    F10"));
                item7.setHorizontalTextPosition(JMenuItem.LEFT);
                item7.addMouseListener(menuListener);
                popup.add(item8 = new JMenuItem("RMS Limits          F11"));
                item8.setHorizontalTextPosition(JMenuItem.LEFT);
                item8.addMouseListener(menuListener);
                popup.add(item9 = new JMenuItem("Position                F12"));
                item9.setHorizontalTextPosition(JMenuItem.LEFT);
                item9.addMouseListener(menuListener);
                // Both branches add the same item, labelled with HoldingText and F9.
                if (sHolding.equals("Y"))
                {
                    popup.add(item10 = new JMenuItem(HoldingText + "       F9"));
                    item10.setHorizontalTextPosition(JMenuItem.LEFT);
                    item10.addMouseListener(menuListener);
                }
                else
                {
                    popup.add(item10 = new JMenuItem(HoldingText + "       F9"));
                    item10.setHorizontalTextPosition(JMenuItem.LEFT);
                    item10.addMouseListener(menuListener);
                }
                popup.add(item11 = new JMenuItem("Settings               F7"));
                item11.setHorizontalTextPosition(JMenuItem.LEFT);
                item11.addMouseListener(menuListener);
                popup.add(item12 = new JMenuItem("Refresh                 F5"));
                item12.setHorizontalTextPosition(JMenuItem.LEFT);
                item12.addMouseListener(menuListener);
                popup.add(item13 = new JMenuItem("NormalBasket"));
                item13.setHorizontalTextPosition(JMenuItem.LEFT);
                item13.addMouseListener(menuListener);
                popup.add(item16 = new JMenuItem("MBP                    F6"));
                item16.setHorizontalTextPosition(JMenuItem.LEFT);
                item16.addMouseListener(menuListener);


                // Spread items are added only when SPREAD_YES_NO is exactly "YES" after trimming.
                // A missing parameter keeps "YES". With any other value, item14 and item15 stay
                // null.
                String sSpread_YES_NO = "YES";
                try {
                    sSpread_YES_NO = (getParameter("SPREAD_YES_NO")).trim();
                    System.out.println("-->sSpread_YES_NO afterReading from config file--->"+sSpread_YES_NO);
                } catch (Exception e) {
                    System.out.println("Missing Resource---------SPREAD_YES_NO------------ ");
                }


                if(sSpread_YES_NO.equals("YES") )
                {

                    popup.add(item14 = new JMenuItem("Spread Order"));
                    item14.setHorizontalTextPosition(JMenuItem.LEFT);
                    item14.addMouseListener(menuListener);

                    popup.add(item15 = new JMenuItem("Spread Book"));
                    item15.setHorizontalTextPosition(JMenuItem.LEFT);
                    item15.addMouseListener(menuListener);
                }

                popup.add(item17 = new JMenuItem("Mba Cum Qty ALT+Q"));
                item17.setHorizontalTextPosition(JMenuItem.LEFT);
                item17.addMouseListener(menuListener);


                popup.add(item18 = new JMenuItem("Mba Cum Value ALT+V"));
                item18.setHorizontalTextPosition(JMenuItem.LEFT);
                item18.addMouseListener(menuListener);


                popup.setBorder(new BevelBorder(BevelBorder.RAISED));
                // The popup has a fixed size of 150x250, so items past that height are not shown
                // unless the size changes too.
                popup.setPopupSize(new Dimension(150, 250));
                popup.setFont(new Font("ARIAL", Font.PLAIN, 8));
            }
            catch(Exception exx)
            {
                System.out.println("exception--->"+exx);
            }


            jbFont = new JButton();
            jbFont.setForeground(cUnchanged);
            jbFont.setBackground(cNSE);
            jbFont.setPreferredSize(new Dimension(30, 20));
            jbFont.setToolTipText("Font");
            jbFont.setText("F");
            jbFont.setFont(fTable);
            jbFont.setBorder(new LineBorder(cBorderCol, 1));


            topPanel = new JPanel();
            BorderLayout borderLayout2 = new BorderLayout();
            borderLayout2.setHgap(0);
            borderLayout2.setVgap(0);
            topPanel.setLayout(borderLayout2);

            topPanel.setPreferredSize(new Dimension(getSize().width, 100));
            topPanel.add(portfolioPanel, BorderLayout.NORTH);
            topPanel.add(indexPanel, BorderLayout.CENTER);
            topPanel.add(feedTimePanel, BorderLayout.SOUTH);


            BorderLayout borderLayout3 = new BorderLayout();
            borderLayout3.setHgap(0);
            borderLayout3.setVgap(0);
            middlePanel = new JPanel();
            middlePanel.setLayout(borderLayout3);

            mwatchPane = new ScrollPane(ScrollPane.SCROLLBARS_NEVER);
            // TABLEHEIGHT must be an integer. With 500, the middle panel asks for 380 pixels of
            // height and the watch pane is sized to 450.
            middlePanel.setPreferredSize(new Dimension(getSize().width, new Integer(getParameter("TABLEHEIGHT")).intValue() - 120));
            mwatchPane.setSize(new Dimension(getSize().width, new Integer(getParameter("TABLEHEIGHT")).intValue() - 50));
            // The watch table must exist before tableDefaultSelect(-1) and before the row-height
            // settings further down.
            mwwatch =PopulateTable();
            mwatchPane.add(mwwatch, BorderLayout.CENTER);
            mwatchPane.setBackground(new Color(200, 255, 240));

            tableDefaultSelect(-1);

            middlePanel.add(mwatchPane, BorderLayout.CENTER);
            middlePanel.setBackground(new Color(220, 255, 210));
            bottomPanel = new JPanel(new BorderLayout());
            bottomPanel.setPreferredSize(new Dimension(getSize().width, 120));
            logPane.setSize(new Dimension(getSize().width-9, 90));
            callPane.setSize(new Dimension(getSize().width-9, 90));

            txtLogs.setSize(new Dimension(getSize().width, 60));
            newsLogs.setSize(new Dimension(getSize().width, 60));
            messagePane=new JTabbedPane();
            // This changes the selected-tab colour in the shared Swing defaults, not just for this
            // pane.
            UIManager.put("TabbedPane.selected",cFontGold);
            statusPanel= new JPanel(new FlowLayout(FlowLayout.LEFT));
            statusPanel.setPreferredSize(new Dimension(getSize().width-75, 90));
            lblStatus.setPreferredSize(new Dimension(getSize().width-250, 60));
            lblStatus.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
            statusPanel.setBackground(cFontGold);
            messagePane.setForeground(cOrdSess);
            logPane.setBackground(cFontGold);
            callPane.setBackground(cFontGold);
            txtLogs.setBackground(cFontGold);
            newsLogs.setBackground(cFontGold);

            // Scroll layout keeps the tabs on one row instead of wrapping.
            messagePane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

            messagePane.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));



            bottomPanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            this.setBackground( setColor(getParameter("INDEXPANELBKGCOL")));



            bottomPanel.add(messagePane,BorderLayout.NORTH);
            add(topPanel, BorderLayout.NORTH);
            add(middlePanel, BorderLayout.CENTER);
            add(bottomPanel, BorderLayout.SOUTH);

            // Tab order: orders and trades log, then session status, then admin messages.
            // ChangeTabListener reacts to switches between them.
            messagePane.addTab("Ord/Trd",logPane);
            statusPanel.add(lblStatus);
            statusPanel.add(new JLabel("   "));

            messagePane.addTab("Session",statusPanel);
            messagePane.addTab("AdminMessage",callPane);


            jbCol = new JButton();




            ChangeListener tabCangeListener = new ChangeTabListener();
            messagePane.addChangeListener(tabCangeListener);




            // Each hover listener sets the enter colour on mouse entry and restores the exit
            // colour on exit, for one button only.
            MouseListener buttonListener1 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    addscrip.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    addscrip.setBackground(cButtonEnter);
                }
            };



            MouseListener buttonListener2 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    payin.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    payin.setBackground(cButtonEnter);
                }
            };



            MouseListener buttonListener3 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    payout.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    payout.setBackground(cButtonEnter);
                }
            };



            MouseListener buttonListener4 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    fundtran.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    fundtran.setBackground(cButtonEnter);
                }
            };



            MouseListener buttonListener5 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    rmslimits.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    rmslimits.setBackground(cButtonEnter);
                }
            };



            MouseListener buttonListener6 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    holdfund.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    holdfund.setBackground(cButtonEnter);
                }
            };



            MouseListener buttonListener7 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    colAddRemButton.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    colAddRemButton.setBackground(cButtonEnter);
                }
            };



            MouseListener buttonListener8 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    jbRefresh.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    jbRefresh.setBackground(cButtonEnter);
                }
            };



            MouseListener buttonListener9 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    jbLogoff.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    jbLogoff.setBackground(cButtonEnter);
                }
            };



            MouseListener buttonListener10 = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    jbLog.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    jbLog.setBackground(cButtonEnter);
                }
            };



            // Pressing the options combo calls getOptionSelected() before any selection fires
            // OptionPerformed.
            MouseListener optionListener = new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    getOptionSelected();
                }
            };


            MouseListener ButtonListenerExercise = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    jbExercise.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    jbExercise.setBackground(cButtonEnter);
                }
            };

            MouseListener buttonListenerGetQuote = new MouseAdapter()
            {
                public void mouseExited(MouseEvent me)
                {
                    jbGetQuote.setBackground(cButtonExit);
                }

                public void mouseEntered(MouseEvent me)
                {
                    jbGetQuote.setBackground(cButtonEnter);
                }
            };





            addscrip.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    addScrip();
                }
            });

            addscrip.addMouseListener(buttonListener1);

            payin.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    payincall();
                }
            });

            payin.addMouseListener(buttonListener2);

            payout.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    payoutcall();
                }

            });

            payout.addMouseListener(buttonListener3);

            fundtran.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae){
                    fundtrancall();
                }
            });

            fundtran.addMouseListener(buttonListener4);

            rmslimits.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    rmsReport();
                }
            });

            rmslimits.addMouseListener(buttonListener5);

            holdfund.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    RMSholdingReport();
                }
            });

            jbGetQuote.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae){
                    GetQuotes();
                }
            });

            jbExercise.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent Ex){
                    ExerciseOrder();
                }
            });

            jbExercise.addMouseListener(ButtonListenerExercise);

            jbGetQuote.addMouseListener(buttonListenerGetQuote);

            holdfund.addMouseListener(buttonListener6);

            colAddRemButton.addMouseListener(buttonListener7);

            jbRefresh.addMouseListener(buttonListener8);
            jbLogoff.addMouseListener(buttonListener9);
            jbLog.addMouseListener(buttonListener10);
            // Row heights offered are 12 through 30 inclusive, 19 entries.
            for(int i=12;i<31;i++)
            {
                jcHeight.addItem(i+"");
            }

            // GRIDSIZE must be an integer. Setting bRowHeight makes the table use iRowHeight on
            // the repaint that follows.
            table.iRowHeight=Integer.parseInt(getParameter("GRIDSIZE"));
            table.bRowHeight=true;
            table.repaint();
            colorButton.setPreferredSize(new Dimension(80, 20));
            colorButton.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
            colorButton.setBorder(new LineBorder(cBorderCol, 1));
            colorButton.setForeground(new Color(255,255,255));
            colorButton.setBackground(new java.awt.Color(24,27,10));
            jcHeight.setForeground(new Color(2,44,153));
            jcHeight.setBackground(Color.WHITE);
            jcHeight.setPreferredSize(new Dimension(50, 20));
            // The grid colour button shows the table's current grid colour as its swatch.
            jbCol.setBackground(table.getGridColor());
            jbCol.setPreferredSize(new Dimension(13, 13));
            jbCol.setToolTipText("Click It!");

            lOptions.addActionListener( new OptionPerformed());
            lOptions.addMouseListener(optionListener);

            jcHeight.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    setTableRowHeight();
                }
            });

            jbCol.addActionListener(new GridActionListener(this));
            jbFont.addActionListener(new FontActionListener(this));

            jcGrid.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            jcGrid.setForeground(Color.BLUE);
            jcGrid.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    setGrid();
                }
            });

            // Prefills 50 rows of 9 column colours, all cUnchanged. Each row Vector starts with
            // capacity 7 and grows to 9. Row indexes of 50 or more have no entry.
            for(int iInd =0; iInd < 50; iInd++)
            {
                Vector oColumnColor = new Vector(7);
                for( int iIndex = 0; iIndex < 9 ; iIndex++)
                {
                    oColumnColor.add(iIndex, cUnchanged);
                }
                oRowForColor.add(iInd,oColumnColor);
            }

            // The client thread is created only after every component and listener exists, so
            // callbacks from it find the labels, combos and table already in place.
            tClientThread = CreateNewThread();
            isServerRunning = tClientThread.isServerRunning();

            // The thread is started only when the server reports it is running. Otherwise the
            // watch pane is greyed and re-added to the centre, and no feed thread runs.
            if(isServerRunning)
            {
                try
                {
                    // to start the thread
                    tClientThread.start();
                }
                catch (Exception exception4)
                {
                    System.out.println(exception4);
                }

            }
            else
            {
                // With no server, the pane is greyed and placed back into the centre slot instead
                // of starting the feed thread.
                mwatchPane.setBackground(new Color(245,245,245));
                middlePanel.add(mwatchPane);
                add(middlePanel, BorderLayout.CENTER);
            }

            // Exchanges and products are loaded after the thread is created. The market-status
            // combo gets its entries here, so the cStat listener has nothing to select until then.
            getExchangesEnabled();
            getProductsEnabled();
            addExchangestoMrktStat();
            oNewsTip=new ToolTip(new Color(0,0,255),new Color(255,255,255));
            oToolTip = new ToolTip(new Color(255,36,36),new Color(0,0,0));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        try
        {
            // This runs outside the main try, after the client thread exists. Selecting the item
            // can fire the lPortfolios action listener, and that listener calls
            // refreshMarketWatch().
            lPortfolios.setSelectedItem(sPortfolio);
        }
        catch(Exception ex)

        {
            System.out.println("marketwatch default sertting err"+ex);
        }
    }
}
