/*
 * Holds the manufacturer strings that getPhoneRecordPath compares with Build.MANUFACTURER, each
 * read through its own static getter. The comparison ignores case, so the mixed casing in these
 * values does not matter. Each value must still match the whole manufacturer string, spaces
 * included. Adding a maker takes a constant, a getter and a new branch in getPhoneRecordPath.
 */
package com.ralvomex.enterprise.record;

/**
 * Final, with every field private and static. Values change only by editing them here.
 */
public final class ManufacturerKt {

    private final static String HUAWEI = "huawei";
    private final static String VIVO   = "vivo";
    private final static String XIAOMI = "xiaomi";

    /**
     * A full multi-word value. It matches only when MANUFACTURER equals this whole text, ignoring
     * case, and never a part of it.
     */
    private final static String NOKIA = "HMD Global Oy";
    private final static String YULONG = "Yulong";
    /**
     * As with the other constants, OnePlus matches "oneplus" or "ONEPLUS" too, because the
     * comparison ignores case.
     */
    private final static String ONEPLUS = "OnePlus"; //一加
    private final static String OPPO = "OPPO";
    private final static String NUBIA = "nubia";
    private final static String ZTE = "ZTE";
    private final static String SAMSUNG = "samsung";
    private final static String LETV = "Letv";
    private final static String LEMOBILE = "LeMobile";
    private final static String LENOVO = "LENOVO";
    private final static String MEIZU = "meizu";
    private final static String ZUK = "ZUK";
    private final static String COOLPAD = "coolpad";
    /**
     * A numeric string. It matches only a manufacturer value that is exactly "360".
     */
    private final static String QIKU360 = "360";
    private final static String QIKU = "qiku";
    private final static String MOTO = "motorola";
    private final static String LGE = "lge";
    private final static String DOOV = "doov";
    private final static String SMARTISAN = "smartisan";
    private final static String GIONEE = "GIONEE";
    private final static String ASUS = "asus";
    private final static String HTC = "htc";
    private final static String MEITU = "meitu";
    private final static String BENWEE = "BenWee";
    private final static String QINGCHENG = "Qingcheng";
    private final static String CMDC = "CMDC";

    /**
     * Each getter returns its constant unchanged. getPhoneRecordPath calls them in its own fixed
     * order.
     */
    public static final String getHUAWEI() {
        return HUAWEI;
    }

    public static final String getVIVO() {
        return VIVO;
    }

    public static final String getXIAOMI() {
        return XIAOMI;
    }

    public static final String getNOKIA() {
        return NOKIA;
    }

    public static final String getYULONG() {
        return YULONG;
    }

    public static final String getONEPLUS() {
        return ONEPLUS;
    }

    public static final String getOPPO() {
        return OPPO;
    }

    public static final String getNUBIA() {
        return NUBIA;
    }

    public static final String getZTE() {
        return ZTE;
    }

    public static final String getSAMSUNG() {
        return SAMSUNG;
    }

    public static final String getLETV() {
        return LETV;
    }

    public static final String getLEMOBILE() {
        return LEMOBILE;
    }

    public static final String getLENOVO() {
        return LENOVO;
    }

    public static final String getMEIZU() {
        return MEIZU;
    }

    public static final String getZUK() {
        return ZUK;
    }

    public static final String getCOOLPAD() {
        return COOLPAD;
    }

    public static final String getQIKU360() {
        return QIKU360;
    }

    public static final String getQIKU() {
        return QIKU;
    }

    public static final String getMOTO() {
        return MOTO;
    }

    public static final String getLGE() {
        return LGE;
    }

    public static final String getDOOV() {
        return DOOV;
    }

    public static final String getSMARTISAN() {
        return SMARTISAN;
    }

    public static final String getGIONEE() {
        return GIONEE;
    }

    public static final String getASUS() {
        return ASUS;
    }

    public static final String getHTC() {
        return HTC;
    }

    public static final String getMEITU() {
        return MEITU;
    }

    public static final String getBENWEE() {
        return BENWEE;
    }

    public static final String getQINGCHENG() {
        return QINGCHENG;
    }

    public static final String getCMDC() {
        return CMDC;
    }
}
