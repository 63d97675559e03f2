/*
 * Drives a screen that lists delegated energy and bandwidth resources and turns the user's picks
 * into unfreeze transactions. Each resource kind keeps one display list. Its head holds rows
 * converted from locally supplied lists, and its tail holds pages fetched through the model.
 * resourceCounts records how many head rows are local, so the network offset is the list size
 * minus that count. onStart must run before setUp, which reads the bundle and wires the adapter's
 * load-more hook, and unfreeze builds transactions in the background before a dialog opens the
 * confirmation screen.
 */
package com.velrarex.wallet.business.tabassets.tronpower.freeze.unfreeze;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.arasthel.asyncjob.AsyncJob;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.UnFreezeAdapter;
import com.velrarex.wallet.bean.UnFreezeResource;
import com.velrarex.wallet.bean.freeze.DelegatedResourceOutput;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;
import com.velrarex.wallet.business.tabassets.tronpower.TronPowerActivity;
import com.velrarex.wallet.config.TronConfig;
import com.velrarex.wallet.customview.WrapContentLinearLayoutManager;
import com.velrarex.wallet.customview.dialog.Common6Dialog;
import com.velrarex.wallet.utils.SamsungMultisignUtils;
import com.velrarex.wallet.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.velrarex.api.GrpcAPI;
import org.velrarex.common.utils.ByteUtil;
import org.velrarex.net.SpAPI;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.Common;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

public class UnFreezePresenter extends UnFreezeContract.Presenter {

  private static final int PAGE_SIZE = 20;
  private static final int FREEZE_FOR_SELF = 1;
  private static final int FREEZE_FOR_OTHER = 2;

  private Protocol.Account account;
  private RecyclerView mRecycleview;
  private List<UnFreezeResource> energyUnFreezeList;//未解冻    自身
  private List<UnFreezeResource> energyCanFreezeList;//可解冻     自身
  private List<UnFreezeResource> bandwidthUnFreezeList;
  private List<UnFreezeResource> bandwidthCanFreezeList;

  private UnFreezeAdapter unFreezeAdapter;
  private boolean isFreezeBandwidth = false;
  /**
   * Holds 1 while the bandwidth list is shown and 2 for energy; updateUi rewrites it from
   * isFreezeBandwidth, and requestResource reads it to pick the list and the request's resource
   * argument.
   */
  private volatile int type;
  private Wallet mWallet;
  private String mSelectAddress = "";

  private Common6Dialog dialog;

  //load from net records
  private List<DelegatedResourceOutput.DelegatedResource> energyResourceList;
  private List<DelegatedResourceOutput.DelegatedResource> bandwidthResourceList;

  /**
   * Selected rows per kind, filled by the adapter's click listener and rebuilt from isSelect flags
   * before unfreezing.
   */
  private List<DelegatedResourceOutput.DelegatedResource> energySelectList;
  private List<DelegatedResourceOutput.DelegatedResource> bandwidthSelectList;
  /**
   * Network offsets of the next page; checkStartIndex recomputes them from list sizes before each
   * request.
   */
  private final AtomicInteger startIdxEng = new AtomicInteger(0);
  private final AtomicInteger startIdxBdw = new AtomicInteger(0);
  private volatile boolean isLoading = false;
  /**
   * Sizes of the local lists in the order energy can-unfreeze, energy not-yet, bandwidth
   * can-unfreeze, bandwidth not-yet; the first two or the last two sum to the number of local head
   * rows in a display list.
   */
  private final int[] resourceCounts = new int[4];
  /**
   * True until a network response arrives, and set again on each BroadcastSuccess event; while
   * true, updateLegacyData drops fetched pages and rebuilds both lists from local data.
   */
  final AtomicBoolean shouldReload = new AtomicBoolean(true);

  @Override
  protected void onStart() {
    // The lists are created here, so setUp and updateLegacyData depend on onStart having run
    // first.
    energyResourceList = new ArrayList<>();
    bandwidthResourceList = new ArrayList<>();
    energySelectList = new ArrayList<>();
    bandwidthSelectList = new ArrayList<>();
    mWallet = WalletUtils.getSelectedWallet();
  }

