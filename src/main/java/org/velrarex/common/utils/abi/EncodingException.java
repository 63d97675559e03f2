/*
 * Checked, with a message only; AbiUtil raises it for every signature, type or argument it cannot
 * encode.
 */
package org.velrarex.common.utils.abi;

/** A contract call that cannot be encoded: a malformed method signature or an argument that does not fit its type. */
public class EncodingException extends Exception {

    public EncodingException(String message) {
        super(message);
    }
}
