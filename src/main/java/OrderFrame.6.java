import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Order-entry window. Submit_actionPerformed checks the form fields and, when all checks pass,
 * fills oSubmit with one order in a fixed positional layout.
 */
public class OrderFrame extends JFrame implements Serializable
{
	  /**
	   * Element 13 must be a String. It is sent as entry 1 and passed to ValidQty, so the array
	   * needs at least fourteen elements.
	   */
	  Object aObj[];
	  /**
	   * Replaced on every press. It holds a full order only after a press that ends with the
	   * button reading "Confirm".
	   */
	  Vector oSubmit;

	  JComboBox jcOrderType   = new JComboBox();
	  JComboBox jcValidity    = new JComboBox();
	  JComboBox jcPCode       = new JComboBox();

	  JTextField jtTotalQty   = new JTextField(5);
	  JTextField jtPrice      = new JTextField(6);
	  JTextField jtDiscQty    = new JTextField(5);
	  JTextField jtTriggerPrice   = new JTextField(5);
	  /**
	   * Read only for CO orders. Its text must hold two values separated by "--".
	   */
	  JTextField jtCoPrice  ;
	  JTextField jtGTD  = new JTextField();

	  /**
	   * Sent unchanged as entry 13. "" until something assigns it.
	   */
	  String     sGTD_toSend   = "";

	  /**
	   * Its text doubles as state: "SUBMIT" while the order is incomplete, "Confirm" once oSubmit
	   * is complete.
	   */
	  JButton    jbSubmit     = new JButton("SUBMIT");
	  /**
	   * Sent as entry 3 and passed to ValidCoPrice.
	   */
	  String     sType;
	  /**
	   * Used only as an argument to ValidTrigPrice.
	   */
	  String     sBuySell             = "";
	  public QuoteApplet qApp;
	  warningDialog warning;
	  /**
	   * Picks the branch by exact, case-sensitive match against the nine exchange names.
	   */
	  String     sExch;
	  /**
	   * Text of the warning shown when valid_Validity fails.
	   */
	  String     validVal;
	  /**
	   * Sent as entry 11 in boxed form.
	   */
	  boolean    bOrderType;

	  /**
	   * These bounds go to ValidPrice and ValidTrigPrice for every exchange.
	   */
	  String  lowPriceRange    = "NO_DATA";
	    String   highPriceRange    = "NO_DATA";
	    /**
	     * Used only by ValidCoPrice for CO orders. Both start as "0".
	     */
	    String   lowPriceRange_co    = "0";
	    String   highPriceRange_co    = "0";
	  /**
	   * Tick size and decimal precision are passed along with the price bounds to every price
	   * check.
	   */
	  String sTickSize    = "NO_DATA";
	    String sDec_precision ="2";
	    String    Pcode ;



