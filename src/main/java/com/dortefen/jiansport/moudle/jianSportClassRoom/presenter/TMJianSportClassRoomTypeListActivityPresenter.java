/*
 * Runs the paged keyword article search for the class-room type list page. Unlike the home-page
 * presenter, the page number comes from the caller while the value after it is fixed at "20". The
 * page moves through results by calling again with the next pageNo. Results reach the listener
 * only when connectorUtil, the listener and itmBaseView are all non-null.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.jianSportClassRoom.callBack.ITMJianSportClassRoomTypeListActivityView;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMJianSportClassRoomTypeListActivityPresenter extends TMBasePresenter {

    ITMJianSportClassRoomTypeListActivityView itmJianSportClassRoomTypeListActivityView;

    public TMJianSportClassRoomTypeListActivityPresenter(ITMJianSportClassRoomTypeListActivityView itmJianSportClassRoomTypeListActivityView) {
        super(itmJianSportClassRoomTypeListActivityView);
        this.itmJianSportClassRoomTypeListActivityView = itmJianSportClassRoomTypeListActivityView;
    }

    public void postContentList_SearchArticle(String keyword, String pageNo, TMOneStateListener<List<TMUserContentVo>> listener){
        if(connectorUtil != null){
            // The user id is read from the TMUserInfor singleton on each call rather than stored
            // in the presenter.
            connectorUtil.postContentList(TMUserInfor.getInstance().getUserId(), "keyword", keyword, pageNo, "20", data->{
                if(itmBaseView != null && listener != null){
                    listener.result(data);
                }
            }, "fromArticle");
        }
    }
}
