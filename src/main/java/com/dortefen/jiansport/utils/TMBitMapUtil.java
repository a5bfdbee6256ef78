/*
 * Small BitmapFactory helpers that decode an app resource into a Bitmap and read a local image
 * file's dimensions.
 */
package com.dortefen.jiansport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class TMBitMapUtil {
    public static Bitmap resToBitMap(Context context, int res) {
        return BitmapFactory.decodeResource(context.getResources(), res);
    }







    /**
     * Returns {width, height} from the file header only. For an unreadable or undecodable file,
     * BitmapFactory leaves -1 in both.
     */
    public static int[] getNativePicOptions(String url) {

        int[] arr = new int[]{0, 0};

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, options);

            arr[0] = options.outWidth;
            arr[1] = options.outHeight;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return arr;


    }
}
