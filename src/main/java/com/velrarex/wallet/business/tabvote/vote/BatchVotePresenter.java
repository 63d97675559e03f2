/*
 * Drives the batch vote list. loadAccount reads the account and its tron power on a background
 * thread, then on the UI thread reset fills toVote from the current votes and getData loads
 * witnesses. show replaces rows and grows names. The adapter draws the header and one Row per
 * witness, and edits in a Row write into toVote and refresh the car through updateRemain. vote and
 * goToCancelAll turn votes into string maps that open hands to BatchVoteActivity.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.holder.BatchVoteHeaderHolder;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.business.tabassets.vote.util.BaseTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;

/**
 * The batch vote list: a header (available votes, search, sort) over the backend's witnesses, each
 * with a box for the votes to give it, filled first with the account's current votes. The "car"
 * sums the boxes against the votes the account's frozen TRX gives (the node's tron power); voting
 * opens BatchVoteActivity's confirm page with the votes, cancelling all its cancel page with the
 * current votes.
 */
public class BatchVotePresenter extends BatchVoteContract.Presenter implements BatchVoteFragment.OnSearchListener {
    /**
     * Only page 1 is ever requested, so at most this many witnesses are listed.
     */
    private static final int PAGE_SIZE = 100;

    /** Witness address to the votes in its box. */
    private final Map<String, Long> toVote = new LinkedHashMap<>();
    /**
     * Maps a witness address to its name. It is filled from every list shown and never cleared, so
     * witnesses seen in earlier searches keep their names for open and showVoteDetails.
     */
    private final Map<String, String> names = new HashMap<>();
    /**
     * The witnesses listed now. The list is replaced on each load or search, while toVote keeps
     * votes for witnesses that are no longer shown.
     */
    private final List<WitnessOutput.WitnessBean> rows = new ArrayList<>();
    private String address;
    private Protocol.Account account;
    /**
     * The tron power limit read in loadAccount; a total above it turns the button off and is
     * refused by vote.
     */
    private long available;
    private int sortMark;
    /**
     * Stays null until the first show creates it.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Set when the adapter creates the header's holder; search uses it for the no-result tip.
     */
    private BatchVoteHeaderHolder header;

    @Override
    protected void onStart() {
    }

    @Override
    protected void loadAccount(String address, Protocol.Account account) {
        // When no address is passed, the selected wallet's address is used.
        this.address = address != null ? address : WalletUtils.getSelectedWallet().getAddress();
        byte[] owner = StringTronUtil.decode58Check(this.address);
        // The node queries run off the UI thread, and the fields are written only back on the UI
        // thread, which is where the adapter and the text watchers read them.
        mView.runOnBackgroundThread(() -> {
            try {
                // An account that was passed in is reused; otherwise the account is queried from
                // the node.
                Protocol.Account read = account != null ? account : TronAPI.queryAccount(owner, false);
                long power = TronAPI.getAccountResource(owner).getTronPowerLimit();
                mView.runOnUIThread(() -> {
                    this.account = read;
                    available = power;
                    // reset has to follow the assignment of account, because addToBeVoted reads
                    // its votes; getData then lists the witnesses.
                    reset();
                    getData();
                });
            } catch (Exception e) {
                // A failure of either query shows the no-network view and leaves account and
                // available as they were.
                mView.runOnUIThread(() -> noNet());
            }
        });
    }

    private void noNet() {
        mView.showPlaceHolder(false);
        mView.showOrHideNoNet(true);
    }

    @Override
    protected void getData() {
        // Always asks for page 1 of PAGE_SIZE with region 0, in the current sort.
        mRxManager.add(mModel.getWitnessList(PAGE_SIZE, 1, 0, sortMark)
                .subscribe(out -> show(out.getData()), e -> noNet()));
    }

    @Override
    public void search(String keyword) {
        // An empty keyword brings back the full list instead of searching.
        if (keyword.isEmpty()) {
            getData();
            return;
        }
        mRxManager.add(mModel.search(keyword, 1).subscribe(out -> {
            show(out.getData());
            // Only search results tell the header whether anything matched.
            header.updateNoSrTips(rows.isEmpty());
        }, e -> noNet()));
    }

