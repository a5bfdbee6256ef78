/*
 * Requests the coaches tied to one skill name and hands the list to a caller listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMWorkRoomSkillCoachListActivityView;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMWorkRoomSkillCoachListActivityPresenter extends TMBasePresenter {
    ITMWorkRoomSkillCoachListActivityView itmWorkRoomSkillCoachListActivityView;
    public TMWorkRoomSkillCoachListActivityPresenter(ITMWorkRoomSkillCoachListActivityView iView) {
        super(iView);
        this.itmWorkRoomSkillCoachListActivityView = iView;
    }

    /**
     * Sends the fixed strings "1" and "100" along with the skill name. No request is made when
     * connectorUtil is null. The listener is called only while itmBaseView is non-null and a
     * listener was given.
     */
    public void getCoachList_FromSkill(String skillName, TMOneStateListener<List<TMUserVo>> listener) {
        if (connectorUtil != null)
            connectorUtil.getCoachList_FromSkill(skillName, "1", "100", listResult -> {
                if(itmBaseView != null && listener != null) listener.result(listResult);
            });
    }
}
