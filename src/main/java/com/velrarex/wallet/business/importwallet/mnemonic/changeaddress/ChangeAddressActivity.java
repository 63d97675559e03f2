/*
 * Hosts a two-page pager for choosing which mnemonic-derived address the import flow uses, and
 * returns the choice to the caller as an activity result. Page 0 is ChangeAddressFragment, which
 * lists derived addresses, and page 1 is SetPathFragment, which sets a custom path. Both fragments
 * take the mnemonic from the extras written by start(). A pick from the list and a finished custom
 * path both end in onAddressSelected, which stores the AddressItem under "key_data" and finishes.
 * Back and the header's left button share one route: from page 1 they return to page 0, and from
 * page 0 they close the screen.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velrarex.logger.log.annotation.SecretArgs;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.bean.AddressItem;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.common.CommonKey;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.first.ChangeAddressFragment;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.second.SetPathFragment;
import com.velrarex.wallet.customview.NoScrollViewPager;
import com.velrarex.wallet.utils.SoftHideKeyBoardUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

@SecretArgs
public class ChangeAddressActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The extra keys written here must match the ones read in initFragmentsIfNeed; path is stored
     * as a Serializable and passed through to the list fragment unchanged.
     */
    public static void start(Context context, String mnemonic, WalletPath path, boolean isChecked, int requestCode) {
        Intent intent = new Intent(context, ChangeAddressActivity.class);
        intent.putExtra("key_mnemonic", mnemonic);
        intent.putExtra("IMPORT_MNEMONIC_PATH", path);
        intent.putExtra("key_checked", isChecked);
        // A result can only come back to an Activity caller; any other context starts the screen
        // as a new task, and the chosen address is then delivered to no one.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void setLayout() {
        setView(R.layout.activity_change_address, 1);
        setHeaderBar(getString(R.string.change_wallet_address));
    }

    @Override
    protected void processData() {
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same page-aware logic as the header button, so
        // back on page 1 goes to page 0 instead of closing.
        onLeftButtonClick();
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        // When on the custom-path page, step back to the address list; only page 0 actually
        // finishes the activity.
        if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        } else {
            finish();
        }
        // Hiding the keyboard is best effort; any failure is printed and ignored so navigation
        // still completes.
        try {
            SoftHideKeyBoardUtil.closeKeybord(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showFragment(int index) {
        // Out-of-range indices are ignored; the bound is the pager's current child view count, not
        // the adapter's page count.
        if (mViewPager != null && index >= 0 && index < mViewPager.getChildCount()) {
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Wraps a wallet built from a custom path into an item that is already marked selected and
     * returns it through the same result path as a list pick.
     */
    public void onCustomPathDone(Wallet wallet) {
        AddressItem item = AddressItem.fromWallet(wallet);
        item.setSelected(true);
        onAddressSelected(item);
    }

    private void initViews() {
        final List<Fragment> fragments = initFragmentsIfNeed();
        InnerPagerAdapter adapter = new InnerPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Swiping is turned off when the pager supports it, so pages change only through
        // showFragment and the back handling.
        if (mViewPager instanceof NoScrollViewPager) {
            ((NoScrollViewPager) mViewPager).setNoScroll(true);
        }
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only two titles exist, so any page other than 0 shows the custom-path title.
                int titleRes = position == 0 ? R.string.change_wallet_address : R.string.set_custom_path;
                setHeaderBar(getIContext().getString(titleRes));
                // Entering page 1 asks SetPathFragment to run checkPromoting; the size and type
                // checks keep a list of restored fragments in another order from causing a crash.
                if (position == 1 && fragments.size() > 1) {
                    Fragment fragment = fragments.get(position);
                    if (!(fragment instanceof SetPathFragment)) {
                        return;
                    }
                    ((SetPathFragment) fragment).checkPromoting();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private List<Fragment> initFragmentsIfNeed() {
        String mnemonic = getIntent().getStringExtra("key_mnemonic");
        Serializable path = getIntent().getSerializableExtra("IMPORT_MNEMONIC_PATH");
        boolean isChecked = getIntent().getBooleanExtra("key_checked", false);

        // After recreation the FragmentManager already holds the restored fragments; reusing them
        // instead of creating new ones avoids a second pair stacking up behind the pager.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        List<Fragment> data = new ArrayList<>();
        if (fragments.isEmpty()) {
            Fragment first = ChangeAddressFragment.create(mnemonic, path, isChecked);
            Fragment second = SetPathFragment.create(mnemonic);
            data.add(first);
            data.add(second);
        } else {
            data.addAll(fragments);
        }

        return data;
    }

    /**
     * A null item is ignored and leaves the screen open.
     */
    public void onAddressSelected(AddressItem item) {
        if (null == item) {
            return;
        }
        Intent moveDataIntent = new Intent();
        moveDataIntent.putExtra("key_data", item);
        // The caller must check for CommonKey.RESULT_CODE_CHANGE_ADDRESS instead of RESULT_OK and
        // read the item from "key_data".
        setResult(CommonKey.RESULT_CODE_CHANGE_ADDRESS, moveDataIntent);
        this.finish();
    }

    /**
     * Serves the fixed fragment list built in initViews; page count is simply the list size, two
     * on first launch.
     */
    static class InnerPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments;

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public InnerPagerAdapter(FragmentManager fm, List<Fragment> data) {
            // With this behavior only the visible page reaches the resumed state; the other stays
            // at most started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = data;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
