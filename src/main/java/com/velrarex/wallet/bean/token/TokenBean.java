/*
 * Holds one token with public fields that @Data also wraps in accessors. The second constructor
 * carries an UnAddedTokenBean's identity over so that a token not yet added can open the same
 * detail page.
 */
package com.velrarex.wallet.bean.token;

import lombok.Data;

/**
 * A token the wallet shows (type 0 TRX, 1 TRC10, 2 TRC20, 3 IEO), as stored by DaoUtils: identity,
 * balance (in token units; totalBalance for TRX and the shielded token), prices, IEO countdown
 * (time, seconds) and whether it is switched on (isSelected) and pinned (top == 1).
 */
@Data
public class TokenBean {
    public int type;
    public int top;
    public int time;
    public int isOfficial;
    public int precision;
    public boolean isSelected;
    public boolean inActivity;
    public double balance;
    public double totalBalance;
    public double price;
    public double trxCount;
    public double yesterdayEarnings;
    public String balanceStr;
    public String shortName;
    public String name;
    public String id;
    public String logoUrl;
    public String contractAddress;
    /** The token's web page. */
    public String url;

    public TokenBean() {
    }

    /** A not-yet-added token, so that its detail page can be shown. */
    public TokenBean(UnAddedTokenBean src) {
        type = src.type;
        isSelected = src.isSelected;
        shortName = src.getShortName();
        name = src.getName();
        id = src.getId();
        logoUrl = src.getLogoUrl();
        contractAddress = src.getContractAddress();
        precision = src.getPrecision();
        url = src.getUrl();
    }

    public boolean isUsdt() {
        // Only a TRC20 (type 2) whose short name is "USDT", in any case, matches; a TRC10 with
        // that name does not.
        return type == 2 && "USDT".equalsIgnoreCase(shortName);
    }
}
