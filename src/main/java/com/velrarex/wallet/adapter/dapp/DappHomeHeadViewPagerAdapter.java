/*
 * Pages through a list of dapp entries, showing one image per page that is loaded from the entry's
 * image URL. Each page view is created on demand, added to the container and returned as its own
 * key. isViewFromObject therefore compares by identity, and destroyItem removes that same view.
 */
package com.velrarex.wallet.adapter.dapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.utils.ImageUtils;

import java.util.List;

public class DappHomeHeadViewPagerAdapter extends PagerAdapter {
  private List<DappHomeBean.DataBeanXXX.DappBean.DataBeanXX> viewLists;
  private Context context;

  public DappHomeHeadViewPagerAdapter(Context context,
      List<DappHomeBean.DataBeanXXX.DappBean.DataBeanXX> viewLists) {
    this.context = context;
    this.viewLists = viewLists;
  }

  @Override
  public int getCount() {
    // The adapter keeps the caller's list reference, so the count follows that list's current
    // size.
    return viewLists.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // A new view is built for each page, and none are reused.
    SimpleDraweeView draweeView = new SimpleDraweeView(context);
    ImageUtils.imageLoad_Fresco(draweeView, viewLists.get(position).getImage_url());
    container.addView(draweeView);
    return draweeView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
