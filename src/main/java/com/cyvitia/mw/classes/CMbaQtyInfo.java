package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * One row of the market-by-amount quantity table.
 */
public class CMbaQtyInfo implements Serializable {
    /**
     * Every figure, quantities included, is a double.
     */
    public double dMbaBuyIC;
    public double dMbaBuyTval;
    public double dMbaBuyWap;
    public double dMbaBuyCumQty;
    public double dMbaBuyPrice;
}
