/*
 * Holds a phone number, an md5Code string and a result string; each getter returns "" after
 * logging when its field is null, and setters store any value.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * 类描述：验证码
 *
 */
public class TMVerifyCodeVo implements Serializable {
    private final String TAG = "(验证码vo)-";
    /**
     * Fields are package-private, so same-package code that reads them directly sees a raw null,
     * not the "" the getters return.
     */
    String phoneNum;
    String md5Code;
    String result;

    public String getPhoneNum() {
        if (null != phoneNum) {
            return phoneNum;
        } else {
            TMLogUtils.d(TAG, "空值 phoneNum");
            return "";
        }
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getMd5Code() {
        if (null != md5Code) {
            return md5Code;
        } else {
            TMLogUtils.d(TAG, "空值 md5Code");
            return "";
        }
    }

    public void setMd5Code(String md5Code) {
        this.md5Code = md5Code;
    }

    /**
     * The result is returned as a plain string; an absent result and an empty one both come back
     * as "".
     */
    public String getResult() {
        if (null != result) {
            return result;
        } else {
            TMLogUtils.d(TAG, "空值 result");
            return "";
        }
    }

    public void setResult(String result) {
        this.result = result;
    }
}//----------------end class-------------
