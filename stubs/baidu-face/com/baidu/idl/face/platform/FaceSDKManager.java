/*
 * Stand-in for com.baidu.idl.face.platform.FaceSDKManager (Baidu face SDK, not served; it runs
 * native detection on camera frames, a sign-in device). Plain: initialize only marks the SDK
 * ready, and the detector sees no face unless a test has put one in view with setDetectedFace
 * (stand-in only).
 */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Bitmap;

public class FaceSDKManager {

    private static FaceSDKManager sInstance;

    private boolean mInitialized;
    private Bitmap mFaceInView;

    public static synchronized FaceSDKManager getInstance() {
        if (sInstance == null) {
            sInstance = new FaceSDKManager();
        }
        return sInstance;
    }

    public void initialize(Context context) {
        mInitialized = true;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    /** The face the camera has picked up, or null when none (always null before initialize). */
    public synchronized Bitmap getDetectedFace() {
        return mInitialized ? mFaceInView : null;
    }

    /** Stand-in only: the face in front of the camera from now on; null for none. */
    public synchronized void setDetectedFace(Bitmap face) {
        mFaceInView = face;
    }
}
