/*
 * Describes a venue facility loan: the facility and its type, state and order, the venue, the
 * borrowing user with a head image, borrow and return times in raw and formatted form, and a
 * nested list of the same type. Each String getter returns its field or, when null, logs through
 * TMLogUtils.d under TAG and returns "", so callers never receive null strings. The list getter
 * returns the stored reference, possibly null. Setters store any value, including null.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：场馆钥匙
 *
 */
public class TMVenueKeyVo implements Serializable {
    /**
     * Public instance field, readable from outside the class; used only as the log tag in the
     * getters.
     */
    public final String TAG = "场馆钥匙vo";
    /*返回参数*/
    private String getOutTime;//借出时间
    private String facilityOrderId;//设施订单id
    /**
     * Nested entries of the same type; package-private, so same-package code can reach it without
     * the accessors.
     */
    List<TMVenueKeyVo> tmResFacilityList;
    private String facilityId;//设施id
    private String facilityTitle;
    private String facilityType;
    private String facilityTypeTitle;
    /**
     * The formatted and raw borrow times are independent fields: setting one never updates the
     * other, so whoever fills this object must set both when both are shown.
     */
    private String getOutTimeForMat;
    private String facilityState;
    private String giveBackTimeForMat;
    private String userId;
    private String headImg;
    private String giveBackTime;//归还时间


    private String venueId;//场馆id
    private String venueTitle;

    /**
     * Returns the field or, after logging, "" when null; an unset id and an empty id look the same
     * to callers, so an isEmpty check covers both cases.
     */
    public String getFacilityId() {
        if (null != facilityId) {
            return facilityId;
        } else {
            TMLogUtils.d(TAG, "空值 facilityId");
            return "";
        }
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getFacilityOrderId() {
        if (null != facilityOrderId) {
            return facilityOrderId;
        } else {
            TMLogUtils.d(TAG, "空值 facilityOrderId");
            return "";
        }
    }

    public void setFacilityOrderId(String facilityOrderId) {
        this.facilityOrderId = facilityOrderId;
    }

    public String getVenueTitle() {
        if (null != venueTitle) {
            return venueTitle;
        } else {
            TMLogUtils.d(TAG, "空值 venueTitle");
            return "";
        }
    }

    public void setVenueTitle(String venueTitle) {
        this.venueTitle = venueTitle;
    }

    /**
     * The field is named getOutTime, so the bean-style accessor becomes getGetOutTime; tools that
     * map objects by bean property names see the property as getOutTime, and renaming the field
     * changes that mapping.
     */
    public String getGetOutTime() {
        if (null != getOutTime) {
            return getOutTime;
        } else {
            TMLogUtils.d(TAG, "空值 getOutTime");
            return "";
        }
    }

    public void setGetOutTime(String getOutTime) {
        this.getOutTime = getOutTime;
    }

    public String getGetOutTimeForMat() {
        if (null != getOutTimeForMat) {
            return getOutTimeForMat;
        } else {
            TMLogUtils.d(TAG, "空值 getOutTimeForMat");
            return "";
        }
    }

    public void setGetOutTimeForMat(String getOutTimeForMat) {
        this.getOutTimeForMat = getOutTimeForMat;
    }

    public String getGiveBackTimeForMat() {
        if (null != giveBackTimeForMat) {
            return giveBackTimeForMat;
        } else {
            TMLogUtils.d(TAG, "空值 giveBackTimeForMat");
            return "";
        }
    }

    public void setGiveBackTimeForMat(String giveBackTimeForMat) {
        this.giveBackTimeForMat = giveBackTimeForMat;
    }

    /**
     * Returns the list itself, not a copy, so changes made through the result affect this object;
     * null when never set.
     */
    public List<TMVenueKeyVo> getTmResFacilityList() {
        return tmResFacilityList;
    }

    public void setTmResFacilityList(List<TMVenueKeyVo> tmResFacilityList) {
        this.tmResFacilityList = tmResFacilityList;
    }

    /**
     * Setters in this group store values unchanged, null included; the matching getters further
     * down turn a stored null into "".
     */
    public void setFacilityTitle(String facilityTitle) {
        this.facilityTitle = facilityTitle;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setFacilityTypeTitle(String facilityTypeTitle) {
        this.facilityTypeTitle = facilityTypeTitle;
    }

    public void setFacilityState(String facilityState) {
        this.facilityState = facilityState;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setGiveBackTime(String giveBackTime) {
        this.giveBackTime = giveBackTime;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getFacilityTitle() {
        if (null != facilityTitle) {
            return facilityTitle;
        } else {
            TMLogUtils.d(TAG, "空值 facilityTitle");
            return "";
        }
    }

    public String getFacilityType() {
        if (null != facilityType) {
            return facilityType;
        } else {
            TMLogUtils.d(TAG, "空值 facilityType");
            return "";
        }
    }

    public String getFacilityTypeTitle() {
        if (null != facilityTypeTitle) {
            return facilityTypeTitle;
        } else {
            TMLogUtils.d(TAG, "空值 facilityTypeTitle");
            return "";
        }
    }

    /**
     * State is a string, so compare it with equals rather than ==; a missing state comes back as
     * "", which matches no non-empty state value.
     */
    public String getFacilityState() {
        if (null != facilityState) {
            return facilityState;
        } else {
            TMLogUtils.d(TAG, "空值 facilityState");
            return "";
        }
    }

    public String getUserId() {
        if (null != userId) {
            return userId;
        } else {
            TMLogUtils.d(TAG, "空值 userId");
            return "";
        }
    }

    public String getHeadImg() {
        if (null != headImg) {
            return headImg;
        } else {
            TMLogUtils.d(TAG, "空值 headImg");
            return "";
        }
    }

    /**
     * Raw return time, kept apart from giveBackTimeForMat; neither is derived from the other
     * inside this class.
     */
    public String getGiveBackTime() {
        if (null != giveBackTime) {
            return giveBackTime;
        } else {
            TMLogUtils.d(TAG, "空值 giveBackTime");
            return "";
        }
    }

    public String getVenueId() {
        if (null != venueId) {
            return venueId;
        } else {
            TMLogUtils.d(TAG, "空值 venueId");
            return "";
        }
    }
}//----------------end class-------------
