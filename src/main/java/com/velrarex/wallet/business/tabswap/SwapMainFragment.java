/*
 * Drives a token swap from one screen. processData seeds the token list with TRX, wires the pair
 * selector, amount field and swap button, listens for the confirm event and loads the white list;
 * showTokens then builds one page per token and reads the balances. Every change to the pair or
 * amount goes through getQuote, which keeps the answer in quote. swap needs that quote, builds the
 * transaction and opens the confirm screen, and record posts the pending swap when the confirm
 * event arrives. from and to index tokens, pages and balances, which are filled together.
 */
package com.velrarex.wallet.business.tabswap;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.holder.swap.ViewTokenHolder;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.vote.util.BaseTextWatcher;
import com.velrarex.wallet.business.tabmy.myhome.settings.unittest.JustSwapActivity;
import com.velrarex.wallet.business.tabswap.mvp.SwapModel;
import com.velrarex.wallet.config.Event;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

/**
 * The swap's tokens, one tab each (TRX, then the backend's white list): each page shows the token,
 * its contract and the selected wallet's balance of it as the node holds it. Below, the pair
 * swapped (ViewTokenHolder), the amount, the exchange's quote and the swap, confirmed and signed on
 * the confirm screen and then recorded with the backend.
 */
public class SwapMainFragment extends BaseFragment<EmptyPresenter, SwapModel> {
    @BindView(R.id.tablayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager_main)
    ViewPager viewPager;

    /**
     * Index 0 is always TRX, followed by the white-list tokens in the order the server returns
     * them.
     */
    private final List<SwapWhiteListOutput.DataBean> tokens = new ArrayList<>();
    /**
     * Shares its indices with tokens. Each page is one TextView that is added and removed as the
     * pager instantiates and destroys it.
     */
    private final List<TextView> pages = new ArrayList<>();
    /**
     * Display strings per token, holding "-" until that token's balance arrives.
     */
    private final List<String> balances = new ArrayList<>();
    private ViewTokenHolder pair;
    private EditText amount;
    private TextView quoteView;
    /**
     * Indices into tokens: from starts on TRX and to starts on the first white-list token.
     */
    private int from;
    private int to = 1;
    /**
     * The latest quote for the current pair and amount. It is null while no quote has answered,
     * and swap does nothing then.
     */
    private JustSwapActivity.SwapValue quote;
    /**
     * Counts quote requests. A response is used only if no later request has been made since it
     * was sent.
     */
    private int quotes;
    /**
     * Record of the swap handed to the confirm screen, waiting for the confirm event. It is null
     * at all other times.
     */
    private JsonObject swapped;

    @Override
    protected int setLayout() {
        return R.layout.fg_swap_main;
    }

