/*
 * Shows the groups the user has joined as a vertical list on top of the shared refresh recycler.
 * Each row is a TMIMMineJoinGroupRecyclerItem. The layout manager, item count, holder creation and
 * per-position binding all serve the same list from getData(). Tapping a row records two analytics
 * events and then opens that group's chat.
 */
package com.dortefen.jiansport.moudle.im.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.im.vo.TMIMGroupVo;
import com.dortefen.jiansport.moudleControl.TMToIMMoudleControl;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMIMMineJionGroupRecycler extends TMRefreshRecycler<TMIMGroupVo> {

    public TMIMMineJionGroupRecycler(Context context) {
        super(context);
    }

    public TMIMMineJionGroupRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIMMineJionGroupRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The listener receives the whole data list plus the tapped index, so data.get(index)
        // picks the group. An index outside the list would throw.
        setItemClickListener((view, data, index) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_chat_list.get("event_item_click"), "page_chat_list");
            TMUmengHelper.countIncident(context, "im_list_into_im_group");
            // Passes the group name and id; the last two arguments are left as empty strings.
            TMToIMMoudleControl.skipIMGroup(context, data.get(index).getName(), data.get(index).getGroupId(), "", "");
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count comes straight from getData(), so it must stay in step with the list that
        // initItemView indexes into.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMIMGroupVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a newly built item view. Filling it with data happens later, in
        // initItemView.
        return new TMBaseViewHolderFromRecycler<>(new TMIMMineJoinGroupRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMIMGroupVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every position returns type 0, so all holders carry the same kind of item view.
        return 0;
    }
}
