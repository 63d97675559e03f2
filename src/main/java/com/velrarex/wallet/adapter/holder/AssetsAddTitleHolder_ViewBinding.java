/*
 * Looks up the title holder's four views by id and assigns them to its fields, throwing if any is
 * missing or of the wrong class, and nulls all of them on unbind.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.BadgeButton;

public class AssetsAddTitleHolder_ViewBinding implements Unbinder {
  private AssetsAddTitleHolder target;

  public AssetsAddTitleHolder_ViewBinding(AssetsAddTitleHolder target, View source) {
    this.target = target;

    // findRequiredView returns a plain View. The AsType calls also check the class; for example,
    // root_holder_view must be a RelativeLayout and text_new_assets_count a BadgeButton.
    target.mAddAssetsView = Utils.findRequiredView(source, R.id.iv_add_assets, "field 'mAddAssetsView'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_holder_view, "field 'rootView'", RelativeLayout.class);
    target.newAssetsCountLayout = Utils.findRequiredView(source, R.id.ll_new_assets_count, "field 'newAssetsCountLayout'");
    target.newAssetsCountTextView = Utils.findRequiredViewAsType(source, R.id.text_new_assets_count, "field 'newAssetsCountTextView'", BadgeButton.class);
  }

  @Override
  public void unbind() {
    AssetsAddTitleHolder target = this.target;
    // This guards against a double unbind, since the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the item view's children once it is
    // unbound.
    target.mAddAssetsView = null;
    target.rootView = null;
    target.newAssetsCountLayout = null;
    target.newAssetsCountTextView = null;
  }
}
