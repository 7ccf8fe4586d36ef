import java.io.Serializable;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class OrderFrame extends JFrame implements Serializable
{

    Vector oSubmit;
    JComboBox jcValidity=new JComboBox();JComboBox jcPCode=new JComboBox();
    JTextField jtExpiryDate,jtCoPrice, jtGTD = new JTextField();
    String sGTD_toSend=""; //used to send the modified GTD
    JButton jbCalendar=new JButton();
    String sType,sDefProd = "";
    TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
    Calendar cToday, cExpiry, cSevenDays;
    public QuoteApplet qApp;
    String sExch,validVal;boolean bOrderType;
    String sTrigPerc="NA",sCoprice="0--0",sLtp="NA";
    void setCO(String Ltp)
 {
     sLtp=Ltp;
     System.out.println("sLtp---"+sLtp);
     DecimalFormat df;
     // CDS prices keep four decimals and other exchanges keep two.
     if(sExch.equalsIgnoreCase("CDS"))
             df=new DecimalFormat("#.####");
         else
             df=new DecimalFormat("#.##");
     System.out.println("sTrigPerc---"+sTrigPerc);
     String DiffTc="0";
     if(sType.equals("B")) //for buying.
        {
            try
            {
                // Buy range is "trigger--ltp" with the trigger sTrigPerc percent below LTP. For
                // example, LTP 200 and 5 percent gives "190--200", since "#.##" drops trailing
                // zeros.
                double dDiff=(Double.parseDouble(sLtp) - (Double.parseDouble(sLtp)* (Double.parseDouble(sTrigPerc)/100.00)));
                DiffTc=df.format(dDiff);// used to calculate co_price.
                sCoprice=DiffTc+"--"+df.format(Double.parseDouble(sLtp));
            }
             catch(Exception e)
             {
                System.out.println("Exception in Setvalue--buy"+e);
                e.printStackTrace();
             }
         }
     else if(sType.equals("S"))
       {
           try
           {
                // Sell range is "ltp--trigger" with the trigger sTrigPerc percent above LTP. For
                // example, LTP 200 and 5 percent gives "200--210". The LTP half here is the raw
                // string, not reformatted.
                DiffTc=String.valueOf(df.format(Double.parseDouble(sLtp) + (Double.parseDouble(sLtp)* (Double.parseDouble(sTrigPerc)/100.00))));
                sCoprice=sLtp+"--"+DiffTc;
           }
            catch(Exception e)
            {
                System.out.println("Exception in Setvalue--sell"+e);
                e.printStackTrace();
            }

        }
  System.out.println("sCoprice---"+sCoprice);
  // If parsing failed, or sType is neither "B" nor "S", the field gets the previous sCoprice,
  // which starts as "0--0".
  jtCoPrice.setText(sCoprice);
 }
////////// to get the expiry date/////////////////
public Calendar GetExpirydate()
{
    Calendar ctoReturn=Calendar.getInstance(tz);
    String DATE_FORMAT = "dd-MM-yyyy";
    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
    String sExpiry=jtExpiryDate.getText().trim();
    String sExp_date="",sExp_month="",sExp_yr="";

    try
    {
            try
            {
                // Expects "ddMMMyyyy", such as "14SEP2007". For a one-digit day such as
                // "4SEP2007", substring(5,9) runs past the 8 characters and throws, so the
                // fallback below applies.
                sExp_date=sExpiry.substring(0,2);
                sExp_month=sExpiry.substring(2,5);
                sExp_yr=sExpiry.substring(5,9);
            }
            catch(Exception ex)// try for single date (eg:4SEP2007)
            {
                sExp_date=sExpiry.substring(0,1);
                sExp_month=sExpiry.substring(1,4);
                sExp_yr=sExpiry.substring(4,8);
            }
            System.out.println("Expiry-->"+sExpiry);
            System.out.println("date-->"+sExp_date);
            System.out.println("month-->"+sExp_month);
            System.out.println("year-->"+sExp_yr);
            //set the date
            if(sExp_month.equals("JAN"))
                sExp_month="00";
            else if(sExp_month.equals("FEB"))
                sExp_month="01";
            else if(sExp_month.equals("MAR"))
                sExp_month="02";
            else if(sExp_month.equals("APR"))
                sExp_month="03";
            else if(sExp_month.equals("MAY"))
                sExp_month="04";
            else if(sExp_month.equals("JUN"))
                sExp_month="05";
            else if(sExp_month.equals("JUL"))
                sExp_month="06";
            else if(sExp_month.equals("AUG"))
                sExp_month="07";
            else if(sExp_month.equals("SEP"))
                sExp_month="08";
            else if(sExp_month.equals("OCT"))
                sExp_month="09";
            else if(sExp_month.equals("NOV"))
                sExp_month="10";
            else if(sExp_month.equals("DEC"))
                sExp_month="11";
            // Months are mapped to Calendar's zero-based numbers. An unrecognised month fails
            // parseInt, and then the current date is returned. Only the date fields are set, so
            // the time of day stays as now.
            ctoReturn.set(Integer.parseInt(sExp_yr),Integer.parseInt(sExp_month),Integer.parseInt(sExp_date));
            String sToday=sdf.format(ctoReturn.getTime());

        }
           catch(Exception Ex)
           {
            System.out.println("Exception in Get Expiry Date------->"+Ex.toString());
           }
    return ctoReturn;
}
 //////////////////// to check validity/////////////////////
boolean valid_Validity()
{
 // Needs cToday, cExpiry and cSevenDays set beforehand. On false, validVal holds the message to
 // show. Validity types other than GTD and GTDys always pass.
 if (jcValidity.getSelectedItem().toString().equals("GTD"))
 {

      String sGTD_full=jtGTD.getText().toString().trim();
      if (sGTD_full.equals(""))
      {
          validVal = "please select Valid Date";
          return false;
      }
      else
      {
          Calendar cGTd=Calendar.getInstance(tz);
          String DATE_FORMAT = "dd-MM-yyyy";
          SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

          // GTD text is read as "dd-MM-yyyy". The month is reduced by one for Calendar.
          cGTd.set(Integer.parseInt(sGTD_full.substring(6, 10)),Integer.parseInt(sGTD_full.substring(3, 5))-1,Integer.parseInt(sGTD_full.substring(0, 2)));
          if((sExch).equals("NCDEX"))
          {
             // The date must be a later calendar day than today and no later than expiry. For
             // NCDEX it must also be before cSevenDays. Same-day checks compare formatted strings
             // because the Calendars also carry the time of day.
             if(( cGTd.after(cToday))&&((cGTd.before(cExpiry))||(sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))))&&(cGTd.before(cSevenDays))&&(!sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
             {
                sGTD_toSend=sGTD_full;
                return true;
             }
             else
             {
                 validVal = " Please Select a valid Date";
                 jtGTD.setText("");
                 jbCalendar.requestFocus();
                 return false;
             }
          }
          else//for other exchanges than ncdex
          {
              if(( cGTd.after(cToday))&&((cGTd.before(cExpiry))||(sdf.format(cGTd.getTime()).equals(sdf.format(cExpiry.getTime()))))&&(!sdf.format(cGTd.getTime()).equals(sdf.format(cToday.getTime()))))
              {
                sGTD_toSend=sGTD_full;
                return true;
              }
              else
              {
                 validVal = " Please Select a valid Date";
                 jtGTD.setText("");
                 return false;
              }
          }
      }
    }
  //validity = GTDys
  else if (jcValidity.getSelectedItem().toString().equals("GTDys"))
  {
        String DATE_FORMAT = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String sGTd_days=jtGTD.getText().toString().trim();
        if(sGTd_days.equals(""))
        {
            validVal = "please Enter  Days";
            jtGTD.requestFocus();
            jtGTD.setEnabled(true);
            return false;
        }
        else//if (the no of days is a valid number)
        {
            // The day count is added to the current moment. Zero days gives today, which the
            // checks below reject.
            int iGTD_days= Integer.parseInt(sGTd_days);
            Calendar cGTdys=Calendar.getInstance(tz);
            cGTdys.add(Calendar.DATE,iGTD_days);
            String DATE_FORMAT1 = "dd-MM-yyyy";
            SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_FORMAT1);
            try
            {
                System.out.println("GTD-->"+sdf1.format(cGTdys.getTime()));
                System.out.println("--CTODAY-->"+sdf1.format(cToday.getTime()));
                System.out.println("--cExpiry-->"+sdf1.format(cExpiry.getTime()));
                System.out.println("--cSevendays--->"+sdf1.format(cSevenDays.getTime()));
            }//end of try
              catch(Exception ex)
              {
                  ex.printStackTrace();
              }
              System.out.println("GTD-->"+sdf1.format(cGTdys.getTime())+"--CTODAY-->"+sdf1.format(cToday.getTime())+"--cExpiry-->"+sdf1.format(cExpiry.getTime())+"--cSevendays--->"+sdf1.format(cSevenDays.getTime()));
            if((sExch).equals("NCDEX"))
            {
                if(( cGTdys.after(cToday)) && ((cGTdys.before(cExpiry))||(sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime())))) && (cGTdys.before(cSevenDays)) && (!sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))) )
                {
                    // The day count is converted to a "dd-MM-yyyy" date, so sGTD_toSend holds a
                    // date for both GTD and GTDys.
                    sGTD_toSend=sdf1.format(cGTdys.getTime());// used to put the value frm GTDdays to GTDdate
                    return true;
                }
                else
                {
                    validVal = " Please Enter a valid Number of days";
                    jtGTD.setText("");
                    jtGTD.requestFocus();
                    jtGTD.setEnabled(true);
                    return false;
                }
            }
            else // for other exgs than ncdex
            {
                if(( cGTdys.after(cToday)) && ((cGTdys.before(cExpiry))||(sdf.format(cGTdys.getTime()).equals(sdf.format(cExpiry.getTime())))) && (!sdf.format(cGTdys.getTime()).equals(sdf.format(cToday.getTime()))) )
                {
                    sGTD_toSend=sdf1.format(cGTdys.getTime());// used to put the value frm GTDdays to GTDdate
                    return true;
                }
                else
                {
                    validVal = " Please Enter VAlid Number of days";
                    jtGTD.setText("");
                    jtGTD.requestFocus();
                    jtGTD.setEnabled(true);
                   return false;
                }   //end of else(cGTdays)
            }
        }//end of else(if empty)
  }
   return true;
}
/////// to get the product codes ///////////
public void addProducts()
{
    try
    {
        // The "SELECT" placeholder goes first only when the default product is "SELECT". A null or
        // empty default adds only the products.
        if ((sDefProd!=null) && (!sDefProd.equals("")))// to set the default product
        {     
            if (sDefProd.equals("SELECT"))
            {
                jcPCode.addItem((String)("SELECT"));
            }
        }
        // Products are added in qApp.oProducts enumeration order after any placeholder.
        Enumeration enu = qApp.oProducts.elements();
        while (enu.hasMoreElements())
        {
            jcPCode.addItem((String)(enu.nextElement()));
        }
    }
    catch(Exception ex)
    {
        System.out.println("adding products>>>>>>>>>>>>>>>>>>>>>>>>>"+ex);
        ex.printStackTrace();
    }
}//end of adding products.
void put_Order()
{
    try
    {
        System.out.println("1  the Focused --->"+isFocused()+"Which is Focused-->"+getFocusOwner()+"Is there focus-->"+isFocusOwner());
        // The frame is disposed before the network call, so any error below is only logged.
        dispose();
        String sResult;
        URLConnection con;
        // bOrderType true sends a regular order and false sends an after-market order.
        if(bOrderType)
            con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTPlaceOrderIntermediet");
        else
            con = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTPlaceAMOrderIntermediet");
        
        sResult = qApp.CommonFunctionQA.sendVectorgetString(con,oSubmit);
        // A reply starting with "API" is shown as it stands instead of being parsed.
        if (sResult.startsWith("API"))
        {
            JOptionPane.showMessageDialog( null, sResult.toString()," ",JOptionPane.PLAIN_MESSAGE );
        }
        else
        {
            // A regular order reply is read as a number and cut to a long to show the order
            // number.
            if(bOrderType) //for regular order
              JOptionPane.showMessageDialog( null, "             Order Placed at "+sExch+" with Order No : "+(long)Double.parseDouble(sResult.toString()), "Order Placed", JOptionPane.PLAIN_MESSAGE  );
            else{
                String sStat = "";
                // An AMO reply is split on '-'. Part 0 is the order number, part 1 is the status
                // ("rejected" or other), and part 2 is the reject reason or "NO_DATA".
                String[] sRes = sResult.split("\\-");
                if(sRes[1].equals("rejected")){

                    if(!sRes[2].equals("NO_DATA"))
                        sStat = "AMO rejected --" +sRes[2];
                    else
                        sStat = "AMO rejected";                    
                }
                else
                  sStat = "After Market Order Placed at "+sExch+" with order number "+sRes[0];               

                JOptionPane.showMessageDialog( null, sStat, "AMOrder Placed", JOptionPane.PLAIN_MESSAGE );
            }
         }
    }
    catch(Exception ex)
    {
        System.out.println("Exception in put_Order() : "+ex.toString());
        ex.printStackTrace();
    }
}
}
