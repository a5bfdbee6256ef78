/*
 * Service that listens for GPS satellite status and counts satellites whose signal-to-noise ratio
 * is above 30. It reports each reading to the listener held by the TMGpsListenerUtils singleton.
 * It plays one sound when no strong satellite remains and another when one returns, with two flags
 * so each sound plays once per transition. The status listener is added in onCreate and removed in
 * onDestroy, and binding returns null.
 */
package com.dortefen.jiansport.expand.sport;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.media.SoundPool;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYToast;

import java.util.Iterator;

public class TMGPSService extends Service {

    LocationManager locationManager;
    // 播放声音用的类
    SoundPool sp;
    // 定义两个 播放声音的 判断
    private boolean isPlayGpsLose = false;
    /**
     * Starts true, so a first reading with a strong satellite plays no regain sound, while a first
     * reading with none plays the lose sound.
     */
    private boolean isPlayGpsRegain = true;


    int gpsLoseSound;
    int gpsRegainSound;

    public TMGPSService() {
    }


    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Allows at most 10 streams at once, uses stream type 3 (the AudioManager music stream
        // constant) and quality 0.
        sp = new SoundPool(10, 3, 0);
        // load returns IDs at once but decodes asynchronously, so a play before loading ends may
        // stay silent.
        gpsLoseSound = sp.load(this, R.raw.gps_lost, 1);
        gpsRegainSound = sp.load(this, R.raw.gps_regained, 1);
        try {
            locationManager.addGpsStatusListener(listener);
        } catch (SecurityException | UnsupportedOperationException e) {
            // no location permission, or GpsStatus blocked for apps targeting Android 12+
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        try {
            locationManager.removeGpsStatusListener(listener);
        } catch (SecurityException | UnsupportedOperationException e) {
        }
        super.onDestroy();
    }

    private void showToast(String mess){
        WYToast.showShortToast(this, mess);
    }


    GpsStatus.Listener listener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            switch (event) {
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    GpsStatus gpsStatus = locationManager.getGpsStatus(null);// 取当前状态
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites()
                            .iterator();
                    // 信号较强的卫星数量
                    int count1 = 0;
                    // The count1 bound stops the loop once the count passes maxSatellites.
                    while (iters.hasNext() && count1 <= maxSatellites) {
                        GpsSatellite s = iters.next();
                        float snr = s.getSnr();
                        if (snr > 30) {
                            count1++;
                        }
                    }
                    // For example, SNRs 35, 28 and 41 give count1 = 2 and the regain branch runs.
                    // If every SNR is 30 or less, the count is 0 and the lose branch runs.
                    if (count1 >= 1) {
                        // The sound plays only on the first strong reading after a loss, and the
                        // flags swap so the next loss sounds again. The listener itself is called
                        // on every status event.
                        if(!isPlayGpsRegain){
                            sp.play(gpsRegainSound, 0.8f, 0.8f, 1, 0, 1f);
                            isPlayGpsRegain = true;
                            isPlayGpsLose = false;
                        }
                        if(TMGpsListenerUtils.getInstence().getTmGpsListener() != null){
                            TMGpsListenerUtils.getInstence().getTmGpsListener().gpsUsable(count1);
                        }
                    }else{
                        if(!isPlayGpsLose){
                            sp.play(gpsLoseSound, 0.8f, 0.8f, 1, 0, 1f);
                            isPlayGpsLose = true;
                            isPlayGpsRegain = false;
                        }
                        if(TMGpsListenerUtils.getInstence().getTmGpsListener() != null){
                            TMGpsListenerUtils.getInstence().getTmGpsListener().gpsLose();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
