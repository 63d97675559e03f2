/*
 * Fills one row per TransactionHistoryBean. It compares the selected wallet's address with the
 * sender to get the direction, which picks the other party, the sign and the colour. The failure
 * test overrides that colour and also drives the badge. Each row's views come from a ViewHolder
 * whose fields ButterKnife binds by id.
 */
package com.velrarex.wallet.adapter.token;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TransactionHistoryBean;
import com.velrarex.wallet.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;

/**
 * The TRX transfers of the selected wallet: the other party, the time, "+" or "-" the amount in TRX,
 * and a badge for a pending or a failed one.
 */
public class TrxTransferAdapter extends BaseQuickAdapter<TransactionHistoryBean, TrxTransferAdapter.ViewHolder> {

    public TrxTransferAdapter(List<TransactionHistoryBean> list) {
        // Every id bound in ViewHolder has to exist in item_trx_transfer, because the rows are
        // inflated from this layout.
        super(R.layout.item_trx_transfer, list);
    }

    @Override
    protected void convert(ViewHolder holder, TransactionHistoryBean item) {
        // True only when the selected wallet is the sender; a null from counts as incoming.
        boolean out = WalletUtils.getSelectedWallet().getAddress().equals(item.from);
        // && binds tighter than ||, so a row fails when revert is 1, or when contract_ret is
        // non-empty and not "SUCCESS"; an empty contract_ret with revert 0 is treated as not
        // failed.
        boolean failed = item.getRevert() == 1 || !StringTronUtil.isEmpty(item.getContract_ret())
                && !"SUCCESS".equals(item.getContract_ret());
        holder.address.setText(out ? item.to : item.from);
        // A block_timestamp of 0 means no block time yet, so the row falls back to timestamp.
        holder.time.setText(DateUtils.diffLanguageDate(item.block_timestamp == 0 ? item.timestamp : item.block_timestamp));
        // amount is text in sun and must parse as a decimal; "1500000" moves six places to 1.5 and
        // an outgoing row shows "- 1.5".
        holder.countTv.setText((out ? "- " : "+ ") + StringTronUtil.formatNumber6Truncate(new BigDecimal(item.amount).movePointLeft(6)));
        // Failure wins over direction: gray when failed, otherwise red when outgoing and green
        // when incoming.
        holder.countTv.setTextColor(mContext.getResources().getColor(failed ? R.color.gray_99 : out ? R.color.red_EF27 : R.color.green_23));
        // The badge shows for a pending row (confirmed -1) and for a failed one; the next two
        // lines choose its icon and text.
        holder.llPending.setVisibility(item.getConfirmed() == -1 || failed ? View.VISIBLE : View.GONE);
        // A failed row hides the pending icon and keeps only the text.
        holder.ivPending.setVisibility(failed ? View.GONE : View.VISIBLE);
        holder.tvPending.setText(failed ? R.string.sign_failure : R.string.pending);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tv_count)
        TextView countTv;
        @BindView(R.id.root)
        View rootLayout;
        @BindView(R.id.rl_inner)
        View innerLayout;
        @BindView(R.id.tv_pending)
        TextView tvPending;
        @BindView(R.id.ll_pending)
        View llPending;
        @BindView(R.id.iv_pending)
        View ivPending;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
