/*
 * Each newInstance call returns a new object that holds no state. getBalance reads the note table
 * on the calling thread, so callers should keep it off the main thread. getStartBlock asks the
 * backend through UserCreateBlockNumModel and, when no record is found, stores 0 before emitting
 * it.
 */
package com.velrarex.wallet.business.shieldwallet;

import android.content.Context;

import com.google.gson.JsonObject;
import com.velrarex.wallet.db.Controller.ShieldTokenNoteTxController;
import com.velrarex.wallet.db.bean.ShieldTokenNoteTxBean;

import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * The shielded token (TRZ) of the shielded wallets: its id and precision, a wallet's balance (the
 * sum of its unspent notes) and the block its notes are scanned from, which the backend keeps. The
 * notes themselves are not scanned here: they come from the note table.
 */
public class ShieldBlcokManager {
    /** The shielded TRC10 token's id on the main chain. */
    private static final long TOKEN_ID = 1000016L;
    private static final int PRECISION = 6;

    public static ShieldBlcokManager newInstance() {
        return new ShieldBlcokManager();
    }

    public long getTokenId() {
        return TOKEN_ID;
    }

    /** The shielded token's decimals: note values are in its millionths. */
    public int getSixIntPrecision() {
        return PRECISION;
    }

    /** The sum of the address's unspent notes, in TRZ. */
    public BigDecimal getBalance(Context context, String address) {
        // Values are summed as a long before scaling, so nothing is rounded; notes of 1500000 and
        // 250000 give 1750000, which movePointLeft(6) turns into 1.750000.
        long sum = 0;
        for (ShieldTokenNoteTxBean note : ShieldTokenNoteTxController.getInstance(context).searchAllUnusedByAddress(address)) {
            sum += note.getValue();
        }
        return BigDecimal.valueOf(sum).movePointLeft(PRECISION);
    }

    /**
     * The block the address's notes are scanned from. When the backend has none for it (a wallet
     * imported here), the scan starts at the first block, and the backend is told so.
     */
    public Observable<Long> getStartBlock(String address) {
        UserCreateBlockNumModel model = new UserCreateBlockNumModel();
        return model.getUserCreateBlockNum(address).flatMap(out -> {
            // A non-zero code or missing data is read as "no record", not as an error; an error
            // from the request itself still reaches the subscriber.
            if (out.getCode() == 0 && out.getData() != null) {
                return Observable.just(out.getData().getBlockNum());
            }
            JsonObject body = new JsonObject();
            body.addProperty("address", address);
            body.addProperty("blockNum", 0L);
            // The update reply's content is ignored and 0 is emitted whatever it says; only an
            // error from the request stops the chain.
            return model.updateUserCreateBNum(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                    .map(ok -> 0L);
        });
    }
}
