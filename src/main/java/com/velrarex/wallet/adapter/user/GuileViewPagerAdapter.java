/*
 * Serves a fixed list of fragments to a pager, one page per entry. It uses the list's size and
 * order directly.
 */
package com.velrarex.wallet.adapter.user;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velrarex.tron_base.frame.base.BaseFragment;

import java.util.List;

/** The pages of the guide screen, one fragment each, in list order. */
public class GuileViewPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public GuileViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // With this behaviour only the page on screen reaches RESUMED; the pages beside it stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The caller's list is kept as given, so later changes to it change what the pager serves.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
