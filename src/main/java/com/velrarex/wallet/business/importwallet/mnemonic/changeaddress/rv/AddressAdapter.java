/*
 * Binds address items to rows of a list where one check box can be on at a time, and marks the
 * first row when its mnemonic path, turned into JSON, equals the stored custom wallet path.
 * Turning a box on clears the selected flag on every other item and then redraws the whole list;
 * each change, on or off, goes to the listener with the row's position.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.rv;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.bean.AddressItem;
import com.velrarex.wallet.customview.CustomLoadMoreView;

import org.velrarex.net.SpAPI;

public class AddressAdapter extends BaseQuickAdapter<AddressItem, AddressItemHolder> {

    private OnCheckedChangedListener listener;

    public AddressAdapter() {
        super(R.layout.item_choose_address);
        setLoadMoreView(new CustomLoadMoreView());
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(AddressItemHolder holder, AddressItem item) {
        holder.onBind(item);

        // Only the row at adapter position 0 is compared with the stored custom path.
        if (holder.getAbsoluteAdapterPosition() == 0) {
            checkForCustomPath(holder, item);
        }

        holder.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelected(i == holder.getAbsoluteAdapterPosition());
                }
                // The full refresh is posted to the row's queue so it runs after this check box
                // callback has returned.
                holder.itemView.post(() -> notifyDataSetChanged());
            }
            if (listener != null) {
                listener.onCheckChanged(holder.getAbsoluteAdapterPosition(), isChecked);
            }
        });
    }

    private void checkForCustomPath(AddressItemHolder holder, AddressItem item) {
        try {
            String customWalletPath = SpAPI.THIS.getCustomWalletPath();
            // If reading the stored path or serialising the item's path throws, the error is
            // printed and the row stays unmarked.
            if (TextUtils.equals(JSON.toJSONString(item.getMnemonicPath()), customWalletPath)) {
                holder.updateCustomPath(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnCheckedChangedListener {
        void onCheckChanged(int position, boolean checked);
    }
}
