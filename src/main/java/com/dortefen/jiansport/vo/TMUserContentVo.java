/*
 * Holds one user content record as plain fields with getter/setter pairs, and nests more records
 * of the same class in several lists so that one instance can carry a tree of them. Setters store
 * whatever they are given, with no checks. Most String getters turn a null field into an empty
 * string, first passing TAG and a message naming the field to TMLogUtils.d, so callers who read
 * through getters rarely see null text. The list getters, getTmRespValVO, getLabelId and
 * getQuadrant return the field as stored, null included. Some fields are public or
 * package-private, and reading them directly skips the null-to-empty step.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.util.List;

/**
 * Extends TMBaseVo, so instances also carry whatever state that base declares. No constructor is
 * declared here, so every field starts at its Java default: null for each String, object and List,
 * and false for videoIsCanPlay.
 */
public class TMUserContentVo extends TMBaseVo {

    /**
     * An instance field rather than static, so each object holds its own reference to the same
     * string. Every TMLogUtils.d call in this class passes it as the first argument, giving all
     * null-field log lines from these getters one shared prefix.
     */
    private final String TAG = "(简动圈Vo)-";
    private String title;
    private String isFollowUser;
    /**
     * Kept as its own String and never computed from tmRespContentVOList. If that list holds 3
     * entries but this field was never set, getTmRespContentVOListTotal returns "" rather than
     * "3".
     */
    private String tmRespContentVOListTotal;
    private String browseNumFormat;
    /**
     * Package-private, and its getter has no null fallback, so callers must check for null before
     * using it.
     */
    TMAwardValHintVo tmRespValVO;
    /**
     * Public, so other code can write it directly without going through setVideoIsCanPlay; it
     * reads false until something sets it.
     */
    public boolean videoIsCanPlay;
    private String videoDuration;
    private String videoHeight;
    private String videoWidth;
    private String mark;
    private String followNum;
    private String beVideo;
    private String beTitle;
    private String coverImg;
    private String contentFollowId;
    private String contentLikeId;
    private String qwAnShow;
    private String beCoverImg;
    private String beUserId;
    private String starLevel;
    private String userLabel;
    private String videoType;
    private String venueType;
    /**
     * Nested records of this same class, each of which can hold its own lists again, so a
     * recursive walk over them has no depth limit set here. Package-private, so same-package code
     * can replace it without the setter.
     */
    List<TMUserContentVo> tmRespContentVOList;
    private String tmRespContentFollowVOListTotal;
    /**
     * Same shape as tmRespContentVOList and, like it, separate from its own String total field
     * just above.
     */
    List<TMUserContentVo> tmRespContentFollowVOList;
    String releaseLogo;
    String releaseName;
    String releaseUserId;
    private String sportTypeTitles;
    /**
     * Public, so any class can reassign it; getTmRespUserVOList simply hands back whatever
     * reference is stored here.
     */
    public List<TMUserContentVo> tmRespUserVOList;
    private List<TMLunBoVo> tmRespScrollImgVOList;
    private String imgInfo;
    private String contentShareDescription;
    /**
     * Like the other Total fields, nothing in this class ties it to the size of
     * tmRespScrollImgVOList; both are set independently.
     */
    private String tmRespScrollImgVOListlTotal;
    private List<TMUserContentVo> tmReqContentRecordVOList;
    private String masterLevel;
    private String isFollow;
    /**
     * contentLabel and contentCommentId are package-private; direct reads of them see null when
     * unset, while their getters return "".
     */
    String contentLabel;
    String contentCommentId;
    private String releaseDescribe;
    private String createTimeFormat;
    private String showType;
    private String contentId;
    private String nickName;
    private String headImg;
    private String isMaster;
    private String quadrant;

    private String sn;
    private String browseNum;
    private String topicId;
    private String topic;
    private String video;

    /**
     * The pattern shared by the String getters below: an unset field yields "" after one
     * TMLogUtils.d call, and the field itself stays null. So calling getImgInfo twice on a fresh
     * object returns "" both times and logs twice.
     */
    public String getImgInfo() {
        if (imgInfo == null) {
            TMLogUtils.d(TAG, "空值 imgInfo");
            return "";
        }
        return imgInfo;
    }

