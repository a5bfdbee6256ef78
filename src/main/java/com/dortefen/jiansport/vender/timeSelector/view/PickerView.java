/*
 * Wheel picker that draws a list of strings around a centre row and lets the user drag between
 * them. The selected index and the pixel offset mMoveLen are its shared state. Touch moves the
 * offset and swaps the index whenever the offset passes half a row; onDraw places, sizes and fades
 * each row by its distance from the centre. Release resets the offset and reports the current text
 * to the listener. An empty list disables drawing, dragging and callbacks.
 */
package com.dortefen.jiansport.vender.timeSelector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：选中项居中放大显示，上下各显示两项；上下拖动切换，松手后对齐到最近一项并回调 onSelect。
 * setIsLoop(true) 时首尾相接。
 */
public class PickerView extends View {

    /** 上下各显示的项数 */
    private static final int SIDE_COUNT = 2;

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mItemHeight;
    private float mLastDownY;
    /** 拖动的偏移，单位像素 */
    private float mMoveLen;
    private boolean mCanScroll = true;
    private boolean mIsLoop = true;
    private onSelectListener mSelectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Example: at 3px per sp, centre text is 54px, edge text 37.8px and each row about 118.8px
        // high.
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mMinTextSize = mMaxTextSize * 0.7f;
        mItemHeight = mMaxTextSize * 2.2f;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        // 调用方可能传入自己正在修改的同一个列表，这里保存一份
        List<String> copy = new ArrayList<>(datas);
        mDataList.clear();
        mDataList.addAll(copy);
        // Keeps the old index if it still fits, otherwise takes the last item; an empty list
        // resets it to 0.
        mCurrentSelected = mDataList.isEmpty() ? 0 : Math.min(mCurrentSelected, mDataList.size() - 1);
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indexes are ignored, including -1 from setSelected(String) for unknown
        // text.
        if (selected < 0 || selected >= mDataList.size()) return;
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(String text) {
        setSelected(mDataList.indexOf(text));
    }

    public String getSelectedText() {
        return mDataList.isEmpty() ? null : mDataList.get(mCurrentSelected);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall and three centre-size characters wide, plus padding; rows of about
        // 118.8px ask for about 594px of height.
        int wantH = (int) (mItemHeight * (SIDE_COUNT * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        int wantW = (int) (mMaxTextSize * 3) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) return;
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // One extra row is drawn beyond each side, so a row is already in place as it slides in
        // during a drag.
        for (int offset = -SIDE_COUNT - 1; offset <= SIDE_COUNT + 1; offset++) {
            int index = mCurrentSelected + offset;
            if (mIsLoop) {
                // Indexes wrap in loop mode, e.g. with 12 items -1 becomes 11 and 12 becomes 0.
                index = ((index % mDataList.size()) + mDataList.size()) % mDataList.size();
            } else if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + offset * mItemHeight + mMoveLen;
            // scale is 1 on the centre line and 0 at the top or bottom edge; it sets both text
            // size and alpha.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            // Only the centre row is dark, and only while dragged less than half a row; the rest
            // are grey with alpha from 80 to 255.
            mPaint.setColor(offset == 0 && Math.abs(mMoveLen) < mItemHeight / 2 ? Color.parseColor("#333333")
                    : Color.argb((int) (80 + 175 * scale), 0x99, 0x99, 0x99));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // ascent is negative, so this puts the text's vertical middle on y.
            canvas.drawText(mDataList.get(index), x, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive offset means the finger moved down, which brings the previous item
                // (index - 1) to the centre.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // 拖过半项就换到相邻项
                while (mMoveLen > mItemHeight / 2 && canMove(-1)) {
                    mCurrentSelected = wrap(mCurrentSelected - 1);
                    mMoveLen -= mItemHeight;
                }
                while (mMoveLen < -mItemHeight / 2 && canMove(1)) {
                    mCurrentSelected = wrap(mCurrentSelected + 1);
                    mMoveLen += mItemHeight;
                }
                // 非循环时拖到头不再越界
                mMoveLen = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports even when nothing changed, e.g. after a tap, so the listener may get the
                // same text again.
                mMoveLen = 0;
                invalidate();
                performSelect();
                break;
            default:
                break;
        }
        // Returning true after DOWN keeps the MOVE and UP events coming to this view.
        return true;
    }

    private boolean canMove(int step) {
        if (mIsLoop) return true;
        int next = mCurrentSelected + step;
        return next >= 0 && next < mDataList.size();
    }

    private int wrap(int index) {
        int size = mDataList.size();
        return ((index % size) + size) % size;
    }

    private void performSelect() {
        if (mSelectListener != null && !mDataList.isEmpty()) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }
}
