/*
 * A form whose only action is the commit button. onViewClicked reads the three fields, checks them
 * along with the selected public wallet, builds a JSON body and posts it through
 * DappConfirmModel.addDappRecord. Success toasts and closes the screen; failure toasts and keeps
 * the form for a retry.
 */
package com.velrarex.wallet.business.tabdapp.dappcommit;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.DappConfirmModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

/**
 * Submits a DApp to the backend's DApp records: its name, its http(s) address and what it does,
 * from the selected wallet's address, marked "type": "commit".
 */
public class DappCommitActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.et_slogan)
    EditText etSlogan;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_dapp_commit, 1);
        setHeaderBar(getString(R.string.commit_dapp));
    }

    @Override
    protected void processData() {
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        String name = StringTronUtil.getText(etName);
        String url = StringTronUtil.getText(etUrl);
        Wallet wallet = WalletUtils.getSelectedPublicWallet();
        if (name.isEmpty() || !url.matches("(?i)https?://\\S+") || wallet == null) {
            toast(getString(R.string.try_later));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("address", wallet.getAddress());
        body.addProperty("type", "commit");
        body.addProperty("name", name);
        body.addProperty("homeUrl", url);
        // slogan is sent even when empty; it is the only field not checked.
        body.addProperty("slogan", StringTronUtil.getText(etSlogan));
        // The body goes out as application/json. The response content is ignored; only success or
        // failure matters.
        mPresenter.mRxManager.add(new DappConfirmModel()
                .addDappRecord(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .subscribe(new ISubscriber<>(new ICallback<Object>() {
                    @Override
                    public void onResponse(String id, Object result) {
                        toast(getString(R.string.dapp_commit_done));
                        finish();
                    }

                    @Override
                    public void onFailure(String id, String msg) {
                        toast(getString(R.string.time_out));
                    }
                }, "commitDapp")));
    }
}
