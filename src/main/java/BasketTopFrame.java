/*
 * Builds a one-row order-entry strip for a basket order, with combos for exchange, scrip, order
 * type, product code, buy/sell and validity, text fields for quantity, price, disclosed quantity
 * and trigger price, and a scrip search box. The constructor lays out the label/control panels and
 * calls jbinit, which fills the combos from the QuoteApplet's exchanges, products and scrip map
 * and from the constructor arguments, and only then attaches the listeners. After that, changing
 * exchange rebuilds the scrip, validity and product lists and the symbol-to-lot map, choosing a
 * scrip sets the quantity from that map, and choosing an order type enables or disables price and
 * trigger. Key listeners keep the text fields numeric, switch Buy/Sell on F1/F2 and step the
 * quantity on Up/Down. GetAllValues reads the current state into a CNormalBasketOrder, so it
 * depends on sExch and the combos having been kept in step by those listeners.
 */
import com.cyvitia.mw.classes.CNormalBasketOrder;
import com.cyvitia.mw.classes.CScripInfo;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Everything is built in the constructor rather than in an Applet init method, and the finished
 * row is added straight to the applet.
 */
public class BasketTopFrame extends Applet{
	
	
	/**
	 * Maps a trading symbol to its board lot quantity kept as a decimal string; it is cleared and
	 * refilled whenever the scrip combo is rebuilt and grows with each search, so its keys track
	 * the combo's items.
	 */
	HashMap hTrdsym_Brdlt = new HashMap();
	JPanel jp1;
	JPanel jp2;

	JPanel jMain;
	JLabel jlOrderType;
	JLabel jlTradeType;
	JLabel jlScripName;
	JLabel jlTotalQty;
	JLabel jlPrice;
	JLabel jlDiscQty;
	JLabel jlValidity;
	JLabel jlPCode;
	JLabel jlTrigerPrice;
	JLabel jlExch;
	JLabel jlList ;
	JLabel jlSearch;
	JLabel jlSearchNm;
	JPanel  jPExch= new JPanel();
	JPanel jPScripName =new JPanel();
	JPanel jPOrderType= new JPanel();
	JPanel jPPCode= new JPanel();
	JPanel jPTradeType= new JPanel();
	JPanel jPValidity= new JPanel();
	JPanel jPTotalQty= new JPanel();
	JPanel jPPrice= new JPanel();
	JPanel jPDiscQty= new JPanel();
	JPanel jPTrigerPrice= new JPanel();
	JPanel jPList= new JPanel();
	JPanel jPSearch= new JPanel();
	/**
	 * Replaced with a new object on every GetAllValues call.
	 */
	CNormalBasketOrder cOrder;

	warningDialog warning_alert;

	QuoteApplet qApp;
	FlowLayout flowLayout = new FlowLayout();
	JComboBox jcOrderType= new JComboBox();
	JComboBox jcValidity = new JComboBox();
	JComboBox jcPCode = new JComboBox();
	JComboBox jcScripName= new JComboBox();
	JComboBox jcExch= new JComboBox();
	JComboBox jcTradeType= new JComboBox();

	JTextField jtSearchScrip = new JTextField();
	JTextField jtTotalQty=  new JTextField(5);
	JTextField jtPrice=  new JTextField(6);
	JTextField jtDiscQty=  new JTextField(5);
	JTextField jtTrigerPrice= new JTextField(5);
	JButton jbSearch = new JButton("Go");

	/**
	 * Starts as the constructor's exchange and is overwritten from jcExch by getProductstoCombo
	 * and the exchange listener; validities, order types and the quantity stepping all branch on
	 * it.
	 */
	String sExch;
	/**
	 * Holds "B" or "S"; setTradeValues colours the row from it and get_Tradetype rewrites it from
	 * the Buy/Sell combo.
	 */
	String sType;
	String sScrip_jcall;
	/**
	 * Text put into the price field whenever Limit or SL-L is chosen.
	 */
	String sTouchlineInfo;
	/**
	 * Last board lot parsed, written by jbinit_brdlt, set_BoardLotQty and the quantity key
	 * handler.
	 */
	int iBrdltqty = 0;
	/**
	 * Left pointing at the last entry scanned from the scrip map.
	 */
	CScripInfo cscrip;

	/**
	 * Filled by set_order_values; each call appends four more entries, and it is only called once,
	 * from jbinit.
	 */
	Vector oOrderType=new Vector();
	Vector oValidity=new Vector();
	
	/**
	 * Constructor data read by index: 0 gives the exchange to select, 11 a numeric board lot for
	 * MCX, NCDEX and NFO, and 13 the scrip to select.
	 */
	Object[] aObjt;
	
