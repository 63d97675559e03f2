/*
 * Carries only a message; being checked, it must be caught or declared by callers.
 */
package org.velrarex.common.utils.abi;

/** A contract call given up before it was sent. */
public class CancelException extends Exception {

    public CancelException(String message) {
        super(message);
    }
}
