import java.awt.Color;
import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Order-entry window for one instrument. setValues fills its title, colours, choice lists and
 * default quantities per exchange and side. The two handlers keep the validity and product choices
 * in step with the date and CO fields.
 */
public class OrderFrame extends JFrame implements Serializable
{

  Object[] aObj;

  /**
   * Filled by setValues and read by index when the combos are populated.
   */
  Vector oOrderType      = new Vector();
  Vector oSeries         = new Vector();
  Vector oValidity       = new Vector();

  JLabel         jCOprice        = new JLabel("CO Price Range");
  JLabel         jCOPer          = new JLabel("          CO Percentage");

  JComboBox jcOrderType  = new JComboBox();
  JComboBox jcValidity   = new JComboBox();
  JComboBox jcPCode      = new JComboBox();

  JTextField jtSeries        = new JTextField(3);
  JTextField jtScripName     = new JTextField(9);
  JTextField jtTotalQty      = new JTextField(5);
  JTextField jtPrice         = new JTextField(6);
  JTextField jtDiscQty       = new JTextField(5);
  JTextField jtTriggerPrice  = new JTextField(5);
  /**
   * No initializer. jtExpiryDate and jtCoPrice are null until assigned, and setValues and
   * jcPCode_ActionPerformed call methods on them.
   */
  JTextField jtExpiryDate;
  JTextField jtOption        = new JTextField(3);
  JTextField jtCoPrice;
  JTextField jtCoPer         = new JTextField(6);
  
  JTextField jtGTD         = new JTextField();

  JButton        jbMrktDepth     = new JButton("MkDpt");
  JButton        jbSubmit        = new JButton("SUBMIT");
  JButton        jbCalendar      = new JButton();


  /**
   * Only cButtonFore gets a value here. cButtonSell and cButtonBuy stay null until assigned, and
   * setBackground(null) makes a button take its parent's background.
   */
  Color          cButtonSell,cButtonFore = Color.WHITE,cButtonBuy;
  Color          cBackground;

  String         sType;
  String         sTouchlineInfo = null;
  String         sBuySell       = "";
  String         sDefProd       = "";

  /**
   * Every Calendar built in this class uses this zone, not the machine's default, so day
   * arithmetic follows India Standard Time wherever the client runs.
   */
  TimeZone       tz             = TimeZone.getTimeZone("Asia/Calcutta");
  Calendar       cToday;
  Calendar       cToday1;
  Calendar       cExpiry;
  Calendar       cSevenDays;

  public QuoteApplet qApp;

  String         sExch;
  int            iLotQty        = 0;

  boolean        bOrderType;

  /**
   * Default text for the CO percentage field.
   */
  String         sTrigPerc      = "NA";
  String         Co             = "NA";


  /**
   * Enables the expiry-date input to match the chosen validity. GTD lets a date be picked with the
   * calendar button but not typed. GTDys lets the field be typed into with the button off. Any
   * other validity clears and disables it.
   */
  public void jcValidity_ActionPerformed () {

      String sValidity;
      // Runs before the try. A combo with no selection throws here and is not caught.
      sValidity = jcValidity.getSelectedItem().toString();
      
      try
        {
          if(sValidity.equals("GTD")){
              jtGTD.setText("");
              jbCalendar.setEnabled(true);
              jtGTD.setEditable(false);
              jtGTD.setEnabled(true);
              // Both GTD variants refresh the expiry and the day references, so each reselection
              // measures from the current time.
              cExpiry = GetExpirydate();
              cSevenDays         = Calendar.getInstance(tz);
              // Adds 8 days, not 7, to now in the Asia/Calcutta zone. On the 10th this gives the
              // 18th. Calendar.add rolls over month ends, so the 28th of a 30-day month gives the
              // 6th of the next month.
              cSevenDays.add(Calendar.DATE,8);
              cToday             = Calendar.getInstance(tz);               
              cToday1            = Calendar.getInstance(tz);
          }
          else if(sValidity.equals("GTDys")){
              jtGTD.setText("");
              jbCalendar.setEnabled(false);
              jtGTD.setEnabled(true);
              jtGTD.setEditable(true);
              cExpiry = GetExpirydate();
              cSevenDays         = Calendar.getInstance(tz);
              cSevenDays.add(Calendar.DATE,8);
              cToday             = Calendar.getInstance(tz);               
              cToday1            = Calendar.getInstance(tz);    
          }
          else{
              // The date text is cleared in every branch, so switching validity never carries an
              // old date over.
              jtGTD.setText("");
              jtGTD.setEnabled(false);
              jbCalendar.setEnabled(false);
              
          }
          
      }
    catch(Exception ex) {
            // A failure is only printed. The widgets keep whatever state was reached before it.
            ex.printStackTrace();
        }
    } 
  

