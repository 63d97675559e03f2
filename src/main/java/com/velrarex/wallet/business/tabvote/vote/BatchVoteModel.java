/*
 * Implements the batch vote screen's model by calling the HttpAPI interface for witness search,
 * the witness list, an address's voted witnesses and its reward. Each request gets the io_main
 * scheduling transform before it is returned. Nothing is cached, so every call is a fresh request.
 */
package com.velrarex.wallet.business.tabvote.vote;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.vote.MyVoteOutput;
import com.velrarex.wallet.bean.vote.RewardOutput;
import com.velrarex.wallet.bean.vote.SearchWitnessResult;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.net.HttpAPI;

import rx.Observable;

/** The backend's witness lists for the batch vote screen, delivered on the main thread. */
public class BatchVoteModel implements BatchVoteContract.Model {
    /**
     * Fetched from IRequest on every call rather than kept in a field, so no state is held between
     * requests.
     */
    private static HttpAPI api() {
        return IRequest.getAPI(HttpAPI.class);
    }

    @Override
    public Observable<SearchWitnessResult> search(String address, int page) {
        return api().search(address, page).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<WitnessOutput> getWitnessList(int num_per_page, int page, int regionMark, int sortMark) {
        // The arguments pass through unchanged; BatchVotePresenter sends page 1, a region mark of
        // 0 and its current sort index.
        return api().getWitnessList(num_per_page, page, regionMark, sortMark).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MyVoteOutput> getMyVoteList(int num_per_page, int page, int regionMark, int sortMark, String address) {
        return api().getMyVoteList(num_per_page, page, regionMark, sortMark, address).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RewardOutput> canReward(String address) {
        return api().canReward(address).compose(RxSchedulers.io_main());
    }
}
