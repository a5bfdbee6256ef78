/*
 * Holds one topic's id, name, description, image, video and participant count, extends TMBaseVo,
 * and carries a nested list of topics of the same type. Every String getter returns its field, or,
 * if the field is null, an empty string after calling TMLogUtils.d with TAG and the field name.
 * The nested list getter has no such default and returns null when the list was never set.
 */
package com.dortefen.jiansport.vo.topic;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

/**
 * 话题
 */
public class TMTopicVo extends TMBaseVo {
    private final String TAG = "(话题Vo)";
    private String topicId;
    private String description;
    private String img;
    /**
     * Stored as text; an unset value comes back from getJoinNum as "", which Integer.parseInt
     * rejects with NumberFormatException, so callers that parse it must handle that case.
     */
    private String joinNum;
    private String topic;
    private String video;
    /**
     * Package-private, unlike the other fields; it lets a topic hold further topics, which can
     * nest in turn.
     */
    List<TMTopicVo> tmResContentTopicVOList;

    public String getDescription() {
        if (description != null) {
            return description;
        }
        TMLogUtils.d(TAG, "空值 description");
        return "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJoinNum() {

        if (joinNum != null) {
            return joinNum;
        }
        TMLogUtils.d(TAG, "空值 joinNum");
        return "";
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getVideo() {
        if (video != null) {
            return video;
        }
        TMLogUtils.d(TAG, "空值 video");
        return "";
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImg() {
        if (img != null) {
            return img;
        }
        TMLogUtils.d(TAG, "空值 img");
        return "";
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * No null default here, unlike the String getters; callers must check before iterating.
     */
    public List<TMTopicVo> getTmResContentTopicVOList() {
        return tmResContentTopicVOList;
    }

    public void setTmResContentTopicVOList(List<TMTopicVo> tmResContentTopicVOList) {
        this.tmResContentTopicVOList = tmResContentTopicVOList;
    }

    /**
     * Example: with topicId never set, this logs "空值 topicId" under TAG and returns "", so a
     * lookup by this id gets an empty key rather than null.
     */
    public String getTopicId() {
        if (topicId != null) {
            return topicId;
        }
        TMLogUtils.d(TAG, "空值 topicId");
        return "";
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopic() {
        if (topic != null) {
            return topic;
        }
        TMLogUtils.d(TAG, "空值 topic");
        return "";
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
