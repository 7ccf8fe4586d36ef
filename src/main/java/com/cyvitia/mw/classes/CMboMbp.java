/*
 * Serializable snapshot of one scrip's quote and depth figures, read and written directly through
 * public fields. Most fields start at a marker, not zero: -1 for circuit limits, average price and
 * total quantities, and a large negative value for day and yearly prices. Readers must test for
 * the marker before treating a value as real.
 */
package com.cyvitia.mw.classes;

import java.io.Serializable;
import java.util.Vector;

public class CMboMbp implements Serializable {

    public String iScripCode									= new String("");
    /**
     * Starts at 0, not -1, so no trades and not yet filled look the same.
     */
    public int    iNoOfTrades                					= 0;
    public int    iLastTradeQty              					= -1;
	public double    iLowerCktLimit           						= -1;
	public double    iUpperCktLimit          						= -1;
	public String sCreditValue										= new String("");
	public double    iAvgTradePrice          						= -1;
    public double dTotBuyQty											= -1;
    public double dTotSellQty											= -1;
    // -2.147483648E09 marks a value that has not been filled yet
    public double dYearlyHighPrice		 = -2.147483648E09;
    public double dYearlyLowPrice		 = -2.147483648E09;
    public double dOpenRate				 = -2.147483648E09;
    public double dCloseRate			 = -2.147483648E09;
    public double dHighRate				 = -2.147483648E09;
    public double dLowRate				 = -2.147483648E09;
    public double dLastTradeRate		 = -2.147483648E09;
    /**
     * A double despite the i prefix. Its marker equals Integer.MIN_VALUE, so a real change of zero
     * stays distinct from unset.
     */
    public double iNetChange				= -2.147483648E09;
    /**
     * A raw Vector, so element types are unchecked, and serializing needs every element to be
     * Serializable.
     */
    public Vector vBestRates                                = new Vector();


}
