/*
 * Shows a client's trades in a window. It requests trade rows from the NESTTradeIntermediet
 * servlet through the applet's CommonFunctionQA, writes them into an MWTable and sums buy and sell
 * quantities and amounts into four labels. Rows pass through a chain of filters held in shared
 * Vectors: symbol into oFilterSym, Buy/Sell into oFiltered1, product code into oFiltered2 and
 * order type into oFiltered3. Flag fields stop combo listeners from re-entering while the code
 * changes selections itself. The selected row drives an order history window and a position
 * conversion that posts a product picked from a popup to NESTOMPositionConversionInter.
 */
import com.cyvitia.mw.classes.CpositionCon;
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableEvent;
import com.cyvitia.mw.gui.TableListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

public class TradeBookDialog extends JFrame implements  TableListener{

		MWTable tradeTable;		
		/**
		 * Column names used when the exchange choice is ALL or NSE, or falls to the last branch of
		 * submitPerformed; asFo differs only at index 4, where Ser/Exch becomes Instr/Exch, which
		 * is why every lookup of the exchange cell picks the name from sCheckHeader.
		 */
		String as[] ={"NestOrderNo","ExTrdeNo","TimeStamp","Symbol","Ser/Exch","OrdType","PCode","Buy/Sell","OrdPrice","TrdPrice","Qty","Amount","ExchOrderNo","ClientId","Opt","StrkPrc","ExpDate"};
		String asFo[] ={"NestOrderNo","ExTrdeNo","TimeStamp","Symbol","Instr/Exch","OrdType","PCode","Buy/Sell","OrdPrice","TrdPrice","Qty","Amount","ExchOrderNo","ClientId","Opt","StrkPrc","ExpDate"};
		/**
		 * Header last installed, recorded by getHeader; display_Trades takes the column name for
		 * each server field from it by position, then finds where that name sits now with
		 * getColumnPos.
		 */
		String[] asMaster;
		JPanel filterpanel = new JPanel();
		JPanel buttonpanel = new JPanel();
		JPanel centrePanel = new JPanel();
		String[] as1;
		BorderLayout borderlayout = new BorderLayout();
		int iDefault = 10;
		//JComboBox for filter
		JComboBox jcFilter1 = new JComboBox();
		JComboBox jcFilter2 = new JComboBox();
		JComboBox jcFilter3 = new JComboBox();
		/**
		 * Exchange choice: ALL when there is more than one exchange, then each entry of
		 * qaa.oExchanges; submitPerformed and the F3 key handlers read its selection.
		 */
		JComboBox jcExch;
		JComboBox jcSymbols = new JComboBox();
		JLabel jlBlank = new JLabel("     ");
		/**
		 * Owning applet; supplies client and account ids, the exchange and product lists, the
		 * servlet connection helper and the buy, sell and order book windows.
		 */
		QuoteApplet qaa;		
	    FlowLayout flow = new FlowLayout();
		JButton jbShow = new JButton("GO");

		
		JButton jbOrderHistory  = new JButton("Ord Details");
		JButton jbTDConvert = new JButton("PositionConvert");	 
		JButton jbExport = new JButton("Export");		
		/**
		 * oList holds the full fetched list for the current exchange and oSym the symbols for
		 * jcSymbols; oFilterSym, oFiltered1, oFiltered2 and oFiltered3 hold the symbol, Buy/Sell,
		 * product and order type results in that order, each stage reading the one before it.
		 */
		Vector oList,oSym,oFilterSym,oFiltered1,oFiltered2,oFiltered3;
		/**
		 * Re-entry guards: bCombo is true while code refills or reacts to jcSymbols, bSubmit while
		 * submitPerformed resets the filter combos, bFilter1 to bFilter3 mark which filter combo
		 * fired, and bRefresh lets display_Trades rebuild the symbol list only when true.
		 */
		boolean bRefresh = true,bCombo = false,bFilter1 =false,bFilter2 = false,bFilter3 = false,bSubmit=false;
		/**
		 * iSelectedRow is the model row the buttons act on; iPrevRow is the row painted gray, -1
		 * when nothing has been painted since the last reload.
		 */
		int iSelectedRow = 0,iPrevRow = -1;
		/**
		 * The single order history window kept open; replaced on each request.
		 */
		OrderHistoryWindow ohw;
		boolean bEligible = true;
		warningDialog warning;
		JPanel extendPanel = new JPanel();
		JPanel lowerPanel = new JPanel();
	    JLabel jlOrderInfo1 = new JLabel();
	    JLabel jlOrderInfo2 = new JLabel();
	    JLabel jlOrderInfo3 = new JLabel();
	    JLabel jlOrderInfo4 = new JLabel();
	    /**
	     * Totals of Qty and Amount for BUY and SELL rows, reset and summed on every display_Trades
	     * call and shown by getNset.
	     */
	    int buyQty=0,sellQty=0;
	    double buyAmount=0,sellAmount=0;
		String sExch;	
		Vector oFilter1,oFilter2,oFilter3;
		/**
		 * Extra per-trade fields keyed by trimmed exchange trade number followed by trimmed
		 * exchange order number; display_Trades fills it and Trade_Del_Convert reads it to build
		 * the conversion request.
		 */
		Hashtable Symbol_Name = new Hashtable();
		/**
		 * Exchange chosen at the last GO press, starting at ALL; it decides whether the exchange
		 * cell is looked up under Ser/Exch or Instr/Exch.
		 */
		String sCheckHeader = "ALL";
		/**
		 * Rebuilt by Trade_Del_Convert with the product codes the selected row may convert to.
		 */
		JPopupMenu productPopup = new JPopupMenu();
		JMenuItem productItem;
		/**
		 * sTradeDel is the product code of the row being converted and sConverted the code picked
		 * in the popup; both appear in the confirmation and result messages.
		 */
		String sTradeDel="",sConverted = "";
		/**
		 * Conversion request built by Trade_Del_Convert and completed by the popup listener, which
		 * appends the target product and later empties or replaces it.
		 */
		Vector oSubmit1 = new Vector();
		/**
		 * Self reference set at the end of jbInit so the popup listener can reload through
		 * td.submitPerformed after a successful conversion.
		 */
		TradeBookDialog td;
		String sTradeNo = "";
		/**
		 * Switches copied from the applet: sDisable shows Export when YES, sDisbale1 shows the
		 * convert button when Y, and PartialPos with sNFO_PARTIAL_CONV drive the convert-button
		 * rule on row selection.
		 */
		String sDisable = "";
		String sDisbale1 = "";
		String PartialPos = "";
		String sNFO_PARTIAL_CONV = "";

		/**
		 * Copies the applet switches before jbInit, because jbInit reads sDisable and sDisbale1 to
		 * decide which buttons are added. Any exception from jbInit or from placing the window is
		 * swallowed, leaving the window as far as setup got.
		 */
		public TradeBookDialog(QuoteApplet qa,String exc) {
				sExch = exc;
				qaa = qa;
				sDisable = qaa.ReportFlag;
				sDisbale1 = qaa.sPosition;
				PartialPos = qaa.PartialPos;
				sNFO_PARTIAL_CONV =qaa.NFO_PARTIAL_CONV;
				try {
					jbInit();
					// Places the window a third of the spare screen space from the top-left; on a
					// 1366x768 screen with the 950x430 size set in jbInit, x = 416/3 - 10 = 128
					// and y = 338/3 + 180 - 100 = 192 with integer division.
					Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
					Dimension d = getSize();
					// Clamping keeps the spare space from going negative on a screen smaller than
					// the window.
					if (d.height > dim.height) d.height = dim.height;
					if (d.width > dim.width) d.width = dim.width;
					int x2 = ((dim.width - d.width)/3)-10 ;
					this.setLocation(((dim.width - d.width)/3) -10 ,((dim.height - d.height)/3) + 180 - 100);
					
					// The printed y leaves out the -100 applied in setLocation, so it is 100 more
					// than the real position.
					System.out.println("x--->"+x2 +"and y--->"+(((dim.height - d.height)/3)+180));
                 } catch (Exception e) {
					
				}
		}

