package org.velrarex.net.task;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.net.HttpAPI;

import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.Price;

/** The TRX price: fetched from the backend, kept in memory and in SpAPI, read in the chosen currency. */
public final class PriceUpdater {
    private static AssetsHomeData.PriceBean last;

    private PriceUpdater() {
    }

    /** Fetches the price now (call it off the main thread); null when the backend has none. */
    public static AssetsHomeData.PriceBean update() {
        AssetsHomeData.PriceBean price = IRequest.getAPI(HttpAPI.class).getTrxPrice().toBlocking().first();
        if (price != null && price.priceUSD > 0) {
            last = price;
            SpAPI.THIS.setPrice(price.priceUSD, price.priceCny);
        }
        return price;
    }

    /** The last price known (the stored one before any fetch, else 0), with the dollar to yuan rate. */
    public static Price getTRX_price() {
        Price price = new Price();
        AssetsHomeData.PriceBean p = last;
        price.setPrice(p == null ? SpAPI.THIS.getPrice() : SpAPI.THIS.isUsdPrice() ? p.priceUSD : p.priceCny);
        price.usdToRmb = p == null ? 0 : p.priceCny / p.priceUSD;
        return price;
    }
}
