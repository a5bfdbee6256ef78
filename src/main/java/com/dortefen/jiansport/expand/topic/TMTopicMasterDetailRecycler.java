/*
 * Shows topic posts in a vertical list built on TMRefreshRecycler_FromHeadExtend, one
 * TMTopicListItem per entry under a single view type. onCreate registers a whole-row click that
 * logs a statistics event under page_topic_master_detail and opens the post's detail page.
 * initItemView binds each row's data and wires its in-row callbacks: like and share are forwarded
 * with the row position to the listener set through setTopicListItemClickListener, while item and
 * topic taps open detail pages and then pass the position to setDataChangePosition.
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
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler_FromHeadExtend;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMTopicMasterDetailRecycler extends TMRefreshRecycler_FromHeadExtend<TMUserContentVo> {

    String topicId;

    /**
     * Typed with TMTopicRecycler's listener interface rather than the one nested here, so callers
     * pass a TMTopicRecycler.TopicListItemClickListener; it may stay null, and the like and share
     * callbacks check for that.
     */
    TMTopicRecycler.TopicListItemClickListener listItemClickListener;

    public TMTopicMasterDetailRecycler(Context context) {
        super(context);
    }

    public TMTopicMasterDetailRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicMasterDetailRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public TMTopicMasterDetailRecycler setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    @Override
    public void onCreate() {

        // Row clicks log the event_item_click event from the page_topic_master_detail table before
        // starting TMTopicDetailActivity with the post's from id and from-to values; the Activity
        // cast requires the view's context to be an Activity.
        setItemClickListener((baseRecycler, datas, position) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_item_click"), "page_topic_master_detail");
            Intent intent = new Intent(context, TMTopicDetailActivity.class);
            intent.putExtra("Para_From_Id", datas.get(position).getFromId());
            intent.putExtra("Para_From_To", datas.get(position).getFromTo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // A new LinearLayoutManager is created on each call; the constructor without an
        // orientation gives a vertical list.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // Counts straight from getData(), so the rows match the list that initItemView indexes
        // into.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every position shares view type 0, so getViewHolder ignores viewType and always builds a
        // TMTopicListItem.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup viewGroup, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMTopicListItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int viewType) {
        // setData runs before the listener is attached, and the cast holds because getViewHolder
        // only creates TMTopicListItem views; each rebind installs a new listener, so the captured
        // position follows the row now shown.
        holder.baseItemView.setData(data.get(position));
        TMTopicListItem tmTopicListItem = (TMTopicListItem) holder.baseItemView;
        tmTopicListItem.setTopicListItemClickListener(new TMTopicListItem.TopicListItemClickListener() {
            @Override
            public void priseClick(TMUserContentVo vo, LinearLayout rootView) {
                if (listItemClickListener != null) {
                    // Forwards the like tap with the row position and the row's root layout;
                    // nothing happens while no listener is set.
                    listItemClickListener.priseClick(position, vo, rootView);
                }
            }

            @Override
            public void shareClick(TMUserContentVo vo) {
                if (listItemClickListener != null) {
                    // The item's shareClick maps to the outer listener's share, with the position
                    // added.
                    listItemClickListener.share(position, vo);
                }
            }

            @Override
            public void itemClick(TMUserContentVo vo) {
                // Unlike the row click registered in onCreate, this path logs no statistics event;
                // after the launch the position goes to setDataChangePosition.
                Intent intent = new Intent(context, TMTopicDetailActivity.class);
                intent.putExtra("Para_From_Id", vo.getFromId());
                intent.putExtra("Para_From_To", vo.getFromTo());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
                setDataChangePosition(position);
            }

            @Override
            public void toBigTopicDetail(TMUserContentVo vo) {
                // Sends the post's topic id and title, the same extras the header cards send to
                // TMTopicMasterDetailActivity.
                Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
                intent.putExtra("Para_Topic_Id", vo.getTopicId());
                intent.putExtra("Para_Topic_Title", vo.getTopic());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
                setDataChangePosition(position);
            }
        });

    }

    public void setTopicListItemClickListener(TMTopicRecycler.TopicListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }


    /**
     * Declares the same two callbacks as TMTopicRecycler.TopicListItemClickListener, which is the
     * type the field and setter here accept.
     */
    public interface TopicListItemClickListener {
        void priseClick(int position, TMUserContentVo vo, LinearLayout rootView);

        void share(int position, TMUserContentVo vo);
    }
}
