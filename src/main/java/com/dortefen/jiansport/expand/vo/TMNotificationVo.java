/*
 * Carries one notification item as Serializable data. The getters for title, redPacketsId,
 * activityId, messageId, body, type, param, createBy, createTime and endTime never return null: a
 * missing value is logged under TAG and replaced by an empty string. The lottery and notifica*
 * getters return fields as stored, so they may return null. reoveRepeat works only on the list
 * passed to it and ignores the instance's own fields.
 */
package com.dortefen.jiansport.expand.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMNotificationVo implements Serializable {

    /**
     * Log prefix for the null-value messages from the getters below; as a non-static,
     * non-transient field it is also written out with each serialized instance.
     */
    private final String TAG = "(首页轮播vo)-";

    private String lotteryId;// 抽奖Id

    String title;
    String redPacketsId;// 红包ID
    String activityId;// 活动ID
    String messageId;// 消息ID
    String body;// 内容
    private String type;// 行为类型
    String param;// 参数
    String createBy;// 创建人ID
    String createTime;// 创建时间
    String endTime;// 过期时间
    private String notificaId, notificaTitle, notificaContent, lotteryBGImg;


    /**
     * Created empty in the constructor, so getMap returns a non-null map unless setMap is given
     * null; setMap keeps the caller's map object itself.
     */
    private Map<String, String> map;

    public TMNotificationVo() {
        map = new HashMap();
    }

    /**
     * The getters from here through getEndTime follow the same pattern: null is logged and turned
     * into "", so callers can compare or concatenate the result without a null check.
     */
    public String getTitle() {

        if (title != null) {
            return title;
        } else {
            TMLogUtils.d(TAG, "空值，title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedPacketsId() {
        if (redPacketsId != null) {
            return redPacketsId;
        } else {
            TMLogUtils.d(TAG, "空值，redPacketsId");
            return "";
        }
    }

    public void setRedPacketsId(String redPacketsId) {
        this.redPacketsId = redPacketsId;
    }

    public String getActivityId() {
        if (activityId != null) {
            return activityId;
        } else {
            TMLogUtils.d(TAG, "空值，activityId");
            return "";
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getMessageId() {
        if (messageId != null) {
            return messageId;
        } else {
            TMLogUtils.d(TAG, "空值，messageId");
            return "";
        }
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getBody() {
        if (body != null) {
            return body;
        } else {
            TMLogUtils.d(TAG, "空值，body");
            return "";
        }
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getType() {
        if (type != null) {
            return type;
        } else {
            TMLogUtils.d(TAG, "空值，type");
            return "";
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam() {
        if (param != null) {
            return param;
        } else {
            TMLogUtils.d(TAG, "空值，param");
            return "";
        }
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getCreateBy() {
        if (createBy != null) {
            return createBy;
        } else {
            TMLogUtils.d(TAG, "空值，createBy");
            return "";
        }
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        } else {
            TMLogUtils.d(TAG, "空值，createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        if (endTime != null) {
            return endTime;
        } else {
            TMLogUtils.d(TAG, "空值，endTime");
            return "";
        }
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * From here on, the getters return the field unchanged, so null is possible.
     */
    public String getLotteryBGImg() {
        return lotteryBGImg;
    }

    public void setLotteryBGImg(String lotteryBGImg) {
        this.lotteryBGImg = lotteryBGImg;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getNotificaId() {
        return notificaId;
    }

    public void setNotificaId(String notificaId) {
        this.notificaId = notificaId;
    }

    public String getNotificaTitle() {
        return notificaTitle;
    }

    public void setNotificaTitle(String notificaTitle) {
        this.notificaTitle = notificaTitle;
    }

    public String getNotificaContent() {
        return notificaContent;
    }

    public void setNotificaContent(String notificaContent) {
        this.notificaContent = notificaContent;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    /**
     * Keys entries by getLotteryId in a HashMap, then copies the values out. The result follows
     * HashMap order, not input order: [A(id "1"), B(id "2"), C(id "1")] yields C and B in an
     * unspecified order. All entries with a null lotteryId share HashMap's single null key, so
     * only the last of them survives. An empty list gives an empty list, while a null list or null
     * element throws NullPointerException.
     */
    public List<TMNotificationVo> reoveRepeat(List<TMNotificationVo> dataList) {
        Map<String, TMNotificationVo> map = new HashMap();// 按lotteryId去重，相同的后者覆盖前者
        for (int i = 0; i < dataList.size(); i++) {
            map.put(dataList.get(i).getLotteryId(), dataList.get(i));
        }
        List<TMNotificationVo> newTmNotificationList = new ArrayList();
        for (String key : map.keySet()) {
            newTmNotificationList.add(map.get(key));
        }
        return newTmNotificationList;
    }
}