  @Override
  public void addAccount(String selectAddress) {
    // The account is reloaded and pushed to the view on each RB_ACCOUNTS event, always for the
    // same address.
    account = WalletUtils.getAccount(mView.getIContext(), selectAddress);
    mRxManager
        .on("RB_ACCOUNTS", o -> {
          this.account = WalletUtils.getAccount(mView.getIContext(), selectAddress);
          mView.updateUI(this.account);
        });
  }

  @Override
  Protocol.Account getAccount() {
    return account;
  }

  @Override
  void setUp() {

    Bundle bundle = mView.getBundle();
    if (bundle != null) {
      // Captures the counts of the local lists held before this bundle is read, so parseLegacyData
      // replaces only those old head rows; on first use the lists are null and the counts stay at
      // 0.
      recordLegacyDataCount();
      energyUnFreezeList = (List<UnFreezeResource>) bundle.getSerializable("energy_unfreeze");
      energyCanFreezeList = (List<UnFreezeResource>) bundle.getSerializable("energy_canfreeze");
      bandwidthUnFreezeList = (List<UnFreezeResource>) bundle.getSerializable("bandwidth_unfreeze");
      bandwidthCanFreezeList = (List<UnFreezeResource>) bundle.getSerializable("bandwidth_canfreeze");
      parseLegacyData();
      // Stores the new local counts, so the first network page starts after the local entries.
      recordLegacyDataCount();
      type = bundle.getInt("fromtype");
      mSelectAddress = bundle.getString("selectAddress");
      // A fromtype of 2 opens the energy list; any other value, including 0 from a missing key,
      // opens bandwidth.
      isFreezeBandwidth = type != FREEZE_FOR_OTHER;
    }

    mView.updateBtStatus(false);
    mRecycleview = mView.getRv();

    mRecycleview.setLayoutManager(new WrapContentLinearLayoutManager(mView.getIContext(), WrapContentLinearLayoutManager.VERTICAL, false));
    checkAdapterAndSet();
    // isLoading blocks a second page request while one is in flight; both callbacks clear it.
    unFreezeAdapter.setOnLoadMoreListener(() -> {
      if (isLoading) {
        return;
      }
      requestResource(type);
    }, mRecycleview);
    updateUi();
    unFreezeAdapter.notifyData(isFreezeBandwidth ? bandwidthResourceList : energyResourceList);
    updateUnfreezeButtonVisible();
    mRxManager.on("BroadcastSuccess", (obj) -> shouldReload.set(true));
  }

  private void parseLegacyData() {
    // Can-unfreeze rows go before the not-yet ones, and together they replace the old local head
    // counted by resourceCounts, leaving fetched pages after them.
    List<DelegatedResourceOutput.DelegatedResource> newEngList = parseFromLegacyData(energyCanFreezeList, true);
    newEngList.addAll(parseFromLegacyData(energyUnFreezeList, true));
    removeDeprecatedData(energyResourceList, newEngList, 0, resourceCounts[0] + resourceCounts[1]);

    List<DelegatedResourceOutput.DelegatedResource> newBdwList = parseFromLegacyData(bandwidthCanFreezeList, false);
    newBdwList.addAll(parseFromLegacyData(bandwidthUnFreezeList, false));
    removeDeprecatedData(bandwidthResourceList, newBdwList, 0, resourceCounts[2] + resourceCounts[3]);

    // With no rows at all, the network offset restarts at 0.
    if (energyResourceList.isEmpty()) {
      startIdxEng.set(0);
    }
    if (bandwidthResourceList.isEmpty()) {
      startIdxBdw.set(0);
    }
  }

