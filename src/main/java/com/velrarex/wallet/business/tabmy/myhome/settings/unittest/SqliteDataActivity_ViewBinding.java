/*
 * Connects SqliteDataActivity to its layout with ButterKnife. The constructor looks up each
 * required view under the source view and stores it in the activity's field. It keeps its own
 * reference and installs a debouncing click listener that forwards to onViewClicked. unbind
 * reverses this by clearing the activity fields and detaching each listener, and it may run only
 * once per binding.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class SqliteDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, this reference also marks whether the binding is
   * still active.
   */
  private SqliteDataActivity target;

  /**
   * Each View field keeps one bound button so that unbind can still detach its listener after the
   * activity's own fields are cleared.
   */
  private View view2131297594;

  private View view2131296898;

  private View view2131296520;

  private View view2131297944;

  public SqliteDataActivity_ViewBinding(SqliteDataActivity target) {
    // With only the activity given, its window's decor view is the root searched, so the layout
    // has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SqliteDataActivity_ViewBinding(final SqliteDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, so a layout lacking
    // read_data stops binding here before any listener is set.
    view = Utils.findRequiredView(source, R.id.read_data, "field 'tvReadData' and method 'onViewClicked'");
    target.tvReadData = Utils.castView(view, R.id.read_data, "field 'tvReadData'", TextView.class);
    view2131297594 = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insert_data, "field 'tvInsertData' and method 'onViewClicked'");
    target.tvInsertData = Utils.castView(view, R.id.insert_data, "field 'tvInsertData'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_data, "field 'tvChangeData' and method 'onViewClicked'");
    target.tvChangeData = Utils.castView(view, R.id.change_data, "field 'tvChangeData'", TextView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.socket_test, "field 'socketTest' and method 'onViewClicked'");
    target.socketTest = Utils.castView(view, R.id.socket_test, "field 'socketTest'", TextView.class);
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SqliteDataActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, since the fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReadData = null;
    target.tvInsertData = null;
    target.tvChangeData = null;
    target.socketTest = null;

    view2131297594.setOnClickListener(null);
    view2131297594 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
  }
}
