/*
 * Builds the addresses of in-app H5 pages: each method joins the server base string resource, a
 * page path string resource and a query string, and inserts the parameter values exactly as
 * passed.
 */
package com.dortefen.jiansport.utils.url;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;

public class TMLoadH5UrlUtils {

    public static String h5ActivityDetail(String userId, String activityId) {
        return TMGetResouseUtils.getString(R.string.h5_serve) + TMGetResouseUtils.getString(R.string.h5_activity_detail) + "?userId=" + userId + "&activityId=" + activityId;
    }

    public static String h5ActivityDetailBaoMing(String userId, String activityId) {
        // Same page and query as h5ActivityDetail, with target=signup added as the last parameter.
        return TMGetResouseUtils.getString(R.string.h5_serve) + TMGetResouseUtils.getString(R.string.h5_activity_detail) + "?userId=" + userId + "&activityId=" + activityId + "&target=signup";
    }

    public static String h5FaBu(String userId, String portraitUrl, String userName) {
        // Logs the portrait URL under a publish-activity tag before building the address.
        TMLogUtils.d("h5(发布活动)", "头像：" + portraitUrl);
        return TMGetResouseUtils.getString(R.string.h5_serve) + TMGetResouseUtils.getString(R.string.h5_fa_bu) + "?userId=" + userId + "&portraitUrl=" + portraitUrl + "&userName=" + userName;
    }

    public static String h5PicManager(String userId, String activityId) {
        // Uses the picture-manager page path and always ends the query with comefrom=list.
        return TMGetResouseUtils.getString(R.string.h5_serve) + TMGetResouseUtils.getString(R.string.h5_pic_manager) + "?userId=" + userId + "&activityId=" + activityId + "&comefrom=list";
    }

}
