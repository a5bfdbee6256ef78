/*
 * A horizontal RecyclerView that draws a rating as a fixed number of cells. The first starNum
 * cells get the selected drawable and the rest get the unselected one. The chained setters should
 * be called before setData, because setData copies maxStarLengh into a new adapter. The two
 * drawable ids are read from the outer fields only when a cell is bound, so changing them later
 * affects only cells bound after the change.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;

public class TMStarView extends RecyclerView {
    Context context;
    /**
     * A default of 0 makes setBackgroundResource remove the background, so a cell shows nothing
     * until its resource is set.
     */
    int selectRes = 0;
    int unSelectRes = 0;
    /**
     * Number of cells drawn. While it stays 0 the view shows no stars at all.
     */
    int maxStarLengh = 0;

    public TMStarView setSelectRes(int selectRes){
        this.selectRes = selectRes;
        return this;
    }

    public TMStarView setUnSelectRes(int unSelectRes){
        this.unSelectRes = unSelectRes;
        return this;
    }

    public TMStarView setMaxStarLengh(int maxStarLengh){
        this.maxStarLengh = maxStarLengh;
        return this;
    }

    public TMStarView(Context context) {
        this(context, null);
    }

    public TMStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
    }

    /**
     * Each call builds and attaches a fresh adapter. For example, with max 5 and starNum 3,
     * positions 0–2 are selected and 3–4 are unselected. A starNum at or above the max marks every
     * cell as selected.
     */
    public void setData(int starNum){
        StarAdapter starAdapter = new StarAdapter(maxStarLengh, starNum);
        setAdapter(starAdapter);
    }

    private class StarAdapter extends RecyclerView.Adapter<ViewHolder>{
        int maxStarSize;
        int selectStarSize;

        public StarAdapter(int maxStarSize, int selectStarSize){
            this.maxStarSize = maxStarSize;
            this.selectStarSize = selectStarSize;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the layout_* attributes on the item's root, so
            // the RecyclerView applies its own default item layout params.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_star_view_recycler_item_view, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Positions are 0-based, so the comparison selects exactly selectStarSize cells,
            // counting from the left.
            if(position < selectStarSize){
                holder.itemText.setBackgroundResource(selectRes);
            }else{
                holder.itemText.setBackgroundResource(unSelectRes);
            }
        }

        @Override
        public int getItemCount() {
            return maxStarSize;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        TextView itemText;
        public ViewHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView.findViewById(R.id.star_view_recycler_item_text);
        }
    }
}
