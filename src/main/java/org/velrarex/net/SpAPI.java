/*
 * Reads and writes app settings through a single enum instance, reopening the private "sp_api"
 * SharedPreferences from the application context on every call. Writes use apply, so a later read
 * sees the new value at once while the disk write happens in the background. Lists and beans are
 * stored as fastjson strings and doubles as raw long bits, while the test-chain flag and server
 * index come from IRequest instead. The current chain depends on cur_is_main_chain and on the list
 * saved by setAllChainJson; until that list is stored, getCurrentChain and getCurrentChainName
 * return only fallbacks.
 */
package org.velrarex.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.bean.ChainBean;
import com.velrarex.wallet.bean.DecimalsBean;
import com.velrarex.wallet.bean.RecentTransferAddressBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The app's settings, kept in SharedPreferences. */
public enum SpAPI {
    /**
     * The one constant is the only instance. It holds no fields, so all state lives in the
     * preferences file.
     */
    THIS;

    private static final String PREFS = "sp_api";
    private static final String KEY_IS_FIRST = "is_first";

    private SharedPreferences sp() {
        return AppContextUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True until the guide has been left once. */
    public boolean isFirst() {
        return sp().getBoolean(KEY_IS_FIRST, true);
    }

    public void setIsFirst(boolean isFirst) {
        sp().edit().putBoolean(KEY_IS_FIRST, isFirst).apply();
    }

    /** Name of the selected wallet, "" when none is selected. */
    public String getSelectedWallet() {
        return sp().getString("selected_wallet", "");
    }

    public void setSelectedWallet(String walletName) {
        sp().edit().putString("selected_wallet", walletName).apply();
    }

    /** Name of the selected shielded wallet, "" when none is selected. */
    public String getSelectedShieldWallet() {
        return sp().getString("selected_shield_wallet", "");
    }

    public void setSelectedShieldWallet(String walletName) {
        sp().edit().putString("selected_shield_wallet", walletName).apply();
    }

    /** The chains the backend lists, with their nodes; empty before the splash has fetched them. */
    public List<ChainBean> getAllChainJson() {
        // An absent key falls back to "[]", an empty list, and the null check covers parseArray
        // returning null for the stored text.
        List<ChainBean> chains = JSON.parseArray(sp().getString("all_chain_json", "[]"), ChainBean.class);
        return chains == null ? new ArrayList<>() : chains;
    }

    public void setAllChainJson(List<ChainBean> chains) {
        sp().edit().putString("all_chain_json", JSON.toJSONString(chains)).apply();
    }

    /** The full node that the app talks to, "host:port"; "" when none is set. */
    public String getIP() {
        return sp().getString("ip", "");
    }

    public void setIP(String hostPort) {
        sp().edit().putString("ip", hostPort).apply();
    }

    /** The JSON of the custom mnemonic path last set; "" when none. */
    public String getCustomWalletPath() {
        return sp().getString("custom_wallet_path", "");
    }

    public void setCustomWalletPath(String walletPathJson) {
        sp().edit().putString("custom_wallet_path", walletPathJson).apply();
    }

    /** Whether the app is on the test chain (shasta), as the backend's settings say. */
    public boolean isShasta() {
        // Delegates; nothing about the test chain is stored in these preferences.
        return IRequest.isShasta();
    }

    /** The TRC20 decimals read so far, null when none are kept. */
    public List<DecimalsBean> get20Decimals() {
        String json = sp().getString("trc20_decimals", null);
        // Unlike the chain list, an absent key gives null rather than an empty list, so callers
        // must check for it.
        return json == null ? null : JSON.parseArray(json, DecimalsBean.class);
    }

    public void set20Decimals(List<DecimalsBean> decimals) {
        sp().edit().putString("trc20_decimals", JSON.toJSONString(decimals)).apply();
    }

    // market

    /** Whether prices show in US dollars (else yuan); dollars unless chosen otherwise. */
    public boolean isUsdPrice() {
        return sp().getBoolean("usd_price", true);
    }

    /** The market pairs marked as favourites, as "first/second". */
    public Set<String> getMarketFavorites() {
        // The set from getStringSet must not be modified, so a copy is returned; callers may
        // change it and pass it back to setMarketFavorites.
        return new HashSet<>(sp().getStringSet("market_favorites", Collections.emptySet()));
    }

    public void setMarketFavorites(Set<String> pairs) {
        sp().edit().putStringSet("market_favorites", pairs).apply();
    }

    // Send, receive, confirm and sign

    /** The addresses last sent to, newest first; null when none are kept. */
    public RecentTransferAddressBean getRecentTransferAddresses() {
        String json = sp().getString("recent_transfer_addresses", null);
        return json == null ? null : JSON.parseObject(json, RecentTransferAddressBean.class);
    }

    public void setRecentTransferAddresses(RecentTransferAddressBean recent) {
        sp().edit().putString("recent_transfer_addresses", JSON.toJSONString(recent)).apply();
    }

    // My tab

    /** Whether this device keeps its wallets cold (offline signing only). */
    public boolean isCold() {
        return sp().getBoolean("is_cold", false);
    }

    public void setCold(boolean cold) {
        sp().edit().putBoolean("is_cold", cold).apply();
    }

    /** Name of the wallet last chosen in the wallet manager, for cold signing. */
    public void setColdWalletSelected(String walletName) {
        sp().edit().putString("cold_wallet_selected", walletName).apply();
    }

    /** Whether the chain in use is the main chain (else the DApp side chain). */
    public boolean getCurIsMainChain() {
        return sp().getBoolean("cur_is_main_chain", true);
    }

    public void setCurIsMainChain(boolean isMainChain) {
        sp().edit().putBoolean("cur_is_main_chain", isMainChain).apply();
    }

    /** The chosen backend server: 0 USA, 1 Singapore. */
    public int getServerIndex() {
        // The index is kept by IRequest, not in these preferences, and the setter passes it
        // straight through.
        return IRequest.getServerIndex();
    }

    public void setServerIndex(int index) {
        IRequest.setServerIndex(index);
    }

    /** The sign socket of the backend, "ws://host:port/..."; "" when none is set. */
    public String getSocketUrl() {
        return sp().getString("socket_url", "");
    }

    public void setSocketUrl(String url) {
        sp().edit().putString("socket_url", url).apply();
    }

    /** An id made once for this install, shown on the about screen. */
    public String getClientId() {
        // Created lazily: the first call generates a random UUID and stores it, and later calls
        // return that same value until the app's data is cleared.
        String id = sp().getString("client_id", "");
        if (id.isEmpty()) {
            id = java.util.UUID.randomUUID().toString();
            sp().edit().putString("client_id", id).apply();
        }
        return id;
    }

    // assets

    /** The last TRX price known, in the chosen currency; 0 before the first. */
    public double getPrice() {
        // SharedPreferences has no double type, so prices are kept as long bits, and the default 0
        // converts back to 0.0. The key follows isUsdPrice, so changing currency changes which
        // stored price is returned.
        return Double.longBitsToDouble(sp().getLong(isUsdPrice() ? "trx_price_usd" : "trx_price_cny", 0));
    }

    public void setPrice(double usd, double cny) {
        // Both currencies go into one edit, so they are always replaced together.
        sp().edit().putLong("trx_price_usd", Double.doubleToLongBits(usd))
                .putLong("trx_price_cny", Double.doubleToLongBits(cny)).apply();
    }

    /** The chain the app is on: "MainChain", or the name of the side chain that the backend lists. */
    public String getCurrentChainName() {
        if (getCurIsMainChain()) {
            return "MainChain";
        }
        // The first entry marked as not main is taken as the side chain. With no such entry, or no
        // list saved yet, the name falls back to "DAppChain".
        for (ChainBean chain : getAllChainJson()) {
            if (!chain.isMainChain) {
                return chain.chainName;
            }
        }
        return "DAppChain";
    }

    /** Whether the asset home hides its balances. */
    public boolean isHideAssets() {
        return sp().getBoolean("hide_assets", false);
    }

    public void setHideAssets(boolean hide) {
        sp().edit().putBoolean("hide_assets", hide).apply();
    }

    // Freeze/unfreeze and votes

    /** The chain the app is on, as the backend listed it (only isMainChain set when it did not). */
    public ChainBean getCurrentChain() {
        for (ChainBean chain : getAllChainJson()) {
            // The first chain whose flag matches the current choice wins. The fallback bean
            // carries only that flag, with every other field left at ChainBean's defaults.
            if (chain.isMainChain == getCurIsMainChain()) {
                return chain;
            }
        }
        ChainBean chain = new ChainBean();
        chain.isMainChain = getCurIsMainChain();
        return chain;
    }

    /** Whether the wallet has not yet been told, on the vote screen, to freeze TRX for votes. */
    public boolean isFirstVoteFreeze(String walletName) {
        // Keyed per wallet name, so each wallet keeps its own flag, and a name never set before
        // reads as true.
        return sp().getBoolean("first_vote_freeze_" + walletName, true);
    }

    public void setIsFirstVoteFreeze(String walletName, boolean first) {
        sp().edit().putBoolean("first_vote_freeze_" + walletName, first).apply();
    }
}
