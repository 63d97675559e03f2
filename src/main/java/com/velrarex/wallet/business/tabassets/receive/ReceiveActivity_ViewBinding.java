/*
 * Binds the receive screen's views to ReceiveActivity fields by resource ID and clears them on
 * unbind, following the ButterKnife pattern. The one-argument constructor finds views from the
 * activity's window decor view. unbind works once, and a second call throws.
 */
package com.velrarex.wallet.business.tabassets.receive;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ReceiveActivity_ViewBinding implements Unbinder {
  private ReceiveActivity target;

  public ReceiveActivity_ViewBinding(ReceiveActivity target) {
    // Searching from the decor view covers the whole window, so every bound ID must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveActivity_ViewBinding(ReceiveActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'address2'", TextView.class);
    target.qr = Utils.findRequiredViewAsType(source, R.id.qr, "field 'qr'", ImageView.class);
    target.qr2 = Utils.findRequiredViewAsType(source, R.id.qr2, "field 'qr2'",ImageView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", Button.class);
    target.rlCopy = Utils.findRequiredViewAsType(source, R.id.rl_copy, "field 'rlCopy'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReceiveActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.title = null;
    target.address = null;
    target.address2 = null;
    target.qr = null;
    target.qr2 = null;
    target.copy = null;
    target.rlCopy = null;
    target.rlTop = null;
  }
}
