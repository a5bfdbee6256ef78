/*
 * Serves the step-counting screen: it fetches the sign-up picture list and uploads today's step
 * total read from StepDetector.CURRENT_STEP. Both go through the inherited connectorUtil and
 * report to a caller listener only while the view is still set.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.sportStep.service.StepDetector;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMSportCountView;
import com.dortefen.jiansport.vo.TMSignupPicVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @描述: 运动计数页面
 */

public class TMSportCountPresenter extends TMBasePresenter {

    ITMSportCountView itmSportCountView;

    public TMSportCountPresenter(ITMSportCountView iTMBaseView) {
        super(iTMBaseView);
        this.itmSportCountView = iTMBaseView;
    }

    public void getConfigSignImgList(TMOneStateListener<List<TMSignupPicVo>> listener) {
        if (connectorUtil != null) {
            connectorUtil.getConfigSignImgList(tmSignupPicVos -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmSignupPicVos);
                }
            });
        }
    }

    /**
     * 上传当前室内运动数据
     */
    public void postGameStepRecord(TMOneStateListener listener) {
        // Calories are estimated as steps times 0.7 and truncated by the int cast; for example,
        // 1003 steps gives 702.1, which is stored as 702.
        int kh = (int) (Double.valueOf(StepDetector.CURRENT_STEP) * 0.7);
        String calories = String.valueOf(kh);
        String steps = Integer.toString(StepDetector.CURRENT_STEP);// 步数
        Date date = new Date(System.currentTimeMillis()); // 获取当前时间
        // The record date is the device's current day in year-month-day form, with no time part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String madeDate = format.format(date); // 记录创建时间
        if (connectorUtil != null) {
            connectorUtil.postGameStepRecord(Utils.getTMPhoneCode(),
                    TMUserInfor.getInstance().getUserId(),
                    calories, steps, madeDate, result -> {
                        if (itmBaseView != null && listener != null) {
                            // The server result is not passed on; the listener gets an empty
                            // string to signal completion.
                            listener.result("");
                        }
                    });
        }
    }
}
