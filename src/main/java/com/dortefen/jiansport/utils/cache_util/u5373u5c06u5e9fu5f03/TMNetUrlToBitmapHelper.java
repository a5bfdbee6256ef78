/*
 * Turns an image URL into JPEG bytes for a share thumbnail. The image downloads on a worker thread
 * while the caller waits up to WAIT_MILLIS. A failed or late download is replaced by a bundled
 * default image. The resulting bitmap is scaled so its longer side is at most MAX_SIDE, then
 * re-encoded at falling quality to fit MAX_BYTES.
 */
package com.dortefen.jiansport.utils.cache_util.u5373u5c06u5e9fu5f03;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片转小程序分享用的缩略图字节（微信限制128KB）
 */
public class TMNetUrlToBitmapHelper {

    private static final String TAG = "网络图片转bitmap";

    /**
     * 缩略图最大字节数
     */
    private static final int MAX_BYTES = 128 * 1024;

    /**
     * 缩略图最长边
     */
    private static final int MAX_SIDE = 500;

    /**
     * 下载等待的最长时间(毫秒)
     */
    private static final long WAIT_MILLIS = 8000;

    /**
     * 下载图片并压成不超过128KB的jpg字节；下载失败时用默认图。
     * 下载在子线程进行，调用线程等待其结束（最多8秒）
     */
    public static byte[] getImageByte(Context context, String url) {
        // The one-element array lets the lambda hand its bitmap back; it stays null if the
        // download fails, times out or the URL is empty.
        final Bitmap[] result = new Bitmap[1];
        if (url != null && !"".equals(url)) {
            Thread thread = new Thread(() -> result[0] = downloadBitmap(url));
            thread.start();
            try {
                // After 8 seconds the caller moves on without the thread, and a result not yet
                // written counts as missing.
                thread.join(WAIT_MILLIS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; a result that is already set is still used.
                Thread.currentThread().interrupt();
            }
        }
        Bitmap bitmap = result[0];
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tm_default_icon_zhengfang);
        }
        // An empty array is returned only when the default resource also fails to decode.
        if (bitmap == null) return new byte[0];
        return compress(scale(bitmap));
    }

    private static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoInput(true);
            connection.connect();
            InputStream in = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, which getImageByte treats like
            // a failed download.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            TMLogUtils.d(TAG, "下载图片失败：" + e.getMessage());
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static Bitmap scale(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int side = Math.max(w, h);
        if (side <= MAX_SIDE) return bitmap;
        // Keeps the aspect ratio: 1000x600 gives ratio 0.5 and 500x300; Math.max keeps a very thin
        // side from reaching 0.
        float ratio = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * ratio)), Math.max(1, (int) (h * ratio)), true);
    }

    /**
     * 逐步降低质量直到不超过 MAX_BYTES
     */
    private static byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Tries quality 90, 80 … 10; if even quality 10 exceeds MAX_BYTES, those bytes are
        // returned as they are.
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
