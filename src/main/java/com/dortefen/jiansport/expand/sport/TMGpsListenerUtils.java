/*
 * Lazily created, unsynchronized singleton holding one TMGpsListener for the GPS service to call.
 * destory drops the static instance, so the next getInstence builds one with no listener.
 */
package com.dortefen.jiansport.expand.sport;

public class TMGpsListenerUtils {
    private static TMGpsListenerUtils tmGpsListenerUtils = null;
    private TMGpsListenerUtils(){}

    public static TMGpsListenerUtils getInstence(){
        if(tmGpsListenerUtils == null)
            tmGpsListenerUtils = new TMGpsListenerUtils();
        return tmGpsListenerUtils;
    }

    private TMGpsListener tmGpsListener = null;

    public TMGpsListener getTmGpsListener() {
        return tmGpsListener;
    }

    public void setTmGpsListener(TMGpsListener tmGpsListener) {
        this.tmGpsListener = tmGpsListener;
    }

    public void destory(){
        tmGpsListenerUtils = null;
    }



}
