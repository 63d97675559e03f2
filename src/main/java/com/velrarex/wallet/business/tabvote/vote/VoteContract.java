/*
 * Declares the vote list screen's model as two observables: the whole witness list, with no paging
 * arguments, and an address's reward. VoteFragment subscribes to both on every load.
 */
package com.velrarex.wallet.business.tabvote.vote;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.wallet.bean.vote.RewardOutput;
import com.velrarex.wallet.bean.vote.WitnessOutput;

import rx.Observable;

/** What the vote list screen (VoteFragment) reads: all witnesses and an address's reward. */
public interface VoteContract {

    interface Model extends BaseModel {
        Observable<WitnessOutput> getWitnessList();

        Observable<RewardOutput> canReward(String address);
    }
}
