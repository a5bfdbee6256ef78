/*
 * Decodes a QR code from a bitmap with ZXing. The bitmap's ARGB pixels are copied into an
 * RGBLuminanceSource, and hints are set for UTF-8 text, a more thorough search and the QR format
 * only. Decoding first uses HybridBinarizer and falls back to GlobalHistogramBinarizer when no
 * code is found. Every failure, including a null bitmap, yields null instead of an exception.
 */
package com.dortefen.jiansport.expand.webErweiMaShiBie.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 识别图片里的二维码（zxing）
 */
public class DecodeImage {

    /**
     * 从图片中解析二维码，不是二维码或解析失败返回 null
     */
    public static Result handleQRCodeFormBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Allocates width * height ints, so memory use grows with the bitmap's pixel count.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));

        QRCodeReader reader = new QRCodeReader();
        try {
            // Only NotFoundException triggers the second attempt. Checksum or format errors from
            // this first attempt go straight to null.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            // 明暗不均的图换一种二值化再试
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            } catch (Exception e2) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
