/*
 * @Data holder for a collection's detail.
 */
package com.velrarex.wallet.bean.nft;

import lombok.Data;

/** An NFT collection's own description: full name, logo and introduction. */
@Data
public class NftTypeInfo {
    private String contractAddress;
    private String fullName;
    private String logoUrl;
    private String intro;
    /** The web page of the collection's project; may be empty. */
    private String url;
}
