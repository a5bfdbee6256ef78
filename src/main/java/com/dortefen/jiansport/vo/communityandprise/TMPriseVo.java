/*
 * Holds one record of user and content identifiers, profile strings and a follow flag, plus a
 * nested list of further records of this type; it can be written with Java serialization. Each
 * String getter returns the stored value. When that value is null, the getter passes TAG and a
 * message naming the field to TMLogUtils.d and returns an empty string. The list getter returns
 * the stored reference, which may be null, and setters store arguments unchanged.
 */
package com.dortefen.jiansport.vo.communityandprise;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable means each non-transient field value must serialize too. The nested list
 * works only if its implementation is serializable, as ArrayList is; otherwise
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class TMPriseVo implements Serializable {

   /**
    * An instance field rather than a static one, so it is written along with the other fields when
    * an object is serialized.
    */
   private final String TAG="(评论vo)-";

   private String id;
   private String contentId;
   private String fromTo;
   private String fromId;
   private String userId;
   private String createTime;
   private String contentLikeId;
   private String   nickName;  //昵称
   private String   gender;    //性别
   private String   headImg;   //头像
   /**
    * Kept as a string, not a boolean, so callers compare its text; an unset value reads as "".
    */
   private String isFollow;//是否关注了

    public String getIsFollow() {
        if (isFollow!=null)
        {
            return isFollow;
        }
        TMLogUtils.d(TAG,"空值 isFollow");
        return "";
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Declared between methods, which has no effect on behaviour. It is a separately set string,
     * not derived from the size of tmRespContentLikeVOList, so the two can disagree.
     */
    private String tmRespContentLikeVOListTotal ;

    public String getTmRespContentLikeVOListTotal() {
        if (tmRespContentLikeVOListTotal!=null)
        {
            return tmRespContentLikeVOListTotal;
        }
        TMLogUtils.d(TAG,"空值 tmRespContentLikeVOListTotal");
        return "";
    }

    public void setTmRespContentLikeVOListTotal(String tmRespContentLikeVOListTotal) {
        this.tmRespContentLikeVOListTotal = tmRespContentLikeVOListTotal;
    }

    /**
     * Returns the stored list itself, so edits made through the returned reference change this
     * object; returns null if the list was never set.
     */
    public List<TMPriseVo> getTmRespContentLikeVOList() {
        return tmRespContentLikeVOList;
    }

    public void setTmRespContentLikeVOList(List<TMPriseVo> tmRespContentLikeVOList) {
        this.tmRespContentLikeVOList = tmRespContentLikeVOList;
    }

    private List<TMPriseVo>  tmRespContentLikeVOList;





    /**
     * Worked case: a fresh instance has id null, so this returns "" after the TMLogUtils.d call;
     * after setId("7") it returns "7" with no call.
     */
    public String getId() {
        if (id!=null)
        {
            return id;
        }
        TMLogUtils.d(TAG,"空值 id");
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        if (contentId!=null)
        {
            return contentId;
        }
        TMLogUtils.d(TAG,"空值 contentId");
        return "";
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFromTo() {
        if (fromTo!=null)
        {
            return fromTo;
        }
        TMLogUtils.d(TAG,"空值 fromTo");
        return "";
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getFromId() {
        if (fromId!=null)
        {
            return fromId;
        }
        TMLogUtils.d(TAG,"空值 fromId");
        return "";
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getUserId() {
        if (userId!=null)
        {
            return userId;
        }
        TMLogUtils.d(TAG,"空值 userId");
        return "";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        if (createTime!=null)
        {
            return createTime;
        }
        TMLogUtils.d(TAG,"空值 createTime");
        return "";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContentLikeId() {
        if (contentLikeId!=null)
        {
            return contentLikeId;
        }
        TMLogUtils.d(TAG,"空值 contentLikeId");
        return "";
    }

    public void setContentLikeId(String contentLikeId) {
        this.contentLikeId = contentLikeId;
    }

    public String getNickName() {
        if (nickName!=null)
        {
            return nickName;
        }
        TMLogUtils.d(TAG,"空值 nickName");
        return "";
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        if (gender!=null)
        {
            return gender;
        }
        TMLogUtils.d(TAG,"空值 gender");
        return "";
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadImg() {
        if (headImg!=null)
        {
            return headImg;
        }
        TMLogUtils.d(TAG,"空值 headImg");
        return "";
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
