/*
 * Lets tests deliver AMap location fixes without a real location client. grantLocation must run
 * before TMAMapLocationExpand is first built, so that it creates its client. fix then calls that
 * instance's listener directly with a made-up location.
 */
package com.dortefen.jiansport.vender.amap;

import android.Manifest;

import com.amap.api.location.AMapLocation;
import com.dortefen.jiansport.TMApplication;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * AMap's location client finds the position through AMap's servers and the phone's radios, which a
 * test does not have: a test grants the location permissions (so that TMAMapLocationExpand builds
 * its client) and hands each fix to the listener that the client calls, as the client does.
 */
public class TMAMapTestLocations {

    /**
     * Grants all five permissions at once; the application shadow keeps them for the rest of the
     * test.
     */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
    }

    /** A fix (GCJ-02, as AMap gives it) for the page or service that listens now. */
    public static AMapLocation fix(double latitude, double longitude, String address) {
        // "gps" is only the provider name stored in the location.
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAddress(address);
        // An error code of 0 marks the fix as successful for the listener.
        location.setErrorCode(0);
        // Goes through the singleton, so the fix reaches whichever page or service registered that
        // listener; the location is returned for assertions.
        TMAMapLocationExpand.getInstance(TMApplication.context).aMapLocationListener.onLocationChanged(location);
        return location;
    }
}
