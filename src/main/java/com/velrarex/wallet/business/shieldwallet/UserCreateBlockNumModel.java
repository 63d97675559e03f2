/*
 * Implements the contract by forwarding each call to the HttpAPI service obtained from IRequest,
 * then composing the returned Observable with the shared RxSchedulers.io_main transformer before
 * handing it back.
 */
package com.velrarex.wallet.business.shieldwallet;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.update.UpdateUserCreateBNumOutput;
import com.velrarex.wallet.bean.user.UserCreateBNumOutput;
import com.velrarex.wallet.net.HttpAPI;

import okhttp3.RequestBody;

import rx.Observable;

public class UserCreateBlockNumModel implements UserCreateBlockNumContract.Model {
    
    @Override
    public Observable<UserCreateBNumOutput> getUserCreateBlockNum(String address) {
        // The address is passed as given, with no null or empty check here.
        return IRequest.getAPI(HttpAPI.class).getUserCreateBlockNum(address).compose(RxSchedulers.io_main());
    }
    
    @Override
    public Observable<UpdateUserCreateBNumOutput> updateUserCreateBNum(RequestBody requestBody) {
        // The request body is forwarded as given; building its content is up to the caller.
        return IRequest.getAPI(HttpAPI.class).updateUserCreateBNum(requestBody).compose(RxSchedulers.io_main());
    }
}
