/*
 * Shows one scrolling list made of the tokens already added, followed by the tokens not yet added,
 * each row carrying a switch the user flips to mark it. The constructor starts a database read of
 * every stored TokenBean whose result goes to notifyAdded, while notifyUnAddedTokens fills the
 * second part. Positions below the added count map to mAddedTokens and the rest map to
 * mUnAddTokens offset by that count. getItemViewType, onBindViewHolder and both name-click
 * listeners depend on this split. A switch flip writes isSelected straight onto the bean held in
 * the list, so the lists returned later carry the user's choices.
 */
package com.velrarex.wallet.adapter.asset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.bean.token.UnAddedTokenBean;
import com.velrarex.wallet.business.tabassets.transfer.TokenDetailActivity;
import com.velrarex.wallet.db.dao.DaoUtils;
import com.velrarex.wallet.utils.DensityUtils;
import com.velrarex.wallet.utils.TouchDelegateUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

@Deprecated
public class AddAssetAdapter2 extends RecyclerView.Adapter<BaseHolder> {

  /**
   * Used for the DAO query and passed to added rows, which use it for drawables and dp conversion.
   */
  private final Context mContext;
  private List<TokenBean> mAddedTokens;
  private List<UnAddedTokenBean> mUnAddTokens;
  /**
   * Static, so every adapter instance shares one formatter, and each constructor replaces it. It
   * uses US grouping and at most 6 fraction digits, so 1234.5678901 prints as "1,234.56789".
   */
  private static NumberFormat mNumberFormat;

  public AddAssetAdapter2(Context context) {
    mContext = context;
    mAddedTokens = new ArrayList<>();
    mUnAddTokens = new ArrayList<>();
    mNumberFormat = NumberFormat.getNumberInstance(Locale.US);
    mNumberFormat.setMaximumFractionDigits(6);
    // The query result arrives later, so until then getItemCount counts only the un-added tokens.
    startQueryTask();
  }

  /**
   * Reads every TokenBean row through DaoUtils inside an Observable and hands the list to
   * notifyAdded, with the thread switch left to RxSchedulers.io_main().
   */
  private void startQueryTask() {
    Observable.create((Observable.OnSubscribe<List<TokenBean>>) subscriber -> {
      List<TokenBean> tokens = DaoUtils.getInstance(mContext).queryAll(TokenBean.class);
      // If the DAO returns null, the stream only completes, notifyAdded is never called, and the
      // added part stays empty.
      if (tokens != null) {
        subscriber.onNext(tokens);
      } else {
        subscriber.onCompleted();
      }
    })
        .compose(RxSchedulers.<List<TokenBean>, List<TokenBean>>io_main())
        .subscribe(tokens -> {
          notifyAdded(tokens);
        });
  }

  /**
   * Keeps the caller's list object itself rather than a copy, then redraws the whole list. A null
   * argument leaves the current list in place.
   */
  public void notifyAdded(List<TokenBean> tokenBeans) {
    if (tokenBeans != null) {
      mAddedTokens = tokenBeans;
      notifyDataSetChanged();
    }
  }

  /** The added tokens as shown, with the switches flipped on them. */
  public List<TokenBean> getAddedTokens() {
    return mAddedTokens;
  }

  /**
   * Same rule for the second section: the given list is kept as is, and null is ignored.
   */
  public void notifyUnAddedTokens(List<UnAddedTokenBean> unAddedTokens) {
    if (unAddedTokens != null) {
      mUnAddTokens = unAddedTokens;
      notifyDataSetChanged();
    }
  }

