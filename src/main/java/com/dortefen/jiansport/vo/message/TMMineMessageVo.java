/*
 * Carries the current user's interaction messages as a serializable bean. A top-level instance
 * holds three lists of nested instances of this same class, one each for follows, likes and
 * comments, and each entry carries its own ids, user details and item fields. Text getters return
 * the stored value, or log the missing field under the class tag and return an empty string. List
 * getters return their field as stored, so an unset list comes back as null.
 */
package com.dortefen.jiansport.vo.message;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 我的消息vo
 */
public class TMMineMessageVo implements Serializable {

    /**
     * Package-private fields with no default: a response that omits one of the lists leaves it
     * null, and the getters below pass that null straight through.
     */
    List<TMMineMessageVo> tmRespContentFollowVOList; // 关注列表
    List<TMMineMessageVo> tmRespContentLikeVOList; // 赞列表
    List<TMMineMessageVo> tmRespContentCommentVOList; // 评论列表

    public List<TMMineMessageVo> getTmRespContentFollowVOList() {
        return tmRespContentFollowVOList;
    }

    public void setTmRespContentFollowVOList(List<TMMineMessageVo> tmRespContentFollowVOList) {
        // The reference is stored as given, not copied, so later changes to the caller's list show
        // through the getter.
        this.tmRespContentFollowVOList = tmRespContentFollowVOList;
    }

    public List<TMMineMessageVo> getTmRespContentLikeVOList() {
        return tmRespContentLikeVOList;
    }

    public void setTmRespContentLikeVOList(List<TMMineMessageVo> tmRespContentLikeVOList) {
        this.tmRespContentLikeVOList = tmRespContentLikeVOList;
    }

    public List<TMMineMessageVo> getTmRespContentCommentVOList() {
        return tmRespContentCommentVOList;
    }

    public void setTmRespContentCommentVOList(List<TMMineMessageVo> tmRespContentCommentVOList) {
        this.tmRespContentCommentVOList = tmRespContentCommentVOList;
    }

    private String id;
    /**
     * Only null triggers the log and the empty-string fallback; an empty string set by the caller
     * is returned silently.
     */
    public String getId() {
        if (id != null) {
            return id;
        }
        TMLogUtils.d(TAG, "空值 id");
        return "";
    }

    // 消息id
    public void setId(String id) {
        this.id = id;
    }

    private String contentId;
    public String getContentId() {
        if (contentId != null) {
            return contentId;
        }
        TMLogUtils.d(TAG, "空值 contentId");
        return "";
    }

    // 内容id
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * fromTo and fromId are set and read separately; nothing here checks that both are present
     * together.
     */
    private String fromTo;
    public String getFromTo() {
        if (fromTo != null) {
            return fromTo;
        }
        TMLogUtils.d(TAG, "空值 fromTo");
        return "";
    }

    // 消息跳转类型
    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    private String fromId;
    public String getFromId() {
        if (fromId != null) {
            return fromId;
        }
        TMLogUtils.d(TAG, "空值 fromId");
        return "";
    }

    // 消息跳转id
    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    private String description;
    public String getDescription() {
        if (description != null) {
            return description;
        }
        TMLogUtils.d(TAG, "空值 description");
        return "";
    }

    // 描述
    public void setDescription(String description) {
        this.description = description;
    }

    private String userId;
    public String getUserId() {
        if (userId != null) {
            return userId;
        }
        TMLogUtils.d(TAG, "空值 userId");
        return "";
    }

    // 用户id
    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String beUserId;
    /**
     * Independent of userId; both may hold values, and neither getter refers to the other.
     */
    public String getBeUserId() {
        if (beUserId != null) {
            return beUserId;
        }
        TMLogUtils.d(TAG, "空值 beUserId");
        return "";
    }

    // 被操作的用户id
    public void setBeUserId(String beUserId) {
        this.beUserId = beUserId;
    }

    private String createTime;
    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        }
        TMLogUtils.d(TAG, "空值 createTime");
        return "";
    }

    // 消息创建时间
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String nickName;
    public String getNickName() {
        if (nickName != null) {
            return nickName;
        }
        TMLogUtils.d(TAG, "空值 nickName");
        return "";
    }

    // 昵称
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String headImg;
    public String getHeadImg() {
        if (headImg != null) {
            return headImg;
        }
        TMLogUtils.d(TAG, "空值 headImg");
        return "";
    }

    // 头像
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    private String beTitle;
    public String getBeTitle() {
        if (beTitle != null) {
            return beTitle;
        }
        TMLogUtils.d(TAG, "空值 beTitle");
        return "";
    }

    // 标题
    public void setBeTitle(String beTitle) {
        this.beTitle = beTitle;
    }

    private String beCoverImg;
    public String getBeCoverImg() {
        if (beCoverImg != null) {
            return beCoverImg;
        }
        TMLogUtils.d(TAG, "空值 beCoverImg");
        return "";
    }

    // 封面图
    public void setBeCoverImg(String beCoverImg) {
        this.beCoverImg = beCoverImg;
    }


    private String beDescription;
    public String getBeDescription() {
        if (beDescription != null) {
            return beDescription;
        }
        TMLogUtils.d(TAG, "空值 beDescription");
        return "";
    }

    // 描述
    public void setBeDescription(String beDescription) {
        this.beDescription = beDescription;
    }

    /**
     * A final field with a constant initializer, so it is a compile-time constant and the getters
     * above can use it even though it is declared last.
     */
    private final String TAG = "(我的消息vo)-";

}
