/*
 * Binds DappHomeHeadHolder's viewPager and ll fields to the view_pager and ll views, checking each
 * one's class, and nulls both on unbind. There are no click listeners here, so unbind only clears
 * the fields and rejects a second call.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.InnerViewPager;
import com.velrarex.wallet.customview.ViewPagerIndicator;

public class DappHomeHeadHolder_ViewBinding implements Unbinder {
  private DappHomeHeadHolder target;

  public DappHomeHeadHolder_ViewBinding(DappHomeHeadHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", InnerViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", ViewPagerIndicator.class);
  }

  @Override
  public void unbind() {
    DappHomeHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ll = null;
  }
}
