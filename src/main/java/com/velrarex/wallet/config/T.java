/*
 * Mutable static fields shared across the process: isActiveAccount starts true, the others null or
 * zero.
 */
package com.velrarex.wallet.config;

public class T {
    public static boolean isActiveAccount = true;
    public static String amount;
    public static String toAddress;
    public static String note;
    public static double shieldFee;
}
