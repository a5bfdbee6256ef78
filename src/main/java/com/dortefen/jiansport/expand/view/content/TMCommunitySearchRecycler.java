/*
 * A two-column grid of community search results that shows each TMUserContentVo as a
 * TMCommunityRecyclerItem. Tapping an item logs an event and opens the matching content through
 * TMSkipUtils. The like button posts the like to the server. When the reply arrives, the item's
 * like state is flipped locally, its count adjusted and the card rebound, and an award popup is
 * shown if the reply carries a value.
 */
package com.dortefen.jiansport.expand.view.content;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMCommunitySearchRecycler extends TMRefreshRecycler<TMUserContentVo> {

    public TMCommunitySearchRecycler(Context context) {
        super(context);
    }

    public TMCommunitySearchRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCommunitySearchRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, matching the item's cover width of half the screen after a margin.
        return new GridLayoutManager(context,2);
    }

    @Override
    public void onCreate() {
        // Reads the item from getData() at the clicked position and passes its fromTo, fromId,
        // msgState and venueType, with two empty strings in between.
        setItemClickListener((view, items, position) -> {
            TMUmengHelper.countIncident(context, "find_community_content_detail");
            TMSkipUtils.skip(getData().get(position).getFromTo(),
                    getData().get(position).getFromId(),
                    getData().get(position).getMsgState(),
                    context,
                    "",
                    "",
                    getData().get(position).getVenueType());
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is a single view type, so every holder is interchangeable.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMCommunityRecyclerItem(context));
    }

    @Override
    public void initItemView(final TMBaseViewHolderFromRecycler holder, final int position, List<TMUserContentVo> items, int viewType) {
        holder.baseItemView.setData(items.get(position));

        final TMCommunityRecyclerItem baseItemView = (TMCommunityRecyclerItem)holder.baseItemView;
        // Set on each bind so the callback captures this bind's items and position.
        baseItemView.setCommunityRecyclerItemPriseListener((vo, view) -> {

            Utils.viewClickBigAnim(context,view);
            new TMRequestConnectorUtil().postContentLike(
                    TMUserInfor.getInstance().getUserId(),
                    vo.getFromTo(),
                    vo.getFromId(),
                    tmReplyAskCallbackVo -> {
                        if(view == null || baseItemView == null) return;
                        // Shows the award popup at the like view only when val is neither empty
                        // nor "0".
                        if(tmReplyAskCallbackVo != null && !"".equals(tmReplyAskCallbackVo.getVal()) && !"0".equals(tmReplyAskCallbackVo.getVal())){
                            new TMAwardValPop(context).setData(tmReplyAskCallbackVo.getVal()).showPop(view);
                        }
                        // The toggle runs on every callback, including a null reply, and inverts
                        // the current local state.
                        if(items.get(position).getIsLike().equals("0")) {
                            items.get(position).setIsLike("1");
                            // An empty likeNum counts as 0.
                            items.get(position).setLikeNum(Integer.toString(Utils.getIntger(items.get(position).getLikeNum())+1));
                        }else {
                            items.get(position).setIsLike("0");
                            // Unliking never goes below zero: "5" becomes "4", while "1" or "0"
                            // becomes "0".
                            if(items.get(position).getLikeNum().equals("1") || "0".equals(items.get(position).getLikeNum())){
                                items.get(position).setLikeNum("0");
                            }else{
                                items.get(position).setLikeNum(Integer.toString(Integer.parseInt(items.get(position).getLikeNum())-1));
                            }
                        }
                        // Rebinds the card so the new count and icon are drawn.
                        baseItemView.setData(items.get(position));
                        // A second popup, anchored to the like group, appears when the reply's
                        // earned value is non-empty.
                        if(tmReplyAskCallbackVo != null && !"".equals(Utils.getEarnVal(tmReplyAskCallbackVo.getTmRespValVO())) && baseItemView.getPriseView() != null){
                            new TMAwardValPop(TMCommunitySearchRecycler.this.context).setData(tmReplyAskCallbackVo.getTmRespValVO().getVal()).showPop(baseItemView.getPriseView());
                        }
                    });
        });
    }
}
