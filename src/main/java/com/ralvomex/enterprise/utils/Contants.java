package com.ralvomex.enterprise.utils;

/**
 * App-wide flags.
 */
public class Contants {

    /**
     * Int form of true in server records (e.g. an enabled account's State, a DIY plan's IsDIY).
     */
    public static final int isTure = 1;
    /**
     * Int form of false in server records.
     */
    public static final int isFalse = 0;

    /**
     * Whether the app runs on a tablet; set once by the splash screen.
     */
    public static boolean isPad;
}
