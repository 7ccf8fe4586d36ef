/*
 * Lets a user change an existing order in a Swing frame. The constructor keeps the order row
 * oData, and jbInit reads it by position, builds exchange-specific labels and layout through
 * window_Setup, loads expiry, GTD limits and tick and price-band data, then fills the controls
 * with setValues before attaching the listeners that react to combo changes. Date fields set in
 * jbInit (cToday, cSevenDays, cExpiry, cModifyLimit) are read later by valid_Validity. Submitting
 * takes two presses: Submit_actionPerformed validates each field into oSubmit and relabels the
 * button "Confirm", and the next press runs Submit_Performed, which sends oSubmit through
 * put_Order and shows the String reply. The inner key listeners share the same shortcuts for
 * closing the frame and opening buy, sell and book windows, and undo disallowed keystrokes by
 * restoring the text saved at key press.
 */
import com.cyvitia.mw.classes.CScripInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;

/**
 * One frame serves one order. oData is read in jbInit and setValues, oSubmit is built by
 * Submit_actionPerformed and consumed by put_Order, and the date and price-band fields filled
 * during jbInit are read later by valid_Validity and the price and trigger checks.
 */
public class ModifyOrderFrame extends JFrame implements Serializable
{
	//Stucturing the GUI Components
	Dimension screenSize;
	Dimension frameSize;
	
	/**
	 * Choice list for the order-type combo box. setValues fills this list and oValidity per
	 * exchange code and copies them into the combos, so both are empty until then.
	 */
	Vector oOrderType        = new Vector();
	Vector oTradeDel         = new Vector();
	Vector oValidity         = new Vector();
	/**
	 * Built fresh on each Submit_actionPerformed call and sent whole by put_Order. It is complete
	 * only after that method has set the button text to "Confirm".
	 */
	Vector oSubmit;
	/**
	 * Every Calendar used for validity checks comes from this zone except cExpiry, which
	 * GetExpirydate builds in the default zone.
	 */
	TimeZone tz=TimeZone.getTimeZone("Asia/Calcutta");
	//Taking different variable as Date
	Calendar cModifyLimit,cToday,cToday1,cExpiry,cSevenDays;
	/**
	 * Holds the calendar object last created by jbCalendar_actionPerformed. A new one replaces it
	 * on every click or Enter on the calendar button.
	 */
	NESTCalendar nCal1;

	JLabel jlOrderType    = new JLabel("Order Type");
	JLabel jlScripName    = new JLabel("Scrip Name");
	/**
	 * Both labels are created in jbInit, and their text depends on the exchange and the lot flag.
	 * They stay null until jbInit has run, so window_Setup must not run before that.
	 */
	JLabel jlTotalQty;
	JLabel jlPrice;
	JLabel jlDiscQty      = new JLabel(" Disc Qty ");
	JLabel jlValidity     = new JLabel(" Validity ");
	JLabel jlPCode        = new JLabel(" PCode ");
	JLabel jlTriggerPrice = new JLabel(" Trigger ");
	JLabel jlValidtill     = new JLabel("Days/Date"); 
  
	JComboBox jcOrderType = new JComboBox();
	JComboBox jcValidity  = new JComboBox();
	JComboBox jcPCode     = new JComboBox();
  
	JTextField jtScripName    = new JTextField(9);
	JTextField jtTotalQty     = new JTextField(5);
	JTextField jtPrice        = new JTextField(6);
	JTextField jtDiscQty      = new JTextField(5);
	JTextField jtTriggerPrice = new JTextField(5);
	/**
	 * Shared by two validities. For "GTD" it shows a dd-MM-yyyy date and is not editable, for
	 * "GTDys" it takes a typed number of days, and other validities keep it blank and disabled.
	 */
	JTextField jtGTD          = new JTextField();

	//Taking Button as Market ,Order,Calanedr Date selection 
	JButton jbMrktDepth = new JButton("MkDpt");
	JButton jbSubmit    = new JButton("SUBMIT");
	JButton jbCalendar  = new JButton();

	GridLayout gridLayout = new GridLayout(2, 1);
	FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
	JPanel centerPanel    = new JPanel();

	Color cButtonSell;
	Color cButtonFore = Color.WHITE;
	Color cButtonBuy;        
	Color cBackground;
	
	/**
	 * Read from oData index 3. "BUY" and "SELL" pick the colours in setValues, and any value other
	 * than "BUY" sends the sell code "4" to the trigger check.
	 */
	String sType; // BUY OR SELL Types	
	String sTouchlineInfo = null;
	String sValidationRule = "1";
	
	String sBuySell ="";
	String sValid = "";
	
	/**
	 * Price bands and tick size as text from getCktLimit, with "NO_DATA" kept when that call
	 * fails. jbInit resets both bands to "NO_DATA" unless the CKTLIMIT parameter is "YES", while
	 * sTickSize and sDec_precision are kept. These strings go unchanged to the price and trigger
	 * validators.
	 */
	String lowPriceRange ="NO_DATA";
  	String highPriceRange ="NO_DATA";
  	String sTickSize = "NO_DATA";
  	/**
  	 * Decimal precision as text, "2" until getCktLimit replaces it.
  	 */
  	String sDec_precision = "2";
  	double dTickSize = 0.0;
  	
  	double dUpperCktlmt = 0.0;
  	double dLowerCktlmt = 0.0;

	/**
	 * Application object, taken from the order window's qaa field. It supplies colours,
	 * parameters, the scrip map, validators, connections and the other windows.
	 */
	public QuoteApplet qApp;
	
	/**
	 * In put_Order, true sends the modification to one modify endpoint and false to the other;
	 * only this flag decides.
	 */
	boolean bOrderType;	

	/**
	 * Last dialog shown; each validation failure or server reply replaces it.
	 */
	warningDialog warning;
	
	/**
	 * sOrdType is first read as-is from oData index 4, then replaced in setValues, where "SL"
	 * becomes "SL-L". validVal carries the message text set by valid_Validity and the quantity
	 * checks.
	 */
	String sExch,sOrdType,validVal;
	/**
	 * Step for the Up and Down keys in the quantity field on commodity exchanges when quantities
	 * are weights rather than lots; it starts at 0.
	 */
	int iLotQty = 0;
	/**
	 * Date string placed into oSubmit. valid_Validity writes it only when a GTD date or a GTDys
	 * day count passes, always in dd-MM-yyyy form.
	 */
	String sGTD_toSend 	= "";
	boolean bReturn = false;
	
	//Taking panels for arrangin the GUI Components
	JPanel jPSeries           = new JPanel();
	JPanel jPScripName        = new JPanel();
	JPanel jpQty              = new JPanel();
	JPanel jPOrderType        = new JPanel();
	JPanel jPPCode            = new JPanel();
	JPanel jPTradeType        = new JPanel();
	JPanel jPValidity         = new JPanel();
	JPanel jPDates            = new JPanel();
	JPanel jPCbut             = new JPanel();
	JPanel jPPrice            = new JPanel();
	JPanel jPDiscQty          = new JPanel();
	JPanel jPTrigerPrice      = new JPanel();
	JPanel jPButton           = new JPanel();
	JPanel jPExpiry           = new JPanel();
	JPanel jPOption           = new JPanel();
	JLabel jlCal 			  = new JLabel("Cal");
	Font place_font,place_label_font;
	/**
	 * Order-book row for the order being changed, accessed by position and read as Strings. 0 is
	 * used in the title and as the first submit item, 1 is the scrip, 2 the exchange, 3 BUY or
	 * SELL, 4 the order type, 5 quantity, 6 price, 7 disclosed quantity and 8 product code. 9 is
	 * the trigger, 11 validity, 12 and 13 are copied to oSubmit, 14 goes to the tick-size request,
	 * 16 is expiry, 17 placement date, 18 stored GTD date, 19 board lot, and 20 and 21 feed the
	 * trigger check.
	 */
	Vector oData              = null;
	OrderBookWindow orderWindow;
	String COPercentage;
	String RefLmtPrice;
	String BoardLotQty;
	/**
	 * Numeric tick size used by the price field's Up and Down keys. It stays 0 when getCktLimit
	 * fails, so the arrows then add nothing to the value.
	 */
	double fTickSize = 0;
	//constructor with three Variable
	public  ModifyOrderFrame (OrderBookWindow oWindow, Vector oVec,boolean bOrdert)
  	{
		//Intialisation of Variable	
  		oData = oVec;
		// oData must be set before jbInit, which reads it at once. bOrdert is kept for put_Order.
		orderWindow = oWindow;
		this.qApp = oWindow.qaa;		
		bOrderType = bOrdert;	
  	// jbInit builds and fills every control. An exception there or in the sizing below reaches the
  	// empty catch, and the frame is then never made visible.
  	try 
	  	{
			//calling the method for setting View /
			jbInit();
			//Tooking the Screen Variable
			Toolkit tKit	=	Toolkit.getDefaultToolkit();
			screenSize 		=	tKit.getScreenSize();//getting the whole screen Size
			// getSize returns the size window_Setup set inside jbInit, so this must follow jbInit
			// for the centring below to use the real frame size.
			frameSize		=	this.getSize();//
			//Setting the frame location on Screen 
			this.setLocation((screenSize.width - frameSize.width) / 2, 
							(screenSize.height - frameSize.height) / 2 + 292);
			//Setting the visibality
			this.setVisible(true);
	    } 
		//if any One Error //
		catch(Exception e) {}
  	}

//Method for setting the frame //
//Setting the Every component on the frame
  	void jbInit() 
  
