/*
 * Keeps one process-wide crop-size callback in a static field, so the cropping code can report the
 * final width and height to whoever registered. getInstence lazily creates the single instance,
 * setCropSizeChangeListener stores the callback statically, and destory clears both.
 */
package com.yalantis.ucrop.util.listener;

/**
 * @描述： 获取裁剪完成时，裁剪图片的大小
 */
public class TMCropSizeChangeListenerUtil {
    public static CropSizeChangeListener cropSizeChangeListener;

    private static TMCropSizeChangeListenerUtil cropSizeChangeListenerUtil;

    private TMCropSizeChangeListenerUtil() {
    }

    public static TMCropSizeChangeListenerUtil getInstence() {
        if (cropSizeChangeListenerUtil == null) {
            cropSizeChangeListenerUtil = new TMCropSizeChangeListenerUtil();
        }
        return cropSizeChangeListenerUtil;
    }


    public void setCropSizeChangeListener(CropSizeChangeListener cropSizeChangeListener) {
        // Writes the static field, so every instance and any direct reader of the field see the
        // same listener.
        TMCropSizeChangeListenerUtil.cropSizeChangeListener = cropSizeChangeListener;
    }

    public interface CropSizeChangeListener {
        void result(int width, int height);
    }

    public static void destory() {
        // After this, getInstence builds a new instance, and the listener stays null until it is
        // set again.
        cropSizeChangeListenerUtil = null;
        cropSizeChangeListener = null;
    }
}
