/*
 * Binds the center adapter's ViewHolder fields to views found by id in the row view, and clears
 * them again on unbind.
 */
package com.velrarex.wallet.adapter.asset;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class AssetsHomeCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssetsHomeCenterAdapter.ViewHolder target;

  public AssetsHomeCenterAdapter$ViewHolder_ViewBinding(AssetsHomeCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row layout.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
    target.assetsName = Utils.findRequiredViewAsType(source, R.id.assets_name, "field 'assetsName'", TextView.class);
    target.assetsCount = Utils.findRequiredViewAsType(source, R.id.assets_count, "field 'assetsCount'", TextView.class);
    target.assetsPrice = Utils.findRequiredViewAsType(source, R.id.assets_price, "field 'assetsPrice'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    AssetsHomeCenterAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.assetsName = null;
    target.assetsCount = null;
    target.assetsPrice = null;
    target.line = null;
  }
}
