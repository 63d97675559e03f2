/*
 * Lists the vote candidates for one account and lets the user sort the list, review the pending
 * votes and send them or cancel all votes. The hosting activity hands in the address and account
 * through setAddress before processData runs, and processData then asks the presenter to load
 * them. The presenter drives the screen back through the BatchVoteContract.View callbacks, which
 * toggle the placeholder, the no-network view, loading dialogs and the enabled state of the vote
 * controls. Events on the presenter's RxManager open the sort popup, and the manager is cleared
 * when the fragment is destroyed.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.interfaces.OnSeletedListener;
import com.velrarex.wallet.utils.PopupWindowUtil;

import org.velrarex.protos.Protocol;

public class BatchVoteFragment extends BaseFragment<BatchVotePresenter, BatchVoteModel> implements BatchVoteContract.View {

    @BindView(R.id.rc_list)
    RecyclerView recyclerView;
    @BindView(R.id.pl_frame)
    PtrHTFrameLayout plFrame;
    @BindView(R.id.tv_cancel_all_vote)
    TextView tvCancelAll;
    @BindView(R.id.vote_car_logo)
    ImageView ivVoteCarLogo;
    @BindView(R.id.tv_total_vote_count)
    TextView tvBottomVoteCount;
    @BindView(R.id.vote_SR_amount)
    TextView tvVoteSrCount;
    @BindView(R.id.ll_error)
    NoNetView mNoNetView;
    @BindView(R.id.rl_noda)
    RelativeLayout rlNoData;
    @BindView(R.id.layout_car)
    ConstraintLayout mLayoutCar;
    @BindView(R.id.not_enough)
    TextView tvNotEnough;
    @BindView(R.id.btn_batch_vote)
    Button btnBatchVote;
    @BindView(R.id.place_holder_view)
    View placeHolderView;


    /**
     * Set by setAddress and reused when the no-network view is reloaded.
     */
    private String selectAddress;

    /**
     * Remembers the last chosen sort so the next popup opens with it preselected.
     */
    private int sortIndex = 0;
    private RxManager rxManager;
    private Protocol.Account account;

    @Override
    protected void processData() {
        // The placeholder stays up until the presenter calls showPlaceHolder(false).
        showPlaceHolder(true);
        mPresenter.loadAccount(selectAddress, account);
        ivVoteCarLogo.setBackgroundTintList(getIContext().getResources().getColorStateList(R.color.vote_car_logo_bg_1));
        // Kept in a field so onDestroy can clear the subscriptions made here.
        rxManager = mPresenter.mRxManager;
        mPresenter.mRxManager.on("VoteSort", v -> {
            showSortDialog();
        });
        // A reload repeats the first load with the same address and account.
        mNoNetView.setOnReloadClickListener(view -> {
            mPresenter.loadAccount(selectAddress, account);
        });
    }

    private void showSortDialog() {
        PopupWindowUtil.showSortPop(getIContext(), sortIndex, new OnSeletedListener.OnPopupSelectedListener() {
            @Override
            public void onSeleted(int position) {

            }

            @Override
            public void onSelected(PopupWindow pop, int position) {
                // Only the onSelected overload acts. It dismisses the popup, stores the index and
                // asks the presenter to sort by it.
                pop.dismiss();
                sortIndex = position;
                mPresenter.sort(sortIndex);
            }
        }).showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int setLayout() {
        setType(0);
        return R.layout.fg_batch_vote;
    }


    @OnClick({R.id.tv_cancel_all_vote, R.id.btn_batch_vote, R.id.vote_car_logo, R.id.ll_back, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_all_vote:
                if (mPresenter != null) {
                    mPresenter.goToCancelAll();
                }
                break;
            case R.id.btn_batch_vote:
                mPresenter.vote();
                break;
            case R.id.vote_car_logo:
                // Details open only while the SR count is visible, so a tap on the logo does
                // nothing otherwise.
                if (getVoteSRCount().getVisibility() == View.VISIBLE) {
                    mPresenter.showVoteDetails();
                }
                break;
            // Tapping the title behaves the same as the back control and closes the screen.
            case R.id.title:
            case R.id.ll_back:
                exit();
                break;
            default:
                break;
        }
    }


    @Override
    public void updateVoteCarLogo(int state) {
        // The null check skips the update when the presenter reports after the views are unbound.
        if (ivVoteCarLogo == null) return;
        // DISABLED gives enabled=false and selected=true, ENABLED gives true and false, and
        // SELECTED gives true and true. The drawable state list chooses the look from this pair.
        if (state == ButtonState.DISABLED) {
            ivVoteCarLogo.setEnabled(false);
            ivVoteCarLogo.setSelected(true);
        } else if (state == ButtonState.ENABLED) {
            ivVoteCarLogo.setEnabled(true);
            ivVoteCarLogo.setSelected(false);
        } else if (state == ButtonState.SELECTED) {
            ivVoteCarLogo.setSelected(true);
            ivVoteCarLogo.setEnabled(true);
        }
    }

    @Override
    public void updateButtonVote(int state) {
        if (btnBatchVote == null) return;
        // The button has no selected look, so SELECTED leaves it unchanged.
        if (state == ButtonState.DISABLED) {
            btnBatchVote.setEnabled(false);
        } else if (state == ButtonState.ENABLED) {
            btnBatchVote.setEnabled(true);
        }
    }

    @Override
    public PtrHTFrameLayout getPl() {
        return plFrame;
    }

    @Override
    public RecyclerView getRv() {
        return recyclerView;
    }

    @Override
    public TextView getVoteSRCount() {
        return tvVoteSrCount;
    }

    @Override
    public TextView getTotalVotes() {
        return tvBottomVoteCount;
    }

    @Override
    public void showLoading(boolean show) {
        // A dialog shown on a missing or destroyed activity would fail, so the call is dropped.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (show) {
            showLoadingDialog(getString(R.string.loading));
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showOrHideNoNet(boolean show) {
        if (mNoNetView != null) {
            // Resets the reload view's loading state before changing visibility. Requests that
            // match the current visibility return without touching it.
            mNoNetView.updateLoadingState(true);
            if (show) {
                if (mNoNetView.getVisibility() == View.VISIBLE) {
                    return;
                }
                mNoNetView.setVisibility(View.VISIBLE);
            } else {
                if (mNoNetView.getVisibility() == View.GONE) {
                    return;
                }
                mNoNetView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showOrHideNoData(boolean show) {

    }

    @Override
    public void onCarChanged(boolean isUnEnough) {
        // Not enough: the warning is shown and the total turns orange. Otherwise the warning is
        // hidden and the total is blue.
        if (isUnEnough) {
            tvNotEnough.setVisibility(View.VISIBLE);
            tvBottomVoteCount.setTextColor(getIContext().getResources().getColor(R.color.orange_FF));
        } else {
            tvNotEnough.setVisibility(View.GONE);
            tvBottomVoteCount.setTextColor(getIContext().getResources().getColor(R.color.blue_00));
        }
    }

    @Override
    public void updateBtnEnabled(boolean show) {
        // Maps the flag onto both the logo and the vote button: true means ENABLED and false means
        // DISABLED.
        if (show) {
            updateVoteCarLogo(ButtonState.ENABLED);
            updateButtonVote(ButtonState.ENABLED);
        } else {
            updateVoteCarLogo(ButtonState.DISABLED);
            updateButtonVote(ButtonState.DISABLED);
        }
    }

    @Override
    public void showPlaceHolder(boolean show) {
        // Swaps the placeholder and the list only when the placeholder's visibility differs from
        // the request, so repeated calls do nothing.
        if (show && placeHolderView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.GONE);
            placeHolderView.setVisibility(View.VISIBLE);
        } else if (!show && placeHolderView.getVisibility() == View.VISIBLE) {
            placeHolderView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxManager != null) {
            // Clearing removes the VoteSort subscription, so the popup cannot open after
            // destruction.
            rxManager.clear();
        }
    }

    /**
     * Must be called before the fragment's processData. Otherwise a null address and account are
     * passed to the presenter.
     */
    public void setAddress(String selectAddress, Protocol.Account account) {
        this.selectAddress = selectAddress;
        this.account = account;
    }


    /**
     * Values passed to updateVoteCarLogo and updateButtonVote.
     */
    public interface ButtonState {
        int DISABLED = 1;
        int SELECTED = 2;
        int ENABLED = 3;
    }


    public interface OnSearchListener {
        void onSearch(String keyword);

        void onSearchEnabled(boolean show, String keyword);
    }
}
