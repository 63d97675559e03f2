/*
 * Feeds a banner carousel from one MarketBannerBean. It reports an effectively endless item count
 * and maps each adapter position onto the real list by modulo, so scrolling wraps around.
 * notifyData swaps in a new bean and redraws every row. onBindViewHolder fills a NestedViewHolder
 * and installs a click handler that opens either a web page or the vote screen, depending on the
 * tapped item's type.
 */
package com.velrarex.wallet.adapter.market;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.tron_base.frame.utils.StringTronUtil;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.market.MarketBannerBean;
import com.velrarex.wallet.business.tabassets.vote.VoteNewActivity;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;

import java.util.List;

public class MarketBannerInnerAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MarketBannerInnerAdapter";
    private MarketBannerBean mData;


    /**
     * Null input is ignored, so the last good data stays on screen instead of the banner going
     * blank.
     */
    public void notifyData(MarketBannerBean bean) {
        if (null == bean) {
            return;
        }
        mData = bean;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because no parent is passed, the layout params declared on the item's root in XML are
        // not applied.
        View view = View.inflate(parent.getContext(), R.layout.market_banner_item_layout, null);
        return new NestedViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount reports rows even before data arrives, so those rows are left as freshly
        // inflated.
        if (mData == null || mData.getData() == null) {
            LogUtils.w(TAG, "Banner view has no data !");
            return;
        }
        List<MarketBannerBean.BannerData> data = mData.getData();
        if (data.isEmpty()) {
            LogUtils.d(TAG, "Banner view has empty data list!");
            return;
        }
        // Wraps the huge position onto the real list; for example, with 3 banners, position 7
        // gives 7 % 3 = 1, the second banner.
        MarketBannerBean.BannerData bannerItemBean = data.get(position % data.size());
        NestedViewHolder viewHolder = (NestedViewHolder) holder;
        viewHolder.bind(bannerItemBean);
        // The position is read when the click happens, not at bind time, so the tapped item
        // matches what the row shows after it is rebound. The list captured here is the one from
        // this bind. A tap while a data change is pending (no position yet) is ignored.
        holder.itemView.setOnClickListener(l -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                viewHolder.onClick(data.get(holder.getAdapterPosition() % data.size()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The position can never reach the end of the list, so the modulo in binding repeats the
        // real items indefinitely.
        return Integer.MAX_VALUE;
    }

    static class NestedViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        TextView voteReward;
        TextView action;
        TextView tvYield;
        SimpleDraweeView bgImageView;

        NestedViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.content_desc);
            voteReward = view.findViewById(R.id.tv_percent);
            action = view.findViewById(R.id.tv_vote);
            bgImageView = view.findViewById(R.id.background_image);
            tvYield = view.findViewById(R.id.tv_yield);
        }

        void bind(MarketBannerBean.BannerData bannerInfo) {
            title.setText(bannerInfo.getTitle());
            description.setText(bannerInfo.getDescribe().replace("\\n", "\n"));
            voteReward.setText(bannerInfo.getVote_reward());
            action.setText(bannerInfo.getButton_text());
            bgImageView.setImageURI(bannerInfo.getIcon());
            tvYield.setText(bannerInfo.getYield());
        }

        void onClick(MarketBannerBean.BannerData bannerInfo) {
            // Type "0" opens home_url in a web page titled with the banner title, or shows a
            // try-later toast if the URL is null or empty. Type "1" opens the vote screen. Any
            // other type, including null, does nothing, because TextUtils.equals is null-safe.
            String type = bannerInfo.getType();
            if (TextUtils.equals(type, "0")) {
                String homeUrl = bannerInfo.getHome_url();
                if (StringTronUtil.isNullOrEmpty(homeUrl)) {
                    IToast.getIToast().show(R.string.try_later);
                    return;
                }
                CommonWebActivityV3.start(itemView.getContext(), homeUrl, bannerInfo.getTitle(), 1, true);
            } else if (TextUtils.equals(type, "1")) {
                VoteNewActivity.startActivity(itemView.getContext());
            }
        }
    }
}