	/**
	 * cType is "B" for a buy row, anything else gives a sell row; exch must be non-null because it
	 * is compared with equals before the exchange combo is read.
	 */
	public BasketTopFrame(Object[] aObj,String cType,String sTchLninfo,QuoteApplet app,String exch) 
	{
		sTouchlineInfo = sTchLninfo;
		sType = cType;
		qApp = app;
		sExch = exch;
		aObjt = aObj;
		jMain=new JPanel();
		jMain.setLayout(flowLayout);
		jlOrderType= new JLabel("OrdType");
		jlTradeType= new JLabel("Buy/Sell");
		jlScripName = new JLabel("ScripName");
		jlTotalQty = new JLabel(" TotalQty");
		jlPrice = new JLabel(" Price");
		jlDiscQty= new JLabel(" DiscQty");
		jlValidity = new JLabel("Validity");
		jlPCode= new JLabel(" PCode");
		jlSearchNm = new JLabel("SearchNm");
		jlTrigerPrice= new JLabel("   TrigerPrc");
		jlExch = new JLabel(" Exch");
		jlList = new JLabel(" ScripList");
		jlSearch = new JLabel("Search");

		// Each panel is only slightly wider than its widest child, so the panel's FlowLayout
		// cannot fit label and control side by side and wraps the control under the label; for
		// jPExch 5+65+5+68+5 = 148 exceeds 73, which is why the panels are 78 high.
		jlExch.setPreferredSize(new Dimension(65, 25));
		jcExch.setPreferredSize(new Dimension(68,25));

		jcScripName.setPreferredSize(new Dimension(145,25));
		jlScripName.setPreferredSize(new Dimension(148,25));

		jcOrderType.setPreferredSize(new Dimension(58,25));
		jlOrderType.setPreferredSize(new Dimension(57,25));

		jcPCode.setPreferredSize(new Dimension(58,25));
		jlPCode.setPreferredSize(new Dimension(57,25));

		jcTradeType.setPreferredSize(new Dimension(58,25));	
		jlTradeType.setPreferredSize(new Dimension(57,25));

		jcValidity.setPreferredSize(new Dimension(58,25));
		jlValidity.setPreferredSize(
				new Dimension(57,25));
		jtTotalQty.setPreferredSize(new Dimension(58,25));
		jlTotalQty.setPreferredSize(new Dimension(58,25));
		jtPrice.setPreferredSize(new Dimension(58,25));
		jlPrice.setPreferredSize(new Dimension(58,25));
		jtDiscQty.setPreferredSize(new Dimension(58,25));
		jlDiscQty.setPreferredSize(new Dimension(58,25));
		jtTrigerPrice.setPreferredSize(new Dimension(80,25));
		jlTrigerPrice.setPreferredSize(new Dimension(78,25));
		jtSearchScrip.setPreferredSize(new Dimension(90,25));
		jlList.setPreferredSize(new Dimension(80,25));
		jbSearch.setPreferredSize(new Dimension(65,25));
		jlSearch.setPreferredSize(new Dimension(68,25));

		jtPrice.setSelectedTextColor(Color.GRAY);
	
		// At preferred sizes the twelve panels total 913 pixels plus thirteen 5-pixel gaps, 978 in
		// all, so they fit one row of 980 with 2 pixels spare; widening any panel by more than
		// that pushes the last one onto a second row.
		jMain.setPreferredSize(new Dimension(980, 80));
		jPExch.setPreferredSize(new Dimension(73, 78));
		jPScripName.setPreferredSize(new Dimension(154, 78));
		jPOrderType.setPreferredSize(new Dimension(63, 78));
		jPPCode.setPreferredSize(new Dimension(63, 78));
		jPTradeType .setPreferredSize(new Dimension(63, 78));
		jPValidity.setPreferredSize(new Dimension(63, 78));
		jPTotalQty.setPreferredSize(new Dimension(63, 78));
		jPPrice.setPreferredSize(new Dimension(70, 78));
		jPDiscQty.setPreferredSize(new Dimension(63, 78));
		jPTrigerPrice .setPreferredSize(new Dimension(78, 78));
		jPList.setPreferredSize(new Dimension(88, 78));
		jPSearch.setPreferredSize(new Dimension(72, 78));
		
		
		jPExch.add(jlExch);
		jPExch.add(jcExch);
		jPScripName .add(jlScripName);
		jPScripName .add (jcScripName);
		jPOrderType.add(jlOrderType);
		jPOrderType.add(jcOrderType);
		
		jPPCode .add(jlPCode);
		jPPCode .add(jcPCode);
		jPTradeType .add(jlTradeType);
		jPTradeType .add(jcTradeType);
		jPValidity .add(jlValidity);
		jPValidity .add(jcValidity);
		jPTotalQty .add(jlTotalQty);
		jPTotalQty .add(jtTotalQty);
		jPPrice .add(jlPrice);
		jPPrice .add(jtPrice);
		jPDiscQty .add(jlDiscQty);
		jPDiscQty.add(jtDiscQty);
		jPTrigerPrice .add(jlTrigerPrice);
		jPTrigerPrice .add(jtTrigerPrice);
		jPList .add(jlList);
		jPList.add (jtSearchScrip);
		jPSearch.add(jlSearch);
		jPSearch .add(jbSearch);
		// Runs after each label/control pair is in its panel and before the panels go into jMain,
		// so every combo is filled and every listener attached by the time the row is shown.
		jbinit();
		jMain.add(jPExch);
		jMain.add(jPScripName);
		jMain.add (jPOrderType);
		jMain .add(jPPCode);
		jMain.add(jPTradeType);
		jMain.add(jPValidity);
		jMain.add(jPTotalQty);
		jMain .add(jPPrice) ;
		jMain .add(jPDiscQty);
		jMain .add(jPTrigerPrice ) ;
		jMain.add(jPList);
		jMain.add(jPSearch);
		add(jMain);
		
	}

