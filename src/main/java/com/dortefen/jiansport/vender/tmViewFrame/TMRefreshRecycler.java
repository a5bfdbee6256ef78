/*
 * Puts the list inside a SmartRefreshLayout and turns pull-down, pull-up and scrolling near the
 * end into page requests through requestDataListener. requestRefresh and requestLoadMore set page
 * and adapterState, call the listener, and arm a timeout on a main-thread Handler. The caller
 * passes the result to setData, which ends the spinner, cancels the timeout and keeps load-more
 * enabled only when a full page came back. If nothing comes back, requestTimeOut waits animTime,
 * rolls back the page of an unanswered load-more and ends the spinner. Scroll callbacks also feed
 * the edge, direction and stop listeners.
 */
package com.dortefen.jiansport.vender.tmViewFrame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollOrientationListener;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollStopListener;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Collection;

/**
 * 可下拉刷新、上拉（或滑到底部）加载更多的列表。每页 PAGE_SIZE 条：
 * 下拉回调 requestData(1, "AdapterRefresh")，加载更多回调 requestData(下一页, "AdapterLoadMore")，
 * 数据回来后 setData / setDataRetart 结束刷新状态；5 秒没有数据回来就结束刷新并提示。
 * 注意：构造过程中（父类构造里）就会调用 initView，这里的字段不能写初始值。
 */
public abstract class TMRefreshRecycler<T> extends TMNormalRecycler<T> {

    public static final int PAGE_SIZE = 20;//每页条数，少于这个数表示没有下一页
    /**
     * Each new request calls startTimeOut, which restarts this countdown instead of adding a
     * second one.
     */
    private static final long REQUEST_TIME_OUT = 5000;

    public SmartRefreshLayout refreshLayout;
    ClassicsHeader classicsHeader;
    Handler handler;
    Runnable timeOutRunnable;
    /**
     * Cleared by requestLoadMore and set again only in recyclerStateRestart. requestTimeOut also
     * reads it to tell an unanswered load-more apart.
     */
    boolean isRequestSuccess;//滑动触发的加载在数据回来前不重复触发
    boolean startIsOpenLoadMore;//是否打开加载更多
    /**
     * Defaults to 300 ms in initView; setRefreshAndLoadMoreAnimTime changes it.
     */
    long animTime;//超时后结束刷新前的延迟
    /**
     * True when the most recent onScrolled had dy > 0; the drag check in onScrollStateChanged uses
     * it.
     */
    boolean isScrollToBottom;
    /**
     * Starts at 0, so the first vertical move is always reported.
     */
    long verScrollBeforeTime;
    ITMRecyclerScrollOrientationListener scrollListener;
    ITMRecyclerScrollVerOrientationListener verScrollListener;
    ITMRecyclerScrollStopListener scrollStopListener;

    public TMRefreshRecycler(Context context) {
        super(context);
    }