  /**
   * Synchronized, so load-more and tab switches start requests one at a time; the request itself
   * completes later in the callbacks.
   */
  private synchronized void requestResource(int type) {
    if (mWallet == null) {
      LogUtils.w(getClass().getSimpleName(), "Can't request resource because wallet is null.");
      return;
    }
    if (IRequest.isShasta()) {
      LogUtils.w(getClass().getSimpleName(), "Shasta pull denied.");
      return;
    }
    isLoading = true;
    // A type of 2 reads and fills the energy list; any other value uses the bandwidth list.
    final boolean energy = type == FREEZE_FOR_OTHER;
    // For example, 23 bandwidth rows with 3 local ones give a network offset of 20.
    checkStartIndex();
    final AtomicInteger startIndex = energy ? startIdxEng : startIdxBdw;
    // The address is sent as hex of its Base58Check-decoded bytes, with the constant
    // FREEZE_FOR_OTHER as the second argument and type as the resource argument.
    mModel.getDelegatedResource(
        ByteUtil.toHexString(StringTronUtil.decodeFromBase58Check(mSelectAddress)),
        FREEZE_FOR_OTHER,
        type,
        startIndex.get(),
        PAGE_SIZE,
        false).subscribe(new ISubscriber<>(new ICallback<DelegatedResourceOutput>() {
      @Override
      public void onResponse(String uuid, DelegatedResourceOutput res) {
        if (DelegatedResourceOutput.isValid(res)) {
          if (energy) {
            for (DelegatedResourceOutput.DelegatedResource r : res.getData()) {
              // Rows already in the list, judged by its contains, are skipped, so an overlapping
              // page adds nothing twice.
              if (!energyResourceList.contains(r)) {
                energyResourceList.add(r);
              }
            }
            unFreezeAdapter.notifyData(energyResourceList);
          } else {
            for (DelegatedResourceOutput.DelegatedResource r : res.getData()) {
              if (!bandwidthResourceList.contains(r)) {
                bandwidthResourceList.add(r);
              }
            }
            unFreezeAdapter.notifyData(bandwidthResourceList);
          }
          unFreezeAdapter.loadMoreComplete();
          updateUi();
          // Advances by the number of rows received; the next request recomputes the offset
          // through checkStartIndex.
          startIndex.addAndGet(res.getData().size());
        } else {
          // An invalid response tells the adapter that no more pages are coming for this list.
          unFreezeAdapter.loadMoreEnd(false);
        }
        updateUnfreezeButtonVisible();
        isLoading = false;
        // Any response, valid or not, lets later updateLegacyData calls keep fetched pages; a
        // failure leaves the flag as it was.
        shouldReload.set(false);
      }

      @Override
      public void onFailure(String errorCode, String errMsg) {
        unFreezeAdapter.loadMoreFail();
        isLoading = false;
        updateUnfreezeButtonVisible();
      }
    }, ""));
  }

  @Override
  void updateSelect(boolean isBandwidth) {
    // The updateUi call below sets type to match, so any request made here fetches the newly shown
    // kind.
    isFreezeBandwidth = isBandwidth;
    checkAdapterAndSet();
    updateUi();
    unFreezeAdapter.notifyData(isFreezeBandwidth ? bandwidthResourceList : energyResourceList);
    updateUnfreezeButtonVisible();
    checkStartIndex();
    final AtomicInteger startNextPageIdx = isFreezeBandwidth ? startIdxBdw : startIdxEng;
    // An offset of 0 means no network rows are held for this kind yet, so the first page is
    // fetched.
    if (startNextPageIdx.get() == 0) {
      requestResource(type);
    }
  }

