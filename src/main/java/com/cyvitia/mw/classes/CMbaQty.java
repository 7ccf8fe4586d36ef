package com.cyvitia.mw.classes;

import java.io.Serializable;
import java.util.Vector;

/**
 * Market-by-amount quantity table of a CDS scrip: rows of CMbaQtyInfo.
 */
public class CMbaQty implements Serializable {
    public double iIdealprice;
    /**
     * Raw Vector; each element is a CMbaQtyInfo row.
     */
    public Vector vQty;
}
