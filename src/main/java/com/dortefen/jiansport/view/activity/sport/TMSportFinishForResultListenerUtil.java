/*
 * Keeps one process-wide map from a sport-type key to the listener that receives a finished
 * sport's result as four strings. getInstence creates the holder lazily. destory drops it, so the
 * next getInstence starts with an empty map.
 */
package com.dortefen.jiansport.view.activity.sport;

import java.util.HashMap;
import java.util.Map;

/**
 * 运动结束结果监听
 */
public class TMSportFinishForResultListenerUtil {

    private static TMSportFinishForResultListenerUtil sportFinishForResultListenerUtil;

    /**
     * The keys reuse the entry screen's page-type values, so a key from "0" to "3" names the same
     * sport in both places.
     */
    public static final String Sport_Type_ShiNei_PaoBu = TMSportErtranceActivity.PageType_ShiNei_Pao;
    //1 户外 0 室内
    public static final String Sport_Type_ShiWai_PaoBu = TMSportErtranceActivity.PageType_ShiWai_Pao;
    public static final String Sport_Type_ShiWai_QiXing = TMSportErtranceActivity.PageType_ShiWai_Qi;
    public static final String Sport_Type_ShiWai_JianBuZou = TMSportErtranceActivity.PageType_ShiWai_Zou;

    public static TMSportFinishForResultListenerUtil getInstence(){
        if(sportFinishForResultListenerUtil == null){ sportFinishForResultListenerUtil = new TMSportFinishForResultListenerUtil(); }
        return sportFinishForResultListenerUtil;
    }

    public void destory(){
        // Only clears the static reference; a caller still holding the old instance keeps its map.
        sportFinishForResultListenerUtil = null;
    }

    private TMSportFinishForResultListenerUtil(){}

    private Map<String,SportFinishResultListener> sportFinishResultListener = new HashMap<String,SportFinishResultListener>();
    public SportFinishResultListener getSportFinishResultListener(String key){
        // Returns null for an unknown key.
        if(sportFinishResultListener.containsKey(key)) return sportFinishResultListener.get(key);
        return null;
    }

    public void setSportFinishResultListener(SportFinishResultListener sportFinishResultListener,String key){
        // A second listener set for the same key replaces the first.
        this.sportFinishResultListener.put(key,sportFinishResultListener);
    }


    public interface SportFinishResultListener{
        void result(String time,String distance,String thermal,String numberText);
    }

}
