/*
 * Vote param that adds one int, viewType, parceled after the base fields and exposed through a
 * getter and setter.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

/** Votes for witnesses; view types 0, 1 and 2 are confirmed without the vote summary page. */
public class VoteParam extends BaseParam {
    public static final Creator<VoteParam> CREATOR = creator(VoteParam::new, VoteParam[]::new);

    private int viewType;

    public VoteParam() {
    }

    protected VoteParam(Parcel in) {
        super(in);
        // Read after super, matching the write order below.
        viewType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(viewType);
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
