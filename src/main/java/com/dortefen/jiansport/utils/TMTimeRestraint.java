/*
 * Shared click throttle: isCanClick accepts at most one call per 1100 ms across all callers, and
 * records the time only for accepted calls.
 */
package com.dortefen.jiansport.utils;

public class TMTimeRestraint {
    private static TMTimeRestraint tmTimeRestraint;

    private TMTimeRestraint() {
    }

    public static TMTimeRestraint getInstance() {
        if (tmTimeRestraint == null) {
            tmTimeRestraint = new TMTimeRestraint();
        }
        return tmTimeRestraint;
    }

    private long beforeTimeMillis = 0;

    public boolean isCanClick() {
        // Example: after a call is accepted at 5000 ms, a call at 5800 fails (800 < 1100) and one
        // at 6100 passes. The first call ever passes because the start time is 0.
        if (System.currentTimeMillis() - beforeTimeMillis < 1100) {
            return false;
        } else {
            beforeTimeMillis = System.currentTimeMillis();
            return true;
        }
    }

}
