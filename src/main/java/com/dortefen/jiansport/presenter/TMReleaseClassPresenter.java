/*
 * Validates a new class's fields and, only when all checks pass, submits it through the inherited
 * connectorUtil. Validation is an if/else chain, so at most one toast appears per call and a
 * failed check sends no request. The teacher's sport categories can also be fetched for the caller
 * to choose from.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMReleaseClassView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.List;

/**
 * Presenter: 发布课程Presenter
 */

public class TMReleaseClassPresenter extends TMBasePresenter{
    /**
     * Set once in the constructor; callbacks deliver results only while it is non-null.
     */
    ITMReleaseClassView itmReleaseClassView;
    public TMReleaseClassPresenter(ITMReleaseClassView itmReleaseClassView){
        super(itmReleaseClassView);
        this.itmReleaseClassView = itmReleaseClassView;

    }

    /**
     *发布课程
     */
    public void postReleaseLesson(String sportTypeId,String title,String description,String address,String longitude,String latitude,String signupFee,String beginTime,String endTime,String teacherId, TMOneStateListener listener){
        // Checks run in order and stop at the first failure; title is never validated and is sent
        // as given.
        if(sportTypeId == null || "".equals(sportTypeId)){
            showToast("请选择运动类目");

        }else if(description == null || "".equals(description)){
            showToast("请输入课程名称");

        }else if(signupFee == null || "".equals(signupFee)){
            showToast("请输入报名费用");

        }else if((Double.parseDouble(signupFee)/100) > 1999){
            showToast("您输入的金额过大");
        }

        else if(address == null || "".equals(address)){
            // Missing address, longitude or latitude all produce the same prompt.
            showToast("请选择上课地址");

        }else if(longitude == null || "".equals(longitude) ){
            showToast("请选择上课地址");

        }else if(latitude == null || "".equals(latitude)){
            showToast("请选择上课地址");

        }else if(beginTime == null || "".equals(beginTime)){
            showToast("请选择上课时间");

        }else if(endTime == null || "".equals(endTime)){
            showToast("请选择下课时间");

        }else if(!Utils.getTime3(Utils.timeStrToSecond(beginTime+":00")).equals(Utils.getTime3(Utils.timeStrToSecond(endTime+":00")))){
            showToast("请选择同一天的时间");

        }

        else{
            // Reached only when every check passes; the caller gets an empty string rather than
            // the server response.
            connectorUtil.postReleaseLesson(sportTypeId,title,description,address,longitude,latitude,signupFee,beginTime,endTime,teacherId,o -> {
                if (itmReleaseClassView != null) {
                    if (listener != null) listener.result("");
                }
            });
        }

    }

    /**
     * 获取教练运动类目
     */
    public void getTeacherSportsList(String teacherId, TMOneStateListener<List<TMSportCategoryVo>> listener) {
        // Identical to the coach-profile presenter's version: the list is handed to the listener
        // unchanged.
        connectorUtil.getTeacherSportsList(teacherId, o -> {
            if (itmReleaseClassView != null) {
                if (listener != null) listener.result(o);
            }
        });
    }
}
