/*
 * Runs the choose-address screen. It sends wallet creation and balance requests to the model and
 * passes their results to the view. It also opens either the next import step or the
 * address-change screen, and checks wallet names. Each subscription goes into mRxManager. The
 * failure callbacks are empty, so on an error the view receives nothing.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.chooseaddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;

import com.alibaba.fastjson.JSON;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.business.importwallet.ImportWalletThreeActivity;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.ChangeAddressActivity;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.common.CommonKey;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

public class ChooseAddressPresenter extends Contract.Presenter {

  @Override
  public void createWallet(String mnemonic, WalletPath path, boolean selected,
      boolean isSelectI18n) {
    // Only isSelectI18n goes to the model. selected comes back to the view unchanged, together
    // with the created wallet.
    mRxManager.add(
        mModel.createWallet(mnemonic, path, isSelectI18n)
            .subscribe(new ISubscriber(new ICallback<Wallet>() {
              @Override
              public void onResponse(String method, Wallet response) {
                mView.onCreateWallet(response, selected);
              }

              @Override
              public void onFailure(String method, String message) {
              }
            }, ""))
    );
  }

  @Override
  public void getBalance(String address) {
    mRxManager.add(
        mModel.getBalance(address)
            .subscribe(new ISubscriber(new ICallback<AccountBlanceOutput>() {
              @Override
              public void onResponse(String method, AccountBlanceOutput response) {
                mView.onGetBalance(response);
              }

              @Override
              public void onFailure(String method, String message) {
              }
            }, ""))
    );
  }

  /**
   * Calls toString on input, so input must not be null.
   */
  public boolean isCharsValid(CharSequence input) {
    return StringTronUtil.isLegalName(input.toString());
  }

  @Override
  public void onClickNext(Bundle bundle) {
    // Every extra in the bundle is copied to the intent that opens ImportWalletThreeActivity.
    Intent intent = new Intent(mView.getIContext(), ImportWalletThreeActivity.class);
    intent.putExtras(bundle);
    mView.getIContext().startActivity(intent);
  }

  @Override
  public void onClickAddress(String wordList, WalletPath selectedPath, boolean selected) {
    // Passes the word list, path, selected flag and CommonKey.REQUEST_CODE_CHANGE_ADDRESS on to
    // ChangeAddressActivity.start.
    ChangeAddressActivity.start(mView.getIContext(), wordList, selectedPath,
        selected, CommonKey.REQUEST_CODE_CHANGE_ADDRESS);
  }

  @Override
  public boolean duplicateName(String walletName) {
    // Returns true when WalletUtils.existWallet reports a wallet with this name.
    return WalletUtils.existWallet(walletName);
  }

  @Override
  public Editable truncateIfNeed(Editable editable) {
    // Counting runs on the trimmed text. If the limit is never passed, the editable is returned
    // unchanged and keeps its spaces.
    String newWalletName = editable.toString().trim();
    int length = 0;
    int selectEndIndex = Selection.getSelectionEnd(editable);
    // Characters from ' ' to 'z' count as one, all others as two; cut once the total exceeds 14
    for (int i = 0; i < newWalletName.length(); i++) {
      if (newWalletName.charAt(i) >= 0x20 && newWalletName.charAt(i) <= 0x7A) {
        length += 1;
      } else {
        length += 2;
      }
      // Example: for 13 ASCII letters followed by one character above 'z', the total reaches 15 at
      // i = 13, so only the 13 letters are kept.
      if (length > 14) {
        newWalletName = newWalletName.substring(0, i);
        editable.clear();
        editable.append(newWalletName);
        // The caret goes back to its old end position, limited to the new length.
        Selection.setSelection(editable,
            selectEndIndex > editable.length() ? editable.length() : selectEndIndex);
        break;
      }
    }
    return editable;
  }

  @Override
  public WalletPath getPathFromWallet(Wallet wallet) {
    // Returns null for a null wallet, and also when parsing the stored path string throws. The
    // exception is printed and then swallowed.
    if (wallet == null) {
      return null;
    }
    WalletPath newPath = null;
    try {
      newPath = JSON.parseObject(wallet.getMnemonicPathString(), WalletPath.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return newPath;
  }

  @Override
  protected void onStart() {
  }

}
