// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter),
// which Maven Central does not serve. Only the members this app's code uses, written from its callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one layout per row, with a paging footer. A subclass
 * fills a row in convert(K, T). Rows are made by calling K's (View) constructor, or (outer, View)
 * for a holder that is an inner class of the adapter. Once a load-more listener is set, binding the
 * footer asks for the next page; the caller then reports loadMoreComplete, loadMoreEnd or
 * loadMoreFail, and a tap on the failed footer asks again.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the paging footer. */
    public static final int LOADING_VIEW = 0x00000222;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView recyclerView;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener requestLoadMoreListener;
    private boolean loadMoreEnable = false;
    private boolean nextLoadEnable = false;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private Class<?> holderClass;
    private Handler mainHandler;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one row from its item. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    /** The item at this position, or null outside the data. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (the adapter keeps this list itself) and starts paging afresh. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        if (requestLoadMoreListener != null) {
            nextLoadEnable = true;
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    /** Appends the items after the current ones; null or empty adds nothing. */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        boolean footerShown = getLoadMoreViewCount() == 1;
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
        if (!footerShown && getLoadMoreViewCount() == 1) {
            notifyItemInserted(mData.size());
        }
    }

    // ---- rows ----

    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? getDefItemViewType(position) : LOADING_VIEW;
    }

    /** View type of a data row; one type unless a subclass says otherwise. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == LOADING_VIEW) {
            // The footer is a plain holder: it never reaches convert(K, T).
            holder = (K) new BaseViewHolder(loadMoreView.createView(parent));
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(mData.size());
                }
            });
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.adapter = this;
        return holder;
    }

    /** Inflates the adapter's layout and makes a K around it. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            autoLoadMore();
            loadMoreView.convert(holder);
            return;
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAbsoluteAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, pos);
                }
            });
        }
        convert(holder, getItem(position));
    }

    /** Makes a K by its (View) constructor, or (adapter, View) for an inner class of the adapter. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        if (holderClass == null) {
            holderClass = findHolderClass();
        }
        if (holderClass == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        // When K cannot be built from a View, this stub throws IllegalStateException, or rethrows
        // the constructor's own runtime exception. BaseRecyclerViewAdapterHelper instead prints
        // the error and returns a plain BaseViewHolder.
        try {
            Constructor<?> constructor;
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Class<?> outer = holderClass.getEnclosingClass();
                if (!outer.isInstance(this)) {
                    throw new IllegalStateException(holderClass.getName() + " is an inner class of "
                            + outer.getName() + ", not of this adapter");
                }
                constructor = holderClass.getDeclaredConstructor(outer, View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + holderClass.getName() + " from a View", e);
        }
    }

    /** The K this adapter's class names, read from its generic superclass. */
    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return BaseViewHolder.class;
    }

    // ---- recycler view ----

    /** Attaches this adapter to the RecyclerView and remembers it. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    void dispatchChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- paging ----

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        // A null view is ignored here and the current footer stays; the library's setter stores
        // whatever it is given.
        if (loadMoreView != null) {
            this.loadMoreView = loadMoreView;
        }
    }

    /**
     * Turns paging on: when the footer is bound, the listener is called (posted on the RecyclerView)
     * for the next page.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        boolean footerShown = getLoadMoreViewCount() == 1;
        this.requestLoadMoreListener = listener;
        this.loadMoreEnable = true;
        this.nextLoadEnable = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
        notifyFooterChange(footerShown);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean footerShown = getLoadMoreViewCount() == 1;
        this.loadMoreEnable = enable;
        notifyFooterChange(footerShown);
    }

    /** The page asked for has arrived and more may follow. */
    public void loadMoreComplete() {
        boolean footerShown = getLoadMoreViewCount() == 1;
        nextLoadEnable = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyFooterChange(footerShown);
    }

    /** There are no more pages: the footer says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        boolean footerShown = getLoadMoreViewCount() == 1;
        nextLoadEnable = false;
        loadMoreView.setLoadMoreEndGone(gone);
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyFooterChange(footerShown);
    }

    /** The page asked for failed: the footer offers a retry tap. */
    public void loadMoreFail() {
        boolean footerShown = getLoadMoreViewCount() == 1;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyFooterChange(footerShown);
    }

    /**
     * Turns paging off now, and back on once laid out if the rows do not all fit on screen, so a
     * first page shorter than the screen does not ask for more at once.
     */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        setEnableLoadMore(false);
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.post(() -> {
            int first = manager.findFirstCompletelyVisibleItemPosition();
            int last = manager.findLastCompletelyVisibleItemPosition();
            boolean allFit = first <= 0 && last == getItemCount() - 1;
            if (!allFit) {
                setEnableLoadMore(true);
            }
        });
    }

    private int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || !loadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (!nextLoadEnable && loadMoreView.isLoadEndGone()) {
            return 0;
        }
        return 1;
    }

    private void notifyFooterChange(boolean wasShown) {
        boolean shown = getLoadMoreViewCount() == 1;
        int position = mData.size();
        if (wasShown && shown) {
            notifyItemChanged(position);
        } else if (wasShown) {
            notifyItemRemoved(position);
        } else if (shown) {
            notifyItemInserted(position);
        }
    }

    private void autoLoadMore() {
        if (getLoadMoreViewCount() == 0 || !nextLoadEnable
                || loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        Runnable request = () -> {
            if (requestLoadMoreListener != null) {
                requestLoadMoreListener.onLoadMoreRequested();
            }
        };
        // Posted: the listener usually changes the data, which must not happen inside a bind.
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(request);
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }
}
