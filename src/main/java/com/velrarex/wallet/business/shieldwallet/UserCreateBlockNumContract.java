/*
 * Declares the model contract for reading and updating a user's creation block number, each call
 * returning an RxJava Observable for the caller to subscribe to.
 */
package com.velrarex.wallet.business.shieldwallet;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.wallet.bean.update.UpdateUserCreateBNumOutput;
import com.velrarex.wallet.bean.user.UserCreateBNumOutput;

import okhttp3.RequestBody;

import rx.Observable;

public interface UserCreateBlockNumContract {
    /**
     * Extends BaseModel so implementations fit the shared model base type.
     */
    interface Model extends BaseModel {
        Observable<UserCreateBNumOutput> getUserCreateBlockNum(String address);

        Observable<UpdateUserCreateBNumOutput> updateUserCreateBNum(RequestBody requestBody);
    }
}
