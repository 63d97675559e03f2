/*
 * Holds a fixed count of dots and one selected index. notifyPosition moves the selection and
 * rebinds just the two dots involved, and onBindViewHolder draws each dot from whether it is the
 * selected one. The dot views are built in code, without a layout file.
 */
package com.velrarex.wallet.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.utils.DensityUtils;

/**
 * A column of dots, one per card of the wallet stack, the dot of the current card longer and
 * darker.
 */
public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.DotHolder> {
    /**
     * Same colour as COLOR_NORMAL but opaque. The normal dot has alpha 0x33, about one fifth.
     */
    private static final int COLOR_SELECTED = 0xFF2A2D3A;
    private static final int COLOR_NORMAL = 0x332A2D3A;
    private final int count;
    /**
     * Starts at 0, so the first dot is selected before any notifyPosition.
     */
    private int selected;

    public IndicatorAdapter(int count) {
        this.count = count;
    }

    /** Marks the dot at position as the current one. */
    public void notifyPosition(int position) {
        // The same position again changes nothing and skips the rebind.
        if (position == selected) {
            return;
        }
        int previous = selected;
        selected = position;
        // Both dots are rebound: the old one shrinks back and fades, and the new one grows.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public DotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View dot = new View(parent.getContext());
        // A 4dp square with 2dp above and 2dp below, so neighbouring dots are 4dp apart.
        int size = DensityUtils.dp2px(parent.getContext(), 4);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.topMargin = size / 2;
        params.bottomMargin = size / 2;
        dot.setLayoutParams(params);
        return new DotHolder(dot);
    }

    @Override
    public void onBindViewHolder(@NonNull DotHolder holder, int position) {
        boolean current = position == selected;
        int size = DensityUtils.dp2px(holder.itemView.getContext(), 4);
        GradientDrawable shape = new GradientDrawable();
        // A radius of half the width rounds the ends, so a normal dot is a circle and the current
        // one is a pill.
        shape.setCornerRadius(size / 2f);
        shape.setColor(current ? COLOR_SELECTED : COLOR_NORMAL);
        holder.itemView.setBackground(shape);
        // Params are set on every bind because a recycled view may still carry the other height.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The current dot is three times as tall: with size 8 px it is 24 px, while the others
        // stay 8 px.
        params.height = current ? size * 3 : size;
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class DotHolder extends RecyclerView.ViewHolder {
        DotHolder(View itemView) {
            super(itemView);
        }
    }
}
