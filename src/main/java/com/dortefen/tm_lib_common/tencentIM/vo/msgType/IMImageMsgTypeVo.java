/*
 * Serializable payload for image messages: a width, a height and an image string under the smail
 * prefix, plus a bigImg string, each read and written only through plain accessors with no checks.
 */
package com.dortefen.tm_lib_common.tencentIM.vo.msgType;

import java.io.Serializable;

public class IMImageMsgTypeVo implements Serializable {

    /**
     * Width and height are Strings and stay null until set, so parse them before any size math.
     */
    String smailW;
    String smailH;
    String smailImg;
    String bigImg;

    public String getSmailW() {
        return smailW;
    }

    public void setSmailW(String smailW) {
        this.smailW = smailW;
    }

    public String getSmailH() {
        return smailH;
    }

    public void setSmailH(String smailH) {
        this.smailH = smailH;
    }

    public String getSmailImg() {
        return smailImg;
    }

    public void setSmailImg(String smailImg) {
        this.smailImg = smailImg;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }
}
