/*
 * Holds the from and to texts of a swap row and a click listener given at construction. bind sets
 * both texts, and onClick hands the clicked view on to the listener.
 */
package com.velrarex.wallet.adapter.holder.swap;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;

/**
 * A swap pair's row (item_view_token): the token swapped from and the token swapped to; a tap on
 * either goes to the listener given, which tells them apart by the view.
 */
public class ViewTokenHolder extends BaseHolder {
    @BindView(R.id.tv_token_from)
    TextView tvTokenFrom;
    @BindView(R.id.tv_token_to)
    TextView tvTokenTo;

    private final View.OnClickListener listener;

    public ViewTokenHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /** Shows the token swapped from and the token swapped to. */
    public void bind(CharSequence from, CharSequence to) {
        tvTokenFrom.setText(from);
        tvTokenTo.setText(to);
    }

    void onClick(View view) {
        // A null listener makes clicks do nothing.
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
