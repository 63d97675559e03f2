/*
 * Supplies the vote screen's witness list and reward check as Rx observables. Each method gets the
 * HttpAPI service from IRequest and applies the shared RxSchedulers.io_main() transformer before
 * returning.
 */
package com.velrarex.wallet.business.tabvote.vote;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.vote.RewardOutput;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.net.HttpAPI;

import rx.Observable;

public class VoteModel implements VoteContract.Model {
  @Override
  public Observable<WitnessOutput> getWitnessList() {
    return IRequest.getAPI(HttpAPI.class)
        .getWitnessList().compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<RewardOutput> canReward(String address) {
    return IRequest.getAPI(HttpAPI.class)
        .canReward(address).compose(RxSchedulers.io_main());
  }
}
