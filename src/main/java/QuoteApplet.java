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

/*//*****************************************************************************************
//*	QuoteApplet.java
//*****************************************************************************************
//*	Description	:	Main Application allowing user to use all other facilities.
//*****************************************************************************************
//*****************************************************************************************/
public class QuoteApplet extends Applet implements ItemListener,TableListener{
	/**
	 * Holds the applet's set entries; nothing in this constructor fills it, so it stays null until
	 * assigned elsewhere.
	 */
	Vector oSetVector;
	public String colorPath;
	Color cbTableHeader,cfTableHeader,cUp,cDown,cUnchanged,cGridCol,cBorderCol;
	String cBGCol;
	public Color cSelectedRow,cNSE,cBSE,cPrevUp,cPrevDown,cFontGold,cButtonExit,cButtonEnter,cOrdSess,cWinTableBack,cWinTableFore,cWinHeaderButtonText;

	/**
	 * Text colour for the status-panel captions; the constructor applies it to every caption
	 * label, so changing it recolours that whole panel at once.
	 */
	Color cTextmbombp=new Color(176,72,28);

	private String Name = "";
	public Font fTable;
	Color cIndexUp,cIndexDown,cStatsPanel,cHome,cHeader;
	String host, MWServerIp, BackupMWServerIp;
	int BackupPort;
	public String clntid;
	public String sAccountId;
	public String sBrokerId;
	public String sBranchId;
	/**
	 * Each exchange status starts as this placeholder text, so a status that is never updated
	 * still shows a readable message instead of null or an empty label.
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
 	public String sImageUrl = "";	
  	public boolean sFlag11=true;
	String sPortfolio;
	String version;

	JSObject win;
	String sRouterIp;

	public HandleMessageThread tClientThread;
	boolean isServerRunning = true;
	boolean bAppletDestroyed = false;
	public boolean bIsFirst = true;
	public boolean bIsMboMbpShowing = false;
	public boolean bIsMbaShowing = false;
	public boolean bIsMbaValueShowing = false;
	/**
	 * Static, so it is shared by every instance in the same class loader; the constructor resets
	 * it to false, which means a newly created applet clears the value for any other instance
	 * already running.
	 */
	static boolean controlFlag = false;
	JComboBox jcIndex1,jcIndex2;
	String sIndex1,sIndex2;
	CTouchLineInfo oTouchLine = null;
	CScripInfo oScrip = null;

	Table mbaTable;
	Table mbaValueTable;
	Label IdealPrice;
	MWTable table;
	Table mbombpTable;
	Table tradeTable;
	public Table mwwatch;
	OrderFrame a1 = null;
	OrderFrame a2 = null;
	
	/*******************************************************************************************************************************/
	//NEW UI CODE start for status panel
	Label lblPrevCloseVal, lblOpenVal, lblHighVal, lblLowVal, lblVolTradedVal, lblTotalSellVal, lblTotalBuyVal, lblAvgTrdPriceVal, lblPerChangeVal, lblNetChangeVal, lblUpperCircuit, lblLowerCircuit, lblCreditRatingVal, lblYearlyHighVal, lblYearlyLowVal;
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
    	 * "NO_DATA" is the placeholder for a missing address, while the trading symbol starts
    	 * empty; code that tests either one has to match these exact starting values.
    	 */
    	String addr="NO_DATA",TradingSymbol  =  "";
	JLabel lStat	=	new JLabel("Market");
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
    	int iRow,ColumnCount,rowIndex;
    	/**
    	 * iPrevious starts at -1 to mean that no row has been chosen yet; the constructor also
    	 * sets iPrevRow to -1 for the same reason.
    	 */
    	public int iPrevRow,iSelectedRow,iPrevious=-1,iSelect;
    	int iFontStyle;

    	StringTokenizer stColor;
    	SimpleDateFormat sdf,sdfExpiry;
    	private ScrollPane logPane, callPane;
    	private TextArea txtLogs, newsLogs;
    	public JLabel lblStatus,lbltext;
	public ScrollPane mwatchPane;

    	public  MboMbpDlg dlgMBOMBP;    	
	public  MbaDialog dlgMBA;
	public  MbaValueDlg dlgMbaValue;
    	public  JPanel indexPanel,topPanel,statusPanel;
    	private JPanel feedTimePanel,middlePanel,bottomPanel,portfolioPanel;
	public JComboBox lPortfolios,lOptions,cStat;

   	public Hashtable oMWWatch, oScripMap, oQuoteMap;
   	public Hashtable oSelectRow, oRevSelectRow, oColumns, oTrigPrice, oIndexList;

    	String sLog,sNewsMsg = "N/A",sServletPath = "";
    	String sLogMessage;

	boolean bLog_Thread_Show = false;
	boolean bNews_Thread_Show = false;
	boolean bClickTabFirst = false;
	/**
	 * Both durations start at 3; they belong to the log and news display threads whose state is
	 * tracked by the flags above.
	 */
	int iDuration = 3;
	int iNews_duration = 3;
	Log_Thread oLogThread;
	News_Thread oNewsThread;

