/*
 * @Data holder for the price list.
 */
package com.velrarex.wallet.bean.token;

import java.util.List;

import lombok.Data;

/** Prices of TRC10 tokens in TRX, by token id. */
@Data
public class TRC10PriceOutput {
    private int code;
    private List<DataBean> data;

    /**
     * Has no Lombok annotation, so it is read through public fields only.
     */
    public static class DataBean {
        public String first_token_id;
        public double price;
    }
}
