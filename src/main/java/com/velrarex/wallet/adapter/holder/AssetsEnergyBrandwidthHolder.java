/*
 * Writes the account's energy and bandwidth into the row's first two text children. Each is a
 * label followed by HeaderHolder.resourceText of the used amount and the limit. The item view must
 * be a ViewGroup whose children 0 and 1 are TextViews, or the casts throw.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.business.tabassets.assetshome.adapter.HeaderHolder;

import org.velrarex.api.GrpcAPI;
import org.velrarex.protos.Protocol;

/** A row with the energy and the bandwidth left of the account, as "left/limit". */
public class AssetsEnergyBrandwidthHolder extends BaseHolder {
    private final Context mContext;

    public AssetsEnergyBrandwidthHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    public void bindHolder(Protocol.Account account, AssetsHomeData data, GrpcAPI.AccountResourceMessage resource) {
        // With no resource message the row keeps its last text.
        if (resource == null) {
            return;
        }
        // Bandwidth adds the free and the other net parts. Example: free used 300 and net used 100
        // against limits 600 and 1000 give used 400 and limit 1600.
        ViewGroup row = (ViewGroup) itemView;
        ((TextView) row.getChildAt(0)).setText(mContext.getString(R.string.energy) + " "
                + HeaderHolder.resourceText(resource.getEnergyUsed(), resource.getEnergyLimit()));
        ((TextView) row.getChildAt(1)).setText(mContext.getString(R.string.bandwidth) + " "
                + HeaderHolder.resourceText(resource.getFreeNetUsed() + resource.getNetUsed(),
                resource.getFreeNetLimit() + resource.getNetLimit()));
    }
}
