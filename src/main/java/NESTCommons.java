/*
 * Client-side helpers for a quote applet. One group opens a servlet connection whose base path
 * comes from an applet parameter, then sends one Java-serialized object and reads one back. The
 * other group validates order-entry fields held as strings: quantity, price, trigger price,
 * disclosed quantity, validity and date. Each validator returns false at the first rule that fails
 * and leaves the user-facing text in sMsg_popup, so a caller reads that field right after a false
 * result. Quantity rules take board-lot sizes from the applet's scrip map or from arguments, and
 * price rules use circuit limits and a tick size, where the string NO_DATA marks an unknown value.
 * getServletConnection also stores the applet in qApp, which Qty_Ncdex later reads.
 */
import com.cyvitia.mw.classes.CScripInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

/**
 * An instance carries state between calls only through its two public fields, so one instance
 * reused for several checks keeps the last message and applet reference.
 */
public class NESTCommons {

	/**
	 * Set only by getServletConnection. Qty_Ncdex reads its scrip map, so before that call the
	 * lookup there throws inside its try and the lot size stays at its default of 1.
	 */
	public QuoteApplet qApp;
	/**
	 * Holds the message from the most recent failed check. No method clears it when a check
	 * passes, so after a true result it still holds older text.
	 */
	public String sMsg_popup;
	/**
	 * Builds the servlet URL, opens a connection to it and sets it up for one round trip of a
	 * serialized request and reply. Nothing is sent until one of the send methods writes to it.
	 */
	public URLConnection getServletConnection(QuoteApplet Qa,String sServlet_Name) throws MalformedURLException,IOException 
	{
		qApp =Qa;
  	
       URLConnection con=null;
        System.out.println("Coming in getServletconnection -------->" + sServlet_Name);
        try 
        {
                URL urlServlet = null;
                // The applet parameter ServletPath gives the base URL. A missing or malformed
                // value throws here and lands in the catch below.
                URL ul= new URL(qApp.getParameter("ServletPath"));  // Get base path of the servlets
                System.out.println("ul -------->" + ul.toString());
                // Relative resolution follows URL rules: with base path /app/svc/ and name Quote
                // the result ends in /app/svc/Quote, but without the trailing slash the last
                // segment is replaced, giving /app/Quote.
                urlServlet = new URL(ul, sServlet_Name); // resolve the servlet URL against the base path
                con = urlServlet.openConnection(); // open connection with servlet url.
                // Both input and output are enabled because every exchange writes a request body
                // and then reads a reply from the same connection.
                con.setDoInput (true);
                con.setDoOutput (true);
                // Caching is turned off so each call reaches the servlet instead of being answered
                // from a stored earlier reply.
                con.setUseCaches (false);
                // Tells the servlet that the request body is a Java object serialization stream,
                // which is what the send methods write.
                con.setRequestProperty ("Content-Type","application/x-java-serialized-object");
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	System.out.println("Exception in getServletConnection() ---------->"+sServlet_Name+" ---Exception---"+e.toString());
        }
        System.out.println("connection path ------------>"+con.toString());
        return con;
	}
	
/**
 * Serializes oInput as a single object and reads back a single object cast to String. Any failure
 * is logged and the empty-string default is returned. This covers I/O errors, an unknown class in
 * the reply and a reply that is not a String. So an empty string comes back both for an empty
 * reply and for any error.
 */
public String sendVectorgetString(URLConnection Connection, Vector oInput){
	
	String sResult ="";
	 
	try{
		
		OutputStream outstream = Connection.getOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(outstream );
		
		// The request must be written in full and the stream closed before getInputStream. For an
		// HTTP connection, asking for the input sends the request, and nothing more can be written
		// after that.
		oos.writeObject(oInput); 
		
		// after writing the object to outputstream we need to flush it
		
		oos.flush ();
		oos.close();
		
		// read the response object returned by the servlet
		
		InputStream instr  = Connection.getInputStream();
		// The ObjectInputStream constructor reads the stream header at once, so this line blocks
		// until the servlet starts its reply.
		ObjectInputStream inputFromServlet = new ObjectInputStream (instr);

		// Type  cast object into same type which is returned from the Servlet 
		
		sResult = (String) inputFromServlet.readObject ();
		inputFromServlet.close ();
		instr.close ();
		
	}
	
	catch(Exception ex){
	
		System.out.println("Exception in sendVectorgetString------------>"+Connection+"Exception ----"+ex.toString());
	
	}

		
	return sResult;
}

/**
 * Returns true every time; it reads no state and takes no input.
 */
public boolean GetFlag(){

	return true;
	
}

/**
 * Follows the same request-then-reply order as sendVectorgetString but expects a Vector back. Its
 * log line reuses the sendVectorgetString label, so read the message text with that in mind.
 */
public Vector sendVectorgetVector(URLConnection Connection, Vector oInput){

	
	// Starts as an empty Vector, so a failed exchange gives an empty, non-null result rather than
	// null.
	Vector oResult = new Vector();
	 
	try{
		
		OutputStream outstream = Connection.getOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(outstream );
		
		oos.writeObject(oInput); 
		
		// after writing the object to outputstream we need to flush it
		
		oos.flush ();
		oos.close();
		
		// read the response object returned by the servlet
		
		InputStream instr  = Connection.getInputStream();
		ObjectInputStream inputFromServlet = new ObjectInputStream (instr);

		// Type  cast object into same type which is returned from the Servlet 
		
		oResult = (Vector) inputFromServlet.readObject ();
		inputFromServlet.close ();
		instr.close ();
		
	}
	
	catch(Exception ex){
	
		System.out.println("Exception in sendVectorgetString------------>"+Connection+"Exception ----"+ex.toString());
	
	}

		
	return oResult;

}

/**
 * Sends a String rather than a Vector. Unlike the other two senders, it returns null on any
 * failure, so callers must check for null before using the result.
 */
public String sendStringgetString(URLConnection Connection, String oInput){

	
	String oResult = null;
	 
	try{
		
		OutputStream outstream = Connection.getOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(outstream );
		
		oos.writeObject(oInput); 
		
		// after writing the object to outputstream we need to flush it
		
		oos.flush ();
		oos.close();
		
		// read the response object returned by the servlet
		
		InputStream instr  = Connection.getInputStream();
		ObjectInputStream inputFromServlet = new ObjectInputStream (instr);

		// Type  cast object into same type which is returned from the Servlet 
		
		oResult = (String) inputFromServlet.readObject ();
		inputFromServlet.close ();
		instr.close ();
		
	}
	
	catch(Exception ex){
	
		System.out.println("Exception in sendStringgetString------------>"+Connection+"Exception ----"+ex.toString());
	
	}

		
	return oResult;

}

/**
 * Accepts only text in dd-MM-yyyy form that is exactly ten characters long after trimming and
 * names a real calendar day; null gives false.
 */
public boolean isValidDate(String inDate) 
{

	if (inDate == null)
		return false;
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	// The pattern string is ten characters long. This gate rejects shorter forms the parser would
	// otherwise accept, such as a day or month without a leading zero, because pattern letter
	// counts do not fix field width when parsing.
	if (inDate.trim().length() != dateFormat.toPattern().length())
		return false;
	// Non-lenient parsing makes out-of-range fields fail instead of rolling over. Month 13, or day
	// 31 in a 30-day month, throws ParseException here and so returns false.
	dateFormat.setLenient(false);

	try {

		dateFormat.parse(inDate.trim());
		return true;

	}
	catch (ParseException pe) {

		return false;
	}

}


/**
 * Rejects validity IOC together with order type SL-L or SL-M. Val is trimmed but sComboSelected is
 * compared exactly as given, and a null Val throws NullPointerException.
 */
public boolean ValidValidity(String Val,String sComboSelected){

	if((Val.trim().equals("IOC") && (sComboSelected).equals("SL-L")))    {

			sMsg_popup= "        Validity can't be IOC for Stop Loss order";

			return false;

	}

	else if((Val.trim().equals("IOC") && sComboSelected.equals("SL-M"))){

			System.out.println("Coming in IOC and SLM");

			sMsg_popup= "        Validity can't be IOC for Stop Loss Market Order";

			return false;						

	}

	// if all validations go through
	return true;

}


/**
 * Checks a quantity string against a board lot. The lot comes from the applet's scrip map, or from
 * blq when the scrip is not in the map. Any rule that divides by the lot needs the lot to be
 * nonzero.
 */
boolean Qty_Ncdex(String Trading_symbol, String Total_Qty , String Exchange , String blq ){

	CScripInfo cScrip = new CScripInfo();
	
	// This default of 1 stays in place when the map lookup or the parse of blq throws, because the
	// catch below only prints the trace.
	int arg1=1 ;

	try{

	// The map key is the trimmed symbol joined directly to the trimmed exchange code, with no
	// separator.
	cScrip= (CScripInfo)qApp.oScripMap.get((Trading_symbol.trim())+Exchange.trim());

        if(cScrip==null){
        	
        	arg1 =Integer.parseInt(blq);

        }
        else{

		arg1=cScrip.iBoardLotQty ;

        }


	}

	catch(Exception e){

		e.printStackTrace();

	}


			// Lot rules apply only to the listed exchange codes, and only to text that is nonempty
			// digits of at most nine characters, so parseInt cannot fail here: 999999999 is below
			// the int maximum. Example with lot 50: 120 fails (120 % 50 is 20), 150 passes, 30
			// fails for being below the lot, and 50 passes for being equal to it.
			if(!Total_Qty.equals("") && Total_Qty.length()<=9 && validNum(Total_Qty) && (Exchange.equals("NFO") || Exchange.equals("MCX") || Exchange.equals("NCDEX") || Exchange.equals("NMCE") || Exchange.equals("ICEX") || Exchange.equals("DGCX"))){

				if(Integer.parseInt(Total_Qty) > arg1){

						if(Integer.parseInt(Total_Qty) % arg1 != 0)
						{

							sMsg_popup= "Quantity should be multiple of BoardLotQuantity" + arg1;

							return false;

					}

				}

				else if(Integer.parseInt(Total_Qty)<arg1){

						sMsg_popup= "Quantity cannot be less than BoardLotQuantity";

						return false;

				}

			}

			// This is reached by empty text and by exchanges outside the list. With a lot of 1 or
			// more, "0" on a listed exchange was already rejected above with the below-lot
			// message.
			if(Total_Qty.equals("")||Total_Qty.equals("0")){

				sMsg_popup= "Quantity can not be 0 ";

				return false;

			}

			// The length and digit checks here are what guard exchanges outside the list, whose
			// quantities skipped the guarded block above.
			if(Total_Qty.length()>9){

				sMsg_popup= "Invalid Quantity";

				return false;

			}

			if(!validNum(Total_Qty)){

					sMsg_popup= "Invalid  Quantity  ";

					return false;

			}

			if(Integer.parseInt(Total_Qty)> Integer.MAX_VALUE){

					sMsg_popup= "Invalid  Quantity  ";

					return false;

			}

			// if all validations go through
	
			return true;

}

/**
 * Applies the same rules as ValidQty, but the board lot comes from the BoardLotQty argument
 * instead of the scrip map, so no lookup is involved. A non-numeric BoardLotQty throws
 * NumberFormatException out of the method.
 */
boolean ValidQty_modify(QuoteApplet qApp,String sQunatity,String sTradeSym,String sExchange , String BoardLotQty){

	
	// A fresh CScripInfo used only to hold the lot parsed from BoardLotQty.
	CScripInfo cScrip = new CScripInfo();

	// sArg1 turns the exchange code into the segment name that keys entries in qApp.FlagLots.
	// Codes not in the chain pass through unchanged, so they match only a flag entry spelled the
	// same way.
	String sArg1 = sExchange;

	if (sExchange.equals("NSE")){
		sArg1 = "nse_cm" ;	
	}

	else if (sExchange.equals("BSE")){
		sArg1 = "bse_cm" ;	
	}

	else if (sExchange.equals("NFO")){
		sArg1 = "nse_fo" ;	
	}

	else if (sExchange.equals("MCX")){
		sArg1 = "mcx_fo" ;	
	}

	else if (sExchange.equals("NCDEX")){
		sArg1 = "ncx_fo" ;	
	}

	else if (sExchange.equals("CDS")){
		sArg1 = "cde_fo" ;	
	}

	else if (sExchange.equals("NMCE")){
		sArg1 = "nmc_fo" ;	
	}
	
	else if (sExchange.equals("ICEX")){
			sArg1 = "icx_fo" ;	
	}
	else if (sExchange.equals("DGCX")){
			sArg1 = "dgx_fo" ;	
	}
	
	cScrip.iBoardLotQty =Integer.parseInt(BoardLotQty);
			
	// Only this one exchange code gets the inline lot rule, under the same guard as in Qty_Ncdex
	// so the parse is safe. With lot 25, 60 fails, 75 passes and 10 fails.
	if(sExchange.equals("NFO") && !sQunatity.equals("") && sQunatity.length()<=9 && validNum(sQunatity)){
	if(Integer.parseInt(sQunatity) >cScrip.iBoardLotQty){

		if(Integer.parseInt(sQunatity) % cScrip.iBoardLotQty != 0){

			sMsg_popup= "        Quantity should be multiple of BoardLotQuantity";

			return false;

		}

	}

	else if(Integer.parseInt(sQunatity)<cScrip.iBoardLotQty){

		sMsg_popup= "          Quantity cannot be less than BoardLotQuantity";

		return false;

	}

	}

	// On the inline-rule exchange, "0" has already failed with the below-lot message; here it
	// catches "0" and empty text for all other codes.
	if(sQunatity.equals("")||sQunatity.equals("0")){

			sMsg_popup= "                                         Quantity can not be 0 ";

			return false;

	}

	if(sQunatity.length()>9){

			sMsg_popup= "                                          Invalid Quantity";

			return false;

	}

	if(!validNum(sQunatity)){

			sMsg_popup= "                                          Invalid  Quantity  ";

			return false;

	}



		// The lot-flag rule from checkboardLot applies to any exchange whose segment entry is
		// flagged Weights. By this point the text is nonempty digits of at most nine characters,
		// so the parse inside cannot fail.
		if(!checkboardLot(sArg1,qApp.FlagLots,cScrip.iBoardLotQty,sQunatity)){

			sMsg_popup= "Quantity should be Multiple of Board LotQuantity . Board Lot for Scrip is  " + cScrip.iBoardLotQty;

			return false;

	}


		if(Integer.parseInt(sQunatity)> Integer.MAX_VALUE){

			sMsg_popup= "                                          Invalid  Quantity  ";

					return false;

		}

	// if all validations go through
	
	return true;

}


/**
 * Validates a new-order quantity using the scrip's board lot from qApp.oScripMap, keyed as in
 * Qty_Ncdex. A scrip missing from the map fails with its own message before any quantity rule
 * runs.
 */
boolean ValidQty(QuoteApplet qApp,String sQunatity,String sTradeSym,String sExchange){

		CScripInfo cScrip = new CScripInfo();
		
		// Same code-to-segment mapping as in ValidQty_modify, used to match entries in the lot
		// flags.
		String sArg1 = sExchange;

		if (sExchange.equals("NSE")){
			sArg1 = "nse_cm" ;	
		}
		
		else if (sExchange.equals("BSE")){
			sArg1 = "bse_cm" ;	
		}
		
		else if (sExchange.equals("NFO")){
			sArg1 = "nse_fo" ;	
		}
		
		else if (sExchange.equals("MCX")){
			sArg1 = "mcx_fo" ;	
		}
		
		else if (sExchange.equals("NCDEX")){
			sArg1 = "ncx_fo" ;	
		}
		
		else if (sExchange.equals("CDS")){
			sArg1 = "cde_fo" ;	
		}


		else if (sExchange.equals("NMCE")){
				sArg1 = "nmc_fo" ;	
		}
		
		else if (sExchange.equals("ICEX")){
			sArg1 = "icx_fo" ;	
		}
		
		else if (sExchange.equals("DGCX")){
			sArg1 = "dgx_fo" ;	
		}
		try{

	     cScrip= (CScripInfo)qApp.oScripMap.get((sTradeSym.trim())+sExchange.trim());
		 // The return inside the try ends the method at once. The catch below handles only
		 // exceptions thrown by the lookup or the print.
		 if(cScrip==null){ sMsg_popup= "                                          Scrip details not found"; return false; }
		 System.out.println("cScrip.iBoardLotQty:::::"+cScrip.iBoardLotQty);
		}

		catch(Exception e){

			// After a caught exception the checks continue, using the CScripInfo created at the
			// start of the method.
			e.printStackTrace();

		}

		// The inline lot rule works as in ValidQty_modify. With lot 25, quantity 25 passes because
		// it is neither above nor below the lot.
		if(sExchange.equals("NFO") && !sQunatity.equals("") && sQunatity.length()<=9 && validNum(sQunatity)){

			if(Integer.parseInt(sQunatity) > cScrip.iBoardLotQty){

				if(Integer.parseInt(sQunatity) % cScrip.iBoardLotQty != 0){

					sMsg_popup= "        Quantity should be multiple of BoardLotQuantity";

					return false;

				}

			}

			else if(Integer.parseInt(sQunatity)<cScrip.iBoardLotQty){

				sMsg_popup= "          Quantity cannot be less than BoardLotQuantity";

				return false;

			}

		}

			if(sQunatity.equals("")||sQunatity.equals("0")){

			sMsg_popup= "                                         Quantity can not be 0 ";

			return false;

		}

		if(sQunatity.length()>9){

			sMsg_popup= "                                          Invalid Quantity";

			return false;

		}

		if(!validNum(sQunatity)){

			sMsg_popup= "                                          Invalid  Quantity  ";

			return false;

		}

		// For segments flagged Weights, this applies the whole-lot rule to every exchange, not
		// just the one checked inline above.
		if(!checkboardLot(sArg1,qApp.FlagLots,cScrip.iBoardLotQty,sQunatity)){

			sMsg_popup= "Quantity should be Multiple of Board LotQuantity . Board Lot for Scrip is  " + cScrip.iBoardLotQty;

			return false;

		}

		if(Integer.parseInt(sQunatity)> Integer.MAX_VALUE){

			sMsg_popup= "                                          Invalid  Quantity  ";

					return false;

		}

	// if all validations go through
	
	return true;

}

