/*
 * Shows a vertical list of TMUserVo rows built from TMWenzhangShangUserItem views and opens a
 * user's detail screen when a row is tapped. The item count follows getData(), every row uses view
 * type 0, each holder wraps a fresh item view, and initItemView hands that row's user to the
 * view's setData.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMWenzhangShangUserRecycler extends TMRefreshRecycler<TMUserVo> {

    public TMWenzhangShangUserRecycler(Context context) {
        super(context);
    }

    public TMWenzhangShangUserRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWenzhangShangUserRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // A LinearLayoutManager built from only a context lays its items out vertically.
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
        return new TMBaseViewHolderFromRecycler<TMUserVo>(new TMWenzhangShangUserItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, List<TMUserVo> list, int viewType) {
        viewHolder.baseItemView.setData(list.get(position));
    }

    @Override
    public void onCreate() {
        // Opens TMUserDetailActivity with the tapped user's id under "Para_User_Id", then runs the
        // page transition. The cast requires this view's context to be an Activity; with any other
        // context it throws ClassCastException after the activity has already been started.
        this.setItemClickListener((baseView, list, listPosition) -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id", list.get(listPosition).getUserId());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

}
