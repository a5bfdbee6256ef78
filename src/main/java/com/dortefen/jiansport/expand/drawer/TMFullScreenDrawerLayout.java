/*
 * Lets a rightward swipe anywhere over the content open the start drawer. onInterceptTouchEvent
 * records the down point and, on a clear horizontal drag, takes over the gesture. onTouchEvent
 * then opens the drawer and consumes the rest of that touch. isFullScreenDrag carries the takeover
 * from one method to the other, and canFullScreenOpen gates both so a locked, open or absent
 * drawer leaves plain DrawerLayout behaviour.
 */
package com.dortefen.jiansport.expand.drawer;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 全屏侧滑的抽屉：除了屏幕边缘，在内容区任意位置向右横滑也能拉出左边的抽屉。
 * 锁定为 LOCK_MODE_LOCKED_CLOSED 时不响应；其余行为同 DrawerLayout（setChildInsets 也由它实现）。
 */
public class TMFullScreenDrawerLayout extends DrawerLayout implements TMDrawerLayoutImpl {

    /**
     * The system's scaled touch slop, the distance a finger may drift before it counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean isFullScreenDrag;//这一次触摸是否由本类拉开抽屉

    public TMFullScreenDrawerLayout(Context context) {
        this(context, null);
    }

    public TMFullScreenDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFullScreenDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new gesture resets the start point and the takeover flag, so one touch
                // never inherits the last one's state.
                downX = ev.getX();
                downY = ev.getY();
                isFullScreenDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canFullScreenOpen()) {
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    // 明显的向右横滑：接管这次触摸，打开抽屉
                    if (dx > touchSlop * 2 && dx > dy * 2) {
                        isFullScreenDrag = true;
                        return true;
                    }
                }
                break;
        }
        // Events that are not taken over still reach DrawerLayout, so edge drags and closing work
        // as before.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once taken over, every event up to UP or CANCEL is consumed here and the base class
        // never sees it.
        if (isFullScreenDrag) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE && canFullScreenOpen()) {
                // openDrawer animates the drawer fully open instead of following the finger. After
                // that isDrawerVisible is true, so later moves do not call it again.
                openDrawer(Gravity.START);
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The flag stays set until the gesture ends, so the final events are consumed too.
                isFullScreenDrag = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 左边有抽屉、没有锁住、也还没有打开
     */
    private boolean canFullScreenOpen() {
        // All three checks are needed: no start drawer, a locked drawer, or one already showing
        // means there is nothing to open.
        View drawerView = findDrawerView(Gravity.START);
        return drawerView != null
                && getDrawerLockMode(Gravity.START) == LOCK_MODE_UNLOCKED
                && !isDrawerVisible(Gravity.START);
    }

    private View findDrawerView(int gravity) {
        // START is resolved by layout direction, so in a right-to-left layout the right-hand
        // drawer matches.
        int absGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cast assumes every child was added with DrawerLayout.LayoutParams. A content
            // child with no horizontal gravity has 0 here and never matches.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childGravity = Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (childGravity == absGravity) {
                return child;
            }
        }
        return null;
    }
}
