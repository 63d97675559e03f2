/*
 * Looks up the two views AssetsHomeContentHolder needs, rc_token and iv_shasta, by id and class
 * when the holder is built, and clears both on unbind. A lookup throws if its view is absent or of
 * another class. unbind throws if it is called twice.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class AssetsHomeContentHolder_ViewBinding implements Unbinder {
  private AssetsHomeContentHolder target;

  public AssetsHomeContentHolder_ViewBinding(AssetsHomeContentHolder target, View source) {
    this.target = target;

    target.mTokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_token, "field 'mTokenRecyclerView'", RecyclerView.class);
    target.mShastaIv = Utils.findRequiredViewAsType(source, R.id.iv_shasta, "field 'mShastaIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssetsHomeContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTokenRecyclerView = null;
    target.mShastaIv = null;
  }
}
