/*
 * Connects the about screen to its layout. It fills the version, client id, dd and joinCommunity
 * fields, and points clicks on joinCommunity, log, update and user_agreement to the activity's one
 * onViewClicked, which has to tell them apart by the view it receives. The constructor does every
 * lookup; unbind nulls the fields, takes the four listeners off and can run only once, since a
 * second call finds target null and throws.
 */
package com.velrarex.wallet.business.tabmy.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabmy.advancedfeatures.HorizontalOptionView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Each of these four fields keeps a clickable view so that unbind can remove its listener later;
   * three of those views have no field in the activity.
   */
  private View view7f090507;

  private View view7f0903bb;

  private View view7f090826;

  private View view7f0903c8;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNewversion = Utils.findRequiredViewAsType(source, R.id.tv_newversion, "field 'tvNewversion'", TextView.class);
    target.tvClientId = Utils.findRequiredViewAsType(source, R.id.tv_clientId, "field 'tvClientId'", TextView.class);
    // dd is bound as a plain View with no type cast, unlike the TextViews above.
    target.dd = Utils.findRequiredView(source, R.id.dd, "field 'dd'");
    // This view is looked up once and serves both as a field and as a click source; castView
    // checks that it is a HorizontalOptionView.
    view = Utils.findRequiredView(source, R.id.join_community, "field 'joinCommunity' and method 'onViewClicked'");
    target.joinCommunity = Utils.castView(view, R.id.join_community, "field 'joinCommunity'", HorizontalOptionView.class);
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The log, update and user_agreement views are bound by method only, so the activity gets just
    // their clicks and no field.
    view = Utils.findRequiredView(source, R.id.log, "method 'onViewClicked'");
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onViewClicked'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Since target is set to null just below, calling unbind a second time lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvNewversion = null;
    target.tvClientId = null;
    target.dd = null;
    target.joinCommunity = null;

    // Listeners are cleared as well as references, because each anonymous listener holds the
    // activity through target.
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
  }
}
