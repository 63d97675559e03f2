/*
 * Binds the two token text views of a ViewTokenHolder to views found in a source view, and sends
 * clicks on both to the holder's onClick through debouncing listeners. The constructor does all
 * lookup and wiring. unbind undoes it exactly once: it clears the holder's fields and detaches
 * both listeners, so the views stop holding a reference to the holder.
 */
package com.velrarex.wallet.adapter.holder.swap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ViewTokenHolder_ViewBinding implements Unbinder {
    private ViewTokenHolder target;

    /**
     * Kept only so that unbind can remove the click listener from the from-token view.
     */
    private View view7f0905b3;
    private View view7f0905b1;

    public ViewTokenHolder_ViewBinding(final ViewTokenHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_token_from, "field 'tvTokenFrom' and method 'onClick'");
        target.tvTokenFrom = Utils.castView(view, R.id.tv_token_from, "field 'tvTokenFrom'", TextView.class);
        view7f0905b3 = view;
        // Both views call the holder's single onClick, so it must tell them apart by the view it
        // is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_token_to, "field 'tvTokenTo' and method 'onClick'");
        target.tvTokenTo = Utils.castView(view, R.id.tv_token_to, "field 'tvTokenTo'", TextView.class);
        view7f0905b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ViewTokenHolder target = this.target;
        // A second unbind throws rather than silently doing nothing. target is nulled first so
        // that the check catches every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTokenFrom = null;
        target.tvTokenTo = null;

        view7f0905b3.setOnClickListener(null);
        view7f0905b3 = null;
        view7f0905b1.setOnClickListener(null);
        view7f0905b1 = null;
    }
}
