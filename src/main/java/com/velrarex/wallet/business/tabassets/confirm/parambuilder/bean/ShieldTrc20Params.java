/*
 * Param subclass with no fields of its own that parcels only the base fields; its CREATOR brings
 * it back as ShieldTrc20Params.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

/** A shielded TRC20 transfer (type 98): it carries no raw transaction. */
public class ShieldTrc20Params extends BaseParam {
    public static final Creator<ShieldTrc20Params> CREATOR = creator(ShieldTrc20Params::new, ShieldTrc20Params[]::new);

    public ShieldTrc20Params() {
    }

    protected ShieldTrc20Params(Parcel in) {
        super(in);
    }
}
