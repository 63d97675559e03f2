/*
 * Hosts the swap screen. It reuses the ac_vote layout and places a SwapMainFragment in that
 * layout's R.id.content container.
 */
package com.velrarex.wallet.business.tabswap;

import android.content.Context;
import android.content.Intent;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

/** The swap screen (SwapMainFragment), opened by the asset header's swap button. */
public class SwapActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SwapActivity.class));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_vote, 0);
    }

    @Override
    protected void processData() {
        // Uses replace rather than add, so running processData again still leaves a single
        // fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new SwapMainFragment()).commit();
    }
}
