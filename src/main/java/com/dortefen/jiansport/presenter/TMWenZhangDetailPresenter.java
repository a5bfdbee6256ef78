/*
 * Drives the article detail screen: it loads the article, its comments, likes, reward users,
 * related content and author data, and posts like, follow and reward actions. Most methods push
 * the server result straight into the matching ITMWenZhangDetailView method. The methods that take
 * a TMOneStateListener report only completion, by passing an empty string. Each callback is
 * dropped while the inherited itmBaseView is null, and each request is skipped when connectorUtil
 * is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMWenZhangDetailView;

public class TMWenZhangDetailPresenter extends TMBasePresenter {
    ITMWenZhangDetailView itmWenZhangDetailView;
    /**
     * Declaring connectorUtil here hides the field of the same name inherited from
     * TMBasePresenter. Every method below therefore uses the instance created in this constructor.
     */
    TMRequestConnectorUtil connectorUtil;
    public TMWenZhangDetailPresenter(ITMWenZhangDetailView iView) {
        super(iView);
        this.itmWenZhangDetailView = iView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    public void postContentDetal(String type, String pageNum, String sampleId) {
        if (connectorUtil != null) {
            connectorUtil.postContentDetal(type, pageNum, sampleId, result -> {
                if(itmBaseView != null) itmWenZhangDetailView.postContentDetal(result);
            });
        }
    }

    /**
     * The connector receives contentId before pageNum, the reverse of this method's parameter
     * order, followed by isOrderByTime and the fixed strings "1" and "100".
     */
    public void getContentCommentList(String pageNum, String contentId, String isOrderByTime) {
        if (connectorUtil != null) {
            connectorUtil.getContentCommentList(contentId, pageNum, isOrderByTime, "1", "100", result -> {
                if(itmBaseView != null) itmWenZhangDetailView.getContentCommentList(result);
            });
        }
    }

    public void getContentLikeList(String contentId, String pageNum) {
        if (connectorUtil != null) {
            // The current user's id from TMUserInfor is sent along with the content id and page.
            connectorUtil.getContentLikeList(contentId, pageNum, TMUserInfor.getInstance().getUserId(), result -> {
                if(itmBaseView != null) itmWenZhangDetailView.getContentLikeList(result);
            });
        }
    }

    /**
     * The parameter order here is likeStatus, contentId, userId, which differs from the
     * three-argument overload below. In both overloads the connector receives contentId before
     * likeStatus. The server result is discarded and the listener gets an empty string.
     */
    public void postContentLike(String likeStatus, String contentId, String userId, TMOneStateListener listener) {
        if (connectorUtil != null) {
            connectorUtil.postContentLike(contentId, likeStatus, userId, result -> {
                if(itmBaseView != null) listener.result("");
            });
        }
    }

    public void postContentFollow(String contentId, String attStatus, String userId, TMOneStateListener listener) {
        if (connectorUtil != null) {
            connectorUtil.postContentFollow(contentId, attStatus, userId, result -> {
                if(itmBaseView != null) listener.result("");
            });
        }
    }

    public void getUserFansOrOtherAttentionList(String type, String pageNum, String handleUserId, String limitUserName) {
        if (connectorUtil != null) {
            connectorUtil.getUserFansOrOtherAttentionList(type, pageNum, handleUserId, limitUserName, TMUserInfor.getInstance().getUserId(), result -> {
                if(itmBaseView != null) itmWenZhangDetailView.getUserFansOrOtherAttentionList(result);
            });
        }
    }

    public void getUserInfo(String userId) {
        if (connectorUtil != null) {
            connectorUtil.getUserInfo(userId, result -> {
                if(itmBaseView != null) itmWenZhangDetailView.getUserInfo(result);
            });
        }
    }

    public void postRewardContent(String contentId, String rewardNum, String userId, TMOneStateListener listener) {
        if (connectorUtil != null) {
            // The listener is called only when one was given. The reward response itself is not
            // passed on.
            connectorUtil.postRewardContent(contentId, rewardNum, userId, (o) -> {
                if(itmBaseView != null && listener != null) listener.result("");
            });
        }
    }

    public void getRelevantContentList(String contentId, String type) {
        if (connectorUtil != null) {
            connectorUtil.getRelevantContentList(contentId, type, result -> {
                if(itmBaseView != null) itmWenZhangDetailView.getRelevantContentList(result);
            });
        }
    }

    public void getRewardContentUserList(String  contentId) {
        if (connectorUtil != null) {
            connectorUtil.getRewardContentUserList(contentId, "1", "20", result -> {
                if(itmBaseView != null) itmWenZhangDetailView.getRewardContentUserList(result);
            });
        }
    }

    /**
     * In this overload without a listener, completion is signalled through the view's no-argument
     * postContentLike, and the response is not forwarded.
     */
    public void postContentLike(String  contentId, String likeStatus, String userId) {
        if (connectorUtil != null) {
            connectorUtil.postContentLike(contentId, likeStatus, userId, result -> {
                if(itmBaseView != null) itmWenZhangDetailView.postContentLike();
            });
        }
    }
}
