/*
 * Butter Knife binding for the bottom row. The constructor looks up three views in source by id
 * and type and stores them in the holder's fields. unbind clears them again, and it may be called
 * only once.
 */
package com.velrarex.wallet.adapter.dapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

/** Binds the views of DappHomeAdapter's BottomHolder. */
public class DappHomeAdapter$BottomHolder_ViewBinding implements Unbinder {
  private DappHomeAdapter.BottomHolder target;

  public DappHomeAdapter$BottomHolder_ViewBinding(DappHomeAdapter.BottomHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.draweeView = Utils.findRequiredViewAsType(source, R.id.drawee_view, "field 'draweeView'", SimpleDraweeView.class);
    target.ivbottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivbottom'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DappHomeAdapter.BottomHolder target = this.target;
    // target serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.draweeView = null;
    target.ivbottom = null;
    target.llBottom = null;
  }
}
