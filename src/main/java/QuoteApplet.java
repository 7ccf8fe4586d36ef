/*
 * Runs a browser-hosted trading screen. init reads the applet parameters, lays out the header
 * panels, the market-watch table and the message tabs, and then starts a HandleMessageThread,
 * which sends data back through AddNewScrip, ProcessTouchLineInfo, ProcessSensexInfo,
 * SetMarketStatus and the log and news handlers. Rows are tied to scrips through shared maps:
 * oColumns gives each header's column index, oQuoteMap and oSelectRow are keyed by scrip number
 * plus exchange, oScripMap by trading symbol plus exchange, and oRevSelectRow maps a row back to
 * its key. User actions read iSelectedRow, look the scrip up in these maps, and then open a
 * dialog, request depth data from the thread, or call a page script through the JSObject window.
 * Column layouts, watch contents and deletions travel to servlets under the ServletPath parameter
 * as serialized Vectors, and oColumns must be filled by SetTableLookAndFeel before any row is
 * added or updated.
 */
import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.classes.CTouchLineInfo;
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import netscape.javascript.JSObject;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeListener;
import netscape.javascript.JSException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URLConnection;
import com.cyvitia.mw.gui.SpringUtilities;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import com.cyvitia.mw.gui.TableEvent;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.awt.event.ItemEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
import javax.swing.JOptionPane;
import com.cyvitia.mw.classes.CSensexInfo;
import java.util.Calendar;
import com.cyvitia.mw.classes.CMarketStat;
import java.awt.event.KeyListener;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.util.Enumeration;
import javax.swing.event.ChangeEvent;

/*//*****************************************************************************************
//*	QuoteApplet.java
//*****************************************************************************************
//*	Description	:	Main Application allowing user to use all other facilities.
//*****************************************************************************************
//*****************************************************************************************/
public class QuoteApplet extends Applet implements ItemListener,TableListener{
	/**
	 * Built fresh by saveSetting and filled by SaveGridSize; saveRowOrder only appends to it, so
	 * it needs saveSetting to have created it first. The whole Vector is then written to the save
	 * servlet as one serialized object.
	 */
	Vector oSetVector;
	/**
	 * Read from the colorPath applet parameter near the end of init.
	 */
	public String colorPath;
	/**
	 * cUp and cDown come from the UPCOL and DOWNCOL parameters and are stored per cell in
	 * oRowForColor whenever a value rises or falls. cUnchanged (FORFONTCOL) is the neutral text
	 * colour for every row, and cGridCol colours the table grid.
	 */
	Color cbTableHeader,cfTableHeader,cUp,cDown,cUnchanged,cGridCol,cBorderCol;
	/**
	 * The string "1" turns table.cellBGColor on in SetTableLookAndFeel; any other value turns it
	 * off.
	 */
	String cBGCol;
	/**
	 * cSelectedRow marks the highlighted row and cNSE is the normal row background. cBSE is
	 * restored only on rows whose Exchange cell reads "BSE". cPrevUp and cPrevDown are compared by
	 * reference in setColorChanges, so they must hold the very Color objects that were in use
	 * before a colour change.
	 */
	public Color cSelectedRow,cNSE,cBSE,cPrevUp,cPrevDown,cFontGold,cButtonExit,cButtonEnter,cOrdSess,cWinTableBack,cWinTableFore,cWinHeaderButtonText;

	/**
	 * Brown caption colour shared by every depth dialog's label captions.
	 */
	Color cTextmbombp=new Color(176,72,28);

	/**
	 * Last watch name passed to SetMw; GetMw returns it.
	 */
	private String Name = "";
	public Font fTable;
	Color cIndexUp,cIndexDown,cStatsPanel,cHome,cHeader;
	/**
	 * host is the code base host. Together with the primary and backup server addresses it is
	 * passed unchanged to HandleMessageThread by CreateNewThread.
	 */
	String host, MWServerIp, BackupMWServerIp;
	int BackupPort;
	public String clntid;
	public String sAccountId;
	public String sBrokerId;
	public String sBranchId;
	/**
	 * Per-exchange status texts start with this placeholder and are replaced by SetMarketStatus.
	 * lblStat shows whichever one matches the exchange picked in cStat.
	 */
	public String sNse = "Status Not Available";
	public String sBse = "Status Not Available";
	public String sNfo = "Status Not Available";
	public String sNcdex = "Status Not Available";
	public String sMcx = "Status Not Available";
	public String sCfo = "Status Not Available";
	public String sNmce = "Status Not Available";
	public String sIcx = "Status Not Available";
	public String sDgcx = "Status Not Available";
 	/**
 	 * Base location for the client logo and the green and red arrow images; the file names are
 	 * appended to it.
 	 */
 	public String sImageUrl = "";	
  	public boolean sFlag11=true;
	String sPortfolio;
	String version;

	/**
	 * Browser window used for every page call such as SessionCheck, addScrip or SPOrder. It stays
	 * null when JSObject.getWindow fails in init.
	 */
	JSObject win;
	String sRouterIp;

	/**
	 * Created by CreateNewThread and started only when isServerRunning reports true. destroy
	 * disconnects it and then sets it to null.
	 */
	public HandleMessageThread tClientThread;
	boolean isServerRunning = true;
	boolean bAppletDestroyed = false;
	public boolean bIsFirst = true;
	/**
	 * Set true just before a depth dialog becomes visible. While it is true, PopMboMbpFrame opens
	 * nothing; tableClicked sets it false when it disposes the dialog.
	 */
	public boolean bIsMboMbpShowing = false;
	/**
	 * Same guard as bIsMboMbpShowing, for the quantity dialog and the value dialog.
	 */
	public boolean bIsMbaShowing = false;
	public boolean bIsMbaValueShowing = false;
	/**
	 * Static, so it is shared by all instances. When true, closing a depth or MBA dialog only
	 * clears it; when false, closing returns focus to the market table. PopMboMbpFrame(boolean)
	 * sets it.
	 */
	static boolean controlFlag = false;
	/**
	 * sIndex1 and sIndex2 hold the index names currently subscribed through jcIndex1 and jcIndex2,
	 * or "SELECT" when none is subscribed yet.
	 */
	JComboBox jcIndex1,jcIndex2;
	String sIndex1,sIndex2;
	/**
	 * Holds the update being processed only for the duration of ProcessTouchLineInfo, which sets
	 * it back to null afterwards.
	 */
	CTouchLineInfo oTouchLine = null;
	/**
	 * Last scrip handed to AddNewScrip; that method uses it as scratch while building the row.
	 */
	CScripInfo oScrip = null;

	Table mbaTable;
	Table mbaValueTable;
	Label IdealPrice;
	/**
	 * Main market-watch table, created by PopulateTable. Its header order defines the column
	 * indexes stored in oColumns.
	 */
	MWTable table;
	Table mbombpTable;
	Table tradeTable;
	public Table mwwatch;
	OrderFrame a1 = null;
	OrderFrame a2 = null;
	
	/*******************************************************************************************************************************/
	//NEW UI CODE start for status panel
	Label lblPrevCloseVal, lblOpenVal, lblHighVal, lblLowVal, lblVolTradedVal, lblTotalSellVal, lblTotalBuyVal, lblAvgTrdPriceVal, lblPerChangeVal, lblNetChangeVal, lblUpperCircuit, lblLowerCircuit, lblCreditRatingVal, lblYearlyHighVal, lblYearlyLowVal;
	/**
	 * Caption labels reused by every depth dialog. Adding an AWT or Swing component to a new
	 * container removes it from the old one, so opening one dialog takes the captions away from
	 * any earlier dialog.
	 */
	JLabel jLPrvClse = new JLabel("PrevClose : ",JLabel.TRAILING);
	JLabel jLOpenVal = new JLabel("Open : ",JLabel.TRAILING);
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
	JLabel jLCreditVal = new JLabel("Credit Rating : ",JLabel.TRAILING);
	JLabel jLYearHigh = new JLabel("52WeeksHigh : ",JLabel.TRAILING);
	JLabel jLYearLow = new JLabel("52WeeksLow : ",JLabel.TRAILING);
	JLabel jLIdealPrice = new JLabel("Ideal Price:", JLabel.TRAILING);
	/******************************************************************************************************************************/
                       //NEW UI CODE end for status panel
     JLabel lblFeedTime,lblBSE,lblNSE,lblDummy,lblDummy1,lblBSEchange,lblNSEchange,lblPortfolio,lblAccountId,lblAccountIdValue,lblClientId,lblClientIdValue,jlImage,jlImage1,jlImage2,jlOptions,jupImage,jDnImage;
    	/**
    	 * addr is sent as one field of the log Vector in writeToLogs.
    	 */
    	String addr="NO_DATA",TradingSymbol  =  "";
	JLabel lStat	=	new JLabel("Market");
	/**
	 * Shows the status text of the exchange selected in cStat; both the cStat listener and
	 * SetMarketStatus update it.
	 */
	JLabel lblStat;
	
    	
    	Font feedtime, fRowFont,fTableHeader,fStatus,fIndex,fIndex2,fLog;

    	int iPrevCloseIndex = 0;
    	int iPrevOpenSensex = 0;
       	int iPrevBSEIndex = 0;
    	int iPrevNSEIndex = 0;

    	public int Isensexcloseval = 0;
    	public int Iniftycloseval = 0;

    	int port;
    	public int iInteractiveDD;
    	/**
    	 * iRow counts AddNewScrip calls and is reset by RemoveAllRows. ColumnCount is the number
    	 * of headers. rowIndex is the row that updateRow writes to; ProcessTouchLineInfo sets it
    	 * immediately before the call, so updateRow must not be called without setting it first.
    	 */
    	int iRow,ColumnCount,rowIndex;
    	/**
    	 * iSelectedRow is the row every action reads, and iPrevRow the row currently painted with
    	 * cSelectedRow (-1 when none is painted). iPrevious is the row clicked before the current
    	 * one in tableClicked, and stays -1 until the first click.
    	 */
    	public int iPrevRow,iSelectedRow,iPrevious=-1,iSelect;
    	int iFontStyle;

    	StringTokenizer stColor;
    	SimpleDateFormat sdf,sdfExpiry;
    	/**
    	 * logPane carries the order and trade log tab and callPane the admin message tab; both
    	 * wrap a read-only TextArea.
    	 */
    	private ScrollPane logPane, callPane;
    	/**
    	 * New text is prepended to both areas, so the newest entry is always at the top.
    	 */
    	private TextArea txtLogs, newsLogs;
    	public JLabel lblStatus,lbltext;
	public ScrollPane mwatchPane;

    	public  MboMbpDlg dlgMBOMBP;    	
	public  MbaDialog dlgMBA;
	public  MbaValueDlg dlgMbaValue;
    	public  JPanel indexPanel,topPanel,statusPanel;
    	private JPanel feedTimePanel,middlePanel,bottomPanel,portfolioPanel;
	/**
	 * lPortfolios lists market watches; its selected index, as a String, is the key into oMWWatch.
	 * lOptions is the action menu, whose index order is fixed by setOptions. cStat picks the
	 * exchange whose status is shown.
	 */
	public JComboBox lPortfolios,lOptions,cStat;

   	/**
   	 * oMWWatch maps a String combo index such as "0" to a watch name. oScripMap is keyed by
   	 * trimmed trading symbol plus exchange and oQuoteMap by scrip number plus exchange;
   	 * AddNewScrip fills both with the same CScripInfo.
   	 */
   	public Hashtable oMWWatch, oScripMap, oQuoteMap;
   	/**
   	 * oSelectRow maps scrip number plus exchange to an Integer row, and oRevSelectRow maps that
   	 * row back; AddNewScrip fills both. oColumns maps each header text to its Integer column
   	 * index.
   	 */
   	public Hashtable oSelectRow, oRevSelectRow, oColumns, oTrigPrice, oIndexList;

    	/**
    	 * sLog gathers every log message with the newest first. sNewsMsg is the latest admin
    	 * message, which the news tooltip draws. sServletPath is the base URL that servlet names
    	 * are resolved against.
    	 */
    	String sLog,sNewsMsg = "N/A",sServletPath = "";
    	/**
    	 * Tooltip copy of the latest log message, cut into 96-character pieces joined by "^%$" so
    	 * that TokenizeString can split it into lines again.
    	 */
    	String sLogMessage;

	/**
	 * Set true just before a tooltip thread is started, so later messages only reset the duration
	 * instead of starting another thread.
	 */
	boolean bLog_Thread_Show = false;
	boolean bNews_Thread_Show = false;
	boolean bClickTabFirst = false;
	/**
	 * HandleLogMessages and HandleNewsResearchCalls set these back to 3 on every new message.
	 */
	int iDuration = 3;
	int iNews_duration = 3;
	Log_Thread oLogThread;
	News_Thread oNewsThread;

	/**
	 * oToolTip draws log messages in red on black; oNewsTip draws admin messages in blue on white.
	 * The constructor takes the text colour first and the background second.
	 */
	ToolTip oToolTip,oNewsTip;
	public JButton addscrip	=	new JButton("Add Scrip");
	/**
	 * Given real captions only when FundFlag is "Y"; otherwise they are blank buttons, and
	 * payincall, payoutcall and fundtrancall do nothing.
	 */
	public JButton payin,payout,fundtran;
	public JButton rmslimits=	new JButton(" Limits ");
	public JButton holdfund;
	public JButton jbGetQuote	=	new JButton("Get Quotes");
	public JButton jbExercise	=	new JButton("Exercise");
	JPanel jClntIdPanel =  new JPanel();
	public JPanel jIndexInfoPanel = new JPanel();
	JPanel jTimePanel = new JPanel();
	JPanel jLogPanel = new JPanel();
	public JButton jbCol,jbFont;
	public boolean bSessionFirst = true;
    	/**
    	 * Helper that opens servlet connections and sends Vectors for refreshMarketWatch, destroy
    	 * and writeToLogs.
    	 */
    	NESTCommons CommonFunctionQA = new NESTCommons();
    	JMenuItem item1,item2,item3,item4,item5,item6,item7,item8,item9,item10,item11,item12,item13,item14,item15,item16,item17,item18;
	/**
	 * setStatus ignores its first call, so this keeps 2 until a second call arrives.
	 */
	public int iStatus = 2;
	long lWhen = 0;
	/**
	 * Filled in init with the row heights 12 to 30; picking one calls setTableRowHeight.
	 */
	JComboBox jcHeight = new JComboBox();
	/**
	 * Grid toggle. Its start state comes from GRIDSTATUS, and every look-and-feel method copies
	 * its state into the tables it formats.
	 */
	JCheckBox jcGrid = new JCheckBox("Grid Lines");
	/**
	 * Starts selected; setLog copies its state into bLogPopup, which decides whether log and news
	 * tooltips pop up.
	 */
	JCheckBox jcLog = new JCheckBox("Log");
	/**
	 * Right-click menu shown by tableSelection. Its items answer mouse presses through
	 * ActionAdapter_popup, not through action listeners.
	 */
	JPopupMenu popup = new JPopupMenu();
	JFrame frame;
	/**
	 * NumFormat always shows two decimals without grouping and formats %Change, strike and open
	 * interest. NumFormat1 drops grouping and has its digit count reset to each scrip's precision
	 * in updateRow before any price is formatted.
	 */
	NumberFormat NumFormat,NumFormat1;
	JButton colorButton =	new JButton("Color");
	JButton colAddRemButton = new JButton("Settings");
	/**
	 * Current trade book and order book windows. HandleLogMessages refreshes obWin whenever it is
	 * showing.
	 */
	TradeBookDialog tbWin;
	OrderBookWindow obWin;	
	/**
	 * Per-cell text colours, one Vector of colours per row, handed whole to
	 * table.setRowForegroundColor. init creates entries for rows 0 to 49 only. updateRow uses
	 * slots 0 BuyQty, 1 BuyRate, 2 SellQty, 3 SellRate, 4 LTRate, 5 %Change, 6 LTQty and 7 Trend.
	 */
	Vector oRowForColor = new Vector();

	/**
	 * The order frames open at the moment. Opening a buy frame disposes the sell frame and the
	 * other way round, and ProcessTouchLineInfo updates them when their scrip ticks.
	 */
	OrderFrame nseSellFrame;
	OrderFrame nseBuyFrame;

	String COflag="NA";
	
	/**
	 * First-open flags for the trade and order book windows. Once a flag is true, each later open
	 * disposes the old window if it is showing and builds a new one.
	 */
	boolean tradeFrameShow = false,orderFrameShow = false;
	boolean bColour = false;
	boolean bLog = false;
	boolean bHold   =  false;
	boolean brmsHold   =  false;
	boolean bPosition   =  false;
	boolean bAMOrderBook   =  false;
	boolean bLogPopup = true;
	/**
	 * First-open flag for the column settings dialog t, used by both
	 * colAddRemButton_actionPerformed and shortcut_action.
	 */
	boolean bcolumn = false;
	boolean bNrmlbskt = false;	
	/**
	 * While true, HandleLogMessages drops incoming messages; both order windows set it false when
	 * they open.
	 */
	boolean bLogmsg = false;
	/**
	 * Choose what ToolTip.paint draws: bLog_msg draws the log text and returns, bNews_msg draws
	 * the admin message.
	 */
	boolean bLog_msg = false;
	boolean bNews_msg = false;
	JButton jbLogoff = new JButton("Logout");
	JButton jbLog = new JButton("Log");
	JButton jbRefresh = new JButton("Refresh");
    	ImageIcon iiUp,iiDown,ClientLogo;
	public String sBSEStatus="NA",sNSEStatus="NA",sNSEFOStatus="NA";
	/**
	 * From the ConnectionType parameter, with 1 kept when the parameter is missing or not a
	 * number; writeToLogs sends it.
	 */
	public int sConnectType = 1;
	public String sHolding2Disclaimer="NO_DATA";

    /**
     * Message tabs in the order Ord/Trd, Session, AdminMessage; ChangeTabListener finds a tab by
     * its title, not by its position.
     */
    public JTabbedPane messagePane;
	
	boolean bLoop = false;
	boolean bFirstTransaction = true;
	positionReport oPr;
	ColorDialog colorDialog;

	public LogWindow log = null;
	RMSHolding rhold;
	NormalBasket nrbs;
	test t;
	/**
	 * Filled from the EXCHANGES parameter split on "|". The first entry is the exchange used by
	 * the F12 key and the Position option, and all entries fill cStat.
	 */
	public Vector oExchanges = new Vector();
	public Vector oProducts = new Vector();

	/**
	 * Every watch name passed to SetMw, oldest first. refreshMarketWatch reads the second-last
	 * entry as the watch being left.
	 */
	public Vector oMw = new Vector();
	
	/**
	 * Any value other than "NO" enables after-market orders in the option handlers; setOptions
	 * adds the two extra menu entries only for exactly "YES".
	 */
	String sAMOOrder = "YES";	
	
	StringBuffer Mwq = new StringBuffer();
	/**
	 * Number of one-minute timer ticks allowed before SessionCheck is called. It is replaced by
	 * the SessionCheck parameter, or by 10 when that parameter cannot be read.
	 */
	int iSessionCount = 2;    	

