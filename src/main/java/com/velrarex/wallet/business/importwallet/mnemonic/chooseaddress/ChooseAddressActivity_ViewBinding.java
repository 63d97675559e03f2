/*
 * Binds the views of a ChooseAddressActivity layout to the activity's fields and connects two
 * click handlers, then reverses all of it on unbind. The constructor looks up each view by id and
 * casts it to the field's type. It also keeps the two clickable views so that unbind can remove
 * their listeners. unbind may run only once per binding, because a second call throws.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.chooseaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  /**
   * Raw reference to the next button, kept only so that unbind can detach its click listener.
   */
  private View btnNextView;

  private View tvChangeAddressView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    // The description string names the field in the error that ButterKnife raises when a required
    // id is missing from the layout.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Both clickable views call the same target.onClick, so that method has to tell them apart by
    // the view it receives. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.ckTag = Utils.findRequiredViewAsType(source, R.id.iv_select_tag, "field 'ckTag'", AppCompatCheckBox.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    // Reuses the local view variable, so the next button must already be stored in btnNextView
    // above.
    view = Utils.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddress' and method 'onClick'");
    target.tvChangeAddress = Utils.castView(view, R.id.tv_change_address, "field 'tvChangeAddress'", TextView.class);
    tvChangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressView = Utils.findRequiredView(source, R.id.address_item_container, "field 'addressView'");
  }

  @Override
  public void unbind() {
    ChooseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes a second unbind fail the null check instead of
    // running again.
    this.target = null;

    target.tvAddress = null;
    target.tvBalance = null;
    target.etName = null;
    target.btnNext = null;
    target.errorLayout = null;
    target.tvError = null;
    target.ckTag = null;
    target.tvPath = null;
    target.tvChangeAddress = null;
    target.addressView = null;

    // Detaching the listeners releases the anonymous classes, which captured target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvChangeAddressView.setOnClickListener(null);
    tvChangeAddressView = null;
  }
}
