/*
 * Connects one token-row holder to the views of its inflated row. The constructor looks up each
 * required view by id in the source view and stores it, typed, on the holder, and unbind drops
 * those references again. The lookup helpers throw if a view is missing or has another type, so
 * the row layout must contain all eight ids.
 */
package com.velrarex.wallet.adapter.asset;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class AddAssetsTokenAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddAssetsTokenAdapter.ViewHolder target;

  public AddAssetsTokenAdapter$ViewHolder_ViewBinding(AddAssetsTokenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoIv'", SimpleDraweeView.class);
    target.assetsNameTv = Utils.findRequiredViewAsType(source, R.id.assets_name, "field 'assetsNameTv'", TextView.class);
    target.assetsSubNameTv = Utils.findRequiredViewAsType(source, R.id.assets_subname, "field 'assetsSubNameTv'", TextView.class);
    target.assetsCountTv = Utils.findRequiredViewAsType(source, R.id.assets_count, "field 'assetsCountTv'", TextView.class);
    target.assetIdTv = Utils.findRequiredViewAsType(source, R.id.assets_id, "field 'assetIdTv'", TextView.class);
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'switchIv'", ImageView.class);
    target.mainView = Utils.findRequiredView(source, R.id.rl_main, "field 'mainView'");
    target.innerLayout = Utils.findRequiredView(source, R.id.rl_inner, "field 'innerLayout'");
  }

  @Override
  public void unbind() {
    AddAssetsTokenAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of clearing a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