	/**
	 * sFlg is a comma-separated list of segment|mode pairs. The first entry whose segment equals
	 * sArg and whose mode is Weights decides the result: true only if the quantity is a whole
	 * multiple of ibrdq. With no such entry the result is true. Example: flags
	 * nse_fo|Weights,mcx_fo|Lots, sArg nse_fo, lot 25 and quantity 60 give 60 % 25 = 10, so false.
	 */
	boolean checkboardLot(String sArg,String sFlg,int ibrdq,String sQt){

		String[] mySplitResult;

		// The limit of -1 keeps trailing empty strings, such as the one after a final comma; those
		// are skipped below.
		mySplitResult = sFlg.split("\\,", -1);

		for (int i = 0; i < mySplitResult.length; i++) 
			{

				if(mySplitResult[i].equals("")){

				}

				else{

					String[] SplitResult;
					// Each non-empty entry must contain a pipe. Without one, the split yields a
					// single element and reading element 1 throws ArrayIndexOutOfBoundsException.
					SplitResult = mySplitResult[i].split("\\|", -1);
					if(SplitResult[0].equals(sArg) && SplitResult[1].equals("Weights")){

						// The quantity must parse as an int, and ibrdq must be nonzero, or the
						// modulus below throws ArithmeticException.
						int iqt = Integer.parseInt(sQt.trim());

						if(iqt%ibrdq==0){

							return true;

						}

						else{
						return false;
						}

					}

				}

			}

		// if all validations go through



		return true;

	}

