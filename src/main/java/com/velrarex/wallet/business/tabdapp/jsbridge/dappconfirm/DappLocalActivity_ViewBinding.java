/*
 * Binds DappLocalActivity's four annotated fields from its layout with ButterKnife and sends
 * clicks on ok and ll_close to the activity's onViewClicked, which tells them apart by view id.
 * unbind may run once per binding; it nulls those fields and removes both click listeners so the
 * views stop referring to the activity.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class DappLocalActivity_ViewBinding implements Unbinder {
  private DappLocalActivity target;

  private View clickOk;

  private View clickLlClose;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set.
   */
  public DappLocalActivity_ViewBinding(DappLocalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DappLocalActivity_ViewBinding(final DappLocalActivity target, View source) {
    this.target = target;

    View view;
    target.tvUnsign = Utils.findRequiredViewAsType(source, R.id.tv_unsign, "field 'tvUnsign'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    clickOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_close gets a listener but no field. clickLlClose keeps the view so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    clickLlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DappLocalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnsign = null;
    target.etPassword = null;
    target.rootview = null;
    target.ok = null;

    clickOk.setOnClickListener(null);
    clickOk = null;
    clickLlClose.setOnClickListener(null);
    clickLlClose = null;
  }
}
