/*
 * Holds a user's name, phone number and WeChat ID as plain strings. Each getter returns its field,
 * or logs a debug line tagged with TAG and returns an empty string when the field is null, so
 * callers never get null back.
 */
package com.dortefen.jiansport.vo.mine;

import com.dortefen.jiansport.utils.TMLogUtils;

/**
 *后台是否有用户微信号等信息VO
 */
public class TMTiXianIsGoneWXVo {

    /**
     * Log prefix shared by the three getters' null-value messages.
     */
    private final String TAG="(后台是否有用户微信号等信息VO)-";

    /**
     * 用户姓名
     */
    String userName;
    /**
     * 手机号
     */
    String phoneNum;
    /**
     * 微信号
     */
    String wechat;


    public String getUserName() {
        if (userName != null) {
            return userName;
        } else {
            TMLogUtils.d(TAG, "空值 userName");
            return "";
        }
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNum() {
        if (phoneNum != null) {
            return phoneNum;
        } else {
            TMLogUtils.d(TAG, "空值 phoneNum");
            return "";
        }
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getWechat() {
        if (wechat != null) {
            return wechat;
        } else {
            TMLogUtils.d(TAG, "空值 wechat");
            return "";
        }
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
