/*
 * Finds a transaction row's views by id under source and stores each one in the matching
 * TokenDetailContentAdapter.ViewHolder field, casting to TextView or LoadingView where a type is
 * given. unbind sets every one of those fields back to null and forgets the holder. The two calls
 * pair once per holder, and a second unbind throws IllegalStateException.
 */
package com.velrarex.wallet.adapter.token;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.LoadingView;

public class TokenDetailContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TokenDetailContentAdapter.ViewHolder target;

  public TokenDetailContentAdapter$ViewHolder_ViewBinding(TokenDetailContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted field text only labels that error.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTv'", TextView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.root, "field 'rootLayout'");
    target.innerLayout = Utils.findRequiredView(source, R.id.rl_inner, "field 'innerLayout'");
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending'", TextView.class);
    target.llPending = Utils.findRequiredView(source, R.id.ll_pending, "field 'llPending'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.iv_pending, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    TokenDetailContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.time = null;
    target.countTv = null;
    target.rootLayout = null;
    target.innerLayout = null;
    target.tvPending = null;
    target.llPending = null;
    target.loadingView = null;
  }
}
