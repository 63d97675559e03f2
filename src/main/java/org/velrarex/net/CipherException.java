/*
 * Checked exception that carries either a message or an underlying cause, which getCause then
 * returns.
 */
package org.velrarex.net;

/** A wallet's secrets could not be opened: a wrong password or damaged data. */
public class CipherException extends Exception {

    public CipherException(String message) {
        super(message);
    }

    public CipherException(Throwable cause) {
        super(cause);
    }
}
