/*
 * Keeps app-level settings in the private SharedPreferences file "AppConfig" through one lazily
 * created shared instance. Typed setters write one key and commit at once, and typed getters read
 * a key with a fixed default. Every method checks the SharedPreferences object or its editor
 * first, so an instance built without a Context does nothing and reads back only defaults. The
 * class also holds key constants for guide and login flags.
 */
package com.dortefen.jiansport.utils.save_util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.Set;

public class TMAppConfigShareSqlUtil{
    /**
     * Single cached instance; getIntance uses its Context argument only on the first call, and
     * later calls get this same object.
     */
    private static TMAppConfigShareSqlUtil tmShareSqlUtil;
    /**
     * Also serves as the preferences file name, so every key lives in "AppConfig".
     */
    private final String TAG = "AppConfig";
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public final String IS_GUIDE_SHOW_B = "isGuideShow";
    public final String IS_JIAO_CHENG_SHOW_B = "isJiaoChengShow";

    public final String AccountLoginBeforeAccount = "AccountLoginBeforeAccount";
    public final String AccountLoginBeforePassword = "AccountLoginBeforePassword";

    /**
     * With a null context, sp and editor stay null. Because that instance is then cached, every
     * later setter is a no-op and every getter returns its default.
     */
    private TMAppConfigShareSqlUtil(Context context) {
        if (context != null) {
            sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            // One editor is kept and reused for every write; each write commits it at once.
            editor = sp.edit();
        }
    }

    public static TMAppConfigShareSqlUtil getIntance(Context context) {
        if (tmShareSqlUtil == null)
            tmShareSqlUtil = new TMAppConfigShareSqlUtil(context);
        return tmShareSqlUtil;
    }

    /**
     * commit() writes synchronously and its boolean result is ignored, so a failed write is not
     * reported.
     */
    public void setString(String param, String str) {
        if (editor != null) {
            editor.putString(param, str);
            editor.commit();
        }
    }

    public String getString(String param) {
        // A missing key, or no backing store, gives "" rather than null.
        return sp != null ? sp.getString(param, "") : "";
    }

    public void setInteger(String param, int str) {
        if (editor != null) {
            editor.putInt(param, str);
            editor.commit();
        }
    }

    public int getInteger(String param) {
        return sp != null ? sp.getInt(param, 0) : 0;
    }

    public void setLong(String param, long str) {
        if (editor != null) {
            editor.putLong(param, str);
            editor.commit();
        }
    }

    public long getLong(String param) {
        return sp != null ? sp.getLong(param, 0l) : 0l;
    }

    public void setFloat(String param, float str) {
        if (editor != null) {
            editor.putFloat(param, str);
            editor.commit();
        }
    }

    public float getFloat(String param) {
        return sp != null ? sp.getFloat(param, 0f) : 0f;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void setStringSet(String param, Set<String> str) {
        if (editor != null) {
            editor.putStringSet(param, str);
            editor.commit();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String param) {
        // Unlike the other getters, the default here is null, so callers must handle a missing
        // set.
        return sp != null ? sp.getStringSet(param, null) : null;
    }

    public void setBoolean(String param, boolean str) {
        if (editor != null) {
            editor.putBoolean(param, str);
            editor.commit();
        }
    }

    /**
     * The primitive false is boxed to Boolean, so the result is never null.
     */
    public Boolean getBoolean(String param) {
        return sp != null ? sp.getBoolean(param, false) : false;
    }

    /**
     * Clears every key in "AppConfig", not just those named by the constants above.
     */
    public void cancleShareSql() {
        if (editor != null) {
            editor.clear();
            editor.commit();
        }
    }

    public void removeItem(String param) {
        if (editor != null) {
            editor.remove(param);
            editor.commit();
        }
    }
}
