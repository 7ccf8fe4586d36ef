/*
 * Builds and drives one order-entry window for a single instrument: the details arrive in the aObj
 * array, and the exchange code in aObj[0] picks the layout, the choice lists and the validation
 * path. jbInit fetches tick size, price band and a percentage through getCktLimit, fills the
 * fields through setValues and setCO, and wires the listeners. An order takes two presses of one
 * button: Submit_actionPerformed validates each field and fills oSubmit, relabelling the button
 * Confirm; the next press runs put_Order, which closes the window and sends oSubmit to a servlet.
 * The nested key adapters undo rejected keystrokes by restoring text saved on key press.
 */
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.BorderFactory;
import javax.swing.border.SoftBevelBorder;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import javax.swing.JOptionPane;
import java.util.StringTokenizer;
import java.awt.Frame;

public class OrderFrame extends JFrame implements Serializable {


    /**
     * Caller's instrument details, read only by index: [0] becomes sExch, [1] the scrip name, [2]
     * the series, [3] goes to sTradeSymbol, the titles and getCktLimit, [7] and [8] the expiry and
     * option text, [11] the lot size, and [13] is the second element of oSubmit. The array is not
     * copied, so the constructor's write to [8] reaches the caller too.
     */
    Object [] aObj;

    Dimension screenSize;
    Dimension frameSize;

    /**
     * Working lists that setValues fills and then copies into the combo boxes by position. They
     * are fields, so a second setValues call would append another set, but only the leading
     * positions are ever read.
     */
    Vector oOrderType = new Vector();
    Vector oSeries = new Vector();
    Vector oTradeDel = new Vector();
    Vector oValidity = new Vector();
    /**
     * The order message built by Submit_actionPerformed and sent by put_Order. It is replaced by a
     * new Vector at the start of each validation pass, so elements left by a pass that stopped at
     * a failed check never reach the server.
     */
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

    /**
     * Order type, validity and product lists; their action listeners in jbInit decide which price,
     * trigger and date fields are enabled.
     */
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
	/**
	 * Shows the band built by setCO as low--high text; Submit_actionPerformed splits it on the
	 * double dash to hand both ends to the CO price check.
	 */
	JTextField  jtCoPrice ;
	JTextField  jtCoPer = new JTextField(6);
    /**
     * Holds a dd-MM-yyyy date when the validity is GTD and a day count when it is GTDys;
     * valid_Validity reads it in both cases.
     */
    JTextField jtGTD = new JTextField();
    /**
     * The dd-MM-yyyy validity date sent in oSubmit; only a passing GTD or GTDys check in
     * valid_Validity sets it, and it starts empty.
     */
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

