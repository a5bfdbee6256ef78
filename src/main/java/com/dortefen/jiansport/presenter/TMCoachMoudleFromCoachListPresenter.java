/*
 * Loads a coach's sport categories, a paginated coach list and a single coach's details, and
 * returns each through a caller-supplied listener. Requests run through the inherited
 * connectorUtil with anonymous callbacks that cast the untyped response. Results are dropped when
 * the view reference or the listener is null. The single-coach lookup also reduces the list it
 * receives to its first element.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMCoachMoudleFromCoachListView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMCoachMoudleFromCoachListPresenter extends TMBasePresenter {
    ITMCoachMoudleFromCoachListView itmCoachMoudleFromCoachListView;

    public TMCoachMoudleFromCoachListPresenter( ITMCoachMoudleFromCoachListView itmCoachMoudleFromCoachListView) {
        super(itmCoachMoudleFromCoachListView);
        this.itmCoachMoudleFromCoachListView = itmCoachMoudleFromCoachListView;
    }

    public  void  getCoachSportTypeList(String userId,final TMOneStateListener<List<TMSportCategoryVo>> tmOneStateListener){
        // Unlike the class-list presenter, this takes the user id as an argument, and it tags the
        // request "fromTeacher".
        connectorUtil.getSportTypeList(userId,null,null,null, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmCoachMoudleFromCoachListView==null||tmOneStateListener==null) return;
                tmOneStateListener.result((List<TMSportCategoryVo>) o);
            }
        },"fromTeacher");
    }

    public void getTeacherList(String sportTypeId,String page,String rows,final TMOneStateListener<List<TMCoachStudentMoudleVo>> tmOneStateListener,String  ... fromType){
        // Page and rows both come from the caller, and fromType is forwarded unchanged as varargs.
        connectorUtil.getTeacherList(sportTypeId, page, rows, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmCoachMoudleFromCoachListView==null||tmOneStateListener==null) return;
                tmOneStateListener.result((List<TMCoachStudentMoudleVo>) o);
            }
        },fromType);
    }


    /**
     * 获取老师详细信息return TMCoachStudentMoudleVo
     */
    public void getTeacherList_Single(String teacherId,final TMOneStateListener<TMCoachStudentMoudleVo> tmOneStateListener,String  ... fromType){
        connectorUtil.getTeacherList_Single(teacherId, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                // The single-teacher endpoint answers with a list, which is unwrapped here.
                List<TMCoachStudentMoudleVo> vo = (List<TMCoachStudentMoudleVo>) o;
                // A null or empty list ends the call without notifying the listener, so callers
                // get no signal when a teacher is missing.
                if (itmCoachMoudleFromCoachListView==null||tmOneStateListener==null
                    ||vo==null||vo.size()<=0) return;
                // Only the first element is returned, so for a list of three coaches the listener
                // receives index 0 and the other two are ignored.
                tmOneStateListener.result(vo.get(0));
            }
        },fromType);
    }
}
