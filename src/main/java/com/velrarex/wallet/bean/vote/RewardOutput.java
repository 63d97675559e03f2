/*
 * Carries the reward endpoint's reply: a result code and one address's withdrawable reward in sun,
 * with its withdraw flag.
 */
package com.velrarex.wallet.bean.vote;

import lombok.Data;

/** The voting reward an address can withdraw now (sun), and whether it can. */
@Data
public class RewardOutput {
    private int code;
    private DataBean data;

    @Data
    public static class DataBean {
        private String address;
        private long reward;
        private boolean canReward;
    }
}
