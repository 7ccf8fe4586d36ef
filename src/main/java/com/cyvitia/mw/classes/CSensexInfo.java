package com.cyvitia.mw.classes;

import java.io.Serializable;

/**
 * Value of one index, in hundredths; -1 where missing.
 */
public class CSensexInfo implements Serializable {
    /**
     * In hundredths: 1234567 stands for 12345.67; -1 when not received.
     */
    public int iValue;
    public int iCloseIndex;
    public String oName;
    public String oToken;
}
