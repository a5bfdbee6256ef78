/*
 * Loads lesson lists by label, coach, venue or keyword search. postLessonList goes through the
 * inherited connectorUtil. The other methods build a WYRequestData key by key, send it with a new
 * TMRequestUtil and unwrap the list from the returned TMLessonVo via getTmResLessonVOList(). Every
 * path passes a fixed "20" and forwards results only while itmBaseView and the listener are
 * non-null; the TMRequestUtil paths also require a non-null list and do not call the listener from
 * fail. Four methods add the stored user id unless it is the string "0".
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMLessonListFromMarkActivityView;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

public class TMLessonListFromMarkActivityPrensenter extends TMBasePresenter {

    ITMLessonListFromMarkActivityView itmLessonListFromMarkActivityView;


    public TMLessonListFromMarkActivityPrensenter(ITMLessonListFromMarkActivityView iView) {
        super(iView);
        itmLessonListFromMarkActivityView = iView;
    }


    /**
     * orderType is sent as a prefixed fragment, for example "a" becomes "&labels=a", alongside the
     * stored user id and the location converted to strings.
     */
    public void postLessonList(String orderType, String pageNum, final TMOneStateListener<List<TMLessonVo>> listener) {
        if (connectorUtil != null) {
            connectorUtil.postLessonList(TMUserInfor.getInstance().getUserId(), TMUserInfor.getInstance().getMyLocationLongitude() + "", TMUserInfor.getInstance().getMyLocationLaitude() + "", "&labels=" + orderType, pageNum, "20", new TMOneStateListener<List<TMLessonVo>>() {
                @Override
                public void result(List<TMLessonVo> tmLessonVOList) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmLessonVOList);
                }
            });
        }
    }


    /**
     * Sends the userId parameter as given, with fixed fromWait "1", fromDayNum "7", page "1" and
     * rows "20", so only page one is requested; this method calls postReleaseLessonList, not
     * postLessonList.
     */
    public void postLessonList_FromCoach(String userId, String orderType, String venueId, final TMOneStateListener<List<TMLessonVo>> listener) {
        new TMRequestUtil().postReleaseLessonList(new WYRequestData().setKV("userId", userId).setKV("fromWait", "1").setKV("fromDayNum", "7").setKV("venueId", venueId).setKV("page", "1").setKV("rows", "20"), new WYListener<TMLessonVo>() {
            @Override
            public void success(TMLessonVo object) {
                if (itmBaseView != null && listener != null && object.getTmResLessonVOList() != null)
                    listener.result(object.getTmResLessonVOList());
            }

            // The listener is not called on failure.
            @Override
            public void fail(String msg, Throwable throwable) {

            }
        });

    }


    /**
     * Lists lessons for venueId page by page; a new TMRequestUtil is created on each call.
     */
    public void postReleaseLessonList_FromVenue(String venueId, String pageNum, final TMOneStateListener<List<TMLessonVo>> listener) {
        WYRequestData requestData = new WYRequestData();
        // When the stored id equals the string "0" the userId key is left out; otherwise it is set
        // before venueId, page and rows.
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            requestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        new TMRequestUtil().postLessonList(requestData.setKV("venueId", venueId).setKV("page", pageNum).setKV("rows", "20"), new WYListener<TMLessonVo>() {
            @Override
            public void success(TMLessonVo object) {
                // A response with a null list is dropped without calling the listener.
                if (itmBaseView != null && listener != null && object.getTmResLessonVOList() != null)
                    listener.result(object.getTmResLessonVOList());
            }

            @Override
            public void fail(String msg, Throwable throwable) {

            }
        });
    }

    /**
     * Keyword search across venues: the same userId rule as postReleaseLessonList_FromVenue, with
     * keyword in place of venueId.
     */
    public void postReleaseLessonList_FromKeyword(String keyword, String pageNum, final TMOneStateListener<List<TMLessonVo>> listener) {
        WYRequestData requestData = new WYRequestData();
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            requestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        new TMRequestUtil().postLessonList(requestData.setKV("keyword", keyword).setKV("page", pageNum).setKV("rows", "20"), new WYListener<TMLessonVo>() {
            @Override
            public void success(TMLessonVo object) {
                if (itmBaseView != null && listener != null && object.getTmResLessonVOList() != null)
                    listener.result(object.getTmResLessonVOList());
            }

            @Override
            public void fail(String msg, Throwable throwable) {

            }
        });

    }


    /**
     * Combines the keyword and venueId filters; the userId rule and paging match the other keyword
     * methods.
     */
    public void postReleaseLessonList_FromKeywordAndVenueId(String venueId, String keyword, String pageNum, final TMOneStateListener<List<TMLessonVo>> listener) {
        WYRequestData requestData = new WYRequestData();
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            requestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        new TMRequestUtil().postLessonList(requestData.setKV("keyword", keyword).setKV("venueId", venueId).setKV("page", pageNum).setKV("rows", "20"), new WYListener<TMLessonVo>() {
            @Override
            public void success(TMLessonVo object) {
                if (itmBaseView != null && listener != null && object.getTmResLessonVOList() != null)
                    listener.result(object.getTmResLessonVOList());
            }

            @Override
            public void fail(String msg, Throwable throwable) {

            }
        });

    }


    /**
     * Filters by coachId and keyword; the coach goes under the key coachId, unlike
     * postLessonList_FromCoach, which sends its id as userId.
     */
    public void postReleaseLessonList_FromKeywordAndCoach(String coachId, String keyword, String pageNum, final TMOneStateListener<List<TMLessonVo>> listener) {
        WYRequestData requestData = new WYRequestData();
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            requestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        new TMRequestUtil().postLessonList(requestData.setKV("keyword", keyword).setKV("coachId", coachId).setKV("page", pageNum).setKV("rows", "20"), new WYListener<TMLessonVo>() {
            @Override
            public void success(TMLessonVo object) {
                if (itmBaseView != null && listener != null && object.getTmResLessonVOList() != null)
                    listener.result(object.getTmResLessonVOList());
            }

            @Override
            public void fail(String msg, Throwable throwable) {

            }
        });

    }

}
