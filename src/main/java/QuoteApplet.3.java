import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class QuoteApplet extends Applet implements ItemListener, TableListener
{

    public void refreshPortfolio(){
		refreshMarketWatch();
	}

	String sServletPath="";
	MWTable table;
	public Hashtable oColumns;
	Vector oSetVector;
	JSObject win;
	public Color cSelectedRow, cNSE;
	public String clntid;
	public Hashtable oScripMap;
	int ColumnCount;
	public int iSelectedRow, iPrevRow;
	Font fRowFont;

	public JButton jbCol;

	public Vector oExchanges = new Vector();
	public Vector oProducts = new Vector();

        public boolean bIsMbaShowing;
        public boolean bIsMbaValueShowing;

	String sAMOOrder = "YES";
	public String HoldingText = "";


	class ActionAdapter_popup implements MouseListener{
	public ActionAdapter_popup(){

	}
	public void mouseReleased(MouseEvent me){}
	public void mouseClicked(MouseEvent me){}
	public void mouseExited(MouseEvent me){}
	public void mouseEntered(MouseEvent me){}
	public void mousePressed(MouseEvent event)
	{
	  // Only the left button triggers actions. Each item is compared by identity against the menu
	  // item fields, so those fields must be set before the listener fires.
	  if(event.getButton()==MouseEvent.BUTTON1){
		if((((JMenuItem)event.getSource()).equals(item1))){
			buyOrderWindow(true);
		}
		if((((JMenuItem)event.getSource()).equals(item2))){
			sellOrderWindow(true);
		}
		if((((JMenuItem)event.getSource()).equals(item5))){
			// Order book, trade book and position are opened for the Exchange column of the
			// currently selected row. A missing "Exchange" key in oColumns would throw on the
			// unboxing.
			OrderBookWindow((String)(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange"))));
		}
		if((((JMenuItem)event.getSource()).equals(item6))){
			tradeBookWindow((String)(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange"))));
		}
		if((((JMenuItem)event.getSource()).equals(item7))){
			showGraph();
		}
		if((((JMenuItem)event.getSource()).equals(item3))){
			addScrip();
		}
		if((((JMenuItem)event.getSource()).equals(item4))){
			deleteScrip();
		}
		if((((JMenuItem)event.getSource()).equals(item8))){
			rmsReport();
		}
		if((((JMenuItem)event.getSource()).equals(item9))){
			positionReport((String)(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange"))));
		}
		if((((JMenuItem)event.getSource()).equals(item10))){
			RMSholdingReport();
		}
		if((((JMenuItem)event.getSource()).equals(item11))){
			shortcut_action();
		}
		if((((JMenuItem)event.getSource()).equals(item12))){
			refreshMarketWatch1();
		}
		if((((JMenuItem)event.getSource()).equals(item13))){

			NormalBasketOrderWindow(true);
		}
		if((((JMenuItem)event.getSource()).equals(item14))){
			SpreadOrderEntry();
		}
		if((((JMenuItem)event.getSource()).equals(item15))){
			SpreadBook();
		}
		if((((JMenuItem)event.getSource()).equals(item16))){
			System.out.println("Came to If loop");
			PopMboMbpFrame();
		}
		if((((JMenuItem)event.getSource()).equals(item17))){
                        PopMbaFrame();
                }
        	if((((JMenuItem)event.getSource()).equals(item18))){
                	PopMbaValueFrame();
                }

		}
	}
	}

	public Table PopulateTable(){
		String[] as;
		try{
                Vector oVecColumns  = new Vector();
                Vector oVecs = new Vector();
                oVecs = readColumnWidth();
                // readColumnWidth returns a vector whose element 1 is the ordered column-name
                // list. Element 0 is the width map, as read in readColumns.
                oVecColumns=(Vector)oVecs.elementAt(1);
          		as=new String[oVecColumns.size()];
               	for(int iInd=0;iInd<oVecColumns.size();iInd++)
               	{
               		as[iInd]=(String)oVecColumns.get(iInd);
               	}
		}catch(Exception e){
                        as=new String[sMasterColumnList.length];
                        as=sMasterColumnList;
		}

		ColumnCount=as.length;
		table=new MWTable(ColumnCount,this);
		table.addTableListener(this);
                table.setFont("rowFont",fRowFont);
		 table.setBackground(new Color(214, 214, 206));
        table.setSelectionMode(1);
        table.setSelectionBackground(cSelectedRow);
        table.setSelectionForeground(Color.blue);
        // TABLEHEIGHT must be an integer applet parameter. If it is missing or not a number, this
        // throws out of PopulateTable, because nothing here catches it. The height is that value
        // minus 100, and the width is the applet width minus 6.
        table.setPreferredSize(this.getSize().width-6,new Integer(getParameter("TABLEHEIGHT")).intValue()-100);
              try
              {
		// Header and look-and-feel failures are ignored, so the table is returned even without
		// headers.
		table.setHeader(as);SetTableLookAndFeel();
			} catch(Exception e){}

		return table;
	}

public void setOptions(){
	lOptions.addItem("Buy Order  (F1,+)");
	lOptions.addItem("Sell Order   (F2,-)");
	// The two AMO entries appear only when sAMOOrder is exactly "YES", which is case-sensitive.
	// Entries that follow them shift position accordingly.
	if(sAMOOrder.equals("YES")){
		lOptions.addItem("AMBuyOrder   Ctrl+F1");
		lOptions.addItem("AMSellOrder  Ctrl+F2");
	}
	lOptions.addItem("Order Book     F3");
	lOptions.addItem("Trade Book     F8");
	lOptions.addItem("Add Scrip        F4");
	lOptions.addItem("Del Scrip         DEL");
	lOptions.addItem("IDayGraph      F10");
	lOptions.addItem("Position       F12");
	// The label comes from HoldingText, which must be set before this runs, or the entry reads
	// only "   F9".
	lOptions.addItem(HoldingText+"   F9");
	lOptions.addItem("RMS Limits       F11");
	lOptions.addItem("NormalBasket Order");
	lOptions.addItem("MBP   F6");


}

/**
 * destroy() runs before the page's SessionExp function is called, and its failure does not stop
 * that call. If win is null, the call throws and the error is only printed.
 */
public void CallLogOut(){
                try{
                        Object[]  oObject=new Object[1];
                        try {
                                destroy();
                        } catch(Exception e) {
                        }
                        win.call("SessionExp",oObject);
                }catch(Exception ex){
                        ex.printStackTrace();
                }
        }

	void colorButton_actionPerformed(ActionEvent e) {
	shortcut_action();
	}
	void AllocateFunds(){
		try {
		Object[] oObj = new Object[1];
		oObj[0] = clntid;
		win.call("AllocateFund" , oObj);
		}catch (JSException jex) {}
	}
    void Logout_Performed(ActionEvent ae){
                try{
                        Object[]  oObject=new Object[1];
                        try {
                                destroy();
                        } catch(Exception e) {
                        }
                        win.call("SessionExp",oObject);
                }catch(Exception ex){
                        ex.printStackTrace();
                }
        }

	void getExchangesEnabled(){
		try{
		// The parameter is split on "|". If it is missing, the tokenizer throws and the list is
		// left unchanged. Repeated calls append duplicates.
		StringTokenizer sTokens = new StringTokenizer(getParameter("EXCHANGES"),"|");
		while(sTokens.hasMoreTokens()){
			oExchanges.add(sTokens.nextToken());
		}

		}catch(Exception e){}
	}
	void getProductsEnabled(){
		try{
		StringTokenizer sTokens = new StringTokenizer(getParameter("PRODUCTS"),"|");
		while(sTokens.hasMoreTokens()){
			oProducts.add(sTokens.nextToken());
		}

		}catch(Exception e){}
	}

    public  LogWindow log=null;
   boolean bLog=false;
   public void log_actionPerformed(ActionEvent e)
   {
        // Only one log window is kept. When the log is opened again, a visible window is disposed
        // of and replaced, while a hidden one is replaced without being disposed of.
        if(!bLog)
        {
	  	log= new LogWindow(this);
        log.setVisible(true);
        bLog=true;
        }
        else
        {
          if(log.isShowing())
             log.dispose();
             log= new LogWindow(this);
        log.setVisible(true);
        }
   }

   /**
    * The servlet name is resolved relative to sServletPath, so that path should end with "/". If
    * openConnection fails, con stays null, the setters throw, the outer catch prints it, and null
    * is returned. Callers then fail on first use.
    */
   private URLConnection getServletConnectionToSave()
                throws MalformedURLException, IOException
        {
         URLConnection con = null;
           try{
        URL ul=new URL(sServletPath);
                                URL urlServlet = new URL(ul,"NESTSetGridColourSettings");
                                try
                                {
                                        con=urlServlet.openConnection();
                                } catch(Exception ex){System.out.println("NESTSaveGridColourSetting"+ex);}
                con.setDoInput(true);
                con.setDoOutput(true);
                con.setUseCaches(false);
                con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
  		  }catch(Exception e){  System.out.println(e);}
                return con;
        }

   private URLConnection getServletConnectionToReadColumns()
                throws MalformedURLException, IOException
        {
         URLConnection con = null;
           try{
        URL ul=new URL(sServletPath);
                                URL urlServlet = new URL(ul,"NESTGetColumns");
                                try
                                {
                                        con=urlServlet.openConnection();
                                } catch(Exception ex){System.out.println("NESTGetColumns"+ex);}
                con.setDoInput(true);
                con.setDoOutput(true);
                con.setUseCaches(false);
                con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
  		  }catch(Exception e){  System.out.println(e);}
                return con;
        }

 void  setTableRowHeight(){
        // The selected item must be a numeric string, or parseInt throws to the caller.
        table.iRowHeight=Integer.parseInt((String)jcHeight.getSelectedItem());
        table.bRowHeight=true;
        table.repaint();
        }

   void setLog()
    {
        if(jcLog.isSelected())
        bLogPopup=true;
	else
        bLogPopup=false;

    }
   void setGrid()
    {
          if(jcGrid.isSelected())
          {
                        table.setGridOn(true);
                        table.setGridColor(jbCol.getBackground());
            table.repaint();
          }
          else
          {
             table.setGridOn(false);
           table.repaint();
          }
    }
    JComboBox jcHeight=new JComboBox();

   public void tableDefaultSelect(int iRow)
   {
	try{
  		// Row -1 is passed to set the base colour for every row before the selected row is
  		// highlighted. The previous row is then recorded so a later selection change can restore
  		// it.
  		table.setRowBackground(-1,cNSE);
  		table.setRowBackground(iSelectedRow,cSelectedRow);
                iPrevRow=iSelectedRow;
	}catch(Exception e){ }
   }

		JCheckBox jcGrid=new JCheckBox("Grid Lines");
		JCheckBox jcLog=new JCheckBox("Log");
		boolean bLogPopup = true;

     public Hashtable getColumnAsHash(){
     	Hashtable colmn = new Hashtable();
     	try{
                String[] hName = table.getHeader();
                for (int i=0;i < hName.length ;i++ ){
	                int temp = table.getColumnWidth(i);
    	            Integer in = new Integer(temp);
        	        String s = in.toString();
            	    // Widths are stored as strings, keyed by header name. Duplicate header names
            	    // keep only the last width.
            	    colmn.put(hName[i],s);
                }
                return colmn;
        }catch(Exception e){System.out.println(e);
                e.printStackTrace();}
	return colmn;
     }

      /**
       * Result element 0 is the column-to-width map and element 1 is the name list. This matches
       * the layout of readColumnWidth, which is used as a fallback if the live table cannot be
       * read.
       */
      public Vector readColumns(){
	Hashtable col = new Hashtable();
        Vector colname = new Vector(); 
        try {
          col = getColumnAsHash();
	   String[] hName = table.getHeader();
           for(int i=0;i<hName.length;i++){
		      colname.add(hName[i]);
           }
        }catch (Exception ex){
         Vector oColVH = new Vector();
	  oColVH = readColumnWidth();
 	  col= (Hashtable)oColVH.elementAt(0);
          colname=(Vector)oColVH.elementAt(1);
        }
	Vector finalcol = new Vector();
	finalcol.addElement(col);
	finalcol.addElement(colname);
	for(int w=0;w<colname.size() ; w++){
		System.out.println("colName is --->"+colname.elementAt(w));
	}
        return finalcol;
	}

	boolean bcolumn = false;
    	test t ;

    	/**
    	 * The first call creates the dialog and sets bcolumn. Later calls dispose of any visible
    	 * dialog and build a new one, so at most one stays live. This body is the same as
    	 * shortcut_action.
    	 */
    	void colAddRemButton_actionPerformed(ActionEvent e) {
    		try {
    		Vector col = new Vector();
    		col = readColumns();
            	if(!bcolumn) {
               		t = new test(this,getCodeBase(),clntid, col, table);
                        t.setSize(460,330);
                	bcolumn = true;
                	t.setVisible(true);
           	}
           	else {
              		if(t.isShowing()) {
                 		t.dispose();
              		}
              		t = new test(this,getCodeBase(),clntid, col, table);
                        t.setSize(460,330);
                	t.setVisible(true);
           	}
        	} catch(Exception ex) {
                    	ex.printStackTrace();
          	}
        }


    public void shortcut_action(){
		try {
    		Vector col = new Vector();
    		col = readColumns();
            	if(!bcolumn) {
               		t = new test(this,getCodeBase(),clntid, col, table);
                        t.setSize(460,330);
                	bcolumn = true;
                	t.setVisible(true);
           }
           else {
              	if(t.isShowing()) {
                 	t.dispose();
              	}
              	t = new test(this,getCodeBase(),clntid, col, table);
                        t.setSize(460,330);
                t.setVisible(true);
           }
        } catch(Exception ex) {
                  ex.printStackTrace();
                }
        }

	public JComboBox lPortfolios,lOptions;


 public void  saveSetting(){
		 SessionCheck();
                check_count=0;
                String oResult="";
         try{
        // Replacing the vector on every save keeps earlier entries from being sent again.
        oSetVector = new Vector();

		 SaveGridSize();
        URLConnection urlCon = getServletConnectionToSave();
                               OutputStream outstream = urlCon.getOutputStream();
                                ObjectOutputStream oos  = new ObjectOutputStream (outstream);
                                                                oos.writeObject(oSetVector);
                                oos.flush();
                                oos.close() ;
        // The response is opened and closed without reading any object. Opening it still makes the
        // request complete and raises any server-side IO error into the catch.
        InputStream instr = urlCon.getInputStream();
        ObjectInputStream inputFromServlet = new ObjectInputStream(instr);
        inputFromServlet.close();
             instr.close();

                }    catch(Exception e){System.out.println("exec-qa "+e.toString());
		// oResult is only assigned here and is never shown or returned, so a failed save leaves
		// nothing but the console line.
		oResult = " Error  while  Saving    "+e;}
                }

		void  SaveGridSize (){
			try{
                             // oSetVector must be freshly created by the caller. Order matters:
                             // client id, then the "FONT" tag, then the joined setting string.
                             oSetVector.add(clntid);
                             oSetVector.add("FONT");
						                      String send_size=""+table.iRowHeight;

						  String send_rfontNm = table.getFont("rowFont").getName();
						  String send_rfontSt = new Integer(table.getFont("rowFont").getStyle()).toString();
						  String send_rfontSz = new Integer(table.getFont("rowFont").getSize()).toString();
						  Color sGridColor = table.getGridColor();

						  // The grid colour is sent as red|green|blue, so "|" is nested inside the
						  // "*"-separated field.
						  String sColorvalue = String.valueOf(sGridColor.getRed()) +"|"+String.valueOf(sGridColor.getGreen())+"|"+String.valueOf(sGridColor.getBlue());
						  String s = "0";
						  if (table.isGridOn())
								s = "1";
						  String sBgcolor = "0";
						  if (table.cellBGColor)
								sBgcolor = "1";
                          // The setting string is seven fields joined by "*": row height, font
                          // name, style, size, grid colour, grid flag and background flag. A
                          // 20-pixel row in plain 12-point Dialog with a grey grid, grid on and
                          // background off gives "20*Dialog*0*12*128|128|128*1*0".
                          String SAll_Set = send_size +"*" + send_rfontNm+"*"+send_rfontSt+"*"+send_rfontSz+"*"+sColorvalue+"*"+s+"*"+sBgcolor;
					System.out.println("Sall_Set--------->"+SAll_Set);
                            oSetVector.add(SAll_Set);
			   }catch(Exception ex){
                              System.out.println("Exception in SaveGridSize()-->"+ex);
                           }
                         }


void saveRowOrder(){
try{
	int iRowCount = table.getRowCount();

	Vector oRowSet = new Vector();
	oRowSet.add(clntid);
	oRowSet.add(lPortfolios.getSelectedItem());

	Vector oRows = new Vector();
	for(int iInd = 0; iInd<iRowCount; iInd++){
		Vector oTemp = new Vector();
		// Cells are read through getRowIndex(iInd), so the loop walks rows in their displayed
		// order rather than their stored order.
		String sTradeSymb = (table.getCell(table.getRowIndex(iInd),(Integer)oColumns.get("TradeSymbol"))).toString().trim();
		String sExch = (table.getCell(table.getRowIndex(iInd),(Integer)oColumns.get("Exchange"))).toString().trim();

		// The scrip map key is the trimmed trade symbol with the trimmed exchange appended
		// directly, with no separator. A row whose pair has no entry makes cScripinfo null, and
		// the throw ends the whole save loop.
		CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
		oTemp.add(cScripinfo.oExchange);
		oTemp.add(cScripinfo.oScripNo);
		oTemp.add(cScripinfo.oScripName);
		// Each row is inserted at index 0, so the saved list is in reverse display order: rows A,
		// B, C are stored as C, B, A.
		oRows.add(0,oTemp);
	}
	oRowSet.add(oRows);
	// This appends to oSetVector but never creates it, so saveSetting must run first. Before that
	// the vector is null and the catch below swallows the failure.
	oSetVector.add(oRowSet);
	}catch(Exception ex){
		System.out.println("Error at row saving");
	}
}

  JMenuItem item1,item2,item3,item4,item5,item6,item7,item8,item9,item10,item11,item12,item13,item14,item15,item16,item17,item18;

	public void PopMbaFrame(){
        if (!bIsMbaShowing)
        {
            // The MBA frames open only for rows whose Exchange cell is "CDS", ignoring case. Any
            // other exchange gets a warning instead. Nothing happens while one is already showing.
            if(!table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().equalsIgnoreCase("CDS"))
            {
                    warningDialog waring = new warningDialog(this," Please Select  Vaild script to View MBA ");
                    waring.setAlwaysOnTop(true);
                    waring.setVisible(true);
            }
            else
            {
                    PopExchangeMbaFrame(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString());
				}
		}
	}


	public void PopMbaValueFrame(){
        if (!bIsMbaValueShowing)
        {
          if(!table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().equalsIgnoreCase("CDS"))
          {
            try{
                    warningDialog waring = new warningDialog(this," Please Select Valid script to View MBA ");
                    waring.setAlwaysOnTop(true);
                    waring.setVisible(true);
            } catch(Exception e){};
          }
          else
          {
                    PopExchangeMbaValueFrame(table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString());
          }
        }
}

public int check_count=0;

}
