/*
 * Coach application view contract: receives the sport category list, the code string returned by
 * the SMS request, and the submitted TMCoachStudentMoudleVo record.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public interface ITMApplyForCoachView extends ITMBaseView {
    void getSportTypeList(List<TMSportCategoryVo> list);
    void postSMSVerificationCode(String invitationCode);

    void postApplyTeacher(TMCoachStudentMoudleVo tmCoachStudentMoudleVo);
}
