/*
 * Stand-in for HaoRefresh's HaoRecyclerView (not served by any registry): a RecyclerView that
 * calls its LoadMoreListener when scrolled to the last row, once until loadMoreComplete(), and
 * shows the foot end view as a last row after loadMoreEnd().
 */
package me.fangx.haorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HaoRecyclerView extends RecyclerView {
    private static final int TYPE_FOOT_END = Integer.MIN_VALUE;
    private LoadMoreListener mLoadMoreListener;
    private View mFootEndView;
    private boolean mLoading;
    private boolean mEnded;
    private FootAdapter mFootAdapter;

    public HaoRecyclerView(Context context) {
        this(context, null);
    }

    public HaoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LayoutManager layoutManager = getLayoutManager();
                if (mLoadMoreListener == null || mLoading || mEnded || !(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if (last != NO_POSITION && last >= layoutManager.getItemCount() - 1) {
                    mLoading = true;
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setFootEndView(View footEndView) {
        mFootEndView = footEndView;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    public void loadMoreEnd() {
        mLoading = false;
        mEnded = true;
        if (mFootAdapter != null) {
            mFootAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mFootAdapter = adapter == null ? null : new FootAdapter(adapter);
        super.setAdapter(mFootAdapter);
    }

    /**
     * The given adapter's rows, then the foot end view once the list has ended.
     */
    private class FootAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mInner;

        @SuppressWarnings("unchecked")
        FootAdapter(Adapter inner) {
            mInner = inner;
            mInner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }

        private boolean showsFoot() {
            return mEnded && mFootEndView != null;
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount() + (showsFoot() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position == mInner.getItemCount() ? TYPE_FOOT_END : mInner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOT_END) {
                if (mFootEndView.getParent() != null) {
                    ((ViewGroup) mFootEndView.getParent()).removeView(mFootEndView);
                }
                return new ViewHolder(mFootEndView) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < mInner.getItemCount()) {
                mInner.onBindViewHolder(holder, position);
            }
        }
    }
}
