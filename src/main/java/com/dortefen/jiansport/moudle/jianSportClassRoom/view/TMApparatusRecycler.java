/*
 * A vertical list of apparatus entries. Tapping one opens the class-room type list page in
 * apparatus mode, with the entry's title as the search keyword. Each row is a
 * TMApparatusRecyclerItem bound to the entry at its position. The row count follows the current
 * data size, with a single view type.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.jianSportClassRoom.page.TMJianSportClassRoomTypeListActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

import java.util.List;

public class TMApparatusRecycler extends TMNormalRecycler<TMAppConfigItemVo> {
    public TMApparatusRecycler(Context context) {
        super(context);
    }

    public TMApparatusRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMApparatusRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        setItemClickListener((view, data, position)-> {
            Intent intent = new Intent(context, TMJianSportClassRoomTypeListActivity.class);
            // The type list page reads these two extras. The title becomes its keyword, so two
            // entries with the same title open the same results.
            intent.putExtra("Para_Page_Type", TMJianSportClassRoomTypeListActivity.PAGE_TYPE_APPARATUS);
            intent.putExtra("Para_Key_Word", data.get(position).getTitle());
            context.startActivity(intent);
            // The cast assumes the recycler was built with an Activity context, since the
            // animation helper takes an Activity.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // An empty list shows no rows.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMAppConfigItemVo> getViewHolder(ViewGroup parent, int viewType) {
        // A new row view is created per holder; parent and viewType are not needed.
        return new TMBaseViewHolderFromRecycler(new TMApparatusRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMAppConfigItemVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }
}
