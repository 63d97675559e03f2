/*
 * @Data holder for one page of pairs.
 */
package com.velrarex.wallet.bean.token;

import com.velrarex.wallet.bean.RowsBean;

import java.util.List;

import lombok.Data;

/** One page of market trading pairs, with the count of all pairs. */
@Data
public class TRC10MarketListBean {
    private int code;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * Counts all pairs; rows holds only this page, so the two differ after the first page.
         */
        private int total;
        private List<RowsBean> rows;
    }
}
