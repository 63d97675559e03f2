/*
 * Shows favourite DApps inside DAppMyActivity's pager, driven by DAppFavoritePresenter through the
 * history view callbacks. processData wires the adapter, load-more, pull-to-refresh and reload to
 * the presenter, and updateData, updateComplete and the load-more callbacks show the results.
 * isEditing is flipped by the activity's header through OnTapListener. Together with the adapter's
 * row count, it feeds updateEditState, which every data or tab change reruns so the edit bar and
 * header agree.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.DappUtils;
import com.velrarex.wallet.business.tabdapp.dapphistory.adapter.DAppHistoryAdapter;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite DApps tab, shown as the history tab is: pull to refresh, pages of 20, an edit mode
 * to tick and delete rows; a tap opens the DApp. It changes the shared header only while it is the
 * tab shown.
 */
public class DAppFavoriteFragment extends BaseFragment<DAppFavoritePresenter, DAppFavoriteModel>
        implements DAppFavoriteContract.View, DAppMyActivity.OnTapListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_select)
    TextView btnSelect;
    @BindView(R.id.btn_del)
    TextView btnDel;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.rc_frame)
    PtrHTFrameLayout rcFrame;
    @BindView(R.id.net_error_view)
    NoNetView noNetView;
    @BindView(R.id.ll_no_data)
    View noDataView;
    private DAppHistoryAdapter adapter;
    private DappUtils dappUtils;
    /**
     * The edit mode last requested from the header; it takes effect only while there are rows.
     */
    private boolean isEditing;
    /**
     * Whether every row is ticked, as last reported by onItemSelect; btn_select uses it to choose
     * between selecting and clearing all.
     */
    private boolean allSelected;

    public static DAppFavoriteFragment newInstance() {
        return new DAppFavoriteFragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_dapp_history;
    }

    @Override
    protected void processData() {
        dappUtils = new DappUtils(mContext);
        adapter = new DAppHistoryAdapter(new DAppHistoryAdapter.OnItemSelect() {
            @Override
            public void onItemSelect(int num) {
                // num is the ticked count. With 3 rows, 3 ticked sets allSelected and 2 does not;
                // 0 never does, even on an empty list.
                allSelected = num > 0 && num == adapter.getDataCount();
                btnSelect.setText(allSelected ? R.string.cancel_select_all : R.string.select_all);
                btnDel.setEnabled(num > 0);
                // For example, two ticked shows the delete label followed by (2); none shows the
                // bare label and disables delete.
                btnDel.setText(getString(R.string.histroy_delet) + (num > 0 ? "(" + num + ")" : ""));
            }

            @Override
            public void onItemClicked(DAppDataBean b) {
                // Same path as the home tab; a stored isAnonymous of 2 means anonymous.
                dappUtils.checkAccount(b.getName(), b.getHomeUrl(), b.getImageUrl(), b.getId(),
                        b.getClassifyId(), b.getIsAnonymous() == 2, b.getSlogan(), b.getIsWhite());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Reaching the end of the list asks the presenter for the next page; loadMoreComplete,
        // loadMoreFail or loadMoreDone reports back.
        adapter.setOnLoadMoreListener(() -> mPresenter.getMoreData(), recyclerView);
        recyclerView.setAdapter(adapter);
        rcFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getData();
            }
        });
        noNetView.setOnReloadClickListener(v -> mPresenter.getData());
        mPresenter.getData();
    }

    @OnClick({R.id.btn_select, R.id.btn_del})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_select) {
            // Ticks every row when not all are ticked, and otherwise clears them all.
            adapter.selectAllItem(!allSelected);
        } else {
            mPresenter.deleteData();
        }
    }

    @Override
    public void updateData(List<DAppDataBean> list) {
        // A null or empty list swaps the list for the no-data view and still reaches the adapter
        // as an empty list, so stale rows are cleared.
        boolean empty = list == null || list.isEmpty();
        noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        rcFrame.setVisibility(empty ? View.GONE : View.VISIBLE);
        noNetView.setVisibility(View.GONE);
        adapter.notifyData(empty ? new ArrayList<>() : list);
        // Rerun so the edit bar and header follow the new row count; for example, once the last
        // row is deleted they leave edit mode on screen, though isEditing stays set.
        updateEditState();
    }

    @Override
    public void showNoNetView() {
        noNetView.setVisibility(View.VISIBLE);
        rcFrame.setVisibility(View.GONE);
        // The edit bar is hidden as well; the header is left as it is.
        layoutEdit.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void updateComplete(boolean success) {
        rcFrame.refreshComplete();
        // A failed refresh toasts only when rows are already shown; with none, it stays silent.
        if (!success && adapter.getDataCount() > 0) {
            toast(getString(R.string.time_out));
        }
    }

    @Override
    public void loadMoreComplete(List<DAppDataBean> result) {
        // Stops the load-more spinner before appending the page.
        adapter.loadMoreComplete();
        adapter.addData(result);
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreDone() {
        // loadMoreEnd gets true when five or fewer rows are loaded: a first page of 3 ends with
        // true, and one of 20 with false.
        adapter.loadMoreEnd(adapter.getDataCount() <= 5);
    }

    @Override
    public void onEditButtonClick() {
        // Called by DAppMyActivity when its header button is tapped; it flips the requested mode.
        isEditing = !isEditing;
        updateEditState();
    }

    @Override
    public void onFragmentSelected() {
        // The tab has just become current, so it sets the shared header.
        updateEditState();
    }

    /** Edit controls only with rows; the header only while this tab is shown. */
    private void updateEditState() {
        // For example, isEditing true with 0 rows still counts as not editing, so the edit bar is
        // hidden and the adapter leaves select mode.
        boolean editing = isEditing && adapter.getDataCount() > 0;
        layoutEdit.setVisibility(editing ? View.VISIBLE : View.GONE);
        adapter.changeSelectState(editing);
        DAppMyActivity parent = (DAppMyActivity) getActivity();
        // Only pager page 0 may set the header, and this code treats page 0 as its own; on any
        // other page it stops after the edit bar.
        if (parent.viewPager.getCurrentItem() != 0) {
            return;
        }
        // With no rows, the right button is hidden; with rows, it shows cancel in edit mode and
        // edit otherwise.
        if (adapter.getDataCount() == 0) {
            parent.hideHeaderBarCommonRight();
        } else if (editing) {
            parent.setHeaderBarRightCancel();
        } else {
            parent.setHeaderBarRightEdit();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels DappUtils' pending history saves along with the view.
        dappUtils.destroy();
        super.onDestroyView();
    }
}
