/*
 * Carries one order or trade report as public fields with no logic, so readers must parse
 * quantities and prices themselves, and fields never assigned stay null.
 */
package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * Order or trade event pushed by the server; every field is text.
 */
public class CLogResponse implements Serializable {
    public String sAccountId;
    public String sNestOrderNo;
    public String sNestOrderReqId;
    public String sTradingSymbol;
    public String sExchnage;
    public String sPriceType;
    public String sTransactionType;
    public String Qty;
    public String Price;
    public String sOrderDuration;
    public String sDiscQty;
    public String sTrigPrice;
    public String sFillsize;
    public String sFillPrice;
    public String sProduct;
    public String sCustomerFirm;
    public String sBoe;
    public String sStatus;
    public String sFillId;
}
