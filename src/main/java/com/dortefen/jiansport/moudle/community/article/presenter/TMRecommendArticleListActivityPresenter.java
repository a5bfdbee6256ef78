/*
 * Runs content-list requests for recommended articles and hands the results back through one-shot
 * listeners. Both methods build a key-value request with the current user id and send it through
 * TMRequestUtil.postContentList, with an anonymous WYListener that unpacks TMUserContentVo. A
 * result reaches the caller's listener only while the presenter still holds a view and a listener
 * was given. On failure neither listener is called, so callers get no signal for errors.
 */
package com.dortefen.jiansport.moudle.community.article.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMRecommendArticleListActivityPresenter extends WYBasePresenter {
    public TMRecommendArticleListActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * Fetches one page of 20 articles, with the city sent as the keyword and fromArticle fixed to
     * "1"; requestPage is passed through unchanged as the page string.
     */
    public void getRecommendArticle(String city, String requestPage, TMOneStateListener<List<TMUserContentVo>> listener) {
        new TMRequestUtil().postContentList(new WYRequestData()
                .setKV("userId", TMUserInfor.getInstance().getUserId())
                .setKV("keyword",city)
                .setKV("page",requestPage)
                .setKV("rows","20")
                .setKV("fromArticle","1"), new WYListener<TMUserContentVo>() {
            @Override
            public void success(TMUserContentVo vo) {
                if(iwyBaseView != null){
                    if(listener != null){
                        // Forwards the list as returned, so the listener may receive null or an
                        // empty list.
                        listener.result(vo.getTmRespContentVOList());
                    }
                }
            }

            @Override
            public void fail(String msg, Throwable e) {
            }
        });
    }

    /**
     * Looks up a single content item by source type and id, with no paging keys, and reports only
     * the first element of the returned list.
     */
    public void postContentList_Single(String fromTo, String topicId, TMOneStateListener<TMUserContentVo> listener) {
        new TMRequestUtil().postContentList(new WYRequestData()
                .setKV("userId", TMUserInfor.getInstance().getUserId())
                .setKV("fromTo",fromTo)
                .setKV("fromId",topicId), new WYListener<TMUserContentVo>() {
            @Override
            public void success(TMUserContentVo vo) {
                if(iwyBaseView != null){
                    if(listener != null){
                        // An empty or null list ends here without calling the listener.
                        if(vo.getTmRespContentVOList() != null && vo.getTmRespContentVOList().size() > 0){
                            listener.result(vo.getTmRespContentVOList().get(0));
                        }

                    }
                }
            }

            @Override
            public void fail(String msg, Throwable e) {
            }
        });
    }
}
