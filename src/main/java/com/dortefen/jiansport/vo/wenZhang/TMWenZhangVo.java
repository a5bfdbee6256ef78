/*
 * Holds one article record as plain string fields plus an optional award hint object, and is
 * Serializable so it can be passed or stored whole. Setters store values as given, including null.
 * Every String getter turns a null field into an empty string, after logging a debug line through
 * TMLogUtils.d with the class tag and the field name, so callers of those getters never see null.
 * getTmRespValVO is the one getter without that substitution and can return null.
 */
package com.dortefen.jiansport.vo.wenZhang;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMAwardValHintVo;

import java.io.Serializable;

/**
 * 文章对象数据
 */

public class TMWenZhangVo implements Serializable {

    private String fromId;//文章label类型id
    private String img;//封面图片
    private String video;

    private String 	createTime;//创建时间
    private String 	userId;

    /**
     * Kept as a string, so any numeric ordering on it is up to the caller. An unset value comes
     * back as an empty string, which Integer.parseInt would reject with NumberFormatException.
     */
    private String 	sn;//排序id
    private String 	contentId;//文章id
    private String topic;//专辑标题

    private String 	showType;//显示类型
    private String 	mark;//专辑标题描述
    /**
     * Like sn, this is a count held as a string and returned as an empty string when absent, so
     * code that parses it must handle the empty case.
     */
    private String 	browseNum;//浏览量
    private String description;

    /**
     * Not covered by the null-to-empty rule: it stays null until setTmRespValVO is called with an
     * object, and its getter returns it unchanged.
     */
    private TMAwardValHintVo tmRespValVO;


    private String fromTo;//文章label类型
    private String contentShareDescription;//分享描述
    /**
     *  文章背景图
     */
    private String labelImg;
    /**
     * Prefix for every null-value debug log written by the String getters below.
     */
    private final String TAG="(文章vo)";
    public String getContentShareDescription() {
        // Example of the pattern shared by all String getters: if the field was never set, the
        // call logs the field name and yields an empty string. If the field was set to an empty
        // string, the field itself is returned and nothing is logged.
        if(contentShareDescription!=null)return contentShareDescription;
        else {
            TMLogUtils.d(TAG,"空值 contentShareDescription");
            return "";
        }
    }

    /**
     * Passing null here is allowed; the getter then logs and returns an empty string instead.
     */
    public void setContentShareDescription(String contentShareDescription) {
        this.contentShareDescription = contentShareDescription;
    }

    public String getMark() {
        if(mark!=null)return mark;
        else {
            TMLogUtils.d(TAG,"空值 mark");
            return "";
        }

    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getFromTo() {
        if(fromTo!=null)return fromTo;
        else {
            TMLogUtils.d(TAG,"空值 fromTo");
            return "";
        }
    }

    public String getFromId() {
        if(fromId!=null)return fromId;
        else {
            TMLogUtils.d(TAG,"空值 fromId");
            return "";
        }
    }

    public String getTopic() {
        if(topic!=null)return topic;
        else {
            TMLogUtils.d(TAG,"空值 topic");
            return "";
        }
    }

    public String getDescription() {
        if(description!=null)return description;
        else {
            TMLogUtils.d(TAG,"空值 description");
            return "";
        }
    }

    public String getImg() {
        if(img!=null)return img;
        else {
            TMLogUtils.d(TAG,"空值 img");
            return "";
        }
    }

    public String getVideo() {
        if(video!=null)return video;
        else {
            TMLogUtils.d(TAG,"空值 video");
            return "";
        }
    }

    public String getUserId() {
        if(userId!=null)return userId;
        else {
            TMLogUtils.d(TAG,"空值 userId");
            return "";
        }
    }

    public String getCreateTime() {
        if(createTime!=null)return createTime;
        else {
            TMLogUtils.d(TAG,"空值 createTime");
            return "";
        }
    }

    public String getShowType() {
        if(showType!=null)return showType;
        else {
            TMLogUtils.d(TAG,"空值 showType");
            return "";
        }
    }

    public String getBrowseNum() {
        if(browseNum!=null)return browseNum;
        else {
            TMLogUtils.d(TAG,"空值 browseNum");
            return "";
        }
    }

    public String getSn() {
        if(sn!=null)return sn;
        else {
            TMLogUtils.d(TAG,"空值 sn");
            return "";
        }
    }

    public String getContentId() {
        if(contentId!=null)return contentId;
        else {
            TMLogUtils.d(TAG,"空值 contentId");
            return "";
        }
    }

    public String getLabelImg() {
        if(labelImg!=null)return labelImg;
        else {
            TMLogUtils.d(TAG,"空值 labelImg");
            return "";
        }
    }

    /**
     * Returns the stored reference as is, so a caller must check for null before use.
     */
    public TMAwardValHintVo getTmRespValVO() {
        return tmRespValVO;
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setTmRespValVO(TMAwardValHintVo tmRespValVO) {
        this.tmRespValVO = tmRespValVO;
    }

    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }
}
