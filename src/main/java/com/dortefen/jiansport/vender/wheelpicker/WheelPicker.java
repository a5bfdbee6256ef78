/*
 * Draws one vertical column of item texts and maps a pixel scroll offset to the selected index,
 * with the selection band in the vertical center. Dragging changes scrollOffset directly. On
 * release a Scroller either flings or settles on the nearest whole item. computeScroll copies the
 * Scroller's position back into scrollOffset, and when it finishes notifySelected reports the
 * index if it changed. setData resets the offset and selection without notifying.
 */
package com.dortefen.jiansport.vender.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动的一列文字，停下时中间那一项为选中项，选中项变化时通知监听。
 */
public class WheelPicker extends View implements IDebug {

    /**
     * 可见的条目数（奇数，中间一项为选中项）
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    /**
     * Items are drawn and measured through String.valueOf, so any type works and a null item shows
     * as "null".
     */
    private List<?> data = new ArrayList<>();
    private Paint paint;
    private Paint linePaint;
    /**
     * Example: scaledDensity 3 gives 48 px text and an itemHeight of 120 px.
     */
    private int itemHeight;
    private int textColor = Color.parseColor("#999999");
    private int selectedTextColor = Color.parseColor("#333333");

    /**
     * 滚动距离（像素）：0 时第 0 项在中间，itemHeight 时第 1 项在中间
     */
    private int scrollOffset = 0;
    /**
     * Compared in notifySelected so the listener fires only when the index actually changes.
     */
    private int lastSelectedPosition = 0;
    private float lastTouchY;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private boolean isDebug = false;

    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // scaledDensity sizes the text, while the line width below uses density.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = (int) (paint.getTextSize() * 2.5f);
        scroller = new Scroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        minFlingVelocity = conf.getScaledMinimumFlingVelocity();
        maxFlingVelocity = conf.getScaledMaximumFlingVelocity();
    }

    /**
     * 设置数据，选中第 0 项（不通知监听）
     */
    public void setData(List<?> data) {
        // Keeps the caller's list itself, not a copy.
        this.data = data != null ? data : new ArrayList<>();
        // Stops a running fling so computeScroll cannot overwrite the reset offset.
        scroller.forceFinished(true);
        scrollOffset = 0;
        lastSelectedPosition = 0;
        // requestLayout is needed because onMeasure takes the width from the widest item text.
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * 当前选中项的位置
     */
    public int getCurrentItemPosition() {
        if (data.isEmpty()) return 0;
        // Example: itemHeight 120 and offset 170 give 1.42, so index 1; offset 190 gives 1.58, so
        // index 2. The result is then clamped to the data range.
        int position = Math.round(scrollOffset / (float) itemHeight);
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    @Override
    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
        invalidate();
    }

    private int maxOffset() {
        // An empty list would give -itemHeight, which is clamped to 0.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, (int) paint.measureText(String.valueOf(item)));
        }
        int width = resolveSize(textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Asks for five rows plus padding, for example 600 px with 120 px rows; resolveSize
        // applies any exact or at-most limit from the parent.
        int height = resolveSize(itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int current = getCurrentItemPosition();
        // 文字基线相对条目中线的偏移
        float baseline = -(paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Item i sits i rows below the center, shifted up by the scroll offset; at offset i *
            // itemHeight it lies exactly on centerY.
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            // Skips items more than one row beyond the top or bottom edge.
            if (itemCenter < -itemHeight || itemCenter > getHeight() + itemHeight) continue;
            // 离中间越远越淡
            float distance = Math.abs(itemCenter - centerY) / (itemHeight * (VISIBLE_ITEM_COUNT / 2 + 1));
            int alpha = (int) (255 * Math.max(0.15f, 1 - distance));
            // setColor also replaces the alpha, so setAlpha must come after it.
            paint.setColor(i == current ? selectedTextColor : textColor);
            paint.setAlpha(alpha);
            canvas.drawText(String.valueOf(data.get(i)), centerX, itemCenter + baseline, paint);
            if (isDebug) {
                canvas.drawLine(0, itemCenter - itemHeight / 2f, getWidth(), itemCenter - itemHeight / 2f, linePaint);
            }
        }
        //选中框上下两条线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the event goes to View's default handling and nothing scrolls.
        if (data.isEmpty()) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as a ScrollView from taking over the gesture while the wheel
                // is being dragged.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Moving the finger down (dy > 0) lowers the offset and brings earlier items to
                // the center; the result is clamped to 0..maxOffset.
                scrollOffset = (int) Math.max(0, Math.min(maxOffset(), scrollOffset - dy));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // Pixels per second, capped at maxFlingVelocity. It is negated for fling because
                // the offset grows as the finger moves up.
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Example: a fling ending at 430 with 120 px rows rounds to 4 * 120 = 480.
                    // maxOffset is a whole number of rows, so the rounded end stays in range.
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    // 惯性滚动停在整项上
                    scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
                } else {
                    // A slow release settles on the nearest item in 200 ms. A release already on
                    // an item still starts a zero-length scroll, so computeScroll reaches
                    // notifySelected.
                    int target = getCurrentItemPosition() * itemHeight;
                    scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
                }
                // The tracker is recycled after every gesture, and the next event obtains a new
                // one.
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Clamped again because the Scroller's position is not limited to the data range.
            scrollOffset = Math.max(0, Math.min(maxOffset(), scroller.getCurrY()));
            invalidate();
            // The listener is told only when the animation has finished, never during a drag.
            if (scroller.isFinished()) {
                notifySelected();
            }
        }
    }

    private void notifySelected() {
        int position = getCurrentItemPosition();
        // Landing on the same index as before, or on an empty list, produces no callback.
        if (position != lastSelectedPosition && !data.isEmpty()) {
            lastSelectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    public interface OnItemSelectedListener {
        /**
         * 滚动停下后选中项变了时回调
         */
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
