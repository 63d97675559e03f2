/*
 * Holds two static values read and written by any screen, with no locking. They live only as long
 * as the process, so hasNet returns to true and currentPwdType to 0 after a restart.
 */
package com.velrarex.wallet.config;

/**
 * Process-wide settings read by the screens: whether the network is up (kept by whoever watches
 * connectivity, true until told otherwise) and the kind of password prompt in progress.
 */
public class TronConfig {
    public static boolean hasNet = true;
    public static int currentPwdType;
}