  	{
		// jbInit builds the frame in a fixed order: read oData, parse button colours, pick labels
		// from the scrip units and lot flag, lay out panels with window_Setup, and size and style
		// the controls. It then loads expiry, the modify limit and tick/band data, attaches key
		// and focus listeners, and fills values with setValues. Only after that does it attach the
		// action listeners that react to combo changes.
		this.setResizable(false);
    	this.getContentPane().add(centerPanel);//adding panel on the content panel of frame
    	centerPanel.setLayout(gridLayout);//adding gridLayout to the panel
	
		//getting some Data //
		sExch        = (String)(oData.get(2));
		sType        = (String)(oData.get(3));
		sOrdType     = (String)(oData.get(4));
		COPercentage = (String)(oData.get(20));
		RefLmtPrice  = (String)(oData.get(21));
		BoardLotQty  = (String)(oData.get(19));
		//taking vector for Setting the Button Color//
		Vector<Integer> temp1   = new Vector<Integer>();
		Vector<Integer> temp2   = new Vector<Integer>();
		// getting the Sell And Buy Button Color //
		String[] temp3      = qApp.ColorBuyButton.split("\\|");
		String[] temp4      = qApp.ColorSellButton.split("\\|");
		//getting the Colors of Buy Button //
		for(int i=0;i<temp3.length;i++){
		temp1.add(Integer.parseInt(temp3[i]));
		}	  
		// getting the Colors of Sell Button //
				
		for(int i=0;i<temp4.length;i++){ 
		temp2.add(Integer.parseInt(temp4[i]));
		}	  		
		//Set the color of SELL //	
  		cButtonSell = new Color(temp2.get(0),temp2.get(1),temp2.get(2));
		//Set the color of BUY  //
 	 	cButtonBuy = new Color(temp1.get(0),temp1.get(1),temp1.get(2)); 
 	
		// Starts as an empty CScripInfo so the unit labels can still be built when the map lookup
		// finds nothing or throws. The lookup key is the scrip text plus the trimmed exchange.
		CScripInfo cScrip = new CScripInfo();
		try
		  {
			CScripInfo cFound = (CScripInfo) qApp.oScripMap.get(oData.get(1).toString() + sExch.trim());
			if(cFound != null)
				cScrip = cFound;
		  }
  		catch(Exception eet)
		  {
		  
		  }
  			  			   		
   		// MCX and NCDEX labels show the scrip's price and trade units. These labels are built
   		// again below once the lot flag is known.
   		if(sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX"))
  		  {
  		  	   		
    		jlPrice     = new JLabel("Price("+cScrip.sPriceQuoteUnits + cScrip.sPriceUnits+")");
    		jlTotalQty  = new JLabel("Qty("+cScrip.sTradeUnits+")");
   		  }
   		else
   		  {
     		jlPrice    = new JLabel("Price");
	 		jlTotalQty = new JLabel("Total Qty");
   		  }
   		
   		// bFlag true means quantities for this exchange are counted in lots; false means weights.
   		boolean bFlag = false;
  		
  			  			   		
   		 // FlagLots is a comma list of "segment|mode" pairs, and -1 keeps empty pieces, which the
   		 // check below skips. For "mcx_fo|Lots,ncx_fo|Weights" and exchange MCX, bFlag becomes
   		 // true. Any mode other than "Weights" counts as lots, and when several entries match, the
   		 // last one wins. Each non-empty piece must contain a '|'.
   		 String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
		 			 
		 for (int i = 0; i < mySplitResult.length; i++)
		 {    				
			if(!mySplitResult[i].equals(""))
			{
				String[] SplitResult = mySplitResult[i].split("\\|", -1);
				if(SplitResult[0].equals("ncx_fo") && sExch.equalsIgnoreCase("NCDEX"))
				{					
					bFlag = (SplitResult[1].equals("Weights"))?false:true;
				}	
				if(SplitResult[0].equals("mcx_fo") && sExch.equalsIgnoreCase("MCX"))
				{					
					bFlag = (SplitResult[1].equals("Weights"))?false:true;
				}
				if(SplitResult[0].equals("dgx_fo") && sExch.equalsIgnoreCase("DGCX"))
				{					
					bFlag = (SplitResult[1].equals("Weights"))?false:true;
				}
				if(SplitResult[0].equals("nmc_fo") && sExch.equalsIgnoreCase("NMCE"))
				{					
					bFlag = (SplitResult[1].equals("Weights"))?false:true;
				}
				if(SplitResult[0].equals("icx_fo") && sExch.equalsIgnoreCase("ICEX"))
				{					
					bFlag = (SplitResult[1].equals("Weights"))?false:true;
				}
			}
		 }
  		
   		// Final label choice: on MCX or NCDEX the quantity label reads "Lot(...)" when bFlag is
   		// set and "Qty(...)" otherwise.
   		if(sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX"))
  		{
  		  	   		
    		jlPrice     = new JLabel("Price("+cScrip.sPriceQuoteUnits + cScrip.sPriceUnits+")");
    		jlTotalQty = (!bFlag)?new JLabel("Qty("+cScrip.sTradeUnits+")" ): new JLabel("Lot("+cScrip.sTradeUnits+")");
   		}
   		else
   		{
     		jlPrice    = new JLabel("Price");
	 		jlTotalQty = new JLabel("Total Qty");
   		}
   		// The disclosed-quantity label follows the same lot flag on every exchange.
   		jlDiscQty = (bFlag)?new JLabel("Disc Lot"):new JLabel("Disc Qty");

  		
  			//choosing font for different Text which are in frame //
  			Font fButton  	= new Font("Verdana", Font.BOLD, 11);
  			
  			place_font  			= new Font("Verdana", Font.PLAIN, 11);
  			place_label_font  		= new Font("Verdana", Font.BOLD, 10);

    	SoftBevelBorder sbb    = new SoftBevelBorder(SoftBevelBorder.RAISED);
		jbSubmit.setFont(fButton);
    	jbSubmit.setBorder(sbb);
    
    	jbMrktDepth.setFont(fButton);
    	jbMrktDepth.setBorder(sbb);

	  //setting the Frame according to the exchange //
	  window_Setup();

      
	    jbCalendar.setFont(fButton);
    	jbCalendar.setBorder(sbb);
    	jbCalendar.setPreferredSize(new Dimension(25, 25));
    	jbCalendar.setText("C");
		
		// Keeps the combo lists closed and preselects the price text, with focus requested on the
		// order type.
		jcValidity.setPopupVisible(false);
		jcPCode.setPopupVisible(false);
    	jcOrderType.requestFocusInWindow();
    	jtPrice.select(0,jtPrice.getText().trim().length());
    	jtPrice.setSelectedTextColor(Color.GRAY);
    	
    	// Each field sits in its own fixed-size panel so the FlowLayout set in window_Setup lines
    	// them up in one row.
    	jPOrderType.setPreferredSize(new Dimension(68, 78));	   	
    	jPSeries.setPreferredSize(new Dimension( 55, 78));		   	
    	jPScripName.setPreferredSize(new Dimension(110, 78));    	
    	jpQty.setPreferredSize(new Dimension(70, 78)); 	
    	jPPCode.setPreferredSize(new Dimension(63, 78));		  	
    	jPTradeType.setPreferredSize(new Dimension(63, 78));
    	jPValidity.setPreferredSize(new Dimension(63,78));		  	
    	jPDates.setPreferredSize(new Dimension(90, 78));	    	
    	jPCbut.setPreferredSize(new Dimension(35, 78));		    	
    	jPPrice.setPreferredSize(new Dimension(75,78));			   	
    	jPDiscQty.setPreferredSize(new Dimension(63, 78));		   	
    	jPTrigerPrice.setPreferredSize(new Dimension(65, 78));
    	jPButton.setPreferredSize(new Dimension(63,78));			  	
    	jPExpiry.setPreferredSize(new Dimension(85, 78));		    	
    	jPOption.setPreferredSize(new Dimension(50, 78)); 
     
    	
    	jcOrderType.setPreferredSize(new Dimension(68, 25));
    	jlOrderType.setPreferredSize(new Dimension(66, 25));
    	jcPCode.setPreferredSize(new Dimension(58, 25));
    	jlPCode.setPreferredSize(new Dimension(50, 25));
    	jcValidity.setPreferredSize(new Dimension(63, 25));
    	jlValidity.setPreferredSize(new Dimension(57, 25));
     
  		jtTotalQty.setPreferredSize(new Dimension(58, 25));

	  	
		  	// Unit-bearing labels on MCX and NCDEX are made wider to fit the unit text.
		  	if(!sExch.equalsIgnoreCase("MCX") && !sExch.equalsIgnoreCase("NCDEX"))
		  	{
			   	jlTotalQty.setPreferredSize(new Dimension(58, 25));
		  	}
	   		else
		   	{
			   	jlTotalQty.setPreferredSize(new Dimension(70, 25));
		   	}

	   	jtPrice.setPreferredSize(new Dimension(58, 25));

	   	if(!sExch.equalsIgnoreCase("MCX") && !sExch.equalsIgnoreCase("NCDEX"))
	   	{
		   	jlPrice.setPreferredSize(new Dimension(40, 25));
	   	}
	   	else
	   	{
		  	jlPrice.setPreferredSize(new Dimension(78, 25));
	   	}
	   	
	  	jtDiscQty.setPreferredSize(new Dimension(58, 25));
	  	jlDiscQty.setPreferredSize(new Dimension(58, 25));
   		jtTriggerPrice.setPreferredSize(new Dimension(80, 25));
   		jlTriggerPrice.setPreferredSize(new Dimension(50, 25));    	
    	 		
    	jlScripName.setPreferredSize(new Dimension(80, 25));
    	jtScripName.setPreferredSize(new Dimension(110,25));
    	jlValidtill.setPreferredSize(new Dimension(80,25));
    	jtGTD.setPreferredSize(new Dimension(90,25));
    	jlCal.setPreferredSize(new Dimension(25, 25));
    	
    	
    	jlCal.setFont(place_label_font);
    	jlScripName.setFont(place_label_font);
    	jtScripName.setFont(place_font);
    	jcOrderType.setFont(place_font);
    	jlOrderType.setFont(place_label_font);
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
    	jlValidtill.setFont(place_label_font);
    	jtGTD.setFont(place_font);
    	// The date field and calendar button start disabled. setValues, or a change of validity,
    	// enables them for GTD or GTDys.
    	jtGTD.setEnabled(false);
    	jbCalendar.setEnabled(false);
    
    ////// Key Listners /////////////
    
	jbMrktDepth.addKeyListener(new keyMrkt_adapter(this));
	jbSubmit.addKeyListener(new key_adapter(this)); 
	jtTotalQty.addKeyListener(new totalQtyKey_adapter(this));
	jcOrderType.addKeyListener(new Qtykey_adapter(this));
	jtPrice.addKeyListener(new priceKey_adapter(this));
	jbCalendar.addKeyListener(new CalKey_adapter(this));
    // Only commodity exchanges carry an expiry, and elsewhere cExpiry stays null. valid_Validity
    // reads cExpiry only for GTD or GTDys, which setValues offers only on those exchanges. A parse
    // failure leaves cExpiry unset.
    try{
	        if(sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("ICEX") || sExch.equals("NMCE") || sExch.equals("DGCX"))
        {
          cExpiry=GetExpirydate();
          
           }
      }
      catch(Exception eete){
      
      }    
		// Eight days ahead of now. valid_Validity requires a date strictly before it, so NCDEX
		// dates can be at most seven days out; for example, today the 10th gives the 18th, so the
		// 17th is the last accepted day.
		cSevenDays  =   Calendar.getInstance(tz);
      	cSevenDays.add(Calendar.DATE, 8);
   	
   		// cToday is the reference "now" for validity checks. cModifyLimit starts as now and is
   		// overwritten by getModifyLimit on commodity exchanges.
   		cToday     = Calendar.getInstance(tz);
   		cToday1 	 = Calendar.getInstance(tz);
   		cModifyLimit = Calendar.getInstance(tz);
   		// Must run after cExpiry and cModifyLimit are set, because getModifyLimit sets the date in
   		// cModifyLimit and caps it at cExpiry.
   		try{
        if(sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("ICEX") || sExch.equals("NMCE") || sExch.equals("DGCX"))
        {
          getModifyLimit();
        }
        }
        catch(Exception e){
        
        }
        // Price bands are used only when the CKTLIMIT applet parameter is exactly "YES". A missing
        // parameter lands in the catch and counts as "NO".
        String sCktLimt = "NO";
         try
      {
      		sCktLimt = qApp.getParameter("CKTLIMIT").toString().trim(); 
      		 
      }
      catch(Exception ex4)
      {
      		sCktLimt = "NO";
  	  } 
  	  // Called whatever the parameter says, since the tick size and precision it returns are used
  	  // in every case; only the bands are cleared afterwards.
  	  getCktLimit();
      if(!sCktLimt.trim().equals("YES"))
      {		
     	lowPriceRange = "NO_DATA";
     	highPriceRange = "NO_DATA";
     	
      }
    // Selecting Price Text areas ////////////////////
	jtPrice.addFocusListener(new FocusAdapter()
	{
		public void focusGained(FocusEvent fe)
		{
			jtPrice_focusGained(fe);
		}
	});
	
	
	jtTotalQty.addFocusListener(new FocusAdapter()
	{
		public void focusGained(FocusEvent fe)
		{
			jtPrice_focusGained2(fe);
		}
	});
	
	jtDiscQty.addFocusListener(new FocusAdapter()
	{
		public void focusGained(FocusEvent fe)
		{
			jtDiscQty_focusGained(fe);
		}
	});
	
	jtTriggerPrice.addFocusListener(new FocusAdapter()
	{
		public void focusGained(FocusEvent fe)
		{
			jtTriggerPrice_focusGained(fe);
		}
	});
	
	/////////////////////Key Adaptors //////////////////
    jtTriggerPrice.addKeyListener(new Trigger_adapter(this));
    // One adapter class serves the validity and product combos and the disclosed-quantity field.
    // Its digit filter applies only to the text field.
    jcValidity.addKeyListener(new Qtykey_adapter(this));
    jcPCode.addKeyListener(new Qtykey_adapter(this));
    jtDiscQty.addKeyListener(new Qtykey_adapter(this));
       
    /////Button Sizes /////////
   
    jbSubmit.setPreferredSize(new Dimension(58, 25));
    jbMrktDepth.setPreferredSize(new Dimension(58, 25));
    jtGTD.setPreferredSize(new Dimension(80, 25));
    
    jbSubmit.setFocusPainted(true);
    jbMrktDepth.setFocusPainted(true);
    //calling method for setting the Values//
    try
      {
      	// setValues fills and selects the combos before their action listeners are added below, so
      	// the initial selection does not clear the price or date fields. Its exceptions are
      	// printed and setup continues.
      	this.setValues();
      }
      catch(Exception ex)
      {
	  	ex.printStackTrace();
      }
      
      // adding action listiner //
      jbCalendar.addActionListener(new ActionListener	()
	{
	  public void actionPerformed(ActionEvent ex)
	  {
	  	  jbCalendar_actionPerformed();
	  	
	  	
	  }
	});
	// Changing validity toggles the date field and calendar button through
	// jcValidity_ActionPerformed.
	jcValidity.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent ex) {
       jcValidity_ActionPerformed();
      }
    });
    // Leaving the submit button drops its label back to "SUBMIT". A "Confirm" state therefore does
    // not survive a move to another field, and the next press validates again.
    jbSubmit.addFocusListener(new FocusListener()
     {
     	public void focusGained(FocusEvent fe)
     	{
     	
     	}
     	 public void focusLost(FocusEvent fe)
     	  {
     	  	jbSubmit.setText("SUBMIT");
     	  }
     
     });
    // Enables or disables the price and trigger fields to match the chosen order type.
    jcOrderType.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {  
          DecimalFormat  df = new DecimalFormat("0.00");   
          String sPrc = "";
          // Market orders clear and lock the trigger and set the price to 0. On BSE the price
          // field instead shows the order's price moved 5% against the user, formatted with two
          // decimals; for example 200.00 becomes 210.00 for BUY and 190.00 for SELL.
          if(((String)jcOrderType.getSelectedItem()).trim().equals("Market"))
          {
            jtTriggerPrice.setText("");
            jtTriggerPrice.setEnabled(false);
          	jtTriggerPrice.setEditable(false);
                  	
  		    jtPrice.setText("0");
			jtPrice.setEnabled(false);
            if(sExch.equals("BSE"))
            {
              if(sType.equals("BUY"))
              {
              	sPrc = ""+df.format(Double.parseDouble((String)oData.get(6)) * 1.05)+"";
              }
              else
              {
              	sPrc = ""+df.format(Double.parseDouble((String)oData.get(6)) * 0.95)+"";
              
              } 
              jtPrice.setText(sPrc);
              
             
            }
            else
            {
              	jtPrice.setText("0");
            
            }
            jtPrice.setEnabled(false);
          }
          else if(((String)jcOrderType.getSelectedItem()).trim().equals("Limit"))  
          { 
          	// Limit orders need a price but no trigger.
          	jtTriggerPrice.setText("");
            jtTriggerPrice.setEnabled(false);
    		jtTriggerPrice.setEditable(false);
    		jtPrice.setEnabled(true);
          }
          else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-L"))  
          { 
          	// SL-L takes both a trigger and a limit price.
          	jtTriggerPrice.setEnabled(true);
          	jtTriggerPrice.setEditable(true);
    		jtPrice.setEnabled(true);
          }
          else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-M"))  
          { 
          	// SL-M takes a trigger while the price is fixed at 0 and locked.
          	jtTriggerPrice.setEnabled(true);
            jtTriggerPrice.setEditable(true);
    		jtPrice.setText("0");
    		jtPrice.setEnabled(false);
          } 
        }
      }); 

    
    /////Setting //////
    jcValidity.setBackground(Color.WHITE);
    jcPCode.setBackground(Color.WHITE);
    jtScripName.setEditable(false);
    centerPanel.setBorder(BorderFactory.createEtchedBorder());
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
    centerPanel.setBackground(cBackground);
    
    
    ////////// Action Listners /////////////
    
    
    jbSubmit.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          if(jbSubmit.getText().equals("SUBMIT"))
          {
      		Submit_actionPerformed();
          }
          else if(jbSubmit.getText().equals("Confirm"))
          {    
          	Submit_Performed();
          }
          
        }
      });
    
    // Opens the market-depth window through the application.
    jbMrktDepth.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
      {
        marketDepth_actionPerformed(e);
      }
      });

    
  	}
   //Method for checking the Validity//
