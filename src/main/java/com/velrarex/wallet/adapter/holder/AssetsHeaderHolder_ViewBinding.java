/*
 * Binds an AssetsHeaderHolder's fields to the views of its header layout and wires three of those
 * views to the holder's onClick, then undoes both steps on unbind. The constructor looks up each
 * view by id through Utils, which throws if a required view is missing or has the wrong class. A
 * layout that loses one of these ids therefore fails when the holder is built, not later on use.
 * The three clickable views are kept in private fields so unbind can detach their listeners.
 * unbind may run only once, after the constructor.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.WhiteEnergyProgressView;

public class AssetsHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AssetsHeaderHolder target;

  /**
   * Kept only so unbind can clear the click listener on the rl_bandwidth view.
   */
  private View view7f090569;

  /**
   * Kept only so unbind can clear the click listener on the iv_copy view.
   */
  private View view7f0902ba;

  /**
   * Kept only so unbind can clear the click listener on the ll_energy view.
   */
  private View view7f0903d2;

  public AssetsHeaderHolder_ViewBinding(final AssetsHeaderHolder target, View source) {
    this.target = target;

    View view;
    // The description string passed with each lookup names the target field and goes into the
    // exception message when the view is absent or of another class.
    target.mRlInner = Utils.findRequiredViewAsType(source, R.id.rl_inner, "field 'mRlInner'", RelativeLayout.class);
    target.mTrxValueTv = Utils.findRequiredViewAsType(source, R.id.tv_trx_value, "field 'mTrxValueTv'", TextView.class);
    target.mMoneyValueTv = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'mMoneyValueTv'", TextView.class);
    target.rl_watch = Utils.findRequiredViewAsType(source, R.id.rl_watch, "field 'rl_watch'", RelativeLayout.class);
    target.tvWatchTag = Utils.findRequiredViewAsType(source, R.id.tv_watch_tag, "field 'tvWatchTag'", TextView.class);
    target.mEnergyProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_energy_progress, "field 'mEnergyProgressTv'", TextView.class);
    target.mBrandWidthProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_bandwidth_progress, "field 'mBrandWidthProgressTv'", TextView.class);
    target.mEnergyProgressView = Utils.findRequiredViewAsType(source, R.id.progress_energy, "field 'mEnergyProgressView'", WhiteEnergyProgressView.class);
    target.mBrandWidthProgressView = Utils.findRequiredViewAsType(source, R.id.progress_brandwidth, "field 'mBrandWidthProgressView'", WhiteEnergyProgressView.class);
    // rl_bandwidth is both stored in mBrandWidthView and made clickable, so it is fetched once as
    // a plain View and reused for both steps.
    view = Utils.findRequiredView(source, R.id.rl_bandwidth, "field 'mBrandWidthView' and method 'onClick'");
    target.mBrandWidthView = view;
    view7f090569 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches the holder's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, which must tell the views apart by the
        // View it receives.
        target.onClick(p0);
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
    // iv_copy is fetched once as a View for the listener, then castView checks that it is an
    // ImageView before it is stored in ivCopy.
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_energy gets a click listener but no holder field, so view7f0903d2 is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.ll_energy, "method 'onClick'");
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the holder's fields below can still be
    // nulled through it.
    AssetsHeaderHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references into the view tree.
    target.mRlInner = null;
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

    // Listeners are removed explicitly because each anonymous listener captures target, so leaving
    // them would keep the holder reachable from the views.
    view7f090569.setOnClickListener(null);
    view7f090569 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
  }
}
