/*
 * Turns each VoteBean into one item_voted row through BaseQuickAdapter; notifyContent replaces the
 * whole list at once rather than adding to it.
 */
package com.velrarex.wallet.business.tabvote.vote;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.vote.VoteBean;

import java.util.List;

import org.velrarex.walletserver.StringTronUtil;

/** Rows of votes (TYPE_VOTE): the witness's name over its address, and the votes. */
public class BatchCancelAdapter extends BaseQuickAdapter<VoteBean, BaseViewHolder> {
    public static final int TYPE_VOTE = 1;

    /**
     * The type argument is not stored, so every row uses item_voted whatever is passed.
     */
    public BatchCancelAdapter(int type) {
        super(R.layout.item_voted);
    }

    public void notifyContent(List<VoteBean> list) {
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteBean item) {
        // With a null name the row shows only the address; otherwise it shows the name and the
        // address on two lines.
        helper.setText(R.id.tv_name, item.name == null ? item.address : item.name + "\n" + item.address)
                .setText(R.id.tv_votes, StringTronUtil.formatNumber3(item.vote));
    }
}
