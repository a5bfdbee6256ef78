/*
 * Lists what the user follows or has collected, with one row layout per list type. getListType
 * returns a string code ("1" to "5"), which maps to an int view type; getViewHolder turns that
 * view type into the matching item view. Since the view type depends only on the list type, every
 * row in one list uses the same layout. Taps go two ways. onCreate registers a single item click
 * handler that logs an event and opens a detail page chosen by list type. Topic rows instead get
 * their own listener in initItemView, each time a row is bound.
 */
package com.dortefen.jiansport.moudle.mine.view.mineAttentionCollect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.community.topic.page.TMTopicDetailActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMMineAttentionRecycler extends TMRefreshRecycler<TMUserContentVo>{

    /**
     * The string codes compared against getListType(); they line up one to one with the int view
     * types below.
     */
    public static final String PAGE_TYPE_DAREN ="1";
    public static final String PAGE_TYPE_ACTIVITY ="2";
    public static final String PAGE_TYPE_VENUE="3";
    public static final String PAGE_TYPE_TOPIC="4";
    public static final String PAGE_TYPE_ARITCLE="5";


    /**
     * View type ids returned by getBaseRecyclerItemViewType and switched on in getViewHolder and
     * initItemView; values 1 to 5 mirror the string codes.
     */
    private final int ITEM_TYPE_DAREN = 1;
    private final int ITEM_TYPE_ACTIVITY = 2;
    private final int ITEM_TYPE_VENUE =3;
    private final int ITEM_TYPE_TOPIC =4;
    private final int ITEM_TYPE_ARITCLE =5;



    public TMMineAttentionRecycler(Context context) {
        super(context);
    }

    public TMMineAttentionRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineAttentionRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        /**
         * item 点击事件
         */
        setItemClickListener((view, data, position) -> {
            // The click is counted before the switch, so it is recorded for every list type,
            // including topic lists that open nothing here.
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_attention.get(
                    "event_item_click"), "page_mine_attention");
            // A list type outside the five codes falls to default, so the tap is logged but
            // nothing opens.
            switch (getListType()){
                case PAGE_TYPE_DAREN:
                    Intent intent4 = new Intent(context,TMUserDetailActivity.class);
                    // The row's fromId is the user id passed to the user detail page.
                    intent4.putExtra("Para_User_Id",data.get(position).getFromId());
                    context.startActivity(intent4);
                    // The cast needs the recycler's context to be an Activity; any other context
                    // would throw ClassCastException here.
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case PAGE_TYPE_ACTIVITY:
                    Intent intent= new Intent(context, TMActivityDetailActivity.class);
                    // The page type extra is the fixed value "1"; the activity id comes from the
                    // row's fromId.
                    intent.putExtra("Para_Page_Type", "1");
                    intent.putExtra("Para_ActivityId",data.get(position).getFromId());
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);

                    break;
                case PAGE_TYPE_VENUE:
                    // Venue navigation is left to TMSkipUtils, which gets the row's venue type as
                    // well as its id so it can pick the right detail page.
                    TMSkipUtils.skipVenueDetail(context,
                            data.get(position).getVenueType(),
                            data.get(position).getFromId());
                    break;
                // Topic rows open nothing from this handler; their navigation is wired per row in
                // initItemView.
                case PAGE_TYPE_TOPIC:


                    break;
                case PAGE_TYPE_ARITCLE:
                    // Articles go through the generic skip helper with a fixed type code "4" and
                    // an empty third argument; only the id comes from the row.
                    TMSkipUtils.skip("4", data.get(position).getFromId(), "", context);
                    break;
                default:
                    break;
            }
        });

    }
    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // The result ignores position, so all rows share one view type per list; an unknown list
        // type falls back to the article layout.
        switch (getListType()){
            case PAGE_TYPE_DAREN:
                return ITEM_TYPE_DAREN;
            case PAGE_TYPE_ACTIVITY:
                return ITEM_TYPE_ACTIVITY;
            case PAGE_TYPE_VENUE:
                return ITEM_TYPE_VENUE;
            case PAGE_TYPE_TOPIC:
                return ITEM_TYPE_TOPIC;
            case PAGE_TYPE_ARITCLE:
                return ITEM_TYPE_ARITCLE;
            default:
                return ITEM_TYPE_ARITCLE;
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count is the full size of the loaded data, with no header or footer rows added.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        // Both the article type and any unmatched view type build an article row, which matches
        // the fallback in getBaseRecyclerItemViewType.
        switch (viewType){
            case ITEM_TYPE_DAREN:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMMineAttentionDaRenItemView(context));
            case ITEM_TYPE_ACTIVITY:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMMineAttentionActivityItemView(context));
            case ITEM_TYPE_VENUE:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMMineAttentionVenueItemView(context));
            case ITEM_TYPE_TOPIC:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMMineCollectTopicItemView(context));
            case ITEM_TYPE_ARITCLE:
            default:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMMineCollectWenZhangItemView(context));
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int viewType) {
        // The data is bound to the row before the type-specific wiring below, so a topic row
        // already shows its content when its listener is attached.
        holder.baseItemView.setData(data.get(position));
        
        switch(viewType){
            case ITEM_TYPE_DAREN:

                break;
            case ITEM_TYPE_ACTIVITY:


                break;
            case ITEM_TYPE_VENUE:


                break;
            // Topic rows are recycled, so the listener is set again on every bind; this replaces
            // the one left by the previous item shown in the same row.
            case ITEM_TYPE_TOPIC:
                ((TMMineCollectTopicItemView)holder.baseItemView).setTopicListItemClickListener(new TMMineCollectTopicItemView.TopicListItemClickListener() {
                    @Override
                    public void itemClick(TMUserContentVo vo) {
                        // Topic taps are logged under the collect page key, not the attention key
                        // used by the generic click handler.
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_collect.get(
                                "event_item_click"), "page_mine_collect");
                        Intent intent5 = new Intent(context, TMTopicDetailActivity.class);
                        // The topic detail page gets both the row's fromId and fromTo values.
                        intent5.putExtra("Para_From_Id", vo.getFromId());
                        intent5.putExtra("Para_From_To", vo.getFromTo());
                        context.startActivity(intent5);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                        // The position saved here is the one this row had when it was bound, so it
                        // is the item whose detail page was opened.
                        setDataChangePosition(position);
                    }

                    @Override
                    public void toBigTopicDetail(TMUserContentVo vo) {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_collect.get(
                                "event_item_click"), "page_mine_collect");
                        Intent intent5 = new Intent(context, TMTopicMasterDetailActivity.class);
                        // The master topic page is opened by topic id and title, not by the row's
                        // fromId.
                        intent5.putExtra("Para_Topic_Id", vo.getTopicId());
                        intent5.putExtra("Para_Topic_Title", vo.getTopic());
                        context.startActivity(intent5);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                        setDataChangePosition(position);
                    }
                });


                break;
            case ITEM_TYPE_ARITCLE:


                break;
        }
        
    }

    
}
