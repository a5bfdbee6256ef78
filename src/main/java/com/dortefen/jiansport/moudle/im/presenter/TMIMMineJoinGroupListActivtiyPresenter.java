/*
 * Loads one page of twenty groups that the logged-in user belongs to. It uses the user id held by
 * TMUserInfor at call time. The listener receives the list unchanged. Nothing happens if
 * connectorUtil is null, and unlike the member-list presenter, there is no check of the base view.
 */
package com.dortefen.jiansport.moudle.im.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.im.callBack.ITIMMineJoinGroupListActivtiyView;
import com.dortefen.jiansport.moudle.im.vo.TMIMGroupVo;
import com.dortefen.jiansport.utils.TMUserInfor;

import java.util.List;

public class TMIMMineJoinGroupListActivtiyPresenter extends TMBasePresenter {

    ITIMMineJoinGroupListActivtiyView itmMessageFromGroupActivtiyView;

    public TMIMMineJoinGroupListActivtiyPresenter(ITIMMineJoinGroupListActivtiyView itmMessageFromGroupActivtiyView) {
        super(itmMessageFromGroupActivtiyView);
        this.itmMessageFromGroupActivtiyView = itmMessageFromGroupActivtiyView;
    }

    /**
     * 获取用户参与的群聊列表
     *
     * @param pageNo   当前页码
     * @param listener 监听
     */
    public void getUserJoinGroupList(String pageNo, TMOneStateListener<List<TMIMGroupVo>> listener) {
        if (connectorUtil != null) {
            connectorUtil.getUserJoinGroupList(TMUserInfor.getInstance().getUserId(), pageNo, "20", list -> {
                if (listener != null) {
                    listener.result(list);
                }
            });
        }
    }
}
