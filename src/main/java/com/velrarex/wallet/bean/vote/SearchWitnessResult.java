/*
 * Carries a witness search reply: a result code, the total number of matches, and the page's
 * witnesses, which reuse WitnessOutput.WitnessBean.
 */
package com.velrarex.wallet.bean.vote;

import java.util.List;

import lombok.Data;

/** One page of witnesses whose name or address holds the searched text, with the count of all. */
@Data
public class SearchWitnessResult {
    private int code;
    private int total;
    private List<WitnessOutput.WitnessBean> data;
}
