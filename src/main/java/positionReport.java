/*
 * Displays a client's position book in a fixed-size window. getPositionReport asks a servlet,
 * through the applet's CommonFunctionQA, for a reply vector, and displayPosition unpacks it into
 * an 18-column table and three total labels. The last reply is kept in oReport: the Exchange and
 * PCode combos filter it locally and recompute buy, sell and net totals, while the
 * DAY-WISE/NET-WISE combo fetches it again. Moving the highlight by mouse or arrow key decides,
 * from the applet's flags and the row's exchange, net quantity and product code, whether the
 * conversion button is enabled. Conversion runs in two steps that share oSubmit1: ConvertPosition
 * shows a popup of other products and fills in the row's details. A left press on a popup item
 * then asks for quantity, type and confirmation, appends them, posts the vector and reloads on
 * success.
 */
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableEvent;
import com.cyvitia.mw.gui.TableListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class positionReport extends JFrame implements TableListener
{
	JPanel mainPanel=new JPanel();
	JPanel lastPanel=new JPanel();
	/**
	 * lowerPanel holds the filter combos and the two buttons; infoPanel, placed below it inside
	 * lastPanel, holds the three totals boxes.
	 */
	JPanel lowerPanel = new JPanel();
	JPanel infoPanel = new JPanel();
	JPanel jPBuyPanel =new JPanel();
	JPanel jPSellPanel=new JPanel();
	JPanel jPNetPanel =new JPanel();
	JPanel jPExch = new JPanel();
	JPanel jPScrips = new JPanel();
	JPanel jPPcode = new JPanel();
	JPanel jPQty = new JPanel();
	/**
	 * Grid of positions; every cell read elsewhere is located by header text through getColumnPos,
	 * so such code depends on the header names in sTableHeader.
	 */
	MWTable positionTable;
	/**
	 * Request vector for a conversion: ConvertPosition refills it with 13 row and account values,
	 * the popup handler appends four more before posting it, and the reject and cancel paths
	 * replace it with an empty vector.
	 */
	Vector oSubmit1=new Vector();
	
	
			
			
	/**
	 * Starts disabled; tableSelection and navigation enable it only when the highlighted row
	 * passes the conversion checks.
	 */
	JButton jbPosition = new JButton("PartialPositonCon");
	JButton jbClose  = new JButton(" CLOSE ");
	JComboBox jcExchange = new JComboBox();
	JComboBox jcPCode = new JComboBox();
	JComboBox jcScrips = new JComboBox();
	/**
	 * Owning applet: supplies session checks, servlet connections, the exchange and product lists,
	 * account ids, table colours and the flags copied in the constructor.
	 */
	QuoteApplet oQapplet;
	
	/**
	 * Product label of the popup item pressed last; it is sent in the request and named in the
	 * confirmation and result messages.
	 */
	String sConverted = "";
	
	JPanel filterpanel = new JPanel();
        /**
         * Emptied and rebuilt by ConvertPosition on each use, so items offered for a previous row
         * do not carry over.
         */
        JPopupMenu productPopup = new JPopupMenu();
	JMenuItem productItem;



        String sClient;
        /**
         * Exchange filter value; it starts as "ALL" to match the first combo item and is refreshed
         * from jcExchange before each exchange filter.
         */
        String sExch;

	/**
	 * Must equal the length of sTableHeader; displayReport also reads this many elements from each
	 * row vector, so a row vector shorter than 18 elements fails there.
	 */
	int iColumnNo = 18;

	JLabel buy =   new JLabel("Total Buy Value = ");
	JLabel sell =  new JLabel("Total Sell Value = ");
	JLabel net =   new JLabel("Net Value = ");
	JLabel jlExch = new JLabel("Exchange");
	JLabel jlScrips = new JLabel("Category");
	JLabel jlPCode = new JLabel("PCode");
	JLabel Qty  = new JLabel("Qty");
	/**
	 * Holds the absolute net quantity of the highlighted row when conversion is allowed, and "" or
	 * "0" otherwise.
	 */
	JTextField jtQty = new JTextField("");

	/**
	 * Product filter value, read from jcPCode at the start of FilterOnPcode.
	 */
	String sPcode;
	JLabel buyValue = new JLabel("                   ");
	JLabel sellValue = new JLabel("                   ");
	JLabel netValue = new JLabel("                    ");
	
        /**
         * Re-entry guards for the combo listeners: bFilter1 is raised during FilterOnExchange and
         * during a reload, bFilter2 only during a reload.
         */
        boolean bFilter1 = false;
        boolean bFilter2 = false;
	/**
	 * Set when Up or Down is pressed in a combo and cleared on Enter, so moving through a list
	 * with the arrow keys changes the selection without filtering until Enter is pressed.
	 */
	boolean bActionFilter = false;
	
	/**
	 * Four decimal places for the totals labels; 1500 shows as 1500.0000 and -300 as -300.0000.
	 */
	NumberFormat formatterCDS ;         
	NumberFormat formatterNSE ;         
	
	

	
	//Table property
            int iSelectedRow=0;
            /**
             * Row currently painted as selected; -1 means none, and navigation ignores arrow keys
             * while it is -1.
             */
            int iPrevRow = -1;
	    

	
	/**
	 * Last reply from the position servlet, kept so the filters can run without a new request;
	 * element 0 is "NO_DATA" when there are no positions and is otherwise skipped, the middle
	 * elements are row vectors, and the last three are totals.
	 */
	Vector oReport=null;
	
        double dBuyAmount=0;
        double dSellAmount=0;
        /**
         * Shown as Net Value; the filters set it to sell total minus buy total, while a fresh
         * fetch takes it from the reply.
         */
        double dAvgAmount=0;
	
        /**
         * Column order used when the header is set; displayReport puts element i of a row vector
         * under header i, and the filters read indices 2, 5, 8 and 9 as Exchange, BuyAmt, SellAmt
         * and PCode.
         */
        String[] sTableHeader=new String[]{"Symbol","Series","Exchange","BuyQty","Avg.BuyPrice","BuyAmt","SellQty","Avg.SellPrice","SellAmt","PCode","Instrmnt","ExpDate","Option","StrikePrc","NetQty","NetAmt","M2M","BEP"};

	public String PartialQty;
	/**
	 * Copied from the applet once and compared as "Y"/"N" flags: PartialPos "Y" disables
	 * conversion for every row, stransFlag decides whether the quantity cap applies and whether
	 * the user picks BUY or SELL, and sNFO_PARTIAL_CONV gates conversion per exchange.
	 */
	String PartialPos = "";
	String stransFlag = "";
	String sNFO_PARTIAL_CONV = "";

	/**
	 * Formats and flags are set before position_Report, because jbInit ends by fetching and
	 * drawing the report and wiring handlers that read them.
	 */
	public positionReport(QuoteApplet oQa,String clientId,String sExchng)
	{
	
	    oQapplet=oQa;
	    formatterCDS = new DecimalFormat("#0.0000"); 
	    formatterNSE = new DecimalFormat("#0.00");   
	    sExch = "ALL";

            sClient = clientId;
	    PartialPos = oQapplet.PartialPos;
	    stransFlag = oQapplet.TransFlag;
	    sNFO_PARTIAL_CONV = oQapplet.NFO_PARTIAL_CONV;
	    position_Report();
	 }

	
	

	/**
	 * Builds the window and then places it; an exception from jbInit is only printed, and
	 * placement still happens.
	 */
	private void position_Report() {
		 try  {
			jbInit();
		 }
		 catch(Exception e) { 
			System.out.println("Exception in JBINIT"+e.toString());
		 }
		 // The frame is clipped to the screen and placed a third of the free space from the top
		 // left; with a 1280x1024 screen and the 900x400 size set in jbInit, that is (126, 208).
		 Dimension splash  = Toolkit.getDefaultToolkit().getScreenSize();
		 Dimension frame = this.getSize();
		 if(frame.height>splash.height) frame.height=splash.height;
		 if(frame.width>splash.width) frame.width  = splash.width;
		 this.setLocation((splash.width-frame.width)/3,(splash.height-frame.height)/3);
	  }


	public void jbInit() throws Exception {
		// Closing the window hands focus back to the applet.
		this.addWindowListener(new WindowAdapter(){
 	 		public void windowClosing(WindowEvent evt){
   	 		    oQapplet.setFocus();
  			}
		});
		this.setTitle("Position Book");
		this.setState(Frame.NORMAL);
		this.setSize(new Dimension(900,400));
                // Created with the column count before it is added to mainPanel and styled below.
                positionTable =  new MWTable(iColumnNo,this);
		 BorderLayout bl = new BorderLayout();
		 this.getContentPane().add(mainPanel);
		 mainPanel.setLayout(bl);

                mainPanel.setPreferredSize(new Dimension(820,400));

		 lastPanel.setPreferredSize(new Dimension(810,90));


		 positionTable.setSize(new Dimension(810,300));
		 infoPanel.setPreferredSize(new Dimension(810,40));
		 lowerPanel.setPreferredSize(new Dimension(810,40));
		 jPBuyPanel.setPreferredSize(new Dimension(245,30));
		 jPSellPanel.setPreferredSize(new Dimension(245,30));
		 jPNetPanel.setPreferredSize(new Dimension(245,30));
		 jPExch.setPreferredSize(new Dimension(195,30));
		 jPScrips.setPreferredSize(new Dimension(195,30));
		 jPPcode.setPreferredSize(new Dimension(195,30));
		 jPQty.setPreferredSize(new Dimension(195,30));
		 jPBuyPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK ,1));
		 jPSellPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK ,1));
		 jPNetPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK ,1));
		 // One centred flow layout with a 5-pixel vertical gap is shared by infoPanel and
		 // lowerPanel.
		 FlowLayout flow2 = new FlowLayout(FlowLayout.CENTER);
		 flow2.setVgap(5);
		 mainPanel.add(positionTable,BorderLayout.CENTER);
		 mainPanel.add(lastPanel,BorderLayout.SOUTH);
		 lastPanel.setLayout(new BorderLayout());
                 lastPanel.add(lowerPanel,BorderLayout.CENTER);
		 lastPanel.add(infoPanel,BorderLayout.SOUTH);
		 infoPanel.setLayout(flow2);
		 buy.setForeground(Color.BLUE);
		 buyValue.setForeground(Color.BLUE);
 		 sell.setForeground(Color.RED);
		 sellValue.setForeground(Color.RED);
                 net.setForeground(Color.BLACK);
		 netValue.setForeground(Color.BLACK);

        	jPBuyPanel.add(buy);
                jPBuyPanel.add(buyValue);
		
                jPSellPanel.add(sell);
                jPSellPanel.add(sellValue);
		
                jPNetPanel.add(net);
                jPNetPanel.add(netValue);
		
		// Blank labels act as spacers between the boxes.
		infoPanel.add(new JLabel("    ")); 
		infoPanel.add(jPBuyPanel);
		infoPanel.add(new JLabel("    ")); 
    		 infoPanel.add(jPSellPanel);
		infoPanel.add(new JLabel("    ")); 
		infoPanel.add(jPNetPanel);
		infoPanel.add(new JLabel("    ")); 
                jlExch.setPreferredSize(new Dimension(60,25));
                jcExchange.setPreferredSize(new Dimension(65,25));
                jlScrips.setPreferredSize(new Dimension(55,25));
                jcScrips.setPreferredSize(new Dimension(90,25));
                jlPCode.setPreferredSize(new Dimension(48,25));
                jcPCode.setPreferredSize(new Dimension(57,25));


		jbPosition.setPreferredSize(new Dimension(100,25));
		jbClose.setPreferredSize(new Dimension(80,25));
                jbPosition.setEnabled(false);
		lowerPanel.setLayout(flow2);

		jPExch.add(jlExch);
		jPExch.add(jcExchange); 
	
		jPScrips.add(jlScrips);
                jPScrips.add(jcScrips);
	
		jPPcode.add(jlPCode);
                jPPcode.add(jcPCode);

        	lowerPanel.add(jPExch);
		lowerPanel.add(new JLabel("    ")); 
                lowerPanel.add(jPScrips);
		lowerPanel.add(new JLabel("    ")); 
	        lowerPanel.add(jPPcode);
		lowerPanel.add(new JLabel("    ")); 
		lowerPanel.add(jbPosition);
		lowerPanel.add(new JLabel("    ")); 
		lowerPanel.add(jbClose);

		positionTable.setForeground(Color.BLACK);
		positionTable.setBackground(new Color(204,206,157));

		positionTable.addTableListener(this);
		this.setResizable(false);

	
		lowerPanel.setLayout(flow2);
		// The combos are filled and set to their first items before any listener is attached, so
		// these selections do not run the filters while oReport is still null.
		SetorderTableLookAndFeel(positionTable);
	       	addExchanges();
		jcExchange.setSelectedIndex(0);
		addProducts();
		jcPCode.setSelectedIndex(0);
		jcScrips.addItem("DAY-WISE");
		jcScrips.addItem("NET-WISE");
		jcScrips.setSelectedIndex(0);	

	
	        // The three combos share one listener class; the key string picks the branch in
	        // actionPerformed.
	        jcExchange.addActionListener(new Actionlistener(this,"Exchange"));
	        jcPCode.addActionListener(new Actionlistener(this,"PCode"));
	        jcScrips.addActionListener(new Actionlistener(this,"NDWise"));

	     	// On Enter these apply the filter for their type. The close button's listener has no
	     	// type, so Enter on it closes the window. Escape closes from any of them.
	     	jcExchange.addKeyListener(new cancel_key_Performed(this,"Exchange"));
	        jcPCode.addKeyListener(new cancel_key_Performed(this,"PCode"));
	        jcScrips.addKeyListener(new cancel_key_Performed(this,"NDWise"));
		jbClose.addKeyListener(new cancel_key_Performed(this));
	        jbClose.addActionListener(new cancel_actionAdapter(this));

        	// The conversion button only starts the first step; the request is completed and sent
        	// from the popup item handler.
        	jbPosition.addActionListener
                (
                    new ActionListener()
                    {
                           public void actionPerformed(ActionEvent e)
                           {
                                 
                                    ConvertPosition();
                           }
                     }
                );


		

		// Row 0 is highlighted before the first fetch, then the report is loaded with the initial
		// combo values ALL, DAY-WISE and ALL.
		tableDefaultSelect();
		getPositionReport();
	}