  /**
   * Switches the form between the CO product and any other. For CO it shows the CO fields, forces
   * a market order at price 0 and lays the window out with 190. For any other product it hides the
   * CO fields, re-enables the order type and lays out with 120.
   */
  public void jcPCode_ActionPerformed () {

      // The selected product must be a non-null String. The cast and trim throw otherwise.
      if (((String) jcPCode.getSelectedItem()).trim().equals("CO"))
        {
          jtPrice.setText("0");

          jtCoPer.setVisible(true);
          jtCoPrice.setVisible(true);
          jCOPer.setVisible(true);
          jCOprice.setVisible(true);


          jtCoPer.setEnabled(true);
          jtCoPrice.setEnabled(true);                        
          // Forcing Market and then disabling the combo leaves the CO product with market orders
          // only until another product is picked.
          jcOrderType.setSelectedItem("Market"); 
          // Set again after the order type is forced to Market. The price stays 0 whatever that
          // selection change sets off.
          jtPrice.setText("0");                    
          jcOrderType.setEnabled(false);
          jtTriggerPrice.setEnabled(true);
          // Co holds "2" while CO is selected and "1" for any other product. It is "NA" until a
          // product has been chosen.
          Co =  "2";
          
          // 190 is also the mode in which setValues skips refilling the combos. 120 is used for
          // every other product.
          window_Setup(190);

        }
      else
        {
          // The trigger price is editable only for the two stop-loss types. Every other type, and
          // no selection at all, is not handled here; a null selection fails on the cast and trim.
          if( ((String) jcOrderType.getSelectedItem()).trim().equals("SL-M") || ((String) jcOrderType.getSelectedItem()).trim().equals("SL-L")) 
            {
              jtTriggerPrice.setEnabled(true);
            }
          else
            {
              jtTriggerPrice.setEnabled(false);
            }

          // The order type is unlocked again in case CO had disabled it.
          jcOrderType.setEnabled(true);

          jtCoPer.setVisible(false);
          jtCoPrice.setVisible(false);
          jCOPer.setVisible(false);
          jCOprice.setVisible(false);
          Co = "1";
          window_Setup(120);

      }
  }




