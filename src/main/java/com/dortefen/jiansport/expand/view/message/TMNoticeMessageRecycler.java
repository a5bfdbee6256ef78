/*
 * A vertical, full-size refreshable list of notice messages of one kind. It draws every row with
 * the same TMNoticeMessageRecyclerItem view. A row tap first checks the list's type from
 * getListType. It then logs a statistics event for that type and maps the message's msgFromTo code
 * to a target page. If an Intent was built, it starts that page with the default transition; the
 * venue type is the one case that navigates through TMSkipUtils instead. A long press or the row's
 * own delete action hands the message and its position to the registered
 * NoticeMessageDeleteListener.
 */
package com.dortefen.jiansport.expand.view.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.coach.page.TMMineLessonAndDemandActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.coach.TMMineReleaseLessonListActivity_old;
import com.dortefen.jiansport.view.activity.mine.TMAwardGuaGauKaActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineDiscountCouponActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineKaQuanActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineReleaseActivityActivity;
import com.dortefen.jiansport.view.activity.redpacket.TMQiangRedPacketActivity;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

public class TMNoticeMessageRecycler extends TMRefreshRecycler<TMMessageVo> {
    /**
     * These are final Strings set to literals, so Java treats them as constants and allows them as
     * case labels in the String switch below. Codes are not in numeric order: discount coupons use
     * "6" and venues "7".
     */
    public final String NoticeType_MineReleaseLesson = "0";
    public final String NoticeType_MineJoinLesson = "1";
    public final String NoticeType_Coupon = "2";
    public final String NoticeType_Discount_Coupon = "6";
    public final String NoticeType_MineReleaseActivity = "3";
    public final String NoticeType_MineJoinActivity = "4";
    public final String NoticeType_System = "5";
    public final String NoticeType_Venue = "7";

    NoticeMessageDeleteListener listener;

    public TMNoticeMessageRecycler(Context context) {
        super(context);
    }