  @Override
  public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types are the ordinals of ViewType, so ADDED is 0 and UN_ADDED is 1.
    if (viewType == ViewType.ADDED.ordinal()) {
      AddedHolder holder = new AddedHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_addassets_adapter, parent, false));
      holder.assetsNameTv.setOnClickListener(v -> {
        // The position is read at click time rather than bind time, so it follows any shifts made
        // after binding.
        int pos = holder.getAdapterPosition();
        TokenBean tokenBean = mAddedTokens.get(pos);
        TokenDetailActivity.start(v.getContext(), tokenBean);
      });
      return holder;
    } else if (viewType == ViewType.UN_ADDED.ordinal()) {
      UnAddedHolder holder = new UnAddedHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_unaddassets_adapter, parent, false));
      holder.assetsNameTv.setOnClickListener(v -> {
        int pos = holder.getAdapterPosition();
        // Un-added rows start after the added ones. With 3 added tokens, a click at position 4
        // reads mUnAddTokens index 1.
        UnAddedTokenBean tokenBean = mUnAddTokens.get(pos - mAddedTokens.size());
        // The un-added bean is wrapped in a new TokenBean because TokenDetailActivity.start takes
        // that type.
        TokenBean bean = new TokenBean(tokenBean);
        TokenDetailActivity.start(v.getContext(), bean);
      });
      return holder;
    }

    // Only reached for the INVALID type, which getItemViewType returns only for positions outside
    // getItemCount.
    return null;
  }

  @Override
  public int getItemViewType(int position) {
    // With 2 added and 3 un-added tokens, positions 0–1 are ADDED, positions 2–4 are UN_ADDED, and
    // anything else is INVALID.
    if (position >= 0 && position < mAddedTokens.size()) {
      return ViewType.ADDED.ordinal();
    }

    if (position >= mAddedTokens.size() && position < mAddedTokens.size() + mUnAddTokens.size()) {
      return ViewType.UN_ADDED.ordinal();
    }

    return ViewType.INVALID.ordinal();
  }

  @Override
  public void onBindViewHolder(BaseHolder holder, int position) {
    // Both the type and the holder class are checked, so a holder of the wrong class is left
    // unbound instead of being cast.
    int type = getItemViewType(position);
    if (type == ViewType.ADDED.ordinal() && holder instanceof AddedHolder) {
      ((AddedHolder) holder).onBind(mContext, mAddedTokens.get(position), position, mAddedTokens.size());
    } else if (type == ViewType.UN_ADDED.ordinal() && holder instanceof UnAddedHolder) {
      ((UnAddedHolder) holder).onBind(mUnAddTokens, position - mAddedTokens.size());
    }
  }

  @Override
  public int getItemCount() {
    // The total is the length of both sections, which is why getItemViewType never sees a valid
    // position past this sum.
    return mAddedTokens.size() + mUnAddTokens.size();
  }

  /**
   * Binds one un-added token. It receives the whole list because the row's background and height
   * depend on whether it is first, last, only or in the middle.
   */
  static class UnAddedHolder extends BaseHolder {

    @BindView(R.id.iv_switch)
    ImageView switchIv;

    @BindView(R.id.assets_id)
    TextView assetIdTv;

    @BindView(R.id.assets_name)
    TextView assetsNameTv;

    @BindView(R.id.assets_subname)
    TextView assetsSubNameTv;

    @BindView(R.id.iv_logo)
    SimpleDraweeView logoIv;

    @BindView(R.id.rl_main)
    View mainView;

    @BindView(R.id.rl_inner)
    View innerLayout;

    /**
     * Taken from the row view and used only for dp-to-pixel conversion.
     */
    private final Context mContext;

    public UnAddedHolder(View itemView) {
      super(itemView);
      mContext = itemView.getContext();
    }

    @SuppressLint("SetTextI18n")
    public void onBind(List<UnAddedTokenBean> unAddedTokens, int position) {
      // An empty or null list, or a null entry, leaves the row as inflated.
      if (unAddedTokens == null || unAddedTokens.size() == 0) {
        return;
      }

      UnAddedTokenBean tokenBean = unAddedTokens.get(position);
      if (tokenBean == null) {
        return;
      }

      // The cast requires innerLayout to sit inside a RelativeLayout, since the rules and margins
      // below are RelativeLayout ones.
      RelativeLayout.LayoutParams innerLayoutParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
      ViewGroup.LayoutParams mainLayoutParams = mainView.getLayoutParams();

      // background and margins depend on the position in the list
      int bgId;
      // For a list of 3: index 0 gets ripple_shadow1 with a 38dp top margin, index 1 gets
      // ripple_shadow2 centered in an 85dp row, and index 2 gets ripple_shadow3 with a 20dp top
      // margin. A single item gets ripple_shadow0 with 28dp. All but the middle case use a 100dp
      // row.
      if (unAddedTokens.size() == 1) {
        bgId = R.drawable.ripple_shadow0;
        innerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        innerLayoutParams.topMargin = DensityUtils.dp2px(mContext, 28);
        mainLayoutParams.height = DensityUtils.dp2px(mContext, 100);
      } else if (position == 0) {
        bgId = R.drawable.ripple_shadow1;
        innerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        innerLayoutParams.topMargin = DensityUtils.dp2px(mContext, 38);
        mainLayoutParams.height = DensityUtils.dp2px(mContext, 100);
      } else if (position == unAddedTokens.size() - 1) {
        bgId = R.drawable.ripple_shadow3;
        innerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        innerLayoutParams.topMargin = DensityUtils.dp2px(mContext, 20);
        mainLayoutParams.height = DensityUtils.dp2px(mContext, 100);
      } else {
        bgId = R.drawable.ripple_shadow2;
        innerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        innerLayoutParams.topMargin = DensityUtils.dp2px(mContext, 0);
        mainLayoutParams.height = DensityUtils.dp2px(mContext, 85);
      }

      // Changed params are set back on the views so the new margins and height take effect.
      innerLayout.setLayoutParams(innerLayoutParams);
      mainView.setBackgroundResource(bgId);
      mainView.setLayoutParams(mainLayoutParams);

      // The holder is marked not recyclable, so RecyclerView will not put it back in its pool for
      // use at another position.
      setIsRecyclable(false);
      if (TextUtils.isEmpty(tokenBean.getName())) {
        assetsNameTv.setText("");
      } else {
        assetsNameTv.setText(tokenBean.getName());
      }

      if (TextUtils.isEmpty(tokenBean.getShortName())) {
        assetsSubNameTv.setText("");
      } else {
        // The short name is shown wrapped in parentheses next to the full name.
        assetsSubNameTv.setText("(" + tokenBean.shortName + ")");
      }

      // An empty logo URL falls back to the bundled default token icon.
      if (TextUtils.isEmpty(tokenBean.getLogoUrl())) {
        logoIv.setImageResource(R.mipmap.ic_token_default);
      } else {
        logoIv.setImageURI(tokenBean.getLogoUrl());
      }

      // Type 1 shows "ID " plus the id, and type 2 shows the contract address. Any other type
      // leaves assetIdTv unchanged.
      if (tokenBean.type == 1) {
        if (TextUtils.isEmpty(tokenBean.getId())) {
          assetIdTv.setText("");
        } else {
          assetIdTv.setText("ID " + tokenBean.getId());
        }
      } else if (tokenBean.type == 2) {
        if (TextUtils.isEmpty(tokenBean.getContractAddress())) {
          assetIdTv.setText("");
        } else {
          assetIdTv.setText(tokenBean.getContractAddress());
        }
      }

      switchIv.setSelected(tokenBean.isSelected);
      // The tag holds the bound bean, so the click listener flips the very object in mUnAddTokens.
      switchIv.setTag(tokenBean);

      //switch button
      RelativeLayout.LayoutParams switchLayoutParams = (RelativeLayout.LayoutParams) switchIv.getLayoutParams();
      // The right margin tracks the switch state: 7dp when selected, 15dp when not.
      if (tokenBean.isSelected) {
        switchLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 7);
      } else {
        switchLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 15);
      }
      switchIv.setLayoutParams(switchLayoutParams);

      // Widens the switch's touch area through TouchDelegateUtils, passing 10 on each side.
      TouchDelegateUtils.expandViewTouchDelegate(switchIv, 10, 10, 10, 10);
      switchIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // Toggles the selection on the tagged bean, which is the shared list entry, and then
          // updates the switch image.
          UnAddedTokenBean bean = (UnAddedTokenBean) v.getTag();
          bean.isSelected = !bean.isSelected;

          if (bean.isSelected) {
            switchIv.setSelected(true);
          } else {
            switchIv.setSelected(false);
          }

          // Reapplies the state-dependent right margin so it matches the new selection.
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
          if (bean.isSelected) {
            switchIv.setSelected(true);
            layoutParams.rightMargin = DensityUtils.dp2px(mContext, 7);
          } else {
            switchIv.setSelected(false);
            layoutParams.rightMargin = DensityUtils.dp2px(mContext, 15);
          }

          v.setLayoutParams(layoutParams);
        }
      });
      // Widens the name's touch area, which also opens token details when clicked.
      TouchDelegateUtils.expandViewTouchDelegate(assetsNameTv, 20, 20, 20, 20);
    }
  }

  /**
   * Binds one added token. Its position and the total added count pick the background and margins.
   */
  static class AddedHolder extends BaseHolder {

    @BindView(R.id.iv_switch)
    ImageView switchIv;

    @BindView(R.id.assets_id)
    TextView assetIdTv;

    @BindView(R.id.assets_count)
    TextView assetsCountTv;

    @BindView(R.id.assets_name)
    TextView assetsNameTv;

    @BindView(R.id.assets_subname)
    TextView assetsSubNameTv;

    @BindView(R.id.iv_logo)
    SimpleDraweeView logoIv;

    @BindView(R.id.rl_main)
    View mainView;

    @BindView(R.id.rl_inner)
    View innerLayout;

    public AddedHolder(View itemView) {
      super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void onBind(Context context, TokenBean tokenBean, int position, int addedCount) {
      if (tokenBean == null) {
        return;
      }

      int type = tokenBean.type;
      // Same as the un-added row: this holder is kept out of the recycle pool.
      setIsRecyclable(false);

      //background
      mainView.setBackground(context.getDrawable(R.drawable.ripple_shadow1));
      RelativeLayout.LayoutParams innerLayoutParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
      if (position == 0) {
        innerLayoutParams.topMargin = DensityUtils.dp2px(context, 15);
      } else if (position == addedCount - 1) {
        innerLayoutParams.bottomMargin = DensityUtils.dp2px(context, 18);
        mainView.setBackground(context.getDrawable(R.drawable.ripple_shadow3));
      } else {
        mainView.setBackground(context.getDrawable(R.drawable.ripple_shadow2));
      }

      // Type 0 gets a fixed TRX label and logo, no id line, and no switch.
      if (type == 0) {  //trx

        assetsNameTv.setText("TRX");
        assetsSubNameTv.setText("");
        logoIv.setImageResource(R.mipmap.trx);
        // The balance goes through the shared formatter, with at most 6 decimals and US grouping.
        assetsCountTv.setText(mNumberFormat.format(tokenBean.balance));

        assetIdTv.setText("");
        switchIv.setVisibility(View.GONE);

      } else {

        if (TextUtils.isEmpty(tokenBean.getName())) {
          assetsNameTv.setText("");
        } else {
          assetsNameTv.setText(tokenBean.getName());
        }

        if (TextUtils.isEmpty(tokenBean.getShortName())) {
          assetsSubNameTv.setText("");
        } else {
          assetsSubNameTv.setText("(" + tokenBean.shortName + ")");
        }

        if (TextUtils.isEmpty(tokenBean.getLogoUrl())) {
          logoIv.setImageResource(R.mipmap.ic_token_default);
        } else {
          logoIv.setImageURI(tokenBean.getLogoUrl());
        }

        // Type 1 shows "ID " plus the id, and type 2 shows the contract address. Other types leave
        // the id line untouched.
        if (type == 1) {
          if (TextUtils.isEmpty(tokenBean.getId())) {
            assetIdTv.setText("");
          } else {
            assetIdTv.setText("ID " + tokenBean.getId());
          }
        } else if (type == 2) {
          if (TextUtils.isEmpty(tokenBean.getContractAddress())) {
            assetIdTv.setText("");
          } else {
            assetIdTv.setText(tokenBean.getContractAddress());
          }
        }

        // Tokens with top equal to 1 get no switch, so they cannot be unmarked here.
        if (tokenBean.top == 1) {
          switchIv.setVisibility(View.GONE);
        } else {
          switchIv.setVisibility(View.VISIBLE);
        }

        assetsCountTv.setText(mNumberFormat.format(tokenBean.balance));
        switchIv.setSelected(tokenBean.isSelected);

        // Same margin rule as the un-added row: 7dp when selected, 15dp otherwise.
        RelativeLayout.LayoutParams switchLayoutParams = (RelativeLayout.LayoutParams) switchIv.getLayoutParams();
        if (tokenBean.isSelected) {
          switchLayoutParams.rightMargin = DensityUtils.dp2px(context, 7);
        } else {
          switchLayoutParams.rightMargin = DensityUtils.dp2px(context, 15);
        }
        switchIv.setLayoutParams(switchLayoutParams);

        TouchDelegateUtils.expandViewTouchDelegate(switchIv, 10, 10, 10, 10);
        // The tag carries the bound bean so the listener flips that entry of mAddedTokens, which
        // getAddedTokens then reports.
        switchIv.setTag(tokenBean);
        switchIv.setOnClickListener(v -> {

          TokenBean bean = (TokenBean) v.getTag();
          bean.isSelected = !bean.isSelected;

          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
          if (bean.isSelected) {
            switchIv.setSelected(true);
            layoutParams.rightMargin = DensityUtils.dp2px(context, 7);
          } else {
            switchIv.setSelected(false);
            layoutParams.rightMargin = DensityUtils.dp2px(context, 15);
          }
          v.setLayoutParams(layoutParams);
        });
      }
      // Widens the name's touch area by 10 per side, half the value the un-added row uses.
      TouchDelegateUtils.expandViewTouchDelegate(assetsNameTv, 10, 10, 10, 10);
    }
  }

  /**
   * Only the ordinals are used, as RecyclerView view type numbers 0, 1 and 2.
   */
  enum ViewType {
    ADDED, UN_ADDED, INVALID,
  }

}
