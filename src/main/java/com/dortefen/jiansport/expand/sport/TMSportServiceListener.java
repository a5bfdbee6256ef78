/*
 * Callbacks through which the sport service reports location fixes, distance so far, elapsed
 * seconds, and session start and end.
 */
package com.dortefen.jiansport.expand.sport;

import com.amap.api.location.AMapLocation;

public interface TMSportServiceListener {
    public void locate(AMapLocation aMapLocation, Double latitude, Double longitude);
    public void distanceChange(float distance);
    public void time(int second);
    public void sportStart();
    public void sportEnd(String str);
}
