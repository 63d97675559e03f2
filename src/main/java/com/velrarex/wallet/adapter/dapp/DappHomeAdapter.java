/*
 * Builds the dapp home page list, where each FormateDappBean's type picks a row layout: head
 * pager, hot list, scroll list, single banner or double banner. One extra bottom row after the
 * list opens the dapp submission screen. Banner clicks log an analytics event with the item's name
 * and post that item on the RxManager channel "dapp_to_webview", and binding a head row posts on
 * "dapp_innerviewpager". The adapter keeps the most recently created head and hot holders so
 * onDestroy can release them together with its RxManager. getViewPager reads the head holder's
 * pager and fails before one exists, so callers check checkViewpager first.
 */
package com.velrarex.wallet.adapter.dapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.holder.DappHomeHeadHolder;
import com.velrarex.wallet.adapter.holder.DappHomeHotHolder;
import com.velrarex.wallet.adapter.holder.DappHomeScollHolder;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.bean.dapp.FormateDappBean;
import com.velrarex.wallet.business.tabdapp.dappcommit.DappCommitActivity;
import com.velrarex.wallet.customview.InnerViewPager;
import com.velrarex.wallet.utils.ImageUtils;

import java.util.List;

public class DappHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Row types returned by getItemViewType; 0 to 4 come from each item's getType, and TYPE_BOTTOM
   * is used only for the added last row.
   */
  public static final int TYPE_SCROLL = 4;
  public static final int TYPE_HEAD = 0;
  public static final int TYPE_HOT = 1;
  public static final int TYPE_BANNER_TWO = 2;
  public static final int TYPE_BANNER_ONE = 3;
  public static final int TYPE_BOTTOM = 5;
  private FragmentManager fragmentManager;
  private List<FormateDappBean> list;
  private Context mContext;
  private DappHomeHeadHolder dappHomeHeadHolder;
  private DappHomeHotHolder dappHomeHotHolder;
  private RxManager rxManager;
  private boolean showSingleBanner = false;
  private boolean showDoubleBanner = false;
  /**
   * One Bundle is shared by all banner clicks, and its "name" key is overwritten on each click
   * before the event is logged.
   */
  private Bundle bundle = new Bundle();

  public DappHomeAdapter(Context mContext, List<FormateDappBean> list,
      FragmentManager fragmentManager) {
    this.mContext = mContext;
    this.list = list;
    this.fragmentManager = fragmentManager;
    rxManager = new RxManager();
  }

  public void onDestroy() {
    if (rxManager != null) {
      rxManager.clear();
    }
    if (dappHomeHotHolder != null) {
      dappHomeHotHolder.onDestroy();
    }
    if (dappHomeHeadHolder != null) {
      dappHomeHeadHolder.onDestroy();
    }
  }

  public void notifyData(List<FormateDappBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * True once a head row holder has been created, which is what getViewPager needs.
   */
  public boolean checkViewpager() {
    return dappHomeHeadHolder != null;
  }

  public InnerViewPager getViewPager() {
    return dappHomeHeadHolder.getViewPager();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Only the most recently created holder of each type is kept in a field; onBindViewHolder
    // binds the holder it is given.
    switch (viewType) {
      // Keeping the head holder lets onDestroy and getViewPager reach it later.
      case TYPE_HEAD:
        dappHomeHeadHolder = new DappHomeHeadHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dapp_home_head, parent, false)
            , mContext);
        return dappHomeHeadHolder;
      case TYPE_HOT:
        dappHomeHotHolder = new DappHomeHotHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dapp_home_hot, parent, false)
            , mContext);
        return dappHomeHotHolder;
      case TYPE_BANNER_TWO:
        dobleBannerHolder = new DobleBannerHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dapp_home_doble_banner, parent, false));
        return dobleBannerHolder;
      case TYPE_BANNER_ONE:
        singleBannerHolder = new SingleBannerHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dapp_home_single_banner, parent, false));
        return singleBannerHolder;
      // Scroll holders are not kept, so onDestroy never reaches them.
      case TYPE_SCROLL:
        return new DappHomeScollHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dapp_home_scoll, parent, false)
            , mContext);
      case TYPE_BOTTOM:
        bottomHolder = new BottomHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dapp_home_bottom, parent, false));
        return bottomHolder;
    }
    // A type outside the six constants yields no holder.
    return null;
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof DappHomeHeadHolder) {
      ((DappHomeHeadHolder) holder).bindView(list.get(position), fragmentManager);
      // Posts an empty payload on "dapp_innerviewpager" after every head bind.
      rxManager.post("dapp_innerviewpager", "");
    }
    if (holder instanceof DappHomeHotHolder) {
      ((DappHomeHotHolder) holder).bindView(list.get(position));
    }
    if (holder instanceof SingleBannerHolder) {
      SingleBannerHolder singleBannerHolder = (SingleBannerHolder) holder;
      // A single banner uses only the first data entry, so that entry must exist.
      DappHomeBean.DataBeanXXX.DappBean.DataBeanXX dataBeanX = list.get(position).getBean().getData().get(0);
      ImageUtils.imageLoad_background(singleBannerHolder.simpleDraweeView, dataBeanX.getImage_url());
      // The listener reads the list again at click time with the captured position, so after
      // notifyData a click uses whatever item is at that position then.
      singleBannerHolder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          bundle.putString("name", list.get(position).getBean().getData().get(0).getName());
          FirebaseAnalytics.getInstance(mContext).logEvent("Click_BIG_BANNER", bundle);
          rxManager.post("dapp_to_webview", list.get(position).getBean().getData().get(0));
        }
      });
    }
    if (holder instanceof DobleBannerHolder) {
      DobleBannerHolder dobleBannerHolder = (DobleBannerHolder) holder;
      DappHomeBean.DataBeanXXX.DappBean.DataBeanXX dataBeanX = list.get(position).getBean().getData().get(0);
      ImageUtils.imageLoad_background(dobleBannerHolder.tvFirstBanner, dataBeanX.getImage_url());
      // A double banner reads entries 0 and 1, so its data needs at least two entries.
      ImageUtils.imageLoad_background(dobleBannerHolder.tvSecondBanner, list.get(position).getBean().getData().get(1).getImage_url());
      dobleBannerHolder.tvFirstBanner.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          bundle.putString("name", list.get(position).getBean().getData().get(0).getName());
          FirebaseAnalytics.getInstance(mContext).logEvent("Click_SMALL_BANNER", bundle);
          rxManager.post("dapp_to_webview", list.get(position).getBean().getData().get(0));
        }
      });
      dobleBannerHolder.tvSecondBanner.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          bundle.putString("name", list.get(position).getBean().getData().get(1).getName());
          FirebaseAnalytics.getInstance(mContext).logEvent("Click_SMALL_BANNER", bundle);
          rxManager.post("dapp_to_webview", list.get(position).getBean().getData().get(1));
        }
      });
    }
    if (holder instanceof DappHomeScollHolder) {
      ((DappHomeScollHolder) holder).bindView(list.get(position));
    }
    if (holder instanceof BottomHolder) {
      BottomHolder bottomHolder = (BottomHolder) holder;
      bottomHolder.ivbottom.setText(mContext.getString(R.string.commit_dapp));
      bottomHolder.llBottom.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The event is logged with no parameters before the submission activity starts from
          // mContext.
          FirebaseAnalytics.getInstance(mContext).logEvent("Click_to_CommitDapp", null);
          Intent intent = new Intent(mContext, DappCommitActivity.class);
          mContext.startActivity(intent);
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // One row per list item plus the bottom row, which sits at index list.size().
    return list.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // The extra last position maps to the bottom row; any other type must be one of the constants
    // for onCreateViewHolder to build a holder.
    if (position == list.size()) {
      return TYPE_BOTTOM;
    }
    return list.get(position).getType();
  }

  /**
   * The last holders created for these types, assigned in onCreateViewHolder.
   */
  private DobleBannerHolder dobleBannerHolder;
  private SingleBannerHolder singleBannerHolder;
  private BottomHolder bottomHolder;


  /**
   * Holds the two image views of a double banner row.
   */
  class DobleBannerHolder extends BaseHolder {
    @BindView(R.id.tv_first_banner)
    SimpleDraweeView tvFirstBanner;
    @BindView(R.id.tv_second_banner)
    SimpleDraweeView tvSecondBanner;

    public DobleBannerHolder(View itemView) {
      super(itemView);
    }
  }

  class SingleBannerHolder extends BaseHolder {
    @BindView(R.id.simple_drawee_view)
    SimpleDraweeView simpleDraweeView;

    public SingleBannerHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Bottom row views; the bind step sets only the label text and the container's click listener.
   */
  class BottomHolder extends BaseHolder {
    @BindView(R.id.drawee_view)
    SimpleDraweeView draweeView;
    @BindView(R.id.iv_bottom)
    TextView ivbottom;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;

    public BottomHolder(View itemView) {
      super(itemView);
    }
  }

}
