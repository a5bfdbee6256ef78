package com.dortefen.jiansport.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具：验证码、密码比对用
 */
public class TMMD5Util {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 字符串(UTF-8)的MD5，32位小写十六进制；null按 "" 处理
     */
    public static String MD5Encode(String origin) {
        if (origin == null) origin = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(origin.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                builder.append(HEX_DIGITS[(b >> 4) & 0x0f]);
                builder.append(HEX_DIGITS[b & 0x0f]);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            TMLogUtils.e("TMMD5Util", "MD5出错：" + e.getMessage());
            return "";
        }
    }
}
