/*
 * Holds one shop entry as string fields, plus a list of entries of the same type, and implements
 * Serializable so instances can be written with Java serialization. Every String getter returns
 * its field, or "" when it is null, after logging the field name through TMLogUtils.d and
 * TMLogUtils.umError with TMApplication.context. The list has plain accessors and may be null.
 */
package com.dortefen.jiansport.vo.shop;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商城
 */
public class TMShoppingVo implements Serializable {

    /**
     * Neither static nor transient, so this tag is written out with every serialized object.
     */
    private final String TAG = "(商城vo)";

    /**
     * Package-private, so classes in this package can read or replace it without the setter.
     * Serializing an instance also serializes this list, so the list implementation must itself be
     * serializable.
     */
    List<TMShoppingVo> tmResCouponVOList;

    private String id;
    private String couponId;
    private String showTo;
    private String coverImg;
    private String title;
    private String description;
    private String url;
    private String isVIP;

    /**
     * Returns the list unchanged, null included, so check it before iterating.
     */
    public List<TMShoppingVo> getTmResCouponVOList() {
        return tmResCouponVOList;
    }

    public void setTmResCouponVOList(List<TMShoppingVo> tmResCouponVOList) {
        this.tmResCouponVOList = tmResCouponVOList;
    }

    /**
     * A missing id comes back as "", not null, so test for absence with isEmpty(). The null branch
     * logs on every call.
     */
    public String getId() {
        String str = "";
        if (id != null) {
            str = id;
        } else {
            TMLogUtils.d(TAG, "空值 id");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 id");
        }
        return str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponId() {
        String str = "";
        if (couponId != null) {
            str = couponId;
        } else {
            TMLogUtils.d(TAG, "空值 couponId");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 couponId");
        }
        return str;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getShowTo() {
        String str = "";
        if (showTo != null) {
            str = showTo;
        } else {
            TMLogUtils.d(TAG, "空值 showTo");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 showTo");
        }
        return str;
    }

    public void setShowTo(String showTo) {
        this.showTo = showTo;
    }

    public String getCoverImg() {
        String str = "";
        if (coverImg != null) {
            str = coverImg;
        } else {
            TMLogUtils.d(TAG, "空值 coverImg");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 coverImg");
        }
        return str;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTitle() {
        String str = "";
        if (title != null) {
            str = title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 title");
        }
        return str;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        String str = "";
        if (description != null) {
            str = description;
        } else {
            TMLogUtils.d(TAG, "空值 description");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 description");
        }
        return str;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        String str = "";
        if (url != null) {
            str = url;
        } else {
            TMLogUtils.d(TAG, "空值 url");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 url");
        }
        return str;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The flag stays text, and nothing converts it to a boolean. Compare the result against the
     * exact values the data uses; an unset flag reads as "".
     */
    public String getIsVIP() {
        String str = "";
        if (isVIP != null) {
            str = isVIP;
        } else {
            TMLogUtils.d(TAG, "空值 isVIP");
            TMLogUtils.umError(TMApplication.context, TAG + "空值 isVIP");
        }
        return str;
    }

    public void setIsVIP(String isVIP) {
        this.isVIP = isVIP;
    }
}
