/*
 * Builds a basket of trade orders in a Swing window, checks each order against price, quantity,
 * validity, trigger and disclosed-quantity rules, and sends the collected rows one at a time to a
 * servlet. The constructor runs jbinit, which lays out an order-entry panel (BasketTopFrame) above
 * a table of pending rows and a bottom bar of buttons and running buy, sell and net totals. Add,
 * by button or by Enter in an entry field, reads the panel into cOrder, fetches circuit limits and
 * tick size through getCktLimit, and runs the Valid* checks, which leave their message in
 * validVal; a fully valid order becomes a new row and updates the totals. Place sends each row
 * through placeBasketOrder and hands the per-row results to BasketReport, while Export and Browse
 * save and reload rows as '|'-separated lines in a folder named after the account id. Columns can
 * be dragged, so every read and write of a row maps cells by header name rather than by position.
 */
import com.cyvitia.mw.classes.CBasketResult;
import com.cyvitia.mw.classes.CNormalBasketOrder;
import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableEvent;
import com.cyvitia.mw.gui.TableListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import netscape.javascript.JSObject;

/**
 * The frame registers itself as the table's TableListener, so column drags reach headerDropped. It
 * also declares KeyListener, but the F1/F2 and Enter shortcuts are handled by the two inner
 * adapter classes at the end of the class.
 */
public class NormalBasket extends JFrame implements TableListener, KeyListener
{
    HashMap hTrdsym_Brdlt = new HashMap();
    /**
     * nthOrder is both the number of rows in the basket and the index the next added or imported
     * row is written to. Place, Export and the totals all loop up to it, and only
     * reset_action_prfrmd sets it back to 0.
     */
    int iLotQty = 0, nthOrder = 0;
    // Variables for Buy , sell values
    int iSelectedRow = 0, iPrevRow = -1, iRowCount = 0;
    /**
     * Running totals for the rows added so far. Update_BV_SV_NV adds the quantity and quantity ×
     * price of each row to the buy or the sell pair. Net quantity is buy minus sell, while net
     * value is sell minus buy.
     */
    float fNetVal = 0.00f;
    int iNetQty = 0;
    float fBuyVal = 0.00f;
    int iBuyQty = 0;
    float fSellVal = 0.00f;
    /**
     * iBrdltqty is the board lot, copied from TopFrame on every Add. ValidQty compares and divides
     * by it for NFO, NCDEX and MCX.
     */
    int iSellQty = 0, iBrdltqty = 0;
    /**
     * sType is "B" or "S" and becomes each new row's TransType. validVal holds the message of the
     * last failed check: each Valid* method sets it just before returning false, and
     * addAction_Performed shows it in the warning dialog.
     */
    String sClient, sExch, sType, sBuySell = "", sValid = "", sTouchlineInfo = null, validVal;;
    /**
     * "NO_DATA" marks a value the limit servlet has not supplied. The price checks skip the
     * circuit-range test unless both bounds are set, and skip the tick test unless sTickSize is
     * set. sDec_precision starts at "2" and is the scaling exponent for the tick test.
     */
    String lowPriceRange = "NO_DATA", highPriceRange="NO_DATA", sTickSize="NO_DATA", sDec_precision = "2";

