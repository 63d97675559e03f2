/*
 * Binds name and address pairs to the platform's two-line list row, with the name on top and the
 * address below; the caller swaps in a new list through notifyData, which redraws every row.
 */
package com.velrarex.wallet.business.tabassets.transfer.recentaddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.bean.NameAddressBean;

import java.util.List;

import org.velrarex.walletserver.StringTronUtil;

/** The addresses last sent to: each with its address-book name, when it has one, above it. */
public class RecentAddressAdapter extends RecyclerView.Adapter<RecentAddressAdapter.Holder> {
    private final Context context;
    private List<NameAddressBean> list;

    public RecentAddressAdapter(Context context, List<NameAddressBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the given list reference and redraws all rows; a null list shows nothing, because
     * getItemCount counts it as zero.
     */
    public void notifyData(List<NameAddressBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NameAddressBean item = list.get(position);
        // An empty or missing name hides the top line, and GONE lets the address take its place;
        // the text is still set so that a recycled row keeps no earlier name.
        boolean named = !StringTronUtil.isNullOrEmpty(item.getName());
        holder.name.setVisibility(named ? View.VISIBLE : View.GONE);
        holder.name.setText(item.getName());
        holder.address.setText(item.getAddress());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            address = itemView.findViewById(android.R.id.text2);
        }
    }
}
