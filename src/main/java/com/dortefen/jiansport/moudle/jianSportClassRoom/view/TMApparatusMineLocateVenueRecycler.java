/*
 * A vertical list of venues that reports which venue the user tapped. onCreate registers one item
 * click handler. It looks up the tapped venue by position and passes it to the select listener if
 * one is set. Each row is a TMApparatusMineLocateVenueRecyclerItem filled from the venue at its
 * position, and the row count is the size of the current data list.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMApparatusMineLocateVenueRecycler extends TMNormalRecycler<TMVenueVo> {

    public TMApparatusMineLocateVenueRecycler(Context context) {
        super(context);
    }

    public TMApparatusMineLocateVenueRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMApparatusMineLocateVenueRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ApparatusMineLocateVenueSelectListener {
        void select(TMVenueVo vo);
    }
    /**
     * Optional; when null, taps on rows are ignored.
     */
    ApparatusMineLocateVenueSelectListener apparatusMineLocateVenueSelectListener;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The handler indexes the list it is given at click time, so it sees data set after
        // onCreate.
        setItemClickListener((view, data, position)->{
            if(apparatusMineLocateVenueSelectListener != null){
                apparatusMineLocateVenueSelectListener.select(data.get(position));
            }
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count follows getData, so an empty list shows no rows.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // One view type for all rows, so getViewHolder always builds the same item view.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueVo> getViewHolder(ViewGroup parent, int viewType) {
        // Parent and viewType are not used; every holder wraps a new row view built from the
        // recycler's context.
        return new TMBaseViewHolderFromRecycler(
                new TMApparatusMineLocateVenueRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMVenueVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }

    public void setApparatusMineLocateVenueSelectListener(ApparatusMineLocateVenueSelectListener apparatusMineLocateVenueSelectListener) {
        this.apparatusMineLocateVenueSelectListener = apparatusMineLocateVenueSelectListener;
    }
}
