package org.velrarex.net.task;

import android.text.TextUtils;

import com.velrarex.wallet.bean.RowsBean;

import java.util.List;

import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.Price;

/**
 * The TRX price in the chosen currency. It is taken from the market's TRX pair quoted in another
 * token, which the market shows as dollars. No dollar-to-yuan rate reaches the app (usdToRmb
 * stays 0), so in yuan the price is 0, which its callers take as unknown.
 */
public final class PriceUpdater {
    private static volatile double trxUsd;

    private PriceUpdater() {
    }

    /** Never null; its price is 0 until a TRX pair has been seen. */
    public static Price getTRX_price() {
        Price price = new Price();
        price.setPrice(SpAPI.THIS.isUsdPrice() ? trxUsd : trxUsd * price.usdToRmb);
        return price;
    }

    /** Takes the TRX price from the first pair TRX/x (x not TRX) among the market pairs. */
    public static void update(List<RowsBean> pairs) {
        for (RowsBean pair : pairs) {
            if (TextUtils.equals(pair.getFShortName(), "TRX") && !TextUtils.equals(pair.getSShortName(), "TRX")) {
                trxUsd = pair.getPrice() / 1E06;
                return;
            }
        }
    }
}
