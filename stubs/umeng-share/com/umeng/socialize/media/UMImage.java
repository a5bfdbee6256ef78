/* Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK, not served): an image to share, from a url, a Bitmap or a file. Only kept, never sent. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {

    private Bitmap mBitmap;
    private File mFile;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public UMImage(Context context, File file) {
        mFile = file;
        mUrl = file == null ? null : file.getAbsolutePath();
    }

}