    /**
     * Stores the argument as is; passing null restores the unset state, after which getImgInfo
     * again returns "" and logs.
     */
    public void setImgInfo(String imgInfo) {
        this.imgInfo = imgInfo;
    }

    public String getContentShareDescription() {
        if (contentShareDescription == null) {
            TMLogUtils.d(TAG, "空值 contentShareDescription");
            return "";
        }
        return contentShareDescription;
    }

    public void setContentShareDescription(String contentShareDescription) {
        this.contentShareDescription = contentShareDescription;
    }

    public String getTmRespScrollImgVOListlTotal() {
        if (tmRespScrollImgVOListlTotal == null) {
            TMLogUtils.d(TAG, "空值 tmRespScrollImgVOListlTotal");
            return "";
        }
        return tmRespScrollImgVOListlTotal;
    }

    public void setTmRespScrollImgVOListlTotal(String tmRespScrollImgVOListlTotal) {
        this.tmRespScrollImgVOListlTotal = tmRespScrollImgVOListlTotal;
    }

    /**
     * Returns the stored reference, not a copy, and null if never set, so callers iterating it
     * must check for null first; changes made through the returned list are seen by this object.
     */
    public List<TMLunBoVo> getTmRespScrollImgVOList() {
        return tmRespScrollImgVOList;
    }

    public void setTmRespScrollImgVOList(List<TMLunBoVo> tmRespScrollImgVOList) {
        this.tmRespScrollImgVOList = tmRespScrollImgVOList;
    }

    public List<TMUserContentVo> getTmRespUserVOList() {
        return tmRespUserVOList;
    }

    public void setTmRespUserVOList(List<TMUserContentVo> tmRespUserVOList) {
        this.tmRespUserVOList = tmRespUserVOList;
    }

    public String getSportTypeTitles() {
        if (sportTypeTitles == null) {
            TMLogUtils.d(TAG, "空值 sportTypeTitles");
            return "";
        }
        return sportTypeTitles;
    }

    public void setSportTypeTitles(String sportTypeTitles) {
        this.sportTypeTitles = sportTypeTitles;
    }

    /**
     * The releaseUserId, releaseName and releaseLogo fields are package-private, so only these
     * getters guarantee a non-null result.
     */
    public String getReleaseUserId() {
        if (releaseUserId == null) {
            TMLogUtils.d(TAG, "空值 releaseUserId");
            return "";
        }
        return releaseUserId;
    }

    public void setReleaseUserId(String releaseUserId) {
        this.releaseUserId = releaseUserId;
    }

