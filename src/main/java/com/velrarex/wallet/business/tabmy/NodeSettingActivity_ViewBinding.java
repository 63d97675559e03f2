/*
 * Connects the node-settings activity to its layout. It fills the five EditText fields and the
 * chain id row, and points clicks on the two connect views and the root view to the activity's one
 * onViewClicked, which branches on the view's id. The constructor does every lookup and sets every
 * listener; unbind clears them all and may run only once, because it nulls target and a second
 * call throws.
 */
package com.velrarex.wallet.business.tabmy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class NodeSettingActivity_ViewBinding implements Unbinder {
  private NodeSettingActivity target;

  /**
   * These three views have listeners but no activity fields, so these references are what unbind
   * uses to take the listeners off again.
   */
  private View view7f090142;

  private View view7f090144;

  private View view7f090816;

  public NodeSettingActivity_ViewBinding(NodeSettingActivity target) {
    // The decor view is the search root, so every id in the activity's whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NodeSettingActivity_ViewBinding(final NodeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails as soon as an id is missing from source or its view has another
    // type, so the layout must contain all six.
    target.etFullip = Utils.findRequiredViewAsType(source, R.id.et_fullip, "field 'etFullip'", EditText.class);
    target.etFullport = Utils.findRequiredViewAsType(source, R.id.et_fullport, "field 'etFullport'", EditText.class);
    target.etSolip = Utils.findRequiredViewAsType(source, R.id.et_solip, "field 'etSolip'", EditText.class);
    target.etSolport = Utils.findRequiredViewAsType(source, R.id.et_solport, "field 'etSolport'", EditText.class);
    target.etChainId = Utils.findRequiredViewAsType(source, R.id.et_chainid, "field 'etChainId'", EditText.class);
    target.llChainid = Utils.findRequiredViewAsType(source, R.id.ll_chainid, "field 'llChainid'", LinearLayout.class);
    // The connect views are bound by method only; the activity never holds them as fields.
    view = Utils.findRequiredView(source, R.id.connet_fullnormal, "method 'onViewClicked'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connet_solnormal, "method 'onViewClicked'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root is bound too, so a tap outside the fields reaches onViewClicked, and there it hides
    // the soft keyboard.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    view7f090816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NodeSettingActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullip = null;
    target.etFullport = null;
    target.etSolip = null;
    target.etSolport = null;
    target.etChainId = null;
    target.llChainid = null;

    // The listeners are detached as well as the references dropped, because each anonymous
    // listener keeps the activity reachable.
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090816.setOnClickListener(null);
    view7f090816 = null;
  }
}
