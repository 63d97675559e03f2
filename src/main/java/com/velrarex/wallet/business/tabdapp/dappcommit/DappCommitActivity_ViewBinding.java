/*
 * Connects DappCommitActivity to its layout: the constructor finds the name, url and slogan
 * EditTexts by id and routes btn_commit through a debouncing listener to onViewClicked; unbind
 * drops the fields and the listener.
 */
package com.velrarex.wallet.business.tabdapp.dappcommit;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/** Binds DappCommitActivity's fields and routes btn_commit to onViewClicked. */
public class DappCommitActivity_ViewBinding implements Unbinder {
    private DappCommitActivity target;
    /**
     * Held so unbind can clear the click listener it installed.
     */
    private View clickCommit;

    public DappCommitActivity_ViewBinding(final DappCommitActivity target, View source) {
        this.target = target;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
        target.etSlogan = Utils.findRequiredViewAsType(source, R.id.et_slogan, "field 'etSlogan'", EditText.class);
        clickCommit = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks, so one tap runs onViewClicked once.
        clickCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DappCommitActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etName = null;
        target.etUrl = null;
        target.etSlogan = null;
        clickCommit.setOnClickListener(null);
        clickCommit = null;
    }
}
