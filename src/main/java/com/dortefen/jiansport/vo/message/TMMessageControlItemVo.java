/*
 * Entry for one message category, combining a local icon resource id with text fields from the
 * response, and also the wrapper holding a list of such entries. String getters default null to an
 * empty string. The unread count is a string, so any numeric use must parse it.
 */
package com.dortefen.jiansport.vo.message;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心一类消息的入口项, 同时是未读消息列表的外壳 (tmResMsgMapVOList)
 * String 的 get 方法为 null 时返回 ""
 */
public class TMMessageControlItemVo implements Serializable {

    /**
     * Resource id set locally through the setter; it stays 0 when never set, and 0 is not a valid
     * resource id.
     */
    private int iconResId;
    private String title;
    private String messageTitle;
    private String notReadNum;
    private String fromTo;
    private String createTimeFormat;
    /**
     * Returned as parsed, so it is null when the response has no list.
     */
    private List<TMMessageControlItemVo> tmResMsgMapVOList;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageTitle() {
        return messageTitle == null ? "" : messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getNotReadNum() {
        return notReadNum == null ? "" : notReadNum;
    }

    public void setNotReadNum(String notReadNum) {
        this.notReadNum = notReadNum;
    }

    public String getFromTo() {
        return fromTo == null ? "" : fromTo;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat == null ? "" : createTimeFormat;
    }

    public List<TMMessageControlItemVo> getTmResMsgMapVOList() {
        return tmResMsgMapVOList;
    }
}
