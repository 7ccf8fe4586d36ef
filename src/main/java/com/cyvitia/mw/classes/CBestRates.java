package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * One BSE depth level: totals and best rates of both sides.
 */
public class CBestRates implements Serializable {
    public int iTotalBuyQty;
    public int iTotSellQty;
    /**
     * Both rates are doubles despite the i prefix; the quantities are ints.
     */
    public double iBestBuyRate;
    public double iBestSellRate;
}
