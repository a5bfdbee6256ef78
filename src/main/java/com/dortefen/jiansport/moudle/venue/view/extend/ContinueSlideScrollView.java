/*
 * Watches touches on a scroll view that already sits at its top or bottom edge and fires one top
 * or bottom callback per gesture once the finger keeps pulling past that edge by continueDistance
 * pixels. dispatchTouchEvent records the start point on down and moves it when scrolling reaches
 * an edge mid-gesture. It always hands the event on, so normal scrolling keeps working.
 */
package com.dortefen.jiansport.moudle.venue.view.extend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;

/**
 * 滑到底（或顶）后手指继续往同一方向拖一段距离，就通知"继续滑动"，用来切换上下两部分页面。
 * 一次手势只通知一次。
 */
public class ContinueSlideScrollView extends TMScrollChangeListenerScrollView {

    private onContinueSlide continueSlideListener;
    /**
     * 到边后继续拖动多远（像素）才算继续滑动
     */
    private int continueDistance;
    private float downY;
    /**
     * 按下时是否已在顶部/底部
     */
    private boolean downAtTop, downAtBottom;
    private boolean notified;

    public ContinueSlideScrollView(Context context) {
        this(context, null);
    }

    public ContinueSlideScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContinueSlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Takes the larger of four touch slops and 60 dp; for example, with a 24 px slop and
        // density 3 that is max(96, 180) = 180 px.
        continueDistance = Math.max(ViewConfiguration.get(context).getScaledTouchSlop() * 4,
                (int) (60 * getResources().getDisplayMetrics().density));
    }

    public void setonContinueSlideListener(onContinueSlide listener) {
        this.continueSlideListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                notified = false;
                // canScrollVertically(-1) being false means the view cannot scroll further up, so
                // the gesture began at the top.
                downAtTop = !canScrollVertically(-1);
                downAtBottom = !canScrollVertically(1);
                break;
            case MotionEvent.ACTION_MOVE:
                if (notified || continueSlideListener == null) break;
                // 到边时重新记起点，只计到边之后拖动的距离
                if (!downAtBottom && !canScrollVertically(1)) {
                    downAtBottom = true;
                    downY = ev.getY();
                }
                if (!downAtTop && !canScrollVertically(-1)) {
                    downAtTop = true;
                    downY = ev.getY();
                }
                // Positive dy means the finger moved down and negative means up; a pull at the
                // bottom must be upward, hence -dy.
                float dy = ev.getY() - downY;
                // Rechecks the edge so a gesture that scrolled back away from it fires nothing;
                // notified stays true until the next down and blocks repeats.
                if (downAtBottom && !canScrollVertically(1) && -dy > continueDistance) {
                    notified = true;
                    continueSlideListener.onContinueSlideBottom();
                } else if (downAtTop && !canScrollVertically(-1) && dy > continueDistance) {
                    notified = true;
                    continueSlideListener.onContinueSlideTop();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 继续滑动监听
     */
    public interface onContinueSlide {
        /**
         * 在顶部继续往下拉
         */
        void onContinueSlideTop();

        /**
         * 在底部继续往上拉
         */
        void onContinueSlideBottom();
    }
}
