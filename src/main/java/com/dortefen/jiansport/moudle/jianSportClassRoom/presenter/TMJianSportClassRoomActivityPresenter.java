/*
 * Loads three lists for the class-room home page: the current user's content records, recommended
 * coaches and articles matching a keyword. Each method forwards the fixed strings "1" and "10" to
 * connectorUtil and hands the result to the listener. A null connectorUtil skips the request
 * entirely. A null listener or itmBaseView at callback time discards the data, so the listener may
 * never be called.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.jianSportClassRoom.callBack.ITMJianSportClassRoomActivityView;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMJianSportClassRoomActivityPresenter extends TMBasePresenter {

    ITMJianSportClassRoomActivityView itmJianSportClassRoomActivityView;

    public TMJianSportClassRoomActivityPresenter(ITMJianSportClassRoomActivityView itmJianSportClassRoomActivityView) {
        super(itmJianSportClassRoomActivityView);
        this.itmJianSportClassRoomActivityView = itmJianSportClassRoomActivityView;
    }

    public void getContentRecordList(TMOneStateListener<List<TMUserContentVo>> listener){
        if(connectorUtil != null){
            // The user id is read from the TMUserInfor singleton at call time, so a change of user
            // affects the next request, not one already sent.
            connectorUtil.getContentRecordList(TMUserInfor.getInstance().getUserId(), "1", "10", data->{
                if(listener != null && itmBaseView != null){
                    listener.result(data);
                }
            });
        }
    }

    public void getCoachList_FromRecommend(TMOneStateListener<List<TMUserVo>> listener){
        if(connectorUtil != null){
            connectorUtil.getCoachList_FromRecommend("1", "10", data->{
                if(listener != null && itmBaseView != null){
                    listener.result(data);
                }
            });
        }
    }

    public void postContentList_SearchArticle(String keyword, TMOneStateListener<List<TMUserContentVo>> listener){
        if(connectorUtil != null){
            // The literal "keyword" and the trailing "fromArticle" tag are passed as they are;
            // only the keyword argument comes from the caller.
            connectorUtil.postContentList(TMUserInfor.getInstance().getUserId(), "keyword", keyword, "1", "10", data->{
                if(itmBaseView != null && listener != null){
                    listener.result(data);
                }
            }, "fromArticle");
        }
    }
}
