/*
 * View contract that receives one teacher record and the string returned for the SMS verification
 * request.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public interface ITMModificationCoachInforView extends ITMBaseView {
    void getTeacher(TMCoachStudentMoudleVo tmCoachStudentMoudleVo);
    void postSMSVerificationCode(String invitationCode);
}
