/*
 * Shows coaches (TMUserVo) as a sideways-scrolling row, and tapping a coach opens that coach's
 * detail screen. The TMNormalRecycler base calls these hooks in turn. getLayoutManager sets the
 * scroll direction, getViewHolder builds a coach item view, initItemView binds the element at a
 * position, and onCreate registers the tap handler.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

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
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMJianSportClassRoomCoachRecycler extends TMNormalRecycler<TMUserVo>{
    public TMJianSportClassRoomCoachRecycler(Context context) {
        super(context);
    }

    public TMJianSportClassRoomCoachRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJianSportClassRoomCoachRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void onCreate() {
        // The listener receives the whole list and the tapped index, so the coach is looked up by
        // position. Its id goes out under the extra key Para_CoachId, which the detail screen has
        // to read under exactly that key.
        setItemClickListener((view, data, postion) -> {
            Intent intent = new Intent(context, TMCoachDetailActivity.class);
            intent.putExtra("Para_CoachId", data.get(postion).getCoachId());
            context.startActivity(intent);
            // The cast needs this view to have been created with an Activity context. With any
            // other Context this throws ClassCastException, after the detail screen has already
            // been started.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getBaseRecyclerItemViewType always returns 0, so every
        // holder wraps a new coach item view.
        return new TMBaseViewHolderFromRecycler<TMUserVo>(new TMJianSportClassRoomCoachItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserVo> datas, int viewType) {
        holder.baseItemView.setData(datas.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
