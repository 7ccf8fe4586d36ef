package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * One message from the market-data server: iMsgCode says what oStreamObj holds.
 */
public class CStreamData implements Serializable {
    public int iMsgCode;
    /**
     * The receiver casts by iMsgCode; nothing here checks the type.
     */
    public Object oStreamObj;
}
