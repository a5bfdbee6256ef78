/*
 * Builds and posts two kinds of statistics records: page records and click records. page fills
 * user, device, location and path fields into the caller's TMStatisticsVo. event builds a fresh vo
 * from a click label and current page, and reads fromTo and fromId from TMApplication's current
 * values. Both copy each non-null, non-empty field into a WYRequestData under a fixed key, leave
 * out a userId of "0", and hand the data to a new TMRequestUtil.
 */
package com.dortefen.jiansport.vender.statistics;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;

public class TMStatisticsHelper {

    /**
     * This single instance is created eagerly. The class has no other fields, so no state carries
     * over between calls.
     */
    private static TMStatisticsHelper helper = new TMStatisticsHelper();

    public static TMStatisticsHelper getInstance(){

        return helper;
    }

    /**
     * Sends a page record unless the label is exactly "" or noStatistics is non-empty. It
     * overwrites userId, devModel, devToken, loadType, longitude, latitude and pagePath on the
     * caller's own vo. inTime, outTime, fromTo, fromId and params stay as the caller set them. A
     * null vo throws NullPointerException here.
     */
    public void page(TMStatisticsVo vo){

        // A null pageLabel is not caught here. The record is still posted, just without a
        // pageLabel key.
        if("".equals(vo.getPageLabel())){

            return;
        }

        // For example, noStatistics "1" suppresses sending, while null or "" lets the record
        // through.
        if("".equals(vo.getNoStatistics())||vo.getNoStatistics()==null) {

            // newVo is the same object as vo, because every setter returns this. The caller's vo
            // is changed in place.
            TMStatisticsVo newVo = vo.setUserId(TMUserInfor.getInstance().getUserId())
                    .setDevModel(Utils.getPhoneInfor(TMApplication.context))
                    .setDevToken(Utils.getTMPhoneCode())
                    .setLoadType("1")
                    .setLongitude(TMUserInfor.getInstance().getLongitude())
                    .setLatitude(TMUserInfor.getInstance().getLaitude())
                    .setPagePath(TMApplication.getPagepath());

            WYRequestData data = new WYRequestData();
            // A userId of "0" is treated like a missing one and left out. Example: userId "0" with
            // pageLabel "page_home" yields a request with pageLabel and loadType "1" but no userId
            // key.
            if (newVo.getUserId() != null && !"".equals(newVo.getUserId())&&!"0".equals(newVo.getUserId())) {
                data.setKV("userId", newVo.getUserId());
            }
            if (newVo.getDevModel() != null && !"".equals(newVo.getDevModel())) {
                data.setKV("devModel", newVo.getDevModel());
            }
            if (newVo.getDevToken() != null && !"".equals(newVo.getDevToken())) {
                data.setKV("devToken", newVo.getDevToken());
            }
            if (newVo.getInTime() != null && !"".equals(newVo.getInTime())) {
                data.setKV("inTime", newVo.getInTime());
            }
            if (newVo.getOutTime() != null && !"".equals(newVo.getOutTime())) {
                data.setKV("outTime", newVo.getOutTime());
            }
            if (newVo.getPageLabel() != null && !"".equals(newVo.getPageLabel())) {
                data.setKV("pageLabel", newVo.getPageLabel());
            }
            if (newVo.getPagePath() != null && !"".equals(newVo.getPagePath())) {
                data.setKV("pagePath", newVo.getPagePath());
            }
            if (newVo.getLoadType() != null && !"".equals(newVo.getLoadType())) {
                data.setKV("loadType", newVo.getLoadType());
            }
            if (newVo.getFromTo() != null && !"".equals(newVo.getFromTo())) {
                data.setKV("fromTo", newVo.getFromTo());
            }
            if (newVo.getFromId() != null && !"".equals(newVo.getFromId())) {
                data.setKV("fromId", newVo.getFromId());
            }
            if (newVo.getLongitude() != null && !"".equals(newVo.getLongitude())) {
                data.setKV("longitude", newVo.getLongitude());
            }
            if (newVo.getLatitude() != null && !"".equals(newVo.getLatitude())) {
                data.setKV("latitude", newVo.getLatitude());
            }
            if (newVo.getParams() != null && !"".equals(newVo.getParams())) {
                data.setKV("params", newVo.getParams());
            }
            // Posts once per call, with null as the second argument. This method ignores any
            // result.
            new TMRequestUtil().postPageRecord(data, null);
        }
    }

