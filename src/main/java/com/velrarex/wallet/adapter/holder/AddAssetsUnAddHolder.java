/*
 * Shows tokens that have not been added yet, in a nested vertical RecyclerView inside one row. The
 * constructor turns off change animations. Each bindHolder call stores the list and offset,
 * attaches a fresh layout manager, and creates the adapter only once. It then always passes the
 * list and offset to that adapter, logging before and after.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.asset.AddAssetsUnAddTokenAdapter;
import com.velrarex.wallet.bean.token.UnAddedTokenBean;

import java.util.List;

public class AddAssetsUnAddHolder extends BaseHolder {
    @BindView(R.id.rc_token)
    RecyclerView mTokenRecyclerView;
    private static final String TAG = "AddAssetsUnAddHolder";
    private AddAssetsUnAddTokenAdapter mAdapter;
    private List<UnAddedTokenBean> mTokenList;
    /**
     * The offset is stored on each bind and forwarded to the adapter unchanged, together with the
     * list.
     */
    private int mOffset;
    protected Context mContext;

    public AddAssetsUnAddHolder(View itemView, Context context) {
        super(itemView);
        // Right after this, the RecyclerView's item animator is cast to SimpleItemAnimator so that
        // per-item data changes are applied without the change animation.
        this.mContext = context;
        ((SimpleItemAnimator) mTokenRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
    }

    public void bindHolder(List<UnAddedTokenBean> tokens, int offset) {
        this.mTokenList = tokens;
        this.mOffset = offset;
        LogUtils.d(TAG, this.toString() + "bindHolder:mOffset:" + mOffset + "mAdapter:" + (mAdapter == null ? "null" : "not null"));
        // A new LinearLayoutManager is attached on every bind, not once in the constructor, so
        // each rebind starts the nested list with a fresh layout state.
        mTokenRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            if (mAdapter == null) {
            mAdapter = new AddAssetsUnAddTokenAdapter(mTokenList, mContext);
            mTokenRecyclerView.setAdapter(mAdapter);
        }
            // This also runs on the first bind, right after the adapter is built with the same
            // list, so the offset reaches the adapter on every bind.
            mAdapter.notifyData(mTokenList, mOffset);
        LogUtils.d(TAG, "end bindHolder:mOffset:" + mOffset + "mAdapter:" + (mAdapter == null ? "null" : "not null"));
    }
}
