/*
 * Binds one note per row of item_note_detail. The stored value is an integer that is scaled down
 * by the shield manager's precision before it is shown.
 */
package com.velrarex.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.shieldwallet.ShieldBlcokManager;
import com.velrarex.wallet.db.bean.ShieldTokenNoteTxBean;
import com.velrarex.wallet.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.velrarex.walletserver.ShieldWallet;
import org.velrarex.walletserver.StringTronUtil;

/** A shielded wallet's notes: value in TRZ with its share of the balance, memo, transaction, time. */
public class NoteDetailAdapter extends BaseQuickAdapter<ShieldTokenNoteTxBean, BaseViewHolder> {
    private final double balance;

    public NoteDetailAdapter(Context context, ShieldWallet wallet, List<ShieldTokenNoteTxBean> list, double balance) {
        super(R.layout.item_note_detail, list);
        this.balance = balance;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShieldTokenNoteTxBean note) {
        // movePointLeft divides by ten to the power of the precision; with a precision of 6, for
        // example, 1500000 becomes 1.5.
        BigDecimal value = BigDecimal.valueOf(note.getValue()).movePointLeft(ShieldBlcokManager.newInstance().getSixIntPrecision());
        // The share is that value as a percentage of balance, with one decimal and a dot separator
        // from Locale.US. 1.5 against a balance of 3 gives " (50.0%)"; a balance of zero or less
        // shows no share.
        String share = balance > 0 ? String.format(Locale.US, " (%.1f%%)", value.doubleValue() * 100 / balance) : "";
        holder.setText(R.id.tv_value, StringTronUtil.formatNumber6Truncate(value) + " TRZ" + share);
        // A null or empty memo falls back to the transaction id.
        holder.setText(R.id.tv_memo, TextUtils.isEmpty(note.getMemo()) ? note.getTxid() : note.getMemo());
        holder.setText(R.id.time, DateUtils.diffLanguageDate(note.getTimestamp()));
    }
}
