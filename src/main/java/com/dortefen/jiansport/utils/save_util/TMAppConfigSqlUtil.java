/*
 * Wraps a private SharedPreferences file named "AppConfig" behind one lazily created shared
 * instance. It offers typed get and set pairs plus public key names for app configuration such as
 * guide screens, saved login fields, advertising and cache versions. Every setter commits at once,
 * so the value is stored when the call returns. Getters fall back to an empty string, 0, false or
 * a null set when the store is missing or the key is absent. Unlike the other two stores, it keeps
 * the context exactly as passed rather than its application context.
 */
package com.dortefen.jiansport.utils.save_util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.Set;

/**
 * SharedPreferences存储
 */
public class TMAppConfigSqlUtil {
    private static TMAppConfigSqlUtil tmShareSqlUtil = null;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private final String TAG = "AppConfig";
    public final String IS_GUIDE_SHOW_B = "isGuideShow";
    /**
     * isGuideShow holds the same key string as IS_GUIDE_SHOW_B, so both names read and write the
     * one "isGuideShow" entry.
     */
    public final String isGuideShow = IS_GUIDE_SHOW_B;
    public final String IS_JIAO_CHENG_SHOW_B = "isJiaoChengShow";
    public final String AccountLoginBeforeAccount = "AccountLoginBeforeAccount";
    public final String AccountLoginBeforePassword = "AccountLoginBeforePassword";
	public final String App_Config_S="App_Config_S";
    public final String Advertising_Json_S = "Advertising_Json_S";
    public final String App_Start_Is_Into_Advertising = "App_Start_Is_Into_Advertising";
    public final String Guide_Imgs_Native_Path_S = "Guide_Imgs_Native_Path_S";
    public final String Web_Cache_Version_S = "Web_Cache_Version_S";
    public final String Guide_Imgs_Version_S = "Guide_Imgs_Version_S";

    public final String TM_FIND_COMMUNITY_ALL_CACHE = "TM_FIND_COMMUNITY_ALL_CACHE";

    /**
     * A null context leaves sp and editor null. Every setter then does nothing, and every getter
     * returns its default.
     */
    private TMAppConfigSqlUtil(Context context) {
        if (context != null) {
            sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            editor = sp.edit();
        }

    }
    /**
     * The first caller's context is kept in the static field for as long as the class stays
     * loaded. Later context arguments are ignored.
     */
    public static TMAppConfigSqlUtil getIntance(Context context) {
        if (tmShareSqlUtil == null) {
            tmShareSqlUtil = new TMAppConfigSqlUtil(context);
        }
        return tmShareSqlUtil;
    }

    /**************************** SharedPreferences ********************************/
    public void setString(String key, String value) {
        if (editor != null){
            editor.putString(key, value);
            // commit writes synchronously on the calling thread, so each setter waits for the disk
            // write before returning.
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
     * An absent key reads as 0, which cannot be told apart from a stored 0.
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
            // Returns null for an absent key, so callers must check it before iterating. The
            // returned set belongs to SharedPreferences and should be copied before it is changed
            // and stored again.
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
     * Returns a boxed Boolean that is never null here. An absent key reads as false.
     */
    public Boolean getBoolean(String key) {
        if (sp != null){
            return sp.getBoolean(key,false);
        }
        return false;
    }

    /**
     * Removes every key in this file in one commit, including guide flags and the saved login
     * account and password.
     */
    public void cancleShareSql(){
        if (editor != null){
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
