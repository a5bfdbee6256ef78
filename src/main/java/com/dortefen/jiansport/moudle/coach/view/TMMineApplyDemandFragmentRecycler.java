/*
 * Shows the current coach's applications to user demands as a vertical list, one
 * TMMineApplyDemandFragmentRecyclerItem per row. The page type chosen through setPageType is
 * copied into each item when its view holder is created, so it must be set before rows are built.
 * Cancel requests from items are forwarded to the TMCoachApplyDemandCancleListener. Row taps
 * branch on the demand's need state.
 */
package com.dortefen.jiansport.moudle.coach.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

import java.util.List;

public class TMMineApplyDemandFragmentRecycler extends TMRefreshRecycler<TMDemandVo> {

    /**
     * Defaults to the pending page. The two constants mirror those in the item class, which
     * compares them with equals, so the values must match exactly.
     */
    String                              pageType                            = PAGE_TYPE_DEAL;
    public static final String          PAGE_TYPE_DEAL                      = "待处理";
    public static final String          PAGE_TYPE_CANCLE                    = "已取消";
    TMCoachApplyDemandCancleListener    tmCoachApplyDemandCancleListener;

    public TMMineApplyDemandFragmentRecycler(Context context) {
        super(context);
    }

    public TMMineApplyDemandFragmentRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineApplyDemandFragmentRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TMMineApplyDemandFragmentRecycler setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        setItemClickListener((itemView, data, position) -> {

            // State "1" opens the demand detail page, keyed by Para_DemandId. "2" toasts that the
            // demand has expired, and "3" toasts that the user picked another coach. Any other
            // state does nothing.
            switch (data.get(position).getNeedState()) {
                case "1":
                    Intent intent2Detail = new Intent(context, TMDemandDetailActivity.class);
                    intent2Detail.putExtra("Para_DemandId", data.get(position).getNeedId());
                    context.startActivity(intent2Detail);
                    // Requires an Activity context, because of the cast for the transition
                    // animation.
                    WYPageAnimUtils.skipDefailAnim((Activity)context);
                    break;

                case "2":
                    showToast("很抱歉，此定制已过期");
                    break;

                case "3":
                    showToast("很抱歉，此定制用户已选择其他教练");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDemandVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMDemandVo>(
                new TMMineApplyDemandFragmentRecyclerItem(context)
                        .setPageType(pageType)
        );
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is a single row type, so the itemViewType passed to initItemView is always 0.
        return 0;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int itemViewType, List<TMDemandVo> data, int position) {

        holder.baseItemView.setData(data.get(itemViewType));
        ((TMMineApplyDemandFragmentRecyclerItem)holder.baseItemView).setTmCoachApplyDemandCancleListener(needId -> {

            if (tmCoachApplyDemandCancleListener != null) {
                tmCoachApplyDemandCancleListener.cancle(itemViewType, needId);
            }
        });
    }

    /**
     * Returns this for chaining. While the listener is null, confirmed cancels reach no one.
     */
    public TMMineApplyDemandFragmentRecycler setTmCoachApplyDemandCancleListener(TMCoachApplyDemandCancleListener tmCoachApplyDemandCancleListener) {
        this.tmCoachApplyDemandCancleListener = tmCoachApplyDemandCancleListener;
        return this;
    }

    /**
     * Receives the view type value and the need id of the demand whose application the coach
     * confirmed cancelling.
     */
    public interface TMCoachApplyDemandCancleListener {
        void cancle(int itemViewType, String needId);
    }
}