    public TMNoticeMessageRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMNoticeMessageRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A LinearLayoutManager built with only a context lays rows out vertically.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // Fills the parent in both directions; the LinearLayoutCompat params type is what gets
        // attached to this view.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        setItemClickListener((findView, data, position) -> {
            // Stays null when the list type or code has no mapping, and then nothing is started;
            // the statistics event is still logged.
            Intent intent = null;
            //跳转页面
            switch (getListType()) {
                case NoticeType_Coupon:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_coupon.get("event_item_click"), "page_message_coupon");
                    // Coupon notices open the voucher page on a tab chosen by code. For example,
                    // "22" opens the completed tab, and codes other than "21", "22" and "23" open
                    // nothing.
                    switch (data.get(position).getMsgFromTo()) {
                        case "21":
                            intent = new Intent(context, TMMineKaQuanActivity.class);
                            intent.putExtra("Para_Page_Type", TMMineKaQuanActivity.PageType_待使用);
                            break;
                        case "22":
                            intent = new Intent(context, TMMineKaQuanActivity.class);
                            intent.putExtra("Para_Page_Type", TMMineKaQuanActivity.PageType_已完成);
                            break;
                        case "23":
                            intent = new Intent(context, TMMineKaQuanActivity.class);
                            intent.putExtra("Para_Page_Type", TMMineKaQuanActivity.PageType_待评价);
                            break;
                    }
                    break;
                case NoticeType_Discount_Coupon:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_discount.get("event_item_click"), "page_message_discount");
                    switch (data.get(position).getMsgFromTo()) {
                    }
                    // Discount notices open the discount-coupon page for every code.
                    intent = new Intent(context, TMMineDiscountCouponActivity.class);
                    break;
                // On this list, "23" and "1" both open the activity detail page with the message's
                // beId. "9" and "13" open the released-activity page with the same page type.
                case NoticeType_MineReleaseActivity:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_activity.get("event_item_click"), "page_message_activity");
                    switch (data.get(position).getMsgFromTo()) {
                        case "23":
                            intent = new Intent(context, TMActivityDetailActivity.class);
                            intent.putExtra("Para_ActivityId", data.get(position).getBeId());
                            intent.putExtra("Para_Page_Type", "1");
                            break;
                        // Codes "9", "10" and "12" open the released-activity page on its
                        // published, rejected and under-review tabs in that order.
                        case "9":
                            intent = new Intent(context, TMMineReleaseActivityActivity.class);
                            intent.putExtra("Para_Page_Type", TMMineReleaseActivityActivity.Type_YiFaBu);
                            break;
                        case "10":
                            intent = new Intent(context, TMMineReleaseActivityActivity.class);
                            intent.putExtra("Para_Page_Type", TMMineReleaseActivityActivity.Type_WeiTongGuo);
                            break;
                        case "12":
                            intent = new Intent(context, TMMineReleaseActivityActivity.class);
                            intent.putExtra("Para_Page_Type", TMMineReleaseActivityActivity.Type_ShenHeZhong);
                            break;
                        // Lottery and red-packet notices pass the message title along with the
                        // lottery id or red-packet id. The joined-activity branch below handles
                        // these codes the same way.
                        case "6"://转盘通知
                            intent = new Intent(context, TMAwardGuaGauKaActivity.class);
                            intent.putExtra("Para_Page_Title", data.get(position).getTitle());
                            intent.putExtra("Para_GameLotteryId", data.get(position).getLotteryId());
                            break;
                        case "7"://红包
                            intent = new Intent(context, TMQiangRedPacketActivity.class);
                            intent.putExtra("Para_Page_Title", data.get(position).getTitle());
                            intent.putExtra("Para_RedPacketId", data.get(position).getRedPacketId());
                            break;
                        case "1":
                            intent = new Intent(context, TMActivityDetailActivity.class);
                            intent.putExtra("Para_ActivityId", data.get(position).getBeId());
                            intent.putExtra("Para_Page_Type", "1");
                            break;
                        case "13":
                            intent = new Intent(context, TMMineReleaseActivityActivity.class);
                            intent.putExtra("Para_Page_Type", TMMineReleaseActivityActivity.Type_YiFaBu);
                            break;
                    }
                    break;
                case NoticeType_MineJoinActivity:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_activity.get("event_item_click"), "page_message_activity");
                    switch (data.get(position).getMsgFromTo()) {
                        case "7"://红包
                            intent = new Intent(context, TMQiangRedPacketActivity.class);
                            intent.putExtra("Para_Page_Title", data.get(position).getTitle());
                            intent.putExtra("Para_RedPacketId", data.get(position).getRedPacketId());
                            break;
                        case "6"://转盘通知
                            intent = new Intent(context, TMAwardGuaGauKaActivity.class);
                            intent.putExtra("Para_Page_Title", data.get(position).getTitle());
                            intent.putExtra("Para_GameLotteryId", data.get(position).getLotteryId());
                            break;
                        // For joined activities, "1", "23" and "11" all open the activity detail
                        // page for the message's beId.
                        case "1":
                        case "23":
                        case "11":
                            intent = new Intent(context, TMActivityDetailActivity.class);
                            intent.putExtra("Para_ActivityId", data.get(position).getBeId());
                            intent.putExtra("Para_Page_Type", "1");
                            break;
                    }
                    break;
                case NoticeType_MineReleaseLesson:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_lesson.get("event_item_click"), "page_message_lesson");
                    switch (data.get(position).getMsgFromTo()) {
                        // For lessons the user released, "24", "26" and "27" go to the
                        // pending-class tab and "25" to the cancelled tab.
                        case "27":
                        case "24":
                        case "26":
                            intent = new Intent(context, TMMineReleaseLessonListActivity_old.class);
                            intent.putExtra("Para_Page_Type", TMMineReleaseLessonListActivity_old.PageType_待上课);
                            break;
                        case "25":
                            intent = new Intent(context, TMMineReleaseLessonListActivity_old.class);
                            intent.putExtra("Para_Page_Type", TMMineReleaseLessonListActivity_old.PageType_已取消);
                            break;
                    }
                    break;
                case NoticeType_MineJoinLesson:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_lesson.get("event_item_click"), "page_message_lesson");
                    switch (data.get(position).getMsgFromTo()) {
                        // For lessons the user joined, "26" opens the cancelled tab, unlike the
                        // released-lesson branch above, where "26" opens the pending tab.
                        case "27":
                        case "24":
                            intent = new Intent(context, TMMineLessonAndDemandActivity.class);
                            intent.putExtra("Para_Page_Type", TMMineLessonAndDemandActivity.PageType_待上课);
                            break;
                        case "25":
                        case "26":
                            intent = new Intent(context, TMMineLessonAndDemandActivity.class);
                            intent.putExtra("Para_Page_Type", TMMineLessonAndDemandActivity.PageType_已取消);
                            break;
                    }
                    break;
                case NoticeType_System:

                    break;
                case NoticeType_Venue:
                    // Venue notices navigate through TMSkipUtils with the venue type and id,
                    // leaving intent null so the block below does nothing.
                    TMSkipUtils.skipVenueDetail(context, data.get(position).getVenueType(), data.get(position).getVenueId());
                    break;
            }
            // The cast needs the context to be an Activity, or it throws ClassCastException. The
            // animation call comes after startActivity so that it applies to this transition.
            if (intent != null) {
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count always equals the size of the data list, so an empty list shows no rows.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;//不同type不同布局
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMMessageVo> getViewHolder(ViewGroup parent, int viewType) {
        // viewType is always 0, so a single item type serves every row, and each holder wraps a
        // fresh row view.
        return new TMBaseViewHolderFromRecycler<>(new TMNoticeMessageRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, final List<TMMessageVo> data, int viewType) {
        // The row gets the whole list and its position along with its own message.
        holder.baseItemView.setData(data.get(position), data, position);

        holder.baseItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time and reaches the listener with
                    // the message at that index.
                    listener.delete(data.get(position), position);
                }
                // Returning true consumes the long press, so the row's click does not also fire.
                return true;
            }
        });

        ((TMNoticeMessageRecyclerItem) holder.baseItemView).setDeleteListener(() -> {
            if (listener != null) {
                listener.delete(data.get(position), position);
            }
        });
    }

    /**
     * With no listener set, long presses are still consumed and delete actions do nothing.
     */
    public void setDeleteListener(NoticeMessageDeleteListener listener) {
        this.listener = listener;
    }

    public interface NoticeMessageDeleteListener {
        /**
         * Receives the message to remove and its index in the current list.
         */
        void delete(TMMessageVo vo, int position);

        void deleteIsShow(boolean isShow);
    }
}
