/*
 * Gives every screen one start-up order, an optional header bar, navigation, toasts, a loading
 * dialog and thread hand-off. ScreenSupport does the toast, dialog and thread work. The header's
 * TextViews are kept in fields only when setView builds the bar, so the header setters do nothing
 * on a bare layout. The dialog, the presenter's subscriptions and the view bindings are all
 * released in onDestroy.
 */
package com.velrarex.tron_base.frame.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens. onCreate calls setLayout() (which calls setView), binds the views, makes the
 * presenter P and model M named by the type arguments, joins them with setVM, then calls processData().
 * setView's type 1 puts a header bar (back, title, right text) above the layout; type 0 shows the
 * layout alone.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity
        implements BaseView {
    /**
     * Null when TUtil can't build the first type argument, for example when it has no no-argument
     * constructor or is a type variable. Every use checks for null.
     */
    public P mPresenter;
    /**
     * May be null on the same terms. It is passed to setVM as it is.
     */
    public M mModel;
    /**
     * Set to this before setLayout runs, so subclass code in setLayout can already use it.
     */
    protected FragmentActivity mContext;
    private Unbinder unbinder;
    /**
     * Made only by setView with type 1 and null otherwise, which is why every header setter checks
     * it.
     */
    private TextView tvTitle;
    private TextView tvRight;
    /**
     * One per screen. It owns this screen's loading dialog.
     */
    private final ScreenSupport support = new ScreenSupport();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // setLayout must put the content in place, through setView, before binding. ButterKnife
        // looks the @BindView ids up in the content view.
        setLayout();
        unbinder = ButterKnife.bind(this);
        // Presenter and model are made after binding. The presenter's onStart, which setVM calls,
        // therefore already finds bound views.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.setVM(this, mModel);
        }
        // Called last, so processData sees the layout, the bindings and a started presenter.
        processData();
    }

    /**
     * Must set the content itself, normally through setView. onCreate relies on the content being
     * in place when it returns.
     */
    protected abstract void setLayout();

    protected abstract void processData();

    /**
     * Any type other than 1 takes the plain path. For type 1 the root is a vertical LinearLayout:
     * first a 48dp header, then the layout with height 0 and weight 1, so it fills whatever is
     * left below the header. On a density of 3 the header is 144 px tall.
     */
    public void setView(int layout, int type) {
        if (type != 1) {
            setContentView(layout);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout header = new RelativeLayout(this);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        TextView back = headerText("<", RelativeLayout.ALIGN_PARENT_START);
        // Back goes through onHeaderBack, which chooses between the subclass's handler and
        // finish().
        back.setOnClickListener(v -> onHeaderBack());
        tvTitle = headerText("", RelativeLayout.CENTER_IN_PARENT);
        tvRight = headerText("", RelativeLayout.ALIGN_PARENT_END);
        tvRight.setOnClickListener(v -> onRightButtonClick());
        // The right text stays hidden until setHeaderBar with a right text, or
        // setRightTextShow(true), shows it.
        tvRight.setVisibility(View.GONE);
        header.addView(back);
        header.addView(tvTitle);
        header.addView(tvRight);
        root.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        // Inflated against root but not attached, so the layout's own root attributes are read.
        // Its params are then replaced by the weighted ones.
        root.addView(getLayoutInflater().inflate(layout, root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * Builds one header cell: black 17sp centred text with 16dp side padding, as tall as the
     * header and as wide as its text. The RelativeLayout rule it is given places it at the start,
     * the centre or the end.
     */
    private TextView headerText(String text, int rule) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        tv.setPadding(pad, 0, pad, 0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        tv.setLayoutParams(lp);
        return tv;
    }

    public void setHeaderBar(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Sets the title and shows the right text in the given colour. On a screen without a header
     * bar nothing happens.
     */
    public void setHeaderBar(String title, String right, int rightColor) {
        setHeaderBar(title);
        if (tvRight != null) {
            tvRight.setText(right);
            tvRight.setTextColor(rightColor);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTextShow(boolean show) {
        if (tvRight != null) {
            tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void hideHeaderBarCommonRight() {
        setRightTextShow(false);
    }

    /** The header's back: the screen's own onLeftButtonClick where it has one, else it closes the screen. */
    private void onHeaderBack() {
        // Walks from the runtime class up to BaseActivity, without checking BaseActivity itself,
        // for a class that declares onLeftButtonClick with any visibility. On the first match it
        // calls the virtual method, so the most derived override runs and the screen is not
        // finished here. A subclass that overrides it with an empty body therefore stays open.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onLeftButtonClick");
                onLeftButtonClick();
                return;
            } catch (NoSuchMethodException notHere) {
                // look in the class it extends
            }
        }
        finish();
    }

    /** The base does nothing: a screen that closes on back says so itself. */
    protected void onLeftButtonClick() {
    }

    protected void onRightButtonClick() {
    }

    @Override
    public Context getIContext() {
        return this;
    }

    public void exit() {
        finish();
    }

    public void go(Class<?> clazz) {
        go(clazz, null);
    }

    /**
     * The bundle's extras go into the intent only when the bundle is non-null; go(clazz) passes
     * null.
     */
    public void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toast(String text) {
        support.toast(text);
    }

    /**
     * toast(int), toastSuccess and toastAsBottom all resolve the text and show the same plain
     * short toast. None of them changes the look or the position.
     */
    public void toast(int resId) {
        toast(getString(resId));
    }

    public void toastSuccess(int resId) {
        toast(getString(resId));
    }

    public void toastSuccess(String text) {
        toast(text);
    }

    public void toastError(String text) {
        toast(text);
    }

    public void toastAsBottom(int resId) {
        toast(getString(resId));
    }

    public void showLoading(String text) {
        support.showLoading(this, text);
    }

    /**
     * Same as showLoading: each call replaces any dialog already shown.
     */
    public void showLoadingDialog(String text) {
        support.showLoading(this, text);
    }

    public void dismissLoading() {
        support.dismissLoading();
    }

    public void dismissLoadingDialog() {
        support.dismissLoading();
    }

    /**
     * The work goes to the app-wide thread pool. Nothing ties it to this screen's lifetime.
     */
    public void runOnBackgroundThread(OnBackground background) {
        ScreenSupport.runOnBackgroundThread(background);
    }

    /**
     * Posted through Activity.runOnUiThread, which runs the action at once when it is called on
     * the main thread.
     */
    public void runOnUIThread(OnMainThread main) {
        ScreenSupport.runOnUIThread(this, main);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first, while this screen's window still exists.
        support.dismissLoading();
        // The presenter's onDestroy clears its subscriptions, so no bus event or request result
        // reaches this screen afterwards.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
