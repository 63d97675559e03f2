/*
 * Groups the view, presenter and model roles of the batch vote screen. View exposes the screen's
 * widgets and toggles for loading, no-network, placeholder and button states, and
 * BatchVoteFragment implements it. Presenter is an abstract BasePresenter bound to this Model and
 * View. It covers search, sort, loading an account, queueing and sending votes, and reward checks.
 * Model returns rx Observables for witness search, paged witness lists, the account's own votes
 * and a reward check.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.vote.MyVoteOutput;
import com.velrarex.wallet.bean.vote.RewardOutput;
import com.velrarex.wallet.bean.vote.SearchWitnessResult;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

import org.velrarex.protos.Protocol;

import rx.Observable;

public interface BatchVoteContract {

    interface View extends BaseView {
        TextView getVoteSRCount();

        TextView getTotalVotes();


        PtrHTFrameLayout getPl();

        RecyclerView getRv();

        void showOrHideNoNet(boolean show);

        void showOrHideNoData(boolean show);

        /**
         * isUnEnough is true when the selected votes exceed what is available. The implementing
         * view shows a warning for it.
         */
        void onCarChanged(boolean isUnEnough);

        void updateBtnEnabled(boolean show);

        void showLoading(boolean show);

        /**
         * state takes one of the BatchVoteFragment.ButtonState values.
         */
        void updateVoteCarLogo(int state);

        void updateButtonVote(int state);

        void showPlaceHolder(boolean show);

    }

    /**
     * Subclasses receive the Model and View through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void search(String keyword);
        public abstract void sort(int index);

        protected abstract void getData();

        protected abstract void getRewardNum();

        protected abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        protected abstract long getTotalVotes();

        protected abstract void addToBeVoted();

        protected abstract void vote();

        protected abstract void reset();

        protected abstract void getVoteReward(String selectAddress);
        protected abstract void showSelectRole();

        /**
         * Passing an already known account along with the address lets an implementation use it as
         * it is.
         */
        protected abstract void loadAccount(String address, Protocol.Account account);
        protected abstract void updateRemain();

        protected abstract String getSelectAddress();
        protected abstract void clear();
    }

    interface Model extends BaseModel {
        Observable<SearchWitnessResult> search(String address, int page);

        /**
         * Paging and the two marks are passed through unchanged as request parameters.
         */
        Observable<WitnessOutput> getWitnessList(int num_per_page, int page, int regionMark, int sortMark);


        Observable<MyVoteOutput> getMyVoteList(int num_per_page, int page, int regionMark, int sortMark, String address);

        Observable<RewardOutput> canReward(String address);
    }
}
