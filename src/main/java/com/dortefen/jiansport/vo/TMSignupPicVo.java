/*
 * Describes sign-image configuration. A container instance holds tmRespConfigSignImgVOList, and
 * each element of that list, of the same class, carries an id, cover image, title, description and
 * fromTo. Each String getter turns a null field into an empty string after passing TAG and the
 * field name to TMLogUtils.d. The list getter returns the stored reference, null included.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMSignupPicVo implements Serializable {

    private final String TAG = "签到图Vo";

    /**
     * Package-private and never initialised to an empty list, so it stays null until set; guard
     * before iterating.
     */
    List<TMSignupPicVo> tmRespConfigSignImgVOList;

    public List<TMSignupPicVo> getTmRespConfigSignImgVOList() {
        return tmRespConfigSignImgVOList;
    }

    public void setTmRespConfigSignImgVOList(List<TMSignupPicVo> tmRespConfigSignImgVOList) {
        this.tmRespConfigSignImgVOList = tmRespConfigSignImgVOList;
    }

    private String id;
    private String coverImg;
    private String title;
    private String description;
    private String fromTo;

    public String getId() {
        if (null != id) {
            return id;
        } else {
            TMLogUtils.d(TAG,"空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * An absent cover image yields an empty string, so code that uses it as an address should test
     * isEmpty() before loading anything.
     */
    public String getCoverImg() {
        if (null != coverImg) {
            return coverImg;
        } else {
            TMLogUtils.d(TAG,"空值 coverImg");
            return "";
        }
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTitle() {
        if (null != title) {
            return title;
        } else {
            TMLogUtils.d(TAG,"空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        if (null != description) {
            return description;
        } else {
            TMLogUtils.d(TAG,"空值 description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFromTo() {
        if (null != fromTo) {
            return fromTo;
        } else {
            TMLogUtils.d(TAG,"空值 fromTo");
            return "";
        }
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }
}
