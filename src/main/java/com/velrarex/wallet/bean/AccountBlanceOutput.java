/*
 * Lombok @Data gives each level getters, setters, equals, hashCode and toString.
 * ManagerWalletAdapter looks a wallet's BalanceListBean up by address.
 */
package com.velrarex.wallet.bean;

import java.util.List;

import lombok.Data;

/**
 * The backend's answer to getAccountInfosList: the TRX balance of each address asked for, and their
 * sum. Balances are in TRX, not sun.
 */
@Data
public class AccountBlanceOutput {
    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private double totalBalance;
        private List<BalanceListBean> balanceList;

        /** One address: its type as the request gave it, and its balance in TRX. */
        @Data
        public static class BalanceListBean {
            private String address;
            private int addressType;
            private double balance;
        }
    }
}
