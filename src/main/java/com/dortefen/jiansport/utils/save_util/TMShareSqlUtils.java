/*
 * Stores user, location and settings values in a private SharedPreferences file named "JianSport"
 * through one lazily created instance built on the application context. Public constants name the
 * keys. Several lowercase fields hold the same strings as their uppercase twins, so either name
 * reaches one entry. Setters commit at once. Getters return an empty string, 0, false or null when
 * a key is absent or the store was not opened. cancleShareSql calls TMIMManager logout before
 * wiping every stored value, which ties the instant-messaging sign-out to clearing local data.
 */
package com.dortefen.jiansport.utils.save_util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.dortefen.jiansport.moudle.im.TMIMManager;

import java.util.Set;

/**
 * SharedPreferences存储
 */
public class TMShareSqlUtils {
    private static TMShareSqlUtils tmShareSqlUtil = null;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private final String TAG = "JianSport";
    // 基本数据存储
    public final String MY_LOCATION_LONGITUDE_S = "myLocationLongitude";
    public final String MY_LOCATION_LATITUDE_S = "myLocationLatitude";
    public final String MY_ADDRESS_S = "myAddress";
    public final String MY_Province_S = "myProvince";
    public final String MY_CITY_S = "myCity";
    public final String MY_DISTRICT_S = "myDistrict";
    public final String IS_LOCATION_SUCCESS_B = "isLocationSuccess";
    // 以下为调用处使用的同名键
    public final String myLocationLongitude = MY_LOCATION_LONGITUDE_S;
    public final String myLocationLatitude = MY_LOCATION_LATITUDE_S;
    public final String myProvince = MY_Province_S;
    public final String myCity = MY_CITY_S;
    public final String isLocationSuccess = IS_LOCATION_SUCCESS_B;
    public final String myAddress = MY_ADDRESS_S;
    public final String myDistrict = MY_DISTRICT_S;
    public final String SEARCH_HISTORY_S = "searchHistory";

    public final String USER_ID_S="userId";
    public final String USER_LOGIN_TYPE_S = "loginType";
    public final String USER_NICK_NAME_S = "joinNickName";
    public final String USER_PORTRAIT_S = "joinPortrait";
    public final String USER_GENDER_S = "joinGender";
    public final String USER_PhoneNum_S = "phoneNum";
    public final String phoneNum = USER_PhoneNum_S;
    public final String USER_IdNum_S = "idNum";
    public final String USER_Birthday_S = "birthday";
    public final String USER_Name_S = "name";
    public final String User_ReleaseDescribe = "User_ReleaseDescribe";
    public final String User_CoverImg_S = "User_CoverImg_S";
    public final String User_SportTypes_S = "User_SportTypes_S";
    public final String User_Is_Black_S = "User_Is_Black_S";
    public final String User_Is_FaBu_Verfy_S = "User_Is_FaBu_Verfy";
    /**
     * Both names hold "User_Is_FaBu_Verfy". The value of the _S constant does not end in _S.
     */
    public final String User_Is_FaBu_Verfy = User_Is_FaBu_Verfy_S;
    public final String User_QianDao_Time = "User_QianDao_Time";

    public final String OTHER_NOTIF_ID_SET = "otherNotifIdSet";
    /**
     * Same alias pattern: both names hold "otherNotifIdSet".
     */
    public final String otherNotifIdSet = OTHER_NOTIF_ID_SET;
    public final String User_isMaster = "User_isMaster";
    public final String User_Master_Grade = "User_Master_Grade";
    public final String User_Master_Level = "User_Master_Level";
    public final String User_Is_Coach = "User_Is_Coach";
    public final String User_Coach_Level = "User_Coach_Level";
    public final String User_VenueId = "User_VenueId";
    public final String Coach_Protrait_Url = "Coach_Protrait_Url";

    public final String Is_Open_TuiSong = "Is_Open_TuiSong";

    public final String User_Indentity_S = "User_Indentity_S";

    public final String Tencent_IM_Account = "Tencent_IM_Account";
    public final String Tencent_IM_LastMsgDes = "Tencent_IM_LastMsgDes";


    public final String USER_SELECT_CITY_S = "USER_SELECT_CITY_S"; // 用于缓存搜索页面当前选择的城市
    public final String USER_PRESURE_DATA = "USER_PRESURE_DATA";   // 用于缓存科学减压数据
    public final String USER_RELAX_DATA = "USER_RELAX_DATA";

    /**
     * The application context is kept for cancleShareSql, which passes it to
     * TMIMManager.getInstance.
     */
    Context context;
    private TMShareSqlUtils(Context context) {
        this.context = context;
        if (context != null) {
            sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            editor = sp.edit();
        }

    }
    public static TMShareSqlUtils getIntance(Context context) {
        if (tmShareSqlUtil == null) {
            // The singleton holds the application context rather than the caller's Activity.
            // context must not be null, since getApplicationContext is called on it.
            tmShareSqlUtil = new TMShareSqlUtils(context.getApplicationContext());
        }
        return tmShareSqlUtil;
    }

    /**************************** SharedPreferences ********************************/
    public void setString(String key, String value) {
        // Like every setter here, it skips the write when the store was not opened and otherwise
        // commits synchronously.
        if (editor != null){
            editor.putString(key, value);
            editor.commit();
        }
    }
    public String getString(String key) {
        if (sp != null){
            return sp.getString(key,"");
        }
        return "";
    }

    public void setInteger(String key, int value) {
        if (editor != null){
            editor.putInt(key, value);
            editor.commit();
        }
    }
    /**
     * Absent int, long and float keys all read as 0, the same as a stored 0.
     */
    public int getInteger(String key) {
        if (sp != null){
            return sp.getInt(key,0);
        }
        return 0;
    }

    public void setLong(String key, long value) {
        if (editor != null){
            editor.putLong(key, value);
            editor.commit();
        }
    }
    public long getLong(String key) {
        if (sp != null){
            return sp.getLong(key,0);
        }
        return 0;
    }

    public void setFloat(String key, float value) {
        if (editor != null){
            editor.putFloat(key, value);
            editor.commit();
        }
    }
    public float getFloat(String key) {
        if (sp != null){
            return sp.getFloat(key,0);
        }
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void setStringSet(String key, Set<String> value) {
        if (editor != null){
            editor.putStringSet(key, value);
            editor.commit();
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key) {
        if (sp != null){
            return sp.getStringSet(key,null);
        }
        return null;
    }

    public void setBoolean(String key, boolean value) {
        if (editor != null){
            editor.putBoolean(key, value);
            editor.commit();
        }
    }
    /**
     * A boxed Boolean that is never null here. An absent key reads as false.
     */
    public Boolean getBoolean(String key) {
        if (sp != null){
            return sp.getBoolean(key,false);
        }
        return false;
    }

    public void cancleShareSql(){
        // The logout call comes before the wipe and runs even when editor is null, so it is not
        // skipped if nothing gets cleared.
        TMIMManager.getInstance(context).logout();
        if (editor != null){
            // Removes every key in this file, including location, search history, user profile and
            // IM account, not only login data.
            editor.clear();
            editor.commit();
        }
    }
    /**
     * After removal, the getters return their defaults for that key.
     */
    public void removeItem(String key){
        if (editor != null){
            editor.remove(key);
            editor.commit();
        }
    }
}
