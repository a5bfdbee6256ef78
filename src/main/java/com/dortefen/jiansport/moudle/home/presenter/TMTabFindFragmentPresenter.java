/*
 * Issues recommended-content, hot-topic, master-list, follow-feed, user-info and content-follow
 * requests, each through a new TMRequestUtil and carrying the current user's id. Two methods check
 * TMAPPRequestDataCacheUtil before going to the network: recommended content for page 1, and the
 * hot-topic list. Both write successful responses back, and a cached value skips the request
 * entirely. Several single-item methods reuse list endpoints with fromTo/fromId or masterUserId
 * and deliver only the first element. Results reach the caller's TMOneStateListener only while the
 * inherited iwyBaseView is non-null, and every fail callback is empty, so a failure produces no
 * callback.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAPPRequestDataCacheUtil;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.List;

public class TMTabFindFragmentPresenter extends WYBasePresenter {
    /**
     * FIND_CONTENT_LIST and FIND_HOT_TOPIC are the only keys this presenter reads or writes
     * through this instance.
     */
    TMAPPRequestDataCacheUtil dataCache = null;

    public TMTabFindFragmentPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
        dataCache = TMAPPRequestDataCacheUtil.getIntance(context);

    }

    // 发现推荐（首页进入发现的推荐），第一页优先取缓存
    public void getRecommendContent(String page, TMOneStateListener<List<TMUserContentVo>> listener) {
        // The cache is read on every call but used only for page "1". The comparison is an exact
        // string match, so a page passed as "01" or " 1" goes to the network and is also never
        // written back.
        TMUserContentVo cacheUserContentVo = (TMUserContentVo) dataCache.getData(dataCache.FIND_CONTENT_LIST, TMUserContentVo.class);
        // When both conditions hold, the cached list is returned without a refresh, so page 1
        // shows whatever was last saved under FIND_CONTENT_LIST.
        if (cacheUserContentVo != null && "1".equals(page)) {
            if (iwyBaseView != null) {
                if (listener != null) {
                    listener.result(cacheUserContentVo.getTmRespContentVOList());
                }
            }
        } else {
            // Any page after the first, or page 1 with nothing cached, is fetched from the server
            // as 20 rows.
            new TMRequestUtil().postRecommendContentListExt(new WYRequestData()
                            .setKV("userId", TMUserInfor.getInstance().getUserId())
                            .setKV("fromRecommend", "1")            // 是否需要取推荐数据，1：推荐数据，空或其他值则不取 (推荐)
                            .setKV("fromDyn", "1")                  // 是否需要查询动态数据；1：JOIN查询动态，空或其他值则不查询 (单独处理)
                            .setKV("page", page)
                            .setKV("rows", "20")
                    , new WYListener<TMUserContentVo>() {
                        @Override
                        public void success(TMUserContentVo vo) {
                            // Only page 1 is written back. The write happens before the view
                            // check, so the cache is refreshed even when the result is no longer
                            // delivered.
                            if ("1".equals(page)) {
                                dataCache.saveData(dataCache.FIND_CONTENT_LIST, vo);
                            }

                            if (iwyBaseView != null) {
                                if (listener != null) {
                                    listener.result(vo.getTmRespContentVOList());
                                }
                            }
                        }

                        @Override
                        public void fail(String msg, Throwable error) {

                        }
                    });
        }
    }


    // 发现 话题(热门)
    public void postContentTopicList(TMOneStateListener<List<TMTopicVo>> listener) {
        // Unlike getRecommendContent, this takes no page: whenever getData returns a topic value,
        // it is used as is and no request is made.
        TMTopicVo tmTopicVo = (TMTopicVo) dataCache.getData(dataCache.FIND_HOT_TOPIC, TMTopicVo.class);
        if (tmTopicVo != null) {
            if (iwyBaseView != null) {
                if (listener != null) {
                    // A cached value whose topic list is null yields neither a callback nor a
                    // request, so the listener is left uncalled.
                    if (tmTopicVo.getTmResContentTopicVOList() != null) {
                        listener.result(tmTopicVo.getTmResContentTopicVOList());
                    }
                }
            }
        } else {
            // Asks for six topics on the first page. The home prefetch stores ten under
            // HOME_HOT_TOPIC, a separate key that this method does not read.
            new TMRequestUtil().postContentTopicList(new WYRequestData()
                            .setKV("fromVIP", "1")
                            .setKV("page", "1")
                            .setKV("rows", "6")
                    , new WYListener<TMTopicVo>() {
                        @Override
                        public void success(TMTopicVo vo) {
                            // The response is saved before the view check, as in
                            // getRecommendContent, so the cache fills even when no one receives
                            // the result.
                            dataCache.saveData(dataCache.FIND_HOT_TOPIC, vo);

                            if (iwyBaseView != null) {
                                if (listener != null) {
                                    if (vo.getTmResContentTopicVOList() != null) {
                                        listener.result(vo.getTmResContentTopicVOList());
                                    }
                                }
                            }
                        }

                        @Override
                        public void fail(String msg, Throwable error) {

                        }
                    });
        }
    }


    // 根据关注/取关操作，返回单条内容
    public void getFindRecommendContentSingleData(String fromTo, String fromId, TMOneStateListener<TMUserContentVo> listener) {
        // Queries the recommended-content endpoint for the single object chosen by fromTo and
        // fromId. Only the first entry is forwarded, and a null or empty list yields no callback.
        new TMRequestUtil().postRecommendContentListExt(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("fromTo", fromTo)             // 4表示根据用户对象(达人推荐) 其它表示根据内容对象(内容社交	)
                        .setKV("fromId", fromId)         // 只支持0~n的正整数值，表示需要查询的对象id, 如内容对象ID、用户对象ID
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null && vo.getTmRespContentVOList() != null && vo.getTmRespContentVOList().size() > 0) {
                                listener.result(vo.getTmRespContentVOList().get(0));
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });

    }

    // 获取我的/达人关注用户的单条内容
    public void getMineAttentionUserContentSingledata(String fromTo, String fromId, TMOneStateListener<TMUserContentVo> listener) {
        // Follows the same single-item pattern against the follow-content endpoint. fromTo and
        // fromId are passed through unchanged, and nothing is delivered when the returned list is
        // null or empty.
        new TMRequestUtil().postFollowContentListExt(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("fromTo", fromTo)
                        .setKV("fromId", fromId)
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null && vo.getTmRespContentVOList() != null && vo.getTmRespContentVOList().size() > 0) {
                                listener.result(vo.getTmRespContentVOList().get(0));
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }

    // 达人列表
    public void postMasterList(String page, TMOneStateListener<List<TMUserContentVo>> listener) {
        // The request and delivery match TMFindMoreDaRenActivityPresenter.postMasterList: 20 rows
        // per page, with the user list forwarded without a null check.
        new TMRequestUtil().postMasterList(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("page", page)
                        .setKV("rows", "20")
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null) {
                                listener.result(vo.getTmRespUserVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }

    // 达人列表-获取单条用户信息
    public void postMasterList_Single(String masterUserId, TMOneStateListener<TMUserContentVo> listener) {
        // masterUserId replaces paging, and the first user in the reply is forwarded only if the
        // list is non-empty.
        new TMRequestUtil().postMasterList(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("masterUserId", masterUserId)
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null && vo.getTmRespUserVOList() != null && vo.getTmRespUserVOList().size() > 0) {
                                listener.result(vo.getTmRespUserVOList().get(0));
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }

    // 所有关注用户的新内容
    public void getMineAttentionUserContentList(String page, TMOneStateListener<List<TMUserContentVo>> listener) {
        // Requests one page of 20 with fromDyn, fromFollow and fromRecommend all set. A null
        // content list is not forwarded, but an empty one is, so the caller sees a page with no
        // items as an empty list.
        new TMRequestUtil().postFollowContentListExt(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("page", page)
                        .setKV("rows", "20")
                        .setKV("fromDyn", "1")
                        .setKV("fromFollow", "1")
                        .setKV("fromRecommend", "1")
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null && vo.getTmRespContentVOList() != null) {
                                listener.result(vo.getTmRespContentVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }

    // 用户基本信息
    public void getUserInfo(TMOneStateListener<TMUserVo> listener) {
        // Sends only userId, and the whole TMUserVo goes to the listener.
        new TMRequestUtil().getUserInfo(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMUserVo>() {

                    @Override
                    public void success(TMUserVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null) {
                                listener.result(vo);
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }


    // 内容关注/取关
    public void postContentFollow(String fromId, TMOneStateListener<TMUserContentVo> listener) {
        // Sends the same payload as TMFindMoreDaRenActivityPresenter.postContentFollow, including
        // the fixed fromTo, and forwards the raw response object for the caller to read.
        new TMRequestUtil().postContentFollow(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("fromTo", "3")
                        .setKV("fromId", fromId)
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null) {
                                listener.result(vo);
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }

}
