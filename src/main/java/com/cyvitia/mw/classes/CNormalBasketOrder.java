/*
 * Serializable order request whose eleven fields are all strings set to null. Numeric values such
 * as quantity, price and trigger price arrive as text, so callers must null-check and parse them.
 */
package com.cyvitia.mw.classes;

import java.io.Serializable;

public class CNormalBasketOrder implements Serializable{
    public String Exchange=null;
    public String TradingSymbol=null;
    public String TransactionType=null;
    public String Validity=null;
    public String Quantity=null;
    public String Price=null;
    public String OrderType=null;
    public String TriggerPrice=null;
    public String DisclosedQuantity=null;
    public String OrderMode=null;
    public String ProductCode=null;

    public CNormalBasketOrder() {
    }
}
