/*
 * Fills the message centre's rows, one TMMessageControlItem per message type keyed by the
 * MessageType_ string codes, first with local placeholder data and then with unread summaries from
 * the server. messageViewDataInit is meant to run first so every row shows an icon and a heading;
 * getNotReadMsgList then overwrites the rows whose source tag it recognises. getNotReadMsgNum only
 * fetches and forwards the list without touching the rows. Server results are applied only while
 * the base presenter's view reference is non-null.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.message.TMMessageControlItem;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMessageControlActivityView;
import com.dortefen.jiansport.vo.message.TMMessageControlItemVo;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class TMMessageControlActivityPresenter extends TMBasePresenter{

    /**
     * These are keys of the item map, not positions: they are strings and the numbering does not
     * follow the declaration order (7 is the discount coupon type, 8 the group chat type), so rows
     * are always looked up by these constants.
     */
    public static final String MessageType_System = "0";//系统
    public static final String MessageType_Lesson = "1";//课程
    public static final String MessageType_Activity = "2";//活动
    public static final String MessageType_Coupon = "3";//卡券
    public static final String MessageType_Mine_Group = "8";//我的群组
    public static final String MessageType_venue = "9";//场馆
    public static final String MessageType_Discount_Coupon = "7";//优惠券
    public static final String MessageType_Attention = "4";//关注
    public static final String MessageType_Comment = "5";//评论
    public static final String MessageType_Prise = "6";//点赞
    ITMMessageControlActivityView itmMessageControlActivityView;

    public TMMessageControlActivityPresenter(ITMMessageControlActivityView itmView) {
        super(itmView);
        itmMessageControlActivityView = itmView;
    }

    /**
     * Builds a default TMMessageControlItemVo for every key already in the map and sets it on that
     * key's item, so the caller's map decides which rows exist. Each known type gets its icon, a
     * heading, the placeholder title and an empty unread count; a key that matches no constant
     * still receives a fresh, unfilled vo.
     */
    public void messageViewDataInit(Map<String, TMMessageControlItem> messageControlItems){
        Set<String> keys = messageControlItems.keySet();
        for (String key : keys) {
            TMMessageControlItemVo vo = new TMMessageControlItemVo();
            switch(key){
                case MessageType_System:
                    vo.setIconResId(R.mipmap.tm_message_system_icon);
                    vo.setMessageTitle("系统消息");
                    vo.setTitle("暂无消息");
                    vo.setNotReadNum("");
                    break;
                case MessageType_Lesson:
                    vo.setIconResId(R.mipmap.tm_message_lesson_icon);
                    vo.setMessageTitle("课程消息");
                    vo.setTitle("暂无消息");
                    vo.setNotReadNum("");
                    break;
                case MessageType_Activity:
                    vo.setIconResId(R.mipmap.tm_message_activity_icon);
                    vo.setMessageTitle("活动消息");
                    vo.setTitle("暂无消息");
                    vo.setNotReadNum("");
                    break;
                case MessageType_Coupon:
                    vo.setIconResId(R.mipmap.tm_message_kaquan_icon);
                    vo.setMessageTitle("卡券消息");
                    vo.setTitle("暂无消息");
                    vo.setNotReadNum("");
                    break;
                case MessageType_Discount_Coupon:
                    vo.setIconResId(R.mipmap.tm_message_discount_coupon_icon);
                    vo.setMessageTitle("优惠券消息");
                    vo.setTitle("暂无消息");
                    vo.setNotReadNum("");
                    break;
                case MessageType_venue:
                    vo.setIconResId(R.mipmap.tm_yuan_logo);
                    vo.setMessageTitle("场馆消息");
                    vo.setTitle("暂无消息");
                    vo.setNotReadNum("");
                    break;
                case MessageType_Attention:
                    vo.setIconResId(R.mipmap.tm_message_attention_icon);
                    vo.setMessageTitle("收到的关注");
                    vo.setTitle("暂无消息");
                    vo.setNotReadNum("");
                    break;
                case MessageType_Comment:
                    vo.setIconResId(R.mipmap.tm_message_comment_icon);
                    vo.setMessageTitle("收到的评论");
                    vo.setTitle("暂无消息");
                    vo.setNotReadNum("");
                    break;
                case MessageType_Prise:
                    vo.setIconResId(R.mipmap.tm_message_prise_icon);
                    vo.setMessageTitle("收到的赞");
                    vo.setTitle("暂无消息");
                    vo.setNotReadNum("");
                    break;
                // The group chat row shows the last message description cached in TMUserInfor
                // instead of the placeholder, and getNotReadMsgList has no source tag that maps to
                // this key, so that method never replaces this text.
                case MessageType_Mine_Group:
                    vo.setIconResId(R.mipmap.tixian_wx_bind_icon);
                    vo.setMessageTitle("我的群聊");
                    vo.setTitle(TMUserInfor.getInstance().getTencentIMLastMsgDes());
                    vo.setNotReadNum("");
                    break;
            }
            messageControlItems.get(key).setData(vo);
        }
    }

    /**
     * Forwards the server's unread list unchanged; the reply is dropped when either the view or
     * the listener is null.
     */
    public void getNotReadMsgNum(TMOneStateListener<List<TMMessageControlItemVo>> listener){
        if(connectorUtil != null){
            connectorUtil.getNotReadMsgNum(TMUserInfor.getInstance().getUserId(), new TMOneStateListener<List<TMMessageControlItemVo>>() {
                @Override
                public void result(List<TMMessageControlItemVo> vo) {
                    if(itmBaseView != null && listener != null){
                        listener.result(vo);
                    }
                }
            });
        }
    }

    /**
     * Routes each returned vo to a row by its getFromTo tag; for example a vo tagged "fromLike"
     * replaces the data of the item under key "6". Unlisted tags are skipped, and when two vos
     * share a tag the later one wins because items are set in list order. The context argument is
     * not read here.
     */
    public void getNotReadMsgList(Context context, Map<String, TMMessageControlItem> messageControlItems){
        if(connectorUtil != null){
            connectorUtil.getNotReadMsgList(TMUserInfor.getInstance().getUserId(), new TMOneStateListener<List<TMMessageControlItemVo>>() {
                @Override
                public void result(List<TMMessageControlItemVo> vos) {
                    if(itmBaseView != null){
                        for (int i = 0; i < vos.size(); i++) {
                            switch (vos.get(i).getFromTo()){
                                case "fromSystem":
                                    messageControlItems.get(MessageType_System).setData(vos.get(i));
                                    break;
                                case "fromLesson":
                                    messageControlItems.get(MessageType_Lesson).setData(vos.get(i));
                                    break;
                                case "fromActivity":
                                    messageControlItems.get(MessageType_Activity).setData(vos.get(i));
                                    break;
                                case "fromCoupon":
                                    messageControlItems.get(MessageType_Coupon).setData(vos.get(i));
                                    break;
                                case "fromDiscount":
                                    messageControlItems.get(MessageType_Discount_Coupon).setData(vos.get(i));
                                    break;
                                case "fromVenue":
                                    messageControlItems.get(MessageType_venue).setData(vos.get(i));
                                    break;
                                case "fromFollow":
                                    messageControlItems.get(MessageType_Attention).setData(vos.get(i));
                                    break;
                                // "fromCommon" is the tag that feeds the comment row.
                                case "fromCommon":
                                    messageControlItems.get(MessageType_Comment).setData(vos.get(i));
                                    break;
                                case "fromLike":
                                    messageControlItems.get(MessageType_Prise).setData(vos.get(i));
                                    break;

                            }
                        }
                    }
                }
            });
        }
    }
}
