/*
 * Serializable description of one instrument with its subscription flag, exchange, symbol,
 * contract terms and price-scaling settings. The constructor gives every field a marker default so
 * an empty instance is recognizable: -1 for numeric terms, null for identifiers, and empty strings
 * for unit texts.
 */
package com.cyvitia.mw.classes;

import java.io.Serializable;

public class CScripInfo implements Serializable {
    public boolean bSubscribe;
    public String   oExchange;
    public String   oSymbol;
    public String   oScripNo;
    public String   oScripName;
    public int    iBoardLotQty;
    public String sTradingSym;
	public int    siAssetToken;
	public String sSeries;
	public int    iExpiryDate;
	public int    iStrikePrice;
	public String sOptionType;
	public short  siCALevel;

    public int iMultiplier;
	public short shPrecision;

    public String sContract_Id;

	public String trg;

    public String sPriceUnits;
    public String sTradeUnits;
    
    public String sPriceQuoteUnits;

    public CScripInfo() {
        super();
        bSubscribe=false;
        iBoardLotQty = -1;
        oSymbol=null;
        oScripNo=null;
        // Matches NESTconstants.NO_DATA, so an untouched instance reads like a not-found reply.
        oScripName="No Scrips Found";
        // Matches NESTconstants.EXCHANGE_BSE, so an unset instance reports that exchange, not
        // null.
        oExchange="BSE";

        sTradingSym=null;
        siAssetToken=-1;
        sSeries =null;
        iExpiryDate=-1;
        iStrikePrice = -1;
        sOptionType = null;
        siCALevel = -1;

		// Multiplier starts at 1 rather than -1, so scaling with an unset instance leaves values
		// unchanged.
		iMultiplier = 1;
        shPrecision = 2;
        sContract_Id = "0";

        trg="";

        sPriceUnits = "";
        sTradeUnits = "";

        sPriceQuoteUnits = "";

    }

}
