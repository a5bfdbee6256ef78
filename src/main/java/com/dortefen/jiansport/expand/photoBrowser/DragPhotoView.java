/*
 * Full-size photo view with two gesture modes, chosen by the scale field. When scale is above 1, a
 * single-finger move pans the view within limits that keep the enlarged image covering its frame.
 * When scale is 1, a mostly downward move past the touch slop starts a drag that translates and
 * shrinks the view and reports through DragListener. Every event first goes to the pinch and
 * double-tap detectors, which update scale. On release after a drag, DownUpListener.up runs, and
 * the view animates back unless pageIsFinish returns true.
 */
package com.dortefen.jiansport.expand.photoBrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 图片浏览的大图: 双指缩放(1~3 倍)、双击放大/还原、放大后单指拖动查看;
 * 原大时向下拖动, 图片跟随手指并缩小, 拖动中回调 DragListener, 松手回调 DownUpListener.up,
 * 页面不关闭 (pageIsFinish 为 false) 时图片弹回原位。
 */
public class DragPhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    /**
     * 拖到一整屏高时图片缩到的最小比例
     */
    private static final float MIN_DRAG_SCALE = 0.5f;
    private static final int RESTORE_DURATION = 200;

    /**
     * Cleared by setIsTouchEvent(false). While it is false, every touch is ignored and passed on
     * as unhandled.
     */
    private boolean isTouchEvent = true;
    /**
     * Zoom level set by pinch and double tap, kept between 1 and MAX_SCALE. Drag shrinking changes
     * the view's scale but never this field.
     */
    private float scale = 1f;
    private boolean isDragging = false;
    private boolean isScaling = false;
    /**
     * Raw screen coordinates, so the view's own translation and scale during a drag do not distort
     * the finger position.
     */
    private float downRawX, downRawY, lastRawX, lastRawY;
    /**
     * Id of pointer 0 in the previous event. It is used to notice when a different finger has
     * become pointer 0.
     */
    private int lastPointerId;
    private final int touchSlop;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private DownUpListener downUpListener;
    private DragListener dragListener;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Minimum downward move before a drag starts, so a tap or a slight jitter does not move
        // the image.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                isScaling = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies by the per-event factor. setPhotoScale clamps the result, so pinching
                // in past 1 stops at 1 and recenters the view.
                setPhotoScale(scale * detector.getScaleFactor());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                isScaling = false;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: any level above 1 returns to 1, otherwise it zooms to
                // DOUBLE_TAP_SCALE. The field is set at once while the animation runs, and the pan
                // offset animates back to the center.
                float target = scale > 1f ? 1f : DOUBLE_TAP_SCALE;
                scale = target;
                animate().scaleX(target).scaleY(target).translationX(0).translationY(0)
                        .setDuration(RESTORE_DURATION).start();
                return true;
            }
        });
    }

    /**
     * false 时不再响应任何手势 (退出动画进行中)
     */
    public void setIsTouchEvent(boolean isTouchEvent) {
        this.isTouchEvent = isTouchEvent;
    }

    public DragPhotoView setDownUpListener(DownUpListener downUpListener) {
        this.downUpListener = downUpListener;
        return this;
    }

    public DragPhotoView setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEvent) {
            return false;
        }
        // Both detectors see every event, including those handled below, so pinch and double tap
        // work in either mode.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = rawX;
                downRawY = lastRawY = rawY;
                isDragging = false;
                // 放大时由自己处理拖动, 不让 ViewPager 翻页
                disallowParentIntercept(scale > 1f);
                break;
            case MotionEvent.ACTION_MOVE:
                // When a different finger becomes pointer 0, its jump in raw position is added to
                // both the down point and the last point. As a result the image neither leaps nor
                // starts a drag because of the switch.
                if (event.getPointerId(0) != lastPointerId) {
                    downRawX += rawX - lastRawX;
                    downRawY += rawY - lastRawY;
                    lastRawX = rawX;
                    lastRawY = rawY;
                }
                // No panning or dragging happens while two fingers are down or a pinch is in
                // progress.
                if (isScaling || event.getPointerCount() > 1) {
                    break;
                }
                if (scale > 1f) {
                    // The pan limit is half the extra size. Width 1000 at scale 2 gives maxX =
                    // (2000 - 1000) / 2 = 500, so the image edges never move inside the frame.
                    float maxX = (getWidth() * scale - getWidth()) / 2f;
                    float maxY = (getHeight() * scale - getHeight()) / 2f;
                    setTranslationX(clamp(getTranslationX() + rawX - lastRawX, -maxX, maxX));
                    setTranslationY(clamp(getTranslationY() + rawY - lastRawY, -maxY, maxY));
                } else {
                    float moveX = rawX - downRawX;
                    float moveY = rawY - downRawY;
                    // 向下且以竖向为主时开始拖动
                    if (!isDragging && moveY > touchSlop && Math.abs(moveY) > Math.abs(moveX)) {
                        isDragging = true;
                        disallowParentIntercept(true);
                    }
                    if (isDragging) {
                        drag(moveX, moveY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag triggers the callbacks. A plain tap or a pan ends with just the
                // parent interception being reset.
                if (isDragging) {
                    isDragging = false;
                    if (downUpListener != null) {
                        downUpListener.up(this);
                    }
                    // up runs first, so the listener can settle pageIsFinish before the
                    // spring-back is decided. With no listener the view always springs back.
                    if (downUpListener == null || !downUpListener.pageIsFinish()) {
                        animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0)
                                .setDuration(RESTORE_DURATION).start();
                    }
                }
                disallowParentIntercept(false);
                break;
            default:
                break;
        }
        // Updated after the switch, so the next ACTION_MOVE measures its delta from this event.
        lastRawX = rawX;
        lastRawY = rawY;
        lastPointerId = event.getPointerId(0);
        // Consumes every gesture from its down event onward, so the later moves keep arriving
        // here.
        return true;
    }

    /**
     * 跟随手指移动, 越往下图片越小
     */
    private void drag(float moveX, float moveY) {
        // Guards the division before layout, when the height is still 0.
        int height = getHeight() == 0 ? 1 : getHeight();
        // The shrink grows linearly with downward distance. Height 1000 and moveY 400 give 1 - 0.5
        // * 0.4 = 0.8. At a full height or more it stays at MIN_DRAG_SCALE.
        float dragScale = 1f - (1f - MIN_DRAG_SCALE) * clamp(moveY / height, 0f, 1f);
        setTranslationX(moveX);
        setTranslationY(moveY);
        setScaleX(dragScale);
        setScaleY(dragScale);
        if (dragListener != null) {
            dragListener.drag(this, moveX, moveY, getWidth(), getHeight());
        }
    }

    private void setPhotoScale(float newScale) {
        // Returning to exactly 1 also clears the pan offset, which would otherwise leave the
        // unzoomed image off-center.
        scale = clamp(newScale, 1f, MAX_SCALE);
        setScaleX(scale);
        setScaleY(scale);
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * 拖动松手
     */
    public interface DownUpListener {
        /**
         * 拖动后松手
         */
        void up(DragPhotoView dragPhotoView);

        /**
         * 页面是否正在关闭; 关闭时松手后图片不弹回
         */
        boolean pageIsFinish();
    }

    /**
     * 拖动中
     */
    public interface DragListener {
        /**
         * @param moveX 相对按下点的横向位移(px)
         * @param moveY 相对按下点的纵向位移(px), 向下为正
         */
        void drag(DragPhotoView dragPhotoView, float moveX, float moveY, int viewWidth, int viewHeight);
    }
}
