/*
 * Looks up each view that an added-token row uses inside the inflated row view and stores it in
 * the matching field of the holder, checked against the expected class. The constructor must run
 * before the holder reads those fields. unbind then clears the same fields and drops the holder
 * reference.
 */
package com.velrarex.wallet.adapter.asset;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

/**
 * Keeps the holder only until unbind, which is allowed to run once.
 */
public class AddAssetAdapter2$AddedHolder_ViewBinding implements Unbinder {

  private AddAssetAdapter2.AddedHolder target;

  @UiThread
  public AddAssetAdapter2$AddedHolder_ViewBinding(AddAssetAdapter2.AddedHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class, and the quoted field text names the culprit in that error.
    target.logoIv = Utils
        .findRequiredViewAsType(source, R.id.iv_logo, "field 'logoIv'", SimpleDraweeView.class);
    target.assetsNameTv = Utils
        .findRequiredViewAsType(source, R.id.assets_name, "field 'assetsNameTv'", TextView.class);
    target.assetsSubNameTv = Utils
        .findRequiredViewAsType(source, R.id.assets_subname, "field 'assetsSubNameTv'",
            TextView.class);
    target.assetsCountTv = Utils
        .findRequiredViewAsType(source, R.id.assets_count, "field 'assetsCountTv'", TextView.class);
    target.assetIdTv = Utils
        .findRequiredViewAsType(source, R.id.assets_id, "field 'assetIdTv'", TextView.class);
    target.switchIv = Utils
        .findRequiredViewAsType(source, R.id.iv_switch, "field 'switchIv'", ImageView.class);
    // mainView and innerLayout are looked up as plain View, so no class is checked for them.
    target.mainView = Utils.findRequiredView(source, R.id.rl_main, "field 'mainView'");
    target.innerLayout = Utils.findRequiredView(source, R.id.rl_inner, "field 'innerLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAssetAdapter2.AddedHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are nulled, so the holder's views are no longer
    // reachable through this object.
    this.target = null;

    target.logoIv = null;
    target.assetsNameTv = null;
    target.assetsSubNameTv = null;
    target.assetsCountTv = null;
    target.assetIdTv = null;
    target.switchIv = null;
    target.mainView = null;
    target.innerLayout = null;
  }
}