	ToolTip oToolTip,oNewsTip;
	public JButton addscrip	=	new JButton("Add Scrip");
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
    	NESTCommons CommonFunctionQA = new NESTCommons();
    	JMenuItem item1,item2,item3,item4,item5,item6,item7,item8,item9,item10,item11,item12,item13,item14,item15,item16,item17,item18;
	/**
	 * Starts at 2 rather than the default 0, so code that reads iStatus before any update sees 2.
	 */
	public int iStatus = 2;
	long lWhen = 0;
	JComboBox jcHeight = new JComboBox();
	JCheckBox jcGrid = new JCheckBox("Grid Lines");
	JCheckBox jcLog = new JCheckBox("Log");
	JPopupMenu popup = new JPopupMenu();
	JFrame frame;
	NumberFormat NumFormat,NumFormat1;
	JButton colorButton =	new JButton("Color");
	JButton colAddRemButton = new JButton("Settings");
	TradeBookDialog tbWin;
	OrderBookWindow obWin;	
	Vector oRowForColor = new Vector();

	OrderFrame nseSellFrame;
	OrderFrame nseBuyFrame;

	String COflag="NA";
	
	boolean tradeFrameShow = false,orderFrameShow = false;
	boolean bColour = false;
	boolean bLog = false;
	boolean bHold   =  false;
	boolean brmsHold   =  false;
	boolean bPosition   =  false;
	boolean bAMOrderBook   =  false;
	boolean bLogPopup = true;
	boolean bcolumn = false;
	boolean bNrmlbskt = false;	
	boolean bLogmsg = false;
	boolean bLog_msg = false;
	boolean bNews_msg = false;
	JButton jbLogoff = new JButton("Logout");
	JButton jbLog = new JButton("Log");
	JButton jbRefresh = new JButton("Refresh");
    	ImageIcon iiUp,iiDown,ClientLogo;
	public String sBSEStatus="NA",sNSEStatus="NA",sNSEFOStatus="NA";
	/**
	 * Starts at 1 rather than 0; code that branches on the connection type gets this value until
	 * it is assigned elsewhere.
	 */
	public int sConnectType = 1;
	public String sHolding2Disclaimer="NO_DATA";

    public JTabbedPane messagePane;
	
	boolean bLoop = false;
	boolean bFirstTransaction = true;
	positionReport oPr;
	ColorDialog colorDialog;

	public LogWindow log = null;
	RMSHolding rhold;
	NormalBasket nrbs;
	test t;
	public Vector oExchanges = new Vector();
	public Vector oProducts = new Vector();

	public Vector oMw = new Vector();
	
	String sAMOOrder = "YES";	
	
	StringBuffer Mwq = new StringBuffer();
	int iSessionCount = 2;    	

	/**
	 * 60000 milliseconds is one minute.
	 */
	private static int UPDATE_FREQ = 60000;
	public int check_count = 0;
	/**
	 * Indexes 0 to 11 map to January through December, so a one-based month number needs 1
	 * subtracted before it is used as an index.
	 */
	public String[] monthArray = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};          
	/**
	 * The full set of watch-list column names; any column name looked up elsewhere should match
	 * one of these strings exactly.
	 */
	public String[] sMasterColumnList = new String[]{"ScripName","TradeSymbol","Exchange","BuyQty","BuyRate","SellRate","SellQty","LTRate","LTQty","LTTime","Volume","%Change","CloseRate","OpenRate","High","Low","Symbol","OpenInt","StrikePrice","Option","Instrument","ExpiryDate","TotalBuyQuantity","TotalSellQuantity","NetChange","Trend"};     
		public Button btnTest;
		public String ReportFlag = "NO";
		public String FlagLots ="";	
		public String sIndex11 = "";
		public String sIndex12 = "";
		public String sPosition = "";
		public String sHolding = "";
		public String HoldingText = "";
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
		 * Sets up only the plain state of the applet. Every widget, dialog, panel and font is left
		 * null here and is built later; the hashtables are the exception and are created empty, so
		 * lookups and puts on them work before any screen setup runs.
		 */
		public QuoteApplet() {
			// These fields are already null from their declarations; the assignments make that
			// starting state explicit.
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
	
			// A separate Font object is created for each caption; all of them are the same plain
			// 11-point Verdana.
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
	
			// jlOptions is the only JLabel in its declaration group that gets a real object in the
			// constructor, so it can be used before the layout code builds the others.
			jlOptions	=	new JLabel();
			// iPrevRow at -1 means no earlier selection exists, while iSelectedRow at 0 points at
			// the first row.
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
			// The maps are created here rather than at declaration so that each new applet starts
			// with empty maps.
			oMWWatch = new Hashtable();
			oScripMap = new Hashtable();
			oQuoteMap = new Hashtable();
			oSelectRow = new Hashtable();
			oRevSelectRow = new Hashtable();
			oColumns = new Hashtable();
			oTrigPrice = new Hashtable();
			oIndexList = new Hashtable();		
			btnTest = null;
			// This writes to the static flag, so the reset also affects any other applet that
			// shares this class.
			controlFlag = false;
		}
}
