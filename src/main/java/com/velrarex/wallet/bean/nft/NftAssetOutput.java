/*
 * @Data holder for the collection list.
 */
package com.velrarex.wallet.bean.nft;

import java.util.List;

import lombok.Data;

/** The NFT collections an address holds tokens of. */
@Data
public class NftAssetOutput {
    private int code;
    private List<NftTokenBean> data;
}
