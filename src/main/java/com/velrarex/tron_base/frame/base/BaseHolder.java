/*
 * Lets adapter holders use ButterKnife fields without binding them; the fields are ready once the
 * super constructor returns.
 */
package com.velrarex.tron_base.frame.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A RecyclerView holder whose @BindView fields are bound as soon as it is made. */
public class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
