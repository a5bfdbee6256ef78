/*
 * ListView with a stretchable header for pull-to-refresh and a footer for pull-up loading.
 * onTouchEvent tracks the finger's raw Y. At the top a downward move grows the header, and at the
 * bottom an upward move grows the footer's bottom margin, both damped by OFFSET_RADIO. On release
 * it decides whether to start a refresh or a load, then springs the header or footer back with a
 * shared Scroller that computeScroll applies frame by frame. The caller receives onRefresh or
 * onLoadMore and calls stopRefresh or stopLoadMore when its data arrives. Those calls clear the
 * busy flags that block a load during a refresh, and pulling the header during a load.
 */
package com.dortefen.jiansport.expand.refreshListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * 可下拉刷新、上拉加载更多的 ListView。
 * 头部（TMListViewHeaderView）随下拉变高，超过头部内容高度松手即刷新；
 * 在底部继续上拉超过 PULL_LOAD_MORE_DELTA 松手即加载更多，结果回来后调用 stopRefresh / stopLoadMore。
 */
public class TMRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Selects which part the shared Scroller animates. Only one spring-back runs at a time, and
     * starting a new one replaces the previous target.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    private static final int PULL_LOAD_MORE_DELTA = 50;//上拉超过这个距离（px）松手加载更多
    /**
     * Finger distance is divided by this value, so a 90px pull moves the header or footer 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;//拉动的阻尼

    /**
     * -1 means no position is being tracked. It is set on down and reset after release.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private int mScrollBack;
    private OnScrollListener mScrollListener;
    private TMListViewListener mListViewListener;

    private TMListViewHeaderView mHeaderView;
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private TMListViewFooterView mFooterView;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady = false;
    private boolean mNoMoreData = false;//没有更多数据时不再加载，下拉刷新后恢复
    /**
     * Item count from the last onScroll, including the header and footer views. It is used to tell
     * when the last row is visible.
     */
    private int mTotalItemCount;

    public TMRefreshListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public TMRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public TMRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // super is called to bypass the override below, which only stores the caller's listener.
        // This class then forwards to that listener.
        super.setOnScrollListener(this);

        mHeaderView = new TMListViewHeaderView(context);
        // Not selectable. It is added in the constructor so it is in place before any adapter is
        // set.
        addHeaderView(mHeaderView, null, false);
        // 头部内容的自然高度就是触发刷新的距离
        View content = mHeaderView.getChildAt(0);
        // Measured without bounds, so the content reports its natural height even before layout.
        content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderViewHeight = content.getMeasuredHeight();

        mFooterView = new TMListViewFooterView(context);
        // Created collapsed. It is attached in setAdapter and shown only through
        // setPullLoadEnable(true).
        mFooterView.hide();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部只加一次，并且要在 setAdapter 之前加
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * 打开/关闭下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Collapses any header height that is already showing.
            mHeaderView.setVisiableHeight(0);
        }
    }

    /**
     * 打开/关闭上拉加载更多
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            // Re-enabling clears a leftover loading flag. The footer shows NO_MORE if that state
            // is still set.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(mNoMoreData ? TMListViewFooterView.STATE_NO_MORE : TMListViewFooterView.STATE_NORMAL);
            // Tapping the footer also triggers loading, subject to the same checks as a pull.
            mFooterView.setOnClickListener(v -> startLoadMore());
        }
    }

    /**
     * 数据回来，收起头部
     */
    public void stopRefresh() {
        // Does nothing when no refresh is running.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            // With mPullRefreshing now false, resetHeaderHeight collapses the header to 0.
            resetHeaderHeight();
        }
    }

    /**
     * 数据回来，恢复底部
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(mNoMoreData ? TMListViewFooterView.STATE_NO_MORE : TMListViewFooterView.STATE_NORMAL);
        }
    }

    /**
     * 已经没有更多数据：底部提示，上拉不再加载，直到下一次下拉刷新
     */
    public void setOnLoadNoHaveMoreDataState() {
        mNoMoreData = true;
        mPullLoading = false;
        mFooterView.setState(TMListViewFooterView.STATE_NO_MORE);
        // Collapses any pull distance at once, without the spring-back animation.
        mFooterView.setBottomMargin(0);
    }

    public void setXListViewListener(TMListViewListener listener) {
        mListViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    private void updateHeaderHeight(float delta) {
        // delta is already damped and may be negative, so pulling back up shrinks the header.
        mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            // The header is READY once it is taller than its content. With a 60px content, 61px
            // visible is READY and 60px is still NORMAL.
            mHeaderView.setState(mHeaderView.getVisiableHeight() > mHeaderViewHeight
                    ? TMListViewHeaderView.STATE_READY : TMListViewHeaderView.STATE_NORMAL);
        }
        // Keeps the list pinned to the top while the header grows.
        setSelection(0);
    }

    /**
     * 松手后头部回弹：正在刷新时停在头部内容高度，否则收起
     */
    private void resetHeaderHeight() {
        int height = mHeaderView.getVisiableHeight();
        // While refreshing, a header at or below its content height is left as it is.
        if (height == 0) return;
        if (mPullRefreshing && height <= mHeaderViewHeight) return;
        int finalHeight = 0;
        // Example with a content height of 60: while refreshing, a header at 100 scrolls from 100
        // to 60 (dy -40). Without a refresh it scrolls from 100 to 0.
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLL_BACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // Triggers computeScroll, which drives the animation.
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // Example: with a margin of 0, an upward finger move of 108px gives a delta of 60 and a
        // margin of 60. That is above PULL_LOAD_MORE_DELTA, so the state becomes READY.
        int height = mFooterView.getBottomMargin() + (int) delta;
        // The state is left alone while loading or after no-more-data, so those texts stay visible
        // during a pull.
        if (mEnablePullLoad && !mPullLoading && !mNoMoreData) {
            mFooterView.setState(height > PULL_LOAD_MORE_DELTA
                    ? TMListViewFooterView.STATE_READY : TMListViewFooterView.STATE_NORMAL);
        }
        mFooterView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLL_BACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // Only one load runs at a time. None starts during a refresh or once no-more-data is set.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing || mNoMoreData) return;
        mPullLoading = true;
        mFooterView.setState(TMListViewFooterView.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void startRefresh() {
        mPullRefreshing = true;
        // A refresh reloads from the start, so more data may be available again.
        mNoMoreData = false;
        mHeaderView.setState(TMListViewHeaderView.STATE_REFRESHING);
        if (mEnablePullLoad) {
            mFooterView.setState(TMListViewFooterView.STATE_NORMAL);
        }
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a move that arrives while no position is being tracked.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        // getAction is not masked, so any action other than down and move goes to the default
        // branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes priority. It applies when the first row is visible, no load is
                // running, and either the header is already open or the move is downward.
                if (mEnablePullRefresh && !mPullLoading && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // 在顶部下拉，头部变高
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && !mPullRefreshing && getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // 在底部上拉
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Any action other than down and move, including up and cancel, ends the current
                // pull.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A refresh starts only when the header was pulled past its content height.
                    // The reset that follows then stops at that height instead of collapsing.
                    if (mEnablePullRefresh && !mPullRefreshing && !mPullLoading
                            && mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // A load starts only past PULL_LOAD_MORE_DELTA. The footer springs back either
                    // way.
                    if (mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLL_BACK_HEADER) {
                // getCurrY is the animated height or margin between the start value and the final
                // value.
                mHeaderView.setVisiableHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            // Requests another frame until the Scroller reports that it has finished.
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recorded before forwarding, so the touch logic sees the latest count.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * 下拉刷新、上拉加载更多的回调
     */
    public interface TMListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
