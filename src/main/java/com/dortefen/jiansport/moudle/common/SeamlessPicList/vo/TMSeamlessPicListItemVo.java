/*
 * Serializable holder for one seamless picture entry: its source module and source key, width,
 * height, picture link, state and extra params, all kept as String. Each getter returns the stored
 * value. For a null field it instead logs the field name through TMLogUtils.d under TAG and
 * returns an empty string. Callers therefore never receive null, but they cannot tell an unset
 * field from one set to an empty string.
 */
package com.dortefen.jiansport.moudle.common.SeamlessPicList.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMSeamlessPicListItemVo implements Serializable {
    /**无缝连接图片Item*/
    String TAG="无缝连接图片Item";
    /**来源模块*/
    String fromTo;
    /**来源主键*/
    String fromId;
    /**宽*/
    String imgW;
    /**高*/
    String imgH;
    /**图片链接*/
    String img;
    /**状态*/
    String msgState;
    /**参数*/
    String params;
    public String getFromTo() {
        if (fromTo!=null){
            return fromTo;
        }
        TMLogUtils.d(TAG,"空值 fromTo");
        return "";
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getFromId() {
        if (fromId!=null){
            return fromId;
        }
        TMLogUtils.d(TAG,"空值 fromId");
        return "";
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    /**
     * Width is kept as a String, and an unset width comes back as an empty string.
     * Integer.parseInt on that throws NumberFormatException, so numeric callers must handle the
     * empty case.
     */
    public String getImgW() {
        if (imgW!=null){
            return imgW;
        }
        TMLogUtils.d(TAG,"空值 imgW");
        return "";
    }

    public void setImgW(String imgW) {
        this.imgW = imgW;
    }

    public String getImgH() {
        if (imgH!=null){
            return imgH;
        }
        TMLogUtils.d(TAG,"空值 imgH");
        return "";
    }

    public void setImgH(String imgH) {
        this.imgH = imgH;
    }

    public String getImg() {
        if (img!=null){
            return img;
        }
        TMLogUtils.d(TAG,"空值 img");
        return "";
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMsgState() {
        if (msgState!=null){
            return msgState;
        }
        TMLogUtils.d(TAG,"空值 msgState");
        return "";
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getParams() {
        if (params!=null){
            return params;
        }
        TMLogUtils.d(TAG,"空值 params");
        return "";
    }

    public void setParams(String params) {
        this.params = params;
    }
}
