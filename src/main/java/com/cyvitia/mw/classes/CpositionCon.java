/*
 * Holds ten order-fill strings and, unlike its Serializable neighbours, cannot be serialized. The
 * constructor sets each field to an empty string, so reads see null only if a caller assigns one.
 */
package com.cyvitia.mw.classes;

public class CpositionCon {

	public String sToken ;
	public String sFillLeg ;
	public String sCustomerOrFirm ;
	public String sQtyToFill ;
	public String sFillDate ;
	public String sFillTime ;
	public String sFilledShares ;
	public String sOrderDuration ;
	public String sNestOrderReqId ;
	public String spriceType ; 
	
	public CpositionCon()
	{
		
		sToken = "";
		sFillLeg = "";
		sCustomerOrFirm = "";
		sQtyToFill = "";
		sFillDate = "";
		sFillTime  = "";
		sFilledShares  = "";
		sOrderDuration  = "";
		sNestOrderReqId  = "";
		spriceType = "";
		
	}
	
}