boolean valid_Validity()
{
      // Checks the date attached to a GTD or GTDys validity and stores the value to send in
      // sGTD_toSend. Any other validity passes with no change. On failure it sets validVal and
      // returns false, clearing jtGTD in all but the empty-date case.
      if(jcValidity.getSelectedItem().toString().equals("GTD"))
      {
          String sGTD_full = jtGTD.getText().toString().trim();
          // An empty date is rejected before any parsing.
          if(sGTD_full.equals(""))
          { 
            validVal = "please select Valid Date";
            return false; 
          } 
          
          Calendar cGTd = Calendar.getInstance(tz);
              
       	  String DATE_FORMAT = "dd-MM-yyyy";
          SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
          
          // The text must be dd-MM-yyyy: day from characters 0-1, month from 3-4 less one for
          // Calendar's zero-based months, and year from 6-9. Only those fields change, so cGTd
          // keeps the current time of day, which is why the checks below compare formatted dates
          // for "same day".
          cGTd.set(Integer.parseInt(sGTD_full.substring(6, 10)),Integer.parseInt(sGTD_full.substring(3, 5))-1, Integer.parseInt(sGTD_full.substring(0, 2))); 
          
          
          if(sExch.equals("NCDEX"))  //// For NCDEX
          {     
          	// NCDEX rule: the date must be after now, on or before expiry by day, before
          	// cSevenDays, no later than cModifyLimit, and not today. A date failing any step
          	// reaches the message below, and the calendar button gets focus.
          	if((cGTd.after(cToday))  && (cGTd.before(cExpiry) || (sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))) ))
          	{      
            	 	if(cGTd.before(cSevenDays))
            	 	{       
              			if(cGTd.before(cModifyLimit) || cGTd.equals(cModifyLimit))
              			{
                		 	// cGTd holds the current time of day, so picking today still compares
                		 	// as after cToday by a few milliseconds. This formatted comparison is
                		 	// what rejects it.
                		 	if(!sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime())))
                		 	{
                   				sGTD_toSend = sGTD_full;    
                   				return true;       
                 			}
                 		}	
                		}
              		}
              		validVal = " Please Select a valid Date"; 
			  		jtGTD.setText("");
				  	jbCalendar.requestFocus();
              		return false;
          }//end of NCDEX ////
          else
          {
          	
          	// Other exchanges use only the expiry bound and the not-today rule, with no seven-day
          	// or modify limit.
          	if(cGTd.after(cToday)  && (cGTd.before(cExpiry) || (sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))) ))
          	{
                	if(!sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime())))
                	{
                   		sGTD_toSend = sGTD_full; 
                   		return true;                                     
                 	}
           	}
            
            validVal = " Please Select a valid Date"; 
            jtGTD.setText("");
            return false;
          }
          
          
      }
      else if(jcValidity.getSelectedItem().toString().equals("GTDys"))
      {          
          // For GTDys the field holds a day count. The date sent is now plus that many days in the
          // exchange zone, formatted dd-MM-yyyy.
          String DATE_FORMAT   = "dd-MM-yyyy";    
          SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);  
          String sGTd_days     = jtGTD.getText().toString().trim();  
          
          if(sGTd_days.equals("")) 
          { 
            validVal = "please Enter  Days"; 
			jtGTD.requestFocus(); 
			jtGTD.setEnabled(true); 
            return false; 
          }
          // Non-numeric text throws NumberFormatException here, and it propagates out of
          // valid_Validity to its caller.
          int iGTD_days       = Integer.parseInt(sGTd_days);
          Calendar cGTdys  = Calendar.getInstance(tz);  
          // For example, 3 gives three days from now, 0 gives today and is rejected by the
          // not-today test, and a negative count falls before cToday and fails.
          cGTdys.add(Calendar.DATE, iGTD_days) ;
          String DATE_FORMAT1   = "dd-MM-yyyy";    
          SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_FORMAT1);

		  if(sExch.equals("NCDEX"))
		  {          
            if(cGTdys.after(cToday)   && (cGTdys.before(cExpiry) || (sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime()))) ))
          	{
            	    // On NCDEX the count must also land before cSevenDays and within cModifyLimit,
            	    // so at most seven days.
            	    if(cGTdys.before(cSevenDays) && (cGTdys.before(cModifyLimit) || cGTdys.equals(cModifyLimit)))
            	    {
            		   	  	if(!sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime())))
            		   	  	{
                 				sGTD_toSend      = sdf1.format(cGTdys.getTime()); 
                     			return true;                  
            		   	    }
           		 	}
         	}
          	//////////////////////////////////////////////////////////
          	validVal = " Please Enter a valid Number of days"; 
            jtGTD.setText("");
			jtGTD.requestFocus(); 
			jtGTD.setEnabled(true);
			return false;
          	
          }// end of NCDEX
          else
          {
            if(cGTdys.after(cToday) && (cGTdys.before(cExpiry) || (sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime()))) ))
		  	{
		   	  		if(!sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime())))
		   	  		{
                   		sGTD_toSend      = sdf1.format(cGTdys.getTime()); //
                   		return true;                  
		   	  		}
         	}
          	
          	validVal = " Please Enter VAlid Number of days"; 
            jtGTD.setText("");
            jtGTD.requestFocus(); 
			jtGTD.setEnabled(true);
			return false;
            
          }
        }
        // Validities other than GTD and GTDys need no date.
        return true;
}//end of ValidValidity
/**
 * Creates the NESTCalendar kept in nCal1 from cToday1, passing this frame and a null OrderFrame.
 */
