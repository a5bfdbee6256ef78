/*
 * Shows a vertical list of TMUserContentVo items, each drawn by a TMTopicListItem, with a single
 * view type. Taps on the row, or on an item's like or share control, open the topic detail page
 * with the item's fromId and fromTo. The topic-tag tap opens the master topic page. The per-item
 * handlers then pass the tapped position to setDataChangePosition. Both onCreate and initItemView
 * install click handling, so a row can be handled at both the list level and the item level.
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
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

/**
 * data TMUserContentVo    这是用户发起的 内容
 * viewItem TMTopicListItem
 */
public class TMTabFindTopicRecycler extends TMRefreshRecycler<TMUserContentVo> {
    String topicId;

    public TMTabFindTopicRecycler(Context context) {
        super(context);
    }

    public TMTabFindTopicRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabFindTopicRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so the call can be chained with other setup calls.
     */
    public TMTabFindTopicRecycler setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    @Override
    public void onCreate() {
        setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Reads the tapped item from the list by position. Unlike todetail, it does not call
        // setDataChangePosition.
        setItemClickListener((view, data, position) -> {
            Intent intent = new Intent(context, TMTopicDetailActivity.class);
            intent.putExtra("Para_From_Id", data.get(position).getFromId());
            intent.putExtra("Para_From_To", data.get(position).getFromTo());
            context.startActivity(intent);
            // The cast means this view must be built with an Activity context, otherwise it throws
            // ClassCastException.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    /**
     * Shared by the like, share and row taps in initItemView. It opens the detail page for the
     * given item and then reports the position.
     */
    private void todetail(TMUserContentVo data, int position) {
        Intent intent = new Intent(context, TMTopicDetailActivity.class);
        intent.putExtra("Para_From_Id", data.getFromId());
        intent.putExtra("Para_From_To", data.getFromTo());
        context.startActivity(intent);
        WYPageAnimUtils.skipDefailAnim((Activity) context);
        setDataChangePosition(position);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count follows getData(), so it matches the list that initItemView indexes into.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row uses type 0, so getViewHolder always gets the same request.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a new TMTopicListItem, which the cast in initItemView relies on.
        return new TMBaseViewHolderFromRecycler<>(new TMTopicListItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int viewType) {
        // A new listener is set on each bind and captures this position, so a reused view reports
        // the row it was most recently bound to.
        TMBaseView mItemView = holder.baseItemView;
        mItemView.setData(data.get(position));
        ((TMTopicListItem) mItemView).setTopicListItemClickListener(new TMTopicListItem.TopicListItemClickListener() {
            @Override
            public void priseClick(TMUserContentVo data, LinearLayout view) {
                // Like and share taps do not act on their own here. They open the detail page just
                // as a row tap does.
                todetail(data, position);
            }

            @Override
            public void shareClick(TMUserContentVo data) {
                todetail(data, position);
            }

            @Override
            public void itemClick(TMUserContentVo data) {
                todetail(data, position);
            }

            @Override
            public void toBigTopicDetail(TMUserContentVo data) {
                // Keyed by the item's topic id and title, not by fromId and fromTo.
                Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
                intent.putExtra("Para_Topic_Id", data.getTopicId());
                intent.putExtra("Para_Topic_Title", data.getTopic());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
                setDataChangePosition(position);
            }
        });


    }
}
