/*
 * Checked exception that carries just a message; callers have to catch it or declare it.
 */
package org.velrarex.walletserver;

/** An address holds no key of the permission asked about. */
public class PermissionException extends Exception {

    public PermissionException(String message) {
        super(message);
    }
}
