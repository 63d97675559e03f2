/*
 * Binds JustSwapActivity's views with ButterKnife. The constructor looks up each required view in
 * source and assigns it to the activity's package-visible field, failing at once if an id is
 * missing or has the wrong type. Five clickable views get debounced listeners that all forward to
 * target.onClick. Their references are kept in clickViews so unbind can detach them. unbind clears
 * every field and listener, and a second call throws.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

/**
 * Binds the views of JustSwapActivity; bt_send, btn_buy, btn_sell, confirm and rl_top_two call
 * onClick(View).
 */
public class JustSwapActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as already cleared.
     */
    private JustSwapActivity target;
    /**
     * Views carrying the onClick listeners, in the order of ids, kept so that unbind can remove
     * those listeners.
     */
    private View[] clickViews;

    public JustSwapActivity_ViewBinding(JustSwapActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public JustSwapActivity_ViewBinding(final JustSwapActivity target, View source) {
        this.target = target;
        // If the id is absent from source, findRequiredViewAsType throws IllegalStateException
        // naming the field. A view of another class also fails, naming the expected type.
        target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", LinearLayout.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.tvTrx = Utils.findRequiredViewAsType(source, R.id.tv_trx, "field 'tvTrx'", TextView.class);
        target.tvToken = Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tvToken'", TextView.class);
        target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
        target.eetContent = Utils.findRequiredViewAsType(source, R.id.eet_content, "field 'eetContent'", ErrorEdiTextLayout.class);
        target.tvLeftReceive = Utils.findRequiredViewAsType(source, R.id.tv_left_receive, "field 'tvLeftReceive'", TextView.class);
        target.tvLeftAvailable = Utils.findRequiredViewAsType(source, R.id.tv_left_available, "field 'tvLeftAvailable'", TextView.class);
        target.rlThird = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rlThird'", RelativeLayout.class);
        target.tvTokenAddress = Utils.findRequiredViewAsType(source, R.id.tv_token_address, "field 'tvTokenAddress'", TextView.class);
        target.tvTokenName = Utils.findRequiredViewAsType(source, R.id.tv_token_name, "field 'tvTokenName'", TextView.class);
        target.ivCloseTwo = Utils.findRequiredViewAsType(source, R.id.iv_close_two, "field 'ivCloseTwo'", LinearLayout.class);
        target.rlTopTwo = Utils.findRequiredViewAsType(source, R.id.rl_top_two, "field 'rlTopTwo'", RelativeLayout.class);
        target.tvNoBandwidth = Utils.findRequiredViewAsType(source, R.id.tv_no_bandwidth, "field 'tvNoBandwidth'", TextView.class);
        target.llCancelVoteError = Utils.findRequiredViewAsType(source, R.id.ll_cancel_vote_error, "field 'llCancelVoteError'", LinearLayout.class);
        target.tvCancelAll = Utils.findRequiredViewAsType(source, R.id.tv_cancel_all, "field 'tvCancelAll'", TextView.class);
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", LinearLayout.class);
        // Bound as a plain View, so no type check is made for vMiddleTwo.
        target.vMiddleTwo = Utils.findRequiredView(source, R.id.v_middle_two, "field 'vMiddleTwo'");
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // bt_send and confirm are also bound as fields above. btn_buy and btn_sell have no field
        // and are reached only through this listener.
        int[] ids = {R.id.bt_send, R.id.btn_buy, R.id.btn_sell, R.id.confirm, R.id.rl_top_two};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The description string only appears in the error when the view is missing.
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // DebouncingOnClickListener ignores a click that comes before the previous click's
            // re-enable has run on the main thread, so a fast double tap reaches onClick once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // p0 is the tapped view, so onClick can branch on its id.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The field is copied and then nulled before anything else, so a repeated unbind throws
        // instead of clearing the activity twice.
        JustSwapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btSend = null;
        target.confirm = null;
        target.name = null;
        target.etNewPassword = null;
        target.etPassword = null;
        target.tvTrx = null;
        target.tvToken = null;
        target.rlSecond = null;
        target.eetContent = null;
        target.tvLeftReceive = null;
        target.tvLeftAvailable = null;
        target.rlThird = null;
        target.tvTokenAddress = null;
        target.tvTokenName = null;
        target.ivCloseTwo = null;
        target.rlTopTwo = null;
        target.tvNoBandwidth = null;
        target.llCancelVoteError = null;
        target.tvCancelAll = null;
        target.rlPassword = null;
        target.vMiddleTwo = null;
        target.rlConfirm = null;
        target.tvTitle = null;
        // Detaching the listeners means the views no longer hold the activity through the
        // anonymous listeners after unbind.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
