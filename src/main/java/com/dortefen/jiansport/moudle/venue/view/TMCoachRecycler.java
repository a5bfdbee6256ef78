/*
 * Vertical list of coaches for a venue, each row a TMCoachRecyclerItem filled from its TMUserVo.
 * onCreate installs a click handler that logs an analytics event and opens TMCoachDetailActivity
 * for the tapped coach, passing the venue id stored by setVenueId. setVenueId has to be called
 * before a row can be tapped; otherwise the venue extra is null.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMCoachRecycler extends TMRefreshRecycler<TMUserVo> {

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    /**
     * Read only when a row is clicked, not when the list is built.
     */
    String venueId;
    public TMCoachRecycler(Context context) {
        super(context);
    }

    public TMCoachRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onCreate() {

        // The lambda receives the list's data and the tapped position, and indexes that data to
        // find the coach.
        setItemClickListener((view, users, position) -> {
            TMUmengHelper.countIncident(context, "work_room_coach_list_item");
            Intent intent=new Intent(context, TMCoachDetailActivity.class);
            intent.putExtra("Para_CoachId",users.get(position).getCoachId());
            intent.putExtra("Para_Venue_Id",venueId);
            context.startActivity(intent);
            // The context is cast to Activity for the page transition, so this list must be
            // created with an Activity context or a click throws ClassCastException.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMUserVo>(new TMCoachRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolderFromRecycler, int position, List<TMUserVo> datas, int viewType) {
        viewHolderFromRecycler.baseItemView.setData(datas.get(position));
    }
}
