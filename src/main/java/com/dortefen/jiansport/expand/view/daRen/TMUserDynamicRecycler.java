/*
 * Shows one profile's feed as a vertical list of TMUserDynamicItem rows, passing beUserId down to
 * each row when its holder is created. Tapping a row logs a statistics event and then, only for a
 * logged-in user, opens the entry through TMSkipUtils using its fromTo, fromId, msgState and
 * venueType. Like and delete events from a row are passed on to an outside listener together with
 * the row position. singleDataRefresh swaps one entry in both the data list and the on-screen row
 * without a full refresh.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.ArrayList;
import java.util.List;

/**
 *个人动态列表
 */
public class TMUserDynamicRecycler extends TMNormalRecycler<TMActivityVo> {
    public TMUserDynamicRecycler(Context context) {
        super(context);
    }

    public TMUserDynamicRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserDynamicRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        // The statistics event is logged before the login check, so taps by users who are not
        // logged in are counted as well.
        setItemClickListener((view, source, currentPosition) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_item_click"), "page_user_detail");
            if (Utils.userIsLogin(context)) {
                TMSkipUtils.skip(source.get(currentPosition).getFromTo(),
                        source.get(currentPosition).getFromId(),
                        source.get(currentPosition).getMsgState(),
                        context, "", "",
                        source.get(currentPosition).getVenueType());
            }
        });


    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMActivityVo> getViewHolder(ViewGroup parent, int viewType) {
        // beUserId is read when the holder is created, so setBeUserId must be called before the
        // list creates its holders to reach every row.
        return new TMBaseViewHolderFromRecycler<>(new TMUserDynamicItem(context).setBeUserId(beUserId));
    }

    GuiJiItemPriseClickListener guiJiItemPriseClickListener;
    /**
     * Same events as the row's listener, plus the adapter position. Likes carry only the entry's
     * fromTo and fromId.
     */
    public interface GuiJiItemPriseClickListener {
        void prise(String fromTo, String fromId, int position, LinearLayout priseLl);
        void delete(TMActivityVo activityVo, int position, View moreIconRl);
    }

    public static List<String> yueFenList = new ArrayList<>();

    // 刷新item
    public void singleDataRefresh(int position, TMActivityVo activityVo) {
        // The cast holds because getLayoutManager returns a LinearLayoutManager.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        // Only visible positions are refreshed. With rows 3 to 7 on screen, position 5 is
        // replaced, while position 9 leaves both the data and the views unchanged.
        if (position >= layoutManager.findFirstVisibleItemPosition() && position <= layoutManager.findLastVisibleItemPosition()) {
            TMUserDynamicItem liveItemView = (TMUserDynamicItem) layoutManager.findViewByPosition(position);
            if (liveItemView == null || activityVo == null) {
                return;
            }
            // Removing and then inserting at the same index keeps the list size and the order of
            // the other entries unchanged.
            getData().remove(position);
            getData().add(position, activityVo);
            // Re-binding the live row rebuilds its body, its counters and its listeners from the
            // new entry.
            liveItemView.setData(activityVo);
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMActivityVo> source, int viewType) {
        // The position captured here is the one at bind time, and that is the position the
        // callbacks below report back.
        holder.baseItemView.setData(source.get(position));
        ((TMUserDynamicItem) holder.baseItemView).setGuiJiItemPriseClickListener(new TMUserDynamicItem.GuiJiItemPriseClickListener() {
            @Override
            public void prise(TMActivityVo data, LinearLayout priseLl) {
                if (guiJiItemPriseClickListener!=null){
                    guiJiItemPriseClickListener.prise(data.getFromTo(),data.getFromId(),position,priseLl);
                }

            }

            @Override
            public void delete(TMActivityVo data, View moreIconRl) {
                if (guiJiItemPriseClickListener!=null){
                    guiJiItemPriseClickListener.delete(data,position,moreIconRl);
                }

            }
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    private String beUserId = "";

    public TMUserDynamicRecycler setBeUserId(String beUserId) {
        this.beUserId = beUserId;
        return this;
    }

    public void setGuiJiItemPriseClickListener(GuiJiItemPriseClickListener guiJiItemPriseClickListener) {
        this.guiJiItemPriseClickListener = guiJiItemPriseClickListener;
    }
}
