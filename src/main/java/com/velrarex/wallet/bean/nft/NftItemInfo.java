/*
 * @Data holder for one NFT.
 */
package com.velrarex.wallet.bean.nft;

import lombok.Data;

/** One NFT token of a collection: its id, name, image and description. */
@Data
public class NftItemInfo {
    private String assetId;
    private String name;
    private String logoUrl;
    private String intro;
}
