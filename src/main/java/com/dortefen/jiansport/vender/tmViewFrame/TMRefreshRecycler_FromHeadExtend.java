/*
 * Makes the refresh layout's content a ScrollView holding a vertical column of a header container,
 * the RecyclerView and the empty-state view, so headers and items scroll together.
 * createRefreshContentView runs during construction through initView, after recyclerView and
 * noDataView exist. Auto-loading comes from a ViewTreeObserver scroll listener that calls the
 * inherited canLoadMoreByScroll and requestLoadMore. Up and down direction is reported by the
 * ScrollView.
 */
package com.dortefen.jiansport.vender.tmViewFrame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;

/**
 * 带头部的刷新列表：头部和列表放在同一个 ScrollView（scrollChangeView）里一起滚动，
 * 没有数据时提示页显示在头部下面。滚到底部附近时自动加载下一页。
 */
public abstract class TMRefreshRecycler_FromHeadExtend<T> extends TMRefreshRecycler<T> {

    public TMScrollChangeListenerScrollView scrollChangeView;
    /**
     * Created in createRefreshContentView during construction, so addHeadView can be called any
     * time after the constructor.
     */
    LinearLayout headGroupLl;//头部容器

    public TMRefreshRecycler_FromHeadExtend(Context context) {
        super(context);
    }

    public TMRefreshRecycler_FromHeadExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMRefreshRecycler_FromHeadExtend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createRefreshContentView() {
        scrollChangeView = new TMScrollChangeListenerScrollView(context);
        // fillViewport stretches the column to the visible height when the content is short.
        scrollChangeView.setFillViewport(true);
        scrollChangeView.setOverScrollMode(OVER_SCROLL_NEVER);
        LinearLayout contentLl = new LinearLayout(context);
        contentLl.setOrientation(LinearLayout.VERTICAL);
        headGroupLl = new LinearLayout(context);
        headGroupLl.setOrientation(LinearLayout.VERTICAL);
        contentLl.addView(headGroupLl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 列表由外层 ScrollView 滚动
        recyclerView.setNestedScrollingEnabled(false);
        contentLl.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Giving noDataView a parent here makes TMNormalRecycler.initView skip its overlay, so the
        // empty view sits below the headers instead of covering them.
        contentLl.addView(noDataView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollChangeView.addView(contentLl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 不占用 scrollChangeView 的滚动监听（留给页面），用 ViewTreeObserver 判断是否滚到底部
        ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
            View child = scrollChangeView.getChildAt(0);
            if (child == null) return;
            // Example: child height 3000, scrollY 1900 and ScrollView height 1000 give 100. That
            // is at most 1000 / 4 = 250, so a load is attempted.
            int distanceToBottom = child.getHeight() - (scrollChangeView.getScrollY() + scrollChangeView.getHeight());
            // requestLoadMore clears isRequestSuccess, so the many scroll events that follow fail
            // this check until the page arrives or times out.
            if (distanceToBottom <= scrollChangeView.getHeight() / 4 && canLoadMoreByScroll()) {
                requestLoadMore();
            }
        };
        // Adding on attach and removing on detach ties the listener to the window's observer only
        // while this view is shown.
        scrollChangeView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
        });
        return scrollChangeView;
    }

    /**
     * 添加头部 view（按添加顺序排在列表上面）
     */
    public TMRefreshRecycler_FromHeadExtend<T> addHeadView(View headView) {
        // ViewGroup.addView throws when the child already has a parent, so the view is detached
        // from any earlier parent first.
        if (headView.getParent() instanceof ViewGroup) {
            ((ViewGroup) headView.getParent()).removeView(headView);
        }
        headGroupLl.addView(headView);
        return this;
    }

    /**
     * 上下滑动方向由外层 ScrollView 报告
     */
    @Override
    public TMRefreshRecycler<T> setVerScrollListener(ITMRecyclerScrollVerOrientationListener verScrollListener) {
        super.setVerScrollListener(verScrollListener);
        // Passing null clears the ScrollView's listener. The superclass still stores the listener,
        // so verScrollChange can also report RecyclerView scrolls.
        scrollChangeView.setScrollOrientationListener(verScrollListener == null ? null : new TMScrollChangeListenerScrollView.ScrollOrientationListener() {
            @Override
            public void fingerDown() {
                verScrollListener.fingerDown();
            }

            @Override
            public void fingerUp() {
                verScrollListener.fingerUp();
            }
        });
        return this;
    }
}
