/*
 * Lists recommendations as a sideways-scrolling row of TMJianSportClassRoomRecommendItem cards,
 * one per TMUserContentVo. The TMNormalRecycler base uses these hooks to get the layout manager,
 * row count, holders and binding. onCreate adds a tap handler that passes the tapped entry's
 * routing fields to TMSkipUtils.skip.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMJianSportClassRoomRecommendRecycler extends TMNormalRecycler<TMUserContentVo>{
    public TMJianSportClassRoomRecommendRecycler(Context context) {
        super(context);
    }

    public TMJianSportClassRoomRecommendRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJianSportClassRoomRecommendRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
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
        setItemClickListener((view, data, postion) -> {
            // Every routing value is read from the element at the tapped position: fromTo, fromId,
            // msgState and venueType. Two empty strings fill the fifth and sixth arguments. The
            // destination is decided in TMSkipUtils.
            TMSkipUtils.skip(data.get(postion).getFromTo(), data.get(postion).getFromId(),data.get(postion).getMsgState(),
                    context, "", "", data.get(postion).getVenueType());
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every position reports type 0. Each holder wraps a new
        // recommendation card.
        return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMJianSportClassRoomRecommendItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> datas, int viewType) {
        // The raw TMBaseViewHolderFromRecycler type lets any element reach setData without a
        // compile-time type check. The item view casts it to TMUserContentVo.
        holder.baseItemView.setData(datas.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
