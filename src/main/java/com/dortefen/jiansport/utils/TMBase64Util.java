/*
 * Turns bitmaps, loaded from a resource or passed in, into Base64 text of their PNG bytes, and
 * decodes such text back into a bitmap.
 */
package com.dortefen.jiansport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 使用Base编码转String
 */
public class TMBase64Util {

    public static String drawableToString(Context ctx, int id) {
        // 将资源文件转化成bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), id);
        // decodeResource returns null for a resource it cannot decode as a bitmap, and the
        // compress call then fails; bitmapToString instead returns null for a null bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        // Base64.DEFAULT wraps the output with line breaks, which the DEFAULT decode below
        // accepts.
        byte[] encode = Base64.encode(appicon, Base64.DEFAULT);
        return new String(encode);
    }

    public static String bitmapToString(Context ctx, Bitmap bitmap) {
        if (bitmap == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        byte[] encode = Base64.encode(appicon, Base64.DEFAULT);
        return new String(encode);
    }

    public static Bitmap stringToBitmap(String icon) {
        byte[] output = Base64.decode(icon, Base64.DEFAULT);// decode
        // Returns null when the bytes are not a decodable image; malformed Base64 makes decode
        // throw IllegalArgumentException instead.
        return BitmapFactory.decodeByteArray(output, 0, output.length);//以字节数组最开始和结束位置来构造
    }
}
