package com.dortefen.jiansport.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Locale;

/**
 * 相册选中文件的上传信息：本地路径、文件名、是否视频
 */
public class TMUploadPicUtils {

    private static final String[] VIDEO_SUFFIX = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".webm", ".m4v", ".flv", ".wmv"};

    /**
     * 本地路径
     */
    public static String getPicPath(LocalMedia media) {
        if (media == null || media.getPath() == null) return "";
        return media.getPath();
    }

    /**
     * 文件名（路径最后一段），调用方再拼上时间戳作七牛key
     */
    public static String getPicName(LocalMedia media) {
        String path = getPicPath(media);
        int index = path.lastIndexOf('/');
        return index >= 0 ? path.substring(index + 1) : path;
    }

    /**
     * 是否视频："1"视频，"0"图片（按MIME类型，没有类型时按文件后缀）
     */
    public static String getIsVideo(LocalMedia media) {
        String type = media == null ? null : media.getPictureType();
        if (type != null && !"".equals(type)) {
            return type.startsWith("video") ? "1" : "0";
        }
        String path = getPicPath(media).toLowerCase(Locale.US);
        for (String suffix : VIDEO_SUFFIX) {
            if (path.endsWith(suffix)) {
                return "1";
            }
        }
        return "0";
    }
}
