/*
 * Serializable depth row with quantity, integer price, order count and a buy/sell flag, all
 * defaulting to zero.
 */
package com.cyvitia.mw.classes;

import java.io.Serializable;

public class CNfoOnlyMbpInfo implements Serializable {

	public int    iQty;
	public int    iPrice;
	public short  siNoOfOrders;
	public short  siBuySellFlag;
	
}
