/*
 * @Data holder for one page of history.
 */
package com.velrarex.wallet.bean.dapp;

import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import java.util.List;

import lombok.Data;

/** One page of the DApps an address has used, newest first, as the backend keeps them. */
@Data
public class DappHistoryBean {
    private int code;
    private List<DAppDataBean> data;
}
