/*
 * Plain Serializable holder with public fields, so it can go into an Intent extra.
 */
package com.velrarex.wallet.bean.token;

import java.io.Serializable;

/**
 * A TRC20 token an address holds: amount in the token's smallest unit, price in sun per whole token;
 * isSelected is whether the wallet shows it.
 */
public class TRC20Output implements Serializable {
    public boolean isSelected;
    public String contract_address;
    public String name;
    public String symbol;
    public String icon_url;
    public int decimals;
    /**
     * With decimals 6, an amount of 2500000 is 2.5 tokens.
     */
    public long amount;
    /**
     * Boxed, so it can be null when no price is known.
     */
    public Double price_trx;
}