	/**
	 * Period of the session timer in milliseconds, which is one minute.
	 */
	private static int UPDATE_FREQ = 60000;
	/**
	 * Incremented by the session timer on every tick. Actions that call SessionCheck themselves
	 * set it back to 0, which delays the next timed check.
	 */
	public int check_count = 0;
	/**
	 * Indexed by Calendar.MONTH, which counts from 0, to build expiry strings in getExpDate.
	 */
	public String[] monthArray = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};          
	/**
	 * Default header order, used when no saved column list can be read.
	 */
	public String[] sMasterColumnList = new String[]{"ScripName","TradeSymbol","Exchange","BuyQty","BuyRate","SellRate","SellQty","LTRate","LTQty","LTTime","Volume","%Change","CloseRate","OpenRate","High","Low","Symbol","OpenInt","StrikePrice","Option","Instrument","ExpiryDate","TotalBuyQuantity","TotalSellQuantity","NetChange","Trend"};     
		public Button btnTest;
		public String ReportFlag = "NO";
		/**
		 * Comma-separated "exchange|unit" entries from s_qty_lot_weight. A unit other than
		 * "Weights" makes quantities show in lots, that is divided by the board lot.
		 */
		public String FlagLots ="";	
		/**
		 * Index names from the INDEX1 and INDEX2 parameters, offered in the two index combo boxes.
		 */
		public String sIndex11 = "";
		public String sIndex12 = "";
		public String sPosition = "";
		public String sHolding = "";
		public String HoldingText = "";
		/**
		 * Stays "N" unless FundFlag says otherwise; only "Y" enables the fund buttons.
		 */
		String Payin = "N";
		public boolean TxnFlg = false;
    public String ColorBuyOrder;
    public String ColorSellOrder;
    public String ColorBuyButton;
    public String ColorSellButton;
		public String CoFlag;
		public String PartialPos;
		public String TransFlag;
		public String NFO_PARTIAL_CONV;

		/**
		 * Sets defaults only. getParameter needs the applet stub, which the browser attaches after
		 * construction, so everything that depends on parameters waits for init.
		 */
		public QuoteApplet() {
			oTouchLine = null;
			oScrip = null;		
	
			table = null;		
			mbombpTable = null;
			a1 = null;
			a2 = null;
			mbaTable = null;
			mbaValueTable = null;
			IdealPrice  =  null;
			//New UI code start for status panel
			lblPrevCloseVal = null;
			lblOpenVal = null;
			lblHighVal = null;
			lblLowVal = null;
			lblVolTradedVal = null;
			lblTotalSellVal = null;
			lblTotalBuyVal = null;
			lblAvgTrdPriceVal = null;
			lblPerChangeVal = null;
			lblNetChangeVal = null;
	
			// Fonts and colours are set once here because the same caption labels are re-added to
			// every depth dialog.
			jLPrvClse.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLOpenVal.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLHighVal.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLLowVal.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLVolTrade.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLTotSel.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLTotBuy.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLAvgTrd.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLPerChng.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLNetChng.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLUpCktLmt.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLLwCktLmt.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLCreditVal.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLYearHigh.setFont(new Font("Verdana", Font.PLAIN, 11));
			jLYearLow.setFont(new Font("Verdana", Font.PLAIN, 11));
	
			/*Set text colour for status panel*/
			jLPrvClse.setForeground(cTextmbombp);
			jLOpenVal.setForeground(cTextmbombp);
			jLHighVal.setForeground(cTextmbombp);
			jLLowVal.setForeground(cTextmbombp);
			jLVolTrade.setForeground(cTextmbombp);
			jLTotSel.setForeground(cTextmbombp);
			jLTotBuy.setForeground(cTextmbombp);
			jLAvgTrd.setForeground(cTextmbombp);
			jLPerChng.setForeground(cTextmbombp);
			jLNetChng.setForeground(cTextmbombp);
			jLUpCktLmt.setForeground(cTextmbombp);
			jLLwCktLmt.setForeground(cTextmbombp);
			jLCreditVal.setForeground(cTextmbombp);
			jLYearHigh.setForeground(cTextmbombp);
			jLYearLow.setForeground(cTextmbombp);
			
			lblFeedTime = null;
			lblStat = null;
			lblBSE = null;
			lblNSE = null;
			lblDummy = null;
			lblBSEchange = null;
			lblNSEchange = null;
			lblPortfolio = null;
			feedtime = null;
			fRowFont = null;
			fTableHeader = null;
			fIndex = null;
			fIndex2 = null;
			fLog = null;
			lblAccountId = null;
			lblAccountIdValue = null;
			lblClientId = null;
			lblClientIdValue = null; 
	
			jlOptions	=	new JLabel();
			iRow		=	0; iPrevRow = -1; iSelectedRow = 0;
			sdf = null;
			sdfExpiry = null;	
			logPane = null;
			callPane = null;
			txtLogs = null;
			newsLogs = null;
			lblStatus = null;
			lbltext = null;
			mwatchPane = null;
			dlgMBA = null;
			dlgMbaValue = null;
			dlgMBOMBP = null;
			indexPanel = null;	
			feedTimePanel = null;
			topPanel = null;
			middlePanel = null;
			bottomPanel = null;
			portfolioPanel = null;
			statusPanel = null;
			lPortfolios = null;
			lOptions = null; 
			cStat = null;
			// The maps exist before init and before the message thread, which fills them.
			oMWWatch = new Hashtable();
			oScripMap = new Hashtable();
			oQuoteMap = new Hashtable();
			oSelectRow = new Hashtable();
			oRevSelectRow = new Hashtable();
			oColumns = new Hashtable();
			oTrigPrice = new Hashtable();
			oIndexList = new Hashtable();		
			btnTest = null;
			// Reset here because the static flag can carry over from an earlier instance in the
			// same JVM.
			controlFlag = false;
		}

    /**
     * Not a validate root: Swing, which takes every Applet for one since Java 7, casts the validate
     * root of the applet's scroll panes to JComponent; the frame's root pane serves instead.
     */
    public boolean isValidateRoot() {
        return false;
    }

    /**
     * Sets up the whole screen in a fixed order: parameters, formats, session timer, header
     * widgets and their listeners, popup menu, then the table through PopulateTable, which also
     * fills oColumns. After that come the per-cell colour grid and the message thread, and only
     * then the exchange lists and the tooltips. One outer try wraps all of it, so an exception
     * anywhere, for example a missing parameter that gets trimmed, skips the remaining setup and
     * is only printed; the last step, selecting the configured watch, still runs in its own try.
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
            // getParameter returns null for a missing parameter, so trim throws here and the outer
            // catch abandons the rest of init.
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
            iPrevRow = -1;
            requestFocus();

            // NumFormat gets two fixed decimals for percentages; NumFormat1 keeps its digits open
            // because updateRow sets them per scrip.
            NumFormat = NumberFormat.getInstance();
            NumFormat1 = NumberFormat.getInstance();
            NumFormat.setMaximumFractionDigits(2);
            NumFormat.setMinimumFractionDigits(2);
            NumFormat.setGroupingUsed(false);
            NumFormat1.setGroupingUsed(false);

            try
            {
                // Either exception leaves win null; later page calls then fail inside their own
                // try blocks.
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
                // A missing or non-numeric value keeps the default of 1.
                sConnectType = (int)(Integer.parseInt(getParameter("ConnectionType").trim()));
                System.out.println("-->sConnectType afterReading from config file--->"+sConnectType);
            }
            catch(Exception e)
            {
                System.out.println("Missing Resource---------ConnectionType------------ ");
            }

            try
            {
                // The count is in timer ticks of UPDATE_FREQ milliseconds. With SessionCheck set
                // to 5, the check runs after six ticks, about six minutes.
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
                // A missing parameter makes trim throw, and the catch then falls back to "YES".
                sAMOOrder=(getParameter("AMOOrder")).trim();
                System.out.println("sAMOrder--------->"+sAMOOrder);

            }
            catch(Exception e)
            {
                sAMOOrder="YES";
                System.out.println("AMO Order YES" );
            }

            // These reads are unguarded; a missing TXNFLAG makes equalsIgnoreCase throw and ends
            // init's setup early.
            sServletPath = getParameter("ServletPath");
            ReportFlag = getParameter("Report");
            FlagLots=getParameter("s_qty_lot_weight");
            sIndex11= getParameter("INDEX1");
            sIndex12= getParameter("INDEX2");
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
            // The button caption is HoldingText whichever way ShowHolding_SecInfo is set.
            holdfund = (sHolding.equals("Y"))?new JButton(HoldingText):new JButton(HoldingText);

            CoFlag=getParameter("COFlag");
            PartialPos=getParameter("PartialPosConv");
            TransFlag=getParameter("sTransaction");
            NFO_PARTIAL_CONV=getParameter("NFO_PARTIAL_CONV");
            System.out.println("FlaglOTS------------------------------->?"+FlagLots);
            System.out.println("Timer will start --1");
            // Checks the session once the tick count passes the configured limit
            Timer t_time=new java.util.Timer();
            // The first run comes one period after scheduling and then one per period, on the
            // Timer's own thread rather than the event thread. With iSessionCount 10, check_count
            // reaches 11 on the eleventh tick, SessionCheck runs and the count returns to 0. Any
            // user action that zeroes check_count pushes the next check back.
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
            // When no portfolio is given, the defaultportfolio parameter names the watch to open.
            if(sPortfolio==null)
                sPortfolio=getParameter("defaultportfolio");
            version = getParameter("version");
            host=getCodeBase().getHost();
            // The port must be a number; anything else throws and stops setup here.
            port = Integer.parseInt(getParameter("MWServerPort").trim());
            MWServerIp = getParameter("MWServerIp");
            sRouterIp = getParameter("RouterIp");
            System.out.println("MWServerIp==>"+MWServerIp);
            // setColor never throws: missing tokens, or a null spec, give 255 for that component.
            cNSE =setColor(getParameter("BKGCOLNSE"));
            cBSE = setColor(getParameter("BKGCOLBSE"));

            try
            {
                BackupMWServerIp = getParameter("BackupMWServerIp");
            }
            catch (Exception e)
            {
                System.out.println("Exception e===BackupMWServerIp==="+e);
                e.printStackTrace();
            }

            try
            {
                // Integer.valueOf(null) throws NumberFormatException, so a missing BackupPort
                // leaves the field at 0.
                BackupPort = Integer.valueOf(getParameter("BackupPort"));
            }
            catch (Exception e)
            {
                System.out.println("Exception e===BackupPort==="+e);
                e.printStackTrace();
            }

            String sWinCol7=getParameter("ColorFontGold");

            // getColor is strict: it needs three numeric tokens separated by "|" to build a valid
            // Color.
            cFontGold=getColor(sWinCol7);
            cIndexUp=cFontGold;
            cIndexDown=cFontGold;
            cSelectedRow =setColor(getParameter("FORCOLSELROW"));
            cStatsPanel =setColor(getParameter("STATSBGCOL"));
            cHome = new Color(189, 210, 251);
            cHeader = new Color(223, 239, 255);

            // Style 1 is Font.BOLD and style 0 is Font.PLAIN.
            fTable =new Font("verdana", 1, 11);
            fTableHeader = new Font("verdana",1,10);
            fStatus=new Font("verdana", 1, 11);
            feedtime=new Font("ARIAL", 1, 11);
            fIndex=new Font("ARIAL", 1, 11);
            fIndex2=new Font("ARIAL", 0, 10);
            fLog=new Font("Arial", Font.PLAIN, 12);
            btnTest = new Button("Test");
            // Only the exact texts BOLD and ITALIC are recognised; anything else gives a plain row
            // font.
            if(getParameter("ROWFONTSTYLE").equals("BOLD"))
                iFontStyle = Font.BOLD;
            else if(getParameter("ROWFONTSTYLE").equals("ITALIC"))
                iFontStyle = Font.ITALIC;
            else
                iFontStyle = Font.PLAIN;

            // Name, style and size together make the row font handed to the table in
            // PopulateTable.
            fRowFont = new Font( getParameter("ROWFONTNAME"), iFontStyle, Integer.parseInt(getParameter("ROWFONTSIZE")));

            cUp = setColor(getParameter("UPCOL"));
            cDown = setColor(getParameter("DOWNCOL"));
            cUnchanged = setColor(getParameter("FORFONTCOL"));
            cbTableHeader =  new Color(255, 245, 245) ;
            cfTableHeader =  new Color(100, 100, 100);

            try{
                sdf = new SimpleDateFormat("hh:mm:ss a");
                sdfExpiry = new SimpleDateFormat("dd MMM yy");
            }
            catch(Exception exx){
                System.out.println("Error in SimpleDateFormat"+exx);
            }
            // Read-only areas; HandleLogMessages and the news handlers prepend to them.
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
                // Because setColor catches its own errors, a missing GRIDCOLOR gives white rather
                // than reaching this catch.
                cGridCol =setColor(getParameter("GRIDCOLOR"));
            }
            catch(Exception ex)
            {
                cGridCol = new Color(204, 255, 255);
            }

            try
            {
                cBGCol = getParameter("CELLBGCOLOR");
            }
            catch(Exception ex)
            {
                cBGCol = "1";
            }

            try
            {
                // "1" turns grid lines on. A missing parameter throws on equals and leaves the box
                // unselected.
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
            // The trailing spaces reserve width until SetExchangeTime writes a real time.
            lblFeedTime = new JLabel("Time :                                                                 ");
            lblStat = new JLabel("SELECT EXCH");
            lblFeedTime.setPreferredSize(new Dimension(230,15));
            lblStat.setPreferredSize(new Dimension(150,25));
            jcIndex1=new JComboBox();
            jcIndex2=new JComboBox();
            // Both combos start with "SELECT" followed by the configured index. The action
            // listeners are attached further down, so selecting the index here subscribes nothing,
            // and sIndex1 and sIndex2 start as "SELECT".
            jcIndex1.addItem("SELECT");
            jcIndex2.addItem("SELECT");
            jcIndex1.addItem(sIndex11);
            jcIndex2.addItem(sIndex12);

            jcIndex1.setSelectedItem(sIndex11);
            jcIndex2.setSelectedItem(sIndex12);
            sIndex1="SELECT";
            sIndex2="SELECT";

            try
            {
                Payin=getParameter("FundFlag");
            }
            catch(NullPointerException ex)
            {
            }
            // Only "Y" gives the three fund buttons captions; payincall, payoutcall and
            // fundtrancall check the same flag.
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

            // Any bad URL or image leaves the icon fields null, and the labels then show no image.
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
                // Table and button colours go through the strict getColor, so one malformed value
                // stops the rest of this block while the earlier colours stay set.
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
            // The index combos use the panel background colour as text on the gold background, so
            // they look inverted against the panel.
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

            // Picking another watch saves the one on screen and loads the new one through
            // refreshMarketWatch.
            lPortfolios.addActionListener(
                    new ActionListener()
                    {
                        public void actionPerformed(ActionEvent ae)
                        {
                            refreshMarketWatch();
                        }
                    }
            );

            // Resets the first index display, unsubscribes the index shown until now, and
            // subscribes the new pick, remembering it in sIndex1. Picking "SELECT" or an empty
            // entry only unsubscribes.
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
                            String sNewInd=(jcIndex1.getSelectedItem().toString()).trim();
                            if(sNewInd!=null && !sNewInd.equals("SELECT") && !sNewInd.equals(""))
                            {
                                tClientThread.subscribefromIndex(sNewInd);
                                sIndex1=sNewInd;

                            }

                        }

                    }
            );

            // Same steps as the first index combo, for the second index, lblNSE and sIndex2.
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

            // Top strip holding the logo, the account id, the watch selector, the option menu and
            // the market status widgets.
            portfolioPanel = new JPanel(tempLayout);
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



            // Shows the stored status text for the picked exchange code; "CDS" maps to sCfo. A
            // code not listed leaves the label unchanged.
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

            // Middle strip with the client name, the two index readouts, the feed time and the log
            // checkbox.
            indexPanel = new JPanel();
            indexPanel.setLayout(tempLayout);
            indexPanel.setPreferredSize(new Dimension(getSize().width-50, 23));

            feedTimePanel = new JPanel();
            // With a null layout only the setBounds calls position the buttons; the preferred
            // sizes set below play no part in placement. The buttons sit 83 pixels apart starting
            // at x = 1.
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


            addscrip.setBounds(1, 1, 90, 21);
            addscrip.setBounds(1, 1, 90, 21);
            feedTimePanel.add(addscrip);
            addscrip.setPreferredSize(new Dimension(82, 21));
            addscrip.setFont(new java.awt.Font("Verdana", Font.PLAIN, 11));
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
            jcLog.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    setLog();
                }
            });

            // Needs sAMOOrder and HoldingText already read, because they decide which menu entries
            // exist and their captions.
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

            // Shortcut keys reach the applet only while it holds focus; focus_MouseAdapter gives
            // focus back after clicks on the header panels.
            addKeyListener(new shortcut_KeyAdapter());
            feedTimePanel.addMouseListener(new focus_MouseAdapter());
            portfolioPanel.addMouseListener(new focus_MouseAdapter());
            indexPanel.addMouseListener(new focus_MouseAdapter());

            try {
                // A single listener serves every item and compares the event source with each item
                // field.
                MouseListener menuListener = new ActionAdapter_popup();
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


                // Stays "YES" when the parameter is missing, so the spread items are shown by
                // default.
                String sSpread_YES_NO = "YES";
                try {
                    sSpread_YES_NO = (getParameter("SPREAD_YES_NO")).trim();
                    System.out.println("-->sSpread_YES_NO afterReading from config file--->"+sSpread_YES_NO);
                } catch (Exception e) {
                    System.out.println("Missing Resource---------SPREAD_YES_NO------------ ");
                }


                // Only the exact value YES adds the two spread entries.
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


            // Top area in three rows: portfolio strip, index strip, button strip.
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
            // TABLEHEIGHT is required and must be an integer; the middle panel is 120 pixels
            // shorter than it and the scroll pane 50 pixels shorter.
            middlePanel.setPreferredSize(new Dimension(getSize().width, new Integer(getParameter("TABLEHEIGHT")).intValue() - 120));
            mwatchPane.setSize(new Dimension(getSize().width, new Integer(getParameter("TABLEHEIGHT")).intValue() - 50));
            // PopulateTable also sets the table field and fills oColumns, which everything below
            // and the message thread depend on.
            mwwatch =PopulateTable();
            mwatchPane.add(mwwatch, BorderLayout.CENTER);
            mwatchPane.setBackground(new Color(200, 255, 240));

            // The argument is not read. The call paints every row with cNSE, highlights
            // iSelectedRow (0 at this point) and records it as iPrevRow.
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

            messagePane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

            messagePane.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));



            bottomPanel.setBackground(setColor(getParameter("INDEXPANELBKGCOL")));
            this.setBackground( setColor(getParameter("INDEXPANELBKGCOL")));



            bottomPanel.add(messagePane,BorderLayout.NORTH);
            add(topPanel, BorderLayout.NORTH);
            add(middlePanel, BorderLayout.CENTER);
            add(bottomPanel, BorderLayout.SOUTH);

            // Tab order here fixes the positions, but ChangeTabListener matches the admin tab by
            // its title.
            messagePane.addTab("Ord/Trd",logPane);
            statusPanel.add(lblStatus);
            statusPanel.add(new JLabel("   "));

            messagePane.addTab("Session",statusPanel);
            messagePane.addTab("AdminMessage",callPane);


            jbCol = new JButton();




            ChangeListener tabCangeListener = new ChangeTabListener();
            messagePane.addChangeListener(tabCangeListener);




            // Hover listeners swap each header button between its enter and exit colours.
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



            // The option menu also acts on mouse press through getOptionSelected, besides the
            // OptionPerformed action listener added later.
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
            // Choices 12 to 30; their text is parsed back to an int by setTableRowHeight.
            for(int i=12;i<31;i++)
            {
                jcHeight.addItem(i+"");
            }

            // GRIDSIZE sets the starting row height; table exists at this point because
            // PopulateTable ran above.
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

            // Creates 50 rows of 9 cUnchanged colours. The Vector capacity of 7 grows as needed,
            // and rows beyond 49 have no entry.
            for(int iInd =0; iInd < 50; iInd++)
            {
                Vector oColumnColor = new Vector(7);
                for( int iIndex = 0; iIndex < 9 ; iIndex++)
                {
                    oColumnColor.add(iIndex, cUnchanged);
                }
                oRowForColor.add(iInd,oColumnColor);
            }

            // Built after all connection parameters are read. It is started only if it reports a
            // running server; otherwise the table area gets a grey background and no data arrives.
            tClientThread = CreateNewThread();
            isServerRunning = tClientThread.isServerRunning();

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
                mwatchPane.setBackground(new Color(245,245,245));
                middlePanel.add(mwatchPane);
                add(middlePanel, BorderLayout.CENTER);
            }

            // addExchangestoMrktStat reads oExchanges, so getExchangesEnabled must run first.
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
            // Runs even if setup failed above; selecting the configured watch can trigger the
            // lPortfolios listener.
            lPortfolios.setSelectedItem(sPortfolio);
        }
        catch(Exception ex)

        {
            System.out.println("marketwatch default sertting err"+ex);
        }
    }

    /**
     * Same as choosing a watch in the combo box: saves the current rows and loads the selected
     * watch.
     */
    public void refreshPortfolio(){
		refreshMarketWatch();
	}


	/**
	 * Dispatches popup menu items on a left-button press. Each if compares the event source with
	 * one item, so exactly one branch runs per press; the items' captions list the matching
	 * shortcut keys.
	 */
	class ActionAdapter_popup implements MouseListener{
	public ActionAdapter_popup(){

	}
	public void mouseReleased(MouseEvent me){}
	public void mouseClicked(MouseEvent me){}
	public void mouseExited(MouseEvent me){}
	public void mouseEntered(MouseEvent me){}
	public void mousePressed(MouseEvent event)
	{
	  if(event.getButton()==MouseEvent.BUTTON1){
		if((((JMenuItem)event.getSource()).equals(item1))){
			buyOrderWindow(true);
		}
		if((((JMenuItem)event.getSource()).equals(item2))){
			sellOrderWindow(true);
		}
		if((((JMenuItem)event.getSource()).equals(item5))){
			// Books and positions chosen from the menu are filtered to the exchange of the
			// selected row, while the keyboard shortcuts pass "ALL" or the first enabled exchange.
			OrderBookWindow((String)(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange"))));
		}
		if((((JMenuItem)event.getSource()).equals(item6))){
			tradeBookWindow((String)(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange"))));
		}
		if((((JMenuItem)event.getSource()).equals(item7))){
			showGraph();
		}
		if((((JMenuItem)event.getSource()).equals(item3))){
			addScrip();
		}
		if((((JMenuItem)event.getSource()).equals(item4))){
			deleteScrip();
		}
		if((((JMenuItem)event.getSource()).equals(item8))){
			rmsReport();
		}
		if((((JMenuItem)event.getSource()).equals(item9))){
			positionReport((String)(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange"))));
		}
		if((((JMenuItem)event.getSource()).equals(item10))){
			RMSholdingReport();
		}
		if((((JMenuItem)event.getSource()).equals(item11))){
			shortcut_action();
		}
		if((((JMenuItem)event.getSource()).equals(item12))){
			refreshMarketWatch1();
		}
		if((((JMenuItem)event.getSource()).equals(item13))){

			NormalBasketOrderWindow(true);
		}
		if((((JMenuItem)event.getSource()).equals(item14))){
			SpreadOrderEntry();
		}
		if((((JMenuItem)event.getSource()).equals(item15))){
			SpreadBook();
		}
		if((((JMenuItem)event.getSource()).equals(item16))){
			System.out.println("Came to If loop");
			PopMboMbpFrame();
		}
		if((((JMenuItem)event.getSource()).equals(item17))){
                        PopMbaFrame();
                }
        	if((((JMenuItem)event.getSource()).equals(item18))){
                	PopMbaValueFrame();
                }

		}
	}
	}

	/**
	 * Reads the saved column list (element 1 of readColumnWidth), or uses sMasterColumnList if
	 * that throws, creates the table with one column per name and then formats it.
	 * SetTableLookAndFeel calls readColumnWidth a second time for the widths, so opening the table
	 * makes two servlet round trips.
	 */
	public Table PopulateTable(){
		String[] as;
		try{
                Vector oVecColumns  = new Vector();
                Vector oVecs = new Vector();
                oVecs = readColumnWidth();
                oVecColumns=(Vector)oVecs.elementAt(1);
          		as=new String[oVecColumns.size()];
               	for(int iInd=0;iInd<oVecColumns.size();iInd++)
               	{
               		as[iInd]=(String)oVecColumns.get(iInd);
               	}
		}catch(Exception e){
                        as=new String[sMasterColumnList.length];
                        as=sMasterColumnList;
		}

		ColumnCount=as.length;
		// The column count is fixed at creation, so a changed column list needs a new table.
		table=new MWTable(ColumnCount,this);
		table.addTableListener(this);
                table.setFont("rowFont",fRowFont);
		 table.setBackground(new Color(214, 214, 206));
        table.setSelectionMode(1);
        table.setSelectionBackground(cSelectedRow);
        table.setSelectionForeground(Color.blue);
        table.setPreferredSize(this.getSize().width-6,new Integer(getParameter("TABLEHEIGHT")).intValue()-100);
              try
              {
		// SetTableLookAndFeel fills oColumns from the header just set; an exception here is
		// swallowed and leaves oColumns empty.
		table.setHeader(as);SetTableLookAndFeel();
			} catch(Exception e){}

		return table;
	}

/**
 * Menu order here defines the indexes used by OptionPerformed and getOptionSelected. With AMO
 * enabled, entries 2 and 3 are the after-market orders and everything after them moves down by
 * two, so both switch tables must change whenever an entry is added.
 */
public void setOptions(){
	lOptions.addItem("Buy Order  (F1,+)");
	lOptions.addItem("Sell Order   (F2,-)");
	if(sAMOOrder.equals("YES")){
		lOptions.addItem("AMBuyOrder   Ctrl+F1");
		lOptions.addItem("AMSellOrder  Ctrl+F2");
	}
	lOptions.addItem("Order Book     F3");
	lOptions.addItem("Trade Book     F8");
	lOptions.addItem("Add Scrip        F4");
	lOptions.addItem("Del Scrip         DEL");
	lOptions.addItem("IDayGraph      F10");
	lOptions.addItem("Position       F12");
	lOptions.addItem(HoldingText+"   F9");
	lOptions.addItem("RMS Limits       F11");
	lOptions.addItem("NormalBasket Order");
	lOptions.addItem("MBP   F6");


}

/**
 * destroy runs first to save the watch and disconnect; its failure is ignored so the page still
 * receives SessionExp with a one-element array holding null.
 */
public void CallLogOut(){
                try{
                        Object[]  oObject=new Object[1];
                        try {
                                destroy();
                        } catch(Exception e) {
                        }
                        win.call("SessionExp",oObject);
                }catch(Exception ex){
                        ex.printStackTrace();
                }
        }

	void colorButton_actionPerformed(ActionEvent e) {
	shortcut_action();
	}
	/**
	 * Hands the client id to the page's AllocateFund function; script errors are ignored.
	 */
	void AllocateFunds(){
		try {
		Object[] oObj = new Object[1];
		oObj[0] = clntid;
		win.call("AllocateFund" , oObj);
		}catch (JSException jex) {}
	}
    /**
     * Same sequence as CallLogOut, started from the Logout button.
     */
    void Logout_Performed(ActionEvent ae){
                try{
                        Object[]  oObject=new Object[1];
                        try {
                                destroy();
                        } catch(Exception e) {
                        }
                        win.call("SessionExp",oObject);
                }catch(Exception ex){
                        ex.printStackTrace();
                }
        }

	/**
	 * EXCHANGES "NSE|BSE|NFO" gives three entries in that order. A missing parameter throws inside
	 * the try and leaves the Vector empty.
	 */
	void getExchangesEnabled(){
		try{
		StringTokenizer sTokens = new StringTokenizer(getParameter("EXCHANGES"),"|");
		while(sTokens.hasMoreTokens()){
			oExchanges.add(sTokens.nextToken());
		}

		}catch(Exception e){}
	}
	/**
	 * Same parsing as getExchangesEnabled, for the PRODUCTS parameter.
	 */
	void getProductsEnabled(){
		try{
		StringTokenizer sTokens = new StringTokenizer(getParameter("PRODUCTS"),"|");
		while(sTokens.hasMoreTokens()){
			oProducts.add(sTokens.nextToken());
		}

		}catch(Exception e){}
	}
   /**
    * The first press creates the log window. Later presses dispose the old one if it is showing
    * and create a new one, so the window always shows the current state.
    */
   public void log_actionPerformed(ActionEvent e)
   {
        if(!bLog)
        {
	  	log= new LogWindow(this);
        log.setVisible(true);
        bLog=true;
        }
        else
        {
          if(log.isShowing())
             log.dispose();
             log= new LogWindow(this);
        log.setVisible(true);
        }
   }

   /**
    * Resolves the servlet name against sServletPath with URL resolution: a base path ending in "/"
    * keeps every segment ("a/b/" gives "a/b/name"), one without it loses its last segment ("a/b"
    * gives "a/name"). If openConnection fails, con stays null, the next call throws inside the
    * outer try, and null is returned.
    */
   private URLConnection getServletConnectionToSave()
                throws MalformedURLException, IOException
        {
         URLConnection con = null;
           try{
        URL ul=new URL(sServletPath);
                                URL urlServlet = new URL(ul,"NESTSetGridColourSettings");
                                try
                                {
                                        con=urlServlet.openConnection();
                                } catch(Exception ex){System.out.println("NESTSaveGridColourSetting"+ex);}
                con.setDoInput(true);
                con.setDoOutput(true);
                con.setUseCaches(false);
                con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
  		  }catch(Exception e){  System.out.println(e);}
                return con;
        }

   /**
    * Same setup as getServletConnectionToSave for the column-list servlet; readColumnWidth uses
    * it.
    */
   private URLConnection getServletConnectionToReadColumns()
                throws MalformedURLException, IOException
        {
         URLConnection con = null;
           try{
        URL ul=new URL(sServletPath);
                                URL urlServlet = new URL(ul,"NESTGetColumns");
                                try
                                {
                                        con=urlServlet.openConnection();
                                } catch(Exception ex){System.out.println("NESTGetColumns"+ex);}
                con.setDoInput(true);
                con.setDoOutput(true);
                con.setUseCaches(false);
                con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
  		  }catch(Exception e){  System.out.println(e);}
                return con;
        }

 /**
  * Applies the picked height and repaints.
  */
 void  setTableRowHeight(){
        table.iRowHeight=Integer.parseInt((String)jcHeight.getSelectedItem());
        table.bRowHeight=true;
        table.repaint();
        }

   void setLog()
    {
        if(jcLog.isSelected())
        bLogPopup=true;
	else
        bLogPopup=false;

    }
   /**
    * Turning the grid on also copies jbCol's background as the grid colour.
    */
   void setGrid()
    {
          if(jcGrid.isSelected())
          {
                        table.setGridOn(true);
                        table.setGridColor(jbCol.getBackground());
            table.repaint();
          }
          else
          {
             table.setGridOn(false);
           table.repaint();
          }
    }

   /**
    * Paints all rows with the normal background, then highlights iSelectedRow and records it in
    * iPrevRow so the next selection can restore it.
    */
   public void tableDefaultSelect(int iRow)
   {
	try{
  		table.setRowBackground(-1,cNSE);
  		table.setRowBackground(iSelectedRow,cSelectedRow);
                iPrevRow=iSelectedRow;
	}catch(Exception e){ }
   }

     /**
      * Maps each header to its current width as a String, for example {"LTRate"="60"}. On an
      * exception, whatever was collected so far is returned.
      */
     public Hashtable getColumnAsHash(){
     	Hashtable colmn = new Hashtable();
     	try{
                String[] hName = table.getHeader();
                for (int i=0;i < hName.length ;i++ ){
	                int temp = table.getColumnWidth(i);
    	            Integer in = new Integer(temp);
        	        String s = in.toString();
            	    colmn.put(hName[i],s);
                }
                return colmn;
        }catch(Exception e){System.out.println(e);
                e.printStackTrace();}
	return colmn;
     }

      /**
       * Returns [width Hashtable, name Vector], the same shape as readColumnWidth. The live table
       * is used when possible and the server is asked only if reading the table throws.
       */
      public Vector readColumns(){
	Hashtable col = new Hashtable();
        Vector colname = new Vector(); 
        try {
          col = getColumnAsHash();
	   String[] hName = table.getHeader();
           for(int i=0;i<hName.length;i++){
		      colname.add(hName[i]);
           }
        }catch (Exception ex){
         Vector oColVH = new Vector();
	  oColVH = readColumnWidth();
 	  col= (Hashtable)oColVH.elementAt(0);
          colname=(Vector)oColVH.elementAt(1);
        }
	Vector finalcol = new Vector();
	finalcol.addElement(col);
	finalcol.addElement(colname);
	for(int w=0;w<colname.size() ; w++){
		System.out.println("colName is --->"+colname.elementAt(w));
	}
        return finalcol;
	}

    	/**
    	 * Opens the column settings dialog with the current columns; it behaves the same as
    	 * shortcut_action.
    	 */
    	void colAddRemButton_actionPerformed(ActionEvent e) {
    		try {
    		Vector col = new Vector();
    		col = readColumns();
            	if(!bcolumn) {
               		t = new test(this,getCodeBase(),clntid, col, table);
                        t.setSize(460,330);
                	bcolumn = true;
                	t.setVisible(true);
           	}
           	else {
              		if(t.isShowing()) {
                 		t.dispose();
              		}
              		t = new test(this,getCodeBase(),clntid, col, table);
                        t.setSize(460,330);
                	t.setVisible(true);
           	}
        	} catch(Exception ex) {
                    	ex.printStackTrace();
          	}
        }


    /**
     * Shared by the F7 key, the Settings menu item and the colour button: builds a fresh settings
     * dialog from the current columns and disposes any that is still showing.
     */
    public void shortcut_action(){
		try {
    		Vector col = new Vector();
    		col = readColumns();
            	if(!bcolumn) {
               		t = new test(this,getCodeBase(),clntid, col, table);
                        t.setSize(460,330);
                	bcolumn = true;
                	t.setVisible(true);
           }
           else {
              	if(t.isShowing()) {
                 	t.dispose();
              	}
              	t = new test(this,getCodeBase(),clntid, col, table);
                        t.setSize(460,330);
                t.setVisible(true);
           }
        } catch(Exception ex) {
                  ex.printStackTrace();
                }
        }


 /**
  * Checks the session, resets the timer count, collects the grid settings and posts them. The
  * response stream is opened and closed without being read, which is what makes the connection
  * complete the request.
  */
 public void  saveSetting(){
		 SessionCheck();
                check_count=0;
                String oResult="";
         try{
        oSetVector = new Vector();

		 SaveGridSize();
        URLConnection urlCon = getServletConnectionToSave();
                               OutputStream outstream = urlCon.getOutputStream();
                                ObjectOutputStream oos  = new ObjectOutputStream (outstream);
                                                                oos.writeObject(oSetVector);
                                oos.flush();
                                oos.close() ;
        InputStream instr = urlCon.getInputStream();
        ObjectInputStream inputFromServlet = new ObjectInputStream(instr);
        inputFromServlet.close();
             instr.close();

                }    catch(Exception e){System.out.println("exec-qa "+e.toString());
		oResult = " Error  while  Saving    "+e;}
                }

		/**
		 * Appends the client id, the tag "FONT" and one "*"-joined string of row height, font
		 * name, style, size, grid colour, grid flag and cell-background flag. Height 18, verdana
		 * bold 11, grid 204|255|255 on and backgrounds off give "18*verdana*1*11*204|255|255*1*0".
		 */
		void  SaveGridSize (){
			try{
                             oSetVector.add(clntid);
                             oSetVector.add("FONT");
						                      String send_size=""+table.iRowHeight;

						  String send_rfontNm = table.getFont("rowFont").getName();
						  String send_rfontSt = new Integer(table.getFont("rowFont").getStyle()).toString();
						  String send_rfontSz = new Integer(table.getFont("rowFont").getSize()).toString();
						  Color sGridColor = table.getGridColor();

						  String sColorvalue = String.valueOf(sGridColor.getRed()) +"|"+String.valueOf(sGridColor.getGreen())+"|"+String.valueOf(sGridColor.getBlue());
						  String s = "0";
						  if (table.isGridOn())
								s = "1";
						  String sBgcolor = "0";
						  if (table.cellBGColor)
								sBgcolor = "1";
                          String SAll_Set = send_size +"*" + send_rfontNm+"*"+send_rfontSt+"*"+send_rfontSz+"*"+sColorvalue+"*"+s+"*"+sBgcolor;
					System.out.println("Sall_Set--------->"+SAll_Set);
                            oSetVector.add(SAll_Set);
			   }catch(Exception ex){
                              System.out.println("Exception in SaveGridSize()-->"+ex);
                           }
                         }


/**
 * Appends [client id, watch, rows] to oSetVector, which saveSetting must have created. Each row is
 * [exchange, scrip number, scrip name]; inserting at index 0 stores the rows in reverse display
 * order. A row missing from oScripMap throws and nothing is appended.
 */
void saveRowOrder(){
try{
	int iRowCount = table.getRowCount();

	Vector oRowSet = new Vector();
	oRowSet.add(clntid);
	oRowSet.add(lPortfolios.getSelectedItem());

	Vector oRows = new Vector();
	for(int iInd = 0; iInd<iRowCount; iInd++){
		Vector oTemp = new Vector();
		String sTradeSymb = (table.getCell(table.getRowIndex(iInd),(Integer)oColumns.get("TradeSymbol"))).toString().trim();
		String sExch = (table.getCell(table.getRowIndex(iInd),(Integer)oColumns.get("Exchange"))).toString().trim();

		CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
		oTemp.add(cScripinfo.oExchange);
		oTemp.add(cScripinfo.oScripNo);
		oTemp.add(cScripinfo.oScripName);
		oRows.add(0,oTemp);
	}
	oRowSet.add(oRows);
	oSetVector.add(oRowSet);
	}catch(Exception ex){
		System.out.println("Error at row saving");
	}
}

	/**
	 * Opens the cumulative-quantity dialog only for rows whose Exchange cell is "CDS" (any case);
	 * other rows get a warning instead.
	 */
	public void PopMbaFrame(){
        if (!bIsMbaShowing)
        {
            if(!table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().equalsIgnoreCase("CDS"))
            {
                    warningDialog waring = new warningDialog(this," Please Select  Vaild script to View MBA ");
                    waring.setAlwaysOnTop(true);
                    waring.setVisible(true);
            }
            else
            {
                    PopExchangeMbaFrame(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString());
				}
		}
	}


	/**
	 * Same check as PopMbaFrame, leading to the cumulative-value dialog.
	 */
	public void PopMbaValueFrame(){
        if (!bIsMbaValueShowing)
        {
          if(!table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().equalsIgnoreCase("CDS"))
          {
            try{
                    warningDialog waring = new warningDialog(this," Please Select Valid script to View MBA ");
                    waring.setAlwaysOnTop(true);
                    waring.setVisible(true);
            } catch(Exception e){};
          }
          else
          {
                    PopExchangeMbaValueFrame(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString());
          }
        }
}

  /**
   * Builds the value dialog: an 11-column table with five blank rows, an Ideal Price label, the
   * scrip found from the selected row, centring on screen and a request for data. The scrip is
   * looked up row, then key, then CScripInfo, so the row must have been added by AddNewScrip.
   */
  public void PopExchangeMbaValueFrame(String Exchange_seg) {

    // Five blank rows are created before the header so the table has room for the data that
    // arrives.
    mbaValueTable = new Table(11);
    mbaValueTable.setColumnStretchOn(true);
    String[] tHeader = { "Impact Cost", "Buy Total Value", "Buy WAP",
        "Cum Buy Qty", "Buy Price", "", "Sell Price", "Cum Sell Qty",
        "Sell WAP", "Sell Total Value", "Impact Cost" };
    String[] s1 = {"", "", "", "", "", "", "", "", "", "", ""};
    
    for(int p = 0; p < 5; p++){
      
      mbaValueTable.setRow(p, s1);
    }    
    

    Color cBorder = new Color(176, 72, 28);

    CScripInfo cScripObject = (CScripInfo) oQuoteMap.get(oRevSelectRow
        .get(new Integer(iSelectedRow)));

    BorderLayout layMBA = new BorderLayout();
    layMBA.setVgap(0);
    layMBA.setHgap(0);

    dlgMbaValue = new MbaValueDlg("MBAValue", cScripObject, this);

    SpringLayout sLay = new SpringLayout();
    Panel jtop = new Panel();
    jtop.setLayout(sLay);

    IdealPrice = new Label();
    IdealPrice.setFont(new Font("Verdana", Font.PLAIN, 11));
    jtop.add(jLIdealPrice);
    jtop.add(IdealPrice);

    jLIdealPrice.setLabelFor(IdealPrice);

    try {
      // One row of two cells: the caption and the value label.
      SpringUtilities.makeCompactGrid(jtop, 1, 2, 5, 5, 6, 6);
    } catch (Exception objEx) {

    }

    try {

      mbaValueTable.setHeader(tHeader);
      mbaValueTable.setBackground(new Color(249, 234, 217));
      mbaValueTable.setForeground(new Color(176, 72, 28));

      int iRowCount = mbaValueTable.getRowCount();

      for (int iInd = 0; iInd < iRowCount; iInd++) {
        mbaValueTable.setRowBackground(iInd, cNSE);
        mbaValueTable.setRowForeground(iInd, cUnchanged);
      }

      SetMba(mbaValueTable);

      if (dlgMbaValue.getSize() == null) {
        dlgMbaValue.getSize().width = 200;
      }
      // The width is taken before setSize(900,200) below, so it is the dialog's size at creation.
      mbaValueTable.setPreferredSize(dlgMbaValue.getSize().width, 110);
      
    } catch (Exception objEx1) {
    	System.out.println("exception!!!!!!!!!!!!!!!!!!"+objEx1);
      objEx1.printStackTrace();
    }

    dlgMbaValue.setLayout(layMBA);
    dlgMbaValue.setSize(900,200);
    dlgMbaValue.setResizable(false);
    dlgMbaValue.add(mbaValueTable, BorderLayout.NORTH);
    dlgMbaValue.add(jtop, BorderLayout.CENTER);

    dlgMbaValue.addWindowListener(new WindowAdapter() {


      // When a keyboard path opened the dialog, closing only clears controlFlag; otherwise focus
      // returns to the market table.
      @Override
      public void windowClosing(WindowEvent e) {

        if(controlFlag){
          controlFlag = false;
        }
        else{
         
          table.requestFocus();
        }
        
      }

    });

    // getBounds gives the applet size, and x and y are swapped for its screen position so the
    // dialog centres over the applet. An applet at (100,50) of 1000x600 puts a 900x200 dialog at
    // (150,250).
    Rectangle r = getBounds();
    r.x = (int) getLocationOnScreen().x;
    r.y = (int) getLocationOnScreen().y;
    
    dlgMbaValue.setBounds(r.x
        + (r.width - dlgMbaValue.getSize().width) / 2, r.y
        + (r.height - dlgMbaValue.getSize().height) / 2,
        dlgMbaValue.getSize().width, dlgMbaValue.getSize().height);

    Graphics g = getGraphics();
    g.setColor(Color.black);
    g.draw3DRect(r.x + (r.width - dlgMbaValue.getSize().width) / 2, r.y
        + (r.height - dlgMbaValue.getSize().height) / 2,
        dlgMbaValue.getSize().width, dlgMbaValue.getSize().height, true);
    
   
    // Data is requested only for "CDS", the only exchange PopMbaValueFrame lets through.
    if(Exchange_seg.equals("CDS")){
 	    
	      
  	   tClientThread.GetCdeMbaValue(cScripObject.oScripNo);
 	   
    }
    
    // Set before the dialog is shown so a second request during display opens nothing.
    bIsMbaValueShowing = true;
    dlgMbaValue.setVisible(true);
  }
  
  /**
   * Same construction as PopExchangeMbaValueFrame, for the cumulative-quantity dialog; the data
   * request is GetCdeMba.
   */
  public void PopExchangeMbaFrame(String Exchange_seg) {

    mbaTable = new Table(11);
    mbaTable.setColumnStretchOn(true);
    String[] tHeader = { "Impact Cost", "Buy Total Value", "Buy WAP",
        "Cum Buy Qty", "Buy Price", "", "Sell Price", "Cum Sell Qty",
        "Sell WAP", "Sell Total Value", "Impact Cost" };
    String[] s1 = {"", "", "", "", "", "", "", "", "", "", ""};
    
    for(int p = 0; p < 5; p++){
      
      mbaTable.setRow(p, s1);
    }    
    

    Color cBorder = new Color(176, 72, 28);

    CScripInfo cScripObject = (CScripInfo) oQuoteMap.get(oRevSelectRow
        .get(new Integer(iSelectedRow)));

    BorderLayout layMBA = new BorderLayout();
    layMBA.setVgap(0);
    layMBA.setHgap(0);

    dlgMBA = new MbaDialog("MBA", cScripObject, this);

    SpringLayout sLay = new SpringLayout();
    Panel jtop = new Panel();
    jtop.setLayout(sLay);

    IdealPrice = new Label();
    IdealPrice.setFont(new Font("Verdana", Font.PLAIN, 11));
    jtop.add(jLIdealPrice);
    jtop.add(IdealPrice);

    jLIdealPrice.setLabelFor(IdealPrice);

    try {
      SpringUtilities.makeCompactGrid(jtop, 1, 2, 5, 5, 6, 6);
    } catch (Exception objEx) {

    }

    try {

      mbaTable.setHeader(tHeader);
      mbaTable.setBackground(new Color(249, 234, 217));
      mbaTable.setForeground(new Color(176, 72, 28));

      int iRowCount = mbaTable.getRowCount();
      
      System.out.println("iRowCount------------------------------>"+iRowCount);
      
      for (int iInd = 0; iInd < iRowCount; iInd++) {
        mbaTable.setRowBackground(iInd, cNSE);
        mbaTable.setRowForeground(iInd, cUnchanged);
      }

      SetMba(mbaTable);

      if (dlgMBA.getSize() == null) {
        dlgMBA.getSize().width = 200;
      }
      mbaTable.setPreferredSize(dlgMBA.getSize().width, 110);
      
    } catch (Exception objEx1) {
    	System.out.println("exception!!!!!!!!!!!!!!!!!!"+objEx1);
      objEx1.printStackTrace();
    }

    dlgMBA.setLayout(layMBA);

    dlgMBA.setSize(900,200);
    dlgMBA.setResizable(false);
    dlgMBA.add(mbaTable, BorderLayout.NORTH);
    dlgMBA.add(jtop, BorderLayout.CENTER);

    dlgMBA.addWindowListener(new WindowAdapter() {


      @Override
      public void windowClosing(WindowEvent e) {

        if(controlFlag){
          controlFlag = false;
        }
        else{
         
          table.requestFocus();
        }
        
      }

    });

    Rectangle r = getBounds();
    r.x = (int) getLocationOnScreen().x;
    r.y = (int) getLocationOnScreen().y;
    
    dlgMBA.setBounds(r.x
        + (r.width - dlgMBA.getSize().width) / 2, r.y
        + (r.height - dlgMBA.getSize().height) / 2,
        dlgMBA.getSize().width, dlgMBA.getSize().height);

    Graphics g = getGraphics();
    g.setColor(Color.black);
    g.draw3DRect(r.x + (r.width - dlgMBA.getSize().width) / 2, r.y
        + (r.height - dlgMBA.getSize().height) / 2,
        dlgMBA.getSize().width, dlgMBA.getSize().height, true);
    
   
    if(Exchange_seg.equals("CDS")){
  	      
 	   tClientThread.GetCdeMba(cScripObject.oScripNo);
 	   
    }
    
    bIsMbaShowing = true;
    dlgMBA.setVisible(true);
  }
  
  /**
   * Chooses the depth dialog by the selected row's Exchange cell. An exchange not listed opens
   * nothing, and nothing opens while a depth dialog is marked as showing.
   */
  public void PopMboMbpFrame() {

    if (bIsMboMbpShowing == false) {
      if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NSE"))
        PopNseMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("BSE"))
        PopBseMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NFO"))
        PopNfoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NCDEX"))
        PopNcxFoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("MCX"))
        PopMcxFoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("CDS"))
        PopCfoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("ICEX"))
        PopIcxMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NMCE"))
          PopNmceMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
            .get("Exchange")).intValue()).toString().equals("DGCX"))
            PopDgcxMboMbpFrame();

    }

  }
  
  /**
   * Same dispatch, but first stores the flag that tells the dialog's close handler whether to skip
   * refocusing the table; tableClicked passes true.
   */
  public void PopMboMbpFrame(boolean control) {

    controlFlag = control; 
	  
    if (bIsMboMbpShowing == false) {
      if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NSE"))
        PopNseMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("BSE"))
        PopBseMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NFO"))
        PopNfoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NCDEX"))
        PopNcxFoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("MCX"))
        PopMcxFoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("CDS"))
        PopCfoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("ICEX"))
        PopIcxMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NMCE"))
          PopNmceMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("DGCX"))
          PopDgcxMboMbpFrame();

    }

  }
  
  
  

  /**
   * Formats the 11 MBA columns. Column 0 always gets 95 pixels; the rest are matched by header
   * text, the empty middle header getting 3 pixels. A header that matches no branch keeps the
   * table's default width. The grid follows jcGrid.
   */
  public void SetMba(Table mbaTable){

    String[] HeaderArray = mbaTable.getHeader();

    mbaTable.setEnabled(false);
    
    for (int k = 0; k < 11; k++) {
      String sColumnName = HeaderArray[k];
      if(k==0){
      mbaTable.setColumnWidth(k, 95);
     }
      else if (sColumnName.equals("Impact Cost")) {
        mbaTable.setColumnWidth(k, 95);
        mbaTable.setColumnAlignment(k, 2);
      }

      else if (sColumnName.equals("Buy Total Value")) {
        mbaTable.setColumnWidth(k, 110);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals(" Buy WAP")) {
        mbaTable.setColumnWidth(k, 70);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Cum Buy Qty")) {
        mbaTable.setColumnWidth(k, 95);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Buy Price ")) {
        mbaTable.setColumnWidth(k, 70);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("")) {
        mbaTable.setColumnWidth(k, 3);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (k==5) {
        mbaTable.setColumnWidth(k, 90);
        mbaTable.setColumnAlignment(k, 2);
      }

      else if (sColumnName.equals("Sell Price")) {
        mbaTable.setColumnWidth(k, 90);
        mbaTable.setColumnAlignment(k, 2);
      }

      else if (sColumnName.equals("Cum Sell Qty")) {
        mbaTable.setColumnWidth(k, 95);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Sell WAP")) {
        mbaTable.setColumnWidth(k, 70);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Sell Total Value")) {
        mbaTable.setColumnWidth(k, 110);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Impact Cost")) {
        mbaTable.setColumnWidth(k, 95);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

    }

    mbaTable.setGridOn(jcGrid.isSelected());

  }

    /**
     * Builds the depth dialog: a six-column book table with five blank rows above a grid of 15
     * caption and value pairs plus two empty cells, 32 cells for the 8x4 layout. It then centres
     * the dialog, asks the thread for depth of the selected scrip and shows it.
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
        for (ind = 0; ind < 5; ind++)
        {
            mbombpTable.setRow(ind, sTmpRow);
        }
        Color MBOMBPFGCLR1 = new Color(176, 72, 28);

        // Row to key to CScripInfo; a row without an entry in oRevSelectRow gives null and fails
        // when the scrip number is read below.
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
        // New value labels every time, so updates always reach the dialog opened last.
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
        pnl.add(new javax.swing.JLabel());// 30
        pnl.add(new javax.swing.JLabel());// 31
        // label/value pairs laid out as an 8 x 4 grid
        SpringUtilities.makeCompactGrid(pnl,8,4,5,5,6,6);
        try
        {
            mbombpTable.setHeader(aTableHeader);
            mbombpTable.setBackground(new Color(249, 234, 217));
            int iRowCount = mbombpTable.getRowCount();
            for (int iInd = 0; iInd < iRowCount; iInd++)
            {
                mbombpTable.setRowBackground(iInd, cNSE);
                mbombpTable.setRowForeground(iInd, cUnchanged);
            }
            mbombpTable.setForeground(MBOMBPFGCLR);
            SetMboMbpTableLookAndFeel(mbombpTable);
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);
        } catch (Exception eException)
        {
        }
        dlgMBOMBP.setLayout(oborlyout);
        // 370 pixels tall to fit the eighth row holding the credit rating.
        dlgMBOMBP.setSize(380, 370);
        dlgMBOMBP.setResizable(false);
        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);
        dlgMBOMBP.add(pnl, BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter()
        {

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
        Rectangle rect = (Rectangle) getBounds();
        rect.x = (getLocationOnScreen()).x;
        rect.y = (getLocationOnScreen()).y;
        dlgMBOMBP.setBounds(
                rect.x + (rect.width - (dlgMBOMBP.getSize()).width) / 2,
                rect.y + (rect.height - (dlgMBOMBP.getSize()).height) / 2,
                (dlgMBOMBP.getSize()).width, (dlgMBOMBP.getSize()).height);
        Graphics g = this.getGraphics();
        g.setColor(Color.BLACK);
        g
                .draw3DRect(
                        rect.x + (rect.width - (dlgMBOMBP.getSize()).width) / 2,
                        rect.y + (rect.height - (dlgMBOMBP.getSize()).height)
                                / 2, (dlgMBOMBP.getSize()).width,
                        (dlgMBOMBP.getSize()).height, true);
        // Sent after the table and labels exist, with the scrip number of the selected row.
        tClientThread.GetNseMboMbp(oScrip.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
    }

    /**
     * Same layout as PopNseMboMbpFrame without the credit rating row, so 14 pairs fill the 7x4
     * grid and the dialog is 330 pixels tall; depth is requested through GetNseFoMboMbp.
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
            mbombpTable.setPreferredSize(dlgMBOMBP.getSize().width, 110);
            
        } catch (Exception eException)
        {

        }
        dlgMBOMBP.setLayout(oborlyout);
        dlgMBOMBP.setSize(380, 330);
        dlgMBOMBP.setResizable(false);
        dlgMBOMBP.add(mbombpTable, BorderLayout.NORTH);
        dlgMBOMBP.add(pnl, BorderLayout.CENTER);
        dlgMBOMBP.addWindowListener(new WindowAdapter()
        {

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
        tClientThread.GetNseFoMboMbp(oScrip.oScripNo);
        bIsMboMbpShowing = true;
        dlgMBOMBP.setVisible(true);
    }
		
		/**
		 * Depth dialog for "CDS" rows: same table and 14 label pairs as PopNfoMboMbpFrame, 350
		 * pixels tall, requested through GetCfoMboMbp.
		 */
		public void PopCfoMboMbpFrame() 
		{
			mbombpTable = new Table(6);
			mbombpTable.setColumnStretchOn(true);
			String[] sheader = { "No", "BuyQty", "BuyRate", "SellRate", "SellQty", "No"};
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
			tClientThread.GetCfoMboMbp(cscripinfo.oScripNo);
			bIsMboMbpShowing = true;
			dlgMBOMBP.setVisible(true);
		}
		
		/**
		 * Depth dialog for NCDEX rows. The quantity captions switch to lots when FlagLots has an
		 * "ncx_fo" entry whose unit is not "Weights".
		 */
		public void PopNcxFoMboMbpFrame() 
		{
			mbombpTable = new Table(6);
			mbombpTable.setColumnStretchOn(true);
			String BuyLot = "BuyQty";
			String SellLot = "SellQty";
			boolean bFlag = false;
			// "ncx_fo|Lots,mcx_fo|Weights" sets bFlag true, so the captions become BuyLot and
			// SellLot; the last matching entry wins. An entry without "|" throws here, outside any
			// try.
			String mySplitResult[] = FlagLots.split("\\,",-1);
			for(int i=0;i<mySplitResult.length;i++)
			{
				if(!mySplitResult[i].equals(""))
				{	
					String delims = "\\|";
					String SplitResult[] = mySplitResult[i].split(delims,-1);
					if (SplitResult[0].equals("ncx_fo"))
					{
						bFlag = !SplitResult[1].equals("Weights");
					}
				}
			}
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

    /**
     * Depth dialog for ICEX rows, with lot captions decided by the "icx_fo" entry of FlagLots;
     * requested through GetICXMboMbp.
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
     				if (SplitResult[0].equals("icx_fo")) {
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
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, strTemp);
        }
        new Color(176, 72, 28);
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

        // borderlayout.NORTH is the static BorderLayout constant reached through the instance.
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

        Rectangle rectangle = getBounds();
        rectangle.x = getLocationOnScreen().x;
        rectangle.y = getLocationOnScreen().y;
        dlgMBOMBP.setBounds(rectangle.x + ((rectangle.width - dlgMBOMBP.getSize().width) / 2), rectangle.y + ((rectangle.height - dlgMBOMBP.getSize().height) / 2),
                dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height);

        Graphics g = getGraphics();
        g.setColor(Color.black);
        g.draw3DRect(rectangle.x + ((rectangle.width - dlgMBOMBP.getSize().width) / 2), rectangle.y + ((rectangle.height - dlgMBOMBP.getSize().height) / 2),
                dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height, true);
        tClientThread.GetICXMboMbp(cscripinfo.oScripNo);
        bIsMboMbpShowing = true;dlgMBOMBP.setVisible(true);

    }
    
    
    
    /**
     * Depth dialog for DGCX rows, with lot captions decided by the "dgx_fo" entry; requested
     * through GetDGCXMboMbp.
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
        for (int i = 0; i < 5; i++) {
            mbombpTable.setRow(i, strTemp);
        }
        new Color(176, 72, 28);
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

        Rectangle rectangle = getBounds();
        rectangle.x = getLocationOnScreen().x;
        rectangle.y = getLocationOnScreen().y;
        dlgMBOMBP.setBounds(rectangle.x + ((rectangle.width - dlgMBOMBP.getSize().width) / 2), rectangle.y + ((rectangle.height - dlgMBOMBP.getSize().height) / 2),
                dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height);

        Graphics g = getGraphics();
        g.setColor(Color.black);
        g.draw3DRect(rectangle.x + ((rectangle.width - dlgMBOMBP.getSize().width) / 2), rectangle.y + ((rectangle.height - dlgMBOMBP.getSize().height) / 2),
                dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height, true);
        tClientThread.GetDGCXMboMbp(cscripinfo.oScripNo);
        bIsMboMbpShowing = true;dlgMBOMBP.setVisible(true);

    }
	/****** NMCE MBO MBP *****/
	public void PopNmceMboMbpFrame() 
	{ 
		// Depth dialog for NMCE rows; lot captions follow the "nmc_fo" entry of FlagLots, and the
		// data request is GetNMCEMboMbp.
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
		tClientThread.GetNMCEMboMbp(cscripinfo.oScripNo);
		
		bIsMboMbpShowing = true;
		dlgMBOMBP.setVisible(true);
	
	}
	
	/****** MCX-FO MBO MBP *****/
	public void PopMcxFoMboMbpFrame() 
	{ 
		// Depth dialog for MCX rows; lot captions follow the "mcx_fo" entry of FlagLots, and the
		// data request is GetMcxFoMboMbp.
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
		tClientThread.GetMcxFoMboMbp(cscripinfo.oScripNo);
		
		bIsMboMbpShowing = true;
		dlgMBOMBP.setVisible(true);
	
	}
	
	/**
	 * Depth dialog for BSE rows: a four-column table without the order-count columns, rows painted
	 * with cBSE, and the same 14 label pairs. It is formatted by SetBseMboMbpTableLookAndFeel and
	 * shown with show().
	 */
	public void PopBseMboMbpFrame() {
		mbombpTable = new Table(4);
		mbombpTable.setColumnStretchOn(true);
		String headings[] = {
				"BuyQty", "BuyRate", "SellRate", "SellQty"};
		String strTemp[] = new String[4];
		for (int i = 0; i < 4; i++)
			strTemp[i] = "";
		
		for (int i = 0; i < 5; i++)
			mbombpTable.setRow(i, strTemp);

		Color forColor = new Color(176, 72, 28);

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
		SpringUtilities.makeCompactGrid(panel, 7, 4, //rows, cols
				5, 5, //initX, initY
				6, 6); //xPad, yPad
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
				if (controlFlag) {
					controlFlag = false;
				}else{
						table.requestFocus();
				}
			}
		}

		);
		Rectangle rect = getBounds();
		rect.x = getLocationOnScreen().x;
		rect.y = getLocationOnScreen().y;
		dlgMBOMBP.setBounds(rect.x +(rect.width - dlgMBOMBP.getSize().width) / 2, rect.y +(rect.height - dlgMBOMBP.getSize().height) / 2, dlgMBOMBP.getSize().width, dlgMBOMBP.getSize().height);
		tClientThread.GetBseMboMbp(cscripinfo.oScripNo);
		bIsMboMbpShowing = true;
		dlgMBOMBP.show();


	}

	/**
	 * Formats exactly six columns, so the header must have at least six entries. Index 0 gets 39
	 * pixels and index 5 gets 53; quantity columns get 51 and rate columns 60 with two decimals,
	 * 314 pixels in all. Quantity and rate columns are right-aligned.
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

		targetTable.setGridOn(jcGrid.isSelected());
	}

	/**
	 * Formats four columns, each 74 pixels wide and right-aligned; the two rate columns show two
	 * decimals.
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
	 * Moves the highlight one display position up or down, translating between row index and
	 * position through the table. At the top or bottom the selection stays put. The previous row
	 * gets cBSE only if its Exchange cell is "BSE", and cNSE for every other listed code.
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
				// The point is moved up two pixels before the hit test against the table's rows.
				pMousePosition.y -= 2;
				boolean bSelectRow = table.isSelectedRowInTable(pMousePosition);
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
					// Opens at the mouse point, taken relative to the scroll pane that holds the
					// table.
					popup.show(mwatchPane, p.x, p.y);
				}
			} catch (Exception exGui) {
			}
		}

		// A plain selection also hides a popup left open by an earlier right click.
		if (tableevent.getType() == 0) {
			try {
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
				iPrevRow = iSelectedRow;
				table.setRowBackground(iSelectedRow, cSelectedRow);
			} catch (Exception exGui) {
			}
		}
		
	}

    /**
     * The first click opens the depth dialog for the clicked row. Later clicks dispose any dialog
     * still showing, unsubscribe its scrip using the exchange of the row clicked before
     * (iPrevious), and open a new dialog for the current row. Passing true keeps the close handler
     * from pulling focus back to the table.
     */
    public void tableClicked(TableEvent tableevent)
    {
        iSelect = iSelectedRow;
        if(iPrevious == -1)
        {
            PopMboMbpFrame(true);
        } else
        {
            if(dlgMBOMBP.isShowing())
            {
                // close the depth dialog and unsubscribe the previously selected scrip
                dlgMBOMBP.dispose();
                bIsMboMbpShowing = false;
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
        iPrevious = iSelect;
    }

    /**
     * Ignores the first status value received and stores every later one.
     */
    public void setStatus(int iStat)
    {
        if(bSessionFirst)
            bSessionFirst = false;
        else
            iStatus = iStat;
    }

    /**
     * Opens a buy order frame for the selected row, or passes contract "SP" scrips to the page's
     * SPOrder function. oOType true means a normal order and false an after-market one, which is
     * allowed only while sAMOOrder is not "NO". The 22-slot params array is positional: buy puts
     * the trigger percentage at 15 and the precision at 21, a different layout from
     * sellOrderWindow.
     */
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
                cScripinf = (CScripInfo)oScripMap.get((new StringBuilder(String.valueOf(sTradeSymbol))).append(sExchange).toString());
                TriggerPerc = cScripinf.trg;
            }
            catch(Exception e) { }
            // A failed lookup leaves cScripinf null; reading it here throws and the outer catch
            // prints the error.
            if(cScripinf.oSymbol != null && cScripinf.oSymbol.startsWith("UND"))
            {
                warningDialog dialog2 = new warningDialog(this, (new StringBuilder("Place Order Not allowed for ")).append(cScripinf.oSymbol).append("   Contracts").toString());
                dialog2.show();
            } else
            if(!cScripinf.sContract_Id.equals("SP"))
            {
                if(oOType || !sAMOOrder.equals("NO"))
                    try
                    {
                        Object params[] = new Object[22];
                        String sName = cScripinf.oScripName;
                        String sSeries = "";
                        // Names are stored as "NAME--SERIES". Cash exchanges keep both parts, so
                        // "ABC--XY" gives "ABC" and "XY"; the listed derivative exchanges keep
                        // only the name part.
                        if(!cScripinf.oExchange.equals("NFO") && !cScripinf.oExchange.equals("NCDEX") && !cScripinf.oExchange.equals("MCX") && !cScripinf.oExchange.equals("CDS") && !cScripinf.oExchange.equals("NMCE") && !cScripinf.oExchange.equals("ICEX") && !cScripinf.oExchange.equals("DGCX"))
                        {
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
                            // The raw strike is divided by multiplier times 10 to the power of the
                            // precision: 1500000 with precision 2 and multiplier 1 gives 15000.0.
                            int temp = (int)Math.pow(10D, cScripinf.shPrecision);
                            float temp1 = cScripinf.iMultiplier * temp;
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
                        // A buy frame opens on the best sell rate. sLTRATEBL keeps "0" unless that
                        // cell holds a positive number.
                        String SELLRATES = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue());
                        String sLTRATEBL = "0";
                        if(!"".equals((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue())) && Double.parseDouble((String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue())) > 0.0D)
                            sLTRATEBL = (String)table.getCell(iSelectedRow, ((Integer)oColumns.get("SellRate")).intValue());
                        String StopLss = "0";
                        DecimalFormat df;
                        if(params[0].equals("CDS"))
                            df = new DecimalFormat("#.####");
                        else
                            df = new DecimalFormat("#.##");
                        try
                        {
                            // The buy stop-loss is the rate less the trigger percentage: 200 with
                            // 2 gives 196. A missing or non-numeric trigger leaves "0". "CDS"
                            // keeps up to four decimals, other exchanges two.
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
                            // A null frame throws inside this try, which is how the first call
                            // skips disposing.
                            if(nseBuyFrame.isShowing())
                                nseBuyFrame.dispose();
                        }
                        catch(Exception exception1) { }
                        nseBuyFrame = new OrderFrame(this, sType, SELLRATES, params, oOType);
                        nseBuyFrame.jtTotalQty.requestFocusInWindow();
                        try
                        {
                            // Closing the sell frame keeps only one order frame open at a time.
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
                // Contract "SP" orders go to the page as "scripNo|tradingSymbol", the exchange,
                // and "B" for buy.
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

    /**
     * Mirror of buyOrderWindow for selling, except that it checks the session first and swallows
     * errors while building the frame. The params layout differs: precision at 15, trigger at 16,
     * prefill rate at 17, stop-loss at 18 and units at 19 to 21.
     */
    public void sellOrderWindow(boolean oOtype)
    {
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
                    // Exchanges listed here keep only the name part; every other exchange, "CDS"
                    // among them, also gets the series after "--".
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
                    Short tmp = new Short(cScripinf.shPrecision);
                    params[15] = tmp;
                    params[16] = TriggerPerc;
                    String sType = "S";
                    // A sell frame opens on the best buy rate, used only when that cell holds a
                    // positive number.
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
                        // The sell stop-loss lies above the rate: 200 with a 2 percent trigger
                        // gives 204.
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
            // Contract "SP" sell orders go to the page with "S" as the side.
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

    /**
     * Sends seven values to the page's showGraph: exchange, name, scrip number, then the symbol
     * for "NSE" rows or "nodata" plus the last rate for others. Slot 5 is always "Buy" and slot 6
     * a single space.
     */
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
        if(params[6].equals("nodata"))
            params[6] = " ";
        try
        {
            win.call("showGraph", params);
        }
        catch(JSException jse) { }
        catch(Exception e) { }
    }

    /**
     * Records a watch name both as the current name and at the end of the oMw history.
     */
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
     * Turns a display exchange code into the segment code used in servlet payloads, ignoring case;
     * an unknown code gives "".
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

    /**
     * Reloads the selected watch from the thread without saving the rows on screen.
     */
    public void refreshMarketWatch1()
    {
        tClientThread.ChangeMarketWatch(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString());
    }

    /**
     * Records the newly picked watch, then, if the table has rows, saves them under the watch
     * being left (the second-last name in oMw) as "watch|segment|scripNo," entries, for example
     * "W1|nse_cm|22,bse_cm|500,". It saves only while lPortfolios is enabled, then disables the
     * combo and asks the thread to load the new watch. It relies on an earlier SetMw having
     * recorded the watch now on screen.
     */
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
            lastMw = (String)oMw.get(size - 2);
            oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString();
            Mw = GetMw();
            Scrip = (new StringBuilder(String.valueOf(lastMw))).append("|").toString();
            for(int i = 0; i < cnt; i++)
            {
                String sTradeSymbol = table.getCell(table.getRowIndex(i), ((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
                String sExchange = table.getCell(table.getRowIndex(i), ((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
                CScripInfo scrInfo = (CScripInfo)oScripMap.get((new StringBuilder(String.valueOf(sTradeSymbol))).append(sExchange).toString());
                String scripNo = scrInfo.oScripNo;
                String Ex = GetExchnages(sExchange);
                Scrip = (new StringBuilder(String.valueOf(Scrip))).append(Ex).append("|").append(scripNo).append(",").toString();
            }

        }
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
        lPortfolios.setEnabled(false);
        tClientThread.ChangeMarketWatch(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString());
    }

    /**
     * Passes the selected watch name to the page's addScrip; with no watches known the argument
     * stays null.
     */
    public void addScrip()
    {
        Object params[] = new Object[1];
        System.out.println("addScrip");
        if(!oMWWatch.isEmpty())
            params[0] = oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString();
        try
        {
            win.call("addScrip", params);
        }
        catch(JSException jse) { }
    }

    /**
     * Focus leaves the applet before the page opens its pay-in form; the call happens only when
     * FundFlag is "Y".
     */
    public void payincall()
    {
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

    /**
     * Asks the page to export orders; focus is moved out of the applet first.
     */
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
	

	/**
	 * Runs the page's payoutcall only when the fund buttons are enabled.
	 */
	public void payoutcall()
	{
		if(Payin.equals("Y"))
		{
			Object args[] = new Object[1];
			try
			{
				win.call("payoutcall",args);
			}
			catch (JSException jse)
			{
			}
		}
	}  
	/**
	 * Runs the page's fundtran only when the fund buttons are enabled.
	 */
	public void fundtrancall()
	{
		if(Payin.equals("Y"))
		{
			Object args[] = new Object[1];
			try
			{
				win.call("fundtran",args);
			}
			catch (JSException jse)
			{
			}
		}    
	}
	/**
	 * Opens the page's RMS limits view; rmsReport reaches it after a session check.
	 */
	public void RMSLimitscall()
	{
	      Object args[] = new Object[1];
	      try
	      {
	          win.call("RMSLimits",args);
	      }
	      catch (JSException jse)
	      {
	      }
	}
	public void callRef()
	{
	}
	
	/**
	 * After a Yes answer (option 0), sends [client id, watch, segment code, scrip number] for the
	 * selected row to the delete servlet and reloads the watch when the reply is "SUCCESS". No
	 * (option 1) returns focus to the applet; closing the dialog returns -1 and does nothing.
	 */
	public void deleteScrip() 
	{
		JFrame frame =null;
		Vector oDeleteScrip=null;
		int n = 0;
		Object[] options = {"Yes","No"};
		n = JOptionPane.showOptionDialog(frame,"Are you sure you want to delete selected security ?","Delete Security",
		JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null,options,options[0]);						
		
		if(n == 0)
		{

		try
		{
			System.out.println("Coming in YES Option");
			oDeleteScrip = new Vector();
			
			String sReport="N/A";
			String sTradeSymb = table.getCell(iSelectedRow,((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
			String sExch = table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
			CScripInfo cScripinfo=(CScripInfo)oScripMap.get(sTradeSymb+sExch);
			
			oDeleteScrip.add(clntid);
			oDeleteScrip.add(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString().trim());			

			if(cScripinfo.oExchange.equals("NSE"))
			{
				oDeleteScrip.add("nse_cm");
			}
			else if(cScripinfo.oExchange.equals("BSE"))
			{
				oDeleteScrip.add("bse_cm");
			}
			else if(cScripinfo.oExchange.equals("NFO"))
			{
				oDeleteScrip.add("nse_fo");
			}
			else if(cScripinfo.oExchange.equals("NCDEX"))
			{
				oDeleteScrip.add("ncx_fo");
			}
			else if(cScripinfo.oExchange.equals("MCX"))
			{
				oDeleteScrip.add("mcx_fo");
			}
			else if(cScripinfo.oExchange.equals("NMCE"))
			{
				oDeleteScrip.add("nmc_fo");
			}
			else if(cScripinfo.oExchange.equals("ICEX"))
			{
				oDeleteScrip.add("icx_fo");
			}
			else if(cScripinfo.oExchange.equals("CDS"))
			{
				oDeleteScrip.add("cde_fo");
			}
			else if(cScripinfo.oExchange.equals("DGCX"))
			{
				oDeleteScrip.add("dgx_fo");
			}
			oDeleteScrip.add(cScripinfo.oScripNo);
			
			try
			{
				URLConnection con = getServletConnectionToDel();				
				OutputStream outstream = con.getOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(outstream);
				System.out.println("The Size of Del vector is -->"+oDeleteScrip.size());
				oos.writeObject(oDeleteScrip);
				oos.flush();
				oos.close();

				InputStream instr=con.getInputStream();
				ObjectInputStream inputFromServlet=openServletInput(instr);
				sReport=(String)inputFromServlet.readObject();
				inputFromServlet.close();
				instr.close(); 

				if(sReport.equals("SUCCESS"))
				{
					refreshMarketWatch1();
				}
			}
			catch (Exception ex)
			{
				System.out.println("Exception in Sending Recieving Del Script --->"+ex.toString());
			}
			
		}
		catch(Exception et)
		{
			System.out.println("Exception in YES Option Del Script--->"+et.toString());
		}
		}
		else if(n == 1)
		{		
			this.requestFocus();
		}
	}
	
	/**
	 * The filter admits classes of java.lang and java.util only, with no subpackages, and rejects
	 * all others. A reply holding any other class fails while being read and ends up in the
	 * caller's catch.
	 */
	private ObjectInputStream openServletInput(InputStream in) throws IOException
	{
		ObjectInputStream ois = new ObjectInputStream(in);
		ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;!*"));
		return ois;
	}
	
	/**
	 * Delete-servlet connection set up for serialized requests; returns null if building it fails.
	 */
	private URLConnection getServletConnectionToDel() throws MalformedURLException, IOException
	{
		URL baseUrl, urlServlet;
		URLConnection con=null;
		try
		{
			baseUrl = new URL(sServletPath);
			urlServlet = new URL(baseUrl, "NESTDelScripApplet");
			con = urlServlet.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches (false);
			con.setRequestProperty("Content-Type","application/x-java-serialized-object");
		}
		catch(Exception ex)
		{
			System.out.println("Exception in servletconnectiontodel ---->>>>>>>>"+ex.toString());
		}
		return con;
	}
	
	/**
	 * Fills oColumns with each header's index, which every lookup in this class depends on, and
	 * then formats each known column. Widths come from the saved settings, falling back to 100
	 * pixels (70 for Trend) when a width is missing or not a number. Alignment, two-decimal
	 * display and collapsibility are set per column, and the grid, header font and cell-background
	 * flag last.
	 */
	public void SetTableLookAndFeel()
	{
		Hashtable col = new Hashtable();
		Vector colw = new Vector();
		colw=readColumnWidth();
		col = (Hashtable)colw.get(0);
		String[] headers = table.getHeader();
		for(int i=0; i < headers.length; i++)
		{
			// Rebuilt from the current header, so a reordered header keeps the names pointing at
			// the right columns.
			oColumns.put(headers[i],new Integer(i+""));
			table.setHeaderBackground(i,getColor(getParameter("ColorTableBackGround")));
		}
		table.setForeground(Color.BLACK);
		table.setBackground(getColor(getParameter("ColorTableBackGround")));

		for (int j = 0; j < headers.length; j++)
		{
			String colName = headers[j];
			int width = 10;
			if (colName.equals("ScripName"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j,true);
				table.setColumnAlignment(j, 0);
			}
			else if (colName.equals("Instrument"))
			{
				try
				{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("ExpiryDate"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);		
				table.setColumnCollapsable(j,true);	
			}
			else if(colName.equals("Option"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
			
				table.setColumnWidth(j, width);	
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("StrikePrice"))
			{
				try
				{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("Exchange"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("BuyQty"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("BuyRate"))
			{
				try
				{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("SellRate"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("SellQty"))
			{
				try
				{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("CloseRate"))
			{
				try
				{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("OpenRate"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j,2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("LTQty"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("LTRate"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("Volume"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("%Change"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);	
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("Symbol"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 0);	
				table.setColumnCollapsable(j,true);	
			}
			else if (colName.equals("LTTime"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnCollapsable(j,true);	
			}
			else if (colName.equals("High"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
				
			}
			else if (colName.equals("Low"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("OpenInt"))
			{				
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("TradeSymbol"))
			{
				try	{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex){
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 0);
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("Trend"))
			{
				try	{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex){
					width = 70;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 1);
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("NetChange"))
			{
				try	{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex){
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 1);
				table.setColumnCollapsable(j,true);
			} 
		}
		table.setGridOn(jcGrid.isSelected());
		table.setGridColor(cGridCol);
		table.setFont("headerFont",fTableHeader  );
		// Must be non-null; a missing CELLBGCOLOR makes equals throw here.
		if(cBGCol.equals("1") )
		{
			table.cellBGColor=true;
		}
		else	{
			table.cellBGColor=false;
		}

		
	}	
	
	/**
	 * Sends [client id, "QUOTE"] and expects a Vector whose element 0 is either "NODATA" or
	 * "name=width" pairs joined by "|". "ScripName=120|LTRate=60" gives widths {ScripName=120,
	 * LTRate=60} and names [ScripName, LTRate]. On "NODATA" the client's columns file at the code
	 * base is read line by line in the same "name=width" form, and if that fails the master list
	 * is used with no widths. It returns [widths, names].
	 */
	public Vector readColumnWidth()
	{
		URL url=null;
		String fileName=null;
		System.out.println("Coming in Read column Width");
		Hashtable col = new Hashtable();
		Vector hname = new Vector();
		Vector oSendVector=new Vector();
		SessionCheck();
		check_count=0;
		Vector oResult	= new Vector();
	try
	{
		oSendVector.add(clntid);
		oSendVector.add("QUOTE");
		
		URLConnection urlCon=getServletConnectionToReadColumns();
		System.out.println("Path to Servlet is --->" + urlCon.toString());
		OutputStream outstream = urlCon.getOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(outstream);
		oos.writeObject(oSendVector);
		oos.flush();
		oos.close();
		InputStream instr=urlCon.getInputStream();
		ObjectInputStream inputFromServlet=openServletInput(instr);
		// Read through openServletInput, so only java.lang and java.util classes are accepted.
		oResult=(Vector)inputFromServlet.readObject();
		inputFromServlet.close();
		instr.close();
		String sCol_Settings=(String)oResult.elementAt(0);
		if(sCol_Settings.equals("NODATA"))
		{
			try
			{
				System.out.println("sColumn_settings--->"+sCol_Settings);
				fileName=clntid+"columns.txt";
				String line="";
				String[] column;
				url = new URL(getCodeBase(),fileName);
				InputStream in=url.openStream();
				BufferedReader br=new BufferedReader(new InputStreamReader(in));
				while( (line=br.readLine())!=null )
				{
					// A line without "=" makes column[1] throw, which replaces the names with the
					// master list; widths read before that line stay in col.
					column = line.split("=");
					col.put(column[0],column[1]);
					hname.add(column[0]);
				}
			}
			catch(Exception e)
			{
				System.out.println("No Saved Data in File");
				hname = new Vector();
				for( int i=0;i<sMasterColumnList.length;i++)
				{
					hname.add(sMasterColumnList[i]);
				}
			}
		}
		else
		{	
			// Each "|" piece gives one column; the order of the pieces becomes the header order.
			String[] sAllCol = sCol_Settings.split("\\|");
			for(int i=0;i<sAllCol.length;i++)
			{
				String[] column = sAllCol[i].split("=");
				col.put(column[0],column[1]);
				hname.add(column[0]);
			}
		}
	}
	catch(Exception ex)
	{	
		System.out.println("Exception in Read ColumnWidth--->"+ex.toString());
		ex.printStackTrace();
	}
		Vector colw = new Vector();
		colw.add(col);
		colw.add(hname);
		return(colw);
	}
	/**
	 * Required by ItemListener; item events are ignored.
	 */
	public void itemStateChanged(ItemEvent itemevent)
	{
	}
	/**
	 * Lenient parse of "r|g|b": missing components stay 255, so "0|128" gives (0,128,255). Parsing
	 * stops at the first bad token, keeping the values read so far, so "10|x|30" gives
	 * (10,255,255). A null spec gives white.
	 */
	Color setColor(String spec)
	{
		int index       = 0;
		int red=255, green=255, blue=255;
		StringTokenizer tok;
		String token;
		try{
			for (tok =  new StringTokenizer(spec, "|"); tok.hasMoreTokens() ;)
			{
				token = (String) tok.nextToken();
				switch(index)
				{
					case 0:
						red = (new Integer(token)).intValue(); break;
					case 1:
						green = (new Integer(token)).intValue(); break;
					case 2:
						blue = (new Integer(token)).intValue(); break;
				}
				index++;
			}
		}catch(Exception ex){}
		return new Color(red, green, blue);
	}
	/**
	 * Must be called after init has read the server addresses, ports, client id and portfolio.
	 */
	public HandleMessageThread CreateNewThread()
	{
		return new HandleMessageThread(this,MWServerIp,clntid,sPortfolio,host,port,BackupMWServerIp,BackupPort);
	}

	/**
	 * Writes one touchline into row rowIndex, which the caller must set. Prices use the scrip's
	 * precision (2 turns 1234.5 into "1234.50"), and quantities are divided by the board lot when
	 * FlagLots asks for lots. Each changed cell's colour slot becomes cUp when the new value is at
	 * least the old one and cDown otherwise. The scrip must already be in oQuoteMap under scrip
	 * number plus exchange.
	 */
	public void updateRow(CTouchLineInfo touchLineInfo)
	{
		
		NumFormat1.setMaximumFractionDigits(((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).shPrecision);
		NumFormat1.setMinimumFractionDigits(((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).shPrecision);

		int BoardLot = ((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).iBoardLotQty;

		boolean bFlag = false;
		
		// The last matching FlagLots entry decides. The "ncx_fo" entry also applies to MCX rows,
		// so "ncx_fo|Lots,mcx_fo|Weights" ends with bFlag false for an MCX row.
		String[]  mySplitResult = FlagLots.split("\\,",-1);

		for (String sData : mySplitResult)
		{
			if(!sData.equals(""))
			{
				String[] splitResult = sData.split("\\|",-1);
	        
				if (splitResult[0].equals("ncx_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("NCDEX") || touchLineInfo.oExchange.equalsIgnoreCase("MCX"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
			
				if (splitResult[0].equals("mcx_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("MCX") || touchLineInfo.oExchange.equalsIgnoreCase("MCX"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
				
				if (splitResult[0].equals("dgx_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("DGCX") || touchLineInfo.oExchange.equalsIgnoreCase("DGCX"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
				
				if (splitResult[0].equals("nmc_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("NMCE") || touchLineInfo.oExchange.equalsIgnoreCase("NMCE"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
				
				
				if (splitResult[0].equals("icx_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("ICEX") || touchLineInfo.oExchange.equalsIgnoreCase("ICEX"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
			}
		}
		

		try
		{
			if (touchLineInfo.bNetChgInd>0)
			{
				// Every case sets the same neutral colour, so the indicator changes nothing
				// visible.
				switch (touchLineInfo.bNetChgInd)
				{
				case 43: 
					table.setRowForeground(rowIndex, cUnchanged);
					break;
				case 45:
					table.setRowForeground(rowIndex, cUnchanged);
					break;

				default: 
					table.setRowForeground(rowIndex, cUnchanged);
				break;
				
				}

			}

			
			table.setCell(rowIndex, ((Integer) oColumns.get("TradeSymbol")).intValue(), ((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).sTradingSym);

			
			if (oColumns.get("ScripName") != null)
			{
				
				table.setCell(rowIndex, ((Integer) oColumns.get("ScripName")).intValue(), ((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).oScripName);

			}

			if (oColumns.get("Exchange") != null)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("Exchange")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("Exchange")).intValue()));
			}

			if (oColumns.get("Instrument") != null)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("Instrument")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("Instrument")).intValue()));
			}

			if (oColumns.get("ExpiryDate") != null)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("ExpiryDate")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("ExpiryDate")).intValue()));
			}

			if (oColumns.get("Symbol") != null)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("Symbol")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("Symbol")).intValue()));
			}
			
			
			if (oColumns.get("Instrument") != null)
			{
				if (((String) table.getCell(rowIndex, ((Integer) oColumns.get("Instrument")).intValue())).startsWith("FUT"))
				{
					if (oColumns.get("StrikePrice") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("StrikePrice")).intValue(), " --      ");
					}

					if (oColumns.get("Option") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("Option")).intValue(), " --      ");
					}
					
				}
				else
				{
					if (oColumns.get("StrikePrice") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("StrikePrice")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("StrikePrice")).intValue()));

					}

					if (oColumns.get("Option") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("Option")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("Option")).intValue()));

					}
				}
				
			}
			
			
			// Zero quantities are skipped and the old value stays. An empty cell, the first
			// update, writes the value without changing the colour. A previous "100" and a new 150
			// gives cUp in slot 0; with lots, 500 and a board lot of 100 shows "5".
			if (oColumns.get("BuyQty") != null && touchLineInfo.iBuyQty > 0)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("BuyQty")).intValue());
				
				if(s.length() > 0)
				{
					if (touchLineInfo.iBuyQty >= Integer.parseInt(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 0);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;

					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 0);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}

				if (bFlag==true)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("BuyQty")).intValue(), String.valueOf(touchLineInfo.iBuyQty / BoardLot));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("BuyQty")).intValue(), String.valueOf(touchLineInfo.iBuyQty));
				}
			}

			// Only rates above Integer.MIN_VALUE are written. A cell holding "ATO" is not
			// compared, because it is not a number.
			if (oColumns.get("BuyRate") != null && touchLineInfo.iBuyRate > -2147483648)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("BuyRate")).intValue());
				
				if(s.length() > 0 && !s.equals("ATO"))
				{
					if (touchLineInfo.iBuyRate >= Double.parseDouble(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 1);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 1);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}

				// this sentinel rate is shown as ATO
				if(touchLineInfo.iBuyRate==-2147483646)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("BuyRate")).intValue(), "ATO");
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("BuyRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iBuyRate)));
				}
			}

			if (oColumns.get("SellRate") != null && touchLineInfo.iSellRate > -2147483648)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("SellRate")).intValue());
				
				if(s.length() > 0 && !s.equals("ATO"))
				{
					if (touchLineInfo.iSellRate >= Double.parseDouble(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 3);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 3);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}
				
				if(touchLineInfo.iSellRate==-2147483646)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("SellRate")).intValue(), "ATO");
				}
				else
				{
				    table.setCell(rowIndex, ((Integer) oColumns.get("SellRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iSellRate)));
				}
			}

			if (oColumns.get("SellQty") != null && touchLineInfo.iSellQty > 0)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("SellQty")).intValue());
				
				if(s.length() > 0)
				{
					if (touchLineInfo.iSellQty >= Integer.parseInt(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 2);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 2);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}

				if (bFlag==true)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("SellQty")).intValue(), String.valueOf(touchLineInfo.iSellQty / BoardLot));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("SellQty")).intValue(), String.valueOf(touchLineInfo.iSellQty));
				}
			}

			if (oColumns.get("LTRate") != null && touchLineInfo.iLTRate > -2147483648)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("LTRate")).intValue());
				
				if(s.length() > 0)
				{
					if (touchLineInfo.iLTRate >= Double.parseDouble(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 4);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 4);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}
				table.setCell(rowIndex, ((Integer) oColumns.get("LTRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iLTRate)));
			}

			// The time is given in seconds and is turned into "dd/MM/yyyy HH:mm:ss" by convert.
			if (oColumns.get("LTTime") != null && touchLineInfo.lFeedTime > 0)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("LTTime")).intValue(), convert(String.valueOf(touchLineInfo.lFeedTime)));

			}

			if (oColumns.get("LTQty") != null && touchLineInfo.iLTQty > 0)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("LTQty")).intValue());
				
				if(s.length() > 0)
				{
					if (touchLineInfo.iLTQty >= Integer.parseInt(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 6);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 6);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}

				if (bFlag==true)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("LTQty")).intValue(), String.valueOf(touchLineInfo.iLTQty / BoardLot));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("LTQty")).intValue(), String.valueOf(touchLineInfo.iLTQty));
				}
			}

			// Cumulative traded quantity, shown in lots when bFlag is set.
			if (oColumns.get("Volume") != null && touchLineInfo.iCumTrade > 0)
			{
				if (bFlag==true)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("Volume")).intValue(), String.valueOf(touchLineInfo.iCumTrade / BoardLot));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("Volume")).intValue(), String.valueOf(touchLineInfo.iCumTrade));
				}
			}

			if (touchLineInfo.oExchange != null)
			{

				// When a net-change value comes with the update, %Change is that value divided by
				// 100 (250 shows "2.50") and the colour slot is left alone. Otherwise it is
				// computed from the last and close rates: 105 against 100 gives "5.00" and slot 5
				// turns cUp.
				if (touchLineInfo.iNetChange != -2147483648)
				{
					if (oColumns.get("%Change") != null)
					{
						String sPerChange = String.valueOf(NumFormat.format(touchLineInfo.iNetChange / (double) 100));
							
						table.setCell(rowIndex, ((Integer) oColumns.get("%Change")).intValue(), sPerChange);
					}

					if (oColumns.get("CloseRate") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("CloseRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iCloseRate)));
					}

				}
				else if (touchLineInfo.iCloseRate > -2147483648)
				{
					// if NetChg field is null
					if (oColumns.get("%Change") != null && isNumber(touchLineInfo.iLTRate) && isNumber(touchLineInfo.iCloseRate) && touchLineInfo.iCloseRate > -2147483648 && touchLineInfo.iLTRate > -2147483648)
					{
						String sPerChange = String.valueOf(NumFormat.format(100 * (float) (touchLineInfo.iLTRate - touchLineInfo.iCloseRate) / (float) touchLineInfo.iCloseRate));

						if (Float.parseFloat(sPerChange) >= 0)
						{
							Vector oVec = (Vector) oRowForColor.get(rowIndex);
							oVec.setElementAt(cUp, 5);
							oRowForColor.setElementAt(oVec, rowIndex);
							oVec=null;
						}
						else if (Float.parseFloat(sPerChange) < 0)
						{
							Vector oVec = (Vector) oRowForColor.get(rowIndex);
							oVec.setElementAt(cDown, 5);
							oRowForColor.setElementAt(oVec, rowIndex);
							oVec=null;
						}

						table.setCell(rowIndex, ((Integer) oColumns.get("%Change")).intValue(), sPerChange);
					}
					if (oColumns.get("CloseRate") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("CloseRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iCloseRate)));
					}
				}
			}

			// Trend start here
			if (oColumns.get("Trend") != null && isNumber(touchLineInfo.iLTRate) && isNumber(touchLineInfo.iCloseRate) && touchLineInfo.iCloseRate > -2147483648 && touchLineInfo.iLTRate > -2147483648)
			{
				// A last rate above the close shows "+", below shows "-", and equal shows "=";
				// both "+" and "=" use cUp in slot 7.
				if (touchLineInfo.iLTRate > touchLineInfo.iCloseRate)
				{
					try
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("Trend")).intValue(), "+");
					}
					catch (Exception e)
					{
					}
					Vector oVec = (Vector) oRowForColor.get(rowIndex);
					oVec.setElementAt(cUp, 7);
					oRowForColor.setElementAt(oVec, rowIndex);

					table.setRowForegroundColor(oRowForColor);
					oVec=null;

				}
				else if (touchLineInfo.iLTRate < touchLineInfo.iCloseRate)
				{
					try
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("Trend")).intValue(), "-");
					}
					catch (Exception e)
					{
					}
					Vector oVec = (Vector) oRowForColor.get(rowIndex);
					oVec.setElementAt(cDown, 7);
					oRowForColor.setElementAt(oVec, rowIndex);

					table.setRowForegroundColor(oRowForColor);
					oVec=null;
				}
				else
				{
					Vector oVec = (Vector) oRowForColor.get(rowIndex);
					oVec.setElementAt(cUp, 7);
					oRowForColor.setElementAt(oVec, rowIndex);

					table.setRowForegroundColor(oRowForColor);
					oVec=null;

					table.setCell(rowIndex, ((Integer) oColumns.get("Trend")).intValue(), "=");
				}
				// Trend end here

			}

			if (oColumns.get("NetChange") != null && isNumber(touchLineInfo.iLTRate) && isNumber(touchLineInfo.iCloseRate) && touchLineInfo.iCloseRate > -2147483648 && touchLineInfo.iLTRate > -2147483648)
			{
				// Last rate minus close rate at the scrip's precision: 105.5 against 100 with
				// precision 2 shows "5.50".
				table.setCell(rowIndex, ((Integer) oColumns.get("NetChange")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iLTRate - touchLineInfo.iCloseRate)));

			}

			if (oColumns.get("OpenRate") != null && touchLineInfo.iOpenRate > -2147483648)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("OpenRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iOpenRate)));

			}

			if (oColumns.get("High") != null)
			{
				if (((Integer) oColumns.get("High")).intValue() != -1)
				{
					if (touchLineInfo.iHiRate > -2147483648)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("High")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iHiRate)));

					}
				}
			}

			if (oColumns.get("Low") != null)
			{
				if (touchLineInfo.iLoRate > -2147483648)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("Low")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iLoRate)));

				}
			}
			// Open interest always shows two decimals; in lots, 1234 with a board lot of 100 gives
			// integer 12, shown as "12.00".
			if (oColumns.get("OpenInt") != null && touchLineInfo.iOpenInterest > 0)
			{
				if (bFlag==true)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("OpenInt")).intValue(), String.valueOf(NumFormat.format(touchLineInfo.iOpenInterest / BoardLot)));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("OpenInt")).intValue(), String.valueOf(NumFormat.format(touchLineInfo.iOpenInterest)));
				}
			}

			if (oColumns.get("TotalBuyQuantity") != null)
			{
				// These totals arrive as strings. An empty string leaves the cell unchanged; in
				// lots the string is parsed and divided by the board lot.
				if (!touchLineInfo.iTotalBuyQuantity.equals(""))
				{
					if (bFlag==true)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("TotalBuyQuantity")).intValue(), new StringBuilder(String.valueOf(Integer.parseInt(touchLineInfo.iTotalBuyQuantity) / BoardLot)).toString());

					}
					else
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("TotalBuyQuantity")).intValue(), touchLineInfo.iTotalBuyQuantity);

					}
				}
			}

			if (oColumns.get("TotalSellQuantity") != null)
			{
				if (!touchLineInfo.iTotalSellQuantity.equals(""))
				{
					if (bFlag==true)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("TotalSellQuantity")).intValue(), new StringBuilder(String.valueOf(Integer.parseInt(touchLineInfo.iTotalSellQuantity) / BoardLot)).toString());

					}
					else
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("TotalSellQuantity")).intValue(), touchLineInfo.iTotalSellQuantity);

					}
				}
			}

		}
		catch (Exception e)
		{
		}

		
		// Runs even when an exception cut the update short, so colour changes made before the
		// failure still show.
		table.setRowForegroundColor(oRowForColor);
		
	}
	/**
	 * After the up and down colours change, swaps every slot still holding the old objects for the
	 * new ones in each row's first eight slots. It then repaints all rows with the normal colours
	 * and highlights the selected row again. Every table row needs an entry in oRowForColor.
	 */
	public void setColorChanges()
	{
		int iTotalRows = table.getRowCount();
		
		for(int iIndex=0 ; iIndex < iTotalRows ; iIndex++)
		{
			Vector oVec = (Vector) oRowForColor.get(iIndex);
			for(int iInd=0 ;iInd < 8;iInd++)
			{
				if((Color)oVec.get(iInd) == cPrevUp)
				{
					oVec.setElementAt(cUp, iInd);
				}
				else if((Color)oVec.get(iInd) == cPrevDown)
				{
					oVec.setElementAt(cDown, iInd);
				}
			}
			
			oRowForColor.setElementAt(oVec, iIndex); 
		}
		table.setRowForegroundColor(oRowForColor);
	    
		for(int iIndex=0 ; iIndex < iTotalRows ; iIndex++)
		{
			table.setRowBackground(iIndex, cNSE);
			
			table.setRowForeground(iIndex, cUnchanged);
			
		}
		
		jbFont.setBackground(cNSE);
		
		jbFont.setForeground(cUnchanged);
		
		
		tableDefaultSelect(iPrevRow);
	}
	
	 /**
	  * Converts the double through its string form and parses that as a Float; it returns false
	  * only when that parse throws.
	  */
	 public boolean isNumber(double value)
		{
			 try
			 {
				 Float.valueOf(value+"");
				 return true;
			 }
			 catch(NumberFormatException e)
			 {
				 return false;
			 }
		}


    /**
     * Stores the message and, while popups are on, shows the news tooltip at (100,200); a
     * News_Thread is started only if none is marked running. The very first message fetches the
     * whole admin history instead of prepending, and later ones are prepended under a row of
     * asterisks.
     */
    public void HandleNewsResearchCalls(String newsMsg) {

        try {

            sNewsMsg = newsMsg;

            if (bLogPopup) {

                oNewsTip.showLog(100, 200);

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


        if (!bClickTabFirst) {

            bClickTabFirst = true;

            GetAllAdminMessage();

        } else {
            String temp = newsLogs.getText();

            newsLogs.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
            newsLogs.setText("********" + "\n" + sNewsMsg + "\n\n" + temp);
        }
    }

    /**
     * Unless bLogmsg blocks messages, prepends the message to sLog and to the order and trade log
     * area. It also prepares and shows the log tooltip when popups are on and refreshes an open
     * order book.
     */
    public void HandleLogMessages(String msg) {

        if (!bLogmsg) {
            try {
                sLog = ">>>>>>" + msg + "\n\n" + sLog;

                String temp = txtLogs.getText();
                txtLogs.setForeground(setColor(getParameter("INDEXPANELBKGCOL")));
                // No separator is added, so the new message runs straight into the older text.
                txtLogs.setText(" >>>>>>> " + msg + temp);


                if (bLogPopup) {

                    try {
                        sLogMessage = "";

                        // split long messages into 96-character lines separated by "^%$" for the tooltip
                        while (msg.length() > 95) {
                            // A 200-character message becomes "first 96^%$next 96^%$last 8".
                            String sSub = msg.substring(0, 96);

                            sLogMessage += sSub + "^%$";

                            msg = msg.substring(96);

                        }
                        sLogMessage += msg;

                        if (sLogMessage.equals(""))
                            sLogMessage = sLog;

                        iDuration = 3;

                        // Positioned at (100,300) inside the container that holds the Log button.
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
                    // A null or closed order book window simply skips the refresh.
                    if (obWin.isShowing()) {
                        obWin.submitPerformed();
                    }
                } catch (Exception e) {

                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Updates whichever index readout's combo currently shows this token. Values are in
     * hundredths: a value of 1234567 with a close of 1230000 shows " 12345.67" and "(+45.67)" in
     * the up colour with the up arrow. When either number is -1, no change is computed and at most
     * the value is shown.
     */
    public void ProcessSensexInfo(CSensexInfo csensexinfo) {

        System.out.println("updating Index ------------>>>>" + csensexinfo.oName + "\n sIndex1----------->>>" + sIndex11 + "\n sIndex2 ------------->>>" + sIndex12);

        String Temp = (jcIndex1.getSelectedItem()).toString();
        String Temp1 = (jcIndex2.getSelectedItem()).toString();

        System.out.println("updating Index ------------>>>>" + csensexinfo.oName + "\n Temp----------->>>" + Temp + "\n Temp1 ------------->>>" + Temp1);

        if ((csensexinfo.oToken).equals(Temp)) {
            System.out.println("---------updating First Index --------------------");
            System.out.println("csensexinfo.iCloseIndex---->>>" + csensexinfo.iCloseIndex);
            System.out.println("csensexinfo.iValue---->>>" + csensexinfo.iValue);
            double dNet = 0.0;

            if (csensexinfo.iCloseIndex != -1 && csensexinfo.iValue != -1) {
                dNet = (csensexinfo.iValue - csensexinfo.iCloseIndex) / 100.0;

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
                dNet = (csensexinfo.iValue - csensexinfo.iCloseIndex) / 100.0;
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

    /**
     * Finds the scrip by number plus exchange and its row through oSelectRow, stores that row in
     * rowIndex for updateRow, and applies the update. If an open order frame's exchange matches
     * and its sTradeSymbol equals this scrip number, a frame whose Co is "2" is given the opposite
     * best rate through setCO. Any failure is printed and the update is dropped.
     */
    public void ProcessTouchLineInfo(CTouchLineInfo ctouchlineinfo) {

        if (table != null) {
            try
            {
                oTouchLine = ctouchlineinfo;
                CScripInfo cscripinfo = (CScripInfo) oQuoteMap.get("" + oTouchLine.oScripNo + ctouchlineinfo.oExchange);

                rowIndex = ((Integer) oSelectRow.get("" + cscripinfo.oScripNo + cscripinfo.oExchange)).intValue();


                lblStatus.setText("Receiving data from the server...");

                updateRow(oTouchLine);

                //updating order book details if present

                if ((nseBuyFrame != null) && (nseBuyFrame.sExch.equals(oTouchLine.oExchange)) && (nseBuyFrame.sTradeSymbol.equals(oTouchLine.oScripNo))) {
                    try {
                        String Ltp = "0";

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
                        // The buy frame falls back to "0" when the opposite rate is empty or not
                        // positive; the sell frame below uses "" instead.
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

        // Adds the seconds minus one day (86400) to the base date and formats the result as day,
        // month abbreviation and four-digit year with no separators or padding.
        // Calendar.getInstance keeps the current time of day, and that rides along with the added
        // seconds.
        if (Exch_seg.equals("MCX")) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, 1980);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            calendar.add(calendar.SECOND, secs - 86400);
            String sdate;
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

    /**
     * Treats the value as seconds since the epoch, multiplies by 1000 for Date, and formats it in
     * the JVM's default time zone as "dd/MM/yyyy HH:mm:ss", zero-padding each part below 10 ("9"
     * becomes "09").
     */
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
        rightNow.setTime(new Date(Long.parseLong(text) * 1000));

        iHr = rightNow.get(Calendar.HOUR_OF_DAY);
        iMin = rightNow.get(Calendar.MINUTE);
        iSec = rightNow.get(Calendar.SECOND);

        iDay = rightNow.get(Calendar.DAY_OF_MONTH);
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

    /**
     * Clears the table and the row counters; the scrip maps and colour vectors are left as they
     * are.
     */
    public void RemoveAllRows() {
        try {
            table.removeAll();
            iRow = 0;
            iPrevRow = -1;
        }
        catch (Exception e) {
        }
    }

    /**
     * Builds one row for a scrip and registers it in all four maps, which later touchlines and
     * actions rely on. The TradeSymbol column is required, while other columns are optional and
     * skipped when oColumns lacks them. Derivative exchanges also get instrument, expiry, strike
     * and option cells.
     */
    public void AddNewScrip(CScripInfo cscripinfo, int rowNo) {

        try
        {
            if (table != null) {

                int iTSName, iSName, iExch, iInstr, iExp, iOpt, iStrk, iSym;

                String[] cells = new String[ColumnCount];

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

                iRow++;

                float f = 0.0f;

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

                // For "BSE" rows the Instrument cell shows the scrip number.
                if (iInstr != -1) {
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


                    if (oScrip.oSymbol.startsWith("FUT")) {
                        if (iStrk != -1) {
                            cells[iStrk] = " --      ";
                        }
                    } else {
                        // The strike is divided by multiplier times 10 to the power of the
                        // precision: 1500000 with multiplier 1 and precision 2 shows "15000.00". A
                        // negative result is shown as "-1.00".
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

                // "NSE" rows show the symbol and "BSE" rows the scrip number; the derivative
                // exchanges listed show the part of the name before "--".
                if (iSym != -1) {
                    if (oScrip.oExchange.equals("NSE")) {
                        cells[iSym] = oScrip.oSymbol;
                    } else if (oScrip.oExchange.equals("BSE")) {
                        cells[iSym] = oScrip.oScripNo;
                    } else if (oScrip.oExchange.equals("NFO") || oScrip.oExchange.equals("CDS")) {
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

                // Both directions are keyed by scrip number plus exchange, the key that
                // ProcessTouchLineInfo and the depth dialogs use.
                oSelectRow.put(oScrip.oScripNo + oScrip.oExchange, new Integer(rowNo));
                oRevSelectRow.put(new Integer(rowNo), oScrip.oScripNo + oScrip.oExchange);
                table.setRow(rowNo, cells);
                table.setRowForeground(rowNo, cUnchanged);
                table.setRowBackground(rowNo, cNSE);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Called with the feed time; also resets the status line to show that data is flowing.
     */
    public void SetExchangeTime(java.util.Date date) {


        try {

            lblFeedTime.setText("Time : " + date);
            lblStatus.setText("Receiving data from the server...");
        } catch (Exception e) {
        }
    }
		
		/**
		 * Stores the status text for the segment code carried by the update, then refreshes the
		 * label for the exchange currently chosen in cStat. The segment codes here (nse_cm, cde_fo
		 * and so on) match GetExchnages.
		 */
		public void SetMarketStatus(CMarketStat cMStat)
		{
			try
			{
				if (cMStat.sExch.equals("nse_cm") )
		     	{
					sNse = cMStat.sNse.trim();
				}
				else if(cMStat.sExch.equals("bse_cm") )
				{
				sBse = cMStat.sBse.trim();
				}
				else if(cMStat.sExch.equals("nse_fo"))
				{
				sNfo = cMStat.sNfo.trim();
				}
				else if(cMStat.sExch.equals("ncx_fo"))
				{
				sNcdex = cMStat.sNcdex.trim();
				}
				else if(cMStat.sExch.equals("mcx_fo"))
				{
				sMcx = cMStat.sMcx.trim();
				}
				else if(cMStat.sExch.equals("cde_fo"))
				{
				sCfo = cMStat.sCfo.trim();
				}
				else if(cMStat.sExch.equals("nmc_fo"))
				{
				sNmce = cMStat.sNmce.trim();
				}
				else if(cMStat.sExch.equals("icx_fo"))
				{
				sIcx=cMStat.sIcx.trim();
				}
				else if(cMStat.sExch.equals("dgx_fo"))
				{
				sDgcx=cMStat.sDgcx.trim();
				}
				String sExchange = (String)cStat.getSelectedItem();
				if(sExchange.trim().equals("NSE") )
				{	
					lblStat.setText(sNse);
				}
				else if(sExchange.trim().equals("BSE"))
				{
					lblStat.setText(sBse);
				}
				else if(sExchange.trim().equals("NFO"))
				{
					lblStat.setText(sNfo);
				}
				else if(sExchange.trim().equals("NCDEX"))
				{
					lblStat.setText(sNcdex);
				}
				else if(sExchange.trim().equals("MCX"))
				{
					lblStat.setText(sMcx);
				}
				else if(sExchange.trim().equals("CDS"))
				{
					lblStat.setText(sCfo);
				}
				else if(sExchange.trim().equals("NMCE"))
				{
					lblStat.setText(sNmce);
				}
				else if(sExchange.trim().equals("ICEX"))
				{
					lblStat.setText(sIcx);
				}
				else if(sExchange.trim().equals("DGCX"))
				{
					lblStat.setText(sDgcx);
				}
			}
			catch (Exception exception) {}
		}
		
		/**
		 * On unload, saves the rows on screen under the selected watch, as refreshMarketWatch does
		 * but without moving to another watch, while lPortfolios is enabled. It then disconnects
		 * the message thread and marks the applet destroyed. Every error is swallowed, so a failed
		 * save still leads to the disconnect attempt.
		 */
		@Override
		public void destroy()
		{
			try
			{
				int iRowCount = this.table.getRowCount();
				String Scrip = "";
				String MarketWatch = "";
				if(iRowCount!=0)
				{
					MarketWatch = this.oMWWatch.get(String.valueOf(this.lPortfolios.getSelectedIndex())).toString();
					Scrip = MarketWatch + "|";
					for (int i=0;i<iRowCount;i++)
					{
						String sTradeSymb = table.getCell(table.getRowIndex(i), (Integer)oColumns.get("TradeSymbol")).toString().trim();
						String sExch = table.getCell( table.getRowIndex(i), (Integer) oColumns.get ("Exchange") ).toString().trim();
						CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
						String sScripNo = cScripinfo.oScripNo;
						String Ex = this.GetExchnages(sExch);
						Scrip = Scrip +Ex+"|"+sScripNo+",";
					}
				}
				if(iRowCount!=0)
				{
					if(this.lPortfolios.isEnabled())
					{
						Vector oSubmit = new Vector();
						oSubmit.add(this.clntid);
						oSubmit.add(Scrip);
						oSubmit.add(MarketWatch);
						URLConnection con=CommonFunctionQA.getServletConnection(this,"NESTSaveMarketWatch");
						CommonFunctionQA.sendVectorgetString(con,oSubmit);
					}
				}
				this.tClientThread.DisconnectFromServer();
				this.tClientThread.CleanUpResources();
				this.tClientThread = null;
				this.bAppletDestroyed = true;
			}
			catch(Exception eDest)
			{
			}
		}	
		
		/**
		 * After any mouse release on the header panels, the applet takes focus back so shortcut
		 * keys keep working.
		 */
		class focus_MouseAdapter implements MouseListener
		{
			public void mouseClicked(MouseEvent me){}
			public void mousePressed(MouseEvent me){}
			public void mouseReleased(MouseEvent me)
			{
				setFocus();
			}
			public void mouseEntered(MouseEvent me){}
			public void mouseExited(MouseEvent me){}
		}
		
		/**
		 * StringTokenizer treats each of '^', '%' and '$' as a separate delimiter and merges runs
		 * of them. So "AB^%$CD" gives ["AB","CD"], and text like "5% up" is also split, into
		 * ["5"," up"].
		 */
		public String[] TokenizeString(String sTip)
		{
			StringTokenizer st = new StringTokenizer(sTip, "^%$");
		    String[] sTokens = new String[st.countTokens()];
		    int i=0;
		    while (st.hasMoreTokens())
		    {
		    	sTokens[i] = st.nextToken();
		    	System.out.println(sTokens[i]);
		    	i++;
		    }
		    return sTokens;
		}
		
		/**
		 * Always opens the page's exercise form for the "nse_fo" segment, whatever row is
		 * selected.
		 */
		void ExerciseOrder()
		{
			Object[] aArgs = new Object[1];
			try
			{
				aArgs[0] = "nse_fo";
				win.call("ExerciseOrder", aArgs);
			}
			catch(JSException jsEx)
			{
				System.out.println("Js Exception++++>" +jsEx);
			}
			
		}
		
		/**
		 * Sends [segment code, name before the first "-", group, scrip number] for the selected
		 * row to the page's GetQuotes; derivatives send their symbol as group and cash scrips
		 * their series. An empty table sends four empty strings.
		 */
		void GetQuotes()
		{
			String Sexch_temp = null;
			String sScripNm = null;
			String sScripN_m = null;
			String sGroup = null;
			Object[] aArgs;
			if(this.table.getRowCount() != 0)
			{
				aArgs = new Object[4];
				System.out.println("Comin in if");
			
				String sTradeSymb = table.getCell(this.iSelectedRow, (Integer)oColumns.get("TradeSymbol")).toString().trim();
				String sExch = table.getCell( this.iSelectedRow, (Integer) oColumns.get ("Exchange") ).toString().trim();
				CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
				
				if(cScripinfo.oExchange.equals("NSE") )
				{
					Sexch_temp = "nse_cm";
				}	
				else if(cScripinfo.oExchange.equals("BSE"))
				{
					Sexch_temp = "bse_cm";
				}
				else if(cScripinfo.oExchange.equals("NCDEX"))
				{
					Sexch_temp = "ncx_fo";
				}
				else if(cScripinfo.oExchange.equals("MCX"))
				{
					Sexch_temp = "mcx_fo";
				}
				else if(cScripinfo.oExchange.equals("NFO"))
				{
					Sexch_temp = "nse_fo";
				}
				else if(cScripinfo.oExchange.equals("CDS"))
				{
					Sexch_temp = "cde_fo";
				}
				else if(cScripinfo.oExchange.equals("NMCE"))
				{
					Sexch_temp = "nmce_fo";
				}
				else if(cScripinfo.oExchange.equals("ICEX"))
				{
					Sexch_temp = "icx_fo";
				}
				else if(cScripinfo.oExchange.equals("DGCX"))
				{
					Sexch_temp = "dgx_fo";
				}
				if(cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("DGCX"))
				{
					sGroup = cScripinfo.oSymbol;
				}
				else
				{
					sGroup = cScripinfo.sSeries;
				}
				sScripNm = cScripinfo.oScripName;
				int iIndex = sScripNm.indexOf("-");
				sScripN_m = sScripNm.substring(0,iIndex); 
			
				aArgs[0] = Sexch_temp;
				aArgs[1] = sScripN_m;
				aArgs[2] = sGroup;
				aArgs[3]  = cScripinfo.oScripNo;
			}
			
			else
			{
				aArgs = new Object[4];
				aArgs[0] = "";
				aArgs[1] = "";
				aArgs[2] = "";
				aArgs[3] = "";
			}	
			try
			{
	            win.call("GetQuotes", aArgs);
	        }
			catch(JSException jsException)
	        {
				System.out.println("Js Exception-->" +jsException);
	        }
		}
		
		/**
		 * With ShowHolding_SecInfo "Y", opens the holdings dialog, replacing one that is still
		 * showing. Otherwise it sends the same four values as GetQuotes to the page's
		 * SecurityInfo.
		 */
		void RMSholdingReport()
		{
			SessionCheck();
			check_count=0;
			if(sHolding.equals("Y"))
			{
			
				if(!brmsHold)
				{
					rhold = new RMSHolding(this,sAccountId);
					brmsHold=true;
					rhold.show();
				}
				else
				{
					if(rhold.isShowing())
		    		{
						rhold.dispose();
		    		}
		    		rhold = new RMSHolding(this,sAccountId);
					rhold.show();
				}			
			}
			else
			{
				String Sexch_temp = null;
				String sScripNm = null;
				String sScripN_m = null;
				String sGroup = null;
				Object[] aArgs;
				if(this.table.getRowCount() != 0)
				{
					aArgs = new Object[4];
					System.out.println("Comin in if");
				
					String sTradeSymb = table.getCell(this.iSelectedRow, (Integer)oColumns.get("TradeSymbol")).toString().trim();
					String sExch = table.getCell( this.iSelectedRow, (Integer) oColumns.get ("Exchange") ).toString().trim();
					CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
					
					if(cScripinfo.oExchange.equals("NSE") )
					{
						Sexch_temp = "nse_cm";
					}	
					else if(cScripinfo.oExchange.equals("BSE"))
					{
						Sexch_temp = "bse_cm";
					}
					else if(cScripinfo.oExchange.equals("NCDEX"))
					{
						Sexch_temp = "ncx_fo";
					}
					else if(cScripinfo.oExchange.equals("MCX"))
					{
						Sexch_temp = "mcx_fo";
					}
					else if(cScripinfo.oExchange.equals("NFO"))
					{
						Sexch_temp = "nse_fo";
					}
					else if(cScripinfo.oExchange.equals("CDS"))
					{
						Sexch_temp = "cde_fo";
					}
					else if(cScripinfo.oExchange.equals("NMCE"))
					{
						Sexch_temp = "nmce_fo";
					}
					else if(cScripinfo.oExchange.equals("ICEX"))
					{
						Sexch_temp = "icx_fo";
					}
					else if(cScripinfo.oExchange.equals("DGCX"))
					{
						Sexch_temp = "dgx_fo";
					}
					if(cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("DGCX"))
					{
						sGroup = cScripinfo.oSymbol;
					}
					else
					{
						sGroup = cScripinfo.sSeries;
					}
					sScripNm = cScripinfo.oScripName;
					int iIndex = sScripNm.indexOf("-");
					sScripN_m = sScripNm.substring(0,iIndex); 
				
					aArgs[0] = Sexch_temp;
					aArgs[1] = sScripN_m;
					aArgs[2] = sGroup;
					aArgs[3]  = cScripinfo.oScripNo;
				}
				else
				{
					aArgs = new Object[4];
					aArgs[0] = "";
					aArgs[1] = "";
					aArgs[2] = "";
					aArgs[3] = "";
				}	
				try
				{
		            win.call("SecurityInfo", aArgs);
		        }
				catch(JSException jsException)
		        {
					System.out.println("Js Exception-->" +jsException);
		        }
			}
		}
			
		/**
		 * Checks the session, resets the timer count and opens the limits page.
		 */
		void rmsReport()
		{	
			SessionCheck();
			check_count=0;
			RMSLimitscall();
		}
		
		/**
		 * Checks the session and opens a positions window for the given exchange, replacing any
		 * that is still showing.
		 */
		void positionReport(String sExch)
		{
			SessionCheck();
			check_count=0;
			if(!bPosition)
			{
				oPr = new positionReport(this,sAccountId,sExch);	  
				bPosition = true;    
				oPr.setVisible(true);
			}
			else
			{
				if(oPr.isShowing())
	    		{
	    			oPr.dispose();
	    		}
	    		oPr = new positionReport(this,sAccountId,sExch);
				oPr.setVisible(true);
			}
		}
		
		/**
		 * Opens a trade book filtered to the given exchange or "ALL", disposing an older one that
		 * is still showing.
		 */
		void tradeBookWindow(String exc)
		{
			SessionCheck();
			if(!tradeFrameShow)
			{		 
				tbWin = new TradeBookDialog(this,exc);	
				tradeFrameShow = true;
				tbWin.setVisible(true);
			}
			else
			{
				if(tbWin.isShowing())
	    		{
					tbWin.dispose();
	    		}
				tbWin = new TradeBookDialog(this,exc);
				tbWin.setVisible(true);
			}
		}
		
		
		/**
		 * Opens an order book filtered to the given exchange or "ALL"; HandleLogMessages refreshes
		 * it while it is showing.
		 */
		void OrderBookWindow(String exc)
		{
			SessionCheck();
			check_count=0;
			if(!orderFrameShow)
			{
				obWin = new OrderBookWindow(this,exc);	
				orderFrameShow = true;
				obWin.setVisible(true);
			}
			else
			{
				if(obWin.isShowing())
	    		{
					obWin.dispose();
	    		}
				obWin = new OrderBookWindow(this,exc);
				obWin.setVisible(true);
			}
		}
		
		/**
		 * Strict parse of exactly three "|"-separated integers: "255|0|0" gives red. Fewer tokens
		 * leave -1 components, which the Color constructor rejects with IllegalArgumentException,
		 * and non-numeric tokens throw NumberFormatException.
		 */
		Color getColor(String sCol)
		{
			StringTokenizer st = new StringTokenizer(sCol, "|");
			int i=0;
			int r = -1;
			int g = -1;
			int b = -1;
			while (st.hasMoreTokens()) 
			{
				i++;
				if(i==1)
					r = Integer.parseInt(st.nextToken());
				if(i==2)
					g = Integer.parseInt(st.nextToken());
				if(i==3)
					b = Integer.parseInt(st.nextToken());
			}
			return (new Color(r,g,b));
		}
		
		/**
		 * Esc hides the popup. F7 opens settings, F3 and F8 open the books for all exchanges, F2
		 * sells (with Ctrl, as an after-market order) and F5 saves and reloads the watch. F11
		 * opens limits, F12 positions for the first enabled exchange and F9 holdings; keypad + and
		 * - open buy and sell orders.
		 */
		class shortcut_KeyAdapter implements KeyListener
		{

			public void keyTyped(KeyEvent e) {
							
			}	
			
			public void keyPressed(KeyEvent e) {
				
				if(e.getKeyCode()==KeyEvent.VK_ESCAPE) {
						
					popup.setVisible(false);	
							
						}

					/**			Navigation Keys Start From Here						**/

				if(e.getKeyCode()==KeyEvent.VK_F7)
					{
					
						
					shortcut_action();
	   						     				
					}					
				else if(e.getKeyCode()==KeyEvent.VK_F3) {
						
							OrderBookWindow("ALL");
					}
				else if(e.getKeyCode()==KeyEvent.VK_F2) {
							
					
					if(e.isControlDown()){
							
								sellOrderWindow(false);
							 }						
					 else{
							 sellOrderWindow(true);
							}										
					}
				else if(e.getKeyCode()==KeyEvent.VK_F8) {
							
							tradeBookWindow("ALL");
						}
				else if(e.getKeyCode()==KeyEvent.VK_F5) {
									refreshMarketWatch();
								}
				else if(e.getKeyCode()==KeyEvent.VK_F11) {
							 								
									rmsReport();
					 									
								}
				else if(e.getKeyCode()==KeyEvent.VK_F12) {
												
								positionReport((String)oExchanges.get(0));
						
						}
				else if(e.getKeyCode()==KeyEvent.VK_F9) {
								
								RMSholdingReport();
								
								
						 }
					 else if(e.getKeyCode()==KeyEvent.VK_ADD) {
						
						buyOrderWindow(true);
 										   							
					}else if(e.getKeyCode()==KeyEvent.VK_SUBTRACT) {						
						sellOrderWindow(true);   							
					}	
			
					
									
			}


			public void keyReleased(KeyEvent e) {
				
			}
	
		}
		
		
		/**
		 * Takes focus for the applet so the key listener receives shortcuts.
		 */
		public void setFocus(){
			this.requestFocus();
			this.setFocusable(true);
		}				
		
		/**
		 * Maps the option menu index to an action; the index table must match the order in
		 * setOptions. With AMO enabled, indexes 2 and 3 open after-market buy and sell (false
		 * passed as order type) and all later entries sit two places further down.
		 */
		class OptionPerformed implements ActionListener
		{
			public void actionPerformed(ActionEvent ae)
			{
				int iIndex = lOptions.getSelectedIndex();
				
				/* Filter's For AMO starts from here */
				
				if(!sAMOOrder.equals("NO")) {
					
					switch(iIndex)
					{
					case 0:
						buyOrderWindow(true);
						break;

					case 1:
						sellOrderWindow(true);
						break;

					case 2:
						buyOrderWindow(false);
						break;

					case 3:
						sellOrderWindow(false);
						break;	

					case  4:
						OrderBookWindow("ALL");
						break;

					case 5:
						tradeBookWindow("ALL");
						break;

					case 6:
						addScrip();
						break;

					case 7:
						deleteScrip();
						break;	
						
					case 8:
						showGraph();
						break;				
							
					case 9:			
						positionReport((String)oExchanges.get(0));
						
						break;		
						
					case 10:							
						RMSholdingReport();							
				 		break;
				 		
					case 11:        							
		 					rmsReport();
		 					break;		
		 					
		 					

					case 12:        							
							NormalBasketOrderWindow(true);
		 					break;	
							
					case 13:
						PopMboMbpFrame();
						break;							
					}					
				}
				
				/* Filter's For All Other Order Type  starts from here */
				
				else {
					
					switch(iIndex)
					{
					case 0:
						buyOrderWindow(true);
						break;

					case 1:
						sellOrderWindow(true);
						break;

					
					case  2:
						OrderBookWindow("ALL");
						break;

					case 3:
						tradeBookWindow("ALL");
						break;

					case 4:
						addScrip();
						break;

					case 5:
						deleteScrip();
						break;	
						
					case 6:
						showGraph();
						break;				
							
					case 7:						
						positionReport((String)oExchanges.get(0));
						
						break;		
						
					case 8:				
						RMSholdingReport();							
				 		break;
				 		
					case 9:				   							
							rmsReport();
		 					break;		
		 			
					case 10:				   							
							NormalBasketOrderWindow(true);
		 					break;	
							
					case 11:
						PopMboMbpFrame();
						break;							
					}
				}	
			}
		}
	
	
	/**
	 * Holds the applet reference; a press currently changes nothing.
	 */
	class GridActionListener implements ActionListener
	{
		QuoteApplet qAp;

		GridActionListener(QuoteApplet qa)
		{
			qAp = qa;
		}

		public void actionPerformed(ActionEvent e)
		{
			
		}
	}

	/**
	 * Holds the applet reference; a press currently changes nothing.
	 */
	class FontActionListener implements ActionListener
	{
		QuoteApplet qAp;

		FontActionListener(QuoteApplet qa)
		{
			qAp = qa;
		}

		public void actionPerformed(ActionEvent e)
		{
			
		}
	}

	

	/**
	 * After a header is dragged, rebuilds oColumns from the new order so name lookups find the
	 * moved columns, then formats each column again. Widths are kept from the table, except rate
	 * and quantity columns such as CloseRate, OpenRate, LTQty and LTRate, which are set to 45
	 * pixels.
	 */
	public void setLookAndFeelHDrop()
	{

		int i,j,width;
		String[] headers = table.getHeader();
		
		// map each header name to its column index
		for(i=0;i<headers.length;i++)
		{
			oColumns.put(headers[i],Integer.valueOf(i+""));
		}	
		table.setForeground(java.awt.Color.BLACK);
	
		// alignment: 0 = left, 1 = center, 2 = right
		for(j=0;j < ColumnCount;j++)
		{	
			String s=headers[j];
			width=10;
			if(s.equals("ScripName"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);	
				table.setColumnAlignment(j,0);
			}
			else if(s.equals("Instrument"))
			{
				width	=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("ExpiryDate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Option"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("StrikePrice"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);
				table.setColumnCollapsable(j, true);
			}
	
			else if(s.equals("Exchange"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			
			else if(s.equals("BuyQty"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("BuyRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("SellRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);	
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("SellQty"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("CloseRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, 45);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("OpenRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, 45);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("LTQty"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, 45);
				table.setColumnAlignment(j, 2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("LTRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, 45);
				table.setColumnAlignment(j, 2);	
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Volume"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);				
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("%Change"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Symbol"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("LTTime"))
			{	
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("High"))
			{	
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Low"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("OpenInt"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("TradeSymbol"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 0);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("NetChange"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 1);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Trend"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 1);
				table.setColumnCollapsable(j, true);
			}
		}	
		table.setGridOn(jcGrid.isSelected());
		table.setGridColor(cGridCol);
		table.setFont("headerFont",fTableHeader);	
	}
	/**
	 * Column indexes change on a drop, so oColumns is rebuilt before the grid is reapplied.
	 */
	public void headerDropped(TableEvent e , int src, int dest)
	{
		
		setLookAndFeelHDrop();
		setGrid();
	}

	

	/**
	 * Message box drawn as a Canvas placed directly inside the applet or frame that holds the Log
	 * button. showLog adds it once and only repaints it afterwards; removeToolTip takes it out and
	 * restores the container's layout.
	 */
	public class ToolTip extends Canvas {

			protected String tip;
			protected Component owner;
			private Container mainContainer;
			private LayoutManager mainLayout;
			private boolean shown;


			public ToolTip(Color cTextCol , Color cBkgnd)
			{
				owner = jbLog;
				setBackground(cBkgnd);
				setForeground(cTextCol);
				setFont(new Font("verdana",Font.BOLD, 11));
			}
		
			/**
			 * Log mode draws a heading at y = 20 and then each "^%$" piece 15 pixels lower (35,
			 * 50, and so on) and returns. News mode draws a heading and the latest admin message
			 * on one line.
			 */
			public void paint(Graphics g)
			{

						g.clearRect(0, 0, getSize().width-1,getSize().height-1);
						int iHeight = 20;
						g.drawRect(0,0, getSize().width-1, getSize().height-1);
						System.out.println("The Log Flag ------------>"+bLog_msg);
						System.out.println("The News Msg Flag ------->"+bNews_msg);
						String[] sArray;
						if(bLog_msg)
						{
							sArray = TokenizeString(sLogMessage);
							g.drawString("Click \"LOG\" for more details ",10,iHeight);
							for(int i=1;i<=sArray.length;i++)
							{
					  		g.drawString(sArray[i-1],10,iHeight+(i*15));
							}
							return;	
						}
						if(bNews_msg)
						{
							try
								{
										System.out.println("----Message---->"+sNewsMsg);
										}catch(Exception ex){
						  					System.out.println("--------->"+ex.toString());
												}
											g.drawString("Click on \"AdminMessage\" tab  to read all Admin Messages ",10,iHeight);	
											g.drawString(sNewsMsg,10,iHeight+15);
				    }				
		  }

			/**
			 * Switches the container to a null layout so the fixed 700x100 box stays at the given
			 * position, and inserts it at index 0, the front of the z-order.
			 */
			private void addToolTip(int hor, int ver)
			{

				mainContainer.setLayout(null);
				getFontMetrics(owner.getFont());

				setSize(700, 100);
				setLocation(hor, ver);
				setVisible(false);

				mainContainer.add(this, 0);
				setVisible(true);	

				mainContainer.validate();

				repaint();

				shown = true;
			}

			/**
			 * Assumes the tooltip is still the first component, since it removes index 0 rather
			 * than itself.
			 */
			public void removeToolTip() {

				if (shown) {
					mainContainer.remove(0);
					mainContainer.setLayout(mainLayout);
					mainContainer.validate();
				}

				shown = false;
			}

			/**
			 * Climbs the parent chain from the owner button until it reaches an Applet or a Frame,
			 * and remembers that container's layout for restoring later.
			 */
			private void findMainContainer() {



				Container parent = owner.getParent();

				// walk up to the enclosing applet or frame
				while (!(parent instanceof Applet) && !(parent instanceof Frame)) {
					parent = parent.getParent();
				}
  
				mainContainer = parent;
				mainLayout = mainContainer.getLayout();
				}

				/**
				 * Only the first call places the box; later calls repaint it with the current
				 * text.
				 */
				public void showLog(int horizntl ,int verticl)
					{

						if (!shown) {
							findMainContainer();
							addToolTip(horizntl , verticl);
					}else
								repaint();
					}
					}



/**
 * Adds every enabled exchange to cStat in the order of the EXCHANGES parameter.
 */
public void addExchangestoMrktStat() {
					//add to market status combo box.
					try
						{
						    String sEx;
							Enumeration enu = oExchanges.elements();
				
							while(enu.hasMoreElements())
								{
							  	sEx = (String)enu.nextElement();
								cStat.addItem(sEx);
								}
				    }catch(Exception e){}
			}

/**
 * Same index-to-action table as OptionPerformed, run on mouse press in the option menu; both
 * tables must follow setOptions.
 */
public void getOptionSelected()
		{
				int iIndex = lOptions.getSelectedIndex();
				if(!sAMOOrder.equals("NO"))
				{
							switch(iIndex)
									{
											case 0 :
																	buyOrderWindow(true);												
																	break;
											case 1 :
																	sellOrderWindow(true);												
																	break;
											case 2 :
																	buyOrderWindow(false);
																	break;
											case 3 :
																	sellOrderWindow(false);												
																	break;
											case 4 :
																	OrderBookWindow("ALL");												
																	break;
										  case 5 :
																	tradeBookWindow("ALL");
																  break;
												case 6 :
																	addScrip();
																	break;
												case 7 :
																	deleteScrip();
																	break;
												case 8 :
																	showGraph();
																	break;
												case 9 :
																	positionReport((String)oExchanges.get(0));
																	break;
												case 10 :
																	RMSholdingReport();
																	break;
												case 11 :
																	rmsReport();
																	break;
											  case 12 :
							            										NormalBasketOrderWindow(true);
							            										break;
												case 13 :
							           											 PopMboMbpFrame();
							           											 break;
										}
									}else
									{
										 switch(iIndex)
									{
											case 0 :
																	buyOrderWindow(true);												
																	break;
											case 1 :
																	sellOrderWindow(true);												
																	break;
											case 2 :
																	OrderBookWindow("ALL");												
																	break;
											case 3 :
																	tradeBookWindow("ALL");
																	break;
											case 4 :
																	addScrip();
																	break;
											case 5 :
																	deleteScrip();
																	break;
											case 6 :
																	showGraph();
																	break;
											case 7 :
																	positionReport((String)oExchanges.get(0));
																	break;
											case 8 :
																	RMSholdingReport();
																	break;
											case 9 :
																	rmsReport();
																	break;
										  case 10 :
							            										NormalBasketOrderWindow(true);
							            										break;
										  case 11 :
							           											 PopMboMbpFrame();
							           											 break;
										}
									}
			}           
        
 /**
  * Opens the normal basket window for the selected row with a 15-slot params array shaped like the
  * order window's first fifteen slots. The side passed is "B" and the opening rate is the BuyRate
  * cell, while slot 5 holds "Sell". The strike here is simply divided by 100, and the window is
  * replaced if already open.
  */
 public void NormalBasketOrderWindow(boolean oOtype)
				{
							try
								{
								    Object[] aobject = new Object[15];
										String sTradeSymb = table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
				    				String sExch= table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
				    				CScripInfo cScripinfo = (CScripInfo)(oScripMap.get(sTradeSymb+sExch));
								    
								    String  sName=cScripinfo.oScripName;  
            
						 				String  sSeries="";
										String  sType="B";
										String sMtouchLine = (String)table.getCell(iSelectedRow,(Integer)oColumns.get("BuyRate"));
				    				if(cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("NMCE")|| cScripinfo.oExchange.equals("ICEX"))
               			{
                  		sName= sName.substring( 0, sName.indexOf("--") );
            
                 		}else
						 		{
						 			sName=sName.substring( 0, sName.indexOf("--") );
						 			sSeries = cScripinfo.oScripName.substring(cScripinfo.oScripName.indexOf("--")+2,(cScripinfo.oScripName.trim()).length());
						 		}							
									aobject[0]= cScripinfo.oExchange;//sExchange
									aobject[1]=  sName;//ScripName
									aobject[2]=  sSeries;//Series
								  aobject[3]=cScripinfo.oScripNo;//ScripCode
									aobject[4]=  (String)table.getCell(iSelectedRow,((Integer)oColumns.get("LTRate")).intValue())+"";//mtouchline
									aobject[5]= "Sell";//BuyOrSell
					   
					  			if(aobject[0].equals("NFO") || aobject[0].equals("NCDEX") || aobject[0].equals("MCX") || aobject[0].equals("NMCE") || aobject[0].equals("ICEX") || aobject[0].equals("DGCX"))
           		   {
        					  			aobject[6]=cScripinfo.oSymbol;//UnderlyingName
						        			aobject[7]=getExpDate(cScripinfo.iExpiryDate,cScripinfo.oExchange).toString();//ExpiryDate
							    			aobject[8]=cScripinfo.sOptionType;//optiontype
					      	  	aobject[9]=String.valueOf(cScripinfo.iStrikePrice/100F);//StrikePrice
					      	  	aobject[10]= String.valueOf(cScripinfo.iExpiryDate);//original Expiry date
  				      	  	aobject[11]= String.valueOf(cScripinfo.iBoardLotQty);//Boardlot Quantity  
 	     		  	 }
 	     		  
                if(!cScripinfo.oExchange.equals("NFO") && !cScripinfo.oExchange.equals("NCDEX") && !cScripinfo.oExchange.equals("MCX") && !cScripinfo.oExchange.equals("ICEX") && !cScripinfo.oExchange.equals("NMCE") && !cScripinfo.oExchange.equals("DGCX"))
 	     		 		{
                aobject[12]=cScripinfo.oScripName;//ScripCompleteName
							   }else
							   {
                aobject[12]=sName;//ScripCompleteName
				      	}
					       
				      	aobject[13]=  cScripinfo.sTradingSym;//TradingSymbol
				      	aobject[14]= new Boolean(oOtype);
                SessionCheck();
                check_count = 0;
               if(!bNrmlbskt)
									{ 
				        	nrbs = new NormalBasket(this,sType,sMtouchLine,aobject,oOtype);
				        	bNrmlbskt = true;
				    			nrbs.setVisible(true);
				    		}else
									{
									 if(nrbs.isShowing())
                  nrbs.dispose();
				        	nrbs = new NormalBasket(this,sType,sMtouchLine,aobject,oOtype);
				    			nrbs.setVisible(true);
										}
 
                
				    		}catch(Exception e)
								{
					  	System.out.println(e);
								}
								}  
  		/**
  		 * Only the derivative exchanges listed may open a spread order; the code is turned into
  		 * its segment code and passed to the page's Spread, and any other exchange gets a warning
  		 * dialog.
  		 */
  		public void SpreadOrderEntry()
			{
				 
				String sTradeSymb= table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
				String sExch= table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
				CScripInfo cScripinfoSp = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
				String Exch_Segment = cScripinfoSp.oExchange;
		
				if(!Exch_Segment.equals("NFO") && !Exch_Segment.equals("NCDEX") && !Exch_Segment.equals("MCX") && !Exch_Segment.equals("ICEX") && !Exch_Segment.equals("NMCE"))
				{
						JFrame frame = null;
					 	
					 	JOptionPane.showMessageDialog(frame,"Please Select a Scrip from NFO or MCX or NCDEX exchange","Warning",JOptionPane.WARNING_MESSAGE);
					 	
				} 
				else
				{
							if(Exch_Segment.equals("NFO"))
       				{
           	 			Exch_Segment = "nse_fo";
           			}
         			else if(Exch_Segment.equals("MCX"))
         			{
            			Exch_Segment = "mcx_fo";
           			}
         			else if(Exch_Segment.equals("NCDEX"))
         			{
            			Exch_Segment = "ncx_fo";
           			}
         			else if(Exch_Segment.equals("NMCE"))
         			{
            			Exch_Segment = "nmc_fo";
           			}
           			else if(Exch_Segment.equals("ICEX"))
         			{
            			Exch_Segment = "icx_fo";
           			}
    				Object[] aobj = new Object[1];
				    aobj[0] = Exch_Segment;
				    try
								{
					    	win.call("Spread",aobj);
							}catch(JSException EE){}
      			
				}
			}

   /**
    * Opens the page's spread book; script errors are ignored.
    */
   public void SpreadBook()
			{
					Object[] aobject = new Object[1];
      		try
						{
        		win.call("SpreadBook",aobject);
        	}catch(JSException e){}
			}
    
    /**
     * Asks the page to check the session. The timer thread also calls it, so it may run off the
     * event thread; failures are printed.
     */
    public void SessionCheck()
						{
               
								System.out.println("Checking Session");
    
					      Object[] abj = new Object[1];
				      	try
										{
				        	win.call("SessionCheck",abj);
				
				      	}catch(Exception ex)
										{
					    	System.out.println("Exception in Session Check"+ex.toString());
					    	ex.printStackTrace();
					  	}
							} 
    
			/**
			 * Sends the client id, server and router settings, connection type, addr and the
			 * exception itself to the log servlet. The exception travels inside the serialized
			 * Vector.
			 */
			public void writeToLogs(Exception exception)
				{
				    Vector oLogInput = new Vector();
				    oLogInput.add(clntid);
				    oLogInput.add(this.getParameter("MWServerIp"));
				    oLogInput.add(this.getParameter("MWServerPort"));
				    oLogInput.add(this.getParameter("RouterIp"));
				    oLogInput.add(this.getParameter("RouterPort"));
				    oLogInput.add(sConnectType);
				    oLogInput.add(addr);
				    oLogInput.add(exception);
				
				try
					{
		  			URLConnection con = CommonFunctionQA.getServletConnection(this,"NESTWriteAppletLogs");
		  			CommonFunctionQA.sendVectorgetString(con,oLogInput);
				}catch(MalformedURLException e)
						{
		  		 e.printStackTrace();
				}catch(IOException e)
						{
		   		e.printStackTrace();
				}
					}
			
	/**
	 * The first time the AdminMessage tab is chosen, fetches the full admin history once.
	 * bClickTabFirst is shared with HandleNewsResearchCalls, so whichever happens first does the
	 * fetch.
	 */
	class ChangeTabListener implements	ChangeListener
		{
		public ChangeTabListener()
			{
			}
	
		/**
		 * The tab title is trimmed before comparing, so stray spaces in a title do not matter.
		 */
		public void	stateChanged(ChangeEvent e)
			{
				System.out.println("Selected Tab=="+messagePane.getTitleAt(messagePane.getSelectedIndex()));
				String TAbName = messagePane.getTitleAt(messagePane.getSelectedIndex()).trim();
				if(!bClickTabFirst)
				{
					if(TAbName.equals("AdminMessage"))
					{
						bClickTabFirst = true;
						System.out.println("Tab is Clicked First Time");
						GetAllAdminMessage();
					}
				}
				
			}
		}

	/**
	 * Sends [client id, account id] and reads back a Vector of messages. Unless element 0 is
	 * "NODATA", it prepends them from last to first, so the text ends with the first element on
	 * top: [A,B,C] shows A above B above C.
	 */
	private void GetAllAdminMessage()
		{
					Vector oGetAlMsg; 
					Vector oSubmit = new Vector();
					
					try
					{
							//Connecting to Servlet
							URLConnection con=GetAdminInterServlet();
							OutputStream outstream = con.getOutputStream();
							ObjectOutputStream oos = new ObjectOutputStream(outstream);
							try
								{				
									//creating the vector and passing to the servlets
									oSubmit.add(clntid);
									oSubmit.add(sAccountId);
									oos.writeObject(oSubmit);
									// Clearing after writeObject has no effect on the request,
									// because the Vector's contents were already serialized to the
									// stream.
									oSubmit.removeAllElements();
									oos.flush();
									oos.close();
									//reading the vector that was passed by the servlet
									InputStream instr=con.getInputStream();
				      						ObjectInputStream inputFromServlet= new ObjectInputStream(instr);
		
									oGetAlMsg = (Vector)inputFromServlet.readObject();
									inputFromServlet.close();	
									instr.close();
		
									if(!oGetAlMsg.get(0).equals("NODATA"))
									{
											String sTempNewsMsg;
											for(int iInd=0;iInd < oGetAlMsg.size() ; iInd++)
												{
											
												sTempNewsMsg=oGetAlMsg.get(oGetAlMsg.size()-iInd-1).toString();
												String temp = newsLogs.getText();
												System.out.println("------->2"+temp);
												newsLogs.setForeground(setColor(this.getParameter("INDEXPANELBKGCOL")));
												System.out.println("------->3");
												newsLogs.setText("*************\n"+sTempNewsMsg+"\n\n"+temp);
												System.out.println("------->4"+sNewsMsg+"new msg->"+temp);
			
												}
										}else System.out.println("Nodata");
							
									}catch(Exception ex1)
										{
										ex1.printStackTrace();
										}
				
							}catch(Exception ex2){ex2.printStackTrace();}		
						}

  /**
   * Admin-message servlet connection for serialized requests; returns null if building it fails.
   */
  private URLConnection GetAdminInterServlet() throws MalformedURLException,IOException
  		{
    			URL baseUrl,urlServlet;
			    URLConnection con=null; 
			    try
					  {
							baseUrl = new URL(sServletPath);
							urlServlet = new URL(baseUrl,"NESTGetNewsLogInter");
							con=urlServlet.openConnection();
					    con.setDoInput(true);
							con.setDoOutput(true);
							con.setUseCaches(false);
							con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
				}catch(Exception e){System.out.println(e);}
				return con;
		}
}
