/*
 * Manages the chain choice. The shasta flag wins over the stored main-chain flag when showing the
 * selection, and it also blocks switching. Choosing the main or DApp chain stores the flag, sets
 * the node address to that chain's fullNode from the stored chain list, and posts RESET_TAB.
 * Arrows open NodeSettingActivity, with the chain's ChainBean for the main and DApp chains.
 */
package com.velrarex.wallet.business.tabmy.myhome;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.ChainBean;
import com.velrarex.wallet.business.tabmy.NodeSettingActivity;
import com.velrarex.wallet.config.Event;

import org.velrarex.net.SpAPI;

/**
 * The chains: the main chain and the DApp side chain (as the backend lists them), and the test
 * chain (shasta), on which the whole app runs when its backend is the test one. A row chooses its
 * chain (the app's node becomes the chain's full node); an arrow shows the chain's nodes.
 */
public class ChainSettingActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.rv_chain)
    RecyclerView rvChain;
    @BindView(R.id.iv_mainnet_select)
    ImageView ivMainNetSelect;
    @BindView(R.id.iv_shasta_select)
    ImageView ivShastaSelect;
    @BindView(R.id.iv_dappchain_select)
    ImageView ivDappChainSelect;
    @BindView(R.id.arrow_mainnet)
    ImageView ivMainNetArrow;
    @BindView(R.id.arrow_shasta)
    ImageView ivShastaArrow;
    @BindView(R.id.arrow_dappchain)
    ImageView ivDappChainArrow;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_chain_setting, 1);
        setHeaderBar(getString(R.string.chain_setting));
    }

    @Override
    protected void processData() {
        // The chains are fixed rows in the layout, so the list view stays hidden.
        rvChain.setVisibility(View.GONE);
        showSelected();
    }

    private void showSelected() {
        // When shasta is on, only the shasta mark is selected, whatever the main-chain flag says.
        boolean shasta = SpAPI.THIS.isShasta();
        ivShastaSelect.setSelected(shasta);
        ivMainNetSelect.setSelected(!shasta && SpAPI.THIS.getCurIsMainChain());
        ivDappChainSelect.setSelected(!shasta && !SpAPI.THIS.getCurIsMainChain());
    }

    @OnClick({R.id.iv_mainnet_select, R.id.iv_shasta_select, R.id.iv_dappchain_select, R.id.arrow_mainnet,
            R.id.arrow_shasta, R.id.arrow_dappchain, R.id.rl_shasta, R.id.rl_mainnet, R.id.rl_dappchain})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.arrow_mainnet || id == R.id.arrow_dappchain || id == R.id.arrow_shasta) {
            Intent intent = new Intent(this, NodeSettingActivity.class);
            // Shasta's node screen gets no CHAINBEAN extra. The other two get chain(), which may
            // be null when the stored list holds no matching chain.
            if (id != R.id.arrow_shasta) {
                intent.putExtra("CHAINBEAN", chain(id == R.id.arrow_mainnet));
            }
            startActivity(intent);
        } else if (!SpAPI.THIS.isShasta() && (id == R.id.rl_mainnet || id == R.id.iv_mainnet_select
                || id == R.id.rl_dappchain || id == R.id.iv_dappchain_select)) {
            select(id == R.id.rl_mainnet || id == R.id.iv_mainnet_select);
            // The marks are redrawn after every attempt, including one that changed nothing.
            showSelected();
        }
    }

    /** The main chain, or the DApp chain, as the backend listed it; null when it listed none. */
    private static ChainBean chain(boolean main) {
        // Returns the first stored chain whose isMainChain equals main. A list with two main
        // chains yields the earlier one.
        for (ChainBean bean : SpAPI.THIS.getAllChainJson()) {
            if (bean.isMainChain == main) {
                return bean;
            }
        }
        return null;
    }

    /** Switches the app to the main or DApp chain and its full node; the tabs start again. */
    private void select(boolean main) {
        if (SpAPI.THIS.getCurIsMainChain() == main) {
            // Choosing the chain that is already current stores nothing and posts no event.
            return;
        }
        ChainBean bean = chain(main);
        // Nothing is stored when the chain or its full node is missing, so the flag and the node
        // address always change together.
        if (bean == null || bean.fullNode == null) {
            toast(getString(R.string.try_later));
            return;
        }
        // The flag and the address are written before the event, so whatever handles RESET_TAB
        // reads the new chain.
        SpAPI.THIS.setCurIsMainChain(main);
        SpAPI.THIS.setIP(bean.fullNode);
        mPresenter.mRxManager.post(Event.RESET_TAB, main);
    }
}
