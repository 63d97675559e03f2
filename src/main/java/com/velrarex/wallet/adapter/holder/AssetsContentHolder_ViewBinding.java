/*
 * Binds the child views of an asset row layout to the fields of an AssetsContentHolder, then
 * clears them again. The constructor looks up each view by resource id inside the given root view
 * and assigns it to the matching holder field. unbind() sets all those fields back to null.
 * unbind() may run only once per binding, and only after construction.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class AssetsContentHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind(); a null value marks the binding as already cleared.
     */
    private AssetsContentHolder target;

    /**
     * Each lookup searches source by id and fails immediately if a view is missing or of another
     * class. The quoted field name is only used in that failure message.
     */
    public AssetsContentHolder_ViewBinding(AssetsContentHolder target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
        target.assetsName = Utils.findRequiredViewAsType(source, R.id.assets_name, "field 'assetsName'", TextView.class);
        target.assetsSubName = Utils.findRequiredViewAsType(source, R.id.assets_sub_name, "field 'assetsSubName'", TextView.class);
        target.assetsCount = Utils.findRequiredViewAsType(source, R.id.assets_count, "field 'assetsCount'", TextView.class);
        target.assetsPrice = Utils.findRequiredViewAsType(source, R.id.assets_price, "field 'assetsPrice'", TextView.class);
        target.assetsCountHiddenView = Utils.findRequiredViewAsType(source, R.id.assets_count_hidden_view, "field 'assetsCountHiddenView'", TextView.class);
        target.assetsPriceHiddenView = Utils.findRequiredViewAsType(source, R.id.assets_price_hidden_view, "field 'assetsPriceHiddenView'", TextView.class);
        // This lookup gives no class, so renzhengView receives the found view as a plain View with
        // no cast.
        target.renzhengView = Utils.findRequiredView(source, R.id.iv_renzheng, "field 'renzhengView'");
        target.llIeo = Utils.findRequiredViewAsType(source, R.id.ll_ieo, "field 'llIeo'", LinearLayout.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
        target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
        target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
        target.tvJkq = Utils.findRequiredViewAsType(source, R.id.tv_jkq, "field 'tvJkq'", TextView.class);
        target.tvUsdtEarning = Utils.findRequiredViewAsType(source, R.id.tv_usdt_earning, "field 'tvUsdtEarning'", TextView.class);
        target.llYearstodayEarning = Utils.findRequiredViewAsType(source, R.id.ll_yearstoday_earning, "field 'llYearstodayEarning'", LinearLayout.class);
        // These three container lookups are also untyped, so any kind of view with these ids is
        // accepted.
        target.rootView = Utils.findRequiredView(source, R.id.rl_main, "field 'rootView'");
        target.innerLayout = Utils.findRequiredView(source, R.id.rl_inner, "field 'innerLayout'");
        target.howGetLayout = Utils.findRequiredView(source, R.id.ll_how_get, "field 'howGetLayout'");
    }

    @Override
    public void unbind() {
        // The holder is copied to a local before the field is cleared, so a second unbind() call
        // finds null and throws instead of clearing twice.
        AssetsContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to these views once they are no longer
        // in use.
        target.ivLogo = null;
        target.assetsName = null;
        target.assetsSubName = null;
        target.assetsCount = null;
        target.assetsPrice = null;
        target.assetsCountHiddenView = null;
        target.assetsPriceHiddenView = null;
        target.renzhengView = null;
        target.llIeo = null;
        target.ll1 = null;
        target.ll2 = null;
        target.tvH = null;
        target.tvM = null;
        target.tvS = null;
        target.tvJkq = null;
        target.tvUsdtEarning = null;
        target.llYearstodayEarning = null;
        target.rootView = null;
        target.innerLayout = null;
        target.howGetLayout = null;
    }
}
