/*
 * Wires the views of MyFragment's layout into its fields and later clears them. The constructor
 * looks up each view by id inside the given root view and assigns it to the matching field on the
 * fragment. unbind nulls those same fields and drops the fragment reference. The two calls are
 * meant to be paired: construct once the layout exists, and unbind once when the views go away.
 */
package com.velrarex.wallet.business.tabmy.myhome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.BadgeButton;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null afterwards marks this binder as spent, so a
   * second unbind call fails.
   */
  private MyFragment target;

  /**
   * source must be the root view whose hierarchy contains every id below. Each lookup throws an
   * exception naming the field if its view is absent, so one missing id aborts the whole binding.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.dd = Utils.findRequiredView(source, R.id.dd, "field 'dd'");
    // The AsType lookups also cast the found view to the given class and fail if the layout holds
    // a different widget type. For example, tv_bell must really be a BadgeButton.
    target.tvCurrentversion = Utils.findRequiredViewAsType(source, R.id.tv_currentversion, "field 'tvCurrentversion'", TextView.class);
    target.vAn = Utils.findRequiredView(source, R.id.v_an, "field 'vAn'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.transferHistory = Utils.findRequiredViewAsType(source, R.id.transfer_history, "field 'transferHistory'", RelativeLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", RelativeLayout.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", RelativeLayout.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", RelativeLayout.class);
    target.announcement = Utils.findRequiredViewAsType(source, R.id.announcement, "field 'announcement'", RelativeLayout.class);
    target.walletManager = Utils.findRequiredViewAsType(source, R.id.wallet_manager, "field 'walletManager'", RelativeLayout.class);
    target.shieldWalletManager = Utils.findRequiredViewAsType(source, R.id.shield_wallet_manager, "field 'shieldWalletManager'", RelativeLayout.class);
    target.friendInvitation = Utils.findRequiredViewAsType(source, R.id.friend_invitation, "field 'friendInvitation'", RelativeLayout.class);
    target.addressBook = Utils.findRequiredViewAsType(source, R.id.address_book, "field 'addressBook'", RelativeLayout.class);
    target.addressBookBottomLine = Utils.findRequiredView(source, R.id.address_bottom_line, "field 'addressBookBottomLine'");
    target.advancedFeatures = Utils.findRequiredView(source, R.id.advanced_features, "field 'advancedFeatures'");
    target.rlBell = Utils.findRequiredViewAsType(source, R.id.rl_bell, "field 'rlBell'", FrameLayout.class);
    target.tvBell = Utils.findRequiredViewAsType(source, R.id.tv_bell, "field 'tvBell'", BadgeButton.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binder stops holding the fragment.
    this.target = null;

    // Nulling every field set in the constructor lets the view tree be released while the fragment
    // object itself lives on.
    target.dd = null;
    target.tvCurrentversion = null;
    target.vAn = null;
    target.tvHelp = null;
    target.transferHistory = null;
    target.help = null;
    target.setting = null;
    target.about = null;
    target.announcement = null;
    target.walletManager = null;
    target.shieldWalletManager = null;
    target.friendInvitation = null;
    target.addressBook = null;
    target.addressBookBottomLine = null;
    target.advancedFeatures = null;
    target.rlBell = null;
    target.tvBell = null;
  }
}
