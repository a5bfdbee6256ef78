/*
 * Shows the user's followed items as a vertical list. One list type code, read through
 * getListType, decides both the row view and the click target for every row.
 * getBaseRecyclerItemViewType maps that code to a ViewTyep constant, getViewHolder builds the
 * matching item view, and initItemView hands each row its TMUserVo. The click listener registered
 * in onCreate uses the same code to open a detail page for the tapped row's fromId.
 */
package com.dortefen.jiansport.expand.view.mineAttention;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseView;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.expand.view.TM20HeighHorView;
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.coach.TMCoachDetailActivity;
import com.dortefen.jiansport.view.activity.venue.TMVenueDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TMMineAttentionRecycler extends TMBaseRefreshRecycler<TMUserVo> {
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
        // Each detail case sends an analytics event, starts the detail activity with the row's
        // fromId under a page-specific extra key, then applies the transition animation. The cast
        // requires the context to be an Activity; otherwise it throws ClassCastException.
        setItemClickListener(new ITMRecyclerOrListItemClickListner<TMBaseView, TMUserVo>() {
            @Override
            public void click(TMBaseView baseView, List<TMUserVo> datas, int index) {
                TMLogUtils.d("关注item点击", "有效");
                // Example: list type 10 opens the coach detail page with Para_CoachId set to the
                // tapped row's fromId.
                switch (getListType()) {
                    case "3"://关注达人
                        MobclickAgent.onEvent(context, "Mine_Attention_GoTo_DaRenDetail");
                        Intent intent1 = new Intent(context, TMUserDetailActivity.class);
                        intent1.putExtra("Para_User_Id", datas.get(index).getFromId());
                        context.startActivity(intent1);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    case "2"://关注球馆
                        MobclickAgent.onEvent(context, "Mine_Attention_GoTo_VenueDetail");
                        Intent intent2 = new Intent(context, TMVenueDetailActivity.class);
                        intent2.putExtra("Para_Venue_Id", datas.get(index).getFromId());
                        context.startActivity(intent2);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    case "10"://关注教练
                        MobclickAgent.onEvent(context, "Mine_Attention_GoTo_JiaoLianDetail");
                        Intent intent3 = new Intent(context, TMCoachDetailActivity.class);
                        intent3.putExtra("Para_CoachId", datas.get(index).getFromId());
                        context.startActivity(intent3);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    case "1"://关注活动
                        MobclickAgent.onEvent(context, "Mine_Attention_GoTo_ActivityDetail");
                        Intent intent4 = new Intent(context, TMActivityDetailActivity.class);
                        // Only the activity page also receives a page type extra, fixed at 1 here.
                        intent4.putExtra("Para_Page_Type", "1");
                        intent4.putExtra("Para_ActivityId", datas.get(index).getFromId());
                        context.startActivity(intent4);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    // Video, topic and article rows do nothing on tap. Unknown codes also do
                    // nothing here, even though getBaseRecyclerItemViewType still draws them as
                    // activity rows.
                    case "9"://关注视频
                        break;
                    case "8"://关注话题
                        break;
                    case "4"://关注文章
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public LinearLayoutManager getLayoutManager() {
        // A new manager per call gives a plain vertical list bound to this view's context.
        return new LinearLayoutManager(context);
    }

    /**
     * View type codes; getViewHolder switches on these.
     */
    private static class ViewTyep {
        public static final int DaRen = 2;
        public static final int Acivity = 3;
        public static final int JiaoLian = 4;
        public static final int Video = 5;
        public static final int Venue = 6;
        public static final int Topic = 7;
        public static final int WenZhang = 8;
    }


    @Override
    public int getBaseRecyclerItemViewType(int position) {
        int viewType;
        switch (getListType()) {
            case "3"://关注达人
                viewType = ViewTyep.DaRen;
                break;
            case "2"://关注球馆
                viewType = ViewTyep.Venue;
                break;
            case "10"://关注教练
                viewType = ViewTyep.JiaoLian;
                break;
            case "9"://关注视频
                viewType = ViewTyep.Video;
                break;
            case "8"://关注话题
                viewType = ViewTyep.Topic;
                break;
            case "4"://关注文章
                viewType = ViewTyep.WenZhang;
                break;
            case "1"://关注活动
            default:
                viewType = ViewTyep.Acivity;
                break;
        }
        return viewType;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // One row per element of the base class's data list.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler easy = null;
        switch (viewType) {
            case ViewTyep.DaRen:
                easy = new TMBaseViewHolderFromRecycler(new TMMineAttentionDaRenItemView(context));
                break;
            case ViewTyep.Acivity:
                easy = new TMBaseViewHolderFromRecycler(new TMMineAttentionActivityItemView(context));
                break;
            case ViewTyep.JiaoLian:
                easy = new TMBaseViewHolderFromRecycler(new TMMineAttentionJiaoLianItemView(context));
                break;
            case ViewTyep.Video:
                easy = new TMBaseViewHolderFromRecycler(new TMMineAttentionVideoItemView(context));
                break;
            case ViewTyep.Venue:
                easy = new TMBaseViewHolderFromRecycler(new TMMineAttentionVenueItemView(context));
                break;
            case ViewTyep.Topic:
                // Topic and article rows use the TMMineCollect item views rather than
                // attention-specific ones.
                easy = new TMBaseViewHolderFromRecycler(new TMMineCollectTopicItemView(context));
                break;
            case ViewTyep.WenZhang:
                easy = new TMBaseViewHolderFromRecycler(new TMMineCollectWenZhangItemView(context));
                break;
            // Reached only for view types outside the ViewTyep constants, and gives a
            // TM20HeighHorView row.
            default://默认情况
                easy = new TMBaseViewHolderFromRecycler<>(new TM20HeighHorView(context));
                break;

        }
        return easy;
    }


    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserVo> datas, int viewType) {
        // Passes the row's TMUserVo to whichever item view getViewHolder built; position must be
        // within datas.
        holder.baseItemView.setData(datas.get(position));
    }
}
