/*
 * Base of the confirm screen's summary pages. processData sets the subclass's title and lets
 * addRows fill the rows container from the param the activity holds. It also wires next and close
 * to the activity's page steps. Subclasses pick the title and may add rows before calling
 * super.addRows, which appends the first transaction's type and id.
 */
package com.velrarex.wallet.business.tabassets.confirm.fg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.protos.Protocol;

/**
 * A page of the confirm screen before the password: a title, label/value rows, next and close.
 * Next goes on (a summary page to the multi-sign page when the wallet lacks the owner permission
 * alone, else to the password page); close goes back (ConfirmTransactionNewActivity.backUp).
 * The rows by default: the first contract's type and the transaction id.
 */
public abstract class BaseConfirmFragment extends BaseFragment<EmptyPresenter, EmptyModel> {
    /**
     * Set through setParam before the page shows. Subclass rows read this field, while the default
     * rows read the param handed in by processData.
     */
    protected BaseParam param;
    private LinearLayout rows;

    public void setParam(BaseParam param) {
        this.param = param;
    }

    protected abstract int title();

    /** 1 for a summary page, 2 for the multi-sign page (the steps of ConfirmTransactionNewActivity). */
    protected int step() {
        return 1;
    }

    @Override
    protected int setLayout() {
        return R.layout.fg_confirm_summary;
    }

    @Override
    protected void processData() {
        // The host must be a ConfirmTransactionNewActivity; on any other host this cast throws.
        ConfirmTransactionNewActivity activity = (ConfirmTransactionNewActivity) mContext;
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title());
        rows = view.findViewById(R.id.ll_rows);
        addRows(activity.getBaseParam());
        view.findViewById(R.id.bt_next).setOnClickListener(v ->
                activity.jumpTo(step() == 1 && !activity.getBaseParam().hasOwnerPermission() ? 2 : 3));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> activity.backUp(step()));
    }

    protected void addRows(BaseParam current) {
        Protocol.Transaction transaction = transaction(current);
        if (transaction != null) {
            // Only the first contract's type is shown, even when the transaction holds several.
            addRow(getString(R.string.transaction_type), transaction.getRawData().getContract(0).getType().name());
            addRow(getString(R.string.transaction_id), TransactionUtils.getTransactionHash(transaction));
        }
    }

    protected void addRow(String label, String value) {
        TextView row = new TextView(mContext);
        // Label and value share one selectable TextView, so the id or an address can be copied.
        row.setText(label + "\n" + value);
        row.setTextIsSelectable(true);
        // Padding is in pixels, not dp.
        row.setPadding(0, 8, 0, 8);
        rows.addView(row);
    }

    /** The first transaction of the param, null when it has none that parses. */
    protected static Protocol.Transaction transaction(BaseParam param) {
        // A null bean, an empty list or unparsable bytes all land in the catch and give null,
        // which skips the default rows.
        try {
            return Protocol.Transaction.parseFrom(param.getTransactionBean().getBytes().get(0));
        } catch (Exception e) {
            return null;
        }
    }
}
