/*
 * Serializable, so it can travel in a Bundle or Intent extra.
 */
package com.velrarex.wallet.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Frozen TRX read from the account itself (not from the backend): the address holding the
 * resource (the owner's own for its own stake), the amount in sun and when it can be unfrozen (ms).
 */
@Data
public class UnFreezeResource implements Serializable {
    private String address;
    /**
     * A balance of 5000000 sun is 5 TRX.
     */
    private long balance;
    private long expireTime;
}
