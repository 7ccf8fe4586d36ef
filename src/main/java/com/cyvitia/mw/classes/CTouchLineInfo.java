package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * Touchline of one scrip; rates in rupees, Integer.MIN_VALUE where not received, iNetChange in hundredths of a per cent.
 */
public class CTouchLineInfo implements Serializable {
    public String oScripNo;
    public String oExchange;
    public byte bNetChgInd;
    public int iBuyQty;
    public int iSellQty;
    public int iLTQty;
    public int iCumTrade;
    public int iOpenInterest;
    /**
     * All rates are doubles despite the i prefix; Integer.MIN_VALUE marks a rate not yet received.
     */
    public double iBuyRate;
    public double iSellRate;
    public double iLTRate;
    public double iCloseRate;
    public double iOpenRate;
    public double iHiRate;
    public double iLoRate;
    /**
     * In hundredths of a per cent: 250 means 2.50%.
     */
    public double iNetChange;
    public long lFeedTime;
    public String iTotalBuyQuantity;
    public String iTotalSellQuantity;
}
