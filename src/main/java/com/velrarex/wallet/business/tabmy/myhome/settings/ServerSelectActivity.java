/*
 * Shows the two backend servers with a selection mark taken from the stored server index, and
 * measures how fast each one answers. processData first marks the stored choice. For index 0 and 1
 * it then gets IRequest.getBaseUrl(i), times a request on a background thread and posts the result
 * to the matching TextView on the UI thread. A tap on either row writes the new index to SpAPI and
 * redraws the marks. Rows, delay labels and URLs all share one index order: 0 is USA and 1 is
 * Singapore.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.wallet.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.velrarex.net.SpAPI;

/**
 * The choice of backend server, USA or Singapore, each shown with the delay of a request to it.
 * Each is reached at its own base URL (IRequest's), and the chosen one takes the app's backend calls.
 */
public class ServerSelectActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.usa_layout)
    RelativeLayout rlUsa;
    @BindView(R.id.sigapor_layout)
    RelativeLayout rlSingapore;
    @BindView(R.id.ll_select1)
    LinearLayout ll_select1;
    @BindView(R.id.ll_select2)
    LinearLayout ll_select2;
    @BindView(R.id.iv_select1)
    ImageView ivSelectUSA;
    @BindView(R.id.iv_select2)
    ImageView ivSelectSingapore;
    @BindView(R.id.tv_node_name)
    TextView tvUSA;
    @BindView(R.id.tv_node_name2)
    TextView tvSingapore;
    @BindView(R.id.delaytime1)
    TextView time1;
    @BindView(R.id.delaytime2)
    TextView time2;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_server_select, 1);
        setHeaderBar(getString(R.string.server_select));
    }

    @Override
    protected void processData() {
        showSelected();
        // The array order must match the indices of IRequest.getBaseUrl: time1 shows index 0 and
        // time2 shows index 1.
        TextView[] times = {time1, time2};
        for (int i = 0; i < times.length; i++) {
            // Copied into effectively final locals so that each lambda captures its own URL and
            // label rather than the loop counter.
            String baseUrl = IRequest.getBaseUrl(i);
            TextView time = times[i];
            // The network call blocks, so it runs off the UI thread, and only setText goes back to
            // the UI thread.
            runOnBackgroundThread(() -> {
                String delay = delay(baseUrl);
                runOnUIThread(() -> time.setText(delay));
            });
        }
    }

    /** How long the server at url took to answer, "-- ms" when it did not. */
    private static String delay(String url) {
        // Wall-clock time around execute(), including connection setup with a fresh client: a
        // start at 1000 and an answer at 1180 give "180 ms".
        long start = System.currentTimeMillis();
        // Any HTTP status counts as an answer, and try-with-resources closes the response. Only an
        // exception, such as no network or an invalid URL, gives "-- ms".
        try (Response ignored = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return (System.currentTimeMillis() - start) + " ms";
        } catch (Exception e) {
            return "-- ms";
        }
    }

    private void showSelected() {
        // Both marks read the stored index, so a value other than 0 or 1 leaves neither row
        // selected.
        ivSelectUSA.setSelected(SpAPI.THIS.getServerIndex() == 0);
        ivSelectSingapore.setSelected(SpAPI.THIS.getServerIndex() == 1);
    }

    @OnClick({R.id.usa_layout, R.id.sigapor_layout})
    public void onViewClicked(View view) {
        // Every id other than the USA row maps to 1. Only the two rows are bound to this handler.
        SpAPI.THIS.setServerIndex(view.getId() == R.id.usa_layout ? 0 : 1);
        showSelected();
    }
}
