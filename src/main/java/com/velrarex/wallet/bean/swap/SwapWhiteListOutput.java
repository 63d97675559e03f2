/*
 * @Data holder for the swap token list.
 */
package com.velrarex.wallet.bean.swap;

import java.util.List;

import lombok.Data;

/** The tokens the swap screen may trade. */
@Data
public class SwapWhiteListOutput {
    private int code;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String tokenAddress;
        private String name;
        private String shortName;
        /**
         * With decimals 6, one whole token is 1,000,000 smallest units.
         */
        private int decimals;
        private String logoUrl;
    }
}
