/*
 * Carries the confirm screen's input across an intent as a Parcelable. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them, and each subclass appends its own
 * fields after super's. creator turns a subclass's Parcel constructor and array constructor into
 * its CREATOR, so a subclass that declares one comes back as its own type rather than BaseParam.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrarex.wallet.bean.token.TransactionBean;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * What the confirm screen is given: the transactions to sign (TransactionBean), a type telling
 * what they do (1 transfer, 4 freeze, 5 unfreeze, 9 NFT transfer; 33 swap and 98 shielded TRC20 are
 * read by the confirm screen), the page to start on (1: the summary first), whether the signing
 * wallet holds the owner permission alone, and whether the receiver's account is active.
 */
public class BaseParam implements Parcelable {
    /**
     * Values of type; for 4 and 5 the presenter reports a FreezeUnFreezeParam's doFreezeType
     * instead.
     */
    public static final int TYPE_TRANSFER = 1;
    public static final int TYPE_FREEZE = 4;
    public static final int TYPE_UNFREEZE = 5;
    public static final int TYPE_NFT = 9;

    public static final Creator<BaseParam> CREATOR = creator(BaseParam::new, BaseParam[]::new);

    private int type;
    private int pageIndex;
    /**
     * Defaults to true, so without the flag next goes from a summary page straight to the password
     * page.
     */
    private boolean hasOwnerPermission = true;
    /**
     * Defaults to true, so the inactive-receiver tip shows only when set false.
     */
    private boolean actives = true;
    private TransactionBean transactionBean;

    public BaseParam() {
    }

    protected BaseParam(Parcel in) {
        type = in.readInt();
        pageIndex = in.readInt();
        // Booleans travel as ints, 1 for true; any other value reads back as false.
        hasOwnerPermission = in.readInt() == 1;
        actives = in.readInt() == 1;
        // TransactionBean's class loader is passed so the nested Parcelable can be rebuilt.
        transactionBean = in.readParcelable(TransactionBean.class.getClassLoader());
    }

    /** The Creator of a param class from its Parcel constructor. */
    protected static <T extends BaseParam> Creator<T> creator(Function<Parcel, T> read, IntFunction<T[]> array) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return read.apply(source);
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(pageIndex);
        dest.writeInt(hasOwnerPermission ? 1 : 0);
        dest.writeInt(actives ? 1 : 0);
        // Last of the base fields, so subclass fields always follow it in the parcel.
        dest.writeParcelable(transactionBean, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean hasOwnerPermission() {
        return hasOwnerPermission;
    }

    public void setHasOwnerPermission(boolean hasOwnerPermission) {
        this.hasOwnerPermission = hasOwnerPermission;
    }

    public boolean isActives() {
        return actives;
    }

    public void setActives(boolean actives) {
        this.actives = actives;
    }

    public TransactionBean getTransactionBean() {
        return transactionBean;
    }

    public void setTransactionBean(TransactionBean transactionBean) {
        this.transactionBean = transactionBean;
    }
}
