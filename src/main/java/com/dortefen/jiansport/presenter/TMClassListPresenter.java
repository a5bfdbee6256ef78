/*
 * Loads sport categories and paginated lesson lists for a class-list screen and hands each result
 * to a caller-supplied listener rather than to the view. Every request goes through the inherited
 * connectorUtil with an anonymous callback that casts the untyped response to the expected list
 * type. A result is dropped whenever the view reference or the caller's listener is null. Both
 * lesson queries take the position from stored preferences and fix the page size at twenty.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMClassListView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMClassListPresenter extends TMBasePresenter {
    ITMClassListView itmClassListView;

    public TMClassListPresenter(ITMClassListView itmClassListView) {
        super(itmClassListView);
        this.itmClassListView = itmClassListView;
    }

    public  void  getClassSportTypeList(final TMOneStateListener<List<TMSportCategoryVo>>  tmOneStateListener){
        // Categories are requested for the current user from the TMUserInfor singleton, with the
        // other three filters left null; the trailing "fromTeacherLesson" tag goes straight to
        // connectorUtil.
        connectorUtil.getSportTypeList(TMUserInfor.getInstance().getUserId(),null,null,null, new TMOneStateListener(){

            @Override
            public void result(Object o) {
                // This guard drops the result silently, so the caller never hears back when the
                // view or its listener is null.
                if (itmClassListView==null||tmOneStateListener==null)return;
                tmOneStateListener.result((List<TMSportCategoryVo>) o);
            }
        },"fromTeacherLesson");
    }

    public  void  getLessonList(String sportTypeId,String page,final TMOneStateListener<List<TMCoachStudentMoudleVo>>  tmOneStateListener,String ... fromType){
        // Lessons are listed around the stored last known location
        TMShareSqlUtils tmsp =  com.dortefen.jiansport.utils.save_util.TMShareSqlUtils.getIntance(TMApplication.context);
        // The coordinates are passed as the raw stored strings, and the page size is fixed at
        // "20", so the caller controls only the page number.
        connectorUtil.getLessonList(null,sportTypeId,tmsp.getString("myLocationLongitude"),tmsp.getString("myLocationLatitude"),page,"20", new TMOneStateListener(){

            @Override
            public void result(Object o) {
                if (itmClassListView==null||tmOneStateListener==null)return;
                tmOneStateListener.result((List<TMCoachStudentMoudleVo>) o);
            }
        },fromType);
    }

    /**
     * This works like getLessonList but calls getLessonList_FormFee and adds orderBy, which is
     * passed ahead of the fromType varargs.
     */
    public  void  getLessonList_FromFee(String sportTypeId,String page,final TMOneStateListener<List<TMCoachStudentMoudleVo>>  tmOneStateListener,String orderBy,String ... fromType){
        TMShareSqlUtils tmsp =  com.dortefen.jiansport.utils.save_util.TMShareSqlUtils.getIntance(TMApplication.context);
        connectorUtil.getLessonList_FormFee(null,sportTypeId,tmsp.getString("myLocationLongitude"),tmsp.getString("myLocationLatitude"),page,"20", new TMOneStateListener(){

            @Override
            public void result(Object o) {
                if (itmClassListView==null||tmOneStateListener==null)return;
                tmOneStateListener.result((List<TMCoachStudentMoudleVo>) o);
            }
        },orderBy,fromType);
    }
}
