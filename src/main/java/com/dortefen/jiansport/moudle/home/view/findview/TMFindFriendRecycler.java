/*
 * Shows a vertical list of user-content records, one TMFindFriendRecyclerItem per row. Tapping a
 * row logs a statistics event and opens TMUserDetailActivity for that row's user id, casting the
 * context to Activity for the page transition. Each row's follow tap is passed up through this
 * class's own listener with the row position added. If no outer listener is set, the tap goes
 * nowhere.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMFindFriendRecycler extends TMRefreshRecycler<TMUserContentVo> {

    public TMFindFriendRecycler(Context context) {
        super(context);
    }

    public TMFindFriendRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindFriendRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // LinearLayoutManager's default orientation is vertical, so rows stack top to bottom.
        return new LinearLayoutManager(context);
    }

    //---------------------------------------------回调----------------------------------------------------

    public interface FindAttentionRecyclerUserItemAttentionListener {
        /**
         * Receives the row's record and its position, while the item-level interface passes only
         * the record.
         */
        public void attention(TMUserContentVo data, int position);
    }

    /**
     * Null until the owner sets it; the null check runs at tap time, so it can be set after rows
     * are bound.
     */
    FindAttentionRecyclerUserItemAttentionListener findAttentionRecyclerUserItemAttentionListener;

    public void setFindAttentionRecyclerUserItemAttentionListener(FindAttentionRecyclerUserItemAttentionListener findAttentionRecyclerUserItemAttentionListener) {
        this.findAttentionRecyclerUserItemAttentionListener = findAttentionRecyclerUserItemAttentionListener;
    }

    //---------------------------------------------数据变化----------------------------------------------------


    @Override
    public void onCreate() {
        // Reads dataList and position when the click happens and sends the user id as the
        // Para_User_Id extra; the cast to Activity requires this view to sit in an Activity
        // context, otherwise it throws ClassCastException.
        setItemClickListener((v, dataList, position) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_find_more_daren_list.get("event_item_click"),
                    "page_find_more_daren_list");
            Intent baikeCompanyDetailIntent = new Intent(context, TMUserDetailActivity.class);
            baikeCompanyDetailIntent.putExtra("Para_User_Id", dataList.get(position).getUserId());
            context.startActivity(baikeCompanyDetailIntent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count equals the data list size, and view type 0 below means every row uses the
        // same kind of holder.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a newly built item view made from this view's context.
        return new TMBaseViewHolderFromRecycler(new TMFindFriendRecyclerItem(context));
    }


    @Override
    public void initItemView(final TMBaseViewHolderFromRecycler holder, final int position, final List<TMUserContentVo> dataList, int viewType) {
        // Binds the data first, then replaces the row's follow listener on every bind, so a
        // recycled row only forwards taps for its current position.
        holder.baseItemView.setData(dataList.get(position));
        TMFindFriendRecyclerItem recyclerUserItem = (TMFindFriendRecyclerItem) holder.baseItemView;
        recyclerUserItem.setFindAttentionRecyclerUserItemAttentionListener(new TMFindFriendRecyclerItem.FindAttentionRecyclerUserItemAttentionListener() {
            @Override
            public void attention(TMUserContentVo data) {
                if (findAttentionRecyclerUserItemAttentionListener != null) {
                    // Uses the position captured at bind time; for example, a tap on the row bound
                    // at position 4 calls attention(dataList.get(4), 4), reading dataList rather
                    // than the item's data argument.
                    findAttentionRecyclerUserItemAttentionListener.attention(dataList.get(position), position);
                }
            }
        });
    }

}
