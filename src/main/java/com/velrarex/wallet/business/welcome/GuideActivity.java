/*
 * Sets up a three-page onboarding pager, with one SimpleGuideFragment per page. Each page reads
 * its image, background and texts from parallel resource arrays, using the page's position as the
 * index. All pages get their values through setRes before the adapter is attached. This relies on
 * vpGuide being bound by the time processData runs.
 */
package com.velrarex.wallet.business.welcome;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.user.GuileViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    /**
     * Res, resTitle and resInnerTitle need one entry per page, or the loop below throws; res2 may
     * be shorter.
     */
    public int[] res, res2, resTitle, resInnerTitle;
    private List<BaseFragment> dataList;
    private GuileViewPagerAdapter viewPagerAdapter;


    @Override
    protected void processData() {
        res = new int[]{R.mipmap.pic1,
                R.mipmap.pic2,
                R.mipmap.pic3};
        // With only two backgrounds, page index 2 gets 0 from the guard in the loop, which the
        // fragment reads as no background.
        res2 = new int[]{R.mipmap.round1,
                R.mipmap.round2};
        resTitle = new int[]{R.string.guide1, R.string.guide3, R.string.guide5};
        resInnerTitle = new int[]{R.string.guide2, R.string.guide4, R.string.guide6};

        dataList = new ArrayList<>();
        SimpleGuideFragment guide1 = SimpleGuideFragment.getInstance();
        SimpleGuideFragment guide2 = SimpleGuideFragment.getInstance();
        SimpleGuideFragment guide3 = SimpleGuideFragment.getInstance();
        dataList.add(guide1);
        dataList.add(guide2);
        dataList.add(guide3);
        // Each page gets its image, background and texts; only the last shows the button.
        for (int i = 0; i < dataList.size(); i++) {
            ((SimpleGuideFragment) dataList.get(i)).setRes(res[i], i < res2.length ? res2[i] : 0,
                    resTitle[i], resInnerTitle[i], resTitle[i], i == dataList.size() - 1);
        }
        // The adapter gets the list after every page is configured, so each fragment already holds
        // its values when it first draws.
        viewPagerAdapter = new GuileViewPagerAdapter(getSupportFragmentManager(), dataList);
        vpGuide.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_guide, 0);
    }
}
