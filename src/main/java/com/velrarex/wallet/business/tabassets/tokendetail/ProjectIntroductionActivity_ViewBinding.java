/*
 * Connects a ProjectIntroductionActivity to the views of its layout. The constructor finds each
 * required view under a root view, casts it to the declared type and stores it in the activity's
 * fields, throwing at once if a view is missing or has the wrong type. Four clickable views get
 * debounced click listeners that all forward to the activity's single onViewClicked method. Those
 * four views are also kept in this binding, so unbind can detach their listeners after nulling
 * every activity field it set. unbind may run once; after that the binding is cleared and a second
 * call throws.
 */
package com.velrarex.wallet.business.tabassets.tokendetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.TronRatingBar;

public class ProjectIntroductionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value here is what marks the binding as
     * already cleared.
     */
    private ProjectIntroductionActivity target;
    /**
     * This and the next three fields keep the clickable views so unbind can remove their
     * listeners; they are assigned only by the two-argument constructor.
     */
    private View view7f09070d;
    private View view7f0902ba;
    private View view7f090321;
    private View view7f0902dc;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public ProjectIntroductionActivity_ViewBinding(ProjectIntroductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses the matching layout id, and the quoted text only names the field or method
     * in the error thrown when that view is absent or mistyped.
     */
    public ProjectIntroductionActivity_ViewBinding(final ProjectIntroductionActivity target, View source) {
        this.target = target;

        View view;
        target.imgToken = Utils.findRequiredViewAsType(source, R.id.img_token, "field 'imgToken'", SimpleDraweeView.class);
        target.tokenName = Utils.findRequiredViewAsType(source, R.id.token_name, "field 'tokenName'", TextView.class);
        target.tokenType = Utils.findRequiredViewAsType(source, R.id.token_type, "field 'tokenType'", TextView.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.tokenId = Utils.findRequiredViewAsType(source, R.id.token_id, "field 'tokenId'", TextView.class);
        // Fetched first as a plain View because the same instance is both cast into the activity
        // field and kept here as a click source.
        view = Utils.findRequiredView(source, R.id.token_url, "field 'tokenUrl' and method 'onViewClicked'");
        target.tokenUrl = Utils.castView(view, R.id.token_url, "field 'tokenUrl'", TextView.class);
        view7f09070d = view;
        // The debouncing base class ignores further clicks on debounced views until a posted
        // re-enable runs on the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call this same method with the clicked view, so onViewClicked
                // must tell the sources apart from the view it receives.
                target.onViewClicked(v);
            }
        });
        target.contractAddress = Utils.findRequiredViewAsType(source, R.id.contract_address, "field 'contractAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tokenPublisher = Utils.findRequiredViewAsType(source, R.id.token_publisher, "field 'tokenPublisher'", TextView.class);
        target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'accuracy'", TextView.class);
        target.llAccuracy = Utils.findRequiredViewAsType(source, R.id.ll_accuracy, "field 'llAccuracy'", LinearLayout.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", TronRatingBar.class);
        target.llRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'llRating'", LinearLayout.class);
        target.tokenDescribe = Utils.findRequiredViewAsType(source, R.id.token_describe, "field 'tokenDescribe'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
        target.totalCirculation = Utils.findRequiredViewAsType(source, R.id.total_circulation, "field 'totalCirculation'", TextView.class);
        target.llProjectName = Utils.findRequiredViewAsType(source, R.id.ll_project_name, "field 'llProjectName'", LinearLayout.class);
        target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
        target.llTokenUrl = Utils.findRequiredViewAsType(source, R.id.ll_token_url, "field 'llTokenUrl'", LinearLayout.class);
        target.llPublisher = Utils.findRequiredViewAsType(source, R.id.ll_publisher, "field 'llPublisher'", LinearLayout.class);
        target.llDescribe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'llDescribe'", LinearLayout.class);
        target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        target.llTotalCirculation = Utils.findRequiredViewAsType(source, R.id.ll_total_circulation, "field 'llTotalCirculation'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
        // Same pattern as tokenUrl: one lookup serves both the ivCopy field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
        target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlScam = Utils.findRequiredViewAsType(source, R.id.rl_scam, "field 'rlScam'", RelativeLayout.class);
        // Close control for the rlScam layout, wired the same way as the other clickable views.
        view = Utils.findRequiredView(source, R.id.iv_scam_close, "field 'ivScamClose' and method 'onViewClicked'");
        target.ivScamClose = Utils.castView(view, R.id.iv_scam_close, "field 'ivScamClose'", ImageView.class);
        view7f090321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets a listener but no activity field, so this binding's field is its only
        // stored reference.
        view = Utils.findRequiredView(source, R.id.iv_id_copy, "method 'onViewClicked'");
        view7f0902dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectIntroductionActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields that a later binding
        // may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as used before any field is touched.
        this.target = null;
        target.imgToken = null;
        target.tokenName = null;
        target.tokenType = null;
        target.projectName = null;
        target.tokenId = null;
        target.tokenUrl = null;
        target.contractAddress = null;
        target.llAddress = null;
        target.tokenPublisher = null;
        target.accuracy = null;
        target.llAccuracy = null;
        target.ratingbar = null;
        target.llRating = null;
        target.tokenDescribe = null;
        target.startTime = null;
        target.endTime = null;
        target.llEndtime = null;
        target.totalCirculation = null;
        target.llProjectName = null;
        target.llId = null;
        target.llTokenUrl = null;
        target.llPublisher = null;
        target.llDescribe = null;
        target.llStartTime = null;
        target.llTotalCirculation = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.tvMarket = null;
        target.ivCopy = null;
        target.rlScam = null;
        target.ivScamClose = null;

        // Detaching each listener drops the anonymous listener's captured reference to the
        // activity, so these views no longer keep it reachable; nulling the field then releases
        // the view itself.
        view7f09070d.setOnClickListener(null);
        view7f09070d = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
    }
}
