/*
 * Binds BatchVoteHeaderHolder's six view fields by id and routes clicks on tv_more_vote_right,
 * iv_sort and iv_search to its onViewClicked, which tells them apart by id. Each clickable view is
 * fetched once as a View and stored for unbind. castView then casts it to the field's class and
 * throws if the class does not match. unbind nulls the fields, removes the three listeners and
 * throws on a second call.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class BatchVoteHeaderHolder_ViewBinding implements Unbinder {
  private BatchVoteHeaderHolder target;

  /**
   * Kept only so unbind can remove the listener from tv_more_vote_right; the two fields below do
   * the same for iv_sort and iv_search.
   */
  private View view7f090806;

  private View view7f09033b;

  private View view7f090324;

  public BatchVoteHeaderHolder_ViewBinding(final BatchVoteHeaderHolder target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_SR, "field 'etSearch'", EditText.class);
    target.tvNoSearch = Utils.findRequiredView(source, R.id.tv_no_search, "field 'tvNoSearch'");
    target.tvVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_available_vote_count, "field 'tvVoteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_vote_right, "field 'tvMoreRight' and method 'onViewClicked'");
    target.tvMoreRight = Utils.castView(view, R.id.tv_more_vote_right, "field 'tvMoreRight'", TextView.class);
    view7f090806 = view;
    // Debouncing listener, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchVoteHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.etSearch = null;
    target.tvNoSearch = null;
    target.tvVoteCount = null;
    target.tvMoreRight = null;
    target.ivSort = null;
    target.ivSearch = null;

    // Removing the listeners releases the anonymous classes that capture target.
    view7f090806.setOnClickListener(null);
    view7f090806 = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
  }
}
