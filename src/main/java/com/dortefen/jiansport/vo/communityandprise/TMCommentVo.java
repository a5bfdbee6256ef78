/*
 * Holds one community comment as strings plus two nested lists of the same type. Each String
 * getter returns the stored value. When that value is null, the getter hands TMLogUtils.d the tag
 * and a message naming the field, then returns an empty string, so callers can use fields without
 * null checks. Setters keep the argument as given, so a null is only replaced at read time, and
 * each such read repeats the TMLogUtils.d call. The two list getters skip this and may return
 * null.
 */
package com.dortefen.jiansport.vo.communityandprise;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.util.List;

/**
 * 社区评论
 */

public class TMCommentVo {
    /**
     * An instance field rather than a static one, so each object carries its own copy; it is the
     * tag passed on every null read.
     */
    private final String TAG="()-";
    private String id;
    private String userId;
    private String topic;
    private String description;
    private String createTime;//日期字符串
    /**
     * Counts such as commentNum, shareNum and likeNum are kept as strings. Since an unset one
     * reads back as "", a caller parsing it with Integer.parseInt must handle that case, or the
     * call throws NumberFormatException.
     */
    private String commentNum;
    private String contentId;
    private String shareNum;
    private String starLevel;
    private String beUserId;
    private String nickName;
    private String gender;
    private String headImg;
    private String beTitle;
    private String beNickName;
    private String beGender;
    private String beHeadImg;
    private String venueType;//场馆类型id
    private String venueId;//场馆id
    private String beCoverImg;
    private String beVideo;
    private String isLike;
    private String img;
    private String sn;
    private String likeNum;
    /**
     * Set independently of createTime; nothing in this class derives one from the other, so the
     * two can disagree.
     */
    private String createTimeFormat;

    private String qwAnShow;
    private String contentCommentId;
    /**
     * A separately set string that is never computed from the size of either nested list, so a
     * list holding two entries may sit beside any total value.
     */
    private String tmRespContentCommentVOListTotal;

    private String fromTo;
    private String fromId;
    /**
     * Package-private and distinct from the private tmRespContentCommentVOList below. Both hold
     * instances of this class and are read and written separately, with nothing keeping them in
     * step.
     */
    List<TMCommentVo> tmRespContentCommentVO;
    private List<TMCommentVo> tmRespContentCommentVOList;

    /**
     * Worked case: after setVenueId(null), this getter finds null, calls TMLogUtils.d with TAG and
     * a message naming venueId, and returns "". After setVenueId(""), it returns "" without that
     * call, which is the only observable difference between unset and empty.
     */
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

