/*
 * Shows a DApp list in a pull-to-refresh RecyclerView inside DAppMyActivity, with an edit mode for
 * selecting and deleting items. The presenter drives it through the view callbacks. updateData
 * switches between the list, the no-data view and the placeholder, the load-more callbacks manage
 * paging in the adapter, and updateComplete ends pull-to-refresh. The parent activity toggles edit
 * mode through onEditButtonClick. handleRightTextButton keeps the header button, the edit bar and
 * the adapter's selection state in step with isEditing and the item count.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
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

import io.sentry.Sentry;

import java.util.List;

public class DAppHistoryFragment extends BaseFragment<DAppHistoryPresenter, DAppHistoryModel> implements DAppHistoryContract.View, DAppMyActivity.OnTapListener{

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

    @BindView(R.id.rc_holder_list)
    ImageView holderView;

    @BindView(R.id.ll_no_data)
    View noDataView;

    private DAppHistoryAdapter adapter;

    /**
     * True while the list is in selection mode; only the parent's edit button toggles it.
     */
    private boolean isEditing = false;

    /**
     * Tracks whether every item is selected, so the select button text stays right when the user
     * selects items one by one.
     */
    private boolean allSelected = false;
    private DappUtils dappUtils;

    public static DAppHistoryFragment newInstance() {
        return new DAppHistoryFragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_dapp_history;
    }

    /**
     * Runs once views are bound: it wires the adapter, paging, refresh and reload, then makes the
     * first load with the placeholder visible.
     */
    @Override
    protected void processData() {
        getParentActivity().setRightTextShow(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getIContext(),RecyclerView.VERTICAL,false));

        adapter = new DAppHistoryAdapter(new DAppHistoryAdapter.OnItemSelect() {
            @Override
            public void onItemSelect(int num) {
                updateDeleteView(num);
            }

            @Override
            public void onItemClicked(DAppDataBean dAppDataBean) {
                Bundle bundle = new Bundle();
                bundle.putString("name",dAppDataBean.getName());
                FirebaseAnalytics.getInstance(getIContext()).logEvent("Click_History_item",bundle);
                // An isAnonymous value of 2 becomes the boolean flag; the other fields go
                // unchanged to DappUtils.
                dappUtils.checkAccount(dAppDataBean.getName(),dAppDataBean.getHomeUrl(),dAppDataBean.getImageUrl(),dAppDataBean.getId(),dAppDataBean.getClassifyId(),dAppDataBean.getIsAnonymous() == 2,dAppDataBean.getSlogan(),dAppDataBean.getIsWhite());
            }
        });

        // 加载更多
        adapter.setOnLoadMoreListener(() -> {
            // Guards against a load-more callback that arrives after the presenter is gone.
            if(mPresenter!=null){
                mPresenter.getMoreData();
            }
        },recyclerView);

        recyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.setAdapter(adapter);

        rcFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getData();
            }
        });

        noNetView.setOnReloadClickListener(v -> mPresenter.getData());
        dappUtils = new DappUtils(getActivity());
        holderView.setVisibility(View.VISIBLE);
        // An exception thrown synchronously by the first load is reported to Sentry instead of
        // crashing the fragment.
        try {
            mPresenter.getData();
        } catch (Exception e) {
            Sentry.capture(e);
        }

    }

    @OnClick({R.id.btn_select, R.id.btn_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select:
                // Select-all is a toggle: pressing it while everything is selected clears the
                // selection.
                allSelected = !allSelected;
                if (allSelected) {
                    btnSelect.setText(getString(R.string.cancel_select_all));
                } else {
                    btnSelect.setText(getString(R.string.select_all));
                }
                adapter.selectAllItem(allSelected);
                break;
            case R.id.btn_del:
                mPresenter.deleteData();
                break;
        }
    }

    /**
     * Takes the adapter's selected count. Zero disables delete and resets select-all; 3 of 3
     * selected shows the delete label followed by "(3)" and switches the button to
     * cancel-select-all.
     */
    public void updateDeleteView(int deleteNum) {
        if (deleteNum == 0) {
            btnDel.setEnabled(false);
            btnDel.setText(getResources().getString(R.string.histroy_delet));
            allSelected = false;
            btnSelect.setText(getString(R.string.select_all));
        } else {
            btnDel.setEnabled(true);
            btnDel.setText(getResources().getString(R.string.histroy_delet) + "(" + deleteNum + ")");

            if (deleteNum == adapter.getDataCount()) {
                allSelected = true;
                btnSelect.setText(getString(R.string.cancel_select_all));
            }

        }

    }


    @Override
    public void updateData(List<DAppDataBean> list) {
        // A null or empty list shows only the no-data view, and the adapter is not given the list
        // in that branch.
        if (list == null || list.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            noNetView.setVisibility(View.GONE);
            holderView.setVisibility(View.GONE);
            rcFrame.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            noNetView.setVisibility(View.GONE);
            holderView.setVisibility(View.GONE);
            rcFrame.setVisibility(View.VISIBLE);
            adapter.notifyData(list);
        }
        // Runs after every update because the edit controls depend on whether the adapter has
        // items.
        handleRightTextButton();
    }

    @Override
    public void showNoNetView() {
        noNetView.setVisibility(View.VISIBLE);
        holderView.setVisibility(View.GONE);
        rcFrame.setVisibility(View.GONE);
        layoutEdit.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void updateComplete(boolean success) {
        rcFrame.refreshComplete();
        // A failed refresh shows a timeout toast only when the adapter already has rows.
        if (!success) {
            if (adapter.getDataCount() > 0) {
                toast(getResources().getString(R.string.time_out));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // dappUtils is created late in processData, so it can still be null if the view is torn
        // down first.
        if(dappUtils!=null){
            dappUtils.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onEditButtonClick() {
        isEditing = !isEditing;
        handleRightTextButton();

    }

    private void handleRightTextButton() {
        // With no items, the right button is hidden and selection is switched off, but isEditing
        // keeps its value for when items return.
        if (adapter.getDataCount() > 0) {
            if (isEditing) {
                getParentActivity().setHeaderBarRightCancel();
                layoutEdit.setVisibility(View.VISIBLE);
                adapter.changeSelectState(true);
            } else {
                getParentActivity().setHeaderBarRightEdit();
                layoutEdit.setVisibility(View.GONE);
                adapter.changeSelectState(false);
            }
        } else {
            getParentActivity().hideHeaderBarCommonRight();
            layoutEdit.setVisibility(View.GONE);
            adapter.changeSelectState(false);
        }
    }

    @Override
    public void onFragmentSelected() {
        handleRightTextButton();
    }

    @Override
    public void loadMoreComplete(List<DAppDataBean> result) {
        adapter.loadMoreComplete();
        adapter.addData(result);
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreDone() {
        if(adapter.getDataCount()<=5){
            adapter.loadMoreEnd(true);
        }else {
            adapter.loadMoreEnd(false);
        }
    }

    private DAppMyActivity getParentActivity() {
        // The cast is unchecked, so the fragment must be hosted by DAppMyActivity; getActivity
        // returns null once the fragment is detached.
        return (DAppMyActivity) getActivity();
    }
    
}