    public String getReleaseName() {
        if (releaseName == null) {
            TMLogUtils.d(TAG, "空值 releaseName");
            return "";
        }
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getReleaseLogo() {
        if (releaseLogo == null) {
            TMLogUtils.d(TAG, "空值 releaseLogo");
            return "";
        }
        return releaseLogo;
    }

    public void setReleaseLogo(String releaseLogo) {
        this.releaseLogo = releaseLogo;
    }

    /**
     * No null fallback here, unlike the String getters; an unset list comes back as null.
     */
    public List<TMUserContentVo> getTmRespContentFollowVOList() {
        return tmRespContentFollowVOList;
    }

    public void setTmRespContentFollowVOList(List<TMUserContentVo> tmRespContentFollowVOList) {
        this.tmRespContentFollowVOList = tmRespContentFollowVOList;
    }

    public String getTmRespContentFollowVOListTotal() {
        if (tmRespContentFollowVOListTotal == null) {
            TMLogUtils.d(TAG, "空值 tmRespContentFollowVOListTotal");
            return "";
        }
        return tmRespContentFollowVOListTotal;
    }

    public void setTmRespContentFollowVOListTotal(String tmRespContentFollowVOListTotal) {
        this.tmRespContentFollowVOListTotal = tmRespContentFollowVOListTotal;
    }

    public String getMasterLevel() {
        if (masterLevel == null) {
            TMLogUtils.d(TAG, "空值 masterLevel");
            return "";
        }
        return masterLevel;
    }

    public void setMasterLevel(String masterLevel) {
        this.masterLevel = masterLevel;
    }

    /**
     * Same element type as the Resp lists, and likewise returned without a null check.
     */
    public List<TMUserContentVo> getTmReqContentRecordVOList() {
        return tmReqContentRecordVOList;
    }

    public void setTmReqContentRecordVOList(List<TMUserContentVo> tmReqContentRecordVOList) {
        this.tmReqContentRecordVOList = tmReqContentRecordVOList;
    }

    public String getVenueType() {
        if (venueType == null) {
            TMLogUtils.d(TAG, "空值 venueType");
            return "";
        }
        return venueType;
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    public String getVideoType() {
        if (videoType == null) {
            TMLogUtils.d(TAG, "空值 videoType");
            return "";
        }
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getUserLabel() {
        if (userLabel == null) {
            TMLogUtils.d(TAG, "空值 userLabel");
            return "";
        }
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public String getStarLevel() {
        if (starLevel == null) {
            TMLogUtils.d(TAG, "空值 starLevel");
            return "";
        }
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * Reads only beUserId; it is separate from userId and releaseUserId, and no getter here falls
     * back from one to another.
     */
    public String getBeUserId() {
        if (beUserId == null) {
            TMLogUtils.d(TAG, "空值 beUserId");
            return "";
        }
        return beUserId;
    }

    public void setBeUserId(String beUserId) {
        this.beUserId = beUserId;
    }

    public String getBeCoverImg() {
        if (beCoverImg == null) {
            TMLogUtils.d(TAG, "空值 beCoverImg");
            return "";
        }
        return beCoverImg;
    }

    public void setBeCoverImg(String beCoverImg) {
        this.beCoverImg = beCoverImg;
    }

    public String getQwAnShow() {
        if (qwAnShow == null) {
            TMLogUtils.d(TAG, "空值 qwAnShow");
            return "";
        }
        return qwAnShow;
    }

    public void setQwAnShow(String qwAnShow) {
        this.qwAnShow = qwAnShow;
    }

    public String getContentLikeId() {
        if (contentLikeId == null) {
            TMLogUtils.d(TAG, "空值 contentLikeId");
            return "";
        }
        return contentLikeId;
    }

    public void setContentLikeId(String contentLikeId) {
        this.contentLikeId = contentLikeId;
    }

    public String getContentFollowId() {
        if (contentFollowId == null) {
            TMLogUtils.d(TAG, "空值 contentFollowId");
            return "";
        }
        return contentFollowId;
    }

    public void setContentFollowId(String contentFollowId) {
        this.contentFollowId = contentFollowId;
    }

    public String getCoverImg() {
        if (coverImg == null) {
            TMLogUtils.d(TAG, "空值 coverImg");
            return "";
        }
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getBeTitle() {
        if (beTitle == null) {
            TMLogUtils.d(TAG, "空值 beTitle");
            return "";
        }
        return beTitle;
    }

    public void setBeTitle(String beTitle) {
        this.beTitle = beTitle;
    }

    public String getBeVideo() {
        if (beVideo == null) {
            TMLogUtils.d(TAG, "空值 beVideo");
            return "";
        }
        return beVideo;
    }

    public void setBeVideo(String beVideo) {
        this.beVideo = beVideo;
    }

    /**
     * Counts such as followNum are held as Strings. An unset one reads as "", and
     * Integer.parseInt("") throws NumberFormatException, so callers converting it to a number have
     * to handle the empty case.
     */
    public String getFollowNum() {
        if (followNum == null) {
            TMLogUtils.d(TAG, "空值 followNum");
            return "";
        }
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getMark() {
        if (mark == null) {
            TMLogUtils.d(TAG, "空值 mark");
            return "";
        }
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Width and height are Strings as well. A caller computing width divided by height, for
     * example "1920" and "1080" giving about 1.78, must parse both first and handle "" from an
     * unset field.
     */
    public String getVideoWidth() {
        if (videoWidth == null) {
            TMLogUtils.d(TAG, "空值 videoWidth");
            return "";
        }
        return videoWidth;
    }

    public void setVideoWidth(String videoWidth) {
        this.videoWidth = videoWidth;
    }

    public String getVideoHeight() {
        if (videoHeight == null) {
            TMLogUtils.d(TAG, "空值 videoHeight");
            return "";
        }
        return videoHeight;
    }

    public void setVideoHeight(String videoHeight) {
        this.videoHeight = videoHeight;
    }

    public String getVideoDuration() {
        if (videoDuration == null) {
            TMLogUtils.d(TAG, "空值 videoDuration");
            return "";
        }
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Uses the is prefix for a boolean property. It never logs, and an unset value reads as false
     * because a primitive boolean cannot be null.
     */
    public boolean isVideoIsCanPlay() {
        return videoIsCanPlay;
    }

    public void setVideoIsCanPlay(boolean videoIsCanPlay) {
        this.videoIsCanPlay = videoIsCanPlay;
    }

    /**
     * Returns null when unset, and unlike the String getters it makes no TMLogUtils.d call.
     */
    public TMAwardValHintVo getTmRespValVO() {
        return tmRespValVO;
    }

    public void setTmRespValVO(TMAwardValHintVo tmRespValVO) {
        this.tmRespValVO = tmRespValVO;
    }

    /**
     * browseNumFormat and browseNum are stored separately; neither is derived from the other here,
     * so setting one leaves the other unchanged.
     */
    public String getBrowseNumFormat() {
        if (browseNumFormat == null) {
            TMLogUtils.d(TAG, "空值 browseNumFormat");
            return "";
        }
        return browseNumFormat;
    }

    public void setBrowseNumFormat(String browseNumFormat) {
        this.browseNumFormat = browseNumFormat;
    }

    public String getTmRespContentVOListTotal() {
        if (tmRespContentVOListTotal == null) {
            TMLogUtils.d(TAG, "空值 tmRespContentVOListTotal");
            return "";
        }
        return tmRespContentVOListTotal;
    }

    public void setTmRespContentVOListTotal(String tmRespContentVOListTotal) {
        this.tmRespContentVOListTotal = tmRespContentVOListTotal;
    }

    public String getTopicId() {
        if (topicId == null) {
            TMLogUtils.d(TAG, "空值 topicId");
            return "";
        }
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getContentCommentId() {
        if (contentCommentId == null) {
            TMLogUtils.d(TAG, "空值 contentCommentId");
            return "";
        }
        return contentCommentId;
    }

    public void setContentCommentId(String contentCommentId) {
        this.contentCommentId = contentCommentId;
    }

    public String getContentLabel() {
        if (contentLabel == null) {
            TMLogUtils.d(TAG, "空值 contentLabel");
            return "";
        }
        return contentLabel;
    }

    public void setContentLabel(String contentLabel) {
        this.contentLabel = contentLabel;
    }

    public String getIsFollowUser() {
        if (isFollowUser == null) {
            TMLogUtils.d(TAG, "空值 isFollowUser");
            return "";
        }
        return isFollowUser;
    }

    public void setIsFollowUser(String isFollowUser) {
        this.isFollowUser = isFollowUser;
    }

    public String getTitle() {
        if (title == null) {
            TMLogUtils.d(TAG, "空值 title");
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads shareNum, which is declared after this method. Java lets a method use a field declared
     * later in the class, so the order of fields in the file does not matter.
     */
    public String getShareNum() {
        if (shareNum == null) {
            TMLogUtils.d(TAG, "空值 shareNum");
            return "";
        }
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    private String shareNum;

    public String getLikeNum() {
        if (likeNum == null) {
            TMLogUtils.d(TAG, "空值 likeNum");
            return "";
        }
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    private String likeNum;

    /**
     * Apart from getQuadrant, this is the only String getter with no null check and no log call,
     * so it can return null. A comparison such as labelId.equals(x) would then throw
     * NullPointerException, while "x".equals(getLabelId()) would not.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    private String labelId;

    public String getTopic() {
        if (topic == null) {
            TMLogUtils.d(TAG, "空值 topic");
            return "";
        }
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getCommentNum() {
        if (commentNum == null) {
            TMLogUtils.d(TAG, "空值 commentNum");
            return "";
        }
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    private String commentNum;

    public String getLabelImg() {
        if (labelImg == null) {
            TMLogUtils.d(TAG, "空值 labelImg");
            return "";
        }
        return labelImg;
    }

    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }

    private String labelImg;

    /**
     * isFollow, isFollowUser, isLike and isMaster are Strings, not booleans, so an unset one reads
     * as "" rather than false; callers testing them must compare string values.
     */
    public String getIsFollow() {
        if (isFollow == null) {
            TMLogUtils.d(TAG, "空值 isFollow");
            return "";
        }
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsLike() {
        if (isLike == null) {
            TMLogUtils.d(TAG, "空值 isLike");
            return "";
        }
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    /**
     * The id field is declared below this getter. An unset id reads as "", which callers cannot
     * tell apart from an id deliberately set to "".
     */
    public String getId() {
        if (id == null) {
            TMLogUtils.d(TAG, "空值 id");
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    /**
     * Its setter appears further down, after getMsgState and setMsgState; the pair still works on
     * the same fromTo field.
     */
    public String getFromTo() {
        if (fromTo == null) {
            TMLogUtils.d(TAG, "空值 fromTo");
            return "";
        }
        return fromTo;
    }

    public String getMsgState() {
        if (msgState == null) {
            TMLogUtils.d(TAG, "空值 msgState");
            return "";
        }
        return msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    private String fromTo;

    public String getFromId() {
        if (fromId == null) {
            TMLogUtils.d(TAG, "空值 fromId");
            return "";
        }
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    /**
     * isLike and msgState are declared here, after the methods that use them; their getters above
     * follow the same null-to-"" rule.
     */
    private String isLike;
    private String msgState;

    public String getDescription() {
        if (description == null) {
            TMLogUtils.d(TAG, "空值 description");
            return "";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String description;
    private String fromId;

    public String getImg() {
        if (img == null) {
            TMLogUtils.d(TAG, "空值 img");
            return "";
        }
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    private String img;

    public String getVideo() {
        if (video == null) {
            TMLogUtils.d(TAG, "空值 video");
            return "";
        }
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * url and userId are declared just after this group of methods, and both getters return ""
     * when unset.
     */
    public String getUrl() {
        if (url == null) {
            TMLogUtils.d(TAG, "空值 url");
            return "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        if (userId == null) {
            TMLogUtils.d(TAG, "空值 userId");
            return "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String url;
    private String userId;

    /**
     * createTime and createTimeFormat are independent fields. Nothing here formats one into the
     * other, so each must be set on its own.
     */
    public String getCreateTime() {
        if (createTime == null) {
            TMLogUtils.d(TAG, "空值 createTime");
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String createTime;

    public String getShowType() {
        if (showType == null) {
            TMLogUtils.d(TAG, "空值 showType");
            return "";
        }
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getBrowseNum() {
        if (browseNum == null) {
            TMLogUtils.d(TAG, "空值 browseNum");
            return "";
        }
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    /**
     * Like the other String getters, an unset sn logs once per call and reads as "".
     */
    public String getSn() {
        if (sn == null) {
            TMLogUtils.d(TAG, "空值 sn");
            return "";
        }
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getContentId() {
        if (contentId == null) {
            TMLogUtils.d(TAG, "空值 contentId");
            return "";
        }
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getNickName() {
        if (nickName == null) {
            TMLogUtils.d(TAG, "空值 nickName");
            return "";
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        if (headImg == null) {
            TMLogUtils.d(TAG, "空值 headImg");
            return "";
        }
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getReleaseDescribe() {
        if (releaseDescribe == null) {
            TMLogUtils.d(TAG, "空值 releaseDescribe");
            return "";
        }
        return releaseDescribe;
    }

    public void setReleaseDescribe(String releaseDescribe) {
        this.releaseDescribe = releaseDescribe;
    }

    public String getIsMaster() {
        if (isMaster == null) {
            TMLogUtils.d(TAG, "空值 isMaster");
            return "";
        }
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    public String getCreateTimeFormat() {
        if (createTimeFormat == null) {
            TMLogUtils.d(TAG, "空值 createTimeFormat");
            return "";
        }
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    /**
     * Returns the nested list as stored. Its size is not checked against
     * getTmRespContentVOListTotal, which can report a different value or "".
     */
    public List<TMUserContentVo> getTmRespContentVOList() {
        return tmRespContentVOList;
    }

    public void setTmRespContentVOList(List<TMUserContentVo> tmRespContentVOList) {
        this.tmRespContentVOList = tmRespContentVOList;
    }

    /**
     * No null fallback and no log call, so it returns null until setQuadrant stores a value.
     */
    public String getQuadrant() {
        return quadrant;
    }

    /**
     * Stores the value as given; null is accepted and will be returned as null by getQuadrant.
     */
    public void setQuadrant(String quadrant) {
        this.quadrant = quadrant;
    }
}
