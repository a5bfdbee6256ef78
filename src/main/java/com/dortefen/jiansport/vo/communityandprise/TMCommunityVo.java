/*
 * Holds one community post or comment as string fields, plus a list of replies of the same type,
 * so a post and its comment thread form a tree. Every String getter returns the stored value, or
 * an empty string when the field is null. In the null case it first logs the field name with
 * TMLogUtils.d and reports it through TMLogUtils.umError with TMApplication.context. Setters store
 * their argument unchanged, so a null passed in now is only noticed at the next read. The reply
 * list has plain accessors with no null handling.
 */
package com.dortefen.jiansport.vo.communityandprise;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.util.List;

/**
 * 社区
 */
public class TMCommunityVo {

    /**
     * Prefix for every debug line and umError message in this class. It is a per-instance final
     * field, so each object carries its own copy of the same text.
     */
    private final String TAG = "()-";

    /**
     * Every scalar field is kept as a String and none is parsed here, so any format checks belong
     * to the code that reads them.
     */
    private String id;
    private String contentCommentId;//动态回复
    private String contentId;
    private String fromTo;
    private String fromId;
    private String description;
    private String userId;
    private String beUserId;
    private String createTime;
    private String nickName;
    private String gender;
    private String headImg;

    private String createTimeFormat;//创建时间
    /**
     * Counts are text. A missing count comes back from its getter as "", and Integer.parseInt("")
     * throws NumberFormatException, so callers converting likeNum, commentNum or shareNum must
     * handle the empty case.
     */
    private String likeNum;//点赞数
    private String sn;     //序列号
    private String img;     //图片
    private String isLike;//是否点赞
    private String commentNum;//评论数
    private String topic;
    private String starLevel;//星级
    private String shareNum;//分享数
    /**
     * Set on its own, apart from the list below. Nothing in this class ties this text to
     * tmRespContentCommentVOList.size().
     */
    private String tmRespContentCommentVOListTotal;//返回的评论总数

    /**
     * Elements are TMCommunityVo too, so each reply can carry its own nested list. Code walking
     * the tree must stop where a list is null.
     */
    private List<TMCommunityVo> tmRespContentCommentVOList;//评论列表


    /**
     * Returns starLevel, or "" when it is null. The null case logs on every read, not once, so a
     * field that was never set writes TAG + "空值 starLevel" each time it is fetched.
     */
    public String getStarLevel() {
        // Defaulting to "" lets callers concatenate or call length() without a null check. They
        // cannot, however, tell an unset field from one set to an empty string.
        String str = "";
        if (starLevel != null) {
            str = starLevel;
        } else {
            TMLogUtils.d(TAG, "空值 starLevel");
            // The report text is TAG joined to the message, because this call takes the context
            // and one string instead of a separate tag argument.
            TMLogUtils.umError(TMApplication.context, TAG + "空值 starLevel");
        }
        return str;
    }

