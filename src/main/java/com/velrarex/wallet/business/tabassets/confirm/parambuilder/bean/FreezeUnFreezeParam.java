/*
 * Freeze or unfreeze param that parcels doFreezeType after the base fields; the presenter reports
 * this value instead of the param type.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

/** Freezing or unfreezing; doFreezeType is the resource (1 bandwidth, 2 energy), given to the broadcast as its type. */
public class FreezeUnFreezeParam extends BaseParam {
    public static final Creator<FreezeUnFreezeParam> CREATOR = creator(FreezeUnFreezeParam::new, FreezeUnFreezeParam[]::new);

    public int doFreezeType;

    public FreezeUnFreezeParam() {
    }

    protected FreezeUnFreezeParam(Parcel in) {
        super(in);
        // Read after super, matching the write order below.
        doFreezeType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(doFreezeType);
    }
}
