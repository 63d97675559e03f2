package com.velrarex.wallet.business.tabassets.vote;

import android.content.Context;
import android.content.Intent;

/**
 * Way into voting from outside the vote screens: opens the batch vote screen. It names
 * BatchVoteActivity by its class name, as that screen does not join the build yet.
 */
public final class VoteNewActivity {
    private VoteNewActivity() {
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.velrarex.wallet.business.tabvote.vote.BatchVoteActivity"));
    }
}
