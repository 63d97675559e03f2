/*
 * Holds one trading pair and travels as a Parcelable. The parcel constructor and writeToParcel
 * must keep the same field order, or later fields read shifted data.
 */
package com.velrarex.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A market trading pair: first token / second token, with price and 24h volume in millionths of
 * the second token and the 24h gain as a fraction ("0.05" is +5%).
 */
@Data
public class RowsBean implements Parcelable {
    /**
     * Lombok names the accessors getFShortName and getSShortName.
     */
    private String fShortName;
    private String sShortName;
    /**
     * In millionths of the second token, so 2500000 means 2.5.
     */
    private double price;
    private double volume24h;
    private String gain;

    public RowsBean() {
    }

    protected RowsBean(Parcel in) {
        fShortName = in.readString();
        sShortName = in.readString();
        price = in.readDouble();
        volume24h = in.readDouble();
        gain = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fShortName);
        dest.writeString(sShortName);
        dest.writeDouble(price);
        dest.writeDouble(volume24h);
        dest.writeString(gain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild the bean from a parcel.
     */
    public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
        @Override
        public RowsBean createFromParcel(Parcel source) {
            return new RowsBean(source);
        }

        @Override
        public RowsBean[] newArray(int size) {
            return new RowsBean[size];
        }
    };
}
