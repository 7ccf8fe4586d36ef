package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * Request sent to the market-data server: iReqType is the request code, the rest its arguments.
 */
public class CServerRequest implements Serializable {
    /**
     * Which of the other fields matter depends on this code.
     */
    public int iReqType;
    public String oAccountId;
    public String sPortfolio;
    public int iDDInteractive;
    public String sExchange;
}
