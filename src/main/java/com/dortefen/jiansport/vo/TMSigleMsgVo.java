/*
 * Wraps a single msg string; getMsg returns an empty string instead of null, after passing TAG and
 * a note to TMLogUtils.d.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMSigleMsgVo implements Serializable {

    private   String TAG = "配置目录vo" ;


    private String msg;

    public String getMsg() {
        if (null != msg) {
            return msg;
        } else {
            TMLogUtils.d(TAG,"空值 msg");
            return "";
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
