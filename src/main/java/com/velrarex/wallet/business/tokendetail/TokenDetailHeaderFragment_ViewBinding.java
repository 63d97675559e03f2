/*
 * Finds each view of the token detail header by id, casts it and stores it in the matching field
 * of the given fragment, and unbind later sets those same fields back to null. The constructor
 * needs the header layout already inflated in source, because a required lookup throws when an id
 * is missing or the view has another type. One instance serves one bind and one unbind; a second
 * unbind throws instead of silently clearing again.
 */
package com.velrarex.wallet.business.tokendetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class TokenDetailHeaderFragment_ViewBinding implements Unbinder {
  private TokenDetailHeaderFragment target;

  /**
   * Source must be the root that holds all sixteen ids; a single missing one aborts the whole
   * binding with an exception naming the field from the description string.
   */
  public TokenDetailHeaderFragment_ViewBinding(TokenDetailHeaderFragment target, View source) {
    this.target = target;

    target.trx = Utils.findRequiredViewAsType(source, R.id.trx, "field 'trx'", SimpleDraweeView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvNoteDetail = Utils.findRequiredViewAsType(source, R.id.tv_note_detail, "field 'tvNoteDetail'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.trxPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_trx, "field 'trxPrice'", TextView.class);
    target.llHorPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llHorPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFreezeAmout = Utils.findRequiredViewAsType(source, R.id.tv_freeze_amout, "field 'tvFreezeAmout'", TextView.class);
    // The field is typed only as ViewGroup, so the layout can change the container class behind
    // this id without breaking the cast.
    target.mPriceTrxSpanLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_trx, "field 'mPriceTrxSpanLayout'", ViewGroup.class);
    target.tvYearnings = Utils.findRequiredViewAsType(source, R.id.tv_yearnings, "field 'tvYearnings'", TextView.class);
    target.tvSearnings = Utils.findRequiredViewAsType(source, R.id.tv_sumearnings, "field 'tvSearnings'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.liHeadRoot = Utils.findRequiredViewAsType(source, R.id.token_header_root, "field 'liHeadRoot'", LinearLayout.class);
    target.rlScam = Utils.findRequiredViewAsType(source, R.id.rl_scam, "field 'rlScam'", RelativeLayout.class);
    target.ivScamClose = Utils.findRequiredViewAsType(source, R.id.iv_scam_close, "field 'ivScamClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TokenDetailHeaderFragment target = this.target;
    // Target is read and cleared first, so a repeated unbind fails loudly instead of nulling
    // fields a new binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the fragment object
    // itself lives on.
    target.trx = null;
    target.tvCount = null;
    target.tvNoteDetail = null;
    target.price = null;
    target.trxPrice = null;
    target.llHorPrice = null;
    target.tvPrice = null;
    target.tvBalance = null;
    target.tvFreezeAmout = null;
    target.mPriceTrxSpanLayout = null;
    target.tvYearnings = null;
    target.tvSearnings = null;
    target.ivLoading = null;
    target.liHeadRoot = null;
    target.rlScam = null;
    target.ivScamClose = null;
  }
}
