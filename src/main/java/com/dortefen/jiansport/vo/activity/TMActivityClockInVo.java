/*
 * Carries one activity check-in album entry, together with a nested list of further entries of the
 * same type and an award hint object. An entry holds the poster's nickname and avatar, a
 * description, an image string, a location with coordinates, activity and album ids, an issue
 * number, timestamps and a delete permission. String getters turn null into "" and log a debug
 * line tagged with TAG, while the award hint and list getters return the raw field, which may be
 * null. Setters store values unchanged, and any further behaviour comes from TMBaseVo.
 */
package com.dortefen.jiansport.vo.activity;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

public class TMActivityClockInVo extends TMBaseVo{

    /**
     * A single string of image data or addresses; nothing here splits or decodes it.
     */
    private String imgStr;
    public String getImgStr() {
        if (imgStr != null) {
            return imgStr;
        }else{
            TMLogUtils.d(TAG,"空值 imgStr");
            return "";
        }
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }



    /**
     * 相册描述
     */
    private String description;
    public String getDescription() {
        if (description != null) {
            return description;
        }else{
            TMLogUtils.d(TAG,"空值 description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 昵称
     */
    private String nickName;
    public String getNickName() {
        if (nickName != null) {
            return nickName;
        }else{
            TMLogUtils.d(TAG,"空值 nickName");
            return "";
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 头像
     */
    private String headImg;
    public String getHeadImg() {
        if (headImg != null) {
            return headImg;
        }else{
            TMLogUtils.d(TAG,"空值 headImg");
            return "";
        }
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * 格式化时间
     */
    private String createTimeFormat;
    public String getCreateTimeFormat() {
        if (createTimeFormat != null) {
            return createTimeFormat;
        }else{
            TMLogUtils.d(TAG,"空值 createTimeFormat");
            return "";
        }
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    /**
     * 相册ID
     */
    private String activityAlbumId;
    public String getActivityAlbumId() {
        if (activityAlbumId != null) {
            return activityAlbumId;
        }else{
            TMLogUtils.d(TAG,"空值 activityAlbumId");
            return "";
        }
    }

    public void setActivityAlbumId(String activityAlbumId) {
        this.activityAlbumId = activityAlbumId;
    }

    /**
     * longitude
     */
    private String longitude;
    /**
     * Coordinates are kept as strings, so a map caller must parse them and treat "" (unset) as no
     * position. Longitude and latitude are set independently, so one can be present without the
     * other.
     */
    public String getLongitude() {
        if (longitude != null) {
            return longitude;
        }else{
            TMLogUtils.d(TAG,"空值 longitude");
            return "";
        }
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * latitude
     */
    private String latitude;
    public String getLatitude() {
        if (latitude != null) {
            return latitude;
        }else{
            TMLogUtils.d(TAG,"空值 latitude");
            return "";
        }
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * location
     */
    private String location;
    public String getLocation() {
        if (location != null) {
            return location;
        }else{
            TMLogUtils.d(TAG,"空值 location");
            return "";
        }
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * allowDelete
     */
    private String allowDelete;
    /**
     * Whether the entry may be deleted is held as text, so checks compare strings, and an unset
     * value reads as "" rather than a false value.
     */
    public String getAllowDelete() {
        if (allowDelete != null) {
            return allowDelete;
        }else{
            TMLogUtils.d(TAG,"空值 allowDelete");
            return "";
        }
    }

    public void setAllowDelete(String allowDelete) {
        this.allowDelete = allowDelete;
    }

    /**
     * 创建时间
     */
    private String createTime;
    /**
     * createTime holds the raw value and createTimeFormat the display form. They are set
     * separately, and nothing here keeps them in step.
     */
    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        }else{
            TMLogUtils.d(TAG,"空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * tmRespValVO
     */
    TMAwardValHintVo tmRespValVO;

    /**
     * Returns null, without logging, when no award hint was set, so callers must check before
     * reading it.
     */
    public TMAwardValHintVo getTmRespValVO() {
        return tmRespValVO;
    }

    public void setTmRespValVO(TMAwardValHintVo tmRespValVO) {
        this.tmRespValVO = tmRespValVO;
    }

    /**
     * 用户ID
     */
    private String userId;
    public String getUserId() {
        if (userId != null) {
            return userId;
        }else{
            TMLogUtils.d(TAG,"空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * 活动ID
     */
    private String activityId;
    /**
     * activityId identifies the activity, while activityAlbumId identifies this entry within it;
     * both read as "" when unset.
     */
    public String getActivityId() {
        if (activityId != null) {
            return activityId;
        }else{
            TMLogUtils.d(TAG,"空值 activityId");
            return "";
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * 标题
     */
    private String title;
    public String getTitle() {
        if (title != null) {
            return title;
        }else{
            TMLogUtils.d(TAG,"空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 期号
     */
    private String issueNum;
    public String getIssueNum() {
        if (issueNum != null) {
            return issueNum;
        }else{
            TMLogUtils.d(TAG,"空值 issueNum");
            return "";
        }
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
    }

    /**
     * tmRespActivityAlbumVOList
     */
    List<TMActivityClockInVo> tmRespActivityAlbumVOList;
    /**
     * Returns the stored list itself, or null. Elements are the same class, so each may carry its
     * own nested list.
     */
    public List<TMActivityClockInVo> getTmRespActivityAlbumVOList() {
        return tmRespActivityAlbumVOList;
    }

    public void setTmRespActivityAlbumVOList(List<TMActivityClockInVo> tmRespActivityAlbumVOList) {
        this.tmRespActivityAlbumVOList = tmRespActivityAlbumVOList;
    }

    /**
     * Each string getter uses this as its log tag. A final String with a constant initializer is a
     * compile-time constant, so declaring it after the getters does not change the value they log.
     */
    private final String TAG = "活动打卡Vo";

}
