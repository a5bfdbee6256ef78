/*
 * Serializable value object for one coach training type, with a list of the same type to carry
 * child entries. Each String getter returns its field, or logs the field name under TAG through
 * TMLogUtils.d and returns "" when the field is null. The list getter returns the stored reference
 * as is, possibly null. Setters store values unchanged, so null fields stay null and are converted
 * only on read.
 */
package com.dortefen.jiansport.vo.venue;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 教练训练类型列表
 */
public class TMCoachSkillVo implements Serializable {

    /**
     * The list holds instances of this same class, so one object can act as a container for a
     * whole list or as a single item. It starts as null.
     */
    List<TMCoachSkillVo> tmResClassVOList;//教练训练类型列表

    private String classId;// 类型ID
    private String venueId;//场馆ID
    private String title;//标题
    private String coverImg;//封面图片
    private String description;//描述
    private String sn;

    /**
     * Tag passed to TMLogUtils.d from each String getter that finds a null field.
     */
    private final String TAG = "教练训练类型Vo";

    public TMCoachSkillVo() {
    }

    public List<TMCoachSkillVo> getTmResClassVOList() {
        return tmResClassVOList;
    }

    public void setTmResClassVOList(List<TMCoachSkillVo> tmResClassVOList) {
        this.tmResClassVOList = tmResClassVOList;
    }

    /**
     * A null classId gives "" and one debug log call; an explicitly empty value is returned with
     * no log.
     */
    public String getClassId() {
        if (classId != null) {
            return classId;
        } else {
            TMLogUtils.d(TAG, "空值 classId");
            return "";
        }
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getVenueId() {
        if (venueId != null) {
            return venueId;
        } else {
            TMLogUtils.d(TAG, "空值 venueId");
            return "";
        }
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getTitle() {
        if (title != null) {
            return title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        if (coverImg != null) {
            return coverImg;
        } else {
            TMLogUtils.d(TAG, "空值 coverImg");
            return "";
        }
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getDescription() {
        if (description != null) {
            return description;
        } else {
            TMLogUtils.d(TAG, "空值 description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Same null-to-"" rule as the other String getters; the field has no comment saying what sn
     * holds.
     */
    public String getSn() {
        if (sn != null) {
            return sn;
        } else {
            TMLogUtils.d(TAG, "空值 sn");
            return "";
        }
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
