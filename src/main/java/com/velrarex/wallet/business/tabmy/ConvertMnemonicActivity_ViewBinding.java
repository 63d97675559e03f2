/*
 * Binds the convert-mnemonic screen's views into the activity's fields by id, and sends clicks on
 * the copy view and the convert button to the activity's one onViewClicked, which tells them apart
 * by the view it is passed. The constructor does every lookup and sets every listener. unbind
 * undoes that and works only once, because it nulls target and a second call throws.
 */
package com.velrarex.wallet.business.tabmy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ConvertMnemonicActivity_ViewBinding implements Unbinder {
  private ConvertMnemonicActivity target;

  /**
   * Holds the copy view so that unbind can take its click listener off again.
   */
  private View view7f0900d8;

  /**
   * Holds the convert button, which gets a listener but no activity field, so this is the only
   * reference unbind can use to detach it.
   */
  private View view7f0900df;

  public ConvertMnemonicActivity_ViewBinding(ConvertMnemonicActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ConvertMnemonicActivity_ViewBinding(final ConvertMnemonicActivity target, View source) {
    this.target = target;

    View view;
    target.etInnertitle = Utils.findRequiredViewAsType(source, R.id.et_innertitle, "field 'etInnertitle'", EditText.class);
    target.tvPrivatekey = Utils.findRequiredViewAsType(source, R.id.tv_privatekey, "field 'tvPrivatekey'", TextView.class);
    // The copy view is looked up once and used both as a field and as a click source; castView
    // checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_convert, "method 'onViewClicked'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertMnemonicActivity target = this.target;
    // Because target is nulled just below, a second unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInnertitle = null;
    target.tvPrivatekey = null;
    target.copy = null;
    target.ivCopy = null;
    target.llBottom = null;

    // The listeners are cleared along with the references because each anonymous listener holds
    // the activity.
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
  }
}