	/**
	 * Fills the combos, applies the constructor arguments, then attaches listeners; because
	 * selections are made before the exchange and scrip listeners exist, the initial
	 * setSelectedItem calls do not rebuild lists or reset the quantity.
	 */
	public void jbinit() {

		jcValidity.setBackground(Color.WHITE);
		jcPCode.setBackground(Color.WHITE);
		jcScripName.setEditable(false);
		jtTrigerPrice.setEnabled(false);
												
		System.out.println("Coming inside init");
		jcValidity.setBackground(Color.WHITE);
		jcScripName.setEditable(false);
		jtTrigerPrice.setEnabled(false);
		// SELL is added first, so it is the default selection until the explicit choice below.
		add_TradeType();
		// setValues and set_order_values still use the constructor's exchange here, because jcExch
		// is not yet filled.
		setValues();
		// A non-numeric aObjt[11] for MCX, NCDEX or NFO throws NumberFormatException out of jbinit
		// and the constructor.
		jbinit_brdlt();
		set_order_values();
		addExchanges();
		// If aObjt[0] is not among the listed exchanges the combo keeps its first entry, and
		// getProductstoCombo then takes sExch from that entry while the validities stay those of
		// the constructor's exchange.
		jcExch.setSelectedItem(aObjt[0].toString());
		getProductstoCombo();
		// If aObjt[13] is not in the list, the first scrip added stays selected.
		jcScripName.setSelectedItem(aObjt[13]);
		
		// The trade type is selected from cType, so get_Tradetype() keeps sType as passed.
		// setTradeValues() runs first, so the row colour follows cType.
		jcTradeType.setSelectedItem(sType.equals("B") ? "BUY" : "SELL");	
		setTradeValues();
		get_Tradetype();
		
		jcOrderType.setBackground(Color.WHITE);
		jtTotalQty.requestFocusInWindow();
		
		// Panels, combos, the button and the applet get the digits-only shortcut adapter; price
		// and trigger get the adapter that also allows a decimal point; quantity gets its own
		// adapter with Up/Down stepping.
		addKeyListener(new shortcut_KeyAdapter());
		jPDiscQty.addKeyListener(new shortcut_KeyAdapter());
		jPExch.addKeyListener(new shortcut_KeyAdapter());
		jPList.addKeyListener(new shortcut_KeyAdapter());
		jPOrderType .addKeyListener(new shortcut_KeyAdapter());
		jPPCode.addKeyListener(new shortcut_KeyAdapter());
		jPPrice.addKeyListener(new shortcut_KeyAdapter());
		jPScripName.addKeyListener(new shortcut_KeyAdapter());
		jPSearch.addKeyListener(new shortcut_KeyAdapter());
		jPTotalQty.addKeyListener(new shortcut_KeyAdapter());
		jPTradeType.addKeyListener(new shortcut_KeyAdapter());
		jPTrigerPrice.addKeyListener(new shortcut_KeyAdapter());
		jPValidity.addKeyListener(new shortcut_KeyAdapter());
		
		jtDiscQty .addKeyListener(new shortcut_KeyAdapter());
		jtPrice.addKeyListener(new price_keyAdapter());
		jtSearchScrip.addKeyListener(new shortcut_KeyAdapter());
		jtTotalQty.addKeyListener(new shortcut_KeyAdapter_qty(this));
		jtTrigerPrice.addKeyListener(new price_keyAdapter());
		
		jcExch.addKeyListener(new shortcut_KeyAdapter());
		jcOrderType.addKeyListener(new shortcut_KeyAdapter());
		jcPCode .addKeyListener(new shortcut_KeyAdapter());
		jcScripName.addKeyListener(new shortcut_KeyAdapter());
		jcTradeType.addKeyListener(new shortcut_KeyAdapter());
		jcValidity.addKeyListener(new shortcut_KeyAdapter());
		jbSearch.addKeyListener(new shortcut_KeyAdapter());
		
		jMain.addKeyListener(new shortcut_KeyAdapter());
		
		// Maps each order type to a field state: Market and SL-M fix the price at 0 and disable
		// it, Limit and SL-L put the touchline price in an enabled price field, and only SL-L and
		// SL-M enable the trigger field.
		jcOrderType.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Market also clears and disables the trigger field before fixing the price at 0.
				if(((String)jcOrderType.getSelectedItem()).trim().equals("Market"))
				{
					jtTrigerPrice.setText("");
					jtTrigerPrice.setEnabled(false);
					jtPrice.setText("0");
					jtPrice.setEnabled(false);
					if(sExch.equals("BSE"))
					{
						String sPrc = "";
						if (sType.equals("B"))
						{
							sPrc = (float)(Double.parseDouble((String)aObjt[4])*1.05)+"";
						}
						else
						{
							sPrc = (float)(Double.parseDouble((String)aObjt[4])*0.95)+"";	
						}
					}
					else
					{
						jtPrice.setText("0");						
					}
					
					jtPrice.setEnabled(false);
				}
				else if(((String)jcOrderType.getSelectedItem()).trim().equals("Limit"))
				{
					jtTrigerPrice.setText("");
					jtTrigerPrice.setEnabled(false);
					jtPrice.setText(sTouchlineInfo);
					jtPrice.setEnabled(true);
				}
				else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-L"))
				{
					jtTrigerPrice.setEnabled(true);
					jtPrice.setText(sTouchlineInfo);
					jtPrice.setEnabled(true);
				}
				else if(((String)jcOrderType.getSelectedItem()).trim().equals("SL-M"))
				{
					jtTrigerPrice.setEnabled(true);
					jtPrice.setText("0");
					jtPrice.setEnabled(false);
				}
			}
		});

		// F1 and F2 here duplicate the shortcut adapter also registered on the applet, so both run
		// on each press; Enter only logs.
		addKeyListener(new java.awt.event.KeyListener()
		{
			public void keyReleased(KeyEvent e)
			{
			}

			public void keyTyped(KeyEvent e)
			{
			}

			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode()==KeyEvent.VK_F1)
				{
					jcTradeType.setSelectedItem("BUY");
				}
				if(e.getKeyCode()==KeyEvent.VK_F2)
				{
					jcTradeType.setSelectedItem("SELL");
				}
				if(e.getKeyCode()==KeyEvent.VK_ENTER)
				{
				    System.out.println("------------Coming into Enter Key pressed -------------");
				}
			}
		});

		// Rebuilds every exchange-dependent list when the user picks another exchange; order types
		// are adjusted in place rather than cleared.
		jcExch.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// These combos are cleared first because setValues and the scrip loop only append;
				// without it the old exchange's items would remain.
				jcScripName.removeAllItems();
				jcValidity.removeAllItems();
				jcPCode.removeAllItems();
				hTrdsym_Brdlt.clear();
				sExch=((String)jcExch.getSelectedItem()).trim();
				System.out.println("******Exchange********"+sExch);
				// Walks the whole scrip map on every change and keeps entries whose oExchange
				// equals the selected exchange.
				Set entries = qApp.oScripMap.keySet();
			    for(Iterator it = entries.iterator(); it.hasNext();) 
			    {
			    	String sTradingSymbol = (String)it.next();
			    	cscrip = (CScripInfo)qApp.oScripMap.get(sTradingSymbol);
			    	if(sExch.equals( cscrip.oExchange))
			    	{
			    		
			    		jcScripName.addItem(cscrip.sTradingSym);
			    		hTrdsym_Brdlt.put(cscrip.sTradingSym,Integer.toString(cscrip.iBoardLotQty));
			    	}
			    }
			    jcScripName.setPopupVisible(false);
			    // SL-M is adjusted and validities and products refilled before set_BoardLotQty,
			    // which then sets the quantity for whichever scrip is now selected.
			    setOrder_values_Exch();
				setValues();
			    set_BoardLotQty();
			}
		});

		// Searches the server for scrips matching at least three typed characters and appends any
		// not yet listed, together with their board lots.
		jbSearch.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					Vector oInput = new Vector();
					String SearchFor = jtSearchScrip.getText().trim();
					// The text is trimmed first, so "  ab " counts as two characters and only
					// shows the warning without sending a request.
					if(SearchFor.length() < 3)
					{
						JFrame frame = null;
						JOptionPane.showMessageDialog(frame, "Please Enter 3 or more keys of script","Less keys",JOptionPane.WARNING_MESSAGE);
						jtSearchScrip.requestFocus();
					}
					else
					{
						try
						{	
							int iScripCount = 0;
							Vector oResult_full= new Vector();
							Vector oResult_Boardlt = new Vector();
							Vector oResult_scrips = new Vector();
							// Request order is exchange, search text, account id.
							oInput.add(sExch);
							oInput.add(SearchFor);
							oInput.add(qApp.sAccountId);
							URLConnection con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTGetOMScripsIntermediet");
							// The map is kept like the combo: new symbols are appended to the
							// existing list, so a symbol already listed keeps its board lot entry
							// after this search.
							oResult_full= qApp.CommonFunctionQA.sendVectorgetVector(con, oInput);
							System.out.println("oResult_full"+oResult_full.size());
							// Element 0 holds symbols and element 1 board lots, matched by index;
							// if the lot vector is shorter, elementAt throws and the catch below
							// logs it.
							oResult_scrips = (Vector)oResult_full.elementAt(0);
							oResult_Boardlt = (Vector)oResult_full.elementAt(1);
							
								for(int i=0;i<oResult_scrips.size();i++)
								{
									String sTradingSymbol= (String) oResult_scrips.elementAt(i);
									// True means the symbol is not yet in the combo; for symbols
									// [A1, A2] with A1 already listed only A2 is added and the
									// count is 1.
									boolean bNew_Scrip = Check_existance(sTradingSymbol);
									if(bNew_Scrip)
									{
										jcScripName.addItem(sTradingSymbol);
										hTrdsym_Brdlt.put(sTradingSymbol,(String)oResult_Boardlt.elementAt(i));
										iScripCount++;
									}
								}
								JFrame frame = null;
								// The count covers only newly added symbols, so 0 is reported when
								// every match was already listed.
								JOptionPane.showMessageDialog(frame, (iScripCount)+"      Scipts are found and added To ScripName List ","Alert",JOptionPane.INFORMATION_MESSAGE);
								return;
						}
						catch(Exception exc)
						{
							System.out.println("Exception in updating All Scripts : "+exc.toString());
							exc.printStackTrace();

						}
					}
				}
				catch(Exception Ex)
				{
					System.out.println("Exception in jcScripName actionlistener"+Ex);
				}
			}
		});

		// Each selection resets the quantity to the chosen scrip's board lot (or 1) and reopens
		// the list.
		jcScripName.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ex)
			{
				try
				{
					set_BoardLotQty();
					jcScripName.setVisible(true);
					jcScripName.showPopup();				
				}
				catch(Exception Ex)
				{
					System.out.println("Exception in jcScripName actionlistener"+Ex);
				}
			}
		});
		
	}
	
	/**
	 * Removes SL-M for NSE, BSE, NFO and MCX and puts it back for any other exchange, so switching
	 * MCX to NCDEX restores it.
	 */
	void setOrder_values_Exch()
	{
		{
			
				if(sExch.equals("NSE") || sExch.equals("BSE") ||sExch.equals("NFO") ||sExch.equals("MCX"))
				{
					int jcOrd_count = jcOrderType.getItemCount();
					
					// The loop bound is the count before removal, so it relies on SL-M being the
					// last entry; that holds because set_order_values and the else branch both
					// append it at the end.
					for ( int i = 0; i < jcOrd_count ; i++ )
					{
						if(jcOrderType.getItemAt(i).equals("SL-M"))
						{
							jcOrderType.removeItemAt(i);
						}
					}
				}
				else
				{
					boolean bFlag = check_existance_orderType();
					if(!bFlag)
					{
						jcOrderType.addItem("SL-M");
					}
					
				}
			
		}
	}
	
	
	/**
	 * Both branches add the same four types; an exchange outside these six leaves the order type
	 * combo empty.
	 */
	void set_order_values()
	{
		if(sExch.equals("NSE") || sExch.equals("BSE") ||sExch.equals("NFO") ||sExch.equals("MCX")||sExch.equals("CDS"))
		{
			oOrderType.add("Limit");
			oOrderType.add("Market");
			oOrderType.add("SL-L");
			oOrderType.add("SL-M");
			jcOrderType.addItem(oOrderType.get(0));
			jcOrderType.addItem(oOrderType.get(1));
			jcOrderType.addItem(oOrderType.get(2));
			jcOrderType.addItem(oOrderType.get(3));
		}
		else if (sExch.equals("NCDEX"))
		{
			oOrderType.add("Limit");
			oOrderType.add("Market");
			oOrderType.add("SL-L");
			oOrderType .add("SL-M");
			jcOrderType.addItem(oOrderType.get(0));
			jcOrderType.addItem(oOrderType.get(1));
			jcOrderType.addItem(oOrderType.get(2));
			jcOrderType.addItem(oOrderType.get(3));
		}
		
	}
	
	/**
	 * Any sType other than "B" gives the sell colour; all twelve panels and jMain are painted so
	 * the row reads as one block.
	 */
	void setTradeValues()
	{
		if(sType.equals("B"))
		{
			System.out.println("Coming to set Buy");
			Color bkgnd = new Color(168, 168, 255);
			jPExch.setBackground(bkgnd);
			jPScripName .setBackground(bkgnd);
			jPPCode.setBackground(bkgnd);
			jPValidity .setBackground(bkgnd);
			jPDiscQty.setBackground(bkgnd);
			jPPrice .setBackground(bkgnd);
			jPTotalQty .setBackground(bkgnd);
			jPTrigerPrice .setBackground(bkgnd);
			jPTradeType.setBackground(bkgnd);
			jPOrderType.setBackground(bkgnd);
			jPSearch.setBackground(bkgnd);
			jPList .setBackground(bkgnd);
			
			jMain.setBackground(new Color(168, 168, 255));
			
		}
		else
		{
			System.out.println("Coming to set Sell");
			Color bkgnd = new Color(225, 0, 0);
			jPExch.setBackground(bkgnd);
			jPScripName .setBackground(bkgnd);
			jPPCode.setBackground(bkgnd);
			jPValidity .setBackground(bkgnd);
			jPDiscQty.setBackground(bkgnd);
			jPPrice .setBackground(bkgnd);
			jPTotalQty .setBackground(bkgnd);
			jPTrigerPrice .setBackground(bkgnd);
			jPTradeType.setBackground(bkgnd);
			jPOrderType.setBackground(bkgnd);
			jPSearch.setBackground(bkgnd);
			jPList .setBackground(bkgnd);
			jMain.setBackground(new Color(225, 0, 0));
		}
	}
	
	
	/**
	 * True when SL-M is already listed, so the exchange handler never adds it twice.
	 */
	boolean check_existance_orderType()
	{
		int jcOrd_count = jcOrderType.getItemCount();
		
		for ( int i = 0; i < jcOrd_count ; i++ )
		{
			if(jcOrderType.getItemAt(i).equals("SL-M"))
			{
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * oValidity is emptied on each call and refilled with this exchange's validities, which are
	 * read from index 0. The CNC removal for derivative and
	 * commodity exchanges is wrapped so a missing item cannot stop the validity list from being
	 * filled.
	 */
	void setValues()
	{
		
		try
		{
			oValidity.clear();
			if(sExch.equals("NSE"))
			{
				oValidity.add("DAY");
				oValidity.add("IOC");
				addProducts();
				// Has no effect when the product list lacks MIS, leaving the first product
				// selected.
				jcPCode.setSelectedItem("MIS");
				jcValidity.addItem(oValidity.get(0));
				jcValidity.addItem(oValidity.get(1));
				jtDiscQty.setEnabled(true);
				jtDiscQty.setText("0");
			}
			else if(sExch.equals("BSE"))
			{
				oValidity.add("DAY");
				oValidity.add("GTD");
				oValidity.add("GTC");
				addProducts();
				jcPCode.setSelectedItem("MIS");
				jcValidity.addItem(oValidity.get(0));
				jcValidity.addItem(oValidity.get(1));
				jcValidity.addItem(oValidity.get(2));
				jtDiscQty.setEnabled(true);
				jtDiscQty.setText("0");

			}
			else if(sExch.equals("NFO") ||sExch.equals("CDS"))
			{
				oValidity.add("DAY");
				oValidity.add("IOC");
				addProducts();
				jcPCode.setSelectedItem("MIS");
				// The removal sits in its own try so that a failure there cannot skip adding the
				// validities below.
				try
				{
				jcPCode.removeItem("CNC");
				}
				catch(Exception e)
				{}
				jcValidity.addItem(oValidity.get(0));
				jcValidity.addItem(oValidity.get(1));
				// NFO and CDS enable disclosed quantity but keep whatever text it already held.
				jtDiscQty.setEnabled(true);
			}
			else if(sExch.equals("NCDEX"))
			{
				oValidity.add("DAY");
				oValidity.add("IOC");
				oValidity.add("GTC");
				oValidity.add("GTD");
				oValidity.add("GTDys");
				addProducts();
				jcPCode.setSelectedItem("MIS");
				try
				{
				jcPCode.removeItem("CNC");
				}
				catch(Exception e)
				{}
				
				jcValidity.addItem(oValidity.get(0));
				jcValidity.addItem(oValidity.get(1));
				jcValidity.addItem(oValidity.get(2));
				jcValidity.addItem(oValidity.get(3));
				jcValidity.addItem(oValidity.get(4));
				jtDiscQty.setEnabled(true);
				jtDiscQty.setText("0");
			}
			else if(sExch.equals("MCX"))
			{
					oValidity.add("DAY");
					oValidity.add("IOC");
					oValidity.add("GTC");
					oValidity.add("GTD");
					oValidity.add("GTDys");
					addProducts();
					jcPCode.setSelectedItem("MIS");
					try
					{
					jcPCode.removeItem("CNC");
					}
					catch(Exception e)
					{}
					
					jcValidity.addItem(oValidity.get(0));
					jcValidity.addItem(oValidity.get(1));
					jcValidity.addItem(oValidity.get(2));
					jcValidity.addItem(oValidity.get(3));
					jcValidity.addItem(oValidity.get(4));
					// The other exchanges rely on DAY being added first, and hence selected,
					// instead of selecting it explicitly.
					jcValidity.setSelectedItem("DAY");
						jtDiscQty.setEnabled(true);
			}
		}
		catch(Exception ex)
		{
			System.out.println("Set Values Exception"+ex);
		}
	}
	
	/**
	 * Appends every product from the applet and then drops CO and BO; callers must clear jcPCode
	 * first, and an exception leaves whatever was added so far.
	 */
	public void addProducts()
	{
		try {
			Enumeration  enu = qApp.oProducts.elements();
			while (enu.hasMoreElements())
			{
				jcPCode.addItem((String) enu.nextElement());
			}
			jcPCode.removeItem("CO");
			jcPCode.removeItem("BO");
			
		}
				catch(Exception e){
						
				}
	}

	/**
	 * Like the exchange listener, this adds cscrip.sTradingSym rather than the map key, so both
	 * the combo and the lot map use the symbol stored in the CScripInfo.
	 */
	void getProductstoCombo()
	{
				// Clears the scrip list and lot map first; sExch is re-read from jcExch, and if
				// nothing is selected the exception is only logged, leaving both empty.
				jcScripName.removeAllItems();
				hTrdsym_Brdlt.clear();
			 	try
			 	{
			 		sExch=((String)jcExch.getSelectedItem()).trim();
			 		 Set entries = qApp.oScripMap.keySet();

			 		    for(Iterator it = entries.iterator(); it.hasNext();) {
			 		    	
			 		    	String sTradingSymbol = (String)it.next();
			 		        	
			 		    	cscrip = (CScripInfo)(qApp.oScripMap.get(sTradingSymbol));
			 		    	
			 	    		if(sExch.equals( cscrip.oExchange))
			 	    		{	 	    						 	    					
			 	    			jcScripName.addItem(cscrip.sTradingSym);
			 	    			hTrdsym_Brdlt.put(cscrip.sTradingSym,Integer.toString(cscrip.iBoardLotQty));
			 	    		}
			 		    }
			 	}
			 	catch(Exception ex)
			 	{
			 		System.out.println("Exception in productstocombo---->"+ex);
			 		ex.printStackTrace();
			 	}
	}
	
	/**
	 * Sets the quantity for the selected scrip: its board lot for MCX, NCDEX and NFO, otherwise 1;
	 * with an empty scrip list nothing changes.
	 */
	public void set_BoardLotQty()
	{
	
		if (jcScripName.getItemCount() != 0 )
		{
			if (sExch.equals("MCX")||sExch.equals("NCDEX") || sExch.equals("NFO"))
			{
				String sBrdlt ="";
				String SearchKey =(String) jcScripName.getSelectedItem();
				Set keys = hTrdsym_Brdlt.keySet();
				Iterator iter = keys.iterator();
				 while (iter.hasNext())
				 {
		        	 String sKeyEntry = (String)iter.next();
		        	 if(sKeyEntry.equals(SearchKey))
		        	 {
		        		 // With map {X: "50"} and X selected, iBrdltqty becomes 50 and the field
		        		 // shows "50"; if X is missing from the map the field keeps its text.
		        		 iBrdltqty = Integer.parseInt((String)hTrdsym_Brdlt.get(sKeyEntry));
		        		 sBrdlt = (String)(hTrdsym_Brdlt.get(sKeyEntry));
		        	 }	        	
			  	}
				if (!sBrdlt.equals(""))
				jtTotalQty.setText(sBrdlt);
			}
			else
			{
				jtTotalQty.setText("1");
			}
		}
	}
	
	/**
	 * Unlike set_BoardLotQty, this takes the lot from the constructor data rather than from the
	 * lot map.
	 */
	public void jbinit_brdlt()
	{
		if (sExch.equals("MCX") || sExch.equals("NCDEX") || sExch.equals("NFO"))
		{
			iBrdltqty = Integer.parseInt((String) aObjt[11]);
			jtTotalQty.setText(iBrdltqty+"");
		}
		else
		{
			jtTotalQty.setText("1");
		}
	
	}
	
	/**
	 * Appends every exchange from the applet; on an exception the entries added so far remain.
	 */
	public void addExchanges()
	{
		try
		{
			Enumeration  enu = qApp.oExchanges.elements();
			while (enu.hasMoreElements())
			{
				String Temp_Exch = (String) enu.nextElement(); 
				jcExch.addItem(Temp_Exch);
			}
		}

		catch(Exception ex)
		{
			System.out.println("Exception in Adding exchanges==>"+ex);
		}
	}
	

	void add_TradeType()
	{
		jcTradeType.addItem("SELL");
		jcTradeType.addItem("BUY");
	}

	
	/**
	 * Any selection other than BUY maps to "S".
	 */
	void get_Tradetype()
	{
		String sTrade = ((String)jcTradeType.getSelectedItem()).trim();
		
		if(sTrade.equals("BUY"))
		{
			sType="B";
		}
		else
		{
			sType="S";
		}
	}
	
	
	
	
	

	// Restores the field's previous text when a key outside the allowed price keys is pressed
	class price_keyAdapter implements KeyListener
	{
		/**
		 * bAlpha marks that a rejected key was pressed; x is the text saved at the first such
		 * press, restored on release.
		 */
		boolean bAlpha =false;
		String x="";
		public void keyTyped(KeyEvent e)
		{

		}

		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode()==KeyEvent.VK_F1)
			{
				jcTradeType.setSelectedItem("BUY");
			}
			if(e.getKeyCode()==KeyEvent.VK_F2)
			{
				jcTradeType.setSelectedItem("SELL");
			}
			// Allowed keys are main and keypad digits, Backspace, Delete, Left, Home, period and
			// keypad decimal; everything else (letters, Shift, Enter, function keys) counts as
			// rejected.
			if ((e.getKeyCode()>KeyEvent.VK_9) && (e.getKeyCode()<KeyEvent.VK_NUMPAD0) && e.getKeyCode()!= KeyEvent.VK_BACK_SPACE && e.getKeyCode()!= KeyEvent.VK_DECIMAL && e.getKeyCode()!= KeyEvent.VK_PERIOD && e.getKeyCode()!= KeyEvent.VK_LEFT && e.getKeyCode()!= KeyEvent.VK_HOME || ((e.getKeyCode()<KeyEvent.VK_0) && e.getKeyCode()!= KeyEvent.VK_BACK_SPACE && e.getKeyCode()!= KeyEvent.VK_DECIMAL && e.getKeyCode()!= KeyEvent.VK_PERIOD && e.getKeyCode()!= KeyEvent.VK_LEFT && e.getKeyCode()!= KeyEvent.VK_HOME) || ((e.getKeyCode()>KeyEvent.VK_NUMPAD9) && e.getKeyCode()!= KeyEvent.VK_BACK_SPACE && e.getKeyCode()!= KeyEvent.VK_DECIMAL && e.getKeyCode()!= KeyEvent.VK_DELETE && e.getKeyCode()!= KeyEvent.VK_PERIOD))
			{
				// Only the first rejected key saves the text, so a held or repeated key still
				// restores the text from before it.
				if(!bAlpha)
				{
					bAlpha = true;	
					x=((JTextField)e.getComponent()).getText();
				}
			}
			else
			{
				bAlpha=false;
			}
			
		}
		/**
		 * With "12.5" and the user typing "a", the press saves "12.5", the letter is inserted, and
		 * release puts "12.5" back.
		 */
		public void keyReleased(KeyEvent e)
		{
			if(bAlpha)
			{	
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
			// Shift is itself a rejected key, so x holds the text from when Shift went down and
			// any shifted character is undone.
			if(e.isShiftDown())
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
		}
	}


	// Restores the field's previous text when a non-numeric key is pressed
	class shortcut_KeyAdapter implements KeyListener
	{
		/**
		 * Same roles as in price_keyAdapter: a flag for a rejected press and the text saved at
		 * that press.
		 */
		boolean bAlpha =false;
		String x="";
		public void keyTyped(KeyEvent e)
		{

		}

		/**
		 * F1/F2 work from any component carrying this listener, including panels and the applet.
		 */
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode()==KeyEvent.VK_F1)
			{
				jcTradeType.setSelectedItem("BUY");
			}
			if(e.getKeyCode()==KeyEvent.VK_F2)
			{
				jcTradeType.setSelectedItem("SELL");
			}			
			// Same filter as the price fields, but without the period, decimal and Home
			// exceptions, so these text fields accept only digits, Backspace, Delete and the left
			// arrow. The combo boxes that share this listener are left to their own keys.
			if (e.getComponent() instanceof JTextField && ((e.getKeyCode()>KeyEvent.VK_9) && (e.getKeyCode()<KeyEvent.VK_NUMPAD0) && e.getKeyCode()!= KeyEvent.VK_BACK_SPACE && e.getKeyCode()!= KeyEvent.VK_LEFT || ((e.getKeyCode()<KeyEvent.VK_0) && e.getKeyCode()!= KeyEvent.VK_BACK_SPACE && e.getKeyCode()!= KeyEvent.VK_LEFT) || ((e.getKeyCode()>KeyEvent.VK_NUMPAD9) && e.getKeyCode()!= KeyEvent.VK_BACK_SPACE && e.getKeyCode()!= KeyEvent.VK_DELETE)))
			{
				if(!bAlpha)
				{
					bAlpha = true;	
					x=((JTextField)e.getComponent()).getText();								
				}
			}
			else
			{
				bAlpha=false;
			}
			
		}
		/**
		 * bAlpha can only be set for a JTextField, so the cast here never meets a combo or panel.
		 */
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
	}

	/**
	 * Handles the quantity field: F1/F2 switch sides, Up/Down step the quantity, and other keys
	 * are filtered to digits as in shortcut_KeyAdapter.
	 */
	class shortcut_KeyAdapter_qty implements KeyListener
	{
		BasketTopFrame of;
		shortcut_KeyAdapter_qty(BasketTopFrame ofo)
		{
			of=ofo;
		}
		
		String x="";
		boolean bAlphaf =false;
		public void keyTyped(KeyEvent e)
		{
			
		}

		public void keyPressed(KeyEvent e)
		{
			boolean bFlag = false;
			// FlagLots is read on every key press as comma-separated "segment|mode" pairs; a
			// matching pair sets bFlag to true unless its mode is "Weights", and later pairs
			// override earlier ones.
			String[] mySplitResult = qApp.FlagLots.split("\\,",-1);
			for (String sData:mySplitResult)
			{
				if (!sData.equals(""))
				{
					String[] SplitResult = sData.split("\\|",-1);
					// ncx_fo applies to MCX as well as NCDEX, so for MCX with
					// "mcx_fo|Weights,ncx_fo|Lots" the last pair wins and bFlag ends true.
					if (SplitResult[0].equals("ncx_fo")&&(sExch.equalsIgnoreCase("NCDEX")||sExch.equalsIgnoreCase("MCX")))
					{
						bFlag = !(SplitResult[1].equals("Weights"));
					}
					if (SplitResult[0].equals("mcx_fo")&&(sExch.equalsIgnoreCase("MCX")||sExch.equalsIgnoreCase("MCX")))
					{
						bFlag = !(SplitResult[1].equals("Weights"));
					}
					if (SplitResult[0].equals("dgx_fo")&&(sExch.equalsIgnoreCase("DGCX")||sExch.equalsIgnoreCase("DGCX")))
					{
						bFlag = !(SplitResult[1].equals("Weights"));
					}
					if (SplitResult[0].equals("nmc_fo")&&(sExch.equalsIgnoreCase("NMCE")||sExch.equalsIgnoreCase("NMCE")))
					{
						bFlag = !(SplitResult[1].equals("Weights"));
					}
					if (SplitResult[0].equals("icx_fo")&&(sExch.equalsIgnoreCase("ICEX")||sExch.equalsIgnoreCase("ICEX")))
					{
						bFlag = !(SplitResult[1].equals("Weights"));
					}
				}
			}
			// F1 is outside the else-if chain that starts at F2, so an F1 press also reaches the
			// key filter below.
			if(e.getKeyCode()==KeyEvent.VK_F1)
			{
				jcTradeType.setSelectedItem("BUY");
			}
			if(e.getKeyCode()==KeyEvent.VK_F2)
			{
				jcTradeType.setSelectedItem("SELL");
			}	
			else if(e.getKeyCode() == KeyEvent.VK_UP)
			{
				// Commodity exchanges step by board lot unless lots are traded as units
				String s ="";
				// Only these five exchanges can step by board lot; all others always step by 1.
				if (sExch.equals("NCDEX")||sExch.equals("MCX")||sExch.equals("DGCX")||sExch.equals("NMCE")||sExch.equals("ICEX"))
				{
					if (bFlag)
					{
						// A non-numeric quantity makes parseInt throw out of the listener and the
						// field is left unchanged.
						s = (Integer.parseInt(jtTotalQty.getText().trim())+1)+"";
					}
					else if (jcScripName.getItemCount() != 0 )
					{
						// NFO cannot reach this test because it is outside the outer list, so only
						// MCX and NCDEX step by lot.
						if (sExch.equals("MCX")||sExch.equals("NCDEX") || sExch.equals("NFO"))
						{
							String sBrdlt ="";
							String SearchKey =(String) jcScripName.getSelectedItem();
							Set keys = hTrdsym_Brdlt.keySet();
							Iterator iter = keys.iterator();
							 while (iter.hasNext())
							 {
					        	 String sKeyEntry = (String)iter.next();
					        	 if(sKeyEntry.equals(SearchKey))
					        	 {
					        		 iBrdltqty = Integer.parseInt((String)hTrdsym_Brdlt.get(sKeyEntry));
					        		 sBrdlt = (String)(hTrdsym_Brdlt.get(sKeyEntry));
					        	 }	        	
						  	}
							if (!sBrdlt.equals(""))
							{
								int itemp = Integer.parseInt(jtTotalQty.getText().trim());
								// Quantity 20 with lot 10 becomes 30.
								s = (itemp+Integer.parseInt(sBrdlt))+"";
							}
						}
						
					}
				}
				else
				{
					s = (Integer.parseInt(jtTotalQty.getText().trim())+1)+"";
				}
				jtTotalQty.setText(s);
				
			}
			else if(e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				// Starts from the current text, so a case that sets no new value leaves the
				// quantity as it was.
				String s =jtTotalQty.getText().trim();
				if (sExch.equals("NCDEX")||sExch.equals("MCX")||sExch.equals("DGCX")||sExch.equals("NMCE")||sExch.equals("ICEX"))
				{
					if (bFlag)
					{
					// Stepping by one stops at 0: "0" stays "0".
					if(Integer.parseInt(jtTotalQty.getText().trim())>0)
					{
						s = (Integer.parseInt(jtTotalQty.getText().trim())-1)+"";
					}
					}
					else if (jcScripName.getItemCount() != 0 )
					{
						if (sExch.equals("MCX")||sExch.equals("NCDEX") || sExch.equals("NFO"))
						{
							String sBrdlt ="";
							String SearchKey =(String) jcScripName.getSelectedItem();
							Set keys = hTrdsym_Brdlt.keySet();
							Iterator iter = keys.iterator();
							 while (iter.hasNext())
							 {
					        	 String sKeyEntry = (String)iter.next();
					        	 if(sKeyEntry.equals(SearchKey))
					        	 {
					        		 iBrdltqty = Integer.parseInt((String)hTrdsym_Brdlt.get(sKeyEntry));
					        		 sBrdlt = (String)(hTrdsym_Brdlt.get(sKeyEntry));
					        	 }	        	
						  	}
							if (!sBrdlt.equals(""))
							{
								int itemp = Integer.parseInt(jtTotalQty.getText().trim());
								// Quantity 30 with lot 10 becomes 20.
								s = (itemp-Integer.parseInt(sBrdlt))+"";
							}
						}
						
					}
				}
				else
				{
				if(Integer.parseInt(jtTotalQty.getText().trim())>0)
				{
					s = (Integer.parseInt(jtTotalQty.getText().trim())-1)+"";
				}	
				}
				jtTotalQty.setText(s);
			}
			else if ((e.getKeyCode()>KeyEvent.VK_9) && (e.getKeyCode()<KeyEvent.VK_NUMPAD0) && !(e.getKeyCode()== KeyEvent.VK_BACK_SPACE) &&!(e.getKeyCode() == KeyEvent.VK_LEFT)||((e.getKeyCode() <KeyEvent.VK_0) && !(e.getKeyCode() == KeyEvent.VK_BACK_SPACE) && !(e.getKeyCode()== KeyEvent.VK_LEFT))||((e.getKeyCode()>KeyEvent.VK_NUMPAD9) && !(e.getKeyCode()== KeyEvent.VK_BACK_SPACE)&& !(e.getKeyCode()== KeyEvent.VK_DELETE)))
			{
				// Up and Down are handled above and so never count as rejected; here only digits,
				// Backspace, Delete and Left are allowed.
				if(!bAlphaf)
				{
					bAlphaf = true;	
					x=((JTextField)e.getComponent()).getText();
				}
			}
			else if(e.isShiftDown())
			{
				// Refreshes the saved text without setting the flag; keyReleased restores it
				// whenever Shift is still down.
				x=((JTextField)e.getComponent()).getText();
			}
			else
			{
				bAlphaf=false;
			}
			// Shift+Home selects the whole quantity and clears the flag so the selection is not
			// treated as a rejected key.
			if(e.isShiftDown() && e.getKeyCode()==KeyEvent.VK_HOME)
			{
				jtTotalQty.selectAll();
				bAlphaf=false;
			}
		}
		public void keyReleased(KeyEvent e)
		{
			if(bAlphaf)
			{	
				((JTextField)e.getComponent()).setText(x);
				bAlphaf=false;
			}
			if(e.isShiftDown())
			{
				((JTextField)e.getComponent()).setText(x);
				bAlphaf=false;
			}
		}
	}


	boolean Check_existance()
	{
		int iscrip_count = jcScripName.getItemCount();

		for ( int i = 0; i < iscrip_count ; i++ )
		{
			String Scrip_temp = (String)jcScripName.getItemAt(i);
			if (sScrip_jcall.equals(Scrip_temp))
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Reads the row as it stands; throws NullPointerException if the scrip, validity or order type
	 * combo has no selection, while a missing product code gives null.
	 */
	public CNormalBasketOrder GetAllValues()
	{
		cOrder = new CNormalBasketOrder();
		// The exchange comes from sExch, which the exchange listener keeps equal to jcExch.
		cOrder.Exchange = sExch ;
		cOrder.TradingSymbol = jcScripName.getSelectedItem().toString();
		cOrder.Validity = jcValidity.getSelectedItem().toString();
		cOrder.Quantity = jtTotalQty.getText().trim();
		cOrder.Price = jtPrice.getText().trim();
		cOrder.OrderType = jcOrderType.getSelectedItem().toString();
		cOrder.TriggerPrice = jtTrigerPrice.getText().trim();
		cOrder.DisclosedQuantity =  jtDiscQty.getText().trim();
		cOrder.ProductCode = (String)jcPCode.getSelectedItem();
		return cOrder;
	}
	
	/**
	 * Returns true when the symbol is not yet in the scrip combo, comparing by equals over all
	 * items.
	 */
	boolean Check_existance(String Scrip_temp)
	{
		int iscrip_count = jcScripName.getItemCount();
		for ( int i = 0; i < iscrip_count ; i++ )
		{
			String Scrip_tempC = (String)jcScripName.getItemAt(i);
			if (Scrip_tempC.equals(Scrip_temp))
			{
				return false;
			}
		}
		return true;
	}

}
