/*
 * Shows one page of the onboarding guide. setRes stores an image id, an optional background id,
 * three text values and a button flag. processData then pushes them into the bound views. The
 * values go into the saved state as an int array and are read back in onCreate, so a page that is
 * recreated shows the same content. Only a page built with showButton keeps its button visible.
 * Clicking it leaves the guide for the empty-wallet screen, clears the first-launch flag and
 * finishes the host activity.
 */
package com.velrarex.wallet.business.welcome;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.StatusBarUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.create.creatimport.EmptyWalletActivity;
import com.velrarex.wallet.utils.DensityUtils;

import io.sentry.Sentry;

import org.velrarex.net.SpAPI;

public class SimpleGuideFragment extends BaseFragment<EmptyPresenter, EmptyModel> {

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_inner_title)
    TextView tvInnerTitle;
    @BindView(R.id.bt)
    Button bt;
    /**
     * Image2 is a background where 0 means none; the titles are string resource ids when positive,
     * otherwise shown as plain numbers.
     */
    private int image1, image2, title1, title2, title3;

    private boolean showButton;

    public SimpleGuideFragment() {

    }

    public static SimpleGuideFragment getInstance() {
        return new SimpleGuideFragment();
    }

    /** A page that the fragment manager restores (after a rotation) gets back the values of setRes. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh page has no bundle and keeps whatever setRes stored; a restored page gets back
        // the six values in the order they were written at saving.
        int[] res = savedInstanceState == null ? null : savedInstanceState.getIntArray("res");
        if (res != null) {
            setRes(res[0], res[1], res[2], res[3], res[4], res[5] == 1);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The index order here must match the reads in onCreate; the boolean is stored as 1 or 0
        // because the array holds only ints.
        outState.putIntArray("res", new int[]{image1, image2, title1, title2, title3, showButton ? 1 : 0});
    }

    @Override
    protected void processData() {
        ivImage.setImageResource(image1);
        // The button is only ever hidden here, so on pages with the flag set it keeps the
        // visibility the layout declares.
        if (!showButton)
            bt.setVisibility(View.GONE);
        try {
            // A zero background skips the call, as on the third guide page, whose res2 value is 0.
            if (image2 != 0) {
                ivBg.setBackgroundResource(image2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.capture(e);
        }

        try {
            // Each text has its own try block, so a bad id is logged and sent to Sentry while the
            // remaining texts still get set; a non-positive value such as 0 is shown as the text
            // "0".
            if (title1 > 0) {
                tvTitle.setText(title1);
            } else {
                tvTitle.setText(String.valueOf(title1));
            }
        } catch (Exception e) {
            Sentry.capture(e);
            e.printStackTrace();
        }
        try {
            if (title2 > 0) {
                tvInnerTitle.setText(title2);
            } else {
                tvInnerTitle.setText(String.valueOf(title2));
            }
        } catch (Exception e) {
            Sentry.capture(e);
            e.printStackTrace();
        }
        try {
            if (title3 > 0) {
                tvTitle2.setText(title3);
            } else {
                tvTitle2.setText(String.valueOf(title3));
            }
        } catch (Exception e) {
            Sentry.capture(e);
            e.printStackTrace();
        }
        StatusBarUtils.setLightStatusBar(getActivity(),true);
    }

    private void initAnimator() {

        // The image rises from its place to 250 dp above it, converted to pixels for this screen,
        // while it fades in; both run together for 1000 ms.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(ivImage, "translationY", 0f, DensityUtils.dp2px(getContext(), -250f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivImage, "alpha", 0f,1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(transAnimator).with(alphaAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();

    }


    public void setRes(int image1, int image2, int title1, int title2, int title3, boolean showButton) {
        this.image1 = image1;
        this.image2 = image2;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.showButton = showButton;
    }


    @Override
    protected int setLayout() {
        setType(0);
        return R.layout.fg_guide;
    }


    @OnClick(R.id.bt)
    public void onViewClicked() {
        // Finishing the host activity removes the guide from the back stack, so pressing Back on
        // the wallet screen does not return here.
        go(EmptyWalletActivity.class);
        SpAPI.THIS.setIsFirst(false);
        mContext.finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
