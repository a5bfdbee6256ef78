/*
 * Template image entry with id, title and image strings, also used as the wrapper holding a list
 * of entries. String getters default null to an empty string, while the list is returned as parsed
 * and may be null.
 */
package com.dortefen.jiansport.vo.pic;

import java.io.Serializable;
import java.util.List;

/**
 * 模板库图片 vo, 同时是模板列表的外壳 (tmRespActivityCoverVOList)
 * String 的 get 方法为 null 时返回 ""
 */
public class TMPicVo implements Serializable {

    private String activityCoverId;
    private String title;
    private String img;
    private List<TMPicVo> tmRespActivityCoverVOList;

    public String getActivityCoverId() {
        return activityCoverId == null ? "" : activityCoverId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public List<TMPicVo> getTmRespActivityCoverVOList() {
        return tmRespActivityCoverVOList;
    }
}
