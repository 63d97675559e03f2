/*
 * Connects BatchVoteConfirmOrCancelFragment's annotated fields to views found by id in the
 * inflated layout. It also routes clicks on bt_go to the fragment's onClick. Each lookup fails
 * with a message naming the field if the view is missing or has the wrong type. unbind undoes all
 * of this.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class BatchVoteConfirmOrCancelFragment_ViewBinding implements Unbinder {
  private BatchVoteConfirmOrCancelFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f0900cd;

  public BatchVoteConfirmOrCancelFragment_ViewBinding(final BatchVoteConfirmOrCancelFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvVotedNumber = Utils.findRequiredViewAsType(source, R.id.tv_voted, "field 'tvVotedNumber'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'go' and method 'onClick'");
    target.go = Utils.castView(view, R.id.bt_go, "field 'go'", Button.class);
    view7f0900cd = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalVotes = Utils.findRequiredViewAsType(source, R.id.tv_total_votes, "field 'tvTotalVotes'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llBack = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack'");
  }

  @Override
  public void unbind() {
    BatchVoteConfirmOrCancelFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.tvVotedNumber = null;
    target.rvContent = null;
    target.go = null;
    target.tvTotalVotes = null;
    target.tvTips = null;
    target.llBack = null;

    // Clearing the listener releases the anonymous class, which holds a reference to the fragment.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
  }
}
