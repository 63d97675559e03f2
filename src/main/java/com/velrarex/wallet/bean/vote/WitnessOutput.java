/*
 * Maps the witness list reply into the outer result and its nested witness beans; Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString of both, so the JSON field names
 * must match these property names.
 */
package com.velrarex.wallet.bean.vote;

import java.util.List;

import lombok.Data;

/** Witnesses (SRs), ordered as asked, with the count of all that match and the votes of all. */
@Data
public class WitnessOutput {
    private int code;
    private int total;
    private long totalVotes;
    private List<WitnessBean> data;

    /** One witness: address, name, URL, votes, region and the yearly reward rate for voters (%). */
    @Data
    public static class WitnessBean {
        private String address;
        private String name;
        private String url;
        private long votes;
        private int region;
        private double annualizedRate;
    }
}
