/*
 * Lists followed users vertically on TMRefreshRecycler, one view type, each row a
 * TMUserAttentionDaRenRecyclerItem given its TMUserVo. Tapping a row opens TMUserDetailActivity
 * for that entry and then applies the transition from WYPageAnimUtils. The row count follows
 * getData() from the base class.
 */
package com.dortefen.jiansport.moudle.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMUserAttentionDaRenRecycler extends TMRefreshRecycler<TMUserVo> {

    public TMUserAttentionDaRenRecycler(Context context) {
        super(context);
    }

    public TMUserAttentionDaRenRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserAttentionDaRenRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {
        setItemClickListener((view,  datas,  position) -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            // The detail page receives getFromId() of the tapped entry as Para_User_Id, whereas
            // the praise list passes getUserId(). Changing this list's data source means checking
            // which field holds the user id.
            intent.putExtra("Para_User_Id", datas.get(position).getFromId());
            context.startActivity(intent);
            // The context is cast to Activity for the transition, so this list must be built with
            // an Activity context. With any other context the cast throws ClassCastException after
            // the detail page has already been started.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {

        return new TMBaseViewHolderFromRecycler(new TMUserAttentionDaRenRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, final List<TMUserVo> datas, int viewType) {
        // Only data is bound here. Row taps are handled by the listener set in onCreate.
        viewHolder.baseItemView.setData(datas.get(position));


    }
}
