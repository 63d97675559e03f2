/*
 * Hosts one of two vote screens in a single container and picks between them from the launching
 * intent. A missing type extra falls back to TYPE_BATCH_VOTE, which shows BatchVoteFragment and
 * passes it the address and account directly. Every other type shows
 * BatchVoteConfirmOrCancelFragment, which gets the type, address and both serialized maps as
 * arguments. When the presenter's RxManager receives a "BroadcastSuccess" event, the activity
 * closes.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

import org.velrarex.protos.Protocol;

public class BatchVoteActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    public static final String KEY_ADDRESS = "key_address";
    public static final String KEY_NAME_MAP = "key_name_map";
    public static final String KEY_ADDRESS_MAP = "key_address_map";

    public static final int TYPE_BATCH_VOTE = 1;
    public static final int TYPE_BATCH_CANCEL = 2;
    public static final int TYPE_BATCH_VOTE_CONFIRM = 3;

    private Fragment fragment;

    private FragmentManager mFragmentManager;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_vote, 0);
    }

    @Override
    protected void processData() {
        int type = getIntent().getIntExtra(KEY_TYPE, TYPE_BATCH_VOTE);
        // The account is read for every type but is only handed on in the TYPE_BATCH_VOTE branch.
        Protocol.Account account = (Protocol.Account)getIntent().getSerializableExtra(KEY_ACCOUNT);
        String address = getIntent().getStringExtra(KEY_ADDRESS);
        if (type == TYPE_BATCH_VOTE) {
            // setAddress must run before the fragment's processData, because that method passes
            // these values to the presenter. Calling it here, before the transaction is committed,
            // keeps that order.
            fragment = new BatchVoteFragment();
            ((BatchVoteFragment) fragment).setAddress(address, account);
        } else {
            fragment = new BatchVoteConfirmOrCancelFragment();
            // These literal keys must match the ones BatchVoteConfirmOrCancelFragment reads back.
            // Their values are the same as the KEY_ constants above.
            Bundle bundle = new Bundle();
            bundle.putInt("key_type", type);
            bundle.putString("key_address", getIntent().getStringExtra(KEY_ADDRESS));
            bundle.putSerializable("key_name_map", getIntent().getSerializableExtra(KEY_NAME_MAP));
            bundle.putSerializable("key_address_map", getIntent().getSerializableExtra(KEY_ADDRESS_MAP));
            fragment.setArguments(bundle);
        }
        mFragmentManager = getSupportFragmentManager();
        mFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
        FirebaseAnalytics.getInstance(this).logEvent("View_Voting_page", null);

        // The subscription lives on the presenter's RxManager, so a broadcast reported from
        // elsewhere through that event closes this screen.
        mPresenter.mRxManager.on("BroadcastSuccess", aLong -> exit());
    }
}
