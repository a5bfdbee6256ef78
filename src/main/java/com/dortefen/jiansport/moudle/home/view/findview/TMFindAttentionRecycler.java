/*
 * Shows a refreshable vertical list of TMUserContentVo in one of two modes picked by
 * getListType(): followed content, or users not yet followed below a header row. Item count, view
 * type, binding and row clicks each branch on that mode. The same data list is read by position in
 * the first mode and by position minus one in the second. Follow taps from rows, and each newly
 * created recommended-user list view, are handed to two optional listeners set by the owner.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMFindAttentionRecycler extends TMRefreshRecycler<TMUserContentVo> {
    //已关注
    public static final String LIST_TYPE_HAVE_ATTENTION = "1";
    //没关注
    public static final String LIST_TYPE_NONE_ATTENTION = "2";

    public TMFindAttentionRecycler(Context context) {
        super(context);
    }

    public TMFindAttentionRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindAttentionRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Optional and null-checked before each call; it receives follow taps from both content rows
     * and user rows, together with the adapter position.
     */
    FindAttentionRecyclerAttentionListener findAttentionRecyclerAttentionListener;

    public void setFindAttentionRecyclerAttentionListener(FindAttentionRecyclerAttentionListener findAttentionRecyclerAttentionListener) {
        this.findAttentionRecyclerAttentionListener = findAttentionRecyclerAttentionListener;
    }

    public interface FindAttentionRecyclerAttentionListener {
        void attention(TMUserContentVo tmUserContentVo, int position);
    }

    FindAttentionRecyclerGetRecommendDaRenViewListener findAttentionRecyclerGetRecommendDaRenViewListener;

    public void setFindAttentionRecyclerGetRecommendDaRenViewListener(FindAttentionRecyclerGetRecommendDaRenViewListener findAttentionRecyclerGetRecommendDaRenViewListener) {
        this.findAttentionRecyclerGetRecommendDaRenViewListener = findAttentionRecyclerGetRecommendDaRenViewListener;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a new vertical LinearLayoutManager on every call.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // One handler serves every row; it logs a statistics event on each tap before the mode
        // decides whether to navigate, and a list type matching neither constant does nothing
        // more.
        setItemClickListener((itemRootLayout, currentDatas, position) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_attention.get("event_attention_item_click"),"page_tab_find_attention");
            switch (getListType()) {
                case LIST_TYPE_HAVE_ATTENTION:
                    // Only ordinary content rows navigate here; a row whose fromTo is "104" holds
                    // the recommended-user list and is ignored.
                    if (getBaseRecyclerItemViewType(position)==ITEM_TYPE_NORMAL_CONTENT){
                        TMSkipUtils.skip(currentDatas.get(position).getFromTo(),currentDatas.get(position).getFromId(),currentDatas.get(position).getMsgState(), context,"","",currentDatas.get(position).getVenueType());
                    }
                    break;
                case LIST_TYPE_NONE_ATTENTION:
                    // Row 0 is the header, so a tap on row 3 opens the profile of data index 2.
                    // The cast below requires the context to be an Activity.
                    if (position > 0) {
                        Intent intent=new Intent(context, TMUserDetailActivity.class);
                        intent.putExtra("Para_User_Id",currentDatas.get(position-1).getUserId());
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                    break;
            }
        });
    }

    /**
     * Returned by getBaseRecyclerItemViewType and switched on in getViewHolder, so the four values
     * must stay distinct.
     */
    public final int ITEM_TYPE_DAREN_LIST = 1;
    public final int ITEM_TYPE_TO_MORE_DAREN_HEAD = 2;
    public final int ITEM_TYPE_NORMAL_CONTENT = 3;
    public final int ITEM_TYPE_NORMAL_DAREN = 4;


    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // index 0 is the followed mode. An unmatched list type leaves -1 and takes the default
        // branches, as the not-followed mode does. A null list type throws NullPointerException
        // from the string switch.
        int index = -1;
        String listType=getListType();
        switch (listType) {
            case LIST_TYPE_HAVE_ATTENTION:
                index = 0;
                break;
            case LIST_TYPE_NONE_ATTENTION:
                index = 1;
                break;
        }

        switch (index) {
            case 0:
                // In followed mode each item's fromTo decides its type; if item 1 has fromTo
                // "104", row 1 shows the recommended-user list and the other rows show content.
                return "104".equals(getData().get(position).getFromTo()) ? ITEM_TYPE_DAREN_LIST :
                        ITEM_TYPE_NORMAL_CONTENT;
            default:
                // Example: with three users the rows are the header, then data 0, 1 and 2, with
                // types 2, 4, 4 and 4.
                return position == 0 ? ITEM_TYPE_TO_MORE_DAREN_HEAD : ITEM_TYPE_NORMAL_DAREN;
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        int index = -1;
        String listType=getListType();
        switch (listType) {
            case LIST_TYPE_HAVE_ATTENTION:
                index = 0;
                break;
            case LIST_TYPE_NONE_ATTENTION:
                index = 1;
                break;
        }

        switch (index) {
            case 0:
                // Followed mode has one row per item and no header.
                return getData().size();
            default:
                // the extra first row is the "more users" header
                return getData().size() + 1;
        }

    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_DAREN_LIST:
                // The list view is handed to the listener before it is wrapped, so the owner can
                // keep it or fill it; with no listener it is shown as created.
                TMTabFindAttentionRecommendDarenListView tmTabFindAttentionRecommendDarenListView = new TMTabFindAttentionRecommendDarenListView(context);
                if (findAttentionRecyclerGetRecommendDaRenViewListener != null)
                    findAttentionRecyclerGetRecommendDaRenViewListener.getDaRenView(tmTabFindAttentionRecommendDarenListView);
                return new TMBaseViewHolderFromRecycler<>(tmTabFindAttentionRecommendDarenListView);
            case ITEM_TYPE_TO_MORE_DAREN_HEAD:
                return new TMBaseViewHolderFromRecycler<>(new TMTabFindAttentionToMoreUserView(context));
            case ITEM_TYPE_NORMAL_DAREN:
                return new TMBaseViewHolderFromRecycler<>(new TMFindFriendRecyclerItem(context));
            // Covers ITEM_TYPE_NORMAL_CONTENT, whose view initItemView casts to
            // TMFindAttentionRecyclerItem.
            default:
                return new TMBaseViewHolderFromRecycler<>(new TMFindAttentionRecyclerItem(context));
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int itemViewType) {
        int index = -1;
        String listType=getListType();
        switch (listType) {
            case LIST_TYPE_HAVE_ATTENTION:
                index = 0;
                break;
            case LIST_TYPE_NONE_ATTENTION:
                index = 1;
                break;
        }

        switch (index) {
            case 0:
                // Every followed-mode row gets the item at its own position, including the
                // recommended-user list row.
                holder.baseItemView.setData(data.get(position));
                if (itemViewType == ITEM_TYPE_NORMAL_CONTENT) {
                    ((TMFindAttentionRecyclerItem) holder.baseItemView).setTmFindRecyclerItemListener(new TMFindAttentionRecyclerItem.TMFindRecyclerItemListener() {
                        @Override
                        public void recyclerChangePositionUpdate() {
                            setDataChangePosition(position);
                        }

                        @Override
                        public void itemClick() {
                            setDataChangePosition(position);
                            TMSkipUtils.skip(data.get(position).getFromTo(), data.get(position).getFromId(), data.get(position).getMsgState(),
                                    context, "",
                                    "", data.get(position).getVenueType());
                        }

                        @Override
                        public void attention(TMUserContentVo tmUserContentVo) {
                            if (findAttentionRecyclerAttentionListener != null)
                                findAttentionRecyclerAttentionListener.attention(tmUserContentVo, position);
                        }
                    });
                }
                break;
            default:
                // The header row gets null data and no listener.
                if (position == 0) {
                    holder.baseItemView.setData(null);
                    return;
                }
                holder.baseItemView.setData(data.get(position-1));
                ((TMFindFriendRecyclerItem)holder.baseItemView).setFindAttentionRecyclerUserItemAttentionListener(findAttentionRecyclerUserVo -> {
                    if (findAttentionRecyclerAttentionListener != null)
                        findAttentionRecyclerAttentionListener.attention(findAttentionRecyclerUserVo, position);
                });
                break;
        }
    }

    /**
     * Lets the owner receive each recommended-user list view as it is created.
     */
    public interface FindAttentionRecyclerGetRecommendDaRenViewListener {
        void getDaRenView(TMTabFindAttentionRecommendDarenListView tmTabFindAttentionRecommendDarenListView);
    }
}
