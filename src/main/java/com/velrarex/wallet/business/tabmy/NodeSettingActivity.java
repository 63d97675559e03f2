/*
 * Shows node settings in fields that get text but lose focus, so they display values rather than
 * take edits. In Shasta mode only the full-node host and port are filled, from the IP that SpAPI
 * has saved. Otherwise the full node, the solidity node and, for non-main chains, the chain id
 * come from a ChainBean passed as an intent extra under CHAINBEAN. The connect views only toast
 * success.
 */
package com.velrarex.wallet.business.tabmy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.ChainBean;
import com.velrarex.wallet.utils.UIUtils;

import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.StringTronUtil;

public class NodeSettingActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

  @BindView(R.id.et_solport)
  EditText etSolport;

  @BindView(R.id.et_solip)
  EditText etSolip;

  @BindView(R.id.et_fullport)
  EditText etFullport;

  @BindView(R.id.et_fullip)
  EditText etFullip;

  @BindView(R.id.et_chainid)
  EditText etChainId;

  @BindView(R.id.ll_chainid)
  LinearLayout llChainid;

  /**
   * Read only outside Shasta mode; if the extra is absent it stays null and every field stays
   * blank.
   */
  private ChainBean chainBean;
  private static final String CHAINBEAN = "CHAINBEAN";

  @Override
  protected void setLayout() {
    setView(R.layout.ac_node, 1);
    setHeaderBar(getString(R.string.node_setting));
  }

  @Override
  protected void processData() {
    // With focus turned off, the keyboard can't open on these fields and the user can't type into
    // them.
    etFullip.setFocusable(false);
    etFullport.setFocusable(false);
    etSolip.setFocusable(false);
    etSolport.setFocusable(false);
    etChainId.setFocusable(false);

    if (SpAPI.THIS.isShasta()) {
      if (!StringTronUtil.isEmpty(SpAPI.THIS.getIP())) {
        // The value is read as host:port: the piece before the colon goes to the IP field and the
        // piece after it to the port field.
        String[] strings = SpAPI.THIS.getIP().split(":");
        etFullip.setText(strings[0]);
        etFullport.setText(strings[1]);
      }
    } else {
      if (getIntent() != null) {
        chainBean = getIntent().getParcelableExtra(CHAINBEAN);

        if (chainBean != null) {
          // The chain id row is shown for every chain except the main one, even when that chain's
          // id is empty.
          if (chainBean.isMainChain) {
            llChainid.setVisibility(View.GONE);
          } else {
            llChainid.setVisibility(View.VISIBLE);
            if (!StringTronUtil.isEmpty(chainBean.chainId)) {
              etChainId.setText(chainBean.chainId);
            }
          }
          if (!StringTronUtil.isEmpty(chainBean.fullNode)) {
            String[] strings = chainBean.fullNode.split(":");
            etFullip.setText(strings[0]);
            etFullport.setText(strings[1]);
          }
          if (!StringTronUtil.isEmpty(chainBean.solidityNode)) {
            String[] strings = chainBean.solidityNode.split(":");
            etSolip.setText(strings[0]);
            etSolport.setText(strings[1]);
          }
        }
      }
    }
  }


  @Override
  protected void onLeftButtonClick() {
    super.onLeftButtonClick();
    finish();
  }

  /**
   * One handler serves all three views; the early return for root means a tap on the background
   * only hides the keyboard and never shows the toast.
   */
  @OnClick({R.id.connet_fullnormal, R.id.connet_solnormal, R.id.root})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.root) {
      UIUtils.hideSoftKeyBoard(this);
      return;
    }
    toastSuccess(getString(R.string.success3));
  }

}
