/*
 * Param subclass with no fields of its own; after signing one of these, the presenter posts
 * SWAP_CONFIRM_SWAP.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

/** A swap on an exchange contract (type 33). */
public class SwapParam extends BaseParam {
    public static final Creator<SwapParam> CREATOR = creator(SwapParam::new, SwapParam[]::new);

    public SwapParam() {
    }

    protected SwapParam(Parcel in) {
        super(in);
    }
}
