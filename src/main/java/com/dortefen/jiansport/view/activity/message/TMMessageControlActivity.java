/*
 * Shows the message center, with one item view per message category, each stored in messageViewMap
 * under a presenter type code. initView binds the views, fills the map, lets the presenter draw
 * initial data, attaches one click listener per key and registers for the latest group chat text
 * from TMIMManager. A click opens that category's list page, and every resume after the first
 * re-requests unread counts. The last group chat text is saved to shared storage on pause, and the
 * IM listener registered in initView is removed in onDestroy.
 */
package com.dortefen.jiansport.view.activity.message;

import android.content.Intent;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.message.TMMessageControlItem;
import com.dortefen.jiansport.moudle.im.TMIMManager;
import com.dortefen.jiansport.moudle.im.page.TMIMMineJoinGroupListActivtiy;
import com.dortefen.jiansport.moudle.message.page.TMMessageFromVenueActivity;
import com.dortefen.jiansport.presenter.TMMessageControlActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMMessageControlActivityView;
import com.dortefen.jiansport.vo.message.TMMessageControlItemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.HashMap;
import java.util.Map;

public class TMMessageControlActivity extends TMBaseActivity implements ITMMessageControlActivityView {

    /**
     * Set to the current instance in initView.
     */
    public static TMMessageControlActivity activity;

    public static boolean isTouchable = true;


    WYTitleView titleView;

    TMMessageControlItem systemMessage;//系统消息
    TMMessageControlItem lessonMessage;//课程消息
    TMMessageControlItem activityMessage;//活动消息
    TMMessageControlItem couponMessage;//优惠券消息
    TMMessageControlItem discountCouponMessage;//折扣券消息
    TMMessageControlItem venueMessage;//场馆消息
    TMMessageControlItem attentionMessage;//关注消息
    TMMessageControlItem commentMessage;//评论消息
    TMMessageControlItem priseMessage;//点赞消息
    TMMessageControlItem mineGroupMessage;//我的群聊

    /**
     * Maps each presenter type code to its item view; the presenter receives this map to draw and
     * update the items, and the click listeners are created from its keys.
     */
    Map<String, TMMessageControlItem> messageViewMap = new HashMap<>();


    @Override

    public int getLayoutResId() {
        return R.layout.tm_message_control_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_message_center";
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override

    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Creates the presenter and stores it in the field declared further down; initView and
        // requestData both use it.
        messageControlActivityPresenter = new TMMessageControlActivityPresenter(TMMessageControlActivity.this);
        return messageControlActivityPresenter;
    }

    @Override
    public void initView() {
        activity = this;
        systemMessage = (TMMessageControlItem) bind(R.id.message_control_system);//系统消息
        lessonMessage = (TMMessageControlItem) bind(R.id.message_control_lesson);//课程消息
        activityMessage = (TMMessageControlItem) bind(R.id.message_control_activity);//活动消息
        couponMessage = (TMMessageControlItem) bind(R.id.message_control_coupon);//优惠券消息
        discountCouponMessage = (TMMessageControlItem) bind(R.id.message_control_discount_coupon);//折扣券消息
        venueMessage = (TMMessageControlItem) bind(R.id.message_control_venue);//场馆消息
        attentionMessage = (TMMessageControlItem) bind(R.id.message_control_attention);//关注消息
        commentMessage = (TMMessageControlItem) bind(R.id.message_control_comment);//评论消息
        priseMessage = (TMMessageControlItem) bind(R.id.message_control_prise);//点赞消息
        mineGroupMessage = (TMMessageControlItem) bind(R.id.message_control_mine_group);//我的群聊
        titleView = (WYTitleView) bind(R.id.message_control_title_view);//标题栏
        // The title bar and the base top view both get the dark theme.
        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);


