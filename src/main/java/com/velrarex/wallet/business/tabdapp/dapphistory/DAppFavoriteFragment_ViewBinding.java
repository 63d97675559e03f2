/*
 * Looks up DAppFavoriteFragment's list, edit bar, pull-to-refresh frame and empty-state views in
 * the given source view and stores them in the fragment's fields. Both edit buttons forward taps
 * to the fragment's single onClick, which tells them apart by the view passed in. unbind later
 * clears those fields and listeners, and may run only once per binding.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

/** Binds DAppFavoriteFragment's list views and routes btn_select and btn_del to onClick. */
public class DAppFavoriteFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private DAppFavoriteFragment target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View clickSelect;
    private View clickDel;

    public DAppFavoriteFragment_ViewBinding(final DAppFavoriteFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Utils.findRequiredView throws when the layout lacks the id, so every view looked up here
        // must exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
        clickSelect = view;
        // The debouncing listener drops taps that arrive before the previous one has been handled
        // on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", TextView.class);
        clickDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
        target.rcFrame = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'rcFrame'", PtrHTFrameLayout.class);
        target.noNetView = Utils.findRequiredViewAsType(source, R.id.net_error_view, "field 'noNetView'", NoNetView.class);
        // Bound without a type check, as a plain View.
        target.noDataView = Utils.findRequiredView(source, R.id.ll_no_data, "field 'noDataView'");
    }

    @Override
    public void unbind() {
        DAppFavoriteFragment target = this.target;
        // A second unbind throws rather than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnSelect = null;
        target.btnDel = null;
        target.layoutEdit = null;
        target.rcFrame = null;
        target.noNetView = null;
        target.noDataView = null;

        // Detaching the listeners drops their references to the fragment, so the buttons no longer
        // keep it reachable.
        clickSelect.setOnClickListener(null);
        clickSelect = null;
        clickDel.setOnClickListener(null);
        clickDel = null;
    }
}
