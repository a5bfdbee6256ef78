/*
 * Shows recommended content as a sideways-scrolling row of
 * TMJianSportClassRoomRecommendContentItem cards, one per TMUserContentVo. The TMNormalRecycler
 * base calls these hooks to size the list and to create and fill holders. onCreate registers a tap
 * handler that passes the tapped entry's routing fields to TMSkipUtils.skip, which decides where
 * to go.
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

public class TMJianSportClassRoomRecommendContentRecycler extends TMNormalRecycler<TMUserContentVo>{
    public TMJianSportClassRoomRecommendContentRecycler(Context context) {
        super(context);
    }

    public TMJianSportClassRoomRecommendContentRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJianSportClassRoomRecommendContentRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // screen that opens, if any, is chosen inside TMSkipUtils, not here.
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
        // Each holder gets a new content item built with this recycler's context. viewType is not
        // consulted because only one type exists.
        return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMJianSportClassRoomRecommendContentItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> datas, int viewType) {
        holder.baseItemView.setData(datas.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Type 0 for every position, so all rows share the same card layout.
        return 0;
    }
}
