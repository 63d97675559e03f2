/*
 * args turns an account into a Bundle of four row lists plus the tab and the address. processData
 * reads the address and the tab back from the arguments, sets up the presenter, and hands it the
 * account's lists through updateUI. From then on the presenter drives the screen through the View
 * methods, and tab clicks and the unfreeze button go back to it. address and bandwidth are kept so
 * that updateUI can rebuild the lists for the same address and the tab on view.
 */
package com.velrarex.wallet.business.tabassets.tronpower.freeze.unfreeze;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.UnFreezeResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.velrarex.protos.Protocol;

/**
 * The unfreeze view of TronPowerActivity: a bandwidth and an energy tab, each listing the TRX the
 * address froze (for itself, from the account; for others, from the backend), and the unfreeze
 * button for the ticked rows.
 */
public class UnFreezeFragment extends BaseFragment<UnFreezePresenter, UnfreezeModel> implements UnFreezeContract.View {
    private RecyclerView rv;
    private TextView tvBandwidth;
    private TextView tvEnergy;
    private View tvNoResource;
    private View btUnfreeze;
    private String address;
    private boolean bandwidth;

    /**
     * The arguments for address's account: what it froze for itself, split into what can be
     * unfrozen now and what cannot yet, per resource; the tab to open on (1 bandwidth, 2 energy).
     */
    public static Bundle args(Protocol.Account account, String address, int type) {
        // The account holds a single energy record, wrapped in a list so it goes through own just
        // like the bandwidth list; an unset record has a balance of 0 and is skipped.
        List<Protocol.Account.Frozen> energy = Collections.singletonList(account.getAccountResource().getFrozenBalanceForEnergy());
        Bundle bundle = new Bundle();
        bundle.putSerializable("energy_unfreeze", own(energy, address, false));
        bundle.putSerializable("energy_canfreeze", own(energy, address, true));
        bundle.putSerializable("bandwidth_unfreeze", own(account.getFrozenList(), address, false));
        bundle.putSerializable("bandwidth_canfreeze", own(account.getFrozenList(), address, true));
        bundle.putInt("fromtype", type);
        bundle.putString("selectAddress", address);
        return bundle;
    }

    /**
     * With due true, only records whose expiry time has passed are kept; with due false, only
     * those still locked. Records with nothing frozen are left out. With the current time at 1000,
     * a record expiring at 900 goes to the due list and one expiring at 1100 to the other.
     */
    private static ArrayList<UnFreezeResource> own(List<Protocol.Account.Frozen> frozen, String address, boolean due) {
        ArrayList<UnFreezeResource> list = new ArrayList<>();
        for (Protocol.Account.Frozen f : frozen) {
            if (f.getFrozenBalance() > 0 && (f.getExpireTime() <= System.currentTimeMillis()) == due) {
                UnFreezeResource r = new UnFreezeResource();
                r.setAddress(address);
                r.setBalance(f.getFrozenBalance());
                r.setExpireTime(f.getExpireTime());
                list.add(r);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<UnFreezeResource> list(Bundle bundle, String key) {
        // An unchecked cast of what args stored, an ArrayList of UnFreezeResource.
        return (List<UnFreezeResource>) bundle.getSerializable(key);
    }

    @Override
    protected int setLayout() {
        return R.layout.fg_unfreeze;
    }

    @Override
    protected void processData() {
        View root = getView();
        rv = root.findViewById(R.id.rv_unfreeze);
        tvBandwidth = root.findViewById(R.id.tv_bandwidth);
        tvEnergy = root.findViewById(R.id.tv_energy);
        tvNoResource = root.findViewById(R.id.tv_no_resource);
        btUnfreeze = root.findViewById(R.id.bt_unfreeze);
        address = getArguments().getString("selectAddress");
        // The order matters: address first, then the presenter setup, then the tab, then updateUI,
        // which reads both address and bandwidth, so both are set before it runs.
        mPresenter.addAccount(address);
        mPresenter.setUp();
        // Any tab value other than 2 opens on bandwidth.
        bandwidth = getArguments().getInt("fromtype") != 2;
        tvBandwidth.setSelected(bandwidth);
        tvEnergy.setSelected(!bandwidth);
        // The first load runs the reload's update, which records the own rows before the first page is asked.
        updateUI(mPresenter.getAccount());
        tvBandwidth.setOnClickListener(v -> select(true));
        tvEnergy.setOnClickListener(v -> select(false));
        btUnfreeze.setOnClickListener(v -> mPresenter.unfreeze());
    }

    private void select(boolean isBandwidth) {
        // Kept so that a later updateUI rebuilds the lists for the tab on view.
        bandwidth = isBandwidth;
        tvBandwidth.setSelected(isBandwidth);
        tvEnergy.setSelected(!isBandwidth);
        mPresenter.updateSelect(isBandwidth);
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public RecyclerView getRv() {
        return rv;
    }

    /** The account read again (after a broadcast): the lists start again from it. */
    @Override
    public void updateUI(Protocol.Account account) {
        // Builds the same Bundle as args only to reuse its split, then passes the lists straight
        // on; the tab is whichever one is selected now, not the one first opened.
        Bundle b = args(account, address, bandwidth ? 1 : 2);
        mPresenter.updateLegacyData(list(b, "energy_unfreeze"), list(b, "energy_canfreeze"),
                list(b, "bandwidth_unfreeze"), list(b, "bandwidth_canfreeze"), b.getInt("fromtype"), address);
    }

    @Override
    public void updateBtStatus(boolean enable) {
        btUnfreeze.setEnabled(enable);
    }

    @Override
    public void noResource(boolean hasResource) {
        tvNoResource.setVisibility(hasResource ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUnfreezeButton(boolean show) {
        btUnfreeze.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Has the same effect as updateBtStatus.
     */
    @Override
    public void setUnFreezeEnable(boolean enable) {
        btUnfreeze.setEnabled(enable);
    }

    @Override
    public void showLoadingPage(String text) {
        showLoadingDialog(text);
    }

    @Override
    public void dismissLoadingPage() {
        dismissLoadingDialog();
    }

    /**
     * Closes the same dialog as dismissLoadingPage.
     */
    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
