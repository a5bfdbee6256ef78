/*
 * Horizontal RecyclerView that draws one indicator cell per banner page and shows the cell at
 * selectIndex in a darker grey than the rest. setData sets how many cells there are, and
 * setCurrentSelectIndex moves the highlight. Both calls install a fresh adapter, so every cell is
 * rebound with the current count and selection.
 */
package com.dortefen.jiansport.vender.banner.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;

public class TMBannerIndicatorRecycler extends RecyclerView {

    Context context;
    /**
     * Number of cells; it stays 0, giving an empty row, until setData is called.
     */
    private int total = 0;
    /**
     * Defaults to 0, so the first cell is highlighted; an index outside 0..total-1 highlights no
     * cell.
     */
    private int selectIndex;
    public TMBannerIndicatorRecycler(Context context) {
        this(context,null);
    }

    public TMBannerIndicatorRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMBannerIndicatorRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
    }

    public void setData(int count){
        total = count;
        // A new adapter forces a full rebind instead of change notifications.
        setAdapter(new MyAdapter());
    }

    public void setCurrentSelectIndex(int index){
        selectIndex = index;
        setAdapter(new MyAdapter());
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView indicatorText;

        public ViewHolder(View itemView) {
            super(itemView);
            indicatorText = (TextView) itemView.findViewById(R.id.banner_indicator_item_text);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.tm_banner_indicator_item,null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only the selected position gets the darker colour; all other cells get the lighter
            // one.
            if(position == selectIndex){
                holder.indicatorText.setBackgroundColor(Color.parseColor("#9ca0a6"));
            }else{
                holder.indicatorText.setBackgroundColor(Color.parseColor("#e3e4e6"));
            }
        }

        @Override
        public int getItemCount() {
            return total;
        }
    }
}
