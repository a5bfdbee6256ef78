/*
 * Carries one advertisement's data, all held as strings, with getters that swap a missing value
 * for an empty string. Each getter except getSeconds checks its field. On null it writes a debug
 * log line, tagged with TAG and naming the field, and returns "". Callers can then use the value
 * without a null check, while the stored field itself stays null. Setters store whatever they are
 * given, including null.
 */
package com.dortefen.jiansport.vo.advertising;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMBaseVo;

public class TMAdvertisingVo extends TMBaseVo {
    private final String TAG = "(广告vo)";

    private String id;
    private String title;
    private String coverImg;
    private String showTime;
    private String hideTime;
    /**
     * seconds, fromTo, fromId and url are package-private rather than private, so classes in this
     * package can read them directly and bypass the null fallback.
     */
    String seconds;
    private String msgState;
    String fromTo;
    String fromId;
    String url;
    private String venueType;

    /**
     * Pattern shared by the checked getters: with venueType never set this logs "空值 venueType" and
     * returns "", while a set value such as "1" comes back unchanged.
     */
    public String getVenueType() {
        if (venueType!=null){
            return venueType;
        }else{
            TMLogUtils.d(TAG, "空值 venueType");
            return "";
        }
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    /**
     * Returns seconds as stored, so unlike the other getters this one can yield null.
     */
    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getMsgState() {
        if (msgState!=null){
            return msgState;
        }else{
            TMLogUtils.d(TAG, "空值 msgState");
            return "";
        }
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getFromTo() {
        if (fromTo!=null){
            return fromTo;
        }else{
            TMLogUtils.d(TAG, "空值 fromTo");
            return "";
        }
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getFromId() {
        if (fromId!=null){
            return fromId;
        }else{
            TMLogUtils.d(TAG, "空值 fromId");
            return "";
        }
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getUrl() {
        if (url!=null){
            return url;
        }else{
            TMLogUtils.d(TAG, "空值 url");
            return "";
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        if (id!=null){
            return id;
        }else{
            TMLogUtils.d(TAG, "空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        if (title!=null){
            return title;
        }else{
            TMLogUtils.d(TAG, "空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        if (coverImg!=null){
            return coverImg;
        }else{
            TMLogUtils.d(TAG, "空值 coverImg");
            return "";
        }
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Show and hide times are kept as unparsed strings; no format is checked here.
     */
    public String getShowTime() {
        if (showTime!=null){
            return showTime;
        }else{
            TMLogUtils.d(TAG, "空值 showTime");
            return "";
        }
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getHideTime() {
        if (hideTime!=null){
            return hideTime;
        }else{
            TMLogUtils.d(TAG, "空值 hideTime");
            return "";
        }
    }

    public void setHideTime(String hideTime) {
        this.hideTime = hideTime;
    }
}
