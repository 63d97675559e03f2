/*
 * Carries an NFT's wallet address, contract address and token id on top of BaseParam's fields, and
 * lets Android pass the whole object between components through a Parcel.
 */
package com.velrarex.wallet.business.tabassets.transfer.parambuilder.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to false, Lombok's equals and hashCode compare only the three fields declared
 * here and ignore BaseParam's state.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class NFTParam extends BaseParam implements Parcelable {

    public static final Creator<NFTParam> CREATOR = new Creator<NFTParam>() {
        @Override
        public NFTParam createFromParcel(Parcel source) {
            return new NFTParam(source);
        }

        @Override
        public NFTParam[] newArray(int size) {
            return new NFTParam[size];
        }
    };

    private String walletAddress;
    private String contractAddress;
    private String tokenId;

    public NFTParam() {
    }

    /**
     * Reads in the same order writeToParcel writes: BaseParam first, then the three strings.
     * Reordering either side alone shifts every later value.
     */
    protected NFTParam(Parcel in) {
        super(in);
        this.walletAddress = in.readString();
        this.contractAddress = in.readString();
        this.tokenId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.walletAddress);
        dest.writeString(this.contractAddress);
        dest.writeString(this.tokenId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
