/*
 * Lays out adapter-built tag views left to right, wrapping to a new line when the next one would
 * pass the right padding. setAdapter registers an observer, so any data change removes and
 * rebuilds every child. onMeasure and onLayout then walk the children with the same wrapping rule,
 * one to size the view and one to place them, so the two must stay in step.
 */
package com.dortefen.jiansport.vender.LiuBuJu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 标签流布局：子 view 由 adapter 生成，一行排不下就换行；adapter 数据变化（notifyDataSetChanged）时全部重建。
 */
public class TagCloudLayout extends ViewGroup {

    /**
     * 行间距
     */
    private int mLineSpacing;
    /**
     * 同一行里标签之间的间距
     */
    private int mTagSpacing;
    private BaseAdapter mAdapter;
    private DataChangeObserver mObserver;
    private TagItemClickListener mListener;

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both gaps are 10dp converted to pixels, e.g. 30 px at density 3.
        float density = getResources().getDisplayMetrics().density;
        mLineSpacing = (int) (10 * density);
        mTagSpacing = (int) (10 * density);
    }

    /**
     * 设置 adapter；再次设置时换成新的 adapter，旧 adapter 的数据变化不再监听
     */
    public void setAdapter(BaseAdapter adapter) {
        // Unregistering first keeps the old adapter's changes from rebuilding this layout; the one
        // observer is reused for each new adapter.
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            if (mObserver == null) {
                mObserver = new DataChangeObserver();
            }
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Rebuilds at once, so passing null just clears all tags.
        drawLayout();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        this.mListener = listener;
    }

    private void drawLayout() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No convertView is given, so every rebuild creates fresh views; the click listener
            // set here replaces any the adapter set on the view.
            View view = mAdapter.getView(i, null, this);
            final int position = i;
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.itemClick(position);
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // 宽度不限定时排成一行
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - paddingRight;

        int left = paddingLeft;
        int top = paddingTop;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and get no spacing, in both passes.
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height));
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            // 放不下就换行；一行的第一个即使太宽也放在行首
            if (left > paddingLeft && left + childW > maxRight) {
                // With width 300, no padding and spacing 10, tags 120 wide sit at 0 and 130; a
                // third would end at 380 > 300, so it moves to the next line, placed below the
                // tallest tag of the line before.
                top += lineHeight + mLineSpacing;
                left = paddingLeft;
                lineHeight = 0;
            }
            lineHeight = Math.max(lineHeight, childH);
            // usedWidth is the right edge of the widest line, including left padding, so under
            // AT_MOST the view can shrink to its content.
            usedWidth = Math.max(usedWidth, left + childW);
            left += childW + mTagSpacing;
        }
        // With no children this is just the vertical padding.
        int contentHeight = top + lineHeight + paddingBottom;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + paddingRight, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        // maxRight comes from the laid-out width rather than the spec; at the measured width every
        // line from onMeasure still fits, so tags land where they were counted.
        int maxRight = r - l - getPaddingRight();
        int left = paddingLeft;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            if (left > paddingLeft && left + childW > maxRight) {
                top += lineHeight + mLineSpacing;
                left = paddingLeft;
                lineHeight = 0;
            }
            child.layout(left, top, left + childW, top + childH);
            lineHeight = Math.max(lineHeight, childH);
            left += childW + mTagSpacing;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params are measured as WRAP_CONTENT in both directions.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private class DataChangeObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // Both notifyDataSetChanged and notifyDataSetInvalidated rebuild all children.
            drawLayout();
        }

        @Override
        public void onInvalidated() {
            drawLayout();
        }
    }

    /**
     * 标签点击，position 为 adapter 中的位置
     */
    public interface TagItemClickListener {
        void itemClick(int position);
    }
}
