package com.dortefen.jiansport.expand.sport;

/***
 * gps 状态的监听
 */
public interface TMGpsListener {

    /**
     * Called when GPS is switched on.
     */
    void gpsOpen();

    /**
     * Called when GPS is switched off.
     */
    void gpsClose();

    /**
     * gps 正常
     *
     * @param count 在用的卫星数量
     */
    void gpsUsable(int count);

    /**
     * gps 失灵
     */
    void gpsLose();

}
