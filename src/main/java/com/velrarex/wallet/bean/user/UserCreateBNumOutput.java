/*
 * @Data holder for the creation-block answer.
 */
package com.velrarex.wallet.bean.user;

import lombok.Data;

/**
 * The block number a shielded wallet was created at (its notes are scanned from there); data is
 * null and code non-zero when the backend has none for the address.
 */
@Data
public class UserCreateBNumOutput {
    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private String address;
        /**
         * Scanning for this address's notes starts at this block.
         */
        private long blockNum;
    }
}
