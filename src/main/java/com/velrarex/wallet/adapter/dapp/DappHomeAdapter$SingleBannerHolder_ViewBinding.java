/*
 * Binds the holder's one image view from the item view and clears it on unbind. A binding can be
 * unbound only once.
 */
package com.velrarex.wallet.adapter.dapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

/** Binds the views of DappHomeAdapter's SingleBannerHolder. */
public class DappHomeAdapter$SingleBannerHolder_ViewBinding implements Unbinder {
  private DappHomeAdapter.SingleBannerHolder target;

  public DappHomeAdapter$SingleBannerHolder_ViewBinding(DappHomeAdapter.SingleBannerHolder target, View source) {
    this.target = target;
    // Throws at bind time if simple_drawee_view is absent or is not a SimpleDraweeView.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    DappHomeAdapter.SingleBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.simpleDraweeView = null;
  }
}