        // Keys are the presenter's type constants; the click switch below matches on the same
        // constants, so a key added here needs a matching case there.
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_System, systemMessage);//系统消息
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_Lesson, lessonMessage);//课程消息
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_Activity, activityMessage);//活动消息
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_Coupon, couponMessage);//优惠券消息
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_Discount_Coupon, discountCouponMessage);//折扣券
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_venue, venueMessage);//场馆消息
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_Attention, attentionMessage);//关注消息
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_Comment, commentMessage);//评论消息
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_Prise, priseMessage);//点赞消息
        messageViewMap.put(TMMessageControlActivityPresenter.MessageType_Mine_Group, mineGroupMessage);//我的群聊


        // Runs only after the map is filled, because the presenter receives the whole map at once.
        messageControlActivityPresenter.messageViewDataInit(messageViewMap);


        // Each item gets its own listener, so the one-second debounce is tracked per item, not
        // across the page.
        for (String code : messageViewMap.keySet()) {
            messageViewMap.get(code).setOnClickListener(new ItemClickListener(code));
        }
        // Paired with unRegistLastMessageListener in onDestroy.
        TMIMManager.getInstance(this).registLastMessageListener(lastMessageListener);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        TMIMManager.getInstance(this).unRegistLastMessageListener();
    }

    private class ItemClickListener implements View.OnClickListener {
        String clickType = "";
        /**
         * Starts at 0, so the first click always passes the interval check.
         */
        private long mLastClickTime;
        private long timeInterval = 1000;

        public ItemClickListener(String clickType) {
            this.clickType = clickType;
        }

        @Override
        public void onClick(View v) {
            // A click is handled only when more than 1000 ms have passed since this item last
            // opened a page; e.g. after a launch at t, a tap at t+800 is ignored and one at t+1200
            // opens again.
            if ((System.currentTimeMillis() - mLastClickTime) > timeInterval) {
                Intent intent = new Intent();
                // Most cases also log a statistics event, but the system and venue cases only set
                // their target page.
                switch (clickType) {
                    case TMMessageControlActivityPresenter.MessageType_Lesson:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_center.get("event_lesson_click"), "page_message_center");
                        intent.setClass(TMMessageControlActivity.this, TMMessageFromLessonActivity.class);
                        // Lesson and activity pages receive a Para_Page_Type taken from the target
                        // activity's PageType_MineRelease constant.
                        intent.putExtra("Para_Page_Type", TMMessageFromLessonActivity.PageType_MineRelease);
                        break;

                    case TMMessageControlActivityPresenter.MessageType_Activity:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_center.get("event_activity_click"), "page_message_center");
                        intent.setClass(TMMessageControlActivity.this, TMMessageFromActivityActivity.class);
                        intent.putExtra("Para_Page_Type", TMMessageFromActivityActivity.PageType_MineRelease);
                        break;

                    case TMMessageControlActivityPresenter.MessageType_Coupon:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_center.get("event_coupon_click"), "page_message_center");
                        intent.setClass(TMMessageControlActivity.this, TMMessageFromCouponActivity.class);
                        break;

                    case TMMessageControlActivityPresenter.MessageType_Discount_Coupon:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_center.get("event_discount_click"), "page_message_center");
                        intent.setClass(TMMessageControlActivity.this, TMMessageFromDiscountCouponActivity.class);
                        break;

                    case TMMessageControlActivityPresenter.MessageType_System:
                        intent.setClass(TMMessageControlActivity.this, TMMessageFromSystemActivity.class);
                        break;

                    case TMMessageControlActivityPresenter.MessageType_venue:
                        intent.setClass(TMMessageControlActivity.this, TMMessageFromVenueActivity.class);
                        break;

                    case TMMessageControlActivityPresenter.MessageType_Attention:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_center.get("event_attention_click"), "page_message_center");
                        intent.setClass(TMMessageControlActivity.this, TMMessageFromAttentionActivity.class);
                        break;

                    case TMMessageControlActivityPresenter.MessageType_Comment:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_center.get("event_comment_click"), "page_message_center");
                        intent.setClass(TMMessageControlActivity.this, TMMessageFromCommentActivity.class);
                        break;

                    case TMMessageControlActivityPresenter.MessageType_Prise:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_center.get("event_prise_click"), "page_message_center");
                        intent.setClass(TMMessageControlActivity.this, TMMessageFromPriseActivity.class);
                        break;

                    case TMMessageControlActivityPresenter.MessageType_Mine_Group:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_center.get("event_chat_click"), "page_message_center");
                         intent.setClass(TMMessageControlActivity.this, TMIMMineJoinGroupListActivtiy.class);
                        break;

                }

                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMMessageControlActivity.this);
                // The time is recorded after the launch, so the interval counts from the last page
                // actually opened.
                mLastClickTime = System.currentTimeMillis();

            }


        }
    }

    TMMessageControlActivityPresenter messageControlActivityPresenter = null;


    /**
     * Called with the text of the latest group chat message. It builds a new item with the group
     * chat title and icon and an empty unread count, and passes it to the item stored under key
     * "8". The text is also kept in lastDes for onPause.
     */
    private TMOneStateListener<String> lastMessageListener = new TMOneStateListener<String>() {
        @Override
        public void result(String messageDes) {

            TMMessageControlItemVo vo = new TMMessageControlItemVo();
            vo.setIconResId(R.mipmap.tixian_wx_bind_icon);
            vo.setMessageTitle("我的群聊");
            lastDes = messageDes;
            vo.setTitle(messageDes);
            vo.setNotReadNum("");
            messageViewMap.get("8").setData(vo);

        }
    };

    /**
     * Last group chat text received; written to shared storage under Tencent_IM_LastMsgDes on
     * pause.
     */
    String lastDes = "";


    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_message_center");
        // isFirstIntoPage comes from the base class, so the first resume skips the request and
        // later resumes refresh the unread counts.
        if (!isFirstIntoPage) {
            requestData("");//请求消息列表
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_message_center");
        // Persists the latest group chat text each time the page is paused.
        TMShareSqlUtils.getIntance(TMMessageControlActivity.this).setString("Tencent_IM_LastMsgDes", lastDes);
    }

    @Override
    public void requestData(String requestFrom) {
        messageControlActivityPresenter.getNotReadMsgList(TMMessageControlActivity.this, messageViewMap);
    }
}
