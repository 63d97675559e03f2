/*
 * Fills the about screen with the installed version name and the stored client id, then asks the
 * backend for its latest version. It checks once on open and again on each tap of the update row.
 * The reply's version name is compared with the installed one by isNewer, and the result sets the
 * new-version text. The request is added to the presenter's RxManager.
 */
package com.velrarex.wallet.business.tabmy.about;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.tron_base.frame.utils.SystemUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.update.VersionOutput;
import com.velrarex.wallet.business.tabmy.advancedfeatures.HorizontalOptionView;
import com.velrarex.wallet.net.HttpAPI;

import org.velrarex.net.SpAPI;

/** About the app: its version, this install's client id, and whether the backend offers a newer version. */
public class AboutActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_newversion)
    TextView tvNewversion;
    @BindView(R.id.tv_clientId)
    TextView tvClientId;
    @BindView(R.id.dd)
    View dd;
    @BindView(R.id.join_community)
    HorizontalOptionView joinCommunity;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_about, 1);
        setHeaderBar(getString(R.string.about));
    }

    @Override
    protected void processData() {
        // The installed version shown here is also the right-hand side of the comparison in
        // checkUpdate.
        tvVersion.setText(SystemUtils.getVersionName(this));
        tvClientId.setText(SpAPI.THIS.getClientId());
        joinCommunity.setTitle(R.string.join_community);
        // A check starts on every opening, without waiting for a tap.
        checkUpdate();
    }

    /** The link rows (community, logs, user agreement) have no address here and do nothing. */
    @OnClick({R.id.join_community, R.id.log, R.id.update, R.id.user_agreement})
    public void onViewClicked(View view) {
        // Of the four rows listed, only update reacts to a click.
        if (view.getId() == R.id.update) {
            checkUpdate();
        }
    }

    private void checkUpdate() {
        // The request is added to mPresenter's mRxManager and, through io_main, replies on the
        // main thread, where the views can be set.
        mPresenter.mRxManager.add(IRequest.getAPI(HttpAPI.class).getLatestVersion()
                .compose(RxSchedulers.<VersionOutput, VersionOutput>io_main())
                .subscribe(new ISubscriber<>(new ICallback<VersionOutput>() {
                    @Override
                    public void onResponse(String tag, VersionOutput output) {
                        // A null reply or null data gives latest == null, which shows the
                        // latest-version text rather than an error.
                        String latest = output == null || output.getData() == null ? null : output.getData().getVersionName();
                        // The new-version string gets the backend's version name as its argument.
                        // An equal or older backend version shows latest_version.
                        tvNewversion.setText(latest != null && isNewer(latest, SystemUtils.getVersionName(AboutActivity.this))
                                ? getString(R.string.new_version, latest) : getString(R.string.latest_version));
                    }

                    @Override
                    public void onFailure(String tag, String error) {
                        // Any failure shows try_later, replacing the previous text.
                        tvNewversion.setText(R.string.try_later);
                    }
                }, "version")));
    }

    /** Whether dotted version a is above b, part by part ("1.10" is above "1.9"). */
    static boolean isNewer(String a, String b) {
        // split takes a regex, so the dot is escaped; "1.10.2" becomes three parts.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // The loop runs to the longer length, and missing parts count as 0, so "2.0" and "2" are
        // equal and give false.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) {
                // The first differing part decides. Both sides are non-negative ints, so the
                // difference cannot overflow.
                return diff > 0;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    private static int part(String[] parts, int i) {
        try {
            // Non-digits are stripped first, so "3-beta" counts as 3. A part left empty, or too
            // large for an int, throws and counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
