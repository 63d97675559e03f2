/*
 * Keeps two TRX prices. update() stores the backend's price through SpAPI, and update(pairs) keeps
 * a market-derived dollar price in the static trxUsd. getTRX_price builds a new Price each time,
 * preferring the stored price and falling back to trxUsd.
 */
package org.velrarex.net.task;

import android.text.TextUtils;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.net.HttpAPI;

import java.util.List;

import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.Price;

/**
 * The TRX price in the chosen currency: the backend's, fetched by update() and kept in SpAPI, or
 * else the market's TRX pair quoted in another token, which the market shows as dollars (no
 * dollar-to-yuan rate comes with it: usdToRmb stays 0, so in yuan that price is 0, taken as unknown).
 */
public final class PriceUpdater {
    /**
     * Volatile because update(pairs) and getTRX_price may run on different threads. It stays 0
     * until a matching pair is seen.
     */
    private static volatile double trxUsd;

    private PriceUpdater() {
    }

    /** Never null; its price is 0 until one is known. */
    public static Price getTRX_price() {
        Price price = new Price();
        double stored = SpAPI.THIS.getPrice();
        // A positive stored price wins. Otherwise the dollar setting picks trxUsd as it is, or
        // trxUsd multiplied by the new Price's usdToRmb.
        price.setPrice(stored > 0 ? stored : SpAPI.THIS.isUsdPrice() ? trxUsd : trxUsd * price.usdToRmb);
        return price;
    }

    /** Takes the TRX price from the first pair TRX/x (x not TRX) among the market pairs. */
    public static void update(List<RowsBean> pairs) {
        for (RowsBean pair : pairs) {
            if (TextUtils.equals(pair.getFShortName(), "TRX") && !TextUtils.equals(pair.getSShortName(), "TRX")) {
                // Pair prices come scaled by 1E06, so a raw 65000 becomes 0.065.
                trxUsd = pair.getPrice() / 1E06;
                return;
            }
        }
    }

    /** Fetches the backend's price now (off the main thread) and keeps it when it has one. */
    public static AssetsHomeData.PriceBean update() {
        // toBlocking().first() makes the calling thread wait for the first emission, and an error
        // in the stream is thrown here.
        AssetsHomeData.PriceBean price = IRequest.getAPI(HttpAPI.class).getTrxPrice().toBlocking().first();
        // A missing or non-positive dollar price leaves the stored price unchanged, so
        // getTRX_price keeps its earlier value.
        if (price != null && price.priceUSD > 0) {
            SpAPI.THIS.setPrice(price.priceUSD, price.priceCny);
        }
        return price;
    }
}
