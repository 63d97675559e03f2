/*
 * Connects a VoteFragment to its inflated layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and attaches debounced click listeners that all
 * forward to the fragment's onViewClicked. The binding keeps the clicked views in its own fields
 * so that unbind can later detach those listeners and clear the fragment's view references. Call
 * unbind at most once per binding.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

public class VoteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run. unbind uses that null to reject a second call.
   */
  private VoteFragment target;

  /**
   * Each of these seven fields keeps a view that was given a click listener, so unbind can remove
   * the listener. Two of them, for ll_back and tv_change_address, have no matching field on the
   * fragment.
   */
  private View view7f0905cf;

  private View view7f0906df;

  private View view7f0905d3;

  private View view7f090753;

  private View view7f0902f6;

  private View view7f09025a;

  private View view7f0906e4;

  /**
   * A missing id, or a view of the wrong type, makes the Utils lookups throw. The quoted
   * description names the field or method in that error, so the layout must contain every id used
   * here.
   */
  public VoteFragment_ViewBinding(final VoteFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both stored and clickable is first found untyped and then cast. That way the
    // same object can also be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.vote_rule, "field 'voteRule' and method 'onViewClicked'");
    target.voteRule = Utils.castView(view, R.id.vote_rule, "field 'voteRule'", ImageView.class);
    view7f0906df = view;
    // Every listener calls the same onViewClicked, so the fragment must tell the click sources
    // apart by the view passed in. The debouncing base class drops repeat clicks that arrive
    // before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.plFrame = Utils.findRequiredViewAsType(source, R.id.pl_frame, "field 'plFrame'", PtrHTFrameLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view7f0906e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noda, "field 'rlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view7f090753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.countDownTime = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'countDownTime'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvVoteRole = Utils.findRequiredViewAsType(source, R.id.tv_vote_role, "field 'tvVoteRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vote_select, "field 'llVoteSelect' and method 'onViewClicked'");
    target.llVoteSelect = Utils.castView(view, R.id.ll_vote_select, "field 'llVoteSelect'", LinearLayout.class);
    view7f0905d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSearchContent = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rlSearchContent'", RelativeLayout.class);
    target.rootSearch = Utils.findRequiredViewAsType(source, R.id.root_search, "field 'rootSearch'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.rlBottomBg = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bg, "field 'rlBottomBg'", RelativeLayout.class);
    // Kept as a plain View, so no type cast is checked for this field.
    target.mNoNetView = Utils.findRequiredView(source, R.id.ll_error, "field 'mNoNetView'");
    view = Utils.findRequiredView(source, R.id.ll_no_net, "field 'llNoNet' and method 'onViewClicked'");
    target.llNoNet = Utils.castView(view, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlVote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rlVote'", RelativeLayout.class);
    // Only a listener is bound here. The fragment gets no field for this view, so the binding's
    // own field is the sole reference used to clear it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onViewClicked'");
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the assignments below still reach the
    // fragment.
    VoteFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding the view tree after its views are
    // gone.
    target.voteRule = null;
    target.rlTitle = null;
    target.rcList = null;
    target.plFrame = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.reset = null;
    target.rlNoData = null;
    target.title = null;
    target.countDownTime = null;
    target.rlHead = null;
    target.tvVoteRole = null;
    target.llVoteSelect = null;
    target.rlSearchContent = null;
    target.rootSearch = null;
    target.rlBg = null;
    target.rlBottomBg = null;
    target.mNoNetView = null;
    target.llNoNet = null;
    target.rlVote = null;

    // Removing each listener drops the reference from the view to the fragment, which is held
    // through the anonymous listener class.
    view7f0906df.setOnClickListener(null);
    view7f0906df = null;
    view7f0906e4.setOnClickListener(null);
    view7f0906e4 = null;
    view7f090753.setOnClickListener(null);
    view7f090753 = null;
    view7f0905d3.setOnClickListener(null);
    view7f0905d3 = null;
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
