/*
 * Shows a star rating as a horizontal RecyclerView whose first N items use the selected image and
 * the rest the unselected one. Callers chain setSelectRes, setUnSelectRes and setMaxStarLengh,
 * then call setData. setData builds a fresh StarAdapter from the current maximum. The two image
 * ids are read from this view's fields each time an item is bound, so changing them later affects
 * only later binds.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;

/**
 * @desc recyclerView-- 显示星星评分view
 */
public class TMStarView extends RecyclerView {

    Context context;
    int selectRes = 0;
    int unSelectRes = 0;
    /**
     * Total number of items. It is read only when setData builds the adapter, so changing it
     * afterwards has no effect until setData is called again.
     */
    int maxStarLengh = 0;

    public TMStarView(Context context) {
        this(context, null);
    }

    public TMStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //  初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
    }

    public TMStarView setSelectRes(int selectRes) {
        this.selectRes = selectRes;
        return this;
    }

    public TMStarView setUnSelectRes(int unSelectRes) {
        this.unSelectRes = unSelectRes;
        return this;
    }

    public TMStarView setMaxStarLengh(int maxStarLengh) {
        this.maxStarLengh = maxStarLengh;
        return this;
    }

    /**
     * 设置选中的星星数量 (总数量由 setMaxStarLengh 决定)
     */
    public void setData(int selectStarLengh) {
        // Example: with maxStarLengh 5 and selectStarLengh 3, positions 0 to 2 get selectRes and
        // positions 3 to 4 get unSelectRes. A selected count above the maximum marks every star.
        setAdapter(new StarAdapter(maxStarLengh, selectStarLengh));
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemText;

        public ViewHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView.findViewById(R.id.star_view_recycler_item_text);
        }
    }

    private class StarAdapter extends RecyclerView.Adapter<TMStarView.ViewHolder> {

        int maxStarSize;
        int selectStarSize;

        public StarAdapter(int maxStarSize, int selectStarSize) {
            this.maxStarSize = maxStarSize;
            this.selectStarSize = selectStarSize;
        }

        @Override
        public TMStarView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated without a parent, so layout_ params on the item layout's root
            // are not applied.
            TMStarView.ViewHolder viewHolder = new TMStarView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_star_view_recycler_item_view, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(TMStarView.ViewHolder holder, int position) {
            if (position < selectStarSize) {
                holder.itemText.setBackgroundResource(selectRes);
            } else {
                // While a resource id is still 0, setBackgroundResource(0) leaves the item with no
                // background.
                holder.itemText.setBackgroundResource(unSelectRes);
            }
        }

        @Override
        public int getItemCount() {
            return maxStarSize;
        }

    }

}
