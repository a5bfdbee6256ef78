/*
 * Fetches one page of a group's members and fills in each member's avatar, nickname and user id
 * from the custom key/value data attached to that member. The request goes through the base
 * presenter's connectorUtil. Nothing is sent if connectorUtil is null, and the result is dropped
 * if the base view reference is null when it returns.
 */
package com.dortefen.jiansport.moudle.im.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.im.callBack.ITMIMGroupUserListActivityView;
import com.dortefen.jiansport.moudle.im.vo.TMIMDefindDateVo;
import com.dortefen.jiansport.moudle.im.vo.TMIMUserVo;

import java.util.ArrayList;
import java.util.List;

public class TMIMGroupUserListActivityPresenter extends TMBasePresenter {


    ITMIMGroupUserListActivityView itmimGroupUserListActivityView;

    public TMIMGroupUserListActivityPresenter(ITMIMGroupUserListActivityView itmimGroupUserListActivityView) {
        super(itmimGroupUserListActivityView);
        this.itmimGroupUserListActivityView = itmimGroupUserListActivityView;
    }

    /**
     * 获取群组下的所有人员列表
     *
     * @param groupId  群组Id
     * @param pageNo   当前页码
     * @param listener 监听
     */
    public void getJoinGroupMemberList(String groupId, String pageNo, TMOneStateListener<List<TMIMUserVo>> listener) {
        if (connectorUtil != null) {
            // The page size is fixed at twenty, which is why the activity ignores the recycler's
            // pageSize.
            connectorUtil.getJoinGroupMemberList(groupId, pageNo, "20", list -> {
                if (itmBaseView != null) {
                    List<TMIMUserVo> list1 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        TMIMUserVo vo = list.get(i);
                        // Every entry is scanned, so if a key appears twice the later value wins.
                        // Unknown keys are ignored, and the member object from the response is
                        // updated in place rather than copied.
                        List<TMIMDefindDateVo> list2 = TMIMDefindDateVo.moudleChange(list.get(i).getAppMemberDefinedData());
                        for (int j = 0; j < list2.size(); j++) {
                            if ("headImg".equals(list2.get(j).getKey())) {
                                vo.setHeadImg(list2.get(j).getValue());
                            }
                            if ("nickName".equals(list2.get(j).getKey())) {
                                vo.setNick(list2.get(j).getValue());
                            }
                            if ("userId".equals(list2.get(j).getKey())) {
                                vo.setUserId(list2.get(j).getValue());
                            }
                        }
                        list1.add(vo);
                    }


                    if (listener != null) {
                        listener.result(list1);
                    }
                }
            });
        }
    }
}
