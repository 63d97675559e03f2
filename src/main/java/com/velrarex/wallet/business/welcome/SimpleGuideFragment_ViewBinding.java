/*
 * Binds the guide page's image, background, three text views and its button, and sends button
 * clicks to onViewClicked through a debouncing listener. unbind nulls the fields and takes the
 * listener off the button. The button is also kept in btView so the listener can still be removed
 * after target.bt is cleared.
 */
package com.velrarex.wallet.business.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class SimpleGuideFragment_ViewBinding implements Unbinder {
  private SimpleGuideFragment target;

  private View btView;

  public SimpleGuideFragment_ViewBinding(final SimpleGuideFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvInnerTitle = Utils.findRequiredViewAsType(source, R.id.tv_inner_title, "field 'tvInnerTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    View view;
    // The description names both the field and the click method, so the error for a missing button
    // tells which binding failed.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    btView = view;
    // The debouncing listener drops a repeat click that comes before the first one is handled, so
    // a double tap does not open the wallet screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvInnerTitle = null;
    target.ivBg = null;
    target.bt = null;

    // Removing the listener breaks the path from the button to the fragment held by the anonymous
    // class.
    btView.setOnClickListener(null);
    btView = null;
  }
}