    /**
     * Set on centerPanel first in jbInit, then replaced by flowLayout in every branch of
     * window_Setup.
     */
    GridLayout gridLayout = new GridLayout(2,1);
    FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);

    /**
     * Created on each calendar button use, given cToday1 and this frame.
     */
    NESTCalendar nCal;

    JPanel centerPanel = new JPanel();


    Color cButtonSell;
    Color cButtonFore = Color.WHITE;
    Color cButtonBuy;
    Color cBackground;

    /**
     * Order side, B or S; it selects colours, titles, the CO band direction and the aObj label
     * indexes, and is sent as the fourth element of oSubmit.
     */
    String sType;
    /**
     * Price text given by the caller; it goes into the price field whenever the order type is
     * Limit or SL-L, and as the starting price when the first order type is not Market.
     */
    String sTouchlineInfo = null;
	String sValidationRule = "1";
    /**
     * Side code handed to the trigger price check: 3 for a buy, 4 for a sell, as set in setValues.
     */
    String sBuySell = "";
    String sValid = "";
    /**
     * Product named by the DefaultProd applet parameter; setValues selects it when qApp.oProducts
     * contains it, and addProducts puts a leading SELECT entry when it equals SELECT.
     */
    String sDefProd = "";
    TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
    /**
     * Reference instants for the GTD and GTDys checks, taken in tz each time the validity is
     * switched to one of those two; they stay null until then, and valid_Validity only reads them
     * for those choices.
     */
    Calendar cToday ;
    Calendar cToday1 ;
    Calendar cExpiry ;
    Calendar cSevenDays ;
    public QuoteApplet qApp ;

    warningDialog warning;

    String sExch;
    String sTradeSymbol;
    /**
     * Message for the last failed valid_Validity check; the submit paths show it in a
     * warningDialog.
     */
    String validVal ;
    /**
     * Lot size parsed from aObj[11] in setValues; it is the starting quantity in unit mode and the
     * step of the quantity arrow keys when quantity is in units.
     */
    int iLotQty = 0;
    /**
     * True for a regular order, false for an after-market one: it chooses the title text, whether
     * CO stays in the product list, the servlet and reply format in put_Order, and it is sent in
     * oSubmit as a Boolean.
     */
    boolean bOrderType ;
    boolean bReturn ;
	/**
	 * Price band from getCktLimit, passed to the price and trigger checks; jbInit puts both back
	 * to NO_DATA unless the CKTLIMIT parameter is YES.
	 */
	String lowPriceRange = "NO_DATA";
    String highPriceRange = "NO_DATA";
    /**
     * Copies of the same band used only by the CO price check; the CKTLIMIT reset in jbInit leaves
     * them as fetched.
     */
    String lowPriceRange_co = "0";
    String highPriceRange_co = "0";

    /**
     * Tick size text from getCktLimit and the step of the price arrow keys; it stays NO_DATA if
     * the servlet call fails.
     */
    String sTickSize = "NO_DATA";
	/**
	 * Percentage from getCktLimit that setCO uses to widen the CO band and setValues shows in
	 * jtCoPer; it stays NA if the call fails, which makes setCO's parse fail.
	 */
	String sTrigPerc = "NA";
	/**
	 * Decimal precision handed to the price, trigger and CO checks; nothing in this class changes
	 * it.
	 */
	String sDec_precision = "2";
	/**
	 * CO band text in the form low--high, built by setCO; 0--0 is what remains when setCO cannot
	 * parse its inputs on first use.
	 */
	String sCoprice = "0--0";
	String sLtp = "NA";
	Font place_font;
	Font place_label_font;

	String Pcode;
	int iDisplayQty = 0;
	int iBolLotQty = 0;
	String Co = "NA";

    /**
     * cType is the side, sTouchLine the default price and bOrderTp tells a regular order from an
     * after-market one; everything is built before the frame is shown.
     */
    public OrderFrame(QuoteApplet qa, String cType, String sTouchLine, Object [] aObject, boolean bOrderTp) {
        qApp = qa;
        // The array is kept as given, so the value written into aObj[8] below is seen by the
        // caller as well; setValues later shows aObj[8] in jtOption.
        aObj = aObject;
        // default the product code when none is given
        if (aObj[8] == null) {
            aObj[8] = "CA";
        }
        sType = cType;
        sTouchlineInfo = sTouchLine;
        bOrderType = bOrderTp;
        try {
            // jbInit lays out and fills the window; if it throws, for example on a colour string
            // without three numbers or a non-numeric lot size, the empty catch below skips
            // setVisible and the frame is never shown.
            jbInit();
            Toolkit tKit = Toolkit.getDefaultToolkit();
            screenSize = tKit.getScreenSize();
            frameSize = getSize();
            System.out.println("framesize" + frameSize + "Screen Size --->" + screenSize.width
                    + "(screenSize.width - frameSize.width)/2 " + (screenSize.width - frameSize.width) / 2);
            // Centres horizontally on the size jbInit gave the frame: a 1366-pixel screen and a
            // 995-pixel frame put the left edge at (1366 - 995) / 2 = 185. The vertical position
            // is moved down from centre by a fixed offset.
            setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 + 292);
            setVisible(true);
        } catch (Exception e) {}
    }

	/**
	 * Steps run in an order later steps rely on: labels and styling, then window_Setup, then
	 * listeners, then getCktLimit before setValues and setCO because both read values fetched
	 * there, and panel backgrounds only after setValues has set cBackground.
	 */
	void jbInit() {

		this.setResizable(false);
		getContentPane().add(centerPanel);
		centerPanel.setLayout(gridLayout);
		// sExch drives nearly every branch; jbInit compares it ignoring case, but window_Setup and
		// setValues compare exactly, so a code in different case gets labels but no layout.
		sExch = (String) aObj[0];
		sTradeSymbol = aObj[3].toString();
		Vector<Integer> temp1 = new Vector<Integer>();
		Vector<Integer> temp2 = new Vector<Integer>();
		// Button colours arrive as r|g|b text; for example 0|128|0 becomes new Color(0, 128, 0). A
		// part that is not a number, or fewer than three parts, throws and ends jbInit.
		String temp3[] = qApp.ColorBuyButton.split("\\|");
		String temp4[] = qApp.ColorSellButton.split("\\|");
	
		for (int i = 0; i < temp3.length; i++) {
			temp1.add(Integer.parseInt(temp3[i]));
		}
		for (int i = 0; i < temp4.length; i++) {
			temp2.add(Integer.parseInt(temp4[i]));
		}

		// Positions 0, 1 and 2 are red, green and blue; any further parts are parsed but not used.
		cButtonSell = new Color(temp2.get(0), temp2.get(1), temp2.get(2));
		cButtonBuy = new Color(temp1.get(0), temp1.get(1), temp1.get(2));
		if (sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE")) {
			jtCoPrice = new JTextField();
		} else {
			jtCoPrice = new JTextField();
		}
		// FlagLots is a comma-separated list of segment|mode entries. For this exchange a matching
		// entry whose mode is Weights gives quantity labels and any other mode gives lot labels;
		// when several match, the last wins. Empty entries are skipped, and split with -1 keeps
		// them rather than dropping them; an entry with no | throws when index 1 is read.
		boolean bFlag = false;
		String mySplitResult[] = qApp.FlagLots.split("\\,", -1);
		for (int i = 0; i < mySplitResult.length; i++) {
			if (!mySplitResult[i].equals("")) {
				String SplitResult[] = mySplitResult[i].split("\\|", -1);
				if (SplitResult[0].equals("ncx_fo")
						&& sExch.equalsIgnoreCase("NCDEX")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
				if (SplitResult[0].equals("mcx_fo")
						&& sExch.equalsIgnoreCase("MCX")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
				if (SplitResult[0].equals("dgx_fo")
						&& sExch.equalsIgnoreCase("DGCX")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
				if (SplitResult[0].equals("nmc_fo")
						&& sExch.equalsIgnoreCase("NMCE")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
				if (SplitResult[0].equals("icx_fo")
						&& sExch.equalsIgnoreCase("ICEX")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
			}
		}
		// Only the two exchanges tested here put sizes from aObj into the labels, and buy and sell
		// read them one index apart: a buy uses aObj[18] for quantity and aObj[20] then aObj[19]
		// for price, a sell aObj[19] and aObj[21] then aObj[20].
		if (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX")) {
			if (sType.equalsIgnoreCase("B")) {
				jlTotalQty = bFlag ? new JLabel("Lot(" + aObj[18].toString()
						+ ")") : new JLabel("Qty(" + aObj[18].toString() + ")");
				jlPrice = new JLabel("Price(" + aObj[20].toString()
						+ aObj[19].toString() + ")");
			} else {
				jlPrice = new JLabel("Price(" + aObj[21].toString()
						+ aObj[20].toString() + ")");
				jlTotalQty = bFlag ? new JLabel("Lot(" + aObj[19].toString()
						+ ")") : new JLabel("Qty(" + aObj[19].toString() + ")");
			}
		} else {
			jlPrice = new JLabel("Price");
			jlTotalQty = new JLabel("Qty");
		}
		// The disclosed quantity label follows the same lot-or-quantity choice; bFlag can only be
		// true for the segments checked above.
		jlDiscQty = bFlag ? new JLabel("Disc Lot") : new JLabel("Disc Qty");
		// Bold 11-point for buttons, plain 11-point for field text and bold 10-point for labels,
		// applied one component at a time below.
		Font fButton = new Font("Verdana", 1, 11);
		place_font = new java.awt.Font("Verdana", 0, 11);
		place_label_font = new java.awt.Font("Verdana", 1, 10);
		SoftBevelBorder sbb = new SoftBevelBorder(0);
		// The CO band and percentage fields stay hidden and read-only until
		// jcPCode_ActionPerformed sees the CO product.
		jtCoPer.setVisible(false);
		jtCoPrice.setVisible(false);
		jCOPer.setVisible(false);
		jCOprice.setVisible(false);
		jtCoPer.setEditable(false);
		jtCoPrice.setEditable(false);
		jlInstrument = new JLabel("Instrmnt");
		jlExpiryDate = new JLabel("Expr Date");
		jlOption = new JLabel("Option");
		jlStrikePrice = new JLabel("Strike Prc");
		jtExpiryDate = new JTextField(7);
		// The expiry text is filled from aObj[7] in setValues and read back by GetExpirydate for
		// the GTD bounds, so it is not editable.
		jtExpiryDate.setEditable(false);
		jtExpiryDate.setCaretPosition(0);
		jlExpiryDate.setFont(place_label_font);
		jlInstrument.setFont(place_label_font);
		jtExpiryDate.setFont(place_font);
		jlOption.setFont(place_label_font);
		jlStrikePrice.setFont(place_label_font);
		jbSubmit.setFont(fButton);
		jbSubmit.setBorder(sbb);
		jbMrktDepth.setFont(fButton);
		jbMrktDepth.setBorder(sbb);
		jbCalendar.setFont(fButton);
		jbCalendar.setBorder(sbb);
		// Fixed panel sizes; with a FlowLayout these preferred sizes decide how the panels wrap
		// inside the widths set in window_Setup.
		jPOrderType.setPreferredSize(new Dimension(67, 78));
		jPSeries.setPreferredSize(new Dimension(55, 78));
		jPScripName.setPreferredSize(new Dimension(110, 78));
		jpQty.setPreferredSize(new Dimension(70, 78));
		jPPCode.setPreferredSize(new Dimension(75, 78));
		jPTradeType.setPreferredSize(new Dimension(63, 78));
		jPValidity.setPreferredSize(new Dimension(63, 78));
		jPDates.setPreferredSize(new Dimension(90, 78));
		jPCbut.setPreferredSize(new Dimension(35, 78));
		jPPrice.setPreferredSize(new Dimension(75, 78));
		jPDiscQty.setPreferredSize(new Dimension(63, 78));
		jPTrigerPrice.setPreferredSize(new Dimension(65, 78));
		jPButton.setPreferredSize(new Dimension(63, 78));
		jPExpiry.setPreferredSize(new Dimension(85, 78));
		jPOption.setPreferredSize(new Dimension(50, 78));
		jPCoPrice.setPreferredSize(new Dimension(150, 78));
		jPCoPer.setPreferredSize(new Dimension(150, 78));
		jcOrderType.setPreferredSize(new Dimension(65, 25));
		jlOrderType.setPreferredSize(new Dimension(67, 25));
		jlSeries.setPreferredSize(new Dimension(45, 25));
		jtSeries.setPreferredSize(new Dimension(58, 25));
		jlOption.setPreferredSize(new Dimension(45, 25));
		jtOption.setPreferredSize(new Dimension(58, 25));
		jcPCode.setPreferredSize(new Dimension(74, 25));
		jlPCode.setPreferredSize(new Dimension(50, 25));
		jcValidity.setPreferredSize(new Dimension(63, 25));
		jlValidity.setPreferredSize(new Dimension(57, 25));
		jtTotalQty.setPreferredSize(new Dimension(58, 25));
		// Three exchanges get wider quantity and price labels; for two of them the labels also
		// carry the sizes from aObj set above.
		if (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX")
				|| sExch.equalsIgnoreCase("DGCX")) {
			jlTotalQty.setPreferredSize(new Dimension(70, 25));
		} else {
			jlTotalQty.setPreferredSize(new Dimension(58, 25));
		}
		jtPrice.setPreferredSize(new Dimension(58, 25));
		if (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX")
				|| sExch.equalsIgnoreCase("DGCX")) {
			jlPrice.setPreferredSize(new Dimension(78, 25));
		} else {
			jlPrice.setPreferredSize(new Dimension(40, 25));
		}
		jtDiscQty.setPreferredSize(new Dimension(58, 25));
		jlDiscQty.setPreferredSize(new Dimension(58, 25));
		jtTriggerPrice.setPreferredSize(new Dimension(80, 25));
		jlTriggerPrice.setPreferredSize(new Dimension(50, 25));
		jlScripName.setPreferredSize(new Dimension(80, 25));
		jtScripName.setPreferredSize(new Dimension(110, 25));
		jlExpiryDate.setPreferredSize(new Dimension(58, 25));
		jtExpiryDate.setPreferredSize(new Dimension(110, 25));
		jlValidtill.setPreferredSize(new Dimension(70, 25));
		jtGTD.setPreferredSize(new Dimension(90, 25));
		jlInstrument.setPreferredSize(new Dimension(58, 25));
		jlOption.setPreferredSize(new Dimension(40, 25));
		jlStrikePrice.setPreferredSize(new Dimension(58, 25));
		jlCal.setPreferredSize(new Dimension(25, 25));
		jlCal.setFont(place_label_font);
		jCOprice.setPreferredSize(new Dimension(150, 25));
		jtCoPrice.setPreferredSize(new Dimension(150, 25));
		jCOPer.setPreferredSize(new Dimension(150, 25));
		jtCoPer.setPreferredSize(new Dimension(150, 25));
		jlScripName.setFont(place_label_font);
		jtScripName.setFont(place_font);
		jcOrderType.setFont(place_font);
		jlOrderType.setFont(place_label_font);
		jlSeries.setFont(place_label_font);
		jtSeries.setFont(place_font);
		jcPCode.setFont(place_font);
		jlPCode.setFont(place_label_font);
		jcValidity.setFont(place_font);
		jlValidity.setFont(place_label_font);
		jtTotalQty.setFont(place_font);
		jlTotalQty.setFont(place_label_font);
		jtPrice.setFont(place_font);
		jlPrice.setFont(place_label_font);
		jtDiscQty.setFont(place_font);
		jlDiscQty.setFont(place_label_font);
		jtTriggerPrice.setFont(place_font);
		jlTriggerPrice.setFont(place_label_font);
		jtExpiryDate.setFont(place_font);
		jlExpiryDate.setFont(place_label_font);
		jlValidtill.setFont(place_label_font);
		jtGTD.setFont(place_font);
		jCOprice.setFont(place_label_font);
		jtCoPrice.setFont(place_font);
		jCOPer.setFont(place_label_font);
		jtCoPer.setFont(place_font);
		jbSubmit.setPreferredSize(new Dimension(60, 25));
		jbMrktDepth.setPreferredSize(new Dimension(59, 25));
		jbCalendar.setPreferredSize(new Dimension(23, 25));
		// First layout pass at the 120-pixel height; setValues calls window_Setup again with the
		// same height, which re-adds the same components in the same order.
		window_Setup(120);
		jcOrderType.setPopupVisible(false);
		jcValidity.setPopupVisible(false);
		jcPCode.setPopupVisible(false);
		// The series comes from aObj[2] in setValues and is never user input.
		jtSeries.setEditable(false);
		// Selecting the current text makes the first typed character replace the price instead of
		// being appended.
		jtPrice.select(0, jtPrice.getText().trim().length());
		jtPrice.setSelectedTextColor(Color.GRAY);
		jtCoPrice.select(0, jtCoPrice.getText().trim().length());
		jtCoPrice.setSelectedTextColor(Color.GRAY);
		// The validity-date field and calendar button start disabled; jcValidity_ActionPerformed
		// turns them on only for GTD or GTDys.
		jtGTD.setEnabled(false);
		jbCalendar.setEnabled(false);
		// Each field gets its own key adapter. Most share the same shortcuts: Escape closes, F1 or
		// + and F2 or - dispose this window and call buyOrderWindow or sellOrderWindow with true,
		// K and L call them with false, F3 and F8 open the order and trade books.
		jbMrktDepth.addKeyListener(new keyMrkt_adapter(this));
		jbSubmit.addKeyListener(new key_adapter(this));
		jtTotalQty.addKeyListener(new totalQtyKey_adapter(this));
		jtPrice.addKeyListener(new priceKey_adapter(this));
		// The calendar opens on a click here and on Enter through CalKey_adapter.
		jbCalendar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ex) {
				jbCalendar_actionPerformed();
			}
		});
		// Focus handlers select the whole value so that typing replaces it.
		jtPrice.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtPrice_focusGained(fe);
			}
		});
		jtTotalQty.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtTotal_focusGained(fe);
			}
		});
		jtDiscQty.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtDiscQty_focusGained(fe);
			}
		});
		jtTotalQty.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtTotal_focusGained(fe);
			}
		});
		jtTriggerPrice.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtTriggerPrice_focusGained(fe);
			}
		});
		// Attached before setValues fills jcValidity, so adding the first validity item already
		// runs jcValidity_ActionPerformed, which leaves the date field cleared and disabled.
		jcValidity.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ex) {
				jcValidity_ActionPerformed();
			}
		});
		// Also attached before setValues, so the product chosen there already runs
		// jcPCode_ActionPerformed; that handler reads jcOrderType, which setValues fills before
		// the products.
		jcPCode.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ex) {
				jcPCode_ActionPerformed();
			}
		});
		// Remaining key adapters: the trigger filter, Qtykey_adapter on the validity list,
		// Pcode_adapetr on the product list, the disclosed quantity filter and Enter on the
		// calendar button.
		jtTriggerPrice.addKeyListener(new Trigger_adapter(this));
		jcValidity.addKeyListener(new Qtykey_adapter(this));
		jcPCode.addKeyListener(new Pcode_adapetr(this));
		jtDiscQty.addKeyListener(new DiscQty_adapter(this));
		jbCalendar.addKeyListener(new CalKey_adapter(this));
		jbCalendar.setText("C");
		jbSubmit.setFocusPainted(true);
		jbMrktDepth.setFocusPainted(true);
		// getParameter may return null; addProducts checks for null before comparing, and a null
		// default is simply not found in qApp.oProducts.
		sDefProd = this.qApp.getParameter("DefaultProd");
		String sCktLimt = "NO";
		// Any failure reading CKTLIMIT, including a missing parameter, leaves sCktLimt at NO,
		// which clears the price band below.
		try {
			sCktLimt = this.qApp.getParameter("CKTLIMIT").toString().trim();
		} catch (Exception e1) {

		}
		// Must run before setValues and setCO: setValues copies sTrigPerc into jtCoPer, and setCO
		// computes the CO band from it.
		getCktLimit();
		// Both sides call setValues the same way; only the value handed to setCO differs, aObj[16]
		// for a buy and aObj[17] for a sell.
		if (sType.equalsIgnoreCase("B")) {
			setValues(120, false);
			setCO((String) aObj[16]);
		} else {
			setValues(120, false);
			setCO((String) aObj[17]);
		}
		// Without CKTLIMIT set to YES, the price and trigger checks get NO_DATA instead of the
		// fetched band; the _co copies keep the fetched values.
		if (!sCktLimt.trim().equals("YES")) {
			highPriceRange = "NO_DATA";
			lowPriceRange = "NO_DATA";
		}
		// Moving focus off the button turns Confirm back into SUBMIT, so an order held for
		// confirmation has to be validated again once the user leaves the button.
		jbSubmit.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent fe) {
			}

			public void focusLost(FocusEvent fe) {
				jbSubmit.setText("SUBMIT");
			}
		});
		// Attached after setValues, so the initial order type selection does not run this handler;
		// setValues sets the starting price itself.
		jcOrderType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Market and SL-M lock the price at 0, Limit and SL-L restore sTouchlineInfo and
				// unlock it; SL-L and SL-M enable the trigger, while Market and Limit clear and
				// disable it.
				if (((String) jcOrderType.getSelectedItem()).trim().equals("Market")) {
					jtTriggerPrice.setText("");
					jtTriggerPrice.setEnabled(false);
					jtPrice.setText("0");
					jtPrice.setEnabled(false);
					if (sExch.equals("BSE")) {
						String sPrc = "";
						if (sType.equals("B")) {
							sPrc = (float) (Double
									.parseDouble((String) aObj[4]) * 1.05)
									+ "";
						} else {
							sPrc = (float) (Double
									.parseDouble((String) aObj[4]) * .95)
									+ "";
						}

					} else {
						jtPrice.setText("0");
					}
					jtPrice.setEnabled(false);
				} else if (((String) jcOrderType.getSelectedItem()).trim().equals(
						"Limit")) {
					jtTriggerPrice.setText("");
					jtTriggerPrice.setEnabled(false);
					// Restoring the caller's price here means a price typed earlier is replaced
					// whenever the order type changes to Limit or SL-L.
					jtPrice.setText(sTouchlineInfo);
					jtPrice.setEnabled(true);
				} else if (((String) jcOrderType.getSelectedItem()).trim().equals(
						"SL-L")) {
					jtTriggerPrice.setEnabled(true);
					jtPrice.setText(sTouchlineInfo);
					jtPrice.setEnabled(true);
				} else if (((String) jcOrderType.getSelectedItem()).trim().equals(
						"SL-M")) {
					jtTriggerPrice.setEnabled(true);
					jtPrice.setText("0");
					jtPrice.setEnabled(false);
				}
			}
		});
		jcValidity.setBackground(Color.WHITE);
		jcPCode.setBackground(Color.WHITE);
		// The scrip name and trigger field start locked; the order type handler unlocks the
		// trigger for SL-L and SL-M, and the CO product unlocks it too.
		jtScripName.setEditable(false);
		jtTriggerPrice.setEnabled(false);
		centerPanel.setBorder(BorderFactory.createEtchedBorder());
		// Backgrounds are applied here, not with the other styling, because cBackground is only
		// known once setValues has run.
		jPSeries.setBackground(cBackground);
		jPScripName.setBackground(cBackground);
		jPPCode.setBackground(cBackground);
		jPValidity.setBackground(cBackground);
		jPDiscQty.setBackground(cBackground);
		jPPrice.setBackground(cBackground);
		jpQty.setBackground(cBackground);
		jPTrigerPrice.setBackground(cBackground);
		jPTradeType.setBackground(cBackground);
		jPOrderType.setBackground(cBackground);
		jPExpiry.setBackground(cBackground);
		jPDates.setBackground(cBackground);
		jPButton.setBackground(cBackground);
		jPOption.setBackground(cBackground);
		jPCbut.setBackground(cBackground);
		jPCoPrice.setBackground(cBackground);
		jPCoPer.setBackground(cBackground);
		centerPanel.setBackground(cBackground);
		// The button label is the state: SUBMIT runs validation and builds oSubmit, Confirm sends
		// it. Submit_actionPerformed sets the label to Confirm only after every check passes.
		jbSubmit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (jbSubmit.getText().equals("SUBMIT")) {

					Submit_actionPerformed();
				} else if (jbSubmit.getText().equals("Confirm")) {
					Submit_Performed();

				}
			}
		});

		// keyMrkt_adapter does the same when Enter is pressed on this button.
		jbMrktDepth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				marketDepth_actionPerformed(e);
			}
		});

	}
	/**
	 * Selecting on focus lets a typed value replace the whole price, as in the quantity and
	 * disclosed quantity fields.
	 */
	public void jtPrice_focusGained( FocusEvent fe ) {
		jtPrice.selectAll();
	}

	public void jtTotal_focusGained( FocusEvent fe ) {
		jtTotalQty.selectAll();
	}


	public void jtTriggerPrice_focusGained( FocusEvent fe ){
	}

	/**
	 * Opens a NESTCalendar with cToday1, this frame and a null ModifyOrderFrame; cToday1 is set
	 * only once the validity has been switched to GTD or GTDys, and the button is enabled only for
	 * GTD.
	 */
	public void jbCalendar_actionPerformed(){
		System.out.println("Clicked on Calendar");

		ModifyOrderFrame mod=null;
		nCal = new NESTCalendar( cToday1,false,this,1,mod );
	}

	public void jtDiscQty_focusGained( FocusEvent fe ) {
		jtDiscQty.selectAll();
	}




	// Lays out the order entry fields for the exchange in sExch
	public void window_Setup(int height){
		// Each branch matches one exact exchange code, swaps centerPanel to the shared
		// left-aligned FlowLayout, sets the window width and adds label-and-field pairs to small
		// panels and the panels to centerPanel. An unknown code matches nothing, so the window
		// keeps its size and shows no fields. Calling this again is how the height changes: AWT
		// removes a component from its current parent before adding it, so re-adding the same
		// panels in the same order leaves the arrangement unchanged.
		if (sExch.equals("NSE")) {
			centerPanel.setLayout( flowLayout );
			// The first two branches use a 770-pixel width and place no option, expiry-date or
			// validity-date panel in the window.
			setSize(770,height);
			jPSeries.add( jlSeries );
			jPSeries.add( jtSeries );
			jPScripName.add( jlScripName );
			jPScripName.add( jtScripName );
			jpQty.add( jlTotalQty );
			jpQty.add( jtTotalQty );
			jPOrderType.add( jlOrderType );
			jPOrderType.add( jcOrderType );
			jPPCode.add( jlPCode );
			jPPCode.add( jcPCode );
			jPValidity.add( jlValidity );
			jPValidity.add( jcValidity );
			jPPrice.add( jlPrice );
			jPPrice.add( jtPrice );
			jPDiscQty.add( jlDiscQty );
			jPDiscQty.add( jtDiscQty );
			jPTrigerPrice.add( jlTriggerPrice );
			jPTrigerPrice.add( jtTriggerPrice );
			jPButton.add( jbMrktDepth );
			jPButton.add( jbSubmit );
			jPExpiry.add( jlExpiryDate );
			jPExpiry.add( jtExpiryDate );
			jPCoPrice.add( jCOprice );
			jPCoPrice.add( jtCoPrice );
			jPCoPer.add( jCOPer );
			jPCoPer.add( jtCoPer );

			// Panel order in centerPanel is the on-screen order; FlowLayout starts a new row when
			// the window width is used up.
			centerPanel.add( jPOrderType );
			centerPanel.add( jPSeries );
			centerPanel.add( jPScripName );
			centerPanel.add( jpQty );
			centerPanel.add( jPPrice );
			centerPanel.add( jPDiscQty );
			centerPanel.add( jPValidity );
			centerPanel.add( jPPCode );
			centerPanel.add( jPTrigerPrice );
			centerPanel.add( jPButton );
			centerPanel.add( jPCoPrice );
			centerPanel.add( jPCoPer );
			jcOrderType.setBackground(Color.WHITE);
		} else if (sExch.equals("BSE")) {
			centerPanel.setLayout( flowLayout );
			setSize(770,height);
			jPSeries.add( jlSeries );
			jPSeries.add( jtSeries );
			jPScripName.add( jlScripName );
			jPScripName.add( jtScripName );
			jpQty.add( jlTotalQty );
			jpQty.add( jtTotalQty );
			jPOrderType.add( jlOrderType );
			jPOrderType.add( jcOrderType );
			jPPCode.add( jlPCode );
			jPPCode.add( jcPCode );
			jPValidity.add( jlValidity );
			jPValidity.add( jcValidity );
			jPPrice.add( jlPrice );
			jPPrice.add( jtPrice );
			jPDiscQty.add( jlDiscQty );
			jPDiscQty.add( jtDiscQty );
			jPTrigerPrice.add( jlTriggerPrice );
			jPTrigerPrice.add( jtTriggerPrice );
			jPButton.add( jbMrktDepth );
			jPButton.add( jbSubmit );
			jPExpiry.add( jlExpiryDate );
			jPExpiry.add( jtExpiryDate );
			jPCoPrice.add( jCOprice );
			jPCoPrice.add( jtCoPrice );
			jPCoPer.add( jCOPer );
			jPCoPer.add( jtCoPer );

			centerPanel.add( jPOrderType );
			centerPanel.add( jPSeries );
			centerPanel.add( jPScripName );
			centerPanel.add( jpQty );
			centerPanel.add( jPPrice );
			centerPanel.add( jPDiscQty );
			centerPanel.add( jPValidity );
			centerPanel.add( jPPCode );
			centerPanel.add( jPTrigerPrice );
			centerPanel.add( jPButton );
			centerPanel.add( jPCoPrice );
			centerPanel.add( jPCoPer );
			jcOrderType.setBackground(Color.WHITE);

		} 
		else if (sExch.equals("NFO")) {
			// This branch puts the strike price label beside the disclosed quantity field and
			// makes that field read-only; setValues fills it from aObj[9].
			centerPanel.setLayout( flowLayout );
			setSize(865,height);
			jtOption.setEditable(false);
			jtDiscQty.setEditable( false );
			jtDiscQty.setCaretPosition(0);
			jPOrderType.add( jlOrderType );
			jPOrderType.add( jcOrderType );
			jPOption.add( jlOption );
			jPOption.add( jtOption );
			jPScripName.add( jlScripName );
			jPScripName.add( jtScripName );
			jpQty.add( jlTotalQty );
			jpQty.add( jtTotalQty );
			jPPrice.add( jlPrice );
			jPPrice.add( jtPrice );
			jPDiscQty.add( jlStrikePrice );
			jPDiscQty.add( jtDiscQty );
			jPValidity.add( jlValidity );
			jPValidity.add( jcValidity );
			jPPCode.add( jlPCode );
			jPPCode.add( jcPCode );
			jPExpiry.add( jlExpiryDate );
			jPExpiry.add( jtExpiryDate );
			jPTrigerPrice.add( jlTriggerPrice );
			jPTrigerPrice.add( jtTriggerPrice );
			jPButton.add( jbMrktDepth );
			jPButton.add( jbSubmit );
			jPCoPrice.add( jCOprice );
			jPCoPrice.add( jtCoPrice );
			jPCoPer.add( jCOPer );
			jPCoPer.add( jtCoPer );

			centerPanel.add( jPOrderType );
			centerPanel.add( jPOption );
			centerPanel.add( jPScripName );
			centerPanel.add( jpQty );
			centerPanel.add( jPPrice );
			centerPanel.add( jPDiscQty );
			centerPanel.add( jPValidity );
			centerPanel.add( jPPCode );
			centerPanel.add( jPExpiry );
			centerPanel.add( jPTrigerPrice );
			centerPanel.add( jPButton );
			centerPanel.add( jPCoPrice );
			centerPanel.add( jPCoPer );
			jcOrderType.setBackground(Color.WHITE);

		}  else if (sExch.equals("NCDEX")) {
			// This branch and the ones after it add the validity-date field and calendar button
			// panels, used for GTD and GTDys, at a 995-pixel width.
			centerPanel.setLayout( flowLayout );
			setSize(995,height);
			jtDiscQty.setCaretPosition(0);
			jtOption.setEditable(false);
			jPOrderType.add( jlOrderType );
			jPOrderType.add( jcOrderType );
			jPOption.add( jlOption );
			jPOption.add( jtOption );
			jPScripName.add( jlScripName );
			jPScripName.add( jtScripName );
			jpQty.add( jlTotalQty );
			jpQty.add( jtTotalQty );
			jPPrice.add( jlPrice );
			jPPrice.add( jtPrice );
			jPDiscQty.add( jlDiscQty );
			jPDiscQty.add( jtDiscQty );
			jPValidity.add( jlValidity );
			jPValidity.add( jcValidity );
			jPDates.add( jlValidtill );
			jPDates.add( jtGTD);
			jPCbut.add( jlCal);
			jPCbut.add(jbCalendar);
			jPPCode.add( jlPCode );
			jPPCode.add( jcPCode );
			jPExpiry.add( jlExpiryDate );
			jPExpiry.add( jtExpiryDate );
			jPTrigerPrice.add( jlTriggerPrice );
			jPTrigerPrice.add( jtTriggerPrice );
			jPButton.add( jbMrktDepth );
			jPButton.add( jbSubmit );
			jPCoPrice.add( jCOprice );
			jPCoPrice.add( jtCoPrice );
			jPCoPer.add( jCOPer );
			jPCoPer.add( jtCoPer );

			centerPanel.add( jPOrderType );
			centerPanel.add( jPOption );
			centerPanel.add( jPScripName );
			centerPanel.add( jpQty );
			centerPanel.add( jPPrice );
			centerPanel.add( jPDiscQty );
			centerPanel.add( jPValidity );
			centerPanel.add( jPDates );
			centerPanel.add( jPCbut );
			centerPanel.add( jPPCode );
			centerPanel.add( jPExpiry );
			centerPanel.add( jPTrigerPrice );
			centerPanel.add( jPButton );
			centerPanel.add( jPCoPrice );
			centerPanel.add( jPCoPer );
			// The date field starts disabled here too; jcValidity_ActionPerformed enables it for
			// GTD or GTDys.
			jtGTD.setEnabled(false);
			jcOrderType.setBackground(Color.WHITE);

		}
		else if (sExch.equals("MCX")) {
			centerPanel.setLayout( flowLayout );
			setSize(995,height);
			jtDiscQty.setCaretPosition(0);
			jtOption.setEditable(false);
			jPOrderType.add( jlOrderType );
			jPOrderType.add( jcOrderType );
			jPOption.add( jlOption );
			jPOption.add( jtOption );
			jPScripName.add( jlScripName );
			jPScripName.add( jtScripName );
			jpQty.add( jlTotalQty );
			jpQty.add( jtTotalQty );
			jPPrice.add( jlPrice );
			jPPrice.add( jtPrice );
			jPDiscQty.add( jlDiscQty );
			jPDiscQty.add( jtDiscQty );
			jPValidity.add( jlValidity );
			jPValidity.add( jcValidity );
			jPDates.add( jlValidtill );
			jPDates.add( jtGTD);
			jPCbut.add( jlCal );
			jPCbut.add(jbCalendar);
			jPPCode.add( jlPCode );
			jPPCode.add( jcPCode );
			jPExpiry.add( jlExpiryDate );
			jPExpiry.add( jtExpiryDate );
			jPTrigerPrice.add( jlTriggerPrice );
			jPTrigerPrice.add( jtTriggerPrice );
			jPButton.add( jbMrktDepth );
			jPButton.add( jbSubmit );
			jPCoPrice.add( jCOprice );
			jPCoPrice.add( jtCoPrice );
			jPCoPer.add( jCOPer );
			jPCoPer.add( jtCoPer );

			centerPanel.add( jPOrderType );
			centerPanel.add( jPOption );
			centerPanel.add( jPScripName );
			centerPanel.add( jpQty );
			centerPanel.add( jPPrice );
			centerPanel.add( jPDiscQty );
			centerPanel.add( jPValidity );
			centerPanel.add( jPDates );
			centerPanel.add( jPCbut );
			centerPanel.add( jPPCode );
			centerPanel.add( jPExpiry );
			centerPanel.add( jPTrigerPrice );
			centerPanel.add( jPButton );
			centerPanel.add( jPCoPrice );
			centerPanel.add( jPCoPer );
			jcOrderType.setBackground(Color.WHITE);

		}
		else if (sExch.equals("NMCE")) {
			centerPanel.setLayout( flowLayout );
			setSize(995,height);
			jtOption.setEditable(false);
			jtDiscQty.setCaretPosition(0);
			jPOrderType.add( jlOrderType );
			jPOrderType.add( jcOrderType );
			jPOption.add( jlOption );
			jPOption.add( jtOption );
			jPScripName.add( jlScripName );
			jPScripName.add( jtScripName );
			jpQty.add( jlTotalQty );
			jpQty.add( jtTotalQty );
			jPPrice.add( jlPrice );
			jPPrice.add( jtPrice );
			jPDiscQty.add( jlDiscQty );
			jPDiscQty.add( jtDiscQty );
			jPValidity.add( jlValidity );
			jPValidity.add( jcValidity );
			jPDates.add( jlValidtill );
			jPDates.add( jtGTD);
			jPCbut.add( jlCal );
			jPCbut.add(jbCalendar);
			jPPCode.add( jlPCode );
			jPPCode.add( jcPCode );
			jPExpiry.add( jlExpiryDate );
			jPExpiry.add( jtExpiryDate );
			jPTrigerPrice.add( jlTriggerPrice );
			jPTrigerPrice.add( jtTriggerPrice );
			jPButton.add( jbMrktDepth );
			jPButton.add( jbSubmit );
			jPCoPrice.add( jCOprice );
			jPCoPrice.add( jtCoPrice );
			jPCoPer.add( jCOPer );
			jPCoPer.add( jtCoPer );

			centerPanel.add( jPOrderType );
			centerPanel.add( jPOption );
			centerPanel.add( jPScripName );
			centerPanel.add( jpQty );
			centerPanel.add( jPPrice );
			centerPanel.add( jPDiscQty );
			centerPanel.add( jPValidity );
			centerPanel.add( jPDates );
			centerPanel.add( jPCbut );
			centerPanel.add( jPPCode );
			centerPanel.add( jPExpiry );
			centerPanel.add( jPTrigerPrice );
			centerPanel.add( jPButton );
			centerPanel.add( jPCoPrice );
			centerPanel.add( jPCoPer );
			jcOrderType.setBackground(Color.WHITE);

		}
		else if (sExch.equals("ICEX")) {
			centerPanel.setLayout( flowLayout );
			setSize(995,height);
			jtDiscQty.setCaretPosition( 0 );
			jtOption.setEditable( false );
			jPOrderType.add( jlOrderType );
			jPOrderType.add( jcOrderType );
			jPOption.add( jlOption );
			jPOption.add( jtOption );

			jPScripName.add( jlScripName );
			jPScripName.add( jtScripName );
			jpQty.add( jlTotalQty );
			jpQty.add( jtTotalQty );
			jPPrice.add( jlPrice );
			jPPrice.add( jtPrice );
			jPDiscQty.add( jlDiscQty );
			jPDiscQty.add( jtDiscQty );
			jPValidity.add( jlValidity );
			jPValidity.add( jcValidity );
			jPDates.add( jlValidtill );
			jPDates.add( jtGTD);
			jPCbut.add( jlCal );
			jPCbut.add(jbCalendar);
			jPPCode.add( jlPCode );
			jPPCode.add( jcPCode );
			jPExpiry.add( jlExpiryDate );
			jPExpiry.add( jtExpiryDate );
			jPTrigerPrice.add( jlTriggerPrice );
			jPTrigerPrice.add( jtTriggerPrice );
			jPButton.add( jbMrktDepth );
			jPButton.add( jbSubmit );
			jPCoPrice.add( jCOprice );
			jPCoPrice.add( jtCoPrice );
			jPCoPer.add( jCOPer );
			jPCoPer.add( jtCoPer );

			centerPanel.add( jPOrderType );
			centerPanel.add( jPOption );
			centerPanel.add( jPScripName );
			centerPanel.add( jpQty );
			centerPanel.add( jPPrice );
			centerPanel.add( jPDiscQty );
			centerPanel.add( jPValidity );
			centerPanel.add( jPDates );
			centerPanel.add( jPCbut );
			centerPanel.add( jPPCode );
			centerPanel.add( jPExpiry );
			centerPanel.add( jPTrigerPrice );
			centerPanel.add( jPButton );
			centerPanel.add( jPCoPrice );
			centerPanel.add( jPCoPer );
			jcOrderType.setBackground(Color.WHITE);

		}
		else if (sExch.equals("DGCX")) {
			centerPanel.setLayout( flowLayout );
			setSize(995,height);
			jtDiscQty.setCaretPosition( 0 );
			jPOrderType.add( jlOrderType );
			jPOrderType.add( jcOrderType );
			jPOption.add( jlOption );
			jPOption.add( jtOption );
			jPScripName.add( jlScripName );
			jPScripName.add( jtScripName );
			jpQty.add( jlTotalQty );
			jpQty.add( jtTotalQty );
			jPPrice.add( jlPrice );
			jPPrice.add( jtPrice );
			jPDiscQty.add( jlDiscQty );
			jPDiscQty.add( jtDiscQty );
			jPValidity.add( jlValidity );
			jPValidity.add( jcValidity );
			jPDates.add( jlValidtill );
			jPDates.add( jtGTD);
			jPCbut.add( jlCal );
			jPCbut.add(jbCalendar);
			jPPCode.add( jlPCode );
			jPPCode.add( jcPCode );
			jPExpiry.add( jlExpiryDate );
			jPExpiry.add( jtExpiryDate );
			jPTrigerPrice.add( jlTriggerPrice );
			jPTrigerPrice.add( jtTriggerPrice );
			jPButton.add( jbMrktDepth );
			jPButton.add( jbSubmit );
			jPCoPrice.add( jCOprice );
			jPCoPrice.add( jtCoPrice );
			jPCoPer.add( jCOPer );
			jPCoPer.add( jtCoPer );

			centerPanel.add( jPOrderType );
			centerPanel.add( jPOption );
			centerPanel.add( jPScripName );
			centerPanel.add( jpQty );
			centerPanel.add( jPPrice );
			centerPanel.add( jPDiscQty );
			centerPanel.add( jPValidity );
			centerPanel.add( jPDates );
			centerPanel.add( jPCbut );
			centerPanel.add( jPPCode );
			centerPanel.add( jPExpiry );
			centerPanel.add( jPTrigerPrice );
			centerPanel.add( jPButton );
			centerPanel.add( jPCoPrice );
			centerPanel.add( jPCoPer );
			jcOrderType.setBackground(Color.WHITE);


		}
		else if (sExch.equals("CDS")) {
			// Laid out like the earlier strike-price branch but 870 pixels wide, with a read-only
			// disclosed quantity field.
			centerPanel.setLayout( flowLayout );
			setSize(870,height);
			jtOption.setEditable(false);
			jtDiscQty.setEditable( false );
			jtDiscQty.setCaretPosition(0);
			jPOrderType.add( jlOrderType );
			jPOrderType.add( jcOrderType );
			jPOption.add( jlOption );
			jPOption.add( jtOption );
			jPScripName.add( jlScripName );
			jPScripName.add( jtScripName );
			jpQty.add( jlTotalQty );
			jpQty.add( jtTotalQty );
			jPPrice.add( jlPrice );
			jPPrice.add( jtPrice );
			jPDiscQty.add( jlStrikePrice );
			jPDiscQty.add( jtDiscQty );
			jPValidity.add( jlValidity );
			jPValidity.add( jcValidity );
			jPPCode.add( jlPCode );
			jPPCode.add( jcPCode );
			jPExpiry.add( jlExpiryDate );
			jPExpiry.add( jtExpiryDate );
			jPTrigerPrice.add( jlTriggerPrice );
			jPTrigerPrice.add( jtTriggerPrice );
			jPButton.add( jbMrktDepth );
			jPButton.add( jbSubmit );
			jPCoPrice.add( jCOprice );
			jPCoPrice.add( jtCoPrice );
			jPCoPer.add( jCOPer );
			jPCoPer.add( jtCoPer );

			centerPanel.add( jPOrderType );
			centerPanel.add( jPOption );
			centerPanel.add( jPScripName );
			centerPanel.add( jpQty );
			centerPanel.add( jPPrice );
			centerPanel.add( jPDiscQty );
			centerPanel.add( jPValidity );
			centerPanel.add( jPPCode );
			centerPanel.add( jPExpiry );
			centerPanel.add( jPTrigerPrice );
			centerPanel.add( jPButton );
			centerPanel.add( jPCoPrice );
			centerPanel.add( jPCoPer );
			jcOrderType.setBackground(Color.WHITE);
		}

	}


  /**
   * Runs on every validity change. GTD enables the calendar button and keeps the date field
   * read-only; GTDys lets the user type a day count instead. Both take fresh reference instants
   * for valid_Validity; any other choice clears and disables the date field.
   */
  public void jcValidity_ActionPerformed () {

      String sValidity;
      sValidity = jcValidity.getSelectedItem().toString();
      
      try
        {
          if(sValidity.equals("GTD")){
              jtGTD.setText("");
              // For GTD the date field is enabled but not editable, so a date cannot be typed into
              // it.
              jbCalendar.setEnabled(true);
              jtGTD.setEditable(false);
              jtGTD.setEnabled(true);
              // The upper bound comes from the expiry text on screen, parsed by GetExpirydate.
              cExpiry = GetExpirydate();
              cSevenDays         = Calendar.getInstance(tz);
              // Eight days ahead at the current clock time; valid_Validity requires the chosen
              // date to be before it for one exchange, which in practice allows dates up to seven
              // days ahead.
              cSevenDays.add(Calendar.DATE,8);
              // cToday and cToday1 are taken together; cToday is the lower bound in valid_Validity
              // and cToday1 is handed to the calendar.
              cToday             = Calendar.getInstance(tz);               
              cToday1            = Calendar.getInstance(tz);
          }
          else if(sValidity.equals("GTDys")){
              jtGTD.setText("");
              jbCalendar.setEnabled(false);
              jtGTD.setEnabled(true);
              // For GTDys the field takes a typed day count, which valid_Validity parses as a
              // whole number.
              jtGTD.setEditable(true);
              cExpiry = GetExpirydate();
              cSevenDays         = Calendar.getInstance(tz);
              cSevenDays.add(Calendar.DATE,8);
              cToday             = Calendar.getInstance(tz);               
              cToday1            = Calendar.getInstance(tz);    
          }
          else{
              // Any other validity clears the field, so a date chosen earlier for GTD no longer
              // shows.
              jtGTD.setText("");
              jtGTD.setEnabled(false);
              jbCalendar.setEnabled(false);
              
          }
          
      }
    catch(Exception ex) {
            ex.printStackTrace();
        }
    } 
  

  /**
   * Switching to the CO product shows the CO band and percentage, forces the Market order type and
   * grows the window to the 190-pixel height; any other product hides them, unlocks the order type
   * and returns to 120 pixels.
   */
  public void jcPCode_ActionPerformed () {

      if (((String) jcPCode.getSelectedItem()).trim().equals("CO"))
        {
          jtPrice.setText("0");

          jtCoPer.setVisible(true);
          jtCoPrice.setVisible(true);
          jCOPer.setVisible(true);
          jCOprice.setVisible(true);


          jtCoPer.setEnabled(true);
          jtCoPrice.setEnabled(true);                        
          // Selecting Market runs the order type listener, which sets the price to 0 and clears
          // and disables the trigger field.
          jcOrderType.setSelectedItem("Market"); 
          jtPrice.setText("0");                    
          jcOrderType.setEnabled(false);
          // The trigger is enabled again after that listener has run, because the CO checks in
          // Submit_actionPerformed take the CO price from the trigger field.
          jtTriggerPrice.setEnabled(true);
          Co =  "2";
          
          // window_Setup only re-adds components and resizes; the list contents set by setValues
          // stay as they are.
          window_Setup(190);

        }
      else
        {
          // Leaving CO puts the trigger field back to what the current order type allows, since
          // the CO branch had forced it on.
          if( ((String) jcOrderType.getSelectedItem()).trim().equals("SL-M") || ((String) jcOrderType.getSelectedItem()).trim().equals("SL-L")) 
            {
              jtTriggerPrice.setEnabled(true);
            }
          else
            {
              jtTriggerPrice.setEnabled(false);
            }

          jcOrderType.setEnabled(true);

          jtCoPer.setVisible(false);
          jtCoPrice.setVisible(false);
          jCOPer.setVisible(false);
          jCOprice.setVisible(false);
          Co = "1";
          window_Setup(120);

      }
  }




  /**
   * Fills the window for the exchange in sExch: title, background and button colours by side,
   * order type, product and validity lists, scrip, option and expiry text, disclosed quantity,
   * price and starting quantity. mode is passed to window_Setup as the window height, and at 190
   * the lists are not filled again.
   */
  void setValues(int mode, boolean bOrdrTyp) {

      window_Setup(mode); 

      // The trigger text is saved here and written back at the end, so whatever the list
      // selections below do to the trigger field is undone.
      String sTrigPrProblem = jtTriggerPrice.getText();


      // The first two branches show the series from aObj[2], start the disclosed quantity at 0 and
      // leave the quantity field empty; the branches further down parse the lot size from
      // aObj[11].
      if (sExch.equals("NSE")) {
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " .....After Market Buy Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  // The window background comes from ColorBuyOrder or ColorSellOrder in the same
                  // r|g|b form as the button colours; buy buttons get black text, sell buttons
                  // cButtonFore.
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  // The CO percentage field shows sTrigPerc, which getCktLimit has already set.
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + ".....After Market Sell Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              // Four order types are offered; Limit is added first and becomes the initial
              // selection, so the price starts at sTouchlineInfo.
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");


              oSeries.add((String)aObj[2]);

              // Four validity codes are listed, but only DAY and IOC are added to jcValidity
              // below, so the GTD and GTDys paths of valid_Validity never come up for this
              // exchange.
              oValidity.add("DAY");
              oValidity.add("IOC");
              oValidity.add("GTD");
              oValidity.add("GTC");

              // Left alignment with the caret at 0 keeps the start of a long scrip name in view.
              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);
              if(mode != 190) { 
                  jcOrderType.addItem(oOrderType.get(0));
                  jcOrderType.addItem(oOrderType.get(1));
                  jcOrderType.addItem(oOrderType.get(2));
                  jcOrderType.addItem(oOrderType.get(3));
              }
              
              // Products are added after the order types because selecting a product runs
              // jcPCode_ActionPerformed, which reads the selected order type.
              if(mode != 190) { 
                  addProducts();
              }
              
              // Default product: sDefProd if the applet's product list holds it; otherwise CO
              // stays selected if it already is, else the first entry, which is SELECT when
              // addProducts added it.
              if (qApp.oProducts.contains(sDefProd )) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){ 
                            jcPCode.setSelectedItem("CO");
                        }
                        else {
                            jcPCode.setSelectedIndex(0);
                        }   
                   }
              
              // CO is kept only for regular orders; removing an item the list does not hold leaves
              // the list unchanged.
              try{
                  if(!bOrderType) { 
                      jcPCode.removeItem("CO");   
                  }
              }catch(Exception ioe) {
                  
              }

              jtSeries.setText((String)oSeries.get(0));
              
              if(mode != 190){
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
              }

              // Disclosed quantity starts at 0, which Submit_actionPerformed sends without calling
              // ValidDiscQty.
              jtDiscQty.setText("0");

              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");
              }
              else {
                  jtPrice.setText(sTouchlineInfo);
              }
          }
      else if (sExch.equals("BSE")) {
              // Same steps as the branch above, except that three validity codes are offered and
              // all three, DAY, IOC and EOS, are added.
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Sell Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");



              oSeries.add((String)aObj[2]);

              oValidity.add("DAY");
              oValidity.add("IOC");
              oValidity.add("EOS");

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);

              if(mode != 190) 
            {
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
            }

              jtSeries.setText((String)oSeries.get(0));

              if(mode != 190) { 
                  addProducts();
              }
              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){
                                jcPCode.setSelectedItem("CO");
                                
                        }
                        else {
                                jcPCode.setSelectedIndex(0);
                        }   
                  }
              
              try{
                  if(!bOrderType) { 
                      jcPCode.removeItem("CO");                       
                    }
              }catch(Exception ioe) {
                //Do nothing
              }
              
              if(mode != 190) { 
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
                  jcValidity.addItem(oValidity.get(2));
              }

              jtDiscQty.setText("0");

              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");
              }
              else {
                  jtPrice.setText(sTouchlineInfo);
              }
          }


      else if (!sExch.equals("NFO") && !sExch.equals("CDS")) {
      // The branches in this block add aObj[6] to the title, offer all five validity codes
      // including GTD and GTDys, take CNC out of the products and show option and expiry text from
      // aObj[8] and aObj[7].
      if (sExch.equals("NCDEX")) {
              // A non-numeric lot size throws NumberFormatException here, out of setValues and
              // jbInit, and the frame is never shown.
              iLotQty = Integer.parseInt((String)aObj[11]);
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + "..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");


              // All five validity codes are added below, so GTD and GTDys reach valid_Validity for
              // this exchange.
              oValidity.add("DAY");
              oValidity.add("IOC");
              oValidity.add("GTC");
              oValidity.add("GTD");
              oValidity.add("GTDys");

              if(mode != 190) { 
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
              }
              
              if(mode != 190) { 
                  addProducts();
              }
              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){ 
                                jcPCode.setSelectedItem("CO");
                        }
                        else {
                                jcPCode.setSelectedIndex(0);
                        }   
                  }
              
              // CNC is taken out of the product list for this exchange.
              try{
                jcPCode.removeItem("CNC");
                }catch(Exception cnc)
                {
                    
                }
              try{
                          if(!bOrderType) { 
                              jcPCode.removeItem("CO");
                            }
                }catch(Exception cnc)
                {

                }

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);

              if(mode != 190) { 
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
                  jcValidity.addItem(oValidity.get(2));
                  jcValidity.addItem(oValidity.get(3));
                  jcValidity.addItem(oValidity.get(4));
              }
              
              // GetExpirydate later parses this expiry text for the upper bound of a GTD or GTDys
              // date.
              jtOption.setText(aObj[8].toString());
              jtExpiryDate.setText(aObj[7].toString());
              jtDiscQty.setText("0");
              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");

              }
              else {
                  jtPrice.setText(sTouchlineInfo);

              }
              // Starting quantity depends on FlagLots: only an entry for this segment whose mode
              // is exactly Lots sets bLots, unlike jbInit, where any mode other than Weights
              // counts as lots. With a lot size of 25 the field starts at 25 / 25 = 1 in lot mode
              // and at 25 otherwise; a lot size of 0 throws in lot mode.
              boolean bLots=false;
                String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
                for (int i = 0; i < mySplitResult.length; i++) {
                  if (!mySplitResult[i].equals("")) {
                    String[] SplitResult = mySplitResult[i].split("\\|", -1);
                    if (SplitResult[0].equals("ncx_fo") && (SplitResult[1].equals("Lots"))) {
                      bLots = true;
                      continue;
                    }
                  } 
                } 
                if (bLots) {
                  jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
                }else{
                  jtTotalQty.setText(String.valueOf(iLotQty));
                }
          }
      else if (sExch.equals("MCX")) {
              // Same steps as the branch above, with this exchange's segment entry in the FlagLots
              // check.
              iLotQty = Integer.parseInt((String)aObj[11]);
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + "..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");


              oValidity.add("DAY");
              oValidity.add("IOC");
              oValidity.add("GTC");
              oValidity.add("GTD");
              oValidity.add("GTDys");

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);
              
              if(mode != 190){ 
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
              }
               
              if(mode != 190) {
                  addProducts();
              }

              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){ 
                                jcPCode.setSelectedItem("CO");
                        }
                        else {
                                jcPCode.setSelectedIndex(0);
                        }   
                  }
              
              try{
                jcPCode.removeItem("CNC");
                }catch(Exception cnc)
                {

                }
              try{
                          if(!bOrderType) { 
                              jcPCode.removeItem("CO");
                            }
                }catch(Exception cnc)
                {

                }

              
              if(mode != 190){ 
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
                  jcValidity.addItem(oValidity.get(2));
                  jcValidity.addItem(oValidity.get(3));
                  jcValidity.addItem(oValidity.get(4));
              }

              jtOption.setText(aObj[8].toString());
              jtExpiryDate.setText(aObj[7].toString());

              jtDiscQty.setText("0");

              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");

              }
              else {
                  jtPrice.setText(sTouchlineInfo);

              }
              boolean bLots=false;
                String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
                for (int i = 0; i < mySplitResult.length; i++) {
                  if (!mySplitResult[i].equals("")) {
                    String[] SplitResult = mySplitResult[i].split("\\|", -1);
                    if (SplitResult[0].equals("mcx_fo") && (SplitResult[1].equals("Lots"))) {
                      bLots = true;
                      continue;
                    }
                  } 
                } 
                if (bLots) {
                  jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
                }else{
                  jtTotalQty.setText(String.valueOf(iLotQty));
                }
          }
    
    
    
    else if(sExch.equals("NMCE")){
            // Unlike its neighbours, this branch offers only Limit, Market and SL-L, and leaves CO
            // in the product list for after-market orders.
            iLotQty = Integer.parseInt((String)aObj[11]);
            if ((sType.equals("B"))) {
                sBuySell = "3";
                if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorBuyOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(Color.BLACK);
                jbSubmit.setForeground(Color.BLACK);
                jbMrktDepth.setBackground(cButtonBuy);
                jbSubmit.setBackground(cButtonBuy);
                jtCoPer.setText(sTrigPerc);
            }
            else if (sType.equals("S")) {
                sBuySell = "4";
                if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + "..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorSellOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(cButtonFore);
                jbSubmit.setForeground(cButtonFore); 
                jbMrktDepth.setBackground(cButtonSell);
                jbSubmit.setBackground(cButtonSell);
                jtCoPer.setText(sTrigPerc);
            }
            
            oOrderType.add("Limit");
            oOrderType.add("Market");
            oOrderType.add("SL-L");
    
            oValidity.add("DAY");
            oValidity.add("IOC");
            oValidity.add("GTC");
            oValidity.add("GTD");
            oValidity.add("GTDys");
    
            jtScripName.setText(aObj[1].toString());
            jtScripName.setHorizontalAlignment(JTextField.LEFT);
            jtScripName.setCaretPosition(0);

            if(mode != 190) { 
            jcOrderType.addItem(oOrderType.get(0));
            jcOrderType.addItem(oOrderType.get(1));
            jcOrderType.addItem(oOrderType.get(2));
            }
            
            if(mode != 190) {
                addProducts();
            }

            if (qApp.oProducts.contains(sDefProd)) {
                jcPCode.setSelectedItem(sDefProd);
            }else{
                    String aw;
                    aw = (String) jcPCode.getSelectedItem();
                    if(aw.equalsIgnoreCase("CO")){ 
                            jcPCode.setSelectedItem("CO");
                        }
                    else {
                            jcPCode.setSelectedIndex(0);
                    }   
                 }
              
            try{
            jcPCode.removeItem("CNC");
            }catch(Exception cnc)
            {
                
            }

            if(mode != 190) { 
                jcValidity.addItem(oValidity.get(0));
                jcValidity.addItem(oValidity.get(1));
                jcValidity.addItem(oValidity.get(2));
                jcValidity.addItem(oValidity.get(3));
                jcValidity.addItem(oValidity.get(4));
            }

            jtOption.setText(aObj[8].toString());
            jtExpiryDate.setText(aObj[7].toString());

            jtDiscQty.setText("0");

            if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                jtPrice.setText("0");
    
            }
            else {
                jtPrice.setText(sTouchlineInfo);
    
            }
            
            boolean bLots=false;
            String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
            for (int i = 0; i < mySplitResult.length; i++) {
              if (!mySplitResult[i].equals("")) {
                String[] SplitResult = mySplitResult[i].split("\\|", -1);
                if (SplitResult[0].equals("nmc_fo") && (SplitResult[1].equals("Lots"))) {
                  bLots = true;
                  continue;
                }
              } 
            } 
            if (bLots) {
              jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
            }else{
              jtTotalQty.setText(String.valueOf(iLotQty));
            }
    }
    
    else if(sExch.equals("DGCX")){
            // Three order types as in the branch above; here CO is removed for after-market
            // orders.
            iLotQty = Integer.parseInt((String)aObj[11]);
            if ((sType.equals("B"))) {
                sBuySell = "3";
                if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorBuyOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(Color.BLACK);
                jbSubmit.setForeground(Color.BLACK);
                jbMrktDepth.setBackground(cButtonBuy);
                jbSubmit.setBackground(cButtonBuy);
                jtCoPer.setText(sTrigPerc);
            }
            else if (sType.equals("S")) {
                sBuySell = "4";
                if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + "..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorSellOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(cButtonFore);
                jbSubmit.setForeground(cButtonFore); 
                jbMrktDepth.setBackground(cButtonSell);
                jbSubmit.setBackground(cButtonSell);
                jtCoPer.setText(sTrigPerc);
            }
            
            oOrderType.add("Limit");
            oOrderType.add("Market");
            oOrderType.add("SL-L");
            
            oValidity.add("DAY");
            oValidity.add("IOC");
            oValidity.add("GTC");
            oValidity.add("GTD");
            oValidity.add("GTDys");
            
            jtScripName.setText(aObj[1].toString());
            jtScripName.setHorizontalAlignment(JTextField.LEFT);
            jtScripName.setCaretPosition(0);
            if(mode != 190) { 
                jcOrderType.addItem(oOrderType.get(0));
                jcOrderType.addItem(oOrderType.get(1));
                jcOrderType.addItem(oOrderType.get(2));
            }
            
            if(mode != 190) {
                addProducts();
            }
            if (qApp.oProducts.contains(sDefProd)) {
                jcPCode.setSelectedItem(sDefProd);
            }else{
                    String aw;
                    aw = (String) jcPCode.getSelectedItem();
                    if(aw.equalsIgnoreCase("CO")){
                            jcPCode.setSelectedItem("CO");
                            
                    }
                    else {
                            jcPCode.setSelectedIndex(0);
                    }   
                }
             
            try{
                jcPCode.removeItem("CNC");
            }catch(Exception cnc)
            {

            }
            try{
                        if(!bOrderType) { 
                            jcPCode.removeItem("CO");
                          }
              }catch(Exception cnc)
              {

              }

            if(mode != 190){
                jcValidity.addItem(oValidity.get(0));
                jcValidity.addItem(oValidity.get(1));
                jcValidity.addItem(oValidity.get(2));
                jcValidity.addItem(oValidity.get(3));
                jcValidity.addItem(oValidity.get(4));
            }

    
            jtOption.setText(aObj[8].toString());
            jtExpiryDate.setText(aObj[7].toString());

            jtDiscQty.setText("0");

            if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                jtPrice.setText("0");
    
            }
            else {
                jtPrice.setText(sTouchlineInfo);
    
            }
            
            boolean bLots=false;
            String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
            for (int i = 0; i < mySplitResult.length; i++) {
              if (!mySplitResult[i].equals("")) {
                String[] SplitResult = mySplitResult[i].split("\\|", -1);
                if (SplitResult[0].equals("dgx_fo") && (SplitResult[1].equals("Lots"))) {
                  bLots = true;
                  continue;
                }
              } 
            } 
            if (bLots) {
              jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
            }else{
              jtTotalQty.setText(String.valueOf(iLotQty));
            }
    }
    
    
    else if(sExch.equals("ICEX")){
            // Same steps as the branch above apart from this exchange's segment entry in FlagLots.
            iLotQty = Integer.parseInt((String)aObj[11]);
            if ((sType.equals("B"))) {
                sBuySell = "3";
                if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorBuyOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(Color.BLACK);
                jbSubmit.setForeground(Color.BLACK);
                jbMrktDepth.setBackground(cButtonBuy);
                jbSubmit.setBackground(cButtonBuy);
                jtCoPer.setText(sTrigPerc);
            }
            else if (sType.equals("S")) {
                sBuySell = "4";
                if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + "..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorSellOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(cButtonFore);
                jbSubmit.setForeground(cButtonFore); 
                jbMrktDepth.setBackground(cButtonSell);
                jbSubmit.setBackground(cButtonSell);
                jtCoPer.setText(sTrigPerc);
            }
            
            oOrderType.add("Limit");
            oOrderType.add("Market");
            oOrderType.add("SL-L");
            
            oValidity.add("DAY");
            oValidity.add("IOC");
            oValidity.add("GTC");
            oValidity.add("GTD");
            oValidity.add("GTDys");
            
            jtScripName.setText(aObj[1].toString());
            jtScripName.setHorizontalAlignment(JTextField.LEFT);
            jtScripName.setCaretPosition(0);

            if(mode != 190) { 
            jcOrderType.addItem(oOrderType.get(0));
            jcOrderType.addItem(oOrderType.get(1));
            jcOrderType.addItem(oOrderType.get(2));
            }
            
            if(mode != 190) {
                addProducts();
            }

            if (qApp.oProducts.contains(sDefProd)) {
                jcPCode.setSelectedItem(sDefProd);
            }else{
                    String aw;
                    aw = (String) jcPCode.getSelectedItem();
                    if(aw.equalsIgnoreCase("CO")){
                            jcPCode.setSelectedItem("CO");
                            
                    }
                    else {
                            jcPCode.setSelectedIndex(0);
                    }   
                }
             
            try{
            jcPCode.removeItem("CNC");
            }catch(Exception cnc)
            {
                
            }
            try{
                        if(!bOrderType) { 
                            jcPCode.removeItem("CO");
                          }
              }catch(Exception cnc)
              {

              }

            if(mode != 190) { 
                jcValidity.addItem(oValidity.get(0));
                jcValidity.addItem(oValidity.get(1));
                jcValidity.addItem(oValidity.get(2));
                jcValidity.addItem(oValidity.get(3));
                jcValidity.addItem(oValidity.get(4));
            }

            
    
            jtOption.setText(aObj[8].toString());
            jtExpiryDate.setText(aObj[7].toString());

            jtDiscQty.setText("0");

            if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                jtPrice.setText("0");
    
            }
            else {
                jtPrice.setText(sTouchlineInfo);
    
            }
            
            boolean bLots=false;
            String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
            for (int i = 0; i < mySplitResult.length; i++) {
              if (!mySplitResult[i].equals("")) {
                String[] SplitResult = mySplitResult[i].split("\\|", -1);
                if (SplitResult[0].equals("icx_fo") && (SplitResult[1].equals("Lots"))) {
                  bLots = true;
                  continue;
                }
              } 
            } 
            if (bLots) {
              jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
            }else{
              jtTotalQty.setText(String.valueOf(iLotQty));
            }
    }
    
    
    else if (sExch.equals("CDS")) {
              iLotQty = Integer.parseInt((String)aObj[11]);
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + "..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }

              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-L");

              oValidity.add("DAY");
              oValidity.add("IOC");

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);
              if(mode != 190) { 
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
              }

              if(mode != 190) { 
                  addProducts();
              }
              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){  
                                jcPCode.setSelectedItem("CO");
                                
                            }
                        else {
                                jcPCode.setSelectedIndex(0);
                            }   
                }
              
              try{
              jcPCode.removeItem("CNC");
                } catch(Exception cnc)
                  {

                }
              try{
                          if(!bOrderType) { 
                              jcPCode.removeItem("CO");
                            }
                  }catch(Exception cnc)
                  {

                  }


              if(mode != 190){
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
              }

              jtOption.setText(aObj[8].toString());
              jtExpiryDate.setText(aObj[7].toString());

              jtDiscQty.setText(aObj[9].toString());

              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");

              }
              else {
                  jtPrice.setText(sTouchlineInfo);

              }
              jtTotalQty.setText(String.valueOf(iLotQty));

          }
      }
      else {
              // Reached for the two exchange codes excluded by the condition above: four order
              // types, DAY and IOC only, option and expiry from aObj, and a quantity that always
              // starts at the lot size with no FlagLots check.
              iLotQty = Integer.parseInt((String)aObj[11]);
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + "..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");


              oValidity.add("DAY");
              oValidity.add("IOC");

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);
              if(mode != 190) { 
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
              }
              if(mode != 190) { 
                  addProducts();
              }
              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){ 
                                jcPCode.setSelectedItem("CO");
                            }
                        else {
                                jcPCode.setSelectedIndex(0);
                            }   
                }
              
              try{
                    jcPCode.removeItem("CNC");
                    }catch(Exception cnc)
                    {

                    }
              try{
                          if(!bOrderType) { 
                              jcPCode.removeItem("CO");
                           }
              }catch(Exception cnc)
              {

              }
              // Only the two excluded codes reach this path, so the disclosed field, read-only for
              // them, always shows aObj[9].
              if(!sExch.equals("NFO") && !sExch.equals("CDS")){
                  jtDiscQty.setText("0");
              }
              else {
                  jtDiscQty.setText(aObj[9].toString());
              }
    
              if(mode != 190){
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
              }

              jtOption.setText(aObj[8].toString());
              jtExpiryDate.setText(aObj[7].toString());


              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");

              }
              else {
                  jtPrice.setText(sTouchlineInfo);

              }

              jtTotalQty.setText(String.valueOf(iLotQty));

      }
      
      // Puts back the trigger text saved at the start and leaves focus in the trigger field with
      // the caret at its end.
      jtTriggerPrice.setText(sTrigPrProblem);
      jtTriggerPrice.requestFocus();
      jtTriggerPrice.setCaretPosition(jtTriggerPrice.getDocument().getLength());

  }
    /**
     * Builds the CO band around the value passed in: a buy gets (value minus sTrigPerc percent) up
     * to the value, a sell gets the value up to (value plus sTrigPerc percent). With 200 and 3, a
     * buy shows 194--200 and a sell 200--206. One exchange gets four decimals, all others two.
     */
    void setCO(String Ltp)
 {
     sLtp=Ltp;
     System.out.println("sLtp---"+sLtp);
     DecimalFormat df;
     if(sExch.equalsIgnoreCase("CDS"))
             df=new DecimalFormat("#.####");
         else
             df=new DecimalFormat("#.##");
     System.out.println("sTrigPerc---"+sTrigPerc);
     String DiffTc="0";
     if(sType.equals("B")) //for buying.
        {
            try
            {
                // If either text is not a number, for example sTrigPerc still NA after a failed
                // getCktLimit, the exception is printed and sCoprice keeps its earlier value, 0--0
                // on first use.
                double dDiff=(Double.parseDouble(sLtp) - (Double.parseDouble(sLtp)* (Double.parseDouble(sTrigPerc)/100.00)));
                DiffTc=df.format(dDiff);// used to calculate co_price.
                sCoprice=DiffTc+"--"+df.format(Double.parseDouble(sLtp));
            }
             catch(Exception e)
             {
                System.out.println("Exception in Setvalue--buy"+e);
                e.printStackTrace();
             }
         }
     else if(sType.equals("S"))
       {
           try
           {
                // On the sell side the low end is the text passed in, not reformatted, while the
                // high end is rounded to the pattern.
                DiffTc=String.valueOf(df.format(Double.parseDouble(sLtp) + (Double.parseDouble(sLtp)* (Double.parseDouble(sTrigPerc)/100.00))));
                sCoprice=sLtp+"--"+DiffTc;
           }
            catch(Exception e)
            {
                System.out.println("Exception in Setvalue--sell"+e);
                e.printStackTrace();
            }

        }
  System.out.println("sCoprice---"+sCoprice);
  // The field is set even when the computation failed, so it shows the last good band or 0--0.
  jtCoPrice.setText(sCoprice);
 }
