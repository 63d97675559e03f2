/*
 * Shows a list of tokens inside one row of a larger list by hosting a nested vertical
 * RecyclerView. The constructor sets the layout manager once, and bindHolder creates the adapter
 * on the first bind and afterwards hands each new list to that same adapter.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.asset.AddAssetsTokenAdapter;
import com.velrarex.wallet.bean.token.TokenBean;

import java.util.List;

public class AddAssetsAddedHolder extends BaseHolder {
    @BindView(R.id.rc_token)
    RecyclerView mTokenRecyclerView;
    private AddAssetsTokenAdapter mAdapter;
    private List<TokenBean> mTokenList;
    protected Context mContext;

    public AddAssetsAddedHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        // mTokenRecyclerView must already be filled in when the super constructor returns, or this
        // line throws a NullPointerException.
        mTokenRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void bindHolder(List<TokenBean> tokens) {
        this.mTokenList = tokens;
        // The adapter is built only on the first bind; later binds pass the list to the existing
        // adapter through notifyData instead of replacing it.
        if (mAdapter == null) {
            mAdapter = new AddAssetsTokenAdapter(mTokenList, mContext);
            mTokenRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyData(mTokenList);
        }
    }
}
