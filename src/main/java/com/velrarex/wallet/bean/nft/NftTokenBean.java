/*
 * @Data holder for one held collection.
 */
package com.velrarex.wallet.bean.nft;

import lombok.Data;

/** One NFT collection held by an address: its contract, name, logo and how many tokens are held. */
@Data
public class NftTokenBean {
    private String contractAddress;
    private String name;
    private String logoUrl;
    /**
     * The number of this collection's tokens the address holds.
     */
    private int count;
}
