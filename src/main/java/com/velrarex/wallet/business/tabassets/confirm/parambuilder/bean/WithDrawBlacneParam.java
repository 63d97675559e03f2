/*
 * Param subclass with no fields of its own; its CREATOR keeps the type across the parcel so it can
 * still be told apart.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

/** A witness withdrawing its rewards. */
public class WithDrawBlacneParam extends BaseParam {
    public static final Creator<WithDrawBlacneParam> CREATOR = creator(WithDrawBlacneParam::new, WithDrawBlacneParam[]::new);

    public WithDrawBlacneParam() {
    }

    protected WithDrawBlacneParam(Parcel in) {
        super(in);
    }
}
