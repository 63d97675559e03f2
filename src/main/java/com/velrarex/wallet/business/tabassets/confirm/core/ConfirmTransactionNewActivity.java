/*
 * Shows the confirmation flow for a transaction whose parameters arrive as a parcelable in the
 * launching intent, placed there by a param builder in the static start helpers. processData
 * checks the param and its first serialized transaction. It then either passes the bytes to the
 * Samsung keystore signing chain or lays out one of three stacked containers: a summary fragment
 * on top, a multisign fragment at the bottom, and the final confirm fragment. jumpTo and backUp
 * move between these steps by making one container visible through showOnly, and the param's page
 * index decides which steps exist. The Samsung path signs each transaction in turn, gathers the
 * results in one shared list, and broadcasts them through a presenter that only that path creates.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TransactionBean;
import com.velrarex.wallet.business.tabassets.confirm.fg.ConfirmCommonFragment;
import com.velrarex.wallet.business.tabassets.confirm.fg.ConfirmTransferFragment;
import com.velrarex.wallet.business.tabassets.confirm.fg.ConfirmVoteFragment;
import com.velrarex.wallet.business.tabassets.confirm.fg.ConfirmWithDrawBalanceFragment;
import com.velrarex.wallet.business.tabassets.confirm.fg.SwapSubmitDialog;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.BaseConfirmTransParamBuilder;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.FreezeUnFreezeParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.ShieldTrc20Params;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.SwapParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.TransferParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.VoteParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.WithDrawBlacneParam;
import com.velrarex.wallet.samsung.SamsungSDKWrapper;
import com.velrarex.wallet.utils.AnimationUtil;
import com.velrarex.wallet.utils.FailUtils;
import com.velrarex.wallet.utils.SoftHideKeyBoardUtil;
import com.velrarex.wallet.utils.ToastUtil;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;

public class ConfirmTransactionNewActivity extends BaseActivity<EmptyPresenter, EmptyModel> implements
    ConfirmTransactionContract.View {

  /**
   * Set from the intent in processData and replaceable through updateParam; jumpTo, backUp and
   * isActives dereference it, so they rely on processData having passed its null check.
   */
  private BaseParam param;
  /**
   * Copied from the param when the first page is chosen: 1 starts at the summary page and 2 starts
   * at the multisign page. jumpTo reads this cached value while backUp reads param.getPageIndex()
   * live, so after updateParam the two can disagree.
   */
  private int pageIndex;
  private BaseFragment summaryFragment;
  private ConfirmMultisignFragment multisignFragment;
  private ConfirmTransactionFragment confirmFragment;
  /**
   * Overwritten by every fragment transaction, so it only ever holds the most recent one.
   */
  private FragmentTransaction beginTransaction;

  /**
   * Intent extra key for signing through the Samsung keystore; when absent, processData reads
   * false.
   */
  private static final String SAMSUNG = "samsung";
  /**
   * Created only on the Samsung path in processData; the sign callback checks it for null before
   * broadcasting.
   */
  private ConfirmTransactionPresenter confirmTransactionPresenter;

  @BindView(R.id.container_top)
  FrameLayout containerTop;
  @BindView(R.id.container_bottom)
  FrameLayout containerBottom;
  @BindView(R.id.root)
  RelativeLayout root;
  @BindView(R.id.confirm)
  FrameLayout confirm;

  /**
   * The builder writes the param under INTENT_PARAM, which processData reads back; without it the
   * activity exits with a parse-error toast.
   */
  public static void startActivity(Context context,
      BaseConfirmTransParamBuilder baseConfirmTransParamBuilder) {
    Intent intent = new Intent();
    intent.setClass(context, ConfirmTransactionNewActivity.class);
    baseConfirmTransParamBuilder.build(intent);
    context.startActivity(intent);
  }

  /**
   * Setting the SAMSUNG extra makes processData skip the on-screen pages and sign through the
   * Samsung keystore instead.
   */
  public static void startActivity(Context context,
      BaseConfirmTransParamBuilder baseConfirmTransParamBuilder, boolean isSamsungSigned) {
    Intent intent = new Intent();
    intent.setClass(context, ConfirmTransactionNewActivity.class);
    baseConfirmTransParamBuilder.build(intent);
    intent.putExtra(SAMSUNG, isSamsungSigned);
    context.startActivity(intent);
  }

  /**
   * The caller gets the result back under requestCode; the SAMSUNG extra defaults to false here.
   */
  public static void startForResult(Activity activity,
      BaseConfirmTransParamBuilder baseConfirmTransParamBuilder, int requestCode) {
    Intent intent = new Intent();
    intent.setClass(activity, ConfirmTransactionNewActivity.class);
    baseConfirmTransParamBuilder.build(intent);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Combines the result-returning launch with the SAMSUNG extra described for startActivity.
   */
  public static void startForResult(Activity activity,
      BaseConfirmTransParamBuilder baseConfirmTransParamBuilder, int requestCode, boolean isSamsungSigned) {
    Intent intent = new Intent();
    intent.setClass(activity, ConfirmTransactionNewActivity.class);
    baseConfirmTransParamBuilder.build(intent);
    intent.putExtra(SAMSUNG, isSamsungSigned);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void updateUI() {

  }

  @Override
  public void setButtonEnable(boolean enable) {

  }

  @Override
  protected void setLayout() {
    setView(R.layout.ac_confirm_new, 0);
  }

  @Override
  protected void processData() {
    // Logging and keyboard setup run before the param is read, so they also happen when the
    // activity then exits on a parse error.
    FirebaseAnalytics.getInstance(this).logEvent("Confirm_Detail", null);

    SoftHideKeyBoardUtil.assistActivity(this, null);

    try {
      param = getIntent().getParcelableExtra(BaseConfirmTransParamBuilder.INTENT_PARAM);
      if (null == param) {
        exitOnParseError();
        return;
      }
      // Both stay null for shielded params. With pageIndex 1 and a null transaction, the
      // first-page branch is skipped and the param falls through to the multisign or confirm
      // branches instead.
      Protocol.Transaction transaction = null;
      List<byte[]> bytes = null;
      // type 98: shielded TRC20, carries no raw transaction bytes
      if (!(param instanceof ShieldTrc20Params) && param.getType() != 98) {
        TransactionBean transactionBean = param.getTransactionBean();
        if (transactionBean == null || transactionBean.getBytes() == null
            || transactionBean.getBytes().size() == 0) {
          exitOnParseError();
          return;
        }
        bytes = transactionBean.getBytes();
        // Only the first byte array is checked here, for a parsable transaction with at least one
        // contract; any further entries reach the Samsung chain without this check.
        transaction = Protocol.Transaction.parseFrom(bytes.get(0));
        if (transaction.getRawData() == null || transaction.getRawData().getContractCount() < 1) {
          exitOnParseError();
          return;
        }
      }

      boolean isFromSamsung = getIntent().getBooleanExtra(SAMSUNG, false);
      if (isFromSamsung) {
        confirmTransactionPresenter = new ConfirmTransactionPresenter();
        confirmTransactionPresenter.setVM(this, new ConfirmTransactionModel());

        // For freeze and unfreeze params the doFreezeType field replaces the generic type that the
        // broadcast later receives.
        int type = param.getType();
        if (param instanceof FreezeUnFreezeParam) {
          type = ((FreezeUnFreezeParam) param).doFreezeType;
        }

        // Returns before any fragment is placed, so no page is shown while the keystore signs; the
        // signing callbacks end with finish().
        goToSamsung(type, bytes, makeAddressFromParam(param));
        return;
      }

      //first page
      pageIndex = param.getPageIndex();
      // Requires a parsed transaction, because the summary fragment is chosen from its first
      // contract's type.
      if (pageIndex == 1 && transaction != null) {
        Protocol.Transaction.Contract contract = transaction.getRawData().getContract(0);
        summaryFragment = null;
        // Only the first contract in the raw data picks the summary fragment. A type with no case
        // leaves summaryFragment null, and then nothing is committed and no container visibility
        // changes.
        switch (contract.getType()) {
          case TransferContract: {
            summaryFragment = new ConfirmTransferFragment();
            if (param instanceof TransferParam) {
              ((ConfirmTransferFragment) summaryFragment).setParam((TransferParam) param);
            }
            break;
          }

          case TransferAssetContract:
          case ShieldedTransferContract: {
            summaryFragment = new ConfirmTransferFragment();
            if (param instanceof TransferParam) {
              ((ConfirmTransferFragment) summaryFragment).setParam((TransferParam) param);
            }
            break;
          }
          case AccountPermissionUpdateContract:
          case TriggerSmartContract: {
            // A param of TYPE_TRANSFER gets the transfer summary, type 33 gets the swap dialog,
            // and the listed common types get ConfirmCommonFragment; any other type leaves
            // summaryFragment null.
            int type = param.getType();
            if (type == BaseParam.TYPE_TRANSFER || type == 7) {
              summaryFragment = new ConfirmTransferFragment();
              if (param instanceof TransferParam) {
                ((ConfirmTransferFragment) summaryFragment).setParam((TransferParam) param);
              }
              break;
            } else if (type == 33) {
              summaryFragment = new SwapSubmitDialog();
              if (param instanceof SwapParam) {
                ((SwapSubmitDialog) summaryFragment).setParam((SwapParam) param);
              }
            } else if (type == 8 || type == BaseParam.TYPE_NFT || type == BaseParam.TYPE_UNFREEZE) {
              summaryFragment = new ConfirmCommonFragment();
              ((ConfirmCommonFragment) summaryFragment).setParam(param);
              break;
            }
            break;
          }
          case VoteWitnessContract: {
            // View types 0, 1 and 2 get no summary page, and a param that is not a VoteParam also
            // leaves summaryFragment null.
            if (param instanceof VoteParam) {
              int type = ((VoteParam) param).getViewType();
              if (type == 1 || type == 2 || type == 0) {
                summaryFragment = null;
              } else {
                summaryFragment = new ConfirmVoteFragment();
                ((ConfirmVoteFragment) summaryFragment).setParam((VoteParam) param);
              }
            }
            break;
          }

          case FreezeBalanceContract: {
            summaryFragment = new ConfirmCommonFragment();
            ((ConfirmCommonFragment) summaryFragment).setParam(param);
            break;
          }
          case WithdrawBalanceContract: {
            summaryFragment = new ConfirmWithDrawBalanceFragment();
            if (param instanceof WithDrawBlacneParam) {
              ((ConfirmWithDrawBalanceFragment) summaryFragment).setParam((WithDrawBlacneParam) param);
            }
            break;
          }
          default: {
            break;
          }
        }
        // The transaction is started even when summaryFragment is null, and then it is never
        // committed.
        beginTransaction = getSupportFragmentManager().beginTransaction();
        if (summaryFragment != null) {
          beginTransaction.replace(R.id.container_top, summaryFragment);
          beginTransaction.disallowAddToBackStack();
          // Plain commit throws if the activity state has already been saved, while the other
          // fragment helpers use commitAllowingStateLoss.
          beginTransaction.commit();
          showOnly(containerTop, containerBottom, confirm);
        }
      } else if (pageIndex == 2 || !param.hasOwnerPermission()) { //second page
        initMultisignFragment();
      } else {
        // Owner permission combined with a page index other than 1 or 2 goes straight to the
        // confirm page.
        initConfirmFragment(param);
        showOnly(confirm, containerTop, containerBottom);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Sentry.capture(e);
    }
  }

  /**
   * Transfer params carry their own sender address; every other param signs with the address of
   * the currently selected wallet.
   */
  private String makeAddressFromParam(BaseParam param) {
    if (param instanceof TransferParam) {
      return ((TransferParam) param).getFromAddress();
    } else {
      return WalletUtils.getSelectedWallet().getAddress();
    }
  }

  private void goToSamsung(int type, List<byte[]> transactionBytes, String address) {
    // An empty seed hash means the keystore holds no seed, so a dialog is shown and the method
    // returns without finishing the activity.
    String seedHash = SamsungSDKWrapper.checkSeedHashEmpty(this, false);

    if (StringTronUtil.isEmpty(seedHash)) {
      FailUtils.showSamsungKeystoreUnAvailableDialog(this, 1);
      return;
    }

    startSignSamsung(type, 0, transactionBytes, address, new ArrayList<>());
  }

  /**
   * Signs transactionBytes one at a time through asynchronous callbacks. Each success at a middle
   * index appends the parsed signed transaction and calls this method again with index + 1.
   * Example: with three byte arrays, indexes 0 and 1 each append and recurse, and index 2 appends
   * the last one and broadcasts all three. The caller must pass an index below the list size.
   */
  public void startSignSamsung(final int type, int index, List<byte[]> transactionBytes,
      String address, ArrayList<Protocol.Transaction> signedTransactions) {
    byte[] bytes = transactionBytes.get(index);

    try {
      // This parse only feeds the debug print; if it fails, the error is printed and signing still
      // goes ahead with the raw bytes.
      WalletUtils.printTransaction(Protocol.Transaction.parseFrom(bytes));
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }

    SamsungSDKWrapper.startSign(this, address, bytes, new SamsungSDKWrapper.SignCallBack() {
      @Override
      public void onSignSuccess(byte[] signedBytes) {
        try {
          if (index == transactionBytes.size() - 1) {
            if (confirmTransactionPresenter != null) {
              // broadcast
              signedTransactions.add(Protocol.Transaction.parseFrom(signedBytes));
              // Posts the swap_confirm event before the broadcast, and then a separate
              // keystore-broadcast event, both on the presenter's RxManager.
              confirmTransactionPresenter.mRxManager.post("swap_confirm", "");
              confirmTransactionPresenter.broadcastTransaction(0, signedTransactions, type);
            }

            if (confirmTransactionPresenter != null && confirmTransactionPresenter.mRxManager != null) {
              confirmTransactionPresenter.mRxManager.post("samsung_keystore_broadcast_transaction", "");
            }

            // Finishes after the last signature whether or not a presenter existed to broadcast.
            finish();
          } else {
            signedTransactions.add(Protocol.Transaction.parseFrom(signedBytes));
            startSignSamsung(type, index + 1, transactionBytes, address, signedTransactions);
          }
        } catch (Exception e) {
          // If the signed bytes fail to parse, the chain stops here without finish(), so the
          // activity stays open.
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(String failureMessage) {
        LogUtils.d("ConfirmTransaction", "startVerifySeed error:" + failureMessage);
        // The toast appears only when a message is given, but the activity finishes either way,
        // which drops any transactions already signed in the list.
        if (failureMessage != null) {
          ToastUtil.getInstance().showToast(getIContext(), getIContext().getString(R.string.sign_fail));
        }
        finish();
      }
    });
  }

  @Override
  public void showErrorText() {

  }

  @Override
  public void showErrorText(String errorText) {

  }

  /**
   * Steps are 1 summary, 2 multisign and 3 confirm. For step 2, pageIndex 1 creates the multisign
   * fragment lazily, while any other page index only re-shows the bottom container. Both branches
   * of step 3 show the confirm page, but only the first pushes the current param into the confirm
   * fragment.
   */
  public void jumpTo(int step) {
    switch (step) {
      //到某个步骤去
      case 1: {  //第一步
        showOnly(containerTop, containerBottom, confirm);
        break;
      }
      case 2: {  //第二步，就是签名
        if (pageIndex == 1) {
          initMultisignFragment();
        } else {
          showOnly(containerBottom, containerTop, confirm);
        }
        break;
      }
      case 3: {  //第三步, 就是最后一步啊
        if (pageIndex == 1 || pageIndex == 2 || !param.hasOwnerPermission()) {
          initConfirmFragment(param);
          showOnly(confirm, containerTop, containerBottom);

        } else {
          //直接交易的情况
          showOnly(confirm, containerTop, containerBottom);
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Steps match jumpTo. Going back from a step with no earlier page closes the activity.
   */
  public void backUp(int step) {

    // Example: pageIndex 1 with owner permission goes from step 3 back to the summary, while the
    // same page without owner permission goes back to multisign. Steps other than 1 to 3 do
    // nothing.
    switch (step) {
      //退到某个步骤去
      case 1: //退出
        exit();
        break;
      case 2:
        if (param.getPageIndex() == 1) {
          showOnly(containerTop, containerBottom, confirm);
        } else {
          exit();
        }
        break;
      case 3:
        if (!param.hasOwnerPermission()) {
          showOnly(containerBottom, containerTop, confirm);
        } else if (param.getPageIndex() == 1) {
          showOnly(containerTop, containerBottom, confirm);
        } else if (param.getPageIndex() == 2) {
          showOnly(containerBottom, containerTop, confirm);
        } else {
          exit();
        }
        break;
    }
  }

  /**
   * Hides the first layout, shows the second and attaches slide animations; it works apart from
   * the showOnly page scheme.
   */
  public void show(FrameLayout bottomLayout, FrameLayout topLayout) {
    bottomLayout.setVisibility(View.GONE);
    topLayout.setVisibility(View.VISIBLE);
    bottomLayout.setAnimation(AnimationUtil.moveToViewLeft());
    topLayout.setAnimation(AnimationUtil.moveToViewRightLocation());
  }

  /**
   * Same pattern for RelativeLayouts with the slide directions reversed: root is shown and gone is
   * hidden.
   */
  public void hide(RelativeLayout root, RelativeLayout gone) {
    root.setVisibility(View.VISIBLE);
    gone.setVisibility(View.GONE);
    root.setAnimation(AnimationUtil.moveToViewLeftLocation());
    gone.setAnimation(AnimationUtil.moveToViewRight());
  }

  @Override
  public void setRootV(boolean isExit) {

  }

  /**
   * The three containers act as pages: the first is shown and the other two are hidden.
   */
  public void showOnly(View shown, View hidden, View alsoHidden) {
    shown.setVisibility(View.VISIBLE);
    hidden.setVisibility(View.GONE);
    alsoHidden.setVisibility(View.GONE);
  }


  /**
   * The first call creates and commits the fragment; later calls reuse it with the new param and
   * update(), so repeated step-3 jumps never stack fragments.
   */
  private void initConfirmFragment(BaseParam param) {
    if (confirmFragment == null) {
      confirmFragment = new ConfirmTransactionFragment();
      confirmFragment.setParam(param);
      beginTransaction = getSupportFragmentManager().beginTransaction();
      beginTransaction.replace(R.id.confirm, confirmFragment);
      beginTransaction.disallowAddToBackStack();
      beginTransaction.commitAllowingStateLoss();
    } else {
      confirmFragment.setParam(param);
      confirmFragment.update();
    }
  }

  private void initMultisignFragment() {
    // After the first call, only the container visibility changes, and the fragment keeps its
    // state.
    if (multisignFragment == null) {
      multisignFragment = new ConfirmMultisignFragment();
      if (multisignFragment != null) {
        beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.container_bottom, multisignFragment);
        beginTransaction.disallowAddToBackStack();
        beginTransaction.commitAllowingStateLoss();
      }
    }
    showOnly(containerBottom, containerTop, confirm);
  }


  /**
   * Replaces the param that backUp, isActives and later initConfirmFragment calls read, but the
   * cached pageIndex is not refreshed.
   */
  public void updateParam(BaseParam data) {
    this.param = data;
  }

  @Override
  public Intent getIIntent() {
    return this.getIntent();
  }

  @Override
  public BaseParam getBaseParam() {
    return param;
  }

  @Override
  public boolean isActives() {
    return param.isActives();
  }

  @Override
  public String getPassword() {
    return "";
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded only to the confirm fragment, and only once it has been created.
    if (confirmFragment != null) {
      confirmFragment.onActivityResult(requestCode, resultCode, data);
    }
  }
  /**
   * Shows the parse-failure toast and then exits; every caller returns right after, so no fragment
   * is placed.
   */
  public void exitOnParseError(){
    toast(R.string.could_not_parse_transaction);   // 交易解析失败
    super.exit();
  }
}
