/*
 * Binds the UnitTestActivity's views and wires fourteen clickable views to the activity's single
 * onViewClicked handler. Six views are stored in activity fields: five clickable ones and one text
 * view without a listener. Nine more clickable views are never stored in the activity. The binding
 * keeps every clickable view in its own field purely so that unbind can detach its listener later.
 * Lookups run in a fixed order under one root view, and the first missing or wrongly typed view
 * throws, leaving the views bound before it in place. unbind clears the activity fields, then the
 * listeners, and may run only once.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabmy.advancedfeatures.HorizontalOptionView;

public class UnitTestActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what the guard in unbind checks.
     */
    private UnitTestActivity target;
    /**
     * The next fourteen fields exist only for unbind. For the first five, the activity holds the
     * same view objects as well.
     */
    private View nodeSpeedView;
    private View hexDecodeView;
    private View sqliteDataView;
    private View shieldTokenView;
    private View openConsoleView;
    private View kexuejiaView;
    private View uninstallView;
    private View newaddassetsView;
    private View nftView;
    private View qrScanView;
    private View qrScan2View;
    private View coldView;
    private View changeAddressView;
    private View verifyView;

    public UnitTestActivity_ViewBinding(UnitTestActivity unitTestActivity) {
        // Searches from the window's decor view, so setContentView must already have run or the
        // first required lookup throws.
        this(unitTestActivity, unitTestActivity.getWindow().getDecorView());
    }

    /**
     * Any root view that contains all these ids works here, such as an inflated layout rather than
     * the activity window.
     */
    public UnitTestActivity_ViewBinding(final UnitTestActivity unitTestActivity, View view) {
        this.target = unitTestActivity;
        // Throws if node_speed is absent under the root. The text naming the field and method only
        // appears in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.node_speed, "field 'rlNodeSpeedTest' and method 'onViewClicked'");
        // castView throws if the view found is not a RelativeLayout, so changing this element's
        // type in the layout breaks construction.
        unitTestActivity.rlNodeSpeedTest = Utils.castView(findRequiredView, R.id.node_speed, "field 'rlNodeSpeedTest'", RelativeLayout.class);
        this.nodeSpeedView = findRequiredView;
        // All fourteen listeners call the same method, so onViewClicked must branch on the clicked
        // view, for example by its id. Each listener holds the activity through the final
        // parameter, and the debouncing base class drops rapid repeat clicks.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.hex_decode, "field 'rlHexDecode' and method 'onViewClicked'");
        unitTestActivity.rlHexDecode = Utils.castView(findRequiredView2, R.id.hex_decode, "field 'rlHexDecode'", RelativeLayout.class);
        this.hexDecodeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.sqlite_data, "field 'rlSqliteData' and method 'onViewClicked'");
        unitTestActivity.rlSqliteData = Utils.castView(findRequiredView3, R.id.sqlite_data, "field 'rlSqliteData'", RelativeLayout.class);
        this.sqliteDataView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.shield_token, "field 'rlShieldToken' and method 'onViewClicked'");
        unitTestActivity.rlShieldToken = Utils.castView(findRequiredView4, R.id.shield_token, "field 'rlShieldToken'", RelativeLayout.class);
        this.shieldTokenView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        // Bound as a TextView with no listener, so unbind only sets this field to null.
        unitTestActivity.tvSwitchCold = Utils.findRequiredViewAsType(view, R.id.switch_cold, "field 'tvSwitchCold'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.open_console, "field 'toggleConsole' and method 'onViewClicked'");
        // open_console must be a HorizontalOptionView or a subclass of it in the layout, otherwise
        // this cast throws.
        unitTestActivity.toggleConsole = Utils.castView(findRequiredView5, R.id.open_console, "field 'toggleConsole'", HorizontalOptionView.class);
        this.openConsoleView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        // From here on, views get a listener but no activity field. The description names only the
        // method, and the binding's own field is the only reference kept.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.kexuejia, "method 'onViewClicked'");
        this.kexuejiaView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.uninstall, "method 'onViewClicked'");
        this.uninstallView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.newaddassets, "method 'onViewClicked'");
        this.newaddassetsView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.nft, "method 'onViewClicked'");
        this.nftView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.qr_scan, "method 'onViewClicked'");
        this.qrScanView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, R.id.qr_scan2, "method 'onViewClicked'");
        this.qrScan2View = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView12 = Utils.findRequiredView(view, R.id.cold, "method 'onViewClicked'");
        this.coldView = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView13 = Utils.findRequiredView(view, R.id.change_address, "method 'onViewClicked'");
        this.changeAddressView = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
        View findRequiredView14 = Utils.findRequiredView(view, R.id.verify, "method 'onViewClicked'");
        this.verifyView = findRequiredView14;
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unitTestActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        UnitTestActivity unitTestActivity = this.target;
        // Calling unbind twice throws here.
        if (unitTestActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest so that any later unbind call hits the guard above.
        this.target = null;
        // Only the six activity fields are nulled. The nine listener-only views were never stored
        // in the activity.
        unitTestActivity.rlNodeSpeedTest = null;
        unitTestActivity.rlHexDecode = null;
        unitTestActivity.rlSqliteData = null;
        unitTestActivity.rlShieldToken = null;
        unitTestActivity.tvSwitchCold = null;
        unitTestActivity.toggleConsole = null;
        // Each listener is removed before its field is nulled, since the field is the binding's
        // only handle on the view. A listener left in place would keep the activity reachable from
        // that view.
        this.nodeSpeedView.setOnClickListener(null);
        this.nodeSpeedView = null;
        this.hexDecodeView.setOnClickListener(null);
        this.hexDecodeView = null;
        this.sqliteDataView.setOnClickListener(null);
        this.sqliteDataView = null;
        this.shieldTokenView.setOnClickListener(null);
        this.shieldTokenView = null;
        this.openConsoleView.setOnClickListener(null);
        this.openConsoleView = null;
        this.kexuejiaView.setOnClickListener(null);
        this.kexuejiaView = null;
        this.uninstallView.setOnClickListener(null);
        this.uninstallView = null;
        this.newaddassetsView.setOnClickListener(null);
        this.newaddassetsView = null;
        this.nftView.setOnClickListener(null);
        this.nftView = null;
        this.qrScanView.setOnClickListener(null);
        this.qrScanView = null;
        this.qrScan2View.setOnClickListener(null);
        this.qrScan2View = null;
        this.coldView.setOnClickListener(null);
        this.coldView = null;
        this.changeAddressView.setOnClickListener(null);
        this.changeAddressView = null;
        this.verifyView.setOnClickListener(null);
        this.verifyView = null;
    }
}
