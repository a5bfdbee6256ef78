/*
 * Lays children out in one row of equal squares, each covering 30% of the one before it. onMeasure
 * derives the square's side from the height spec, measures every visible child to exactly that
 * square and sums the row width. onLayout then places the children from the last index to the
 * first, left to right, with the same step. GONE children are skipped in both passes, so they take
 * no space and leave no gap.
 */
package com.dortefen.jiansport.vender.overLay_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像叠加布局：子 view 排成一行，后一个压住前一个的一部分。
 * 排列从右往左：最后加入的子 view 在最左边、画在最上层，所以调用方倒序加入（第一个人最后加入）。
 * 每个子 view 为正方形，边长取本布局的高度（减去上下内边距）。
 */
public class PileLayout extends ViewGroup {

    /**
     * 相邻两个头像重叠的比例（占头像边长）
     */
    private static final float PILE_RATIO = 0.3f;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 头像边长：高度确定时取高度，否则取 36dp
     */
    private int getItemSize(int heightMeasureSpec) {
        // The side is the height spec minus vertical padding. With EXACTLY the square fills it,
        // with AT_MOST it is 36dp unless less room is left, and with UNSPECIFIED it is always
        // 36dp. Example: at density 3 the default is 108px, so an AT_MOST height of 90px with 10px
        // padding top and bottom gives 70px.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int def = (int) (36 * getResources().getDisplayMetrics().density);
        if (mode == MeasureSpec.EXACTLY) return Math.max(size, 0);
        if (mode == MeasureSpec.AT_MOST) return Math.max(Math.min(def, size), 0);
        return def;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemSize = getItemSize(heightMeasureSpec);
        int childSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(childSpec, childSpec);
            visible++;
        }
        // Example: side 100 gives an overlap of 30 and a step of 70, so three visible children
        // need 100 + 70 * 2 = 240px plus padding, and none visible need 0.
        int step = itemSize - (int) (itemSize * PILE_RATIO);
        int contentW = visible == 0 ? 0 : itemSize + step * (visible - 1);
        int width = resolveSize(contentW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // 从最后一个子 view 开始往右排
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int size = child.getMeasuredWidth();
            child.layout(left, top, left + size, top + size);
            left += size - (int) (size * PILE_RATIO);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
