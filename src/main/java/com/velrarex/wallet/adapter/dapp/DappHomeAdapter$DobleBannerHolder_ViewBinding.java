/*
 * Fills the holder's two banner image fields from the item view and empties them on unbind. After
 * that the binding can't be used again.
 */
package com.velrarex.wallet.adapter.dapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

/** Binds the views of DappHomeAdapter's DobleBannerHolder. */
public class DappHomeAdapter$DobleBannerHolder_ViewBinding implements Unbinder {
  private DappHomeAdapter.DobleBannerHolder target;

  public DappHomeAdapter$DobleBannerHolder_ViewBinding(DappHomeAdapter.DobleBannerHolder target, View source) {
    this.target = target;
    // Each lookup throws if the layout lacks the id or holds a view of another type, and the
    // message names the field.
    target.tvFirstBanner = Utils.findRequiredViewAsType(source, R.id.tv_first_banner, "field 'tvFirstBanner'", SimpleDraweeView.class);
    target.tvSecondBanner = Utils.findRequiredViewAsType(source, R.id.tv_second_banner, "field 'tvSecondBanner'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    DappHomeAdapter.DobleBannerHolder target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvFirstBanner = null;
    target.tvSecondBanner = null;
  }
}