    @Override
    protected void processData() {
        SwapWhiteListOutput.DataBean trx = new SwapWhiteListOutput.DataBean();
        trx.setName("TRX");
        trx.setShortName("TRX");
        trx.setTokenAddress(SwapModel.TRX_ADDRESS);
        // TRX has 6 decimals, so 1.5 TRX is 1500000 base units.
        trx.setDecimals(6);
        tokens.add(trx);
        View view = getView();
        // A tap on the from or to label takes the token of the tab currently shown.
        pair = new ViewTokenHolder(view.findViewById(R.id.ll_pair), v -> {
            if (v.getId() == R.id.tv_token_from) {
                from = viewPager.getCurrentItem();
            } else {
                to = viewPager.getCurrentItem();
            }
            showPair();
        });
        amount = view.findViewById(R.id.et_amount);
        quoteView = view.findViewById(R.id.tv_quote);
        // Every edit triggers a new quote. getQuote clears the old quote first, so a stale quote
        // is never used for a swap.
        amount.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getQuote();
            }
        });
        view.findViewById(R.id.bt_swap).setOnClickListener(v -> swap());
        // Registered before any swap can be built, so the confirm event always finds this
        // listener.
        mPresenter.mRxManager.on(Event.SWAP_CONFIRM_SWAP, event -> record());
        mPresenter.mRxManager.add(mModel.getWhiteListTokens()
                .compose(RxSchedulers.<SwapWhiteListOutput, SwapWhiteListOutput>io_main())
                .subscribe(output -> {
                    if (output != null && output.getData() != null) {
                        tokens.addAll(output.getData());
                    }
                    // Also runs on error, and then the pages hold only TRX.
                    showTokens();
                }, e -> showTokens()));
    }

    private void showTokens() {
        String[] addresses = new String[tokens.size()];
        for (int i = 0; i < tokens.size(); i++) {
            SwapWhiteListOutput.DataBean token = tokens.get(i);
            addresses[i] = token.getTokenAddress();
            TextView page = new TextView(mContext);
            // The padding is in pixels, not dp.
            page.setPadding(32, 32, 32, 32);
            page.setText(token.getName() + "\n" + token.getTokenAddress());
            pages.add(page);
            balances.add("-");
        }
        // Called before the adapter is set, so the pair first shows with "-" balances.
        showPair();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tokens.get(position).getShortName();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // The tabs take their titles from getPageTitle, which gives the short names.
        tabLayout.setupWithViewPager(viewPager);
        Wallet wallet = WalletUtils.getSelectedPublicWallet();
        if (wallet == null) {
            return;
        }
        // Each token's balance is read on its own, so one that can't be read keeps none from the others.
        for (int index = 0; index < addresses.length; index++) {
            // An effectively final copy of the index for use in the lambda.
            int i = index;
            mPresenter.mRxManager.add(mModel.getBalanceByAddress(wallet.getAddress(), new String[]{addresses[i]})
                    .subscribe(balance -> {
                        // The raw balance is shifted by the token's decimals and trailing zeros
                        // are dropped: 1500000 at 6 decimals gives 1.5, and 2000000 gives 2.
                        BigDecimal amount = balance.movePointLeft(tokens.get(i).getDecimals()).stripTrailingZeros();
                        pages.get(i).append("\n" + getString(R.string.balance) + " " + amount.toPlainString());
                        balances.set(i, amount.toPlainString());
                        // Redraws the pair in case this balance belongs to the from or to token.
                        showPair();
                    }, Throwable::printStackTrace));
        }
    }

    /** The tokens swapped from and to (a tap on either takes the token of the tab shown), with balances. */
    private void showPair() {
        // Clamps to when the list holds only TRX. With one token, to becomes 0, equal to from, so
        // getQuote asks for nothing.
        to = Math.min(to, tokens.size() - 1);
        pair.bind(getString(R.string.swap_from, tokens.get(from).getShortName(), balances.get(from)),
                getString(R.string.swap_to, tokens.get(to).getShortName(), balances.get(to)));
        getQuote();
    }

    /** The amount entered, in base units of the token swapped from; null when none is. */
    private String baseUnits() {
        try {
            // 1.5 at 6 decimals gives 1500000. Digits beyond the decimals are cut off, not
            // rounded: 0.0000015 gives 1.
            return new BigDecimal(amount.getText().toString()).movePointRight(tokens.get(from).getDecimals())
                    .toBigInteger().toString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void getQuote() {
        quote = null;
        quoteView.setText("");
        // The counter goes up even when no request follows, so a late answer for an earlier amount
        // is still dropped.
        int asked = ++quotes;
        String units = baseUnits();
        // No request is made for an unreadable amount or for a token swapped to itself.
        if (units == null || from == to || to >= tokens.size()) {
            return;
        }
        // Captured now so the answer is formatted with this token's decimals even if the pair
        // changes while the request is pending.
        SwapWhiteListOutput.DataBean bought = tokens.get(to);
        mPresenter.mRxManager.add(mModel.getQuote(tokens.get(from).getTokenAddress(), bought.getTokenAddress(), units)
                .subscribe(value -> {
                    if (asked == quotes) {
                        quote = value;
                        // value is in base units of the bought token: 2500000 at 6 decimals reads
                        // 2.5.
                        quoteView.setText(getString(R.string.swap_least, new BigDecimal(value.value)
                                .movePointLeft(bought.getDecimals()).toPlainString(), bought.getShortName()));
                    }
                }, e -> toast(e.getMessage())));
    }

    /** Builds the swap quoted and opens the confirm screen, which signs and broadcasts it. */
    private void swap() {
        Wallet wallet = WalletUtils.getSelectedPublicWallet();
        if (quote == null || wallet == null) {
            return;
        }
        // Built when the swap is tapped, so the record holds that moment's pair and amount.
        JsonObject record = new JsonObject();
        record.addProperty("address", wallet.getAddress());
        record.addProperty("name", getString(R.string.swap));
        record.addProperty("from", tokens.get(from).getTokenAddress());
        record.addProperty("to", tokens.get(to).getTokenAddress());
        // Stored as typed, in whole-token units, while the transaction itself gets baseUnits().
        record.addProperty("amount", amount.getText().toString());
        mPresenter.mRxManager.add(mModel.buildSwap(wallet, tokens.get(from).getTokenAddress(),
                tokens.get(to).getTokenAddress(), baseUnits(), quote).subscribe(builder -> {
                    // Stored only once the transaction has been built, so a failed build leaves
                    // swapped unchanged.
                    swapped = record;
                    ConfirmTransactionNewActivity.startActivity(mContext, builder);
                }, e -> toast(e.getMessage())));
    }

    /** The swap signed on the confirm screen ("swap_confirm") is recorded with the backend. */
    private void record() {
        // An event with no pending swap is ignored, so a repeated event posts nothing.
        if (swapped == null) {
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), swapped.toString());
        // Cleared before sending, so each swap is recorded at most once.
        swapped = null;
        // The result is not used, and errors are only printed.
        mPresenter.mRxManager.add(mModel.recordTransaction(body).subscribe(result -> { }, Throwable::printStackTrace));
    }
}
