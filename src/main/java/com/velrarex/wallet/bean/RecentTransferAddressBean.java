/*
 * Holds the recent list in a single public field.
 */
package com.velrarex.wallet.bean;

import java.util.ArrayList;
import java.util.List;

/** The addresses most recently sent to, newest first, as kept in SpAPI. */
public class RecentTransferAddressBean {
    /**
     * Starts empty, so a new bean is never null here.
     */
    public List<NameAddressBean> dataBean = new ArrayList<>();
}
