/*
 * Lazily creates one shared holder whose public listener field lets a city picker pass the chosen
 * TMCityVo to whichever object registered itself.
 */
package com.dortefen.jiansport.moudle.home.util;

import com.dortefen.jiansport.vo.TMCityVo;

public class TMHomeSelectCityListenerUtil {
    private static TMHomeSelectCityListenerUtil tmHomeSelectCityListenerUtil;

    public static TMHomeSelectCityListenerUtil getInstance() {
        if (tmHomeSelectCityListenerUtil == null) {
            tmHomeSelectCityListenerUtil = new TMHomeSelectCityListenerUtil();
        }
        return tmHomeSelectCityListenerUtil;
    }

    public void setTMHomeSelectCityListener(TMHomeSelectCityListener tmHomeSelectCityListener) {
        this.tmHomeSelectCityListener = tmHomeSelectCityListener;
    }

    public TMHomeSelectCityListener tmHomeSelectCityListener;

    public void destory() {
        // Only the static reference is dropped, so the next getInstance call builds a fresh holder
        // whose listener stays null until it is set again.
        tmHomeSelectCityListenerUtil = null;
    }

    public interface TMHomeSelectCityListener {
        void select(TMCityVo tmCityVo);
    }

}
