/*
 * Binds the server-selection screen's views to fields of the ServerSelectActivity it is given.
 * Clicks on its two row layouts go to the activity's onViewClicked. The constructor finds each
 * view by id under one root view and stores it in the activity. It also keeps the two clickable
 * views itself so that unbind can later detach their listeners. unbind may run only once, and it
 * sets every bound activity field back to null.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ServerSelectActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private ServerSelectActivity target;
    private View usaLayoutView;
    private View sigaporLayoutView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public ServerSelectActivity_ViewBinding(ServerSelectActivity serverSelectActivity) {
        this(serverSelectActivity, serverSelectActivity.getWindow().getDecorView());
    }

    public ServerSelectActivity_ViewBinding(final ServerSelectActivity serverSelectActivity, View view) {
        this.target = serverSelectActivity;
        // findRequiredView throws if no view with this id exists under the root. The description
        // string only feeds that error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.usa_layout, "field 'rlUsa' and method 'onViewClicked'");
        serverSelectActivity.rlUsa = Utils.castView(findRequiredView, R.id.usa_layout, "field 'rlUsa'", RelativeLayout.class);
        this.usaLayoutView = findRequiredView;
        // Both rows share one handler, so onViewClicked has to tell them apart by the view it
        // receives, for example by its id. The debouncing listener drops repeat clicks that arrive
        // before the first one has been handled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                serverSelectActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.sigapor_layout, "field 'rlSingapore' and method 'onViewClicked'");
        serverSelectActivity.rlSingapore = Utils.castView(findRequiredView2, R.id.sigapor_layout, "field 'rlSingapore'", RelativeLayout.class);
        this.sigaporLayoutView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                serverSelectActivity.onViewClicked(view2);
            }
        });
        // These views are only stored and get no listener, so unbind just clears the fields.
        serverSelectActivity.ll_select1 = Utils.findRequiredViewAsType(view, R.id.ll_select1, "field 'll_select1'", LinearLayout.class);
        serverSelectActivity.ll_select2 = Utils.findRequiredViewAsType(view, R.id.ll_select2, "field 'll_select2'", LinearLayout.class);
        serverSelectActivity.ivSelectUSA = Utils.findRequiredViewAsType(view, R.id.iv_select1, "field 'ivSelectUSA'", ImageView.class);
        serverSelectActivity.ivSelectSingapore = Utils.findRequiredViewAsType(view, R.id.iv_select2, "field 'ivSelectSingapore'", ImageView.class);
        serverSelectActivity.tvUSA = Utils.findRequiredViewAsType(view, R.id.tv_node_name, "field 'tvUSA'", TextView.class);
        serverSelectActivity.tvSingapore = Utils.findRequiredViewAsType(view, R.id.tv_node_name2, "field 'tvSingapore'", TextView.class);
        serverSelectActivity.time1 = Utils.findRequiredViewAsType(view, R.id.delaytime1, "field 'time1'", TextView.class);
        serverSelectActivity.time2 = Utils.findRequiredViewAsType(view, R.id.delaytime2, "field 'time2'", TextView.class);
    }

    @Override
    public void unbind() {
        ServerSelectActivity serverSelectActivity = this.target;
        // A second unbind call fails here instead of silently clearing nothing.
        if (serverSelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        serverSelectActivity.rlUsa = null;
        serverSelectActivity.rlSingapore = null;
        serverSelectActivity.ll_select1 = null;
        serverSelectActivity.ll_select2 = null;
        serverSelectActivity.ivSelectUSA = null;
        serverSelectActivity.ivSelectSingapore = null;
        serverSelectActivity.tvUSA = null;
        serverSelectActivity.tvSingapore = null;
        serverSelectActivity.time1 = null;
        serverSelectActivity.time2 = null;
        // Each listener captures the activity, so it is removed to stop the view from keeping the
        // activity reachable.
        this.usaLayoutView.setOnClickListener(null);
        this.usaLayoutView = null;
        this.sigaporLayoutView.setOnClickListener(null);
        this.sigaporLayoutView = null;
    }
}
