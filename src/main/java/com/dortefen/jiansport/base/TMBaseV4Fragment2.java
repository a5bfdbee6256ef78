/*
 * Base support Fragment with helpers that read the stored user profile and location through
 * TMShareSqlUtils, check login, and forward page statistics to MobclickAgent. Each reader takes
 * the Context explicitly rather than using the fragment's own.
 */
package com.dortefen.jiansport.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.umeng.analytics.MobclickAgent;

public class TMBaseV4Fragment2 extends Fragment {

    public TMBaseV4Fragment2() {

    }

    private final String TAG = "(Fragment父类)";

    /**
     * An empty stored id becomes "0", which userIsLogin treats as logged out.
     */
    public String getUserId(Context mContext) {
        String userId = TMShareSqlUtils.getIntance(mContext).getString("userId");
        if (userId.equals("")) {
            return "0";
        } else {
            return userId;
        }
    }

    public String getPortrait(Context mContext) {
        String portrait = TMShareSqlUtils.getIntance(mContext).getString("joinPortrait");
        if ("".equals(portrait)) {
            // Falls back to the logo URL resource; getResources needs the fragment attached to an
            // activity.
            portrait = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
        }
        return portrait;
    }

    public String getSex(Context mContext) {
        String sex = TMShareSqlUtils.getIntance(mContext).getString("joinGender");
        if (sex.equals("")) {
            // Only logs; the empty value is returned as is, as in the province, city and district
            // getters.
            TMLogUtils.d(TAG, "获得性别为空");
        }
        return sex;
    }

    /**
     * 获得省份
     */
    public String getProvince(Context mContext) {
        String provinceName = TMShareSqlUtils.getIntance(mContext).getString("myProvince");
        if ("".equals(provinceName)) {
            TMLogUtils.d(TAG, "获得省份为空");
        }
        return provinceName;
    }

    /**
     * 获得定位城市
     */
    public String getCity(Context mContext) {
        String cityName = TMShareSqlUtils.getIntance(mContext).getString("myCity");
        if ("".equals(cityName)) {
            TMLogUtils.d(TAG, "获得定位城市为空");
        }
        return cityName;
    }

    /**
     * 获得定位区县
     */
    public String getDistrict(Context mContext) {
        String districtName = TMShareSqlUtils.getIntance(mContext).getString("myDistrict");
        if ("".equals(districtName)) {
            TMLogUtils.d(TAG, "获得定位区县为空");
        }
        return districtName;
    }

    /**
     * Same as the activity version: "0" means logged out, the login page opens only when
     * TMTimeRestraint allows it, and context must be an Activity for the cast.
     */
    public boolean userIsLogin(Context context) {

        if (getUserId(context).equals("0")) {
            if (TMTimeRestraint.getInstance().isCanClick()) {
                context.startActivity(new Intent(context, TMLoginActivity.class));
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
            return false;
        } else {
            return true;
        }

    }

    /**
     * 页面统计
     */
    public void umPageResume(String pageName) {

        // Unlike the activity's version, there is no null or empty check before starting the page.
        MobclickAgent.onPageStart(pageName);
    }

    public void umPagePause(String pageName) {

        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * 弹框
     */
    public void showToast(Context mContext, String msg) {
        WYToast.showShortToast(mContext, msg);
    }
}
