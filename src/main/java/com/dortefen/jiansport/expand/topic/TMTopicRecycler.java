/*
 * Shows topic posts in a vertical list built on TMRefreshRecycler, each entry rendered by a
 * TMTopicListItem under a single view type. onCreate registers a whole-row click that logs
 * event_item_click for page_topic_list and opens TMTopicDetailActivity. initItemView binds each
 * row and routes its in-row callbacks: like and share go with the row position to the listener
 * from setTopicListItemClickListener, whose interface TMTopicMasterDetailRecycler also uses, while
 * item and topic taps open detail pages and then pass the position to setDataChangePosition.
 */
package com.dortefen.jiansport.expand.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.jiansport.moudle.community.topic.page.TMTopicDetailActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMTopicRecycler extends TMRefreshRecycler<TMUserContentVo> {

    String topicId;

    /**
     * Optional receiver of like and share taps; while it is null those taps are dropped.
     */
    TopicListItemClickListener listItemClickListener;

    public TMTopicRecycler(Context context) {
        super(context);
    }

    public TMTopicRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Stores the id and returns this so the call can be chained.
     */
    public TMTopicRecycler setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    @Override
    public void onCreate() {

        // Logs the event_item_click entry of page_topic_list, then opens the post's detail page
        // with its from id and from-to values; the Activity cast needs the view's context to be an
        // Activity.
        setItemClickListener((baseRecycler, datas, position) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_list.get("event_item_click"), "page_topic_list");
            Intent intent = new Intent(context, TMTopicDetailActivity.class);
            intent.putExtra("Para_From_Id", datas.get(position).getFromId());
            intent.putExtra("Para_From_To", datas.get(position).getFromTo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Built fresh on every call; the constructor without an orientation gives a vertical list.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // Counts straight from getData(), so an empty list shows no rows.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // A constant 0 means getViewHolder never branches on viewType.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup viewGroup, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMTopicListItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int viewType) {
        // Binds the data first, then replaces the row's listener; the cast relies on getViewHolder
        // creating only TMTopicListItem views, and each rebind captures the current position.
        holder.baseItemView.setData(data.get(position));
        TMTopicListItem tmTopicListItem = (TMTopicListItem) holder.baseItemView;
        tmTopicListItem.setTopicListItemClickListener(new TMTopicListItem.TopicListItemClickListener() {
            @Override
            public void priseClick(TMUserContentVo vo, LinearLayout rootView) {
                // Passes the tapped row's position and root layout on, and only when a listener is
                // set.
                if (listItemClickListener != null) {
                    listItemClickListener.priseClick(position, vo, rootView);
                }
            }

            @Override
            public void shareClick(TMUserContentVo vo) {
                // shareClick from the item is renamed to share on the outer interface, with the
                // position added.
                if (listItemClickListener != null) {
                    listItemClickListener.share(position, vo);
                }
            }

            @Override
            public void itemClick(TMUserContentVo vo) {
                // Opens the same detail page as the row click but logs no statistics event, then
                // hands the position to setDataChangePosition.
                Intent intent = new Intent(context, TMTopicDetailActivity.class);
                intent.putExtra("Para_From_Id", vo.getFromId());
                intent.putExtra("Para_From_To", vo.getFromTo());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
                setDataChangePosition(position);
            }

            @Override
            public void toBigTopicDetail(TMUserContentVo vo) {
                // Opens the topic page for the post's topic id and title, then hands the position
                // to setDataChangePosition.
                Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
                intent.putExtra("Para_Topic_Id", vo.getTopicId());
                intent.putExtra("Para_Topic_Title", vo.getTopic());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
                setDataChangePosition(position);
            }
        });

    }

    public void setTopicListItemClickListener(TopicListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }


    /**
     * Callback pair used by both this list and TMTopicMasterDetailRecycler; each method receives
     * the row position along with the post.
     */
    public interface TopicListItemClickListener {
        void priseClick(int position, TMUserContentVo vo, LinearLayout rootView);

        void share(int position, TMUserContentVo vo);
    }
}
