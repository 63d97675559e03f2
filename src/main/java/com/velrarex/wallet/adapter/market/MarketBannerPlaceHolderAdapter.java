/*
 * Always one page, whose text follows the failed flag. updateRefreshLoad sets the flag and
 * rebinds. A tap while failed clears it, rebinds to "loading" and then calls the outer listener.
 * Taps while loading do nothing.
 */
package com.velrarex.wallet.adapter.market;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;

/**
 * The banner's single page until the first banners arrive: "loading", or after a failed load
 * "tap to reload", whose tap calls the outer listener to ask again.
 */
public class MarketBannerPlaceHolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View.OnClickListener outerClickListener;
    private boolean failed;

    public void setOuterClickListener(View.OnClickListener listener) {
        outerClickListener = listener;
    }

    /** The last load failed: the page offers a reload. */
    public void updateRefreshLoad() {
        failed = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        // Fills the banner area both ways, so the single page covers it.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(failed ? R.string.tap_to_reload : R.string.loading);
        holder.itemView.setOnClickListener(view -> {
            if (!failed) return;
            // Cleared before calling out, so if the listener calls updateRefreshLoad again at
            // once, the page ends on the reload text.
            failed = false;
            notifyDataSetChanged();
            if (outerClickListener != null) outerClickListener.onClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at one page, whatever the state.
        return 1;
    }
}