  @Override
  public void unfreeze() {

    if (mWallet.isSamsungWallet()
        && !SpAPI.THIS.getCurrentChain().isMainChain) {
      mView.toast(mView.getIContext().getString(R.string.no_samsung_to_shield));
      return;
    }
    if (mWallet != null && mWallet.isWatchOnly() && !SpAPI.THIS.getCurrentChain().isMainChain) {
      mView.toast(mView.getIContext().getString(R.string.no_support));
      return;
    }
    //判断是否为多签的三星钱包，多签的三星钱包不让操作
    if (mWallet != null && SamsungMultisignUtils
        .isSamsungMultiOwner(mSelectAddress,
            ((TronPowerActivity) mView.getIContext()).getAccount().getOwnerPermission())) {
      mView.toast(mView.getIContext().getString(R.string.no_samsung_to_shield));
      return;
    }
    TronConfig.currentPwdType = 6;

    mView.showLoadingPage("");
    mView.setUnFreezeEnable(false);
    // Rebuilds the selection from the isSelect flags of the current lists, not from the click
    // listener's lists, on the main thread that changes them, and hands a copy to the job.
    resetSelectedResourceList();
    List<DelegatedResourceOutput.DelegatedResource> selectList =
        new ArrayList<>(isFreezeBandwidth ? bandwidthSelectList : energySelectList);
    // Any exception stops the loop and keeps the transactions built so far.
    AsyncJob.doInBackground(() -> {
      List<Protocol.Transaction> trxList = new ArrayList<>();
      try {
        for (int i = 0; i < selectList.size(); i++) {
          GrpcAPI.TransactionExtention transactionExtention;
          byte[] receiverBytes = StringTronUtil.decode58Check(selectList.get(i).getReceiverAddress());
          String receiver = selectList.get(i).getReceiverAddress();
          // A row whose receiver is the user's own address is unfrozen without a receiver
          // argument; other rows pass the receiver's decoded bytes.
          if (mSelectAddress.equals(receiver)) {
            transactionExtention = TronAPI.createUnfreezeBalanceTransaction(StringTronUtil.decodeFromBase58Check(mSelectAddress),
                isFreezeBandwidth ? Common.ResourceCode.BANDWIDTH : Common.ResourceCode.ENERGY);
          } else {
            transactionExtention = TronAPI.createUnfreezeBalanceTransaction(StringTronUtil.decodeFromBase58Check(mSelectAddress),
                receiverBytes, isFreezeBandwidth ? Common.ResourceCode.BANDWIDTH : Common.ResourceCode.ENERGY);

          }
          // Rows with no built transaction, or one the node refused, are dropped silently. The
          // dialog count covers only the rows that succeeded.
          if (transactionExtention != null && transactionExtention.getResult().getResult()) {
            trxList.add(transactionExtention.getTransaction());
          }
        }
      } catch (Exception ignored) {
      }
      // Back on the main thread, at least one transaction opens the dialog and none shows a
      // failure toast; the button is re-enabled in both cases.
      AsyncJob.doOnMainThread(() -> {
        mView.dismissLoadingPage();
        if (trxList.size() > 0) {
          int freezeType = isFreezeBandwidth ? 1 : 2;
          showDialog(trxList, trxList.size() + "", freezeType); //1:bd 2:en
        } else {
          mView.dismissLoading();
          ToastUtil.getInstance()
              .showToast(mView.getIContext(), R.string.unfreeze_fail);
        }
        mView.setUnFreezeEnable(true);
      });
    });
  }

  /**
   * Both selections are rebuilt from scratch, so a row counts only while its isSelect flag is set.
   */
  private void resetSelectedResourceList() {
    bandwidthSelectList.clear();
    energySelectList.clear();
    for (DelegatedResourceOutput.DelegatedResource res : energyResourceList) {
      if (res.isSelect()) {
        energySelectList.add(res);
      }
    }
    for (DelegatedResourceOutput.DelegatedResource res : bandwidthResourceList) {
      if (res.isSelect()) {
        bandwidthSelectList.add(res);
      }
    }
  }

