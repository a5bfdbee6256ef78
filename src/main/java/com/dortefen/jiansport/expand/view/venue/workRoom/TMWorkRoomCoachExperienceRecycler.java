/*
 * Lists coach experience entries in a vertical list, one TMWorkRoomCoachExperienceRecyclerItem per
 * TMUserContentVo. getViewHolder builds the item view, and initItemView passes it the element at
 * the bound position through setData. No click listener is registered, and every position reports
 * view type 0, so the viewType argument never changes which item is built.
 */
package com.dortefen.jiansport.expand.view.venue.workRoom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

/**
 * <p/>
 * 教练经历
 */

public class TMWorkRoomCoachExperienceRecycler extends TMNormalRecycler<TMUserContentVo> {

    public TMWorkRoomCoachExperienceRecycler(Context context) {
        super(context);
    }

    public TMWorkRoomCoachExperienceRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomCoachExperienceRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // With no orientation set, LinearLayoutManager lays the entries out vertically.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<TMUserContentVo> holder = new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMWorkRoomCoachExperienceRecyclerItem(context));
        return holder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler baseViewHolder, int position, List<TMUserContentVo> data, int type) {
        // The position indexes straight into the list, so it must stay below the size reported by
        // getBaseRecyclerItemCount.
        baseViewHolder.baseItemView.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
