/*
 * Builds image and video URLs by joining a base path from string resources, the caller's relative
 * path and an image-processing query for slimming, thumbnails, blur, video frames or watermarks.
 * The watermark methods first use a parameter template from the app configuration, filling its @w
 * and @h placeholders. They fall back to a built-in watermark query when that template is empty.
 * Nothing is inserted between the base path and the given path, so any separator must already be
 * part of one of them.
 */
package com.dortefen.jiansport.utils.url;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.utils.TMGetResouseUtils;

/**
 * 图片url工具类
 */

public class TMImageUrlUtils {
    /**
     * Evaluated once when the class is first used; every URL below starts with this value followed
     * directly by the given path.
     */
    private static final String IMAGE_BASE_PATH = TMGetResouseUtils.getString(R.string.qi_niu_base_path);  //七牛基础URL

    //小水印图片
    private static final String SmailImgWaterMark = "aHR0cHM6Ly9xaW5pdS5qaWFuc3BvcnQuY29tL2pkX2ltZ19tYXJrQDJ4LnBuZw==";

    /**
     * 原图地址
     */
    public static String getOriginalImgUrl(String imgPath) {
        return IMAGE_BASE_PATH + imgPath;
    }

    /**
     * 图片瘦身
     */
    public static String getImgUrl(String imgPath) {
        return IMAGE_BASE_PATH + imgPath + "?imageslim";
    }

    /**
     * 图片瘦身缩略图
     */
    public static String getImgUrl(String imgPath, int width, int height) {
        // With width 200 and height 100 this gives
        // path?imageView2/1/w/200/h/100|imageslim/interlace/1, the pipe chaining slimming after
        // the resize.
        return IMAGE_BASE_PATH + imgPath + "?imageView2/1/w/" + width + "/h/" + height + "|imageslim/interlace/1";
    }

    /**
     * 图片瘦身缩略图(imageView2 模式0)
     */
    public static String getImgUrl0(String imgPath, int width, int height) {
        return IMAGE_BASE_PATH + imgPath + "?imageView2/0/w/" + width + "/h/" + height + "|imageslim/interlace/1";
    }

    /**
     * 图片瘦身缩略图(imageView2 模式2, 等比缩放不裁剪)
     */
    public static String getImgUrl2(String imgPath, int width, int height) {
        return IMAGE_BASE_PATH + imgPath + "?imageView2/2/w/" + width + "/h/" + height + "|imageslim/interlace/1";
    }

    /**
     * 不限宽高的瘦身图
     */
    public static String getImgUrlNotWidthAndHigth(String imgPath) {
        return getImgUrl(imgPath);
    }

    /**
     * 添加水印
     *
     * @param imgPath
     * @param width
     * @param height
     */
    public static String getAddWaterMarkUrl(String imgPath, int width, int height) {
        //从应用配置获取水印参数
        String imgWaterMarkHlsPara = TMAppConfig.getInstance().getSmailImgWaterMark();
        String newImgWaterMarkHlsPara = imgWaterMarkHlsPara;

        // An empty template selects the built-in default below. A non-empty one supplies the
        // entire query, so slimming or a watermark appears only if the template contains it.
        if (!"".equals(imgWaterMarkHlsPara)) {
            if (imgWaterMarkHlsPara.contains("@w")) {
                // Both placeholders become 0 here, so a template such as ?x/w/@w/h/@h turns into
                // ?x/w/0/h/0.
                newImgWaterMarkHlsPara = imgWaterMarkHlsPara.replace("@w", "0");
            }

            if (newImgWaterMarkHlsPara.contains("@h")) {
                newImgWaterMarkHlsPara = newImgWaterMarkHlsPara.replace("@h", "0");
            }

            return IMAGE_BASE_PATH + imgPath + newImgWaterMarkHlsPara;
        }

        //采用默认配置
        String url = IMAGE_BASE_PATH + imgPath + "?imageslim/q/75|watermark/1/image/" + SmailImgWaterMark + "/dissolve/100/gravity/NorthEast/dx/10/dy/10/interlace/1";
        return url;
    }

    /**
     * 添加水印
     *
     * @param imgPath
     * @param width
     * @param height
     */
    public static String getAddWaterMarkUrl(String imgPath, int width, int height, int minWidth, int minHeight) {
        //从应用配置获取水印参数
        String imgWaterMarkHlsPara = TMAppConfig.getInstance().getSmailImgWaterMark();
        String newImgWaterMarkHlsPara = imgWaterMarkHlsPara;

        if (!"".equals(imgWaterMarkHlsPara)) {
            if (imgWaterMarkHlsPara.contains("@w")) {
                // Here the placeholders take the caller's values: with width 300 and height 200,
                // /w/@w/h/@h becomes /w/300/h/200, and replace swaps every occurrence.
                newImgWaterMarkHlsPara = imgWaterMarkHlsPara.replace("@w", Integer.toString(width));
            }

            if (newImgWaterMarkHlsPara.contains("@h")) {
                newImgWaterMarkHlsPara = newImgWaterMarkHlsPara.replace("@h", Integer.toString(height));
            }

            return IMAGE_BASE_PATH + imgPath + newImgWaterMarkHlsPara;
        }

        //采用默认配置
        String url = IMAGE_BASE_PATH + imgPath + "?imageView2/1/w/" + width + "/h/" + height + "|imageslim/q/75|watermark/1/image/" + SmailImgWaterMark + "/dissolve/100/gravity/NorthEast/dx/10/dy/10/interlace/1";
        return url;
    }

    /**
     * 图片模糊处理
     *
     * @param imgPath
     * @param radius  模糊的半径
     * @param sigma   标准差
     */
    public static String getImgBlurUrl(String imgPath, int radius, int sigma) {
        // With radius 20 and sigma 5 the query is ?imageMogr2/blur/20x5.
        return IMAGE_BASE_PATH + imgPath + "?imageMogr2/blur/" + radius + "x" + sigma;
    }

    /**
     * 获取视频第一帧
     */
    public static String getVideoOneFrameUrl(String videoPath) {
        // Offset 0 takes the frame at the very start of the video, returned as a slimmed JPEG URL.
        return IMAGE_BASE_PATH + videoPath + "?vframe/jpg/offset/0|imageslim/interlace/1";
    }

    /**
     * 获取视频第一帧(不指定宽高，vframe 本就不带 w/h，同 getVideoOneFrameUrl)
     */
    public static String getVideoOneFrameUrlNoW_h(String videoPath) {
        return getVideoOneFrameUrl(videoPath);
    }

    public static String getVideoUrl(String videoPath) {
        // Returns the stored path under the base URL with no processing query.
        return IMAGE_BASE_PATH + videoPath;
    }

}
