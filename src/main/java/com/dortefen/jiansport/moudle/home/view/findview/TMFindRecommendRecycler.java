/*
 * Shows the recommend tab of the find page as one vertical list with two fixed header rows above
 * the content entries. Row 0 is the today-hot topics view and row 1 is the recommend view; every
 * later row shows the entry at index position - 2. That entry is drawn as a banner or a normal
 * item depending on its fromTo value. Taps on content rows pass through one shared 1000 ms
 * throttle, whether they come from the recycler's own click listener or from a normal item's
 * itemClick callback. Outer code can receive the hot view when it is created, and it is told when
 * a follow button is tapped.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMFindRecommendRecycler extends TMRefreshRecycler<TMUserContentVo> {

    public TMFindRecommendRecycler(Context context) {
        super(context);
    }

    public TMFindRecommendRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindRecommendRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A plain LinearLayoutManager stacks rows in a single vertical column, and each call
        // builds a new instance.
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
        return linearLayoutManager;
    }

    @Override
    public void onCreate() {
        // The position here counts the two header rows, so headers at positions 0 and 1 never open
        // anything.
        setItemClickListener((view, data, position) -> {
            // The timestamp only moves when a click is accepted. A second tap 400 ms after an
            // accepted one is dropped. The itemClick path in initItemView uses the same field.
            if (System.currentTimeMillis() - mLastClickTime > timeInterval) {
                if (position > 1) {
                    // For example, position 5 opens the page for data.get(3), using that entry's
                    // fromTo, fromId, msgState and venueType.
                    TMSkipUtils.skip(data.get(position - 2).getFromTo(), data.get(position - 2).getFromId(), data.get(position - 2).getMsgState(),
                            context, "", "", data.get(position - 2).getVenueType());
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_recommend.get("event_dynamic_item_click")
                            , "page_tab_find_recommend");
                }
                mLastClickTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * HOT and RECOMMEND are tied to rows 0 and 1. BANNER and NORMAL are chosen per entry.
     */
    public final int ITEM_TYPE_HOT = 1;
    public final int ITEM_TYPE_RECOMMEND = 2;
    public final int ITEM_TYPE_BANNER = 3;
    public final int ITEM_TYPE_NORMAL = 4;

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HOT;
        } else if (position == 1) {
            return ITEM_TYPE_RECOMMEND;
        } else {
            if (getData().get(position - 2).getFromTo().equals("103")) {
                return ITEM_TYPE_BANNER;
            } else {
                return ITEM_TYPE_NORMAL;
            }
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The two header rows are always counted, so an empty list still shows two rows.
        return getData().size() + 2;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent,
                                                                       int viewType) {
        // Any view type other than the first three, NORMAL included, falls to the default item
        // view.
        switch (viewType) {
            case ITEM_TYPE_HOT:
                TMFindRecommendTodayHotView recommendHead1 = new TMFindRecommendTodayHotView(context);
                // The hot view reaches outer code only at creation time. If the listener is set
                // after this holder is built, that view is never handed over.
                if (findRecommendRecyclerGetHotTopicViewListener != null) {
                    findRecommendRecyclerGetHotTopicViewListener.getHotTopicView(recommendHead1);
                }
                return new TMBaseViewHolderFromRecycler<>(recommendHead1);
            case ITEM_TYPE_RECOMMEND:
                TMBaseViewHolderFromRecycler<TMUserContentVo> recommendHead2 = new TMBaseViewHolderFromRecycler<>(new TMFindRecommendRecommendView(context));
                return recommendHead2;
            case ITEM_TYPE_BANNER:
                TMBaseViewHolderFromRecycler<TMUserContentVo> banner = new TMBaseViewHolderFromRecycler<>(new TMFindBannerView(context));
                return banner;
            default:
                TMBaseViewHolderFromRecycler<TMUserContentVo> item = new TMBaseViewHolderFromRecycler<>(new TMFindRecommendRecyclerItem(context));
                return item;
        }
    }

    /**
     * This starts at 0, so the first click always passes the throttle. Both click paths read and
     * update it.
     */
    private long mLastClickTime;
    private long timeInterval = 1000L;

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int viewType) {
        // The recommend header gets null data. The hot header at row 0 gets nothing here, because
        // its content comes through the hot-topic listener.
        if (position == 1) {
            holder.baseItemView.setData(null);
        }
        if (position > 1) {
            // Each bind replaces the item's listener. The position the callbacks use is the one
            // captured at this bind.
            holder.baseItemView.setData(data.get(position - 2));
            //TMFindRecyclerItem  接口回调
            if (viewType == ITEM_TYPE_NORMAL) {
                ((TMFindRecommendRecyclerItem) (holder.baseItemView)).setTmFindRecyclerItemListener(new TMFindRecommendRecyclerItem.TMFindRecyclerItemListener() {
                    @Override
                    public void recyclerChangePositionUpdate() {
                        // Reports this row's adapter position to the base class before the item
                        // opens a user or topic page.
                        setDataChangePosition(position);
                    }

                    @Override
                    public void itemClick() {
                        if (System.currentTimeMillis() - mLastClickTime > timeInterval) {
                            // This goes through the same throttle as the recycler-level click
                            // listener, so the two paths together open at most one page per
                            // second.
                            setDataChangePosition(position);
                            TMSkipUtils.skip(data.get(position - 2).getFromTo(), data.get(position - 2).getFromId(), data.get(position - 2).getMsgState(),
                                    context, "", "", data.get(position - 2).getVenueType());
                            mLastClickTime = System.currentTimeMillis();
                        }
                    }

                    @Override
                    public void attention(TMUserContentVo tmHomeMenuVo) {
                        if (findRecommendRecyclerAttentionListener != null) {
                            // This passes the adapter position, not the data index; the index is
                            // position - 2.
                            findRecommendRecyclerAttentionListener.attention(tmHomeMenuVo, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * This is optional. While it is null, follow taps on items are ignored.
     */
    FindRecommendRecyclerAttentionListener findRecommendRecyclerAttentionListener;


    public void setFindRecommendRecyclerAttentionListener(FindRecommendRecyclerAttentionListener findRecommendRecyclerAttentionListener) {
        this.findRecommendRecyclerAttentionListener = findRecommendRecyclerAttentionListener;
    }

    public interface FindRecommendRecyclerAttentionListener {
        void attention(TMUserContentVo tmHomeMenuVo, int position);
    }


    /**
     * This is optional. It is read only when a hot-topic holder is created.
     */
    FindRecommendRecyclerGetHotTopicViewListener findRecommendRecyclerGetHotTopicViewListener;

    public void setFindRecommendRecyclerGetHotTopicViewListener(FindRecommendRecyclerGetHotTopicViewListener findRecommendRecyclerGetHotTopicViewListener) {
        this.findRecommendRecyclerGetHotTopicViewListener = findRecommendRecyclerGetHotTopicViewListener;
    }

    public interface FindRecommendRecyclerGetHotTopicViewListener {
        void getHotTopicView(TMFindRecommendTodayHotView tmFindRecommendTodayHotView);
    }


}
