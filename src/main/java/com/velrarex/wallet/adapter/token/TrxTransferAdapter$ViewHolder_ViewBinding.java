/*
 * Binds a transfer row's views to a TrxTransferAdapter.ViewHolder: the constructor looks up each
 * id under source and assigns it to the matching field. unbind clears all eight fields and drops
 * the holder, and a second unbind throws IllegalStateException.
 */
package com.velrarex.wallet.adapter.token;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class TrxTransferAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrxTransferAdapter.ViewHolder target;

  public TrxTransferAdapter$ViewHolder_ViewBinding(TrxTransferAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTv'", TextView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.root, "field 'rootLayout'");
    target.innerLayout = Utils.findRequiredView(source, R.id.rl_inner, "field 'innerLayout'");
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending'", TextView.class);
    target.llPending = Utils.findRequiredView(source, R.id.ll_pending, "field 'llPending'");
    // iv_pending is bound as a plain View here, so no type check is made on it.
    target.ivPending = Utils.findRequiredView(source, R.id.iv_pending, "field 'ivPending'");
  }

  @Override
  public void unbind() {
    TrxTransferAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; clearing it first makes any repeat call fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.time = null;
    target.countTv = null;
    target.rootLayout = null;
    target.innerLayout = null;
    target.tvPending = null;
    target.llPending = null;
    target.ivPending = null;
  }
}
