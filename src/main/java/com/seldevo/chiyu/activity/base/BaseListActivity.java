/*
 * Provides a RecyclerView list with pull-to-refresh, load-more on reaching the last row, optional
 * headers, and an empty view that shows loading or failure. Subclasses own the data through
 * clearAllData and addAll, send requests from onRefresh and onLoadMore, and must call
 * notifyDataChange when a request finishes. That call redraws the list, stops the refresh spinner
 * and decides whether more pages are worth asking for. The inner adapter places up to two headers
 * ahead of the data and maps adapter positions back to data indexes for the subclass's item hooks.
 */
package com.seldevo.chiyu.activity.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.seldevo.chiyu.R;
import com.seldevo.chiyu.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表界面的基类: 下拉刷新, 滑到底部加载更多, 头部, 空视图(加载中/加载失败)
 * 布局中需有 layout_base_list
 */
public abstract class BaseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Negative view types keep header rows apart from subclass item types, which getItemType
     * returns as 0 by default.
     */
    private static final int TYPE_NORMAL_HEADER = -1;
    private static final int TYPE_CUSTOM_HEADER = -2;

    protected List<Object> data = new ArrayList<>();
    protected RecyclerView recyclerView;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    private ListAdapter adapter = new ListAdapter();
    private View emptyView, boundView, normalHeader;
    private ProgressBar pbEmptyLoading;
    private TextView tvEmptyMessage;
    private Button btnEmptyReload;
    private RecyclerView.ViewHolder customHeader;
    /**
     * loadingMore blocks a second load-more while one is pending; noMoreData stops load-more until
     * clearAllData resets it.
     */
    private boolean loadingMore, noMoreData;
    /**
     * Data size recorded when load-more started, for comparison in notifyDataChange.
     */
    private int itemsCountBeforeLoad;

    @Override
    protected void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.ll_empty_view);
        pbEmptyLoading = (ProgressBar) findViewById(R.id.pb_empty_loading);
        tvEmptyMessage = (TextView) findViewById(R.id.tv_empty_message);
        btnEmptyReload = (Button) findViewById(R.id.btn_empty_reload);
        swipeRefreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The custom header is created once here, before the adapter is attached, and the same
        // holder is handed out whenever that row is created.
        customHeader = getHeaderViewHolder(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int last = layoutManager.findLastVisibleItemPosition();
                // Load-more fires only when the last adapter row (headers included) is visible,
                // the list already has data, and no load is pending or exhausted. With 1 header
                // and 10 items it fires at position 10.
                if (isEnableLoadMore() && !loadingMore && !noMoreData && !data.isEmpty()
                        && last == adapter.getItemCount() - 1) {
                    loadingMore = true;
                    onLoadMore(data.size(), last);
                }
            }
        });
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setNormalHeader(View header) {
        normalHeader = header;
        // Setting the header changes the row count and positions, so the whole adapter is
        // refreshed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 空视图显示时隐藏的视图
     */
    public void bindEmptyView(View view) {
        boundView = view;
    }

    private void showEmptyView(boolean show) {
        // With the empty view disabled, none of the empty-view states change visibility.
        if (!isEnableEmptyView()) {
            return;
        }
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (boundView != null) {
            boundView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public void emptyLoading() {
        showEmptyView(true);
        pbEmptyLoading.setVisibility(View.VISIBLE);
        tvEmptyMessage.setText("正在加载中...");
        btnEmptyReload.setVisibility(View.GONE);
    }

    public void emptyLoadSuccess() {
        showEmptyView(false);
    }

    public void emptyLoadFailure(String message, String buttonText) {
        showEmptyView(true);
        pbEmptyLoading.setVisibility(View.GONE);
        tvEmptyMessage.setText(message);
        btnEmptyReload.setVisibility(View.VISIBLE);
        btnEmptyReload.setText(buttonText);
    }

    /**
     * 空视图的按钮调用 target 的无参方法 methodName
     */
    public void clickReloadButton(final Object target, final String methodName) {
        btnEmptyReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getMethod finds only public methods with no parameters, inherited ones
                    // included; any lookup or call failure is rethrown unchecked with the method
                    // name.
                    target.getClass().getMethod(methodName).invoke(target);
                } catch (Exception e) {
                    throw new IllegalStateException(methodName, e);
                }
            }
        });
    }

    public void clearAllData() {
        data.clear();
        noMoreData = false;
    }

    public void addAll(List<?> list) {
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * 请求结束: 刷新列表; 加载更多没有带来新数据时不再加载
     */
    public void notifyDataChange() {
        // Having 10 items when load-more began and still 10 now means the page added nothing, so
        // noMoreData is set. A refresh is unaffected because loadingMore is false then.
        if (loadingMore && data.size() <= itemsCountBeforeLoad) {
            noMoreData = true;
        }
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    public void reLoad() {
        emptyLoading();
        // emptyLoading runs first so the loading state shows while the subclass's onRefresh
        // request is in flight.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing loadingMore makes notifyDataChange treat the next finish as a refresh rather
        // than a load-more.
        loadingMore = false;
    }

    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {
        itemsCountBeforeLoad = itemsCount;
    }

    protected abstract BaseViewHolder getViewHolder(View itemView, int type);

    protected abstract int getItemLayoutResId(int type);

    protected abstract void initItemData(BaseViewHolder holder, int position);

    protected int getItemType(int position) {
        return 0;
    }

    protected void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    protected RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    protected boolean isEnableLoadMore() {
        return true;
    }

    protected boolean isEnableEmptyView() {
        return true;
    }

    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int headerCount() {
            // Each header counts once, so there are zero, one or two header rows.
            return (normalHeader != null ? 1 : 0) + (customHeader != null ? 1 : 0);
        }

        @Override
        public int getItemCount() {
            return headerCount() + data.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (normalHeader != null && position == 0) {
                return TYPE_NORMAL_HEADER;
            }
            // The custom header sits last among the headers: at position 1 when both exist, and at
            // 0 when it is alone.
            if (customHeader != null && position == headerCount() - 1) {
                return TYPE_CUSTOM_HEADER;
            }
            // Subclass types receive the data index, so with two headers position 2 asks about
            // data index 0.
            return getItemType(position - headerCount());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == TYPE_NORMAL_HEADER) {
                // The normal header view is wrapped in a plain holder that is never bound.
                return new RecyclerView.ViewHolder(normalHeader) {
                };
            }
            if (type == TYPE_CUSTOM_HEADER) {
                return customHeader;
            }
            return getViewHolder(inflate(getItemLayoutResId(type), parent, false), type);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == TYPE_NORMAL_HEADER) {
                return;
            }
            if (holder.getItemViewType() == TYPE_CUSTOM_HEADER) {
                onBindHeaderViewHolder(holder, position);
                return;
            }
            // The data index is captured for the click listener, so a tap reports the item this
            // row was bound to.
            final int dataPosition = position - headerCount();
            initItemData((BaseViewHolder) holder, dataPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(recyclerView, v, dataPosition);
                }
            });
        }
    }
}
