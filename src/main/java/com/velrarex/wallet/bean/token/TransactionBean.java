/*
 * Carries transactions as a Parcelable. writeInt(-1) marks a null list, so that a null list and an
 * empty one stay distinct after unparcelling.
 */
package com.velrarex.wallet.bean.token;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The serialized transactions a confirm page is to sign, each as Protocol.Transaction bytes. */
public class TransactionBean implements Parcelable {
    private List<byte[]> bytes;

    public TransactionBean() {
    }

    public TransactionBean(List<byte[]> bytes) {
        this.bytes = bytes;
    }

    protected TransactionBean(Parcel in) {
        // -1 means the list was null, so bytes stays null; 0 gives an empty list.
        int n = in.readInt();
        if (n >= 0) {
            bytes = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                // Reads each array that writeByteArray wrote, in the same order.
                bytes.add(in.createByteArray());
            }
        }
    }

    public List<byte[]> getBytes() {
        return bytes;
    }

    public void setBytes(List<byte[]> bytes) {
        this.bytes = bytes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (bytes == null) {
            // The -1 lets the reading constructor restore null instead of an empty list.
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(bytes.size());
        for (byte[] b : bytes) {
            dest.writeByteArray(b);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionBean> CREATOR = new Creator<TransactionBean>() {
        @Override
        public TransactionBean createFromParcel(Parcel source) {
            return new TransactionBean(source);
        }

        @Override
        public TransactionBean[] newArray(int size) {
            return new TransactionBean[size];
        }
    };
}
