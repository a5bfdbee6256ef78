/*
 * Holds one invitation entry, or a wrapper whose tmRespActivityInviteVOList holds further entries
 * of the same type. String getters return "" for unset fields after calling TMLogUtils.d with TAG
 * and the field name; the list getter returns the stored reference, which stays null until its
 * setter is called.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMInvitationDataVo implements Serializable {
    private final String TAG = "(邀请函数据)";
    /**
     * 邀请id
     */
    private String activityInviteId;

    /**
     * 活动标题
     */
    private String title;

    /**
     * 活动图片
     */
    private String img;

    /**
     * Package-private with no null fallback; callers iterating the list must check for null first.
     */
    List<TMInvitationDataVo> tmRespActivityInviteVOList;

    public String getActivityInviteId() {
        if (null != activityInviteId) {
            return activityInviteId;
        }
        TMLogUtils.d(TAG, "空值 activityInviteId");
        return "";
    }

    public void setActivityInviteId(String activityInviteId) {
        this.activityInviteId = activityInviteId;
    }

    public String getTitle() {
        if (null != title) {
            return title;
        }
        TMLogUtils.d(TAG, "空值 title");
        return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An unset image path comes back as "", so callers loading it must handle the empty string
     * rather than null.
     */
    public String getImg() {
        if (null != img) {
            return img;
        }
        TMLogUtils.d(TAG, "空值 img");
        return "";
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<TMInvitationDataVo> getTmRespActivityInviteVOList() {
        return tmRespActivityInviteVOList;
    }

    public void setTmRespActivityInviteVOList(List<TMInvitationDataVo> tmRespActivityInviteVOList) {
        this.tmRespActivityInviteVOList = tmRespActivityInviteVOList;
    }
}