	/**
	 * Returns true only if every character lies between '0' and '9'. The empty string passes
	 * because the loop never runs, while signs, spaces and decimal points fail.
	 */
	private boolean validNum(String inputStr) {
		for (int i = 0; i < inputStr.length(); i++) {
			char oneChar = inputStr.charAt(i);
			// comp and comp1 are simply the characters '0' and '9', taken from one-character
			// strings.
			char comp = new String("0").charAt(0);
			char comp1 = new String("9").charAt(0);
			if ((oneChar < comp) || (oneChar > comp1))
				return false;
		}
		return true;
	}

	/**
	 * Validates a limit price string by first splitting on whether it contains a decimal point. It
	 * then checks shape, zero, a cap on one exchange code, circuit range and tick size, in that
	 * order, returning at the first failure. A zero price passes only for order types Market and
	 * SL-M.
	 */
	boolean ValidPrice(String sPrice,String sExchnge,String sOrderType,String sLowPrcRange,String sHighPrcRange,String sTickSize,String sDec_precision){

		// Ends up true exactly when sPrice contains a '.', the same as sPrice.indexOf('.') >= 0.
		boolean chkForPoint = false;

		for (int i = 0; i < sPrice.length(); i++) {

			if(sPrice.charAt(i) == '.') {
				chkForPoint = true;
				break;
			}

		}

		// In this branch indexOf('.') equals the number of digits before the point. So 12345678.5
		// (index 8) is rejected, while 1234567.5 (index 7) passes.
		if(chkForPoint)
		{

				// more than 7 digits before the decimal point
				if(sPrice.indexOf(".") > 7)
				{
					sMsg_popup= "                                                 Invalid Price";

					return false;

				}
				else {

						// The substring starting at the point includes the point, so a length over
						// 3 means more than two decimals. For example, 10.125 gives .125, length
						// 4, and is rejected. Prices for CDS are exempt from this limit.
						if(sPrice.substring(sPrice.indexOf(".")).length() > 3 && !sExchnge.equals("CDS"))
						{
							sMsg_popup= "                                                 Invalid Price";

							return false;

						}
						else {

									// check for validation of price characters
									if(!validPriceValue(sPrice))
									{
										// validPriceValue catches letters, signs and a second
										// decimal point, none of which the earlier tests looked
										// at.
										sMsg_popup= "                                            Invalid Price value ";

										return false;

									}
									else {
												// if price length is greater than 9
												if(sPrice.length()>9 && (sExchnge.equals ("NSE") || sExchnge.equals ("BSE")))
												{
													sMsg_popup= "                                                 Invalid Price";

													return false;

												}
												else {

															if(sPrice.equals ("")||sPrice.equals ("0"))
															{
																if(sOrderType.equals("Market") || sOrderType.equals("SL-M"))
																{
																	return true ;

																}

																System.out.println("came here 1");

																sMsg_popup= "                                            PRICE can not be 0 ";

																return false;

															}

															// price parses to zero
												
															if (Float.parseFloat(sPrice)==0)
															{ 

																// Reached by forms such as 0.00 or .0 that parse to
																// zero. Market and SL-M orders carry no limit price,
																// so zero passes for them.
																if(sOrderType.equals("Market") || sOrderType.equals("SL-M"))
																{

																	return true ;

																}

																System.out.println("came here 2");

																sMsg_popup= "                                            PRICE can not be 0 ";

																return false ; 

															}

															// For CDS, a price above 214 is rejected whether or
															// not circuit limits are known.
															if(Double.parseDouble(sPrice)>214 && sExchnge.equalsIgnoreCase("CDS"))
															{

																sMsg_popup= "Please Enter Valid Price";

																return false;

															}

															// NO_DATA in either circuit bound skips the range
															// test, but the tick-size test still runs when a
															// tick size is known.
															if(sLowPrcRange.equals("NO_DATA") || sHighPrcRange.equals("NO_DATA"))
															{

																if(!sTickSize.equals ("NO_DATA")) {

																	// Tick size check
						
																	int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());
						
																	// Both tick and price are scaled by 10^precision so
																	// the test becomes a remainder on whole numbers.
																	// Example: tick 0.25 with precision 2 gives 25, and
																	// price 10.75 gives 1075; 1075 % 25 is 0, so it
																	// passes, while 10.80 gives 1080 % 25 = 5 and fails.
																	double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
																	
																	double num_temp = Double.parseDouble(sPrice) * Math.pow(10, iDecimal_Precision);
						
																	NumberFormat formatter = new DecimalFormat("#.00");
																	
																	String sFormattedPrice = formatter.format(num_temp);
						
																	// The round trip through "#.00" rounds away floating
																	// noise from the multiply, so a product like
																	// 114.99999999999999 becomes 115.00 before the
																	// remainder is taken.
																	num_temp = Double.parseDouble(sFormattedPrice);

																	System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+num_temp % ticksize_temp);

																	if((num_temp % ticksize_temp) != 0)
																	{
																		sMsg_popup= "Price should be multiple of tick size \t\t("+sTickSize+")";

																		return false;

																	}
																}
														}
														else {

																// if price is not between ckt lower and upper price

																if(Float.parseFloat(sPrice)< Float.parseFloat(sLowPrcRange) || Float.parseFloat(sPrice)> Float.parseFloat(sHighPrcRange))
																{
																	// Reached only when the price is strictly below the
																	// lower bound or above the upper one; a price equal
																	// to either limit passes.
																	sMsg_popup = "                        "+"Price Not Between Ckt Limit "+"         \n Please Enter in Between "+ sLowPrcRange+"  ---  "+sHighPrcRange;

																	return false;

																} 

																else {

																		// The tick check runs only after the price has
																		// passed the circuit range test.
																		if(!sTickSize.equals ("NO_DATA")) {

																			// Tick size check
						
																			int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());

																			double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
																	
																			double num_temp = Double.parseDouble(sPrice) * Math.pow(10, iDecimal_Precision);
						
																			NumberFormat formatter = new DecimalFormat("#.00");
																	
																			String sFormattedPrice = formatter.format(num_temp);
						
																			num_temp = Double.parseDouble(sFormattedPrice);

																			System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+num_temp % ticksize_temp);

																			if((num_temp % ticksize_temp) != 0)
																			{
																				sMsg_popup= "Price should be multiple of tick size \t\t("+sTickSize+")";

																				return false;

																			}
	
					

																	}
		
																}

														}

												}

									} // end of check for validation of price characters else

						} // end of if condintion for 3 digits after .

				} // end of if condintion for 7 digits before .

		}
		else
		{ 

			// check for validation of price characters
		
			if(!validPriceValue(sPrice))
			{
				sMsg_popup= "                                            Invalid Price value ";

				return false;

			}
			else { 

					// With no decimal point, more than seven characters means more than seven
					// digits, which is rejected.
					if(sPrice.length()>7)
					{ 
						sMsg_popup= "                                                 Invalid Price";

						return false;

					}
					else {

							// The empty string gets this far because validPriceValue accepts it;
							// for Market and SL-M orders it returns true.
							if(sPrice.equals ("")||sPrice.equals ("0")){

													if(sOrderType.equals("Market") || sOrderType.equals("SL-M"))
													{
													
														return true ;
													}
													
													System.out.println("came here 3");
													
													sMsg_popup= "                                            PRICE can not be 0 ";
													
													return false;
							}

							// Catches zero written with extra digits, such as 00, and treats it
							// the same as "0".
							if(Float.parseFloat(sPrice)==0){

													if(sOrderType.equals("Market") || sOrderType.equals("SL-M"))
													{

															return true ;

													}

													System.out.println("came here ");

													sMsg_popup= "                                            PRICE can not be 0 ";

													return false ; 

										}

												// In this branch the cap on CDS applies only when a
												// circuit bound is NO_DATA, and no tick-size test is
												// made.
												if(sLowPrcRange.equals("NO_DATA") || sHighPrcRange.equals("NO_DATA"))
												{

													if(Double.parseDouble(sPrice)>214 && sExchnge.equalsIgnoreCase("CDS"))
													{

														sMsg_popup= "Please Enter Valid Price";

														return false;

													}
												}
												else {

													// Bounds are compared as floats and are inclusive,
													// the same as in the decimal branch.
													if(Float.parseFloat(sPrice)< Float.parseFloat(sLowPrcRange) || Float.parseFloat(sPrice)> Float.parseFloat(sHighPrcRange))
													{

														sMsg_popup = "                        "+"Price Out of Ckt Limit Range                "+"\n Please Enter in Range of "+ sLowPrcRange+"   ---   "+sHighPrcRange;

														return false;

													}
			

												}
										}
										} // end of check for validation of price characters else

		} // End of Else Which denotes the Price is numeric with out DEcimal Point

	// if all validations go through
	return true;

	}

	/**
	 * Validates a trigger price for sType B or S against the band from FirstRangePrice to
	 * SecondRangePrice, inclusive. It then checks circuit limits when both are known, and then
	 * tick size. Any other sType passes once the zero test is cleared.
	 */
	public boolean ValidCoPrice(String Price,String FirstRangePrice,String SecondRangePrice , String sType,String sTickSize,String sDec_precision,String Exch,String lowPriceRange,String highPriceRange){
		
		System.out.println("lowPriceRange=="+lowPriceRange);
		
		System.out.println("highPriceRange=="+highPriceRange);

		// Only these three literal zero forms are rejected here; a form like 0.0 passes this test
		// and goes on to the band check.
		if(Price.equalsIgnoreCase("") || Price.equalsIgnoreCase("0.00") ||Price.equalsIgnoreCase("0")){

			sMsg_popup= "                                          Invalid Trigger Price ";

			return false;

		}

		if(sType.equalsIgnoreCase("B"))
		{

			// parseDouble throws NumberFormatException on non-numeric text, and nothing in this
			// method catches it.
			double arg1 = Double.parseDouble(Price);

			double arg2 = Double.parseDouble(FirstRangePrice);

			double arg3 = Double.parseDouble(SecondRangePrice);

			System.out.println("buy");

			if (arg1<arg2 || arg1>arg3)
			{

				sMsg_popup= "                                          Trigger Price is not within the Price Range";

				return false;

			}
			
			// The cap of 214 on CDS is applied only in the buy branch.
			if(Exch.equalsIgnoreCase("CDS") && arg1>214)
			{

				sMsg_popup= "                                          Trigger Price is not within the Price Range";

				return false;

			}
			
			
			// Circuit limits apply only when both are known, unlike ValidPrice, where NO_DATA in
			// either bound skips the range test.
			if(!lowPriceRange.equals ("NO_DATA") && !highPriceRange.equals ("NO_DATA")) {

				if(Double.parseDouble(Price)<(Double.parseDouble(lowPriceRange)))
				{
					sMsg_popup= "Trigger Price should be more than Lower circuit limit \t\t("+lowPriceRange+")";

					return false;
				}
				else if(Double.parseDouble(Price)>(Double.parseDouble(highPriceRange)))
				{
					sMsg_popup= "Trigger Price should be less than Upper circuit limit \t\t("+highPriceRange+")";

					return false;
				}
			}

			

			if(!sTickSize.equals ("NO_DATA")) {

				// Tick size check
		
				int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());

				// Uses the same scaled remainder as ValidPrice: tick 0.25 with precision 2 gives
				// 25, so a trigger of 10.75 passes and 10.80 fails.
				double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
		
				double num_temp = Double.parseDouble(Price) * Math.pow(10, iDecimal_Precision);

				NumberFormat formatter = new DecimalFormat("#.00");
		
				String sFormattedPrice = formatter.format(num_temp);

				num_temp = Double.parseDouble(sFormattedPrice);

				if((num_temp % ticksize_temp) != 0)
				{
					sMsg_popup= "Price should be multiple of tick size \t\t("+sTickSize+")";

					return false;

				}

			}

		}
		else if(sType.equalsIgnoreCase("S"))
		{

			double arg1 = Double.parseDouble(Price);

			double arg2 = Double.parseDouble(FirstRangePrice);

			double arg3 = Double.parseDouble(SecondRangePrice);

			if (arg1<arg2 || arg1>arg3)
			{

						sMsg_popup= "                                          Trigger Price is not within the Price Range";

						return false;
			}
			
			if(!lowPriceRange.equals ("NO_DATA") && !highPriceRange.equals ("NO_DATA")) {

				if(Double.parseDouble(Price)<(Double.parseDouble(lowPriceRange)))
				{
				
					sMsg_popup= "Trigger Price should be more than Lower circuit limit \t\t("+lowPriceRange+")";
					return false;
			
				}
				else if(Double.parseDouble(Price)>(Double.parseDouble(highPriceRange)))
				{
				
					sMsg_popup= "Trigger Price should be less than Upper circuit limit \t\t("+highPriceRange+")";
					return false;
			
				}

			}
			
			if(!sTickSize.equals ("NO_DATA")) {

				// Tick size check
		
				int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());

				double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
		
				double num_temp = Double.parseDouble(Price) * Math.pow(10, iDecimal_Precision);

				NumberFormat formatter = new DecimalFormat("#.00");
		
				String sFormattedPrice = formatter.format(num_temp);

				num_temp = Double.parseDouble(sFormattedPrice);

				if((num_temp % ticksize_temp) != 0)
				{
					sMsg_popup= "Price should be multiple of tick size \t\t("+sTickSize+")";

					return false;

				}
			}

		
		}

	// if all validations go through	

	return true;

	}

	
	/**
	 * A disclosed quantity must be digits, no larger than the total, and for some exchange codes
	 * at least a set share of the total: 10% for the first group and 25% for the second. Example
	 * with total 1000: disclosed 90 fails the 10% floor of 100, and 200 fails the 25% floor of
	 * 250.
	 */
	public boolean ValidDiscQty(String sExchng, String sDiscQty,String sTotQty)
	{

		// Empty text passes validNum, so sDiscQty must be nonempty, or the parseInt calls below
		// throw NumberFormatException; sTotQty must also parse as an int.
		if(!validNum(sDiscQty))
		{
			sMsg_popup= "                                          Invalid Disc Quantity  ";

			return false;

		}

		if(Integer.parseInt(sDiscQty)>Integer.MAX_VALUE )
		{

			sMsg_popup = "                                      Invalid Disc Quantity" ;

			return false ;

		}

		if(Integer.parseInt(sDiscQty)> Integer.parseInt(sTotQty))
		{

			sMsg_popup = "                                      Disc Qty should be lesser than Qty " ;

			return false;

		}

		// The shares are computed in double, so floors can be fractional. With total 15 the 10%
		// floor is 1.5, so disclosed 1 fails and 2 passes.
		if(Double.parseDouble(sDiscQty)<Double.parseDouble(sTotQty)*0.1 && (sExchng.equals("NSE") || sExchng.equals("BSE")))
		{

			sMsg_popup = "                         "+"Disclosed Qty must be more than 10% of Ordered Qty " ;

			return false ;

		}

		if(Double.parseDouble(sDiscQty)<Double.parseDouble(sTotQty)*0.25 && (sExchng.equals("MCX") || sExchng.equals("NCDEX") || sExchng.equals("ICEX")))
		{

			sMsg_popup = "                         "+"Disclosed Qty must be more than 25% of Ordered Qty " ;

			return false ;

		}

	// if all validations go through	
	return true;
		
	}

			/**
			 * Maps sBuySell code 3 to buy and 4 to sell. Any other code leaves buysell empty,
			 * which skips both side comparisons. It checks shape, zero, how the trigger relates to
			 * sPrc, the cap, and then tick size.
			 */
			public boolean ValidTrigPrice(String sOrdTp,String sTrigPrc,String sBuySell,String sPrc,String Exch,String sLowPrcRange,String sHighPrcRange,String sTickSize,String sDec_precision)
			{ 
					String buysell = "";
				if(sBuySell.equals("3"))	
					buysell = "Buy";
				else if(sBuySell.equals("4"))	
					buysell = "Sell";

				// check for validation of price characters

						if(!validPriceValue(sTrigPrc))
						{

							sMsg_popup= "                                          Invalid Trigger Price value ";

							return false;

						}
						else {


								// Empty text passes validPriceValue, so it is caught here together
								// with a plain "0".
								if(sTrigPrc.equals ("") || sTrigPrc.equals ("0"))
								{

									sMsg_popup= "                                            Invalid Trigger Price ";

									return false ;

								}
								// indexOf returns -1 when there is no point, so triggers without a
								// point skip this digit-count test and are limited only by the
								// length rule.
								if(sTrigPrc.indexOf(".")>7)
								{

										sMsg_popup= "                                             Invalid Trigger Price";

										return false;

								} 

								else
								{

										if(sTrigPrc.length()>9 && (Exch.equals ("NSE") || Exch.equals ("BSE")))
										{

											sMsg_popup= "                                             Invalid Trigger Price";

											return false;

										} 
										else
										{
											// Catches zero forms such as 0.00 that got past the
											// literal test above.
											if(Float.parseFloat(sTrigPrc)== (float)0)
											{

												sMsg_popup= "                                           Trigger Price can not be 0 ";

												return false;

											}
											else {

						
														// A buy trigger must be strictly below sPrc, except
														// for SL-M, where the short-circuit leaves sPrc
														// unparsed. A sell trigger must be strictly above
														// sPrc with no SL-M exemption, so sPrc must parse
														// for every sell. With price 100, a buy trigger of
														// 100 fails and 99.5 passes, while a sell trigger of
														// 100 fails and 100.5 passes.
														if(!sOrdTp.equals("SL-M")&& buysell.equals("Buy") && Float.parseFloat(sTrigPrc)>= (Float.parseFloat(sPrc)))
														{ 

															sMsg_popup= "                            Trigger Price should be lesser than Price ";

															return false;

														}
														else if(buysell.equals("Sell") && Float.parseFloat(sTrigPrc)<= (Float.parseFloat(sPrc)))
														{

															sMsg_popup= "                            Trigger Price should be more than Price ";

															return false;

														}
														else {

																if(Exch.equalsIgnoreCase("CDS") && Float.parseFloat(sTrigPrc)>214)
																{

																	sMsg_popup= "                                             Invalid Trigger Price";

																	return false;

																}
																else {

																			// The circuit bounds are not compared with the
																			// trigger here. Whichever way this test goes, the
																			// same tick-size check follows when a tick size is
																			// known.
																			if(sLowPrcRange.equals("NO_DATA") || sHighPrcRange.equals("NO_DATA"))
																			{
																																					 
																				if(!sTickSize.equals ("NO_DATA")) {

																					// Tick size check
												
																					int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());

																					// Same scaled remainder as ValidPrice: tick 0.25
																					// with precision 2 gives 25, so a trigger of 10.75
																					// passes and 10.80 fails.
																					double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
																	
																					double num_temp = Double.parseDouble(sTrigPrc) * Math.pow(10, iDecimal_Precision);

		
																					NumberFormat formatter = new DecimalFormat("#.00");
																	
																					String sFormattedPrice = formatter.format(num_temp);

		
																					num_temp = Double.parseDouble(sFormattedPrice);

																					System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered Trig price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+num_temp % ticksize_temp);
																					
																					if((num_temp % ticksize_temp) != 0)
																					{
																						sMsg_popup= "Trigger Price should be multiple of tick size \t\t("+sTickSize+")";

																						return false;

																					}
					
																			}

		
															}
															else {


																			if(!sTickSize.equals ("NO_DATA")) {

																				// Tick size check
							
																				int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());

																				double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
																	
																				double num_temp = Double.parseDouble(sTrigPrc)  * Math.pow(10, iDecimal_Precision);

																				NumberFormat formatter = new DecimalFormat("#.00");
																	
																				String sFormattedPrice = formatter.format(num_temp);

																				num_temp = Double.parseDouble(sFormattedPrice);

																				System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered Trig price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+num_temp % ticksize_temp);																			


																				if((num_temp % ticksize_temp) != 0)
																				{
																					sMsg_popup= " Trigger Price should be multiple of tick size \t\t("+sTickSize+")";

																					return false;

																				}
		
					

																		}

																}

															}
                              				
														}

												}

										}

                                }
				
					} // end of check for validation of price characters else

			return true;

			}

			/**
			 * A modify-time form of ValidTrigPrice that adds a product code. For Pcode CO, both
			 * the side comparison with sPrc and the tick-size check are skipped, leaving the
			 * shape, zero and cap checks.
			 */
			public boolean ValidTrigPrice_modify(String sOrdTp,String sTrigPrc,String sBuySell,String sPrc,String Exch,String sLowPrcRange,String sHighPrcRange,String sTickSize,String sDec_precision , String COPercentage ,String RefLmtPrice ,String Pcode)
			{ 
					String buysell = "";
				if(sBuySell.equals("3"))	
					buysell = "Buy";
				else if(sBuySell.equals("4"))	
					buysell = "Sell";

				// One formatter serves both the values computed below and the tick-size checks
				// further down.
				NumberFormat formatter = new DecimalFormat("#.00");
				// RefLmtPrice and COPercentage must parse as floats, or the method throws before
				// any check runs. BuyTrgPrice raises the reference by the COPercentage fraction
				// and SellTrgPrice lowers it: a reference of 100 with 0.02 gives 102 and 98.
				double BuyTrgPrice  = Float.parseFloat(RefLmtPrice)+((double) Float.parseFloat(COPercentage) * Float.parseFloat(RefLmtPrice));
				
				formatter.format(BuyTrgPrice);

				double SellTrgPrice  = Float.parseFloat(RefLmtPrice)- ((double) Float.parseFloat(COPercentage) * Float.parseFloat(RefLmtPrice));
				
				formatter.format(SellTrgPrice);

				// check for validation of price characters
										
				if(!validPriceValue(sTrigPrc))
				{

							sMsg_popup= "                                          Invalid Trigger Price value ";

							return false;

				}
				else {

								if(sTrigPrc.equals ("") || sTrigPrc.equals ("0"))
								{

										sMsg_popup= "                                            Invalid Trigger Price ";

										return false ;

								}

								if(sTrigPrc.indexOf(".")>7)
								{

										sMsg_popup= "                                             Invalid Trigger Price";

										return false;

								} 

								else
								{

										if(sTrigPrc.length()>9 && (Exch.equals ("NSE") || Exch.equals ("BSE")))
										{

												sMsg_popup= "                                             Invalid Trigger Price";

												return false;

										} 
										else
										{
											if(Float.parseFloat(sTrigPrc)== (float)0)
											{

													sMsg_popup= "                                           Trigger Price can not be 0 ";

													return false;

											}
											else
											{

													// For CO orders the trigger is not compared with
													// sPrc, so sPrc is never parsed on this path.
													if(Pcode.equals("CO")){

														// CO orders skip the trigger price vs price comparison

													}

											else {
						
														if(!sOrdTp.equals("SL-M")&& buysell.equals("Buy") && Float.parseFloat(sTrigPrc)>= (Float.parseFloat(sPrc)))
														{ 

																sMsg_popup= "                            Trigger Price should be lesser than Price ";

																return false;

														}

														else if( buysell.equals("Sell") && Float.parseFloat(sTrigPrc)<= (Float.parseFloat(sPrc)))
														{

																sMsg_popup= "                            Trigger Price should be more than Price ";

																return false;

														}
													}

														// The cap on CDS applies to every product code,
														// including CO.
														if(Exch.equalsIgnoreCase("CDS") && Float.parseFloat(sTrigPrc)>214)
														{

															sMsg_popup= "                                             Invalid Trigger Price";

															return false;

														}

														// Both sides of a CO order skip the tick-size check
														// entirely, whatever the circuit bounds and tick
														// size hold.
														if(Pcode.equals("CO") && buysell.equals("Buy")){
															
															// CO buy orders skip the tick size check
												
														}

														else if(Pcode.equals("CO") && buysell.equals("Sell")){
															
															// CO sell orders skip the tick size check
												
														} 

														else {


																						// As in ValidTrigPrice, the circuit bounds only pick
																						// which branch runs; the trigger is never compared
																						// with them.
																						if(sLowPrcRange.equals("NO_DATA") || sHighPrcRange.equals("NO_DATA"))
																						{

																							if(!sTickSize.equals ("NO_DATA")) {

																				// Tick size check
																													
																				int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());

																				double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
																	
																				double num_temp = Double.parseDouble(sTrigPrc) * Math.pow(10, iDecimal_Precision);

																				String sFormattedPrice = formatter.format(num_temp);

																				num_temp = Double.parseDouble(sFormattedPrice);

																				System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered Trig price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+num_temp % ticksize_temp);

																				if((num_temp % ticksize_temp) != 0)
																				{
																					sMsg_popup= "Trigger Price should be multiple of tick size \t\t("+sTickSize+")";

																					return false;

																				}
					
																			}

		
															}
														else {

																		if(!sTickSize.equals ("NO_DATA")) {

																			// Tick size check
							
																			int iDecimal_Precision = Integer.parseInt(sDec_precision.trim());

																			double ticksize_temp = Double.parseDouble(sTickSize) * Math.pow(10, iDecimal_Precision);
																	
																			double num_temp = Double.parseDouble(sTrigPrc)  * Math.pow(10, iDecimal_Precision);

																			String sFormattedPrice = formatter.format(num_temp);

																			num_temp = Double.parseDouble(sFormattedPrice);

																			System.out.println("ticksize_temp-------->"+ticksize_temp+"Entered Trig price  num_temp--------> "+num_temp+"num_temp % ticksize_temp"+num_temp % ticksize_temp);																			


																			if((num_temp % ticksize_temp) != 0)
																			{
																					sMsg_popup= " Trigger Price should be multiple of tick size \t\t("+sTickSize+")";

																					return false;

																			}							
					

																		}

																}

															

                              				
														}

												}

										}

                                }
				
					} // end of check for validation of price characters else


			return true;

			}

			
			
			/**
			 * Accepts digits with at most one decimal point, and rejects a lone point, signs and
			 * spaces. 1.2.3 fails because the first and last point indexes differ, while both the
			 * empty string and 12. pass.
			 */
			boolean validPriceValue(String inputStr) {
				if (inputStr.equals(".") || inputStr.indexOf('.') != inputStr.lastIndexOf('.')) return false;
				for (int i = 0; i < inputStr.length(); i++) {
					char oneChar = inputStr.charAt(i);
					char comp = new String("0").charAt(0);
					char comp1 = new String("9").charAt(0);
					char comp2 = new String(".").charAt(0);
					// A character fails unless it is a digit or the point; comp2 is just '.'.
					if (!((oneChar >= comp) && (oneChar <= comp1)) && oneChar!=comp2)
						return false;
				}
				return true;
		}

}