public void jbCalendar_actionPerformed()  
{
System.out.println("Clicked on Calendar");
		OrderFrame omod = null;
               nCal1 = new NESTCalendar(cToday1,false,omod,2,this);

}
//Method For Getting expiry date
public Calendar GetExpirydate()
{
   Calendar ctoReturn  = Calendar.getInstance();
   String DATE_FORMAT = "dd-MM-yyyy";    
   SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);  
   
   String sExpiry = oData.get(16).toString().trim();
   String sExp_date = sExpiry.substring(0, 2);
   String sExp_month = sExpiry.substring(3, 5);
   String sExp_yr = sExpiry.substring(6, 10);
   
   System.out.println("Expiry-->"+sExpiry);
   System.out.println("date-->"+sExp_date);
   System.out.println("month-->"+sExp_month);
   System.out.println("year-->"+sExp_yr);
   
    ctoReturn.set(Integer.parseInt(sExp_yr),Integer.parseInt(sExp_month)-1, Integer.parseInt(sExp_date));  
    String sGTDExp = sdf.format(ctoReturn.getTime());
    return ctoReturn;
}
//Method For Check Selection of the Validity//
public void jcValidity_ActionPerformed()
{
	String sValidity = jcValidity.getSelectedItem().toString().trim();
	try
	{	if(sValidity.equals("GTD") && (oData.get(11)).equals("GTD"))
   		{
  			jtGTD.setText("");
			jbCalendar.setEnabled(true);
			jtGTD.setEnabled(true);
			jtGTD.setEditable(false);
  			jtGTD.setText((oData.get(18)).toString().trim());
  		}
  		else if(sValidity.equals("GTD"))
   		{
  			
			jbCalendar.setEnabled(true);
			jtGTD.setEnabled(true);
			jtGTD.setEditable(false);
  		}
  		else if(sValidity.equals("GTDys"))
   		{
  			jtGTD.setText("");
			jtGTD.setEnabled(true);
			jtGTD.setEditable(true);
			jbCalendar.setEnabled(false);
  		}
  		else
  		{
  		
  			System.out.println("Coming bad");
  			jtGTD.setText("");
			jtGTD.setEnabled(false);
			jtGTD.setEditable(false);
			jbCalendar.setEnabled(false);
 		}
   	}
   	catch(Exception ex)
   	{
    ex.printStackTrace();
    }
 }

/**
 * For an NCDEX order that is already GTD, the limit is its placement date (index 17, dd-MM-yyyy)
 * plus eight days, capped at expiry; placed on the 10th gives the 18th unless expiry is earlier.
 * In every other case the limit is the expiry itself, and when capped, cModifyLimit refers to the
 * same object as cExpiry.
 */
public void getModifyLimit()
{
	
	if((oData.get(11)).toString().trim().equals("GTD") && (oData.get(2)).toString().trim().equals("NCDEX"))
	{
		String sLastPlaced = oData.get(17).toString().trim();
			
		// Only year, month and day are replaced, so the time of day from when cModifyLimit was
		// created stays.
		cModifyLimit.set(Integer.parseInt(sLastPlaced.substring(6, 10)),Integer.parseInt(sLastPlaced.substring(3, 5))-1, Integer.parseInt(sLastPlaced.substring(0, 2)));
		
		cModifyLimit.add(Calendar.DATE, 8);
			
		if(cModifyLimit.after(cExpiry))
		{
			cModifyLimit = cExpiry;
		}
		
	}
	else
	{
		cModifyLimit = cExpiry;
	}
	
}
//Method For getting The cukt Limit
public void getCktLimit()
{
  try
    {
        URLConnection con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTGetMrvTickCktLimit");
   
                    Vector vOutToServlet = new Vector();
                    String sExc = null;
                    // An exchange missing from this chain leaves sExc null, and null is still sent
                    // as the segment.
                    if(sExch.equals("NSE"))
          {
            sExc = "nse_cm";  
          }
          else if(sExch.equals("BSE"))
          {
            sExc = "bse_cm";
          }
          else if(sExch.equals("NFO"))
          {
            sExc = "nse_fo";
          }
          else if(sExch.equals("NCDEX"))
          {
            sExc = "ncx_fo";
          }
          else if(sExch.equals("MCX"))
          {
            sExc = "mcx_fo";
          }
          else if(sExch.equals("CDS"))
          {
            sExc = "cde_fo";
          }
          else if(sExch.equals("NMCE"))
          {
            sExc = "nmc_fo";
          }
          else if(sExch.equals("ICEX"))
          {
            sExc = "icx_fo";
          }
          else if(sExch.equals("DGCX"))
          {
            sExc = "dgx_fo";
          }
                   
          
          
          		vOutToServlet.add(sExc);
         		vOutToServlet.add(oData.get(14));
   
            	Vector vResult = qApp.CommonFunctionQA.sendVectorgetVector(con,vOutToServlet);
            	
            	sTickSize 	   = (String)vResult.elementAt(0);//Tick Size
            	highPriceRange = (String)vResult.elementAt(1);//Upper ckt Limit
            	lowPriceRange  = (String)vResult.elementAt(2);//Lower Ckt Limit
            	sDec_precision = (String)vResult.elementAt(3);//Decimal Precision
            	
            	// Numeric copy of the tick used for arrow-key steps. If parsing fails, the text
            	// fields above are already updated and fTickSize keeps its old value.
            	fTickSize = Double.parseDouble(sTickSize);
            	
            	System.out.println(sTickSize+"-----"+sDec_precision+"--------ckt limit frm servlet-->lowPriceRange:"+lowPriceRange+", highPriceRange:"+highPriceRange);
       
        }
        catch(Exception ee)
        {
        	
        }
}


/**
 * The focus handlers select the whole text of their field.
 */
public void jtPrice_focusGained(FocusEvent fe)
    {
      jtPrice.selectAll();
    }
	
public void jtPrice_focusGained2(FocusEvent fe)
    {
      jtTotalQty.selectAll();
    }
	
public void jtDiscQty_focusGained(FocusEvent fe)
    {
      jtDiscQty.selectAll();
    }
	
public void jtTriggerPrice_focusGained(FocusEvent fe)
    {
      jtTriggerPrice.selectAll(); 
    }
	
	
/**
 * Sizes the frame and adds panels for the exchange in a fixed left-to-right order. NSE, NFO and
 * CDS get no date panel, BSE gets a date field without the calendar button, and the commodity
 * exchanges get both. For any other exchange code nothing is added and the size is left as it is.
 */