  @Override
  void updateLegacyData(List<UnFreezeResource> engUn,
      List<UnFreezeResource> engCan,
      List<UnFreezeResource> bdwUn,
      List<UnFreezeResource> bdwCan,
      int type, String address) {
    // Selections are cleared because the rows they point to may be replaced below.
    if (bandwidthSelectList != null) {
      bandwidthSelectList.clear();
    }
    if (energySelectList != null) {
      energySelectList.clear();
    }
    // With shouldReload set, local data replaces everything and both offsets return to 0;
    // otherwise only the local head is swapped and fetched pages stay.
    if (shouldReload.get()) {
      energyResourceList.clear();
      bandwidthResourceList.clear();
      energyResourceList.addAll(parseFromLegacyData(engCan, true));
      energyResourceList.addAll(parseFromLegacyData(engUn, true));
      bandwidthResourceList.addAll(parseFromLegacyData(bdwCan, false));
      bandwidthResourceList.addAll(parseFromLegacyData(bdwUn, false));
      energyCanFreezeList = engCan;
      energyUnFreezeList = engUn;
      bandwidthCanFreezeList = bdwCan;
      bandwidthUnFreezeList = bdwUn;
      startIdxEng.set(0);
      startIdxBdw.set(0);
    } else {
      // Records the old local sizes before the lists are replaced, so parseLegacyData removes the
      // right number of head rows.
      recordLegacyDataCount();
      energyCanFreezeList = engCan;
      energyUnFreezeList = engUn;
      bandwidthCanFreezeList = bdwCan;
      bandwidthUnFreezeList = bdwUn;
      parseLegacyData();
    }
    // Stores the new sizes for later offset calculations.
    recordLegacyDataCount();
    // A type of 1 selects bandwidth and any other value energy; updateSelect also refreshes the
    // view and may fetch a page.
    updateSelect(type == FREEZE_FOR_SELF);
  }

  @Override
  void updateAddress(String address) {
    // Only later requests and unfreeze use the new address; the loaded lists are not refreshed.
    mSelectAddress = address;
  }

  /**
   * A null list leaves its previous count in place.
   */
  private void recordLegacyDataCount() {
    if (energyCanFreezeList != null) {
      resourceCounts[0] = energyCanFreezeList.size();
    }
    if (energyUnFreezeList != null) {
      resourceCounts[1] = energyUnFreezeList.size();
    }
    if (bandwidthCanFreezeList != null) {
      resourceCounts[2] = bandwidthCanFreezeList.size();
    }
    if (bandwidthUnFreezeList != null) {
      resourceCounts[3] = bandwidthUnFreezeList.size();
    }
  }

  private void updateUi() {
    // Keeps type in step with the shown kind: 1 for bandwidth, 2 for energy.
    type = isFreezeBandwidth ? 1 : 2;
    boolean isNull = true;
    if (isFreezeBandwidth && bandwidthResourceList != null && !bandwidthResourceList.isEmpty()) {
      isNull = false;
    } else if (!isFreezeBandwidth && energyResourceList != null && !energyResourceList.isEmpty()){
      isNull = false;
    }
    // Passes true when the shown list has rows.
    mView.noResource(!isNull);
    List<DelegatedResourceOutput.DelegatedResource> list = isFreezeBandwidth ? bandwidthSelectList : energySelectList;
    // The unfreeze button is enabled only while something of the shown kind is selected.
    mView.updateBtStatus(!list.isEmpty());
  }

  private void showDialog(List<Protocol.Transaction> trxList, String size, final int type) {

    String s = mView
        .getIContext()
        .getResources().getString(R.string.unfreeze_success);
    // The success text is formatted with the transaction count, passed as a string.
    String content = String.format(s, size);

    dialog = new Common6Dialog(mView.getIContext())
        .setTitle(R.string.tips)
        .setContent(content)
        .setBtListener(R.string.confirm_no_mistake, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Wallets of the Samsung create type skip the owner-permission check; for other
            // wallets haveOwnPers stays true if reading the account throws.
            boolean isSpecialCreate = mWallet.getCreateType() == Wallet.CREATE_TYPE_SAMSUNG;
            boolean haveOwnPers = true;
            if (!isSpecialCreate) {
              try {
                TronPowerActivity iContext = (TronPowerActivity) mView.getIContext();
                haveOwnPers = WalletUtils.checkHaveOwnerPers(mWallet.getAddress(), iContext.getAccount().getOwnerPermission());
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            ConfirmTransactionNewActivity.startActivity(mView.getIContext(),
                ParamBuildUtils.getUnFreezeTransactionParamBuilder(type, haveOwnPers, trxList), isSpecialCreate);
            dialog.dismiss();
          }
        }).setCancelBt(R.string.cancle, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });

