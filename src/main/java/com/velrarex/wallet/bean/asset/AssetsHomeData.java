/*
 * Bundles the asset home data. copy() gives a caller its own token list to reorder or filter
 * without touching the source.
 */
package com.velrarex.wallet.bean.asset;

import com.velrarex.wallet.bean.token.TokenBean;

import java.util.ArrayList;
import java.util.List;

/** What the asset home shows: the wallet's tokens and the TRX price in USD and CNY. */
public class AssetsHomeData {
    public List<TokenBean> token;
    public PriceBean price;

    public List<TokenBean> getToken() {
        return token;
    }

    /** A copy with its own token list (the beans themselves are shared); null gives null. */
    public static AssetsHomeData copy(AssetsHomeData src) {
        if (src == null) {
            return null;
        }
        AssetsHomeData copy = new AssetsHomeData();
        // A null token list stays null rather than becoming an empty list.
        copy.token = src.token == null ? null : new ArrayList<>(src.token);
        copy.price = src.price;
        return copy;
    }

    public static class PriceBean {
        public double priceUSD;
        public double priceCny;
    }
}
