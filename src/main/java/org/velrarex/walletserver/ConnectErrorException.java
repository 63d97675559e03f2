/*
 * Checked exception that carries only a message, so callers must catch it or declare it.
 */
package org.velrarex.walletserver;

/** The node could not be reached or did not answer. */
public class ConnectErrorException extends Exception {

    public ConnectErrorException(String message) {
        super(message);
    }
}