    public String getVenueType() {
        if (venueType != null) {
            return venueType;
        } else {
            TMLogUtils.d(TAG, "空值 venueType");
            return "";
        }
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    /**
     * The be-prefixed fields are stored and read apart from their unprefixed counterparts such as
     * nickName or headImg. An unset one reads as "" even when its counterpart has a value.
     */
    public String getBeNickName() {
        if (beNickName != null) {
            return beNickName;
        } else {
            TMLogUtils.d(TAG, "空值 beNickName");
            return "";
        }
    }

    public void setBeNickName(String beNickName) {
        this.beNickName = beNickName;
    }

    public String getBeGender() {
        if (beGender != null) {
            return beGender;
        } else {
            TMLogUtils.d(TAG, "空值 beGender");
            return "";
        }
    }

    public void setBeGender(String beGender) {
        this.beGender = beGender;
    }

    public String getBeHeadImg() {
        if (beHeadImg != null) {
            return beHeadImg;
        } else {
            TMLogUtils.d(TAG, "空值 beHeadImg");
            return "";
        }
    }

    public void setBeHeadImg(String beHeadImg) {
        this.beHeadImg = beHeadImg;
    }

    public String getBeTitle() {
        if (beTitle != null) {
            return beTitle;
        } else {
            TMLogUtils.d(TAG, "空值 beTitle");
            return "";
        }
    }

    public void setBeTitle(String beTitle) {
        this.beTitle = beTitle;
    }

    /**
     * beVideo and beCoverImg read as "" when unset, so a caller deciding whether media exists must
     * test for an empty string, not null.
     */
    public String getBeVideo() {
        if (beVideo != null) {
            return beVideo;
        } else {
            TMLogUtils.d(TAG, "空值 beVideo");
            return "";
        }
    }

    public void setBeVideo(String beVideo) {
        this.beVideo = beVideo;
    }

    public String getBeCoverImg() {
        if (beCoverImg != null) {
            return beCoverImg;
        } else {
            TMLogUtils.d(TAG, "空值 beCoverImg");
            return "";
        }
    }

    public void setBeCoverImg(String beCoverImg) {
        this.beCoverImg = beCoverImg;
    }

    public String getQwAnShow() {
        if (qwAnShow != null) {
            return qwAnShow;
        } else {
            TMLogUtils.d(TAG, "空值 qwAnShow");
            return "";
        }
    }

    public void setQwAnShow(String qwAnShow) {
        this.qwAnShow = qwAnShow;
    }

    /**
     * Returns the stored reference with no fallback, so a comment whose list was never set yields
     * null rather than an empty list.
     */
    public List<TMCommentVo> getTmRespContentCommentVO() {
        return tmRespContentCommentVO;
    }

    public void setTmRespContentCommentVO(List<TMCommentVo> tmRespContentCommentVO) {
        this.tmRespContentCommentVO = tmRespContentCommentVO;
    }

    /**
     * The star level is a string too; an unset level reads as "" rather than any numeric default.
     */
    public String getStarLevel() {
        if (starLevel != null) {
            return starLevel;
        } else {
            TMLogUtils.d(TAG, "空值 starLevel");
            return "";
        }
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getShareNum() {
        if (shareNum != null) {
            return shareNum;
        } else {
            TMLogUtils.d(TAG, "空值 shareNum");
            return "";
        }
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getTopic() {
        if (topic != null) {
            return topic;
        } else {
            TMLogUtils.d(TAG, "空值 topic");
            return "";
        }
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getCommentNum() {
        if (commentNum != null) {
            return commentNum;
        } else {
            TMLogUtils.d(TAG, "空值 commentNum");
            return "";
        }
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getTmRespContentCommentVOListTotal() {
        if (tmRespContentCommentVOListTotal != null) {
            return tmRespContentCommentVOListTotal;
        } else {
            TMLogUtils.d(TAG, "空值 tmRespContentCommentVOListTotal");
            return "";
        }
    }

    public void setTmRespContentCommentVOListTotal(String tmRespContentCommentVOListTotal) {
        this.tmRespContentCommentVOListTotal = tmRespContentCommentVOListTotal;
    }

    /**
     * Kept as a string rather than a boolean, so callers compare its text; an unset value reads as
     * "".
     */
    public String getIsLike() {
        if (isLike != null) {
            return isLike;
        } else {
            TMLogUtils.d(TAG, "空值 isLike");
            return "";
        }
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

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

    /**
     * Returned exactly as stored; no formatting or validation happens here.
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

    public String getLikeNum() {
        if (likeNum != null) {
            return likeNum;
        } else {
            TMLogUtils.d(TAG, "空值 likeNum");
            return "";
        }
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getCreateTimeFormat() {
        if (createTimeFormat != null) {
            return createTimeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 createTimeFormat");
            return "";
        }
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    /**
     * Behaves like getTmRespContentCommentVO: it returns the stored reference, makes no copy and
     * applies no null fallback.
     */
    public List<TMCommentVo> getTmRespContentCommentVOList() {
        return tmRespContentCommentVOList;
    }

    public void setTmRespContentCommentVOList(List<TMCommentVo> tmRespContentCommentVOList) {
        this.tmRespContentCommentVOList = tmRespContentCommentVOList;
    }

    /**
     * An unset id reads as "", so lookups keyed on this value treat every comment lacking an id as
     * having the same key.
     */
    public String getId() {
        if (id != null) {
            return id;
        } else {
            TMLogUtils.d(TAG, "空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        if (contentId != null) {
            return contentId;
        } else {
            TMLogUtils.d(TAG, "空值 contentId");
            return "";
        }
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFromTo() {
        if (fromTo != null) {
            return fromTo;
        } else {
            TMLogUtils.d(TAG, "空值 fromTo");
            return "";
        }
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getFromId() {
        if (fromId != null) {
            return fromId;
        } else {
            TMLogUtils.d(TAG, "空值 fromId");
            return "";
        }
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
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

    public String getUserId() {
        if (userId != null) {
            return userId;
        } else {
            TMLogUtils.d(TAG, "空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stored separately from userId, and neither getter falls back to the other; each returns ""
     * when its own field is null.
     */
    public String getBeUserId() {
        if (beUserId != null) {
            return beUserId;
        } else {
            TMLogUtils.d(TAG, "空值 beUserId");
            return "";
        }
    }

    public void setBeUserId(String beUserId) {
        this.beUserId = beUserId;
    }

    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        } else {
            TMLogUtils.d(TAG, "空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Kept separate from both id and contentId; none of these three getters falls back to another.
     */
    public String getContentCommentId() {
        if (contentCommentId != null) {
            return contentCommentId;
        } else {
            TMLogUtils.d(TAG, "空值 contentCommentId");
            return "";
        }
    }

    public void setContentCommentId(String contentCommentId) {
        this.contentCommentId = contentCommentId;
    }

    public String getNickName() {
        if (nickName != null) {
            return nickName;
        } else {
            TMLogUtils.d(TAG, "空值 nickName");
            return "";
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        if (gender != null) {
            return gender;
        } else {
            TMLogUtils.d(TAG, "空值 gender");
            return "";
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Like every String getter here, it never returns null, so calling methods such as isEmpty()
     * on its result cannot throw NullPointerException.
     */
    public String getHeadImg() {
        if (headImg != null) {
            return headImg;
        } else {
            TMLogUtils.d(TAG, "空值 headImg");
            return "";
        }
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