////////// to get the expiry date/////////////////
public Calendar GetExpirydate()
{
    // Parses the expiry field, a day, a three-letter upper-case month and a four-digit year, into
    // a Calendar in tz that keeps the current clock time. An unknown month name or any other
    // failure is printed and the current date and time are returned.
    Calendar ctoReturn=Calendar.getInstance(tz);
    String DATE_FORMAT = "dd-MM-yyyy";
    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
    String sExpiry=jtExpiryDate.getText().trim();
    String sExp_date="",sExp_month="",sExp_yr="";

    try
    {
            try
            {
                // First try reads a two-digit day; taking the year at positions 5 to 9 throws when
                // the text is one character shorter, which sends a one-digit-day text to the
                // fallback below.
                sExp_date=sExpiry.substring(0,2);
                sExp_month=sExpiry.substring(2,5);
                sExp_yr=sExpiry.substring(5,9);
            }
            catch(Exception ex)// try for single date (eg:4SEP2007)
            {
                sExp_date=sExpiry.substring(0,1);
                sExp_month=sExpiry.substring(1,4);
                sExp_yr=sExpiry.substring(4,8);
            }
            System.out.println("Expiry-->"+sExpiry);
            System.out.println("date-->"+sExp_date);
            System.out.println("month-->"+sExp_month);
            System.out.println("year-->"+sExp_yr);
            //set the date
            if(sExp_month.equals("JAN"))
                sExp_month="00";
            else if(sExp_month.equals("FEB"))
                sExp_month="01";
            else if(sExp_month.equals("MAR"))
                sExp_month="02";
            else if(sExp_month.equals("APR"))
                sExp_month="03";
            else if(sExp_month.equals("MAY"))
                sExp_month="04";
            else if(sExp_month.equals("JUN"))
                sExp_month="05";
            else if(sExp_month.equals("JUL"))
                sExp_month="06";
            else if(sExp_month.equals("AUG"))
                sExp_month="07";
            else if(sExp_month.equals("SEP"))
                sExp_month="08";
            else if(sExp_month.equals("OCT"))
                sExp_month="09";
            else if(sExp_month.equals("NOV"))
                sExp_month="10";
            else if(sExp_month.equals("DEC"))
                sExp_month="11";
            // Calendar months count from 0, which is why the names map to 00 through 11.
            ctoReturn.set(Integer.parseInt(sExp_yr),Integer.parseInt(sExp_month),Integer.parseInt(sExp_date));
            String sToday=sdf.format(ctoReturn.getTime());

        }
           catch(Exception Ex)
           {
            System.out.println("Exception in Get Expiry Date------->"+Ex.toString());
           }
    return ctoReturn;
}
 //////////////////// to check validity/////////////////////
