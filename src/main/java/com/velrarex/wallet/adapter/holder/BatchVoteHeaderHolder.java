/*
 * Header of the batch vote list: shows the available vote count, opens the freezing screen, posts
 * a sort request and toggles a search box. Search input is debounced before it reaches the
 * OnSearchListener. Typing goes through the TextWatcher, which queues a message on mHandler one
 * second later. The handler searches only if the box still holds the same text, so a pause in
 * typing triggers one search. showSearch adds the watcher when the box opens and removes it when
 * it closes, so edits made while it is hidden queue no search.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.tronpower.TronPowerActivity;
import com.velrarex.wallet.business.tabvote.vote.BatchVoteFragment;
import com.velrarex.wallet.customview.dialog.Common5Dialog;
import com.velrarex.wallet.interfaces.VoteCountChangeListener;
import com.velrarex.wallet.utils.TouchDelegateUtils;

import java.text.NumberFormat;
import java.util.Locale;

import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

public class BatchVoteHeaderHolder extends BaseHolder {

  private final RxManager rxManager;
  private final BatchVoteFragment.OnSearchListener listener;
  /**
   * Built with no Looper argument, so it runs on the looper of the thread that creates the holder.
   */
  private final Handler mHandler;
  protected Context mContext;

  @BindView(R.id.et_search_SR)
  public EditText etSearch;
  @BindView(R.id.tv_no_search)
  View tvNoSearch;
  @BindView(R.id.tv_available_vote_count)
  TextView tvVoteCount;
  @BindView(R.id.tv_more_vote_right)
  TextView tvMoreRight;
  @BindView(R.id.iv_sort)
  ImageView ivSort;
  @BindView(R.id.iv_search)
  ImageView ivSearch;

  private TextWatcher textWatcher;
  private VoteCountChangeListener voteCountChangeListener;
  /**
   * Key for the first-time freeze prompt flag in SpAPI; empty when no wallet is selected.
   */
  private String walletName;
  private NumberFormat numberFormat;
  private Common5Dialog dialog;
  private int currentType = 0;

  public BatchVoteHeaderHolder(View itemView, Context context, BatchVoteFragment.OnSearchListener listener,
      VoteCountChangeListener voteCountChangeListener, String wallName) {
    super(itemView);
    this.mContext = context;
    this.listener = listener;
    // Locale.US fixes grouping to commas, so 1234567 votes shows as 1,234,567 on any device
    // locale.
    numberFormat = NumberFormat.getNumberInstance(Locale.US);
    Wallet wallet = WalletUtils.getSelectedWallet();
    walletName = wallet != null ? wallet.getWalletName() : "";
    this.voteCountChangeListener = voteCountChangeListener;

    rxManager = new RxManager();
    mHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Skips a queued message if etSearch or rxManager is null when it is handled.
        if (etSearch == null || rxManager == null) {
          return;
        }
        // Search only if the text is unchanged since the delayed message was posted
        if (msg.what == 0 && msg.obj instanceof String && (TextUtils.equals((String) msg.obj,etSearch.getText().toString()))) {
          listener.onSearch(msg.obj.toString());
        }
      }
    };
    textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Any edit hides the no-results hint until a caller shows it again through
        // updateNoSrTips(true).
        updateNoSrTips(false);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        Message msg = mHandler.obtainMessage(0);
        msg.obj = s.toString();
        // Each edit posts its own message and earlier ones are not removed; the text check in
        // handleMessage filters the stale ones.
        mHandler.sendMessageDelayed(msg, 1000);
      }
    };
  }




  @OnClick({R.id.tv_more_vote_right, R.id.iv_sort, R.id.iv_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_more_vote_right:
        goFreezeAct();
        break;
      case R.id.iv_sort:
        // Posts the VoteSort tag through rxManager with an empty payload.
        rxManager.post("VoteSort", "");
        break;
      case R.id.iv_search:
        showSearch();
        break;
    }
  }

  public void bindHolder(long availableVotes, long totalWin, long totalLost) {
    tvVoteCount.setText(numberFormat.format(availableVotes));
    // Widens tvMoreRight's touch area by 10 on each side; this runs again on every bind.
    TouchDelegateUtils.expandViewTouchDelegate(tvMoreRight, 10, 10, 10, 10);
  }

  public int getCurrentType() {
    return currentType;
  }

  private void showDialog() {
    // The flag is cleared before the dialog shows, so the prompt appears once per wallet name even
    // if closed with the temporarily button.
    SpAPI.THIS.setIsFirstVoteFreeze(walletName, false);
    dialog = new Common5Dialog(mContext)
        .setTitle(R.string.tips)
        .setContent(R.string.vote_freeze_tips)
        .setBtListener(R.string.do_freezing, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            TronPowerActivity.start(mContext);
            dialog.dismiss();
          }
        })
        .setCancelBt(R.string.temporarily, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
    dialog.show();
  }

  private void goFreezeAct() {
    // The first time for this wallet goes through the dialog; afterwards it opens
    // TronPowerActivity directly.
    if (SpAPI.THIS.isFirstVoteFreeze(walletName)) {
      showDialog();
    } else {
      TronPowerActivity.start(mContext);
    }
  }

  public void showSearch() {
    // On closing, the listener gets the text as it was, then the watcher is removed before
    // setText(""), so clearing the box queues no search.
    if (etSearch.getVisibility() == View.VISIBLE) {
      ivSearch.setSelected(false);
      etSearch.setVisibility(View.GONE);
      if(listener != null)
      listener.onSearchEnabled(false,etSearch.getText().toString());
      etSearch.removeTextChangedListener(textWatcher);
      etSearch.setText("");
      etSearch.clearFocus();
      updateNoSrTips(false);
    }else{
      // On opening, the watcher is attached, so only typing done while the box is visible is
      // searched.
      etSearch.setVisibility(View.VISIBLE);
      etSearch.addTextChangedListener(textWatcher);
      ivSearch.setSelected(true);
    }
  }

  public void updateNoSrTips(boolean show) {
    tvNoSearch.setVisibility(show?View.VISIBLE:View.GONE);
  }
}
