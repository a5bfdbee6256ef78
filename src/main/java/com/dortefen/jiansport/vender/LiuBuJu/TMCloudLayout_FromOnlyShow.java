/*
 * Lays out a list of text tags left to right, wrapping to a new row when the next tag would cross
 * the right padding, and reports taps by index. A subclass supplies getConfig, which is read once
 * during construction and gives the item layout, the text view id and the two gaps. setData stores
 * the strings and either installs the private adapter or notifies it, and the adapter's observer
 * then calls drawLayout to inflate one child per string. onMeasure and onLayout walk the children
 * with the same wrapping rule, so the rows measured are the rows placed.
 */
package com.dortefen.jiansport.vender.LiuBuJu;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 只显示文字标签的流布局
 */
public abstract class TMCloudLayout_FromOnlyShow extends ViewGroup {
    
    
    



    /**
     * Vertical gap added between rows. It is filled from the config's getHorSpacing.
     */
    private int mLineSpacing;
    /**
     * Horizontal gap added after each tag in a row. It is filled from the config's getVerSpacing.
     */
    private int mTagSpacing;
    Context context;
    private TMCloudLayout_FromOnlyShowConfig config;
    private DataChangeObserver mObserver;
    /**
     * The adapter reads this field on every call, so replacing the reference in setData is enough
     * for the next rebuild to show the new strings.
     */
    private List<String> mList=new ArrayList<>();

    public TMCloudLayout_FromOnlyShow(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TMCloudLayout_FromOnlyShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TMCloudLayout_FromOnlyShow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    /**
     * Only the first call installs the adapter; later calls swap mList and notify the existing
     * adapter, so the tags are rebuilt.
     */
    public void setData(List<String> aLlist){
        mList=aLlist;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            setAdapter(new TMCloudLayoutBaseAdapter());
        }
    }

    /**
     * Must run before any data arrives, because the adapter's ViewHolder reads context and config.
     * getConfig must return a non-null config here, since its getters are called at once.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        this.context = context;
        // Gives the view match-parent width and wrap-content height until a parent supplies other
        // params.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        config = getConfig();


        mLineSpacing = config.getHorSpacing();
        mTagSpacing = config.getVerSpacing();
    }


    /**
     * Set once by setAdapter and never replaced; it stays null until the first setData.
     */
    private BaseAdapter mAdapter;

    /**
     * Rebuilds every child from scratch. Nothing is done when no adapter is set or it has no
     * items; otherwise all views are removed and one fresh view per item is added in adapter
     * order.
     */
    private void drawLayout() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A null convertView forces a new inflation each time. A null parent means the item
            // root's layout attributes are not applied, so addView gives the child default
            // wrap-content params, which onMeasure then reads.
            View convertView = mAdapter.getView(i, null, null);

