/*
 * Reads a whole file into a byte array. It copies the stream chunk by chunk into an in-memory
 * buffer and closes both streams when done.
 */
package com.baidu.example.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 人脸图片上传前的读取：读出文件的全部字节，由调用方做 Base64
 */
public class Base64RequestBody {

    public static byte[] readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // Reads in 8 KB chunks, so memory use grows with the file size. A missing path throws
            // from the FileInputStream constructor.
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 only at end of stream; n can be smaller than the buffer, so only the
            // first n bytes are written.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
