import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Order-entry window for a QuoteApplet, built from an order type, touchline text and a parameter
 * array, and shown as soon as it is constructed.
 */
public class OrderFrame extends JFrame implements Serializable {


    Object [] aObj;

    Dimension screenSize;
    Dimension frameSize;

    Vector oOrderType = new Vector();
    Vector oSeries = new Vector();
    Vector oTradeDel = new Vector();
    Vector oValidity = new Vector();
    Vector oSubmit ;

    TimeZone tz1 = TimeZone.getTimeZone("Asia/Calcutta");

    JLabel jlOrderType = new JLabel("Order Type");
    JLabel jlSeries = new JLabel(" Series ");
    JLabel jlScripName = new JLabel("Scrip Name");
    JLabel jlTotalQty ;
    JLabel jlPrice ;
    JLabel jlDiscQty ;
    JLabel jlValidity = new JLabel(" Validity ");
    JLabel jlPCode = new JLabel(" PCode ");
    JLabel jlTriggerPrice = new JLabel("Trigger");
    JLabel jlExpiryDate ;
    JLabel jlOption ;
    JLabel jlInstrument ;
    JLabel jlStrikePrice ;

    JLabel jlValidtill = new JLabel("Days/Date");
    JLabel jlCal = new JLabel("Cal");
	JLabel  jCOprice = new JLabel("CO Price Range");
    JLabel  jCOPer = new JLabel("          CO Percentage");

    JComboBox jcOrderType = new JComboBox();
    JComboBox jcValidity = new JComboBox();
    JComboBox jcPCode = new JComboBox();

    JTextField jtSeries = new JTextField(3);
    JTextField jtScripName = new JTextField(9);
    JTextField jtTotalQty = new JTextField(5);
    JTextField jtPrice = new JTextField(6);
    JTextField jtDiscQty = new JTextField(5);
    JTextField jtTriggerPrice = new JTextField(5);
    JTextField jtExpiryDate ;
    JTextField jtOption = new JTextField(3);
	JTextField  jtCoPrice ;
	JTextField  jtCoPer = new JTextField(6);
    JTextField jtGTD = new JTextField();
    String sGTD_toSend = "";

    JPanel jPSeries = new JPanel();
    JPanel jPScripName = new JPanel();
    JPanel jpQty = new JPanel();
    JPanel jPOrderType = new JPanel();
    JPanel jPPCode = new JPanel();
    JPanel jPTradeType = new JPanel();
    JPanel jPValidity = new JPanel();
    JPanel jPDates = new JPanel();
    JPanel jPCbut = new JPanel();
    JPanel jPPrice = new JPanel();
    JPanel jPDiscQty = new JPanel();
    JPanel jPTrigerPrice = new JPanel();
    JPanel jPButton = new JPanel();
    JPanel jPExpiry = new JPanel();
    JPanel jPOption = new JPanel();
	JPanel  jPCoPrice = new JPanel();
	JPanel  jPCoPer = new JPanel();

    JButton jbMrktDepth = new JButton("MkDpt");
    JButton jbSubmit = new JButton("SUBMIT");
    JButton jbCalendar = new JButton();

    GridLayout gridLayout = new GridLayout(2,1);
    FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);

    NESTCalendar nCal;

    JPanel centerPanel = new JPanel();


    Color cButtonSell;
    Color cButtonFore = Color.WHITE;
    Color cButtonBuy;
    Color cBackground;

    String sType;
    String sTouchlineInfo = null;
	String sValidationRule = "1";
    String sBuySell = "";
    String sValid = "";
    String sDefProd = "";
    TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
    Calendar cToday ;
    Calendar cToday1 ;
    Calendar cExpiry ;
    Calendar cSevenDays ;
    public QuoteApplet qApp ;

    warningDialog warning;

    String sExch;
    String sTradeSymbol;
    String validVal ;
    int iLotQty = 0;
    boolean bOrderType ;
    boolean bReturn ;
	String lowPriceRange = "NO_DATA";
    String highPriceRange = "NO_DATA";
    String lowPriceRange_co = "0";
    String highPriceRange_co = "0";

    String sTickSize = "NO_DATA";
	String sTrigPerc = "NA";
	String sDec_precision = "2";
	String sCoprice = "0--0";
	String sLtp = "NA";
	Font place_font;
	Font place_label_font;

	String Pcode;
	int iDisplayQty = 0;
	int iBolLotQty = 0;
	String Co = "NA";

    /**
     * aObject must be non-null with at least nine elements, because index 8 is read before the try
     * block and an error there escapes the constructor.
     */
    public OrderFrame(QuoteApplet qa, String cType, String sTouchLine, Object [] aObject, boolean bOrderTp) {
        qApp = qa;
        // The caller's array is kept by reference, so the default written to index 8 below also
        // appears in the caller's array.
        aObj = aObject;
        // default the product code when none is given
        if (aObj[8] == null) {
            aObj[8] = "CA";
        }
        sType = cType;
        sTouchlineInfo = sTouchLine;
        bOrderType = bOrderTp;
        try {
            jbInit();
            Toolkit tKit = Toolkit.getDefaultToolkit();
            screenSize = tKit.getScreenSize();
            // Read after jbInit() so the placement uses the frame's size once setup has run, not
            // its size beforehand.
            frameSize = getSize();
            System.out.println("framesize" + frameSize + "Screen Size --->" + screenSize.width
                    + "(screenSize.width - frameSize.width)/2 " + (screenSize.width - frameSize.width) / 2);
            // Centred horizontally and pushed 292 pixels below vertical centre; for a 1024x768
            // screen and a 400x300 frame this gives x = 312, y = 234 + 292 = 526.
            setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 + 292);
            setVisible(true);
        } catch (Exception e) {}
    }

}
