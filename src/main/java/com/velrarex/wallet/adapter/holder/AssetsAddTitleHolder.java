/*
 * A title row for the assets list, with an add button and a badge area shown only when the
 * new-asset count is positive. bindHolder stores the context and count, attaches the click
 * listener and toggles the badge. A click on the Shasta network only shows a tip. On any other
 * network it opens the asset ordering screen and logs an analytics event. The listener is set in
 * bindHolder, so the context it uses is always set before a click can happen.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.addassets2.EditAssetsOrderActivity;
import com.velrarex.wallet.customview.BadgeButton;

import org.velrarex.net.SpAPI;

@Deprecated
public class AssetsAddTitleHolder extends BaseHolder {

    @BindView(R.id.iv_add_assets)
    View mAddAssetsView;

    @BindView(R.id.root_holder_view)
    RelativeLayout rootView;

    protected Context mContext;
    @BindView(R.id.ll_new_assets_count)
    View newAssetsCountLayout;

    @BindView(R.id.text_new_assets_count)
    BadgeButton newAssetsCountTextView;

    private int newAssetsCount;


    public AssetsAddTitleHolder(View itemView) {
        super(itemView);
    }


    public void bindHolder(Context context, int newAssetsCount) {
        this.mContext = context;
        this.newAssetsCount = newAssetsCount;
        // setOnClickListener replaces any earlier listener, so rebinding does not stack click
        // handlers.
        initListener();


        // The badge text is not set here, only its visibility. A count of 3 shows the layout,
        // while 0 or a negative count hides it with GONE so it takes no layout space.
        if (newAssetsCount > 0) {
            newAssetsCountLayout.setVisibility(View.VISIBLE);
        } else {
            newAssetsCountLayout.setVisibility(View.GONE);
        }

    }

    private void initListener() {
        mAddAssetsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAddAssetsLogic();
            }
        });
    }

    private void clickAddAssetsLogic() {
        // On Shasta, adding assets is blocked: a toast appears and the method returns before the
        // screen is opened or the event is logged.
        if (SpAPI.THIS.isShasta()) {
            IToast.getIToast().show(R.string.shasta_addasset_tip);
            return;
        }

        EditAssetsOrderActivity.startActivity(mContext);

        // The event is logged only after the start call returns, and it carries no parameters.
        FirebaseAnalytics.getInstance(mContext)
                .logEvent("Click_Add_Token", null);

    }


}
