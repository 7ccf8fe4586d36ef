package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * One row of the market-by-amount value table.
 */
public class CMbaValInfo implements Serializable {
    /**
     * Every figure, quantities included, is a double.
     */
    public double dMbaValBuyIC;
    public double dMbaValBuyTval;
    public double dMbaValBuyWap;
    public double dMbaValBuyCumQty;
    public double dMbaValBuyPrice;
}
