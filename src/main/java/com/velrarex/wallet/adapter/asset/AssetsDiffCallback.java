/*
 * Compares two token lists for DiffUtil and forwards only the resulting content changes to an
 * adapter. setDataPair must be called before the diff is computed. AssetsAdapterCallback then
 * shifts each reported range by a fixed offset.
 */
package com.velrarex.wallet.adapter.asset;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.bean.token.TokenBean;

import java.util.List;

public class AssetsDiffCallback extends DiffUtil.Callback {

  private List<TokenBean> oldData;
  private List<TokenBean> newData;

  public void setDataPair(List<TokenBean> oldData, List<TokenBean> newData) {
    this.oldData = oldData;
    this.newData = newData;
  }

  @Override
  public int getOldListSize() {
    return oldData != null ? oldData.size() : 0;
  }

  @Override
  public int getNewListSize() {
    return newData != null ? newData.size() : 0;
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // Every pair counts as the same item, so differences reach the adapter as changes rather than
    // moves.
    return true;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    if (oldData == null || newData == null) {
      return false;
    }
    TokenBean oldBean = oldData.get(oldItemPosition);
    TokenBean newBean = newData.get(newItemPosition);
    // Content equality rests on TokenBean.equals.
    return oldBean.equals(newBean);
  }

  public static class AssetsAdapterCallback implements ListUpdateCallback {

    private final RecyclerView.Adapter mAdapter;
    private final int offset;

    public AssetsAdapterCallback(RecyclerView.Adapter adapter, int offset) {
      mAdapter = adapter;
      this.offset = offset;
    }

    /**
     * Insertions, removals and moves are not forwarded to the adapter.
     */
    @Override
    public void onInserted(int position, int count) {
    }

    @Override
    public void onRemoved(int position, int count) {
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
      // Each onChanged call first marks the first offset rows as changed, then shifts the range.
      // For example, offset 2, position 3 and count 1 refresh rows 0, 1 and 5.
      for (int i = 0; i < offset; i++) {
        mAdapter.notifyItemChanged(i);
      }
      mAdapter.notifyItemRangeChanged(position + offset, count);
    }
  }
}
