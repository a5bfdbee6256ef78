/*
 * Saves the captured face as a full-quality JPEG in the app's private files directory and builds
 * that file's absolute path. Both methods use the same directory, so a name saved by one is found
 * by the other.
 */
package com.baidu.example.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 人脸采集图片的保存与读取：图片存在应用私有目录（getFilesDir）下
 */
public class ImageSaveUtil {

    /**
     * 保存采集到的人脸图片（JPEG）
     * @return 是否保存成功
     */
    public static boolean saveCameraBitmap(Context context, Bitmap bitmap, String fileName) {
        // Null input is reported as failure and nothing is written.
        if (context == null || bitmap == null) {
            return false;
        }
        // MODE_PRIVATE replaces any existing file with this name. The try-with-resources closes
        // the stream even when compress fails.
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            // Quality 100 is the top of the 0–100 JPEG scale. compress returning false is passed
            // straight back as failure.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 采集图片的绝对路径（文件不一定存在）
     */
    public static String loadCameraBitmapPath(Context context, String fileName) {
        // getFilesDir is the directory openFileOutput writes to, which is why this path matches
        // what saveCameraBitmap wrote.
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }
}
