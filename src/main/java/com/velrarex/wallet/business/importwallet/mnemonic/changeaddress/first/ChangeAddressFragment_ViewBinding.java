/*
 * Binds the list, Next button and placeholder image into ChangeAddressFragment and forwards clicks
 * on btn_next and tv_select_path to its single onClick, which tells them apart by view id. Each
 * click listener is wrapped in DebouncingOnClickListener, so repeated taps in quick succession are
 * dropped. The clickable views are kept in fields so unbind can detach their listeners. unbind
 * then nulls the fragment's view fields, and a second unbind throws.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.first;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ChangeAddressFragment_ViewBinding implements Unbinder {
  private ChangeAddressFragment target;

  private View btnNextView;

  private View selectPathView;

  public ChangeAddressFragment_ViewBinding(final ChangeAddressFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // btn_next is both a field and a click target, so it is found once, cast to Button, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_place_holder, "field 'ivPlaceHolder'", ImageView.class);
    // tv_select_path is bound only for clicks; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_select_path, "method 'onClick'");
    selectPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnNext = null;
    target.ivPlaceHolder = null;

    // Detaching the listeners drops their reference to the fragment so it is not kept alive by
    // views that outlive it.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    selectPathView.setOnClickListener(null);
    selectPathView = null;
  }
}
