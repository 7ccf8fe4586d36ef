/*
 * Shows a client's orders in a table inside a Swing frame, lets the user narrow them with a chain
 * of combo-box filters, and sends modify, cancel, exit and history requests for the selected row.
 * Rows arrive as vectors from a servlet through defaultDisplay into oAllOrders. FilterOnExchange
 * and the later filters each copy a narrower subset into their own stage vector and hand it to
 * display_Orders. display_Orders rebuilds the table, the buy and sell totals, the symbol and
 * status combos and the sym_ord map. The selected row index is shared by every action, and the
 * b-flags stop filters from firing while code changes a combo.
 */
import com.cyvitia.mw.classes.cOrderStruct;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

/**
 * Registered with its own table as a TableListener, so row selection, clicks and header drags come
 * back to tableSelection, tableClicked and headerDropped.
 */
public class OrderBookWindow extends JFrame implements TableListener
{
    /**
     * Owning applet; supplies the client id, account id, exchange and product lists, servlet
     * connections, session checks and the other order windows used below.
     */
    QuoteApplet qaa;
    MWTable orderTable;
    /**
     * Header texts in display order. display_Orders fills the cell for asMaster[k] from a fixed
     * row element, so this array decides which element lands under which header, and getColumnPos
     * finds cells by these exact texts.
     */
    String[] columnNames = {"NestOrderNo", "Status", "ReqId/TimeStamp", "Symbol", "OrdType", "Series/Book",
        "Buy/Sell", "PCode/Val", "Price/Trigger", "PndQty/Qty", "Exec/disc", "ExchTimeStmp", "Exch",
        "ExchOrderNo", "ClientId", "Opt", "StrkPrc", "RejectedReason", "ExpDate","OrderGenType",
        "GoodTillDate"};
    /**
     * Copy of the header array stored by getHeader; display_Orders indexes it, so it must be set
     * before the first load, which is why tableSet runs before GetAllTheOrders.
     */
    String[] asMaster;
    JPanel buttonPanel = new JPanel();
    JPanel filterPanel = new JPanel();
    JPanel centrePanel = new JPanel();
    String[] columnSlots = new String[20];
    BorderLayout borderlayout = new BorderLayout();
    FlowLayout flow = new FlowLayout();
    JButton jbModify = new JButton("Modify Ord");
    JButton jbCancel = new JButton("Cancel Ord");
    JButton jbOrderHistory = new JButton("Ord Details");
    JButton jExport = new JButton("Export");
    JButton order_exit = new JButton("ExitCO");


    /**
     * Symbols and statuses collected during the last display_Orders pass, each list starting with
     * "All"; duplicates are dropped only when the values are copied into the combos.
     */
    Vector oSym;
    Vector oOrdStat;

    /**
     * Row index whose cells every action reads; set on selection and reset to 0 on each redraw.
     */
    int iSelectedRow = 0;
    /**
     * Row currently painted grey; -1 after a redraw, and while it is -1 the arrow keys do nothing.
     */
    int iPrevRow = -1;
    /**
     * Order details returned by the order-data servlet for the row being modified; getModifyData
     * reads them by position.
     */
    Vector oOrderData = null;
    /**
     * History window last opened; Order_History_Performed disposes it before opening a new one.
     */
    OrderHistoryWindow ohw;
    boolean bEligible = true;

    JPanel extendPanel = new JPanel();
    JPanel lowerPanel = new JPanel();

    JLabel jlOrderInfo1 = new JLabel();
    JLabel jlOrderInfo2 = new JLabel();
    JLabel jlOrderInfo3 = new JLabel();
    JLabel jlOrderInfo4 = new JLabel();

    JComboBox jcOrderStatus = new JComboBox();
    JComboBox jcBuySell = new JComboBox();
    JComboBox jcPcode = new JComboBox();
    JComboBox jcOrdTp = new JComboBox();
    JComboBox jcExch = new JComboBox();
    JComboBox jcSymbols = new JComboBox();

    /**
     * Maps each displayed order number text to a cOrderStruct holding that row's SymOrd;
     * display_Orders adds or overwrites entries and nothing here removes them, while exit_CO and
     * Order_selected_Performed read them back.
     */
    Hashtable sym_ord = new Hashtable();
    /**
     * Holds the SymOrd of the last row drawn by display_Orders.
     */
    String SymOrdFlag = "NA";

    /**
     * When false, the matching combo's listener skips its filter. Each filter clears the flags of
     * the combos it resets with setSelectedIndex(0), because those resets fire action events, and
     * sets the flags back afterwards.
     */
    boolean bOrderStatus = true;
    boolean bBuySell = true;
    boolean bPcode = true;
    boolean bOrdTp = true;
    boolean bSymbols = true;
    /**
     * When false, display_Orders leaves the symbol or status combo items as they are; each flag is
     * cleared during its own filter so the combo the user just changed is not rebuilt.
     */
    boolean bUpdtSymbols = true;
    boolean bUpdtOrdStat = true;

    /**
     * Results of each filter stage, in chain order exchange, status, symbol, buy/sell, product,
     * order type. A later stage reads the nearest earlier non-empty stage whose combo is set, so
     * these must outlive a single call.
     */
    Vector oStatusFiltered = new Vector();
    Vector oExchangeFiltered = new Vector();
    Vector oBuySellFiltered = new Vector();
    Vector oPcodeFiltered = new Vector();
    Vector oOrdTpFiltered = new Vector();
    Vector oSymbolFiltered = new Vector();

    /**
     * Every order row from the last server fetch; the exchange filter always starts from it.
     */
    Vector oAllOrders;



    Vector oList = new Vector();

    /*
     * Order totals shown below the table
     */
    int buyQty = 0;
    int sellQty = 0;
    double buyAmount = 0.0d;
    double sellAmount = 0.0d;
    /**
     * Exchange chosen at start: "ALL" when the applet's DefaultExch parameter is ALL, otherwise
     * the constructor argument.
     */
    String sExch;
    boolean borderType ;

    /**
     * Copy of the applet's ReportFlag; only "YES", in any case, gives the Export button a size and
     * a place in the panel.
     */
    String sDisable = "";

    /**
     * Builds the window and loads orders through jbInit, then places the frame a third of the
     * spare screen space in, minus 10 across and plus 80 down. On a 1366 by 768 screen with the
     * 950 by 425 frame, x = 416/3 - 10 = 128 and y = 343/3 + 80 = 194. An exception during setup
     * is swallowed and the frame is left as far as it got.
     */
    public OrderBookWindow(QuoteApplet qa, String exc)
    {
        qaa = qa;
        sDisable = qaa.ReportFlag;
        if(qaa.getParameter("DefaultExch").trim().equals("ALL"))
        {
            sExch = "ALL";
        }
        else
        {
            sExch = exc;
        }

        try
        {
            jbInit();
            Dimension screenSize =
                    Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = this.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            this.setLocation((screenSize.width - frameSize.width) / 3 - 10,
                    (screenSize.height - frameSize.height) / 3 + 180 - 100);

        }
        catch (Exception e)
        {
        }
    }


