/*
 * Connects a ConfirmTransactionFragment to its layout. The constructor looks up views by id in the
 * given source view and stores them in the fragment's fields. It also sends clicks on the send
 * button, the root view and the close icon to the fragment's single onClick method, through
 * listeners that suppress rapid repeat clicks. unbind undoes both steps and may be called only
 * once.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

public class ConfirmTransactionFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private ConfirmTransactionFragment target;

  /**
   * Kept only so unbind can detach this view's click listener. The two fields below do the same
   * for the close icon and the root view.
   */
  private View view7f0900d6;

  private View view7f0902b0;

  private View view7f090622;

  public ConfirmTransactionFragment_ViewBinding(final ConfirmTransactionFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.eetContent = Utils.findRequiredViewAsType(source, R.id.eet_content, "field 'eetContent'", ErrorEdiTextLayout.class);
    // One lookup serves both the btSend field and its listener. castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
    target.root = view;
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    // The close icon has no fragment field, so this listener is its only binding.
    view = Utils.findRequiredView(source, R.id.iv_close_two, "method 'onClick'");
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmTransactionFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNewPassword = null;
    target.eetContent = null;
    target.btSend = null;
    target.rlPassword = null;
    target.root = null;
    target.rlBottom = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener objects.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
  }
}
