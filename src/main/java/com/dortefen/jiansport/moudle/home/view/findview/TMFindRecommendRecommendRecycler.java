/*
 * Shows app-config recommendation items in a horizontal list, one
 * TMFindRecommendRecommendRecyclerItem per row. A tap on an item records the event with both
 * TMStatisticsHelper and the Umeng helper. It then opens TMRecommendArticleListActivity with the
 * item's title as the Para_Key_Word extra. There is one view type, and the item count follows the
 * data list size.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.community.article.page.TMRecommendArticleListActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMFindRecommendRecommendRecycler extends TMNormalRecycler<TMAppConfigItemVo> {

    public TMFindRecommendRecommendRecycler(Context context) {
        super(context);
    }

    public TMFindRecommendRecommendRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindRecommendRecommendRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager viewGroup = new LinearLayoutManager(context);
        // Horizontal orientation makes the cards scroll sideways inside
        // TMFindRecommendRecommendView.
        viewGroup.setOrientation(LinearLayoutManager.HORIZONTAL);
        return viewGroup;
    }


    //---------------------------------------------数据变化----------------------------------------------------

    @Override
    public void onCreate() {
        setItemClickListener((v, dataList, position) -> {
            //友盟点击事件
            String eventId = TMEventStatisticsDic.page_tab_find_recommend.get("event_recommend_item_click");
            // The event id comes from the page dictionary under "event_recommend_item_click" and
            // is sent with the page name.
            TMStatisticsHelper.getInstance().event(eventId, "page_tab_find_recommend");
            // A second, separate count goes to Umeng under its own event key.
            TMUmengHelper.countIncident(context, "find_recommend_recommend_item");
            Intent screeningIntent = new Intent(context, TMRecommendArticleListActivity.class);
            // The title itself, not an id, is sent to the list page as its keyword extra.
            screeningIntent.putExtra("Para_Key_Word", dataList.get(position).getTitle());
            context.startActivity(screeningIntent);
            // The cast requires an Activity context.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }


    @Override
    public int getBaseRecyclerItemCount() {
        // The count equals the size of the list given to setData.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMAppConfigItemVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMAppConfigItemVo>(new TMFindRecommendRecommendRecyclerItem(context));
    }

    @Override
    public void initItemView(final TMBaseViewHolderFromRecycler holder, final int position, final List<TMAppConfigItemVo> dataList, int viewType) {
        // Binding only passes the item data on, because click handling is set once in onCreate.
        holder.baseItemView.setData(dataList.get(position));
    }

}
