/*
 * Connects an NftTransferActivity to its inflated layout. The constructor looks up each required
 * view by resource id, casts it, and stores it in a field of the activity. It also routes clicks
 * on seven views to the activity's single onClick method. Each view that gets a listener is also
 * kept in this object's own fields, because unbind needs those references to detach the listeners
 * after it has nulled the activity's view fields.
 */
package com.velrarex.wallet.business.tabassets.nft.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

public class NftTransferActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; unbind treats null here as proof
     * that it already ran.
     */
    private NftTransferActivity target;

    /**
     * Each field holds one view that received a click listener, kept only so unbind can remove
     * that listener; the two-argument constructor sets all seven.
     */
    private View view7f0902c0;
    private View view7f09039c;
    private View view7f090673;
    private View view7f09029c;
    private View view7f09055e;
    private View view7f090298;
    private View view7f090739;

    public NftTransferActivity_ViewBinding(NftTransferActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups in the other constructor fail.
        this(target, target.getWindow().getDecorView());
    }

    public NftTransferActivity_ViewBinding(final NftTransferActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different type. The quoted description only feeds that error message, so one missing
        // view aborts the whole binding.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.eetReceiveAddress = Utils.findRequiredViewAsType(source, R.id.eet_receive_address,
                "field 'eetReceiveAddress'", ErrorEdiTextLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'",
                SimpleDraweeView.class);
        target.tvNftName = Utils.findRequiredViewAsType(source, R.id.tv_nft_name, "field 'tvNftName'", TextView.class);
        target.tvNftId = Utils.findRequiredViewAsType(source, R.id.tv_nft_id, "field 'tvNftId'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.llEnergy = Utils.findRequiredViewAsType(source, R.id.ll_energy, "field 'llEnergy'", LinearLayout.class);
        target.tv20No = Utils.findRequiredViewAsType(source, R.id.tv_20_no, "field 'tv20No'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, then cast
        // for the activity field and also kept here for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view7f0902c0 = view;
        // The debouncing listener ignores a click that follows a handled click before the main
        // thread's next pass. It then passes the clicked view to the activity's shared onClick as
        // v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        view7f09039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
        view7f090673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_address_scan, "field 'ivAddressScan' and method 'onClick'");
        target.ivAddressScan = Utils.castView(view, R.id.iv_address_scan, "field 'ivAddressScan'", ImageView.class);
        view7f09029c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivRa = Utils.findRequiredViewAsType(source, R.id.iv_ra, "field 'ivRa'", ImageView.class);
        target.ivSt = Utils.findRequiredViewAsType(source, R.id.iv_st, "field 'ivSt'", ImageView.class);
        target.ivSt2 = Utils.findRequiredViewAsType(source, R.id.iv_st2, "field 'ivSt2'", ImageView.class);
        target.liAddAddress = Utils.findRequiredViewAsType(source, R.id.li_add_address, "field 'liAddAddress'",
                LinearLayout.class);
        target.frameLayoutRecentAddress = Utils.findRequiredViewAsType(source, R.id.fl_recent_addresses,
                "field 'frameLayoutRecentAddress'", FrameLayout.class);
        target.rcRecentList = Utils.findRequiredViewAsType(source, R.id.rc_recent_address_list,
                "field 'rcRecentList'", RecyclerView.class);
        // These last three views only trigger onClick and have no field on the activity, so this
        // binding holds their only reference here.
        view = Utils.findRequiredView(source, R.id.rl_addressbook_receive, "method 'onClick'");
        view7f09055e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_address, "method 'onClick'");
        view7f090298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
        view7f090739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target first makes a second unbind throw instead of
        // repeating the cleanup on null fields.
        NftTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view references lets the view hierarchy be released even if the
        // activity object itself stays reachable.
        target.etAddress = null;
        target.eetReceiveAddress = null;
        target.ivLogo = null;
        target.tvNftName = null;
        target.tvNftId = null;
        target.tvFee = null;
        target.llEnergy = null;
        target.tv20No = null;
        target.ivDelete = null;
        target.rlNote = null;
        target.etNote = null;
        target.llAdd = null;
        target.send = null;
        target.tvNote = null;
        target.ivAddressScan = null;
        target.ivRa = null;
        target.ivSt = null;
        target.ivSt2 = null;
        target.liAddAddress = null;
        target.frameLayoutRecentAddress = null;
        target.rcRecentList = null;

        // Removing each listener drops the anonymous listener object, which holds the final target
        // captured in the constructor.
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f09039c.setOnClickListener(null);
        view7f09039c = null;
        view7f090673.setOnClickListener(null);
        view7f090673 = null;
        view7f09029c.setOnClickListener(null);
        view7f09029c = null;
        view7f09055e.setOnClickListener(null);
        view7f09055e = null;
        view7f090298.setOnClickListener(null);
        view7f090298 = null;
        view7f090739.setOnClickListener(null);
        view7f090739 = null;
    }
}
