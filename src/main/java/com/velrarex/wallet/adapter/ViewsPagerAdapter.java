/*
 * Shows a fixed list of prebuilt views as ViewPager pages, each titled by the entry at the same
 * index. The pager adds a page to its container when it needs it and removes it when it leaves.
 * The view itself serves as the page key.
 */
package com.velrarex.wallet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages that are ready-made views, each with its title. */
public class ViewsPagerAdapter extends PagerAdapter {
    private final List<View> pages;
    private final List<String> titles;

    public ViewsPagerAdapter(List<View> pages, List<String> titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page index, or this throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
