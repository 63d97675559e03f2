/*
 * Inflates one line per DApp into the row's ll_dapps container. Each line posts its DApp on RxBus
 * under "dapp_to_webview" when tapped. The work sits in static showDapps so that
 * DappHomeScollHolder can fill its own container the same way. onDestroy empties the container,
 * dropping the lines and their click listeners.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.utils.RxBus;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.bean.dapp.FormateDappBean;
import com.velrarex.wallet.utils.ImageUtils;

import java.util.List;

/**
 * The DApp home's hot row: one line per DApp with its icon, name and slogan. A tap opens that DApp
 * ("dapp_to_webview").
 */
public class DappHomeHotHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final ViewGroup dapps;

    public DappHomeHotHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        dapps = itemView.findViewById(R.id.ll_dapps);
    }

    public void bindView(FormateDappBean bean) {
        showDapps(context, dapps, bean.getBean().getData());
    }

    public void onDestroy() {
        dapps.removeAllViews();
    }

    /** Fills the container with one line per DApp. */
    static void showDapps(Context context, ViewGroup container,
            List<DappHomeBean.DataBeanXXX.DappBean.DataBeanXX> data) {
        // Cleared first so a rebound, recycled row doesn't add lines after the old ones; an empty
        // list leaves the container empty.
        container.removeAllViews();
        for (DappHomeBean.DataBeanXXX.DappBean.DataBeanXX dapp : data) {
            // The container is passed only for layout params (attach is false); the line is added
            // further down.
            View line = LayoutInflater.from(context).inflate(R.layout.item_dapp_home_app, container, false);
            ImageUtils.imageLoad_Fresco(line.findViewById(R.id.iv_icon), dapp.getImage_url());
            ((TextView) line.findViewById(R.id.tv_name)).setText(dapp.getName());
            ((TextView) line.findViewById(R.id.tv_slogan)).setText(dapp.getSlogan());
            // Each listener captures its own dapp, so a tap sends that line's bean.
            line.setOnClickListener(v -> RxBus.getInstance().post("dapp_to_webview", dapp));
            container.addView(line);
        }
    }
}
