package com.dortefen.jiansport.expand.other;

/**
 * 全局常量与运行时开关
 */
public class TMCon {

    /**
     * 视频播放配置
     */
    public static class VideoConfig {
        /**
         * 列表/详情中的视频是否静音, 用户点击静音按钮时切换, 各页面共用
         */
        public static boolean VideoIsMute = true;
    }

    /**
     * 普通常量
     */
    public static class constant {
        /**
         * 两次点击的最小间隔(毫秒), 小于它视为快速重复点击
         */
        public static final long Click_Time_Interval = 500;
    }
}