boolean valid_Validity()
{
 // Checks the date behind a GTD or GTDys choice and stores it in sGTD_toSend as dd-MM-yyyy. On
 // failure validVal gets the message and the date field is cleared. The instants compared carry
 // different clock times, so same-day tests use formatted dd-MM-yyyy text instead of after or
 // before.
 if (jcValidity.getSelectedItem().toString().equals("GTD"))
 {

      String sGTD_full=jtGTD.getText().toString().trim();
      // An empty date field fails at once with a request to choose a date.
      if (sGTD_full.equals(""))
      {
          validVal = "please select Valid Date";
          return false;
      }
      else
      {
          Calendar cGTd=Calendar.getInstance(tz);
          String DATE_FORMAT = "dd-MM-yyyy";
          SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

          // The text is read by position as dd-MM-yyyy: day at 0-1, month at 3-4 minus 1 because
          // Calendar months start at 0, year at 6-9; a shorter text throws
          // StringIndexOutOfBoundsException out of this method.
          cGTd.set(Integer.parseInt(sGTD_full.substring(6, 10)),Integer.parseInt(sGTD_full.substring(3, 5))-1,Integer.parseInt(sGTD_full.substring(0, 2)));
          if((sExch).equals("NCDEX"))
          {
             // Accepted when after cToday but not on the same day, no later than the expiry day
             // and, for this one exchange, before cSevenDays. cGTd carries the current clock time,
             // later than cToday's, so after alone would accept today and before alone would
             // reject the expiry day itself; the formatted comparisons handle both.
             if(( cGTd.after(cToday))&&((cGTd.before(cExpiry))||(sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))))&&(cGTd.before(cSevenDays))&&(!sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
             {
                sGTD_toSend=sGTD_full;
                return true;
             }
             else
             {
                 validVal = " Please Select a valid Date";
                 jtGTD.setText("");
                 // Focus goes to the calendar button so another date can be picked.
                 jbCalendar.requestFocus();
                 return false;
             }
          }
          else//for other exchanges than ncdex
          {
              // Same test without the seven-day limit.
              if(( cGTd.after(cToday))&&((cGTd.before(cExpiry))||(sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))))&&(!sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
              {
                sGTD_toSend=sGTD_full;
                return true;
              }
              else
              {
                 validVal = " Please Select a valid Date";
                 jtGTD.setText("");
                 return false;
              }
          }
      }
    }
  //validity = GTDys
  else if (jcValidity.getSelectedItem().toString().equals("GTDys"))
  {
        String DATE_FORMAT = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        // GTDys takes a number of days and turns it into a date counted from now.
        String sGTd_days=jtGTD.getText().toString().trim();
        if(sGTd_days.equals(""))
        {
            validVal = "please Enter  Days";
            jtGTD.requestFocus();
            jtGTD.setEnabled(true);
            return false;
        }
        else//if (the no of days is a valid number)
        {
            // A non-numeric entry throws NumberFormatException out of this method. A count of 3
            // gives the date three days ahead; 0 gives today and fails the same-day test below.
            int iGTD_days= Integer.parseInt(sGTd_days);
            Calendar cGTdys=Calendar.getInstance(tz);
            cGTdys.add(Calendar.DATE,iGTD_days);
            String DATE_FORMAT1 = "dd-MM-yyyy";
            SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_FORMAT1);
            try
            {
                System.out.println("GTD-->"+sdf1.format(cGTdys.getTime()));
                System.out.println("--CTODAY-->"+sdf1.format(cToday.getTime()));
                System.out.println("--cExpiry-->"+sdf1.format(cExpiry.getTime()));
                System.out.println("--cSevendays--->"+sdf1.format(cSevenDays.getTime()));
            }//end of try
              catch(Exception ex)
              {
                  ex.printStackTrace();
              }
              System.out.println("GTD-->"+sdf1.format(cGTdys.getTime())+"--CTODAY-->"+sdf1.format(cToday.getTime())+"--cExpiry-->"+sdf1.format(cExpiry.getTime())+"--cSevendays--->"+sdf1.format(cSevenDays.getTime()));
            if((sExch).equals("NCDEX"))
            {
                // Same rule as for GTD: here a count of 7 passes and 8 fails, because cSevenDays
                // was taken earlier and so has an earlier clock time than cGTdys on that day.
                if(( cGTdys.after(cToday)) && ((cGTdys.before(cExpiry))||(sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime())))) && (cGTdys.before(cSevenDays)) && (!sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))) )
                {
                    sGTD_toSend=sdf1.format(cGTdys.getTime());// used to put the value frm GTDdays to GTDdate
                    return true;
                }
                else
                {
                    validVal = " Please Enter a valid Number of days";
                    jtGTD.setText("");
                    jtGTD.requestFocus();
                    jtGTD.setEnabled(true);
                    return false;
                }
            }
            else // for other exgs than ncdex
            {
                // Without the seven-day limit, any count from 1 up to the expiry day passes.
                if(( cGTdys.after(cToday)) && ((cGTdys.before(cExpiry))||(sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime())))) && (!sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))) )
                {
                    sGTD_toSend=sdf1.format(cGTdys.getTime());// used to put the value frm GTDdays to GTDdate
                    return true;
                }
                else
                {
                    validVal = " Please Enter VAlid Number of days";
                    jtGTD.setText("");
                    jtGTD.requestFocus();
                    jtGTD.setEnabled(true);
                   return false;
                }   //end of else(cGTdays)
            }
        }//end of else(if empty)
  }
   // DAY, IOC, EOS, GTC and any other choice need no date and pass unchecked, leaving sGTD_toSend
   // as it was.
   return true;
}
/////// to get the product codes ///////////
public void addProducts()
{
    try
    {
        // Adds SELECT first only when the default product is SELECT, then every product in
        // qApp.oProducts in order; a failure part way keeps the products added so far.
        if ((sDefProd!=null) && (!sDefProd.equals("")))// to set the default product
        {     
            if (sDefProd.equals("SELECT"))
            {
                jcPCode.addItem((String)("SELECT"));
            }
        }
        // setValues calls this once, when its mode is not 190.
        Enumeration enu = qApp.oProducts.elements();
        while (enu.hasMoreElements())
        {
            jcPCode.addItem((String)(enu.nextElement()));
        }
    }
    catch(Exception ex)
    {
        System.out.println("adding products>>>>>>>>>>>>>>>>>>>>>>>>>"+ex);
        ex.printStackTrace();
    }
}//end of adding products.
/**
 * Sends oSubmit, which the last successful Submit_actionPerformed pass must have filled, and
 * reports the reply in a message box.
 */
