/*
 * Validates a class-demand form and posts it through the base presenter's connectorUtil, and loads
 * sport categories for picking a type. Both posting methods run the same checks in the same order:
 * they show one toast for the first failure and send nothing. A request is made only when every
 * check passes. Results arrive asynchronously in an inner listener, which hands them on to the
 * caller's listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMReleaseDemandView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMReleaseDemandPresenter extends TMBasePresenter {



    /**
     * Set once in the constructor; the callbacks forward results only while this reference is
     * non-null.
     */
    ITMReleaseDemandView itmReleaseDemandView;

    public TMReleaseDemandPresenter(ITMReleaseDemandView view) {
        super(view);
        itmReleaseDemandView = view;
    }


  public void postReleaseNeed(String sportTypeId,String description,String address,
                               String longitude,String latitude,String beginTime,String endTime,
                              String userId,final TMOneStateListener<TMCoachStudentMoudleVo > listener){
      // Checks stop at the first failure, so each call shows at most one toast; null and the empty
      // string are treated alike for every field.
      if (sportTypeId==null||"".equals(sportTypeId)){

          showToast("请选择运动类目");
      }else if (description==null||"".equals(description)){
          showToast("填写需求描述");
      }else if (address==null||"".equals(address)){
          // Address, longitude and latitude share one message, so a missing coordinate looks the
          // same to the user as a missing address.
          showToast("请选择上课地址");
      }else if (longitude==null||"".equals(longitude)){
          showToast("请选择上课地址");
      }else if (latitude==null||"".equals(latitude)){
          showToast("请选择上课地址");
      } else if (beginTime==null||"".equals(beginTime)){
          showToast("请选择上课时间");
      } else if (endTime==null||"".equals(endTime)){
          showToast("请选择下课时间");
      }else if (!Utils.getTime3(Utils.timeStrToSecond(beginTime+":00")).equals(Utils.getTime3(Utils.timeStrToSecond(endTime+":00")))){

          showToast("请选择同一天的时间");

      } else {

          // An empty string goes in the coach-user position; this is the only difference from
          // postReleaseNeed_FromInviteCoach.
          connectorUtil.postReleaseNeed(sportTypeId, description, address,
                  longitude, latitude, beginTime, endTime, userId, "", new TMOneStateListener<TMCoachStudentMoudleVo>() {

                      @Override
                      public void result(TMCoachStudentMoudleVo result) {
                          // A null view reference or null listener drops the result without
                          // notice.
                          if (itmReleaseDemandView!=null&&listener!=null){
                              listener.result(result);
                          }


                      }
                  });
      }


  }

  /**
   * Repeats postReleaseNeed's checks and order but sends coachUserId, so any change to the checks
   * must be made in both methods.
   */
  public void postReleaseNeed_FromInviteCoach(String sportTypeId,String description,String address,
                              String longitude,String latitude,String beginTime,String endTime,
                              String userId,String coachUserId, final TMOneStateListener<TMCoachStudentMoudleVo > listener){
      if (sportTypeId==null||"".equals(sportTypeId)){

          showToast("请选择运动类目");
      }else if (description==null||"".equals(description)){
          showToast("填写需求描述");
      }else if (address==null||"".equals(address)){
          showToast("请选择上课地址");
      }else if (longitude==null||"".equals(longitude)){
          showToast("请选择上课地址");
      }else if (latitude==null||"".equals(latitude)){
          showToast("请选择上课地址");
      } else if (beginTime==null||"".equals(beginTime)){
          showToast("请选择上课时间");
      } else if (endTime==null||"".equals(endTime)){
          showToast("请选择下课时间");
      }else if (!Utils.getTime3(Utils.timeStrToSecond(beginTime+":00")).equals(Utils.getTime3(Utils.timeStrToSecond(endTime+":00")))){

          showToast("请选择同一天的时间");

      } else {

          connectorUtil.postReleaseNeed(sportTypeId, description, address,
                  longitude, latitude, beginTime, endTime, userId, coachUserId, new TMOneStateListener<TMCoachStudentMoudleVo>() {

                      @Override
                      public void result(TMCoachStudentMoudleVo result) {
                          if (itmReleaseDemandView!=null&&listener!=null){
                              listener.result(result);
                          }


                      }
                  });
      }


  }



    public void getSportTypeList(final TMOneStateListener< List<TMSportCategoryVo> > listener){

        // The four leading filter arguments are all null; the list is forwarded whenever the view
        // reference is non-null.
        connectorUtil.getSportTypeList(null, null, null, null, new TMOneStateListener<List<TMSportCategoryVo>>() {
            @Override
            public void result(List<TMSportCategoryVo> result) {
                if (itmReleaseDemandView!=null){
                    listener.result(result);
                }
            }
        });
    }
}
