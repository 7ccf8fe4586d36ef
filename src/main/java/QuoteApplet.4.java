import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.SpringUtilities;
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

/**
 * Applet that shows the quote table and opens the market-by-price, market-by-order and MBA dialogs
 * for the row in iSelectedRow.
 */
public class QuoteApplet extends Applet
    implements ItemListener, TableListener {

  Color cUnchanged;
  public Color cNSE;

  public HandleMessageThread tClientThread;
  public boolean bIsMboMbpShowing;
  public boolean bIsMbaShowing;
  public boolean bIsMbaValueShowing;

  /**
   * Static, so it is shared by every applet instance in the JVM. It is set by
   * PopMboMbpFrame(boolean) and cleared by the first MBA or MBA value dialog that closes
   * afterwards; while it is set, closing a dialog does not return focus to the quote table.
   */
  static boolean controlFlag = false;

  Table mbaTable;
  Table mbaValueTable;
  Label IdealPrice;
  MWTable table;
  /**
   * One label instance is reused by every dialog built here. Adding it to a new panel removes it
   * from the panel it was in before.
   */
  JLabel jLIdealPrice = new JLabel("Ideal Price:",SwingConstants.TRAILING);

  public int iSelectedRow;

  public MbaDialog dlgMBA = null;
  public MbaValueDlg dlgMbaValue = null;
  
  public Hashtable oQuoteMap;
  public Hashtable oRevSelectRow;
  public Hashtable oColumns;
  
  JCheckBox jcGrid = new JCheckBox("Grid Lines");

  /**
   * Builds and shows the MBA value dialog for the selected row. Only the "CDS" segment asks
   * tClientThread for data, so other segments show five blank rows.
   */
  public void PopExchangeMbaValueFrame(String Exchange_seg) {

    mbaValueTable = new Table(11);
    mbaValueTable.setColumnStretchOn(true);
    String[] tHeader = { "Impact Cost", "Buy Total Value", "Buy WAP",
        "Cum Buy Qty", "Buy Price", "", "Sell Price", "Cum Sell Qty",
        "Sell WAP", "Sell Total Value", "Impact Cost" };
    // Eleven cells, to match Table(11), the eleven headers and the eleven columns that SetMba
    // walks.
    String[] s1 = {"", "", "", "", "", "", "", "", "", "", ""};
    
    // Five blank rows are set first, so getRowCount() is 5 and the colour loop below has rows to
    // colour.
    for(int p = 0; p < 5; p++){
      
      mbaValueTable.setRow(p, s1);
    }    
    

    Color cBorder = new Color(176, 72, 28);

    // The selected row is mapped to its key through oRevSelectRow, and the key to its scrip
    // through oQuoteMap. If either lookup misses, cScripObject is null.
    CScripInfo cScripObject = (CScripInfo) oQuoteMap.get(oRevSelectRow
        .get(new Integer(iSelectedRow)));

    BorderLayout layMBA = new BorderLayout();
    layMBA.setVgap(0);
    layMBA.setHgap(0);

    dlgMbaValue = new MbaValueDlg("MBAValue", cScripObject, this);

    SpringLayout sLay = new SpringLayout();
    Panel jtop = new Panel();
    jtop.setLayout(sLay);

    IdealPrice = new Label();
    IdealPrice.setFont(new Font("Verdana", Font.PLAIN, 11));
    jtop.add(jLIdealPrice);
    jtop.add(IdealPrice);

    jLIdealPrice.setLabelFor(IdealPrice);

    try {
      SpringUtilities.makeCompactGrid(jtop, 1, 2, 5, 5, 6, 6);
    } catch (Exception objEx) {

    }

    try {

      mbaValueTable.setHeader(tHeader);
      mbaValueTable.setBackground(new Color(249, 234, 217));
      mbaValueTable.setForeground(new Color(176, 72, 28));

      int iRowCount = mbaValueTable.getRowCount();

      for (int iInd = 0; iInd < iRowCount; iInd++) {
        mbaValueTable.setRowBackground(iInd, cNSE);
        mbaValueTable.setRowForeground(iInd, cUnchanged);
      }

      SetMba(mbaValueTable);

      if (dlgMbaValue.getSize() == null) {
        dlgMbaValue.getSize().width = 200;
      }
      // Here the dialog still has its initial size; the fixed 900x200 size is only applied further
      // down.
      mbaValueTable.setPreferredSize(dlgMbaValue.getSize().width, 110);
      
    } catch (Exception objEx1) {
    	System.out.println("exception!!!!!!!!!!!!!!!!!!"+objEx1);
      objEx1.printStackTrace();
    }

    dlgMbaValue.setLayout(layMBA);
    // The size must be set before setBounds, because the centring below reads it back.
    dlgMbaValue.setSize(900,200);
    dlgMbaValue.setResizable(false);
    dlgMbaValue.add(mbaValueTable, BorderLayout.NORTH);
    dlgMbaValue.add(jtop, BorderLayout.CENTER);

    // On close, a pending controlFlag is used up once instead of refocusing the table.
    dlgMbaValue.addWindowListener(new WindowAdapter() {


      @Override
      public void windowClosing(WindowEvent e) {

        if(controlFlag){
          controlFlag = false;
        }
        else{
         
          table.requestFocus();
        }
        
      }

    });

    Rectangle r = getBounds();
    // getBounds() is relative to the parent, so x and y are replaced with screen coordinates to
    // place a top-level dialog. This throws IllegalComponentStateException if the applet is not
    // showing.
    r.x = (int) getLocationOnScreen().x;
    r.y = (int) getLocationOnScreen().y;
    
    // Centres the dialog over the applet. For an applet at (100,50) sized 1000x600, the dialog
    // goes to x = 100+(1000-900)/2 = 150 and y = 50+(600-200)/2 = 250. If the applet is smaller
    // than 900x200, the offset is negative.
    dlgMbaValue.setBounds(r.x
        + (r.width - dlgMbaValue.getSize().width) / 2, r.y
        + (r.height - dlgMbaValue.getSize().height) / 2,
        dlgMbaValue.getSize().width, dlgMbaValue.getSize().height);

    // getGraphics() returns null when the applet is not displayable.
    Graphics g = getGraphics();
    g.setColor(Color.black);
    g.draw3DRect(r.x + (r.width - dlgMbaValue.getSize().width) / 2, r.y
        + (r.height - dlgMbaValue.getSize().height) / 2,
        dlgMbaValue.getSize().width, dlgMbaValue.getSize().height, true);
    
   
    if(Exchange_seg.equals("CDS")){
 	    
	      
  	   // cScripObject is dereferenced only here, so a missing map entry fails only for CDS.
  	   tClientThread.GetCdeMbaValue(cScripObject.oScripNo);
 	   
    }
    
    // The flag is set before setVisible, so any code that checks it while the dialog is opening
    // already sees true.
    bIsMbaValueShowing = true;
    dlgMbaValue.setVisible(true);
  }
  
  /**
   * Same construction as PopExchangeMbaValueFrame, but for the MBA dialog. For "CDS" it requests
   * the book through GetCdeMba.
   */
  public void PopExchangeMbaFrame(String Exchange_seg) {

    mbaTable = new Table(11);
    mbaTable.setColumnStretchOn(true);
    String[] tHeader = { "Impact Cost", "Buy Total Value", "Buy WAP",
        "Cum Buy Qty", "Buy Price", "", "Sell Price", "Cum Sell Qty",
        "Sell WAP", "Sell Total Value", "Impact Cost" };
    String[] s1 = {"", "", "", "", "", "", "", "", "", "", ""};
    
    for(int p = 0; p < 5; p++){
      
      mbaTable.setRow(p, s1);
    }    
    

    Color cBorder = new Color(176, 72, 28);

    // Returns null when the selected row has no entry in oRevSelectRow or oQuoteMap.
    CScripInfo cScripObject = (CScripInfo) oQuoteMap.get(oRevSelectRow
        .get(new Integer(iSelectedRow)));

    BorderLayout layMBA = new BorderLayout();
    layMBA.setVgap(0);
    layMBA.setHgap(0);

    dlgMBA = new MbaDialog("MBA", cScripObject, this);

    SpringLayout sLay = new SpringLayout();
    Panel jtop = new Panel();
    jtop.setLayout(sLay);

    IdealPrice = new Label();
    IdealPrice.setFont(new Font("Verdana", Font.PLAIN, 11));
    jtop.add(jLIdealPrice);
    jtop.add(IdealPrice);

    jLIdealPrice.setLabelFor(IdealPrice);

    try {
      SpringUtilities.makeCompactGrid(jtop, 1, 2, 5, 5, 6, 6);
    } catch (Exception objEx) {

    }

    try {

      mbaTable.setHeader(tHeader);
      mbaTable.setBackground(new Color(249, 234, 217));
      mbaTable.setForeground(new Color(176, 72, 28));

      int iRowCount = mbaTable.getRowCount();
      
      System.out.println("iRowCount------------------------------>"+iRowCount);
      
      for (int iInd = 0; iInd < iRowCount; iInd++) {
        mbaTable.setRowBackground(iInd, cNSE);
        mbaTable.setRowForeground(iInd, cUnchanged);
      }

      SetMba(mbaTable);

      if (dlgMBA.getSize() == null) {
        dlgMBA.getSize().width = 200;
      }
      mbaTable.setPreferredSize(dlgMBA.getSize().width, 110);
      
    } catch (Exception objEx1) {
    	System.out.println("exception!!!!!!!!!!!!!!!!!!"+objEx1);
      objEx1.printStackTrace();
    }

    dlgMBA.setLayout(layMBA);

    // Fixed size that the centring below depends on. For example, a 900-wide dialog on a 1200-wide
    // applet at x=0 is placed at x=150.
    dlgMBA.setSize(900,200);
    dlgMBA.setResizable(false);
    dlgMBA.add(mbaTable, BorderLayout.NORTH);
    dlgMBA.add(jtop, BorderLayout.CENTER);

    dlgMBA.addWindowListener(new WindowAdapter() {


      @Override
      public void windowClosing(WindowEvent e) {

        // A pending controlFlag is cleared once; otherwise focus goes back to the quote table.
        if(controlFlag){
          controlFlag = false;
        }
        else{
         
          table.requestFocus();
        }
        
      }

    });

    Rectangle r = getBounds();
    r.x = (int) getLocationOnScreen().x;
    r.y = (int) getLocationOnScreen().y;
    
    dlgMBA.setBounds(r.x
        + (r.width - dlgMBA.getSize().width) / 2, r.y
        + (r.height - dlgMBA.getSize().height) / 2,
        dlgMBA.getSize().width, dlgMBA.getSize().height);

    Graphics g = getGraphics();
    g.setColor(Color.black);
    g.draw3DRect(r.x + (r.width - dlgMBA.getSize().width) / 2, r.y
        + (r.height - dlgMBA.getSize().height) / 2,
        dlgMBA.getSize().width, dlgMBA.getSize().height, true);
    
   
    // Only the "CDS" segment requests data; any other value leaves the table blank.
    if(Exchange_seg.equals("CDS")){
  	      
 	   tClientThread.GetCdeMba(cScripObject.oScripNo);
 	   
    }
    
    bIsMbaShowing = true;
    dlgMBA.setVisible(true);
  }
  
  /**
   * Chooses the market-by-order/market-by-price window from the text in the selected row's
   * "Exchange" column. oColumns must map "Exchange" to an Integer column index. An exchange not
   * listed opens nothing, and nothing opens while bIsMboMbpShowing is true.
   */
  public void PopMboMbpFrame() {

    if (bIsMboMbpShowing == false) {
      if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NSE"))
        PopNseMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("BSE"))
        PopBseMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NFO"))
        PopNfoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NCDEX"))
        PopNcxFoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("MCX"))
        PopMcxFoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("CDS"))
        PopCfoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("ICEX"))
        PopIcxMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NMCE"))
          PopNmceMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
            .get("Exchange")).intValue()).toString().equals("DGCX"))
            PopDgcxMboMbpFrame();

    }

  }
  
  /**
   * Same dispatch, but it first records control in the shared static controlFlag. The flag is
   * stored even when no window is opened because one is already showing.
   */
  public void PopMboMbpFrame(boolean control) {

    controlFlag = control; 
	  
    if (bIsMboMbpShowing == false) {
      if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NSE"))
        PopNseMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("BSE"))
        PopBseMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NFO"))
        PopNfoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NCDEX"))
        PopNcxFoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("MCX"))
        PopMcxFoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("CDS"))
        PopCfoMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("ICEX"))
        PopIcxMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("NMCE"))
          PopNmceMboMbpFrame();
      else if (table.getCell(iSelectedRow, ((Integer)oColumns
          .get("Exchange")).intValue()).toString().equals("DGCX"))
          PopDgcxMboMbpFrame();

    }

  }
  
  
  

  /**
   * Applies column widths, alignment and decimals by header text. The header must have at least 11
   * entries. The first matching branch wins: index 0 is caught before any name test, and the blank
   * separator column at index 5 is caught by the "" test and gets width 3.
   */
  public void SetMba(Table mbaTable){

    String[] HeaderArray = mbaTable.getHeader();

    mbaTable.setEnabled(false);
    
    // Widths: 95+110+70+95+70+3+90+95+70+110+95 = 903 when each column takes its named width,
    // close to the 900-wide dialog.
    for (int k = 0; k < 11; k++) {
      String sColumnName = HeaderArray[k];
      if(k==0){
      mbaTable.setColumnWidth(k, 95);
     }
      else if (sColumnName.equals("Impact Cost")) {
        mbaTable.setColumnWidth(k, 95);
        mbaTable.setColumnAlignment(k, 2);
      }

      else if (sColumnName.equals("Buy Total Value")) {
        mbaTable.setColumnWidth(k, 110);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals(" Buy WAP")) {
        mbaTable.setColumnWidth(k, 70);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Cum Buy Qty")) {
        mbaTable.setColumnWidth(k, 95);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Buy Price ")) {
        mbaTable.setColumnWidth(k, 70);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("")) {
        mbaTable.setColumnWidth(k, 3);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (k==5) {
        mbaTable.setColumnWidth(k, 90);
        mbaTable.setColumnAlignment(k, 2);
      }

      else if (sColumnName.equals("Sell Price")) {
        mbaTable.setColumnWidth(k, 90);
        mbaTable.setColumnAlignment(k, 2);
      }

      else if (sColumnName.equals("Cum Sell Qty")) {
        mbaTable.setColumnWidth(k, 95);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Sell WAP")) {
        mbaTable.setColumnWidth(k, 70);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Sell Total Value")) {
        mbaTable.setColumnWidth(k, 110);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

      else if (sColumnName.equals("Impact Cost")) {
        mbaTable.setColumnWidth(k, 95);
        mbaTable.setColumnAlignment(k, 2);
        mbaTable.setDecimalCount(k, 2);
      }

    }

    // Grid lines follow the checkbox only at the moment the table is built; later changes to the
    // checkbox do not reach this table here.
    mbaTable.setGridOn(jcGrid.isSelected());

  }
  
}