		/**
		 * Each press rebuilds oSubmit. The first failed check shows a message, moves focus to the
		 * field at fault, and returns. The exchange flags in the "BseNseNcdexNfoMcxCfo" parameter
		 * choose between the ConfirmTransctionCode and RepeatTransactionCode paths.
		 */
		void Submit_actionPerformed()
	    {


			qApp.SessionCheck();
			qApp.check_count=0;

	       // each exchange branch below consumes the next "|"-separated flag
	       StringTokenizer confirmTransCode = new StringTokenizer((qApp.getParameter("BseNseNcdexNfoMcxCfo").trim()),"|");
	       System.out.println("confirmTransCode:"+(qApp.getParameter("BseNseNcdexNfoMcxCfo").trim()));

	       // A new Vector is made on each press, so entries from a press that stopped at a failed
	       // check are dropped here. Between presses, oSubmit can hold that partial list.
	       oSubmit = new  Vector();

	       // The text reads "Confirm" only after all sixteen entries were added in this call; any
	       // early return leaves "SUBMIT".
	       jbSubmit.setText("SUBMIT");
	       // The "1" test runs before the sExch test, so every condition reached pulls one token
	       // whatever the exchange. The nth token therefore belongs to the nth branch: BSE, NSE,
	       // NCDEX, NFO, MCX, CDS, DGCX, ICEX, NMCE. Reordering branches or swapping the two
	       // operands changes which flag each exchange reads. For example, "1|0|1|1|1|1|0|0|1"
	       // sends BSE down the confirm path and NSE on to the final else. Reaching the else pulls
	       // all nine tokens, so the parameter must hold at least nine, or nextToken throws
	       // NoSuchElementException.
	       if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("BSE"))))
	       {
	         ConfirmTransctionCode();
		    	  String TriggerPrice = "0";
		         // bFirstTransaction is read after ConfirmTransctionCode has run, so whatever that
		         // call leaves in it decides whether anything is built. When it is true, oSubmit
		         // stays empty and the button keeps the "SUBMIT" text set above.
		         if (!qApp.bFirstTransaction)
		         {
		           boolean pass = false;
		           // The body runs at most once: every failed check returns, and the last steps
		           // set pass to true.
		           while (!pass)
		           {
		             // On success every branch appends sixteen entries in this order: 0 exchange,
		             // 1 aObj[13], 2 account id, 3 sType, 4 validity, 5 total qty, 6 price, 7
		             // order type, 8 trigger price, 9 disclosed qty, 10 clntid, 11 bOrderType, 12
		             // product code, 13 sGTD_toSend, 14 "" or "0", 15 TriggerPrice. Positions
		             // carry the meaning, so an add cannot be moved in one branch without changing
		             // all of them.
		             oSubmit.add(sExch);
		             oSubmit.add((String) aObj[13]);
		             oSubmit.add(qApp.sAccountId);
		             oSubmit.add(sType);
		             // ----------------- validity ---------------------
		             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString().trim(),jcOrderType.getSelectedItem().toString().trim()))
		             {
		                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		                  warning.setVisible(true);
		                  jcValidity.requestFocus();
		                  return;
               	    }
		             // "GTDys" is sent as "GTD" in BSE, NCDEX, MCX, DGCX, ICEX, NMCE and the final
		             // else. NSE, NFO and CDS send the selection unchanged.
		             if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
		         {
		         oSubmit.add("GTD");
		         }
		             else{
		             oSubmit.add(jcValidity.getSelectedItem().toString());
		             }

		             // ----------------- Qty  ---------------------
		             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
		             {
		                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		                  warning.setVisible(true);
		                 jtTotalQty.requestFocus();
		                 return;
		             }
		             oSubmit.add(jtTotalQty.getText().trim());
		               // ----------------- price ---------------------
		             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
		             {
		            	 // A null parent means the price warning is not tied to this frame, unlike
		            	 // the warningDialog used for the other checks.
		            	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
		                 jtPrice.requestFocus();
		                 return;
	               	    }
		             oSubmit.add(jtPrice.getText().trim());
		             oSubmit.add(jcOrderType.getSelectedItem().toString());
		             // ----------------- trigger price ---------------------
		             if (!jtTriggerPrice.isEnabled())
		             {
		               // A disabled trigger field sends "0" as entry 8 no matter what it contains.
		               oSubmit.add("0");  // trig price
		               TriggerPrice = "0";
		             }
		             else
		             {
		            	 // A failed trigger check is ignored when the product is CO; the trigger
		            	 // text is still added below and checked later by ValidCoPrice.
		            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
		            	 {
		            	
		            		 if(!jcPCode.getSelectedItem().equals("CO"))
		            		 {
		     		          warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		     		          warning.setVisible(true);
		     		         jtTriggerPrice.requestFocus();
		     		         return;
		            		 }
		            		 }
		                 oSubmit.add(jtTriggerPrice.getText().trim());
		                 TriggerPrice = jtTriggerPrice.getText().trim();
		             }


		             // ----------------- disclosed Qty ---------------------
		             if (sExch.equals("NFO"))
		             {
		               oSubmit.add("0");
		             }

		             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
		             {
		               oSubmit.add("0");
		             }

		             else
		             {
		               // Empty or "0" disclosed quantity skips ValidDiscQty and is sent as "0".
		               // Any other value must pass ValidDiscQty against the total quantity.
		               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
		                {
		             	   warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		                	warning.setVisible(true);
		                	// Only BSE moves focus to the disclosed field, and only when the
		                	// product is not CO.
		                	if (!jcPCode.getSelectedItem().equals("CO"))
		                 {
		                jtDiscQty.requestFocus();
		                 }
		                return;
		               }
		               else
		                 oSubmit.add(jtDiscQty.getText().trim());
		             }
		             oSubmit.add(qApp.clntid);
		             // Entry 11 goes in as a Boolean object rather than text.
		             oSubmit.add(new Boolean(bOrderType));
		             // -----------------Product ---------------------

		             if (jcPCode.getSelectedItem().equals("SELECT"))
		             {
		            	 // Pcode is assigned only here, on a rejected "SELECT" product in BSE.
		            	 Pcode ="NA" ;
		             warning = new warningDialog(this,"InValid Product");
		             warning.setVisible(true);
		             jcPCode.requestFocus();
		             return;
		             }
		             else if (jcPCode.getSelectedItem().equals("CO"))
		             {       String firstpricerange="0";
		             String secondpricerange="0";
		             // jtCoPrice has no initializer in its declaration, so it must be assigned
		             // before a CO order is submitted, or getText fails here.
		             String PriceRange = (jtCoPrice.getText());

		             // The regex "\\--" matches a literal "--". "101.5--99.0" splits into "101.5"
		             // and "99.0". Text without "--", or with nothing after it such as "100--",
		             // gives a one-element array, and rangeParts[1] then throws
		             // ArrayIndexOutOfBoundsException. Parts after a second "--" are ignored.
		             String [] rangeParts = PriceRange.split("\\--");
		             firstpricerange = rangeParts[0];
		             secondpricerange = rangeParts[1];

		              // ValidCoPrice gets the untrimmed trigger text, while the value stored below
		              // is trimmed.
		              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
		            	  {
		         		
		            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
		         		  warning.setVisible(true);
		         		  jtTriggerPrice.requestFocus();
		         		  return;

		            	  }
		         	 // For CO, TriggerPrice is taken from the field after ValidCoPrice passes.
		         	 // This overrides the "0" set when the trigger field was disabled, so entry 15
		         	 // can differ from entry 8.
		         	 oSubmit.add(jcPCode.getSelectedItem().toString());
		         	TriggerPrice=jtTriggerPrice.getText().trim();
		             }
		             else
		             { 			    	
		       		
		              oSubmit.add(jcPCode.getSelectedItem().toString());
		             }
		             // Runs after the product check, so a bad product is reported before a bad
		             // GTD. The message shown is validVal as it stands after valid_Validity
		             // returns.
		             if (!valid_Validity())
		               {
		               warning = new warningDialog(this,validVal);
		                warning.show();
		                jtGTD.requestFocus();
		                return;
		              }
		             oSubmit.add(sGTD_toSend);
		             // Entry 14 is "" in BSE and NCDEX and "0" in every other branch.
		             oSubmit.add("");

		             // BSE sends TriggerPrice with no empty-to-"0" substitution. With CO and an
		             // empty trigger field, the text taken after ValidCoPrice goes out as it is.
		             oSubmit.add((String)(TriggerPrice));
		             pass = true;

		             jbSubmit.setText("Confirm");
		           }
  	   		    return;

      }
       }
       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("NSE"))))
       {

    	    ConfirmTransctionCode();
    	  String TriggerPrice = "0";
         if (!qApp.bFirstTransaction)
         {
           boolean pass = false;
           while (!pass)
           {
             oSubmit.add(sExch);
             oSubmit.add((String) aObj[13]);
             oSubmit.add(qApp.sAccountId);
             oSubmit.add(sType);
             // ----------------- validity ---------------------
             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jcValidity.requestFocus();
                 return;
       	    }
             // No "GTDys" to "GTD" mapping in this branch; the selected validity text goes as it
             // is.
             oSubmit.add(jcValidity.getSelectedItem().toString());

             // ----------------- Qty  ---------------------
             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jtTotalQty.requestFocus();
                 return;
             }
             oSubmit.add(jtTotalQty.getText().trim());
               // ----------------- price ---------------------
             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))

                 if(!jcPCode.getSelectedItem().equals("CO")){
                	 // This if has no braces, so the CO test is the whole body of the failed-price
                	 // check. When the product is CO, a price that ValidPrice rejected still goes
                	 // into the order at the next add. Every other branch rejects a bad price for
                	 // every product.
                	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                 jtPrice.requestFocus();
                 return;
                 }
             oSubmit.add(jtPrice.getText().trim());
             oSubmit.add(jcOrderType.getSelectedItem().toString());
             // ----------------- trigger price ---------------------
             if (!jtTriggerPrice.isEnabled())
             {
               oSubmit.add("0");  // trig price
               TriggerPrice = "0";
             }
             else
             {
            	 // The CO test is the whole body of this unbraced if, so for CO a trigger price
            	 // that ValidTrigPrice rejected is still added. A CO trigger is checked later by
            	 // ValidCoPrice instead.
            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
                   if(!jcPCode.getSelectedItem().equals("CO"))
                   {
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              return;
                 }
               oSubmit.add(jtTriggerPrice.getText().trim());
               TriggerPrice = jtTriggerPrice.getText().trim();
             } 
                 // ----------------- disclosed Qty ---------------------
             if (sExch.equals("NFO"))
             {
               oSubmit.add("0");
             }

             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
             {
               oSubmit.add("0");
             }

             else
             {
               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                {
                	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                	warning.setVisible(true);
                return;
               }
               else
                 oSubmit.add(jtDiscQty.getText().trim());
             }
             oSubmit.add(qApp.clntid);
             oSubmit.add(new Boolean(bOrderType));
             // -----------------Product ---------------------

             if (jcPCode.getSelectedItem().equals("SELECT"))
             {
             warning = new warningDialog(this,"InValid Product");
             warning.setVisible(true);
             jcPCode.requestFocus();
             return;
             }
             else if (jcPCode.getSelectedItem().equals("CO"))
             {       String firstpricerange="0";
             String secondpricerange="0";
             String PriceRange = (jtCoPrice.getText());

             String [] rangeParts = PriceRange.split("\\--");
             firstpricerange = rangeParts[0];
             secondpricerange = rangeParts[1];

              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
            	  {
            	
            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
            	  warning.setVisible(true);
            	  // NSE moves focus to the product box on a failed CO range; the other branches
            	  // move it to the trigger field.
            	  jcPCode.requestFocus();
            	  return;
            	  
            	  }
             oSubmit.add(jcPCode.getSelectedItem().toString());
             TriggerPrice=jtTriggerPrice.getText().trim();
             }
             else
                oSubmit.add(jcPCode.getSelectedItem().toString());
             
             // NSE calls no valid_Validity, so sGTD_toSend goes out with whatever value the field
             // already holds, initially "".
             oSubmit.add(sGTD_toSend);
             oSubmit.add("0");

             oSubmit.add((String)(TriggerPrice));
             pass = true;

             jbSubmit.setText("Confirm");
           }
          return;

     }
       }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("NCDEX"))))
       {

         ConfirmTransctionCode();
    	  String TriggerPrice = "0";
         if (!qApp.bFirstTransaction)
         {
           boolean pass = false;
           while (!pass)
           {
             oSubmit.add(sExch);
             oSubmit.add((String) aObj[13]);
             oSubmit.add(qApp.sAccountId);
             oSubmit.add(sType);
             // ----------------- validity ---------------------
             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                  jcValidity.requestFocus();
                  return;
       	    }
             if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
         {
         oSubmit.add("GTD");
         }
             else{
             oSubmit.add(jcValidity.getSelectedItem().toString());
             }

             // ----------------- Qty  ---------------------
             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jtTotalQty.requestFocus();
                 return;
             }
             oSubmit.add(jtTotalQty.getText().trim());
               // ----------------- price ---------------------
             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
             {
            	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                 jtPrice.requestFocus();
                 return;
	       		
       }
             oSubmit.add(jtPrice.getText().trim());
             oSubmit.add(jcOrderType.getSelectedItem().toString());
             // ----------------- trigger price ---------------------
             if (!jtTriggerPrice.isEnabled())
             {
               oSubmit.add("0");  // trig price
               TriggerPrice = "0";
             }
             else
             {
            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		 if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
    } 
             oSubmit.add(jtTriggerPrice.getText().trim());
             TriggerPrice = jtTriggerPrice.getText().trim();
            	 }

             // ----------------- disclosed Qty ---------------------
             if (sExch.equals("NFO"))
             {
               oSubmit.add("0");
             }

             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
             {
               oSubmit.add("0");
             }

             else
             {
               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                {
                	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                	warning.setVisible(true);
                	jtDiscQty.requestFocus();
                return;
               }
               else
                 oSubmit.add(jtDiscQty.getText().trim());
             }
             oSubmit.add(qApp.clntid);
             oSubmit.add(new Boolean(bOrderType));
             // -----------------Product ---------------------

             if (jcPCode.getSelectedItem().equals("SELECT"))
             {
             warning = new warningDialog(this,"InValid Product");
             warning.setVisible(true);
             jcPCode.requestFocus();
             return;
             }
             else if (jcPCode.getSelectedItem().equals("CO"))
             {       String firstpricerange="0";
             String secondpricerange="0";
             String PriceRange = (jtCoPrice.getText());

             String [] rangeParts = PriceRange.split("\\--");
             firstpricerange = rangeParts[0];
             secondpricerange = rangeParts[1];

              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
            	  {
            	
            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
            	  warning.setVisible(true);
            	  
            	  jtTriggerPrice.requestFocus();
            	  return;
            	  
            	  }
             oSubmit.add(jcPCode.getSelectedItem().toString());
             TriggerPrice=jtTriggerPrice.getText().trim();
            }
             else
             {
               // Unlike BSE, NSE and NFO, non-CO products here take TriggerPrice from the field
               // text even when the field is disabled, so entry 8 and entry 15 can differ. With
               // the field disabled but holding "105", entry 8 is "0" and entry 15 is "105". With
               // the field disabled and empty, both are "0" after the substitution below.
               oSubmit.add(jcPCode.getSelectedItem().toString());
               TriggerPrice=jtTriggerPrice.getText().trim();
             }
             //-------------
             if (!valid_Validity())
             {   
               warning = new warningDialog(this,validVal);
              warning.show();
              jtGTD.requestFocus();
              return;
             }
             oSubmit.add(sGTD_toSend);
             // Entry 14 is "" here, as in BSE.
             oSubmit.add("");

             // An empty trigger text becomes "0" before it is sent as the last entry.
             if (TriggerPrice.equalsIgnoreCase(""))
              TriggerPrice = "0";
               oSubmit.add((String)(TriggerPrice));
             pass = true;

             jbSubmit.setText("Confirm");

           }
          return;

     }
       }
       
     
       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("NFO"))))
       {

         ConfirmTransctionCode();
    	  String TriggerPrice = "0";
         if (!qApp.bFirstTransaction)
         {
           boolean pass = false;
           while (!pass)
           {
             oSubmit.add(sExch);
             oSubmit.add((String) aObj[13]);
             oSubmit.add(qApp.sAccountId);
             oSubmit.add(sType);
             // ----------------- validity ---------------------
             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                  jcValidity.requestFocus();
                  return;
       	    }
             // As in NSE, the validity selection is sent without the "GTDys" mapping.
             oSubmit.add(jcValidity.getSelectedItem().toString());

             // ----------------- Qty  ---------------------
             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jtTotalQty.requestFocus();
                 return;
             }
             oSubmit.add(jtTotalQty.getText().trim());
               // ----------------- price ---------------------
             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
             {
            	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                 jtPrice.requestFocus();
                 return;
	       	    }
             oSubmit.add(jtPrice.getText().trim());
             oSubmit.add(jcOrderType.getSelectedItem().toString());
             // ----------------- trigger price ---------------------
             if (!jtTriggerPrice.isEnabled())
             {
               oSubmit.add("0");  // trig price
               TriggerPrice = "0";
             }
             else
             {
            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		 if(!jcPCode.getSelectedItem().equals("CO")){
       	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
       	              warning.setVisible(true);
       	              jtTriggerPrice.requestFocus();
       	              return;

         }
               oSubmit.add(jtTriggerPrice.getText().trim());
               TriggerPrice = jtTriggerPrice.getText().trim();
            	 }

             // ----------------- disclosed Qty ---------------------
             if (sExch.equals("NFO"))
             {
               // In this branch sExch is "NFO", so the disclosed quantity is always "0" and
               // jtDiscQty is not read.
               oSubmit.add("0");
             }

             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
             {
               oSubmit.add("0");
             }

             else
             {
               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                {
                	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                	warning.setVisible(true);
                	jtDiscQty.requestFocus();
                return;
               }
               else
                 oSubmit.add(jtDiscQty.getText().trim());
             }
             oSubmit.add(qApp.clntid);
             oSubmit.add(new Boolean(bOrderType));
             // -----------------Product ---------------------

             if (jcPCode.getSelectedItem().equals("SELECT"))
             {
             warning = new warningDialog(this,"InValid Product");
             warning.setVisible(true);
             jcPCode.requestFocus();
             return;
             }
             else if (jcPCode.getSelectedItem().equals("CO"))
             {       String firstpricerange="0";
             String secondpricerange="0";
             String PriceRange = (jtCoPrice.getText());

             String [] rangeParts = PriceRange.split("\\--");
             firstpricerange = rangeParts[0];
             secondpricerange = rangeParts[1];

              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
            	  {
            	
            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
            	  warning.setVisible(true);
            	  jtTriggerPrice.requestFocus();
            	  return;
            	  
            	  }
             oSubmit.add(jcPCode.getSelectedItem().toString());
             TriggerPrice=jtTriggerPrice.getText().trim();
            }
             else
             { 			    	
       		
              oSubmit.add(jcPCode.getSelectedItem().toString());
             }
             // NFO calls no valid_Validity; sGTD_toSend is sent as it stands.
             oSubmit.add(sGTD_toSend);
             oSubmit.add("0");
             if (TriggerPrice.equalsIgnoreCase(""))
             TriggerPrice = "0";
             oSubmit.add((String)(TriggerPrice));
             pass = true;
             jbSubmit.setText("Confirm");
         }
           return;
     }

     }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("MCX"))))
       {

    	   ConfirmTransctionCode();
      	  String TriggerPrice = "0";
           if (!qApp.bFirstTransaction)
           {
             boolean pass = false;
             while (!pass)
             {
               oSubmit.add(sExch);
               oSubmit.add((String) aObj[13]);
               oSubmit.add(qApp.sAccountId);
               oSubmit.add(sType);
               // ----------------- validity ---------------------
               if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jcValidity.requestFocus();
                   return;
         	    }
               
               if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
           {
           oSubmit.add("GTD");
           }
               else
               {
               oSubmit.add(jcValidity.getSelectedItem().toString());
               }

               // ----------------- Qty  ---------------------
               if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jtTotalQty.requestFocus();
                   return;
               }
               oSubmit.add(jtTotalQty.getText().trim());
                 // ----------------- price ---------------------
               if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
               {
                	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                   jtPrice.requestFocus();
                   return;
  	       	    }
               oSubmit.add(jtPrice.getText().trim());
               oSubmit.add(jcOrderType.getSelectedItem().toString());
               // ----------------- trigger price ---------------------
               if (!jtTriggerPrice.isEnabled())
               {
            	   TriggerPrice = "0";
                 oSubmit.add("0");  // trig price
               }
               else 
               {
            	   if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		   if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
               
              } 
               // ----------------- disclosed Qty ---------------------
               if (sExch.equals("NFO"))
               {
                 oSubmit.add("0");
               }

               else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
               {
                 oSubmit.add("0");
               }

               else
               {
                 if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                  {
                 	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                 	warning.setVisible(true);
                 	jtDiscQty.requestFocus();
                  return;
                 }
                 else
                   oSubmit.add(jtDiscQty.getText().trim());
               }
               oSubmit.add(qApp.clntid);
               oSubmit.add(new Boolean(bOrderType));
               // -----------------Product ---------------------
             
               if (jcPCode.getSelectedItem().equals("SELECT"))
               {
                  warning = new warningDialog(this,"InValid Product");
                  warning.setVisible(true);
                  jcPCode.requestFocus();
                  return;
               }
               else if (jcPCode.getSelectedItem().equals("CO"))
               {       String firstpricerange="0";
               String secondpricerange="0";
               String PriceRange = (jtCoPrice.getText());

               String [] rangeParts = PriceRange.split("\\--");
               firstpricerange = rangeParts[0];
               secondpricerange = rangeParts[1];

                if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
              	  {
              	
              	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
              	  warning.setVisible(true);
              	  jtTriggerPrice.requestFocus();
              	  return;
              	  
              	  }
               oSubmit.add(jcPCode.getSelectedItem().toString());
               TriggerPrice=jtTriggerPrice.getText().trim();
              }
               else
               {
                	
                    oSubmit.add(jcPCode.getSelectedItem().toString());
                    
                    TriggerPrice=jtTriggerPrice.getText().trim();
              }
               if (!valid_Validity())
                 {
                 warning = new warningDialog(this,validVal);
                  warning.show();
                  jtGTD.requestFocus();
                  return;
                 }
               oSubmit.add(sGTD_toSend);
               // pass is only tested at the top of the loop, so setting it here still lets the
               // remaining adds run.
               pass = true;

               oSubmit.add("0");
               if (TriggerPrice.equalsIgnoreCase(""))
               TriggerPrice = "0";

               oSubmit.add((String)(TriggerPrice));
               jbSubmit.setText("Confirm");

             }
            return;

       }
           }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("CDS"))))
       {

    	   ConfirmTransctionCode();
      	  String TriggerPrice = "0";
           if (!qApp.bFirstTransaction)
           {
             boolean pass = false;
             while (!pass)
             {
               oSubmit.add(sExch);
               oSubmit.add((String) aObj[13]);
               oSubmit.add(qApp.sAccountId);
               oSubmit.add(sType);
               // ----------------- validity ---------------------
               if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jcValidity.requestFocus();
                   return;
         	    }
             
                 // As in NSE and NFO, the validity selection is sent without the "GTDys" mapping.
                 oSubmit.add(jcValidity.getSelectedItem().toString());
               // ----------------- Qty  ---------------------
               if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jtTotalQty.requestFocus();
                   return;
               }
               oSubmit.add(jtTotalQty.getText().trim());
                 // ----------------- price ---------------------
               if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
               {
                	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                   jtPrice.requestFocus();
                   return;
  	       	    }
               oSubmit.add(jtPrice.getText().trim());
               oSubmit.add(jcOrderType.getSelectedItem().toString());
               // ----------------- trigger price ---------------------
               if (!jtTriggerPrice.isEnabled())
               {
                 oSubmit.add("0");  // trig price
                 TriggerPrice = "0";
               }
               else
               {
            	   if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		   if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
               } 
               // ----------------- disclosed Qty ---------------------
               
               oSubmit.add("0");
                 
              
               // The "0" just added is the disclosed quantity. CDS never reads jtDiscQty or calls
               // ValidDiscQty in this branch.
               oSubmit.add(qApp.clntid);
               oSubmit.add(new Boolean(bOrderType));
               // -----------------Product ---------------------

               if (jcPCode.getSelectedItem().equals("SELECT"))
               {
                  warning = new warningDialog(this,"InValid Product");
                  warning.setVisible(true);
                  jcPCode.requestFocus();
                  return;
               }
               else if (jcPCode.getSelectedItem().equals("CO"))
               {       String firstpricerange="0";
               String secondpricerange="0";
               String PriceRange = (jtCoPrice.getText());

               String [] rangeParts = PriceRange.split("\\--");
               firstpricerange = rangeParts[0];
               secondpricerange = rangeParts[1];

                if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
              	  {
              	
              	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
              	  warning.setVisible(true);
              	  jtTriggerPrice.requestFocus();
              	  return;
              	  
              	  }
               oSubmit.add(jcPCode.getSelectedItem().toString());
           TriggerPrice=jtTriggerPrice.getText().trim();
              }
               else
               {
                 oSubmit.add(jcPCode.getSelectedItem().toString());
                 TriggerPrice=jtTriggerPrice.getText().trim();
           }
               // CDS calls no valid_Validity; sGTD_toSend is sent as it stands.
               oSubmit.add(sGTD_toSend);
               pass = true;

               oSubmit.add("0");
               if (TriggerPrice.equalsIgnoreCase(""))
               TriggerPrice = "0";
                   oSubmit.add((String)(TriggerPrice));
               jbSubmit.setText("Confirm");

             }
            return;

       }
           }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("DGCX"))))
       {

    	   ConfirmTransctionCode();
      	  String TriggerPrice = "0";
           if (!qApp.bFirstTransaction)
           {
             boolean pass = false;
             while (!pass)
             {
               oSubmit.add(sExch);
               oSubmit.add((String) aObj[13]);
               oSubmit.add(qApp.sAccountId);
               oSubmit.add(sType);
               // ----------------- validity ---------------------
               if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jcValidity.requestFocus();
                   return;
         	    }

               if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
           {
           oSubmit.add("GTD");
           }
               else{
               oSubmit.add(jcValidity.getSelectedItem().toString());
               }

               // ----------------- Qty  ---------------------
               if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jtTotalQty.requestFocus();
                   return;
               }
               oSubmit.add(jtTotalQty.getText().trim());
                 // ----------------- price ---------------------
               if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
               {
                	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                   jtPrice.requestFocus();
                   return;
  	       	    }
               oSubmit.add(jtPrice.getText().trim());
               oSubmit.add(jcOrderType.getSelectedItem().toString());
               // ----------------- trigger price ---------------------
               if (!jtTriggerPrice.isEnabled())
               {
            	   TriggerPrice = "0";
                 oSubmit.add("0");  // trig price
               }
               else
               {
            	   if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		   if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
               } 
               // ----------------- disclosed Qty ---------------------
               if (sExch.equals("NFO"))
               {
                 oSubmit.add("0");
               }

               else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
               {
                 oSubmit.add("0");
               }

               else
               {
                 if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                  {
                 	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                 	warning.setVisible(true);
                 	jtDiscQty.requestFocus();
                  return;
                 }
                 else
                   oSubmit.add(jtDiscQty.getText().trim());
               }
               oSubmit.add(qApp.clntid);
               oSubmit.add(new Boolean(bOrderType));
               // -----------------Product ---------------------

               if (jcPCode.getSelectedItem().equals("SELECT"))
               {
                  warning = new warningDialog(this,"InValid Product");
                  warning.setVisible(true);
                  jcPCode.requestFocus();
                  return;
               }
               else if (jcPCode.getSelectedItem().equals("CO"))
               {       String firstpricerange="0";
               String secondpricerange="0";
               String PriceRange = (jtCoPrice.getText());

               String [] rangeParts = PriceRange.split("\\--");
               firstpricerange = rangeParts[0];
               secondpricerange = rangeParts[1];

                if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
              	  {
              	
              	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
              	  warning.setVisible(true);
              	  jtTriggerPrice.requestFocus();
              	  return;
              	  
              	  }
               oSubmit.add(jcPCode.getSelectedItem().toString());
               TriggerPrice=jtTriggerPrice.getText().trim();
              }
               else
               {
                 oSubmit.add(jcPCode.getSelectedItem().toString());
                 TriggerPrice=jtTriggerPrice.getText().trim();
           }
               if (!valid_Validity())
                 {
                 warning = new warningDialog(this,validVal);
                  warning.show();
                  jtGTD.requestFocus();
                  return;
                 }
               oSubmit.add(sGTD_toSend);
               pass = true;

               oSubmit.add("0");
               if (TriggerPrice.equalsIgnoreCase(""))
               TriggerPrice = "0";
                   oSubmit.add((String)(TriggerPrice));
               jbSubmit.setText("Confirm");

             }
            return;

       }
           }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("ICEX"))))
       {

    	   ConfirmTransctionCode();
      	  String TriggerPrice = "0";
           if (!qApp.bFirstTransaction)
           {
             boolean pass = false;
             while (!pass)
             {
               oSubmit.add(sExch);
               oSubmit.add((String) aObj[13]);
               oSubmit.add(qApp.sAccountId);
               oSubmit.add(sType);
               // ----------------- validity ---------------------
               if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jcValidity.requestFocus();
                   return;
         	    }
               if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
           {
           oSubmit.add("GTD");
           }
               else{
               oSubmit.add(jcValidity.getSelectedItem().toString());
               }

               // ----------------- Qty  ---------------------
               if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
               {
                    warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                    warning.setVisible(true);
                   jtTotalQty.requestFocus();
                   return;
               }
               oSubmit.add(jtTotalQty.getText().trim());
                 // ----------------- price ---------------------
               if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
               {
                	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                   jtPrice.requestFocus();
                   return;
  	       	    }
               oSubmit.add(jtPrice.getText().trim());
               oSubmit.add(jcOrderType.getSelectedItem().toString());
               // ----------------- trigger price ---------------------
               if (!jtTriggerPrice.isEnabled())
               {
            	   TriggerPrice = "0";
                 oSubmit.add("0");  // trig price
               }
               else
               {
            	   if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		   if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
               } 
               // ----------------- disclosed Qty ---------------------
               if (sExch.equals("NFO"))
               {
                 oSubmit.add("0");
               }

               else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
               {
                 oSubmit.add("0");
               }

               else
               {
                 if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                  {
                 	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                 	warning.setVisible(true);
                 	jtDiscQty.requestFocus();
                  return;
                 }
                 else
                   oSubmit.add(jtDiscQty.getText().trim());
               }
               oSubmit.add(qApp.clntid);
               oSubmit.add(new Boolean(bOrderType));
               // -----------------Product ---------------------
               if (jcPCode.getSelectedItem().equals("SELECT"))
               {
                  warning = new warningDialog(this,"InValid Product");
                  warning.setVisible(true);
                  jcPCode.requestFocus();
                  return;
               }
               else if (jcPCode.getSelectedItem().equals("CO"))
               {       String firstpricerange="0";
               String secondpricerange="0";
               String PriceRange = (jtCoPrice.getText());

               String [] rangeParts = PriceRange.split("\\--");
               firstpricerange = rangeParts[0];
               secondpricerange = rangeParts[1];

                if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
              	  {
              	
              	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
              	  warning.setVisible(true);
              	  jtTriggerPrice.requestFocus();
              	  return;
              	  
              	  }
               oSubmit.add(jcPCode.getSelectedItem().toString());
               TriggerPrice=jtTriggerPrice.getText().trim();
              }
               else
               {
                 oSubmit.add(jcPCode.getSelectedItem().toString());
                 TriggerPrice=jtTriggerPrice.getText().trim();
           }
               if (!valid_Validity())
                 {
                 warning = new warningDialog(this,validVal);
                  warning.show();
                  jtGTD.requestFocus();
                  return;
                 }
               oSubmit.add(sGTD_toSend);
               pass = true;

               oSubmit.add("0");
               if (TriggerPrice.equalsIgnoreCase(""))
               TriggerPrice = "0";
                   oSubmit.add((String)(TriggerPrice));
               jbSubmit.setText("Confirm");

             }
            return;

       }
           }

       else if ((confirmTransCode.nextToken().equals("1") && (sExch.equals("NMCE"))))
       {  try{
    	   // The whole NMCE branch sits inside the try, including ConfirmTransctionCode.
    	   ConfirmTransctionCode();
        	  String TriggerPrice = "0";
             if (!qApp.bFirstTransaction)
             {
               boolean pass = false;
               while (!pass)
               {
                 oSubmit.add(sExch);
                 oSubmit.add((String) aObj[13]);
                 oSubmit.add(qApp.sAccountId);
                 oSubmit.add(sType);
                 // ----------------- validity ---------------------
                 if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
                 {
                      warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                      warning.setVisible(true);
                     jcValidity.requestFocus();
                     return;
           	    }
                 
                 if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
             {
             oSubmit.add("GTD");
             }
                 else{
                 oSubmit.add(jcValidity.getSelectedItem().toString());
                 }

                 // ----------------- Qty  ---------------------
                 if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
                 {
                      warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                      warning.setVisible(true);
                     jtTotalQty.requestFocus();
                     return;
                 }
                 oSubmit.add(jtTotalQty.getText().trim());
                   // ----------------- price ---------------------
                 if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
                 {
                  	   JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                     jtPrice.requestFocus();
                     return;
    	       	    }
                 oSubmit.add(jtPrice.getText().trim());
                 oSubmit.add(jcOrderType.getSelectedItem().toString());
                 // ----------------- trigger price ---------------------
                 if (!jtTriggerPrice.isEnabled())
                 {
                   oSubmit.add("0");  // trig price
                   TriggerPrice = "0";
                 }
                 else
                 {
                	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
                		 if(!jcPCode.getSelectedItem().equals("CO")){
	                warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	                warning.setVisible(true);
	                jtTriggerPrice.requestFocus();
	                return;
        }
                   oSubmit.add(jtTriggerPrice.getText().trim());
                   TriggerPrice = jtTriggerPrice.getText().trim();
               }

                 // ----------------- disclosed Qty ---------------------
                 if (sExch.equals("NFO"))
                 {
                   oSubmit.add("0");
                 }

                 else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
                 {
                   oSubmit.add("0");  
                 }

                 else 
                 {
                   if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
                    {
                   	warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                   	warning.setVisible(true);
                   	jtDiscQty.requestFocus();
                    return;
                   }
                   else
                     oSubmit.add(jtDiscQty.getText().trim());
                 }
                 oSubmit.add(qApp.clntid);
                 oSubmit.add(new Boolean(bOrderType));
                 // -----------------Product ---------------------
               
                 if (jcPCode.getSelectedItem().equals("SELECT"))
                 {
                    warning = new warningDialog(this,"InValid Product");
                    warning.setVisible(true);
                    jcPCode.requestFocus();
                    return;
                 }
                 else if (jcPCode.getSelectedItem().equals("CO"))
                 {       String firstpricerange="0";
                 String secondpricerange="0";
                 String PriceRange = (jtCoPrice.getText());

                 String [] rangeParts = PriceRange.split("\\--");
                 firstpricerange = rangeParts[0];
                 secondpricerange = rangeParts[1];

                  if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
                	  {
                	
                	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                	  warning.setVisible(true);
                	  jtTriggerPrice.requestFocus();
                	  return;
                	  
                	  }
                 oSubmit.add(jcPCode.getSelectedItem().toString());
                 TriggerPrice=jtTriggerPrice.getText().trim();
                }
                 else
                 {  
                	TriggerPrice=jtTriggerPrice.getText().trim();
                    oSubmit.add(jcPCode.getSelectedItem().toString());
              }
                 
                 if (!valid_Validity())
                   {
                   warning = new warningDialog(this,validVal);
                    warning.show();
                    jtGTD.requestFocus();
                    return;
                   }
                 oSubmit.add(sGTD_toSend);
                 oSubmit.add("0");

                 if (TriggerPrice.equalsIgnoreCase(""))
                 TriggerPrice = "0";
                 oSubmit.add((String)(TriggerPrice));
                 pass = true;
                 jbSubmit.setText("Confirm");

               }
              return;

         }
             }catch(Exception EX){
            	 // Any exception in the NMCE branch is printed and swallowed, for example a CO
            	 // range without "--". oSubmit keeps whatever was added before the failure and the
            	 // button stays "SUBMIT". In the other branches such an exception leaves this
            	 // method.
            	 EX.printStackTrace();
      	       System.out.println("EX" +EX);
             }
         }

       else
       {
         // Reached when the flag for sExch is not "1", or when sExch is none of the nine names
         // above. This path calls RepeatTransactionCode instead of ConfirmTransctionCode, and it
         // treats both NFO and CDS as having no disclosed quantity.
         RepeatTransactionCode();

         if (!qApp.bFirstTransaction)
         {
           boolean pass = false;
           String TriggerPrice = "0";
           while (!pass)
           {
             oSubmit.add(sExch);
             oSubmit.add((String) aObj[13]);
             oSubmit.add(qApp.sAccountId); // Account
             oSubmit.add(sType);
             // ----------------- validity ---------------------
             if (!qApp.CommonFunctionQA.ValidValidity(jcValidity.getSelectedItem().toString(),jcOrderType.getSelectedItem().toString().trim()))
             {
                  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jcValidity.requestFocus();
                 return;
       	    }
             if(jcValidity.getSelectedItem().toString().trim().equals("GTDys"))
         {
         oSubmit.add("GTD");
         }
             else{
             oSubmit.add(jcValidity.getSelectedItem().toString());
             }

             // ----------------- Qty  ---------------------
             if (!qApp.CommonFunctionQA.ValidQty(qApp,jtTotalQty.getText().trim(),(String) aObj[13],(String) sExch))
             {
            	 warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                  warning.setVisible(true);
                 jtTotalQty.requestFocus();
                 return;
             }
             oSubmit.add(jtTotalQty.getText().trim());
               // ----------------- price ---------------------

             if (!qApp.CommonFunctionQA.ValidPrice((jtPrice.getText().trim()), (String) sExch ,jcOrderType.getSelectedItem().toString().trim() ,lowPriceRange, highPriceRange ,sTickSize ,sDec_precision))
             {
            	 JOptionPane.showMessageDialog(null,qApp.CommonFunctionQA.sMsg_popup ,"InValid Price"  ,JOptionPane.WARNING_MESSAGE);
                 jtPrice.requestFocus();
                  return;
	       	    }
             oSubmit.add(jtPrice.getText().trim());
             oSubmit.add(jcOrderType.getSelectedItem().toString());
             // ----------------- trigger price ---------------------
             if (!jtTriggerPrice.isEnabled())
             {
               oSubmit.add("0");  // trig price
               TriggerPrice = "0";
             }
             else
             {
            	 if(!qApp.CommonFunctionQA.ValidTrigPrice(jcOrderType.getSelectedItem().toString().trim(), (String) jtTriggerPrice.getText().trim(),(String) sBuySell,(String) jtPrice.getText().trim(), (String) sExch,lowPriceRange, highPriceRange, sTickSize, sDec_precision))
            		 if(!jcPCode.getSelectedItem().equals("CO")){
	              warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
	              warning.setVisible(true);
	              jtTriggerPrice.requestFocus();
	              return;
      }
                 oSubmit.add(jtTriggerPrice.getText().trim());
                 TriggerPrice = jtTriggerPrice.getText().trim();
             } 
             // ----------------- disclosed Qty ---------------------
             if ((sExch.equals("NFO")) || (sExch.equals("CDS")))
               oSubmit.add("0");
             else if ((jtDiscQty.getText().trim().equals("")) || (jtDiscQty.getText().trim().equals("0")))
               oSubmit.add("0");
             else
             {
               // Only exchanges other than NFO and CDS get here, and only with a disclosed
               // quantity other than empty or "0".
               if (!qApp.CommonFunctionQA.ValidDiscQty((String) sExch, jtDiscQty.getText().trim(),(String) jtTotalQty.getText().trim()))
               {
                 warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
                 warning.setVisible(true);
                 jtDiscQty.requestFocus();
                 return;
               }
               else
                 oSubmit.add(jtDiscQty.getText().trim());
             }
             oSubmit.add(qApp.clntid);
             oSubmit.add(new Boolean(bOrderType));
             // -----------------Product ---------------------
             if (jcPCode.getSelectedItem().equals("SELECT"))
             {
             warning = new warningDialog(this,"InValid Product");
             warning.setVisible(true);
             jcPCode.requestFocus();
             return;
             }
             else if (jcPCode.getSelectedItem().equals("CO"))
             {       String firstpricerange="0";
             String secondpricerange="0";
             String PriceRange = (jtCoPrice.getText());

             String [] rangeParts = PriceRange.split("\\--");
             firstpricerange = rangeParts[0];
             secondpricerange = rangeParts[1];

              if(!qApp.CommonFunctionQA.ValidCoPrice(jtTriggerPrice.getText(),firstpricerange,secondpricerange,sType,sTickSize,sDec_precision,sExch,lowPriceRange_co,highPriceRange_co))
            	  {
            	
            	  warning = new warningDialog(this,qApp.CommonFunctionQA.sMsg_popup);
            	  warning.setVisible(true);
            	  jtTriggerPrice.requestFocus();
            	  return;
            	  
            	  }
             oSubmit.add(jcPCode.getSelectedItem().toString());
             TriggerPrice=jtTriggerPrice.getText().trim();
            }
             else
             {
                oSubmit.add(jcPCode.getSelectedItem().toString());
            	 TriggerPrice=jtTriggerPrice.getText().trim();
           }
             if (!valid_Validity())
               {
               warning = new warningDialog(this,validVal);
                warning.show();
                jtGTD.requestFocus();
                return;
               }
             oSubmit.add(sGTD_toSend);
             oSubmit.add("0");
             if (TriggerPrice.equals(""))
             TriggerPrice = "0";
             oSubmit.add((String)(TriggerPrice));
             pass = true;
             jbSubmit.setText("Confirm");
           }
           return;

         }

       }
	}
}
