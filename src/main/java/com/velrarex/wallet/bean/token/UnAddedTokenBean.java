/*
 * @Data holder for a token not yet added; TokenBean's second constructor copies it.
 */
package com.velrarex.wallet.bean.token;

import lombok.Data;

/** A token the wallet has not added yet (type 1 TRC10 by id, 2 TRC20 by contract address). */
@Data
public class UnAddedTokenBean {
    public int type;
    public boolean isSelected;
    public String shortName;
    private String name;
    private String id;
    private String logoUrl;
    private String contractAddress;
    /** The token's web page. */
    private String url;
    private int precision;
}
