/*
 * Serializable @Data holder, so it can travel in an Intent extra.
 */
package com.velrarex.wallet.bean.asset;

import java.io.Serializable;

import lombok.Data;

/** One TRC-721 token to send: its collection's contract address and its token id. */
@Data
public class MetaData721 implements Serializable {
    private String contractAddress;
    private String tokenId;
}