void getPositionReport()
{
	// The session check runs before any request is built.
	oQapplet.SessionCheck();

	try
	{
		
		// The request vector holds, in order, the exchange, the client id, DAY-WISE or NET-WISE,
		// and the product code.
		Vector oSend=new Vector();
		URLConnection connection=oQapplet.CommonFunctionQA.getServletConnection(oQapplet,"NESTPositionIntermediet");
		oSend.add((String)jcExchange.getSelectedItem());
		oSend.add(sClient);
	
		oSend.add((String)jcScrips.getSelectedItem());
		oSend.add((String)jcPCode.getSelectedItem());
		oReport=(Vector)oQapplet.CommonFunctionQA.sendVectorgetVector(connection,oSend);
	}
	catch(Exception e)
	{
		// On failure oReport keeps the previous reply, or null, and displayPosition still runs
		// with it.
		System.out.println("Exception in getPositionReport---- PositionReport >>>>"+e.toString());
	}
	displayPosition(oReport);
}

/**
 * Unpacks a reply. With "NO_DATA" it zeroes the totals fields and retitles the window, but leaves
 * the labels and table untouched. Otherwise it copies the row vectors, parses the three trailing
 * totals and draws them.
 */
void displayPosition(Vector oPositionRep)
{
	Vector oRep=null;
	try
	{
		if(((String)oPositionRep.get(0)).equals("NO_DATA"))
		{
			this.setTitle("     Position Book        - NO DATA");
			dBuyAmount = 0;
			dSellAmount = 0;
			dAvgAmount = 0;
		}
		else
		{
			oRep=new Vector();
			try
			{
				// Rows sit between element 0 and the three totals: for a reply of size 6, elements
				// 1 and 2 are rows and elements 3, 4 and 5 are the buy, sell and net totals.
				for(int iInd=1;iInd<oPositionRep.size()-3;iInd++)
					oRep.add((Vector)oPositionRep.get(iInd));
                        
				// Totals arrive as strings; a non-numeric one throws, is caught below, and
				// displayReport is skipped.
				dBuyAmount = Double.parseDouble((String)oPositionRep.get(oPositionRep.size() - 3));
				dSellAmount = Double.parseDouble((String)oPositionRep.get(oPositionRep.size() - 2));
				dAvgAmount = Double.parseDouble((String)oPositionRep.get(oPositionRep.size() - 1));

				displayReport(oRep);
			}
			catch(Exception ex)
			{
				System.out.println("Exception in DisplayPosition "+"----->1"+ex.toString());
			}
		}
	}
	catch(Exception ex)
	{
		// Also catches a null reply or a first element that is not a String.
		System.out.println("Exception in DisplayPosition"+"----->2"+ex.toString());
	}
}

