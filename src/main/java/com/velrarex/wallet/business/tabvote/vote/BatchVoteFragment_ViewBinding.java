/*
 * Looks up BatchVoteFragment's views in the inflated layout and writes them into its fields, then
 * sends clicks on five views to its onViewClicked; unbind undoes both. The constructor needs the
 * layout already inflated, because each required lookup throws when its id is missing. Each
 * binding can be unbound only once, since the first unbind clears target.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

/**
 * Binds the list, the vote car and the error views of BatchVoteFragment; cancel all, batch vote,
 * the car logo, back and the title call onViewClicked.
 */
public class BatchVoteFragment_ViewBinding implements Unbinder {
    /**
     * The ids whose clicks go to onViewClicked; the fragment switches on the clicked view's id to
     * tell them apart.
     */
    private static final int[] CLICKS = {R.id.tv_cancel_all_vote, R.id.btn_batch_vote, R.id.vote_car_logo, R.id.ll_back, R.id.title};

    private BatchVoteFragment target;
    /**
     * Has the same length and order as CLICKS; the constructor fills it and unbind reads it to
     * detach each listener.
     */
    private final View[] clicked = new View[CLICKS.length];

    public BatchVoteFragment_ViewBinding(final BatchVoteFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'recyclerView'", RecyclerView.class);
        target.plFrame = Utils.findRequiredViewAsType(source, R.id.pl_frame, "field 'plFrame'", PtrHTFrameLayout.class);
        target.tvCancelAll = Utils.findRequiredViewAsType(source, R.id.tv_cancel_all_vote, "field 'tvCancelAll'", TextView.class);
        target.ivVoteCarLogo = Utils.findRequiredViewAsType(source, R.id.vote_car_logo, "field 'ivVoteCarLogo'", ImageView.class);
        target.tvBottomVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_total_vote_count, "field 'tvBottomVoteCount'", TextView.class);
        target.tvVoteSrCount = Utils.findRequiredViewAsType(source, R.id.vote_SR_amount, "field 'tvVoteSrCount'", TextView.class);
        target.mNoNetView = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mNoNetView'", NoNetView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noda, "field 'rlNoData'", RelativeLayout.class);
        target.mLayoutCar = Utils.findRequiredViewAsType(source, R.id.layout_car, "field 'mLayoutCar'", ConstraintLayout.class);
        target.tvNotEnough = Utils.findRequiredViewAsType(source, R.id.not_enough, "field 'tvNotEnough'", TextView.class);
        target.btnBatchVote = Utils.findRequiredViewAsType(source, R.id.btn_batch_vote, "field 'btnBatchVote'", Button.class);
        target.placeHolderView = Utils.findRequiredView(source, R.id.place_holder_view, "field 'placeHolderView'");
        // tv_cancel_all_vote, btn_batch_vote and vote_car_logo are also bound to fields above;
        // looking them up again returns the same views, so a field and its click listener share
        // one view.
        for (int i = 0; i < CLICKS.length; i++) {
            clicked[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            // Each listener captures the constructor's target parameter, so it keeps the fragment
            // reachable until unbind removes it.
            clicked[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        BatchVoteFragment target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call is caught by the check above.
        this.target = null;
        target.recyclerView = null;
        target.plFrame = null;
        target.tvCancelAll = null;
        target.ivVoteCarLogo = null;
        target.tvBottomVoteCount = null;
        target.tvVoteSrCount = null;
        target.mNoNetView = null;
        target.rlNoData = null;
        target.mLayoutCar = null;
        target.tvNotEnough = null;
        target.btnBatchVote = null;
        target.placeHolderView = null;
        // Removing the listeners drops the last references the views hold to the fragment through
        // the anonymous listeners.
        for (View view : clicked) {
            view.setOnClickListener(null);
        }
    }
}
