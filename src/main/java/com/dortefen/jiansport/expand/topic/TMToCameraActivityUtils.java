/*
 * Opens TMCameraActivity through a lazily created single instance, passing the page type ("1", "2"
 * or "0" from the constants below) as Para_Page_Type. Before launching, it stores the caller's
 * TranscribeFinishListener in a static field, where the camera page can call pic or video. destory
 * clears both the instance and the listener.
 */
package com.dortefen.jiansport.expand.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.view.activity.fabu.TMCameraActivity;

public class TMToCameraActivityUtils {

    public static final String PicOrVideo_Video = "2";
    public static final String PicOrVideo_Pic = "1";
    public static final String PicOrVideo_Normal = "0";
    private static TMToCameraActivityUtils tmToCameraActivityUtils;
    /**
     * This is static, so the listener is reachable without a reference to the instance. It stays
     * set until the next toCamera call or until destory runs.
     */
    public static TranscribeFinishListener transcribeFinishListener;

    private TMToCameraActivityUtils() {

    }

    public static TMToCameraActivityUtils getInstance() {
        // Created on the first call and reused until destory sets it back to null.
        if (tmToCameraActivityUtils == null) {
            tmToCameraActivityUtils = new TMToCameraActivityUtils();
        }
        return tmToCameraActivityUtils;
    }

    /**
     * videoOrPic 作为页面类型 (视频/图片) 传给拍摄页
     */
    public void toCamera(Context context, TranscribeFinishListener transcribeFinishListener, String videoOrPic) {
        // The listener is stored even when the click gate below stops the page from opening.
        TMToCameraActivityUtils.transcribeFinishListener = transcribeFinishListener;
        // The camera page starts only when TMTimeRestraint reports that a click is allowed.
        // Otherwise nothing is opened.
        if (TMTimeRestraint.getInstance().isCanClick()) {
            Intent  intent = new Intent(context, TMCameraActivity.class);
            intent.putExtra("Para_Page_Type", videoOrPic);
            context.startActivity(intent);
            // The cast requires an Activity context.
            WYPageAnimUtils.skipFromBottom((Activity) context);
        }
    }

    public static void destory() {
        tmToCameraActivityUtils = null;
        transcribeFinishListener = null;
    }

    public interface TranscribeFinishListener {
        void pic(LocalMedia localMedia);

        void video(LocalMedia localMedia);
    }

}
