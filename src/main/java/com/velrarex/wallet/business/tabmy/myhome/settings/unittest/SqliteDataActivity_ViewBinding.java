package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class SqliteDataActivity_ViewBinding implements Unbinder {
  private SqliteDataActivity target;

  private View view2131297594;

  private View view2131296898;

  private View view2131296520;

  private View view2131297944;

  public SqliteDataActivity_ViewBinding(SqliteDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SqliteDataActivity_ViewBinding(final SqliteDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.read_data, "field 'rdata' and method 'onViewClicked'");
    target.rdata = Utils.castView(view, R.id.read_data, "field 'rdata'", TextView.class);
    view2131297594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insert_data, "field 'idata' and method 'onViewClicked'");
    target.idata = Utils.castView(view, R.id.insert_data, "field 'idata'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_data, "field 'cdata' and method 'onViewClicked'");
    target.cdata = Utils.castView(view, R.id.change_data, "field 'cdata'", TextView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdata = null;
    target.idata = null;
    target.cdata = null;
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