/**
 * Works on iSelectedRow, so the highlighted row is the one converted; it must run before a popup
 * item is pressed, because the popup handler appends to the vector built here.
 */
public void ConvertPosition()
{
/*
  * Offers the other products in a popup and collects the details of the
  * selected row, which are sent for conversion once a product is chosen.
  */

System.out.println("ConvertPosition");



                int iSelected=iSelectedRow;

		// The row's current product is left out of the popup, as is "CO".
		String Pcode= (String)positionTable.getCell(iSelected,getColumnPos("PCode"));
		ActionAdapter_productPopup menuListener =  new ActionAdapter_productPopup();
              	// With at most one product the popup is not shown and the button is hidden, but
              	// the row's details are still collected below.
              	if(oQapplet.oProducts.size()>1)
                {
                        productPopup.removeAll();
                        for(int i=0;i<oQapplet.oProducts.size();i++)
                        {
                                  String sProd_code = (String)oQapplet.oProducts.elementAt(i);
				  if(!sProd_code.equals(Pcode) && !sProd_code.equals("CO"))
				  {
	                            productPopup.add(productItem=new JMenuItem(sProd_code));
				    productItem.setHorizontalTextPosition(SwingConstants.LEFT);     
		  	            // Items react to mouse presses through ActionAdapter_productPopup rather
		  	            // than to action events.
		  	            productItem.addMouseListener(menuListener);
				  }
                         }
                productPopup.setBorder(new BevelBorder(BevelBorder.RAISED));
                productPopup.setFont(new Font("ARIAL", Font.PLAIN, 8));
                // Shown at the fixed offset 800,20 inside lowerPanel.
                productPopup.show(lowerPanel, 800,20);
              }
               else
               {
			jbPosition.setVisible(false);
System.out.println("Product Enabled is 1");
               }


		String Symbol= (String)positionTable.getCell(iSelected,getColumnPos("Symbol"));
		String Exchange= (String)positionTable.getCell(iSelected,getColumnPos("Exchange"));
		String BuyQty= (String)positionTable.getCell(iSelected,getColumnPos("BuyQty"));
		String SellQty= (String)positionTable.getCell(iSelected,getColumnPos("SellQty"));
		String BuyPrice= (String)positionTable.getCell(iSelected,getColumnPos("Avg.BuyPrice"));
		String SellPrice= (String)positionTable.getCell(iSelected,getColumnPos("Avg.SellPrice"));
		String NetQty= (String)positionTable.getCell(iSelected,getColumnPos("NetQty"));

		// The sign of the net quantity picks the side: "25" gives "B", while "-25" and "0" give
		// "S"; a non-numeric cell throws out of this method.
		String Transaction=(Integer.parseInt(NetQty)>0)?"B":"S";

		String UserID=oQapplet.clntid;
		String BrokerId=oQapplet.sBrokerId;
		String BranchId=oQapplet.sBranchId;

		// A fresh vector of 13 values in this order; the popup handler adds four more and posts
		// all 17.
		oSubmit1= new Vector();

		oSubmit1.add(UserID);
		oSubmit1.add(oQapplet.sAccountId);
		oSubmit1.add(BrokerId);
		oSubmit1.add(BranchId);
		oSubmit1.add(Exchange);
		oSubmit1.add(Symbol);
		oSubmit1.add(Transaction);
		oSubmit1.add(BuyQty);
		oSubmit1.add(SellQty);
		oSubmit1.add(BuyPrice);
		oSubmit1.add(SellPrice);
		oSubmit1.add(NetQty);
		oSubmit1.add(Pcode);
	
}

	/**
	 * Highlights row 0 in grey and restores the table colour on the previously highlighted row; on
	 * the first call iPrevRow is -1, and any exception from that is printed.
	 */
	public void tableDefaultSelect()
	    {
		 try
		 {
			iSelectedRow=0;
			positionTable.setRowBackground(iPrevRow,oQapplet.cWinTableBack);
			iPrevRow=iSelectedRow;
			positionTable.setRowBackground(iSelectedRow,Color.GRAY);
		 }
		 catch(Exception exception)
		 {
			System.out.println("Exception in tableDefaultSelect---- PositionReport >>>>"+exception.toString());
		 }
	    }
//Adding the Product Type
public void addProducts()
{
	
	// "ALL" goes first, so index 0 means no product filter; the applet's products follow in their
	// stored order.
	try{
			Enumeration enu=oQapplet.oProducts.elements();
                        jcPCode.addItem("ALL");
			while(enu.hasMoreElements())
			{
				String sPr=(String)enu.nextElement();
				jcPCode.addItem(sPr);
			}
	 }
	catch(Exception ex)
	{
		System.out.println("Exception in Add Exchanges ---- PositionReport >>>>"+ex.toString());
	}
}

//Adding Exchanges
public void addExchanges()
{
	// "ALL" goes first, so index 0 means no exchange filter; the applet's exchanges follow in
	// their stored order.
	try{
			Enumeration enu=oQapplet.oExchanges.elements();
                        jcExchange.addItem("ALL");
			while(enu.hasMoreElements())
			{
				String sEx=(String)enu.nextElement();
				jcExchange.addItem(sEx);
			}
	}
	catch(Exception ex)
	{
		System.out.println("Exception in Add Exchanges ----- PositionReport >>>>"+ex.toString());
	}
}

/**
 * Sets the header from sTableHeader and gives every column alignment code 0. It then sets a width
 * for each named column and switches the numeric ones to alignment code 2.
 */
