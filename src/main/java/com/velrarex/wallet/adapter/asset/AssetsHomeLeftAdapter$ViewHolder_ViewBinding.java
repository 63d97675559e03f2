/*
 * Binds the five row fields of AssetsHomeLeftAdapter.ViewHolder to the views with matching ids
 * inside one inflated item view, and clears them again on unbind. The constructor looks up every
 * view at once, so each id must exist in the layout.
 */
package com.velrarex.wallet.adapter.asset;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class AssetsHomeLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssetsHomeLeftAdapter.ViewHolder target;

  public AssetsHomeLeftAdapter$ViewHolder_ViewBinding(AssetsHomeLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.assetsName = Utils.findRequiredViewAsType(source, R.id.assets_name, "field 'assetsName'", TextView.class);
    target.assetsCount = Utils.findRequiredViewAsType(source, R.id.assets_count, "field 'assetsCount'", TextView.class);
    target.assetsPrice = Utils.findRequiredViewAsType(source, R.id.assets_price, "field 'assetsPrice'", TextView.class);
    // line is bound as a plain View, so no type is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    AssetsHomeLeftAdapter.ViewHolder target = this.target;
    // Clearing target just below makes unbind work only once; a second call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.assetsName = null;
    target.assetsCount = null;
    target.assetsPrice = null;
    target.line = null;
  }
}
