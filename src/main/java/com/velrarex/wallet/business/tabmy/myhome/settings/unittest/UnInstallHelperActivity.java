/*
 * Backup screen that moves every stored wallet out through the clipboard and back in. Both buttons
 * first require a password that passes isOkPassword. Export loads each named wallet, reopening key
 * wallets with that password, collects AllWalletBean entries and copies them as one JSON array.
 * Import parses that array from the clipboard, saves each entry as a watch-only or key wallet
 * under the same password, then ends the process. The heavy work runs on a background thread, and
 * results and errors are posted back to the UI thread where the loading dialog is closed.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.AllWalletBean;
import com.velrarex.wallet.business.importwallet.ImportWalletModel;
import com.velrarex.wallet.utils.GsonUtils;
import com.velrarex.wallet.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.velrarex.common.utils.ByteArray;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

public class UnInstallHelperActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void processData() {

    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_uninstallhelper, 1);
        setHeaderBar("钱包整体导入导出");
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        exit();
    }

    @OnClick({R.id.bt_1, R.id.bt_2})
    public void onClick(View view) {
        // The password check comes before the switch, so neither export nor import starts with an
        // empty or rejected password.
        String password = StringTronUtil.getText(etPassword);
        if (StringTronUtil.isEmpty(password)) {
            toast("输入密码");
            return;
        } else if (!StringTronUtil.isOkPassword(password)) {
            toast("正确输入密码");
            return;
        }
        switch (view.getId()) {
            case R.id.bt_1:
                showLoading("开始导出");
                runOnBackgroundThread(() -> {
                    Set<String> names = WalletUtils.getWalletNames();
                    List<AllWalletBean> wallets = new ArrayList<>();
                    for (String name : names) {
                        if (TextUtils.isEmpty(name)) continue;
                        //先获取这个钱包是普通钱包还是观察钱包
                        Wallet oldWallet = WalletUtils.getWallet(name);
                        try {
                            // Only wallets that aren't watch-only are reopened with the password.
                            // Any exception here aborts the whole export: the return leaves the
                            // background task, so nothing is copied.
                            if (!oldWallet.isWatchOnly()) {
                                oldWallet = WalletUtils.getWallet(name, password);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUIThread(() -> {
                                dismissLoading();
                                toast("导出失败" + e.getMessage());
                            });
                            return;
                        }
                        // A null from the password load skips this name and the export continues
                        // with the others.
                        if (oldWallet == null) {
                            continue;
                        }
                        AllWalletBean allWalletBean = new AllWalletBean();
                        allWalletBean.setShield(oldWallet.isShieldedWallet());
                        allWalletBean.setWatchOnly(oldWallet.isWatchOnly());
                        allWalletBean.setWalletName(oldWallet.getWalletName());
                        allWalletBean.setAddress(oldWallet.getAddress());
                        // The hex string only tests for an empty key; when it is empty the bean is
                        // exported with no privateKey.
                        String key = ByteArray.toHexString(oldWallet.getPrivateKey());
                        if (!StringTronUtil.isEmpty(key)) {
                            // The key leaves the app only encrypted by the password given, and the
                            // import opens it with the password given there.
                            allWalletBean.setPrivateKey(WalletUtils.encrypt(oldWallet.getPrivateKey(), password).toJSONString());
                        }
                        wallets.add(allWalletBean);
                    }
                    // Serialising and copying happen once, after the loop has gathered every
                    // wallet, so the clipboard holds a single JSON array.
                    runOnUIThread(() -> {
                        dismissLoading();
                        String json = GsonUtils.toGsonString(wallets);
                        UIUtils.copy(json);
                        toast("已复制");
                    });
                });
                break;
            case R.id.bt_2:
                try {
                    // The clipboard is read on the UI thread before the background task starts,
                    // and only the first item's text is used.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipboard.getPrimaryClip();
                    if (clipData == null || clipData.getItemCount() <= 0) {
                        toast("粘贴板为空");
                        return;
                    }
                    // getText() can be null for a non-text clip; toString then throws and the
                    // outer catch reports the failure.
                    String json = clipData.getItemAt(0).getText().toString();
                    toast("读取完成，准备导入");
                    showLoading("正在导入");
                    runOnBackgroundThread(() -> {
                        try {
                            // A clipboard that isn't a JSON array throws and reports failure. An
                            // empty array imports nothing but still reports completion and exits.
                            List<AllWalletBean> list = JSONObject.parseArray(json, AllWalletBean.class);
                            if (list != null && list.size() != 0) {
                                ImportWalletModel importWalletModel = new ImportWalletModel();
                                for (AllWalletBean allWalletBean : list) {
                                    if (allWalletBean.isWatchOnly()) {
                                        importWalletModel.saveWalletWithObserve(allWalletBean.getWalletName(), allWalletBean.getAddress());
                                    } else {
                                        // An earlier export holds the plain key, this one's the key encrypted by the password.
                                        String privateKey = allWalletBean.getPrivateKey();
                                        // A value beginning with "{" is parsed as the encrypted
                                        // object and decrypted with this password back to hex.
                                        // Anything else, null included, is passed to saveWallet
                                        // unchanged.
                                        String key = privateKey != null && privateKey.startsWith("{")
                                                ? ByteArray.toHexString(WalletUtils.decrypt(JSONObject.parseObject(privateKey), password)) : privateKey;
                                        // Entries are saved one at a time, so an exception partway
                                        // leaves the wallets before it saved and skips the rest.
                                        importWalletModel.saveWallet(allWalletBean.isShield(), allWalletBean.getWalletName(), password, key, 2);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUIThread(() -> {
                                dismissLoading();
                                toast("导入失败" + e.getMessage());
                            });
                            return;
                        }
                        runOnUIThread(() -> {
                            dismissLoading();
                            toast("导入完成,即将重启");
                            // The process is ended here once every entry has been saved; the toast
                            // text announces the restart.
                            System.exit(1);
                            System.gc();
                        });
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // This outer catch only covers failures before the background task is started,
                    // such as reading the clipboard.
                    dismissLoading();
                    toast("导入失败" + e.getMessage());
                }
                break;
        }
    }
}
