/*
 * Shows a screen with two tabbed pages, favourites and history, in a ViewPager, under a header bar
 * with an Edit button on the right. Choosing a tab notifies that page's fragment, and the right
 * button passes an edit click to each fragment that implements OnTapListener. Fragments can switch
 * the right button between Edit and Cancel through the two public header methods.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class DAppMyActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.ll_tab)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * The three lists are indexed by tab position and must stay the same length and order, since
     * the adapter reads title, icon and fragment by the same index.
     */
    private List<String> mTabEntities = new ArrayList<>();
    private List<Integer> mTabIcons = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Starts at 0, so the favourites tab is shown first.
     */
    private int currentPosition = 0;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_dapp_my,1);
        setHeaderBar(getResources().getString(R.string.dapp_my), getResources().getString(R.string.history_edit), getResources().getColor(R.color.blue_13));
    }

    @Override
    protected void processData() {
        // Clearing first keeps tabs from being duplicated if this runs again.
        mTabEntities.clear();
        mTabEntities.add(getResources().getString(R.string.my_favorites));
        mTabEntities.add(getResources().getString(R.string.history_record));

        mTabIcons.clear();
        mTabIcons.add(R.mipmap.icon_favorites);
        mTabIcons.add(R.mipmap.icon_history);

        mFragmentList.clear();
        mFragmentList.add(DAppFavoriteFragment.newInstance());
        mFragmentList.add(DAppHistoryFragment.newInstance());

        // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(mContext.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Only the newly selected fragment is notified, and only if it implements
                // OnTapListener.
                currentPosition = tab.getPosition();
                Fragment fragment = mFragmentList.get(currentPosition);
                if(fragment instanceof OnTapListener){
                    ((OnTapListener) fragment).onFragmentSelected();
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        finish();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        if (null != mFragmentList) {
            // Each page that implements OnTapListener gets the click, not only the visible one.
            for (Fragment fragment : mFragmentList) {
                if (fragment instanceof OnTapListener) {
                    ((OnTapListener) fragment).onEditButtonClick();
                }
            }
        }
    }


    /**
     * Restores the Edit label in blue.
     */
    public void setHeaderBarRightEdit() {
        setHeaderBar(getResources().getString(R.string.dapp_my), getResources().getString(R.string.history_edit), getResources().getColor(R.color.blue_13));
    }

    /**
     * Shows a Cancel label in black in place of Edit.
     */
    public void setHeaderBarRightCancel() {
        setHeaderBar(getResources().getString(R.string.dapp_my), getResources().getString(R.string.cancel), getResources().getColor(R.color.black_02));
    }

    /**
     * Callbacks the tab fragments implement to react to the header's edit button and to their tab
     * being chosen.
     */
    public interface OnTapListener {
        void onEditButtonClick();
        void onFragmentSelected();
    }

    class MyPagerAdapter extends FragmentStatePagerAdapter implements XTabLayout.IXTabPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in processData instead of creating a new fragment.
            return mFragmentList.get(position);
        }

        public int getCount() {
            return mFragmentList.size();
        }

        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position);
        }

        @Override
        public View getPageCustomView(int position, ViewGroup parent) {
            // Each tab gets its own inflated view with the text and icon for its position.
            View view = LayoutInflater.from(DAppMyActivity.this).inflate(R.layout.tab_item, parent, false);
            TextView textView = view.findViewById(R.id.tab_text);
            textView.setText(mTabEntities.get(position));
            ImageView imageView = view.findViewById(R.id.tab_icon);
            imageView.setImageResource(mTabIcons.get(position));
            return view;
        }
    }
}
