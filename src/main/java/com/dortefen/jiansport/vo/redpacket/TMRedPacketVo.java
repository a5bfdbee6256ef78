/*
 * Holds one red packet record as strings: ids, amounts, counts, start, end and creation times,
 * message fields, and the names and images of the people involved. Every field is package-private
 * and has a getter and a setter. Each getter returns its field, or, when the field is null, logs
 * 空值， plus the field name under TAG and returns an empty string. Setters store values unchanged,
 * so the null-to-empty substitution happens only on read.
 */
package com.dortefen.jiansport.vo.redpacket;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * Implements Serializable, so all non-transient fields, including the TAG instance field, are
 * written when an instance is serialized.
 */
public class TMRedPacketVo implements Serializable {

    /**
     * Log prefix for every null-value debug message in this class.
     */
    private final String TAG = "(红包vo)-";

    /**
     * id
     */
    String id;

    /**
     * Sits above the title field it reads; a method can use a field declared later in the class,
     * and several getters here do.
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

    /**
     * 标题
     */
    String title;

    public String getDescription() {
        if (description != null) {
            return description;
        } else {
            TMLogUtils.d(TAG, "空值，description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 描述
     */
    String description;

    /**
     * The amount is a string, so no parsing or rounding happens here. A caller that does
     * arithmetic must parse it and must also handle the empty string returned for a null fee,
     * which would make Double.parseDouble throw NumberFormatException.
     */
    public String getFee() {
        if (fee != null) {
            return fee;
        } else {
            TMLogUtils.d(TAG, "空值，fee");
            return "";
        }
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * 金额
     */
    String fee;

    /**
     * An id that was never set and one set to an empty string both come back as an empty string,
     * so callers cannot tell them apart.
     */
    public String getId() {
        if (id != null) {
            return id;
        } else {
            TMLogUtils.d(TAG, "空值，id");
            return "";
        }
    }

    public String getFromTo() {
        if (fromTo != null) {
            return fromTo;
        } else {
            TMLogUtils.d(TAG, "空值，fromTo");
            return "";
        }
    }

    public String getFromId() {
        if (fromId != null) {
            return fromId;
        } else {
            TMLogUtils.d(TAG, "空值，fromId");
            return "";
        }
    }

    /**
     * Counts are strings too: an unset totalCount reads as an empty string, not 0, so
     * Integer.parseInt on the result would throw NumberFormatException.
     */
    public String getTotalCount() {
        if (totalCount != null) {
            return totalCount;
        } else {
            TMLogUtils.d(TAG, "空值，totalCount");
            return "";
        }
    }

    /**
     * restFee and restCount are stored independently of totalFee and totalCount; nothing in this
     * class checks that the remaining values stay within the totals.
     */
    public String getRestFee() {
        if (restFee != null) {
            return restFee;
        } else {
            TMLogUtils.d(TAG, "空值，restFee");
            return "";
        }
    }

    public String getRestCount() {
        if (restCount != null) {
            return restCount;
        } else {
            TMLogUtils.d(TAG, "空值，restCount");
            return "";
        }
    }

    /**
     * Returns the time text as stored, with no parsing or format check.
     */
    public String getBeginTime() {
        if (beginTime != null) {
            return beginTime;
        } else {
            TMLogUtils.d(TAG, "空值，beginTime");
            return "";
        }
    }

    public String getUserId() {
        if (userId != null) {
            return userId;
        } else {
            TMLogUtils.d(TAG, "空值，userId");
            return "";
        }
    }

    public String getGameRedPacketId() {
        if (gameRedPacketId != null) {
            return gameRedPacketId;
        } else {
            TMLogUtils.d(TAG, "空值，gameRedPacketId");
            return "";
        }
    }

    /**
     * isGrab is a string flag rather than a boolean, so an unset value reads as an empty string, a
     * third state next to whatever values are set.
     */
    public String getIsGrab() {
        if (isGrab != null) {
            return isGrab;
        } else {
            TMLogUtils.d(TAG, "空值，isGrab");
            return "";
        }
    }

    public String getReleaseName() {
        if (releaseName != null) {
            return releaseName;
        } else {
            TMLogUtils.d(TAG, "空值，releaseName");
            return "";
        }
    }

    public String getReleaseLogo() {
        if (releaseLogo != null) {
            return releaseLogo;
        } else {
            TMLogUtils.d(TAG, "空值，releaseLogo");
            return "";
        }
    }

    /**
     * feeFormat is set separately from fee, and this class neither derives one from the other nor
     * keeps them in step.
     */
    public String getFeeFormat() {
        if (feeFormat != null) {
            return feeFormat;
        } else {
            TMLogUtils.d(TAG, "空值，feeFormat");
            return "";
        }
    }

    /**
     * Stores null as given; a later getId then logs and returns an empty string.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 收款方类型
     */
    String fromTo;
    /**
     * 接收方id
     */
    String fromId;
    /**
     * 总数量
     */
    String totalCount;
    /**
     * 剩余金额
     */
    String restFee;
    /**
     * 剩余数量
     */
    String restCount;

    /**
     * 红包起始时间
     */
    String beginTime;
    /**
     * 用户id
     */
    String userId;
    /**
     * 红包id
     */
    String gameRedPacketId;
    /**
     * 是否抢起
     */
    String isGrab;
    /**
     * 接收方姓名
     */
    String releaseName;
    /**
     * 接收方头像
     */
    String releaseLogo;
    /**
     * 格式化接收方金额
     */
    String feeFormat;

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setRestFee(String restFee) {
        this.restFee = restFee;
    }

    public void setRestCount(String restCount) {
        this.restCount = restCount;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGameRedPacketId(String gameRedPacketId) {
        this.gameRedPacketId = gameRedPacketId;
    }

    public void setIsGrab(String isGrab) {
        this.isGrab = isGrab;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public void setReleaseLogo(String releaseLogo) {
        this.releaseLogo = releaseLogo;
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    /**
     * 红包背景图片
     */
    String redPacketsBGImg;

    /**
     * Returns the background image reference as stored; an empty string means it was never set or
     * was set to null.
     */
    public String getRedPacketsBGImg() {
        if (redPacketsBGImg != null) {
            return redPacketsBGImg;
        } else {
            TMLogUtils.d(TAG, "空值，redPacketsBGImg");
            return "";
        }
    }

    public void setRedPacketsBGImg(String redPacketsBGImg) {
        this.redPacketsBGImg = redPacketsBGImg;
    }

    /**
     * 红包组织者昵称
     */
    String organizerNickName;

    public String getOrganizerNickName() {
        if (organizerNickName != null) {
            return organizerNickName;
        } else {
            TMLogUtils.d(TAG, "空值，organizerNickName");
            return "";
        }
    }

    public void setOrganizerNickName(String organizerNickName) {
        this.organizerNickName = organizerNickName;
    }

    /**
     * 抢到红包的用户id
     */
    String redPacketsTopId;

    /**
     * Holds a single user id rather than a list, and an empty string stands for no id.
     */
    public String getRedPacketsTopId() {
        if (redPacketsTopId != null) {
            return redPacketsTopId;
        } else {
            TMLogUtils.d(TAG, "空值，redPacketsTopId");
            return "";
        }
    }

    public void setRedPacketsTopId(String redPacketsTopId) {
        this.redPacketsTopId = redPacketsTopId;
    }

    /**
     * 红包总金额
     */
    String totalFee;

    public String getTotalFee() {
        if (totalFee != null) {
            return totalFee;
        } else {
            TMLogUtils.d(TAG, "空值，totalFee");
            return "";
        }
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * 消息id
     */
    String messageId;

    /**
     * messageId is kept apart from id and gameRedPacketId; all three are filled and read
     * independently.
     */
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

    /**
     * 内容
     */
    String body;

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

    /**
     * type has no doc comment and no fixed set of values in this class; it can be any string, with
     * the empty string returned for null.
     */
    String type;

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

    /**
     * 跳转页面
     */
    String param;

    /**
     * param is returned raw; any parsing of the page it names is left to callers.
     */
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

    /**
     * 创建用户
     */
    String createBy;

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
    /**
     * 创建时间
     */
    String createTime;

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

    /**
     * 结束时间
     */
    String endTime;

    /**
     * endTime and beginTime are unrelated strings here, so nothing checks that the end falls after
     * the start.
     */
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

}
