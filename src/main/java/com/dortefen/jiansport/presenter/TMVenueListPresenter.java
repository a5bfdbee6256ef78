/*
 * Fetches one page of venues matching a name. It attaches the device location last saved in shared
 * storage and returns the list through a caller-supplied listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMVenueListView;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMVenueListPresenter extends TMBasePresenter {
    ITMVenueListView itmVenueListView;

    public TMVenueListPresenter(ITMVenueListView iView) {
        super(iView);
        itmVenueListView = iView;
    }

    /**
     * Longitude and latitude are read as strings under fixed keys. pageNum is turned into a
     * decimal string, so page 3 is sent as "3". When connectorUtil is null no request is made and
     * the listener never fires.
     */
    public void postVenueList(String venueName, int pageNum, TMOneStateListener<List<TMVenueVo>> listener) {
        TMShareSqlUtils utils = TMShareSqlUtils.getIntance(TMApplication.context);
        String longt = utils.getString("myLocationLongitude");
        String lat = utils.getString("myLocationLatitude");
        if (connectorUtil != null)
            connectorUtil.postVenueListFromSearch_And_DaRen(null, venueName, "", longt, lat, Integer.toString(pageNum), "20", result -> {
                if(itmBaseView != null && listener != null) listener.result(result);
            });
    }
}
