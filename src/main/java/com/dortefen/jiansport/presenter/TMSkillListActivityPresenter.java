/*
 * Loads skill lists for the skill picker in three ways: by resource ids through the inherited
 * connectorUtil, or by keyword, optionally narrowed to one venue, through a fresh TMRequestUtil
 * request. All three paths deliver a List<TMCoachSkillVo> to the caller's listener and stay silent
 * when the view is gone or no list arrives.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.view.IView.ITMSkillListActivityView;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;

import java.util.List;

/**
 * @描述: 选择技能
 */

public class TMSkillListActivityPresenter extends TMBasePresenter {

    ITMSkillListActivityView itmSkillListActivityView;

    public TMSkillListActivityPresenter(ITMSkillListActivityView iTMBaseView) {
        super(iTMBaseView);
        itmSkillListActivityView = iTMBaseView;
    }

    /**
     * 竞技列表
     */
    public void getClassList(String resouseId, String subResourceId, TMOneStateListener<List<TMCoachSkillVo>> listener1) {
        if (connectorUtil != null) {
            // The fixed "20" is sent with every call; a null list is dropped, so the listener
            // never receives null from this path.
            connectorUtil.getClassList(resouseId, subResourceId, "20", tmCoachSkillVos -> {
                if (itmBaseView != null && listener1 != null) {
                    if (tmCoachSkillVos != null) {
                        listener1.result(tmCoachSkillVos);
                    }
                }
            });
        }
    }

    /**
     * 放心搜索竞技列表--new
     */
    public void getClassList_fromKeyword(String keyword, String page, TMOneStateListener<List<TMCoachSkillVo>> listener) {
        // Asks for the given page with 20 rows.
        new TMRequestUtil().getClassList(new WYRequestData()
                .setKV("keyword", keyword)
                .setKV("page", page)
                .setKV("rows", "20"),
                new WYListener<TMCoachSkillVo>() {
                    @Override
                    public void success(TMCoachSkillVo data) {
                        // The list sits inside the returned TMCoachSkillVo; it is passed on only
                        // when it is non-null and while the listener and view are set.
                        if (listener != null && itmBaseView != null && data.getTmResClassVOList() != null) {
                            listener.result(data.getTmResClassVOList());
                        }
                    }

                    // Failures are ignored, so the caller gets no callback at all when the request
                    // fails.
                    @Override
                    public void fail(String error, Throwable e) {

                    }
                });
    }

    /**
     * 放心搜索竞技列表--new--分场馆筛选
     */
    public void getClassList_fromKeywordAndVenue(String vId, String keyword, String page, TMOneStateListener<List<TMCoachSkillVo>> listener) {
        // Sends the same request as getClassList_fromKeyword plus a venueId key; like that method,
        // it does not depend on connectorUtil.
        new TMRequestUtil().getClassList(new WYRequestData()
                .setKV("venueId", vId)
                .setKV("keyword", keyword)
                .setKV("page", page)
                .setKV("rows", "20"),
                new WYListener<TMCoachSkillVo>() {
                    @Override
                    public void success(TMCoachSkillVo data) {
                        if (listener != null && itmBaseView != null && data.getTmResClassVOList() != null) {
                            listener.result(data.getTmResClassVOList());
                        }
                    }

                    // As above, a failed request produces no callback.
                    @Override
                    public void fail(String error, Throwable e) {

                    }
                });
    }
}
