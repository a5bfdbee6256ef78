/*
 * Lists TMUserVo entries vertically on TMRefreshRecycler, one view type, each row a
 * TMUserContentPraiseRecyclerItem given its entry. Tapping a row opens TMUserDetailActivity for
 * that entry, then applies the transition from WYPageAnimUtils. Row count follows getData() from
 * the base class, so rows change only when that data list does.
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

public class TMUserContentPraiseRecycler extends TMRefreshRecycler<TMUserVo> {

    public TMUserContentPraiseRecycler(Context context) {
        super(context);
    }

    public TMUserContentPraiseRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserContentPraiseRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {
        setItemClickListener((view,  datas,  position) -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            // The detail page receives getUserId() as Para_User_Id, while the followed-user list
            // passes getFromId(). The two lists read different fields of the same TMUserVo type.
            intent.putExtra("Para_User_Id", datas.get(position).getUserId());
            context.startActivity(intent);
            // The context is cast to Activity here, so this list must be created with an Activity
            // context. Otherwise ClassCastException is thrown after startActivity has already run.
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

        return new TMBaseViewHolderFromRecycler(new TMUserContentPraiseRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, final List<TMUserVo> datas, int viewType) {
        // Only the entry is bound. Taps are handled by the item click listener registered in
        // onCreate.
        viewHolder.baseItemView.setData(datas.get(position));
    }
}
