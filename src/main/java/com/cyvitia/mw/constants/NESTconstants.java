/*
 * Holds the fixed values shared across the middleware: message-type and request codes, reply
 * texts, exchange and index names, a line terminator, and size and price limits. Every member is a
 * static final compile-time constant, so Java inlines it into each class that uses it. Changing a
 * value therefore means recompiling those classes.
 */
package com.cyvitia.mw.constants;

public class NESTconstants {

    public static final int SCRIPMASTER_SIZE = 89;
    public static final int SECURITY_DATA_SIZE = 218;

    // ten years of 365 days plus three leap days
    public static final long TEN_YEARS_IN_SECONDS = 315619200L;

    public static final int NSE_SENSEX_BUFFER=72;
    /**
     * QUOTES and SYMBOL_NAMES both equal 0, so a single switch cannot list both as cases.
     */
    public static final int QUOTES = 0;
    /**
     * Same value as QUOTES_ERROR, so a -1 result matches either name.
     */
    public static final int API_ERROR = -1;
    public static final int SYMBOL_NAMES = 0;
    public static final int TOUCHLINE_INFO = 1;
    public static final int SENSEX_INFO = 2;
    public static final int LOG_MESSAGE = 3;
    public static final int EXCHANGE_TIME = 4;
    public static final int NEW_SCRIP_ADDED = 5;
    public static final int ROTH_LOG_MESSAGE =6;
    public static final int IS_ALIVE =7;
    public static final int MRV_MRKTWATCH=8;
    public static final int NO_SCRIPS_FOUND=9;
    public static final int MARKET_STATUS=10;
    
    /**
     * Unlike the int codes, this is the String "7", so test it with equals, not against IS_ALIVE.
     */
    public static final String API_NO_DATA = "7";
     
    public static final int CLIENT_DISCONNECTION=461;
    public static final int PORTFOLIO_NAMES=462;
    public static final int CHANGE_MARKET_WATCH=463;
    public static final int MRV_TOUCHLINE_INFO=464;

    /**
     * From here on, request codes pair up, and each unsubscribe code is its subscribe code plus
     * one. For example, 465 subscribes and 466 unsubscribes.
     */
    public static final int NSE_MBO_MBP_INFO=465;
    public static final int UNSUB_NSE_MBO_MBP_INFO=466;

    public static final int BSE_MBO_MBP_INFO=467;
    public static final int UNSUB_BSE_MBO_MBP_INFO=468;

    //    FNO     //MBP And MBO
    public static final int NSE_FO_MBO_MBP_INFO=469;
    public static final int UNSUB_NSE_FO_MBO_MBP_INFO=470;

    public static final int NCX_FO_MBO_MBP_INFO  =471;
    public static final int UNSUB_NCX_FO_MBO_MBP_INFO=472;

    public static final int MCX_FO_MBO_MBP_INFO  =473;
    public static final int UNSUB_MCX_FO_MBO_MBP_INFO  =474;

    public static final int CFO_MBO_MBP_INFO  =475;
    public static final int UNSUB_CFO_MBO_MBP_INFO=476;

    public static final int NMCE_MBO_MBP_INFO=485;
    public static final int UNSUB_NMCE_MBO_MBP_INFO=486;

    public static final int ICX_MBO_MBP_INFO=487;
    public static final int UNSUB_ICX_MBO_MBP_INFO=488;

    public static final int NSE_FO_NEXUS_GET_CONTRACTS=602;
    public static final int NSE_FO_LT_RATE_NOT_AVAILABLE=900;

    //currency mba
    public static final int CFO_MBA_QTY_INFO = 500;
    /**
     * The same plus-one pairing holds here: 500 with 501, and 502 with 503.
     */
    public static final int UNSUB_CFO_MBA_QTY_INFO  =501;
    public static final int CFO_MBA_VALUE_INFO  =502;
    public static final int UNSUB_CFO_MBA_VALUE_INFO=503;

    //Messages
    public static final int    QUOTES_ERROR = -1;

    public static final String BAD_INPUT = "AccountId Not Given";
    /**
     * Same text as CScripInfo's default scrip name.
     */
    public static final String NO_DATA = "No Scrips Found";
    public static final String MSG_FAILURE = "Response Not Obtained";
    public static final String ALREADY_LOGGED_IN = "This User Has Already Logged In";

    public static final String INVALID_SCRIP_FOUND = "Invalid Scrips Found";

    //Exchange
    public static final String EXCHANGE_NSE = "NSE";
    public static final String EXCHANGE_BSE = "BSE";
    public static final String EXCHANGE_NSE_FO = "NFO";
    public static final String MARKET_WATCH="MW";

    public static final String BSE_SENSEX_VALUE= "SENSEX";
	/**
	 * Identical text to NSE_SENSEX, whereas BSE_SENSEX_VALUE and BSE_SENSEX differ.
	 */
	public static final String NSE_SENSEX_VALUE = "S&P CNX Nifty";
    public static final String BSE_SENSEX= "INDEX";
	public static final String NSE_SENSEX = "S&P CNX Nifty"; 

    /**
     * Always a carriage return plus line feed, whatever the platform's own separator is.
     */
    public static final String NEW_LINE = "\r\n";

    public static final double CDS_MAX_PRICE = 214.00;
}
