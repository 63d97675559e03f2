/*
 * Finds the un-added token RecyclerView in the item view by the id rc_token and assigns it to the
 * holder. It fails if the view is missing or is not a RecyclerView, and clears the field on
 * unbind.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class AddAssetsUnAddHolder_ViewBinding implements Unbinder {
  private AddAssetsUnAddHolder target;

  public AddAssetsUnAddHolder_ViewBinding(AddAssetsUnAddHolder target, View source) {
    this.target = target;

    target.mTokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_token, "field 'mTokenRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddAssetsUnAddHolder target = this.target;
    // The target is nulled below, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTokenRecyclerView = null;
  }
}
