/*
 * Binds TransferActivity's layout views to its fields and wires thirteen clickable views to the
 * activity's single onViewClicked handler. The constructor looks up each view by resource id under
 * a root view. It fails fast, quoting the field description, when a required view is absent or has
 * the wrong type. Clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after it clears every field on the activity. unbind may run only once per
 * binding.
 */
package com.velrarex.wallet.business.tabassets.transfer.transferinner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.CurrencyEditText;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

public class TransferActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private TransferActivity target;

  /**
   * References to each clickable view, held so unbind can remove the listeners attached here.
   * tvMax, ivAddAddress and tvAddAddress are held only here, because the activity gets no fields
   * for them.
   */
  private View ivOneDeleteView;
  private View ivDeleteView;
  private View sendView;
  private View rlReceiveBookView;
  private View rlSendBookView;
  private View rlTokenView;
  private View ivAskView;
  private View llAddView;
  private View ivNoteDeleteView;
  private View rlNoteView;
  private View tvMaxView;
  private View ivAddAddressView;
  private View tvAddAddressView;

  /**
   * Uses the window's decor view as the search root, so every id must resolve somewhere in the
   * activity's window. Call this only after the content view is set, or the required lookups
   * throw.
   */
  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in sequence, and the first missing or mistyped view throws, which leaves the
   * activity only partly bound. The quoted strings feed only that error message.
   */
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    target.ivSa = Utils.findRequiredViewAsType(source, R.id.iv_sa, "field 'ivSa'", ImageView.class);
    target.etTransferAddress = Utils.findRequiredViewAsType(source, R.id.et_transfer_address, "field 'etTransferAddress'", EditText.class);
    View view;
    // Clickable views use two steps: find the raw view, then cast it with a type check. One lookup
    // then serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_one_delete, "field 'ivOneDelete' and method 'onViewClicked'");
    target.ivOneDelete = Utils.castView(view, R.id.iv_one_delete, "field 'ivOneDelete'", ImageView.class);
    ivOneDeleteView = view;
    // Every listener in this binding forwards to the same onViewClicked, so that method must tell
    // the views apart by id. The debouncing base class drops repeat taps that arrive before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eetSendAddress = Utils.findRequiredViewAsType(source, R.id.eet_send_address, "field 'eetSendAddress'", ErrorEdiTextLayout.class);
    target.ivRa = Utils.findRequiredViewAsType(source, R.id.iv_ra, "field 'ivRa'", ImageView.class);
    // The layout id et_address fills the etToAddress field. Renaming either side means editing
    // this lookup.
    target.etToAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etToAddress'", EditText.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view1, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eetReceiveAddress = Utils.findRequiredViewAsType(source, R.id.eet_receive_address, "field 'eetReceiveAddress'", ErrorEdiTextLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ivSt = Utils.findRequiredViewAsType(source, R.id.iv_st, "field 'ivSt'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.ivRow = Utils.findRequiredViewAsType(source, R.id.iv_row, "field 'ivRow'", ImageView.class);
    target.ivBa = Utils.findRequiredViewAsType(source, R.id.iv_ba, "field 'ivBa'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The layout must declare etCount as a CurrencyEditText or a subclass, or this typed lookup
    // throws.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", CurrencyEditText.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.eetAmout = Utils.findRequiredViewAsType(source, R.id.eet_amout, "field 'eetAmout'", ErrorEdiTextLayout.class);
    View view2;
    // send must be a Button or a subclass in the layout. It shares onViewClicked with the other
    // clickable views.
    view2 = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view2, R.id.send, "field 'send'", Button.class);
    sendView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3;
    view3 = Utils.findRequiredView(source, R.id.rl_addressbook_receive, "field 'rlReceiveBook' and method 'onViewClicked'");
    target.rlReceiveBook = Utils.castView(view3, R.id.rl_addressbook_receive, "field 'rlReceiveBook'", RelativeLayout.class);
    rlReceiveBookView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4;
    view4 = Utils.findRequiredView(source, R.id.rl_addressbook_send, "field 'rlSendBook' and method 'onViewClicked'");
    target.rlSendBook = Utils.castView(view4, R.id.rl_addressbook_send, "field 'rlSendBook'", RelativeLayout.class);
    rlSendBookView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liAddAddress = Utils.findRequiredViewAsType(source, R.id.li_add_address, "field 'liAddAddress'", LinearLayout.class);
    View view5;
    view5 = Utils.findRequiredView(source, R.id.rl_token, "field 'rlToken' and method 'onViewClicked'");
    target.rlToken = Utils.castView(view5, R.id.rl_token, "field 'rlToken'", RelativeLayout.class);
    rlTokenView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivTokenIcon must be a Fresco SimpleDraweeView or a subclass for the cast to pass.
    target.ivTokenIcon = Utils.findRequiredViewAsType(source, R.id.iv_token_icon, "field 'ivTokenIcon'", SimpleDraweeView.class);
    target.rlFee = Utils.findRequiredViewAsType(source, R.id.rl_fee, "field 'rlFee'", RelativeLayout.class);
    target.llShield = Utils.findRequiredViewAsType(source, R.id.ll_shield, "field 'llShield'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.shieldBalance = Utils.findRequiredViewAsType(source, R.id.shield_balance, "field 'shieldBalance'", TextView.class);
    // The field tvSingleLimit comes from the id single_limit, which does not follow the tv_ prefix
    // of its name.
    target.tvSingleLimit = Utils.findRequiredViewAsType(source, R.id.single_limit, "field 'tvSingleLimit'", TextView.class);
    View view6;
    // The description names the field 'iv_ask', exactly as the activity declares it; it is the one
    // snake_case field here.
    view6 = Utils.findRequiredView(source, R.id.iv_ask, "field 'iv_ask' and method 'onViewClicked'");
    target.iv_ask = Utils.castView(view6, R.id.iv_ask, "field 'iv_ask'", ImageView.class);
    ivAskView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view7;
    view7 = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view7, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv20No = Utils.findRequiredViewAsType(source, R.id.tv_20_no, "field 'tv20No'", TextView.class);
    View view8;
    view8 = Utils.findRequiredView(source, R.id.iv_note_delete, "field 'ivNoteDelete' and method 'onViewClicked'");
    target.ivNoteDelete = Utils.castView(view8, R.id.iv_note_delete, "field 'ivNoteDelete'", ImageView.class);
    ivNoteDeleteView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view9;
    view9 = Utils.findRequiredView(source, R.id.rl_note, "field 'rlNote' and method 'onViewClicked'");
    target.rlNote = Utils.castView(view9, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    rlNoteView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // The recent-address container and its RecyclerView are bound without listeners. Nothing in
    // this binding attaches click handling to them.
    target.frameLayoutRecentAddress = Utils.findRequiredViewAsType(source, R.id.fl_recent_addresses, "field 'frameLayoutRecentAddress'", FrameLayout.class);
    target.rcRecentList = Utils.findRequiredViewAsType(source, R.id.rc_recent_address_list, "field 'rcRecentList'", RecyclerView.class);
    target.ivSelectTag = Utils.findRequiredViewAsType(source, R.id.iv_select_tag, "field 'ivSelectTag'", ImageView.class);
    target.rlScam = Utils.findRequiredViewAsType(source, R.id.rl_scam, "field 'rlScam'", RelativeLayout.class);
    // The local view is reused here for click-only views. ivOneDeleteView still holds its earlier
    // value, so reassigning the local loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_max, "method 'onViewClicked'");
    tvMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_address, "method 'onViewClicked'");
    ivAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // target is copied to a local and the field is nulled before any other work. Any later unbind
    // call therefore hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity view field so the activity stops referencing the layout. Activity code
    // that runs after unbind sees null in all of these fields.
    target.ivSa = null;
    target.etTransferAddress = null;
    target.ivOneDelete = null;
    target.eetSendAddress = null;
    target.ivRa = null;
    target.etToAddress = null;
    target.ivDelete = null;
    target.eetReceiveAddress = null;
    target.tvNote = null;
    target.ivSt = null;
    target.tvName = null;
    target.tvId = null;
    target.ivRow = null;
    target.ivBa = null;
    target.tvBalance = null;
    target.etCount = null;
    target.tvValue = null;
    target.eetAmout = null;
    target.send = null;
    target.rlReceiveBook = null;
    target.rlSendBook = null;
    target.liAddAddress = null;
    target.rlToken = null;
    target.ivTokenIcon = null;
    target.rlFee = null;
    target.llShield = null;
    target.tvFee = null;
    target.shieldBalance = null;
    target.tvSingleLimit = null;
    target.iv_ask = null;
    target.llAdd = null;
    target.tv20No = null;
    target.ivNoteDelete = null;
    target.rlNote = null;
    target.etNote = null;
    target.frameLayoutRecentAddress = null;
    target.rcRecentList = null;
    target.ivSelectTag = null;
    target.rlScam = null;

    // Clearing each listener drops the anonymous DebouncingOnClickListener, which captured the
    // activity as target. A view that outlives the binding then no longer reaches the activity,
    // and the held view reference is cleared next.
    ivOneDeleteView.setOnClickListener(null);
    ivOneDeleteView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    rlReceiveBookView.setOnClickListener(null);
    rlReceiveBookView = null;
    rlSendBookView.setOnClickListener(null);
    rlSendBookView = null;
    rlTokenView.setOnClickListener(null);
    rlTokenView = null;
    ivAskView.setOnClickListener(null);
    ivAskView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    ivNoteDeleteView.setOnClickListener(null);
    ivNoteDeleteView = null;
    rlNoteView.setOnClickListener(null);
    rlNoteView = null;
    // Click-only views are released the same way as the field-backed ones, because their listeners
    // capture the activity too.
    tvMaxView.setOnClickListener(null);
    tvMaxView = null;
    ivAddAddressView.setOnClickListener(null);
    ivAddAddressView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
