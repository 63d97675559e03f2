/*
 * Loads the witness list and the reward on start and on pull-to-refresh. The full list is kept in
 * witnesses, and every search keystroke or sort toggle filters and sorts it locally into VoteBean
 * rows for BatchCancelAdapter. address starts as the selected wallet's. The change-address dialog
 * selects another wallet for the whole app, announces it on RxBus and reloads only the reward.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.RxBus;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.vote.VoteBean;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.business.tabassets.vote.util.BaseTextWatcher;
import com.velrarex.wallet.config.Event;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;

/**
 * The vote list: every witness with its votes (searchable by name or address, sorted by votes or
 * yearly rate, in turn) and the reward the voting address can claim; the bottom bar opens the batch vote
 * screen for that address, which the change-address link picks among the wallets.
 */
public class VoteFragment extends BaseFragment<EmptyPresenter, VoteModel> {
    @BindView(R.id.vote_rule)
    ImageView voteRule;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.pl_frame)
    PtrHTFrameLayout plFrame;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.rl_noda)
    RelativeLayout rlNoData;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.count_down_time)
    TextView countDownTime;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_vote_role)
    TextView tvVoteRole;
    @BindView(R.id.ll_vote_select)
    LinearLayout llVoteSelect;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;
    @BindView(R.id.root_search)
    RelativeLayout rootSearch;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_bottom_bg)
    RelativeLayout rlBottomBg;
    @BindView(R.id.ll_error)
    View mNoNetView;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.rl_vote)
    RelativeLayout rlVote;

    /**
     * The full list from the last successful load; showList filters a copy and never changes it.
     */
    private final List<WitnessOutput.WitnessBean> witnesses = new ArrayList<>();
    private final BatchCancelAdapter adapter = new BatchCancelAdapter(BatchCancelAdapter.TYPE_VOTE);
    private String address;
    /**
     * 0 sorts by votes and 1 by yearly rate; onViewClicked flips it.
     */
    private int sortIndex;

    @Override
    protected int setLayout() {
        return R.layout.fg_vote;
    }

    @Override
    protected void processData() {
        // Read once here; after this only the change-address dialog changes it.
        address = WalletUtils.getSelectedWallet().getAddress();
        rcList.setLayoutManager(new LinearLayoutManager(getIContext()));
        rcList.setAdapter(adapter);
        // Filtering is local, so each keystroke reorders the list without a request.
        etSearch.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showList();
            }
        });
        // Passes the current address so the batch screen works on the same wallet.
        rlVote.setOnClickListener(v -> startActivity(new Intent(getIContext(), BatchVoteActivity.class)
                .putExtra(BatchVoteActivity.KEY_ADDRESS, address)));
        plFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load();
            }
        });
        load();
    }

    private void load() {
        // Hidden before the request and shown again only if it fails.
        mNoNetView.setVisibility(View.GONE);
        mModel.getWitnessList().subscribe(out -> {
            witnesses.clear();
            if (out.getData() != null) {
                witnesses.addAll(out.getData());
            }
            showList();
            plFrame.refreshComplete();
        }, e -> {
            mNoNetView.setVisibility(View.VISIBLE);
            plFrame.refreshComplete();
        });
        loadReward();
    }

    private void loadReward() {
        // The address is shown alone first and again with the reward once it arrives; a failed
        // reward request leaves just the address.
        tvVoteRole.setText(address);
        // The reward is divided by 1e6 before formatNumber6; for example, 2500000 becomes 2.5.
        // Null data shows 0.
        mModel.canReward(address).subscribe(out -> tvVoteRole.setText(address + "\n" + getString(R.string.vote_reward,
                StringTronUtil.formatNumber6(out.getData() == null ? 0 : out.getData().getReward() / 1e6))), e -> { });
    }

    /** The witnesses holding the search text, in the chosen order. */
    private void showList() {
        // An empty key matches every witness, because contains("") is true.
        String key = etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        List<WitnessOutput.WitnessBean> shown = new ArrayList<>();
        for (WitnessOutput.WitnessBean w : witnesses) {
            // String.valueOf turns a null name into "null", so a nameless witness does not break
            // the filter.
            if (String.valueOf(w.getName()).toLowerCase(Locale.ROOT).contains(key) || w.getAddress().toLowerCase(Locale.ROOT).contains(key)) {
                shown.add(w);
            }
        }
        // Negated keys sort in descending order; for example, votes of 500, 900 and 200 are listed
        // as 900, 500, 200.
        Collections.sort(shown, sortIndex == 1 ? Comparator.comparingDouble(w -> -w.getAnnualizedRate())
                : Comparator.comparingLong(w -> -w.getVotes()));
        List<VoteBean> rows = new ArrayList<>();
        for (WitnessOutput.WitnessBean w : shown) {
            VoteBean bean = new VoteBean();
            bean.name = w.getName();
            bean.address = w.getAddress();
            bean.vote = w.getVotes();
            rows.add(bean);
        }
        adapter.notifyContent(rows);
        rlNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vote_rule:
                toast(getString(R.string.new_vote_will_cover));
                break;
            case R.id.reset:
                etSearch.setText("");
                break;
            case R.id.ll_vote_select:
                // 1 - sortIndex swaps 0 and 1.
                sortIndex = 1 - sortIndex;
                showList();
                break;
            case R.id.ll_no_net:
                load();
                break;
            case R.id.tv_change_address:
                String[] names = WalletUtils.getPublicWalletNames().toArray(new String[0]);
                new AlertDialog.Builder(getIContext()).setItems(names, (d, i) -> {
                    // The vote is signed by the selected wallet, so the chosen one is selected, as the wallet manager does.
                    WalletUtils.setSelectedWallet(names[i]);
                    RxBus.getInstance().post(Event.SELECTEDWALLET, names[i]);
                    // address follows the chosen wallet, so the bottom bar opens the batch screen
                    // for it; the witness list itself is not reloaded.
                    address = WalletUtils.getWallet(names[i]).getAddress();
                    loadReward();
                }).show();
                break;
            // Any other id, such as back, closes the screen.
            default:
                exit();
                break;
        }
    }
}
