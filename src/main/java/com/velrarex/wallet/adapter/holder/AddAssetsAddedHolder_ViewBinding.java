/*
 * Finds the token RecyclerView in the item view by the id rc_token and assigns it to the holder.
 * The lookup fails if the view is missing or of another type, and the reference is cleared again
 * on unbind.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class AddAssetsAddedHolder_ViewBinding implements Unbinder {
  private AddAssetsAddedHolder target;

  public AddAssetsAddedHolder_ViewBinding(AddAssetsAddedHolder target, View source) {
    this.target = target;

    target.mTokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_token, "field 'mTokenRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddAssetsAddedHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTokenRecyclerView = null;
  }
}
