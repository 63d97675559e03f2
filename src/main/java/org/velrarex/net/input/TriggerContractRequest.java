/*
 * Holds the inputs of one contract call as plain mutable fields with getters and setters. Nothing
 * is checked or converted here, so the caller fills in every field that the call needs before
 * passing the object on.
 */
package org.velrarex.net.input;

/**
 * A smart-contract call to build or run: the method's signature ("transfer(address,uint256)"),
 * its arguments (text, or hex of the encoded arguments when hex is set), the contract's address
 * (base58check), the caller's address bytes, the TRX (sun) and TRC10 token sent along, and the
 * fee limit in sun (0: TronAPI's default).
 */
public class TriggerContractRequest {

    private String methodStr;
    /**
     * Read together with hex: this one field holds either the text form or the hex of the encoded
     * arguments, so changing one without the other changes how it is read.
     */
    private String argsStr;
    private boolean hex;
    private String contractAddrStr;
    /**
     * setOwner keeps the caller's array itself rather than a copy, so later writes to that array
     * show up here.
     */
    private byte[] owner;
    private long callValue;
    /**
     * An amount of the token named by tokenId; it means something only when tokenId is set.
     */
    private long tokenCallValue;
    private String tokenId;
    private long feeLimit;

    public String getMethodStr() {
        return methodStr;
    }

    public void setMethodStr(String methodStr) {
        this.methodStr = methodStr;
    }

    public String getArgsStr() {
        return argsStr;
    }

    public void setArgsStr(String argsStr) {
        this.argsStr = argsStr;
    }

    public boolean isHex() {
        return hex;
    }

    public void setHex(boolean hex) {
        this.hex = hex;
    }

    public String getContractAddrStr() {
        return contractAddrStr;
    }

    public void setContractAddrStr(String contractAddrStr) {
        this.contractAddrStr = contractAddrStr;
    }

    /** The caller's (owner's) 21 address bytes. */
    public byte[] getOwner() {
        return owner;
    }

    public void setOwner(byte[] owner) {
        this.owner = owner;
    }

    public long getCallValue() {
        return callValue;
    }

    public void setCallValue(long callValue) {
        this.callValue = callValue;
    }

    public long getTokenCallValue() {
        return tokenCallValue;
    }

    public void setTokenCallValue(long tokenCallValue) {
        this.tokenCallValue = tokenCallValue;
    }

    /** The TRC10 token id sent along, as text ("1000001"). */
    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public long getFeeLimit() {
        return feeLimit;
    }

    public void setFeeLimit(long feeLimit) {
        this.feeLimit = feeLimit;
    }
}