	/**
	 * Builds the layout with the table in the centre and the filter, button and totals panels
	 * stacked below, fills the combos, loads the first list and only then wires the listeners.
	 * Because listeners come after initialList, the combo changes made while loading trigger no
	 * filtering.
	 */
	public void jbInit() throws Exception {
		setTitle("Trade Book");
		getContentPane().add(centrePanel);
		// The size is set here so the constructor's placement reads 950x430.
		this.setSize(new Dimension(950 , 430));
		setResizable(false);
		as1 = new String[as.length];
		// One column per entry of as; as and asFo have the same length, so switching header later
		// keeps the column count.
		tradeTable = new MWTable(as.length,this);
		centrePanel.setSize(new Dimension(950, 415));
		centrePanel.setLayout(borderlayout);
		filterpanel.setSize(new Dimension(950,40));
		buttonpanel.setSize(new Dimension(950,37));	
		tradeTable.setSize(new Dimension(940 ,268));
		extendPanel.setSize(new Dimension(950, 33));
		FlowLayout flo = new FlowLayout(FlowLayout.CENTER);
		extendPanel.setLayout(flo);
		lowerPanel.setSize(new Dimension(950, 125));
	    lowerPanel.setLayout(new BorderLayout());
	    // Buy totals are drawn in green and sell totals in red.
	    jlOrderInfo1.setForeground(new Color(0,130,0));
	    jlOrderInfo2.setForeground(new Color(0,130,0));
	    jlOrderInfo3.setForeground(new Color(254,27,1));
	    jlOrderInfo4.setForeground(new Color(254,27,1));
	    extendPanel.add(jlOrderInfo1);
	    extendPanel.add(jlOrderInfo2);
	    extendPanel.add(jlOrderInfo3);
	    extendPanel.add(jlOrderInfo4);
		jcExch = new JComboBox();
		centrePanel.add(tradeTable,BorderLayout.CENTER);
		centrePanel.add(lowerPanel,BorderLayout.SOUTH);		
		lowerPanel.add(filterpanel,BorderLayout.NORTH);
		lowerPanel.add(buttonpanel,BorderLayout.CENTER);
		lowerPanel.add(extendPanel,BorderLayout.SOUTH);
		
		tradeTable.setBackground(new Color(204,206,157));
		tradeTable.setForeground(Color.BLACK);
		tradeTable.addTableListener(this);
		// ALL is added only with more than one exchange, so index 0 is ALL in that case and the
		// single exchange otherwise.
		addExchanges();
		jcExch.setEnabled(true);
		jcExch.setSelectedIndex(0);
		// Overwrites the exchange passed to the constructor with the first combo item: with NSE
		// and BSE configured the items are ALL, NSE, BSE, sExch becomes ALL and initialList falls
		// through to defaultList. With no exchanges the combo is empty, setSelectedIndex(0) throws
		// and the rest of jbInit is skipped.
		sExch = (jcExch.getSelectedItem().toString()).trim();
		
		 	// *********************Setting Filter Panel***************************************
		
		 	flow.setAlignment(0);
		 	filterpanel.setLayout(flow);
		 	jbShow.setPreferredSize(new Dimension(40,25));
		 	jbOrderHistory.setPreferredSize(new Dimension(80,30));
		 	// Export is sized, styled and added only when ReportFlag is YES, and the convert
		 	// button only when sPosition is Y; their action listeners are attached in every case.
		 	if(sDisable.equalsIgnoreCase("YES"))
		 	jbExport.setPreferredSize(new Dimension(80,30));
		 	if(sDisbale1.equalsIgnoreCase("Y"))
			 {
		 	jbTDConvert.setPreferredSize(new Dimension(80,30));
		 	// The convert button starts disabled; selecting or moving to a row re-enables it when
		 	// that row's product and exchange pass the rule in tableSelection.
		 	jbTDConvert.setEnabled(false);
		 }
		 	Font fButton = new Font("Ariel",Font.BOLD,12);	
		 	SoftBevelBorder sbb = new SoftBevelBorder(SoftBevelBorder.RAISED);
		 	if(sDisbale1.equalsIgnoreCase("Y"))
		 	jbTDConvert.setFont(fButton);
		 	jbOrderHistory.setFont(fButton);
		 	if(sDisable.equalsIgnoreCase("YES"))
		 	jbExport.setFont(fButton);
		 	jbShow.setFont(fButton);
		 	jbTDConvert.setBorder(sbb);
		 	jbOrderHistory.setBorder(sbb);
		 	jbExport.setBorder(sbb);
		 	jbShow.setBorder(sbb);
		 	jcSymbols.setPreferredSize(new Dimension(225,25));
		 	filterpanel.add(jlBlank);
		 	filterpanel.add(jcExch);
		 	filterpanel.add(new JLabel("    "));		
			filterpanel.add(jbShow);
			filterpanel.add(new JLabel("        "));
			filterpanel.add(jcSymbols);
			filterpanel.add(new JLabel("   "));
			filterpanel.add(jcFilter1);
			filterpanel.add(new JLabel("   "));
			filterpanel.add(jcFilter2);
			filterpanel.add(new JLabel("   "));
			filterpanel.add(jcFilter3);
		// **************************Setting ButtonPanel***********************************
		
			buttonpanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
			buttonpanel.add(jbOrderHistory);
			
			buttonpanel.add(new JLabel("      "));
			
		if(sDisable.equalsIgnoreCase("YES"))
		{
		buttonpanel.add(jbExport);
		buttonpanel.add(new JLabel("      "));
		}
		if(sDisbale1.equalsIgnoreCase("Y"))
		{
			buttonpanel.add(jbTDConvert);
			buttonpanel.add(new JLabel("                                              "));
		}
		borderlayout.setVgap(0);
		borderlayout.setHgap(0);
		
		oFilter1 = new Vector();
		oFilter2 = new Vector();
		oFilter3 = new Vector();
		
		// The first item of each filter combo is a header value meaning no filter;
		// filter_Performed and submitPerformed depend on these exact strings, Buy/Sell, PCode and
		// OrderType.
		oFilter1.add("Buy/Sell");		
		oFilter1.add("BUY");		
		oFilter1.add("SELL");
		
		// Adds PCode and the configured product codes to oFilter2.
		addProducts();
		
		
		oFilter3.add("OrderType");
		oFilter3.add("Limit");
		oFilter3.add("Market");
		oFilter3.add("SL-L");
		oFilter3.add("SL-M");
		
		
		// Combos are filled before any listener exists, so these additions trigger no filtering.
		for(int iInd=0;iInd<oFilter1.size();iInd++)
		{
			jcFilter1.addItem(oFilter1.get(iInd));
		}
		for(int iInd=0;iInd<oFilter2.size();iInd++)
		{
			jcFilter2.addItem(oFilter2.get(iInd));
		}
		
		for(int iInd=0;iInd<oFilter3.size();iInd++)
			{
			jcFilter3.addItem(oFilter3.get(iInd));
		}

		// tableSet must run before initialList, because display_Trades reads asMaster and the
		// header installed there.
		tableSet();
		initialList();
		
		// **************************Listeners***********************************
		
		jbShow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				submitPerformed();
			}
		});
		
		jbOrderHistory.addActionListener(new ActionListener() {			
				public void actionPerformed(ActionEvent e) {
					Order_History_Performed();					
				}
		});	
		jbTDConvert.addActionListener(new ActionListener() {			
			public void actionPerformed(ActionEvent e) {
				Trade_Del_Convert();					
			}
		});	
		jbExport.addActionListener(new ActionListener() {			
			public void actionPerformed(ActionEvent e) {
			TradeExport();							
			}
		});	
		// Enter on GO reloads the list, as a click does.
		jbShow.addKeyListener(new Key_Performed(this));
		
		// Ignored while bCombo is set, which covers display_Trades refilling the combo and
		// filter_sym_Performed's own display.
		jcSymbols.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(!bCombo)
				{
					filter_sym_Performed();
				}
			}
		});	
		
		jcFilter1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each filter listener is skipped while submitPerformed resets the combos. Filter
				// 2 also skips while bFilter1 is set, and filter 3 while bFilter1 or bFilter2 is
				// set, because filter_Performed resets the later combos to their header item and
				// those setSelectedItem calls fire their listeners.
				if(!bSubmit)
					if(!bCombo)
					{
						bFilter1 = true;
						filter_Performed();
					}
			}
		});	
		
		jcFilter2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(!bSubmit)
					if(!bFilter1)
						if(!bCombo)
						{
							bFilter2 = true;
							filter_Performed();
						}
			}
		});	
		
		jcFilter3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(!bSubmit)
					if(!bFilter1)
						if(!bFilter2)
							if(!bCombo)
							{
								bFilter3 = true;
								filter_Performed();
							}
			}
		});	
		// One key listener class per control; all share Esc to close, F3 for the order book, B or
		// + for buy and S or - for sell, and differ only in what Enter does.
		jcSymbols.addKeyListener(new Key_Sym_Combo_Performed(this,"symbol"));
		jcFilter1.addKeyListener(new Key_Sym_Combo_Performed(this,"filter"));
		jcFilter2.addKeyListener(new Key_Sym_Combo_Performed(this,"filter"));
		jcFilter3.addKeyListener(new Key_Sym_Combo_Performed(this,"filter"));
		
		jbOrderHistory.addKeyListener(new key_History_Performed(this));
		jbTDConvert.addKeyListener(new key_Convert_Performed(this));
		jcExch.addKeyListener(new Key_Combo_Performed(this));
		// Registered on the frame itself, with no Enter action.
		addKeyListener(new Key_Table_Performed(this));
		td = this;
	}
		
		//******************************addExchanges**********************************************
			
	public void addExchanges()
	{
		// Fills jcExch from qaa.oExchanges, putting ALL first only when there is more than one
		// exchange; an exception leaves the combo as far as it got.
		try
		{
			if(qaa.oExchanges.size()>1)
				jcExch.addItem("ALL");
						Enumeration enu = qaa.oExchanges.elements();
						while(enu.hasMoreElements())
						{
							 jcExch.addItem((String)enu.nextElement());
						}
		}
		catch (Exception e)
		{
			
		}	
	}
	/**
	 * Puts PCode first only when more than one product exists, so with a single product that
	 * product is the first and default filter item.
	 */
	public void addProducts()
	{
		try{
			if(qaa.oProducts.size()>1)
				oFilter2.add("PCode");		
			Enumeration enu = qaa.oProducts.elements();
			while(enu.hasMoreElements())
			{
				oFilter2.add((String)enu.nextElement());
			}
		}
		catch (Exception e) {
		}
	}
		/**
		 * Sets alignment 1 and the header colour on every column, installs the as header, records
		 * it in asMaster, applies widths and paints row 0 as selected. Exceptions after the
		 * alignment loop are swallowed.
		 */
		public void tableSet() 
		{
		  for (int counter = 0; counter < as.length; counter++) 
			{
				tradeTable.setColumnAlignment(counter, 1);
			}
		try
       	{
			for (int counter = 0; counter < as.length; counter++) 
			{
				tradeTable.setHeaderBackground(counter,new Color(204,206,157));
				
			}
			tradeTable.setHeader(as);
			getHeader(as);
			SetTradeTableLookAndFeel(tradeTable);
			tableDefaultSelect();
       	}
       	catch (Exception e) 
       	{
		}
	}
	
		/**
		 * Moves the gray selection one row up or down: the painted row is turned into a position
		 * with getRowPosition, stepped by one and turned back with getRowIndex. At the first or
		 * last position the selection stays put, and nothing happens while iPrevRow is -1. After
		 * moving it applies the same convert-button rule as tableSelection.
		 */
		public void navigation(java.awt.event.KeyEvent keyevent)                                               
		{      
		   Object aobj[] = new Object[7];	    
			if(keyevent.getKeyCode() == KeyEvent.VK_UP) //Up Arrow is pressed
			{
				 try
				{			
					   if(iPrevRow != -1)
					   {
	            		int iPosition= tradeTable.getRowPosition(iPrevRow);
	                    if(iPosition==0)
			            	iSelectedRow = iSelectedRow+0;
	                    else
	                    {
		            		iSelectedRow = tradeTable.getRowIndex(iPosition-1);
		   	            }	 
	            	
	            		tradeTable.setRowBackground(iPrevRow,Color.BLACK);
	            		iPrevRow = iSelectedRow;
	            		tradeTable.setRowBackground(iSelectedRow,Color.GRAY);
	            		
	            		String sExch1 ="";
	           			// The exchange cell is named Ser/Exch under the as header and Instr/Exch
	           			// under asFo; the text after the slash is the exchange, so a cell A/NSE
	           			// gives NSE, and a cell with no slash is taken whole.
	           			if(sCheckHeader.equals("ALL") || sCheckHeader.equals("NSE") || sCheckHeader.equals("BSE"))					           						
		           			sExch1 = ((String)tradeTable.getCell(iSelectedRow,getColumnPos("Ser/Exch"))).trim();
		           		else
		           			sExch1 = ((String)tradeTable.getCell(iSelectedRow,getColumnPos("Instr/Exch"))).trim();
	           			String sExch = sExch1.substring(sExch1.indexOf("/")+1,sExch1.length()).trim();
	           			
	           			
	            			// CO rows disable conversion. Otherwise, when PartialPos is not Y, it
	            			// is disabled for NSE or BSE rows when NFO_PARTIAL_CONV is N and for
	            			// NSE, BSE, NFO or CDS rows when it is Y; an NFO row with the flag N
	            			// stays enabled. When PartialPos is Y every non-CO row enables it.
	            			if(tradeTable.getCell(iSelectedRow, getColumnPos("PCode")).equals("CO"))
		           			{
		           				System.out.println("Disable pos conv");
		           				jbTDConvert.setEnabled(false);
		           			}	
	           			else{
	           				if(!PartialPos.equalsIgnoreCase("Y"))
	           					{
	           					   if ((sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE"))&&sNFO_PARTIAL_CONV.equals("N"))
	           			    		   jbTDConvert.setEnabled(false);
	           			    	   else if((sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE")||sExch.equalsIgnoreCase("NFO")||sExch.equalsIgnoreCase("CDS"))&&sNFO_PARTIAL_CONV.equals("Y"))
	           			    		   jbTDConvert.setEnabled(false);
	           			    	   else
	           						   jbTDConvert.setEnabled(true);
	           					} 
	           			else
	           				jbTDConvert.setEnabled(true);
           			}
	          } 
            	
				}
				catch(Exception e)
				{}				
			}
			else if(keyevent.getKeyCode() == KeyEvent.VK_DOWN) //Down Arrow is pressed
			{
				  try
				  { 
				     if(iPrevRow != -1)
				     {
	            		 int iRowcnt = tradeTable.getRowCount();					  
		           	     int iPosition= tradeTable.getRowPosition(iPrevRow);
		           		 // Down arrow mirrors the up branch, stopping at the last position, which
		           		 // is the row count minus one.
		           		 if(iPosition==iRowcnt-1)
			            	iSelectedRow = iSelectedRow+0;
		           		 else{
			            	iSelectedRow = tradeTable.getRowIndex(iPosition+1);
			            	}
	            	
		            	tradeTable.setRowBackground(iPrevRow,Color.BLACK);
		            	iPrevRow = iSelectedRow;
		            	tradeTable.setRowBackground(iSelectedRow,Color.GRAY);
		            	
		            	String sExch1 ="";
		           			if(sCheckHeader.equals("ALL") || sCheckHeader.equals("NSE") || sCheckHeader.equals("BSE"))					           						
			           			sExch1 = ((String)tradeTable.getCell(iSelectedRow,getColumnPos("Ser/Exch"))).trim();
			           		else
			           			sExch1 = ((String)tradeTable.getCell(iSelectedRow,getColumnPos("Instr/Exch"))).trim();		           	   
		           			String sExch = sExch1.substring(sExch1.indexOf("/")+1,sExch1.length()).trim();
		           			
	           			if(tradeTable.getCell(iSelectedRow, getColumnPos("PCode")).equals("CO"))
			           			{	
			           				System.out.println("Disable pos conv");
			           				jbTDConvert.setEnabled(false);
			           		    }	
		           			else {
		           				if(!PartialPos.equalsIgnoreCase("Y"))
		           				{
		           			    if ((sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE"))&&sNFO_PARTIAL_CONV.equals("N"))
						    		   jbTDConvert.setEnabled(false);
						    	   else if((sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE")||sExch.equalsIgnoreCase("NFO")||sExch.equalsIgnoreCase("CDS"))&&sNFO_PARTIAL_CONV.equals("Y"))
						    		   jbTDConvert.setEnabled(false);
						    	   else
							   jbTDConvert.setEnabled(true);
		           				}
		           			    else
		           				jbTDConvert.setEnabled(true);
		           			}
	
	            	}
				}
				catch(Exception e)
					{}					
			}
		}
		
		/**
		 * Fetches the history of the selected row's NestOrderNo from
		 * NESTGetOrderHistoryIntermediet, then opens a fresh OrderHistoryWindow on it. A failed
		 * fetch leaves the history empty and a failed cell read leaves symbol, order number or
		 * exchange null, but the window is opened either way.
		 */
		public void Order_History_Performed()
		{
				     qaa.SessionCheck();
				     qaa.check_count=0;
					 String symStr = null,orderNo = null,sExch = null;
		         	 Vector oOrderHistory = new Vector();
		         	 int iSelected = iSelectedRow;
		             String sOrderNo = (String)tradeTable.getCell(iSelected,getColumnPos("NestOrderNo"));
		         	 try{
 			        	Vector oSubmit = new Vector();
 			        	// The history request is the client id followed by the order number.
 			        	oSubmit.add(qaa.clntid);
 			        	oSubmit.add(sOrderNo);
 						URLConnection con = qaa.CommonFunctionQA.getServletConnection(qaa,"NESTGetOrderHistoryIntermediet");
 						oOrderHistory  =qaa.CommonFunctionQA.sendVectorgetVector(con, oSubmit);
 			         } 
 			         catch(Exception e){					   	}
			         
				   try
					{
						String sExch1 = "N/A";		
						if(sCheckHeader.equals("ALL") || sCheckHeader.equals("NSE") || sCheckHeader.equals("BSE"))													           						
	           				sExch1 = ((String)tradeTable.getCell(iSelected,getColumnPos("Ser/Exch"))).trim();
	           			else
	           				sExch1 = ((String)tradeTable.getCell(iSelected,getColumnPos("Instr/Exch"))).trim();
	           			
						symStr = ((String)tradeTable.getCell(iSelected,getColumnPos("Symbol"))).trim();
						orderNo = ((String)tradeTable.getCell(iSelected,getColumnPos("NestOrderNo"))).trim();
						// Exchange is the text after the slash, as in the selection handlers.
						sExch = (sExch1.substring(sExch1.indexOf("/")+1,sExch1.length())).trim();											
					}
					catch(Exception e)
					{ }
                   try
                   {
                   	// Only one history window is kept: a showing one is disposed first; on the
                   	// first call ohw is null and the exception is ignored.
                   	if(ohw.isShowing())
                   		{
                   		ohw.dispose();
                   		}
                   }
                   catch(Exception e){}
                   
                   ohw = new OrderHistoryWindow(this,oOrderHistory,symStr,orderNo,sExch);
                   ohw.show();
		}
		/**
		 * Export is done entirely by the applet.
		 */
		public void TradeExport()
		{
			qaa.TradeExport();
		}
		/**
		 * Builds oSubmit1, the 20-element conversion request for the selected row, from its table
		 * cells and its CpositionCon entry in Symbol_Name, then pops up the configured product
		 * codes it may convert to. The request is sent by ActionAdapter_productPopup when a code
		 * is picked, and that listener reads the exchange at index 4, so the element order must
		 * stay fixed.
		 */
		public void Trade_Del_Convert()
		{
			qaa.check_count=0;
			 qaa.SessionCheck();
			try{
				String sExch1 = "N/A";
				int iSelected = iSelectedRow;
	         	String sOrderNo = (String)tradeTable.getCell(iSelected,getColumnPos("NestOrderNo"));
	         	if(sCheckHeader.equals("ALL") || sCheckHeader.equals("NSE") || sCheckHeader.equals("BSE"))													           						
               		sExch1 = ((String)tradeTable.getCell(iSelected,getColumnPos("Ser/Exch"))).trim();
               	else
               		sExch1 = ((String)tradeTable.getCell(iSelected,getColumnPos("Instr/Exch"))).trim();
               	
				String sExch = (sExch1.substring(sExch1.indexOf("/")+1,sExch1.length())).trim();					
				
				// throws when the order number is not numeric
				new Double(sOrderNo);
				// Kept in a field for the success message shown after conversion.
				sTradeNo = (String)tradeTable.getCell(iSelected,getColumnPos("ExTrdeNo"));				
				String sExTrdNo  = (String)tradeTable.getCell(iSelected,getColumnPos("ExTrdeNo"));				
				String sExOrdNo = (String)tradeTable.getCell(iSelected,getColumnPos("ExchOrderNo"));				
				String sHashKey1 = sExTrdNo.trim()+sExOrdNo.trim();	
				// Same key display_Trades built, trade number then exchange order number; a row
				// with no entry leaves cTrade_det null, the first field read below throws, the
				// exception is printed and no popup appears.
				CpositionCon cTrade_det = (CpositionCon)Symbol_Name.get(sHashKey1);				
				String sTrantype = (String)tradeTable.getCell(iSelected,getColumnPos("Buy/Sell"));				
				String sProtype =  (String)tradeTable.getCell(iSelected,getColumnPos("PCode"));				
				String sQuantity = (String)tradeTable.getCell(iSelected,getColumnPos("Qty"));				
				String sTradePrice = (String)tradeTable.getCell(iSelected,getColumnPos("TrdPrice"));				
				String symbol_new = (String)tradeTable.getCell(iSelected,getColumnPos("Symbol"));

				// A new Vector each time, so a request left from an earlier popup is discarded.
				oSubmit1=new Vector();
				oSubmit1.add(qaa.clntid);
				oSubmit1.add(qaa.sAccountId);
				oSubmit1.add(sOrderNo);				
				oSubmit1.add(sTradeNo);				
				oSubmit1.add(sExch);				
				oSubmit1.add(cTrade_det.sToken);				
				oSubmit1.add(sTrantype);				
				oSubmit1.add(sProtype);				
				oSubmit1.add(sQuantity);				
				oSubmit1.add(sTradePrice);				
				oSubmit1.add(cTrade_det.sQtyToFill);
				oSubmit1.add(cTrade_det.sCustomerOrFirm);
				oSubmit1.add(cTrade_det.sFillDate);
				oSubmit1.add(cTrade_det.sFillTime);
				oSubmit1.add(cTrade_det.sFilledShares);
				oSubmit1.add(cTrade_det.sOrderDuration);		
				oSubmit1.add(symbol_new);
			    oSubmit1.add(cTrade_det.sNestOrderReqId);
				oSubmit1.add(cTrade_det.spriceType);
				oSubmit1.add(cTrade_det.sFillLeg);			
				// Remembered for the confirmation text.
				sTradeDel = sProtype;
		 		 MouseListener menuListener = new ActionAdapter_productPopup();
		 		// With more than one product the popup is rebuilt from scratch and shown at the
		 		// fixed offset 800, 20 inside lowerPanel.
		 		if(qaa.oProducts.size() >1)
				{
		 		   productPopup.removeAll();
		 		   
			 		   for(int i =0; i<qaa.oProducts.size() ;i++)
			 		   {
			 			   // The row's current product and CO are left out of the choices.
			 			   String sProd_code = (String)qaa.oProducts.elementAt(i);
			 			  if(!sProd_code.equals(sProtype) && !sProd_code.equals("CO"))
			 			   {
			 					productPopup.add(productItem=new JMenuItem(sProd_code));
			 					productItem.setHorizontalTextPosition(SwingConstants.LEFT); 
			 					productItem.addMouseListener(menuListener);
			 			   }
			 		   }
			 
			 		  productPopup.setBorder(new BevelBorder(BevelBorder.RAISED));
			 		  productPopup.setFont(new Font("ARIAL", Font.PLAIN, 8));
			 		  productPopup.show(lowerPanel,800,20);
			 		
				}
				else
				{
					// With one product or none there is nothing to offer, so the button is hidden
					// rather than disabled.
					this.jbTDConvert.setVisible(false);
					System.out.println("Product Enabled is 1");
				}
			 	
				}
			
			  catch(Exception ex)
				{
					System.out.println(ex);
				}
		}
		
		
		/**
		 * Resets the selection to model row 0, returning the previously painted row to black
		 * first; any exception is ignored.
		 */
		public void tableDefaultSelect()
		{
			try{
			iSelectedRow = 0;				
			tradeTable.setRowBackground(iPrevRow,Color.BLACK);
    		iPrevRow = iSelectedRow;
    		tradeTable.setRowBackground(iSelectedRow,Color.GRAY);
       		}
       		catch(Exception e){}
		}
		/**
		 * For event types 3 and 0 it makes the event's row the selected one, repaints the old and
		 * new rows and reapplies the convert-button rule described in navigation; other event
		 * types are ignored.
		 */
		public void tableSelection(TableEvent tableevent) 
		{  
			if(tableevent.getType()==3)
			{
				try{
					String sExch1 = "";
					
					// The event's row becomes the one the buttons act on.
					iSelectedRow = tableevent.getRowIndex();				
					tradeTable.setRowBackground(iPrevRow,Color.BLACK);
		    		iPrevRow = iSelectedRow;
		    		tradeTable.setRowBackground(iSelectedRow,Color.GRAY);
				    if(sCheckHeader.equals("ALL") || sCheckHeader.equals("NSE") || sCheckHeader.equals("BSE"))					           						
	           			sExch1 = ((String)tradeTable.getCell(iSelectedRow,getColumnPos("Ser/Exch"))).trim();
	           		else
	           			sExch1 = ((String)tradeTable.getCell(iSelectedRow,getColumnPos("Instr/Exch"))).trim();
	           		String sExch = sExch1.substring(sExch1.indexOf("/")+1,sExch1.length()).trim();
	           		
		           			if(tradeTable.getCell(iSelectedRow, getColumnPos("PCode")).equals("CO"))
		           			{
		           				System.out.println("Disable pos conv");
		           				jbTDConvert.setEnabled(false);
		           			}	
		           			else{ 
		           				if(!PartialPos.equalsIgnoreCase("Y"))
		           					{
		           					   if ((sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE"))&&sNFO_PARTIAL_CONV.equals("N"))
		           			    		   jbTDConvert.setEnabled(false);
		           			    	   else if((sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE")||sExch.equalsIgnoreCase("NFO")||sExch.equalsIgnoreCase("CDS"))&&sNFO_PARTIAL_CONV.equals("Y"))
		           			    		   jbTDConvert.setEnabled(false);
		           			    	   else
		           						   jbTDConvert.setEnabled(true);
		           					} 
		           		    else
		           		    	jbTDConvert.setEnabled(true);
		           		   }
	            
				}
				catch(Exception e)
				{}				
			}
			if(tableevent.getType()==0)
			{
   				try{
   				iSelectedRow = tableevent.getRowIndex();				
				tradeTable.setRowBackground(iPrevRow,Color.BLACK);
	    		iPrevRow = iSelectedRow;
	    		tradeTable.setRowBackground(iSelectedRow,Color.GRAY);
				String sExch1 = "";				
				iSelectedRow = tableevent.getRowIndex();				
				tradeTable.setRowBackground(iPrevRow,Color.BLACK);
	    		iPrevRow = iSelectedRow;
	    		tradeTable.setRowBackground(iSelectedRow,Color.GRAY);
	    		if(sCheckHeader.equals("ALL") || sCheckHeader.equals("NSE") || sCheckHeader.equals("BSE"))					           						
           			sExch1 = ((String)tradeTable.getCell(iSelectedRow,getColumnPos("Ser/Exch"))).trim();
           		else
           			sExch1 = ((String)tradeTable.getCell(iSelectedRow,getColumnPos("Instr/Exch"))).trim();
	    		String sExch = sExch1.substring(sExch1.indexOf("/")+1,sExch1.length()).trim();
	           			
 			
 						if(tradeTable.getCell(iSelectedRow,getColumnPos("PCode")).equals("CO"))
	           			{
	           				System.out.println("Disable pos conv");
	           				jbTDConvert.setEnabled(false);
	           			}	
	           			else
	           				{
	           				if(!PartialPos.equalsIgnoreCase("Y"))
	           					{
	           					   if ((sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE"))&&sNFO_PARTIAL_CONV.equals("N"))
	           			    		   jbTDConvert.setEnabled(false);
	           			    	   else if((sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE")||sExch.equalsIgnoreCase("NFO")||sExch.equalsIgnoreCase("CDS"))&&sNFO_PARTIAL_CONV.equals("Y"))
	           			    		   jbTDConvert.setEnabled(false);
	           			    	   else
	           						   jbTDConvert.setEnabled(true);
	           					} 
	           		    else
	           		    	jbTDConvert.setEnabled(true);
	           		   }
   				}
   				catch(Exception e) {}
			}
		}
		/**
		 * Returns a cell as a String by model row and column index.
		 */
		String getCell(int iRow,int iCol)
		{
			return (String)tradeTable.getCell(iRow,iCol);
		}
		/**
		 * Event type 2 opens the order history for the current selection.
		 */
		public void tableClicked(TableEvent tableevent)  
		{
			if(tableevent.getType()==2)
			{
				Order_History_Performed();				
			}			
		}
		/**
		 * Sets a fixed width per column found by header name, so a width follows its column after
		 * a move; price, amount and strike columns also get two decimals. Names not listed, such
		 * as ClientId, keep the table's default width. Column stretching and the grid are turned
		 * off.
		 */
		public void SetTradeTableLookAndFeel(Table table1){
		   String as[] = table1.getHeader();
		   table1.setEnabled(true);
		   table1.setColumnStretchOn(false);
		   for(int i = 0; i < as.length; i++)
		   {
		       String s = as[i];
		       if(s.equals("NestOrderNo"))
		           table1.setColumnWidth(i, 90);
		       else
		       if(s.equals("ExTrdeNo"))
		           table1.setColumnWidth(i, 60);
		       else
		       if(s.equals("TimeStamp"))
		           table1.setColumnWidth(i, 120);
		       else
		       if(s.equals("Symbol"))
		           table1.setColumnWidth(i, 85);
		       else
		       if(s.equals("Ser/Exch"))
		           table1.setColumnWidth(i, 60);
		       else
		       if(s.equals("Instr/Exch"))
		           table1.setColumnWidth(i, 90);
		       else
		       if(s.equals("Buy/Sell"))
		           table1.setColumnWidth(i, 40);
		       else
		       if(s.equals("OrdPrice"))
		       {
		           table1.setColumnWidth(i, 55);
		           table1.setDecimalCount(i, 2);
		       } else
		       if(s.equals("TrdPrice"))
		       {
		           table1.setColumnWidth(i, 55);
		           table1.setDecimalCount(i, 2);
		       } else
		       if(s.equals("OrdType"))
		           table1.setColumnWidth(i, 65);
		       else
		       if(s.equals("Qty"))
		           table1.setColumnWidth(i, 55);
		       else
		       if(s.equals("Amount"))
		       {
		           table1.setColumnWidth(i, 55);
		           table1.setDecimalCount(i, 2);
		       } else
		       if(s.equals("ExchOrderNo"))
		           table1.setColumnWidth(i, 80);
		       else
		        if(s.equals("PCode"))
		            table1.setColumnWidth(i, 30);
		        else
				if(s.equals("Channel"))
				   	table1.setColumnWidth(i, 50);
		        else
		            if(s.equals("Opt"))
		                table1.setColumnWidth(i, 45);
		            else
		             if(s.equals("StrkPrc"))
		             {
		                   table1.setColumnWidth(i, 40);
		                    table1.setDecimalCount(i, 2);
		              }else
		              if(s.equals("ExpDate"))
		                                table1.setColumnWidth(i, 55);
					}
					table1.setGridOn(false);
				}
		
		/**
		 * Rewrites the table from oResult1, one row per inner Vector, and recomputes the buy and
		 * sell totals. Each server field index is mapped to a column name through asMaster and
		 * then to the current column with getColumnPos, so a moved column still gets its value.
		 * Every field is copied in its own try block, so a short or malformed row leaves only
		 * those cells empty.
		 */
		void display_Trades(Vector oResult1) 
		{
			oSym = new Vector();
			buyQty=0;
			sellQty=0;
			buyAmount=0;
			sellAmount=0;
			oSym.add("Select All");
			Vector oTrade;
		   	tradeTable.getRowCount();
		    tradeTable.removeAll();
		    // Selection resets, so keyboard navigation waits for a new selection and the buttons
		    // act on row 0.
		    iPrevRow =-1;
		    iSelectedRow =0;		    
		    for(int i = 0; i < oResult1.size(); i++) 
		    {	
		            String asColumns[] = new String[as.length];
		            oTrade = (Vector)oResult1.get(i);
		           CpositionCon cPos1 = new CpositionCon();
		            // Field 0 is parsed as a number and cut to a whole value, so 1201.0 shows as
		            // 1201; unparsable text leaves the cell empty.
		            try {asColumns[getColumnPos(asMaster[0].trim())] = (long)(Double.parseDouble((String)oTrade.get(0)))+""; }catch (Exception e) {}		            
		            try{asColumns[getColumnPos(asMaster[1].trim())] = (String)oTrade.get(1);} catch (Exception e) {}		            
		            try{asColumns[getColumnPos(asMaster[2].trim())] = (String)oTrade.get(2);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[3].trim())] = (String)oTrade.get(3); oSym.add(((String)oTrade.get(3)));}catch (Exception e) {}		             
		            // Fields 4 and 5 are joined with a slash into the exchange cell, the form the
		            // exchange lookups split on.
		            try{asColumns[getColumnPos(asMaster[4].trim())] = ((String)oTrade.get(4)).trim()+"/"+(String)oTrade.get(5);}catch (Exception e) {}		             
		            // The order type also sets the price type used in the conversion request:
		            // Limit to L, Market to MKT, SL_L to SL-L and SL-M to SL-M; other text leaves
		            // it unchanged.
		            try{asColumns[getColumnPos(asMaster[5].trim())] = ((String)oTrade.get(6)).trim(); 
		            			String spriceType = ((String)oTrade.get(6)).trim();
		            			if(spriceType.equals("Limit"))
		            				cPos1.spriceType = "L";
		            				else if(spriceType.equals("Market"))
		            					cPos1.spriceType = "MKT";
		            					else if(spriceType.equals("SL_L"))
		            						cPos1.spriceType = "SL-L";
		            					else if(spriceType.equals("SL-M"))
		            							cPos1.spriceType = "SL-M";
		            		}catch (Exception e) {} 
		            		 		                     
		            try{asColumns[getColumnPos(asMaster[6].trim())] = (String)oTrade.get(7);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[7].trim())] = (String)oTrade.get(8);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[8].trim())] = (String)oTrade.get(9);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[9].trim())] = (String)oTrade.get(10);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[10].trim())] = (String)oTrade.get(11);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[11].trim())] = (String)oTrade.get(12);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[12].trim())] =(String)oTrade.get(13);} catch (Exception e) {}		            
		            try{asColumns[getColumnPos(asMaster[13].trim())] = (String)oTrade.get(14);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[14].trim())] = (String)oTrade.get(15);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[15].trim())] = (String)oTrade.get(16);}catch (Exception e) {}		             
		            try{asColumns[getColumnPos(asMaster[16].trim())] = (String)oTrade.get(17);}catch (Exception e) {}		             
		          
		            // Totals add field 11 as an int and field 12 as a double, chosen by field 8;
		            // two BUY rows of 10 and 5 with amounts 1000.5 and 500 give buyQty 15 and
		            // buyAmount 1500.5, shown as 1500.50. A value that fails to parse stops that
		            // row's contribution from that point.
		            try{
		            	if(((String)oTrade.get(8)).equals("BUY"))
		            	{
		            		buyQty += Integer.parseInt(((String)oTrade.get(11)));
		            		buyAmount += Double.parseDouble(((String)oTrade.get(12)));
		            	}
		            	else if(((String)oTrade.get(8)).equals("SELL"))
		            	{		            		
		            		sellQty += Integer.parseInt(((String)oTrade.get(11)));
		            		sellAmount += Double.parseDouble(((String)oTrade.get(12)));
		            	}
		            	}catch (Exception e) {}
		            
				   // Fields 18 to 26 fill the extra trade details kept for position conversion.
				   try{cPos1.sToken = (oTrade.get(18)).toString().trim();} catch (Exception e) {}
				   try{cPos1.sFillLeg = ((String)oTrade.get(19));} catch (Exception e) {}		               	
				   try{cPos1.sCustomerOrFirm = ((String)oTrade.get(20));} catch (Exception e) {}		              
				   try{cPos1.sQtyToFill = ((String)oTrade.get(21));} catch (Exception e) {}		              
				   try{cPos1.sFillDate = ((String)oTrade.get(22));} catch (Exception e) {}		              
				   try{cPos1.sFillTime = ((String)oTrade.get(23));} catch (Exception e) {}				               
				   try{cPos1.sFilledShares = ((String)oTrade.get(24));} catch (Exception e) {}				   
				   try{cPos1.sOrderDuration = ((String)oTrade.get(25));} catch (Exception e) {}		               
				   try {cPos1.sNestOrderReqId = ((String)oTrade.get(26));} catch (Exception e) {}
		           // Trade_Del_Convert rebuilds this key from the ExTrdeNo and ExchOrderNo cells;
		           // entries are only added or replaced here, so trades from earlier loads stay in
		           // the map.
		           String sHashKey = (oTrade.get(1).toString().trim()+oTrade.get(13).toString().trim());
		           Symbol_Name.put(sHashKey, cPos1);	
		         
		           // Rows are written at their index in oResult1 and painted white on black, the
		           // unselected colours.
		           tradeTable.setRow(i, asColumns);
		           tradeTable.setRowBackground(i, Color.BLACK);
		           tradeTable.setRowForeground(i, Color.WHITE);
		  
		           SetTradeTableLookAndFeel(tradeTable);
		           
		      
		 	}
		    getNset();
		    // The symbol combo is rebuilt only on a fresh load, not during symbol filtering
		    // (bRefresh false) nor while a filter flag is set. bCombo is held true meanwhile so
		    // the combo's listener ignores the removals and additions, and checkCombo keeps each
		    // symbol once after Select All.
		    if(bRefresh && !bFilter1 && !bFilter2 && !bFilter3)
		    {
			    	bCombo = true;
			    	jcSymbols.removeAllItems();
			    	jcSymbols.removeAllItems();
			    	for(int iInd=0;iInd<oSym.size();iInd++)
			    	{
			    		if(!checkCombo(((String)oSym.get(iInd)).trim()))
			    			jcSymbols.addItem((((String)oSym.get(iInd))).trim());
			    	}
			    	bCombo = false;
		    }
			// bCombo is still true here only when filter_sym_Performed made this call, so a new
			// symbol choice resets the three filter stages to this list and their combos to the
			// header item; their listeners ignore those changes because bCombo is set.
			if(bCombo)
			{
				oFiltered1 = oResult1;
				oFiltered2 = oFiltered1;
				oFiltered3 = oFiltered2;
				
				jcFilter1.setSelectedIndex(0);
				jcFilter2.setSelectedIndex(0);
				jcFilter3.setSelectedIndex(0);
			}
		}
	
		/**
		 * Returns whether jcSymbols already holds s, comparing trimmed text item by item.
		 */
		public boolean checkCombo(String s)
		{
			int iCnt = jcSymbols.getItemCount();
			
			for(int iInd=0;iInd<iCnt;iInd++)
			{
				if(((String)(jcSymbols.getItemAt(iInd))).trim().equals(s))
					return true;
			}
			return false;
		}
		/**
		 * Loads the first list for sExch: for each named exchange it fetches that exchange's
		 * trades, selects it in jcExch, sets the title and shows them; ALL or any other value goes
		 * to defaultList. oList is kept as the unfiltered base for the symbol filter.
		 */
		public void initialList()
		{
			oList = new Vector();	
			// The header is not switched here, so it stays the as header from tableSet, matching
			// sCheckHeader still being ALL.
			if(sExch.equals("NSE"))
			{	
				Vector oNSE = defaultDisplay("NSE");
				for(int i=0;i<oNSE.size();i++)
					oList.add(oNSE.get(i));
					
				jcExch.setSelectedItem("NSE");
				setTitle(" NSE Trade Book");
				setFilterList(oList);
				display_Trades(oList);
				return;
			}
			else if(sExch.equals("BSE"))
			{	
				Vector oBSE = defaultDisplay("BSE");
				for(int i=0;i<oBSE.size();i++)
					oList.add(oBSE.get(i));
				jcExch.setSelectedItem("BSE");
				setTitle(" BSE Trade Book");
				setFilterList(oList);
				display_Trades(oList);					
				return;
			}
			else if(sExch.equals("NFO"))
				{	
					Vector oNFO = defaultDisplay("NFO");
					for(int i=0;i<oNFO.size();i++)
						oList.add(oNFO.get(i));
					jcExch.setSelectedItem("NFO");
					setTitle(" FO Trade Book");
					setFilterList(oList);
					display_Trades(oList);					
					return;
				}		
			else if(sExch.equals("NCDEX"))
			{	
				Vector oNCDEX = defaultDisplay("NCDEX");
				for(int i=0;i<oNCDEX.size();i++)
					oList.add(oNCDEX.get(i));
				jcExch.setSelectedItem("NCDEX");
				setTitle(" NCDEX Trade Book");
				setFilterList(oList);
				display_Trades(oList);					
				return;
			}
			else if(sExch.equals("MCX"))
			{	
				Vector oMCX = defaultDisplay("MCX");
				for(int i=0;i<oMCX.size();i++)
					oList.add(oMCX.get(i));
				jcExch.setSelectedItem("MCX");
				setTitle(" MCX Trade Book");
				setFilterList(oList);
				display_Trades(oList);					
				return;
			}
			else if(sExch.equals("CDS"))
			{	
				Vector oCds = defaultDisplay("CDS");
				for(int i=0;i<oCds.size();i++)
					oList.add(oCds.get(i));
				jcExch.setSelectedItem("CDS");
				setTitle(" CDS Trade Book");
				setFilterList(oList);
				display_Trades(oList);					
				return;
			}
			else if(sExch.equals("ICEX"))
			{	
				Vector oCds = defaultDisplay("ICEX");
				for(int i=0;i<oCds.size();i++)
					oList.add(oCds.get(i));
				jcExch.setSelectedItem("ICEX");
				setTitle(" ICEX Trade Book");
				setFilterList(oList);
				display_Trades(oList);					
				return;
			}
			else if (sExch.equals("DGCX"))
			{
				Vector oCds = defaultDisplay("DGCX");
				for (int i = 0; i < oCds.size(); i++)
					oList.add(oCds.get(i));
				jcExch.setSelectedItem("DGCX");
				setTitle(" DGCX Trade Book");
				setFilterList(oList);
				display_Trades(oList);
				return;
			}
			else if (sExch.equals("NMCE"))
			{
				Vector oCds = defaultDisplay("NMCE");
				for (int i = 0; i < oCds.size(); i++)
					oList.add(oCds.get(i));
				jcExch.setSelectedItem("NMCE");
				setTitle(" NMCE Trade Book");
				setFilterList(oList);
				display_Trades(oList);
				return;
			}

			else
					defaultList();			
		}
		
		/**
		 * Fetches trades for ALL and makes them both the unfiltered base and every filter stage.
		 */
		public void defaultList()
		{
			oList = new Vector();			
			Vector oVec = defaultDisplay("ALL");
			for(int i=0;i<oVec.size();i++)			
				oList.add(oVec.get(i));			
			setFilterList(oList);
			display_Trades(oList);
		}
		
		/**
		 * Points all four filter stages at the same Vector; the sharing does not leak between
		 * stages because each filter builds a new Vector instead of changing the one it reads.
		 */
		void setFilterList(Vector oList1)
		{
			oFilterSym = oList1;
			oFiltered1 = oFilterSym;
			oFiltered2 = oFilterSym;
			oFiltered3 = oFilterSym;
		}
		
		/**
		 * Copies x into a new oList so later symbol filtering reads the latest fetch.
		 */
		public void exchTradeList(Vector x)
		{
			oList = new Vector();
			for(int i=0;i<x.size();i++)
				oList.add(x.get(i));
		}
		
		/**
		 * Sends client id, exchange name, the applet's exchange list and account id, in that
		 * order, to NESTTradeIntermediet and returns the reply; any failure returns an empty
		 * Vector, which displays as an empty table with zero totals.
		 */
		public Vector defaultDisplay(String sEx)
		{
			Vector oTrades = new Vector();			
			try{
	        	Vector oSubmit = new Vector();
	        	oSubmit.add(qaa.clntid);
	        	oSubmit.add(sEx);
	        	oSubmit.add(qaa.oExchanges);
	    		oSubmit.add(qaa.sAccountId);
				URLConnection con = qaa.CommonFunctionQA.getServletConnection(qaa,"NESTTradeIntermediet");
				oTrades  =qaa.CommonFunctionQA.sendVectorgetVector(con, oSubmit);
	         }
	         catch(Exception e){}			
			return oTrades;
		}
		
		/**
		 * Filters oList by symbol (field 3, trimmed) into oFilterSym, or takes oList whole for
		 * Select All, and shows it. bRefresh is false during the display so the symbol combo is
		 * not rebuilt under the user's choice, and bCombo is true so display_Trades resets the
		 * later filter stages.
		 */
		public void filter_sym_Performed()
		{
			bRefresh = false;
			bCombo = true;
			String sKey = (String)jcSymbols.getSelectedItem();
			sKey = sKey.trim();
			if(!sKey.equals("Select All"))
			{
				oFilterSym = new Vector();
				for(int iInd=0;iInd<oList.size();iInd++)
				{
					if(((String)((Vector)oList.get(iInd)).get(3)).trim().equals(sKey))
						oFilterSym.add(oList.get(iInd)); 
				}
				display_Trades(oFilterSym);
				bRefresh = true;
			}
			else
			{
				oFilterSym =oList;
				display_Trades(oList);
				bRefresh = true;
			}
				bCombo = false;
		}
		
		/**
		 * Applies the filter whose flag is set to the stage before it: Buy/Sell reads oFilterSym
		 * field 8, product reads oFiltered1 field 7, order type reads oFiltered2 field 6. Picking
		 * an earlier filter resets the later combos to their header items, so a new Buy/Sell
		 * choice clears the product and order type choices. Each branch clears its own flag after
		 * displaying.
		 */
		public void filter_Performed()
		{
			if(!bCombo)
				{
				bRefresh = false;
			
					if(bFilter1)
					{
						bFilter2 = false;
						bFilter3 = false;
						// These selections fire the later combos' listeners, which return at once
						// because bFilter1 is still true.
						jcFilter2.setSelectedItem("PCode");
						jcFilter3.setSelectedItem("OrderType");						
						String sKey = (String)jcFilter1.getSelectedItem();
						// The header item means no filter, so this stage passes the symbol result
						// through unchanged.
						if(sKey.equals("Buy/Sell"))
						{
								oFiltered1 = oFilterSym;
								oFiltered2 = oFiltered1;
								oFiltered3 = oFiltered1;
								display_Trades(oFiltered1);
								bFilter1 = false;
						}						
						else if(sKey.equals("BUY"))
						{
							oFiltered1 = new Vector();
							for(int iInd=0;iInd<oFilterSym.size();iInd++)
							{
								if(((String)((Vector)oFilterSym.get(iInd)).get(8)).equals("BUY"))
									oFiltered1.add(oFilterSym.get(iInd));
							}
							oFiltered2 = oFiltered1;
							oFiltered3 = oFiltered1;
							display_Trades(oFiltered1);
							bFilter1 = false;
						}
						else if(sKey.equals("SELL"))
						{
							oFiltered1 = new Vector();
							for(int iInd=0;iInd<oFilterSym.size();iInd++)
							{
								if(((String)((Vector)oFilterSym.get(iInd)).get(8)).equals("SELL"))
									oFiltered1.add(oFilterSym.get(iInd));
							}
							oFiltered2= oFiltered1;
							oFiltered3= oFiltered1;
							display_Trades(oFiltered1);
							bFilter1 = false;
						}
					}
					if(bFilter2 && !bFilter1)
					{
						bFilter3 = false;
						// Fires filter 3's listener, which returns because bFilter2 is still true.
						jcFilter3.setSelectedItem("OrderType");						
						String sKey = (String)jcFilter2.getSelectedItem();
						// The listed product codes filter in their own branches. Any other code
						// from qaa.oProducts is filtered by the last branch.
						if(sKey.equals("PCode"))
						{
							oFiltered2 = oFiltered1;
							oFiltered3 = oFiltered2;
							display_Trades(oFiltered2);
							bFilter2 = false;
						}
						else if(sKey.equals("NRML"))
						{
							// Matches field 7 exactly; the final else does the same for any code
							// not named, so the named branches differ only in the constant
							// compared.
							oFiltered2 = new Vector();
							for(int iInd=0;iInd<oFiltered1.size();iInd++)
							{
								if(((String)((Vector)oFiltered1.get(iInd)).get(7)).equals("NRML"))
									oFiltered2.add(oFiltered1.get(iInd));
							}
							oFiltered3 = oFiltered2;
							display_Trades(oFiltered2);
							bFilter2 = false;
						}
						else if(sKey.equals("CNC"))
						{
							oFiltered2 = new Vector();
							for(int iInd=0;iInd<oFiltered1.size();iInd++)
							{
								if(((String)((Vector)oFiltered1.get(iInd)).get(7)).equals("CNC"))
									oFiltered2.add(oFiltered1.get(iInd));
							}
							oFiltered3 = oFiltered2;
							display_Trades(oFiltered2);
							bFilter2 = false;
						}
						else if(sKey.equals("ARB"))
						{
							oFiltered2 = new Vector();
							for(int iInd=0;iInd<oFiltered1.size();iInd++)
							{
								if(((String)((Vector)oFiltered1.get(iInd)).get(7)).equals("ARB"))
									oFiltered2.add(oFiltered1.get(iInd));
							}
							oFiltered3 = oFiltered2;
							display_Trades(oFiltered2);
							bFilter2 = false;
						}
						else if(sKey.equals("MIS"))
						{
							oFiltered2 = new Vector();
							for(int iInd=0;iInd<oFiltered1.size();iInd++)
							{
								if(((String)((Vector)oFiltered1.get(iInd)).get(7)).equals("MIS"))
									oFiltered2.add(oFiltered1.get(iInd));
							}
							oFiltered3 = oFiltered2;
							display_Trades(oFiltered2);
							bFilter2 = false;
						}
						else if(sKey.equals("ML"))
						{
							oFiltered2 = new Vector();
							for(int iInd=0;iInd<oFiltered1.size();iInd++)
							{
								if(((String)((Vector)oFiltered1.get(iInd)).get(7)).equals("ML"))
									oFiltered2.add(oFiltered1.get(iInd));
							}
							oFiltered3 = oFiltered2;
							display_Trades(oFiltered2);
							bFilter2 = false;
						}
						else if(sKey.equals("PMS"))
						{
							oFiltered2 = new Vector();
							for(int iInd=0;iInd<oFiltered1.size();iInd++)
							{
								if(((String)((Vector)oFiltered1.get(iInd)).get(7)).equals("PMS"))
									oFiltered2.add(oFiltered1.get(iInd));
							}
							oFiltered3 = oFiltered2;
							display_Trades(oFiltered2);
							bFilter2 = false;
						}
						else
						{
							oFiltered2 = new Vector();
							for(int iInd=0;iInd<oFiltered1.size();iInd++)
							{
								if(((String)((Vector)oFiltered1.get(iInd)).get(7)).equals(sKey))
									oFiltered2.add(oFiltered1.get(iInd));
							}
							oFiltered3 = oFiltered2;
							display_Trades(oFiltered2);
							bFilter2 = false;
						}
					}
					if(bFilter3 && !bFilter1 && !bFilter2)
					{
						String sKey = (String)jcFilter3.getSelectedItem();
						// Order types are matched as exact text against field 6; choosing
						// OrderType passes the product stage through unchanged.
						if(sKey.equals("Limit"))
						{
							oFiltered3 = new Vector();
							for(int iInd=0;iInd<oFiltered2.size();iInd++)
							{
								if(((String)((Vector)oFiltered2.get(iInd)).get(6)).equals("Limit"))
									oFiltered3.add(oFiltered2.get(iInd));
							}
							display_Trades(oFiltered3);
							bFilter3 = false;
						}
						else if(sKey.equals("Market"))
						{
							oFiltered3 = new Vector();
							for(int iInd=0;iInd<oFiltered2.size();iInd++)
							{
								if(((String)((Vector)oFiltered2.get(iInd)).get(6)).equals("Market"))
									oFiltered3.add(oFiltered2.get(iInd));
							}
							display_Trades(oFiltered3);
							bFilter3 = false;
						}
						else if(sKey.equals("SL-L"))
						{
							oFiltered3 = new Vector();
							for(int iInd=0;iInd<oFiltered2.size();iInd++)
							{
								if(((String)((Vector)oFiltered2.get(iInd)).get(6)).equals("SL-L"))
									oFiltered3.add(oFiltered2.get(iInd));
							}
							display_Trades(oFiltered3);
							bFilter3 = false;
						}
						else if(sKey.equals("SL-M"))
						{
							oFiltered3 = new Vector();
							for(int iInd=0;iInd<oFiltered2.size();iInd++)
							{
								if(((String)((Vector)oFiltered2.get(iInd)).get(6)).equals("SL-M"))
									oFiltered3.add(oFiltered2.get(iInd));
							}
							display_Trades(oFiltered3);
							bFilter3 = false;
						}
						else if(sKey.equals("OrderType"))
						{ 
							oFiltered3 = oFiltered2;
							display_Trades(oFiltered3);
							bFilter3 = false;
						}
					}
					// Restores bRefresh so the next fresh load rebuilds the symbol combo.
					bRefresh = true;
					bFilter1 = false;
			}
		}
		/**
		 * Records the header array used by display_Trades to map server fields to columns.
		 */
		public void getHeader(String[] asCols)
		{
			asMaster = asCols;
		}
		/**
		 * Handles GO: records the exchange in sCheckHeader, resets the three filters with bSubmit
		 * set so their listeners stay quiet, then loads ALL through defaultList or switches the
		 * header and fetches that exchange's trades. NSE and any exchange not named below keep the
		 * as header; NFO, CDS, ICEX, DGCX, NMCE, NCDEX and MCX use asFo. Any exception is printed.
		 */
		public void submitPerformed()
		{ 
			System.out.println("Coming in Submit Performed");
			try{			
			String ex = (String)jcExch.getSelectedItem(); 
			sCheckHeader = ex.trim();
			bSubmit = true;
			// bSubmit is set only around these three resets.
			jcFilter1.setSelectedIndex(0);
			jcFilter2.setSelectedIndex(0);
			jcFilter3.setSelectedIndex(0);
			bSubmit = false;
			// ALL restores the as header and loads through defaultList, which also replaces oList.
			if(ex.equals("ALL"))
			{
				setTitle("Trade Book");
				tradeTable.setHeader(as);
				getHeader(as);
				defaultList();								
			}
			else
			{
				if(ex.equals("NFO")){
					setTitle(" FO Trade Book");
					tradeTable.setHeader(asFo);
					getHeader(asFo);
				}
				else if(ex.equals("CDS"))
				{
					setTitle(" CDS Trade Book");
					tradeTable.setHeader(asFo);
					getHeader(asFo);
				}
				else if(ex.equals("ICEX"))
				{
					setTitle(" ICEX Trade Book");
					tradeTable.setHeader(asFo);
					getHeader(asFo);
				}
				else if (ex.equals("DGCX"))
				{
					setTitle(" DGCX Trade Book");
					tradeTable.setHeader(asFo);
					getHeader(asFo);
				}
				else if(ex.equals("NMCE"))
				{
					setTitle(" NMCE Trade Book");
					tradeTable.setHeader(asFo);
					getHeader(asFo);
				}
				else if(ex.equals("NSE"))
				{
					setTitle(" NSE Trade Book");
					tradeTable.setHeader(as);
					getHeader(as);
				}
				else if(ex.equals("NCDEX"))
				{
					setTitle(" NCDEX Trade Book");
					tradeTable.setHeader(asFo);
					getHeader(asFo);
				}
				else if(ex.equals("MCX"))
				{
					setTitle(" MCX Trade Book");
					tradeTable.setHeader(asFo);
					getHeader(asFo);
				}				
				else
				{
					setTitle(" BSE Trade Book");
					tradeTable.setHeader(as);
					getHeader(as);
				}
				
				// Same request layout as defaultDisplay; the reply becomes the new base list and
				// every filter stage.
				Vector oSubmit = new Vector();
				oSubmit.add(qaa.clntid);
				oSubmit.add(ex);
				oSubmit.add(qaa.oExchanges);
	    		oSubmit.add(qaa.sAccountId);
				URLConnection con = qaa.CommonFunctionQA.getServletConnection(qaa,"NESTTradeIntermediet");
				Vector oResult  =qaa.CommonFunctionQA.sendVectorgetVector(con, oSubmit);
				exchTradeList(oResult);
				setFilterList(oResult);
				display_Trades(oResult);
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		}
		/**
		 * Reapplies column widths by name after a header is moved.
		 */
		public void headerDropped(TableEvent tableevent,int i,int j)
		{
			SetTradeTableLookAndFeel(tradeTable);
		}
		/**
		 * Finds a column by trimmed name in the table's current header; a name that is absent
		 * returns 0, so under the asFo header a lookup of Ser/Exch reads column 0.
		 */
		int getColumnPos(String x)
		{
			String[] sCol = tradeTable.getHeader();
			for(int i=0;i<sCol.length;i++)
			{
				if(x.trim().equals(sCol[i].trim()))
					return i;
			}
			return 0;
		}
		
		/**
		 * Keys on the GO button: Enter reloads as a click does.
		 */
		class Key_Performed implements KeyListener{
			TradeBookDialog tradebd;
			Key_Performed(TradeBookDialog tbd)
			{
				tradebd = tbd;
			}
			public void keyPressed(KeyEvent e)
			{				
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					submitPerformed();					
				}
				else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{		
					tradebd.dispose();
				}
				else if(e.getKeyCode() == KeyEvent.VK_F3)
				{
					qaa.OrderBookWindow((String)jcExch.getSelectedItem());
			      }
			   else if (e.getKeyCode() == KeyEvent.VK_B || (e.getKeyCode() == KeyEvent.VK_ADD))
				  {
					qaa.buyOrderWindow(true);
			      }
		       else if (e.getKeyCode() == KeyEvent.VK_S || (e.getKeyCode() == KeyEvent.VK_SUBTRACT))
		          {
					qaa.sellOrderWindow(true);
		          }
			}
			public void keyTyped(KeyEvent e){			
			}
			public void keyReleased(KeyEvent e){				
			}
		}		
		/**
		 * Keys on the Ord Details button: Enter opens the order history.
		 */
		class key_History_Performed implements KeyListener{
			TradeBookDialog tradebd;
			key_History_Performed(TradeBookDialog tbd)
			{
				tradebd = tbd;
			}
			public void keyPressed(KeyEvent e)
			{				
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					Order_History_Performed();					
				}
				else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{		
					tradebd.dispose();
				}
				else if(e.getKeyCode() == KeyEvent.VK_F3)
				{
					qaa.OrderBookWindow((String)jcExch.getSelectedItem());
			      }
			   else if (e.getKeyCode() == KeyEvent.VK_B || (e.getKeyCode() == KeyEvent.VK_ADD))
				  {
					qaa.buyOrderWindow(true);
			      }
		       else if (e.getKeyCode() == KeyEvent.VK_S || (e.getKeyCode() == KeyEvent.VK_SUBTRACT))
		          {
					qaa.sellOrderWindow(true);
		          }
			}
			public void keyTyped(KeyEvent e){			
			}
			public void keyReleased(KeyEvent e){				
			}
		}
		
		/**
		 * Keys on the convert button: Enter builds the request and opens the product popup.
		 */
		class key_Convert_Performed implements KeyListener{
			TradeBookDialog tradebd;
			key_Convert_Performed(TradeBookDialog tbd)
			{
				tradebd = tbd;
			}
			public void keyPressed(KeyEvent e)
			{				
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					Trade_Del_Convert();					
				}
				else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{		
					tradebd.dispose();
				}
				else if(e.getKeyCode() == KeyEvent.VK_F3)
				{
					qaa.OrderBookWindow((String)jcExch.getSelectedItem());
			      }
			   else if (e.getKeyCode() == KeyEvent.VK_B || (e.getKeyCode() == KeyEvent.VK_ADD))
				  {
					qaa.buyOrderWindow(true);
			      }
		       else if (e.getKeyCode() == KeyEvent.VK_S || (e.getKeyCode() == KeyEvent.VK_SUBTRACT))
		          {
					qaa.sellOrderWindow(true);
		          }
			}
			public void keyTyped(KeyEvent e){			
			}
			public void keyReleased(KeyEvent e){				
			}
		}		
		
		/**
		 * Keys on the exchange combo: Enter closes its list if open and moves focus to GO, so a
		 * second Enter reloads; it does not reload by itself.
		 */
		class Key_Combo_Performed implements KeyListener{
			TradeBookDialog tradebd;
			Key_Combo_Performed(TradeBookDialog tbd)
			{
				tradebd = tbd;
			}
			public void keyPressed(KeyEvent e)
			{				
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					 if (jcExch.isPopupVisible())
					    {
					    	jcExch.hidePopup();
					    	jbShow.requestFocus();
					    }
					 else
					 {
						 jbShow.requestFocus();
					 }
				}
				else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{		
					tradebd.dispose();
				}
				else if(e.getKeyCode() == KeyEvent.VK_F3)
				{
					qaa.OrderBookWindow((String)jcExch.getSelectedItem());
			      }
			   else if (e.getKeyCode() == KeyEvent.VK_B || (e.getKeyCode() == KeyEvent.VK_ADD))
				  {
					qaa.buyOrderWindow(true);
			      }
		       else if (e.getKeyCode() == KeyEvent.VK_S || (e.getKeyCode() == KeyEvent.VK_SUBTRACT))
		          {
					qaa.sellOrderWindow(true);
		          }
			}
			public void keyTyped(KeyEvent e){			
			}
			public void keyReleased(KeyEvent e){				
			}
		}		
		
		/**
		 * Keys on the symbol and filter combos: Enter runs the symbol filter or filter_Performed
		 * as sType names, but only while jcSymbols' list is showing.
		 */
		class Key_Sym_Combo_Performed implements KeyListener{
			TradeBookDialog tradebd;
			String sType;
			Key_Sym_Combo_Performed(TradeBookDialog tbd,String str)
			{
				tradebd = tbd;
				sType  = str;
			}
			public void keyPressed(KeyEvent e)
			{				
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					if(jcSymbols.isPopupVisible())
					{
						if(sType.equals("symbol"))
							filter_sym_Performed();
						else if(sType.equals("filter"))
							filter_Performed();
					}						
				}
				else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{	
					
					tradebd.dispose();
				}
				else if(e.getKeyCode() == KeyEvent.VK_F3)
				{
					qaa.OrderBookWindow((String)jcExch.getSelectedItem());
			      }
			   else if (e.getKeyCode() == KeyEvent.VK_B || (e.getKeyCode() == KeyEvent.VK_ADD))
				  {
					qaa.buyOrderWindow(true);
			      }
		       else if (e.getKeyCode() == KeyEvent.VK_S || (e.getKeyCode() == KeyEvent.VK_SUBTRACT))
		          {
					qaa.sellOrderWindow(true);
		          }
			}
			public void keyTyped(KeyEvent e){			
			}
			public void keyReleased(KeyEvent e){				
			}			
		}		
		/**
		 * Keys on the frame: only the shared shortcuts, no Enter action.
		 */
		class Key_Table_Performed implements KeyListener{
			TradeBookDialog tradebd;
			Key_Table_Performed(TradeBookDialog tbd)
			{
				tradebd = tbd;
			}
			public void keyPressed(KeyEvent e)
			{				
				if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{			
					tradebd.dispose();
				}
				else if(e.getKeyCode() == KeyEvent.VK_F3)
				{
					qaa.OrderBookWindow((String)jcExch.getSelectedItem());
			      }
			   else if (e.getKeyCode() == KeyEvent.VK_B || (e.getKeyCode() == KeyEvent.VK_ADD))
				  {
					qaa.buyOrderWindow(true);
			      }
		       else if (e.getKeyCode() == KeyEvent.VK_S || (e.getKeyCode() == KeyEvent.VK_SUBTRACT))
		          {
					qaa.sellOrderWindow(true);
		          }
			}
			public void keyTyped(KeyEvent e){			
			}
			public void keyReleased(KeyEvent e){				
			}
		}		
				
		/**
		 * Writes the totals from the last display_Trades into the four labels with amounts to two
		 * decimals; the counts are summed quantities, not row counts.
		 */
		public void getNset(){
			
			DecimalFormat df = new DecimalFormat("0.00");
			jlOrderInfo1.setText("NO. of BUYs  : "+buyQty);
			jlOrderInfo2.setText("Total Buy Amount  : "+ df.format(buyAmount));
			jlOrderInfo3.setText("NO. of SELLs  : "+sellQty);	
			jlOrderInfo4.setText("Total Sell Amount  : "+ df.format(sellAmount));
		  }
		
		  /**
		   * Constructing it minimizes and then disposes the given dialog.
		   */
		  class Dispose {		
			TradeBookDialog adaptee;
			
				Dispose(TradeBookDialog ada) {
					adaptee = ada;					
					adaptee.setState(JFrame.ICONIFIED);
					adaptee.dispose();
			}
			
		}
		 /**
		  * Listener on each popup item; only mousePressed does work, so the conversion starts on
		  * press rather than release.
		  */
		 class ActionAdapter_productPopup implements MouseListener{
			 public ActionAdapter_productPopup(){}
			 public void mouseReleased(MouseEvent me){}
			 public void mouseClicked(MouseEvent me){}
			 public void mouseExited(MouseEvent me){}
			 public void mouseEntered(MouseEvent me){}	
		 		
		 public void mousePressed(MouseEvent event)
		 {
		 // Only the left button acts.
		 if (event.getButton() == MouseEvent.BUTTON1)	 
		 {
			 System.out.println("popup selected");
		 
			 // The source is the pressed menu item and its label is the target product code.
			 JMenuItem itemTemp = (JMenuItem) event.getSource();
			 sConverted=itemTemp.getLabel().trim();
			 System.out.println("sConverted"+sConverted+"oSubmit1.get(4).toString()"+oSubmit1.get(4).toString());
		 
	          // CNC is refused for exchanges other than NSE and BSE, read from index 4 of the
	          // request; the request is dropped, so the convert button must be used again to
	          // retry.
	          if(sConverted.equals("CNC") && (!(oSubmit1.get(4).toString().equals("NSE"))) &&(!(oSubmit1.get(4).toString().equals("BSE"))))
			{
				JOptionPane.showMessageDialog(null,"Please Select Different ProductType", "Conversion Not Allowed", JOptionPane.WARNING_MESSAGE);
				oSubmit1 = null;
				oSubmit1 =new Vector();
				jbTDConvert.requestFocus();
			}else{
				productPopup.setVisible(false);
				// The target product becomes the 21st element, after the 20 set by
				// Trade_Del_Convert.
				oSubmit1.add(sConverted);
				String oConvertionCode = "";
		
				Object[] options = { "Yes","No"};
				int n = JOptionPane.showOptionDialog(null,
							"Are you sure to Change position from       "+sTradeDel+"   To  "+sConverted+"       ?",
							"Position Conversion",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							null,
							options,
							options[0]);
					
					
					// Yes sends the request and empties it; the reply's first element is the
					// status. OK shows success and reloads through submitPerformed; NOT_OK shows
					// the reply's second element as the error text.
					if(n== JOptionPane.YES_OPTION ){		
					try{	
						URLConnection con = qaa.CommonFunctionQA.getServletConnection(qaa,"NESTOMPositionConversionInter");
						Vector readFromSer = (Vector)qaa.CommonFunctionQA.sendVectorgetVector(con, oSubmit1);
						oSubmit1.removeAllElements();
						if(readFromSer!=null)
						{	
							// A null reply leaves the status empty, so neither result message is
							// shown.
							oConvertionCode = (String)readFromSer.get(0);
						}
						if(oConvertionCode.equals("OK")){
							 System.out.println("ConvertionCode--OK");							
							JOptionPane.showMessageDialog(filterpanel,
									"        Trade No : "+sTradeNo+" Converted Successfully from "+sTradeDel+ " to "+sConverted, "Product warning", JOptionPane.INFORMATION_MESSAGE);
							System.out.println("-->1");
							// Reloads the list for the exchange currently chosen in jcExch.
							td.submitPerformed();
							System.out.println("-->2");
						}
                      else if(oConvertionCode.equals("NOT_OK"))
                      {
	                     JFrame frame = null;
						oConvertionCode = (String)readFromSer.get(1);
						System.out.println("ConvertionCode--NOT_OK");
						JOptionPane.showMessageDialog(frame,
							"    Error :     \""+oConvertionCode+"\" ","Product warning",JOptionPane.INFORMATION_MESSAGE);
						if(frame.isVisible()){
							 jbTDConvert.setEnabled(false);						 
						}
					  }
					}catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}else if(n== JOptionPane.NO_OPTION){					
					// No drops the request and returns focus to the convert button; closing the
					// dialog takes neither branch.
					oSubmit1 = null;
					oSubmit1 =new Vector();
					jbTDConvert.requestFocus();
				}		
				}
		   }	 
		 }
		}	

	}
