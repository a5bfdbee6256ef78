/*
 * Fetches sport category, coach, student-demand and lesson lists through the inherited
 * connectorUtil and passes each result to the screen's view or to a listener the caller supplies.
 * Every request is asynchronous. Each method returns at once, and its anonymous TMOneStateListener
 * later receives the result as an untyped Object, casts it and forwards it. Results are dropped
 * when the stored view reference is null. The demand and lesson queries first read the saved
 * longitude and latitude.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMCoachStudentMoudleListView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.List;

public class TMCoachStudentMoudleListPresenter extends TMBasePresenter {

    /**
     * Typed reference to the screen. Every callback null-checks it before use, including the _only
     * variants, which never call it.
     */
    ITMCoachStudentMoudleListView itmCoachDemandListView;

    public TMCoachStudentMoudleListPresenter(ITMCoachStudentMoudleListView itmCoachDemandListView) {
        super(itmCoachDemandListView);
        this.itmCoachDemandListView = itmCoachDemandListView;
    }

    /**
     * The three category methods that feed the view differ only in the trailing tag: fromTeacher
     * here, then fromStudentNeed and fromTeacherLesson below. The three middle arguments are
     * always null.
     */
    public void getCoachSportTypeList(String id) {
        connectorUtil.getSportTypeList(id, null, null, null, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (itmCoachDemandListView != null) {
                    itmCoachDemandListView.getCoachSportTypeList((List) vo);
                }
            }
        }, "fromTeacher");
    }

    public void getDemandSportTypeList(String id) {
        connectorUtil.getSportTypeList(id, null, null, null, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (itmCoachDemandListView != null) {
                    itmCoachDemandListView.getDemandSportTypeList((List) vo);
                }
            }
        }, "fromStudentNeed");
    }

    public void getClassSportTypeList(String id) {
        connectorUtil.getSportTypeList(id, null, null, null, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (itmCoachDemandListView != null) {
                    itmCoachDemandListView.getClassSportTypeList((List) vo);
                }
            }
        }, "fromTeacherLesson");
    }

    /**
     * Makes the same request as getCoachSportTypeList, but the typed list goes to the given
     * listener instead of the view. The view must still be non-null, or the listener is never
     * called.
     */
    public void getCoachSportTypeList_only(final String id, final TMOneStateListener<List<TMSportCategoryVo>> listener) {
        connectorUtil.getSportTypeList(id, null, null, null, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                // The view is checked here even though only the listener is used. If either one is
                // null, the result is discarded without notice.
                if (itmCoachDemandListView != null && listener != null) {
                    listener.result((List<TMSportCategoryVo>) vo);
                }
            }
        }, "fromTeacher");
    }

    public void getDemandSportTypeList_only(final String id, final TMOneStateListener<List<TMSportCategoryVo>> listener) {
        connectorUtil.getSportTypeList(id, null, null, null, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (itmCoachDemandListView != null && listener != null) {
                    listener.result((List<TMSportCategoryVo>) vo);
                }
            }
        }, "fromStudentNeed");
    }

    public void getClassSportTypeList_only(final String id, final TMOneStateListener<List<TMSportCategoryVo>> listener) {
        connectorUtil.getSportTypeList(id, null, null, null, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (itmCoachDemandListView != null && listener != null) {
                    listener.result((List<TMSportCategoryVo>) vo);
                }
            }
        }, "fromTeacherLesson");
    }

    /**
     * Passes the paging strings through unchanged and gives the raw list to the view.
     */
    public void getTeacherList(String sportCategoryId, String currentPage, String showCount) {
        connectorUtil.getTeacherList(sportCategoryId, currentPage, showCount, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (itmCoachDemandListView != null) {
                    itmCoachDemandListView.getTeacherList((List) vo);
                }
            }
        });
    }

    public void getNeedList(String userId, String sportCategoryId, String currentPage, String showCount) {
        // Longitude and latitude are whatever was last saved through TMShareSqlUtils, not a fresh
        // location fix.
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        String lo = tmsp.getString(tmsp.myLocationLongitude);
        String la = tmsp.getString(tmsp.myLocationLatitude);
        // The user id goes first and the third argument is an empty string. getLessonList instead
        // sends null first and takes no user id.
        connectorUtil.getNeedList(userId, sportCategoryId, "", lo, la, currentPage, showCount, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (itmCoachDemandListView != null) {
                    itmCoachDemandListView.getNeedList((List) vo);
                }
            }
        });
    }

    public void getLessonList(String sportCategoryId, String currentPage, String showCount) {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        String lo = tmsp.getString(tmsp.myLocationLongitude);
        String la = tmsp.getString(tmsp.myLocationLatitude);
        // Uses the same saved-location lookup as getNeedList, but the first argument is null here.
        connectorUtil.getLessonList(null, sportCategoryId, lo, la, currentPage, showCount, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (itmCoachDemandListView != null) {
                    itmCoachDemandListView.getLessonList((List) vo);
                }
            }
        });
    }

    /**
     * When the call completes, the caller's listener receives an empty string rather than the
     * service response, so it acts only as a completion signal. The listener may be null.
     */
    public void postApplyStudentNeedSignup(String studentNeedId, String teacherId, String signupFee, final TMOneStateListener listener) {
        connectorUtil.postApplyStudentNeedSignup(studentNeedId, teacherId, signupFee, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (null != listener) {
                    listener.result("");
                }
            }
        });
    }
}
