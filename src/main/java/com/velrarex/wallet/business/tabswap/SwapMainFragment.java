package com.velrarex.wallet.business.tabswap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.business.tabswap.mvp.SwapModel;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

/**
 * The swap's tokens, one tab each (TRX, then the backend's white list): each page shows the token,
 * its contract and the selected wallet's balance of it as the node holds it.
 */
public class SwapMainFragment extends BaseFragment<EmptyPresenter, SwapModel> {
    @BindView(R.id.tablayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager_main)
    ViewPager viewPager;

    private final List<SwapWhiteListOutput.DataBean> tokens = new ArrayList<>();
    private final List<TextView> pages = new ArrayList<>();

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
        trx.setDecimals(6);
        tokens.add(trx);
        mPresenter.mRxManager.add(mModel.getWhiteListTokens()
                .compose(RxSchedulers.<SwapWhiteListOutput, SwapWhiteListOutput>io_main())
                .subscribe(output -> {
                    if (output != null && output.getData() != null) {
                        tokens.addAll(output.getData());
                    }
                    showTokens();
                }, e -> showTokens()));
    }

    private void showTokens() {
        String[] addresses = new String[tokens.size()];
        for (int i = 0; i < tokens.size(); i++) {
            SwapWhiteListOutput.DataBean token = tokens.get(i);
            addresses[i] = token.getTokenAddress();
            TextView page = new TextView(mContext);
            page.setPadding(32, 32, 32, 32);
            page.setText(token.getName() + "\n" + token.getTokenAddress());
            pages.add(page);
        }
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
        tabLayout.setupWithViewPager(viewPager);
        Wallet wallet = WalletUtils.getSelectedPublicWallet();
        if (wallet == null) {
            return;
        }
        int[] index = {0};
        mPresenter.mRxManager.add(mModel.getBalanceByAddress(wallet.getAddress(), addresses)
                .subscribe(balance -> {
                    int i = index[0]++;
                    BigDecimal amount = balance.movePointLeft(tokens.get(i).getDecimals()).stripTrailingZeros();
                    pages.get(i).append("\n" + getString(R.string.balance) + " " + amount.toPlainString());
                }, Throwable::printStackTrace));
    }
}
