/*
 * @Getter adds getters for all fields, including the public ones. Only mark has a setter, so the
 * other fields come from JSON parsing.
 */
package com.velrarex.wallet.bean.token;

import lombok.Getter;
import lombok.Setter;

/**
 * One transfer of a token as the backend lists it: parties, amount (in the smallest unit, as text),
 * times (ms), result (contract_ret "SUCCESS", revert 1 on failure) and confirmed (-1 while pending).
 * mark is the sign the list shows ("+" or "-").
 */
@Getter
public class TransactionHistoryBean {
    public String from;
    public String to;
    public String amount;
    public int decimals;
    public long block_timestamp;
    public long timestamp;
    public int status;
    public String contract_address;
    /**
     * TrxTransferAdapter treats a non-empty value other than "SUCCESS" as failed.
     */
    private String contract_ret;
    private int revert;
    private int confirmed;
    private String contract_type;
    @Setter
    private String mark;
}
