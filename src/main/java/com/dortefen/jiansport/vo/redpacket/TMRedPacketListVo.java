/*
 * Holds TMNotificationVo messages in a list that starts empty. The getter returns that same list,
 * so edits through it change this object, and a null set here is returned as null.
 */
package com.dortefen.jiansport.vo.redpacket;

import com.dortefen.jiansport.expand.vo.TMNotificationVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 红包列表
 */
public class TMRedPacketListVo implements Serializable {

    List<TMNotificationVo> tmRespMessageList = new ArrayList<>();

    public List<TMNotificationVo> getTmRespMessageList() {
        return tmRespMessageList;
    }

    public void setTmRespMessageList(List<TMNotificationVo> tmRespMessageList) {
        this.tmRespMessageList = tmRespMessageList;
    }
}
