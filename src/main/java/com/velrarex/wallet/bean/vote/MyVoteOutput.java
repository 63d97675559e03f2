/*
 * @Data holder for an address's votes.
 */
package com.velrarex.wallet.bean.vote;

import java.util.List;

import lombok.Data;

/**
 * The witnesses an address has voted for, with its votes for each (myVotes) and in all
 * (totalVotes); total is the count of such witnesses.
 */
@Data
public class MyVoteOutput {
    private int code;
    /**
     * Counts the witnesses voted for, which need not match the size of data on one page.
     */
    private int total;
    private long totalVotes;
    private List<MyVoteBean> data;

    @Data
    public static class MyVoteBean {
        private String address;
        private String name;
        private String url;
        private long votes;
        /**
         * This address's votes for the witness, while votes holds the witness's votes.
         */
        private long myVotes;
        private double annualizedRate;
    }
}