void put_Order()
{
    try
    {
        System.out.println("1  the Focused --->"+isFocused()+"Which is Focused-->"+getFocusOwner()+"Is there focus-->"+isFocusOwner());
        // The frame is disposed before the network call, so any error below is logged and shown
        // in a message.
        dispose();
        String sResult;
        URLConnection con;
        // Regular and after-market orders go to different servlets, chosen by bOrderType.
        if(bOrderType)
            con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTPlaceOrderIntermediet");
        else
            con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTPlaceAMOrderIntermediet");
        
        sResult = qApp.CommonFunctionQA.sendVectorgetString(con,oSubmit);
        // A reply starting with API is shown as it stands; anything else is read as a success
        // reply whose shape depends on the order kind.
        if (sResult.startsWith("API"))
        {
            JOptionPane.showMessageDialog( null, sResult.toString()," ",JOptionPane.PLAIN_MESSAGE );
        }
        else
        {
            // A regular order's reply is the order number as decimal text: 1234567.0 shows as
            // 1234567 after the cast to long. Non-numeric text throws and lands in the catch
            // below.
            if(bOrderType) //for regular order
              JOptionPane.showMessageDialog( null, "             Order Placed at "+sExch+" with Order No : "+(long)Double.parseDouble(sResult.toString()), "Order Placed", JOptionPane.PLAIN_MESSAGE  );
            else{
                String sStat = "";
                // An after-market reply has dash-separated parts: number, status, reason.
                // 555-rejected-NO_DATA gives AMO rejected, 555-rejected-X adds X as the reason,
                // and any other status reports order 555. A reply with no second part throws and
                // lands in the catch below.
                String[] sRes = sResult.split("\\-");
                if(sRes[1].equals("rejected")){

                    if(!sRes[2].equals("NO_DATA"))
                        sStat = "AMO rejected --" +sRes[2];
                    else
                        sStat = "AMO rejected";                    
                }
                else
                  sStat = "After Market Order Placed at "+sExch+" with order number "+sRes[0];               

                JOptionPane.showMessageDialog( null, sStat, "AMOrder Placed", JOptionPane.PLAIN_MESSAGE );
            }
         }
    }
    catch(Exception ex)
    {
        System.out.println("Exception in put_Order() : "+ex.toString());
        ex.printStackTrace();
        JOptionPane.showMessageDialog( null, "The order status could not be confirmed. Please check the order book before placing it again.", "Order Status Unknown", JOptionPane.WARNING_MESSAGE );
    }
}



		/**
		 * Validates the form and builds oSubmit for the exchange in sExch. Every branch adds
		 * sixteen elements in one order: exchange, aObj[13], account, side, validity, quantity,
		 * price, order type, trigger, disclosed quantity, client id, the regular-order flag,
		 * product, validity date, an empty or 0 entry, and a final trigger value. A failed check
		 * shows a message, moves focus and returns with the button still SUBMIT.
		 */
		void Submit_actionPerformed()
	    {


			qApp.SessionCheck();
			qApp.check_count=0;

	       // each exchange branch below consumes the next "|"-separated flag
	       StringTokenizer confirmTransCode = new StringTokenizer((qApp.getParameter("BseNseNcdexNfoMcxCfo").trim()),"|");
	       System.out.println("confirmTransCode:"+(qApp.getParameter("BseNseNcdexNfoMcxCfo").trim()));

	       oSubmit = new  Vector();

	       jbSubmit.setText("SUBMIT");
	       // nextToken runs before the exchange test in each condition, so every condition
	       // evaluated consumes one flag whether or not its exchange matches, and flag positions
	       // follow the order of the branches. With flags 0|0|1 and the third branch's exchange,
	       // the first two tests fail and the third flag, 1, selects that branch. Fewer flags than
	       // conditions evaluated makes nextToken throw NoSuchElementException.
	       if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("BSE"))))
	       {
	         // On these confirming paths the password dialog appears only while
	         // qApp.bFirstTransaction is set; the order is built only if that flag is clear
	         // afterwards, otherwise the method ends with nothing added.
	         ConfirmTransctionCode();
		    	  String TriggerPrice = "0";
		         if (!qApp.bFirstTransaction)
		         {
		           boolean pass = false;
		           // The loop body runs once: it either returns on a failed check or sets pass at
		           // its end.
		           while (!pass)
		           {
		             // The first four elements are added before any check, which is why oSubmit is
		             // rebuilt on each pass.
		             oSubmit.add(sExch);
		             oSubmit.add((String) aObj[13]);
		             oSubmit.add(qApp.sAccountId);
		             oSubmit.add(sType);
		             // ----------------- validity ---------------------
		             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString().trim(),jcOrderType.getSelectedItem().toString().trim()))
		             {
		                  // ValidValidity checks the validity against the order type and leaves
		                  // its message in sMsg_popup for the dialog.
		                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		                  warning.setVisible(true);
		                  jcValidity.requestFocus();
		                  return;
               	    }
		             // GTDys is sent as GTD; valid_Validity later turns the day count into the
		             // date sent with it.
		             if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
		         {
		         oSubmit.add("GTD");
		         }
		             else{
		             oSubmit.add(jcValidity.getSelectedItem().toString());
		             }

		             // ----------------- Qty  ---------------------
		             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
		             {
		                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		                  warning.setVisible(true);
		                 jtTotalQty.requestFocus();
		                 return;
		             }
		             oSubmit.add(jtTotalQty.getText().trim());
		               // ----------------- price ---------------------
		             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
		             {
		            	 // Price failures use a JOptionPane warning; the other checks use
		            	 // warningDialog.
		            	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
		                 jtPrice.requestFocus();
		                 return;
	               	    }
		             oSubmit.add(jtPrice.getText().trim());
		             oSubmit.add(jcOrderType.getSelectedItem().toString());
		             // ----------------- trigger price ---------------------
		             if (!jtTriggerPrice.isEnabled())
		             {
		               // A disabled trigger field, as for Market and Limit, is sent as 0 whatever
		               // its text.
		               oSubmit.add("0");  // trig price
		               TriggerPrice = "0";
		             }
		             else
		             {
		            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
		            	 {
		            	
		            		 // A trigger that fails this check is still accepted for the CO
		            		 // product, which gets its own band check against the trigger further
		            		 // down.
		            		 if(!jcPCode.getSelectedItem().equals("CO"))
		            		 {
		     		          warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		     		          warning.setVisible(true);
		     		         jtTriggerPrice.requestFocus();
		     		         return;
		            		 }
		            		 }
		                 // An enabled trigger is sent as typed.
		                 oSubmit.add(jtTriggerPrice.getText().trim());
		                 TriggerPrice = jtTriggerPrice.getText().trim();
		             }


		             // ----------------- disclosed Qty ---------------------
		             if (sExch.equals("NFO"))
		             {
		               oSubmit.add("0");
		             }

		             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
		             {
		               oSubmit.add("0");
		             }

		             else
		             {
		               // An empty or 0 disclosed quantity skips ValidDiscQty and is sent as 0; any
		               // other value is checked against the total quantity.
		               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
		                {
		             	   warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		                	warning.setVisible(true);
		                	// For CO the warning is shown but focus is left where it is.
		                	if (!jcPCode.getSelectedItem().equals("CO"))
		                 {
		                jtDiscQty.requestFocus();
		                 }
		                return;
		               }
		               else
		                 oSubmit.add(jtDiscQty.getText().trim());
		             }
		             oSubmit.add(qApp.clntid);
		             // The regular-order flag travels as a Boolean object, so the vector mixes
		             // element types.
		             oSubmit.add(new Boolean(bOrderType));
		             // -----------------Product ---------------------

		             if (jcPCode.getSelectedItem().equals("SELECT"))
		             {
		            	 // SELECT is the placeholder entry from addProducts and is rejected as a
		            	 // product.
		            	 Pcode ="NA" ;
		             warning = new warningDialog(this,"InValid Product");
		             warning.setVisible(true);
		             jcPCode.requestFocus();
		             return;
		             }
		             else if (jcPCode.getSelectedItem().equals("CO"))
		             {       String firstpricerange="0";
		             String secondpricerange="0";
		             String PriceRange = (jtCoPrice.getText());

		             // The low--high text from setCO is split on the double dash: 194--200 gives
		             // 194 and 200. Text without the double dash has no second part and throws.
		             String [] rangeParts = PriceRange.split("\\--");
		             firstpricerange = rangeParts[0];
		             secondpricerange = rangeParts[1];

		              // ValidCoPrice receives the trigger text, both band ends, the side, tick
		              // size, precision and the _co band copies, which the CKTLIMIT reset leaves
		              // as fetched.
		              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
		            	  {
		         		
		            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		         		  warning.setVisible(true);
		         		  jtTriggerPrice.requestFocus();
		         		  return;

		            	  }
		         	 oSubmit.add(jcPCode.getSelectedItem().toString());
		         	TriggerPrice=jtTriggerPrice.getText().trim();
		             }
		             else
		             { 			    	
		       		
		              oSubmit.add(jcPCode.getSelectedItem().toString());
		             }
		             // Runs after the product step, so a GTD or GTDys date is only computed for an
		             // order that passed every other check; sGTD_toSend is added next.
		             if (!valid_Validity())
		               {
		               warning = new warningDialog(this,validVal);
		                warning.show();
		                jtGTD.requestFocus();
		                return;
		              }
		             oSubmit.add(sGTD_toSend);
		             // The fifteenth element is empty in this branch and 0 in the others.
		             oSubmit.add("");

		             // Last element: 0 when the trigger was disabled, otherwise the trigger text.
		             oSubmit.add((String)(TriggerPrice));
		             pass = true;

		             // Only reached when every check passed; the next press, or Enter on the
		             // button through key_adapter, sends the order through Submit_Performed.
		             jbSubmit.setText("Confirm");
		           }
  	   		    return;

      }
       }
       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("NSE"))))
       {

    	    // This branch differs from the others: a price that fails its check is let through for
    	    // the CO product, a failed non-CO trigger check leaves focus alone, and valid_Validity
    	    // is never called.
    	    ConfirmTransctionCode();
    	  String TriggerPrice = "0";
         if (!qApp.bFirstTransaction)
         {
           boolean pass = false;
           while (!pass)
           {
             oSubmit.add(sExch);
             oSubmit.add((String) aObj[13]);
             oSubmit.add(qApp.sAccountId);
             oSubmit.add(sType);
             // ----------------- validity ---------------------
             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jcValidity.requestFocus();
                 return;
       	    }
             // Sent as selected; setValues only offered DAY and IOC for this exchange.
             oSubmit.add(jcValidity.getSelectedItem().toString());

             // ----------------- Qty  ---------------------
             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jtTotalQty.requestFocus();
                 return;
             }
             oSubmit.add(jtTotalQty.getText().trim());
               // ----------------- price ---------------------
             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))

                 if(!jcPCode.getSelectedItem().equals("CO")){
                	 // The nested if only reports a failed price for products other than CO, so a
                	 // CO order goes on with the price as it stands.
                	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                 jtPrice.requestFocus();
                 return;
                 }
             oSubmit.add(jtPrice.getText().trim());
             oSubmit.add(jcOrderType.getSelectedItem().toString());
             // ----------------- trigger price ---------------------
             if (!jtTriggerPrice.isEnabled())
             {
               oSubmit.add("0");  // trig price
               TriggerPrice = "0";
             }
             else
             {
            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
                   if(!jcPCode.getSelectedItem().equals("CO"))
                   {
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              return;
                 }
               oSubmit.add(jtTriggerPrice.getText().trim());
               TriggerPrice = jtTriggerPrice.getText().trim();
             } 
                 // ----------------- disclosed Qty ---------------------
             if (sExch.equals("NFO"))
             {
               oSubmit.add("0");
             }

             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
             {
               oSubmit.add("0");
             }

             else
             {
               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                {
                	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                	warning.setVisible(true);
                return;
               }
               else
                 oSubmit.add(jtDiscQty.getText().trim());
             }
             oSubmit.add(qApp.clntid);
             oSubmit.add(new Boolean(bOrderType));
             // -----------------Product ---------------------

             if (jcPCode.getSelectedItem().equals("SELECT"))
             {
             warning = new warningDialog(this,"InValid Product");
             warning.setVisible(true);
             jcPCode.requestFocus();
             return;
             }
             else if (jcPCode.getSelectedItem().equals("CO"))
             {       String firstpricerange="0";
             String secondpricerange="0";
             String PriceRange = (jtCoPrice.getText());

             String [] rangeParts = PriceRange.split("\\--");
             firstpricerange = rangeParts[0];
             secondpricerange = rangeParts[1];

              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
            	  {
            	
            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
            	  warning.setVisible(true);
            	  jcPCode.requestFocus();
            	  return;
            	  
            	  }
             oSubmit.add(jcPCode.getSelectedItem().toString());
             TriggerPrice=jtTriggerPrice.getText().trim();
             }
             else
                oSubmit.add(jcPCode.getSelectedItem().toString());
             
             // sGTD_toSend stays empty for this exchange, since valid_Validity, the only place
             // that sets it, returns at once for DAY and IOC.
             oSubmit.add(sGTD_toSend);
             oSubmit.add("0");

             oSubmit.add((String)(TriggerPrice));
             pass = true;

             jbSubmit.setText("Confirm");
           }
          return;

     }
       }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("NCDEX"))))
       {

         // From this branch on, most paths also set TriggerPrice from the trigger text for
         // products other than CO, turning an empty text into 0 before sending.
         ConfirmTransctionCode();
    	  String TriggerPrice = "0";
         if (!qApp.bFirstTransaction)
         {
           boolean pass = false;
           while (!pass)
           {
             oSubmit.add(sExch);
             oSubmit.add((String) aObj[13]);
             oSubmit.add(qApp.sAccountId);
             oSubmit.add(sType);
             // ----------------- validity ---------------------
             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                  jcValidity.requestFocus();
                  return;
       	    }
             if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
         {
         oSubmit.add("GTD");
         }
             else{
             oSubmit.add(jcValidity.getSelectedItem().toString());
             }

             // ----------------- Qty  ---------------------
             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jtTotalQty.requestFocus();
                 return;
             }
             oSubmit.add(jtTotalQty.getText().trim());
               // ----------------- price ---------------------
             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
             {
            	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                 jtPrice.requestFocus();
                 return;
	       		
       }
             oSubmit.add(jtPrice.getText().trim());
             oSubmit.add(jcOrderType.getSelectedItem().toString());
             // ----------------- trigger price ---------------------
             if (!jtTriggerPrice.isEnabled())
             {
               oSubmit.add("0");  // trig price
               TriggerPrice = "0";
             }
             else
             {
            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		 if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
    } 
             oSubmit.add(jtTriggerPrice.getText().trim());
             TriggerPrice = jtTriggerPrice.getText().trim();
            	 }

             // ----------------- disclosed Qty ---------------------
             if (sExch.equals("NFO"))
             {
               oSubmit.add("0");
             }

             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
             {
               oSubmit.add("0");
             }

             else
             {
               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                {
                	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                	warning.setVisible(true);
                	jtDiscQty.requestFocus();
                return;
               }
               else
                 oSubmit.add(jtDiscQty.getText().trim());
             }
             oSubmit.add(qApp.clntid);
             oSubmit.add(new Boolean(bOrderType));
             // -----------------Product ---------------------

             if (jcPCode.getSelectedItem().equals("SELECT"))
             {
             warning = new warningDialog(this,"InValid Product");
             warning.setVisible(true);
             jcPCode.requestFocus();
             return;
             }
             else if (jcPCode.getSelectedItem().equals("CO"))
             {       String firstpricerange="0";
             String secondpricerange="0";
             String PriceRange = (jtCoPrice.getText());

             String [] rangeParts = PriceRange.split("\\--");
             firstpricerange = rangeParts[0];
             secondpricerange = rangeParts[1];

              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
            	  {
            	
            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
            	  warning.setVisible(true);
            	  
            	  jtTriggerPrice.requestFocus();
            	  return;
            	  
            	  }
             oSubmit.add(jcPCode.getSelectedItem().toString());
             TriggerPrice=jtTriggerPrice.getText().trim();
            }
             else
             {
               // The trigger text is empty after Market or Limit cleared it; the empty check below
               // turns that into 0.
               oSubmit.add(jcPCode.getSelectedItem().toString());
               TriggerPrice=jtTriggerPrice.getText().trim();
             }
             //-------------
             if (!valid_Validity())
             {   
               warning = new warningDialog(this,validVal);
              warning.show();
              jtGTD.requestFocus();
              return;
             }
             oSubmit.add(sGTD_toSend);
             oSubmit.add("");

             if (TriggerPrice.equalsIgnoreCase(""))
              TriggerPrice = "0";
               oSubmit.add((String)(TriggerPrice));
             pass = true;

             jbSubmit.setText("Confirm");

           }
          return;

     }
       }
       
     
       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("NFO"))))
       {

         // Like the branch before it but without valid_Validity, so sGTD_toSend is sent as it
         // stands; the disclosed quantity for this exchange is always sent as 0.
         ConfirmTransctionCode();
    	  String TriggerPrice = "0";
         if (!qApp.bFirstTransaction)
         {
           boolean pass = false;
           while (!pass)
           {
             oSubmit.add(sExch);
             oSubmit.add((String) aObj[13]);
             oSubmit.add(qApp.sAccountId);
             oSubmit.add(sType);
             // ----------------- validity ---------------------
             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                  jcValidity.requestFocus();
                  return;
       	    }
             oSubmit.add(jcValidity.getSelectedItem().toString());

             // ----------------- Qty  ---------------------
             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jtTotalQty.requestFocus();
                 return;
             }
             oSubmit.add(jtTotalQty.getText().trim());
               // ----------------- price ---------------------
             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
             {
            	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                 jtPrice.requestFocus();
                 return;
	       	    }
             oSubmit.add(jtPrice.getText().trim());
             oSubmit.add(jcOrderType.getSelectedItem().toString());
             // ----------------- trigger price ---------------------
             if (!jtTriggerPrice.isEnabled())
             {
               oSubmit.add("0");  // trig price
               TriggerPrice = "0";
             }
             else
             {
            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		 if(!jcPCode.getSelectedItem().equals("CO")){
       	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
       	              warning.setVisible(true);
       	              jtTriggerPrice.requestFocus();
       	              return;

         }
               oSubmit.add(jtTriggerPrice.getText().trim());
               TriggerPrice = jtTriggerPrice.getText().trim();
            	 }

             // ----------------- disclosed Qty ---------------------
             if (sExch.equals("NFO"))
             {
               oSubmit.add("0");
             }

             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
             {
               oSubmit.add("0");
             }

             else
             {
               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                {
                	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                	warning.setVisible(true);
                	jtDiscQty.requestFocus();
                return;
               }
               else
                 oSubmit.add(jtDiscQty.getText().trim());
             }
             oSubmit.add(qApp.clntid);
             oSubmit.add(new Boolean(bOrderType));
             // -----------------Product ---------------------

             if (jcPCode.getSelectedItem().equals("SELECT"))
             {
             warning = new warningDialog(this,"InValid Product");
             warning.setVisible(true);
             jcPCode.requestFocus();
             return;
             }
             else if (jcPCode.getSelectedItem().equals("CO"))
             {       String firstpricerange="0";
             String secondpricerange="0";
             String PriceRange = (jtCoPrice.getText());

             String [] rangeParts = PriceRange.split("\\--");
             firstpricerange = rangeParts[0];
             secondpricerange = rangeParts[1];

              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
            	  {
            	
            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
            	  warning.setVisible(true);
            	  jtTriggerPrice.requestFocus();
            	  return;
            	  
            	  }
             oSubmit.add(jcPCode.getSelectedItem().toString());
             TriggerPrice=jtTriggerPrice.getText().trim();
            }
             else
             { 			    	
       		
              oSubmit.add(jcPCode.getSelectedItem().toString());
             }
             oSubmit.add(sGTD_toSend);
             oSubmit.add("0");
             if (TriggerPrice.equalsIgnoreCase(""))
             TriggerPrice = "0";
             oSubmit.add((String)(TriggerPrice));
             pass = true;
             jbSubmit.setText("Confirm");
         }
           return;
     }

     }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("MCX"))))
       {

    	   // Same steps as the earlier date-checking branch, with valid_Validity run before the
    	   // date is added.
    	   ConfirmTransctionCode();
      	  String TriggerPrice = "0";
           if (!qApp.bFirstTransaction)
           {
             boolean pass = false;
             while (!pass)
             {
               oSubmit.add(sExch);
               oSubmit.add((String) aObj[13]);
               oSubmit.add(qApp.sAccountId);
               oSubmit.add(sType);
               // ----------------- validity ---------------------
               if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jcValidity.requestFocus();
                   return;
         	    }
               
               if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
           {
           oSubmit.add("GTD");
           }
               else
               {
               oSubmit.add(jcValidity.getSelectedItem().toString());
               }

               // ----------------- Qty  ---------------------
               if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jtTotalQty.requestFocus();
                   return;
               }
               oSubmit.add(jtTotalQty.getText().trim());
                 // ----------------- price ---------------------
               if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
               {
                	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                   jtPrice.requestFocus();
                   return;
  	       	    }
               oSubmit.add(jtPrice.getText().trim());
               oSubmit.add(jcOrderType.getSelectedItem().toString());
               // ----------------- trigger price ---------------------
               if (!jtTriggerPrice.isEnabled())
               {
            	   TriggerPrice = "0";
                 oSubmit.add("0");  // trig price
               }
               else 
               {
            	   if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		   if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
               
              } 
               // ----------------- disclosed Qty ---------------------
               if (sExch.equals("NFO"))
               {
                 oSubmit.add("0");
               }

               else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
               {
                 oSubmit.add("0");
               }

               else
               {
                 if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                  {
                 	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                 	warning.setVisible(true);
                 	jtDiscQty.requestFocus();
                  return;
                 }
                 else
                   oSubmit.add(jtDiscQty.getText().trim());
               }
               oSubmit.add(qApp.clntid);
               oSubmit.add(new Boolean(bOrderType));
               // -----------------Product ---------------------
             
               if (jcPCode.getSelectedItem().equals("SELECT"))
               {
                  warning = new warningDialog(this,"InValid Product");
                  warning.setVisible(true);
                  jcPCode.requestFocus();
                  return;
               }
               else if (jcPCode.getSelectedItem().equals("CO"))
               {       String firstpricerange="0";
               String secondpricerange="0";
               String PriceRange = (jtCoPrice.getText());

               String [] rangeParts = PriceRange.split("\\--");
               firstpricerange = rangeParts[0];
               secondpricerange = rangeParts[1];

                if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
              	  {
              	
              	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
              	  warning.setVisible(true);
              	  jtTriggerPrice.requestFocus();
              	  return;
              	  
              	  }
               oSubmit.add(jcPCode.getSelectedItem().toString());
               TriggerPrice=jtTriggerPrice.getText().trim();
              }
               else
               {
                	
                    oSubmit.add(jcPCode.getSelectedItem().toString());
                    
                    TriggerPrice=jtTriggerPrice.getText().trim();
              }
               if (!valid_Validity())
                 {
                 warning = new warningDialog(this,validVal);
                  warning.show();
                  jtGTD.requestFocus();
                  return;
                 }
               oSubmit.add(sGTD_toSend);
               pass = true;

               oSubmit.add("0");
               if (TriggerPrice.equalsIgnoreCase(""))
               TriggerPrice = "0";

               oSubmit.add((String)(TriggerPrice));
               jbSubmit.setText("Confirm");

             }
            return;

       }
           }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("CDS"))))
       {

    	   // Disclosed quantity is sent as 0 without reading the field, and valid_Validity is not
    	   // called.
    	   ConfirmTransctionCode();
      	  String TriggerPrice = "0";
           if (!qApp.bFirstTransaction)
           {
             boolean pass = false;
             while (!pass)
             {
               oSubmit.add(sExch);
               oSubmit.add((String) aObj[13]);
               oSubmit.add(qApp.sAccountId);
               oSubmit.add(sType);
               // ----------------- validity ---------------------
               if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jcValidity.requestFocus();
                   return;
         	    }
             
                 oSubmit.add(jcValidity.getSelectedItem().toString());
               // ----------------- Qty  ---------------------
               if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jtTotalQty.requestFocus();
                   return;
               }
               oSubmit.add(jtTotalQty.getText().trim());
                 // ----------------- price ---------------------
               if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
               {
                	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                   jtPrice.requestFocus();
                   return;
  	       	    }
               oSubmit.add(jtPrice.getText().trim());
               oSubmit.add(jcOrderType.getSelectedItem().toString());
               // ----------------- trigger price ---------------------
               if (!jtTriggerPrice.isEnabled())
               {
                 oSubmit.add("0");  // trig price
                 TriggerPrice = "0";
               }
               else
               {
            	   if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		   if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
               } 
               // ----------------- disclosed Qty ---------------------
               
               oSubmit.add("0");
                 
              
               oSubmit.add(qApp.clntid);
               oSubmit.add(new Boolean(bOrderType));
               // -----------------Product ---------------------

               if (jcPCode.getSelectedItem().equals("SELECT"))
               {
                  warning = new warningDialog(this,"InValid Product");
                  warning.setVisible(true);
                  jcPCode.requestFocus();
                  return;
               }
               else if (jcPCode.getSelectedItem().equals("CO"))
               {       String firstpricerange="0";
               String secondpricerange="0";
               String PriceRange = (jtCoPrice.getText());

               String [] rangeParts = PriceRange.split("\\--");
               firstpricerange = rangeParts[0];
               secondpricerange = rangeParts[1];

                if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
              	  {
              	
              	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
              	  warning.setVisible(true);
              	  jtTriggerPrice.requestFocus();
              	  return;
              	  
              	  }
               oSubmit.add(jcPCode.getSelectedItem().toString());
           TriggerPrice=jtTriggerPrice.getText().trim();
              }
               else
               {
                 oSubmit.add(jcPCode.getSelectedItem().toString());
                 TriggerPrice=jtTriggerPrice.getText().trim();
           }
               // sGTD_toSend stays empty here, since this exchange only offers DAY and IOC.
               oSubmit.add(sGTD_toSend);
               pass = true;

               oSubmit.add("0");
               if (TriggerPrice.equalsIgnoreCase(""))
               TriggerPrice = "0";
                   oSubmit.add((String)(TriggerPrice));
               jbSubmit.setText("Confirm");

             }
            return;

       }
           }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("DGCX"))))
       {

    	   // Same steps as the earlier date-checking branches.
    	   ConfirmTransctionCode();
      	  String TriggerPrice = "0";
           if (!qApp.bFirstTransaction)
           {
             boolean pass = false;
             while (!pass)
             {
               oSubmit.add(sExch);
               oSubmit.add((String) aObj[13]);
               oSubmit.add(qApp.sAccountId);
               oSubmit.add(sType);
               // ----------------- validity ---------------------
               if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jcValidity.requestFocus();
                   return;
         	    }

               if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
           {
           oSubmit.add("GTD");
           }
               else{
               oSubmit.add(jcValidity.getSelectedItem().toString());
               }

               // ----------------- Qty  ---------------------
               if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jtTotalQty.requestFocus();
                   return;
               }
               oSubmit.add(jtTotalQty.getText().trim());
                 // ----------------- price ---------------------
               if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
               {
                	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                   jtPrice.requestFocus();
                   return;
  	       	    }
               oSubmit.add(jtPrice.getText().trim());
               oSubmit.add(jcOrderType.getSelectedItem().toString());
               // ----------------- trigger price ---------------------
               if (!jtTriggerPrice.isEnabled())
               {
            	   TriggerPrice = "0";
                 oSubmit.add("0");  // trig price
               }
               else
               {
            	   if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		   if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
               } 
               // ----------------- disclosed Qty ---------------------
               if (sExch.equals("NFO"))
               {
                 oSubmit.add("0");
               }

               else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
               {
                 oSubmit.add("0");
               }

               else
               {
                 if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                  {
                 	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                 	warning.setVisible(true);
                 	jtDiscQty.requestFocus();
                  return;
                 }
                 else
                   oSubmit.add(jtDiscQty.getText().trim());
               }
               oSubmit.add(qApp.clntid);
               oSubmit.add(new Boolean(bOrderType));
               // -----------------Product ---------------------

               if (jcPCode.getSelectedItem().equals("SELECT"))
               {
                  warning = new warningDialog(this,"InValid Product");
                  warning.setVisible(true);
                  jcPCode.requestFocus();
                  return;
               }
               else if (jcPCode.getSelectedItem().equals("CO"))
               {       String firstpricerange="0";
               String secondpricerange="0";
               String PriceRange = (jtCoPrice.getText());

               String [] rangeParts = PriceRange.split("\\--");
               firstpricerange = rangeParts[0];
               secondpricerange = rangeParts[1];

                if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
              	  {
              	
              	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
              	  warning.setVisible(true);
              	  jtTriggerPrice.requestFocus();
              	  return;
              	  
              	  }
               oSubmit.add(jcPCode.getSelectedItem().toString());
               TriggerPrice=jtTriggerPrice.getText().trim();
              }
               else
               {
                 oSubmit.add(jcPCode.getSelectedItem().toString());
                 TriggerPrice=jtTriggerPrice.getText().trim();
           }
               if (!valid_Validity())
                 {
                 warning = new warningDialog(this,validVal);
                  warning.show();
                  jtGTD.requestFocus();
                  return;
                 }
               oSubmit.add(sGTD_toSend);
               pass = true;

               oSubmit.add("0");
               if (TriggerPrice.equalsIgnoreCase(""))
               TriggerPrice = "0";
                   oSubmit.add((String)(TriggerPrice));
               jbSubmit.setText("Confirm");

             }
            return;

       }
           }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("ICEX"))))
       {

    	   // Same steps as the branch above.
    	   ConfirmTransctionCode();
      	  String TriggerPrice = "0";
           if (!qApp.bFirstTransaction)
           {
             boolean pass = false;
             while (!pass)
             {
               oSubmit.add(sExch);
               oSubmit.add((String) aObj[13]);
               oSubmit.add(qApp.sAccountId);
               oSubmit.add(sType);
               // ----------------- validity ---------------------
               if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jcValidity.requestFocus();
                   return;
         	    }
               if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
           {
           oSubmit.add("GTD");
           }
               else{
               oSubmit.add(jcValidity.getSelectedItem().toString());
               }

               // ----------------- Qty  ---------------------
               if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jtTotalQty.requestFocus();
                   return;
               }
               oSubmit.add(jtTotalQty.getText().trim());
                 // ----------------- price ---------------------
               if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
               {
                	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                   jtPrice.requestFocus();
                   return;
  	       	    }
               oSubmit.add(jtPrice.getText().trim());
               oSubmit.add(jcOrderType.getSelectedItem().toString());
               // ----------------- trigger price ---------------------
               if (!jtTriggerPrice.isEnabled())
               {
            	   TriggerPrice = "0";
                 oSubmit.add("0");  // trig price
               }
               else
               {
            	   if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		   if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
               } 
               // ----------------- disclosed Qty ---------------------
               if (sExch.equals("NFO"))
               {
                 oSubmit.add("0");
               }

               else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
               {
                 oSubmit.add("0");
               }

               else
               {
                 if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                  {
                 	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                 	warning.setVisible(true);
                 	jtDiscQty.requestFocus();
                  return;
                 }
                 else
                   oSubmit.add(jtDiscQty.getText().trim());
               }
               oSubmit.add(qApp.clntid);
               oSubmit.add(new Boolean(bOrderType));
               // -----------------Product ---------------------
               if (jcPCode.getSelectedItem().equals("SELECT"))
               {
                  warning = new warningDialog(this,"InValid Product");
                  warning.setVisible(true);
                  jcPCode.requestFocus();
                  return;
               }
               else if (jcPCode.getSelectedItem().equals("CO"))
               {       String firstpricerange="0";
               String secondpricerange="0";
               String PriceRange = (jtCoPrice.getText());

               String [] rangeParts = PriceRange.split("\\--");
               firstpricerange = rangeParts[0];
               secondpricerange = rangeParts[1];

                if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
              	  {
              	
              	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
              	  warning.setVisible(true);
              	  jtTriggerPrice.requestFocus();
              	  return;
              	  
              	  }
               oSubmit.add(jcPCode.getSelectedItem().toString());
               TriggerPrice=jtTriggerPrice.getText().trim();
              }
               else
               {
                 oSubmit.add(jcPCode.getSelectedItem().toString());
                 TriggerPrice=jtTriggerPrice.getText().trim();
           }
               if (!valid_Validity())
                 {
                 warning = new warningDialog(this,validVal);
                  warning.show();
                  jtGTD.requestFocus();
                  return;
                 }
               oSubmit.add(sGTD_toSend);
               pass = true;

               oSubmit.add("0");
               if (TriggerPrice.equalsIgnoreCase(""))
               TriggerPrice = "0";
                   oSubmit.add((String)(TriggerPrice));
               jbSubmit.setText("Confirm");

             }
            return;

       }
           }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("NMCE"))))
       {  try{
    	   // This branch alone runs inside a try, so an exception such as a non-numeric day count
    	   // in valid_Validity is printed instead of propagating out of the listener.
    	   ConfirmTransctionCode();
        	  String TriggerPrice = "0";
             if (!qApp.bFirstTransaction)
             {
               boolean pass = false;
               while (!pass)
               {
                 oSubmit.add(sExch);
                 oSubmit.add((String) aObj[13]);
                 oSubmit.add(qApp.sAccountId);
                 oSubmit.add(sType);
                 // ----------------- validity ---------------------
                 if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
                 {
                      warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                      warning.setVisible(true);
                     jcValidity.requestFocus();
                     return;
           	    }
                 
                 if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
             {
             oSubmit.add("GTD");
             }
                 else{
                 oSubmit.add(jcValidity.getSelectedItem().toString());
                 }

                 // ----------------- Qty  ---------------------
                 if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
                 {
                      warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                      warning.setVisible(true);
                     jtTotalQty.requestFocus();
                     return;
                 }
                 oSubmit.add(jtTotalQty.getText().trim());
                   // ----------------- price ---------------------
                 if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
                 {
                  	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                     jtPrice.requestFocus();
                     return;
    	       	    }
                 oSubmit.add(jtPrice.getText().trim());
                 oSubmit.add(jcOrderType.getSelectedItem().toString());
                 // ----------------- trigger price ---------------------
                 if (!jtTriggerPrice.isEnabled())
                 {
                   oSubmit.add("0");  // trig price
                   TriggerPrice = "0";
                 }
                 else
                 {
                	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
                		 if(!jcPCode.getSelectedItem().equals("CO")){
	                warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	                warning.setVisible(true);
	                jtTriggerPrice.requestFocus();
	                return;
        }
                   oSubmit.add(jtTriggerPrice.getText().trim());
                   TriggerPrice = jtTriggerPrice.getText().trim();
               }

                 // ----------------- disclosed Qty ---------------------
                 if (sExch.equals("NFO"))
                 {
                   oSubmit.add("0");
                 }

                 else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
                 {
                   oSubmit.add("0");  
                 }

                 else 
                 {
                   if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                    {
                   	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                   	warning.setVisible(true);
                   	jtDiscQty.requestFocus();
                    return;
                   }
                   else
                     oSubmit.add(jtDiscQty.getText().trim());
                 }
                 oSubmit.add(qApp.clntid);
                 oSubmit.add(new Boolean(bOrderType));
                 // -----------------Product ---------------------
               
                 if (jcPCode.getSelectedItem().equals("SELECT"))
                 {
                    warning = new warningDialog(this,"InValid Product");
                    warning.setVisible(true);
                    jcPCode.requestFocus();
                    return;
                 }
                 else if (jcPCode.getSelectedItem().equals("CO"))
                 {       String firstpricerange="0";
                 String secondpricerange="0";
                 String PriceRange = (jtCoPrice.getText());

                 String [] rangeParts = PriceRange.split("\\--");
                 firstpricerange = rangeParts[0];
                 secondpricerange = rangeParts[1];

                  if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
                	  {
                	
                	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                	  warning.setVisible(true);
                	  jtTriggerPrice.requestFocus();
                	  return;
                	  
                	  }
                 oSubmit.add(jcPCode.getSelectedItem().toString());
                 TriggerPrice=jtTriggerPrice.getText().trim();
                }
                 else
                 {  
                	TriggerPrice=jtTriggerPrice.getText().trim();
                    oSubmit.add(jcPCode.getSelectedItem().toString());
              }
                 
                 if (!valid_Validity())
                   {
                   warning = new warningDialog(this,validVal);
                    warning.show();
                    jtGTD.requestFocus();
                    return;
                   }
                 oSubmit.add(sGTD_toSend);
                 oSubmit.add("0");

                 if (TriggerPrice.equalsIgnoreCase(""))
                 TriggerPrice = "0";
                 oSubmit.add((String)(TriggerPrice));
                 pass = true;
                 jbSubmit.setText("Confirm");

               }
              return;

         }
             }catch(Exception EX){
            	 // After an exception the button keeps its SUBMIT label and oSubmit holds whatever
            	 // was added before the failure.
            	 EX.printStackTrace();
      	       System.out.println("EX" +EX);
             }
         }

       else
       {
         // Used for any exchange whose flag is not 1 and for codes no branch above names. Here the
         // password dialog depends on qApp.TxnFlg instead, and when that is off bFirstTransaction
         // is simply cleared so the order is built.
         RepeatTransactionCode();

         if (!qApp.bFirstTransaction)
         {
           boolean pass = false;
           String TriggerPrice = "0";
           while (!pass)
           {
             // Same element order as the confirming branches.
             oSubmit.add(sExch);
             oSubmit.add((String) aObj[13]);
             oSubmit.add(qApp.sAccountId); // Account
             oSubmit.add(sType);
             // ----------------- validity ---------------------
             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jcValidity.requestFocus();
                 return;
       	    }
             if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
         {
         oSubmit.add("GTD");
         }
             else{
             oSubmit.add(jcValidity.getSelectedItem().toString());
             }

             // ----------------- Qty  ---------------------
             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
             {
            	 warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jtTotalQty.requestFocus();
                 return;
             }
             oSubmit.add(jtTotalQty.getText().trim());
               // ----------------- price ---------------------

             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
             {
            	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                 jtPrice.requestFocus();
                  return;
	       	    }
             oSubmit.add(jtPrice.getText().trim());
             oSubmit.add(jcOrderType.getSelectedItem().toString());
             // ----------------- trigger price ---------------------
             if (!jtTriggerPrice.isEnabled())
             {
               oSubmit.add("0");  // trig price
               TriggerPrice = "0";
             }
             else
             {
            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		 if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
             } 
             // ----------------- disclosed Qty ---------------------
             if ((sExch.equals("NFO")) || (sExch.equals("CDS")))
               oSubmit.add("0");
             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
               oSubmit.add("0");
             else
             {
               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
               {
                 warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                 warning.setVisible(true);
                 jtDiscQty.requestFocus();
                 return;
               }
               else
                 oSubmit.add(jtDiscQty.getText().trim());
             }
             // Client id and the regular-order flag always follow the disclosed quantity, keeping
             // them at positions 11 and 12 of the message.
             oSubmit.add(qApp.clntid);
             oSubmit.add(new Boolean(bOrderType));
             // -----------------Product ---------------------
             if (jcPCode.getSelectedItem().equals("SELECT"))
             {
             warning = new warningDialog(this,"InValid Product");
             warning.setVisible(true);
             jcPCode.requestFocus();
             return;
             }
             else if (jcPCode.getSelectedItem().equals("CO"))
             {       String firstpricerange="0";
             String secondpricerange="0";
             String PriceRange = (jtCoPrice.getText());

             String [] rangeParts = PriceRange.split("\\--");
             firstpricerange = rangeParts[0];
             secondpricerange = rangeParts[1];

              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
            	  {
            	
            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
            	  warning.setVisible(true);
            	  jtTriggerPrice.requestFocus();
            	  return;
            	  
            	  }
             oSubmit.add(jcPCode.getSelectedItem().toString());
             TriggerPrice=jtTriggerPrice.getText().trim();
            }
             else
             {
                oSubmit.add(jcPCode.getSelectedItem().toString());
            	 TriggerPrice=jtTriggerPrice.getText().trim();
           }
             // valid_Validity runs for every exchange on this path; for date-free choices it
             // returns true at once.
             if (!valid_Validity())
               {
               warning = new warningDialog(this,validVal);
                warning.show();
                jtGTD.requestFocus();
                return;
               }
             oSubmit.add(sGTD_toSend);
             oSubmit.add("0");
             if (TriggerPrice.equals(""))
             TriggerPrice = "0";
             oSubmit.add((String)(TriggerPrice));
             pass = true;
             jbSubmit.setText("Confirm");
           }
           return;

         }

       }
	}

    void marketDepth_actionPerformed(ActionEvent e) {
        qApp.PopMboMbpFrame(true);
    }


    /**
     * Second half of the two-step submit: resets the session counter, checks the session, then
     * sends the oSubmit built by the last successful validation.
     */
    public void Submit_Performed() {
        qApp.check_count = 0;
        qApp.SessionCheck();
        put_Order();
    }

    public void keyTyped(KeyEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    public void keyReleased(KeyEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Keyboard handling on the submit button: Enter follows the same two-step state as a click,
     * and the shared shortcuts act as described in jbInit.
     */
    class key_adapter implements KeyListener {

        OrderFrame of;

        key_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {

            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                if (jbSubmit.getText().equals("Confirm")) {
                    Submit_Performed();
                } else {
                    Submit_actionPerformed();
                }
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                // The frame is disposed before the applet opens the next order window, with true
                // for F1 or + and F2 or -, and false for K and L.
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_K) {
                of.dispose();
                qApp.buyOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_L) {
                of.dispose();
                qApp.sellOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                // F3 and F8 open the books for this exchange and keep this window open.
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            }

        }

        public void keyReleased(KeyEvent e) {
        }
        public void keyTyped(KeyEvent e) {
        }
    }

    /**
     * Same shortcuts as key_adapter, but Enter opens market depth instead of submitting.
     */
    class keyMrkt_adapter implements KeyListener {

        OrderFrame of;
        
        keyMrkt_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                qApp.PopMboMbpFrame(true);
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_K) {
                of.dispose();
                qApp.buyOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_L) {
                of.dispose();
                qApp.sellOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            }
        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }
    }

    class GTD_adapter implements KeyListener {

        OrderFrame off;
        boolean bAlpha;
        String x = "";

        GTD_adapter(OrderFrame ofo) {
            off = ofo;
        }

        public void keyTyped(KeyEvent e) {
        }

        public void keyPressed(KeyEvent e) {
            if (jcValidity.getSelectedItem().toString().equals("GTD")) {
                if ((e.getKeyCode() >= KeyEvent.VK_0 && e.getKeyCode() <= KeyEvent.VK_9) || e.getKeyCode()
                        == KeyEvent.VK_MINUS || e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode()
                        == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_TAB || (e.getKeyCode()
                        >= KeyEvent.VK_NUMPAD0 && e.getKeyCode() <= KeyEvent.VK_NUMPAD9) || e.getKeyCode()
                        == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode()
                        == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                    if (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER) {
                        off.jtOption.requestFocus();
                    }
                } else {
                    if (!bAlpha) {
                        bAlpha = true;
                        x = ((JTextField) (e.getComponent())).getText();
                    }
                }

            } else if (jcValidity.getSelectedItem().toString().equals("GTDys")) {
                if ((e.getKeyCode() >= KeyEvent.VK_0 && e.getKeyCode() <= KeyEvent.VK_9) || e.getKeyCode()
                        == KeyEvent.VK_TAB || (e.getKeyCode() >= KeyEvent.VK_NUMPAD0 && e.getKeyCode()
                        <= KeyEvent.VK_NUMPAD9) || e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode()
                        == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode()
                        == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT) {
                    if (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER) {
                        off.jtOption.requestFocus();
                    }
                } else {
                    if (!bAlpha) {
                        bAlpha = true;
                        x = ((JTextField) (e.getComponent())).getText();
                    }
                }

            }

        }

        public void keyReleased(KeyEvent e) {
        }
    }

    /**
     * Restricts the price field to digits, a decimal point and editing keys, and steps the price
     * by sTickSize with the arrow keys; Enter validates at once, like pressing SUBMIT.
     */
    class priceKey_adapter implements KeyListener {

        OrderFrame of;
        /**
         * bAlpha and x work as a pair: x is the text saved on the press of a rejected key, and
         * bAlpha says it must be written back on release.
         */
        boolean bAlpha = false;
        String x = "";

        priceKey_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {
            // Enter moves focus to the button and validates; a successful pass leaves the button
            // reading Confirm with focus on it, so a second Enter sends through key_adapter.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                of.jbSubmit.requestFocus();
                Submit_actionPerformed();

            }
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                // An empty price on Up or Down becomes one tick, for example 0.05.
                if (jtPrice.getText().equals("") || jtPrice.getText().equals(null)) {
                    jtPrice.setText(Float.parseFloat(sTickSize) + "");
                } else {
                    // Steps by one tick with double arithmetic and stores a float: 100.05 plus
                    // 0.05 shows as 100.1. A tick size of NO_DATA, left when getCktLimit failed,
                    // makes parseDouble throw and the key changes nothing.
                    float p = (float) (Double.parseDouble(jtPrice.getText().trim()) + Double.parseDouble(sTickSize));
                    System.out.println("p------------>" + p);
                    jtPrice.setText(p + "");
                }
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                if (jtPrice.getText().equals("") || jtPrice.getText().equals(null)) {
                    jtPrice.setText(Float.parseFloat(sTickSize) + "");
                } else {
                    // Down has no floor: 0 with a 0.05 tick becomes -0.05.
                    float p = (float) (Double.parseDouble(jtPrice.getText().trim()) - Double.parseDouble(
                            sTickSize));
                    System.out.println("p------------>" + p);
                    jtPrice.setText(p + "");
                }
            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_K) {
                of.dispose();
                qApp.buyOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_L) {
                of.dispose();
                qApp.sellOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            } else if ((e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0) && e.getKeyCode()
                    != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode()
                    != KeyEvent.VK_PERIOD && e.getKeyCode() != KeyEvent.VK_LEFT || (e.getKeyCode()
                    < KeyEvent.VK_0 && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()
                    != KeyEvent.VK_LEFT) || (e.getKeyCode() > KeyEvent.VK_NUMPAD9 && e.getKeyCode()
                    != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_DELETE && e.getKeyCode()
                    != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD)) {
                
                // Rejected keys are codes above VK_9 and below the keypad digits, letters among
                // them, codes below VK_0, and codes above VK_NUMPAD9, apart from backspace,
                // delete, left arrow and the two period keys. Typing A into 12.5 saves 12.5 here;
                // the A is inserted before the key is released, and keyReleased writes 12.5 back.
                if (!bAlpha) {
                    bAlpha = true;
                    x = ((JTextField) (e.getComponent())).getText();
                }
            } else {
                
                // Allowed keys clear bAlpha unless Shift is held, in which case only the saved
                // text is refreshed.
                if (e.isShiftDown()) {
                    x = ((JTextField) (e.getComponent())).getText();
                } else {
                    bAlpha = false;
                }
            }

            // Home falls in the rejected range, so bAlpha is cleared here; otherwise the release
            // would rewrite the text and drop the selection just made.
            if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME) {
                jtPrice.selectAll();
                bAlpha = false;
            }
        }

        /**
         * The restore works because Swing inserts the typed character between the key press and
         * key release events.
         */
        public void keyReleased(KeyEvent e) {
            
            if (bAlpha) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlpha = false;
            }

        }

        public void keyTyped(KeyEvent e) {
        }
    }

    /**
     * Whole-number quantity field: Up and Down step by one lot or by the lot size depending on
     * FlagLots, Enter validates, and keys outside digits and editing keys are undone on release.
     */
    class totalQtyKey_adapter implements KeyListener {

        OrderFrame of;
        String x = "";
        boolean bAlphaf = false;

        totalQtyKey_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {
            boolean bFlag = false;
            String sData = "";
            // bFlag is worked out again on every key press from FlagLots, with any mode other than
            // Weights meaning lots. Entries are read in order and the last matching one decides;
            // the first test accepts two exchange codes, one of which the second test also
            // accepts.
            String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
            
            for (String s : mySplitResult) {
                sData = s;
                if (!sData.equals("")) {
                String[] SplitResult = sData.split("\\|", -1);
                    if (SplitResult[0].equals("ncx_fo") && (sExch.equalsIgnoreCase("NCDEX") || sExch.equalsIgnoreCase("MCX"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                    if (SplitResult[0].equals("mcx_fo") && (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("MCX"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                    if (SplitResult[0].equals("dgx_fo") && (sExch.equalsIgnoreCase("DGCX") || sExch.equalsIgnoreCase("DGCX"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                    if (SplitResult[0].equals("nmc_fo") && (sExch.equalsIgnoreCase("NMCE") || sExch.equalsIgnoreCase("NMCE"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                    if (SplitResult[0].equals("icx_fo") && (sExch.equalsIgnoreCase("ICEX") || sExch.equalsIgnoreCase("ICEX"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                }
            }

            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                of.jbSubmit.requestFocus();
                Submit_actionPerformed();

            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
                jlTotalQty.requestFocusInWindow();
            } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                String s = "";
                // For the five exchanges listed, quantity in lots steps by 1 and quantity in units
                // by iLotQty: with a lot size of 100, Up turns 300 into 400. Other exchanges step
                // by 1. An empty or non-numeric field throws NumberFormatException and nothing
                // changes.
                if (sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("DGCX") || sExch.equals("NMCE") || sExch.equals("ICEX")) {
                   
                    if (bFlag) {
                        s = (Integer.parseInt(jtTotalQty.getText().trim()) + 1) + "";
                    } else {
                        s = (Integer.parseInt(jtTotalQty.getText().trim()) + iLotQty) + "";
                    }
                } else {
                    s = (Integer.parseInt(jtTotalQty.getText().trim()) + 1) + "";
                }
                jtTotalQty.setText(s);

            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                String s = jtTotalQty.getText().trim();
                if (sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("DGCX") || sExch.equals("NMCE") || sExch.equals("ICEX")) {
                    if (bFlag) {
                        // Down only changes a positive value: with a lot size of 100, 300 becomes
                        // 200, and 0 stays 0.
                        if (Integer.parseInt(jtTotalQty.getText().trim()) > 0) {
                            s = (Integer.parseInt(jtTotalQty.getText().trim()) - 1) + "";
                        }
                    } else {
                        if (Integer.parseInt(jtTotalQty.getText().trim()) > 0) {
                            s = (Integer.parseInt(jtTotalQty.getText().trim()) - iLotQty) + "";
                        }
                    }
                } else {
                    if (Integer.parseInt(jtTotalQty.getText().trim()) > 0) {
                        s = (Integer.parseInt(jtTotalQty.getText().trim()) - 1) + "";
                    }
                }
                jtTotalQty.setText(s);

            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_K) {
                of.dispose();
                qApp.buyOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_L) {
                of.dispose();
                qApp.sellOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            } else if ((e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0) && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != KeyEvent.VK_LEFT || (e.getKeyCode() < KeyEvent.VK_0 && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != KeyEvent.VK_LEFT) || (e.getKeyCode() > KeyEvent.VK_NUMPAD9 && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != KeyEvent.VK_DELETE)) {
           
                // Same filter as the price field without the period keys, so a decimal point is
                // undone too: typing a dot after 5 leaves 5.
                if (!bAlphaf) {
                    bAlphaf = true;
                    x = ((JTextField) (e.getComponent())).getText();
                }
            } else {
                
                if (e.isShiftDown()) {
                    x = ((JTextField) (e.getComponent())).getText();
                } else {
                    bAlphaf = false;
                }

            }
            if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME) {
                jtTotalQty.selectAll();
                bAlphaf = false;
            }


        }

        /**
         * Besides the rejected-key restore, any release with Shift held puts back the text saved
         * on the press, which also undoes shifted symbols typed on digit keys.
         */
        public void keyReleased(KeyEvent e) {
          
            if (bAlphaf) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlphaf = false;
            }
            if (e.isShiftDown()) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlphaf = false;
            }

        }

        public void keyTyped(KeyEvent e) {
        }
    }

    /**
     * Disclosed quantity field: the same whole-number filter as the quantity field, Enter
     * validates unless a list is open, and C, keypad 3 with NumLock off or Page Down switch the
     * product to CNC for the first two exchanges in window_Setup.
     */
    class DiscQty_adapter implements KeyListener {

        OrderFrame of;
        boolean bAlpha = false;
        String x = "";

        DiscQty_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // Enter is ignored while any of the three lists is open, so pressing Enter to pick
                // a list item does not also submit.
                if (!(jcOrderType.isPopupVisible() || jcValidity.isPopupVisible()
                        || jcPCode.isPopupVisible())) {
                    of.jbSubmit.requestFocus();
                    Submit_actionPerformed();


                }

            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                // space is ignored
            } else if ((e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0) && e.getKeyCode()
                    != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_LEFT || (e.getKeyCode()
                    < KeyEvent.VK_0 && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != KeyEvent.VK_LEFT) || (e.getKeyCode() > KeyEvent.VK_NUMPAD9 && e.getKeyCode()
                    != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_DELETE)) {

                if (!bAlpha) {
                    bAlpha = true;
                    x = ((JTextField) (e.getComponent())).getText();
                }
            } else {                
                if (e.isShiftDown()) {
                    x = ((JTextField) (e.getComponent())).getText();
                } else {
                    bAlpha = false;
                }
            }
            if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME) {
                jtDiscQty.selectAll();
                bAlpha = false;
            }

            boolean b;
            Toolkit tool = Toolkit.getDefaultToolkit();

            try {
                b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);
            } catch (Exception ex) {
                b = false; // treat as off if the state cannot be determined
            }

            // Keypad 3 counts only with NumLock off, so typing a 3 on the keypad with NumLock on
            // still enters a digit. C is a letter, so it is also undone on release while the
            // product still switches.
            if ((e.getKeyCode() == KeyEvent.VK_C || (e.getKeyCode() == KeyEvent.VK_NUMPAD3 && !b) || e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) && (sExch.equals("NSE") || sExch.equals("BSE"))) {
                jcPCode.setSelectedItem("CNC");
            }
        }

        public void keyReleased(KeyEvent e) {
            
            if (bAlpha) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlpha = false;
            }
            if (e.isShiftDown()) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlpha = false;
            }
        }

        public void keyTyped(KeyEvent e) {
        }
    }
	/**
	 * Enter on the calendar button opens the calendar, matching a click; the constructor keeps no
	 * reference to the frame.
	 */
	class CalKey_adapter implements KeyListener
	{
		ModifyOrderFrame of;
		CalKey_adapter(OrderFrame orderFrame)
		{
		}
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				jbCalendar_actionPerformed();
			}
		}
		public void keyReleased(KeyEvent e)
		{
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
	/**
	 * Trigger price field: the same decimal input filter as the price field, the shared shortcuts,
	 * and Enter to validate unless the order type list is open.
	 */
	class Trigger_adapter implements KeyListener
	{
		OrderFrame of;
		boolean bAlpha=false;
		String x="";
		Trigger_adapter(OrderFrame ofo)
		{
			of=ofo;
		}
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if(e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
			{
				of.dispose();
				qApp.buyOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
			{
				of.dispose();
				qApp.sellOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_K)
			{
				of.dispose();
				qApp.buyOrderWindow(false);
			}
			else if(e.getKeyCode()==KeyEvent.VK_L)
			{
				of.dispose();
				qApp.sellOrderWindow(false);
			}
			else if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				if(!jcOrderType.isPopupVisible())
				{
					of.jbSubmit.requestFocus();
					Submit_actionPerformed();
				}
			}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}	
			// remember the current text so a non-numeric key can be undone on release
			else if(((e.getKeyCode()>KeyEvent.VK_9 && e.getKeyCode()<KeyEvent.VK_NUMPAD0
					&& e.getKeyCode()!=KeyEvent.VK_BACK_SPACE
					&& e.getKeyCode()!=KeyEvent.VK_DECIMAL
					&& e.getKeyCode()!=KeyEvent.VK_PERIOD
					&& e.getKeyCode()!=KeyEvent.VK_LEFT
					&& e.getKeyCode()!=KeyEvent.VK_HOME)
					|| (e.getKeyCode()<KeyEvent.VK_0
					&& e.getKeyCode()!=KeyEvent.VK_BACK_SPACE
					&& e.getKeyCode()!=KeyEvent.VK_DECIMAL
					&& e.getKeyCode()!=KeyEvent.VK_PERIOD
					&& e.getKeyCode()!=KeyEvent.VK_LEFT
					&& e.getKeyCode()!=KeyEvent.VK_HOME)
					|| (e.getKeyCode()>KeyEvent.VK_NUMPAD9
					&& e.getKeyCode()!=KeyEvent.VK_BACK_SPACE
					&& e.getKeyCode()!=KeyEvent.VK_DECIMAL
					&& e.getKeyCode()!=KeyEvent.VK_DELETE
					&& e.getKeyCode()!=KeyEvent.VK_PERIOD)) && !bAlpha)
			{
				bAlpha=true;
				x=((JTextField)e.getComponent()).getText();
			}
			// Home is left out of the rejected range here, so Shift+Home selects the whole trigger
			// with no restore on release.
			if(e.isShiftDown())
			{
				if(e.getKeyCode() == KeyEvent.VK_HOME)
					jtTriggerPrice.selectAll();
			}
		}
		public void keyReleased(KeyEvent e)
		{
			if(bAlpha)
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
	boolean validNum(String inputStr)
    {
		for(int i=0; i < inputStr.length(); i++) 
        {
			char oneChar = inputStr.charAt(i);
		    char comp = (new String("0")).charAt(0);
		    char comp1 = (new String("9")).charAt(0);
		    if (oneChar < comp || oneChar > comp1) 
			 return(false);
		}
		return(true);
    }
	class Dispose {

		OrderFrame adaptee;

		Dispose(OrderFrame ada) {
			adaptee = ada;
			adaptee.setState(Frame.ICONIFIED);
			adaptee.dispose();
		}
	}
	/**
	 * Attached to the validity list: the shared shortcuts, Enter to validate only when no list is
	 * open, and the same CNC shortcut as the disclosed quantity field. Up and Down are left to the
	 * list for moving through its items.
	 */
	class Qtykey_adapter implements KeyListener
	{
		OrderFrame of;
		boolean bAlpha=false;
		String x="";
		Qtykey_adapter(OrderFrame ofo)
		{
			of=ofo;
		}
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if(e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
			{
				of.dispose();
				qApp.buyOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
			{
				of.dispose();
				qApp.sellOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_UP || e.getKeyCode()==KeyEvent.VK_DOWN)
			{
				// arrow keys are left alone
			}
			else if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				if(!jcOrderType.isPopupVisible())
				{
					if (jcValidity.isPopupVisible()){
						System.out.println("jcValidity.isPopupVisible");
					}else if (jcPCode.isPopupVisible()){
						System.out.println("jcPCode.isPopupVisible");
					}else{
						of.jbSubmit.requestFocus();
						Submit_actionPerformed();
					}
				}
			}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if((e.getKeyCode()!=KeyEvent.VK_SPACE && (e.getKeyCode()<=KeyEvent.VK_9 || e.getKeyCode()>=KeyEvent.VK_NUMPAD0 || e.getKeyCode()==KeyEvent.VK_BACK_SPACE))&&((e.getKeyCode()>=KeyEvent.VK_0|| e.getKeyCode()==KeyEvent.VK_BACK_SPACE)&&(e.getKeyCode()>KeyEvent.VK_NUMPAD9)))
			{
				e.getKeyCode();
			}
			Toolkit tool = Toolkit.getDefaultToolkit();
			boolean b=false;
			try{
				b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);  
				System.out.println("b value"+ b);
			}catch(Exception ex){b=false;System.out.println("b value"+ b);}
			if((e.getKeyCode()==KeyEvent.VK_C || ((e.getKeyCode()==KeyEvent.VK_NUMPAD3)&& b==false) || e.getKeyCode()==KeyEvent.VK_PAGE_DOWN  )&&(sExch.equals("NSE")||sExch.equals("BSE")))
			{
				jcPCode.setSelectedItem("CNC");	
			}
		}	
		public void keyReleased(KeyEvent e)
		{
			if(bAlpha)
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
			// The restore steps on release only act on text fields, which this list is not, so
			// keystrokes here never rewrite text.
			if(e.isShiftDown() && e.getComponent() instanceof JTextField)
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
	/**
	 * Same handling as Qtykey_adapter, attached to the product list.
	 */
	class Pcode_adapetr implements KeyListener
	{
		OrderFrame of;
		boolean bAlpha=false;
		String x="";
		Pcode_adapetr(OrderFrame ofo)
		{
			of=ofo;
		}
		public void keyPressed(KeyEvent e)
		{
				System.out.println("Qtykey_adapter"+e.getKeyCode());
			if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if(e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
			{
				of.dispose();
				qApp.buyOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
			{
				of.dispose();
				qApp.sellOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_UP || e.getKeyCode()==KeyEvent.VK_DOWN)
			{
				// arrow keys are left alone
			}
			else if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				if(!jcOrderType.isPopupVisible())
				{
					if (jcValidity.isPopupVisible()){
						System.out.println("jcValidity.isPopupVisible");
					}else if (jcPCode.isPopupVisible()){
						System.out.println("jcPCode.isPopupVisible");
					}else{
						of.jbSubmit.requestFocus();
					Submit_actionPerformed();
					}
				}
			}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if((e.getKeyCode()!=KeyEvent.VK_SPACE && (e.getKeyCode()<=KeyEvent.VK_9 || e.getKeyCode()>=KeyEvent.VK_NUMPAD0 || e.getKeyCode()==KeyEvent.VK_BACK_SPACE))&&((e.getKeyCode()>=KeyEvent.VK_0|| e.getKeyCode()==KeyEvent.VK_BACK_SPACE)&&(e.getKeyCode()>KeyEvent.VK_NUMPAD9)))
			{
				e.getKeyCode();
			}
			Toolkit tool = Toolkit.getDefaultToolkit();
			boolean b=false;
			try{
				b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);  
				System.out.println("b value"+ b);
			}catch(Exception ex){b=false;System.out.println("b value"+ b);}
			if((e.getKeyCode()==KeyEvent.VK_C || ((e.getKeyCode()==KeyEvent.VK_NUMPAD3)&& b==false) || e.getKeyCode()==KeyEvent.VK_PAGE_DOWN  )&&(sExch.equals("NSE")||sExch.equals("BSE")))
			{
				jcPCode.setSelectedItem("CNC");
			}
		}	
		public void keyReleased(KeyEvent e)
		{
			if(bAlpha)
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
			if(e.isShiftDown() && e.getComponent() instanceof JTextField)
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
	/**
	 * With qApp.TxnFlg set, shows passwordDialog; without it, marks the first transaction as done
	 * so Submit_actionPerformed goes on to build the order. Exceptions are dropped.
	 */
	public void RepeatTransactionCode()
    {
    try
       {
        if(qApp.TxnFlg==true){
         passwordDialog pwDialog=new passwordDialog(this);
         pwDialog.setVisible(true);
        }
        else
				{
					qApp.bFirstTransaction=false;
				}
       }
    catch(Exception e1){}
    }
	/**
	 * Shows passwordDialog only while qApp.bFirstTransaction is still set; once cleared, the
	 * confirming submit paths go straight to validation.
	 */
	public void ConfirmTransctionCode()
    {
    try{
				if(qApp.bFirstTransaction)
				{
				         passwordDialog pwDialog=new passwordDialog(this);
		         pwDialog.setVisible(true);
				}
    }catch(Exception e1){}
    }
	/**
	 * Asks a servlet for tick size, price band and the percentage setCO uses. The request holds a
	 * segment code for sExch and aObj[3]; the reply is read by position: 0 tick size, 1 high, 2
	 * low, 4 percentage, with 3 not read. Any failure is printed and leaves NO_DATA and NA in
	 * place.
	 */
	public void getCktLimit()
	{
		try{
			Vector vOutToServlet = new Vector();			
			String sExc=null;
			// An exchange without a mapping sends a null segment code.
			if(sExch.equals("NSE"))
				sExc="nse_cm";
			else if(sExch.equals("BSE"))
				sExc="bse_cm";
			else if(sExch.equals("NFO"))
				sExc="nse_fo";
			else if(sExch.equals("NCDEX"))
				sExc="ncx_fo";
			else if(sExch.equals("MCX"))
				sExc="mcx_fo";
			else if(sExch.equals("CDS"))
				sExc="cde_fo";
			else if(sExch.equals("NMCE"))
				sExc="nmc_fo";
			else if(sExch.equals("ICEX"))
				sExc="icx_fo";
			else if(sExch.equals("DGCX"))
				sExc="dgx_fo";
			vOutToServlet.addElement(sExc);
			vOutToServlet.addElement(aObj[3]);
			URLConnection con = qApp.CommonFunctionQA.getServletConnection(qApp, "NESTGetMrvTickCktLimit");
			Vector vResult=qApp.CommonFunctionQA.sendVectorgetVector(con,vOutToServlet);
			// Both copies of each band end come from the same reply element; jbInit may later
			// clear only the first copy.
			sTickSize= (String) vResult.elementAt(0);
			highPriceRange= (String) vResult.elementAt(1);
			highPriceRange_co= (String) vResult.elementAt(1);
			lowPriceRange= (String) vResult.elementAt(2);
			lowPriceRange_co= (String) vResult.elementAt(2);
			sTrigPerc= (String) vResult.elementAt(4);
			System.out.println("ticksize- - - "+sTickSize+"- - -ckt limit frm servlet-->lowPriceRange:"+lowPriceRange+", highPriceRange:"+highPriceRange);
			System.out.println("sTrigPerc==="+sTrigPerc);
		}catch(Exception ex){System.out.println("Exception in getCktLimit"+ex);}
	}

}
