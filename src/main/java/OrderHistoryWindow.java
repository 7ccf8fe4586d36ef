/*
 * Shows the stored history of one order as a fixed-size table window, opened either from an
 * OrderBookWindow or from a TradeBookDialog. The constructor stores the opener, the history
 * Vector, the symbol, the order number and the exchange, then calls jbInit. jbInit builds the
 * table, lets tableSet pick headers and widths, and then fills rows with display_Order_History.
 * iSelectedRow and iPrevRow hold the highlight state that navigation, tableSelection and
 * tableDefaultSelect all update: the selected row is painted gray and the one it replaces is
 * painted back to black. Escape clears the opener's bEligible flag and disposes the window.
 */
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableEvent;
import com.cyvitia.mw.gui.TableListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class OrderHistoryWindow extends JFrame implements TableListener
{
	MWTable orderHistoryTable;
    /**
     * as.length (14) sets the table's column count; asFo differs only in its fifth header, which
     * is used for NFO and NCDEX.
     */
    String []as = {"Status", "OrderType","ReqId/TimeStamp", "Symbol", "Series/Book", "Buy/Sell","PCode/Val","Price/Trigger", "PndQty/Qty", "Exec/disc","ExchTimeStmp", "Exch", "ExchOrderNo", "ClientId"};
    String []asFo = {"Status", "OrderType","ReqId/TimeStamp", "Symbol", "Instrmnt/Book", "Buy/Sell","PCode/Val","Price/Trigger", "PndQty/Qty", "Exec/disc","ExchTimeStmp", "Exch", "ExchOrderNo", "ClientId"};
    JPanel centrePanel = new JPanel ();
	BorderLayout borderlayout = new BorderLayout ();
    QuoteApplet qaa;
    int iSelectedRow = 0;
    /**
     * Stays -1 until tableDefaultSelect or a selection event stores a row, and navigation ignores
     * arrow keys while it is -1.
     */
    int iPrevRow=-1;
    String sSym;
    Vector oOrderHistory;
    String sOrderNo;
    OrderBookWindow obwin;
    TradeBookDialog tbwin;
    /**
     * Only one of bOrder and bTrade is set, by the constructor used. The pair decides which
     * opener's bEligible Escape clears and whether "Open" is shown as "PartTrd".
     */
    boolean bOrder=false;
    boolean bTrade=false;
    String sExch;
    public OrderHistoryWindow (OrderBookWindow obw,Vector oOrderHis, String symStr,String orderNo,String sExc)
    {
    	obwin=obw;
    	bOrder=true;
    	sSym = symStr;
    	oOrderHistory=oOrderHis;
    	sOrderNo=orderNo;
    	sExch=sExc;
		try {
			jbInit();
    		Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
    		// getSize returns a new Dimension, so clamping it changes only the computed location,
    		// not the window size. For a 1280x1024 screen and the 950x275 frame, x = 330/3 - 10 =
    		// 100 and y = 749/3 - 30 = 219.
    		Dimension frameSize = getSize ();
    		if (frameSize.height > screenSize.height) {
    			frameSize.height = screenSize.height;
    		}
    		if (frameSize.width > screenSize.width) {
    			frameSize.width = screenSize.width;
    		}
    		setLocation ((screenSize.width - frameSize.width) / 3 - 10, (screenSize.height - frameSize.height) / 3 - 30);
			} catch (Exception e) {
			}
    }
    
    /**
     * Same setup as the order book constructor, but it keeps the TradeBookDialog and sets bTrade.
     */
    public OrderHistoryWindow (TradeBookDialog tbd,Vector oOrderHis, String symStr,String orderNo,String sExc)
    {
    	tbwin=tbd;
    	bTrade=true;
    	sSym = symStr;
    	oOrderHistory=oOrderHis;
    	sOrderNo=orderNo;
    	sExch=sExc;
		try {
			jbInit();
    		Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
    		Dimension frameSize = getSize ();
    		if (frameSize.height > screenSize.height) {
    			frameSize.height = screenSize.height;
    		}
    		if (frameSize.width > screenSize.width) {
    			frameSize.width = screenSize.width;
    		}
    		setLocation ((screenSize.width - frameSize.width) / 3 - 10, (screenSize.height - frameSize.height) / 3 - 30);
			} catch (Exception e) {
			}
    }

    /**
     * The table must exist before tableSet sets its headers. Rows are filled last, after the
     * headers and widths are in place.
     */
    public void jbInit () throws Exception
    {
        setTitle ("Order Details ...: "+sOrderNo+"  :  " +sSym);

        getContentPane ().add (centrePanel);
        this.setSize (new Dimension (950, 275));
        setResizable (false);
        orderHistoryTable = new MWTable (as.length, this);

		for (int icolIndex = 0; icolIndex < as.length; icolIndex++) 
			orderHistoryTable.setSortingOn (icolIndex, false);
		orderHistoryTable.setColumnStretchOn (false);


		centrePanel.setSize (new Dimension (950, 275));
		centrePanel.setLayout (borderlayout);
		orderHistoryTable.setSize (new Dimension (940, 240));

		centrePanel.add (orderHistoryTable, BorderLayout.CENTER);

        orderHistoryTable.setForeground (Color.BLACK);
        orderHistoryTable.setBackground (new Color (204, 206, 157));
		orderHistoryTable.addTableListener (this);

		// This listener handles only Escape; it does not route arrow keys to navigation.
		addKeyListener (new Key_Tab_Performed (this));

		borderlayout.setVgap (0);
		borderlayout.setHgap (0);
        tableSet();
        display_Order_History(); 

    }
    
    /**
     * Disposes the window it was given whenever an action event reaches it.
     */
    class ActionAdapter  implements ActionListener
    {
    	OrderHistoryWindow obw;

    	ActionAdapter (OrderHistoryWindow e)
    	{
    		obw = e;
    	}

    	public void actionPerformed (ActionEvent e)
    	{
    		obw.dispose ();
    	}
    }
    
    
   /**
    * Walks the history from the last entry to the first and writes entry i into table row i, so
    * rows keep the Vector's order. Every field except the one in the trade-book status branch has
    * its own try. A missing or non-String element leaves only that cell null while the rest of the
    * row still fills.
    */
   void display_Order_History()
    {
    	for (int i=oOrderHistory.size()-1;i>=0;i--)
    	{ 
    		// This 17-slot local array hides the header field of the same name inside the loop.
    		String as[]=new String[17];
    		String sStat=" ";
    		// This cast sits outside any try, so an entry that is not a Vector ends the method and
    		// leaves the remaining rows unfilled.
    		Vector oResult= (Vector)oOrderHistory.get(i);
    		if(bTrade)
    		{
    			// an order still open in the trade book is shown as partly traded
    			if (((String)oResult.get(0)).equals("Open"))
    				as[0]="PartTrd";
    			else
    				as[0]=(String)oResult.get(0);
    		}    			
    		else
    		{
    			try
    			{
    				as[0] =	(String)oResult.get(0);
    			}
    			catch (Exception e) {}
    		}
    		try
    		{
    			as[1] =	(String)oResult.get(1);
    		}
    		catch (Exception e) {}
    		try
    		{
    			// Paired columns join two elements with "/", for example elements 2 and 3 become
    			// "ReqId/TimeStamp".
    			as[2] = (String)oResult.get(2)+"/"+(String)oResult.get(3);
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[3] =	((String)oResult.get(4)).trim();
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[4] = ((String)oResult.get(5)).trim()+"/"+(String)oResult.get(6);
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[5] =	(String)oResult.get(7);
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[6] = (String)oResult.get(8)+"/"+(String)oResult.get(9);
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[7] = (String)oResult.get(10)+"/"+(String)oResult.get(11);
    		}
    		catch (Exception e) {}
    		try
    		{
    			// Element 13 is written before element 12, the reverse of the other paired
    			// columns.
    			as[8] = (String)oResult.get(13)+"/"+(String)oResult.get(12);
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[9] = (String)oResult.get(14)+"/"+(String)oResult.get(15);
    		}
    		catch (Exception e) {}
    		try
    		{
    			// A null element here becomes the text "null" through string concatenation rather
    			// than staying null.
    			as[10] = (String)oResult.get(16)+"";
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[11] = (String)oResult.get(17);
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[12] = (String)oResult.get(18)+"";
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[13] = (String)oResult.get(19);
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[14] = (String)oResult.get(20);
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[15] = (String)oResult.get(21);
    		}
    		catch (Exception e) {}
    		try
    		{
    			as[16] = (String)oResult.get(22);
    		}
    		catch (Exception e) {}
    		
    		orderHistoryTable.setRow(i,as);
            // Every filled row starts black with white text; only the selected row is later
            // repainted.
            orderHistoryTable.setRowBackground(i,Color.BLACK);
            orderHistoryTable.setRowForeground(i,Color.WHITE);
    	}  	      
        // Repaints the selected row after the fill, because tableDefaultSelect ran before any rows
        // existed.
        orderHistoryTable.setRowBackground(iSelectedRow,Color.GRAY);
    }
    /**
     * Every column gets alignment code 1. The header set is then chosen by exchange, so "NFO" or
     * "NCDEX" get asFo and any other value gets as. A null sExch throws inside the try, and that
     * skips headers, widths and the default selection.
     */
    public void tableSet ()
	{
		for(int i=0;i<as.length;i++)
			orderHistoryTable.setColumnAlignment(i,1);
		try 
		{
    		for(int i = 0;i<as.length;i++)
            {
    			orderHistoryTable.setHeaderBackground (i, new Color (204, 206, 157)) ;
            }
    		if (sExch.equals("NFO")||sExch.equals("NCDEX"))
    			orderHistoryTable.setHeader(asFo);
    		else
    			orderHistoryTable.setHeader(as);
            // Must follow setHeader, because SetTableLookAndFeel reads the headers back to choose
            // widths.
            SetTableLookAndFeel(orderHistoryTable);
            tableDefaultSelect();
			
		} 
		catch (Exception ioe) {}

	}
    
    /**
     * Moves the highlight one displayed position up or down. It turns the row index into a display
     * position with getRowPosition and the neighbouring position back into an index with
     * getRowIndex. At the top or bottom position the selection stays put, and the same row is
     * repainted black and then gray.
     */
    public void navigation (KeyEvent keyevent)
    {
        Object aobj[] = new Object[7];
        if (keyevent.getKeyCode () == KeyEvent.VK_UP)
        {
           	try
        	{
        		if(iPrevRow!=-1)
        		{        	        
        			int iPosition = orderHistoryTable.getRowPosition (iPrevRow);
        			if(iPosition==0)
        				iSelectedRow +=0;
        			else
        				iSelectedRow = orderHistoryTable.getRowIndex (iPosition - 1);        	        
        			orderHistoryTable.setRowBackground (iPrevRow, Color.BLACK);
        			iPrevRow = iSelectedRow;
        			orderHistoryTable.setRowBackground (iSelectedRow, Color.GRAY);
        		}
        	}
        	catch (Exception ecd) {}
        }
        else if (keyevent.getKeyCode () == KeyEvent.VK_DOWN)
        {
           	try
        	{
        		if(iPrevRow!=-1)
        		{        	        
        			int iRowcnt = orderHistoryTable.getRowCount ();
        			int iPosition = orderHistoryTable.getRowPosition (iPrevRow);
        			if(iPosition==iRowcnt-1)
        				iSelectedRow +=0;
        			else
        				iSelectedRow = orderHistoryTable.getRowIndex (iPosition + 1);
        			
            	        
					orderHistoryTable.setRowBackground (iPrevRow, Color.BLACK);
					iPrevRow = iSelectedRow;
					orderHistoryTable.setRowBackground (iSelectedRow, Color.GRAY);
        			}
        		}
        	catch (Exception ecd) {}
        }
    }

    /**
     * Selects row 0 after first painting the old iPrevRow black; on the first call iPrevRow is
     * still -1.
     */
    public void tableDefaultSelect ()
    {
    	try
    	{
    		iSelectedRow=0;
    		orderHistoryTable.setRowBackground (iPrevRow, Color.BLACK);
    		iPrevRow = iSelectedRow;
    		orderHistoryTable.setRowBackground (iSelectedRow, Color.GRAY);
    	}
    	catch (Exception ecd) {}
    }
    
    /**
     * Event types 3 and 0 are handled the same way, by moving the highlight to the event's row.
     * Every other type is ignored.
     */
    public void tableSelection (TableEvent tableevent)
    {
		if (tableevent.getType () == 3)
		{
			try
			{
				iSelectedRow = tableevent.getRowIndex ();
				orderHistoryTable.setRowBackground (iPrevRow, Color.BLACK);
				iPrevRow = iSelectedRow;
				orderHistoryTable.setRowBackground (iSelectedRow, Color.GRAY);
			}
			catch (Exception ecd) {}
		}
		if(tableevent.getType()==0)
		{
	    	try
	    	{
	    		iSelectedRow=tableevent.getRowIndex();
	    		orderHistoryTable.setRowBackground(iPrevRow,Color.BLACK);    		
	    		iPrevRow=iSelectedRow;
	    		orderHistoryTable.setRowBackground(iSelectedRow,Color.GRAY);
				}
	    	catch (Exception ecd) {}
		}
    }
    
    /**
     * Header drops need no action in this window.
     */
    public void headerDropped(TableEvent tableevent, int i, int j)
    {
    }
    
    /**
     * Clicks are handled through tableSelection instead.
     */
    public void tableClicked (TableEvent e) 
    {
    }
    
    /**
     * Sets widths by matching header text, so either header set gets a width for its fifth column.
     * With as, the widths set total 925 of the 940-pixel table, and ClientId gets no width here.
     * The later checks are separate ifs, but each header matches at most one of them.
     */
    public void SetTableLookAndFeel (Table myTable)
	{
		String[] headers = myTable.getHeader ();
		myTable.setEnabled (true);
		myTable.setColumnStretchOn(false);
		for (int i = 0; i < headers.length; i++)
		{
			String data = headers[i];
			if (data.equals ("Status"))
			{
				myTable.setColumnWidth (i, 75);
            }
			else if (data.equals ("OrderType"))
			{
				myTable.setColumnWidth (i, 70);
            }
			else if (data.equals ("ReqId/TimeStamp"))
			{
				myTable.setColumnWidth (i, 80);
            }
			else if (data.equals ("Symbol"))
			{
				myTable.setColumnWidth (i, 100);
            }
			else if (data.equals ("Series/Book"))
			{
				myTable.setColumnWidth (i, 60);
            }
			else if (data.equals ("Instrmnt/Book"))
			{
				myTable.setColumnWidth (i, 90);
            }
			else if (data.equals ("Buy/Sell"))
			{
				myTable.setColumnWidth (i, 45);
            }
			else if (data.equals ("PCode/Val"))
			{
				myTable.setColumnWidth (i, 70);
            }
			else if (data.equals("Price/Trigger"))
			{
				myTable.setColumnWidth (i, 85);
            }
			else if (data.equals("PndQty/Qty"))
			{
				myTable.setColumnWidth (i, 70); 
            }
			if (data.equals("Exec/disc"))
			{
				myTable.setColumnWidth (i, 70);
				// Both Exec/disc and Exch get two decimal places along with their width.
				myTable.setDecimalCount (i,2);
            }
			if (data.equals("ExchTimeStmp"))
			{
				myTable.setColumnWidth (i, 70); 
            }
			if (data.equals("Exch"))
			{
				myTable.setColumnWidth (i, 40); 
				myTable.setDecimalCount (i,2);
            }
			if(data.equals("ExchOrderNo"))
            {
                myTable.setColumnWidth (i, 90);
            }
			if(data.equals("Channel"))
            {
                myTable.setColumnWidth (i, 55);
            }
		}
		myTable.setGridOn(false);
	}
    /**
     * On Escape, bOrder is tested before bTrade, so only the opener that created this window has
     * its bEligible flag cleared before the window is disposed.
     */
    class Key_Tab_Performed implements KeyListener
	{

		OrderHistoryWindow tradebd;

		Key_Tab_Performed (OrderHistoryWindow tbd)
		{
			tradebd = tbd;
		}
		
		public void keyPressed (KeyEvent e)
		{
			if (e.getKeyCode () == KeyEvent.VK_ESCAPE)
			{
				if(bOrder)
					obwin.bEligible=false;
				else if(bTrade)
					tbwin.bEligible=false;
				tradebd.dispose ();
			}
		}

		public void keyTyped (KeyEvent e) {};
		public void keyReleased (KeyEvent e) {};
	}
    
	/**
	 * Gives the table keyboard focus, then marks the frame focusable.
	 */
	public void setFocus ()
	{
		orderHistoryTable.requestFocus ();
		setFocusable (true);
	}

    
}
