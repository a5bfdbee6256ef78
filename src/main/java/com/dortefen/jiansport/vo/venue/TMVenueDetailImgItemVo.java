/*
 * Serializable pair of an image value and its text. Each getter returns "" for a null field after
 * logging the field name under TAG through TMLogUtils.d. Setters store values unchanged.
 */
package com.dortefen.jiansport.vo.venue;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMVenueDetailImgItemVo implements Serializable {

    private String img;//图片
    private String txt;//文字

    private final String TAG = "(场馆图片itemVo)-";

    public TMVenueDetailImgItemVo() {
    }

    /**
     * The same null-to-"" rule applies to getTxt, so an entry with no image still yields "" here,
     * not null.
     */
    public String getImg() {
        if (img != null) {
            return img;
        } else {
            TMLogUtils.d(TAG, "空值 img");
            return "";
        }
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTxt() {
        if (txt != null) {
            return txt;
        } else {
            TMLogUtils.d(TAG, "空值 txt");
            return "";
        }
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

}
