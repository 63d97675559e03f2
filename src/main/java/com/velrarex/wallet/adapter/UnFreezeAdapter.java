/*
 * Lists delegated resources in a BaseQuickAdapter built on item_unfreeze. A row can be selected
 * only once its expire time has passed. The choice is kept in each item's select flag, so it
 * survives rebinding and recycling. notifyData replaces the whole list. Each tap on a due row
 * flips the flag, updates the checkbox and reports the item to the listener.
 */
package com.velrarex.wallet.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.freeze.DelegatedResourceOutput.DelegatedResource;
import com.velrarex.wallet.utils.DateUtils;

import java.util.List;

import org.velrarex.walletserver.StringTronUtil;

/**
 * Rows of frozen TRX: the address it is frozen for, the amount and, until it can be unfrozen, the
 * date it can. A tap on a row that can be unfrozen ticks or unticks it and tells the listener.
 */
public class UnFreezeAdapter extends BaseQuickAdapter<DelegatedResource, BaseViewHolder> {
    /**
     * May stay null; taps on due rows still toggle the selection, and then nobody is told.
     */
    private OnItemClickListener listener;

    public UnFreezeAdapter() {
        super(R.layout.item_unfreeze);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void notifyData(List<DelegatedResource> list) {
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DelegatedResource item) {
        // Expire time and the clock are both in milliseconds. This is worked out at bind time, so
        // a row that comes due while on screen stays locked until it is bound again.
        boolean due = item.getExpireTime() <= System.currentTimeMillis();
        // The balance is divided by a million before formatting: 1500000 gives 1.5, shown with "
        // TRX" after it.
        String amount = StringTronUtil.formatNumber6(item.getFrozenBalance() / 1e6) + " TRX";
        helper.setText(R.id.tv_receiver, item.getReceiverAddress()).setText(R.id.tv_amount, due ? amount
                : amount + "\n" + mContext.getString(R.string.unfreeze_due, DateUtils.diffLanguageDate(item.getExpireTime())));
        CheckBox box = helper.getView(R.id.cb_select);
        box.setChecked(item.isSelect());
        // A row that is not due also gets a disabled checkbox, so it can't be ticked directly.
        box.setEnabled(due);
        // Set again on every bind because rows are recycled; the lambda captures this bind's item
        // and due.
        helper.itemView.setOnClickListener(v -> {
            if (due) {
                item.setSelect(!item.isSelect());
                box.setChecked(item.isSelect());
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(DelegatedResource resource);
    }
}
