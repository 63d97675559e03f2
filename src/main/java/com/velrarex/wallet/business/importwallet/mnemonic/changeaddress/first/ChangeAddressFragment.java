/*
 * Shows the addresses derived from a mnemonic as a paged, selectable list and passes the chosen
 * one up to ChangeAddressActivity. processData reads the arguments, builds the list and asks the
 * presenter for the first page. Each page grows the paging offset by 10 until about 100 indices
 * are loaded. onGetBalances fills in balances by matching addresses. The check listener and
 * onAddressCreated share topOneSelected and currentSelectItem, which control the Next button and
 * what is returned.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.first;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.logger.log.annotation.SecretArgs;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.ChangeAddressActivity;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.bean.AddressItem;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.rv.AddressAdapter;
import com.velrarex.wallet.customview.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

@SecretArgs
public class ChangeAddressFragment extends BaseFragment<PathPresenter, PathModel> implements Contract.View {
    private String mnemonic;
    /**
     * True only while row 0 is checked; seeded from the "key_checked" argument and reapplied to
     * row 0 on every page load.
     */
    private boolean topOneSelected;/**第一个地址是否已经选中*/
    /**
     * Next account index to derive; grows by limit after each page arrives.
     */
    private int start = 0;/**分页页面起始坐标*/
    private final int limit = 10;/**分页页面大小*/
    /**
     * Null while nothing is checked; Next does nothing until it is set.
     */
    private AddressItem currentSelectItem;/**当前选择的地址*/

    private AddressAdapter adapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_place_holder)
    ImageView ivPlaceHolder;
    private boolean loadMoreDone = false;/**加载更多结束*/
    /**
     * Paging stops once start reaches MAX_COUNT - 1, so at most ten pages of ten indices (0 to 99)
     * are requested.
     */
    private final int MAX_COUNT = 100;/**最大索引值*/

    public static Fragment create(String mnemonic, Serializable path, boolean isChecked) {
        ChangeAddressFragment fragment = new ChangeAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_mnemonic", mnemonic);
        bundle.putSerializable("IMPORT_MNEMONIC_PATH", path);
        bundle.putBoolean("key_checked", isChecked);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_change_address;
    }

    @Override
    protected void processData() {
        parseIntentArgs();
        initViews();
        // First page request uses start 0; later pages come from the load-more listener with the
        // advanced start.
        mPresenter.deriveAddress(mnemonic, start, limit);
    }

    private void parseIntentArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing mnemonic falls back to an empty string; without arguments the fields keep
            // their defaults (null and false).
            this.mnemonic = bundle.getString("key_mnemonic", "");
            this.topOneSelected = bundle.getBoolean("key_checked");
        }
    }

    @OnClick({R.id.tv_select_path, R.id.btn_next})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_path) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ChangeAddressActivity) {
                ((ChangeAddressActivity) activity).showFragment(1);
            }
        } else if (v.getId() == R.id.btn_next) {
            onClickNext();
        }
    }

    private void onClickNext() {
        if (null == this.currentSelectItem) {
            return;
        }

        if (getActivity() instanceof ChangeAddressActivity) {
            ((ChangeAddressActivity) getActivity()).onAddressSelected(this.currentSelectItem);
        }
    }

    @Override
    public void onAddressCreated(List<Wallet> data) {
        ivPlaceHolder.setVisibility(View.GONE);
        List<AddressItem> itemList = new ArrayList<>();
        AddressItem item;
        for (int i = 0; i < data.size(); i++) {
            item = AddressItem.fromWallet(data.get(i));
            itemList.add(item);
        }
        // The first page replaces the list, later pages append to it.
        if (adapter.getData().isEmpty()) {
            adapter.setNewData(itemList);
        } else {
            adapter.addData(itemList);
        }
        // Index 0 of the whole list is used, not of this page, so row 0 keeps the state of
        // topOneSelected across pages.
        item = adapter.getData().get(0);
        item.setSelected(topOneSelected);

        // A pre-checked top row makes it the current pick and enables Next without any tap.
        if (topOneSelected) {
            btnNext.setEnabled(true);
            currentSelectItem = item;
        }
        start += limit;
        loadMoreDone = start >= MAX_COUNT - 1;
        if (loadMoreDone) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onGetBalances(AccountBlanceOutput output) {
        if (adapter == null) {
            return;
        }
        if (null != output && null != output.getData()) {
            AccountBlanceOutput.DataBean data = output.getData();
            List<AccountBlanceOutput.DataBean.BalanceListBean> balanceList = data.getBalanceList();
            if (balanceList != null) {
                for (AddressItem item : adapter.getData()) {
                    for (AccountBlanceOutput.DataBean.BalanceListBean bean : balanceList) {
                        if (TextUtils.equals(item.getAddress(), bean.getAddress())) {
                            item.setBalance(bean.getBalance());
                            // Stops at the first matching entry, so a duplicated address in the
                            // response only applies its first balance.
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public WalletPath getArgumentPath() {
        if (getArguments() == null) {
            return null;
        }
        Serializable object = getArguments().getSerializable("IMPORT_MNEMONIC_PATH");
        return object instanceof WalletPath ? (WalletPath) object : null;
    }

    private void initViews() {
        adapter = new AddressAdapter();
        rvList.setLayoutManager(new WrapContentLinearLayoutManager(getIContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        // Checking any row makes it the current pick and enables Next; unchecking clears the pick
        // and disables Next.
        adapter.setOnCheckChangedListener(((position, isChecked) -> {
            // Checking a row other than 0 also clears topOneSelected, so the next page load
            // unchecks row 0.
            topOneSelected = position == 0 && isChecked;
            btnNext.setEnabled(isChecked);
            if (isChecked) {
                //已选中
                currentSelectItem = this.adapter.getItem(position);//更新选中的Address
            } else {
                currentSelectItem = null;
            }
        }));

        adapter.setOnLoadMoreListener(() -> {
            // Guards against the adapter firing load-more after the last page was reached.
            if (loadMoreDone) {
                //load more done
                return;
            }
            mPresenter.deriveAddress(mnemonic, start, limit);
        }, rvList);
    }
}
