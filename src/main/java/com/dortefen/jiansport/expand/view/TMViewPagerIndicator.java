/*
 * Draws a horizontal row of indicator items, one per page, and gives the selected page a different
 * background. The item count and the selected index are kept in fields that the inner adapter
 * reads while binding. For that reason setData and setCurrentSelectIndex each install a fresh
 * adapter, which redraws every item with the new values.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;

/**
 * ViewPager的指示器
 */
public class TMViewPagerIndicator extends RecyclerView {

    Context context;

    public TMViewPagerIndicator(Context context) {
        this(context, null);
    }

    public TMViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // A horizontal linear layout places the indicator items side by side in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

    }

    /**
     * This is the item count read by getItemCount; while it is still 0, before setData runs, no
     * items are shown.
     */
    private int total = 0;
    /**
     * This starts at 0, so after calling setData alone the first item is highlighted.
     */
    private int selectIndex;

    public void setData(int total) {
        this.total = total;
        setAdapter(new MyAdapter());
    }

    /**
     * An index outside 0 to total minus 1 matches no position, so no item gets the selected
     * background.
     */
    public void setCurrentSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        setAdapter(new MyAdapter());
    }

    private class MyAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_viewpager_indicator_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only the item whose position equals selectIndex gets the highlighted background, and
            // every other item gets the plain one. Both branches set a background, so a recycled
            // view never keeps a stale highlight.
            if (position == selectIndex) {
                holder.indicatorText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
            } else {
                holder.indicatorText.setBackgroundResource(R.drawable.tm_20alph_ffffff_sold_yuan_bk);
            }
        }

        @Override
        public int getItemCount() {
            return total;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView indicatorText;

        public ViewHolder(View itemView) {
            super(itemView);

            indicatorText = (TextView) itemView.findViewById(R.id.banner_indicator_item_text);
        }
    }
}