  /**
   * Sets up the form for sExch and sType using aObj, the instrument's data. Fields such as sExch,
   * sType, aObj and qApp must be set before the call, since none is checked for null. Nothing here
   * is caught except the product removals, so a parse or index failure stops setup partway.
   */
  void setValues(int mode, boolean bOrdrTyp) {

      // window_Setup runs before any field or combo is filled.
      window_Setup(mode); 

      // Captured before the combos are filled so it can be put back at the end.
      String sTrigPrProblem = jtTriggerPrice.getText();


      if (sExch.equals("NSE")) {
              // An sType other than "B" or "S" sets no title, colours or side. sBuySell then keeps
              // its earlier value, which is "" before any call.
              if ((sType.equals("B"))) {
                  // Buy is sent as side "3" and sell as "4".
                  sBuySell = "3";
                  // Titles depend on the field bOrderType. When it is false, the title says After
                  // Market, and the CO product is removed further down.
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " .....After Market Buy Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  // split takes a regex, so the pipe is escaped. A bare "|" would match the empty
                  // string and split between every character. For "0|128|255", oVec becomes [0,
                  // 128, 255] and the background is new Color(0, 128, 255). This is not caught:
                  // fewer than three parts throws IndexOutOfBounds, a non-number throws
                  // NumberFormatException, and a value outside 0–255 makes Color throw
                  // IllegalArgumentException. Parts after the third are parsed but ignored.
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  // Buy buttons get black text on cButtonBuy. Sell buttons get cButtonFore on
                  // cButtonSell.
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  // The CO percentage field starts from sTrigPerc, which is "NA" unless assigned.
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + ".....After Market Sell Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              // These vectors are fields, so each call appends to them. The combos read fixed
              // indices from the front, so entries from the first call are what they show.
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");


              // aObj[2] must be a String or null, and it becomes the only series shown.
              oSeries.add((String)aObj[2]);

              oValidity.add("DAY");
              oValidity.add("IOC");
              oValidity.add("GTD");
              oValidity.add("GTC");

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              // setText leaves the caret after the last character, which scrolls a long name to
              // its end in the narrow field. Moving the caret to 0 shows the start of the name.
              jtScripName.setCaretPosition(0);
              // With mode 190 the order-type, product and validity combos are not refilled. This
              // is the same value jcPCode_ActionPerformed passes to window_Setup when CO is
              // chosen.
              if(mode != 190) { 
                  jcOrderType.addItem(oOrderType.get(0));
                  jcOrderType.addItem(oOrderType.get(1));
                  jcOrderType.addItem(oOrderType.get(2));
                  jcOrderType.addItem(oOrderType.get(3));
              }
              
              if(mode != 190) { 
                  // addProducts fills jcPCode. The default product is chosen only after it has
                  // run.
                  addProducts();
              }
              
              // setSelectedItem on a non-editable combo ignores a value that is not in its list.
              // So sDefProd must be both in qApp.oProducts and among the items addProducts put
              // into jcPCode for the default to show.
              if (qApp.oProducts.contains(sDefProd )) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        // jcPCode must hold at least one item. An empty combo gives null here and
                        // fails on equalsIgnoreCase, and setSelectedIndex(0) on an empty combo
                        // throws.
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){ 
                            jcPCode.setSelectedItem("CO");
                        }
                        else {
                            jcPCode.setSelectedIndex(0);
                        }   
                   }
              
              try{
                  if(!bOrderType) { 
                      // This removal runs after the product selection above. If CO was the
                      // selected item, the combo model moves the selection to a neighbouring item:
                      // the previous one, or the next if CO was first. The catch swallows any
                      // failure, and removing an item that is not present changes nothing.
                      jcPCode.removeItem("CO");   
                  }
              }catch(Exception ioe) {
                  
              }

              jtSeries.setText((String)oSeries.get(0));
              
              // Only DAY and IOC reach the combo here; GTD and GTC stay in the vector only.
              if(mode != 190){
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
              }

              // Disclosed quantity starts at 0 outside NFO and CDS.
              jtDiscQty.setText("0");

              // The first item added to an empty combo becomes its selection, so after a normal
              // fill this reads "Limit" and the price gets the touchline value. With mode 190
              // nothing is added, so jcOrderType must already hold items, or getSelectedItem
              // returns null and this line throws.
              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");
              }
              else {
                  // sTouchlineInfo is null unless assigned, and setText(null) leaves the price
                  // field empty.
                  jtPrice.setText(sTouchlineInfo);
              }
          }
      else if (sExch.equals("BSE")) {
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Sell Order ..... " + aObj[12].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");



              oSeries.add((String)aObj[2]);

              oValidity.add("DAY");
              oValidity.add("IOC");
              oValidity.add("EOS");

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);

              if(mode != 190) 
            {
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
            }

              jtSeries.setText((String)oSeries.get(0));

              if(mode != 190) { 
                  addProducts();
              }
              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){
                                jcPCode.setSelectedItem("CO");
                                
                        }
                        else {
                                jcPCode.setSelectedIndex(0);
                        }   
                  }
              
              try{
                  if(!bOrderType) { 
                      jcPCode.removeItem("CO");                       
                    }
              }catch(Exception ioe) {
                //Do nothing
              }
              
              // BSE offers DAY, IOC and EOS.
              if(mode != 190) { 
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
                  jcValidity.addItem(oValidity.get(2));
              }

              jtDiscQty.setText("0");

              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");
              }
              else {
                  jtPrice.setText(sTouchlineInfo);
              }
          }


      else if (!sExch.equals("NFO") && !sExch.equals("CDS")) {
      // Only exchanges other than NFO and CDS reach this chain. An exchange not named in it gets
      // no title, lists or quantities. Only the trigger price is restored for it.
      if (sExch.equals("NCDEX")) {
              // aObj[11] must be a String holding a whole number. Otherwise the cast or parseInt
              // throws before anything else is set.
              iLotQty = Integer.parseInt((String)aObj[11]);
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  // aObj must have at least 13 entries. Indices 12, 6 and 3 build the title, and a
                  // null entry throws on toString.
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + "..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");


              oValidity.add("DAY");
              oValidity.add("IOC");
              oValidity.add("GTC");
              oValidity.add("GTD");
              oValidity.add("GTDys");

              if(mode != 190) { 
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
              }
              
              if(mode != 190) { 
                  addProducts();
              }
              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){ 
                                jcPCode.setSelectedItem("CO");
                        }
                        else {
                                jcPCode.setSelectedIndex(0);
                        }   
                  }
              
              try{
                // CNC is taken out of the product list for this exchange. The try ignores any
                // failure of the removal.
                jcPCode.removeItem("CNC");
                }catch(Exception cnc)
                {
                    
                }
              try{
                          if(!bOrderType) { 
                              jcPCode.removeItem("CO");
                            }
                }catch(Exception cnc)
                {

                }

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);

              // The commodity branches offer all five validities, including GTD and GTDys, which
              // jcValidity_ActionPerformed handles.
              if(mode != 190) { 
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
                  jcValidity.addItem(oValidity.get(2));
                  jcValidity.addItem(oValidity.get(3));
                  jcValidity.addItem(oValidity.get(4));
              }
              
              // aObj[8] and aObj[7] fill the option and expiry fields, so aObj needs those entries
              // too.
              jtOption.setText(aObj[8].toString());
              jtExpiryDate.setText(aObj[7].toString());
              jtDiscQty.setText("0");
              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");

              }
              else {
                  jtPrice.setText(sTouchlineInfo);

              }
              boolean bLots=false;
                // FlagLots is a comma-separated list of "key|value" pairs. The -1 limit keeps
                // trailing empty entries, and the check below skips them. For
                // "ncx_fo|Lots,mcx_fo|Qty", only the first pair turns lots mode on for this
                // exchange.
                String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
                for (int i = 0; i < mySplitResult.length; i++) {
                  if (!mySplitResult[i].equals("")) {
                    String[] SplitResult = mySplitResult[i].split("\\|", -1);
                    // The && short-circuits, so SplitResult[1] is only read when the key matches.
                    // A matching key with no "|" after it throws ArrayIndexOutOfBounds. Once any
                    // entry sets bLots, later entries cannot clear it.
                    if (SplitResult[0].equals("ncx_fo") && (SplitResult[1].equals("Lots"))) {
                      bLots = true;
                      continue;
                    }
                  } 
                } 
                if (bLots) {
                  // iLotQty / iLotQty is always 1, so in lots mode the quantity starts at one lot.
                  // Otherwise it starts at the lot size itself. With aObj[11] = "100", lots mode
                  // shows 1 and unit mode shows 100. A lot size of 0 throws ArithmeticException
                  // here, but only in lots mode.
                  jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
                }else{
                  jtTotalQty.setText(String.valueOf(iLotQty));
                }
          }
      else if (sExch.equals("MCX")) {
              iLotQty = Integer.parseInt((String)aObj[11]);
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + "..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");


              oValidity.add("DAY");
              oValidity.add("IOC");
              oValidity.add("GTC");
              oValidity.add("GTD");
              oValidity.add("GTDys");

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);
              
              if(mode != 190){ 
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
              }
               
              if(mode != 190) {
                  addProducts();
              }

              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){ 
                                jcPCode.setSelectedItem("CO");
                        }
                        else {
                                jcPCode.setSelectedIndex(0);
                        }   
                  }
              
              try{
                jcPCode.removeItem("CNC");
                }catch(Exception cnc)
                {

                }
              try{
                          if(!bOrderType) { 
                              jcPCode.removeItem("CO");
                            }
                }catch(Exception cnc)
                {

                }

              
              if(mode != 190){ 
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
                  jcValidity.addItem(oValidity.get(2));
                  jcValidity.addItem(oValidity.get(3));
                  jcValidity.addItem(oValidity.get(4));
              }

              jtOption.setText(aObj[8].toString());
              jtExpiryDate.setText(aObj[7].toString());

              jtDiscQty.setText("0");

              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");

              }
              else {
                  jtPrice.setText(sTouchlineInfo);

              }
              boolean bLots=false;
                String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
                for (int i = 0; i < mySplitResult.length; i++) {
                  if (!mySplitResult[i].equals("")) {
                    String[] SplitResult = mySplitResult[i].split("\\|", -1);
                    // Same lots scan, keyed on "mcx_fo".
                    if (SplitResult[0].equals("mcx_fo") && (SplitResult[1].equals("Lots"))) {
                      bLots = true;
                      continue;
                    }
                  } 
                } 
                if (bLots) {
                  jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
                }else{
                  jtTotalQty.setText(String.valueOf(iLotQty));
                }
          }
    
    
    
    else if(sExch.equals("NMCE")){
            iLotQty = Integer.parseInt((String)aObj[11]);
            if ((sType.equals("B"))) {
                sBuySell = "3";
                if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorBuyOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(Color.BLACK);
                jbSubmit.setForeground(Color.BLACK);
                jbMrktDepth.setBackground(cButtonBuy);
                jbSubmit.setBackground(cButtonBuy);
                jtCoPer.setText(sTrigPerc);
            }
            else if (sType.equals("S")) {
                sBuySell = "4";
                if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + "..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorSellOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(cButtonFore);
                jbSubmit.setForeground(cButtonFore); 
                jbMrktDepth.setBackground(cButtonSell);
                jbSubmit.setBackground(cButtonSell);
                jtCoPer.setText(sTrigPerc);
            }
            
            // Only three order types here, and only three are added to the combo below. Adding a
            // fourth needs a fourth addItem.
            oOrderType.add("Limit");
            oOrderType.add("Market");
            oOrderType.add("SL-L");
    
            oValidity.add("DAY");
            oValidity.add("IOC");
            oValidity.add("GTC");
            oValidity.add("GTD");
            oValidity.add("GTDys");
    
            jtScripName.setText(aObj[1].toString());
            jtScripName.setHorizontalAlignment(JTextField.LEFT);
            jtScripName.setCaretPosition(0);

            if(mode != 190) { 
            jcOrderType.addItem(oOrderType.get(0));
            jcOrderType.addItem(oOrderType.get(1));
            jcOrderType.addItem(oOrderType.get(2));
            }
            
            if(mode != 190) {
                addProducts();
            }

            if (qApp.oProducts.contains(sDefProd)) {
                jcPCode.setSelectedItem(sDefProd);
            }else{
                    String aw;
                    aw = (String) jcPCode.getSelectedItem();
                    if(aw.equalsIgnoreCase("CO")){ 
                            jcPCode.setSelectedItem("CO");
                        }
                    else {
                            jcPCode.setSelectedIndex(0);
                    }   
                 }
              
            try{
            jcPCode.removeItem("CNC");
            }catch(Exception cnc)
            {
                
            }

            if(mode != 190) { 
                jcValidity.addItem(oValidity.get(0));
                jcValidity.addItem(oValidity.get(1));
                jcValidity.addItem(oValidity.get(2));
                jcValidity.addItem(oValidity.get(3));
                jcValidity.addItem(oValidity.get(4));
            }

            jtOption.setText(aObj[8].toString());
            jtExpiryDate.setText(aObj[7].toString());

            jtDiscQty.setText("0");

            if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                jtPrice.setText("0");
    
            }
            else {
                jtPrice.setText(sTouchlineInfo);
    
            }
            
            boolean bLots=false;
            String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
            for (int i = 0; i < mySplitResult.length; i++) {
              if (!mySplitResult[i].equals("")) {
                String[] SplitResult = mySplitResult[i].split("\\|", -1);
                // Same lots scan, keyed on "nmc_fo".
                if (SplitResult[0].equals("nmc_fo") && (SplitResult[1].equals("Lots"))) {
                  bLots = true;
                  continue;
                }
              } 
            } 
            if (bLots) {
              jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
            }else{
              jtTotalQty.setText(String.valueOf(iLotQty));
            }
    }
    
    else if(sExch.equals("DGCX")){
            iLotQty = Integer.parseInt((String)aObj[11]);
            if ((sType.equals("B"))) {
                sBuySell = "3";
                if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorBuyOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(Color.BLACK);
                jbSubmit.setForeground(Color.BLACK);
                jbMrktDepth.setBackground(cButtonBuy);
                jbSubmit.setBackground(cButtonBuy);
                jtCoPer.setText(sTrigPerc);
            }
            else if (sType.equals("S")) {
                sBuySell = "4";
                if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + "..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorSellOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(cButtonFore);
                jbSubmit.setForeground(cButtonFore); 
                jbMrktDepth.setBackground(cButtonSell);
                jbSubmit.setBackground(cButtonSell);
                jtCoPer.setText(sTrigPerc);
            }
            
            // Three order types, matching the three addItem calls below.
            oOrderType.add("Limit");
            oOrderType.add("Market");
            oOrderType.add("SL-L");
            
            oValidity.add("DAY");
            oValidity.add("IOC");
            oValidity.add("GTC");
            oValidity.add("GTD");
            oValidity.add("GTDys");
            
            jtScripName.setText(aObj[1].toString());
            jtScripName.setHorizontalAlignment(JTextField.LEFT);
            jtScripName.setCaretPosition(0);
            if(mode != 190) { 
                jcOrderType.addItem(oOrderType.get(0));
                jcOrderType.addItem(oOrderType.get(1));
                jcOrderType.addItem(oOrderType.get(2));
            }
            
            if(mode != 190) {
                addProducts();
            }
            if (qApp.oProducts.contains(sDefProd)) {
                jcPCode.setSelectedItem(sDefProd);
            }else{
                    String aw;
                    aw = (String) jcPCode.getSelectedItem();
                    if(aw.equalsIgnoreCase("CO")){
                            jcPCode.setSelectedItem("CO");
                            
                    }
                    else {
                            jcPCode.setSelectedIndex(0);
                    }   
                }
             
            try{
                jcPCode.removeItem("CNC");
            }catch(Exception cnc)
            {

            }
            try{
                        if(!bOrderType) { 
                            jcPCode.removeItem("CO");
                          }
              }catch(Exception cnc)
              {

              }

            if(mode != 190){
                jcValidity.addItem(oValidity.get(0));
                jcValidity.addItem(oValidity.get(1));
                jcValidity.addItem(oValidity.get(2));
                jcValidity.addItem(oValidity.get(3));
                jcValidity.addItem(oValidity.get(4));
            }

    
            jtOption.setText(aObj[8].toString());
            jtExpiryDate.setText(aObj[7].toString());

            jtDiscQty.setText("0");

            if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                jtPrice.setText("0");
    
            }
            else {
                jtPrice.setText(sTouchlineInfo);
    
            }
            
            boolean bLots=false;
            String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
            for (int i = 0; i < mySplitResult.length; i++) {
              if (!mySplitResult[i].equals("")) {
                String[] SplitResult = mySplitResult[i].split("\\|", -1);
                // Same lots scan, keyed on "dgx_fo".
                if (SplitResult[0].equals("dgx_fo") && (SplitResult[1].equals("Lots"))) {
                  bLots = true;
                  continue;
                }
              } 
            } 
            if (bLots) {
              jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
            }else{
              jtTotalQty.setText(String.valueOf(iLotQty));
            }
    }
    
    
    else if(sExch.equals("ICEX")){
            iLotQty = Integer.parseInt((String)aObj[11]);
            if ((sType.equals("B"))) {
                sBuySell = "3";
                if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + " ..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorBuyOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(Color.BLACK);
                jbSubmit.setForeground(Color.BLACK);
                jbMrktDepth.setBackground(cButtonBuy);
                jbSubmit.setBackground(cButtonBuy);
                jtCoPer.setText(sTrigPerc);
            }
            else if (sType.equals("S")) {
                sBuySell = "4";
                if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                else setTitle(sExch + "..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                String[] temp = qApp.ColorSellOrder.split("\\|");
                Vector<Integer> oVec = new Vector<>();
                for (int i = 0; i < temp.length; i++) {
                    oVec.add(Integer.parseInt(temp[i]));
                }
                cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                jbMrktDepth.setForeground(cButtonFore);
                jbSubmit.setForeground(cButtonFore); 
                jbMrktDepth.setBackground(cButtonSell);
                jbSubmit.setBackground(cButtonSell);
                jtCoPer.setText(sTrigPerc);
            }
            
            oOrderType.add("Limit");
            oOrderType.add("Market");
            oOrderType.add("SL-L");
            
            oValidity.add("DAY");
            oValidity.add("IOC");
            oValidity.add("GTC");
            oValidity.add("GTD");
            oValidity.add("GTDys");
            
            jtScripName.setText(aObj[1].toString());
            jtScripName.setHorizontalAlignment(JTextField.LEFT);
            jtScripName.setCaretPosition(0);

            if(mode != 190) { 
            jcOrderType.addItem(oOrderType.get(0));
            jcOrderType.addItem(oOrderType.get(1));
            jcOrderType.addItem(oOrderType.get(2));
            }
            
            if(mode != 190) {
                addProducts();
            }

            if (qApp.oProducts.contains(sDefProd)) {
                jcPCode.setSelectedItem(sDefProd);
            }else{
                    String aw;
                    aw = (String) jcPCode.getSelectedItem();
                    if(aw.equalsIgnoreCase("CO")){
                            jcPCode.setSelectedItem("CO");
                            
                    }
                    else {
                            jcPCode.setSelectedIndex(0);
                    }   
                }
             
            try{
            jcPCode.removeItem("CNC");
            }catch(Exception cnc)
            {
                
            }
            try{
                        if(!bOrderType) { 
                            jcPCode.removeItem("CO");
                          }
              }catch(Exception cnc)
              {

              }

            if(mode != 190) { 
                jcValidity.addItem(oValidity.get(0));
                jcValidity.addItem(oValidity.get(1));
                jcValidity.addItem(oValidity.get(2));
                jcValidity.addItem(oValidity.get(3));
                jcValidity.addItem(oValidity.get(4));
            }

            
    
            jtOption.setText(aObj[8].toString());
            jtExpiryDate.setText(aObj[7].toString());

            jtDiscQty.setText("0");

            if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                jtPrice.setText("0");
    
            }
            else {
                jtPrice.setText(sTouchlineInfo);
    
            }
            
            boolean bLots=false;
            String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
            for (int i = 0; i < mySplitResult.length; i++) {
              if (!mySplitResult[i].equals("")) {
                String[] SplitResult = mySplitResult[i].split("\\|", -1);
                // Same lots scan, keyed on "icx_fo".
                if (SplitResult[0].equals("icx_fo") && (SplitResult[1].equals("Lots"))) {
                  bLots = true;
                  continue;
                }
              } 
            } 
            if (bLots) {
              jtTotalQty.setText(String.valueOf(iLotQty / iLotQty));
            }else{
              jtTotalQty.setText(String.valueOf(iLotQty));
            }
    }
    
    
    else if (sExch.equals("CDS")) {
              iLotQty = Integer.parseInt((String)aObj[11]);
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + "..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }

              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-L");

              oValidity.add("DAY");
              oValidity.add("IOC");

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);
              if(mode != 190) { 
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
              }

              if(mode != 190) { 
                  addProducts();
              }
              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){  
                                jcPCode.setSelectedItem("CO");
                                
                            }
                        else {
                                jcPCode.setSelectedIndex(0);
                            }   
                }
              
              try{
              jcPCode.removeItem("CNC");
                } catch(Exception cnc)
                  {

                }
              try{
                          if(!bOrderType) { 
                              jcPCode.removeItem("CO");
                            }
                  }catch(Exception cnc)
                  {

                  }


              if(mode != 190){
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
              }

              jtOption.setText(aObj[8].toString());
              jtExpiryDate.setText(aObj[7].toString());

              jtDiscQty.setText(aObj[9].toString());

              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");

              }
              else {
                  jtPrice.setText(sTouchlineInfo);

              }
              jtTotalQty.setText(String.valueOf(iLotQty));

          }
      }
      else {
              // Reached only when sExch is NFO or CDS.
              iLotQty = Integer.parseInt((String)aObj[11]);
              if ((sType.equals("B"))) {
                  sBuySell = "3";
                  if (bOrderType) setTitle(sExch + " ..... Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + "..... After Market Buy Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorBuyOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(Color.BLACK);
                  jbSubmit.setForeground(Color.BLACK);
                  jbMrktDepth.setBackground(cButtonBuy);
                  jbSubmit.setBackground(cButtonBuy);
                  jtCoPer.setText(sTrigPerc);
              }
              else if (sType.equals("S")) {
                  sBuySell = "4";
                  if (bOrderType) setTitle(sExch + " ..... Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  else setTitle(sExch + " ..... After Market Sell Order ..... " + aObj[12].toString().trim() + " ..... " + aObj[6].toString() + " ..... " + aObj[3].toString());
                  String[] temp = qApp.ColorSellOrder.split("\\|");
                  Vector<Integer> oVec = new Vector<>();
                  for (int i = 0; i < temp.length; i++) {
                      oVec.add(Integer.parseInt(temp[i]));
                  }
                  cBackground = new Color(oVec.get(0).intValue(), oVec.get(1).intValue(), oVec.get(2).intValue()); 
                  jbMrktDepth.setForeground(cButtonFore);
                  jbSubmit.setForeground(cButtonFore); 
                  jbMrktDepth.setBackground(cButtonSell);
                  jbSubmit.setBackground(cButtonSell);
                  jtCoPer.setText(sTrigPerc);
              }
              oOrderType.add("Limit");
              oOrderType.add("Market");
              oOrderType.add("SL-L");
              oOrderType.add("SL-M");


              oValidity.add("DAY");
              oValidity.add("IOC");

              jtScripName.setText(aObj[1].toString());
              jtScripName.setHorizontalAlignment(JTextField.LEFT);
              jtScripName.setCaretPosition(0);
              if(mode != 190) { 
              jcOrderType.addItem(oOrderType.get(0));
              jcOrderType.addItem(oOrderType.get(1));
              jcOrderType.addItem(oOrderType.get(2));
              jcOrderType.addItem(oOrderType.get(3));
              }
              if(mode != 190) { 
                  addProducts();
              }
              if (qApp.oProducts.contains(sDefProd)) {
                  jcPCode.setSelectedItem(sDefProd);
              }else{
                        String aw;
                        aw = (String) jcPCode.getSelectedItem();
                        if(aw.equalsIgnoreCase("CO")){ 
                                jcPCode.setSelectedItem("CO");
                            }
                        else {
                                jcPCode.setSelectedIndex(0);
                            }   
                }
              
              try{
                    jcPCode.removeItem("CNC");
                    }catch(Exception cnc)
                    {

                    }
              try{
                          if(!bOrderType) { 
                              jcPCode.removeItem("CO");
                           }
              }catch(Exception cnc)
              {

              }
              // Here sExch is always NFO or CDS, so the disclosed quantity comes from aObj[9].
              if(!sExch.equals("NFO") && !sExch.equals("CDS")){
                  jtDiscQty.setText("0");
              }
              else {
                  jtDiscQty.setText(aObj[9].toString());
              }
    
              if(mode != 190){
                  jcValidity.addItem(oValidity.get(0));
                  jcValidity.addItem(oValidity.get(1));
              }

              jtOption.setText(aObj[8].toString());
              jtExpiryDate.setText(aObj[7].toString());


              if (jcOrderType.getSelectedItem().toString().trim().equals("Market")) {
                  jtPrice.setText("0");

              }
              else {
                  jtPrice.setText(sTouchlineInfo);

              }

              // For this branch the quantity always starts at the lot size from aObj[11]; FlagLots
              // is not consulted.
              jtTotalQty.setText(String.valueOf(iLotQty));

      }
      
      // The text read into sTrigPrProblem on entry is written back here. Whatever the combo
      // updates above did to the trigger-price field, the user's trigger price survives setValues.
      jtTriggerPrice.setText(sTrigPrProblem);
      // Focus goes to the trigger price, with the caret at the end of the restored text so typing
      // adds to it.
      jtTriggerPrice.requestFocus();
      // Puts the caret after the last character of the restored trigger text.
      jtTriggerPrice.setCaretPosition(jtTriggerPrice.getDocument().getLength());

  }
}