    public TMRefreshRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMRefreshRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Java runs field initializers after super() returns, and super() already calls this method.
     * An initializer on these fields would overwrite the values set here, so they are assigned
     * here instead.
     */
    @Override
    public void initView() {
        handler = new Handler(Looper.getMainLooper());
        timeOutRunnable = this::requestTimeOut;
        isRequestSuccess = true;
        startIsOpenLoadMore = true;
        animTime = 300;
        // createListGroupView builds refreshLayout and classicsHeader inside super.initView, so
        // the configuration below must come after this call.
        super.initView();
        classicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestLoadMore();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Null for layout managers that are not linear, which turns off drag-triggered
                // loading and the stop and edge callbacks.
                LinearLayoutManager manager = getLinearLayoutManager();
                // 向下拖动到离末尾 4 条以内，且已有的每页都是满的，自动加载下一页
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && isScrollToBottom && manager != null
                        && manager.findLastCompletelyVisibleItemPosition() >= manager.getItemCount() - 4
                        && canLoadMoreByScroll()) {
                    // Example: 20 items on page 1, and the last fully visible position is 16.
                    // Since 16 >= 20 - 4 and 20 == 1 * 20, page 2 is requested. isRequestSuccess
                    // then blocks further drags until the data or the timeout arrives.
                    requestLoadMore();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager != null) {
                    if (scrollStopListener != null) {
                        scrollStopListener.stop(manager.findFirstVisibleItemPosition(), manager);
                    }
                    if (scrollListener != null) {
                        // Top and bottom are reported only for a vertical manager, and left and
                        // right only for a horizontal one, each when the view cannot scroll
                        // further that way.
                        if (!rv.canScrollVertically(-1) && manager.canScrollVertically())
                            scrollListener.top(manager.findFirstCompletelyVisibleItemPosition());
                        if (!rv.canScrollVertically(1) && manager.canScrollVertically())
                            scrollListener.bottom(manager.findLastCompletelyVisibleItemPosition());
                        if (!rv.canScrollHorizontally(-1) && manager.canScrollHorizontally())
                            scrollListener.left(manager.findFirstCompletelyVisibleItemPosition());
                        if (!rv.canScrollHorizontally(1) && manager.canScrollHorizontally())
                            scrollListener.right(manager.findLastCompletelyVisibleItemPosition());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Overwritten on every scroll event, so a later drag uses only the direction of
                // the last movement.
                isScrollToBottom = dy > 0;
                if (scrollListener != null) {
                    scrollListener.scrollFullListener(dx, dy);
                    // 手指拖动或惯性滑动时才算“正在滑动”，布局变化引起的不算
                    if (rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        scrollListener.scroll(dx, dy);
                    }
                }
                // Runs whether or not scrollListener is set; verScrollChange checks its own
                // listener.
                verScrollChange(dy);
            }
        });
    }

    /**
     * 刷新控件包住列表（子类可以换成别的内容）
     */
    @Override
    protected View createListGroupView() {
        refreshLayout = new SmartRefreshLayout(context);
        classicsHeader = new ClassicsHeader(context);
        refreshLayout.addView(classicsHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshLayout.addView(createRefreshContentView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.getRefreshHeader();//隐藏刷新头，拉动时才显示
        return refreshLayout;
    }

    /**
     * 刷新控件里的内容，默认就是列表
     */
    protected View createRefreshContentView() {
        return recyclerView;
    }

    LinearLayoutManager getLinearLayoutManager() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Also used by the scroll listener above, which skips its work when this returns null.
        return manager instanceof LinearLayoutManager ? (LinearLayoutManager) manager : null;
    }

    /**
     * 上下滑动方向，1.5 秒内只报一次：内容往下走（手指下滑）为 fingerDown
     */
    void verScrollChange(int dy) {
        if (verScrollListener == null || dy == 0) return;
        // Example: a report at 1000 ms, a move at 2000 ms is skipped because only 1000 ms has
        // passed, and a move at 2600 ms is reported. A negative dy means the content moved down.
        if (System.currentTimeMillis() - verScrollBeforeTime > 1500) {
            verScrollBeforeTime = System.currentTimeMillis();
            if (dy < 0) verScrollListener.fingerDown();
            else verScrollListener.fingerUp();
        }
    }

    /*===========================请求=====================================*/

    /**
     * 下拉刷新：从第 1 页重新请求
     */
    void requestRefresh() {
        // page is reset before the listener is called, so the listener always receives 1 for a
        // refresh.
        page = 1;
        adapterState = ADAPTER_REFRESH;
        if (requestDataListener != null) {
            requestDataListener.requestData(page, adapterState);
        }
        startTimeOut();
    }

    /**
     * 加载下一页（不会是第 1 页）
     */
    void requestLoadMore() {
        // Example: page 1 becomes 2. After setPage(0), page goes 0 to 1 and is bumped again to 2.
        page++;
        if (page == 1) page++;
        adapterState = ADAPTER_LOAD_MORE;
        // Blocks scroll-triggered loads until setData or the timeout calls recyclerStateRestart.
        isRequestSuccess = false;
        if (requestDataListener != null) {
            requestDataListener.requestData(page, adapterState);
        }
        startTimeOut();
    }

    /**
     * 滑动到底部时是否加载：有请求回调、打开了加载更多、没有在等数据、已有的每页都是满的
     */
    boolean canLoadMoreByScroll() {
        // Requires the item count to equal page * PAGE_SIZE exactly. Page 2 with 40 items passes;
        // 35 items means the last page was short, so loading stops.
        return requestDataListener != null && startIsOpenLoadMore && isRequestSuccess
                && !refreshLayout.isRefreshing() && !refreshLayout.isLoading()
                && getData().size() > 0 && getData().size() == page * PAGE_SIZE;
    }

    /**
     * 是否还有下一页可以加载（已有的每页都是满的）
     */
    public boolean isItemViewCanPull() {
        // Uses >= where canLoadMoreByScroll uses ==, so a list holding more than page * PAGE_SIZE
        // items also counts as pullable.
        return getData().size() > 0 && getData().size() >= page * PAGE_SIZE;
    }

    private void startTimeOut() {
        // Removing first keeps at most one timeout pending.
        handler.removeCallbacks(timeOutRunnable);
        handler.postDelayed(timeOutRunnable, REQUEST_TIME_OUT);
    }

    private void requestTimeOut() {
        // The timeout fires after REQUEST_TIME_OUT, then waits another animTime on the refresh
        // layout, about 5300 ms in total with the defaults.
        refreshLayout.getLayout().postDelayed(() -> {
            if (refreshLayout.isRefreshing() || refreshLayout.isLoading()) {
                showToast("暂时没有新的内容呦");
            }
            // Example: page 3 was requested and setData never ran, so isRequestSuccess is still
            // false. page becomes 2, and the next load-more asks for page 3 again.
            if (!isRequestSuccess && ADAPTER_LOAD_MORE.equals(adapterState) && page > 1) {
                page--;
            }
            recyclerStateRestart();
        }, animTime);
    }

    /**
     * 结束刷新/加载状态，取消超时
     */
    private void recyclerStateRestart() {
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
        // Makes scroll-triggered loading possible again, whether the request succeeded or timed
        // out.
        isRequestSuccess = true;
        handler.removeCallbacks(timeOutRunnable);
    }

    /**
     * 数据回来：结束刷新状态，不满一页时关闭加载更多
     */
    @Override
    void setData(Collection<T> datas, boolean refreshWhenEmpty) {
        // Runs before the null check, so even a null batch stops the spinner and cancels the
        // timeout.
        recyclerStateRestart();
        if (datas == null) return;
        super.setData(datas, refreshWhenEmpty);
        if (startIsOpenLoadMore) {
            // Judged from this batch alone: 20 or more items keep pull-up enabled, and 7 turn it
            // off. After setEnableLoadMore(false) it stays off.
            refreshLayout.setEnableLoadmore(datas.size() >= PAGE_SIZE);
        }
    }

    /*===========================设置=====================================*/

    public TMRefreshRecycler<T> setEnableRefresh(boolean isRefresh) {
        refreshLayout.setEnableRefresh(isRefresh);
        return this;
    }

    /**
     * 是否打开加载更多（上拉和滑到底部）
     */
    public TMRefreshRecycler<T> setEnableLoadMore(boolean isLoadMore) {
        // The stored flag also gates canLoadMoreByScroll and the re-enabling in setData.
        startIsOpenLoadMore = isLoadMore;
        refreshLayout.setEnableLoadmore(isLoadMore);
        return this;
    }

    public TMRefreshRecycler<T> autoRefresh() {
        refreshLayout.autoRefresh();
        return this;
    }

    /**
     * Only delays the end of the spinner in requestTimeOut.
     */
    public TMRefreshRecycler<T> setRefreshAndLoadMoreAnimTime(long time) {
        this.animTime = time;
        return this;
    }

    public TMRefreshRecycler<T> setScrollListener(ITMRecyclerScrollOrientationListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    public TMRefreshRecycler<T> setVerScrollListener(ITMRecyclerScrollVerOrientationListener verScrollListener) {
        this.verScrollListener = verScrollListener;
        return this;
    }

    /**
     * 滑动停止时回调（第一个可见条目的位置，LayoutManager）
     */
    public TMRefreshRecycler<T> setScrollStopListener(ITMRecyclerScrollStopListener scrollStopListener) {
        this.scrollStopListener = scrollStopListener;
        return this;
    }

    public TMRefreshRecycler<T> setRecyclerScrollStopListener(ITMRecyclerScrollStopListener scrollStopListener) {
        return setScrollStopListener(scrollStopListener);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Cancels a timeout that is still waiting on the handler.
        handler.removeCallbacks(timeOutRunnable);
    }
}
