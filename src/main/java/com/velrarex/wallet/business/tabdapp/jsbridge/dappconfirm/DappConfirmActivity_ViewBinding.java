/*
 * Binds the views of DappConfirmActivity's layout to the activity's fields with ButterKnife, and
 * sends clicks on nine of those views to the activity's single onViewClicked(View) handler, which
 * has to tell them apart by view id. The constructor looks up each id under a source view, casts
 * it, stores it on the target, and keeps every clicked view in a private field. unbind later nulls
 * the target's fields and detaches those listeners, and it may run only once per binding.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class DappConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it first, so null here
   * means the binding was already cleared.
   */
  private DappConfirmActivity target;

  /**
   * Each click field holds a view that got a listener in the constructor, so unbind can detach it
   * even when the target has no field for that view, as with iv_close_one.
   */
  private View clickSafeBt;

  private View clickQuickBt;

  private View clickWhiteBt;

  private View clickCancle;

  private View clickGo;

  private View clickOk;

  private View clickIvDown;

  private View clickTvParams;

  private View clickIvCloseOne;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public DappConfirmActivity_ViewBinding(DappConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException naming the field when an id is missing from
   * source, and castView throws when the view has another type. A layout change that drops or
   * retypes any of these ids therefore fails here at bind time, not later as a null.
   */
  public DappConfirmActivity_ViewBinding(final DappConfirmActivity target, View source) {
    this.target = target;

    // Reused for every view that gets a click listener, because the same view is needed for the
    // cast, for the click field and for the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.safe_bt, "field 'safeBt' and method 'onViewClicked'");
    target.safeBt = Utils.castView(view, R.id.safe_bt, "field 'safeBt'", Button.class);
    clickSafeBt = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.safeText1 = Utils.findRequiredViewAsType(source, R.id.safe_text1, "field 'safeText1'", TextView.class);
    target.safeText2 = Utils.findRequiredViewAsType(source, R.id.safe_text2, "field 'safeText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quick_bt, "field 'quickBt' and method 'onViewClicked'");
    target.quickBt = Utils.castView(view, R.id.quick_bt, "field 'quickBt'", Button.class);
    clickQuickBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quickText1 = Utils.findRequiredViewAsType(source, R.id.quick_text1, "field 'quickText1'", TextView.class);
    target.quickText2 = Utils.findRequiredViewAsType(source, R.id.quick_text2, "field 'quickText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.white_bt, "field 'whiteBt' and method 'onViewClicked'");
    target.whiteBt = Utils.castView(view, R.id.white_bt, "field 'whiteBt'", Button.class);
    clickWhiteBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.whiteText1 = Utils.findRequiredViewAsType(source, R.id.white_text1, "field 'whiteText1'", TextView.class);
    target.whiteText2 = Utils.findRequiredViewAsType(source, R.id.white_text2, "field 'whiteText2'", TextView.class);
    // The layout id is cancle while the field is cancel. The description string names the field,
    // so a missing id is reported as 'cancel'.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancle, "field 'cancel'", Button.class);
    clickCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", Button.class);
    clickGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are bound to fields but get no listener, so unbind only nulls them.
    target.llSelected = Utils.findRequiredViewAsType(source, R.id.ll_selected, "field 'llSelected'", LinearLayout.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvLeftname = Utils.findRequiredViewAsType(source, R.id.tv_leftname, "field 'tvLeftname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalblance = Utils.findRequiredViewAsType(source, R.id.tv_totalblance, "field 'tvTotalblance'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", LinearLayout.class);
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", SimpleDraweeView.class);
    target.tvToaddress = Utils.findRequiredViewAsType(source, R.id.tv_toaddress, "field 'tvToaddress'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.tvCost2 = Utils.findRequiredViewAsType(source, R.id.tv_cost2, "field 'tvCost2'", TextView.class);
    target.tvFunction2 = Utils.findRequiredViewAsType(source, R.id.tv_function2, "field 'tvFunction2'", TextView.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve_tips, "field 'tvApprove'", TextView.class);
    // rl_cost, rl_function and line are kept as plain View with no cast, so a view of any type
    // with those ids will bind.
    target.rl_cost = Utils.findRequiredView(source, R.id.rl_cost, "field 'rl_cost'");
    target.rl_function = Utils.findRequiredView(source, R.id.rl_function, "field 'rl_function'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // ok also routes to onViewClicked, so the activity must handle R.id.ok and every other
    // clickable id inside that one method.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    clickOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    target.rlParams = Utils.findRequiredViewAsType(source, R.id.rl_params, "field 'rlParams'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    clickIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParams2 = Utils.findRequiredViewAsType(source, R.id.tv_params2, "field 'tvParams2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_params, "field 'tvParams' and method 'onViewClicked'");
    target.tvParams = Utils.castView(view, R.id.tv_params, "field 'tvParams'", TextView.class);
    clickTvParams = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close_one gets a listener but no target field, so the activity can only recognise it by
    // its id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close_one, "method 'onViewClicked'");
    clickIvCloseOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of unbind clear the
    // activity's fields, while a repeat call sees null and throws.
    DappConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references into the view tree. Any code that
    // reads these fields after unbind sees null.
    target.safeBt = null;
    target.safeText1 = null;
    target.safeText2 = null;
    target.quickBt = null;
    target.quickText1 = null;
    target.quickText2 = null;
    target.whiteBt = null;
    target.whiteText1 = null;
    target.whiteText2 = null;
    target.cancel = null;
    target.go = null;
    target.llSelected = null;
    target.tvBlance = null;
    target.tvLeftname = null;
    target.tvName = null;
    target.tvTotalblance = null;
    target.left = null;
    target.to = null;
    target.imageRight = null;
    target.tvToaddress = null;
    target.tvUrl = null;
    target.right = null;
    target.tvCost2 = null;
    target.tvFunction2 = null;
    target.tvApprove = null;
    target.rl_cost = null;
    target.rl_function = null;
    target.line = null;
    target.ok = null;
    target.llPassword = null;
    target.rootview = null;
    target.rlParams = null;
    target.ivDown = null;
    target.tvParams2 = null;
    target.tvParams = null;

    // Clearing the listener removes the anonymous listener that captured target, so the view no
    // longer holds a path back to the activity.
    clickSafeBt.setOnClickListener(null);
    clickSafeBt = null;
    clickQuickBt.setOnClickListener(null);
    clickQuickBt = null;
    clickWhiteBt.setOnClickListener(null);
    clickWhiteBt = null;
    clickCancle.setOnClickListener(null);
    clickCancle = null;
    clickGo.setOnClickListener(null);
    clickGo = null;
    clickOk.setOnClickListener(null);
    clickOk = null;
    clickIvDown.setOnClickListener(null);
    clickIvDown = null;
    clickTvParams.setOnClickListener(null);
    clickTvParams = null;
    clickIvCloseOne.setOnClickListener(null);
    clickIvCloseOne = null;
  }
}
