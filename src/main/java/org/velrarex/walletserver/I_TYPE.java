/*
 * Single-constant enum; MNEMONIC is the only kind of import text it names.
 */
package org.velrarex.walletserver;

/** What an import's text holds. */
public enum I_TYPE {
    MNEMONIC
}
