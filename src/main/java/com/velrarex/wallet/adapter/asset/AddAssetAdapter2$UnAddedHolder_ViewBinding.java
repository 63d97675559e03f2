/*
 * Looks up the views of a not-yet-added token row and stores them in the holder's fields, checked
 * against their expected classes, and clears them again on unbind. This row binds no count view,
 * so unlike the added row it has no assetsCountTv. The constructor must run before the holder uses
 * its fields.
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

public class AddAssetAdapter2$UnAddedHolder_ViewBinding implements Unbinder {

  private AddAssetAdapter2.UnAddedHolder target;

  @UiThread
  public AddAssetAdapter2$UnAddedHolder_ViewBinding(AddAssetAdapter2.UnAddedHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has the wrong class,
    // and the quoted field name appears in that error.
    target.logoIv = Utils
        .findRequiredViewAsType(source, R.id.iv_logo, "field 'logoIv'", SimpleDraweeView.class);
    target.assetsNameTv = Utils
        .findRequiredViewAsType(source, R.id.assets_name, "field 'assetsNameTv'", TextView.class);
    target.assetsSubNameTv = Utils
        .findRequiredViewAsType(source, R.id.assets_subname, "field 'assetsSubNameTv'",
            TextView.class);
    target.assetIdTv = Utils
        .findRequiredViewAsType(source, R.id.assets_id, "field 'assetIdTv'", TextView.class);
    target.switchIv = Utils
        .findRequiredViewAsType(source, R.id.iv_switch, "field 'switchIv'", ImageView.class);
    // These two are bound as plain View, so only their presence is checked.
    target.mainView = Utils.findRequiredView(source, R.id.rl_main, "field 'mainView'");
    target.innerLayout = Utils.findRequiredView(source, R.id.rl_inner, "field 'innerLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAssetAdapter2.UnAddedHolder target = this.target;
    // Running unbind a second time finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, then every bound field of the holder is set to null.
    this.target = null;

    target.logoIv = null;
    target.assetsNameTv = null;
    target.assetsSubNameTv = null;
    target.assetIdTv = null;
    target.switchIv = null;
    target.mainView = null;
    target.innerLayout = null;
  }
}
