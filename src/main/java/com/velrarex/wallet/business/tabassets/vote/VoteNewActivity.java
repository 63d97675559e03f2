/*
 * Hosts the vote list in a bare activity: startActivity launches it, setLayout inflates ac_vote,
 * and processData places a new VoteFragment in R.id.content, so all voting behaviour lives in that
 * fragment.
 */
package com.velrarex.wallet.business.tabassets.vote;

import android.content.Context;
import android.content.Intent;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabvote.vote.VoteFragment;

/**
 * Way into voting from outside the vote screens (the market's vote banner): the vote list
 * (VoteFragment) with the reward, whose vote bar opens the batch vote screen.
 */
public class VoteNewActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VoteNewActivity.class));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_vote, 0);
    }

    @Override
    protected void processData() {
        // replace rather than add, so a repeated processData call leaves only one VoteFragment in
        // the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new VoteFragment()).commit();
    }
}
