package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.IView.ITMPingLunListView;

/**
 * 评论列表
 */

public class TMPingLunListPresenter extends TMBasePresenter {

    /**
     * Kept alongside the base view so the list-specific callbacks can be called without a cast.
     */
    ITMPingLunListView itmPingLunListView;

    public TMPingLunListPresenter(ITMPingLunListView iTMBaseView) {
        super(iTMBaseView);
        itmPingLunListView = iTMBaseView;

        // The constructor builds its own connector, so the null checks below pass for presenters
        // made here.
        connectorUtil = new TMRequestConnectorUtil();
    }

    /**
     * 获取最新评论列表
     *
     * @param priseId    我点赞的对象id
     * @param priseLx    我点赞的对象类型--1.攻略 2.动态 3.评论 4 私信 5 组局
     * @param initTime   查询初始时间，可为空字符串
     * @param userId     用户id
     */
    @Deprecated
    public void getContentCommentList(String priseId, String priseLx,
                                      String initTime, String userId) {
        if (connectorUtil == null) {
            return;
        }
        // Asks for "99999" rows, so the whole list comes back in one request.
        connectorUtil.getContentCommentList(priseId, priseLx, initTime, userId,"99999", vo -> {
            // Results are dropped once the base view is cleared, so a closed screen is never
            // called back.
            if (itmBaseView == null) {
                return;
            }
            itmPingLunListView.getContentCommentList(vo);
        });
    }

    /**
     * 查看评论列表
     * @param priseId    我点赞的对象id
     * @param priseLx    我点赞的对象类型--1.攻略 2.动态 3.评论 4 私信 5 组局
     * @param initTime   查询初始时间，可为空字符串
     * @param userId     用户id
     */
    public void getContentCommentMapList(String priseId, String priseLx,
                                      String initTime, String userId) {
        if (connectorUtil == null) {
            return;
        }
        // Pages by 20 rows. The view check works as in the older method.
        connectorUtil.getContentCommentMapList(priseId, priseLx, initTime, userId,"20", vo -> {
            if (itmBaseView == null) {
                return;
            }
            itmPingLunListView.getContentCommentMapList(vo);
        });
    }

}
