/*
 * Shows a list of strings as a horizontally scrolling row of certificate items. For each position
 * it creates a TMWorkRoomCoachCertificateRecyclerItem and passes it the string at that position
 * through setData, and the item uses that string as its image source. Every position reports view
 * type 0, so one item class serves all rows.
 */
package com.dortefen.jiansport.expand.view.venue.workRoom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

import java.util.List;

public class TMWorkRoomCoachCertificateRecycler extends TMNormalRecycler<String> {

    public TMWorkRoomCoachCertificateRecycler(Context context) {
        super(context);
    }

    public TMWorkRoomCoachCertificateRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomCoachCertificateRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // LinearLayoutManager lays items out vertically by default, so this explicit HORIZONTAL
        // setting is what makes the certificates scroll sideways.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count comes from the same backing list that initItemView indexes with
        // data.get(position), so the two must stay in step.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<String> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<String> holder = new TMBaseViewHolderFromRecycler<String>(new TMWorkRoomCoachCertificateRecyclerItem(context));
        return holder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<String> data, int type) {
        holder.baseItemView.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
