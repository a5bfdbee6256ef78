/*
 * Fetches the user's activity list one page at a time and passes it to a listener supplied by the
 * caller instead of to the view.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMBaoMingMessageView;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.List;

public class TMBaoMingMessagePresenter extends TMBasePresenter {

    ITMBaoMingMessageView baoMingMessageView;
    public TMBaoMingMessagePresenter(ITMBaoMingMessageView baoMingMessageView) {
        super(baoMingMessageView);
        this.baoMingMessageView = baoMingMessageView;
    }

    public void getMyActivityList(String userId,String pageIndex,final TMOneStateListener<List<TMActivityVo>> listener){
        // The three middle arguments are fixed literals, so calls differ only in userId and
        // pageIndex.
        connectorUtil.getMyActivityList(userId, "0", "3", pageIndex, "20",
                new TMOneStateListener() {
                    @Override
                    public void result(Object o) {
                        if (baoMingMessageView != null){
                            if(listener != null){
                                // The list is forwarded only when both the view and the listener
                                // are non-null. The unchecked cast does not verify element types.
                                listener.result((List<TMActivityVo>)o);
                            }
                        }
                    }
                });

    }



}
