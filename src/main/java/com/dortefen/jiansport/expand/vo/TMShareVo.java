/*
 * Holds the fields used to share an activity signup: two ids, a URL, a title, a cover image and a
 * description, all as strings. When its field is null, each getter passes TAG and the field name
 * to TMLogUtils.d and returns "0" instead. That fallback differs from the "" returned by
 * TMOutTradeNoVo and UmMessageBean. Because of it, callers cannot tell an unset field from one
 * explicitly set to "0".
 */
package com.dortefen.jiansport.expand.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMShareVo implements Serializable {
    /**
     * Prefix for the null-field messages each getter passes to TMLogUtils.d.
     */
    private final String TAG = "(分享vo)-";
    private String activitySignupId;
    private String activityId;
    private String shareUrl;
    private String title;
    private String coverImg;
    private String shareDescription;

    /**
     * Example: with activitySignupId never set, this returns "0", which reads like an id rather
     * than an absent value.
     */
    public String getActivitySignupId() {
        if (activitySignupId != null) {
            return activitySignupId;
        } else {
            TMLogUtils.d(TAG, "空值 activitySignupId");
            return "0";
        }
    }

    public void setActivitySignupId(String activitySignupId) {
        this.activitySignupId = activitySignupId;
    }

    public String getActivityId() {
        if (activityId != null) {
            return activityId;
        } else {
            TMLogUtils.d(TAG, "空值 activityId");
            return "0";
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * A missing URL also comes back as "0", not null or "", so code that builds a link from it
     * must test for "0" to detect absence.
     */
    public String getShareUrl() {
        if (shareUrl != null) {
            return shareUrl;
        } else {
            TMLogUtils.d(TAG, "空值 shareUrl");
            return "0";
        }
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Text fields fall back to "0" as well, so a missing title is returned as the string "0".
     */
    public String getTitle() {
        if (title != null) {
            return title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            return "0";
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
            return "0";
        }
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getShareDescription() {
        if (shareDescription != null) {
            return shareDescription;
        } else {
            TMLogUtils.d(TAG, "空值 shareDescription");
            return "0";
        }
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }
}
