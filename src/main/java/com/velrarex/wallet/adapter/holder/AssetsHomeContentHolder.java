/*
 * Shows one account's token list in a nested RecyclerView and opens a token detail screen when a
 * row is tapped. bindHolder sets up the list and creates the inner AssetsHomeInnerTokenAdapter
 * only on the first bind. Each bind then pushes the account and mainAssetsHomeData into that
 * adapter. notify later swaps the data read by the click handler without touching the adapter.
 * Both paths show or hide mShastaIv according to SpAPI.THIS.isShasta().
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.asset.AssetsHomeInnerTokenAdapter;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.business.tabassets.transfer.TokenDetailActivity;
import com.velrarex.wallet.customview.WrapContentLinearLayoutManager;

import io.sentry.Sentry;

import org.velrarex.net.SpAPI;
import org.velrarex.protos.Protocol;

public class AssetsHomeContentHolder extends BaseHolder {

  @BindView(R.id.rc_token)
  RecyclerView mTokenRecyclerView;
  @BindView(R.id.iv_shasta)
  ImageView mShastaIv;
  /**
   * Context used to build the layout manager and adapter and to start TokenDetailActivity.
   */
  protected Context mContext;

  private AssetsHomeInnerTokenAdapter mAdapter;
  /**
   * Tokens the click handler reads; both bindHolder and notify replace it, so a tap uses whichever
   * ran last.
   */
  private AssetsHomeData mData;

  public AssetsHomeContentHolder(View itemView, Context context) {
    super(itemView);
    this.mContext = context;
  }

  public void bindHolder(Protocol.Account account, AssetsHomeData assetsHomeData,
      AssetsHomeData mainAssetsHomeData, int totalFrozenVoteCount) {
    // With no account or no mainAssetsHomeData nothing is updated, including the badge and the
    // click listener.
    if (account == null || mainAssetsHomeData == null) {
      return;
    }
    if (SpAPI.THIS.isShasta()) {
      mShastaIv.setVisibility(View.VISIBLE);
    } else {
      mShastaIv.setVisibility(View.GONE);
    }
    mData = mainAssetsHomeData;
    // Asks RecyclerView not to recycle this holder, so the inner list and its adapter stay with it
    // while scrolling.
    setIsRecyclable(false);
    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext,
        RecyclerView.VERTICAL, false);
    mTokenRecyclerView.setLayoutManager(layoutManager);
    // Disable change animations for item updates
    ((SimpleItemAnimator) mTokenRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    // The adapter is built with the first bind's assetsHomeData; later binds only refresh it
    // through notifyData.
    if (mAdapter == null) {
      mAdapter = new AssetsHomeInnerTokenAdapter(account, assetsHomeData, mData, mContext);
      mTokenRecyclerView.setAdapter(mAdapter);
    }
    mAdapter.notifyData(account, mData, totalFrozenVoteCount);
    mAdapter.setOnItemClickListener(new AssetsHomeInnerTokenAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        try {
          // A tapped token with a negative balance shows the wait_to_finished toast and stops; the
          // size check keeps get(position) in range.
          if (mData.token.size() > position && mData.token.get(position) != null
              && mData.token.get(position).getBalance() < 0) {
            IToast.getIToast().show(R.string.wait_to_finished);
            return;
          }
          // Stays 0 when there is no price. It holds USD or CNY depending on the user's setting.
          double trxPrice = 0;
          if (mainAssetsHomeData != null && mainAssetsHomeData.price != null) {
            if (SpAPI.THIS.isUsdPrice()) {
              trxPrice = mainAssetsHomeData.price.priceUSD;
            } else {
              trxPrice = mainAssetsHomeData.price.priceCny;
            }
          }
          // Checked again because position may lie outside the list, in which case the tap is
          // ignored.
          if (mData.token.size() > position) {
            TokenDetailActivity
                .start(mContext, mData.token.get(position), trxPrice);
          }
        } catch (Exception e) {
          // Any exception during the tap is reported to Sentry and swallowed, so the click cannot
          // crash the app.
          Sentry.capture(e);
        }
      }
    });
  }

  public AssetsHomeInnerTokenAdapter getAdapter() {
    return mAdapter;
  }

  public void notify(AssetsHomeData assetsHomeData) {
    mData = assetsHomeData;
    if (SpAPI.THIS.isShasta()) {
      mShastaIv.setVisibility(View.VISIBLE);
    } else {
      mShastaIv.setVisibility(View.GONE);
    }
  }
}
