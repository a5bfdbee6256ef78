/*
 * Holds one item of the circle feed as a serializable set of String fields, with an optional list
 * of child items of the same type, so items can nest into a tree. Nearly every getter returns its
 * field when it is set. Otherwise the getter writes a debug line, reports an error through
 * TMLogUtils.umError using TMApplication.context, and returns an empty string, so callers get ""
 * instead of null. getLabelId and getTmRespContentVOList are the exceptions: they return the raw
 * value, null included. Setters store what they are given, so setting null sends the next read
 * back down the logging path.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMJianCircleVo implements Serializable {

    /**
     * Prefix for every log and report message. Joined with the literal 空值 and the field name, it
     * gives messages such as (简动圈Vo)-空值 likeNum, which point to the exact field that was missing.
     * It is a final instance field rather than a static one, so each object carries its own copy.
     */
    private final String TAG = "(简动圈Vo)-";

    private String id;//主键id
    /**
     * Counts such as this one are kept as text, so any arithmetic needs parsing first. Because
     * getLikeNum turns null into "" and Integer.parseInt("") throws NumberFormatException, a
     * caller must check for the empty case before parsing.
     */
    private String likeNum;//点赞数量
    /**
     * Yes/no flags like this are also plain Strings, and the getter cannot tell an unset flag from
     * one that was set to "".
     */
    private String isLike;//是否点赞过
    private String showType;
    private String isFollow;//是否被关注
    private String contentId;
    private String topic;//话题
    private String topicId;//话题id
    private String labelImg;//标签图片
    private String labelId;//标签id
    private String releaseDescribe;//发布描述
    private String nickName;//昵称
    private String headImg;//头像
    private String commentNum;//评论数量
    private String shareNum;//分享数量
    private String description;//描述
    private String title;//标题
    private String img;//图片
    /**
     * Child items of the same type. The field is package-private and has no initial value, so it
     * stays null until setTmRespContentVOList is called.
     */
    List<TMJianCircleVo>  tmRespContentVOList;

    /**
     * The total is stored on its own and is not computed from the list, so setting the list leaves
     * this value unchanged.
     */
    public String getTmRespContentVOListTotal() {
        if (tmRespContentVOListTotal != null) {
            return tmRespContentVOListTotal;
        } else {
            // Both log calls run on every read of a null field. A screen that reads the same
            // missing value on each redraw therefore reports it once per read, not once per
            // object.
            TMLogUtils.d(TAG, "空值 tmRespContentVOListTotal");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 tmRespContentVOListTotal");
            return "";
        }
    }

    public void setTmRespContentVOListTotal(String tmRespContentVOListTotal) {
        this.tmRespContentVOListTotal = tmRespContentVOListTotal;
    }

    /**
     * Declared after its accessors. Java allows this because instance fields can be used in
     * methods anywhere in the class body.
     */
    private String tmRespContentVOListTotal;


    public String getTopicId() {
        if (topicId != null) {
            return topicId;
        } else {
            TMLogUtils.d(TAG, "空值 topicId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 topicId");
            return "";
        }
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getContentCommentId() {
        if (contentCommentId != null) {
            return contentCommentId;
        } else {
            TMLogUtils.d(TAG, "空值 contentCommentId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 contentCommentId");
            return "";
        }
    }

    public void setContentCommentId(String contentCommentId) {
        this.contentCommentId = contentCommentId;
    }

    /**
     * Package-private, so code in the same package can read the raw field and see null, skipping
     * the fallback in getContentCommentId.
     */
    String contentCommentId;

    public String getContentLabel() {
        if (contentLabel != null) {
            return contentLabel;
        } else {
            TMLogUtils.d(TAG, "空值 contentLabel");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 contentLabel");
            return "";
        }
    }

    public void setContentLabel(String contentLabel) {
        this.contentLabel = contentLabel;
    }

    /**
     * Also package-private, so direct field access bypasses the empty-string fallback in the same
     * way.
     */
    String contentLabel;

    public String getTitle() {
        if (title != null) {
            return title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same pattern as the other counters: a null shareNum comes back as "", which is not a valid
     * number for parsing.
     */
    public String getShareNum() {
        if (shareNum != null) {
            return shareNum;
        } else {
            TMLogUtils.d(TAG, "空值 shareNum");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 shareNum");
            return "";
        }
    }


    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getLikeNum() {
        if (likeNum != null) {
            return likeNum;
        } else {
            TMLogUtils.d(TAG, "空值 likeNum");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 likeNum");
            return "";
        }
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Unlike its neighbours, this getter does no null check and no logging. A labelId that was
     * never set comes back as null, so callers need their own check.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getTopic() {
        if (topic != null) {
            return topic;
        } else {
            TMLogUtils.d(TAG, "空值 topic");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 topic");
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
            TMLogUtils.umError(TMApplication.context, TAG + "空值 commentNum");
            return "";
        }
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getLabelImg() {
        if (labelImg != null) {
            return labelImg;
        } else {
            TMLogUtils.d(TAG, "空值 labelImg");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 labelImg");
            return "";
        }
    }

    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }

    /**
     * A missing follow flag reads as "". Code comparing this value against a specific string will
     * treat an unset field as a mismatch rather than an error.
     */
    public String getIsFollow() {
        if (isFollow != null) {
            return isFollow;
        } else {
            TMLogUtils.d(TAG, "空值 isFollow");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 isFollow");
            return "";
        }
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsLike() {
        if (isLike != null) {
            return isLike;
        } else {
            TMLogUtils.d(TAG, "空值 isLike");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 isLike");
            return "";
        }
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getId() {
        if (id != null) {
            return id;
        } else {
            TMLogUtils.d(TAG, "空值 id");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * fromTo and fromId are declared further down at the field block, and both follow the
     * log-and-return-empty pattern.
     */
    public String getFromTo() {
        if (fromTo != null) {
            return fromTo;
        } else {
            TMLogUtils.d(TAG, "空值 fromTo");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 fromTo");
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
            TMLogUtils.umError(TMApplication.context, TAG + "空值 fromId");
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
            TMLogUtils.umError(TMApplication.context, TAG + "空值 description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        if (img != null) {
            return img;
        } else {
            TMLogUtils.d(TAG, "空值 img");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 img");
            return "";
        }
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * video is read here but declared below with fromTo and fromId. A null video yields "", so a
     * caller deciding between image and video content sees an empty string rather than null.
     */
    public String getVideo() {
        if (video != null) {
            return video;
        } else {
            TMLogUtils.d(TAG, "空值 video");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 video");
            return "";
        }
    }

    public void setVideo(String video) {
        this.video = video;
    }

    private String fromTo;
    private String fromId;
    /**
     * These three fields back getters defined above. Where a field sits in the class does not
     * affect which accessors can use it.
     */
    private String video;
    /**
     * 地址连接
     */

    public String getUrl() {
        // Returns the stored link when present. Otherwise it logs under the name url and returns
        // "".
        if (url != null) {
            return url;
        } else {
            TMLogUtils.d(TAG, "空值 url");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 url");
            return "";
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        if (userId != null) {
            return userId;
        } else {
            TMLogUtils.d(TAG, "空值 userId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * createTime and createTimeFormat are separate fields, so setting one never updates the other.
     * Each has its own null fallback.
     */
    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        } else {
            TMLogUtils.d(TAG, "空值 createTime");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * showType is declared near the top but read only here. Missing values read as "", so any
     * branching on the type will fall through to whatever the caller treats as the default.
     */
    public String getShowType() {
        if (showType != null) {
            return showType;
        } else {
            TMLogUtils.d(TAG, "空值 showType");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 showType");
            return "";
        }
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    private String url;//URL连接
    private String userId;//用户id
    private String createTime;//创建时间

    /**
     * 点击量
     */

    public String getBrowseNum() {
        // browseNum follows the same null check, log and empty-string return as the other
        // counters.
        if (browseNum != null) {
            return browseNum;
        } else {
            TMLogUtils.d(TAG, "空值 browseNum");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 browseNum");
            return "";
        }
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    private String browseNum;
    /**
     * 编码
     */

    public String getSn() {
        // Returns the code when set. A null sn is reported under the label sn and returned as "".
        if (sn != null) {
            return sn;
        } else {
            TMLogUtils.d(TAG, "空值 sn");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 sn");
            return "";
        }
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    private String sn;



    /**
     * contentId and id are distinct fields with separate getters, and each can be missing
     * independently of the other.
     */
    public String getContentId() {
        if (contentId != null) {
            return contentId;
        } else {
            TMLogUtils.d(TAG, "空值 contentId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 contentId");
            return "";
        }
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
    /**
     * A missing nickname reads as "". Display code therefore shows an empty name rather than
     * failing.
     */
    public String getNickName() {
        if (nickName != null) {
            return nickName;
        } else {
            TMLogUtils.d(TAG, "空值 nickName");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 nickName");
            return "";
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * headImg holds the avatar value as a String. When it is unset, image loading code receives ""
     * rather than null.
     */
    public String getHeadImg() {
        if (headImg != null) {
            return headImg;
        } else {
            TMLogUtils.d(TAG, "空值 headImg");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 headImg");
            return "";
        }
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getReleaseDescribe() {
        if (releaseDescribe != null) {
            return releaseDescribe;
        } else {
            TMLogUtils.d(TAG, "空值 releaseDescribe");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 releaseDescribe");
            return "";
        }
    }

    public void setReleaseDescribe(String releaseDescribe) {
        this.releaseDescribe = releaseDescribe;
    }


    /**
     * isMaster is another string flag and gets the same empty-string fallback and error report
     * when null.
     */
    public String getIsMaster() {
        if (isMaster != null) {
            return isMaster;
        } else {
            TMLogUtils.d(TAG, "空值 isMaster");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 isMaster");
            return "";
        }
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    private String isMaster;
    /**
     * Holds a separately supplied display form of the creation time. Nothing in this class derives
     * it from createTime.
     */
    private String createTimeFormat;

    public String getCreateTimeFormat() {
        if (createTimeFormat != null) {
            return createTimeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 createTimeFormat");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 createTimeFormat");
            return "";
        }
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    /**
     * Returns the stored list reference directly, with no null fallback and no logging. Callers
     * that change the returned list change this item's children, and they get null if the list was
     * never set.
     */
    public List<TMJianCircleVo> getTmRespContentVOList() {
        return tmRespContentVOList;
    }  public void setTmRespContentVOList(List<TMJianCircleVo> tmRespContentVOList) {
        // Stores the caller's list without copying it. Later changes the caller makes to that list
        // show up in this item.
        this.tmRespContentVOList = tmRespContentVOList;
    }
}
