/*
 * Transfer param whose four display strings are parceled after the base fields. Lombok's @Data
 * generates the getters and setters used by the factories and the summary page, and callSuper
 * false keeps the base fields out of equals and hashCode.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** A transfer of TRX or a token: who sends, who receives, how much of which token (as shown). */
@EqualsAndHashCode(callSuper = false)
@Data
public class TransferParam extends BaseParam {
    public static final Creator<TransferParam> CREATOR = creator(TransferParam::new, TransferParam[]::new);

    private String fromAddress;
    private String toAddress;
    private String amount;
    private String tokenName;

    public TransferParam() {
    }

    protected TransferParam(Parcel in) {
        super(in);
        // Read in the same order writeToParcel writes them; changing the order on one side only
        // would swap the values.
        fromAddress = in.readString();
        toAddress = in.readString();
        amount = in.readString();
        tokenName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(fromAddress);
        dest.writeString(toAddress);
        dest.writeString(amount);
        dest.writeString(tokenName);
    }
}
