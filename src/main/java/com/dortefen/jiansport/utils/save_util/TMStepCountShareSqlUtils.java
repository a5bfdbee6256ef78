/*
 * Persists per-day step counter snapshots as strings in the private SharedPreferences file
 * "stepCount", through one process-wide instance created by getIntance. Each step setter and
 * getter builds its key from the current date as yyyy-MM-dd plus a suffix, so values written on
 * one day are not seen by getters on the next, which then return "". Setters write through the
 * shared editor and commit immediately. If the first getIntance call got a null context, every
 * setter does nothing and every getter returns "" for the rest of the process.
 */
package com.dortefen.jiansport.utils.save_util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
用于存储计步
 */
public class TMStepCountShareSqlUtils {


    //SharePreferences实例
    private SharedPreferences sp;

    //启用sharesql时需要此对象进行编辑和commit
    private SharedPreferences.Editor editor;

    //单例模式:静态变量创建一个对象实例
    private static TMStepCountShareSqlUtils tmShareSqlUtil = null;

    //SharedPreferences 文件名
    private final String TAG = "stepCount";

    //键后缀，前面拼接当天日期
    private final String BeforeStep = "_BeforeStep";
    /**
     * Suffixes for the three step snapshots; each is appended to the date string, giving keys of
     * the form yyyy-MM-dd_StartStep.
     */
    private final String StartStep = "_StartStep";
    private final String DiffStep = "_DiffStep";
    /**
     * Used as a complete key with no date prefix, so it holds a single value that each setTimeStr
     * call replaces.
     */
    private final String timeStr = "_timeStr";

    //构造函数必须为私有函数，即单例模式
    private TMStepCountShareSqlUtils(Context con) {
        if (con != null) {
            sp = con.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }


    /*
    单例模式
     */
    public static TMStepCountShareSqlUtils getIntance(Context context) {
        // The instance is built only once; contexts passed on later calls are ignored, so the
        // first caller's context decides whether storage is available.
        if (tmShareSqlUtil == null) {
            tmShareSqlUtil = new TMStepCountShareSqlUtils(context);
        }
        return tmShareSqlUtil;
    }


    public void setTimeStr() {
        if (editor != null) {
            // Stores today's date under the undated key, recording the last day this method ran.
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String timeOb = simpleDateFormat.format(date);
            editor.putString(timeStr, timeOb);
            editor.commit();
        }
    }

    public String getTimeStr() {
        if (sp != null) {
            String timeStrS = sp.getString(timeStr, "");
            return timeStrS;
        } else {
            return "";
        }
    }

    public void setBeforeStep(String snapStepNo) {
        if (editor != null) {
            // The date is read from the clock on each call in the default time zone, so a write
            // just before midnight and a read just after it use different keys.
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String timeOb = simpleDateFormat.format(date);
            editor.putString(timeOb + BeforeStep, snapStepNo);
            editor.commit();
        }
    }

    public String getBeforeStep() {
        if (sp != null) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String timeOb = simpleDateFormat.format(date);
            // An empty string comes back both when nothing was saved today and when storage is
            // unavailable, so callers cannot tell these cases apart.
            String snapStepNo = sp.getString(timeOb + BeforeStep, "");
            return snapStepNo;
        } else {
            return "";
        }
    }

    public void setStartStep(String snapStepNo) {
        if (editor != null) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String timeOb = simpleDateFormat.format(date);
            editor.putString(timeOb + StartStep, snapStepNo);
            editor.commit();
        }
    }

    public String getStartStep() {
        if (sp != null) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String timeOb = simpleDateFormat.format(date);
            String snapStepNo = sp.getString(timeOb + StartStep, "");
            return snapStepNo;
        } else {
            return "";
        }
    }


    public void setDiffStep(String snapStepNo) {
        if (editor != null) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String timeOb = simpleDateFormat.format(date);
            editor.putString(timeOb + DiffStep, snapStepNo);
            editor.commit();
        }
    }


    public String getDiffStep() {
        if (sp != null) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String timeOb = simpleDateFormat.format(date);
            String snapStepNo = sp.getString(timeOb + DiffStep, "");
            return snapStepNo;
        } else {
            return "";
        }
    }


}
