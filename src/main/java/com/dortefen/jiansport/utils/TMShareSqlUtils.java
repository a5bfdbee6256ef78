/*
 * Wraps one SharedPreferences file, named by TAG, as a lazily created process-wide singleton with
 * typed get/set pairs, single-key removal and a full clear. Every setter writes through one shared
 * editor and commits at once, so the value is on disk before the setter returns. Every getter
 * reads with a fixed default when the key is absent. If the instance was built with a null
 * context, sp and editor stay null for the life of the process: setters silently do nothing and
 * getters return those defaults. The key names are instance constants, so callers reach them
 * through getIntance.
 */
package com.dortefen.jiansport.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.Set;

public class TMShareSqlUtils {

    /**
     * Holds the one instance; the first getIntance call creates it and nothing replaces it
     * afterwards.
     */
    private static TMShareSqlUtils tmShareSqlUtil = null;
    /**
     * Both this and editor stay null when the constructor got a null context; every method checks
     * for that before use.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * Also used as the preferences file name, so changing it points the app at a different, empty
     * file.
     */
    private final String TAG = "JianSport";
    public final String IS_GUIDE_SHOW_B = "isGuideShow";
    public final String IS_JIAO_CHENG_SHOW_B = "isJiaoChengShow";
    public final String MY_LOCATION_LONGITUDE_S = "myLocationLongitude";
    public final String MY_LOCATION_LATITUDE_S = "myLocationLatitude";
    public final String MY_ADDRESS_S = "myAddress";
    public final String MY_Province_S = "myProvince";
    public final String MY_CITY_S = "myCity";
    public final String MY_DISTRICT_S = "myDistrict";
    public final String IS_LOCATION_SUCCESS_B = "isLocationSuccess";
    public final String SEARCH_HISTORY_S = "searchHistory";
    public final String USER_ID_S = "userId";
    public final String USER_LOGIN_TYPE_S = "loginType";
    public final String USER_NICK_NAME_S = "joinNickName";
    public final String USER_PORTRAIT_S = "joinPortrait";
    public final String USER_GENDER_S = "joinGender";
    public final String USER_PhoneNum_S = "phoneNum";
    public final String USER_IdNum_S = "idNum";
    public final String USER_Birthday_S = "birthday";
    public final String USER_Name_S = "name";
    public final String User_ReleaseDescribe = "User_ReleaseDescribe";
    public final String User_CoverImg_S = "User_CoverImg_S";
    public final String User_Is_FaBu_Verfy_S = "User_Is_FaBu_Verfy";//用户发布信息时的验证信息
    public final String User_QianDao_Time = "User_QianDao_Time";//用户签到时记录签到时间
    public final String OTHER_NOTIF_ID_SET = "otherNotifIdSet";
    public final String User_isMaster = "User_isMaster";//用户是不是达人
    public final String User_Master_Grade = "User_Master_Grade";//达人等级
    public final String User_Mine_CoachId = "User_Mine_CoachId";//我的教练id
    public final String User_Is_Coach = "User_Is_Coach";//我是不是教练
    public final String User_Is_Venue_Manager = "User_Is_Venue_Manager";//我是不是场馆管理员
    public final String Coach_Protrait_Url = "Coach_Protrait_Url";//教练头像url
    public final String Is_Open_TuiSong = "Is_Open_TuiSong";//是否打开推送
    public final String User_Sport_Data_S = "User_Sport_Data_S";//用户运动数据
    public final String Message_BaoMing_Num_S = "Message_BaoMing_Num_S";
    public final String Message_Activity_Num_S = "Message_Activity_Num_S";
    public final String Message_Communt_Num_S = "Message_Communt_Num_S";
    public final String Message_Attention_Num_S = "Message_Attention_Num_S";
    public final String Message_Prise_Num_S = "Message_Prise_Num_S";
    public final String App_Config_S = "App_Config_S";
    public final String Advertising_Json_S = "Advertising_Json_S";
    public final String App_Start_Is_Into_Advertising = "App_Start_Is_Into_Advertising";//APP启动加载广告后是否进入首页

    /**
     * @param context 前台界面
     */
    private TMShareSqlUtils(Context context) {
        if (context != null) {
            sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    /**
     * @param context 前台界面
     */
    public static TMShareSqlUtils getIntance(Context context) {
        // Only the first call's context is used; later contexts are ignored, even when the first
        // one was null.
        if (tmShareSqlUtil == null) {
            tmShareSqlUtil = new TMShareSqlUtils(context);
        }
        return tmShareSqlUtil;
    }

    /**
     * 存String数据
     */
    public void setString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
            // commit writes synchronously and its boolean result is dropped here, so a failed
            // write goes unnoticed.
            editor.commit();
        }
    }

    /**
     * 取String数据
     */
    public String getString(String key) {
        // A missing key and a stored empty string both come back as "", so callers cannot tell
        // them apart.
        return sp != null ? sp.getString(key, "") : "";
    }

    /**
     * 存Integer数据
     */
    public void setInteger(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
            editor.commit();
        }
    }

    /**
     * 取Integer数据
     */
    public int getInteger(String key) {
        // Reading a key that was stored under another type makes SharedPreferences throw
        // ClassCastException; the same holds for every typed getter here.
        return sp != null ? sp.getInt(key, 0) : 0;
    }

    /**
     * 存Long数据
     */
    public void setLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
            editor.commit();
        }
    }

    /**
     * 取Long数据
     */
    public long getLong(String key) {
        return sp != null ? sp.getLong(key, 0) : 0;
    }

    /**
     * 存Float数据
     */
    public void setFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
            editor.commit();
        }
    }

    /**
     * 取Float数据
     */
    public float getFloat(String key) {
        return sp != null ? sp.getFloat(key, 0) : 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void setStringSet(String key, Set<String> vaule) {
        if (editor != null) {
            editor.putStringSet(key, vaule);
            editor.commit();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key) {
        // Returns null rather than an empty set when the key is missing; by the SharedPreferences
        // contract the returned set must not be modified.
        return sp != null ? sp.getStringSet(key, null) : null;
    }

    /**
     * 存Boolean数据
     */
    public void setBoolean(String key, boolean vaule) {
        if (editor != null) {
            editor.putBoolean(key, vaule);
            editor.commit();
        }
    }

    /**
     * 取Boolean数据
     */
    public Boolean getBoolean(String key) {
        // The result is boxed into Boolean but is never null, since both branches yield a value.
        return sp != null ? sp.getBoolean(key, false) : false;
    }

    /**
     * 清除SharedPreferences的数据
     */
    public void cancleShareSql() {
        if (editor != null) {
            // Removes every key in this file, including the user and location entries, not one
            // group only.
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 根据key删除单条数据
     */
    public void removeItem(String key) {
        if (editor != null) {
            // Removing a key that was never set changes nothing; the next get of it returns the
            // default.
            editor.remove(key);
            editor.commit();
        }
    }

}