    /**
     * Sends a click record. clickTime is the current epoch milliseconds as a decimal string. Only
     * the first element of params is used, and any extra ones are ignored. Unlike page, this
     * method has no noStatistics check, and it sends no inTime, outTime or pageLabel keys.
     */
    public void event(String clickLabal,String currentPage, String... params){

        // Only an exactly empty label is skipped. A null clickLabel goes on, and the request
        // simply lacks a clickLabel key.
        if("".equals(clickLabal)){

            return;
        }

        TMStatisticsVo vo = new TMStatisticsVo();
        vo.setUserId(TMUserInfor.getInstance().getUserId())
                .setDevModel(Utils.getPhoneInfor(TMApplication.context))
                .setDevToken(Utils.getTMPhoneCode())
                .setClickTime(""+System.currentTimeMillis())
                .setClickLabel(clickLabal)
                .setCurrentPage(currentPage)
                .setPagePath(TMApplication.getPagepath())
                .setLoadType("1")
                .setFromTo(TMApplication.currentFromTo)
                .setFromId(TMApplication.currentFromId)
                .setLongitude(TMUserInfor.getInstance().getLongitude())
                .setLatitude(TMUserInfor.getInstance().getLaitude());

        // With no extra arguments, params is an empty array, so params stays unset. For example,
        // event("x", "page_home", "a", "b") sends params "a".
        if(params!=null&&params.length>0){

            vo.setParams(params[0]);
        }

        WYRequestData data = new WYRequestData();
        if (vo.getUserId() != null && !"".equals(vo.getUserId())&&!"0".equals(vo.getUserId())) {
            data.setKV("userId", vo.getUserId());
        }
        if (vo.getDevModel() != null && !"".equals(vo.getDevModel())) {
            data.setKV("devModel", vo.getDevModel());
        }
        if (vo.getDevToken() != null && !"".equals(vo.getDevToken())) {
            data.setKV("devToken", vo.getDevToken());
        }
        if (vo.getClickTime() != null && !"".equals(vo.getClickTime())) {
            data.setKV("clickTime", vo.getClickTime());
        }
        if (vo.getCurrentPage() != null && !"".equals(vo.getCurrentPage())) {
            data.setKV("currentPage", vo.getCurrentPage());
        }
        if (vo.getClickLabel() != null && !"".equals(vo.getClickLabel())) {
            data.setKV("clickLabel", vo.getClickLabel());
        }
        if (vo.getPagePath() != null && !"".equals(vo.getPagePath())) {
            data.setKV("pagePath", vo.getPagePath());
        }
        if (vo.getLoadType() != null && !"".equals(vo.getLoadType())) {
            data.setKV("loadType", vo.getLoadType());
        }
        if (vo.getFromTo() != null && !"".equals(vo.getFromTo())) {
            data.setKV("fromTo", vo.getFromTo());
        }
        if (vo.getFromId() != null && !"".equals(vo.getFromId())) {
            data.setKV("fromId", vo.getFromId());
        }
        if (vo.getLongitude() != null && !"".equals(vo.getLongitude())) {
            data.setKV("longitude", vo.getLongitude());
        }
        if (vo.getLatitude() != null && !"".equals(vo.getLatitude())) {
            data.setKV("latitude", vo.getLatitude());
        }
        if (vo.getParams() != null && !"".equals(vo.getParams())) {
            data.setKV("params", vo.getParams());
        }
        // Same posting step as in page, but to the click-record call.
        new TMRequestUtil().postClickRecord(data, null);
    }
}
