/*
 * Vertical list of sport categories (TMSportCategoryVo), each shown as a
 * TMSportTypeExplainRecyclerItem. Tapping a category opens TMJianSportClassRoomTypeListActivity in
 * its sport-type mode, using the category's title as the keyword. The TMNormalRecycler base calls
 * the hooks below for layout, count, holder creation and binding.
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
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.List;

public class TMSportTypeExplainRecycler extends TMNormalRecycler<TMSportCategoryVo> {
    public TMSportTypeExplainRecycler(Context context) {
        super(context);
    }

    public TMSportTypeExplainRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportTypeExplainRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // With no orientation set, the LinearLayoutManager stacks the categories vertically.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        setItemClickListener((view, data, postion) -> {
            // The activity is told two things: the page mode under Para_Page_Type, and the search
            // term under Para_Key_Word. The term is the tapped category's sport-type title, so a
            // category with a null title sends a null keyword.
            Intent intent = new Intent(context, TMJianSportClassRoomTypeListActivity.class);
            intent.putExtra("Para_Page_Type", TMJianSportClassRoomTypeListActivity.PAGE_TYPE_SPORT_TYPE);
            intent.putExtra("Para_Key_Word", data.get(postion).getSportTypeTitle());
            context.startActivity(intent);
            // The Activity cast means this recycler has to live in an Activity context. Otherwise
            // it throws ClassCastException after startActivity has already been called.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMSportCategoryVo> getViewHolder(ViewGroup parent, int viewType) {
        // viewType is not checked because getBaseRecyclerItemViewType returns 0 everywhere. Each
        // holder gets a new category item.
        return new TMBaseViewHolderFromRecycler<TMSportCategoryVo>(new TMSportTypeExplainRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMSportCategoryVo> datas, int viewType) {
        holder.baseItemView.setData(datas.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
