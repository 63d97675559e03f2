/*
 * Binds UnInstallHelperActivity with ButterKnife. The password field is looked up and cast in one
 * step, and both buttons get debouncing listeners that call the activity's single onClick, which
 * tells them apart by id. unbind clears the field, detaches both listeners, and throws if called a
 * second time.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class UnInstallHelperActivity_ViewBinding implements Unbinder {
  private UnInstallHelperActivity target;

  /**
   * The two buttons have no field in the activity, so these references are the only handles unbind
   * has for removing their listeners.
   */
  private View view2131296451;

  private View view2131296452;

  public UnInstallHelperActivity_ViewBinding(UnInstallHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnInstallHelperActivity_ViewBinding(final UnInstallHelperActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that isn't an EditText fails binding here with the field name in the
    // message.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_1, "method 'onClick'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_2, "method 'onClick'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnInstallHelperActivity target = this.target;
    // Reading target into a local first lets the null check also guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
