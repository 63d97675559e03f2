/*
 * Binds a HeaderHolder's view fields to children of a given root view and routes clicks on the
 * bandwidth row, the copy icon and the energy row to the holder's onClick. The constructor does
 * all lookups and listener wiring at once, and keeps the three clickable views in its own fields.
 * unbind reverses this: it nulls each holder field it set, detaches the three listeners and drops
 * its reference to the holder, so a second call fails.
 */
package com.velrarex.wallet.business.tabassets.assetshome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.WhiteEnergyProgressView;

public class HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private HeaderHolder target;

  /**
   * Kept apart from the holder's mBrandWidthView so unbind can still remove the click listener
   * after the holder's fields are cleared.
   */
  private View viewRlBandwidth;

  private View viewIvCopy;

  private View viewLlEnergy;

  /**
   * Each required lookup searches source by id, and the string names the field or method, so a
   * missing or wrongly typed view fails here with a readable error rather than as a later null
   * dereference.
   */
  public HeaderHolder_ViewBinding(final HeaderHolder target, View source) {
    this.target = target;

    View view;
    target.mTrxValueTv = Utils.findRequiredViewAsType(source, R.id.tv_trx_value, "field 'mTrxValueTv'", TextView.class);
    target.mMoneyValueTv = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'mMoneyValueTv'", TextView.class);
    target.rl_watch = Utils.findRequiredViewAsType(source, R.id.rl_watch, "field 'rl_watch'", RelativeLayout.class);
    target.tvWatchTag = Utils.findRequiredViewAsType(source, R.id.tv_watch_tag, "field 'tvWatchTag'", TextView.class);
    target.mEnergyProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_energy_progress, "field 'mEnergyProgressTv'", TextView.class);
    target.mBrandWidthProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_bandwidth_progress, "field 'mBrandWidthProgressTv'", TextView.class);
    target.mEnergyProgressView = Utils.findRequiredViewAsType(source, R.id.progress_energy, "field 'mEnergyProgressView'", WhiteEnergyProgressView.class);
    target.mBrandWidthProgressView = Utils.findRequiredViewAsType(source, R.id.progress_brandwidth, "field 'mBrandWidthProgressView'", WhiteEnergyProgressView.class);
    // This view is both a holder field and a click target, so it is fetched once and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_bandwidth, "field 'mBrandWidthView' and method 'onClick'");
    target.mBrandWidthView = view;
    viewRlBandwidth = view;
    // The debounced listener passes the clicked view to the holder's onClick, so one handler
    // serves all three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mReceiveView = Utils.findRequiredView(source, R.id.rl_receive, "field 'mReceiveView'");
    target.mSendView = Utils.findRequiredView(source, R.id.rl_send, "field 'mSendView'");
    target.mDoMenu = Utils.findRequiredView(source, R.id.ll_do_menu, "field 'mDoMenu'");
    target.mDoFreezeView = Utils.findRequiredView(source, R.id.rl_freeze_unfreeze, "field 'mDoFreezeView'");
    target.mSwap = Utils.findRequiredView(source, R.id.rl_just_swap, "field 'mSwap'");
    target.mVoteView = Utils.findRequiredView(source, R.id.rl_vote, "field 'mVoteView'");
    target.voteRightView = Utils.findRequiredView(source, R.id.vote_right_view, "field 'voteRightView'");
    target.voteLeftView = Utils.findRequiredView(source, R.id.vote_left_view, "field 'voteLeftView'");
    target.justSwapLeftView = Utils.findRequiredView(source, R.id.just_swap_left_view, "field 'justSwapLeftView'");
    target.ivLoading = Utils.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivAssetStatusSwitch = Utils.findRequiredViewAsType(source, R.id.asset_status, "field 'ivAssetStatusSwitch'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onClick'");
    // castView checks the already-found view against ImageView, while the untyped reference is
    // kept for listener cleanup.
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    viewIvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_energy has no holder field, so only this binding keeps a reference, used solely to remove
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_energy, "method 'onClick'");
    viewLlEnergy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HeaderHolder target = this.target;
    // Reading target into a local first lets the check and the clearing use one snapshot, and a
    // second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrxValueTv = null;
    target.mMoneyValueTv = null;
    target.rl_watch = null;
    target.tvWatchTag = null;
    target.mEnergyProgressTv = null;
    target.mBrandWidthProgressTv = null;
    target.mEnergyProgressView = null;
    target.mBrandWidthProgressView = null;
    target.mBrandWidthView = null;
    target.mReceiveView = null;
    target.mSendView = null;
    target.mDoMenu = null;
    target.mDoFreezeView = null;
    target.mSwap = null;
    target.mVoteView = null;
    target.voteRightView = null;
    target.voteLeftView = null;
    target.justSwapLeftView = null;
    target.ivLoading = null;
    target.ivAssetStatusSwitch = null;
    target.tvAddress = null;
    target.ivCopy = null;

    // Listeners are detached because the anonymous listeners capture the holder and would
    // otherwise stay reachable from the views.
    viewRlBandwidth.setOnClickListener(null);
    viewRlBandwidth = null;
    viewIvCopy.setOnClickListener(null);
    viewIvCopy = null;
    viewLlEnergy.setOnClickListener(null);
    viewLlEnergy = null;
  }
}
