package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * One index the server offers: its name, symbol and exchange segment.
 */
public class CIndexStruct implements Serializable {
    /**
     * All three are text and stay null until assigned.
     */
    public String s_INDEX_NAME;
    public String s_SYMBOL;
    public String s_EXCH_SEG;
}
