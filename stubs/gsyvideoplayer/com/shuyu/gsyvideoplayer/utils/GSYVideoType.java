/* Stand-in for com.shuyu.gsyvideoplayer.utils.GSYVideoType (GSYVideoPlayer fork, not served): keeps the decoder and render choices; the stand-in player decodes and renders nothing. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static boolean sMediaCodec;
    private static int sRenderType;

    public static void enableMediaCodec() {
        sMediaCodec = true;
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }

}
