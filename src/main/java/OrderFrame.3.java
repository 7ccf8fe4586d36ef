import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.util.Calendar;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Order entry window. Fields are declared up front and placed by window_Setup, whose branch for
 * sExch picks the panels, their order and the frame width.
 */
public class OrderFrame extends javax.swing.JFrame implements java.io.Serializable{

	JLabel jlOrderType=new JLabel("Order Type");
	JComboBox jcOrderType=new JComboBox();
	JPanel jPSeries=new JPanel();
	JLabel jlSeries=new JLabel(" Series ");
	JLabel jlScripName=new JLabel("Scrip Name");
	JPanel jPScripName=new JPanel();
	JTextField jtScripName=new JTextField(9);
	JTextField jtTotalQty=new JTextField(5);
	JTextField jtPrice=new JTextField(6);
	/**
	 * These labels start as null. window_Setup passes them to JPanel.add, which throws
	 * NullPointerException on null, so they must be assigned before it runs.
	 */
	JLabel jlTotalQty,  jlPrice,  jlDiscQty;
	JLabel jlValidity  = new JLabel(" Validity ");
	JLabel jlPCode     = new JLabel(" PCode ");
	JLabel jlTriggerPrice = new JLabel( "Trigger" );
	/**
	 * Same rule as the labels above: jlExpiryDate is added in every branch, jlOption in every
	 * branch but NSE and BSE, and jlStrikePrice only for NFO and CDS.
	 */
	JLabel jlExpiryDate ,jlOption,  jlStrikePrice;
	JLabel jlValidtill=new JLabel("Days/Date");
	JLabel jlCal=new JLabel("Cal");
	JLabel jCOprice=new JLabel("CO Price Range");
	JLabel jCOPer=new JLabel("          CO Percentage");

	JComboBox jcValidity  = new JComboBox();
	JComboBox jcPCode     = new JComboBox();
	JPanel jpQty=new JPanel();	
	JPanel jPOrderType=new JPanel();
	JTextField jtSeries=new JTextField(3);
	/**
	 * Only jtOption gets a JTextField here. jtExpiryDate stays null until assigned, and
	 * window_Setup adds it to jPExpiry in every branch.
	 */
	JTextField jtExpiryDate,  jtOption    = new JTextField(3);
	JTextField jtDiscQty   = new JTextField(5);
	JTextField jtTriggerPrice  = new JTextField(5);
	JTextField jtGTD=new JTextField();
	/**
	 * jtCoPrice has no initializer and is added in every branch, so it must be set before
	 * window_Setup.
	 */
	JTextField jtCoPrice;
	JTextField jtCoPer=new JTextField(6);
	JPanel jPPCode        = new JPanel();
	JPanel jPValidity     = new JPanel();
	JPanel jPDates=new JPanel();
	JPanel jPCbut=new JPanel();
	JPanel jPPrice        = new JPanel();
	JPanel jPDiscQty      = new JPanel();
	JPanel jPTrigerPrice  = new JPanel();
	JPanel jPButton       = new JPanel();
	JPanel jPExpiry = new JPanel(),  jPOption = new JPanel();
	JPanel jPCoPrice=new JPanel();
	JPanel jPCoPer=new JPanel();
	JButton jbMrktDepth   = new JButton("MkDpt");
	JButton jbSubmit      = new JButton("SUBMIT");
	JButton jbCalendar=new JButton();

	NESTCalendar nCal;

	/**
	 * Left alignment makes each row pack from the left edge of centerPanel.
	 */
	FlowLayout flowLayout     = new FlowLayout( FlowLayout.LEFT );
	JPanel centerPanel=new JPanel();
	/**
	 * cToday1 has no initializer in this class, so the calendar receives null unless it is
	 * assigned before the click.
	 */
	Calendar cToday1;	
	String sExch;
	public void jtPrice_focusGained( FocusEvent fe ) {
		// Selecting all on focus lets typed input replace the current price instead of appending
		// to it.
		jtPrice.selectAll();
	}

	public void jtTotal_focusGained( FocusEvent fe ) {
		// Same select-on-focus rule as the price field, for quantity.
		jtTotalQty.selectAll();
	}


	public void jtTriggerPrice_focusGained( FocusEvent fe ){
	}

	public void jbCalendar_actionPerformed(){
		System.out.println("Clicked on Calendar");

		ModifyOrderFrame mod=null;
		// Passes this frame and a null ModifyOrderFrame. Each click builds a new NESTCalendar and
		// overwrites nCal.
		nCal = new NESTCalendar( cToday1,false,this,1,mod );
	}

	public void jtDiscQty_focusGained( FocusEvent fe ) {
		// Same select-on-focus rule as price and quantity.
		jtDiscQty.selectAll();
	}




	// Lays out the order entry fields for the exchange in sExch
	public void window_Setup(int height){
		// sExch must be set before this call, since equals on a null sExch throws
		// NullPointerException. A value that matches no branch leaves the frame size and
		// centerPanel unchanged.
		if (sExch.equals("NSE")) {
			// FlowLayout starts a new row when the width runs out, so the setSize width decides
			// where rows break. The order of the centerPanel.add calls is the left-to-right order
			// on screen.
			centerPanel.setLayout( flowLayout );
			// NSE and BSE get the narrowest frame, 770, because no option, date or calendar panel
			// joins the row.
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
			centerPanel.setLayout( flowLayout );
			// NFO is 865 wide. That sits between the 770 cash layout and the 995 commodity
			// layouts, since NFO adds option and expiry panels but no date or calendar panel.
			setSize(865,height);
			jtOption.setEditable(false);
			// For NFO and CDS only, this field holds the strike price. It is read-only, and
			// jlStrikePrice replaces jlDiscQty beside it.
			jtDiscQty.setEditable( false );
			// Position 0 keeps the start of the value in view when the text is longer than the
			// 5-column field. It is valid even when the field is empty.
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
			// A Swing component has one parent, so jtDiscQty sits in jPDiscQty under whichever
			// label the branch chooses. jlDiscQty stays out of the layout here.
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
			centerPanel.setLayout( flowLayout );
			// The commodity exchanges use 995 so the extra Days/Date and Cal panels fit on the
			// row.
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
			// Only the NCDEX branch disables jtGTD. MCX, NMCE, ICEX and DGCX leave it enabled.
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
			// DGCX is the only branch with an option panel that leaves jtOption editable.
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
			centerPanel.setLayout( flowLayout );
			// CDS uses the NFO layout, including the read-only strike price field, at a width of
			// 870.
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
}
