/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (1.0.x "Loadmore" API, not
 * served). A vertical layout holding a header (a RefreshHeader child, or a ClassicsHeader it adds)
 * and the content. Pulling down at the top of the content past the header height, or up at its
 * bottom, starts a refresh / load-more and calls the listeners; autoRefresh/autoLoadmore do the
 * same at once; finishRefresh/finishLoadmore end the state. The header is shown only while it is
 * pulled or refreshing. No springs, footer view or nested-scroll handling.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private RefreshHeader mRefreshHeader;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private float mDownY;
    private int mPullOffset;   // >0 pulling down, <0 pulling up
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findHeader();
    }

    private void findHeader() {
        if (mRefreshHeader != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) getChildAt(i);
                break;
            }
        }
        if (mRefreshHeader == null) {
            ClassicsHeader header = new ClassicsHeader(getContext());
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRefreshHeader = header;
        }
        mRefreshHeader.getView().setVisibility(GONE);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader)) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        View header = mRefreshHeader == null ? null : mRefreshHeader.getView();
        int h = header == null ? 0 : Math.max(header.getHeight(), header.getMinimumHeight());
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    // ---- state ----

    private void setHeaderState(int state, boolean success) {
        if (mRefreshHeader == null) {
            return;
        }
        mRefreshHeader.onStateChanged(this, state, success);
        mRefreshHeader.getView().setVisibility(state == RefreshHeader.STATE_NONE ? GONE : VISIBLE);
    }

    private void startRefresh() {
        mRefreshing = true;
        setHeaderState(RefreshHeader.STATE_REFRESHING, true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        // Only onHeaderPulling and onHeaderReleasing are ever called on this listener, and a
        // release is reported once with offset 0; the real layout also passes it refresh,
        // load-more, footer and state-change events and reports the header's return step by step.
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true, null);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success, Boolean noMoreData) {
        mHandler.postDelayed(() -> {
            if (mRefreshing) {
                mRefreshing = false;
                setHeaderState(RefreshHeader.STATE_FINISH, success);
                setHeaderState(RefreshHeader.STATE_NONE, success);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderReleasing(mRefreshHeader, 0f, 0, headerHeight(), headerHeight());
                }
            }
            if (Boolean.TRUE.equals(noMoreData)) {
                mEnableLoadmore = false;
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        return finishLoadmore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed, boolean success, boolean noMoreData) {
        // The success flag is ignored here because there is no footer to show a failed load,
        // whereas the real layout hands success to its footer when loading finishes.
        mHandler.postDelayed(() -> {
            mLoading = false;
            if (noMoreData) {
                mEnableLoadmore = false;
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public boolean autoRefresh() {
        findHeader();
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!mEnableLoadmore || mRefreshing || mLoading) {
            return false;
        }
        startLoadmore();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        findHeader();
        return mRefreshHeader;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoading) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getContentView();
                if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && mEnableLoadmore && (content == null || !content.canScrollVertically(1))) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        int height = headerHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The finger travel is simply halved, so a 120px move gives an offset of 60; the
                // real layout also damps the pull once it passes the header height.
                mPullOffset = (int) ((ev.getY() - mDownY) / 2);
                // An upward pull changes no header state and reports nothing, where the real
                // layout would report footer pulling.
                if (mPullOffset > 0) {
                    setHeaderState(mPullOffset >= height ? RefreshHeader.STATE_RELEASE_TO_REFRESH
                            : RefreshHeader.STATE_PULLING, true);
                    if (mMultiPurposeListener != null) {
                        mMultiPurposeListener.onHeaderPulling(mRefreshHeader, mPullOffset / (float) height,
                                mPullOffset, height, height);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                int offset = mPullOffset;
                mPullOffset = 0;
                if (offset > 0 && mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderReleasing(mRefreshHeader, 0f, 0, height, height);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= height && mEnableRefresh) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && -offset >= height / 2 && mEnableLoadmore) {
                    startLoadmore();
                } else {
                    setHeaderState(RefreshHeader.STATE_NONE, true);
                }
                return true;
            default:
                return true;
        }
    }
}
