/*
 * Holds one page of delegations as @Data beans. isValid lets a caller stop paging.
 * fromUnfreezeResource turns an account's own frozen balance into the same row type, so both
 * sources can share one list.
 */
package com.velrarex.wallet.bean.freeze;

import com.velrarex.wallet.bean.UnFreezeResource;

import java.util.List;

import lombok.Data;

/**
 * One page of the TRX an address has frozen for others (or for itself), as the backend lists it.
 */
@Data
public class DelegatedResourceOutput {
    /**
     * The two values stored in DelegatedResource.resource.
     */
    public static final int RESOURCE_BANDWIDTH = 1;
    public static final int RESOURCE_ENERGY = 2;

    private int code;
    /**
     * Counts all rows on the server; data holds only this page.
     */
    private int total;
    private List<DelegatedResource> data;

    /** True when the page holds rows; an empty page means there is nothing more to load. */
    public static boolean isValid(DelegatedResourceOutput output) {
        // Returns false for a null output, a non-zero code, or null or empty data.
        return output != null && output.code == 0 && output.data != null && !output.data.isEmpty();
    }

    /**
     * One frozen amount: from the owner to the receiver, bandwidth (1) or energy (2), in sun, and
     * when it can be unfrozen (ms). Whether the user ticked it is transient, so not part of
     * equality and not read from the server.
     */
    @Data
    public static class DelegatedResource {
        private String ownerAddress;
        private String receiverAddress;
        private int resource;
        private long frozenBalance;
        private long expireTime;
        private transient boolean select;

        /**
         * ownerAddress stays null and select stays false; isEnergy true sets resource to 2, false
         * sets it to 1.
         */
        public static DelegatedResource fromUnfreezeResource(UnFreezeResource src, boolean isEnergy) {
            DelegatedResource r = new DelegatedResource();
            // The source address becomes the receiver.
            r.receiverAddress = src.getAddress();
            r.frozenBalance = src.getBalance();
            r.expireTime = src.getExpireTime();
            r.resource = isEnergy ? RESOURCE_ENERGY : RESOURCE_BANDWIDTH;
            return r;
        }
    }
}
