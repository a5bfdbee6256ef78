/*
 * Horizontal avatar strip that shows at most seven likes. Each cell is a
 * TMUserPriseListViewRecyclerItem, and all cells share one view type. A tap on position 6 starts
 * TMUserContentPraiseListActivity with the fromTo and fromId set through the chained setters. A
 * tap on any other position starts TMUserDetailActivity for that liker's user id. Both branches
 * cast the context to Activity, so the recycler must be built with an Activity context.
 */
package com.dortefen.jiansport.moudle.common.view.userPirisList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.user.page.TMUserContentPraiseListActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;

import java.util.List;

public class TMUserPriseListViewRecycler extends TMNormalRecycler<TMPriseVo> {
    /**
     * Null until setFromTo is called, and then it is sent as the Para_From_To extra.
     */
    String fromTo;
    String fromId;

    public TMUserPriseListViewRecycler setFromTo(String fromTo) {
        this.fromTo = fromTo;
        return this;
    }

    public TMUserPriseListViewRecycler setFromId(String fromId) {
        this.fromId = fromId;
        return this;
    }

    public TMUserPriseListViewRecycler(Context context) {
        super(context);
    }

    public TMUserPriseListViewRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserPriseListViewRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new horizontal manager is built on every call, so items lie side by side.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // Caps the count at seven. Three likes give 3 cells, and twelve likes give 7. With fewer
        // than seven likes, position 6 never exists, so the full-list cell never appears.
        return getData().size() <= 7 ? getData().size() : 7;
    }

    @Override
    public void onCreate() {
        // The listener receives the tapped view, the full data list and the adapter position.
        setItemClickListener((view, tmPriseVoList, position) -> {
            // The seventh item opens the full praise list
            if (position == 6) {
                Intent intent = new Intent(context, TMUserContentPraiseListActivity.class);
                intent.putExtra("Para_From_To", fromTo);
                intent.putExtra("Para_From_Id", fromId);
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            } else {
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                // The position indexes the full list, so it is the liker shown in that cell.
                intent.putExtra("Para_User_Id", tmPriseVoList.get(position).getUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is only one view type, so every cell reuses the same kind of holder.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMPriseVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a new item view built with the recycler's context.
        return new TMBaseViewHolderFromRecycler<>(new TMUserPriseListViewRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMPriseVo> tmPriseVoList, int viewType) {
        // The whole list and the position are passed along, so the item view can tell the seventh
        // cell from an avatar cell.
        holder.baseItemView.setData(tmPriseVoList.get(position), tmPriseVoList, position);
    }
}