    /**
     * Lays out the table, filter row, button row and totals row, fills the fixed combos, loads the
     * orders and only then attaches the combo listeners. The order matters: tableSet stores the
     * headers and asMaster that display_Orders needs, GetAllTheOrders fills the oAllOrders that
     * FilterOnExchange reads, and because the listeners come last, filling and resetting combos
     * during the first load starts no filter.
     */
    public void jbInit()
    {
        setTitle("Order Book");
        getContentPane().add(centrePanel);
        setSize(new Dimension(950, 425));
        setResizable(false);
        FlowLayout flo = new FlowLayout(FlowLayout.CENTER);
        // 21 columns, one for each entry of columnNames.
        orderTable = new MWTable(21,this);
        centrePanel.setSize(new Dimension(950, 415));
        centrePanel.setLayout(borderlayout);
        buttonPanel.setSize(new Dimension(950, 35));
        filterPanel.setSize(new Dimension(950, 35));
        extendPanel.setSize(new Dimension(950, 30));
        extendPanel.setLayout(flo);
        flo.setHgap(50);
        jlOrderInfo1.setForeground(new Color(0, 130, 0));
        jlOrderInfo2.setForeground(new Color(0, 130, 0));
        jlOrderInfo3.setForeground(new Color(254, 27, 1));
        jlOrderInfo4.setForeground(new Color(254, 27, 1));
        extendPanel.add(jlOrderInfo1);
        extendPanel.add(jlOrderInfo2);
        extendPanel.add(jlOrderInfo3);
        extendPanel.add(jlOrderInfo4);
        lowerPanel.setPreferredSize(new Dimension(950, 106));
        lowerPanel.setLayout( new BorderLayout());
        orderTable.setSize(new Dimension(940, 268));
        orderTable.addTableListener( this);

        // Replaces the field's combo before anything is added to it or it is put in the filter
        // panel.
        jcExch = new JComboBox();
        centrePanel.add(orderTable, BorderLayout.CENTER);
        centrePanel.add(lowerPanel, BorderLayout.SOUTH);
        lowerPanel.add(filterPanel, BorderLayout.NORTH);
        lowerPanel.add(buttonPanel, BorderLayout.CENTER);
        lowerPanel.add(extendPanel, BorderLayout.SOUTH);
        // Action buttons start disabled; Order_selected_Performed turns them on only for rows
        // whose status allows the action.
        jbModify.setEnabled(false);
        order_exit.setEnabled(false);
        jbCancel.setEnabled(false);
        orderTable.setBackground(new Color(204, 206, 157));
        orderTable.setForeground(Color.BLACK);
        // The exchanges must be in the combo before setSelectedItem can pick sExch.
        addExchanges();
        jcExch.setSelectedItem(sExch);
        jcExch.setEnabled(true);
        jcExch.setPreferredSize(new Dimension(70, 25));
        flow.setAlignment(FlowLayout.LEFT);
        Font fButton = new Font("Verdana", Font.BOLD, 11);
        SoftBevelBorder sbb = new SoftBevelBorder(SoftBevelBorder.RAISED);
        jbModify.setPreferredSize(new Dimension(80, 30));
        jbCancel.setPreferredSize(new Dimension(80, 30));
        jbOrderHistory.setPreferredSize(new Dimension(80, 30));
        // Without report rights the Export button gets zero size and is not added to the panel,
        // although its listener is still attached below.
        if(sDisable.equalsIgnoreCase("YES"))
            jExport.setPreferredSize(new Dimension(80,30));
        else
            jExport.setPreferredSize(new Dimension(0,0));
        order_exit.setPreferredSize(new Dimension(60,20));
        jcSymbols.setPreferredSize(new Dimension(225, 25));
        filterPanel.setLayout(flow);
        jbModify.setFont(fButton);
        jbCancel.setFont(fButton);
        jbOrderHistory.setFont(fButton);
        order_exit.setFont(fButton);
        jbModify.setBorder(sbb);
        jbCancel.setBorder(sbb);
        jbOrderHistory.setBorder(sbb);
            order_exit.setBorder(sbb);
        if(sDisable.equalsIgnoreCase("YES"))
            jExport.setBorder(sbb);

  
            buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));


        JLabel jlBlank = new JLabel("     ");
        buttonPanel.add(jlBlank);
        buttonPanel.add(jbModify);
        buttonPanel.add(new JLabel("   "));
        buttonPanel.add(jbCancel);
        buttonPanel.add(new JLabel("   "));        
        buttonPanel.add(jbOrderHistory);
        buttonPanel.add(new JLabel("   "));
        buttonPanel.add(order_exit);
        buttonPanel.add(new JLabel("   "));
        if(sDisable.equalsIgnoreCase("YES"))
        {
            buttonPanel.add(jExport);
            buttonPanel.add(new JLabel("                      "));
        }
       
        filterPanel.add(new JLabel("     "));
        filterPanel.add(jcExch);
        filterPanel.add(new JLabel("  "));
        filterPanel.add(jcOrderStatus);
        filterPanel.add(new JLabel("  "));
        filterPanel.add(jcSymbols);
        filterPanel.add(new JLabel("  "));
        filterPanel.add(jcBuySell);
        filterPanel.add(new JLabel("  "));
        filterPanel.add(jcPcode);
        filterPanel.add(new JLabel("  "));
        filterPanel.add(jcOrdTp);
        filterPanel.add(new JLabel("  "));
        borderlayout.setVgap(0);
        borderlayout.setHgap(0);
        // The first item of each fixed combo is a placeholder the filters treat as no filter:
        // FilterOnBuySell passes rows through on "Buy/Sell", FilterOnOrderTp on "OrderType".
        jcBuySell.addItem("Buy/Sell");
        jcBuySell.addItem("BUY");
        jcBuySell.addItem("SELL");
        addProducts();
        jcOrdTp.addItem("OrderType");
        jcOrdTp.addItem("Limit");
        jcOrdTp.addItem("Market");
        jcOrdTp.addItem("SL-L");
        jcOrdTp.addItem("SL-M");
        // Placeholders until display_Orders rebuilds these two combos from "All" plus the values
        // found in the rows.
        jcOrderStatus.addItem("ALL");
        jcSymbols.addItem("ALL");
        tableSet();
        GetAllTheOrders();
        FilterOnExchange(sExch);

         // One Actionlistener class serves every combo, told apart by the key string.
         jcExch.addActionListener(new Actionlistener(this,"Exchange"));
        jcPcode.addActionListener(new Actionlistener(this,"PCode"));
        jcBuySell.addActionListener(new Actionlistener(this,"BuySell"));
        jcOrderStatus.addActionListener(new Actionlistener(this,"OrderStatus"));
        jcOrdTp.addActionListener(new Actionlistener(this,"OrderType"));
        jcSymbols.addActionListener(new Actionlistener(this,"Symbol"));

        // Enter re-runs the same filter as a selection would, Escape closes the window and F3
        // shows all exchanges.
        jcExch.addKeyListener(new cancel_key_Performed(this,"Exchange"));
        jcPcode.addKeyListener(new cancel_key_Performed(this,"PCode"));
        jcBuySell.addKeyListener(new cancel_key_Performed(this,"BuySell"));
        jcOrderStatus.addKeyListener(new cancel_key_Performed(this,"OrderStatus"));
        jcOrdTp.addKeyListener(new cancel_key_Performed(this,"OrderType"));
        jcSymbols.addKeyListener(new cancel_key_Performed(this,"Symbol"));

        jbCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancel_Performed();
            }
        });

        jbOrderHistory.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Order_History_Performed();
            }
        });

        jbModify.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                modify_Performed();
            }
        });

        order_exit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
               exit_CO();
            }
        });

        jExport.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Export failures are logged, not shown to the user.
                try {
                    export_Performed();
                } catch (FileNotFoundException ex) {
                    Logger.getLogger(OrderBookWindow.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IOException ex) {
                    Logger.getLogger(OrderBookWindow.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });

        // Each action button gets a key handler so Enter runs its action; Escape, F8, B or + and S
        // or - behave alike on all of them.
        jbCancel.addKeyListener(new Key_Cancel_Performed(this));
        jbModify.addKeyListener(new Key_Modify_Performed(this));
        jbOrderHistory.addKeyListener(new key_History_Performed(this));
        jExport.addKeyListener(new key_History_Performed(this));
        jcExch.addKeyListener(new Key_Combo_Performed(this));
        
        // Frame-level keys: Escape, F8 and the buy and sell shortcuts, without an Enter action.
        addKeyListener(new Key_Table_Performed(this));
    }

    /**
     * Sends an exit request for the selected order, except that an Open order with a non-empty
     * SymOrd is refused with a warning. The SymOrd comes from sym_ord, looked up by the
     * NestOrderNo cell text, so the row must have been drawn by display_Orders. The request
     * carries client id, order number and SymOrd, and the servlet's reply text is shown in a
     * dialog.
     */
    public void exit_CO()
        {
            // The session check and the reset of the applet's check counter come first, as in the
            // history, cancel and modify actions.
            qaa.SessionCheck();
            qaa.check_count=0;

            int iSelected   = iSelectedRow;
            String Prod_Pro= (String)orderTable.getCell(iSelected,getColumnPos("PCode/Val"));
            Prod_Pro.substring(0,Prod_Pro.indexOf("/"));
            
            String sOrderNo = (String)orderTable.getCell(iSelected,getColumnPos("NestOrderNo"));
            cOrderStruct CO1 = (cOrderStruct)sym_ord.get(sOrderNo);
            String symOrd = CO1.SymOrd;

            // The Status cell must read exactly "Open" to be refused; "trigger pending" or
            // "complete" go on to the request.
            if(!symOrd.equals("") && orderTable.getCell(iSelected,getColumnPos("Status")).equals("Open"))
            {
                String sResult = "Can not exit Open order";
                warningDialog wd = new  warningDialog(this,"    "+sResult );
                wd.show();
            }
            else
            {
            try{
                Vector oSubmit    =  new Vector();
                oSubmit.add(qaa.clntid);
                oSubmit.add(sOrderNo);
                oSubmit.add(CO1.SymOrd);
                URLConnection con =  qaa.CommonFunctionQA.getServletConnection(qaa,"NESTExitOrderIntermediet");
                String sResult 	  =  qaa.CommonFunctionQA.sendVectorgetString(con,oSubmit);
                warningDialog wd  = new  warningDialog(this,"    "+sResult );
                wd.show();
            }catch(Exception ex){ex.printStackTrace();
            System.out.println("ex in sending parameters to exit order intermediate"+ex);}
          }
        }


     /**
      * Adds "ALL" only when the applet has more than one exchange, so with a single exchange the
      * combo holds just that exchange and FilterOnExchange filters by it. Any exception is
      * swallowed and leaves the combo as filled so far.
      */
     public void addExchanges() {
        try {
            if (qaa.oExchanges.size() > 1) {
                jcExch.addItem("ALL");
            }
            Enumeration enu = qaa.oExchanges.elements();
            while (enu.hasMoreElements()) {
                jcExch.addItem((String) (enu.nextElement()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern for product codes: the "PCode" placeholder, which FilterOnPcode treats as no
     * filter, is added only when there are several products.
     */
    public void addProducts()
    {
        try
        {
            if(qaa.oProducts.size()>1)
                jcPcode.addItem("PCode");
            Enumeration enu = qaa.oProducts.elements();
            while(enu.hasMoreElements())
            {
                jcPcode.addItem((String)(enu.nextElement()));
            }
        }
        catch(Exception e)
        {
        }
    }


    /**
     * Loads every order for all exchanges into oAllOrders; exchange filtering then happens
     * locally.
     */
    public void GetAllTheOrders()
    {
        oAllOrders = new Vector();
         oAllOrders = defaultDisplay("ALL");
    }



    /**
     * Refetches all orders and reapplies the exchange currently chosen in the combo, which also
     * resets every later filter to its first item.
     */
    public  void submitPerformed()
    {
        System.out.println("Submit performed coming here");
        oAllOrders = new Vector();
        bOrderStatus = false;
         bBuySell = false;
         bPcode = false;
         bOrdTp = false;
         bSymbols = false;
        bOrderStatus = true;
         bBuySell = true;
         bPcode = true;
         bOrdTp = true;
         bSymbols = true;

        oAllOrders = defaultDisplay("ALL");

        FilterOnExchange(jcExch.getSelectedItem().toString().trim());
        String sSelExch = jcExch.getSelectedItem().toString().trim();
        jcExch.setSelectedItem(sSelExch);

    }


    /**
     * First stage of the filter chain: keeps rows whose element 16, the value shown under Exch,
     * equals the exchange, or all rows for "ALL", and draws them. It clears oStatusFiltered and
     * sets every later combo to index 0 with its flag off, so those resets start no filters. For
     * "ALL", oExchangeFiltered becomes the same Vector object as oAllOrders.
     */
    public void FilterOnExchange(String sExchange) {
        System.out.println("String at Filter on exchange----->"+sExchange);
        try {
            bOrderStatus = false;
            bBuySell = false;
            bPcode = false;
            bOrdTp = false;
            bSymbols = false;

            oExchangeFiltered = new Vector();
            oStatusFiltered = new Vector();


            jcExch.setSelectedItem(sExchange);
            jcSymbols.setSelectedIndex(0);
            jcBuySell.setSelectedIndex(0);
            jcOrderStatus.setSelectedIndex(0);
            jcPcode.setSelectedIndex(0);
            jcOrdTp.setSelectedIndex(0);
            // Exact, case-sensitive match; any text other than "ALL" is treated as one exchange
            // name.
            if (!sExchange.equals("ALL")) {
                for (int iIndex = 0; iIndex < oAllOrders.size(); iIndex++) {
                    Vector oIndividual = (Vector) (oAllOrders.get(iIndex));
                    if (oIndividual.get(16).equals(sExchange)) {
                        oExchangeFiltered.add(oIndividual);
                    }
                }
            } else {
                oExchangeFiltered = oAllOrders;
            }
            display_Orders(oExchangeFiltered);
            bOrderStatus = true;
            bBuySell = true;
            bPcode = true;
            bOrdTp = true;
            bSymbols = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second stage: filters the exchange stage on element 1, the status; "All" keeps the whole
     * stage. With an empty exchange stage the source is an empty vector and the table clears.
     * bUpdtOrdStat is off during the draw so the status combo keeps the user's choice, while the
     * symbol combo, reset to index 0, is rebuilt from the matching rows.
     */
    public void FilterOnOrderStatus(String sStatus)
    {
        Vector oVec_Filter = new Vector();
        try
        {

                bBuySell = false;
                bPcode = false;
                bOrdTp = false;
                bSymbols = false;
                bUpdtOrdStat = false;
            oStatusFiltered = new Vector();


            jcSymbols.setSelectedIndex(0);
            jcBuySell.setSelectedIndex(0);
            jcPcode.setSelectedIndex(0);
            jcOrdTp.setSelectedIndex(0);
            // An empty exchange stage leaves oVec_Filter as the new empty vector.
            if(oExchangeFiltered.size()!=0)
                oVec_Filter = oExchangeFiltered;
            if(!sStatus.equals("All"))
            {
                for(int iIndex = 0;iIndex < oVec_Filter.size();iIndex++)
                {
                    Vector oIndividual=(Vector)(oVec_Filter.get(iIndex));
                    if((oIndividual.get(1)).equals(sStatus))
                    {
                        oStatusFiltered.add(oIndividual);
                    }
                }
            }
            else
            {
                oStatusFiltered = oVec_Filter;
            }
            display_Orders(oStatusFiltered);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        bBuySell = true;
        bPcode = true;
        bOrdTp = true;
        bSymbols = true;
        bUpdtOrdStat = true;

    }

    /**
     * Third stage: filters on element 3, the symbol. It reads the status stage when that has rows,
     * else the exchange stage but only while the status combo is on its first item, else an empty
     * vector. With 6 exchange rows and a chosen status that matched none, the source is empty and
     * the table shows nothing rather than all 6 rows.
     */
    public void FilterOnSymbol(String sSymbol)
    {
        Vector oVec_Filter = new Vector();
        try
        {

                bPcode = false;
                bOrdTp = false;
                bBuySell = false;
                bUpdtSymbols = false;
            oSymbolFiltered = new Vector();


            jcBuySell.setSelectedIndex(0);
            jcOrdTp.setSelectedIndex(0);
            jcPcode.setSelectedIndex(0);
            System.out.println("oStatus Filterd====" + oStatusFiltered.size() + "oexchange Filtered====="+oExchangeFiltered.size()+"jcOrderStatus index========>"+jcOrderStatus.getSelectedIndex());
            if (oStatusFiltered.size() != 0) {
                oVec_Filter = oStatusFiltered;
            } else if((oExchangeFiltered.size()!=0) && (jcOrderStatus.getSelectedIndex() == 0)) {
                oVec_Filter = oExchangeFiltered;
            }
            System.out.println("Coming in Filter on Symbol ----->" + sSymbol);
            if(!sSymbol.equals("All"))
            {
                System.out.println("Coming in Else part --");
                for(int iIndex = 0;iIndex < oVec_Filter.size();iIndex++)
                {

                    Vector oIndividual=(Vector)(oVec_Filter.get(iIndex));
                    System.out.println("Selected Symbol--------->"+oIndividual.get(3).toString());
                    if((oIndividual.get(3)).equals(sSymbol))
                    {
                        oSymbolFiltered.add(oIndividual);
                    }
                }
            }
            else
                oSymbolFiltered = oVec_Filter;
           System.out.println("The Size of Vector is --------->"+oSymbolFiltered.size());

           display_Orders(oSymbolFiltered);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        bBuySell = true;
        bPcode = true;
        bOrdTp = true;
        bUpdtSymbols = true;
    }


    /**
     * Fourth stage: reads the symbol stage if it has rows, else falls back to the status stage,
     * then the exchange stage, each fallback allowed only while every combo between that stage and
     * this one is on index 0. Matches element 6 against "BUY" or "SELL"; the "Buy/Sell"
     * placeholder passes the source through.
     */
    public void FilterOnBuySell(String sBuySell)
    {
        Vector oVec_Filter = new Vector();
        try
        {

                bPcode = false;
                bOrdTp = false;

           oBuySellFiltered = new Vector();


            jcPcode.setSelectedIndex(0);
            jcOrdTp.setSelectedIndex(0);
            if(oSymbolFiltered.size()!=0)
                oVec_Filter = oSymbolFiltered;
            else if(jcSymbols.getSelectedIndex()==0 && oStatusFiltered.size()!=0)
                oVec_Filter = oStatusFiltered;
            else if(jcSymbols.getSelectedIndex()==0 && jcOrderStatus.getSelectedIndex()==0 && oExchangeFiltered.size()!=0)
                oVec_Filter = oExchangeFiltered;
            System.out.println("Coming in Filter on BuySell ----->"+sBuySell);
            if(!sBuySell.equals("Buy/Sell"))
            {
                System.out.println("Coming in Else part --");
                for(int iIndex = 0;iIndex < oVec_Filter.size();iIndex++)
                {

                    Vector oIndividual=(Vector)(oVec_Filter.get(iIndex));
                    System.out.println("Selected BuySell--------->"+oIndividual.get(6).toString());
                    if((oIndividual.get(6)).equals(sBuySell))
                    {
                        oBuySellFiltered.add(oIndividual);
                    }
                }
            }
            else
                oBuySellFiltered = oVec_Filter;
           System.out.println("The Size of Vector is --------->"+oBuySellFiltered.size());

           display_Orders(oBuySellFiltered);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        bPcode = true;
        bOrdTp = true;
    }

     /**
      * Fifth stage with the same fallback pattern one level deeper; matches element 7, the product
      * code that also forms the part before the slash in PCode/Val.
      */
     public void FilterOnPcode(String sPcode)
    {
        Vector oVec_Filter = new Vector();
        try
        {


                bOrdTp = false;

            oPcodeFiltered = new Vector();



            jcOrdTp.setSelectedIndex(0);

            if(oBuySellFiltered.size()!=0)
                oVec_Filter = oBuySellFiltered;
            else if(jcBuySell.getSelectedIndex()==0 && oSymbolFiltered.size()!=0)
                oVec_Filter = oSymbolFiltered;
            else if(jcBuySell.getSelectedIndex()==0 && jcSymbols.getSelectedIndex()==0 && oStatusFiltered.size()!= 0)
                oVec_Filter = oStatusFiltered;
           else if(jcBuySell.getSelectedIndex()==0 && jcSymbols.getSelectedIndex()==0 && oExchangeFiltered.size()!= 0 && jcOrderStatus.getSelectedIndex()==0)
                oVec_Filter = oExchangeFiltered;

            System.out.println("Coming in Filter on pcode ----->"+sPcode);
            if(!sPcode.equals("PCode"))
            {
                System.out.println("Coming in Else part --");
                for(int iIndex = 0;iIndex < oVec_Filter.size();iIndex++)
                {

                    Vector oIndividual=(Vector)(oVec_Filter.get(iIndex));
                    System.out.println("Selected Pcode--------->"+oIndividual.get(7).toString());
                    if((oIndividual.get(7)).equals(sPcode))
                    {
                        oPcodeFiltered.add(oIndividual);
                    }
                }
            }
            else
                oPcodeFiltered = oVec_Filter;
           System.out.println("The Size of Vector is --------->"+oStatusFiltered.size());

           display_Orders(oPcodeFiltered);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        bOrdTp = true;
    }

     /**
      * Last stage; matches element 22, the value shown under OrdType, against "Limit", "Market",
      * "SL-L" or "SL-M". It resets no combo and clears no flag because no stage follows it.
      */
     public void FilterOnOrderTp(String sOrderTp)
    {
        Vector oVec_Filter = new Vector();
        try
        {



            oOrdTpFiltered = new Vector();

            if(oPcodeFiltered.size()!=0)
                oVec_Filter = oPcodeFiltered;
            else if(jcPcode.getSelectedIndex()==0 && oBuySellFiltered.size()!=0)
                oVec_Filter = oBuySellFiltered;
           else if(jcPcode.getSelectedIndex()==0 && jcBuySell.getSelectedIndex()==0 && oSymbolFiltered.size() != 0)
                oVec_Filter = oSymbolFiltered;
            else if(jcPcode.getSelectedIndex()==0 && jcBuySell.getSelectedIndex()==0 && jcSymbols.getSelectedIndex() == 0 && oStatusFiltered.size()!= 0)
                oVec_Filter = oStatusFiltered;
            else if(jcPcode.getSelectedIndex()==0 && jcBuySell.getSelectedIndex()==0 && jcSymbols.getSelectedIndex() == 0 && jcOrderStatus.getSelectedIndex()==0 && oExchangeFiltered.size()!= 0)
                oVec_Filter =oExchangeFiltered;

            System.out.println("Coming in Filter on Exchange ----->"+sOrderTp);
            if(!sOrderTp.equals("OrderType"))
            {
                System.out.println("Coming in Else part --");
                for(int iIndex = 0;iIndex < oVec_Filter.size();iIndex++)
                {

                    Vector oIndividual=(Vector)(oVec_Filter.get(iIndex));
                    System.out.println("Selected Status--------->"+oIndividual.get(22).toString());
                    if((oIndividual.get(22)).equals(sOrderTp))
                    {
                        oOrdTpFiltered.add(oIndividual);
                    }
                }
            }
            else
                oOrdTpFiltered = oVec_Filter;
           System.out.println("The Size of Vector is --------->"+oStatusFiltered.size());

           display_Orders(oOrdTpFiltered);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Posts client id, exchange, the applet's exchange list, account id and "NO" to the order-list
     * servlet and returns the rows it sends back, each a Vector indexed the way display_Orders
     * reads it. Any failure returns an empty vector, which shows as an empty book.
     */
    public Vector defaultDisplay(String sEx)
    {
        Vector oTrades = new Vector();
        try{

         Vector oSubmit    =  new Vector();
         oSubmit.add(qaa.clntid);
         oSubmit.add(sEx);
         oSubmit.add(qaa.oExchanges);
         oSubmit.add(qaa.sAccountId);
         oSubmit.add("NO");
         URLConnection con =  qaa.CommonFunctionQA.getServletConnection(qaa,"NESTOrderIntermediet");
         oTrades 	  =  qaa.CommonFunctionQA.sendVectorgetVector(con,oSubmit);
        }
        catch(Exception e)
        {
        }
        return oTrades;
    }


    /**
     * Sets alignment and header colour for every column, installs the headers, records them in
     * asMaster, applies widths and highlights row 0; exceptions after the alignment loop are
     * swallowed.
     */
    public void tableSet()
    {
        for(int i = 0;i<columnNames.length;i++)
        {
            orderTable.setColumnAlignment(i,1);
        }

        try
        {
            for(int i = 0;i<columnNames.length;i++)
            {
                orderTable.setHeaderBackground(i,new Color(204,206,157));
            }
            orderTable.setHeader(columnNames);
            getHeader(columnNames);
            SetorderTableLookAndFeel(orderTable);
            tableDefaultSelect();
        }
        catch(Exception e)
        {
        }

    }

    public void getHeader(String[] aCol)
    {
        asMaster = aCol;
    }



    /**
     * Moves the grey highlight one row up or down by display position: the table turns the
     * highlighted row index into its position, steps by one and turns that back into an index. At
     * the first or last position the selection stays where it is. Nothing happens while iPrevRow
     * is -1, the state each redraw leaves.
     */
    public  void navigation(KeyEvent keyevent)
    {
        Object[] spare = new Object[7];
        if(keyevent.getKeyCode() == java.awt.event.KeyEvent.VK_UP)
        {
            try
            {
                if(iPrevRow != -1)
                {
                    int iPosition = orderTable.getRowPosition(iPrevRow);
                    if(iPosition==0)
                        iSelectedRow = 0+iSelectedRow;
                    else
                        iSelectedRow = orderTable.getRowIndex(iPosition-1);

                    orderTable.setRowBackground(iPrevRow, Color.BLACK);
                    iPrevRow = iSelectedRow;
                    orderTable.setRowBackground(iSelectedRow, Color.GRAY);
                    Order_selected_Performed();
                }
            }
            catch(Exception e)
            {
            }
        }
        else if(keyevent.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN)
        {
            try
            {
                if(iPrevRow != -1)
                {
                    int iRowcnt = orderTable.getRowCount();
                    int iPosition = orderTable.getRowPosition(iPrevRow);
                    if(iPosition== iRowcnt-1)
                        iSelectedRow = 0 + iSelectedRow;
                    else
                        iSelectedRow = orderTable.getRowIndex(iPosition+1);
                    orderTable.setRowBackground(iPrevRow, Color.BLACK);
                    iPrevRow = iSelectedRow;
                    orderTable.setRowBackground(iSelectedRow, Color.GRAY);
                    Order_selected_Performed();
                }
            }
            catch(Exception e)
            {
            }
        }

    }

    /**
     * Highlights row 0 after header setup; on the first call iPrevRow is -1, and if recolouring
     * that row throws, the rest of the method is skipped without notice.
     */
    public void tableDefaultSelect()
    {
        try
        {
            iSelectedRow = 0;
            orderTable.setRowBackground(iPrevRow, Color.BLACK);
            iPrevRow = iSelectedRow;
            orderTable.setRowBackground(iSelectedRow, Color.GRAY);
        }
        catch(Exception e)
        {
        }

    }

    /**
     * Event types 3 and 0 are handled alike: the chosen row becomes iSelectedRow, the previous
     * highlight goes back to black, the new row turns grey and the action buttons are
     * re-evaluated.
     */
    public void tableSelection(TableEvent tableevent)
    {
        if(tableevent.getType() == 3)
        {
            try
            {
                iSelectedRow = tableevent.getRowIndex();
                orderTable.setRowBackground(iPrevRow, Color.BLACK);
                iPrevRow = iSelectedRow;
                orderTable.setRowBackground(iSelectedRow, Color.GRAY);
                Order_selected_Performed();
            }
            catch(Exception e)
            {
            }

        }
        if(tableevent.getType() == 0)
        {
            try
            {
                iSelectedRow = tableevent.getRowIndex();
                orderTable.setRowBackground(iPrevRow, Color.BLACK);
                iPrevRow = iSelectedRow;
                orderTable.setRowBackground(iSelectedRow, Color.GRAY);
                Order_selected_Performed();
            }
            catch(Exception e)
            {
            }

        }

    }

    /**
     * Type 2 opens the order details window for the selected row; type 1 only refreshes the button
     * states.
     */
    public void tableClicked(TableEvent tableevent)
    {
        if(tableevent.getType() == 2)
        {
            Order_History_Performed();
        }
        if(tableevent.getType() == 1)
        {
            Order_selected_Performed();
        }
    }


    /**
     * Enables buttons from the selected row's Status cell and the product code before the slash in
     * PCode/Val. For a non-CO order, Open, trigger pending and the two AMO statuses allow Modify
     * and Cancel. For a CO order, Open, trigger pending and complete disable Cancel, enable Exit
     * when the applet's CoFlag is Y, and allow Modify only when trigger pending. Every other case
     * disables all three.
     */
    void Order_selected_Performed()
    {
        int iSelected = iSelectedRow;
        // sOrderNo holds the Status cell text, which the tests below compare.
        String sOrderNo = (String)orderTable.getCell(iSelected,getColumnPos("Status"));
        String sOrderNo1 = (String)orderTable.getCell(iSelected,getColumnPos("NestOrderNo"));
         String pcode=(String)orderTable.getCell(iSelected,getColumnPos("PCode/Val"));
            // Text before the first slash, such as "CO"; a cell without a slash makes substring
            // throw before any button changes.
            String Pcode_Status=pcode.substring(0,pcode.indexOf("/"));

          cOrderStruct CO1 = (cOrderStruct) sym_ord.get(sOrderNo1);
          String  OrdTyp=(String)orderTable.getCell(iSelected,getColumnPos("OrdType"));
         String symOrd = CO1.SymOrd;
          if((sOrderNo.equals("Open") || sOrderNo.equals("trigger pending") || sOrderNo.equals("AMO req received") || sOrderNo.equals("modify AMO req received") ) && !Pcode_Status.equalsIgnoreCase("CO") )
          {
               jbModify.setEnabled(true);
               jbCancel.setEnabled(true);
              order_exit.setEnabled(false);
          }
          else if((sOrderNo.equals("Open") || sOrderNo.equals("trigger pending") || sOrderNo.equals("complete")) && Pcode_Status.equalsIgnoreCase("CO"))
          {
              // CoFlag values other than Y and N leave the Exit button as it was; a CO order that
              // is "complete" with CoFlag Y gets Exit on and Modify and Cancel off.
              if(qaa.CoFlag.equalsIgnoreCase("Y"))order_exit.setEnabled(true);
              else if(qaa.CoFlag.equalsIgnoreCase("N"))order_exit.setEnabled(false);

              jbCancel.setEnabled(false);
              if(sOrderNo.equals("trigger pending") && Pcode_Status.equalsIgnoreCase("CO"))jbModify.setEnabled(true);
              else jbModify.setEnabled(false);
          }

          else
          {
               jbModify.setEnabled(false);
              order_exit.setEnabled(false);
               jbCancel.setEnabled(false);
          }
    }


    /**
     * Redraws the table from the given rows and rebuilds what derives from them: cells, buy and
     * sell totals, sym_ord and, when allowed, the symbol and status combos. Each cell is filled in
     * its own try, so one missing or malformed element leaves only that cell empty. Each row must
     * hold at least 32 elements, since elements 29 and 31 are read outside any try and a failure
     * there ends the whole redraw.
     */
    void display_Orders(Vector oResult1)
    {
        oSym = new Vector();
        oSym.add("All");
        oOrdStat = new Vector();
        oOrdStat.add("All");

        // Order information
        buyQty = 0;
        sellQty = 0;
        buyAmount = 0.0d;
        sellAmount = 0.0d;

        orderTable.getRowCount();
        orderTable.removeAll();

        // Selection restarts with no highlighted row and row 0 as the action target.
        iPrevRow = -1;
        iSelectedRow = 0;
        for(int i=0;i<oResult1.size();i++)
        {

            // Cells are placed by looking up each header's current position, so a moved column
            // still gets the right value.
            String asColumns[]=new String[orderTable.getHeader().length];
            String sStat = " ";
            Vector oResult=(Vector)(oResult1.get(i));
            // Element 29 decides whether the price part of Price/Trigger reads "ATO".
            String MarketMode = (String)oResult.get(29);
            try
            {
                // Drops any fraction: "12345.0" becomes "12345". Unparsable text leaves the cell
                // null, and the hash key below then falls back to the raw element.
                asColumns[getColumnPos(asMaster[0].trim())]=String.valueOf((long)Double.parseDouble((String)oResult.get(0)));
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[1].trim())]=(String)oResult.get(1);
                // Status and symbol of every row are collected for the combos even when repeated.
                oOrdStat.add((String)oResult.get(1));
            }
            catch (Exception e)
            {
            }
            try
            {
                // Request id and timestamp joined by " / "; modify_Performed and getModifyData
                // take the text before the slash as the request id.
                asColumns[getColumnPos(asMaster[2].trim())]= String.valueOf((String) oResult.get(20)) + " / " + (String) oResult.get(15);
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[3].trim())]=(String)oResult.get(3);
                oSym.add((String)oResult.get(3));
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[4].trim())]=((String)oResult.get(22)).trim();
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[5].trim())]=((String)oResult.get(4)).trim() + "/" + (String)oResult.get(5);
            }
            catch (Exception e)
            {
            }
            try
            {
                // Totals sum element 10, the Qty after the slash in PndQty/Qty, and element 28 per
                // side: BUY rows with quantities 5 and 10 and amounts "500" and "1200.5" give
                // buyQty 15 and buyAmount 1700.5. A parse failure skips the rest of that row's
                // share, so a bad amount after a good quantity leaves the quantity counted; rows
                // neither BUY nor SELL count nowhere.
                if(((String)oResult.get(6)).equals("BUY"))
                {   buyQty = buyQty + (Integer.parseInt(((String)oResult.get(10))));
                buyAmount = buyAmount + Double.parseDouble((String)oResult.get(28));
                }
                else if(((String)oResult.get(6)).equals("SELL"))
                {   sellQty = sellQty + (Integer.parseInt(((String)oResult.get(10))));
                sellAmount = sellAmount + Double.parseDouble((String)oResult.get(28));

                }
            }
            catch (Exception e)
            {
             }
            try
            {
                asColumns[getColumnPos(asMaster[6].trim())]=(String) oResult.get(6);
            }
            catch (Exception e)
            {
            }
            try
            {
                // Product code and element 23 joined with a slash; the selection and action code
                // split on this slash.
                asColumns[getColumnPos(asMaster[7].trim())]=String.valueOf((String)oResult.get(7)) + "/" + (String)oResult.get(23) ;

            }
            catch (Exception e)
            {
            }
            try
            {

                // The price part is "ATO" when MarketMode is PO in any case, else element 8. The
                // trigger, element 9, is shown unless the row is a CO order with a null or empty
                // SymOrd, when "0" is shown instead, since by Java precedence the test is SymOrd
                // non-empty OR product not CO. Product "CO", SymOrd "" and price "101.5" give
                // "101.5/0".
                if(MarketMode.equalsIgnoreCase("PO"))
                {
                    if(oResult.get(31)!=null && !oResult.get(31).equals("") || !oResult.get(7).equals("CO"))
                    {
                        asColumns[getColumnPos(asMaster[8].trim())] ="ATO"+"/"+ (String)oResult.get(9);
                    }
                     else
                    {
                            asColumns[getColumnPos(asMaster[8].trim())]="ATO"+"/0";
                    }
                }
                else
                {
                     if(oResult.get(31)!=null && !oResult.get(31).equals("") || !oResult.get(7).equals("CO"))
                     {
                    asColumns[getColumnPos(asMaster[8].trim())] =String.valueOf((String)oResult.get(8))+ "/" + (String)oResult.get(9);
                     }
                    else
                    {
                            asColumns[getColumnPos(asMaster[8].trim())]=String.valueOf((String)oResult.get(8))+ "/" +"0";
                    }
                 }
            }
            catch (Exception e)
            {

            }

            try
            {
                // Pending quantity, element 11, then total quantity, element 10.
                asColumns[getColumnPos(asMaster[9].trim())] =String.valueOf((String)oResult.get(11)) + "/" + (String)oResult.get(10) ;
            }
            catch (Exception e)
            {
            }
            try
            {
                // Elements 12 and 13 under Exec/disc, to which the table applies two decimals.
                asColumns[getColumnPos(asMaster[10].trim())] =String.valueOf((String)oResult.get(12)) + "/" +(String)oResult.get(13) ;
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[11].trim())]= String.valueOf((String)oResult.get(30));
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[12].trim())]=(String)oResult.get(16);
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[13].trim())]= String.valueOf((String)oResult.get(14));
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[14].trim())]=(String)oResult.get(21);
            }
            catch (Exception e)
            {
            }
           try
            {
                asColumns[getColumnPos(asMaster[15].trim())]=(String)oResult.get(17);
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[16].trim())]=(String)oResult.get(18);
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[17].trim())]=(String)oResult.get(24);
            }
            catch (Exception e)
            {
            }
            try
            {
                asColumns[getColumnPos(asMaster[18].trim())]=(String)oResult.get(19);
            }
            catch (Exception e)
            {
            }

             try
            {
                asColumns[getColumnPos(asMaster[19].trim())]=(String)oResult.get(25);
            }
            catch (Exception e)
            {
            }
            try
            {
                // GoodTillDate comes from element 27; unlike the other cells, its failure is
                // printed.
                asColumns[getColumnPos(asMaster[20].trim())]=(String)oResult.get(27);
            }
            catch (Exception ex)
            {
                System.out.println("Exception While taking Validity Date =========="+ ex.toString());
            }

            // Stores the row's SymOrd (element 31) under the NestOrderNo cell text, which the exit and
            // selection handlers read back; under the raw order number when that cell stayed empty.
            String HashKey=asColumns[getColumnPos(asMaster[0].trim())];
            if(HashKey == null)
                HashKey=(String)oResult.get(0);
            cOrderStruct co = new cOrderStruct();
            co.SymOrd=(String)oResult.get(31);
	    SymOrdFlag = co.SymOrd;
	    sym_ord.put(HashKey,co);
            // Each row gets black background and white text, the look the selection code restores
            // when the highlight moves away.
            orderTable.setRow(i,asColumns);
            orderTable.setRowBackground(i, java.awt.Color.BLACK);
            orderTable.setRowForeground(i, java.awt.Color.WHITE);
       }
        try{
            // Widths are reapplied after the rows change.
            SetorderTableLookAndFeel(orderTable);
        }
        catch(Exception ex){System.out.println(ex+"------>");
        }
            // Totals labels are refreshed from the sums just computed.
            getNset();
            // Rebuilding a combo starts a filter through its listener, so the matching flag is
            // turned off while its items change. The combo in use is not rebuilt, because its
            // bUpdt flag is cleared during its own filter, and the symbol combo is kept while a
            // symbol is chosen, since the later stages filter within that symbol.
            if(bUpdtSymbols && jcSymbols.getSelectedIndex() <= 0)
            {
                bSymbols = false;
                jcSymbols.removeAllItems();
                // distinct symbols only
                for(int ind=0;ind<oSym.size();ind++){
                    if(!checkCombo(((String)oSym.get(ind)).trim()))
                        jcSymbols.addItem(((String)oSym.get(ind)).trim());
                }

                bSymbols = true;
            }
            if(bUpdtOrdStat)
            {
                bOrderStatus = false;
                jcOrderStatus.removeAllItems();
                // distinct order statuses only
                for(int ind=0;ind<oOrdStat.size();ind++){
                    if(!checkCombo1(((String)oOrdStat.get(ind)).trim()))
                        jcOrderStatus.addItem(((String)oOrdStat.get(ind)).trim());
                }
                 bOrderStatus = true;
            }
    }

    /**
     * True when the status combo already holds an item equal to s after trimming; the rebuild uses
     * it to skip duplicates, one scan of the combo per row.
     */
    public boolean checkCombo1(String s){
        int iCnt=jcOrderStatus.getItemCount();

        for(int i=0;i<iCnt;i++){
            if(((String)jcOrderStatus.getItemAt(i)).trim().equals(s))
                return true;

        }

        return false;

    }

    /**
     * Sets widths by header text rather than by position, so it still fits after columns are
     * moved; it runs again from headerDropped and after each redraw. Exec/disc, Exch and StrkPrc
     * also get two decimal places.
     */
    public void SetorderTableLookAndFeel(Table table1)
    {
        String[] headers = table1.getHeader();
        table1.setEnabled(true);
        table1.setColumnStretchOn(false);
        for(int i = 0;i < headers.length;i++ )
        {
            String s = headers[i];
            if(s.equals(  "NestOrderNo"))
            {
                table1.setColumnWidth(i,100);
            }
            else if(s.equals(  "Status"))
            {
                table1.setColumnWidth(i,100);
            }

            else if(s.equals(  "ReqId/TimeStamp"))
            {
                table1.setColumnWidth(i,95);
            }
            else if(s.equals(  "Symbol"))
            {
                table1.setColumnWidth(i,95);
            }
            else if(s.equals(  "Series/Book"))
            {
                table1.setColumnWidth(i,65);
            }
            else if(s.equals(  "Instrmnt/Book"))
            {
                table1.setColumnWidth(i,90);
            }

            else if(s.equals(  "Buy/Sell"))
            {
                table1.setColumnWidth(i,50);
            }
            else if(s.equals(  "PCode"))
            {
                table1.setColumnWidth(i,50);
            }

            else if(s.equals(  "Price/Trigger"))
            {
                table1.setColumnWidth(i,95);
            }

             else if(s.equals(  "OrdType"))
            {
                table1.setColumnWidth(i,60);
            }
            else if(s.equals(  "PndQty/Qty"))
            {
                table1.setColumnWidth(i,70);
            }

            else if(s.equals(  "Exec/disc"))
            {
                table1.setColumnWidth(i,65);
                table1.setDecimalCount(i,2);
            }

            else if(s.equals(  "ExchTimeStmp"))
            {
                table1.setColumnWidth(i,80);
            }
            else if(s.equals(  "Exch"))
            {
                table1.setColumnWidth(i,50);
                table1.setDecimalCount(i,2);
            }

            else if(s.equals(  "ExchOrderNo"))
            {
                table1.setColumnWidth(i,90);
            }

            else if(s.equals(  "Channel"))
            {
                table1.setColumnWidth(i,60);
            }
            else if(s.equals(  "Opt"))
            {
                table1.setColumnWidth(i,45);
            }
            else if(s.equals(  "StrkPrc"))
            {
                table1.setColumnWidth(i,50);
                table1.setDecimalCount(i,2);
            }

            else if(s.equals( "ExpDate"))
            {
                table1.setColumnWidth(i,80);
            }

            else if(s.equals(  "RejectedReason"))
            {
                table1.setColumnWidth(i,100);
            }
            
            else if(s.equals(  "OrderGenType"))
            {
                table1.setColumnWidth(i,100);
            }
    
            else if(s.equals(  "GoodTillDate"))
            {
                table1.setColumnWidth(i,100);
            }

        }
        table1.setGridOn(false);
    }


    /**
     * Fetches the selected order's history by client id and order number, reads symbol, order
     * number and exchange from the row, closes any history window still showing and opens a new
     * one. A failed fetch leaves an empty history and a failed cell read leaves those values null;
     * the window opens either way.
     */
    public void Order_History_Performed()
    {
        qaa.SessionCheck();
        qaa.check_count=0;

        String symStr = null;
        String orderNo = null;
        String sExch = null;
        Vector oOrderHistory = new Vector();
        int iSelected=iSelectedRow;
        String sOrderNo = (String)orderTable.getCell(iSelected,getColumnPos("NestOrderNo"));

        try{

            Vector oSubmit    =  new Vector();
            oSubmit.add(qaa.clntid);
            oSubmit.add(sOrderNo);
            URLConnection con =  qaa.CommonFunctionQA.getServletConnection(qaa,"NESTGetOrderHistoryIntermediet");
            oOrderHistory 	  =  qaa.CommonFunctionQA.sendVectorgetVector(con,oSubmit);

            }catch(Exception e)
        {
        }


        try{
        symStr = ((String) orderTable.getCell(iSelected, getColumnPos("Symbol"))).trim();
        orderNo = ((String) orderTable.getCell(iSelected, getColumnPos("NestOrderNo"))).trim();
        sExch = ((String) orderTable.getCell(iSelected, getColumnPos("Exch"))).trim();

        } catch (Exception e) {
        }
        

        try
        {
            // On the first call there is no earlier window, and the exception this raises is
            // caught.
            if(ohw.isShowing())
                ohw.dispose();
        }
        catch(Exception e)
        {
        }

    ohw = new OrderHistoryWindow(this,oOrderHistory,symStr,orderNo,sExch);
        ohw.show();
    }


    /**
     * Cancels the selected order. Statuses "AMO req received" and "modify AMO req received" go to
     * the AMO cancel servlet with exchange and symbol added after client id and order number; any
     * other status sends only client id and order number to the ordinary cancel servlet. The reply
     * is shown in a dialog and any failure is silent.
     */
    public void cancel_Performed()
    {
        qaa.SessionCheck();
        qaa.check_count=0;

        int iSelected=iSelectedRow;
        String sstatus = null;
        String sOrderNo = (String)orderTable.getCell(iSelected,getColumnPos("NestOrderNo"));
        String sExch = ((String) orderTable.getCell(iSelected, getColumnPos("Exch"))).trim();
        String symStr = ((String) orderTable.getCell(iSelected, getColumnPos("Symbol"))).trim();
        String sResult = null;

        String pcode=(String)orderTable.getCell(iSelected,getColumnPos("PCode/Val"));
        pcode.substring(0,pcode.indexOf("/"));

               try{
                 Vector oSubmit    =  new Vector();
                     oSubmit.add(qaa.clntid);
                     oSubmit.add(sOrderNo);
                           try
                 {
                       // A failed status read becomes an empty string, which routes the request to
                       // the ordinary cancel servlet.
                       sstatus = (String)orderTable.getCell(iSelected,getColumnPos("Status"));
                 }
                 catch(Exception e)
                {
                  sstatus = "";
                }

                if(sstatus.equals("AMO req received")==true||sstatus.equals("modify AMO req received"))
                {
                  URLConnection con =  qaa.CommonFunctionQA.getServletConnection(qaa,"NESTAMOrderCancelIntermediet");
                    oSubmit.add(sExch);
                    oSubmit.add(symStr);

                    sResult 	  =  qaa.CommonFunctionQA.sendVectorgetString(con,oSubmit);
                }
                else
                {
                   URLConnection con =  qaa.CommonFunctionQA.getServletConnection(qaa,"NESTOrderCancelIntermediet");
                    sResult 	  =  qaa.CommonFunctionQA.sendVectorgetString(con,oSubmit);

                }
                  warningDialog wd = new  warningDialog(this,"    "+sResult );
                  wd.show();
              }catch(Exception e){
                }
    }

    public void export_Performed() throws FileNotFoundException, IOException
    {
              // Export is done by the applet; this only delegates and passes its I/O exceptions
              // on.
              qaa.OrderExport();
    }



    /**
     * Opens the modify dialog for the selected order. bOrdertaype is false for the two AMO
     * statuses and true otherwise, and is handed to ModifyOrderFrame. The current details are
     * fetched by client id, order number, exchange, request id and account id; if the fetch fails
     * oOrderData stays empty, getModifyData's first read throws and no dialog opens.
     */
    public void modify_Performed()
    {
        boolean bOrdertaype = true;
        qaa.SessionCheck();
        qaa.check_count=0;

        oOrderData = new Vector();
         int iSelected = iSelectedRow;
         String sOrderNo =(String)orderTable.getCell(iSelected,getColumnPos("NestOrderNo"));
         String sExch = ((String) orderTable.getCell(iSelected, getColumnPos("Exch"))).trim();

             String sTemp = ((String) orderTable.getCell(iSelected, getColumnPos("ReqId/TimeStamp"))).trim();
             // Request id is the text before the first slash in ReqId/TimeStamp.
             String sReqId = sTemp.substring(0,sTemp.indexOf("/"));

                                        String sOrderType  =(String)orderTable.getCell(iSelected,getColumnPos("Status"));
                                         if(((sOrderType.equals("AMO req received")==true||sOrderType.equals("modify AMO req received")))){
                                             bOrdertaype = false;
                                            }
         try{
            Vector oSubmit    =  new Vector();
            oSubmit.add(qaa.clntid);
            oSubmit.add(sOrderNo);
            oSubmit.add(sExch);
            oSubmit.add(sReqId);
            oSubmit.add(qaa.sAccountId);
            
            URLConnection con =  qaa.CommonFunctionQA.getServletConnection(qaa,"NESTGetOrderDataIntermediet");
            oOrderData 	  =  qaa.CommonFunctionQA.sendVectorgetVector(con,oSubmit);
            }catch(Exception e){}

            Vector oSub =getModifyData();
        ModifyOrderFrame mof = new ModifyOrderFrame(this,oSub,bOrdertaype);

        // Focus is requested for the total quantity field before the frame is shown.
        mof.jtTotalQty.requestFocusInWindow();
        mof.show();
    }


    /**
     * Same duplicate test as checkCombo1, for the symbol combo.
     */
    public boolean checkCombo(String s)
    {
        int iCnt=jcSymbols.getItemCount();
        for(int i=0;i<iCnt;i++){
            if(((String)jcSymbols.getItemAt(i)).trim().equals(s))
                return true;
        }
        return false;
    }

    /**
     * Builds the positional list ModifyOrderFrame reads: oOrderData entries 9, 0, 8, the row's
     * Buy/Sell, entry 1, the remaining quantity, entries 3, 4, 6, 5, the applet itself, entry 7,
     * the request id, entries 10, 11, 12, the row's ExpDate, entry 13, the row's GoodTillDate,
     * then entries 14, 15 and 16. oOrderData must hold at least 15 entries; GoodTillDate and
     * entries 15 and 16 are added only if reading them succeeds, so the list length varies.
     */
    Vector getModifyData()
    {
        Vector oSub = new Vector();

        int iSelected=iSelectedRow;
        String sBuySell = ((String) orderTable.getCell(iSelected, getColumnPos("Buy/Sell"))).trim();
        String sTemp = ((String) orderTable.getCell(iSelected, getColumnPos("ReqId/TimeStamp"))).trim();

        String sReqId = sTemp.substring(0,sTemp.indexOf("/"));
        oSub.add(oOrderData.get(9));
        oSub.add(oOrderData.get(0));
        oSub.add(oOrderData.get(8));
        oSub.add(sBuySell);
        oSub.add(oOrderData.get(1));
        // remaining quantity
        oSub.add("" + (Integer.parseInt(((String) oOrderData.get(2))) - Integer.parseInt((String) oOrderData.get(10))));
        oSub.add(oOrderData.get(3));
        oSub.add(oOrderData.get(4));
        oSub.add(oOrderData.get(6));
        oSub.add(oOrderData.get(5));
        oSub.add(qaa);
        oSub.add(oOrderData.get(7));
        oSub.add(sReqId);
        oSub.add((String) oOrderData.get(10));
        oSub.add((String) oOrderData.get(11));
        oSub.add((String) oOrderData.get(12));
        oSub.add((String) orderTable.getCell(iSelected, getColumnPos("ExpDate")));
        oSub.add((String) oOrderData.get(13));
        try{
            oSub.add((String) orderTable.getCell(iSelected, getColumnPos("GoodTillDate")));
        }catch(Exception e){}
        oSub.add((String) oOrderData.get(14));
        try{
            oSub.add((String) oOrderData.get(15));
        }
        catch(Exception e){}
        try{
            oSub.add((String) oOrderData.get(16));
        }
        catch(Exception e){}


        return oSub;
    }


 /**
  * Routes a combo's action event to its filter by key string; every filter but the exchange one is
  * skipped while its b-flag is false, which is how resets done by code are ignored.
  */
 class Actionlistener implements ActionListener{
        OrderBookWindow oRep = null;
        String sFilterKey = "";
        Actionlistener(OrderBookWindow oRe,String sFilter){
            oRep = oRe;
            sFilterKey = sFilter;
        }


        public void actionPerformed(ActionEvent e) {
            if(sFilterKey.equals("Exchange"))
            {
                // The exchange key has no flag, so each exchange change refilters from oAllOrders
                // and resets all later combos.
                FilterOnExchange(jcExch.getSelectedItem().toString().trim());
            }
            else if(sFilterKey.equals("OrderStatus"))
            {
                if(bOrderStatus)
                FilterOnOrderStatus(jcOrderStatus.getSelectedItem().toString().trim());
            }
            else if(sFilterKey.equals("BuySell"))
            {
                if(bBuySell)
                FilterOnBuySell(jcBuySell.getSelectedItem().toString().trim());

            }
            else if(sFilterKey.equals("PCode"))
            {
                if(bPcode)
                FilterOnPcode(jcPcode.getSelectedItem().toString().trim());

            }
            else if(sFilterKey.equals("OrderType"))
            {
                if(bOrdTp)
                FilterOnOrderTp(jcOrdTp.getSelectedItem().toString().trim());

            }
            else if(sFilterKey.equals("Symbol"))
            {
               if(bSymbols)
               FilterOnSymbol(jcSymbols.getSelectedItem().toString().trim());

            }



        }

         /**
          * Constructing one iconifies the window and then disposes of it.
          */
         class Dispose
        {
            OrderBookWindow adaptee;

            Dispose(OrderBookWindow ada)
            {
                adaptee = ada;
                adaptee.setState(Frame.ICONIFIED);
                adaptee.dispose();
            }
        }
    }



     /**
      * Same as the Dispose nested in Actionlistener: construction iconifies and disposes of the
      * window.
      */
     class Dispose
    {
        OrderBookWindow adaptee;

        Dispose(OrderBookWindow ada)
        {
            adaptee = ada;
            adaptee.setState(Frame.ICONIFIED);
            adaptee.dispose();
        }
    }

    /**
     * Keyboard twin of Actionlistener for the filter combos: Enter runs the combo's filter under
     * the same flag checks, Escape disposes of the window and F3 shows all exchanges. With the
     * one-argument constructor the key is empty and Enter matches no filter.
     */
    class cancel_key_Performed implements KeyListener
    {
        OrderBookWindow Orderbk;
        String sFilterKey = "";
        cancel_key_Performed(OrderBookWindow Orderb)
        {
            Orderbk = Orderb;
        }
        cancel_key_Performed(OrderBookWindow Orderb,String sT)
        {
            Orderbk = Orderb;
            sFilterKey = sT;
        }

        public void keyPressed(KeyEvent ke)
        {
            if (ke.getKeyCode() == KeyEvent.VK_ENTER)
            {
                if(sFilterKey.equals("Exchange"))
                {
                    FilterOnExchange(jcExch.getSelectedItem().toString().trim());
                }
                else if(sFilterKey.equals("OrderStatus"))
                {
                    if(bOrderStatus)
                    FilterOnOrderStatus(jcOrderStatus.getSelectedItem().toString().trim());
                }
                else if(sFilterKey.equals("BuySell"))
                {
                    if(bBuySell)
                    FilterOnBuySell(jcBuySell.getSelectedItem().toString().trim());

                }
                else if(sFilterKey.equals("PCode"))
                {
                    if(bPcode)
                    FilterOnPcode(jcPcode.getSelectedItem().toString().trim());

                }
                else if(sFilterKey.equals("OrderType"))
                {
                     if(bOrdTp)
                    FilterOnOrderTp(jcOrdTp.getSelectedItem().toString().trim());

                }
                else if(sFilterKey.equals("Symbol"))
                {
                   if(bSymbols)
                    FilterOnSymbol(jcSymbols.getSelectedItem().toString().trim());


                }
            }
            else if (ke.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                Orderbk.dispose();
            }
            else if (ke.getKeyCode() == KeyEvent.VK_F3)
            {
               // Shows every row even when the combo has no "ALL" item, because only the string
               // passed here is compared.
               FilterOnExchange("ALL");
            }
        }

        public void keyReleased(KeyEvent ke){
        }

        public void keyTyped(KeyEvent ke){
        }
    }



    /**
     * Shared shortcuts: Escape closes the window, F8 opens the trade book for the exchange chosen
     * in the filter, B or keypad + opens a buy window and S or keypad - a sell window.
     */
    class Key_Performed implements KeyListener
    {
        OrderBookWindow tradebd;

        Key_Performed(OrderBookWindow tbd)
        {
            tradebd=tbd;
        }

        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
               tradebd.dispose();
            }
            else if ((e.getKeyCode() == KeyEvent.VK_F8)) {
             
                    qaa.tradeBookWindow((String)jcExch.getSelectedItem());
            }
            else if ((e.getKeyCode() == KeyEvent.VK_B) || (e.getKeyCode() == KeyEvent.VK_ADD)) {
                qaa.buyOrderWindow(true);
            }
            else if ((e.getKeyCode() == KeyEvent.VK_S) || (e.getKeyCode() == KeyEvent.VK_SUBTRACT)) {
                qaa.sellOrderWindow(true);
            }



        }


        public void keyTyped(KeyEvent e) {

        }


        public void keyReleased(KeyEvent e) {

        }



    }

    /**
     * Same shortcuts as Key_Performed, plus Enter to cancel the selected order.
     */
    class Key_Cancel_Performed implements KeyListener
    {
        OrderBookWindow tradebd;

        Key_Cancel_Performed(OrderBookWindow tbd)
        {
            tradebd=tbd;
        }

        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                 cancel_Performed();
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
               tradebd.dispose();
            }
            else if ((e.getKeyCode() == KeyEvent.VK_F8)) {
             
                    qaa.tradeBookWindow((String)jcExch.getSelectedItem());
            }
            else if ((e.getKeyCode() == KeyEvent.VK_B) || (e.getKeyCode() == KeyEvent.VK_ADD)) {
                qaa.buyOrderWindow(true);
            }
            else if ((e.getKeyCode() == KeyEvent.VK_S) || (e.getKeyCode() == KeyEvent.VK_SUBTRACT)) {
                qaa.sellOrderWindow(true);
            }



        }


        public void keyTyped(KeyEvent e) {

        }


        public void keyReleased(KeyEvent e) {

        }



    }


    /**
     * Same shortcuts as Key_Performed, plus Enter to open the modify dialog for the selected
     * order.
     */
    class Key_Modify_Performed implements KeyListener
    {
        OrderBookWindow tradebd;

        Key_Modify_Performed(OrderBookWindow tbd)
        {
            tradebd=tbd;
        }

        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                modify_Performed();
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
               tradebd.dispose();
            }
            else if ((e.getKeyCode() == KeyEvent.VK_F8)) {
             
                    qaa.tradeBookWindow((String)jcExch.getSelectedItem());
            }
             else if ((e.getKeyCode() == KeyEvent.VK_B) || (e.getKeyCode() == KeyEvent.VK_ADD)) {
                qaa.buyOrderWindow(true);
            }
            else if ((e.getKeyCode() == KeyEvent.VK_S) || (e.getKeyCode() == KeyEvent.VK_SUBTRACT)) {
                qaa.sellOrderWindow(true);
            }



        }


        public void keyTyped(KeyEvent e) {

        }


        public void keyReleased(KeyEvent e) {

        }



    }


    /**
     * Same shortcuts as Key_Performed, plus Enter to open order details; it is attached to both
     * the details and the Export buttons.
     */
    class key_History_Performed implements KeyListener
    {
        OrderBookWindow tradebd;

        key_History_Performed(OrderBookWindow tbd)
        {
            tradebd=tbd;
        }

        public void keyPressed(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                Order_History_Performed();
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
               tradebd.dispose();
            }
             else if ((e.getKeyCode() == KeyEvent.VK_F8)) {
             
                    qaa.tradeBookWindow((String)jcExch.getSelectedItem());
            }
              else if ((e.getKeyCode() == KeyEvent.VK_B) || (e.getKeyCode() == KeyEvent.VK_ADD)) {
                qaa.buyOrderWindow(true);
            }
            else if ((e.getKeyCode() == KeyEvent.VK_S) || (e.getKeyCode() == KeyEvent.VK_SUBTRACT)) {
                qaa.sellOrderWindow(true);
            }


        }


        public void keyTyped(KeyEvent e) {

        }


        public void keyReleased(KeyEvent e) {

        }



    }


    /**
     * Enter on the exchange combo closes its popup when that popup is open.
     */
    class Key_Combo_Performed implements KeyListener
    {
        OrderBookWindow tradebd;

        Key_Combo_Performed(OrderBookWindow tbd)
        {
            tradebd=tbd;
        }

        public void keyPressed(KeyEvent e)
        {
            if(e.getKeyCode()==KeyEvent.VK_ENTER){
                if(jcExch.isPopupVisible())
                    jcExch.hidePopup();
                else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
               tradebd.dispose();
            }
            else if ((e.getKeyCode() == KeyEvent.VK_F8)) {
             
                    qaa.tradeBookWindow((String)jcExch.getSelectedItem());
            }
            else if ((e.getKeyCode() == KeyEvent.VK_B) || (e.getKeyCode() == KeyEvent.VK_ADD)) {
                qaa.buyOrderWindow(true);
            }
            else if ((e.getKeyCode() == KeyEvent.VK_S) || (e.getKeyCode() == KeyEvent.VK_SUBTRACT)) {
                qaa.sellOrderWindow(true);
            }


            }


        }


        public void keyTyped(KeyEvent e) {

        }


        public void keyReleased(KeyEvent e) {

        }



    }


    /**
     * Frame-level copy of the shared shortcuts, with no Enter action.
     */
    class Key_Table_Performed implements KeyListener
    {
        OrderBookWindow tradebd;

        Key_Table_Performed(OrderBookWindow tbd)
        {
            tradebd=tbd;
        }

        public void keyPressed(KeyEvent e)
        {
              if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
               tradebd.dispose();
            }
            else if ((e.getKeyCode() == KeyEvent.VK_F8)) {
             
                    qaa.tradeBookWindow((String)jcExch.getSelectedItem());
            }
            else if ((e.getKeyCode() == KeyEvent.VK_B) || (e.getKeyCode() == KeyEvent.VK_ADD)) {
                qaa.buyOrderWindow(true);
            }
            else if ((e.getKeyCode() == KeyEvent.VK_S) || (e.getKeyCode() == KeyEvent.VK_SUBTRACT)) {
                qaa.sellOrderWindow(true);
            }


        }


        public void keyTyped(KeyEvent e) {

        }


        public void keyReleased(KeyEvent e) {

        }



    }


    /**
     * Asks for focus for the frame and marks it focusable.
     */
    public void setFocus()
    {
        this.requestFocus();
        this.setFocusable(true);
    }


