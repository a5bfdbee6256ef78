/*
 * Carries the fields of one statistics record, page or click, as Strings. It also holds a
 * noStatistics marker that TMStatisticsHelper.page reads to skip sending. Every setter returns
 * this, so fields are filled by chaining. addAll overlays another vo onto this one, copying only
 * fields that are non-null and non-empty, so a partly filled vo can update a base one without
 * blanking it.
 */
package com.dortefen.jiansport.vender.statistics;

import java.io.Serializable;

public class TMStatisticsVo implements Serializable {

    /**
     * Any non-empty value makes TMStatisticsHelper.page drop the record, while null or "" lets it
     * be sent. addAll does not copy this field.
     */
    private String noStatistics;

    public String getNoStatistics() {
        return noStatistics;
    }

    public TMStatisticsVo setNoStatistics(String noStatistics) {
        this.noStatistics = noStatistics;
        return this;
    }

    /**
     * Merges newVo into this object field by field. A field is overwritten only when newVo's value
     * is non-null and non-empty, so blank values never erase existing ones. Sixteen fields are
     * copied, and noStatistics is not among them. A null newVo throws NullPointerException at the
     * first getter.
     */
    public TMStatisticsVo addAll(TMStatisticsVo newVo) {

        // A userId of "0" counts as unset. Example: this.userId "12" with newVo.userId "0" keeps
        // "12", while newVo.userId "34" replaces it.
        if (newVo.getUserId() != null && !"".equals(newVo.getUserId())&&!"0".equals(newVo.getUserId())) {
            setUserId(newVo.getUserId());
        }
        if (newVo.getDevModel() != null && !"".equals(newVo.getDevModel())) {
            setDevModel(newVo.getDevModel());
        }
        if (newVo.getDevToken() != null && !"".equals(newVo.getDevToken())) {
            setDevToken(newVo.getDevToken());
        }
        if (newVo.getPagePath() != null && !"".equals(newVo.getPagePath())) {
            setPagePath(newVo.getPagePath());
        }
        if (newVo.getLoadType() != null && !"".equals(newVo.getLoadType())) {
            setLoadType(newVo.getLoadType());
        }
        if (newVo.getFromTo() != null && !"".equals(newVo.getFromTo())) {
            setFromTo(newVo.getFromTo());
        }
        if (newVo.getFromId() != null && !"".equals(newVo.getFromId())) {
            setFromId(newVo.getFromId());
        }
        if (newVo.getLongitude() != null && !"".equals(newVo.getLongitude())) {
            setLongitude(newVo.getLongitude());
        }
        if (newVo.getLatitude() != null && !"".equals(newVo.getLatitude())) {
            setLatitude(newVo.getLatitude());
        }
        if (newVo.getParams() != null && !"".equals(newVo.getParams())) {
            setParams(newVo.getParams());
        }
        if (newVo.getInTime() != null && !"".equals(newVo.getInTime())) {
            setInTime(newVo.getInTime());
        }
        if (newVo.getOutTime() != null && !"".equals(newVo.getOutTime())) {
            setOutTime(newVo.getOutTime());
        }
        if (newVo.getPageLabel() != null && !"".equals(newVo.getPageLabel())) {
            setPageLabel(newVo.getPageLabel());
        }
        if (newVo.getClickTime() != null && !"".equals(newVo.getClickTime())) {
            setClickTime(newVo.getClickTime());
        }
        if (newVo.getCurrentPage() != null && !"".equals(newVo.getCurrentPage())) {
            setCurrentPage(newVo.getCurrentPage());
        }
        if (newVo.getClickLabel() != null && !"".equals(newVo.getClickLabel())) {
            setClickLabel(newVo.getClickLabel());
        }
        // Returns this, so a merge can be chained with further setters.
        return this;
    }


    /**
     * 用户的id
     */
    private String userId;
    /**
     * 手机型号
     */
    private String devModel;
    /**
     * Token 唯一标识设备
     */
    private String devToken;
    /**
     * 进入时间戳
     */
    private String inTime;
    /**
     * 退出时间戳
     */
    private String outTime;
    /**
     * 当前页面标记
     */
    private String pageLabel;
    /**
     * 当前页面路径
     */
    private String pagePath;
    /**
     * 地址标识:1、App直接拉取；2、第三方分享进入
     */
    private String loadType;
    /**
     * 第三方的名称
     */
    private String fromTo;
    /**
     * 第三方的id
     */
    private String fromId;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 携带参数
     */

    private String params;
    /**
     * 点击时间
     */
    private String clickTime;
    /**
     * 当前页标记
     */
    private String currentPage;
    /**
     * 点击标记
     */
    private String clickLabel;

    /**
     * Getters return the stored String as is. null means the field was never set, or was set to
     * null.
     */
    public String getUserId() {
        return userId;
    }

    public String getDevModel() {
        return devModel;
    }

    public String getDevToken() {
        return devToken;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getPageLabel() {
        return pageLabel;
    }

    public String getPagePath() {
        return pagePath;
    }

    public String getLoadType() {
        return loadType;
    }

    public String getFromTo() {
        return fromTo;
    }

    public String getFromId() {
        return fromId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getParams() {
        return params;
    }

    public String getClickTime() {
        return clickTime;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getClickLabel() {
        return clickLabel;
    }

    /**
     * Setters store the value as given, including null or "". Filtering of blank values happens
     * only in addAll and when TMStatisticsHelper builds a request.
     */
    public TMStatisticsVo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public TMStatisticsVo setDevModel(String devModel) {
        this.devModel = devModel;
        return this;
    }

    public TMStatisticsVo setDevToken(String devToken) {
        this.devToken = devToken;
        return this;
    }

    public TMStatisticsVo setInTime(String inTime) {
        this.inTime = inTime;
        return this;
    }

    public TMStatisticsVo setOutTime(String outTime) {
        this.outTime = outTime;
        return this;
    }

    public TMStatisticsVo setPageLabel(String pageLabel) {
        this.pageLabel = pageLabel;
        return this;
    }

    public TMStatisticsVo setPagePath(String pagePath) {
        this.pagePath = pagePath;
        return this;
    }

    public TMStatisticsVo setLoadType(String loadType) {
        this.loadType = loadType;
        return this;
    }

    public TMStatisticsVo setFromTo(String fromTo) {
        this.fromTo = fromTo;
        return this;
    }

    public TMStatisticsVo setFromId(String fromId) {
        this.fromId = fromId;
        return this;
    }

    public TMStatisticsVo setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public TMStatisticsVo setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public TMStatisticsVo setParams(String params) {
        this.params = params;
        return this;
    }

    public TMStatisticsVo setClickTime(String clickTime) {
        this.clickTime = clickTime;
        return this;
    }

    public TMStatisticsVo setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    /**
     * Last chained setter. TMStatisticsHelper.event sets this label, and a null or "" label is
     * left out of the request.
     */
    public TMStatisticsVo setClickLabel(String clickLabel) {
        this.clickLabel = clickLabel;
        return this;
    }
}
