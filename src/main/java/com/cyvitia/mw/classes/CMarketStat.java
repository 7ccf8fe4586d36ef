package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * Market status of the segment sExch, in the field of that exchange.
 */
public class CMarketStat implements Serializable {
    public String sExch;
    /**
     * The status is expected only in the field named by sExch; the others may stay null.
     */
    public String sNse;
    public String sBse;
    public String sNfo;
    public String sNcdex;
    public String sMcx;
    public String sCfo;
    public String sNmce;
    public String sIcx;
    public String sDgcx;
}
