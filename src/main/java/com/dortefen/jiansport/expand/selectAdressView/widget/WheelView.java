/*
 * A vertical picker drawn by hand: it measures and draws a LinearLayout of adapter rows around
 * currentItem, shifted by scrollingOffset. Drags and the Scroller both feed pixel deltas into
 * doScroll. doScroll moves currentItem by one index for each full row height and notifies change
 * listeners. When touch and animation end, justify scrolls the rest of the way so the wheel rests
 * on a row, and the scroll-finished callback fires once scrollingOffset is 0. needRebuild marks
 * that the row layout must be refilled before the next measure or draw.
 */
package com.dortefen.jiansport.expand.selectAdressView.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.dortefen.jiansport.expand.selectAdressView.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：竖直排列 adapter 的条目，拖动/甩动后停在某一条上，中间一条为选中项。
 * 条目由 WheelViewAdapter 提供（同高），选中项变化回调 OnWheelChangedListener，
 * 滚动开始/停止回调 OnWheelScrollListener，点中某条回调 OnWheelClickedListener。
 */
public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int SCROLL_DURATION = 300;
    /**
     * Added to 8 below, so a touch must move 9 pixels from the down point before it counts as a
     * drag and not a tap.
     */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Height of one row, taken from the first measured row; 0 means not yet known. Every row is
     * assumed to have this height.
     */
    private int itemHeight = 0;

    private WheelViewAdapter viewAdapter;
    private LinearLayout itemsLayout;//当前可见范围内的条目，画在本 view 上
    private int firstItem;//itemsLayout 里第一条的下标
    private boolean needRebuild = true;

    /**
     * A positive value moves the content down, bringing lower indexes toward the centre.
     */
    private int scrollingOffset;//相对选中项的偏移，向下为正
    private boolean isScrollingPerformed;
    private boolean isTouching;
    private Scroller scroller;
    private int lastScrollY;
    private float lastTouchedY;
    private float downY;
    private GestureDetector gestureDetector;

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private Paint centerLinePaint;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /**
     * onChanged keeps the cached row height; onInvalidated clears it and the offset as well.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // computeScroll turns the scroller position into deltas from lastScrollY, so it is
                // reset because the fling starts at y 0.
                lastScrollY = 0;
                // The bounds are practically unlimited; doScroll ends the fling when it hits the
                // first or last row.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                invalidate();
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        int[] shadowColors = new int[]{0xEEFFFFFF, 0x99FFFFFF, 0x00FFFFFF};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        centerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerLinePaint.setColor(Color.parseColor("#E5E5E5"));
        // One density-independent pixel, and never thinner than one physical pixel.
        centerLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /*===========================设置=====================================*/

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The index is reset without notifying change listeners, so callers must select and report
        // a position themselves.
        currentItem = 0;
        invalidateWheel(true);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * 可见条数（奇数，选中项在中间）
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 选中某一条；animated 为 true 时滚过去
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        // On an empty wheel the call does nothing, so a later adapter with items still starts at
        // 0.
        if (count == 0) return;
        if (index < 0) index = 0;
        if (index >= count) index = count - 1;
        // An index equal to the current one never notifies, which is why re-selecting 0 after
        // setViewAdapter is silent.
        if (index == currentItem) return;
        if (animated && getItemHeight() > 0) {
            // Example: going from 2 to 5 with rows 40 high and offset 0 scrolls -120 pixels.
            // doScroll then moves the index one row at a time, notifying at each step.
            startScroll((currentItem - index) * getItemHeight() - scrollingOffset);
            return;
        }
        scrollingOffset = 0;
        int old = currentItem;
        currentItem = index;
        needRebuild = true;
        notifyChangingListeners(old, currentItem);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : clickingListeners) {
            listener.onItemClicked(this, item);
        }
    }

    /**
     * 数据变了：clearCaches 为 true 时连同条目高度一起重新计算
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            itemHeight = 0;
            scrollingOffset = 0;
        }
        int count = getItemsCount();
        // When the list shrinks, the index is clamped to the new last row, or to 0 when the list
        // is empty.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        needRebuild = true;
        requestLayout();
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /*===========================条目=====================================*/

    /**
     * 重新放入选中项上下各 visibleItems/2 + 1 条
     */
    private void buildItems() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        if (count == 0) {
            needRebuild = false;
            return;
        }
        // With 5 visible rows, half is 3; at currentItem 10 of 20 this builds rows 7 to 13. The
        // extra row on each side fills gaps while a row is only partly scrolled in.
        int half = visibleItems / 2 + 1;
        firstItem = Math.max(0, currentItem - half);
        int lastItem = Math.min(count - 1, currentItem + half);
        for (int i = firstItem; i <= lastItem; i++) {
            View view = viewAdapter.getItem(i, null, itemsLayout);
            if (view != null) {
                itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        needRebuild = false;
    }

    private void measureItems(int width) {
        if (needRebuild || itemsLayout == null) buildItems();
        // A width of 0 means it is not known yet, so the rows are measured unconstrained.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (itemHeight == 0 && itemsLayout.getChildCount() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    private int getItemHeight() {
        if (itemHeight != 0) return itemHeight;
        // A fallback before any row is measured: the view height split evenly across the visible
        // rows.
        if (getHeight() > 0 && visibleItems > 0) return getHeight() / visibleItems;
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        measureItems(widthMode == MeasureSpec.UNSPECIFIED ? 0 : widthSize);
        int width = widthMode == MeasureSpec.UNSPECIFIED ? itemsLayout.getMeasuredWidth() : widthSize;
        // Example: rows 40 high with 5 visible give 200. The parent's EXACTLY or AT_MOST limit can
        // then override or cap that.
        int height = Math.max(itemHeight * visibleItems, getSuggestedMinimumHeight());
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0) return;
        // The rows are measured again when a rebuild is pending or the view width changed after
        // the last measure.
        if (needRebuild || itemsLayout == null || itemsLayout.getMeasuredWidth() != getWidth()) {
            measureItems(getWidth());
        }
        itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
        int h = getItemHeight();

        // 选中项画在正中
        canvas.save();
        // Example: currentItem 10, firstItem 7, h 40, height 200 gives top = 120 - 80 = 40. Row 10
        // is then drawn from 80 to 120, which is the band between the centre lines.
        int top = (currentItem - firstItem) * h - (getHeight() - h) / 2;
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        // 中间选中框的上下线
        float centerTop = (getHeight() - h) / 2f;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, centerLinePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, centerLinePaint);

        // 上下渐隐
        int shadowHeight = (int) (h * 1.5);
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    /*===========================滚动=====================================*/

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (getParent() != null) {
            // Stops a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Only onFling is overridden, so this is true only for a fling. The fling scroll is
        // started there, and the switch, including justify, is skipped; justify runs when the
        // fling ends in computeScroll.
        if (gestureDetector.onTouchEvent(event)) {
            isTouching = false;
            startScrolling();
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                // Touching the wheel stops any fling or settle animation in progress.
                scroller.forceFinished(true);
                lastTouchedY = event.getY();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = (int) (event.getY() - lastTouchedY);
                // Once a scroll is under way, every nonzero move is applied. Before that, the
                // finger must first travel 9 pixels from the down point.
                if (distance != 0 && (isScrollingPerformed
                        || Math.abs(event.getY() - downY) >= MIN_DELTA_FOR_SCROLLING + 8)) {
                    startScrolling();
                    doScroll(distance);
                    lastTouchedY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (event.getAction() == MotionEvent.ACTION_UP && !isScrollingPerformed
                        && Math.abs(event.getY() - downY) < MIN_DELTA_FOR_SCROLLING + 8) {
                    // 点击：算出点中的是第几条
                    int h = getItemHeight();
                    if (h > 0) {
                        // Rounds the distance from the centre to whole rows. Example: with h 40
                        // and height 200, y 150 gives offset 50 and (50+20)/40 = 1, the next row;
                        // y 110 gives 30/40 = 0, the selected row.
                        int offset = (int) (event.getY() - getHeight() / 2f);
                        int items = offset > 0 ? (offset + h / 2) / h : (offset - h / 2) / h;
                        int index = currentItem + items;
                        if (index >= 0 && index < getItemsCount()) {
                            notifyClickListenersAboutClick(index);
                        }
                    }
                }
                // Runs after a tap too, since a small move may have left no offset, in which case
                // it only ends the scroll state.
                justify();
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            notifyScrollingListenersAboutStart();
        }
    }

    /**
     * Listeners hear the end only if a start was reported, so start and end always come in pairs.
     */
    private void finishScrolling() {
        if (isScrollingPerformed) {
            notifyScrollingListenersAboutEnd();
            isScrollingPerformed = false;
        }
        invalidate();
    }

    /**
     * 偏移 delta：满一条高度就换选中项，两端不越界
     */
    private void doScroll(int delta) {
        int h = getItemHeight();
        if (h == 0) return;
        scrollingOffset += delta;
        // Example: h 40, currentItem 3, offset 30 plus delta 20 gives 50, so count is 1, the new
        // index is 2 and the offset left over is 10.
        int count = scrollingOffset / h;
        int pos = currentItem - count;
        int itemsCount = getItemsCount();
        // Past either end, count is cut to the rows actually available, so the index stops at 0 or
        // at the last row.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            needRebuild = true;
            notifyChangingListeners(old, currentItem);
        }
        // Uses the offset taken before the listener call, so only the whole rows moved are removed
        // from it.
        scrollingOffset = offset - count * h;
        // 两端最多拉出半条
        if (pos == 0 && scrollingOffset > h / 2) {
            scrollingOffset = h / 2;
            scroller.forceFinished(true);
        } else if (pos == itemsCount - 1 && scrollingOffset < -h / 2) {
            scrollingOffset = -h / 2;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    /**
     * Any running animation is dropped first, and lastScrollY is zeroed because the new scroll
     * starts from y 0.
     */
    private void startScroll(int distance) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        startScrolling();
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        invalidate();
    }

    /**
     * 停下后对齐到最近的一条
     */
    private void justify() {
        // Alignment waits until the finger is up and any animation is done; computeScroll calls
        // this again when the scroller finishes.
        if (isTouching || !scroller.isFinished()) return;
        int h = getItemHeight();
        int offset = scrollingOffset;
        if (h == 0 || offset == 0) {
            finishScrolling();
            return;
        }
        int target;
        boolean canUp = currentItem > 0;
        boolean canDown = currentItem < getItemsCount() - 1;
        // More than half a row out, with a neighbour on that side, completes the move to the
        // neighbour; otherwise the wheel scrolls back. Example: h 40 and offset 25 give target 15,
        // so doScroll reaches 40, moves up one row and ends at offset 0.
        if (Math.abs(offset) > h / 2 && ((offset > 0 && canUp) || (offset < 0 && canDown))) {
            target = offset > 0 ? h - offset : -h - offset;
        } else {
            target = -offset;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, target, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // The scroller reports absolute positions, while doScroll takes relative deltas.
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // When an animation ends, justify either starts another short settle scroll or, with
            // the offset at 0, ends the scroll state.
            if (scroller.isFinished()) {
                justify();
            } else {
                postInvalidate();
            }
        } else if (!isTouching && isScrollingPerformed && scrollingOffset == 0) {
            finishScrolling();
        }
    }
}
