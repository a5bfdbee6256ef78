/*
 * Sends health and blood-pressure requests. Each call builds its parameters with
 * WYRequestData.setKV, creates a new TMRequestUtil and adapts the WYListener callback to one of
 * the small listener interfaces declared at the end. The user id is read from the TMUserInfor
 * singleton on every call. The stored MAC address is read through the context for the two upload
 * calls.
 */
package com.dortefen.jiansport.view.activity.blue;

import android.content.Context;

import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.blue.BloodPressure;

import java.util.List;

/**
 * Wraps the health and blood-pressure requests. Only postHistory tells its listener of a failure;
 * the other listeners are only ever called on success.
 */
public class HealthWeekPresenter {
    /**
     * Used only to read the saved "MAC_ADDRESS" value in sendUpload and postHistory.
     */
    private Context context;

    public HealthWeekPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取推荐
     *
     * @param heartReat
     */
    public void getRecommend(String heartReat, String type, final IHealthWeekListener iHealthWeekListener) {
        // Always asks for the first page of 10 items, with fromVIP and fromArticle fixed at "1";
        // only heartReat and contentType vary.
        new TMRequestUtil().postContentList(
                new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("fromVIP", "1")
                        .setKV("fromArticle", "1")
                        .setKV("page", "1")
                        .setKV("heartReat", heartReat)
                        .setKV("contentType", type)
                        .setKV("rows", "10")
                , new WYListener<TMUserContentVo>() {

                    @Override
                    public void success(TMUserContentVo result) {
                        // The listener is skipped when the content list is null; the result object
                        // itself is assumed non-null.
                        if (result.getTmRespContentVOList() != null) {
                            iHealthWeekListener.backData(result);
                        }
                    }

                    @Override
                    public void fail(String s, Throwable throwable) {

                    }
                });
    }

    /**
     * 上传健康检测数据
     *
     * @param rrAge      心率年龄
     * @param score      健康评分
     * @param recoveryLv 恢复能力
     * @param fatigueLv  疲劳等级
     * @param breath     呼吸率
     * @param time       运动时间
     * @param beginTime  运动开始时间
     * @param endTime    运动结束时间
     */
    public void sendUpload(String rrAge, String score, String recoveryLv, String fatigueLv
            , String breath, String time, String beginTime, String endTime, final IHealthWeekListener iHealthWeekListener) {

        // Server keys differ from the argument names: score goes as bloodPressure, breath as
        // relaxNum, recoveryLv as stressNum and fatigueLv as respiratoryRate. rrAge is sent as
        // heartAge.
        new TMRequestUtil().postBlueData(
                new WYRequestData()
                        .setKV("mac", TMShareSqlUtils
                                .getIntance(context).getString("MAC_ADDRESS"))
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("heartAge", rrAge)
                        .setKV("bloodPressure", score)
                        .setKV("relaxNum", breath)
                        .setKV("stressNum", recoveryLv)
                        .setKV("respiratoryRate", fatigueLv)
                        .setKV("time", time)
                        .setKV("beginTime", beginTime)
                        .setKV("endTime", endTime)
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo result) {
                        // Passes the whole result on without checking its content list, unlike
                        // getRecommend.
                        iHealthWeekListener.backData(result);
                    }

                    @Override
                    public void fail(String s, Throwable throwable) {

                    }
                });

    }

    /**
     * 上传检测数据
     *
     * @param heartReat
     * @param venueId
     * @param diaPressure
     * @param sysPressure
     */
    public void postHistory(String heartReat, String venueId, String diaPressure, String sysPressure, final IBluePostHistoryListener iBlueHistoryListener) {
        // Sends one measurement: heart rate, venue, diastolic and systolic pressure, tagged with
        // the device MAC and user id.
        new TMRequestUtil().postBlueHistory(
                new WYRequestData()
                        .setKV("mac", TMShareSqlUtils
                                .getIntance(context).getString("MAC_ADDRESS"))
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("heartReat", heartReat)
                        .setKV("venueId", venueId)
                        .setKV("diaPressure", diaPressure)
                        .setKV("sysPressure", sysPressure)

                , new WYListener<BloodPressure>() {
                    @Override
                    public void success(BloodPressure result) {
                        iBlueHistoryListener.backHistory(result);
                    }

                    @Override
                    public void fail(String s, Throwable throwable) {
                        // The message and throwable are dropped, so the listener only learns that
                        // the call failed.
                        iBlueHistoryListener.fail();
                    }
                });
    }

    /**
     * 获取历史数据
     */
    public void getHistory(final IBlueHistoryListener iBlueHistoryListener) {
        new TMRequestUtil().getBlueHistory(
                new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<BloodPressure>() {
                    @Override
                    public void success(BloodPressure result) {
                        // getHistory is the only method that tolerates a null listener; the result
                        // is then discarded.
                        if (iBlueHistoryListener != null) {
                            // Only the history list inside the response is handed on, not the
                            // response object.
                            iBlueHistoryListener.getHistory(result.getTmResUserHealthStateList());
                        }
                    }

                    @Override
                    public void fail(String s, Throwable throwable) {

                    }
                });
    }

    /**
     * Shared by getRecommend and sendUpload, which both report a TMUserContentVo.
     */
    public interface IHealthWeekListener {
        void backData(TMUserContentVo tmUserContentVo);
    }

    /**
     * Used by postHistory: backHistory receives the response bean, and fail carries no details.
     */
    public interface IBluePostHistoryListener {
        void backHistory(BloodPressure bean);
        void fail();
    }

    /**
     * Receives the list extracted from the getHistory response.
     */
    public interface IBlueHistoryListener {
        void getHistory(List<BloodPressure> tmResUserHealthStateList);
    }
}