public void window_Setup()
   {
    
    if(sExch.equals("NSE"))
    {
		// 710x120 for NSE, with panels in the order: order type, scrip, quantity, price, disclosed
		// quantity, validity, product, trigger, buttons.
		centerPanel.setLayout(flowLayout);
		
		this.setSize(710,120);
		
		jPOrderType.add(jlOrderType);
		jPOrderType.add(jcOrderType);
		
		jPScripName.add(jlScripName);
		jPScripName.add(jtScripName);
		
		jpQty.add(jlTotalQty);
		jpQty.add(jtTotalQty);
		
		jPPrice.add(jlPrice);
		jPPrice.add(jtPrice);
		
		jPDiscQty.add(jlDiscQty);
		jPDiscQty.add(jtDiscQty);
		
		jPValidity.add(jlValidity);
		jPValidity.add(jcValidity);
		
		
		jPPCode.add(jlPCode);
		jPPCode.add(jcPCode);
		
		jPTrigerPrice.add(jlTriggerPrice);
		jPTrigerPrice.add(jtTriggerPrice);
		
		jPButton.add(jbMrktDepth); 
		jPButton.add(jbSubmit);

		centerPanel.add(jPOrderType);
		centerPanel.add(jPScripName);
		centerPanel.add(jpQty);
		centerPanel.add(jPPrice);
		centerPanel.add(jPDiscQty);
		centerPanel.add(jPValidity);
		centerPanel.add(jPPCode);
		centerPanel.add(jPTrigerPrice);
		centerPanel.add(jPButton);
			
		jcOrderType.setBackground(Color.WHITE);
    }
    else if(sExch.equals("BSE"))
    {
     
	    this.setSize(820,120);
	    centerPanel.setLayout(flowLayout);
		    

    	jPOrderType.add(jlOrderType);
    	jPOrderType.add(jcOrderType);
    	
    	jPScripName.add(jlScripName);
    	jPScripName.add(jtScripName);
    	    	
    	jpQty.add(jlTotalQty);
    	jpQty.add(jtTotalQty);
    	
    	jPPrice.add(jlPrice);
    	jPPrice.add(jtPrice);
    	    	
    	jPDiscQty.add(jlDiscQty);
    	jPDiscQty.add(jtDiscQty);
    	    	
    	jPValidity.add(jlValidity);
    	jPValidity.add(jcValidity);
    	
		jPDates.add(jlValidtill);
		jPDates.add(jtGTD);
    	
    	jPPCode.add(jlPCode);
    	jPPCode.add(jcPCode);
    	    	
    	jPTrigerPrice.add(jlTriggerPrice);
    	jPTrigerPrice.add(jtTriggerPrice);
    	    	
    	jPButton.add(jbMrktDepth); 
    	jPButton.add(jbSubmit);

    	centerPanel.add(jPOrderType);
    	centerPanel.add(jPScripName);
    	centerPanel.add(jpQty);
    	centerPanel.add(jPPrice);
    	centerPanel.add(jPDiscQty);
    	centerPanel.add(jPValidity);
    	centerPanel.add(jPDates);
    	centerPanel.add(jPPCode);
    	centerPanel.add(jPTrigerPrice);
    	centerPanel.add(jPButton);

   		jcOrderType.setBackground(Color.WHITE);
    	// BSE requests initial focus on the quantity field; setValues locks the order type on BSE.
    	jtTotalQty.requestFocusInWindow();
    	jtGTD.setEnabled(false);
    }
    else if(sExch.equals("NFO") || sExch.equals("CDS"))
    {
    	
	    this.setSize(720,120);
	    centerPanel.setLayout(flowLayout);

    	jPOrderType.add(jlOrderType);
    	jPOrderType.add(jcOrderType);
    	
    	jPScripName.add(jlScripName);
    	jPScripName.add(jtScripName);
    	    	
    	jpQty.add(jlTotalQty);
    	jpQty.add(jtTotalQty);
    	
    	jPPrice.add(jlPrice);
    	jPPrice.add(jtPrice);
    	    	
    	jPDiscQty.add(jlDiscQty);
    	jPDiscQty.add(jtDiscQty);
    	    	
    	jPValidity.add(jlValidity);
    	jPValidity.add(jcValidity);
    	     	
    	jPPCode.add(jlPCode);
    	jPPCode.add(jcPCode);
    	    	
    	jPTrigerPrice.add(jlTriggerPrice);
    	jPTrigerPrice.add(jtTriggerPrice);
    	    	
    	jPButton.add(jbMrktDepth); 
    	jPButton.add(jbSubmit);
    
    	centerPanel.add(jPOrderType);
    	centerPanel.add(jPScripName);
    	centerPanel.add(jpQty);
    	centerPanel.add(jPPrice);
    	centerPanel.add(jPDiscQty);
    	centerPanel.add(jPValidity);
    	centerPanel.add(jPPCode);
    	centerPanel.add(jPTrigerPrice);
    	centerPanel.add(jPButton);
    
    
		jcOrderType.setBackground(Color.WHITE);
    	jcOrderType.requestFocusInWindow();
    	// Disclosed quantity is read-only on NFO, whose submit path always sends "0" for it, and
    	// editable on CDS.
    	if(sExch.equals("NFO"))
    	{
			jtGTD.setEnabled(false);
			jtDiscQty.setEditable(false);
    	}
    	else
    	{
			jtGTD.setEnabled(true);
			jtDiscQty.setEditable(true);
		}
	}
	else if(sExch.equals("NCDEX")  || sExch.equals("MCX")  || sExch.equals("NMCE")  || sExch.equals("ICEX")  || sExch.equals("DGCX"))
	{
    	// 840 pixels wide to hold the extra date and calendar panels.
    	this.setSize(840,120);
    	centerPanel.setLayout(flowLayout);

    	jPOrderType.add(jlOrderType);
    	jPOrderType.add(jcOrderType);
    	
    	jPScripName.add(jlScripName);
    	jPScripName.add(jtScripName);
    	    	
    	jpQty.add(jlTotalQty);
    	jpQty.add(jtTotalQty);
    	
    	jPPrice.add(jlPrice);
    	jPPrice.add(jtPrice);
    	    	
    	jPDiscQty.add(jlDiscQty);
    	jPDiscQty.add(jtDiscQty);
    	    	
    	jPValidity.add(jlValidity);
    	jPValidity.add(jcValidity);
    	    	
    	jPDates.add(jlValidtill);
    	jPDates.add(jtGTD);
    	
    	jPCbut.add(jlCal);
    	jPCbut.add(jbCalendar);
  		   	
    	jPPCode.add(jlPCode);
    	jPPCode.add(jcPCode);
    	    	
    	jPTrigerPrice.add(jlTriggerPrice);
    	jPTrigerPrice.add(jtTriggerPrice);
    	    	
    	jPButton.add(jbMrktDepth); 
    	jPButton.add(jbSubmit);
    
    
		centerPanel.add(jPOrderType);
    	centerPanel.add(jPScripName);
    	centerPanel.add(jpQty);
    	centerPanel.add(jPPrice);
    	centerPanel.add(jPDiscQty);
    	centerPanel.add(jPValidity);
    	centerPanel.add(jPDates);
    	centerPanel.add(jPCbut);
    	centerPanel.add(jPPCode);
    	centerPanel.add(jPTrigerPrice);
    	centerPanel.add(jPButton);
    	
    	jtDiscQty.setCaretPosition(0);
    
    
		jcOrderType.setBackground(Color.WHITE); 
    	jcOrderType.requestFocusInWindow();
    }
  }