public void SetorderTableLookAndFeel(Table table1) {

		  try{
		  	// A failure while setting the header is ignored without a message.
		  	table1.setHeader(sTableHeader);
		  }catch(Exception e ) {}

		  table1.setEnabled(true);
		  table1.setColumnStretchOn(false);
		  for(int i=0;i<iColumnNo ;i++)
		  {
			positionTable.setColumnAlignment(i,0);
			table1.setHeaderBackground(i,new Color(204,206,157));
		  }	
		  
		  // Columns are matched by header text, so a header renamed in sTableHeader without
		  // changing this chain gets no width from here.
		  for(int i=0;i<iColumnNo;i++)
		  {
		        if(sTableHeader[i]. equals("Symbol"))           table1.setColumnWidth(i,   120);
			else if(sTableHeader[i]. equals("Series"))      table1.setColumnWidth(i,   60);
			else if(sTableHeader[i]. equals("Exchange"))    table1.setColumnWidth(i,   60);
			else if(sTableHeader[i]. equals("BuyQty"))      
                        {
                                table1.setColumnWidth(i,    60);
		  		table1.setColumnAlignment(i,2);
                        }
			else if(sTableHeader[i]. equals("Avg.BuyPrice"))     
                        {
                                table1.setColumnWidth(i,    75);
		  		table1.setColumnAlignment(i,2);
                        }
			else if(sTableHeader[i]. equals("BuyAmt"))     
                        {
                                table1.setColumnWidth(i,    75);
		  		table1.setColumnAlignment(i,2);
                        }
			else if(sTableHeader[i]. equals("SellQty"))      
                        {
                                table1.setColumnWidth(i,   60);
		  		table1.setColumnAlignment(i,2);
                       } 
			else if(sTableHeader[i]. equals("Avg.SellPrice"))      
                        {
                                table1.setColumnWidth(i,   75);
		  		table1.setColumnAlignment(i,2);
                       }
			else if(sTableHeader[i]. equals("SellAmt"))      
                        {
                                table1.setColumnWidth(i,   75);
		  		table1.setColumnAlignment(i,2);
                       }
			else if(sTableHeader[i]. equals("PCode"))      
                        {
                                table1.setColumnWidth(i,   60);
                        }
			else if(sTableHeader[i]. equals("M2M"))      
                        {
                                table1.setColumnWidth(i,   60);
		  		table1.setColumnAlignment(i,2);
                        }
			else if(sTableHeader[i]. equals("BEP"))      
                        {
                                table1.setColumnWidth(i,   60);
		  		table1.setColumnAlignment(i,2);
                        }
			else if(sTableHeader[i]. equals("Instrmnt"))      table1.setColumnWidth(i,65);
			else if(sTableHeader[i]. equals("ExpDate"))       table1.setColumnWidth(i,90);
			else if(sTableHeader[i]. equals("Option"))       table1.setColumnWidth(i,40);
			else if(sTableHeader[i]. equals("StrikePrc"))       
                        {
                                table1.setColumnWidth(i,   60);
		  		table1.setColumnAlignment(i,2);
                        }
			else if(sTableHeader[i]. equals("NetQty")) 
                        {
                              table1.setColumnWidth(i,   50);
	  		      table1.setColumnAlignment(i,2);
                        }
			else if(sTableHeader[i]. equals("NetAmt")) 
                        {
                             table1.setColumnWidth(i,   70);
	  		      table1.setColumnAlignment(i,2);
                        }
		  }			
		  // Grid and header are switched on last, after all widths and alignments are set.
		  table1.setGridOn(true);
		  table1.setGridColor(Color.GREEN);
		  table1.setHeaderOn(true);
	}


/**
 * Header drops and clicks are ignored; row selection and right clicks are handled in
 * tableSelection.
 */
public void headerDropped(TableEvent tableevent, int x, int y) { }
public void tableClicked(TableEvent event)
{
}

/**
 * For a right click or a selection, moves the highlight to the event's row and decides whether
 * conversion is offered. Both branches apply the same rules, but on refusal the right-click branch
 * mostly clears the quantity box to "", while the selection branch sets it to "0".
 */
