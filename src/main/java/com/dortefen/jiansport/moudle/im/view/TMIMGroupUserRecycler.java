/*
 * Refreshable, paged list of group members with one row type and a plain vertical layout. Each row
 * is a TMIMGroupUserRecyclerItem bound to the member at its position. onCreate installs an item
 * click handler that opens the user detail page for the tapped member.
 */
package com.dortefen.jiansport.moudle.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.im.vo.TMIMUserVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;

import java.util.List;

public class TMIMGroupUserRecycler extends TMRefreshRecycler<TMIMUserVo> {
    public TMIMGroupUserRecycler(Context context) {
        super(context);
    }

    public TMIMGroupUserRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIMGroupUserRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        setItemClickListener((view, data, position) -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            // The member's user id is the value the presenter copied from the "userId" key of the
            // member's custom data, if that key was present. It is passed as the detail page's
            // Para_User_Id extra.
            intent.putExtra("Para_User_Id", data.get(position).getUserId());
            context.startActivity(intent);
            // Casting context to Activity requires the recycler to have been inflated inside an
            // Activity.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is a single view type, 0, so getViewHolder can ignore viewType.
        return 0;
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
    public TMBaseViewHolderFromRecycler<TMIMUserVo> getViewHolder(ViewGroup viewGroup, int viewType) {
        return new TMBaseViewHolderFromRecycler(new TMIMGroupUserRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMIMUserVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }
}
