/*
 * A single process-wide registry that passes a sport record id to every registered listener in the
 * order they were added. Listeners stay registered until remove is called with the same instance.
 */
package com.dortefen.jiansport.expand;

import java.util.ArrayList;
import java.util.List;

public class TMSportCountChangeListenerUtils {

    private List<SportCountChangeListener> sportCountChangeListeners = new ArrayList<>();
    private static TMSportCountChangeListenerUtils sportCountChangeListenerUtils;

    private TMSportCountChangeListenerUtils() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static TMSportCountChangeListenerUtils Instance() {
        if (sportCountChangeListenerUtils == null) {
            sportCountChangeListenerUtils = new TMSportCountChangeListenerUtils();
        }
        return sportCountChangeListenerUtils;
    }

    public void setTMSportCountChangeListener(SportCountChangeListener listener) {
        // Duplicates are not filtered, so adding the same listener twice makes it receive each
        // change twice.
        sportCountChangeListeners.add(listener);
    }

    public void change(String sportRecordId) {
        if (sportCountChangeListeners == null || sportCountChangeListeners.size() <= 0) {
            return;
        }
        // Null or empty ids are dropped here, so listeners are never called with them.
        if (sportRecordId == null || "".equals(sportRecordId)) {
            return;
        }
        for (int i = 0; i < sportCountChangeListeners.size(); i++) {
            sportCountChangeListeners.get(i).change(sportRecordId);
        }
    }

    public void remove(SportCountChangeListener listener) {
        sportCountChangeListeners.remove(listener);
    }

    public interface SportCountChangeListener {
        void change(String sportRecordId);
    }
}
