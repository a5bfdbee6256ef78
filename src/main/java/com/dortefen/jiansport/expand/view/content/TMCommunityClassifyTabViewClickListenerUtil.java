/*
 * An eagerly created process-wide singleton that passes each tab click on to every listener
 * registered under a string key.
 */
package com.dortefen.jiansport.expand.view.content;

import java.util.HashMap;
import java.util.Map;

public class TMCommunityClassifyTabViewClickListenerUtil {

    private static TMCommunityClassifyTabViewClickListenerUtil tmCommunityClassifyTabViewClickListenerUtil = new TMCommunityClassifyTabViewClickListenerUtil();

    public static TMCommunityClassifyTabViewClickListenerUtil getInstance(){
        return tmCommunityClassifyTabViewClickListenerUtil;
    }

    private Map<String,TMCommunityClassifyTabViewClickListener> listeners = new HashMap<>();

    /**
     * A listener set under an existing key replaces the earlier one, so each key holds at most one
     * listener.
     */
    public void setListener(String key,TMCommunityClassifyTabViewClickListener listener){
        listeners.put(key,listener);
    }

    /**
     * Listeners are called in HashMap order, which is unspecified; with none registered nothing
     * happens.
     */
    public void allClick(){
        for(String key : listeners.keySet()){
            listeners.get(key).allClick();
        }
    }

    public void videoClick(){
        for(String key : listeners.keySet()){
            listeners.get(key).videoClick();
        }
    }

    public void wenzhangClick(){
        for(String key : listeners.keySet()){
            listeners.get(key).wenzhangClick();
        }
    }
}