    @Override
    public void onSearch(String keyword) {
        search(keyword);
    }

    @Override
    public void onSearchEnabled(boolean show, String keyword) {
        // Closing the search reloads the full list; opening it does nothing until a keyword is
        // searched.
        if (!show) {
            getData();
        }
    }

    /** index: 0 by votes, 1 by yearly rate (PopupWindowUtil.showSortPop). */
    @Override
    public void sort(int index) {
        sortMark = index;
        getData();
    }

    private void show(List<WitnessOutput.WitnessBean> list) {
        rows.clear();
        // A null list is shown as an empty list.
        if (list != null) {
            rows.addAll(list);
        }
        for (WitnessOutput.WitnessBean w : rows) {
            names.put(w.getAddress(), w.getName());
        }
        // The adapter and its layout manager are set up once; later calls only refresh the data.
        if (adapter == null) {
            adapter = new Adapter();
            mView.getRv().setLayoutManager(new LinearLayoutManager(mView.getIContext()));
            mView.getRv().setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        mView.showOrHideNoNet(false);
        mView.showPlaceHolder(false);
    }

    @Override
    protected long getTotalVotes() {
        // Sums every box, including boxes of witnesses that are not in the current list; for
        // example, boxes of 300 and 200 give 500.
        long total = 0;
        for (long v : toVote.values()) {
            total += v;
        }
        return total;
    }

    /** Shows the boxes' total and witness count; more votes than available are refused. */
    @Override
    protected void updateRemain() {
        long total = getTotalVotes();
        // Counts only boxes above 0, so a box cleared to 0 drops out of the SR count.
        int witnesses = 0;
        for (long v : toVote.values()) {
            witnesses += v > 0 ? 1 : 0;
        }
        mView.getTotalVotes().setText(StringTronUtil.formatNumber3(total));
        mView.getVoteSRCount().setText(witnesses + " SR");
        mView.getVoteSRCount().setVisibility(witnesses > 0 ? View.VISIBLE : View.GONE);
        // For example, with 1000 available and 1200 in the boxes, the car shows the shortfall and
        // the button is off; a total of 0 also turns the button off.
        mView.onCarChanged(total > available);
        mView.updateBtnEnabled(total > 0 && total <= available);
    }

    /** Puts the account's current votes into the boxes. */
    @Override
    protected void addToBeVoted() {
        // Sets boxes only for witnesses the account votes for; reset clears toVote before calling
        // it.
        for (Protocol.Vote v : account.getVotesList()) {
            toVote.put(StringTronUtil.encode58Check(v.getVoteAddress().toByteArray()), v.getVoteCount());
        }
    }

    @Override
    protected void reset() {
        // Puts the boxes back to the account's current votes and drops any edits.
        toVote.clear();
        addToBeVoted();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateRemain();
    }

    @Override
    protected void clear() {
        // Empties every box, including the account's current votes, then updates the totals.
        toVote.clear();
        updateRemain();
    }

    @Override
    protected void vote() {
        // Refuses when the boxes add up to more than the tron power.
        if (getTotalVotes() > available) {
            mView.toast(mView.getIContext().getString(R.string.votes_not_enough));
            return;
        }
        HashMap<String, String> votes = new HashMap<>();
        for (Map.Entry<String, Long> e : toVote.entrySet()) {
            // Boxes at 0 are left out. VoteDataHolder's new votes replace all earlier ones, so a
            // witness left out loses its votes; an empty map opens nothing.
            if (e.getValue() > 0) {
                votes.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        if (!votes.isEmpty()) {
            open(BatchVoteActivity.TYPE_BATCH_VOTE_CONFIRM, votes);
        }
    }

    public void goToCancelAll() {
        HashMap<String, String> votes = new HashMap<>();
        // A null account, from a load that has not finished or has failed, counts as having no
        // votes.
        for (Protocol.Vote v : account == null ? new ArrayList<Protocol.Vote>() : account.getVotesList()) {
            votes.put(StringTronUtil.encode58Check(v.getVoteAddress().toByteArray()), String.valueOf(v.getVoteCount()));
        }
        if (votes.isEmpty()) {
            mView.toast(mView.getIContext().getString(R.string.no_votes_to_cancel));
        } else {
            open(BatchVoteActivity.TYPE_BATCH_CANCEL, votes);
        }
    }

    private void open(int type, HashMap<String, String> votes) {
        // Names come from the names cache; a witness that was never listed maps to null.
        HashMap<String, String> nameMap = new HashMap<>();
        for (String witness : votes.keySet()) {
            nameMap.put(witness, names.get(witness));
        }
        Context context = mView.getIContext();
        context.startActivity(new Intent(context, BatchVoteActivity.class)
                .putExtra(BatchVoteActivity.KEY_TYPE, type)
                .putExtra(BatchVoteActivity.KEY_ADDRESS, address)
                .putExtra(BatchVoteActivity.KEY_ADDRESS_MAP, votes)
                .putExtra(BatchVoteActivity.KEY_NAME_MAP, nameMap));
    }

    /** The car's witnesses and their votes. */
    public void showVoteDetails() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Long> e : toVote.entrySet()) {
            if (e.getValue() > 0) {
                String name = names.get(e.getKey());
                // A witness with no name shows its address.
                text.append(name == null ? e.getKey() : name).append(": ").append(e.getValue()).append('\n');
            }
        }
        new AlertDialog.Builder(mView.getIContext()).setTitle(R.string.vote_batch_vote)
                .setMessage(text.toString().trim()).setPositiveButton(R.string.confirm, null).show();
    }

    @Override
    protected String getSelectAddress() {
        return address;
    }

    // The batch screen shows no reward and no region or role choice (VoteFragment shows the reward).

    @Override
    protected void getRewardNum() {
    }

    @Override
    protected void getVoteReward(String selectAddress) {
    }

    @Override
    protected void showSelectRole() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The header, then one row per witness. */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header, so witness rows are shifted down by one.
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return rows.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                // Kept in a field so that search can update the no-result tip later.
                header = new BatchVoteHeaderHolder(inflater.inflate(R.layout.item_batch_vote_header, parent, false),
                        mView.getIContext(), BatchVotePresenter.this, null, null);
                return header;
            }
            return new Row(inflater.inflate(R.layout.item_vote_witness, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Row) {
                ((Row) holder).bind(rows.get(position - 1));
            } else {
                // The header shows the tron power; the two zeros are passed as they stand.
                header.bindHolder(available, 0, 0);
            }
        }
    }

    /** A witness: name and votes, and the box for the votes to give it. */
    private class Row extends RecyclerView.ViewHolder {
        private final TextView name;
        private final EditText box;
        private String witness;
        /**
         * True while bind sets the box text, so the watcher does not take the rebind for user
         * input.
         */
        private boolean binding;

        Row(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            box = view.findViewById(R.id.et_vote);
            box.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (!binding) {
                        String text = s.toString();
                        // Text that canParseLong rejects is stored as 0; for example, an empty box
                        // stores 0 and "250" stores 250.
                        toVote.put(witness, StringTronUtil.canParseLong(text) ? Long.parseLong(text) : 0L);
                        updateRemain();
                    }
                }
            });
        }

        void bind(WitnessOutput.WitnessBean w) {
            binding = true;
            // Rows are reused for other witnesses, so witness is set before setText; any later
            // edit then writes under this row's witness.
            witness = w.getAddress();
            name.setText(w.getName() + "\n" + name.getContext().getString(R.string.witness_votes,
                    StringTronUtil.formatNumber3(w.getVotes())));
            Long mine = toVote.get(witness);
            // A box holding 0, or a witness with no entry, shows as empty.
            box.setText(mine == null || mine == 0 ? "" : String.valueOf(mine));
            binding = false;
        }
    }
}
