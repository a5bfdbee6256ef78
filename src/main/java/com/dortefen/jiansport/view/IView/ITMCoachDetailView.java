/*
 * View contract that receives one teacher record, a lesson list of the same TMCoachStudentMoudleVo
 * type, and one TMCommunityVo holding the content comments.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public interface ITMCoachDetailView extends ITMBaseView {
    void getTeacher(TMCoachStudentMoudleVo tmCoachStudentMoudleVo);
    void getLessonList(List<TMCoachStudentMoudleVo> list);
    void getContentCommentList(TMCommunityVo vo);
}
