/*
 * Lazily created singleton that holds one static SportJiLuRemoveListener. Callers set it through
 * getInstence and invoke it with a record id string. destory clears both the instance and the
 * listener.
 */
package com.dortefen.jiansport.view.activity.sport;

public class TMSportDetailShowRemoveListenerUtil {

    private static TMSportDetailShowRemoveListenerUtil sportDetailShowRemoveListenerUtil;

    private TMSportDetailShowRemoveListenerUtil() {
    }

    /**
     * Builds the instance on the first call and returns the same one until destory.
     */
    public static TMSportDetailShowRemoveListenerUtil getInstence() {
        if (null == sportDetailShowRemoveListenerUtil) {
            sportDetailShowRemoveListenerUtil = new TMSportDetailShowRemoveListenerUtil();
        }
        return sportDetailShowRemoveListenerUtil;
    }

    /**
     * Static, so the setter writes one listener shared by every instance.
     */
    public static SportJiLuRemoveListener sportJiLuRemoveListener;

    public void setSportJiLuRemoveListener(SportJiLuRemoveListener sportJiLuRemoveListener) {
        this.sportJiLuRemoveListener = sportJiLuRemoveListener;
    }

    /**
     * After this, the next getInstence creates a fresh instance, and the listener stays null until
     * it is set again.
     */
    public static void destory() {
        sportDetailShowRemoveListenerUtil = null;
        sportJiLuRemoveListener = null;
    }


    public interface SportJiLuRemoveListener {
        public void result(String jiluId);
    }
}
