/*
 * Loads paged lists of the content the logged-in user follows, in five kinds: daren, activities,
 * venues, topics and articles. All five methods send the same request to
 * TMRequestUtil.getContentBeFollowList and differ only in the fromTo code that selects the kind.
 * Each unwraps the follow list from the TMUserContentVo wrapper. It hands that list to the
 * listener only on success, and only when the view and listener are present and the list is
 * non-null.
 */
package com.dortefen.jiansport.moudle.mine.presenter;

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

public class TMMineAttentionCollectPresenter extends WYBasePresenter {

    public TMMineAttentionCollectPresenter(IWYBaseView iwyBaseView, Context mContext) {
        super(iwyBaseView, mContext);
    }

    /**
     * 查询当前用户关注达人列表
     * @param page 第几页
     * @param listener
     */
    public void getMineAttentionDaren(String page, TMOneStateListener<List<TMUserContentVo>> listener){
        WYRequestData data = new WYRequestData();
        // fromTo "3" selects the daren list. The other methods use "1" for activities, "2" for
        // venues, "8" for topics and "4" for articles, so adding a kind means another method with
        // its own code.
        data.setKV("fromTo", "3");
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        data.setKV("page", page);
        // Page size is fixed at 20 rows for all five lists.
        data.setKV("rows","20");
        // userId and seeUserId are both the logged-in user, so the query asks for this user's own
        // follows as seen by that same user.
        data.setKV("seeUserId",TMUserInfor.getInstance().getUserId());

        TMRequestUtil util = new TMRequestUtil();
        util.getContentBeFollowList(data,new WYListener<TMUserContentVo>() {

            @Override
            public void success(TMUserContentVo data) {
                // A response whose follow list is null produces no callback, so the caller cannot
                // tell it apart from a failed request.
                if (iwyBaseView != null && listener != null && data.getTmRespContentFollowVOList() != null) {
                    listener.result(data.getTmRespContentFollowVOList());
                }
            }

            // Failures are swallowed and the listener is not called.
            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }

    /**
     * 查询当前用户关注活动列表
     * @param page 第几页
     * @param listener
     */
    public void getMineAttentionActivity(String page, TMOneStateListener<List<TMUserContentVo>> listener){
        WYRequestData data = new WYRequestData();
        // fromTo "1" selects followed activities; every other key matches getMineAttentionDaren.
        data.setKV("fromTo", "1");
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        data.setKV("page", page);
        data.setKV("rows","20");
        data.setKV("seeUserId",TMUserInfor.getInstance().getUserId());

        TMRequestUtil util = new TMRequestUtil();
        util.getContentBeFollowList(data,new WYListener<TMUserContentVo>() {

            @Override
            public void success(TMUserContentVo data) {
                if (iwyBaseView != null && listener != null && data.getTmRespContentFollowVOList() != null) {
                    listener.result(data.getTmRespContentFollowVOList());
                }
            }

            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }

    /**
     * 查询当前用户关注场馆列表
     * @param page 第几页
     * @param listener
     */
    public void getMineAttentionVenue(String page, TMOneStateListener<List<TMUserContentVo>> listener){
        WYRequestData data = new WYRequestData();
        // fromTo "2" selects followed venues.
        data.setKV("fromTo", "2");
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        data.setKV("page", page);
        data.setKV("rows","20");
        data.setKV("seeUserId",TMUserInfor.getInstance().getUserId());

        TMRequestUtil util = new TMRequestUtil();
        util.getContentBeFollowList(data,new WYListener<TMUserContentVo>() {

            @Override
            public void success(TMUserContentVo data) {
                if (iwyBaseView != null && listener != null && data.getTmRespContentFollowVOList() != null) {
                    listener.result(data.getTmRespContentFollowVOList());
                }
            }

            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }

    /**
     * 查询当前用户关注话题列表
     * @param page 第几页
     * @param listener
     */
    public void getMineAttentionTopic(String page, TMOneStateListener<List<TMUserContentVo>> listener){
        WYRequestData data = new WYRequestData();
        // fromTo "8" selects followed topics.
        data.setKV("fromTo", "8");
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        data.setKV("page", page);
        data.setKV("rows","20");
        data.setKV("seeUserId",TMUserInfor.getInstance().getUserId());

        TMRequestUtil util = new TMRequestUtil();
        util.getContentBeFollowList(data,new WYListener<TMUserContentVo>() {

            @Override
            public void success(TMUserContentVo data) {
                if (iwyBaseView != null && listener != null && data.getTmRespContentFollowVOList() != null) {
                    listener.result(data.getTmRespContentFollowVOList());
                }
            }

            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }

    /**
     * 查询当前用户关注文章列表
     * @param page 第几页
     * @param listener
     */
    public void getMineAttentionArticle(String page, TMOneStateListener<List<TMUserContentVo>> listener){
        WYRequestData data = new WYRequestData();
        // fromTo "4" selects followed articles.
        data.setKV("fromTo", "4");
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        data.setKV("page", page);
        data.setKV("rows","20");
        data.setKV("seeUserId",TMUserInfor.getInstance().getUserId());

        TMRequestUtil util = new TMRequestUtil();
        util.getContentBeFollowList(data,new WYListener<TMUserContentVo>() {

            @Override
            public void success(TMUserContentVo data) {
                // Same null-list and view/listener guard as the other four methods; failures below
                // also give no callback.
                if (iwyBaseView != null && listener != null && data.getTmRespContentFollowVOList() != null) {
                    listener.result(data.getTmRespContentFollowVOList());
                }
            }

            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }
}
