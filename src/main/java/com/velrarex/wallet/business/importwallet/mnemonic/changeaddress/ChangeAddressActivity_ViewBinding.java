/*
 * Binds the pager view from the activity's layout into mViewPager and clears it again on unbind.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set. A missing view_pager id makes binding fail at once instead of leaving a null field, and a
 * second unbind throws.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ChangeAddressActivity_ViewBinding implements Unbinder {
  private ChangeAddressActivity target;

  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChangeAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
