/*
 * Caches request results as JSON in a private SharedPreferences file and hands them back only
 * while they are at most two hours old. saveData serializes a TMBaseVo with Gson under the given
 * key and writes the current time under that key plus "_TIME". getData reads the time back and
 * returns null for a missing or stale entry. Otherwise it parses the JSON into the requested
 * class. One instance is created lazily from the application context and shared by all callers.
 */
package com.dortefen.jiansport.utils.save_util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMBaseVo;

/**
 * 用于部分请求数据的缓存
 */
public class TMAPPRequestDataCacheUtil {

    private static TMAPPRequestDataCacheUtil tmShareSqlUtil = null;
    Context context;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Two hours in milliseconds: 2 * 1000 * 60 * 60 = 7,200,000, well within int range.
     */
    private final int DATA_UPDATE_DURATION = 2 * 1000 * 60 * 60;

    public final String HOME_LUNBO = "HOME_LUNBO";
    public final String HOME_RECOMMEND_LUNBO = "HOME_RECOMMEND_LUNBO";
    public final String HOME_JINGXUAN_RECOMMEND = "HOME_JINGXUAN_RECOMMEND";
    public final String HOME_LESSON = "HOME_LESSON";
    public final String HOME_NEAR_BY_VENUE = "HOME_NEAR_BY_VENUE";
    public final String HOME_HOT_TOPIC = "HOME_HOT_TOPIC";
    public final String HOME_ACTIVITY = "HOME_ACTIVITY";
    public final String HOME_ARTICLE = "HOME_ARTICLE";

    public final String FIND_HOT_TOPIC = "FIND_HOT_TOPIC";
    public final String FIND_CONTENT_LIST = "FIND_CONTENT_LIST";

    public final String VENUE_RECOMMEND_LIST = "VENUE_RECOMMEND_LIST";
    public final String VENUE_DETAIL = "VENUE_DETAIL";


    private final String TAG = "JianSport_APPRequestDataCache";

    private TMAPPRequestDataCacheUtil(Context context) {
        this.context = context;
        if (context != null) {
            sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    public static TMAPPRequestDataCacheUtil getIntance(Context context) {
        if (tmShareSqlUtil == null) {
            // The first call fixes the stored context, and later arguments are ignored. context
            // must not be null here, since getApplicationContext is called on it.
            tmShareSqlUtil = new TMAPPRequestDataCacheUtil(context.getApplicationContext());
        }
        return tmShareSqlUtil;
    }

    /**
     * 缓存数据
     *
     * @param dataCatchType 目前缓存的类型
     */
    public <T extends TMBaseVo> void saveData(String dataCatchType, T data) {
        // 先存储数据
        Gson gson = new Gson();
        String toJson = gson.toJson(data);
        // Each setString commits on its own, so the data is written to disk before its timestamp
        // is.
        setString(dataCatchType, toJson);
        // 存储当前缓存时间
        setString(dataCatchType + "_TIME", System.currentTimeMillis() + "");
    }

    /**
     * 根据类型 获取对应数据
     */
    public <T extends TMBaseVo> T getData(String dataCatchType, Class<T> classOfT) {
        if (dataCatchType == null || "".equals(dataCatchType)) {
            return null;
        }
        // A key that was never saved yields null before any time check.
        if ("".equals(getString(dataCatchType))) {
            return null;
        }
        // Example: saved at 1,000,000 and read at 7,300,000 gives an interval of 6,300,000. That
        // is not above 7,200,000, so the entry is still served.
        long timeSave = Utils.getLong(getString(dataCatchType + "_TIME"));
        long timeNow = System.currentTimeMillis();
        long interval = timeNow - timeSave;
        // 判断缓存时间是否在限定时间之内
        if (interval > DATA_UPDATE_DURATION) {
            // 失效了 需要重新请求数据
            return null;
        } else {
            // 未失效
            Gson gson = new Gson();
            try {
                T data = gson.fromJson(getString(dataCatchType), classOfT);
                return data;
            } catch (Exception e) {
                // JSON that is malformed or does not match classOfT is treated as a cache miss.
                return null;
            }
        }
    }

    // 缓存 场馆详情
    public <T extends TMBaseVo> void saveData_fromVenueDetail(String dataCatchType, T data) {
        // Each venue gets its own entry. For example, a dataCatchType of 12 is stored under
        // VENUE_DETAIL_12, with its time under VENUE_DETAIL_12_TIME.
        saveData("VENUE_DETAIL_" + dataCatchType, data);
    }
    // 获取缓存的数据
    public <T extends TMBaseVo> T getData_fromVenueDetail(String dataCatchType, Class<T> classOfT) {
        return getData("VENUE_DETAIL_" + dataCatchType, classOfT);
    }


    /**************************** SharedPreferences ********************************/
    private void setString(String key, String value) {
        // With a null constructor context, editor and sp stay null. Writes are then dropped, and
        // reads return an empty string, which getData treats as a miss.
        if (editor != null) {
            editor.putString(key, value);
            editor.commit();
        }
    }

    private String getString(String key) {
        if (sp != null) {
            return sp.getString(key, "");
        }
        return "";
    }
}
