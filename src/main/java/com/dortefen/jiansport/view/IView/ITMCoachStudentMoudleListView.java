/*
 * View contract fed six separate lists: need, teacher and lesson entries, all
 * TMCoachStudentMoudleVo, and demand, coach and class sport type lists, all TMSportCategoryVo, so
 * each list can arrive independently.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public interface ITMCoachStudentMoudleListView extends ITMBaseView {
    void getNeedList(List<TMCoachStudentMoudleVo> list);
    void getTeacherList(List<TMCoachStudentMoudleVo> list);
    void getLessonList(List<TMCoachStudentMoudleVo> list);
    void getDemandSportTypeList(List<TMSportCategoryVo> list);
    void getCoachSportTypeList(List<TMSportCategoryVo> list);
    void getClassSportTypeList(List<TMSportCategoryVo> list);
}
