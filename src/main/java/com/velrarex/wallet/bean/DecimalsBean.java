/*
 * @Data holder; one bean pairs a token contract with the shielded contract it was read for.
 */
package com.velrarex.wallet.bean;

import lombok.Data;

/** The decimals of a TRC20 token, cached in SpAPI with the shielded contract it was read for. */
@Data
public class DecimalsBean {
    private String tokenAddress;
    private String shieldAddress;
    /**
     * A token with decimals 6 counts one whole token as 1,000,000 of its smallest unit.
     */
    private long decimals;
}
