/*
 * Binds wallet cards from three pieces of shared state: the wallet list, the balances keyed by
 * address, and the hidden and loadFailed flags. refreshData and clear only swap the data, and
 * updateLoadingState only sets a flag. A redraw happens only through notifyData or
 * notifyHiddenStatus, so a caller that changes state must then call one of them. onBindViewHolder
 * reads all of this state on every bind.
 */
package com.velrarex.wallet.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.AccountBlanceOutput.DataBean.BalanceListBean;
import com.velrarex.wallet.utils.ColorUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.velrarex.walletserver.Wallet;

/**
 * The wallet cards of the stack: each wallet's name, address and balance (TRX, or the shielded
 * token TRZ) on the wallet's colour; balances hidden as "****" when asked, and a reload row while
 * a wallet's balance could not be loaded.
 */
public class ManagerWalletAdapter extends RecyclerView.Adapter<ManagerWalletAdapter.Holder> {
    /**
     * Uses grouping commas and at most six decimals, and drops trailing zeros; US symbols keep "."
     * and "," whatever the device locale, e.g. 1234.5 gives "1,234.5" and 0.1234567 rounds to
     * "0.123457".
     */
    private final DecimalFormat format = new DecimalFormat("#,##0.######", DecimalFormatSymbols.getInstance(Locale.US));
    private final Context context;
    private final boolean shield;
    private List<Wallet> wallets;
    /**
     * Keyed by wallet address and never null after refreshData.
     */
    private Map<String, BalanceListBean> balances;
    private boolean hidden;
    /**
     * Matters only for a wallet that has no balance entry.
     */
    private boolean loadFailed;

    public ManagerWalletAdapter(ArrayList<Wallet> wallets, Map<String, BalanceListBean> balances, Context context,
            boolean shield, boolean hidden) {
        this.context = context;
        this.shield = shield;
        this.hidden = hidden;
        // Runs before any bind, so balances is non-null by the time onBindViewHolder reads it.
        refreshData(wallets, balances);
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    public void notifyData(List<Wallet> wallets, Map<String, BalanceListBean> balances) {
        refreshData(wallets, balances);
        notifyDataSetChanged();
    }

    /** Takes the wallets and balances without redrawing. */
    public void refreshData(List<Wallet> wallets, Map<String, BalanceListBean> balances) {
        this.wallets = wallets;
        // A null map becomes an empty one, so a lookup in onBindViewHolder yields null and shows
        // "--"; wallets is stored as given and must be non-null before getItemCount is called.
        this.balances = balances == null ? new HashMap<>() : balances;
    }

    /** Whether the balances came; the caller redraws the cards it needs. */
    public void updateLoadingState(boolean isSuccess) {
        // Sets the flag without redrawing; a card picks up the change only on its next bind.
        loadFailed = !isSuccess;
    }

    public void notifyHiddenStatus(boolean hidden) {
        this.hidden = hidden;
        notifyDataSetChanged();
    }

    /**
     * Views already on screen keep showing the old cards until something calls a notify method.
     */
    public void clear() {
        wallets = new ArrayList<>();
        balances = new HashMap<>();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_manager_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Wallet wallet = wallets.get(position);
        BalanceListBean balance = balances.get(wallet.getAddress());
        // The colour comes from the address, so a wallet keeps the same colour across binds.
        holder.itemView.setBackgroundColor(ColorUtils.THIS.colorOf(wallet.getAddress()));
        holder.name.setText(wallet.getWalletName());
        holder.address.setText(wallet.getAddress());
        // hidden is checked first, so "****" shows even for a wallet with no balance; otherwise a
        // missing entry gives "--" and a balance of 12.5 gives "12.5 TRX", or "12.5 TRZ" when
        // shield is set.
        holder.balance.setText(hidden ? "****"
                : balance == null ? "--" : format.format(balance.getBalance()) + (shield ? " TRZ" : " TRX"));
        // The view's selected state follows hidden.
        holder.assetStatus.setSelected(hidden);
        // The reload row shows only when the last load failed and this wallet has no balance, so a
        // wallet with an earlier balance keeps showing it.
        holder.loading.setVisibility(loadFailed && balance == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView balance;
        final View assetStatus;
        final View loading;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
            balance = itemView.findViewById(R.id.tv_balance);
            assetStatus = itemView.findViewById(R.id.asset_status);
            loading = itemView.findViewById(R.id.rl_loading);
        }
    }
}
