/*
 * Lazily created singleton holding the single TMSportServiceListener the sport service reports to.
 * Setting a listener replaces the previous one, and while it is null the service skips its
 * callbacks.
 */
package com.dortefen.jiansport.expand.sport;

public class TMSportServiceListenerUtil {
    private static TMSportServiceListenerUtil tmSportServiceListenerUtil;

    private TMSportServiceListenerUtil() {
    }

    public static TMSportServiceListenerUtil getInstence() {
        if (tmSportServiceListenerUtil == null) {
            tmSportServiceListenerUtil = new TMSportServiceListenerUtil();
        }

        return tmSportServiceListenerUtil;
    }

    private TMSportServiceListener tmSportServiceListener = null;

    public TMSportServiceListener getTmSportServiceListener() {
        return tmSportServiceListener;
    }

    public void setTmSportServiceListener(TMSportServiceListener tmSportServiceListener) {
        this.tmSportServiceListener = tmSportServiceListener;
    }

    /**
     * Drops the singleton; the next getInstence call builds a holder with no listener.
     */
    public void destory() {
        tmSportServiceListenerUtil = null;
    }
}