/////setting the Frame Values /////          
  void setValues()
  {
    // Fills the controls from oData: title, side colours, combo lists per exchange, order type,
    // product, validity and its date, price, quantities and trigger. It then locks fields for
    // product "CO". The title joins index 0, side, exchange and scrip with dotted separators.
    setTitle((String)oData.get(0) + " ..... "+sType+" Order ....."+sExch+"....."+(String)oData.get(1));
    // BUY uses a light blue background with black button text; SELL uses red with the configured
    // foreground. cBackground is applied to the panels later in jbInit.
    if(sType.equals("BUY"))
    {
      cBackground      = new Color(168,168,255);
      jbMrktDepth.setForeground(Color.BLACK);
      jbSubmit.setForeground(Color.BLACK);
     
      jbMrktDepth.setBackground(cButtonBuy);
      jbSubmit.setBackground(cButtonBuy);
    }
    else if(sType.equals("SELL"))
    {
      cBackground  = new Color(225,0,0);
      jbMrktDepth.setForeground(cButtonFore);
      jbSubmit.setForeground(cButtonFore);
      jbMrktDepth.setBackground(cButtonSell);
      jbSubmit.setBackground(cButtonSell);
         
    }
    // Only the commodity exchanges offer GTC, GTD and GTDys validities; NFO, CDS, NSE and BSE
    // offer DAY and IOC.
    if(sExch.equals("NCDEX")  || sExch.equals("MCX")  || sExch.equals("NMCE")  || sExch.equals("ICEX")  || sExch.equals("DGCX"))
	{
      oOrderType.add("Limit");
      oOrderType.add("Market");
      oOrderType.add("SL-L");
      oOrderType.add("SL-M");
       
      oValidity.add("DAY");
      oValidity.add("IOC");
      oValidity.add("GTC");
      oValidity.add("GTD");
      oValidity.add("GTDys");
     }
     
     else if(sExch.equals("NFO") || sExch.equals("CDS"))
     {
    	oOrderType.add("Limit");
     	oOrderType.add("Market");
    	oOrderType.add("SL-L");
    	oOrderType.add("SL-M");
    
    	oValidity.add("DAY");
    	oValidity.add("IOC");
	  }
      
      // For NSE
     else if(sExch.equals("NSE"))
     {
      oOrderType.add("Limit");
      oOrderType.add("Market");
      oOrderType.add("SL-L");
      oOrderType.add("SL-M");
      oValidity.add("DAY");
      oValidity.add("IOC");
     
      }
      else if(sExch.equals("BSE"))
      {
        oOrderType.add("Limit");
        oOrderType.add("Market");
        oOrderType.add("SL-L");
        oOrderType.add("SL-M");
       
		oValidity.add("DAY");
        oValidity.add("IOC");
         
      }
    jtScripName.setText((String)oData.get(1));
    jtScripName.setHorizontalAlignment(JTextField.LEFT);
    jtScripName.setCaretPosition(0);
    for(int iInd=0; iInd< oOrderType.size(); iInd++)
    {
       jcOrderType.addItem(oOrderType.get(iInd));
    }
    
    sOrdType = ((String)oData.get(4)).trim();
    // An order type of "SL" is shown as "SL-L", the name the combo uses. A value not in the list
    // leaves the first added item, "Limit", selected.
    if(sOrdType.equals("SL"))
    	sOrdType = "SL-L";
    jcOrderType.setSelectedItem(sOrdType);
	// On BSE the order type cannot be changed.
	if(sExch.equals("BSE"))
    jcOrderType.setEnabled(false);
     
    // The product combo holds only the order's own product code, so the product cannot be
    // switched.
    jcPCode.addItem(((String)oData.get(8)).trim());

    for(int iInd=0; iInd< oValidity.size(); iInd++)
    {
       jcValidity.addItem(oValidity.get(iInd));
    }
    // A GTD order shows its stored date read-only. This repeats the first branch of
    // jcValidity_ActionPerformed, which is not attached yet at this point.
    jcValidity.setSelectedItem(((String)oData.get(11)).trim());
	if((oData.get(11)).toString().trim().equals("GTD"))
	{
  			jtGTD.setEnabled(true);
			jtGTD.setEditable(false);
  			jtGTD.setText((oData.get(18)).toString().trim());
  	}
        
    jtPrice.setText((String)oData.get(6));
    jtTotalQty.setText((String)oData.get(5));
    jtDiscQty.setText((String)oData.get(7));
    jtTriggerPrice.setText((String)oData.get(9));
    // The trigger stays enabled only for stop-loss types; Submit_actionPerformed sends "0"
    // whenever it is disabled.
    if(sOrdType.equals("SL-L") || sOrdType.equals("SL-M"))
    {
		jtTriggerPrice.setEditable(true);
    }
    else
    {
        jtTriggerPrice.setEditable(false);
        jtTriggerPrice.setEnabled(false);
    }
    // For product "CO" only the trigger field stays usable; quantity, price, order type, disclosed
    // quantity, validity and product are locked.
    if(((String)oData.get(8)).trim().equals("CO"))
    {
    	jcOrderType.setEnabled(false);
    	jtTotalQty.setEnabled(false);
    	jtPrice.setEnabled(false);
    	jtDiscQty.setEnabled(false);
    	jcValidity.setEnabled(false);
    	jcPCode.setEnabled(false);
    }
    
  }
  //Method For request for Place Order//
  void put_Order()
  {
  	// Closes the frame first, then writes oSubmit as one serialized object and reads a single
  	// String reply to show in a warning dialog. Replies starting with "API" get a padded message,
  	// and others use the dialog form that also receives the order book window. Any exception,
  	// including a rejected reply type, shows a fixed failure message.
  	try
  	{
  		this.dispose();
  		URLConnection con = null;
  		// Sending Data to servlet ///
  		if(bOrderType)
  		{
  			// bOrderType alone chooses between the two modify endpoints.
  			con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTOrderModifyIntermediet");
  		}
  		else
  		{
  			con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTAMOrderModifyIntermediet");
  		}
  		// The request body is fully written and the stream closed before the reply stream is
  		// opened.
  		OutputStream outstream = con.getOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(outstream);
		oos.writeObject(oSubmit);
		oos.flush();
		oos.close();
	  	// Geting result from servlet//
		InputStream instr = null;
  		instr = con.getInputStream();
        // The reply goes through stringInputStream, so only a String object can be read from it.
        ObjectInputStream inputFromServlet = stringInputStream(instr);
        String sResult = (String)inputFromServlet.readObject();
        inputFromServlet.close();
        instr.close();
        if(sResult.startsWith("API"))
        {
        	warning = new warningDialog(this, "             "+sResult.toString()+"");
			warning.show(); 	
        }
        else
        {
        	warning = new warningDialog(this,sResult,orderWindow);
			warning.show();  
        }
  	}
  	catch(Exception ex)
  	{
  		System.out.println("Exception in put_Order() : " +ex.toString());
  		warning = new warningDialog(this, "Order modification could not be completed");
  		warning.show();
  	}

  }//end of put_order

  private static ObjectInputStream stringInputStream(InputStream in) throws IOException
  {
  	return new ObjectInputStream(in)
  	{
  		// Deserialization of the servlet reply is restricted to java.lang.String; any other class
  		// in the stream raises InvalidClassException before it is instantiated, which put_Order
  		// catches, logs and reports to the user with a failure dialog.
  		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
  		{
  			if(!String.class.getName().equals(desc.getName()))
  			{
  				throw new InvalidClassException(desc.getName(), "Unexpected class in order response");
  			}
  			return super.resolveClass(desc);
  		}

  		// Dynamic proxy classes are refused outright, since no proxy can be a String.
  		protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
  		{
  			throw new InvalidClassException("Unexpected proxy class in order response");
  		}
  	};
  }
  //Method for Submit the order //
  void Submit_actionPerformed() 
  {
    // Validates each field in turn while appending it to a fresh oSubmit; the first failure shows
    // a message, focuses the field and stops with the label still "SUBMIT". On full success the
    // label becomes "Confirm" and oSubmit holds sixteen items. They are, in order: index 0 of
    // oData, price, order type, quantity, validity, trigger, client id, account id, disclosed
    // quantity, side, exchange, scrip, indexes 12 and 13, the GTD value and the product.
    oSubmit = new Vector();
    jbSubmit.setText("SUBMIT");   
    boolean pass = false;
    // The loop body runs once: every path ends in break, return or pass = true, so it acts as a
    // block that can be left early.
    while(!pass)
    {
      String TotalQty = (String)oData.get(5);
	  final String tradingsymbol = (String)oData.get(1);
	  final String exchange 	= sExch;
	  final String BoardLotQty = (String)oData.get(19);
      

      oSubmit.add((String)oData.get(0));
      // Checks the price text against the order type, the bands, tick size and precision from
      // getCktLimit; "NO_DATA" bands are passed as they are.
      if(!(qApp.CommonFunctionQA.ValidPrice(jtPrice.getText().trim(),sExch,jcOrderType.getSelectedItem().toString().trim(),lowPriceRange,highPriceRange,sTickSize,sDec_precision)))
        {
          JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup,"InValid Price",2);
		  jtPrice.requestFocus();
		  break;
        }
        oSubmit.add(jtPrice.getText().trim());     
    
		 	
      // For Valid Order Type
      oSubmit.add(jcOrderType.getSelectedItem().toString());     
      // For Valid Quantity
		if(!(qApp.CommonFunctionQA.ValidQty_modify(qApp,jtTotalQty.getText().trim(),tradingsymbol,exchange,BoardLotQty)))
      	{ 
          warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup); 
          warning.show();
          jtTotalQty.requestFocus();
          break;
        }
      	// Quantity is checked against the scrip and its board lot before it is added.
      	oSubmit.add(jtTotalQty.getText().trim());  


      // Validity is checked against the order type before it is added.
      if(!(qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim())))
      {
			validVal = "                           Validity can't be IOC for Stop Loss order  ";
            warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
            
            warning.setVisible(true);
			jcValidity.requestFocus();
			break;
      }
      
      // "GTDys" is sent as "GTD"; valid_Validity later turns the day count into a date.
      if((jcValidity.getSelectedItem().toString().trim()).equals("GTDys"))
      {
      	oSubmit.add("GTD");
      }
      
      else
      {
         oSubmit.add(jcValidity.getSelectedItem().toString()); 
      }
      
      // For Valid TriggerPrice
      
      if(jtTriggerPrice.isEnabled()==false)
      {
		// A disabled trigger, as for Limit and Market orders, is sent as "0".
		oSubmit.add("0"); 
      }
      else
      {
        // Side code for the trigger check is "3" for BUY and "4" otherwise. The cover-order
        // percentage, reference price and product also go to the check.
        if(sType.equals("BUY")){sBuySell = "3";}
        else{sBuySell = "4";}
        if(!(qApp.CommonFunctionQA.ValidTrigPrice_modify(jcOrderType.getSelectedItem().toString().trim(),jtTriggerPrice.getText().trim(),sBuySell,jtPrice.getText().trim(),exchange,lowPriceRange,highPriceRange,sTickSize,sDec_precision,COPercentage,RefLmtPrice,jcPCode.getSelectedItem().toString().trim())))
        {
            warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup); 
          warning.show();
          jtTriggerPrice.requestFocus();
          return;
        }
        oSubmit.add(jtTriggerPrice.getText().trim());             
      }     
      
			
      // Client and account ids come from the application, not from the order row.
      oSubmit.add(qApp.clntid);
      oSubmit.add(qApp.sAccountId);
        
      // For Valid Disc Qty.
      if(sExch.equals("NFO") )
      {
        // NFO always sends a disclosed quantity of "0", and so does empty or "0" text elsewhere.
        // Any other value must pass ValidDiscQty against the total quantity.
        oSubmit.add("0"); 
      }
      
      else  if(jtDiscQty.getText().trim().equals("") || jtDiscQty.getText().trim().equals("0"))
      {
		oSubmit.add("0");
      }
      else 
      {
        if(!(qApp.CommonFunctionQA.ValidDiscQty(sExch,jtDiscQty.getText().trim(),jtTotalQty.getText().trim())))
        {
          warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
          warning.show();
          jtDiscQty.requestFocus();
          return;
        }
          oSubmit.add(jtDiscQty.getText().trim());
      }
      // Side, exchange and scrip follow, then oData indexes 12 and 13.
      oSubmit.add(sType);
      oSubmit.add(sExch);
      oSubmit.add((String)oData.get(1));
      oSubmit.add((String)oData.get(12));
      
      oSubmit.add((String)oData.get(13));
      // The date check runs last, after every other field has been appended; on failure the date
      // field is cleared and focused.
      if(valid_Validity())
      {
    oSubmit.add(sGTD_toSend);
    
    
		oSubmit.add(jcPCode.getSelectedItem().toString());	  
 		System.out.println("jcPCode.getSelectedItem().toString()=="+jcPCode.getSelectedItem().toString());
      	pass = true; 
     	// Changes the next press from validate to send; focus leaving the button resets it.
     	jbSubmit.setText("Confirm");
    
      }
      else
       {
         warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		 warning.show();
		 jtGTD.setText("");
		 jtGTD.requestFocus();
		 break;
	   }
      
   }
}
  /**
   * Asks the application to show the market-depth frame; the event itself is not used.
   */
  void marketDepth_actionPerformed(ActionEvent e)
  {
    qApp.PopMboMbpFrame(true);
  }

  /**
   * Runs the application's session check and resets its check_count before sending; put_Order then
   * disposes this frame.
   */
  public void Submit_Performed()
  {
    qApp.SessionCheck();
	qApp.check_count = 0;
	put_Order();
  }

  /**
   * Keys on the submit button. Enter validates or sends, following the button text, and Escape
   * closes. + or F1 and - or F2 close and open a buy or sell window with true, and K and L do the
   * same with false. F3 and F8 open the order and trade books for this exchange without closing.
   */
  class key_adapter implements KeyListener
{
  ModifyOrderFrame of;
  key_adapter(ModifyOrderFrame ofo)
  {
    of = ofo;
  }
  public void keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
	  {
      
	    if(jbSubmit.getText().equals("Confirm"))
	    {
	    	Submit_Performed();
	    }
        else
        {
	      	Submit_actionPerformed();
        }
       
	  }
	  else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
	  {
        of.dispose();
	  }
	  else if(e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
	  {
		  of.dispose();
		  qApp.buyOrderWindow(true);

	  }
	  else if(e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
	  {
		  of.dispose();
		  qApp.sellOrderWindow(true);
	  }
	  else if(e.getKeyCode() == KeyEvent.VK_K)
	  {
		  of.dispose();
		  qApp.buyOrderWindow(false);

	  }
	  else if(e.getKeyCode() == KeyEvent.VK_L)
	  {
		  of.dispose();
		  qApp.sellOrderWindow(false);
	  }
	  else if(e.getKeyCode() == KeyEvent.VK_F3)
	  {
		  qApp.OrderBookWindow(sExch);
	  }
	  else if(e.getKeyCode() == KeyEvent.VK_F8)
	  {
		  qApp.tradeBookWindow(sExch);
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
 * Same shortcuts as key_adapter, except Enter opens market depth.
 */
class keyMrkt_adapter implements KeyListener
{
  ModifyOrderFrame of;
  keyMrkt_adapter(ModifyOrderFrame ofo)
  {
    of = ofo;
   
  }
  public void keyPressed(KeyEvent e)
   {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      qApp.PopMboMbpFrame(true);
    }
    else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
	{
      of.dispose(); 
    }
	else if(e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
	{
		of.dispose();
	    qApp.buyOrderWindow(true);  
	}
	else if(e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
	{
		of.dispose();
	    qApp.sellOrderWindow(true);
	}
	else if(e.getKeyCode() == KeyEvent.VK_K)
	{
		of.dispose();
	    qApp.buyOrderWindow(false);  
	}
	else if(e.getKeyCode() == KeyEvent.VK_L)
	{
		of.dispose();
	    qApp.sellOrderWindow(false);
	}
	else if(e.getKeyCode() == KeyEvent.VK_F3)
    {
		qApp.OrderBookWindow(sExch);
	}
	else if(e.getKeyCode() == KeyEvent.VK_F8)
    {
		qApp.tradeBookWindow(sExch);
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
 * Enter on the calendar button opens the calendar, like a click.
 */
class CalKey_adapter implements KeyListener
{
  ModifyOrderFrame of;
  CalKey_adapter(ModifyOrderFrame ofo)
  {
	 
  }
  public void keyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
	{
	   jbCalendar_actionPerformed();
     	  
    }
  }
  public void keyReleased(KeyEvent e)
  {}
  public void keyTyped(KeyEvent e)
  {}
}

/**
 * Keys in the price field: Enter moves focus to the submit button and validates, arrows step the
 * price by one tick, and shortcut keys act as elsewhere. Other keys pass a filter that saves the
 * text before a disallowed key and restores it on release.
 */
class priceKey_adapter implements KeyListener
{
  ModifyOrderFrame of;
  /**
   * bAlpha marks that a disallowed key is down; x is the text saved before it.
   */
  boolean bAlpha = false;
  String x = "";

  priceKey_adapter(ModifyOrderFrame ofo)
  {
    of = ofo;
  }
  public void keyPressed(KeyEvent e)
  {
     if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
	  of.jbSubmit.requestFocus();
      Submit_actionPerformed();
     }
	// This Escape test starts a second chain, separate from the Enter test above, so an Enter
	// press also reaches the key filter at its end.
	if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
	{
	  of.dispose();
	}
    else if(e.getKeyCode() == KeyEvent.VK_UP	)
	{	
		System.out.println("(Double.parseDouble(jtPrice.getText().trim()))------->"+Double.parseDouble(jtPrice.getText().trim())+"TickSize---------->"+fTickSize);
		// Adds one tick and shows the result as a float; 100.05 with tick 0.05 shows 100.1.
		// Non-numeric text throws here.
		float p = (float) (Double.parseDouble(jtPrice.getText().trim())+ fTickSize);
        System.out.println("p------------>"+p);
		jtPrice.setText(""+p+"");
	}
    else if(e.getKeyCode() == KeyEvent.VK_DOWN )
	{
		System.out.println("(Double.parseDouble(jtPrice.getText().trim()))------->"+Double.parseDouble(jtPrice.getText().trim())+"TickSize---------->"+fTickSize);
		// Subtracts one tick the same way; 100.1 with tick 0.05 shows 100.05.
		float p = (float) (Double.parseDouble(jtPrice.getText().trim()) - fTickSize);
        System.out.println("p------------>"+p);
		
		jtPrice.setText(""+p+"");
	}
	else if(e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
	{
		of.dispose();
	    qApp.buyOrderWindow(true);  
	}
	else if(e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
	{
		of.dispose();
	    qApp.sellOrderWindow(true);
	}
	else if(e.getKeyCode() == KeyEvent.VK_K)
	{
		of.dispose();
	    qApp.buyOrderWindow(false);  
	}
	else if(e.getKeyCode() == KeyEvent.VK_L)
	{
		of.dispose();
	    qApp.sellOrderWindow(false);
	}
	else if(e.getKeyCode() == KeyEvent.VK_F3)
    {
		qApp.OrderBookWindow(sExch);
	}
	else if(e.getKeyCode() == KeyEvent.VK_F8)
    {
		qApp.tradeBookWindow(sExch);
	}
	else
	{
		// Remember the text before a non-numeric key so keyReleased can restore it
		if (((e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0) && e.getKeyCode() != KeyEvent.VK_BACK_SPACE &&  
			e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode() != KeyEvent.VK_LEFT) || 
			((e.getKeyCode() < KeyEvent.VK_0) && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
			e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode() != KeyEvent.VK_LEFT) ||
			(( e.getKeyCode() > KeyEvent.VK_NUMPAD9) && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
			e.getKeyCode() != KeyEvent.VK_DELETE &&  e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD   )
			 )
		{
			// Disallowed keys are letters and other codes between '9' and numpad 0, codes below
			// '0' other than Backspace, Left and period, and codes above numpad 9 other than
			// Delete, decimal and period. The Right arrow and Enter fall in this set. The snapshot
			// is taken only on the first such press, so holding a letter still restores the
			// original text.
			if(!bAlpha)
			{
			    bAlpha = true;
			    x = ((JTextField)(e.getComponent())).getText();
			}
		}
		else
		{
			// With Shift held an allowed code can type a symbol, so the snapshot is refreshed;
			// otherwise an allowed key clears bAlpha.
			if(e.isShiftDown())
			{
				x = ((JTextField)(e.getComponent())).getText();
			}
			else
			{
				bAlpha = false;
			}
		}
		
	}
	// Shift+Home selects the whole price and cancels any pending restore.
	if(e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME)
	{
		jtPrice.selectAll();
		bAlpha = false;
	}
	
  }
  /**
   * Release puts back the saved text once, removing the character the disallowed key inserted,
   * since keyTyped does not consume it.
   */
  public void keyReleased(KeyEvent e)
  {
    
	if(bAlpha)
	{
		((JTextField)(e.getComponent())).setText(x);
		bAlpha = false;
	}
   
  }
  public void keyTyped(KeyEvent e)
  {
    
  }
}


/**
 * Keys in the quantity field: Enter validates, arrows step the quantity, shortcuts act as
 * elsewhere, and disallowed keys are undone on release.
 */
class totalQtyKey_adapter implements KeyListener
{
  ModifyOrderFrame of;
  String x = "";
  boolean bAlpha = false;

  totalQtyKey_adapter(ModifyOrderFrame ofo)
  {
    of = ofo;
  }
  public void keyPressed(KeyEvent e)
  {
  	// The lot flag is recomputed on each key press from FlagLots, and whichever matching entry
  	// comes last wins. Here an "ncx_fo" entry counts for both NCDEX and MCX.
  	boolean bFlag = false;
 	
		 			 
 			String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
 			
 			for(String sData : mySplitResult)
			{
				if(!sData.equals(""))
				{
					String[] SplitResult = sData.split("\\|", -1);
					if(SplitResult[0].equals("ncx_fo") && (sExch.equalsIgnoreCase("NCDEX") || sExch.equalsIgnoreCase("MCX")))
					{					
						bFlag = (SplitResult[1].equals("Weights"))?false:true;
					}	
					if(SplitResult[0].equals("mcx_fo") && (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("MCX")))
					{					
						bFlag = (SplitResult[1].equals("Weights"))?false:true;
					}
					if(SplitResult[0].equals("dgx_fo") && (sExch.equalsIgnoreCase("DGCX") || sExch.equalsIgnoreCase("DGCX")))
					{					
						bFlag = (SplitResult[1].equals("Weights"))?false:true;
					}
					if(SplitResult[0].equals("nmc_fo") && (sExch.equalsIgnoreCase("NMCE") || sExch.equalsIgnoreCase("NMCE")))
					{					
						bFlag = (SplitResult[1].equals("Weights"))?false:true;
					}
					if(SplitResult[0].equals("icx_fo") && (sExch.equalsIgnoreCase("ICEX") || sExch.equalsIgnoreCase("ICEX")))
					{					
						bFlag = (SplitResult[1].equals("Weights"))?false:true;
					}
				}
			}
  	if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      	of.jbSubmit.requestFocus();
     	Submit_actionPerformed(); 
	    
    }
	else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
    	of.dispose();
    }
    else if(e.getKeyCode() == KeyEvent.VK_UP	)
    {
      String s;
      		// On commodity exchanges, lot-counted quantities step by 1 and weight-counted ones by
      		// iLotQty; other exchanges step by 1. For example, "5" in lot mode becomes "6".
      		if(sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("DGCX") || sExch.equals("NMCE") || sExch.equals("ICEX"))
	  		{
				
				if(bFlag)
				{
	  				s = ""+(Integer.parseInt((jtTotalQty.getText()).trim())+1) +"";
				}
				else
				{
					s = ""+(Integer.parseInt((jtTotalQty.getText()).trim())+ iLotQty)+"";
				}
			}
	  		else
	  		{
      			 s = ""+(Integer.parseInt((jtTotalQty.getText().trim()))+1 ) +"";
      		}
      		jtTotalQty.setText(s);
    }
	else if(e.getKeyCode() == KeyEvent.VK_DOWN)
	{	  
	  // Down subtracts only when the current value is above 0; for example, "0" stays "0" and "5"
	  // in lot mode becomes "4".
	  String s = jtTotalQty.getText().trim();
	  		if(sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("DGCX") || sExch.equals("NMCE") || sExch.equals("ICEX"))
	  		{
				if(bFlag)
				{
					if(Integer.parseInt((jtTotalQty.getText()).trim()) > 0)
					{
	  					s = ""+(Integer.parseInt((jtTotalQty.getText()).trim())-1)+"";
					}
				}
				else
				{
					if(Integer.parseInt((jtTotalQty.getText()).trim()) > 0)
					{
						s = ""+(Integer.parseInt((jtTotalQty.getText()).trim()) - iLotQty)+"";
					}
				}
			}
	  		else
	  		{
	 			if(Integer.parseInt((jtTotalQty.getText()).trim()) > 0)
	 			{
					s = ""+(Integer.parseInt((jtTotalQty.getText()).trim())-1)+"";
				}
			}
	    	jtTotalQty.setText(s);
	}
	else if(e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
	{
		of.dispose();
	    qApp.buyOrderWindow(true);  
	}
	else if(e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
	{
		of.dispose();
	    qApp.sellOrderWindow(true);
	}
	else if(e.getKeyCode() == KeyEvent.VK_K)
	{
		of.dispose();
	    qApp.buyOrderWindow(false);  
	}
	else if(e.getKeyCode() == KeyEvent.VK_L)
	{
		of.dispose();
	    qApp.sellOrderWindow(false);
	}
	else if(e.getKeyCode() == KeyEvent.VK_F3)
    {
		qApp.OrderBookWindow(sExch);
	}
	else if(e.getKeyCode() == KeyEvent.VK_F8)
    {
		qApp.tradeBookWindow(sExch);
	}
	else
	{
		// Any key outside digits, numpad digits and Backspace is disallowed here, including the
		// decimal point, so quantities stay whole numbers.
		if(((e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0) && 
			e.getKeyCode() != KeyEvent.VK_BACK_SPACE) ||
			((e.getKeyCode() < KeyEvent.VK_0) && 
			e.getKeyCode() != KeyEvent.VK_BACK_SPACE) ||
			((e.getKeyCode() > KeyEvent.VK_NUMPAD9) && 
			e.getKeyCode() != KeyEvent.VK_BACK_SPACE)
			 )
		{
			if(!bAlpha)
			{
			    bAlpha = true;
			    x = ((JTextField)(e.getComponent())).getText();
			}
		}
	}
	
  }
  /**
   * Release restores the snapshot after a disallowed key, and also whenever Shift is held, since
   * Shift turns digit keys into symbols.
   */
  public void keyReleased(KeyEvent e)
  {
	if(bAlpha)
	{
		((JTextField)(e.getComponent())).setText(x);
		bAlpha = false;
	}
	if(e.isShiftDown())
	{
		((JTextField)(e.getComponent())).setText(x);
		bAlpha = false;
	}
    
  }
  public void keyTyped(KeyEvent e)
  {
  }
}

/**
 * Shared by the order-type, validity and product combos and the disclosed-quantity field.
 */
class Qtykey_adapter implements KeyListener
{
  ModifyOrderFrame of;
  boolean bAlpha = false;
  String x = "";

  Qtykey_adapter(ModifyOrderFrame ofo)
  {
    of = ofo;
  }
  public void keyPressed(KeyEvent e)
  {
 
	if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      of.dispose();
    }
	else if(e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
	{
		of.dispose();
	    qApp.buyOrderWindow(true);  
	}
	else if(e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
	{
		of.dispose();
	    qApp.sellOrderWindow(true);
	}
    else if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
		// Enter submits only when no combo popup is open, so Enter inside an open list just picks
		// the item.
		if(!jcOrderType.isPopupVisible() && !jcValidity.isPopupVisible() && !jcPCode.isPopupVisible())
		{
	      	of.jbSubmit.requestFocus();
	     	Submit_actionPerformed(); 
	    }
	}
	else if(e.getKeyCode() == KeyEvent.VK_F3)
    {
		qApp.OrderBookWindow(sExch);
	}
	else if(e.getKeyCode() == KeyEvent.VK_F8)
    {
		qApp.tradeBookWindow(sExch);
	}
	else if(e.getKeyCode() == KeyEvent.VK_SPACE)
    {
		// space is left to the combo boxes
	}
	else if(e.getComponent() instanceof JTextField)
	{
		// The digit filter applies only when the source is a text field, leaving combo keys
		// untouched; its rules match the quantity field.
		if(((e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0) && 
			e.getKeyCode() != KeyEvent.VK_BACK_SPACE) ||
			((e.getKeyCode() < KeyEvent.VK_0) && 
			e.getKeyCode() != KeyEvent.VK_BACK_SPACE) ||
			((e.getKeyCode() > KeyEvent.VK_NUMPAD9) && 
			e.getKeyCode() != KeyEvent.VK_BACK_SPACE)
			 )
		{
			if(!bAlpha)
			{
			    bAlpha = true;
			    x = ((JTextField)(e.getComponent())).getText();
			}
		}
		else
		{
			if(e.isShiftDown())
			{
				x = ((JTextField)(e.getComponent())).getText();
			}
			else
			{
				bAlpha = false;
			}
		}
	}
    
  }
  public void keyReleased(KeyEvent e)
  {
	if(bAlpha)
	{
		((JTextField)(e.getComponent())).setText(x);
		bAlpha = false;
	}
	// The Shift restore is limited to text fields so a combo source is never cast.
	if(e.isShiftDown() && e.getComponent() instanceof JTextField)
	{
		((JTextField)(e.getComponent())).setText(x);
		bAlpha = false;
	}
  }
  public void keyTyped(KeyEvent e)
  {
  }
}

/**
 * Keys in the trigger field: Enter submits unless the order-type list is open, and the filter lets
 * digits, Backspace, decimal and period through.
 */
class Trigger_adapter implements KeyListener
{
  ModifyOrderFrame of;
  boolean bAlpha = false;
  String x = "";

  Trigger_adapter(ModifyOrderFrame ofo)
  {
    of = ofo;
  }
  public void keyPressed(KeyEvent e)
  {
    
  	if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      of.dispose();
    }
    else if(e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
	{
		of.dispose();
	    qApp.buyOrderWindow(true);  
	}
	else if(e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
	{
		of.dispose();
	    qApp.sellOrderWindow(true);
	}
	else if(e.getKeyCode() == KeyEvent.VK_K)
	{
		of.dispose();
	    qApp.buyOrderWindow(false);  
	}
	else if(e.getKeyCode() == KeyEvent.VK_L)
	{
		of.dispose();
	    qApp.sellOrderWindow(false);
	}
	else if(e.getKeyCode() == KeyEvent.VK_ENTER)
   	{
      	
		if(!jcOrderType.isPopupVisible())
		{
	  		of.jbSubmit.requestFocus();
     		Submit_actionPerformed(); 
     	}
    }
	else if(e.getKeyCode() == KeyEvent.VK_F3)
    {
		qApp.OrderBookWindow(sExch);
	}
	else if(e.getKeyCode() == KeyEvent.VK_F8)
    {
		qApp.tradeBookWindow(sExch);
	}
	else
	{
		if(((e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0) && 
			e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
			e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD ) ||
			((e.getKeyCode() < KeyEvent.VK_0) && 
			e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
			e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD ) ||
			((e.getKeyCode() > KeyEvent.VK_NUMPAD9) && 
			e.getKeyCode() != KeyEvent.VK_BACK_SPACE && 
			e.getKeyCode() != KeyEvent.VK_DECIMAL && e.getKeyCode() != KeyEvent.VK_PERIOD )
			 )
		{
			if(!bAlpha)
			{
			    bAlpha = true;
			    x = ((JTextField)(e.getComponent())).getText();
			}
		}
	}
    
  }
  public void keyReleased(KeyEvent e)
  {
	if(bAlpha)
	{
		((JTextField)(e.getComponent())).setText(x);
		bAlpha = false;
	}
    
  }
  public void keyTyped(KeyEvent e)
  {
  }
}
/**
 * Accepts only digits and '.'. "12.5" passes, "12a" fails, and an empty string passes because the
 * loop never runs.
 */
boolean validPriceValue(String inputStr)
{

	for(int i  = 0;i < inputStr.length();i++)
	{
		char oneChar = inputStr.charAt(i);
		char comp    = new String("0").charAt(0);
		char comp1   = new String("9").charAt(0);
		char comp2   = new String(".").charAt(0);
		if((oneChar < comp || oneChar > comp1) && oneChar!= comp2)
		{
			return false;
		}
    
	}
	return true;
}
     		
/**
 * Rejects exactly "" and "0" with one message and any non-digit text with another, setting
 * validVal each time; "12" passes and "1a" fails.
 */
boolean ValidQty(String num)
{
	  	
	  	if(!((num).equals("")) && !((num).equals("0")))
	  	{ 
	  		if(!(validNum(num)))
	  		{
	  			validVal ="                                              Invalid  Quantity  ";
	  			return false;
	  		}
	  		return true;
	  	}
	  	
	  	validVal ="                                            Quantity can not be 0 ";
	  	return false;
}

/**
 * True when every character is '0' to '9'; an empty string passes.
 */
boolean validNum(String inputStr)
{
  	
	for(int i  = 0; i < inputStr.length(); i++)
	{
		char oneChar = inputStr.charAt(i);
		char comp    = new String("0").charAt(0);
		char comp1   = new String("9").charAt(0);
      
		if(oneChar < comp || oneChar > comp1)
		{
			return false;
    	}
  	}
  	return true;
}


/**
 * Shows the password dialog only while the application's bFirstTransaction flag is set; any
 * exception is ignored.
 */
public void ConfirmTransctionCode()
{	
  try
    {
	  if(qApp.bFirstTransaction)
	  {
	    passwordDialog pwDialog = new passwordDialog(this);
		pwDialog.show();
	  }
	}
  catch(Exception e) { }
}

  
/**
 * Takes an OrderFrame and, in its constructor, iconifies it and then disposes it.
 */
class Dispose
{
  OrderFrame adaptee;
  Dispose(OrderFrame ada )
  {
    adaptee = ada ;
    
    adaptee.setState(Frame.ICONIFIED);
    adaptee.dispose();
    };
}
}//end of class