    String sBasketpro, sEx, filenm;
    BasketTopFrame TopFrame;
    String sScrip_jcall, Scrip_temp;
    /**
     * This is the canonical column order. oSubmitString, sToPlace, sTowrite and imported file
     * lines all use these indices (0 Exchange through 12 ProdCode), whatever order the user has
     * dragged the visible columns into.
     */
    String sTable_header[] =
    {
        "Exchange", "TradingSymbol", "ActId", "TransType", "Validity", "Qty", "Price", "OrderType", "TrigerPrice", "DiscQty", "LoginId", "OrderMode","ProdCode"
    };
    /**
     * colnum, 13, sizes every per-row array and bounds every column loop. It therefore has to stay
     * equal to the number of header names above.
     */
    int colnum = sTable_header.length;
    /**
     * Staging slots for the order being added, filled in canonical order. A slot is only written
     * when its value passes, but the row is only copied to the table when every check passes.
     */
    String oSubmitString[] = new String[colnum];
    CScripInfo cscrip;
    Object aObj[];
    boolean bOrderType, bReturn;
    MWTable basketTable;
    /**
     * Holds the order last read from the entry panel. addAction_Performed replaces it before any
     * check runs, and ValidPrice, ValidValidity, ValidDiscQty and ValidTrigPrice read its
     * OrderType, Quantity and Price, so they must run after that assignment.
     */
    CNormalBasketOrder cOrder = new CNormalBasketOrder();
    JPanel jMainPanel = new JPanel();
    JPanel jB1 = new JPanel();
    JPanel jB2 = new JPanel();
    JPanel jBottompanel = new JPanel();
    BorderLayout borderlayout = new BorderLayout();
    FlowLayout flowLayout = new FlowLayout();
    GridLayout gridLayout = new GridLayout(2, 1);
    Dimension screenSize, frameSize;
    Vector oSeries = new Vector(), oTradeDel = new Vector(), oValidity = new Vector(), oscrips = new Vector(), oSubmit, oBasketpro;
    JLabel jlTotalBask = new JLabel("Total"), jlBuyVal = new JLabel("BuyVal"), jlBuyQty = new JLabel("BuyQty"), jlSellVal = new JLabel("SellVal"), jlSellQty = new JLabel("SellQty"), jlNetVal = new JLabel("NetVal"), jlNetQty = new JLabel("NetQty");
    JLabel jlExpiryDate, jlOption, jlInstrument, jlStrikePrice;
    JTextField jtBrowse = new JTextField(), jtTotal = new JTextField(), jtBuyVal = new JTextField(), jtBuyQty = new JTextField(), jtSellVal = new JTextField(), jtSellQty = new JTextField(), jtNetVal = new JTextField(), jtNetQty = new JTextField();
    JButton jbReset = new JButton("Reset"), jbPlace = new JButton("Place"), jbExport = new JButton("Export"), jbAdd = new JButton("Add"), jbBrowse = new JButton("Browse");
    Color cButtonSell = new Color(248, 185, 182), cButtonFore = Color.WHITE, cButtonBuy = new Color(231, 231, 254);
    JSObject win;
    BasketReport basketreport;
    QuoteApplet qApp;
    Color cBackground;
    /**
     * oObject is passed to BasketTopFrame, and its first element is taken as the starting
     * exchange. bOrderTp ends up as "true" or "false" in each row's OrderMode column. An exception
     * during setup is printed, and the frame stays as far as it was built.
     */
    public NormalBasket(QuoteApplet oQ, String cType, String sTouchLine, Object oObject[], boolean bOrderTp)
    {
        qApp = oQ;
        sType = cType;
        aObj = oObject;
        bOrderType = bOrderTp;
        System.out.println("Order Type is---->." + sType);
        try
        {
            System.out.println("Inside try.");
            jbinit();
            Toolkit tKit = Toolkit.getDefaultToolkit();
            screenSize = tKit.getScreenSize();
            frameSize = new Dimension(980, 425);
            // The fixed 980x425 set just above is replaced at once by getSize(), which after
            // window_Setup also yields 980x425.
            frameSize = getSize();
            System.out.println("framesize" + (frameSize));
            // The frame sits at one third of the free screen space, nudged left and down, using
            // integer division. Example on a 1366x768 screen: x = (1366-980)/3 - 10 = 128 - 10 =
            // 118, and y = (768-425)/3 + 80 = 114 + 80 = 194.
            setLocation((screenSize.width - frameSize.width) / 3 - 10, (screenSize.height - frameSize.height) / 3 + 180 - 100);
            setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Builds the whole window and wires its listeners. The order of the first calls matters
     * because each later step uses what an earlier one created.
     */
    void jbinit()
    {
        System.out.println("Inside jbinit");
        getContentPane().add(jMainPanel);
        // The size 990x400 is provisional; window_Setup sets the final 980x425 further down.
        setSize(990, 400);
        // sExch must come from aObj[0] before BasketTopFrame is built, because it is passed to it.
        // addAction_Performed later overwrites it with the exchange chosen on the panel.
        sExch = (String) aObj[0];
        jMainPanel.setLayout(borderlayout);
        jMainPanel.setPreferredSize(new Dimension(985, 400));
        // The table must exist before Basket_Table_Setup styles it and before the frame registers
        // as its listener.
        basketTable = new MWTable(colnum, this);
        Basket_Table_Setup();
        // TopFrame must exist before setTradeValues recolours its sub-panels and before listeners
        // are attached to its combo and text fields.
        TopFrame = new BasketTopFrame(aObj, sType, sTouchlineInfo, qApp,sExch);
        jBottompanel.setSize(980, 100);

        basketTable.setSize(980, 210);
        TopFrame.setPreferredSize(new Dimension(985, 92));
        window_Setup();
        // Colours the window for the initial sType and sets sBuySell, which ValidTrigPrice needs
        // to choose its buy or sell comparison.
        setTradeValues();
        Bottom_WindowSetup();
        basketTable.addTableListener(this);
        // Any selection other than "BUY" is treated as sell. The new sType applies only to rows
        // added afterwards; rows already in the table keep their TransType.
        TopFrame.jcTradeType.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                String sTrade1 = (String) TopFrame.jcTradeType.getSelectedItem();
                sTrade1 = sTrade1.trim();
                System.out.println("Trade type--->" + sTrade1);
                // The item is trimmed before comparing, so padding in the combo entries does not
                // turn a buy into a sell.
                if (sTrade1.equals("BUY"))	{
                    sType = "B";
                }else{
                    sType = "S";
				}
                System.out.println("Trade type--->" + sType);
                System.out.println("Action listener for Tradetype");
                setTradeValues();
            }

        });
        jbAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                addAction_Performed();
            }
        });
        jbPlace.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                qApp.bLogmsg = true;
                PlaceAction_Performed();
            }
        });
        jbReset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                reset_action_prfrmd();
            }
        });
        jbExport.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ex)
            {
                export_action_prfrmd();
            }
        });
        jbBrowse.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ex)
            {
                Browse_axnPrfrmd();
            }
        });
        // F1/F2 listeners go on the frame, the table, both button rows, the main panel and every
        // button, so the shortcut works wherever focus sits. TopFrame's text fields are left out
        // and get only the Enter adapter.
        addKeyListener(new shortcut_KeyAdapter());
        basketTable.addKeyListener(new shortcut_KeyAdapter());
        jbAdd.addKeyListener(new shortcut_KeyAdapter());
        jB1.addKeyListener(new shortcut_KeyAdapter());
        jB2.addKeyListener(new shortcut_KeyAdapter());
        jMainPanel.addKeyListener(new shortcut_KeyAdapter());
        jbBrowse.addKeyListener(new shortcut_KeyAdapter());
        jbExport.addKeyListener(new shortcut_KeyAdapter());
        jbPlace.addKeyListener(new shortcut_KeyAdapter());
        jbReset.addKeyListener(new shortcut_KeyAdapter());

        // Enter in the price, disclosed quantity, total quantity or trigger price field, or on the
        // Add button, runs the same path as clicking Add. jbAdd therefore carries both adapters.
        TopFrame.jtPrice.addKeyListener(new veryshortcut_KeyAdapter());
        TopFrame.jtDiscQty.addKeyListener(new veryshortcut_KeyAdapter());
        TopFrame.jtTotalQty.addKeyListener(new veryshortcut_KeyAdapter());
        TopFrame.jtTrigerPrice.addKeyListener(new veryshortcut_KeyAdapter());
        jbAdd.addKeyListener(new veryshortcut_KeyAdapter());
        // Reading aObj[13] requires at least 14 elements. A shorter array throws here, and the
        // constructor's catch stops the rest of jbinit.
        System.out.println("object++++++++" + aObj[13]);
        System.out.println("object++++++++" + aObj[0]);

        basketTable.setBackground(new Color(204, 206, 157));
        basketTable.setForeground(Color.BLACK);
        // The entry panel, the table and the bottom bar fill the BorderLayout's north, center and
        // south.
        jMainPanel.add(TopFrame, "North");        
        jMainPanel.add(basketTable, "Center");
        jMainPanel.add(jBottompanel, "South");
        setVisible(true);
        setResizable(false);
        setTitle("Basket orders. . .");
    }

    /**
     * The constructor reads this size back through getSize() to position the frame.
     */
    public void window_Setup()
    {
        setSize(980, 425);
    }
    /**
     * Switches the window between the buy and sell look and sets sBuySell to match the current
     * sType.
     */
    void setTradeValues()
    {
        // Buy gets light blue panels and sBuySell "3"; anything else gets red panels and "4". Both
        // branches recolour the same set of panels, so switching sides leaves none in the old
        // colour.
        if (sType.equals("B"))
        {
            sBuySell = "3";

            cBackground = new Color(168, 168, 255); 
            jMainPanel.setBackground(cBackground);                
            TopFrame.jMain.setBackground(cBackground);
            TopFrame.jPExch.setBackground(cBackground);                
            TopFrame.jPScripName.setBackground(cBackground);
            TopFrame.jPPCode.setBackground(cBackground);                
            TopFrame.jPValidity.setBackground(cBackground);
            TopFrame.jPDiscQty.setBackground(cBackground);                
            TopFrame.jPPrice.setBackground(cBackground);
            TopFrame.jPTotalQty.setBackground(cBackground);
            TopFrame.jPTrigerPrice.setBackground(cBackground);
            TopFrame.jPTradeType.setBackground(cBackground);                
            TopFrame.jPOrderType.setBackground(cBackground);
            TopFrame.jPSearch.setBackground(cBackground);
            TopFrame.jPList.setBackground(cBackground);
            jB1.setBackground(cBackground);
            jB2.setBackground(cBackground);
            jBottompanel.setBackground(cBackground);
            TopFrame.setBackground(cBackground);
        }
        else
        {
            sBuySell = "4";
            cBackground = new Color(225, 00, 00);
            jMainPanel.setBackground(cBackground);                
            TopFrame.jMain.setBackground(cBackground);
            TopFrame.jPExch.setBackground(cBackground);                
            TopFrame.jPScripName.setBackground(cBackground);
            TopFrame.jPPCode.setBackground(cBackground);                
            TopFrame.jPValidity.setBackground(cBackground);
            TopFrame.jPDiscQty.setBackground(cBackground);                
            TopFrame.jPPrice.setBackground(cBackground);
            TopFrame.jPTotalQty.setBackground(cBackground);
            TopFrame.jPTrigerPrice.setBackground(cBackground);
            TopFrame.jPTradeType.setBackground(cBackground);                
            TopFrame.jPOrderType.setBackground(cBackground);
            TopFrame.jPSearch.setBackground(cBackground);
            TopFrame.jPList.setBackground(cBackground);
            jMainPanel.setBackground(cBackground);
            jB1.setBackground(cBackground);
            jB2.setBackground(cBackground);
            jBottompanel.setBackground(cBackground);
            TopFrame.setBackground(cBackground);
        }

    }
    
    /**
     * Returns true if num is acceptable as the order price on exchange sExch; otherwise it sets
     * validVal and returns false. A price with a point first passes format limits: at most 7
     * characters before the point, and at most 2 decimals except on CDS. Both kinds then face the
     * character check, a 9-character cap on NSE and BSE, the zero rule, the circuit range and the
     * tick-size multiple.
     */
    boolean ValidPrice(String num, String sExch)
    { 
        boolean chkForPoint=false;
        // The loop only detects whether a '.' is present. chkForPoint ends up true exactly when
        // one is found.
        for(int i=0;i<num.length();i++)
        {
           if (num.charAt(i)=='.')
            {
               chkForPoint=true;
               break;
            }  
           else
           {
                chkForPoint=false;
           }
        }
        if (chkForPoint)
        {
            // Example: "12345678.5" has its point at index 8 and fails, while "1234567.5" has it
            // at index 7 and passes this test.
            if(num.indexOf(".") > 7)
            {
                validVal = "                          Invalid Price";
                return false;
            }  
			// The substring starts at the point, so a length over 3 means more than 2 decimals.
			// For example "12.345" gives ".345", length 4, and fails unless the exchange is CDS.
			if(num.substring(num.indexOf(".")).length() > 3 && !sExch.equals("CDS"))
            {
                validVal = "                         Invalid Price";
                return false;
            }    
            if(!validPriceValue(num))
            {
                validVal = "                         Invalid Price value ";
                return false;
            }
            // On NSE and BSE the whole string, point included, may have at most 9 characters. For
            // example "123456.789" is 10 characters and fails there.
            if(num.length() > 9 && (sExch.equals("NSE")||sExch.equals("BSE")))
            {
                validVal = "                           Invalid Price";
                return false;
            }
            // "" and "0" go to the else branch further down. Other spellings of zero such as
            // "0.00" parse to 0 just below and meet the same rule: zero is allowed only for Market
            // and SL-M orders.
            if(!num.equals("")&&!num.equals("0"))
            {
                float fValue;
                fValue=Float.parseFloat(num);
                if(fValue==0)
                {
                    if(cOrder.OrderType.equals("Market")||cOrder.OrderType.equals("SL-M"))
                    {
                    return true;
                    }
                    else
                    {
                        validVal = "                                            PRICE can not be 0 ";
                        return false;
                    }    
                }
				// The circuit check runs only when getCktLimit supplied both bounds, and the
				// bounds are inclusive. Example with 95.00 and 105.00: a price of 105.05 is
				// rejected and 105.00 is accepted.
				if(!lowPriceRange.equals("NO_DATA")&&!highPriceRange.equals("NO_DATA"))
                {
                    if((Float.parseFloat(num)<Float.parseFloat(lowPriceRange)) || (Float.parseFloat(num) > Float.parseFloat(highPriceRange)))
                    {
                        validVal = "                        Price Not Between Ckt Limit          \n Please Enter in Between "+lowPriceRange+"  ---  "+highPriceRange;
                        return false;
                    }
                    else  ///// tick size is validated if ckt limit exists
                    {
                        // Tick check: price and tick are scaled by 10^precision and compared by
                        // remainder. Example with tick 0.05 and precision 2: the tick becomes 5.0;
                        // price 101.25 becomes 10125.0 with remainder 0 and passes, while 101.23
                        // becomes 10123.0 with remainder 3 and fails.
                        if(!sTickSize.equals("NO_DATA"))
                        {
                            int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                            double ticksize_temp = Double.parseDouble(sTickSize)*Math.pow(10,iDecimal_Precision );
                            double num_temp = Double.parseDouble(num)*Math.pow(10,iDecimal_Precision);
                            // Formatting to two decimals and parsing back rounds away binary
                            // floating-point error from the multiplication. A product a hair below
                            // 10125 becomes 10125.0, so the remainder is not thrown off by noise.
                            NumberFormat formatter = new DecimalFormat("#.00");
                            String sFormattedPrice = formatter.format(num_temp);
                            num_temp = Double.parseDouble(sFormattedPrice);
                            System.out.println("ticksize_temp-------->"+ ticksize_temp +"Entered price  num_temp--------> "+num_temp+ "num_temp % ticksize_temp"+ num_temp % ticksize_temp);
                            if((num_temp % ticksize_temp )!=0.00)
                            {
                                validVal = "Price should be multiple of tick size \t\t("+ sTickSize +")";
                                return false;
                            }
                            else
                            {
                                return true;
                            }    
                        }
                        else
                        {
                            return true;
                        }
                    }    
                }
                else ///// tick size is validated
                {
                    // Without circuit limits only the tick-size rule applies; the arithmetic is
                    // the same as in the branch above.
                    if(!sTickSize.equals("NO_DATA"))
                    {
                        int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                        double ticksize_temp = Double.parseDouble(sTickSize)*Math.pow(10,iDecimal_Precision );
                        double num_temp = Double.parseDouble(num)*Math.pow(10,iDecimal_Precision);
                        NumberFormat formatter = new DecimalFormat("#.00");
                        String sFormattedPrice = formatter.format(num_temp);
                        num_temp = Double.parseDouble(sFormattedPrice);
                        System.out.println("ticksize_temp-------->"+ ticksize_temp +"Entered price  num_temp--------> "+num_temp+ "num_temp % ticksize_temp"+ num_temp % ticksize_temp);
                        if((num_temp % ticksize_temp )!=0.00)
                        {
                            validVal = "Price should be multiple of tick size \t\t("+ sTickSize +")";
                            return false;
                        }
                        else
                        {
                            return true;
                        } 
                    }
                    else
                    {
                        return true;
                    }
                }  
            }  
            else
            {
                // Reached for "" or "0". These are accepted only when the order type is Market or
                // SL-M; any other type gets the zero message.
                if(cOrder.OrderType.equals("Market")||cOrder.OrderType.equals("SL-M"))
                {
                    return true;
                }
                else
                {
                    validVal = "                                            PRICE can not be 0 ";
                    return false;
                }
            }   
        }
        else   /////// Non decimal price
        {
            // Price without a point: the limits on digits before the point and on decimal places
            // do not apply. The remaining steps mirror the decimal branch.
            if(!validPriceValue(num))
            {
                validVal = "                            Invalid Price value ";
                return false;
            }
            // Example: on NSE "1234567890" (10 characters) fails, while the same string on an
            // exchange other than NSE or BSE passes this step and is judged by the range and tick
            // tests.
            if(num.length() > 9 && (sExch.equals("NSE")||sExch.equals("BSE")))
            {
                validVal = "                              Invalid Price";
                return false;
            }
            if(!num.equals("")&&!num.equals("0"))
            {
                float fValue;
                fValue=Float.parseFloat(num);
                if(fValue==0)
                {
                    if(cOrder.OrderType.equals("Market")||cOrder.OrderType.equals("SL-M"))
                    {
                    return true;
                    }
                    else
                    {
                        validVal = "                                            PRICE can not be 0 ";
                        return false;
                    }    
                }   
				// These are the same circuit and tick checks as the decimal branch, applied to a
				// whole-number price. Example with tick 1 and precision 2: 250 scales to 25000.0
				// against a scaled tick of 100.0, the remainder is 0, and the price passes.
				if(!lowPriceRange.equals("NO_DATA")&&!highPriceRange.equals("NO_DATA"))
                {
                    if((Float.parseFloat(num)<Float.parseFloat(lowPriceRange)) || (Float.parseFloat(num) > Float.parseFloat(highPriceRange)))
                    {
                        validVal = "                        Price Not Between Ckt Limit          \n Please Enter in Between "+lowPriceRange+"  ---  "+highPriceRange;
                        return false;
                    }
                    else  ///// tick size is validated
                    {
                        if(!sTickSize.equals("NO_DATA"))
                        {
                            int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                            double ticksize_temp = Double.parseDouble(sTickSize)*Math.pow(10,iDecimal_Precision );
                            double num_temp = Double.parseDouble(num)*Math.pow(10,iDecimal_Precision);
                            NumberFormat formatter = new DecimalFormat("#.00");
                            String sFormattedPrice = formatter.format(num_temp);
                            num_temp = Double.parseDouble(sFormattedPrice);
                            System.out.println("ticksize_temp-------->"+ ticksize_temp +"Entered price  num_temp--------> "+num_temp+ "num_temp % ticksize_temp"+ num_temp % ticksize_temp);
                            if((num_temp % ticksize_temp )!=0.00)
                            {
                                validVal = "Price should be multiple of tick size \t\t("+ sTickSize +")";
                                return false;
                            }
                            else
                            {
                                return true;
                            }
                        }
                        else
                        {
                            return true;
                        }
                    }    
                }
                else ///// tick size is validated
                {
                    // With no circuit limits, a whole-number price is judged by the tick multiple
                    // alone, or accepted when no tick size was supplied.
                    if(!sTickSize.equals("NO_DATA"))
                    {
                        int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                        double ticksize_temp = Double.parseDouble(sTickSize)*Math.pow(10,iDecimal_Precision );
                        double num_temp = Double.parseDouble(num)*Math.pow(10,iDecimal_Precision);
                        NumberFormat formatter = new DecimalFormat("#.00");
                        String sFormattedPrice = formatter.format(num_temp);
                        num_temp = Double.parseDouble(sFormattedPrice);
                        System.out.println("ticksize_temp-------->"+ ticksize_temp +"Entered price  num_temp--------> "+num_temp+ "num_temp % ticksize_temp"+ num_temp % ticksize_temp);
                        if((num_temp % ticksize_temp )!=0.00)
                        {
                            validVal = "Price should be multiple of tick size \t\t("+ sTickSize +")";
                            return false;
                        }
                        else
                        {
                            return true;
                        } 
                    }
                    else
                    {
                        return true;
                    }     
                }    
            }  
            else
            {
                if(cOrder.OrderType.equals("Market")||cOrder.OrderType.equals("SL-M"))
                {
                    return true;
                }
                else
                {
                    validVal = "                                            PRICE can not be 0 ";
                    return false;
                }
            }   
        }
    }

    /**
     * The order window's rule (NESTCommons): only the characters 0-9 and at most one '.', which
     * may not stand alone. An empty string returns true.
     */
    boolean  validPriceValue(String inputStr)
    {
        return qApp.CommonFunctionQA.validPriceValue(inputStr);
    }

    /**
     * Only IOC is refused, and only for the stop-loss types SL-M and SL-L. Every other validity
     * and order-type pair passes. Val is trimmed before comparing, but OrderType is not.
     */
    boolean ValidValidity(String Val)
    {
        if (Val.trim().equals("IOC")&&cOrder.OrderType.equals("SL-M"))
        {
            validVal = "                           Validity can't be IOC for Stop Loss order  ";
            return false;
        }
        if (Val.trim().equals("IOC")&&cOrder.OrderType.equals("SL-L"))
        {
            validVal = "                           Validity can't be IOC for Stop Loss order  ";
            return false;
        }
        return true;
    }
    /**
     * On NFO, NCDEX and MCX the quantity must be a whole multiple of the board lot, with one lot
     * as the minimum. Example: with a lot of 50, 120 fails (remainder 20), 30 fails (below the
     * lot), and 100 passes. These checks run only for a non-empty, all-digit quantity of at most
     * 9 digits.
     */
    boolean ValidQty(String num)
    {
        // The board-lot block is gated so parseInt only sees a non-empty string of at most 9
        // digits, which stays below Integer.MAX_VALUE and cannot overflow. A quantity exactly
        // equal to the lot matches neither branch and passes.
        if((sExch.equals("NFO")||sExch.equals("NCDEX")||sExch.equals("MCX")) && !num.equals("") && num.length() <= 9 && validNum(num))
        {
            if(Integer.parseInt(num)>iBrdltqty)
            {
                if (Integer.parseInt(num)%iBrdltqty !=0)
                {
                    validVal = "        Quantity should be multiple of BoardLotQuantity";
                    return false;
                }
            }
            else if(Integer.parseInt(num)<iBrdltqty)
            {
                validVal = "          Quantity cannot be less than BoardLotQuantity";
                return false;
            }
        }
        // This general rule covers every exchange: "" and "0" are refused, then the length and
        // digit checks run. It also covers quantities that skipped the board-lot block because
        // they were too long or held non-digits.
        if(!num.equals("") && !num.equals("0"))
        {
            if(num.length() > 9)
            {
                validVal = "                                          Invalid Quantity";
                return false;
            }    
            if (!validNum(num))
            {
                validVal = "                                          Invalid  Quantity  ";
                return false;
            }
            return true;
        }
        else
        {
            validVal = "                                         Quantity can not be 0 ";
            return false;
        }
    }
    /**
     * True when every character lies between '0' and '9'. An empty string has no characters and so
     * returns true, which is why callers test for "" themselves. Signs, spaces and points all
     * fail.
     */
    boolean validNum(String inputStr)
    {
        for (int i=0; i<inputStr.length(); i++)
        {
            char oneChar = inputStr.charAt(i);
            char comp = (new String("0")).charAt(0);
            char comp1 = (new String("9")).charAt(0);
            if ((oneChar < comp) || (oneChar > comp1))
                return false;
        }
        return true;
    }

    /**
     * Validates a non-empty, non-"0" disclosed quantity against cOrder.Quantity. It must be all
     * digits, no larger than the order quantity, and at least a tenth of it.
     */
    boolean ValidDiscQty(String num)
    {
        if (!validNum(num))
        {
            validVal = "                                          Invalid Disc Quantity  ";
            return false;
        }
        // A disclosed quantity equal to the order quantity passes; only a larger one fails.
        if (Integer.parseInt(num) > Integer.parseInt(cOrder.Quantity))
        {
            validVal = "                                      Disc Qty should be lesser than Qty ";
            return false;
        }
        // The 10% floor is compared as doubles. With quantity 200 the floor is 20.0, so 15 fails
        // and 20 passes; with 25 the floor is 2.5, so 2 fails and 3 passes.
        if (Double.parseDouble(num) < (Double.parseDouble(cOrder.Quantity) * 0.1))
        {
            validVal = "                         Disclosed Qty must be more than 10% of Ordered Qty ";
            return false;
        }

        return true;
    }

    /**
     * Checks the trigger price of an SL-L or SL-M order. Unlike the order price, "" and "0" are
     * always rejected here. The side comes from sBuySell, so setTradeValues must have run for the
     * current trade type.
     */
    boolean ValidTrigPrice(String num, String exch, String ordType)
    {
        String buysell = "";

        if (sBuySell.equals("3"))
            buysell = "Buy";
        else if (sBuySell.equals("4"))
            buysell = "Sell";

        if (!validPriceValue(num)) {
            validVal = "                                          Invalid Trigger Price value ";
            return false;
        }

        // The cap of 7 characters counts the point too. For example "1234.567" (8 characters)
        // fails, while "99999.5" passes.
        if(!num.equals("")&&!num.equals("0"))
        {
            if(num.indexOf(".") > 7)
            {
                validVal = "                                             Invalid Trigger Price";
                return false;
            }
            else if(num.length() > 7)
            {
                validVal = "                                             Invalid Trigger Price";
                return false;
            }
            else if (Float.parseFloat(num)==0)
            {
                validVal = "                                           Trigger Price can not be 0 ";
                return false;
            }
            else if ((!ordType.equals("SL-M")) && (buysell.equals("Buy")) && Float.parseFloat(num) >= Float.parseFloat(cOrder.Price))
            {
                validVal = "                            Trigger Price should be lesser than Price ";
                return false;
            }
            else if ((!ordType.equals("SL-M")) && (buysell.equals("Sell")) && Float.parseFloat(num) <= Float.parseFloat(cOrder.Price))
            {
                validVal = "                            Trigger Price should be more than Price ";
                return false;
            }
            // The circuit and tick rules are those of ValidPrice, with the trigger in place of the
            // price and the same inclusive bounds and scaled remainder.
            if(!lowPriceRange.equals("NO_DATA")&&!highPriceRange.equals("NO_DATA"))
            {
                if((Float.parseFloat(num)<Float.parseFloat(lowPriceRange)) || (Float.parseFloat(num) > Float.parseFloat(highPriceRange)))
                {
                    validVal = "                    Trigger    Price Not Between Ckt Limit          \n Please Enter in Between "+lowPriceRange+"  ---  "+highPriceRange;
                    return false;
                }
                else  ///// tick size is validated if ckt limit exists
                {
                    if(!sTickSize.equals("NO_DATA"))
                    {
                        int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                        double ticksize_temp = Double.parseDouble(sTickSize)*Math.pow(10,iDecimal_Precision );
                        double num_temp = Double.parseDouble(num)*Math.pow(10,iDecimal_Precision);
                        NumberFormat formatter = new DecimalFormat("#.00");
                        String sFormattedPrice = formatter.format(num_temp);
                        num_temp = Double.parseDouble(sFormattedPrice);
                        System.out.println("ticksize_temp-------->"+ ticksize_temp +"Entered price  num_temp--------> "+num_temp+ "num_temp % ticksize_temp"+ num_temp % ticksize_temp);
                        if((num_temp % ticksize_temp )!=0.00)
                        {
                            validVal = "Trigger Price should be multiple of tick size \t\t("+ sTickSize +")";
                            return false;
                        }
                        else
                        {
                            return true;
                        } 
                    }
                    else
                    {
                        return true;
                    }
                }    
            }
            else ///// tick size is validated
            {
                if(!sTickSize.equals("NO_DATA"))
                {
                    int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
                    double ticksize_temp = Double.parseDouble(sTickSize)*Math.pow(10,iDecimal_Precision );
                    double num_temp = Double.parseDouble(num)*Math.pow(10,iDecimal_Precision);
                    NumberFormat formatter = new DecimalFormat("#.00");
                    String sFormattedPrice = formatter.format(num_temp);
                    num_temp = Double.parseDouble(sFormattedPrice);
                    System.out.println("ticksize_temp-------->"+ ticksize_temp +"Entered price  num_temp--------> "+num_temp+ "num_temp % ticksize_temp"+ num_temp % ticksize_temp);
                    if((num_temp % ticksize_temp )!=0.00)
                    {
                        validVal = "Trigger Price should be multiple of tick size \t\t("+ sTickSize +")";
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                else
                {
                    return true;
                }     
            }    
        }
        else
        {
            validVal = "                                            Invalid Trigger Price ";
            return false;
        }
    }
    /**
     * Constructing one minimises the given OrderFrame and then disposes it. The object keeps only
     * the reference.
     */
    class Dispose   {
        OrderFrame adaptee;

        Dispose(OrderFrame ada)
        {
            adaptee = ada;
            adaptee.setState(ICONIFIED);
            adaptee.dispose();
        }

    }
    /**
     * Builds the bottom bar. jB1 holds the action buttons, the file-name field and the row count;
     * jB2 holds the buy, sell and net boxes. All summary fields are read-only and start at "0.00",
     * the same text Reset writes back.
     */
    public void Bottom_WindowSetup()
    {
        JPanel jbuy = new JPanel(), jsell = new JPanel(), jnet = new JPanel();
        jbuy.setPreferredSize(new Dimension(320, 35));
        jsell.setPreferredSize(new Dimension(320, 35));
        jnet.setPreferredSize(new Dimension(320, 35));
        jlBuyQty.setForeground(Color.BLUE);
        jlBuyVal.setForeground(Color.BLUE);
        jlSellQty.setForeground(Color.RED);
        jlSellVal.setForeground(Color.RED);
        jlNetQty.setForeground(Color.BLACK);
        jlNetVal.setForeground(Color.BLACK);
        jtBuyQty.setForeground(Color.BLUE);
        jtBuyVal.setForeground(Color.BLUE);
        jtSellQty.setForeground(Color.RED);
        jtSellVal.setForeground(Color.RED);
        jtNetQty.setForeground(Color.BLACK);
        jtNetVal.setForeground(Color.BLACK);
        jBottompanel.setPreferredSize(new Dimension(980, 100));
        jB1.setPreferredSize(new Dimension(980, 40));
        jB2.setPreferredSize(new Dimension(980, 50));
        jbReset.setPreferredSize(new Dimension(90, 25));
        jbAdd.setPreferredSize(new Dimension(90, 25));
        jbBrowse.setPreferredSize(new Dimension(90, 25));
        jbPlace.setPreferredSize(new Dimension(90, 25));
        jbExport.setPreferredSize(new Dimension(90, 25));
        jtBrowse.setPreferredSize(new Dimension(360, 25));
        jtTotal.setPreferredSize(new Dimension(90, 25));
        jtNetQty.setPreferredSize(new Dimension(90, 25));
        jtNetVal.setPreferredSize(new Dimension(90, 25));
        jtBuyQty.setPreferredSize(new Dimension(90, 25));
        jtBuyVal.setPreferredSize(new Dimension(90, 25));
        jtSellQty.setPreferredSize(new Dimension(90, 25));
        jtSellVal.setPreferredSize(new Dimension(90, 25));
        jtTotal.setEditable(false);
        jtNetQty.setEditable(false);
        jtNetVal.setEditable(false);
        jtBuyQty.setEditable(false);
        jtBuyVal.setEditable(false);
        jtSellQty.setEditable(false);
        jtSellVal.setEditable(false);
        jtTotal.setText("0.00");
        jtNetQty.setText("0.00");
        jtNetVal.setText("0.00");
        jtBuyQty.setText("0.00");
        jtBuyVal.setText("0.00");
        jtSellQty.setText("0.00");
        jtSellVal.setText("0.00");
        jBottompanel.setLayout(flowLayout);
        jsell.setBackground(new Color(234, 240, 247));
        jbuy.setBackground(new Color(234, 240, 247));	
        jnet.setBackground(new Color(234, 240, 247));
        jsell.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        jbuy.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        jnet.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        jB2.setLayout(flowLayout);
        jB1.add(jbReset);
        jB1.add(jbExport);
        jB1.add(jbPlace);
        jB1.add(jbAdd);
        jB1.add(jtBrowse);
        jB1.add(jbBrowse);
        // jtTotal is the row count shown beside the buttons. Update_BV_SV_NV writes the number of
        // rows into it after each add.
        jB1.add(jtTotal);

        jbuy.add(jlBuyQty);
        jbuy.add(jtBuyQty);
        jbuy.add(new JLabel("    "));
        jbuy.add(jlBuyVal);
        jbuy.add(jtBuyVal);

        jsell.add(jlSellQty);
        jsell.add(jtSellQty);
        jsell.add(new JLabel("    "));
        jsell.add(jlSellVal);
        jsell.add(jtSellVal);

        jnet.add(jlNetQty);
        jnet.add(jtNetQty);
        jnet.add(new JLabel("    "));
        jnet.add(jlNetVal);
        jnet.add(jtNetVal);


        jB2.add(jbuy);
        jB2.add(jsell);
        jB2.add(jnet);
        jBottompanel.add(jB1);
        jBottompanel.add(jB2);
    }

    /**
     * Any exception while styling is swallowed, so a failure here leaves the table partly styled
     * instead of stopping jbinit.
     */
    public void Basket_Table_Setup()
    {
        basketTable.setBackground(new Color(204, 206, 157));
        basketTable.setForeground(Color.BLACK);
        basketTable.setHeader(sTable_header);
        System.out.println("in table set");
        for (int i = 0; i < sTable_header.length; i++)
        {
            // The alignment 1 set here is replaced with 0 when SetorderTableLookAndFeel runs a few
            // lines below.
            basketTable.setColumnAlignment(i, 1);
        }
        try
        {
            for (int i = 0; i < sTable_header.length; i++)
                basketTable.setHeaderBackground(i, new Color(204, 206, 157));
            basketTable.setHeader(sTable_header);

            SetorderTableLookAndFeel(basketTable );
            tableDefaultSelect();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Called when the user drags a column to a new position. Widths are keyed by header name, so
     * running the look-and-feel again gives each column its own width at its new index.
     */
    public void headerDropped(TableEvent e, int src, int dest)
    {
        System.out.println("============1111===============");
        try
        {
            SetorderTableLookAndFeel(basketTable );
            System.out.println("============Inside Header dropped===============");
        }
        catch(Exception e1){}

    }
    /**
     * Widths are chosen by header text, not by position, so they stay with their columns after a
     * drag. A header name missing from this list keeps whatever width the table already gave it.
     */
    public void SetorderTableLookAndFeel(Table table1)
    {
        String as1[] = table1.getHeader();
        table1.setEnabled(true);
        table1.setColumnStretchOn(false);
        System.out.println("setting basket table");
        for (int i = 0; i < as1.length; i++)
        {
            table1.setColumnAlignment(i, 0);

            table1.setHeaderBackground(i, new Color(204, 206, 157));
        }
        String s = null;
        for (int i = 0; i < as1.length; i++)
        {
            s = as1[i];
            System.out.println("=================Inside Table Look and feel===================");
            if (s.equals("Exchange"))
            {
                table1.setColumnWidth(i, 55);
            }
            else if (s.equals("TradingSymbol"))
            {
                table1.setColumnWidth(i, 80);
            }
            else if (s.equals("ActId"))
            {
                table1.setColumnWidth(i, 90);
            }
            else if (s.equals("TransType"))
            {
                table1.setColumnWidth(i, 80);
            }
            else if (s.equals("Validity"))
            {
                table1.setColumnWidth(i, 77);
            }
            else if (s.equals("Qty"))
            {
                table1.setColumnWidth(i, 65);
            }
            else if (s.equals("Price"))
            {
                table1.setColumnWidth(i, 60);
            }
            else if (s.equals("OrderType"))
            {
                table1.setColumnWidth(i, 70);
            }
            else if (s.equals("TrigerPrice"))
            {
                table1.setColumnWidth(i, 70);
            }
            else if (s.equals("DiscQty"))
            {
                table1.setColumnWidth(i, 80);
            }
            else if (s.equals("LoginId"))
            {
                table1.setColumnWidth(i, 80);
            }
            else if (s.equals("OrderMode"))
            {
                table1.setColumnWidth(i, 90);
            }
            else if (s.equals("ProdCode"))
            {
                table1.setColumnWidth(i, 80);
            }
        }
        table1.setGridOn(true);
        // The grid colour is set on basketTable directly rather than on table1, so it applies to
        // the basket table whichever table is passed in.
        basketTable.setGridColor(new Color(102,102,102));
        table1.setHeaderOn(true);
    }

    /**
     * Highlights row 0 in grey and paints the previously highlighted row black. On the first call
     * iPrevRow is still -1. Any exception from the table calls is swallowed.
     */
    public void tableDefaultSelect()
    {
        try
        {
            iSelectedRow = 0;
            basketTable.setRowBackground(iPrevRow, Color.BLACK);
            iPrevRow = iSelectedRow;
            basketTable.setRowBackground(iSelectedRow, Color.GRAY);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Reads the entry panel, validates it and, if every check passes, appends one row and updates
     * the totals. Otherwise it shows a single warning and moves focus to the matching field. Every
     * check runs even after an earlier one has failed.
     */
    public void addAction_Performed()
    {
        boolean bValid_all = true, bValid_validity = true, bValid_TQty = true, bValid_TDisc = true, bValid_Triger = true, bValid_price = true;
        // The session check and counter reset come first. Then cOrder, the board lot and sExch are
        // refreshed from the panel before getCktLimit, which reads cOrder.TradingSymbol and sExch.
        qApp.SessionCheck();
        qApp.check_count = 0;
        cOrder = TopFrame.GetAllValues();
        iBrdltqty=TopFrame.iBrdltqty;
        sExch=cOrder.Exchange;
        getCktLimit();
        // The applet parameter is a '|'-separated list of flags. Each branch below calls
        // nextToken() before testing the exchange, so the branches test the 1st to 6th tokens in
        // turn for BSE, NSE, NCDEX, NFO, MCX and CDS. Reordering the branches changes which flag
        // belongs to which exchange.
        StringTokenizer confirmTransCode = new StringTokenizer(qApp.getParameter("BseNseNcdexNfoMcxCfo").trim(),"|");
        System.out.println("confirmTransCode:"+qApp.getParameter("BseNseNcdexNfoMcxCfo").trim());
        oSubmit = new Vector();
        if(confirmTransCode.nextToken().equals("1") && (sExch.equals("BSE")))
        {
            // A flag of "1" for this exchange routes the order through the transaction-code dialog
            // before any field is checked.
            ConfirmTransctionCode();
            // If qApp.bFirstTransaction is still true after the dialog, bValid_all is false while
            // every per-field flag stays true. As a result no row is added and none of the
            // warnings below is shown.
            bValid_all = !qApp.bFirstTransaction;
            if(!qApp.bFirstTransaction)
            {
                // The while loop runs its body exactly once, because pass is set true at the end
                // of it.
                boolean pass  =false;
                while (!pass)
                {
                    // Slots 0 to 3 need no check: exchange and symbol come from the panel, the
                    // account id from the applet, and slot 3 is the current sType.
                    oSubmitString[0] = sExch;
                    oSubmitString[1] = cOrder.TradingSymbol;
                    oSubmitString[2] = qApp.sAccountId;
                    oSubmitString[3] = sType;
                // Get the rest of the values and check them for errors
                    if (!ValidValidity(cOrder.Validity)) {
                        bValid_validity = false;
                        bValid_all = false;
                    } else
                        oSubmitString[4] = cOrder.Validity;

                    if (!ValidQty(cOrder.Quantity)) {
                        bValid_TQty = false;
                        bValid_all = false;
                    } else
                        oSubmitString[5] = cOrder.Quantity;

                    if (!ValidPrice(cOrder.Price,sExch)) {
                        bValid_price = false;
                        bValid_all = false;
                    } else
                        oSubmitString[6] = cOrder.Price;
                    oSubmitString[7] = cOrder.OrderType;

                    // Only stop-loss types carry a trigger; any other order type stores "0" as its
                    // trigger.
                    if (!cOrder.OrderType.equals("SL-L") && !cOrder.OrderType.equals("SL-M"))
                        oSubmitString[8] = "0";
                    else {
                        if (!ValidTrigPrice(cOrder.TriggerPrice, sExch, cOrder.OrderType)) {
                            bValid_Triger = false;
                            bValid_all = false;
                        } else
                            oSubmitString[8] = cOrder.TriggerPrice;

                    }
                    // NFO and MCX always store "0" as the disclosed quantity. Elsewhere an empty
                    // or "0" entry also becomes "0", and only a real value is validated.
                    if (sExch.equals("NFO") || sExch.equals("MCX"))
                        oSubmitString[9] = "0";
                    else if (cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0"))
                        oSubmitString[9] = "0";
                    else if (!ValidDiscQty(cOrder.DisclosedQuantity)) {
                        bValid_TDisc = false;
                        bValid_all = false;
                    } else
                        oSubmitString[9] = cOrder.DisclosedQuantity;

                    // Slot 10 is the applet's client id. Slot 11 is the constructor's bOrderTp as
                    // "true" or "false", and slot 12 is the product code from the panel.
                    oSubmitString[10] =qApp.clntid;
                    oSubmitString[11] = new Boolean(bOrderType).toString();
                    oSubmitString[12] = cOrder.ProductCode;
                    pass = true;
                }
            }//(if part for ConfirmTransctionCode() (qApp.bFirstTransaction))
        }
        else if (confirmTransCode.nextToken().equals("1") && (sExch.equals("NSE")))
        {
            // NSE, gated by the second flag: the same dialog step and the same field checks as the
            // BSE branch.
            ConfirmTransctionCode();
            bValid_all = !qApp.bFirstTransaction;
            if(!qApp.bFirstTransaction)
            {    
                boolean pass  =false;
                while (!pass) 
                {
                    oSubmitString[0] = sExch;
                    oSubmitString[1] = cOrder.TradingSymbol;
                    oSubmitString[2] = qApp.sAccountId;
                    oSubmitString[3] = sType;
                    if (!ValidValidity(cOrder.Validity)) 
                    {
                        bValid_validity = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[4] = cOrder.Validity;

                    if (!ValidQty(cOrder.Quantity)) 
                    {
                        bValid_TQty = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[5] = cOrder.Quantity;

                    if (!ValidPrice(cOrder.Price,sExch)) 
                    {
                        bValid_price = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[6] = cOrder.Price;

                    oSubmitString[7] = cOrder.OrderType;
                    if (!cOrder.OrderType.equals("SL-L") && !cOrder.OrderType.equals("SL-M"))
                        oSubmitString[8] = "0";
                    else 
                    {
                        if (!ValidTrigPrice(cOrder.TriggerPrice, sExch, cOrder.OrderType)) 
                        {
                            bValid_Triger = false;
                            bValid_all = false;
                        } 
                        else 
                            oSubmitString[8] = cOrder.TriggerPrice;
                    }
                    if (sExch.equals("NFO") || sExch.equals("MCX"))
                        oSubmitString[9] = "0";
                    else if (cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0"))
                        oSubmitString[9] = "0";
                    else if (!ValidDiscQty(cOrder.DisclosedQuantity)) 
                    {
                        bValid_TDisc = false;
                        bValid_all = false;
                    } else
                        oSubmitString[9] = cOrder.DisclosedQuantity;
                    oSubmitString[10] = qApp.clntid;
                    oSubmitString[11] = new Boolean(bOrderType).toString();
                    oSubmitString[12] = cOrder.ProductCode;
                    pass = true;
                }
            }//(if part for ConfirmTransctionCode() (qApp.bFirstTransaction))
        }
        else if (confirmTransCode.nextToken().equals("1") && (sExch.equals("NCDEX")))
        {
            // NCDEX, gated by the third flag: same steps. ValidQty applies the board-lot rule
            // here.
            ConfirmTransctionCode();
            bValid_all = !qApp.bFirstTransaction;
            if(!qApp.bFirstTransaction)
            {    
                boolean pass  =false;
                while (!pass) 
                {
                    oSubmitString[0] = sExch;
                    oSubmitString[1] = cOrder.TradingSymbol;
                    oSubmitString[2] = qApp.sAccountId;
                    oSubmitString[3] = sType;
                    if (!ValidValidity(cOrder.Validity)) 
                    {
                        bValid_validity = false;
                        bValid_all = false;
                    }
                    else
                        oSubmitString[4] = cOrder.Validity;
                    if (!ValidQty(cOrder.Quantity))
                    {
                        bValid_TQty = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[5] = cOrder.Quantity;
                    if (!ValidPrice(cOrder.Price,sExch)) 
                    {
                        bValid_price = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[6] = cOrder.Price;
                    oSubmitString[7] = cOrder.OrderType;
                    if (!cOrder.OrderType.equals("SL-L") && !cOrder.OrderType.equals("SL-M"))
                        oSubmitString[8] = "0";
                    else 
                    {
                        if (!ValidTrigPrice(cOrder.TriggerPrice, sExch, cOrder.OrderType))
                        {
                            bValid_Triger = false;
                            bValid_all = false;
                        } 
                        else 
                            oSubmitString[8] = cOrder.TriggerPrice;
                    }
                    if (sExch.equals("NFO") || sExch.equals("MCX"))
                        oSubmitString[9] = "0";
                    else if (cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0"))
                        oSubmitString[9] = "0";
                    else if (!ValidDiscQty(cOrder.DisclosedQuantity)) 
                    {
                        bValid_TDisc = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[9] = cOrder.DisclosedQuantity;
                    oSubmitString[10] = qApp.clntid;
                    oSubmitString[11] = new Boolean(bOrderType).toString();
                    oSubmitString[12] = cOrder.ProductCode;
                    pass = true;
                }
            }//(if part for ConfirmTransctionCode() (qApp.bFirstTransaction))
        }
        else if (confirmTransCode.nextToken().equals("1") && (sExch.equals("NFO")))
        {
            // NFO, gated by the fourth flag: same steps. The board-lot rule applies, and the
            // disclosed quantity is always stored as "0".
            ConfirmTransctionCode();
            bValid_all = !qApp.bFirstTransaction;
            if(!qApp.bFirstTransaction)
            {    
                boolean pass  =false;
                while (!pass) 
                {
                    oSubmitString[0] = sExch;
                    oSubmitString[1] = cOrder.TradingSymbol;
                    oSubmitString[2] = qApp.sAccountId;
                    oSubmitString[3] = sType;
                    if (!ValidValidity(cOrder.Validity)) 
                    {
                        bValid_validity = false;
                        bValid_all = false;
                    } 
                    else
                        oSubmitString[4] = cOrder.Validity;
                    if (!ValidQty(cOrder.Quantity)) 
                    {
                        bValid_TQty = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[5] = cOrder.Quantity;
                    if (!ValidPrice(cOrder.Price,sExch)) 
                    {
                        bValid_price = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[6] = cOrder.Price;
                    oSubmitString[7] = cOrder.OrderType;
                    if (!cOrder.OrderType.equals("SL-L") && !cOrder.OrderType.equals("SL-M"))
                        oSubmitString[8] = "0";
                    else 
                    {
                        if (!ValidTrigPrice(cOrder.TriggerPrice, sExch, cOrder.OrderType)) 
                        {
                            bValid_Triger = false;
                            bValid_all = false;
                        } 
                        else 
                            oSubmitString[8] = cOrder.TriggerPrice;
                    }
                    if (sExch.equals("NFO") || sExch.equals("MCX"))
                        oSubmitString[9] = "0";
                    else if (cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0"))
                        oSubmitString[9] = "0";
                    else if (!ValidDiscQty(cOrder.DisclosedQuantity )) 
                    {
                        bValid_TDisc = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[9] = cOrder.DisclosedQuantity;
                    oSubmitString[10] = qApp.clntid;
                    oSubmitString[11] = new Boolean(bOrderType).toString();
                    oSubmitString[12] = cOrder.ProductCode;
                    pass = true;
                }
            }//(if part for ConfirmTransctionCode() (qApp.bFirstTransaction))
        }
        else if (confirmTransCode.nextToken().equals("1") && (sExch.equals("MCX")))
        {
            // MCX, gated by the fifth flag: same steps. The disclosed-quantity slot ends up "0" on
            // every path here.
            ConfirmTransctionCode();
            bValid_all = !qApp.bFirstTransaction;
            if(!qApp.bFirstTransaction)
            {    
                boolean pass  =false;
                while (!pass) 
                {
                    oSubmitString[0] = sExch;
                    oSubmitString[1] = cOrder.TradingSymbol;
                    oSubmitString[2] = qApp.sAccountId;
                    oSubmitString[3] = sType;

                    if (!ValidValidity(cOrder.Validity)) 
                    {
                        bValid_validity = false;
                        bValid_all = false;
                    } 
                    else
                        oSubmitString[4] = cOrder.Validity;

                    if (!ValidQty(cOrder.Quantity)) 
                    {
                        bValid_TQty = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[5] = cOrder.Quantity;

                    if (!ValidPrice(cOrder.Price,sExch))
                    {
                        bValid_price = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[6] = cOrder.Price;

                    oSubmitString[7] = cOrder.OrderType;
                    if (!cOrder.OrderType.equals("SL-L") && !cOrder.OrderType.equals("SL-M"))
                        oSubmitString[8] = "0";
                    else 
                    {
                        if (!ValidTrigPrice(cOrder.TriggerPrice, sExch, cOrder.OrderType))
                        {
                            bValid_Triger = false;
                            bValid_all = false;
                        } 
                        else 
                            oSubmitString[8] = cOrder.TriggerPrice;
                        
                    }
                    if (sExch.equals("NFO") || sExch.equals("MCX"))
                        oSubmitString[9] = "0";
                    else if (cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0"))
                        oSubmitString[9] = "0";
                    else if (!ValidDiscQty(cOrder.DisclosedQuantity)) 
                    {
                        bValid_TDisc = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[9] = "0";
                    oSubmitString[10] = qApp.clntid;
                    oSubmitString[11] = new Boolean(bOrderType).toString();
                    oSubmitString[12] = cOrder.ProductCode;
                    pass = true;
                }
            }//(if part for ConfirmTransctionCode() (qApp.bFirstTransaction))
        }
        else if (confirmTransCode.nextToken().equals("1") && (sExch.equals("CDS")))
        {
            // CDS, gated by the sixth flag: same steps. ValidPrice lets prices on this exchange
            // carry more than 2 decimals.
            ConfirmTransctionCode();
            bValid_all = !qApp.bFirstTransaction;
            if(!qApp.bFirstTransaction)
            {    
                boolean pass  =false;
                while (!pass) 
                {
                    oSubmitString[0] = sExch;
                    oSubmitString[1] = cOrder.TradingSymbol;
                    oSubmitString[2] = qApp.sAccountId;
                    oSubmitString[3] = sType;
                    if (!ValidValidity(cOrder.Validity)) 
                    {
                        bValid_validity = false;
                        bValid_all = false;
                    } else
                        oSubmitString[4] = cOrder.Validity;
                    if (!ValidQty(cOrder.Quantity)) 
                    {
                        bValid_TQty = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[5] = cOrder.Quantity;
                    if (!ValidPrice(cOrder.Price,sExch)) 
                    {
                        bValid_price = false;
                        bValid_all = false;
                    } 
                    else 
                        oSubmitString[6] = cOrder.Price;
                    oSubmitString[7] = cOrder.OrderType;
                    if (!cOrder.OrderType.equals("SL-L") && !cOrder.OrderType.equals("SL-M"))
                        oSubmitString[8] = "0";
                    else 
                    {
                        if (!ValidTrigPrice(cOrder.TriggerPrice, sExch, cOrder.OrderType)) 
                        {
                            bValid_Triger = false;
                            bValid_all = false;
                        } 
                        else 
                            oSubmitString[8] = cOrder.TriggerPrice;
                    }
                    if (sExch.equals("NFO") || sExch.equals("MCX"))
                        oSubmitString[9] = "0";
                    else if (cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0"))
                        oSubmitString[9] = "0";
                    else if (!ValidDiscQty(cOrder.DisclosedQuantity)) 
                    {
                        bValid_TDisc = false;
                        bValid_all = false;
                    } 
                    else
                        oSubmitString[9] = cOrder.DisclosedQuantity;
                    oSubmitString[10] = qApp.clntid;
                    oSubmitString[11] = new Boolean(bOrderType).toString();
                    oSubmitString[12] = cOrder.ProductCode;
                    pass = true;
                }
            }//(if part for ConfirmTransctionCode() (qApp.bFirstTransaction))
        }
        else
        {
            // Runs for exchanges whose flag is not "1" or that match none of the six branches:
            // there is no transaction-code dialog, but the checks are the same. Only here is the
            // disclosed quantity trimmed before ValidDiscQty.
            boolean pass  =false;
            while (!pass) {
                oSubmitString[0] = sExch;
                oSubmitString[1] = cOrder.TradingSymbol;
                oSubmitString[2] = qApp.sAccountId;
                oSubmitString[3] = sType;
                // Get the rest of the values and check them for errors
                try
                {
                    System.out.println("sType------------>" + sType);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                if (!ValidValidity(cOrder.Validity)) {
                    bValid_validity = false;
                    bValid_all = false;
                } else
                    oSubmitString[4] = cOrder.Validity;
                if (!ValidQty(cOrder.Quantity)) {
                    bValid_TQty = false;
                    bValid_all = false;
                } else
                    oSubmitString[5] = cOrder.Quantity;
                if (!ValidPrice(cOrder.Price,sExch)) {
                    bValid_price = false;
                    bValid_all = false;
                } else
                    oSubmitString[6] = cOrder.Price;
                oSubmitString[7] = cOrder.OrderType;
                if (!cOrder.OrderType.equals("SL-L") && !cOrder.OrderType.equals("SL-M"))
                    oSubmitString[8] = "0";
                else {
                    if (!ValidTrigPrice(cOrder.TriggerPrice, sExch, cOrder.OrderType)) {
                        bValid_Triger = false;
                        bValid_all = false;
                    } else
                        oSubmitString[8] = cOrder.TriggerPrice;
                }
                if (sExch.equals("NFO") || sExch.equals("MCX"))
                    oSubmitString[9] = "0";
                else if (cOrder.DisclosedQuantity.equals("") || cOrder.DisclosedQuantity.equals("0"))
                    oSubmitString[9] = "0";
                else if (!ValidDiscQty(cOrder.DisclosedQuantity.trim())) {
                    bValid_TDisc = false;
                    bValid_all = false;
                } else
                    oSubmitString[9] = cOrder.DisclosedQuantity;
                oSubmitString[10] = qApp.clntid;
                oSubmitString[11] = new Boolean(bOrderType).toString();
                oSubmitString[12] = cOrder.ProductCode;
                pass = true;
            }
        }
        // Only a fully valid order reaches the table. Slots left in oSubmitString by an earlier
        // failed attempt are therefore never copied.
        if (bValid_all)
        {
                // The row is built in the table's current column order. Each column's header name
                // selects the matching canonical slot, so a dragged column still receives the
                // right value.
                String[] sTemp_header = basketTable.getHeader();
                String[] sSubmit_row = new String[sTemp_header.length];

            // Totals are updated before nthOrder is incremented, which is why Update_BV_SV_NV
            // shows nthOrder + 1 as the row count.
            Update_BV_SV_NV(oSubmitString[3], oSubmitString[5], oSubmitString[6]);
                for(int k=0;k<colnum;k++)
                {
                    if (sTemp_header[k].equals("Exchange"))
                    {
                        sSubmit_row[k]= oSubmitString[0];
                    }
                    else if(sTemp_header[k].equals("TradingSymbol"))
                    {
                            sSubmit_row[k]=oSubmitString[1];
                    }
                    else if(sTemp_header[k].equals("ActId"))
                    {
                        sSubmit_row[k]=oSubmitString[2];
                    }
                    else if(sTemp_header[k].equals("TransType"))
                    {
                        sSubmit_row[k]=oSubmitString[3];
                    }
                    else if(sTemp_header[k].equals("Validity"))
                    {
                        sSubmit_row[k]=oSubmitString[4];
                    }
                    else if(sTemp_header[k].equals("Qty"))
                    {
                        sSubmit_row[k]=oSubmitString[5];
                    }
                    else if(sTemp_header[k].equals("Price"))
                    {
                        sSubmit_row[k]=oSubmitString[6];
                    }
                    else if(sTemp_header[k].equals("OrderType"))
                    {
                        sSubmit_row[k]=oSubmitString[7];
                    }
                    else if(sTemp_header[k].equals("TrigerPrice"))
                    {
                        sSubmit_row[k]=oSubmitString[8];
                    }
                    else if(sTemp_header[k].equals("DiscQty"))
                    {
                        sSubmit_row[k]=oSubmitString[9];
                    }
                    else if(sTemp_header[k].equals("LoginId"))
                    {
                        sSubmit_row[k]=oSubmitString[10];
                    }
                    else if(sTemp_header[k].equals("OrderMode"))
                    {
                        sSubmit_row[k]=oSubmitString[11];
                    }
					else if(sTemp_header[k].equals("ProdCode"))
                    {
                        sSubmit_row[k]=oSubmitString[12];
                    }
                }
                // The new row goes at index nthOrder, directly after the existing rows, and is
                // drawn white on black.
                basketTable.setRow(nthOrder, sSubmit_row);
                basketTable.setRowBackground(nthOrder, Color.BLACK);
                basketTable.setRowForeground(nthOrder, Color.WHITE);

            iRowCount++;
            nthOrder++;
         } // All values valid
         else
         {
            // Only one warning is shown, chosen in the order validity, quantity, disclosed
            // quantity, trigger, price. Focus moves to the field concerned; jcValidity receives
            // focus first in every branch and the next call moves it on.
            if (!bValid_validity)
            {
                JFrame frame = null;
                // With a null parent the dialog has no owner window and appears over the screen's
                // default frame.
                JOptionPane.showMessageDialog(frame, validVal, "InValidValidity warning", JOptionPane.WARNING_MESSAGE);
                TopFrame.jcValidity.requestFocus();
            }
            else if (!bValid_TQty)
            {
                JFrame frame = null;
                JOptionPane.showMessageDialog(frame, validVal, "InValidQty warning", JOptionPane.WARNING_MESSAGE);
                TopFrame.jcValidity.requestFocus();
                TopFrame.jtTotalQty.requestFocus();
            }

            else if (!bValid_TDisc)
            {
                JFrame frame = null;
                JOptionPane.showMessageDialog(frame, validVal, "InValidDiscQty warning", JOptionPane.WARNING_MESSAGE);
                TopFrame.jcValidity.requestFocus();
                TopFrame.jtDiscQty.requestFocus();
            }
            else if (!bValid_Triger)
            {
                JFrame frame = null;
                JOptionPane.showMessageDialog(frame, validVal, "InValidTriger warning", JOptionPane.WARNING_MESSAGE);
                TopFrame.jcValidity.requestFocus();
                TopFrame.jtTrigerPrice.requestFocus();
            }
            else if (!bValid_price)
            {
                JFrame frame = null;
                JOptionPane.showMessageDialog(frame, validVal, "InValidPrice warning", JOptionPane.WARNING_MESSAGE);
                TopFrame.jcValidity.requestFocus();
                TopFrame.jtPrice.requestFocus();
            }
        }
    }

    /**
     * Adds one row's quantity and value to the buy or sell totals, recomputes the net figures and
     * refreshes all seven summary fields.
     */
    public void Update_BV_SV_NV(String sTemp_ord, String sTemp_qty, String sTemp_prc)
    {
        try
        {
            System.out.println("sTemp_ord" + sTemp_ord);
            System.out.println("sTemp_qty" + sTemp_qty);
            System.out.println("sTemp_prc" + sTemp_prc);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Any TransType other than "B" counts as a sell.
        if (sTemp_ord.equals("B"))
        {
            int iBuy_temp = Integer.parseInt(sTemp_qty.trim());
            iBuyQty += iBuy_temp;
            float f_temp = Float.parseFloat(sTemp_prc.trim());
            fBuyVal += f_temp * iBuy_temp;
        }
        else
        {
            int iSell_temp = Integer.parseInt(sTemp_qty.trim());
            iSellQty += iSell_temp;
            float f_temp = Float.parseFloat(sTemp_prc.trim());
            fSellVal += f_temp * iSell_temp;
        }
        // Example: buy 100 at 10.5, then sell 40 at 11. Buy value is 1050.0 and sell value 440.0,
        // so net quantity is 60 and net value is 440.0 - 1050.0 = -610.0.
        iNetQty = iBuyQty - iSellQty;
        fNetVal = fSellVal - fBuyVal;

        // nthOrder has not yet been incremented for the row being added, so nthOrder + 1 is the
        // new count. get_file_content also calls this before its own increment and keeps the same
        // rule.
        jtTotal.setText(Integer.toString(nthOrder + 1));
        jtBuyQty.setText(Integer.toString(iBuyQty));
        jtBuyVal.setText(Float.toString(fBuyVal));
        jtSellQty.setText(Integer.toString(iSellQty));
        jtSellVal.setText(Float.toString(fSellVal));
        jtNetQty.setText(Integer.toString(iNetQty));
        jtNetVal.setText(Float.toString(fNetVal));
    }

    /**
     * Sends each basket row to the server in turn and then opens a BasketReport with one
     * CBasketResult per row handled.
     */
    public void PlaceAction_Performed()
    {
        Vector oVec = new Vector(), vResult = new Vector();
        // The count is taken before the loop and passed to the report as the number of orders in
        // the basket.
        int iNoOfOrders = nthOrder;
         int row_count=0;
        String sHeader[]=basketTable.getHeader();
        String sToPlace[] = new String[sHeader.length];
        // An empty basket shows a warning and sends nothing.
        if (nthOrder == 0)
        {
            JFrame frame=null;
            JOptionPane.showMessageDialog(frame,"No orders present in Basket.Please place the orders"," Warning",JOptionPane.WARNING_MESSAGE);
            return;
        }
        JFrame frame = null;
        Object oButtons[] = { "Yes", "No" };
        int n = JOptionPane.showOptionDialog(frame, "Do you want to send Basket Orders to Exchange ?",
                "Send Basket", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, oButtons, oButtons[0]);
        // Anything but "Yes" (index 0), including closing the dialog (-1), cancels the placement.
        if (n != 0)
            return;
        System.out.println("in Place_actionPerformed" + nthOrder);

        try
        {
             // Indices 0 to nthOrder - 1 are read. Each row's cells are mapped from the table's
             // current order back to canonical order before sending, so the servlet always gets
             // exchange first and product code last.
             for( row_count=0; row_count < nthOrder;row_count++)
             {
                for(int k=0;k<colnum;k++)
                {
                    if (sHeader[k].equals("Exchange"))
                    {
                        sToPlace[0]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("TradingSymbol"))
                    {
                        sToPlace[1]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("ActId"))
                    {
                        sToPlace[2]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("TransType"))
                    {
                        sToPlace[3]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("Validity"))
                    {
                        sToPlace[4]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("Qty"))
                    {
                        sToPlace[5]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("Price"))
                    {
                        sToPlace[6]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("OrderType"))
                    {
                        sToPlace[7]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("TrigerPrice"))
                    {
                        sToPlace[8]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("DiscQty"))
                    {
                        sToPlace[9]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("LoginId"))
                    {
                        sToPlace[10]= (String)basketTable.getCell(row_count,k);
                    }
                    else if(sHeader[k].equals("OrderMode"))
                    {
                        sToPlace[11]= (String)basketTable.getCell(row_count,k);
                    }
					else if(sHeader[k].equals("ProdCode"))
                    {
                        sToPlace[12]= (String)basketTable.getCell(row_count,k);
                    }
                     
                }
                
                
                        
                 // oVec is reused for every row and cleared first, so it always holds exactly
                 // colnum values in canonical order.
                 oVec.clear();
                 for(int j=0;j<colnum;j++)
                 {
                     oVec.add(sToPlace[j]);
                     System.out.println(j+"=="+sToPlace[j]);
                 }
                 
            
                // placeBasketOrder disposes the frame on every call, so the window closes at the
                // first row while the remaining rows are still sent from this loop.
                String sResult= placeBasketOrder(oVec);
                System.out.println("sResult===>"+sResult);             
                // The result keeps the reply as OrderNo and copies exchange, symbol, quantity and
                // price from canonical slots 0, 1, 5 and 6.
                CBasketResult cResult = new CBasketResult();
                cResult.OrderNo = sResult;
                cResult.Exchange = (String)oVec.elementAt(0);
                cResult.TradingSym = (String)oVec.elementAt(1);
                cResult.Qty = (String)oVec.elementAt(5);
                cResult.Price = (String)oVec.elementAt(6);
                // A reply that starts with "API" is reported as rejected, and so is a row whose send
                // failed (null, or "" from sendVectorgetString); any other reply counts as placed.
                if(sResult == null || sResult.equals("") || sResult.startsWith("API")){
                    cResult.Status = "rejected";
                }else{
                    cResult.Status = "placed";
				}
                vResult.add(cResult);
                basketTable.removeRow(row_count);
            }
        }
        catch (Exception ex)
        {
            // An exception in any row ends the loop. The report below is still created from the
            // results collected up to that point.
            System.out.println(ex);
            ex.printStackTrace();
        }
        basketreport = new BasketReport(vResult,iNoOfOrders,qApp);        
    }
/**
 * Sends one row, as a Vector of 13 strings, to the order servlet and returns its reply string. If
 * opening the connection or the exchange throws, it prints the error and returns null.
 */
public String placeBasketOrder(Vector oOrd_Submit)
{
    String sResponse_Result=null;
    try
    {
        // The basket frame is disposed before the request goes out.
        this.dispose();

        URLConnection con =qApp.CommonFunctionQA.getServletConnection(qApp, "NESTPlaceOrderIntermediet");
        sResponse_Result =qApp.CommonFunctionQA.sendVectorgetString(con, oOrd_Submit);
    }

    catch (Exception ex)
    {
        System.out.println("Exception in put_Order() : "+ ex.toString());
        ex.printStackTrace();
    }
    return sResponse_Result;

}    

    
    /**
     * Clears the table and every running total and restores the original header. nthOrder returns
     * to 0, so the next row is written at index 0. It also empties the file-name field and the
     * panel's price field.
     */
    public void reset_action_prfrmd()
    {
        basketTable.removeAll();
        nthOrder = 0;
        // reseting Buy,Sell and Net values
        iBuyQty = 0;
        iSellQty = 0;
        fBuyVal = 0;
        fSellVal = 0;
        iNetQty = 0;
        fNetVal = 0;
        // The summary fields go back to the same "0.00" text Bottom_WindowSetup writes, the
        // quantity fields included.
        jtTotal.setText("0.00");
        jtNetQty.setText("0.00");
        jtNetVal.setText("0.00");
        jtBuyQty.setText("0.00");
        jtBuyVal.setText("0.00");
        jtSellQty.setText("0.00");
        jtSellVal.setText("0.00");
        jtBrowse.setText("");
        TopFrame.jtPrice.setText("");
        // Re-applying sTable_header puts the columns back in canonical order. get_file_content
        // relies on that when it writes file lines straight into rows.
        basketTable.setHeader(sTable_header);

    }

    /**
     * Saves the basket under the name typed in jtBrowse. It asks before overwriting a file that
     * already has that base name.
     */
    public void export_action_prfrmd()
    {
        System.out.println("in xportaxnprfrmd");
        StringBuffer oStringBuf = null;
        Vector oSave = new Vector();
        filenm = jtBrowse.getText().trim();
        // A blank name shows a warning instead of saving anything.
        if (!filenm.equals("") && !filenm.equals(null))
        {
            // An empty basket is detected by the table's row count, not by nthOrder.
            if (basketTable.getRowCount() == 0)
            {
                JFrame frame = null;
                JOptionPane.showMessageDialog(frame, "Basket is Empty...\n Please Enter the Orders...", "Warning", JOptionPane.WARNING_MESSAGE);
            }
            else
            {
                // Check_For_BasketFile returns false when a saved file with this base name exists,
                // which leads to the overwrite prompt. "No" returns focus to the name field, and
                // closing the dialog does nothing.
                if (!Check_For_BasketFile(filenm))
                {
                    JFrame frame = null;
                    System.out.println("Comin in Equal file");
                    Object oButtons[] = { "Yes", "No" };
                    int n = JOptionPane.showOptionDialog(frame, "The file Already exist,Do u want to overwrite",
                            "Basket writing to file", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, oButtons, oButtons[0]);
                    if (n == 0)
                    {
                        write_to_Files();
                    }
                    else if (n == 1)
                    {
                        jtBrowse.requestFocus();
                    }
                }
                else
                {
                    write_to_Files();
                }
            }
        }
        else
        {
            JFrame frame = null;
            JOptionPane.showMessageDialog(frame, "Please Enter the filename...", "Warning", JOptionPane.WARNING_MESSAGE);
        }
    }
    /**
     * Writes each of the first nthOrder rows as one line holding its 13 cells in canonical order,
     * each followed by '|', to <account id>_NBFile/<name>.csv under the working directory. A line
     * looks like E|S|A|B|V|100|10.50|T|0|0|L|true|P|.
     */
    public void write_to_Files()
    {
        StringBuffer oStringBuf = null;
        Vector oSave = new Vector();
        System.out.println("filename:" + (filenm));
        try
        {
                String sHeader[]=basketTable.getHeader();
                String sTowrite[] = new String[sHeader.length];
                // Rows are read by header name, as in PlaceAction_Performed, so the file always
                // uses canonical order even after columns were dragged.
                for (int i = 0; i < nthOrder; i++)
                {
                    oStringBuf = new StringBuffer();
                    for(int k=0;k<colnum;k++)
                    {
                        if (sHeader[k].equals("Exchange"))
                        {
                            sTowrite[0]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("TradingSymbol"))
                        {
                            sTowrite[1]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("ActId"))
                        {
                            sTowrite[2]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("TransType"))
                        {
                            sTowrite[3]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("Validity"))
                        {
                            sTowrite[4]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("Qty"))
                        {
                            sTowrite[5]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("Price"))
                        {
                            sTowrite[6]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("OrderType"))
                        {
                            sTowrite[7]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("TrigerPrice"))
                        {
                            sTowrite[8]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("DiscQty"))
                        {
                            sTowrite[9]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("LoginId"))
                        {
                            sTowrite[10]= (String)basketTable.getCell(i,k);
                        }
                        else if(sHeader[k].equals("OrderMode"))
                        {
                            sTowrite[11]= (String)basketTable.getCell(i,k);
                        }
						else if(sHeader[k].equals("ProdCode"))
                        {
                            sTowrite[12]= (String)basketTable.getCell(i,k);
                        }
                    }

                    
                        for(int j=0;j<colnum;j++)
                        {
                            // Every field, the last included, is followed by '|'. StringTokenizer
                            // in get_file_content skips the empty tail, so each line reads back
                            // into 13 tokens.
                            oStringBuf.append(sTowrite[j]+"|");

                        }
                    
                        System.out.println("Appending to oStringBuf  " + oSave.size());
                        oSave.add(oStringBuf);
                }
        }
        catch (Exception ex)
        {
            // A failure while reading cells is printed, and whatever lines were gathered before it
            // are still written below.
            System.out.println(ex);
        }
             try
            { 
                    String folderName=qApp.sAccountId+"_NBFile";
                    File dir = new File(folderName);
                    // mkdir creates the per-account folder when it is missing; when the folder
                    // already exists it returns false, which is ignored.
                    dir.mkdir();
                    String filewrite = folderName+"/"+ filenm+".csv";
                    filewrite.trim();
                    FileOutputStream fos = new FileOutputStream(filewrite);
                    PrintStream writeRec = new PrintStream(fos);
                    // Each stored StringBuffer becomes one line through toString().
                    for (int i = 0; i < oSave.size(); i++)
                    {
                        String oRecord = oSave.get(i).toString();
                        writeRec.println(oRecord);
                    }
                JFrame frame = null;
                JOptionPane.showMessageDialog(frame,"Basket Orders saved Successfully on DeskTop...", "Message", JOptionPane.INFORMATION_MESSAGE);
                // The name field is cleared only after the write has succeeded.
                jtBrowse.setText("");
            }
            catch (Exception ex)
            {
                  System.out.println("NormalBasketOrder.java--getting servlet con for SaveNormalBasket" + ex);
            }
    }
     
    /**
     * Lists the saved basket files of this account in a popup at the name field. Picking one fills
     * the field with its base name and imports it through get_file_content.
     */
    public void Browse_axnPrfrmd()
    {
        Vector oFileList = new Vector();
        JPopupMenu jFileNames = new JPopupMenu();
        String sPath=qApp.sAccountId+"_NBFile"+"/";
        File File_Path=new File(sPath);
        // listFiles returns null when the folder does not exist. Reading length then throws, and
        // the catch shows the same no-saved-files message as an empty folder.
        File files[]=File_Path.listFiles();
        try
        {
            if(files.length!=0)
            {
                for(int i=0;i<files.length;i++)
                {
                    System.out.println(files[i].getName()+"name:with Path"+files[i].toString() ) ;
                    oFileList.add(files[i].getName());
                }
                ActionListener menuListener = new ActionListener()
                {
                    public void actionPerformed(ActionEvent event)
                    {
                        // The base name is everything before the first '.', so "week1.csv" becomes
                        // "week1". get_file_content adds ".csv" back when it opens the file.
                        String sFile_read = event.getActionCommand().trim();
                        int iDot_pos = sFile_read.indexOf('.');
                        jtBrowse.setText(sFile_read.substring(0, iDot_pos));
                        jFileNames.setVisible(false);
                        get_file_content(sFile_read.substring(0, iDot_pos));
                    }
                };
                for (int i = 0; i < oFileList.size(); i++)
                {
                    System.out.println("Files is" + (String) oFileList.elementAt(i));
                    JMenuItem jfilenm;
                    jFileNames.add(jfilenm = new JMenuItem((String) oFileList.elementAt(i)));
                    jfilenm.setHorizontalTextPosition(JButton.RIGHT);
                    jfilenm.addActionListener(menuListener);
                }
                jFileNames.setVisible(true);
                Point p = jtBrowse.getLocation();
                // The popup uses jtBrowse's position within its own button row, applied as
                // coordinates on jBottompanel.
                jFileNames.show(jBottompanel, p.x, p.y);
            }
            else
            {
                JFrame frame = null;
                System.out.println("No saved files For the User");
                JOptionPane.showMessageDialog(frame, "No saved Files for " + qApp.sAccountId + "  user", "Warning", JOptionPane.WARNING_MESSAGE);
            }
        }
        catch (Exception ex)
        {
            JFrame frame = null;
            System.out.println("No saved files For the User");
            JOptionPane.showMessageDialog(frame, "No saved Files for " + qApp.sAccountId + "  user", "Warning", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Replaces the basket with the rows of one saved file, keeping only rows whose TransType
     * matches the BUY/SELL choice currently selected.
     */
    public void get_file_content(String sFileName)
    {
        String importList[]=new String[colnum];
        BufferedReader input;
        String record;
        Vector vImport = new Vector();
        try
        {
            String fileRead=qApp.sAccountId+"_NBFile"+"/"+sFileName +".csv";
            fileRead.trim();
            input = new BufferedReader(new FileReader(fileRead));
            try
            {
                // Reading stops at the first blank line. At end of file readLine returns null, the
                // equals call then throws, and the empty catch ends the read with the lines
                // collected so far.
                while (!((record = input.readLine()).equals("")))
                {
                    vImport.add(record);
                }
            }
            catch (Exception e)
            {
            }
            // Reset runs only after the file was opened, so a file that cannot be opened leaves
            // the current basket in place. It also restores the canonical header for the setRow
            // calls below.
            reset_action_prfrmd();
            for (int i = 0; i < vImport.size(); i++)
            {
                // Fields are split on '|' into canonical slots. A line with fewer than 13 fields
                // prints the exception, and the loop goes on with the slots it filled.
                StringTokenizer singleFields = new StringTokenizer((String) vImport.elementAt(i), "|");
                try
                {
                    for (int j = 0; j < colnum; j++)
                    {
                        importList[j] = singleFields.nextToken();
                    }
                }
                catch (Exception ex)
                {
                    System.out.println(ex);
                }
                String type = "";
                // The letter "B" or "S" is mapped to the combo text so it can be compared with the
                // trade type now selected. A row for the other side is skipped, and so is one with
                // any other letter, since type stays empty.
                if (importList[3].equals("B"))
                {
                    type = "BUY";
                }
                else if (importList[3].equals("S"))
                {
                    type = "SELL";
                }
                System.out.println("type===" + (type));

                System.out.println("TopFrame.jcTradeType==" + (TopFrame.jcTradeType.getSelectedItem()));

                if (TopFrame.jcTradeType.getSelectedItem().equals(type))
                {
                    // Imported rows are not validated again. They go in as read, and their
                    // quantity and price feed the totals.
                    basketTable.setRow(nthOrder, importList);
                    Update_BV_SV_NV(importList[3], importList[5],importList[6]);
                    basketTable.setRowBackground(nthOrder, Color.BLACK);
                    basketTable.setRowForeground(nthOrder, Color.WHITE);
                    nthOrder++;
                }
            }
        }
        catch (Exception ex)
        {
             System.out.println("NormalBasketOrder.java--getting servlet con for Readimportlist" + ex);
        }

    }

    /**
     * All three KeyListener methods of the frame throw UnsupportedOperationException. The F1/F2
     * and Enter shortcuts are served by shortcut_KeyAdapter and veryshortcut_KeyAdapter.
     */
    @Override
    public void keyTyped(KeyEvent e)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }



    /**
     * The selection and click callbacks of TableListener do nothing; among the table events only
     * headerDropped acts.
     */
    public void tableSelection(TableEvent tableevent)
    {
    }
    public void tableClicked(TableEvent tableevent)
    {
    }
    /**
     * On mouse release it asks for focus for the frame through setFocus; the other mouse events
     * are ignored.
     */
    class focus_MouseAdapter implements MouseListener
    {
        public void mouseReleased(MouseEvent me)
        {
            setFocus();
        }
        public void mouseExited(MouseEvent me)
        {
        }
        public void mouseEntered(MouseEvent me)
        {
        }
        public void mousePressed(MouseEvent me)
        {
        }
        public void mouseClicked(MouseEvent me)
        {
        }
    }
    public void setFocus()
    {
        requestFocus();
        setFocusable(true);
    }
    /**
     * Returns true when filenm_r is free and false when a file in the account's folder has it as
     * the part before its first '.', so "basket1" matches "basket1.csv". A missing folder, an
     * empty one or any exception counts as free.
     */
    public boolean Check_For_BasketFile(String filenm_r)
    {
        Vector oFiles=new Vector();
        try
        {
            String sPath=qApp.sAccountId+"_NBFile"+"/";
            File File_Path=new File(sPath);
            File files[]=File_Path.listFiles();
            if(files.length!=0)
            {
                for(int i=0;i<files.length;i++)
                {
                    oFiles.add(files[i].getName());
                }
                for(int i=0;i<oFiles.size();i++)
                {
                    String sFile_read = (String) oFiles.elementAt(i);
                    int iDot_pos = sFile_read.indexOf('.');
                    String sFilenm=sFile_read.substring(0,iDot_pos);
                    if(filenm_r.equals(sFilenm))
                        return false;
                }
                    return true;
            }
           else
            {
                return true;
            }
         }
        catch(Exception E)
        {
            System.out.println("Exception in displaying file contents"+E);
            E.printStackTrace();
            return true;
        }

    }
      /**
       * Opens the password dialog only while qApp.bFirstTransaction is true, and swallows any
       * exception. addAction_Performed reads the flag again right after this returns to decide
       * whether the order may go on.
       */
      public void ConfirmTransctionCode()
       {

        try
        {
            if(qApp.bFirstTransaction){ 
            passwordDialog pwDialog = new passwordDialog(this);
            pwDialog.setVisible(true);
            }
        } catch(Exception e)
        {

        }

           
       }

	/**
	 * Fetches the tick size, circuit high, circuit low and decimal precision for the scrip chosen
	 * in cOrder, on the exchange currently in sExch. The exchange name is mapped to the servlet's
	 * segment code. An unmapped exchange sends null as the code. A scrip that is not in the scrip
	 * map, such as one found by a search, is left with no limits.
	 */
	public void getCktLimit() 
		{
				// The three limits are reset first, so a failed lookup cannot leave the previous
				// scrip's range or tick in place. sDec_precision is not reset and keeps its last
				// value.
				lowPriceRange = highPriceRange = sTickSize = "NO_DATA";
				try {
						URLConnection con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTGetMrvTickCktLimit");
						Vector vOutToServlet = new Vector();
						String sExc = null;
						if (sExch.equals("NSE")) {
							sExc = "nse_cm";
						} else if (sExch.equals("BSE")) {
							sExc = "bse_cm";
						} else if (sExch.equals("NFO")) {
							sExc = "nse_fo";
						} else if (sExch.equals("NCDEX")) {
							sExc = "ncx_fo";
						} else if (sExch.equals("MCX")) {
							sExc = "mcx_fo";
						} else if (sExch.equals("CDS")) {
							sExc = "cde_fo";
						} else if (sExch.equals("NMCE")) {
							sExc = "nmc_fo";
						} else if (sExch.equals("ICEX")) {
							sExc = "icx_fo";
						}
						vOutToServlet.add(sExc);
						// The scrip map key is the symbol followed by the exchange, so "ABC" on
						// "NSE" looks up "ABCNSE". A missing entry gives null, the field access
						// throws, and the empty catch leaves all limits at "NO_DATA".
						vOutToServlet.add(((CScripInfo) qApp.oScripMap.get(cOrder.TradingSymbol + sExch)).oScripNo);
						
						// The reply is read by position: tick size, high limit, low limit, decimal
						// precision. All four stay strings; the price checks parse them when they
						// use them.
						Vector vResult = qApp.CommonFunctionQA.sendVectorgetVector(con, vOutToServlet);
						sTickSize = (String) vResult.elementAt(0);
						highPriceRange = (String) vResult.elementAt(1);
						lowPriceRange = (String) vResult.elementAt(2);
						sDec_precision = (String) vResult.elementAt(3);
				
					System.out.println("ckt limit frm servlet-->lowPriceRange:"+lowPriceRange+", highPriceRange:"+highPriceRange+",sTickSize:"+sTickSize+",sDec_precision:"+sDec_precision);
				}
				catch (Exception ex) {
				}
		}       
        
     /**
      * F1 selects "BUY" and F2 "SELL" in the trade-type combo. The combo's listener in jbinit
      * turns that choice into sType, sBuySell and the window colour.
      */
     class shortcut_KeyAdapter implements KeyListener
    {
        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == e.VK_F1)
            {
                TopFrame.jcTradeType.setSelectedItem("BUY");
            }
            if (e.getKeyCode() == e.VK_F2)
            {
                TopFrame.jcTradeType.setSelectedItem("SELL");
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
     * Enter runs addAction_Performed, so an order can be typed and added without leaving the
     * keyboard. The other key events are ignored.
     */
    class veryshortcut_KeyAdapter implements KeyListener
    {
        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == e.VK_ENTER)
            {
                addAction_Performed();
            }
        }

        public void keyReleased(KeyEvent e)
        {
        }

        public void keyTyped(KeyEvent e)
        {
        }
    }

}
