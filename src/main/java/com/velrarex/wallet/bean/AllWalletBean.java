/*
 * Plain holder; @Data supplies the getters and setters for each field.
 */
package com.velrarex.wallet.bean;

import lombok.Data;

/**
 * One wallet in the whole-wallet export (debug screen): read and written with both Gson and fastjson.
 */
@Data
public class AllWalletBean {
    private boolean shield;
    private boolean watchOnly;
    private String walletName;
    private String address;
    private String privateKey;
}
