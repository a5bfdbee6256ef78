/*
 * Supplies the clock-in picture fragment with activity detail and a trimmed album preview.
 * getActivityRecordList fetches the first 30 album entries, keeps up to six that have an image,
 * then reports a state string of "0", "1" or "2" through a second listener. getActivityDetail
 * forwards the detail response unchanged.
 */
package com.dortefen.jiansport.moudle.activity.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.activity.TMActivityClockInVo;

import java.util.ArrayList;
import java.util.List;

public class TMActivityClockInPicFragmentPresenter extends WYBasePresenter {

    public TMActivityClockInPicFragmentPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    public void getActivityRecordList(String activityId, TMOneStateListener<List<TMActivityClockInVo>> listener, TMOneStateListener<String> listState) {
        // Only page 1 with 30 rows is read, so records beyond the first 30 never affect the
        // preview or the state.
        new TMRequestUtil().getActivityAlbumList(new WYRequestData().setKV("activityId", activityId).setKV("page", "1").setKV("rows", "30"), new WYListener<TMActivityClockInVo>() {
            @Override
            public void success(TMActivityClockInVo vo) {
                boolean isExistRecord = false;
                boolean isExistPic = false;
                // When the view or listener is missing, the loop never runs and the state reported
                // is "0".
                if (iwyBaseView != null && listener != null && vo.getTmRespActivityAlbumVOList() != null) {
                    List<TMActivityClockInVo> rs = new ArrayList<>();
                    for (int i = 0; i < vo.getTmRespActivityAlbumVOList().size(); i++) {
                        // Any entry, with or without an image, marks that records exist.
                        isExistRecord = true;
                        // getImgStr gives "" for a missing image, which does not count as a picture.
                        if (!"".equals(vo.getTmRespActivityAlbumVOList().get(i).getImgStr())) {
                            rs.add(vo.getTmRespActivityAlbumVOList().get(i));
                            // isExistPic is also set before the break, because the break skips the
                            // assignment below. For example, with 10 entries where the first 3
                            // lack images, entries 4 to 9 fill the six slots and the loop stops
                            // with state "2".
                            if (rs.size() >= 6) {//最多6张
                                isExistPic = true;
                                break;
                            }
                            isExistPic = true;
                        }
                    }
                    listener.result(rs);
                }
                // The state is reported even when the list listener was skipped. Zero entries give
                // "0", and 4 entries that all lack images give "1" with an empty list.
                if (listState != null) {
                    if (!isExistRecord) {
                        listState.result("0");
                    } else if (isExistRecord && !isExistPic) {
                        listState.result("1");
                    } else if (isExistRecord && isExistPic) {
                        listState.result("2");
                    }
                }
            }

            @Override
            public void fail(String error, Throwable e) {

            }
        });
    }

    public void getActivityDetail(String activityId, String userId, TMOneStateListener<TMActivityVo> listener) {
        new TMRequestConnectorUtil().getActivityDetal(activityId, userId, new TMOneStateListener<TMActivityVo>() {
            @Override
            public void result(TMActivityVo vo) {
                // This forwards the detail without checking the view or the value, unlike the
                // album request above.
                if (listener != null) {
                    listener.result(vo);
                }
            }
        });
    }
}
