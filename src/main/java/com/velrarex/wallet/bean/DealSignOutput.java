/*
 * Plain holder whose public fields are filled from the socket message.
 */
package com.velrarex.wallet.bean;

import java.util.List;

/**
 * Multi-sign transactions waiting on a wallet, as the sign socket sends them: each entry tells
 * whether this wallet has signed it yet (isSign 0 means not yet).
 */
public class DealSignOutput {

    public static class DataBeanX {
        public List<DataBean> data;

        public static class DataBean {
            public int isSign;
        }
    }
}
