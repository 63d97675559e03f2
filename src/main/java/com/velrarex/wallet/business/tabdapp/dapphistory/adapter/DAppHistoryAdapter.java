/*
 * Adapter for the DApp history and favourites lists, showing each DApp's icon, name and slogan.
 * The tick state lives in each DAppDataBean, so select-all, leaving select mode and single taps
 * all change the beans and then report the ticked count through OnItemSelect. Outside select mode
 * a tap is passed on as onItemClicked instead.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DApps of the history or favourites: icon, name and slogan. In select mode each row has a tick
 * box and a tap ticks it; otherwise a tap opens the DApp. Every change of the ticks reports their
 * count.
 */
public class DAppHistoryAdapter extends BaseQuickAdapter<DAppDataBean, BaseViewHolder> {
    /**
     * Receives every count change and every tap made outside select mode.
     */
    private final OnItemSelect onItemSelect;
    private boolean selecting;

    public DAppHistoryAdapter(OnItemSelect onItemSelect) {
        super(R.layout.item_dapp_history);
        this.onItemSelect = onItemSelect;
    }

    /** Shows these DApps; the adapter keeps a copy, as the caller keeps its own list. */
    public void notifyData(List<DAppDataBean> list) {
        // Because of the copy, later changes to the caller's list don't alter the rows until
        // notifyData is called again.
        setNewData(new ArrayList<>(list));
    }

    public int getDataCount() {
        return mData.size();
    }

    /**
     * Ticks or clears every row, and the count reported is all rows or zero; e.g. 7 for seven rows
     * when selected is true.
     */
    public void selectAllItem(boolean selected) {
        for (DAppDataBean bean : mData) {
            bean.setSelected(selected);
        }
        notifyDataSetChanged();
        onItemSelect.onItemSelect(selected ? mData.size() : 0);
    }

    /** Turns select mode on or off; off clears the ticks. */
    public void changeSelectState(boolean selecting) {
        this.selecting = selecting;
        if (!selecting) {
            for (DAppDataBean bean : mData) {
                bean.setSelected(false);
            }
        }
        notifyDataSetChanged();
        // Reports the count even when it is unchanged, and 0 after leaving select mode.
        onItemSelect.onItemSelect(selectedCount());
    }

    /**
     * Counts ticks by walking all rows, so each tap in select mode costs one pass over the list.
     */
    private int selectedCount() {
        int count = 0;
        for (DAppDataBean bean : mData) {
            count += bean.isSelected() ? 1 : 0;
        }
        return count;
    }

    @Override
    protected void convert(BaseViewHolder helper, DAppDataBean item) {
        ImageUtils.imageLoad_Fresco(helper.getView(R.id.iv_icon), item.getImageUrl());
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_slogan, item.getSlogan());
        CheckBox box = helper.getView(R.id.cb_select);
        box.setVisibility(selecting ? View.VISIBLE : View.GONE);
        box.setChecked(item.isSelected());
        // The listener is set on every bind so that a recycled row acts on the bean it now shows.
        helper.itemView.setOnClickListener(v -> {
            if (!selecting) {
                onItemSelect.onItemClicked(item);
                return;
            }
            item.setSelected(!item.isSelected());
            // The box is updated in place instead of rebinding the row.
            box.setChecked(item.isSelected());
            onItemSelect.onItemSelect(selectedCount());
        });
    }

    public interface OnItemSelect {
        /** num DApps are ticked now. */
        void onItemSelect(int num);

        void onItemClicked(DAppDataBean dAppDataBean);
    }
}
