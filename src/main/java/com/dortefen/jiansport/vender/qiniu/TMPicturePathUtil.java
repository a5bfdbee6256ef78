/*
 * Reads an entire file into memory and passes the bytes to the listener synchronously, on the
 * calling thread.
 */
package com.dortefen.jiansport.vender.qiniu;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本地图片文件工具
 */
public class TMPicturePathUtil {

    /**
     * 读取本地图片文件的全部字节，读完后回调；读取失败只记日志，不回调
     */
    public static void getImageFileByteArr(String filePath, TMOneStateListener<byte[]> listener) {
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Copies 8 KB at a time until read returns -1; the whole content ends up in one array,
            // so memory use grows with the file size.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            if (listener != null) {
                listener.result(out.toByteArray());
            }
        } catch (IOException e) {
            // Only IOException is caught, which covers a missing file; the listener is then never
            // called, so a caller cannot rely on a callback arriving.
            TMLogUtils.d("TMPicturePathUtil", "读取图片文件失败：" + filePath + " " + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
