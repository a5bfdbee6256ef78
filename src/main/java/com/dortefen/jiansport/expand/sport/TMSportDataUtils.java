package com.dortefen.jiansport.expand.sport;

/**
 * 运动
 */
public class TMSportDataUtils {

    /**运动状态 --室内*/
    private String sportState = TMSportDataUtils.Sport_State_Normal;
    /**正常*/
    public final static String Sport_State_Normal = "0";
    /**室内-开始*/
    public final static String Sport_State_Resume = "1";
    /**室内-暂停*/
    public final static String Sport_State_Pause = "2";
    /**室内-结束*/
    public final static String Sport_State_End = "3";

    /**运动类型*/
    private String sportType = "";
    /**室内跑步*/
    public final static String Sport_Type_ShiNei_PaoBu = "0";
    /**室外跑步*/
    public final static String Sport_Type_ShiWai_PaoBu = "1";
    /**室外骑行*/
    public final static String Sport_Type_ShiWai_QiXing = "2";
    /**室外健步走*/
    public final static String Sport_Type_ShiWai_JianBuZou = "3";

    /**定位是否成功*/
    private boolean isLocationSuccess = false;
    /**是否需要获取距离*/
    private boolean isNeedGetDistance = false;

    /**屏幕是否锁屏后刷新*/
    private boolean isScreenLockScroll = false;

    /**实例*/
    private static TMSportDataUtils tmSportDataSaveUtils;

    /**
     * Private so that callers go through getInstence, which creates the shared instance lazily.
     */
    private TMSportDataUtils() {
    }

    /**
     * Not synchronized, so two threads calling this at the same time before any instance exists
     * can each create one.
     */
    public static TMSportDataUtils getInstence(){
        if(null == tmSportDataSaveUtils) {
            tmSportDataSaveUtils = new TMSportDataUtils();
        }
        return tmSportDataSaveUtils;
    }

    /**
     * 销毁
     */
    public void destory() {
        // Only clears the static reference. Callers that still hold the old instance keep its
        // state, and the next getInstence starts again with state "0" and an empty type.
        tmSportDataSaveUtils = null;
    }

    /**
     * @return the sportState
     */
    public String getSportState() {
        return sportState;
    }

    /**
     * @param sportState the sportState to set
     */
    public void setSportState(String sportState) {
        this.sportState = sportState;
    }

    /**
     * @return the isScreenLockScroll
     */
    public boolean isScreenLockScroll() {
        return isScreenLockScroll;
    }

    /**
     * @param isScreenLockScroll the isScreenLockScroll to set
     */
    public void setScreenLockScroll(boolean isScreenLockScroll) {
        this.isScreenLockScroll = isScreenLockScroll;
    }

    /**
     * @return the sportType
     */
    public String getSportType() {
        return sportType;
    }

    /**
     * @param sportType the sportType to set
     */
    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    /**
     * @return the isLocationSuccess
     */
    public boolean isLocationSuccess() {
        return isLocationSuccess;
    }

    /**
     * @param isLocationSuccess the isLocationSuccess to set
     */
    public void setLocationSuccess(boolean isLocationSuccess) {
        this.isLocationSuccess = isLocationSuccess;
    }

    /**
     * @return the isNeedGetDistance
     */
    public boolean isNeedGetDistance() {
        return isNeedGetDistance;
    }

    /**
     * @param isNeedGetDistance the isNeedGetDistance to set
     */
    public void setNeedGetDistance(boolean isNeedGetDistance) {
        this.isNeedGetDistance = isNeedGetDistance;
    }

    /**
     * @return the tmSportDataSaveUtils
     */
    public static TMSportDataUtils getTmSportDataSaveUtils() {
        return tmSportDataSaveUtils;
    }

    /**
     * @param tmSportDataSaveUtils the tmSportDataSaveUtils to set
     */
    public static void setTmSportDataSaveUtils(TMSportDataUtils tmSportDataSaveUtils) {
        // Replaces the shared instance directly, bypassing the lazy creation in getInstence.
        // Passing null has the same effect as destory.
        TMSportDataUtils.tmSportDataSaveUtils = tmSportDataSaveUtils;
    }

}