    try {
      // The dialog is shown only while the activity is not finishing, and an error while showing
      // it is printed and ignored.
      if (!((Activity) mView.getIContext()).isFinishing()) {
        dialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void checkAdapterAndSet() {
    // Created once and attached to the RecyclerView, which setUp must already have obtained; later
    // calls reuse it.
    if (unFreezeAdapter == null) {
      unFreezeAdapter = new UnFreezeAdapter();
      unFreezeAdapter.setListener(listener);
      mRecycleview.setAdapter(unFreezeAdapter);
    }
  }

  /**
   * A null source gives an empty list; otherwise each entry is converted with the given kind flag,
   * keeping its order.
   */
  private List<DelegatedResourceOutput.DelegatedResource> parseFromLegacyData(List<UnFreezeResource> src, boolean isEnergy) {
    List<DelegatedResourceOutput.DelegatedResource> dst = new ArrayList<>();
    if (src == null) {
      return dst;
    }
    for (UnFreezeResource s : src) {
      dst.add(
          DelegatedResourceOutput.DelegatedResource.fromUnfreezeResource(s, isEnergy)
      );
    }
    return dst;
  }

  /**
   * Removes len entries starting at offset, then inserts data at offset. For example, with 3 local
   * rows followed by 5 fetched rows, offset 0 and len 3, the rows at indexes 0 to 2 are removed,
   * the loop stops at index 2, and data goes in front of the 5 fetched rows. If the target is
   * shorter, removal stops at its end.
   */
  private void removeDeprecatedData(
      List<DelegatedResourceOutput.DelegatedResource> target,
      List<DelegatedResourceOutput.DelegatedResource> data,
      int offset, int len) {
    // With nothing to remove, the new data is only inserted.
    if (len == 0) {
      target.addAll(offset, data);
      return;
    }
    final Iterator<DelegatedResourceOutput.DelegatedResource> iterator = target.iterator();
    int idx = 0;
    while (iterator.hasNext()) {
      iterator.next();
      if (idx >= offset) {
        iterator.remove();
        if (idx == offset + len - 1) {
          break;
        }
      }
      idx += 1;
    }
    target.addAll(offset, data);
  }

  /**
   * The clicked row's isSelect flag decides whether it joins or leaves the selection of the shown
   * kind.
   */
  private UnFreezeAdapter.OnItemClickListener listener = new UnFreezeAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(DelegatedResourceOutput.DelegatedResource resource) {
      List<DelegatedResourceOutput.DelegatedResource> selectList = isFreezeBandwidth ? bandwidthSelectList : energySelectList;
      if (resource.isSelect()) {
        selectList.add(resource);
      } else {
        selectList.remove(resource);
      }
      mView.updateBtStatus(!selectList.isEmpty());
    }
  };

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closes a confirmation dialog that is still open when the presenter is destroyed.
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * For example, 25 energy rows with 4 can-unfreeze and 1 not-yet local rows give an offset of 20.
   */
  private void checkStartIndex() {
    if (bandwidthResourceList != null) {
      startIdxBdw.set(bandwidthResourceList.size() - resourceCounts[2] - resourceCounts[3]);
    }
    if (energyResourceList != null) {
      startIdxEng.set(energyResourceList.size() - resourceCounts[0] - resourceCounts[1]);
    }
  }

  private void updateUnfreezeButtonVisible() {
    if (mView != null && unFreezeAdapter != null) {
      // The size is read on the calling thread, and only the visibility change is posted to the UI
      // thread.
      final int dataSize = unFreezeAdapter.getData().size();
      mView.runOnUIThread(() -> {
        mView.showUnfreezeButton(dataSize > 0);
      });
    }
  }
}
