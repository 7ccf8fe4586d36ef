package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * One level of market depth.
 */
public class CMbpInfo implements Serializable {
    public int iQty;
    /**
     * The price is a double despite the i prefix; the order count is a short.
     */
    public double iPrice;
    public short siNoofOrders;
}
