/*
 * Vertical list of home articles that picks one of four item views for each row from that row's
 * video and image fields. getBaseRecyclerItemViewType chooses the type, getViewHolder builds the
 * matching item view, and initItemView binds the row's data to it. Row clicks are throttled to one
 * per second, sent to TMSkipUtils for navigation, and counted under a Umeng name chosen from the
 * row's fromTo code.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.expand.view.content.TMSportReferenceRecyclerOtherNumImgItem;
import com.dortefen.jiansport.expand.view.content.TMSportReferenceRecyclerVideoItem;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMTabHomeArticleRecycler extends TMNormalRecycler<TMUserContentVo> {

    /**
     * View type ids; 5 is used only for row 0 when that row has no video.
     */
    private final int ItemType_First = 5;
    private final int ItmeType_OneImg = 0;
    private final int ItmeType_OtherNumImg = 1;
    private final int ItmeType_Video = 2;

    /**
     * Throttle window in milliseconds; mLastClickTime is shared by every row, so a click on any
     * row blocks clicks on all rows for the window.
     */
    private long timeInterval = 1000;
    private long mLastClickTime;

    public TMTabHomeArticleRecycler(Context context) {
        super(context);
    }

    public TMTabHomeArticleRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeArticleRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        setItemClickListener((v, list, position) -> {
                // Strict comparison: with the last accepted click at 0 ms, clicks at 800 ms and at
                // exactly 1000 ms are ignored, and one at 1001 ms goes through and resets the
                // mark.
                if (System.currentTimeMillis() - mLastClickTime > timeInterval) {
                    mLastClickTime = System.currentTimeMillis();
                    //item点击统计
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_article_item_click"), "page_tab_home");

                    TMSkipUtils.skip(list.get(position).getFromTo(), list.get(position).getFromId(), list.get(position).getMsgState(), context, "", "",list.get(position).getVenueType());
                    // Codes 4, 7 and 13 count as opening an article detail and 34 as opening a
                    // sport video; any other code still navigates above but records no Umeng
                    // count.
                    switch (list.get(position).getFromTo()) {
                        case "4":
                        case "7":
                        case "13":
                            TMUmengHelper.countIncident(context, "home_into_article_detail");
                            break;
                        case "34":
                            TMUmengHelper.countIncident(context, "home_into_sport_video");
                            break;
                        default:
                    }
                }

        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Video is tested first on every row. Examples: row 0 with video "" gives ItemType_First;
        // row 3 with video "" and img "a.jpg,b.jpg" gives ItmeType_OtherNumImg; a null video fails
        // the "".equals test and counts as a video row.
        if (position == 0) {
            if (!"".equals(getData().get(position).getVideo())) {
                return ItmeType_Video;
            } else {
                return ItemType_First;
            }
        } else {
            if (!"".equals(getData().get(position).getVideo())) {
                return ItmeType_Video;
            } else {
                // Any comma in the img string selects the multi-image layout; without a video, img
                // must be non-null or contains throws.
                if (getData().get(position).getImg().contains(",")) {
                    return ItmeType_OtherNumImg;
                } else {
                    return ItmeType_OneImg;
                }
            }
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItmeType_OneImg:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMTabHomeArticleRecyclerOneImgItem(context));
            case ItmeType_Video:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMSportReferenceRecyclerVideoItem(context));
            case ItemType_First:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMTabHomeArticleRecyclerFristItem(context));
            // Unknown type ids also fall through to the multi-image item.
            case ItmeType_OtherNumImg:
            default:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMSportReferenceRecyclerOtherNumImgItem(context));
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, final List<TMUserContentVo> list, int type) {
        holder.baseItemView.setData(list.get(position));
        // Only the multi-image item gets a callback, and it reports the position captured when
        // this row was bound to setDataChangePosition.
        if (type == ItmeType_OtherNumImg) {
            ((TMSportReferenceRecyclerOtherNumImgItem) holder.baseItemView).setTMSportReferenceRecyclerOtherNumImgItemClickListener(() -> setDataChangePosition(position));
        }
    }
}
