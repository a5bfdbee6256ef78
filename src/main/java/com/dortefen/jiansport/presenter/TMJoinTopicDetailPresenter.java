/*
 * Drives a content detail screen: it loads a piece of content, its comments, one comment's
 * replies, like lists and follower lists, and it posts comments and likes. Each method forwards to
 * a TMRequestConnectorUtil built in the constructor. When the inherited itmBaseView is still set,
 * the result goes either to the matching ITMJoinTopicDetailView method or to a caller listener.
 * The methods share no state beyond the view and the connector, so they can be called in any
 * order.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMJoinTopicDetailView;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;

public class TMJoinTopicDetailPresenter extends TMBasePresenter {

    ITMJoinTopicDetailView itmJoinTopicDetailView;
    TMRequestConnectorUtil connectorUtil;

    public TMJoinTopicDetailPresenter(ITMJoinTopicDetailView itmJoinTopicDetailView) {
        super(itmJoinTopicDetailView);
        this.itmJoinTopicDetailView = itmJoinTopicDetailView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    //获取发表内容评论列表
    public void getContentCommentMapList(String topicContentId, String loadTime){
        if (connectorUtil != null) {
            // Always fetches page "1" with a page size of "20". loadTime and the current user's id
            // from TMUserInfor are sent along with topicContentId.
            connectorUtil.getContentCommentMapList(topicContentId,loadTime,TMUserInfor.getInstance().getUserId(), "1","20"
                    , tmContentCommentVOMapVo -> {
                        if (itmBaseView != null) {
                            itmJoinTopicDetailView.getContentCommentMapList(tmContentCommentVOMapVo);
                        }
                    });
        }
    }

    //提交内容评论
    public void postContentFollow(String topicContentId, String topicId, String targetCommentId, TMOneStateListener<TMUserContentVo> imOneStateListener){
        if (connectorUtil != null) {
            connectorUtil.postContentFollow(topicContentId, topicId, targetCommentId, tmTopicContentVO -> {
                if (itmBaseView != null) {
                    // Unlike the other listener-based methods, this one calls imOneStateListener
                    // without a null check, so callers must pass a listener.
                    imOneStateListener.result(tmTopicContentVO);
                }
            });
        }
    }

    //获取用户粉丝或关注人员列表
    public void getUserFansOrOtherAttentionList(String mainId,String loadTime,String pageNo,String type){
        if (connectorUtil != null) {
            // mainId, loadTime, pageNo and type are passed through unchanged, and the current
            // user's id is added last. The result goes to the view method of the same name.
            connectorUtil.getUserFansOrOtherAttentionList(mainId, loadTime, pageNo, type,TMUserInfor.getInstance().getUserId()
                    ,userFansOrOtherVOList -> {
                        if (itmBaseView != null) {
                            itmJoinTopicDetailView.getUserFansOrOtherAttentionList(userFansOrOtherVOList);
                        }
                    });
        }
    }


    //获取评论详情
    public void getContentCommentVO(String topicContentId, String loadTime, String pageNo){
        if (connectorUtil != null) {
            // Here the caller supplies pageNo, unlike getContentCommentMapList, which always asks
            // for page "1".
            connectorUtil.getContentCommentVO(topicContentId,loadTime,pageNo,tmCommentAndReplyVO -> {
                        if (itmBaseView != null) {
                            itmJoinTopicDetailView.getContentCommentVO(tmCommentAndReplyVO);
                        }
                    });
        }
    }


    //发表内容详情请求
    public void postContentDetal(String topicContentId, String loadTime, String userId){
        if (connectorUtil != null) {
            // userId goes to the connector first, ahead of topicContentId and loadTime, even
            // though it is last in this method's signature.
            connectorUtil.postContentDetal(userId,topicContentId ,loadTime,tmTopicContentVO -> {
                        if (itmBaseView != null) {
                            itmJoinTopicDetailView.postContentDetal(tmTopicContentVO);
                        }
                    });
        }
    }


    //发表内容点赞网络请求
    public void postContentLike(String likeType, String targetId, String metaInfo){
        if (connectorUtil != null) {
            // likeType, targetId and metaInfo are forwarded unchanged, and the response goes to
            // the view's postContentLike.
            connectorUtil.postContentLike(likeType,targetId ,metaInfo,tmEACPraisePraisedVO -> {
                        if (itmBaseView != null) {
                            itmJoinTopicDetailView.postContentLike(tmEACPraisePraisedVO);
                        }
                    });
        }
    }


    /**获取发表内容点赞列表**/
    public void getContentLikeList(String loadTime, String pageNo,TMOneStateListener<TMPriseVo> imOneStateListener) {
        if (connectorUtil != null) {
            // No content id is sent, only loadTime, pageNo and the current user's id. The
            // TMPriseVo reaches the listener only when both itmBaseView and the listener are
            // non-null.
            connectorUtil.getContentLikeList(loadTime, pageNo, TMUserInfor.getInstance().getUserId(), tmPriseVo -> {
                if (itmBaseView != null) {
                    if (imOneStateListener != null) {
                        imOneStateListener.result(tmPriseVo);
                    }
                }
            });
        }
    }
}
