/*
 * Holds one chain and travels between screens as a Parcelable. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. A new field must therefore go in the same
 * place in both, or every later field reads shifted data.
 */
package com.velrarex.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chain the app can use (the main chain or a side chain) with its nodes as "host:port". Sent by
 * the backend's getMainNodes and kept in SpAPI; passed to NodeSettingActivity as extra "CHAINBEAN".
 */
public class ChainBean implements Parcelable {
    public String chainName;
    public String chainId;
    public boolean isMainChain;
    public String fullNode;
    public String solidityNode;
    public String sideChainContract;

    public ChainBean() {
    }

    protected ChainBean(Parcel in) {
        chainName = in.readString();
        chainId = in.readString();
        // The boolean travels as a byte, written as 1 or 0; any non-zero byte reads as true.
        isMainChain = in.readByte() != 0;
        fullNode = in.readString();
        solidityNode = in.readString();
        sideChainContract = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chainName);
        dest.writeString(chainId);
        dest.writeByte((byte) (isMainChain ? 1 : 0));
        dest.writeString(fullNode);
        dest.writeString(solidityNode);
        dest.writeString(sideChainContract);
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild the bean from a parcel.
     */
    public static final Creator<ChainBean> CREATOR = new Creator<ChainBean>() {
        @Override
        public ChainBean createFromParcel(Parcel source) {
            return new ChainBean(source);
        }

        @Override
        public ChainBean[] newArray(int size) {
            return new ChainBean[size];
        }
    };
}
