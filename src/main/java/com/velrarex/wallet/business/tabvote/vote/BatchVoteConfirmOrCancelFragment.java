/*
 * Shows a review list of votes per address and sends either a batch vote or a cancel-all when the
 * button is pressed. processData reads the type argument, sets the texts for that type, builds the
 * VoteBean list and total from the argument maps, then fills the RecyclerView. The button is
 * disabled while a request runs. resetButton restores it on resume, after a cancel succeeds, or
 * after a failure. The network work runs on a background thread through a VoteDataHolder that is
 * created on the first send and reused on later ones.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.vote.VoteBean;
import com.velrarex.wallet.config.TronConfig;
import com.velrarex.wallet.customview.WrapContentLinearLayoutManager;
import com.velrarex.wallet.utils.UIUtils;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.velrarex.net.TronAPI;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;

public class BatchVoteConfirmOrCancelFragment extends BaseFragment<EmptyPresenter, EmptyModel> {


    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_voted)
    TextView tvVotedNumber;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.bt_go)
    Button go;
    @BindView(R.id.tv_total_votes)
    TextView tvTotalVotes;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_back)
    View llBack;

    private String selectAddress;

    /**
     * Maps an address key to a display name, and is used only to label VoteBeans.
     */
    private HashMap<String, String> nameWeightMap;
    /**
     * Running total of every parsed vote count. It is accumulated once in setAccountInfo.
     */
    private long sum;
    private List<VoteBean> voteBeans = new ArrayList<>();

    /**
     * Maps an address to its vote count as a string. It is the source of both the list and the
     * payload sent.
     */
    private HashMap<String, String> addressWeightMap;
    private VoteDataHolder voteDataHolder;
    private BatchCancelAdapter mAdapter;
    /**
     * Stays at TYPE_BATCH_VOTE_CONFIRM when the fragment has no arguments.
     */
    private int type = BatchVoteActivity.TYPE_BATCH_VOTE_CONFIRM;

    @Override
    protected void processData() {
        if (getArguments() != null) {
            type = (int) getArguments().get("key_type");
        }
        if (type == BatchVoteActivity.TYPE_BATCH_VOTE_CONFIRM) {
            // A type that is neither confirm nor cancel gets no title texts and keeps the layout's
            // defaults.
            setTitle();
        } else if (type == BatchVoteActivity.TYPE_BATCH_CANCEL) {
            setTitleCancel();
        }
        setAccountInfo();
        setVoteList();
    }

    private void setVoteList() {
        rvContent.setLayoutManager(new WrapContentLinearLayoutManager(getIContext(), RecyclerView.VERTICAL, false));
        mAdapter = new BatchCancelAdapter(BatchCancelAdapter.TYPE_VOTE);
        rvContent.setAdapter(mAdapter);
        // Puts a 10dp gap above every row except the first.
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                if (itemPosition > 0) {
                    outRect.top = UIUtils.dip2px(10f);
                }
            }
        });

        mAdapter.notifyContent(voteBeans);
        go.setEnabled(true);

    }

    /**
     * Builds one VoteBean per address entry, sums the counts and sorts the beans in descending
     * order. A value that fails canParseLong counts as 0 but still gets a row. For example,
     * {A:"5", B:"x", C:"12"} gives a sum of 17 and the order C(12), A(5), B(0).
     */
    private void setAccountInfo() {
        try {
            addressWeightMap = (HashMap<String, String>) getArguments().getSerializable("key_address_map");
            nameWeightMap = (HashMap<String, String>) getArguments().getSerializable("key_name_map");
        } catch (Exception e) {
            Sentry.capture(e);
            e.printStackTrace();
        }
        selectAddress = getArguments().getString("key_address");
        tvAddress.setText(selectAddress);
        for (Map.Entry<String, String> entry : addressWeightMap.entrySet()) {
            long vote = 0;
            if (StringTronUtil.canParseLong(entry.getValue())) {
                vote = Long.parseLong(entry.getValue());
            }
            sum += vote;
            VoteBean bean = new VoteBean();
            bean.vote = vote;
            bean.address = entry.getKey();
            // Scans all keys for an equal address. An address with no entry here keeps a null
            // name.
            for (String key : nameWeightMap.keySet()) {
                if (TextUtils.equals(bean.address, key)) {
                    bean.name = nameWeightMap.get(bean.address);
                }
            }
            voteBeans.add(bean);
        }
        // Sorts in descending order of vote, because the comparator places o2 before o1.
        Collections.sort(voteBeans, (o1, o2) -> Long.compare(o2.vote, o1.vote));
        tvVotedNumber.setText(String.valueOf(sum));

    }

    private void setTitle() {
        tvTitle.setText(R.string.vote_batch_vote);
        go.setText(R.string.confirm);
        tvTotalVotes.setText(R.string.voted);
        tvTips.setText(R.string.new_vote_will_cover);
        llBack.setOnClickListener(view -> exit());
    }

    private void setTitleCancel() {
        tvTitle.setText(R.string.vote_cancel_all);
        go.setText(R.string.vote_cancel_all);
        tvTotalVotes.setText(R.string.voted);
        tvTips.setText(R.string.vote_cancel_all_tips);
        llBack.setOnClickListener(view -> exit());
    }

    @Override
    protected int setLayout() {
        // Selects the base fragment's display type before the layout is inflated.
        setType(4);
        return R.layout.layout_fg_vote_cancel_all;
    }

    @OnClick({R.id.bt_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_go:
                // With no network, the button is left as it is and only the time-out message is
                // shown.
                if (!TronConfig.hasNet) {
                    toast(getIContext().getString(R.string.time_out));
                    return;
                }
                // Disabling the button and showing "processing" blocks a second submit until
                // resetButton runs.
                go.setEnabled(false);
                go.setText(R.string.processing);
                send();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resetButton();
    }

    /**
     * Posts to the UI thread, so it can be called from the background task in send. The cancel
     * type gets the cancel-all label and every other type gets confirm.
     */
    final void resetButton() {
        runOnUIThread(() -> {
            go.setText(type == BatchVoteActivity.TYPE_BATCH_CANCEL ? R.string.vote_cancel_all : R.string.confirm);
            go.setEnabled(true);
        });
    }

    private void send() {

        runOnBackgroundThread(() -> {
            Protocol.Account account;
            // Without an address there is nothing to query, so the task ends before any network
            // call.
            if (TextUtils.isEmpty(selectAddress)) return;
            try {
                // The account is queried only on the first send. Later sends reuse this holder and
                // the account it was built with.
                if (voteDataHolder == null) {
                    // The base58check address is decoded to raw bytes for the account query.
                    account = TronAPI.queryAccount(StringTronUtil.decode58Check(selectAddress), false);
                    voteDataHolder = new VoteDataHolder(selectAddress, account, new VoteDataHolder.LatestVoteDataListener() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onCancelSuccess() {
                            // A successful cancel makes the button usable again.
                            runOnUIThread(() -> resetButton());
                        }
                    });
                }
                if (type == BatchVoteActivity.TYPE_BATCH_VOTE_CONFIRM) {
                    voteDataHolder.vote(addressWeightMap, nameWeightMap, 2);
                } else if (type == BatchVoteActivity.TYPE_BATCH_CANCEL) {
                    voteDataHolder.asyncCancelAll(addressWeightMap, nameWeightMap, voteBeans);
                }


            } catch (Throwable e) {
                Sentry.capture(e);
                try {
                    resetButton();
                    runOnUIThread(() -> toast(getString(R.string.time_out)));
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        });
    }


}
