/*
 * Copies an input stream into a file under a folder at the external storage root. The folder is
 * created if needed, and an existing file is either kept or overwritten.
 */
package com.dortefen.jiansport.vender.amap;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 地图文件工具：把自定义地图样式等文件写到 SD 卡上，地图从文件路径读取它们
 */
public class AmapFileUtil {

    /**
     * 把输入流写到 SD 卡根目录下的 directory/fileName，写完关闭输入流。
     *
     * @param in        要写入的内容
     * @param directory SD 卡根目录下的文件夹名，不存在时创建
     * @param fileName  文件名
     * @param isReplace true 时已有的文件会被覆盖；false 时文件已存在就不再写
     */
    public static void writeToSDCardFile(InputStream in, String directory, String fileName, boolean isReplace) throws IOException {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), directory);
            // A folder that cannot be created raises an IOException; the outer finally still
            // closes in.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("无法创建目录：" + dir.getAbsolutePath());
            }
            File file = new File(dir, fileName);
            // When the file exists and isReplace is false, the method returns without reading the
            // stream, but in is still closed by the outer finally.
            if (file.exists() && !isReplace) {
                return;
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int len;
                // Copies in chunks of 4096 bytes until read returns -1.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
            } finally {
                // out is closed even when a write fails, and before in is closed.
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
