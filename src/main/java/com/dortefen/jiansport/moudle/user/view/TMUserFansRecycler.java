/*
 * Shows a refreshable vertical list of user content entries. Each row is a TMUserFansRecyclerItem
 * filled from the entry at its position. Tapping a row opens the user detail screen for that
 * entry's user id, with the shared page transition. Every row uses one view type, so holders are
 * built the same way for every position.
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
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMUserFansRecycler extends TMRefreshRecycler<TMUserContentVo> {
    public TMUserFansRecycler(Context context) {
        super(context);
    }

    public TMUserFansRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserFansRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The listener gets the whole data list and a position, so it indexes the list itself. The
        // later cast of context to Activity means this view has to be inflated with an Activity
        // context, or the tap throws ClassCastException.
        setItemClickListener((childView, data, position) -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            // The key string must match the one the detail screen reads to find which user to
            // show.
            intent.putExtra("Para_User_Id", data.get(position).getUserId());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count comes straight from getData(), so the rows always track the current list.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is only one row type, which is why getViewHolder ignores viewType.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a new, empty item view. Its content is set later in initItemView.
        return new TMBaseViewHolderFromRecycler<>(new TMUserFansRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, List<TMUserContentVo> data, int type) {
        // The entry at this position is handed to the reused item view, replacing whatever it
        // showed before.
        viewHolder.baseItemView.setData(data.get(position));
    }
}
