/*
 * Serializable result record of six public strings, from trading symbol to quantity, each null
 * until a caller sets it.
 */
package com.cyvitia.mw.classes;

import java.io.Serializable;

public class CBasketResult implements Serializable {
    public String TradingSym;
    public String Exchange;
    public String OrderNo;
    public String Price;
    public String Status;
    public String Qty;
}