    /**
     * No validation or null check here. Passing null makes the next getStarLevel() return "" and
     * log again.
     */
    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getShareNum() {
        String str = "";
        if (shareNum != null) {
            str = shareNum;
        } else {
            TMLogUtils.d(TAG, "空值 shareNum");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 shareNum");
        }
        return str;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getTopic() {
        String str = "";
        if (topic != null) {
            str = topic;
        } else {
            TMLogUtils.d(TAG, "空值 topic");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 topic");
        }
        return str;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * An unset count yields "" rather than "0", so code that shows it directly displays a blank.
     */
    public String getCommentNum() {
        String str = "";
        if (commentNum != null) {
            str = commentNum;
        } else {
            TMLogUtils.d(TAG, "空值 commentNum");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 commentNum");
        }
        return str;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getTmRespContentCommentVOListTotal() {
        String str = "";
        if (tmRespContentCommentVOListTotal != null) {
            str = tmRespContentCommentVOListTotal;
        } else {
            TMLogUtils.d(TAG, "空值 tmRespContentCommentVOListTotal");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 tmRespContentCommentVOListTotal");
        }
        return str;
    }

    public void setTmRespContentCommentVOListTotal(String tmRespContentCommentVOListTotal) {
        this.tmRespContentCommentVOListTotal = tmRespContentCommentVOListTotal;
    }

    /**
     * Returns the flag as raw text; nothing here turns it into a boolean. Callers must compare
     * against the exact strings the data uses, and an unset flag reads as "".
     */
    public String getIsLike() {
        String str = "";
        if (isLike != null) {
            str = isLike;
        } else {
            TMLogUtils.d(TAG, "空值 isLike");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 isLike");
        }
        return str;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getImg() {
        String str = "";
        if (img != null) {
            str = img;
        } else {
            TMLogUtils.d(TAG, "空值 img");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 img");
        }
        return str;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSn() {
        String str = "";
        if (sn != null) {
            str = sn;
        } else {
            TMLogUtils.d(TAG, "空值 sn");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 sn");
        }
        return str;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getLikeNum() {
        String str = "";
        if (likeNum != null) {
            str = likeNum;
        } else {
            TMLogUtils.d(TAG, "空值 likeNum");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 likeNum");
        }
        return str;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getCreateTimeFormat() {
        String str = "";
        if (createTimeFormat != null) {
            str = createTimeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 createTimeFormat");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 createTimeFormat");
        }
        return str;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    /**
     * Unlike the String getters, this returns the field as it is, so it yields null when no
     * replies were set. Check it before iterating.
     */
    public List<TMCommunityVo> getTmRespContentCommentVOList() {
        return tmRespContentCommentVOList;
    }

    /**
     * Stores the caller's list reference, so later changes made through that reference show up
     * here as well.
     */
    public void setTmRespContentCommentVOList(List<TMCommunityVo> tmRespContentCommentVOList) {
        this.tmRespContentCommentVOList = tmRespContentCommentVOList;
    }

    /**
     * A missing id comes back as "", not null, so test for absence with isEmpty().
     */
    public String getId() {
        String str = "";
        if (id != null) {
            str = id;
        } else {
            TMLogUtils.d(TAG, "空值 id");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 id");
        }
        return str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        String str = "";
        if (contentId != null) {
            str = contentId;
        } else {
            TMLogUtils.d(TAG, "空值 contentId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 contentId");
        }
        return str;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFromTo() {
        String str = "";
        if (fromTo != null) {
            str = fromTo;
        } else {
            TMLogUtils.d(TAG, "空值 fromTo");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 fromTo");
        }
        return str;
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getFromId() {
        String str = "";
        if (fromId != null) {
            str = fromId;
        } else {
            TMLogUtils.d(TAG, "空值 fromId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 fromId");
        }
        return str;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getDescription() {
        String str = "";
        if (description != null) {
            str = description;
        } else {
            TMLogUtils.d(TAG, "空值 description");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 description");
        }
        return str;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        String str = "";
        if (userId != null) {
            str = userId;
        } else {
            TMLogUtils.d(TAG, "空值 userId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 userId");
        }
        return str;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBeUserId() {
        String str = "";
        if (beUserId != null) {
            str = beUserId;
        } else {
            TMLogUtils.d(TAG, "空值 beUserId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 beUserId");
        }
        return str;
    }

    public void setBeUserId(String beUserId) {
        this.beUserId = beUserId;
    }

    /**
     * Raw creation time text. It is set independently of createTimeFormat, and nothing here
     * derives one from the other.
     */
    public String getCreateTime() {
        String str = "";
        if (createTime != null) {
            str = createTime;
        } else {
            TMLogUtils.d(TAG, "空值 createTime");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 createTime");
        }
        return str;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Same null-to-empty rule as the other getters. Its log and report name contentCommentId,
     * which tells which field was missing.
     */
    public String getContentCommentId() {
        String str = "";
        if (contentCommentId != null) {
            str = contentCommentId;
        } else {
            TMLogUtils.d(TAG, "空值 contentCommentId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 contentCommentId");
        }
        return str;
    }

    public void setContentCommentId(String contentCommentId) {
        this.contentCommentId = contentCommentId;
    }

    public String getNickName() {
        String str = "";
        if (nickName != null) {
            str = nickName;
        } else {
            TMLogUtils.d(TAG, "空值 nickName");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 nickName");
        }
        return str;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        String str = "";
        if (gender != null) {
            str = gender;
        } else {
            TMLogUtils.d(TAG, "空值 gender");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 gender");
        }
        return str;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * This getter never returns null, so any check for a missing avatar has to use isEmpty().
     */
    public String getHeadImg() {
        String str = "";
        if (headImg != null) {
            str = headImg;
        } else {
            TMLogUtils.d(TAG, "空值 headImg");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 headImg");
        }
        return str;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
