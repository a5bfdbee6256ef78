/*
 * Holds four lists of TMTouRedPacketVo items: packet records, sent-packet bills, claim orders and
 * claimed entries. None of the lists is initialized, so each getter returns null until its setter
 * runs, unlike the list holders that start with an empty ArrayList. Getters hand back the stored
 * list itself, so changes made through the result show up in this object.
 */
package com.dortefen.jiansport.vo.redpacket;

import java.io.Serializable;
import java.util.List;

/**
 * 送出红包List
 */
public class TMTouRedPacketListVo implements Serializable {


    /***
     * 红包记录
     */
    List<TMTouRedPacketVo> tmRespGameRedPacketRecordVOList;
    /**
     * 送出红包列表
     */
    List<TMTouRedPacketVo> tmRespGameRedPacketBillVOList;
    /**
     * 红包领取列表
     */
    List<TMTouRedPacketVo> respRedPacketsOrderVOList;
    /**
     * 领取红包列表
     */
    List<TMTouRedPacketVo> respRedPacketsTopList;

    /**
     * Check for null before iterating, because an absent list and an empty list are different
     * states here.
     */
    public List<TMTouRedPacketVo> getTmRespGameRedPacketRecordVOList() {
        return tmRespGameRedPacketRecordVOList;
    }

    public void setTmRespGameRedPacketRecordVOList(List<TMTouRedPacketVo> tmRespGameRedPacketRecordVOList) {
        this.tmRespGameRedPacketRecordVOList = tmRespGameRedPacketRecordVOList;
    }

    public List<TMTouRedPacketVo> getTmRespGameRedPacketBillVOList() {
        return tmRespGameRedPacketBillVOList;
    }

    public void setTmRespGameRedPacketBillVOList(List<TMTouRedPacketVo> tmRespGameRedPacketBillVOList) {
        this.tmRespGameRedPacketBillVOList = tmRespGameRedPacketBillVOList;
    }

    public List<TMTouRedPacketVo> getRespRedPacketsOrderVOList() {
        return respRedPacketsOrderVOList;
    }

    public void setRespRedPacketsOrderVOList(List<TMTouRedPacketVo> respRedPacketsOrderVOList) {
        this.respRedPacketsOrderVOList = respRedPacketsOrderVOList;
    }

    public List<TMTouRedPacketVo> getRespRedPacketsTopList() {
        return respRedPacketsTopList;
    }

    public void setRespRedPacketsTopList(List<TMTouRedPacketVo> respRedPacketsTopList) {
        this.respRedPacketsTopList = respRedPacketsTopList;
    }
}
