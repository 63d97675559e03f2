/*
 * Fills the fragment's eight view fields from its layout and sends clicks on the info icon and on
 * Next to the fragment's onClick through debouncing listeners. It keeps those two views so that
 * unbind can remove their listeners. unbind sets the fields and the kept views to null, and a
 * second call throws.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.second;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class SetPathFragment_ViewBinding implements Unbinder {
    private SetPathFragment target;

    /**
     * The info icon, kept only so unbind can remove its click listener.
     */
    private View view7f0902e2;

    /**
     * The Next button, kept only so unbind can remove its click listener.
     */
    private View view7f0900e0;

    public SetPathFragment_ViewBinding(final SetPathFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then used both as the typed field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onClick'");
        target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        view7f0902e2 = view;
        // Butterknife's DebouncingOnClickListener instances share one enabled flag. A click on
        // either view is dropped until the re-enable that was posted after the previous click has
        // run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etChange = Utils.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
        target.etIndex = Utils.findRequiredViewAsType(source, R.id.et_index, "field 'etIndex'", EditText.class);
        // Next is wired the same way as the info icon. Both route to onClick, which tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f0900e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressView = Utils.findRequiredView(source, R.id.address_view, "field 'addressView'");
        target.cbTag = Utils.findRequiredViewAsType(source, R.id.iv_select_tag, "field 'cbTag'", AppCompatCheckBox.class);
        target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    }

    @Override
    public void unbind() {
        SetPathFragment target = this.target;
        // The first unbind sets target to null, so a repeated call throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInfo = null;
        target.etAccount = null;
        target.etChange = null;
        target.etIndex = null;
        target.btnNext = null;
        target.addressView = null;
        target.cbTag = null;
        target.tvPath = null;

        // Removing the listeners drops the anonymous listeners' link to the fragment held by these
        // views.
        view7f0902e2.setOnClickListener(null);
        view7f0902e2 = null;
        view7f0900e0.setOnClickListener(null);
        view7f0900e0 = null;
    }
}
