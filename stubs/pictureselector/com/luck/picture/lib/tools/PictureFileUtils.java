/*
 * Stand-in for com.luck.picture.lib.tools.PictureFileUtils (PictureSelector 2.x, not served):
 * deleteCacheDirFile empties the picker's own cache folder. The stand-in picker compresses and
 * crops nothing, so that folder only holds what someone put there.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void deleteCacheDirFile(Context context) {
        if (context == null) {
            return;
        }
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            }
        }
    }
}
