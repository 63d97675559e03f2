/*
 * Immutable row: both fields are final and have no setters.
 */
package com.velrarex.wallet.bean.dapp;

/** One row of the DApp home list: a row type and the DApps it shows. */
public class FormateDappBean {
    private final int type;
    /**
     * The DappBean is held as given, not copied, so it is shared with the DappHomeBean it came
     * from.
     */
    private final DappHomeBean.DataBeanXXX.DappBean bean;

    public FormateDappBean(int type, DappHomeBean.DataBeanXXX.DappBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public DappHomeBean.DataBeanXXX.DappBean getBean() {
        return bean;
    }
}
