package com.cyvitia.mw.classes;

import java.io.Serializable;
import java.util.Vector;

/**
 * Market-by-amount value table of a CDS scrip: rows of CMbaValInfo.
 */
public class CMbaValue implements Serializable {
    public double iIdealprice;
    /**
     * Raw Vector; each element is a CMbaValInfo row.
     */
    public Vector vValue;
}
