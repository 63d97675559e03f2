/*
 * Transactions are immutable protobuf messages, so every change builds a new copy through
 * toBuilder. The id and the signed digest are both the SHA-256 of the serialized raw data.
 * Anything that alters the raw data therefore changes the id and voids earlier signatures, so
 * signing has to come after the last raw-data change.
 */
package org.velrarex.common.utils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.nio.charset.StandardCharsets;

import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.crypto.Hash;
import org.velrarex.protos.Protocol;

/**
 * Signing and reading transactions. A transaction's hash (its id) is the SHA-256 of its raw data,
 * and each signature is the signer's 65-byte signature of that hash.
 */
public class TransactionUtils {

    private TransactionUtils() {
    }

    /** The transaction id as lower-case hex. */
    public static String getTransactionHash(Protocol.Transaction transaction) {
        return ByteArray.toHexString(Hash.sha256(transaction.getRawData().toByteArray()));
    }

    /** The transaction with the key's signature appended to those it already has. */
    public static Protocol.Transaction sign(Protocol.Transaction transaction, ECKey key) {
        // Only the raw data is hashed, so signatures already present do not change the digest, and
        // several keys can sign in turn, each appending one signature.
        byte[] hash = Hash.sha256(transaction.getRawData().toByteArray());
        return transaction.toBuilder().addSignature(ByteString.copyFrom(key.sign(hash))).build();
    }

    /**
     * Signs the bytes of a hex string (a transaction's raw data) as a transaction is signed: the
     * hex of the 65-byte signature of their SHA-256.
     */
    public static String sign(String hex, ECKey key) {
        // The hex is decoded back to bytes before hashing, so the hex of a transaction's
        // serialized raw data is hashed exactly as sign(Transaction, ECKey) hashes it.
        return ByteArray.toHexString(key.sign(Hash.sha256(ByteArray.fromHexString(hex))));
    }

    /** The transaction with memo as its raw data's note; signatures are dropped, as they no longer match. */
    public static Protocol.Transaction addMemo(Protocol.Transaction transaction, String memo) {
        // setData replaces any note already in the raw data rather than adding to it, so the id
        // changes as well.
        Protocol.Transaction.raw raw = transaction.getRawData().toBuilder()
                .setData(ByteString.copyFrom(memo, StandardCharsets.UTF_8)).build();
        return transaction.toBuilder().setRawData(raw).clearSignature().build();
    }

    /** The contract's parameter as the given contract message. */
    public static <T extends Message> T unpackContract(Protocol.Transaction.Contract contract, Class<T> clazz)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the Any parameter holds a message type other
        // than clazz.
        return contract.getParameter().unpack(clazz);
    }
}
