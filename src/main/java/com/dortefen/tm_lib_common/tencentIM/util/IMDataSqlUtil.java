/*
 * Wraps one SharedPreferences file for string key-value storage behind a lazily created single
 * instance. The file name passed on the first getIntance call fixes the file for the whole
 * process, and later names are ignored. Every write commits at once. Every method does nothing, or
 * returns "", if no preferences were opened at construction. cancleShareSql logs the user out of
 * IM before wiping the file.
 */
package com.dortefen.tm_lib_common.tencentIM.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.tm_lib_common.tencentIM.sdkMethod.IMManager;

public class IMDataSqlUtil{
    //创建SharedPreferences
    private SharedPreferences sp = null;
    //创建Editor对象
    private SharedPreferences.Editor editor = null;

    private static IMDataSqlUtil tmShareSqlUtil;

    private IMDataSqlUtil(Context context,String tempName){
        if(context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            sp = context.getSharedPreferences(tempName, 0);
            editor = sp.edit();
        }
    }

    public static IMDataSqlUtil getIntance(Context ctx ,String tempName){
        if(tmShareSqlUtil == null)
        {
            // ctx must be non-null; the application context is kept so the instance holds no
            // Activity.
            tmShareSqlUtil = new IMDataSqlUtil(ctx.getApplicationContext(),tempName);
        }
        return tmShareSqlUtil;

    }


    public void setString(String key,String value){
        if(editor != null) {
            editor.putString(key, value);
            // commit writes synchronously and returns only after the change is persisted.
            editor.commit();
        }

    }

    public String getString(String key){
        if(sp != null) {
            // A missing key yields "", the same as when no preferences exist.
            return sp.getString(key, "");
        }
        return "";
    }


    /**
     * 清除用户信息，退出登录
     */
    public void cancleShareSql(){
        // Logout runs first, then every key in this preferences file is removed.
        IMManager.getInstance().logout();
        if(editor != null) {
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 在这只删除一条数据
     * @param key
     */
    public void removeItem(String key){
        if(editor != null) {
            editor.remove(key);
            editor.commit();
        }
    }
}