// OrderBook Information

    public void getNset()
    {
        // Two-decimal format: 1700.5 shows as "1700.50". The BUY and SELL counts shown are the
        // quantity sums from display_Orders, not row counts.
        DecimalFormat df = new DecimalFormat("0.00");
        jlOrderInfo1.setText("NO. of BUYs  : "+buyQty);
        jlOrderInfo2.setText("Total Buy Amount  : "+ df.format(buyAmount));
        jlOrderInfo3.setText("NO. of SELLs  : "+ sellQty);
        jlOrderInfo4.setText("Total Sell Amount  : "+ df.format(sellAmount));

    }


    /**
     * Runs after a header is moved; widths are reapplied by matching header text at the new
     * positions.
     */
    public void headerDropped(TableEvent e, int src, int dest) {
       try {
          SetorderTableLookAndFeel(orderTable);
        } catch (Exception e1) {} 
    }
    /**
     * Finds a column by trimmed header text in the table's current order, so callers keep working
     * after columns move. An unknown name returns 0, the first column, instead of failing.
     */
    int getColumnPos(String x) {
        String[] sCol = orderTable.getHeader();
        int i=0;

        for(i=0;i<sCol.length;i++) {
           if(x.trim().equals(sCol[i].trim())) {
               return i;
           }
        }

          return 0;
    }

}
