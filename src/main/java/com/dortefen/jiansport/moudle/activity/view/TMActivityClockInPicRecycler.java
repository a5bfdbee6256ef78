/*
 * Shows clock-in pictures in a three-column grid that has no refresh behaviour. Each holder wraps
 * a new TMActivityClockInPicRecyclerItem, and binding passes it the TMActivityClockInVo at that
 * position. The item sizes its cell and loads its picture itself.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.activity.TMActivityClockInVo;

import java.util.List;

public class TMActivityClockInPicRecycler extends TMNormalRecycler<TMActivityClockInVo> {

    public TMActivityClockInPicRecycler(Context context) {
        super(context);
    }

    public TMActivityClockInPicRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityClockInPicRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The span count of 3 matches the divisor the item uses to work out its cell width, so
        // three cells fill a row.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The item count is the size of the same list that initItemView reads by position.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMActivityClockInVo> getViewHolder(ViewGroup view, int viewType) {
        return new TMBaseViewHolderFromRecycler(new TMActivityClockInPicRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler itemView, int position, List<TMActivityClockInVo> t, int viewType) {
        itemView.baseItemView.setData(t.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // A single view type means all holders are interchangeable picture cells.
        return 0;
    }
}
