/*
 * Describes one group member and, through memberList, a whole member-list answer, so one type
 * serves both the outer reply and each entry in it. Every value is kept as a raw string, including
 * times, counts and the role, so callers parse numbers or dates themselves. Fields have package
 * access and plain accessors with no checks, and any of them may be null until set. The
 * app-defined data is a list of IMDefindDateVo key/value pairs rather than fixed fields, so a
 * reader looks entries up by key.
 */
package com.dortefen.tm_lib_common.tencentIM.vo;

import java.io.Serializable;
import java.util.List;

/**
 * IM 群成员信息
 */
public class IMUserVo implements Serializable {
    /** 头像 */
    String headImg;
    /** 昵称 */
    String nick;
    /** app 用户id */
    String userId;
    /** 群成员列表（群成员列表接口的返回） */
    List<IMUserVo> memberList;
    /** 成员 IM 账号 */
    String memberAccount;
    /** 群内身份 */
    String role;
    /** 入群时间 */
    String joinTime;
    /** 最后发言时间 */
    String lastSendMsgTime;
    /** 禁言截止时间 */
    String shutUpUntil;
    /** 群名片 */
    String nameCard;
    /** 群成员数 */
    String memberNum;
    /** 成员自定义字段（headImg、nickName、userId） */
    List<IMDefindDateVo> appMemberDefinedData;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the held list itself, so changes made through it are seen by this object.
     */
    public List<IMUserVo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<IMUserVo> memberList) {
        this.memberList = memberList;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getLastSendMsgTime() {
        return lastSendMsgTime;
    }

    public void setLastSendMsgTime(String lastSendMsgTime) {
        this.lastSendMsgTime = lastSendMsgTime;
    }

    public String getShutUpUntil() {
        return shutUpUntil;
    }

    public void setShutUpUntil(String shutUpUntil) {
        this.shutUpUntil = shutUpUntil;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public List<IMDefindDateVo> getAppMemberDefinedData() {
        return appMemberDefinedData;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show here too.
     */
    public void setAppMemberDefinedData(List<IMDefindDateVo> appMemberDefinedData) {
        this.appMemberDefinedData = appMemberDefinedData;
    }
}