public void tableSelection(TableEvent tableevent)
{
	// type 3: right click
	if(tableevent.getType()==3)
	{
		try
		{System.out.println("right click EVENT");
	            // The previous row is repainted and the event's row painted grey, with iPrevRow
	            // updated so the next move can restore it.
	            iSelectedRow=tableevent.getRowIndex();
		    positionTable.setRowBackground(iPrevRow,oQapplet.cWinTableBack);
                    iPrevRow=iSelectedRow;
		    positionTable.setRowBackground(iSelectedRow,Color.GRAY);

                    String sExch1 = "";
		    iSelectedRow=tableevent.getRowIndex();
		    positionTable.setRowBackground(iPrevRow,Color.BLACK);
                    iPrevRow=iSelectedRow;
		    positionTable.setRowBackground(iSelectedRow,Color.GRAY);
			// The exchange is trimmed before the case-insensitive comparisons below.
			sExch1 = ((String)positionTable.getCell(iSelectedRow,getColumnPos("Exchange"))).trim();
		System.out.println("sExch1"+sExch1);
			// A "Y" partial-position flag turns conversion off for every row, whatever its
			// exchange.
			if(PartialPos.equalsIgnoreCase("Y"))
			{
				jtQty.setText("0");
				jbPosition.setEnabled(false);
                                jtQty.setEditable(false);
			}
			else if(sExch1.equalsIgnoreCase("NSE") ||  sExch1.equalsIgnoreCase("BSE"))
			{
				if(!sNFO_PARTIAL_CONV.equals("N"))
				{
					if(!sNFO_PARTIAL_CONV.equals("Y"))
					{
						jbPosition.setEnabled(false);
                				jtQty.setText("");
                                		jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
					{
						jbPosition.setEnabled(false);
                				jtQty.setText("");
                                		jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
					{
						jbPosition.setEnabled(false);
                				jtQty.setText(""); 
                                		jtQty.setEditable(false);
					}
					else
					{
						jbPosition.setEnabled(true);
                				jtQty.setEditable(true);
						// The quantity box gets the absolute net quantity, so a NetQty of "-25"
						// shows as 25.
						jtQty.setText(""+Math.abs(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")))));
					}
				}
				else
				{
					if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
					{
						jbPosition.setEnabled(false);
						jtQty.setText(""); 
						jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
					{
						jbPosition.setEnabled(false);
						jtQty.setText(""); 
						jtQty.setEditable(false);
					}
					else
					{
						jbPosition.setEnabled(true);
						jtQty.setEditable(true);
						jtQty.setText(""+Math.abs(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")))));
					}
				}
			}

			else if(sExch1.equalsIgnoreCase("NSE") ||  sExch1.equalsIgnoreCase("BSE")	||  sExch1.equalsIgnoreCase("NFO") || sExch1.equalsIgnoreCase("CDS"))
			{
				if(sNFO_PARTIAL_CONV.equals("Y"))
				{				
					if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
					{
						jbPosition.setEnabled(false);
                				jtQty.setText("");
                				jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
					{
						jbPosition.setEnabled(false);
                				jtQty.setText("");
                				jtQty.setEditable(false);
					}
					else
					{
						jbPosition.setEnabled(true);
                				jtQty.setEditable(true);
						jtQty.setText(""+Math.abs(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")))));
					}
				
				}
				else
				{
					jbPosition.setEnabled(false);
               				jtQty.setText("");
                			jtQty.setEditable(false);
				}
			}
			else
			{
				// Rows on any other exchange never offer conversion.
				jbPosition.setEnabled(false);
               			jtQty.setText("");
                		jtQty.setEditable(false);
			}

		}
		catch(Exception exception)
		{
			System.out.println("Exception in tableSelection ----PostionReport >>> 1"+exception.toString());
		}
	}

        // type 0: row selected
        if(tableevent.getType()==0)
        {
                try
                {
                System.out.println("SELECTED EVENT");
                    // Same highlight move and rules as the right-click branch; any exception here
                    // is dropped without a message.
                    iSelectedRow=tableevent.getRowIndex();
                    positionTable.setRowBackground(iPrevRow,Color.BLACK);
                    iPrevRow=iSelectedRow;
                    positionTable.setRowBackground(iSelectedRow,Color.GRAY);
                    String sExch1 = "";
                    iSelectedRow=tableevent.getRowIndex();
                    positionTable.setRowBackground(iPrevRow,Color.BLACK);
                    iPrevRow=iSelectedRow;
                    positionTable.setRowBackground(iSelectedRow,Color.GRAY);
                    sExch1 = ((String)positionTable.getCell(iSelectedRow,getColumnPos("Exchange"))).trim();
System.out.println("sExch1"+sExch1);
                    if(PartialPos.equalsIgnoreCase("Y"))
			{
				jtQty.setText("0");
				jbPosition.setEnabled(false);
                				jtQty.setEditable(false);
			}
                    else if(sExch1.equalsIgnoreCase("NSE") ||  sExch1.equalsIgnoreCase("BSE"))
                    {
                            if(!sNFO_PARTIAL_CONV.equals("N"))
                            {
				if(!sNFO_PARTIAL_CONV.equals("Y"))
				{
					jtQty.setText("0");
					jbPosition.setEnabled(false);
                				jtQty.setEditable(false);
				}
				else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
				{
					jbPosition.setEnabled(false);
                				jtQty.setText("0");
                				jtQty.setEditable(false);
				}
				else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
				{
					jbPosition.setEnabled(false);
                				jtQty.setText("0");
                				jtQty.setEditable(false);
				}
				else
				{
					jbPosition.setEnabled(true);
                				jtQty.setEditable(true);
					// The sign is flipped by hand, giving the same value as Math.abs in the
					// right-click branch; "-25" becomes 25.
					int temp = Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")));
					if(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))) < 0)
						temp = temp * (-1);
						jtQty.setText(""+temp);
				}
                            }
                            else
                            {
                                if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
				{
					jbPosition.setEnabled(false);
                			jtQty.setText("0");
                			jtQty.setEditable(false);
				}
				else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
				{
					jbPosition.setEnabled(false);
					jtQty.setText("0"); 
					jtQty.setEditable(false);
				}
				else
				{
					jbPosition.setEnabled(true);
                    jtQty.setEditable(true);
					int temp = Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")));
					if(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))) < 0)
						temp = temp * (-1);
						jtQty.setText(""+temp);
				}
                            }
                    }
                    else if(sExch1.equalsIgnoreCase("NSE") ||  sExch1.equalsIgnoreCase("BSE")	||  sExch1.equalsIgnoreCase("NFO") || sExch1.equalsIgnoreCase("CDS"))
                    {
						if(sNFO_PARTIAL_CONV.equals("Y"))
							{
								if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
								{
										jbPosition.setEnabled(false);
                						jtQty.setText("0");
                						jtQty.setEditable(false);
								}
								else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
								{
										jbPosition.setEnabled(false);
                						jtQty.setText("0");
                						jtQty.setEditable(false);
								}
								else
								{
										jbPosition.setEnabled(true);
                						jtQty.setEditable(true);
										int temp = Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")));
										if(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))) < 0)
											temp = temp * (-1);
											jtQty.setText(""+temp);
								}
							
							}
						else
						{ 
											jbPosition.setEnabled(false);
                							jtQty.setText("0");
                							jtQty.setEditable(false);
						}
						
                            }
                    else
                    {
				jbPosition.setEnabled(false);
                		jtQty.setText("0");
                		jtQty.setEditable(false);
                    }

                }
                catch(Exception e)
                {}
        }

}


/**
 * Moves the highlight one row up or down and reapplies the conversion rules of tableSelection to
 * the new row, painting it in its own colour rather than grey.
 */
public void navigation(KeyEvent keyevent)
{
        if(keyevent.getKeyCode()==keyevent.VK_UP)
        {
		try
		{
			// Arrow keys do nothing until some row has been highlighted.
			if(iPrevRow!=-1)
			{
				// The step goes through getRowPosition and getRowIndex rather than adding one to
				// the index, so the move follows the table's position order; at position 0 the
				// selection stays where it is.
				int iPosition=positionTable.getRowPosition(iPrevRow);
				if(iPosition==0)
					iSelectedRow+=0;
				else
					iSelectedRow=positionTable.getRowIndex(iPosition-1);
        			positionTable.setRowBackground(iPrevRow,oQapplet.cWinTableBack);
				iPrevRow=iSelectedRow;
	   			positionTable.setRowBackground(iSelectedRow,new Color(81,255,255));

                            String sExch1 = "";
			sExch1 = ((String)positionTable.getCell(iSelectedRow,getColumnPos("Exchange"))).trim();
		System.out.println("sExch1"+sExch1);


                   if(PartialPos.equalsIgnoreCase("Y"))
			{
				jtQty.setText("0");
				jbPosition.setEnabled(false);
                				jtQty.setEditable(false);
			}
                   else if(sExch1.equalsIgnoreCase("NSE") ||  sExch1.equalsIgnoreCase("BSE"))
                    {
				if(!sNFO_PARTIAL_CONV.equals("N"))
				{
		
					if(!sNFO_PARTIAL_CONV.equals("Y"))
					{
						jbPosition.setEnabled(false);
                				jtQty.setText("");
                				jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
					{
						jbPosition.setEnabled(false);
                				jtQty.setText("");
                				jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
					{
						jbPosition.setEnabled(false);
                				jtQty.setText(""); 
                				jtQty.setEditable(false);
					}
					else
					{
						jbPosition.setEnabled(true);
                    jtQty.setEditable(true);
						jtQty.setText(""+Math.abs(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")))));
					}
				}
				else
				{
					if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
					{
						jbPosition.setEnabled(false);
						jtQty.setText("");
                        jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
					{
						jbPosition.setEnabled(false);
                        jtQty.setText(""); 
                        jtQty.setEditable(false);
					}
					else
					{
						jbPosition.setEnabled(true);
                        jtQty.setEditable(true);
						jtQty.setText(""+Math.abs(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")))));
					}
				}
			}

			else if(sExch1.equalsIgnoreCase("NSE") ||  sExch1.equalsIgnoreCase("BSE")	||  sExch1.equalsIgnoreCase("NFO") || sExch1.equalsIgnoreCase("CDS"))
			{
				if(sNFO_PARTIAL_CONV.equals("Y"))
				{				
					if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
					{
						jbPosition.setEnabled(false);
                        jtQty.setText("");
                        jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
					{	
						jbPosition.setEnabled(false);
                        jtQty.setText("");
                        jtQty.setEditable(false);
					}
					else
					{
						jbPosition.setEnabled(true);
                        jtQty.setEditable(true);
						jtQty.setText(""+Math.abs(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")))));
					}
				
				}
				else
				{
					 jbPosition.setEnabled(false);
               	     jtQty.setText("");
                     jtQty.setEditable(false);
				}
			}
			else
			{
				jbPosition.setEnabled(false);
                jtQty.setText("");
                jtQty.setEditable(false);
			}
			}
		}
		catch(Exception ex)
		{
			System.out.println("Exception in Navigation ----PostionReport >>> 1"+ex.toString());
		}
	}
	else if(keyevent.getKeyCode()==keyevent.VK_DOWN)
	{
		try
		{
			if(iPrevRow!=-1)
			{
				int iRowcnt=positionTable.getRowCount();
				int iPosition=positionTable.getRowPosition(iPrevRow);
				// At the last position, rowCount-1, the selection stays; with 5 rows, position 4
				// does not move.
				if(iPosition==(iRowcnt-1))
					iSelectedRow+=0;
				else
					iSelectedRow=positionTable.getRowIndex(iPosition+1);
     			positionTable.setRowBackground(iPrevRow,oQapplet.cWinTableBack);
				iPrevRow=iSelectedRow;
	   			positionTable.setRowBackground(iSelectedRow,new Color(81,255,255));

                            String sExch1 = "";
			sExch1 = ((String)positionTable.getCell(iSelectedRow,getColumnPos("Exchange"))).trim();
		System.out.println("sExch1"+sExch1);
                            if(PartialPos.equalsIgnoreCase("Y"))
			{
				jtQty.setText("0");
				jbPosition.setEnabled(false);
                				jtQty.setEditable(false);
			}
                   else if(sExch1.equalsIgnoreCase("NSE") ||  sExch1.equalsIgnoreCase("BSE"))
                    {
				if(!sNFO_PARTIAL_CONV.equals("N"))
				{
		
					if(!sNFO_PARTIAL_CONV.equals("Y"))
					{
						jbPosition.setEnabled(false);
                        jtQty.setText("");
                        jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
					{
						jbPosition.setEnabled(false);
                        jtQty.setText("");
                        jtQty.setEditable(false);

					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
					{
						jbPosition.setEnabled(false);
                        jtQty.setText(""); 
                        jtQty.setEditable(false);
					}
					else
					{
						jbPosition.setEnabled(true);
                        jtQty.setEditable(true);
						jtQty.setText(""+Math.abs(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")))));
					}
				}
				else
				{
					if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
					{
						jbPosition.setEnabled(false);
                                                jtQty.setText("");
                                                jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
					{
						jbPosition.setEnabled(false);
						jtQty.setText(""); 
                                                jtQty.setEditable(false);
					}
					else
					{
						jbPosition.setEnabled(true);
                        jtQty.setEditable(true);
						jtQty.setText(""+Math.abs(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")))));
					}
				}
			}

			else if(sExch1.equalsIgnoreCase("NSE") ||  sExch1.equalsIgnoreCase("BSE")	||  sExch1.equalsIgnoreCase("NFO") || sExch1.equalsIgnoreCase("CDS"))
			{
				if(sNFO_PARTIAL_CONV.equals("Y"))
					{				
					if(((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty"))).trim().equals("0") && stransFlag.equalsIgnoreCase("Y"))
					{
						jbPosition.setEnabled(false);
                        jtQty.setText("");
                        jtQty.setEditable(false);
					}
					else if(((String)positionTable.getCell(iSelectedRow,getColumnPos("PCode"))).trim().equals("CO"))
					{
						jbPosition.setEnabled(false);
                        jtQty.setText("");
                        jtQty.setEditable(false);
					}
					else
					{
						jbPosition.setEnabled(true);
                        jtQty.setEditable(true);
						jtQty.setText(""+Math.abs(Integer.parseInt((String)positionTable.getCell(iSelectedRow,getColumnPos("NetQty")))));
					}
				
				}
				else
				{ 
					jbPosition.setEnabled(false);
                    jtQty.setText("");
               		jtQty.setEditable(false);
				}
				
                    }
                          else
                          {
				jbPosition.setEnabled(false);
                		jtQty.setText("");
                		jtQty.setEditable(false);
                          }
			}
			}
			catch(Exception ex)
			{
				System.out.println("Exception in tableSelection ----PostionReport >>> 1"+ex.toString());
			}
        }
}


/**
 * Writes each row vector into the table from index 0, colours and fonts it, then shows the totals
 * fields. Rows are not cleared here, so callers empty the table with removeAll when the new list
 * may be shorter.
 */
void displayReport(Vector oRept)
{
	for(int iInd=0;iInd<oRept.size();iInd++)
	{
		String[]  as1=new String[iColumnNo];
		Vector oRes=(Vector)oRept.get(iInd);

		// Each element goes to the column whose current header matches sTableHeader at the same
		// index, so values follow their header name even if the table's column order differs.
		as1[getColumnPos(sTableHeader[0])]= (String)oRes.get(0);
		as1[getColumnPos(sTableHeader[1])]= (String)oRes.get(1);
		as1[getColumnPos(sTableHeader[2])]= (String)oRes.get(2);
		as1[getColumnPos(sTableHeader[3])]= (String)oRes.get(3);
		as1[getColumnPos(sTableHeader[4])]= (String)oRes.get(4);
		as1[getColumnPos(sTableHeader[5])]= (String)oRes.get(5);
		as1[getColumnPos(sTableHeader[6])]= (String)oRes.get(6);
		as1[getColumnPos(sTableHeader[7])]= (String)oRes.get(7);
		as1[getColumnPos(sTableHeader[8])]= (String)oRes.get(8);
		as1[getColumnPos(sTableHeader[9])]= (String)oRes.get(9);
		as1[getColumnPos(sTableHeader[10])]= (String)oRes.get(10);
		as1[getColumnPos(sTableHeader[11])]= (String)oRes.get(11);
		as1[getColumnPos(sTableHeader[12])]= (String)oRes.get(12);
		as1[getColumnPos(sTableHeader[13])]= (String)oRes.get(13);
		as1[getColumnPos(sTableHeader[14])]= (String)oRes.get(14);
		as1[getColumnPos(sTableHeader[15])]= (String)oRes.get(15);
		as1[getColumnPos(sTableHeader[16])]= (String)oRes.get(16);
		as1[getColumnPos(sTableHeader[17])]= (String)oRes.get(17);

		positionTable.setRow(iInd,as1);
		positionTable.setRowBackground(iInd,oQapplet.cWinTableBack);
		positionTable.setRowForeground(iInd,oQapplet.cWinTableFore);
		positionTable.setRowFont(iInd,new Font("font22",Font.BOLD,12));
	}

	// Totals come from the fields, which each caller sets before calling this.
	sellValue.setText(formatterCDS.format(dSellAmount));
	buyValue.setText(formatterCDS.format(dBuyAmount));
	netValue.setText(formatterCDS.format(dAvgAmount));


}
/**
 * Finds a column by trimmed header text in the table's current header; when nothing matches it
 * returns 0, so a misspelt name reads column 0.
 */
int getColumnPos(String sColHeader)
{
        sColHeader=sColHeader.trim();
	int iCount=positionTable.getHeader().length;
	String[] asHeader=positionTable.getHeader();
        for(int iInd=0;iInd<iCount;iInd++)
           	if(asHeader[iInd].trim().equals(sColHeader))
                    return iInd;
              return 0;
}	


  /**
   * Handles combo changes: Exchange and PCode filter the stored reply unless a guard flag is up,
   * and NDWise reloads from the server with both filters reset to ALL.
   */
  class Actionlistener implements ActionListener  
  {
	
	positionReport pRep;
	String sFilterKey;
	Actionlistener(positionReport pr,String sFilter)
	{
		pRep=pr;
		sFilterKey = sFilter;
	}	
	public void actionPerformed(ActionEvent e)
	{
	   
            if(sFilterKey.equals("Exchange"))
            {
          	   // sExch is updated even when filtering is skipped, so a later product filter uses
          	   // the newly selected exchange.
          	   sExch = (jcExchange.getSelectedItem().toString()).trim();
		   if(!bFilter1 && !bActionFilter)
                      FilterOnExchange();
            }
            else if(sFilterKey.equals("PCode"))
            {
		   if(!bFilter2 && !bActionFilter)
        	     FilterOnPcode();
            }
            else if(sFilterKey.equals("NDWise")  &&  !bActionFilter)
            {
			// Both guards are raised so that, if the index resets below notify the Exchange and
			// PCode listeners, those listeners skip filtering; the guards are lowered after the
			// fresh reply is drawn.
			bFilter1 = true;
			bFilter2 = true;
	  	    	 jcExchange.setSelectedIndex(0);     		
                         jcPCode.setSelectedIndex(0);
			 // The table is emptied before fetching because displayReport only overwrites rows
			 // starting at index 0.
			 positionTable.removeAll();	
			 getPositionReport();
			 bFilter1 = false;
			 bFilter2 = false;
            }
	 }

  	    /**
  	     * Minimises the given window and disposes it as soon as it is constructed.
  	     */
  	    class Dispose  
	    {
   				positionReport adaptee;
   		  		Dispose(positionReport ada)
	       		{
	   	   			 adaptee=ada;

		   	   			adaptee.setState(Frame.ICONIFIED);
    			        adaptee.dispose();
	    		}
     		
	   	}
  

  }




  /**
   * Rebuilds the table from oReport using both the current exchange and the selected product, and
   * sums BuyAmt and SellAmt of the kept rows. Labels are first reset to "0.0" and replaced only
   * when at least one row matches.
   */
  void FilterOnPcode()
  {
	   	sPcode = (jcPCode.getSelectedItem().toString()).trim();
	   	dBuyAmount = 0;
	   	dSellAmount = 0;

	   	dAvgAmount = 0;
	   	positionTable.removeAll();

	   	buyValue.setText(Double.toString(dBuyAmount));
	   	sellValue.setText(Double.toString(dSellAmount));
	   	netValue.setText(Double.toString(dAvgAmount));
           	Vector oFilterPcode=new Vector();
		
		// Needs oReport from an earlier fetch; with a "NO_DATA" reply the table stays empty.
		if(!((String)oReport.get(0)).equals("NO_DATA"))
		{
			if(sExch.equals("ALL"))
			{
				if(sPcode.equals("ALL"))
				{
					// Rows are elements 1 to size-4 of the reply, the same range displayPosition
					// uses.
					for(int iIndex=1;iIndex<oReport.size()-3;iIndex++)
					{
						Vector oFilt1 =(Vector)oReport.get(iIndex);
						oFilterPcode.add(oFilt1);
						dSellAmount += Double.parseDouble(oFilt1.get(8).toString().trim());
						dBuyAmount += Double.parseDouble(oFilt1.get(5).toString().trim());
					}
				}
				else
				{
					for(int iIndex=1;iIndex<oReport.size()-3;iIndex++)
					{
						Vector oFilt1 =(Vector)oReport.get(iIndex);
						// Element 9 (PCode) is compared with equals against the trimmed combo
						// value, so it must match exactly, including case.
						if(oFilt1.get(9).equals(sPcode))
						{
							oFilterPcode.add(oFilt1);
							dSellAmount += Double.parseDouble(oFilt1.get(8).toString().trim());
							dBuyAmount += Double.parseDouble(oFilt1.get(5).toString().trim());
						}
					}
				}
			}
			else
			{
				if(sPcode.equals("ALL"))
				{
					for(int iIndex=1;iIndex<oReport.size()-3;iIndex++)
					{
						Vector oFilt1 =(Vector)oReport.get(iIndex);
						if(oFilt1.get(2).equals(sExch))
						{
							oFilterPcode.add(oFilt1);
							dSellAmount += Double.parseDouble(oFilt1.get(8).toString().trim());
							dBuyAmount += Double.parseDouble(oFilt1.get(5).toString().trim());
						}
					}
				}
				else
				{
					for(int iIndex=1;iIndex<oReport.size()-3;iIndex++)
					{
						Vector oFilt1 =(Vector)oReport.get(iIndex);
						if((oFilt1.get(2).equals(sExch)) && (oFilt1.get(9).equals(sPcode)))
						{
							oFilterPcode.add(oFilt1);
							dSellAmount += Double.parseDouble(oFilt1.get(8).toString().trim());
							dBuyAmount += Double.parseDouble(oFilt1.get(5).toString().trim());
						}
					}
				}
			}
			// Example: kept rows with BuyAmt 1000 and SellAmt 1200, and with BuyAmt 500 and
			// SellAmt 0, give buy 1500, sell 1200 and net -300, shown as 1500.0000, 1200.0000 and
			// -300.0000.
			if(oFilterPcode.size()!=0)
			{
				dAvgAmount = dSellAmount - dBuyAmount;
				displayReport(oFilterPcode);
			}
		
		}
  }

  /**
   * Filters oReport by the selected exchange alone, after resetting the product combo to ALL. The
   * window is retitled with the exchange, with NO DATA added when nothing matches.
   */
  void FilterOnExchange()
  {
	   this.setTitle(jcExchange.getSelectedItem()+"     Position Book" );
	   // bFilter1 stays up until the end of this method, so an Exchange combo event raised
	   // meanwhile does not start a second exchange filter.
	   bFilter1 = true;
	   // The product filter returns to ALL so the table shows every product for the chosen
	   // exchange.
	   jcPCode.setSelectedIndex(0);     		
          	  dBuyAmount = 0;
  	   	  dSellAmount = 0;
	    	  dAvgAmount = 0;
	    	  positionTable.removeAll();

	    	  buyValue.setText(Double.toString(dBuyAmount));
	    	  sellValue.setText(Double.toString(dSellAmount));
		  netValue.setText(Double.toString(dAvgAmount));

                  Vector oFilterExch=new Vector();
		 
		
		if(!((String)oReport.get(0)).equals("NO_DATA"))
		{
			// Element 2 (Exchange) must equal sExch exactly; with "ALL" every row is kept.
			if(!sExch.equals("ALL"))
			{
				for(int iIndex=1;iIndex<oReport.size()-3;iIndex++)
				{
					Vector oFilt1 =(Vector)oReport.get(iIndex);
					if(oFilt1.get(2).equals(sExch))
					{
						oFilterExch.add(oFilt1);
						dSellAmount += Double.parseDouble(oFilt1.get(8).toString().trim());
						dBuyAmount += Double.parseDouble(oFilt1.get(5).toString().trim());
					}
				}
			}
			else
			{
				for(int iIndex=1;iIndex<oReport.size()-3;iIndex++)
				{
					Vector oFilt1 =(Vector)oReport.get(iIndex);
						oFilterExch.add(oFilt1);
						dSellAmount += Double.parseDouble(oFilt1.get(8).toString().trim());
						dBuyAmount += Double.parseDouble(oFilt1.get(5).toString().trim());
				}
			}
			if(oFilterExch.size()!=0)
			{
				dAvgAmount = dSellAmount - dBuyAmount; 
				displayReport(oFilterExch);	
			}
			else
				this.setTitle(jcExchange.getSelectedItem()+"     Position Book" + "     NO DATA");

      	   }

	bFilter1 = false;

   }
 
   /**
    * Key handling for the combos and the close button: Enter applies the filter for the
    * component's type, or closes the window when there is no type; Escape always closes it; Up and
    * Down set bActionFilter.
    */
   class cancel_key_Performed implements KeyListener
   {
	positionReport adaptee;
	String sType = "";
  
	cancel_key_Performed(positionReport adaptee)
 	{
		this.adaptee=adaptee;
     	}
	cancel_key_Performed(positionReport adaptee,String sT)
	{
		this.adaptee=adaptee;
		sType = sT;
	}
 	public void keyPressed(KeyEvent ke)
 	{
		 if(ke.getKeyCode()==ke.VK_ENTER)
 		{
			 // Enter clears the arrow-key guard, so the selection reached with the arrow keys is
			 // filtered now.
			 bActionFilter = false;	
		       	if(sType.equals("Exchange"))
  			{
			    sExch = (jcExchange.getSelectedItem().toString()).trim();
				// Unlike the action listener, Enter on the exchange combo filters without checking
				// bFilter1.
				FilterOnExchange();
			}
                  else if(sType.equals("PCode"))
                  {
                          // The product filter still skips while a reload holds bFilter2.
                          if(!bFilter2)
                             FilterOnPcode();
          	   }
                  else if(sType.equals("NDWise"))
                  {
			   bFilter1 = true;
			   bFilter2 = true;
	  		    	 jcExchange.setSelectedIndex(0);     		
	                         jcPCode.setSelectedIndex(0);
			         positionTable.removeAll();	
			         getPositionReport();
			        bFilter1 = false;
			        bFilter2 = false;
                 	}
			else
				adaptee.dispose();
   		 }
  		else if(ke.getKeyCode()==ke.VK_ESCAPE)
  		{
   			adaptee.dispose();
  		}
  		else if ((ke.getKeyCode() ==  ke.VK_UP) || (ke.getKeyCode() ==  ke.VK_DOWN))
  		{
  			bActionFilter = true;	
  		}

  }

  public void keyTyped(KeyEvent ke){}
  public void keyReleased(KeyEvent ke){}
 }
 

	class cancel_actionAdapter implements ActionListener
  	{ 
	  	positionReport adaptee;
   			cancel_actionAdapter(positionReport adaptee)
			{
    				this.adaptee = adaptee;
   			}
			public void actionPerformed(ActionEvent e)
   			{
	    			adaptee.dispose();
   			}
  	}

 /**
  * Listens on each popup item and completes the conversion started by ConvertPosition on a mouse
  * press.
  */
 class ActionAdapter_productPopup implements MouseListener
 {
	public ActionAdapter_productPopup()
	{
	}
	public void mouseReleased(MouseEvent me)
	{
	}
	public void mouseClicked(MouseEvent me)
	{
	}
	public void mouseExited(MouseEvent me)
	{
	}
	public void mouseEntered(MouseEvent me)
	{
	}
    	public void mousePressed(MouseEvent event)
	 {
		   // Only button 1 acts; presses with other buttons are ignored.
		   if (event.getButton() == 1)
      		  {
			System.out.println("popup selected");
      			   // Uses the row highlighted at the moment of the press.
      			   int iSelected=iSelectedRow;
                           JMenuItem itemTemp = (JMenuItem)event.getSource();
			   
			   sConverted = itemTemp.getLabel().trim();
                           String NetQty = (String)positionTable.getCell(iSelected,getColumnPos("NetQty"));
                           String Pcode = (String)positionTable.getCell(iSelected,getColumnPos("PCode"));
			   // q is the absolute net quantity; for a NetQty of "-40" it is 40.
			   int q=0;
			   if(Integer.parseInt(NetQty) <0)
				q=Integer.parseInt(NetQty)* -1;
			   else
				q=Integer.parseInt(NetQty);
 
			   String code = JOptionPane.showInputDialog(null, "Enter Qty","Please Enter Qty for Partial Position Convertion", JOptionPane.WARNING_MESSAGE);
			   // The entered quantity must parse as a whole number and be positive; "0" and
			   // negative numbers go to the invalid-quantity message.
			   if(Integer.parseInt(code)!=0 && !code.equals("") && Integer.parseInt(code)>=0)
			   {
			   // The cap applies only when stransFlag is "Y": with q at 40, entering 50 is refused
			   // under "Y" but accepted under "N".
			   if(Integer.parseInt(code) <=q || !stransFlag.equalsIgnoreCase("Y"))
			   {
			   String TransType="";
			  // With stransFlag "N" the user chooses BUY or SELL; otherwise stransFlag itself is
			  // sent as the last value.
			  if(stransFlag.equalsIgnoreCase("N"))
			  {
		
					Object[] possibilities={"BUY","SELL"};

					 TransType=(String)JOptionPane.showInputDialog(null,"Please select Transaction Type","Enter Transaction Type",JOptionPane.PLAIN_MESSAGE,null,possibilities,"BUY");
			   }

		
                           System.out.println("sConverted"+sConverted);
			   productPopup.setVisible(false); 
                           // Appends the product, net quantity, entered quantity and transaction
                           // type, making 17 values after the 13 from ConvertPosition.
                           oSubmit1.add(sConverted);
			   oSubmit1.add(NetQty);
			   oSubmit1.add(code);
			   if(stransFlag.equalsIgnoreCase("N"))
			   {
			   	oSubmit1.add(TransType);
			   }
			   else
			   {
				oSubmit1.add(stransFlag);
			   }
			   if(stransFlag.equalsIgnoreCase("N"))
			   {
			    // A cancelled, empty or unknown choice is rejected after the values were appended,
			    // so oSubmit1 is replaced by an empty vector before returning.
			    if(TransType == null || TransType.equals("") || (!TransType.equals("BUY") && !TransType.equals("SELL")))
			   	{
					JOptionPane.showMessageDialog(null,"Pls select a valid Transaction type ","to proceed",JOptionPane.WARNING_MESSAGE);
					oSubmit1=null;
					oSubmit1 = new Vector();
					jbPosition.requestFocus();
					return;
				}
			   }
			    
			    //call for confirmation
				String oConvertionCode="";
				Object[] options = {"Yes", "No"};
				// Option 0 is Yes and 1 is No; closing the dialog gives neither, and nothing is
				// sent.
				int n = JOptionPane.showOptionDialog(null,"Are you sure to Change position from       "+Pcode +"   To  "+sConverted+"       ?","Position Conversion",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,options[0]);
				if(n==0)
				{	
					try
					{
						URLConnection con = oQapplet.CommonFunctionQA.getServletConnection(oQapplet,"NESTPartialPositionConvIntermediate");
						Vector readFromSer = oQapplet.CommonFunctionQA.sendVectorgetVector(con,oSubmit1);			  
						// The request vector is emptied right after the send.
						oSubmit1.removeAllElements();
						if(readFromSer != null)
						{
							// Element 0 of the reply is the result code; with a null reply it
							// stays "" and neither branch below runs.
							oConvertionCode = (String)readFromSer.get(0); 
						}
						if(oConvertionCode.equals("OK"))
						{
							System.out.println("ConvertionCode--OK");
							JOptionPane.showMessageDialog(null,"        Converted Successfully from "+Pcode+" to "+sConverted,"Product warning", JOptionPane.INFORMATION_MESSAGE);
							System.out.println("-->1");
							// On success the table is cleared and the book is fetched again with
							// the current combo values.
							positionTable.removeAll();
							getPositionReport();
							System.out.println("-->2");
						}
						else if(oConvertionCode.equals("NOT_OK"))
						{
							JFrame frame = null;
							// For NOT_OK, element 1 carries the message shown to the user.
							oConvertionCode = (String)readFromSer.get(1); 
							System.out.println("ConvertionCode--NOT_OK");
							JOptionPane.showMessageDialog(frame,"    Error :     \""+oConvertionCode+"\" ","Product warning", JOptionPane.INFORMATION_MESSAGE);
							if(frame.isVisible())
							jbPosition.setEnabled(false);
						}
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
				else if(n==1)
				{
					// Choosing No discards the request and returns focus to the button.
					oSubmit1=null;
					oSubmit1 = new Vector();
					jbPosition.requestFocus();
				}
			   }
			   else
			   {	
					// The quantity exceeded the absolute net quantity while stransFlag was "Y", so
					// the request is discarded.
					JOptionPane.showMessageDialog(null,"Entered Qty Greater Than Avaiable Net Qty","Conversion Not Allowed",JOptionPane.WARNING_MESSAGE);
					oSubmit1=null;
					oSubmit1 = new Vector();
					jbPosition.requestFocus();
			   }
			   }
			   else 
			   {
		JOptionPane.showMessageDialog(null,"Please Enter Valid Quantity","Conversion Not Allowed",JOptionPane.WARNING_MESSAGE);
		oSubmit1=null;
		oSubmit1 = new Vector();
		jbPosition.requestFocus();
			   }
			}
	 }
 }

}