            // Captures the loop index so the click reports the tag's position in mList.
            final int j = i;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClick(j);
                    }
                }
            });
            addView(convertView);
        }
    }


    /**
     * Measures each child against the parent spec minus padding, then replays the wrapping to
     * total the height. Width takes the whole available size: resolveSize(0, ...) yields the spec
     * size for EXACTLY and AT_MOST and 0 for UNSPECIFIED. Example: width 300, padding 10 on each
     * side, tag gap 10, tags 120, 120 and 80 wide. left goes 10, 140, 270; the third tag needs 270
     * + 80 + 10 = 360 > 300, so it starts a new row at left 10, and top grows by the row gap plus
     * the first row's tallest height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = resolveSize(0, widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int left = paddingLeft;
        int top = paddingTop;
        int wrap_maxLineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width);
            int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            //获取子类的高度和宽度
            int mchildWidth = child.getMeasuredWidth();
            int mchildHeight = child.getMeasuredHeight();
            //如果是一下行情况，那么需要换行
            if (left + mchildWidth + paddingRight > widthSize) {
                //这里只增加行高度，因为即便你设置的宽度过宽，那么我就把他放在第一个位置
                top += mLineSpacing + wrap_maxLineHeight;
                left = paddingLeft;
                wrap_maxLineHeight = mchildHeight;
            }
            //计算该行最大高度
            wrap_maxLineHeight = Math.max(mchildHeight, wrap_maxLineHeight);
            left += mchildWidth + mTagSpacing;
        }
        // Bottom of the last row plus the bottom padding. With no children this is just the top
        // and bottom padding.
        int wrap_container_height = top + wrap_maxLineHeight + paddingBottom;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int realH = 0;
        switch (heightMode) {
            //当高度设置为wrap_content时，使用本身实际高度
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                realH = wrap_container_height;
                break;
            //当设置为match_parent，或者固定值时，使用外界给的值
            case MeasureSpec.EXACTLY:
                realH = MeasureSpec.getSize(heightMeasureSpec);
                break;
        }
        // resolveSize caps a wrap-content height at an AT_MOST limit, so a long tag list is
        // clipped to the parent's bound.
        setMeasuredDimension(widthSize, resolveSize(realH, heightMeasureSpec));


    }


    /**
     * Places children with the same wrapping rule as onMeasure, using r - l as the row width and
     * each child's measured size. The tallest child in a row sets where the next row starts.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        //获取容器的测量宽度
        int measureWidth = r - l;
        //获取该布局上下左右四个方向的padding
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int left = paddingLeft;
        int top = paddingTop;
        int wrap_maxLineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take neither space nor a gap here.
            if(child.getVisibility()==GONE)
                continue;
            int mchildWidth = child.getMeasuredWidth();
            int mchildHeight = child.getMeasuredHeight();
            //如果是宽度不够，需要换行情况
            if (left + mchildWidth + paddingRight > measureWidth) {
                //换行重新开始的子类的摆放的左边起始位置
                left = paddingLeft;
                //增加行距，换行开始时的顶部坐标
                top += wrap_maxLineHeight + mLineSpacing;
                wrap_maxLineHeight = mchildHeight;
            }
            wrap_maxLineHeight = Math.max(mchildHeight, wrap_maxLineHeight);
            //摆放子view
            child.layout(left, top, left + mchildWidth, top + mchildHeight);
            //摆放下一个子类时的起始左边坐标
            left += mchildWidth + mTagSpacing;
        }

    }


    /**
     * Adds no drawing of its own; only the children are drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Lets children declared in XML carry plain width and height params, which onMeasure reads
     * through getChildMeasureSpec.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.LayoutParams(getContext(), attrs);
    }


    //设置adapter,只在第一次设置时生效
    private void setAdapter(BaseAdapter adapter) {
        if (mAdapter == null) {
            mAdapter = adapter;
            // A later notifyDataSetChanged from setData reaches drawLayout only through this
            // observer.
            if (mObserver == null) {
                mObserver = new DataChangeObserver();
                mAdapter.registerDataSetObserver(mObserver);
            }
            drawLayout();
        }
    }

    /**
     * Optional; while it is null, tag clicks do nothing.
     */
    private TagItemClickListener mListener;

    public void setItemClickListener(TagItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * onChanged rebuilds all children, and onInvalidated does nothing beyond the default.
     */
    class DataChangeObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            drawLayout();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }


    /**
     * Receives the index in mList of the tapped tag.
     */
    public interface TagItemClickListener {
        void itemClick(int position);
    }

    /**
     * Inflates config.getItemRes without attaching it and looks up config.getItemTextId inside it.
     * That id must name a TextView in the item layout, or the cast fails.
     */
    private class ViewHolder {
        public ViewHolder(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            itemView = layoutInflater.inflate(config.getItemRes(), parent, false);
            textView = (TextView) itemView.findViewById(config.getItemTextId());
        }

        TextView textView;
        View itemView;
    }


    /**
     * Serves the strings in mList. drawLayout always passes a null convertView, so the reuse
     * branch in getView is not reached from this class.
     */
    private class TMCloudLayoutBaseAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public String getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder(parent);
                convertView = holder.itemView;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(mList.get(position));
            return convertView;
        }
    }



    /**
     * Called from init during the superclass constructor, before any subclass field initialisers
     * have run, so an implementation must not rely on them.
     */
    public abstract TMCloudLayout_FromOnlyShowConfig getConfig();

    /**
     * A non-static inner class, so an instance must be created through an enclosing layout, for
     * example from within getConfig. All four values are 0 until set.
     */
    public class TMCloudLayout_FromOnlyShowConfig {

        private int horSpacing;
        private int verSpacing;
        private int itemRes;
        private int itemTextId;

        public int getHorSpacing() {
            return horSpacing;
        }

        public void setHorSpacing(int horSpacing) {
            this.horSpacing = horSpacing;
        }

        public int getVerSpacing() {
            return verSpacing;
        }

        public void setVerSpacing(int verSpacing) {
            this.verSpacing = verSpacing;
        }

        public int getItemRes() {
            return itemRes;
        }

        public void setItemRes(int itemRes) {
            this.itemRes = itemRes;
        }

        public int getItemTextId() {
            return itemTextId;
        }

        public void setItemTextId(int itemTextId) {
            this.itemTextId = itemTextId;
        }
    }


}
