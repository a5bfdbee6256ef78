/*
 * Serializable holder for one chat message as shown in the interface: the sender's id, avatar and
 * nickname, group and message ids, a type code, a timestamp, and a text or image payload object,
 * next to the raw SDK message it came from. Every member is a plain field with a getter and
 * setter, so no method checks values or keeps them consistent. Nothing here ties msgType to which
 * payload field is filled; callers set them one by one.
 */
package com.dortefen.tm_lib_common.tencentIM.vo;

import com.dortefen.tm_lib_common.tencentIM.vo.msgType.IMImageMsgTypeVo;
import com.dortefen.tm_lib_common.tencentIM.vo.msgType.IMTextMsgTypeVo;
import com.tencent.imsdk.TIMMessage;

import java.io.Serializable;

public class IMMessageVo implements Serializable {

    /**
     * The type codes are Strings, so compare them with msgType using equals, not ==.
     */
    public static final String MSG_TYPE_TEXT = "1";//文本消息
    public static final String MSG_TYPE_IMG = "2";//图片消息

    /**
     * The raw SDK message is stored beside the flattened fields; setting it does not refresh
     * userId, msgId or any other field.
     */
    TIMMessage lastIMMesageg;//最后一条原始消息体

    String userId;
    String headImg;
    String nickName;

    String groudId;
    String msgId;
    String identifier;
    String releaseHeadImg;

    /**
     * Defaults to false, so a message that never gets setMySelf is treated as from someone else.
     */
    boolean isMySelf = false;

    /**
     * Starts as "" rather than null, so before setMsgType the value matches neither MSG_TYPE_TEXT
     * nor MSG_TYPE_IMG, and equals calls on it cannot throw.
     */
    String msgType = "";

    IMTextMsgTypeVo textMsgTypeVo;
    IMImageMsgTypeVo imageMsgTypeVo;

    /**
     * Held as text; parse it before ordering, since String order puts "999" after "1000".
     */
    String timeMillis;//消息时间戳

    public TIMMessage getLastIMMesageg() {
        return lastIMMesageg;
    }

    public void setLastIMMesageg(TIMMessage lastIMMesageg) {
        this.lastIMMesageg = lastIMMesageg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGroudId() {
        return groudId;
    }

    public void setGroudId(String groudId) {
        this.groudId = groudId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getReleaseHeadImg() {
        return releaseHeadImg;
    }

    public void setReleaseHeadImg(String releaseHeadImg) {
        this.releaseHeadImg = releaseHeadImg;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public IMTextMsgTypeVo getTextMsgTypeVo() {
        return textMsgTypeVo;
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    public void setMySelf(boolean mySelf) {
        isMySelf = mySelf;
    }

    public void setTextMsgTypeVo(IMTextMsgTypeVo textMsgTypeVo) {
        this.textMsgTypeVo = textMsgTypeVo;
    }

    public IMImageMsgTypeVo getImageMsgTypeVo() {
        return imageMsgTypeVo;
    }

    public void setImageMsgTypeVo(IMImageMsgTypeVo imageMsgTypeVo) {
        this.imageMsgTypeVo = imageMsgTypeVo;
    }


    public String getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(String timeMillis) {
        this.timeMillis = timeMillis;
    }

}
