/*
 * Binds DAppHistoryFragment's annotated view fields and click handlers to views in the inflated
 * layout, and undoes the binding in unbind. The constructor looks up each id in source and casts
 * the view to the field's type. For both buttons it installs a debouncing listener that forwards
 * to the fragment's onClick. unbind clears the fields and listeners so the views no longer
 * reference the fragment.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

public class DAppHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses null to detect a second call.
     */
    private DAppHistoryFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View view7f0900e1;
    private View view7f0900de;

    public DAppHistoryFragment_ViewBinding(final DAppHistoryFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired methods throw if the id is absent or the view has another type; the
        // description string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
        view7f0900e1 = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", TextView.class);
        view7f0900de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
        target.rcFrame = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'rcFrame'", PtrHTFrameLayout.class);
        target.noNetView = Utils.findRequiredViewAsType(source, R.id.net_error_view, "field 'noNetView'", NoNetView.class);
        target.holderView = Utils.findRequiredViewAsType(source, R.id.rc_holder_list, "field 'holderView'", ImageView.class);
        target.noDataView = Utils.findRequiredView(source, R.id.ll_no_data, "field 'noDataView'");
    }

    @Override
    public void unbind() {
        DAppHistoryFragment target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnSelect = null;
        target.btnDel = null;
        target.layoutEdit = null;
        target.rcFrame = null;
        target.noNetView = null;
        target.holderView = null;
        target.noDataView = null;

        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
        view7f0900de.setOnClickListener(null);
        view7f0900de = null;
    }
}
