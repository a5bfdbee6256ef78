/*
 * Holds one IM group as returned by the joined-groups list, with a nested list of groups of the
 * same type; fields are read through getters, and only the notification can be replaced after
 * creation.
 */
package com.dortefen.jiansport.moudle.im.vo;

import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * IM 群组信息（用户加入的群列表接口的返回）
 */
public class TMIMGroupVo extends TMBaseVo {
    /** IM 群id */
    String groupId;
    /** 群名称 */
    String name;
    /** 群公告；群列表页用它显示最后一条消息的描述 */
    String notification;
    /** 群成员数 */
    String memberNum;
    /** 群头像 */
    String faceUrl;
    /** 群列表 */
    List<TMIMGroupVo> tmResImGroupVOList;

    /**
     * 转成新的列表，顺序不变；null 得到空列表
     */
    public static List<TMIMGroupVo> moudleChange(List<TMIMGroupVo> groupVoList) {
        // Copies into a fresh ArrayList, so adding or removing items in the result leaves the
        // caller's list unchanged; the group objects themselves are shared, not cloned.
        List<TMIMGroupVo> list = new ArrayList<>();
        if (groupVoList != null) {
            list.addAll(groupVoList);
        }
        return list;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public List<TMIMGroupVo> getTmResImGroupVOList() {
        return tmResImGroupVOList;
    }
}
