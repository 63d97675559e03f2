/*
 * Looks up the main tab screen's views by resource id and stores them in the activity's fields,
 * then clears those fields again on unbind. All lookups happen in the constructor, and unbind may
 * run only once per binding because it drops its reference to the activity.
 */
package com.velrarex.wallet.business.maintab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.tabview.ITabView;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set before this runs.
   */
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, with a message naming the field, when the id is absent; the typed lookups
   * also fail if the view has another class.
   */
  public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
    this.target = target;

    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", FrameLayout.class);
    target.mAssetsTab = Utils.findRequiredViewAsType(source, R.id.assets, "field 'mAssetsTab'", ITabView.class);
    target.mMyTab = Utils.findRequiredViewAsType(source, R.id.my, "field 'mMyTab'", ITabView.class);
    target.mDappTab = Utils.findRequiredViewAsType(source, R.id.app1, "field 'mDappTab'", ITabView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.mMarketTab = Utils.findRequiredViewAsType(source, R.id.appmarket, "field 'mMarketTab'", ITabView.class);
    target.mDappTabLayout = Utils.findRequiredView(source, R.id.rl_dapp_tab, "field 'mDappTabLayout'");
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.redDot = Utils.findRequiredView(source, R.id.reddot, "field 'redDot'");
    target.mDappGuideView = Utils.findRequiredView(source, R.id.view_guide_dapp, "field 'mDappGuideView'");
    target.mAssetGuideView = Utils.findRequiredView(source, R.id.view_guide_asset, "field 'mAssetGuideView'");
  }

  @Override
  public void unbind() {
    MainTabActivity target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from reaching these views after unbinding.
    target.main = null;
    target.mAssetsTab = null;
    target.mMyTab = null;
    target.mDappTab = null;
    target.llTab = null;
    target.mMarketTab = null;
    target.mDappTabLayout = null;
    target.root = null;
    target.redDot = null;
    target.mDappGuideView = null;
    target.mAssetGuideView = null;
  }
}
