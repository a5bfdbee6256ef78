/*
 * Adds pull-to-refresh and paging to the recycler base. initView wires the refresh layout's
 * refresh and load-more gestures and a scroll listener that fires near the bottom; each one sets
 * page and adapterState and asks requestDataListener for that page. The caller hands the result to
 * setData or setDataRetart. These stop the spinner, clear the pending flag and the timeout, then
 * build, replace or extend the adapter, and turn load-more off when a page holds fewer than 20
 * items, if setEnableLoadMore allows it. If no data arrives within five seconds, handler closes
 * the spinner itself.
 */
package com.dortefen.jiansport.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.api.ITMBaseRefreshRecycler;
import com.dortefen.jiansport.listener.ITMRequestListDataListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

import java.util.Collection;

/**
 * @desc BaseRecycler
 */

public abstract class TMBaseRefreshRecycler<T> extends TMBaseRecycler<T> {

    RefreshLayout mRefreshLayout;//刷新框架
    private ClassicsHeader mClassicsHeader;//刷新头部
    ITMRequestListDataListener requestDataListener;//请求数据回调接口
    long animTime = 300;//超时后结束刷新前的延迟，默认为 300 毫秒

    public TMBaseRefreshRecycler(Context context) {
        super(context);
    }

    public TMBaseRefreshRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMBaseRefreshRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        mRefreshLayout = (RefreshLayout) bind(R.id.base_recycler_view_refreshLayout);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        recyclerView = (RecyclerView) bind(R.id.base_recycler_view_recycler);

        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(true);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);

        // Without a layout manager no listener is attached, so neither the gestures nor scrolling
        // ever request data; only a toast is shown.
        if (getLayoutManager() != null) {
            recyclerView.setLayoutManager(getLayoutManager());
            mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh always restarts from page 1, and the state makes setData replace the
                    // items rather than append them.
                    page = 1;
                    adapterState = TMNormalRecycler.ADAPTER_REFRESH;
                    if (requestDataListener != null)
                        requestDataListener.requestData(page, adapterState);
                    // Drops any earlier timeout and arms a new one: unless setData or
                    // setDataRetart removes message 0 within 5000 ms, handler ends the spinner on
                    // its own.
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 5000);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    page++;
                    adapterState = TMNormalRecycler.ADAPTER_LOAD_MORE;
                    if (requestDataListener != null) {
                        // Page 1 is left to refresh: from page 0 the increment gives 1, which is
                        // bumped to 2, so the first load-more asks for page 2; the bump only
                        // happens when a listener is set.
                        if (page == 1) page++;
                        requestDataListener.requestData(page, adapterState);
                    }
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 5000);
                }
            });
            // Same paging step as onLoadmore, triggered by scrolling near the end; no timeout is
            // armed here, and the listener's isRequestSuccess check blocks repeats until data
            // arrives.
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    page++;
                    adapterState = TMNormalRecycler.ADAPTER_LOAD_MORE;
                    if (requestDataListener != null) {
                        if (page == 1) page++;
                        requestDataListener.requestData(page, adapterState);
                    }
                }
            });
        } else {
            WYToast.showShortToast(context, "recycler --> layoutManager为空");
        }
    }

    public interface RecyclerScrollStopListener {
        void stop(int firstVisiblePosition, LinearLayoutManager manager);
    }

    RecyclerScrollStopListener scrollStopListener;

    public void setRecyclerScrollStopListener(RecyclerScrollStopListener listener) {
        this.scrollStopListener = listener;
    }

    /**
     * Read only by setData and setDataRetart; when false, they leave the layout's load-more switch
     * as it was.
     */
    private boolean startIsOpenLoadMore = true;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_base_refresh_recycler_view;
    }

    @Override
    public void setData(Collection<T> datas) {
        // Runs before the null check, so even a null result stops the spinner and re-opens scroll
        // loading; a null changes nothing else.
        recyclerStateRestart();
        if (datas == null) return;
        // Re-enables load-more on every call so that an earlier short page does not keep it off;
        // the size checks below may switch it off again.
        if (startIsOpenLoadMore) mRefreshLayout.setEnableLoadmore(startIsOpenLoadMore);
        if (adapter == null) {
            setFailViewIsGone(datas);
            adapter = new MyAdapter(datas);
            recyclerView.setAdapter(adapter);
            if (startIsOpenLoadMore) {
                // 20 is the page size: a first page of, say, 12 items means there is no next page,
                // so pulling up is disabled.
                if (datas.size() < 20) mRefreshLayout.setEnableLoadmore(false);
                else mRefreshLayout.setEnableLoadmore(true);
            }
        } else {
            switch (adapterState) {
                case TMNormalRecycler.ADAPTER_REFRESH:
                    // An empty refresh leaves the old items on screen; setDataRetart replaces them
                    // instead.
                    if (datas != null && datas.size() > 0) adapter.refresh(datas);
                    setFailViewIsGone(datas);
                    if (startIsOpenLoadMore) {
                        if (datas.size() < 20)
                            mRefreshLayout.setEnableLoadmore(false);
                        else mRefreshLayout.setEnableLoadmore(true);
                    }
                    break;
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    adapter.loadmore(datas);
                    // An empty page ends paging: after the no-more-data toast, load-more is
                    // switched off, since 0 is below 20.
                    if (datas.size() == 0) {
                        WYToast.showShortToast(context, "亲，没有更多数据了");
                        if (startIsOpenLoadMore) {
                            if (datas.size() < 20) mRefreshLayout.setEnableLoadmore(false);
                            else mRefreshLayout.setEnableLoadmore(true);
                        }
                    }
                    break;
            }
            // Undoes the increment for an empty load-more so the same page is asked for again;
            // e.g. page 3 comes back empty, page returns to 2, and the next load-more requests 3
            // again.
            if (datas.size() == 0 && page > 1 && TMNormalRecycler.ADAPTER_LOAD_MORE.equals(adapterState)) page--;
        }

    }

    /**
     * 与 setData 相同，但刷新时即使数据为空也会替换列表
     *
     * @param datas 刷新的数据源
     */
    @Override
    public void setDataRetart(Collection<T> datas) {
        recyclerStateRestart();
        if (datas == null) return;
        if (startIsOpenLoadMore) mRefreshLayout.setEnableLoadmore(startIsOpenLoadMore);
        if (adapter == null) {
            setFailViewIsGone(datas);
            adapter = new MyAdapter(datas);
            recyclerView.setAdapter(adapter);
            if (startIsOpenLoadMore) {
                if (datas.size() < 20) mRefreshLayout.setEnableLoadmore(false);
                else mRefreshLayout.setEnableLoadmore(true);
            }
        } else {
            switch (adapterState) {
                case TMNormalRecycler.ADAPTER_REFRESH:
                    // Unlike setData, an empty collection also goes to adapter.refresh, so the
                    // list is cleared.
                    if (datas != null) adapter.refresh(datas);
                    setFailViewIsGone(datas);
                    if (startIsOpenLoadMore) {
                        if (datas.size() < 20)
                            mRefreshLayout.setEnableLoadmore(false);
                        else mRefreshLayout.setEnableLoadmore(true);
                    }
                    break;
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    adapter.loadmore(datas);
                    if (datas.size() == 0) {
                        WYToast.showShortToast(context, "亲，没有更多数据了");
                        if (startIsOpenLoadMore) {
                            if (datas.size() < 20) mRefreshLayout.setEnableLoadmore(false);
                            else mRefreshLayout.setEnableLoadmore(true);
                        }
                    }
                    break;
            }
            if (datas.size() == 0 && page > 1 && TMNormalRecycler.ADAPTER_LOAD_MORE.equals(adapterState)) page--;
        }
    }

    /**
     * 结束刷新或加载状态，并取消超时消息
     */
    private void recyclerStateRestart() {
        if (adapterState == TMNormalRecycler.ADAPTER_REFRESH) mRefreshLayout.finishRefresh();
        else if (adapterState == TMNormalRecycler.ADAPTER_LOAD_MORE) mRefreshLayout.finishLoadmore();
        // Re-arms the scroll listener, which set this to false when it asked for a page.
        isRequestSuccess = true;
        handler.removeMessages(0);
    }

    @Override
    public void setRequestListDataListener(ITMRequestListDataListener listener) {
        this.requestDataListener = listener;
    }

    @Override
    public ITMBaseRefreshRecycler setRefreshHeadBkColor(int color) {
        mClassicsHeader.setBackgroundColor(color);
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setRefreshHeadContentColor(int color) {
        mClassicsHeader.setAccentColor(color);
        return this;
    }

    /**
     * 可以设置启动状态是否打开加载更多
     *
     * @param isLoadMore -- 是否打开加载更多
     */
    @Override
    public ITMBaseRefreshRecycler setEnableLoadMore(boolean isLoadMore) {
        // Only stored; it takes effect on the next setData or setDataRetart call, not on the
        // layout right away.
        startIsOpenLoadMore = isLoadMore;
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setEnableRefresh(boolean isRefresh) {
        mRefreshLayout.setEnableRefresh(isRefresh);
        return this;
    }

    /**
     * 始终使用 Scale 样式，参数 type 不起作用
     */
    @Override
    public ITMBaseRefreshRecycler setHeadViewRefreshStyle(SpinnerStyle type) {
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
        return this;

    }

    @Override
    public ITMBaseRefreshRecycler autoRefresh() {
        mRefreshLayout.autoRefresh();
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler autoLoadMore() {
        mRefreshLayout.autoLoadmore();
        return this;
    }

    /**
     * Extra wait between the five-second timeout firing and the spinner closing; with the default
     * 300, the spinner ends about 5300 ms after the request.
     */
    public ITMBaseRefreshRecycler setRefreshAndLoadMoreAnimTime(long time) {
        this.animTime = time;
        return this;
    }

    public abstract LinearLayoutManager getLayoutManager();

    /**
     * False from the moment the scroll listener requests a page until recyclerStateRestart runs,
     * so one scroll sequence cannot send several requests; the gesture paths neither check nor set
     * it.
     */
    private boolean isRequestSuccess = true;
    /**
     * Message 0 is the request timeout: after a further animTime it shows a no-new-content toast
     * and finishes the refresh or load-more spinner according to adapterState.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mRefreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WYToast.showShortToast(context, "暂时没有新的内容呦");
                            if (adapterState == TMNormalRecycler.ADAPTER_REFRESH) {
                                mRefreshLayout.getLayout().post(() -> mRefreshLayout.finishRefresh());
                            } else if (adapterState == TMNormalRecycler.ADAPTER_LOAD_MORE) {
                                mRefreshLayout.getLayout().post(() -> mRefreshLayout.finishLoadmore());
                            }
                        }
                    }, animTime);
                    break;
            }
        }
    };

    public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
        private boolean isScrollToBottom = false;//是否向下滑动标记

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            // Fires only when all of these hold: the last fully visible item is within 4 of the
            // end, the latest scroll moved down, every loaded page was full (item count equals
            // page * 20), no request is pending, and the user is dragging. E.g. page 2 with 40
            // items and item 36 visible leads to page 3 being requested.
            if (lastVisibleItem >= (totalItemCount - 4)
                    && lastVisibleItem != totalItemCount && isScrollToBottom
                    && getData().size() == page * 20
                    && isRequestSuccess
                    && newState == RecyclerView.SCROLL_STATE_DRAGGING) {  //注意newState状态值
                onLoadMore();
                // Cleared only once data is delivered through setData or setDataRetart.
                isRequestSuccess = false;
            }
            // When scrolling comes to rest, reports the first visible position to the stop
            // listener, if one is set.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (scrollStopListener != null)
                    scrollStopListener.stop(firstVisibleItem, layoutManager);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Keeps only the direction of the latest scroll step; any upward or zero step blocks
            // loading.
            isScrollToBottom = dy > 0;
        }

        public abstract void onLoadMore();
    }

}
