/*
 * Watches system volume broadcasts and reports the media stream's current and maximum volume to
 * one listener. The owner calls registerReceiver to start and unregisterReceiver to stop. On each
 * broadcast the receiver finds the manager through a weak reference, reads both volumes from
 * AudioManager and passes them on. Unregistering also drops the listener, so after a later
 * registerReceiver nothing is reported until setVolumeChangeListener is called again.
 */
package com.dortefen.jiansport.expand;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

/**
 * 当音量变化时的监听类
 */
public class TMVolumeChangeManager {

    private static final String EXTRA_VOLUME_STREAM_TYPE =
            "android.media.EXTRA_VOLUME_STREAM_TYPE";
    private static final String VOLUME_CHANGED_ACTION =
            "android.media.VOLUME_CHANGED_ACTION";

    private Context mContext;
    private VolumeChangeListener mVolumeChangeListener;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;

    private AudioManager mAudioManager;
    private boolean mRegistered = false;

    /**
     * @param context 上下文
     */
    public TMVolumeChangeManager(Context context) {
        this.mContext = context;
        // The service is fetched from the application context, so the lookup does not depend on
        // the lifetime of the context passed in.
        mAudioManager = (AudioManager) mContext.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 获取当前媒体音量
     */
    public int getCurrentMusicVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            // -1 marks that no AudioManager was obtained, and the receiver skips reporting for
            // negative values.
            return -1;
        }
    }

    /**
     * 获取最大媒体音量
     */
    public int getMaxMusicVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } else {
            return 15;
        }
    }

    public VolumeChangeListener getVolumeChangeListener() {
        return mVolumeChangeListener;
    }

    /**
     * 设置监听
     */
    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        this.mVolumeChangeListener = volumeChangeListener;
    }

    /**
     * 注册监听
     */
    public void registerReceiver() {
        // Each call builds a fresh receiver and registers it. The flag lets unregisterReceiver do
        // nothing when nothing was registered.
        mVolumeBroadcastReceiver = new VolumeBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VOLUME_CHANGED_ACTION);
        mContext.registerReceiver(mVolumeBroadcastReceiver, intentFilter);
        mRegistered = true;
    }

    /**
     * 注销监听
     */
    public void unregisterReceiver() {
        // If unregistering throws, the exception is printed and both the listener and the flag
        // keep their current values.
        if (mRegistered) {
            try {
                mContext.unregisterReceiver(mVolumeBroadcastReceiver);
                mVolumeChangeListener = null;
                mRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class VolumeBroadcastReceiver extends
            BroadcastReceiver {
        /**
         * The system holds a registered receiver until it is unregistered, and the weak reference
         * stops that hold from keeping the manager reachable. Once the manager is collected,
         * broadcasts are ignored.
         */
        private WeakReference<TMVolumeChangeManager> mObserverWeakReference;

        public VolumeBroadcastReceiver(TMVolumeChangeManager volumeChangeManager) {
            mObserverWeakReference = new WeakReference<>(volumeChangeManager);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only volume-change broadcasts whose stream-type extra equals 3 are handled. A
            // missing extra reads as -1 and is skipped.
            if (VOLUME_CHANGED_ACTION.equals(intent.getAction())
                    && (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == 3)) {
                TMVolumeChangeManager volumeChangeManager = mObserverWeakReference.get();
                if (volumeChangeManager != null) {
                    VolumeChangeListener volumeChangeListener = volumeChangeManager.getVolumeChangeListener();
                    if (volumeChangeListener != null) {
                        int volume = volumeChangeManager.getCurrentMusicVolume();
                        int maxVolume = volumeChangeManager.getMaxMusicVolume();
                        // 最大音量至少为1
                        maxVolume = maxVolume > 0 ? maxVolume : 1;
                        if (volume >= 0) {
                            volumeChangeListener.onVolumeChanged(volume, maxVolume);
                        }
                    }
                }

            }
        }
    }

    /**
     * 音量变化监听接口
     */
    public interface VolumeChangeListener {
        public void onVolumeChanged(int currentVolume, int maxVolume);
    }

}
