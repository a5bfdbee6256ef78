package com.dortefen.jiansport.utils;
import android.content.Context;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.expand.vo.TMYanZhengVo;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.List;

/**
 * Thin wrappers over the app's HTTP endpoints. Each call builds its URL with TMRequestUrlUtils,
 * creates a fresh TMBaseRequestManager_old and adapts its TMRequestListener callbacks to the
 * caller's listener. Callers always get a null check on listener before any callback, except in
 * getContentLikeList.
 */
public class TMRequestConnectorUtil {


    /*========发布活动======*/
    public void postReleaseActivity(String sportTypeId, String coverImg, String title, String description, String longitude,
                                    String latitude, String signupOptions, String beginTime, String userId,
                                    String signupWays, String signupTotalNum, String teamMemberNum, String signupEndTime, String endTime,
                                    String address, String remark, String clockRequiredStr, String customFeeExplain, final TMListener<TMActivityVo> listener) {
        // Most arguments go into the URL and are sent again as form fields below. remark,
        // clockRequiredStr and customFeeExplain travel only in the form body.
        String url = TMRequestUrlUtils.postReleaseActivity(sportTypeId, coverImg, title, description, longitude,
                latitude, signupOptions, beginTime, userId,
                signupWays, signupTotalNum, teamMemberNum, signupEndTime, endTime,
                address);
        PostFormBuilder postBuilder = OkHttpUtils.post().url(url);
        postBuilder.addParams("sportTypeId", sportTypeId);
        postBuilder.addParams("coverImg", coverImg);
        postBuilder.addParams("title", title);
        postBuilder.addParams("description", description);
        postBuilder.addParams("longitude", longitude);
        postBuilder.addParams("latitude", latitude);
        // signupOptions is the only field passed through Utils.uRLEncoderJiaMi before sending. The
        // raw value is what gets logged further down, so the log does not show the bytes on the
        // wire.
        postBuilder.addParams("signupOptions", Utils.uRLEncoderJiaMi(signupOptions));
        postBuilder.addParams("beginTime", beginTime);
        postBuilder.addParams("userId", userId);
        postBuilder.addParams("signupWays", signupWays);
        postBuilder.addParams("clockRequiredStr", clockRequiredStr);
        // descriptionType is always sent as "2", whatever the caller passes.
        postBuilder.addParams("descriptionType", "2");//描述类型，写死为2
        // Optional fields are left out entirely when null or empty, so the server sees no key
        // rather than an empty value. The required fields above are added even when null or empty.
        if (customFeeExplain != null && !"".equals(customFeeExplain)) {
            postBuilder.addParams("customFeeExplain", customFeeExplain);
        }
        if (signupTotalNum != null && !"".equals(signupTotalNum)) {
            postBuilder.addParams("signupTotalNum", signupTotalNum);
        }
        if (teamMemberNum != null && !"".equals(teamMemberNum)) {
            postBuilder.addParams("teamMemberNum", teamMemberNum);
        }
        if (signupEndTime != null && !"".equals(signupEndTime)) {
            postBuilder.addParams("signupEndTime", signupEndTime);
        }
        if (endTime != null && !"".equals(endTime)) {
            postBuilder.addParams("endTime", endTime);
        }
        if (address != null && !"".equals(address)) {
            postBuilder.addParams("address", address);
        }
        if (remark != null && !"".equals(remark)) {
            postBuilder.addParams("remark", remark);
        }

        TMLogUtils.d("发布活动", "descriptionType2");
        TMLogUtils.d("发布活动", "sportTypeId" + sportTypeId);
        TMLogUtils.d("发布活动", "coverImg" + coverImg);
        TMLogUtils.d("发布活动", "title" + title);
        TMLogUtils.d("发布活动", "description" + description);
        TMLogUtils.d("发布活动", "longitude" + longitude);
        TMLogUtils.d("发布活动", "latitude" + latitude);
        TMLogUtils.d("发布活动", "signupOptions" + signupOptions);
        TMLogUtils.d("发布活动", "beginTime" + beginTime);
        TMLogUtils.d("发布活动", "userId" + userId);
        TMLogUtils.d("发布活动", "signupWays" + signupWays);
        TMLogUtils.d("发布活动", "signupTotalNum" + signupTotalNum);
        TMLogUtils.d("发布活动", "teamMemberNum" + teamMemberNum);
        TMLogUtils.d("发布活动", "signupEndTime" + signupEndTime);
        TMLogUtils.d("发布活动", "endTime" + endTime);
        TMLogUtils.d("发布活动", "address" + address);
        TMLogUtils.d("发布活动", "remark" + remark);
        TMLogUtils.d("发布活动", "clockRequiredStr" + clockRequiredStr);
        TMLogUtils.d("发布活动", "customFeeExplain" + customFeeExplain);
        // On success only vo.getObject() reaches the listener, and it is passed on without a null
        // check.
        new TMBaseRequestManager_old().requestPost(postBuilder, url, "发布活动", TMActivityVo.class, new TMRequestListener<TMActivityVo>() {
            @Override
            public void success(TMRespMsgVO<TMActivityVo> vo, Context context) {
                if (listener != null) {
                    listener.success(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                // On failure the shared hooks run first, requestFail and then the toast, and the
                // listener is told last with the same message.
                requestFail();
                showToast(context, msg);
                if (listener != null) {
                    listener.failed(msg);
                }
            }
        });
    }

    /**
     * 获取用户是否需要发布验证
     *
     * @param user
     * @param listener
     */
    public void getReleaseAuthentication(String user, final TMOneStateListener<String> listener) {
        // The listener is called only on success. On failure it gets no callback, so a caller
        // waiting on the result has to rely on the toast.
        String url = TMRequestUrlUtils.getReleaseAuthentication(user);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(builder, url, "用户是否需要发布验证", TMYanZhengVo.class, new TMRequestListener<TMYanZhengVo>() {
            @Override
            public void success(TMRespMsgVO<TMYanZhengVo> vo, Context context) {
                if (listener != null) {
                    // Only the isReleaseAuthentication value of the returned object is forwarded,
                    // not the whole object.
                    listener.result(vo.getObject().getIsReleaseAuthentication());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param userId
     * @param listener
     */
    public void getUserInfo(String userId, final TMOneStateListener<TMUserVo> listener) {
        String url = TMRequestUrlUtils.getUserInfo(userId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(builder, url, "获取用户信息", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> vo, Context context) {
                if (listener != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }


    /**
     * Looks up otherUserId as seen by userId. Failures produce a toast but never reach the
     * listener.
     */
    public void getUserInfo_FromOtherUser(String userId, String otherUserId, final TMOneStateListener<TMUserVo> listener) {
        String url = TMRequestUrlUtils.getUserInfo_FromOtherUser(userId, otherUserId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(builder, url, "获取用户信息", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> vo, Context context) {
                if (listener != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * Looks up a user by account instead of by id. The listener is called only on success.
     */
    public void getUserInfo_FromAccount(String account, final TMOneStateListener<TMUserVo> listener) {
        String url = TMRequestUrlUtils.getUserInfo_FromAccount(account);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(builder, url, "根据账号查询用户信息", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> vo, Context context) {
                if (listener != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * Two-id overload: the URL carries both the requesting userId and the getUserId being fetched.
     */
    public void getUserInfo(String userId, String getUserId, final TMOneStateListener<TMUserVo> listener) {
        String url = TMRequestUrlUtils.getUserInfo(userId, getUserId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(builder, url, "获取用户信息", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> vo, Context context) {
                if (listener != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }


    /**
     * 获取用户充值订单号
     *
     * @param userId
     * @param recharge
     * @param atype
     * @param listener
     */
    public void postUserRechargeOutTradeNo(String userId, String recharge,String atype, final TMListener<TMOutTradeNoVo> listener) {
        String url = TMRequestUrlUtils.postUserRechargeOutTradeNo(userId, recharge,atype);
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // On failure the listener is told first and always receives an empty string. The server
        // message goes only to the toast.
        new TMBaseRequestManager_old().requestPost(builder, url, "获取用户充值订单号", TMOutTradeNoVo.class, new TMRequestListener<TMOutTradeNoVo>() {
            @Override
            public void success(TMRespMsgVO<TMOutTradeNoVo> vo, Context context) {
                if (listener != null) {
                    listener.success(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                if (listener != null) {
                    listener.failed("");
                }
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * 提现接口
     *
     * @param userId
     * @param withdraw
     * @param listener
     */
    public void postUserWithdraw(String userId, String withdraw, final TMOneStateListener<String> listener) {
        String url = TMRequestUrlUtils.postUserWithdraw(userId, withdraw);
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // Passing null as the response class means no body is parsed. Success is reported to the
        // listener with a fixed message.
        new TMBaseRequestManager_old().requestPost(builder, url, "提现接口", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO vo, Context context) {
                if (listener != null) {
                    listener.result("提现成功");
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * Same as postUserWithdraw but with a remark, and it uses its own endpoint. The listener again
     * receives only a fixed text on success.
     */
    public void postWithdraw(String userId, String withdraw,String remark, final TMOneStateListener<String> listener) {
        String url = TMRequestUrlUtils.postWithdraw(userId, withdraw,remark);
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old().requestPost(builder, url, "新提现接口", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO vo, Context context) {
                if (listener != null) {
                    listener.result("提现成功");
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }




    /**
     * 获取我相关联的活动
     *
     * @param userId
     * @param flag
     * @param pageIndex
     * @param pageSize
     * @param listener
     */
    public void getMyActivityList(String userId, String flag, String pageIndex, String pageSize,String status, final TMOneStateListener<List<TMActivityVo>> listener) {
        // pageIndex, pageSize and status are passed as strings straight into the URL. No range
        // checks are done here.
        String url = TMRequestUrlUtils.getMyActivityList(userId, flag, pageIndex, pageSize,status);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(builder, url, "获取我相关的活动", TMActivityVo.class, new TMRequestListener<TMActivityVo>() {
            @Override
            public void success(TMRespMsgVO<TMActivityVo> vo, Context context) {
                if (listener != null) {
                    // The list is read from TmRespActivityBaseInfoVOList of the returned object.
                    // If the object or the list is null, the listener gets no call at all, not an
                    // empty list.
                    if (vo.getObject() != null && vo.getObject().getTmRespActivityBaseInfoVOList() != null) {
                        listener.result(vo.getObject().getTmRespActivityBaseInfoVOList());
                    }
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * 退出登录
     *
     * @param userId
     * @param listener
     */
    public void getLogOut(String userId, final TMOneStateListener listener) {
        String url = TMRequestUrlUtils.getLogOut(userId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        // On failure there is no toast and no listener call, only requestFail.
        new TMBaseRequestManager_old().requestGet(builder, url, "退出登录", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO vo, Context context) {
                if (listener != null) {
                    listener.result("退出成功");
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
            }
        });
    }

    /**
     * 上传该活动下的图片
     *
     * @param id
     * @param userId
     * @param url
     * @param listener
     */
    public void postActivityAlbum(String id, String userId, String url, final TMOneStateListener listener) {
        // The url argument is data sent to the server as part of the request. httpUrl is the
        // address that is actually requested.
        String httpUrl = TMRequestUrlUtils.postActivityAlbum(id, userId, url);
        PostFormBuilder builder = OkHttpUtils.post().url(httpUrl);
        new TMBaseRequestManager_old().requestPost(builder, httpUrl, "上传该活动下的图片", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO vo, Context context) {
                if (listener != null) {
                    // Success passes an empty string, so callers can only learn that the upload
                    // finished.
                    listener.result("");
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
            }
        });
    }

    /**
     * 查询评论列表
     *
     * @param contentId
     * @param listener
     */
    @Deprecated
    public void getContentCommentList(String contentId, final TMOneStateListener<TMCommentVo> listener) {
        String url = TMRequestUrlUtils.getContentCommentList(contentId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(builder, url, "查询评论列表", TMCommentVo.class, new TMRequestListener<TMCommentVo>() {
            @Override
            public void success(TMRespMsgVO<TMCommentVo> vo, Context context) {
                // Beyond the transport-level success, the body's success flag must be 1 and the
                // object non-null. Otherwise the callback is silently skipped.
                if (listener != null && vo.getSuccess() == 1 && vo.getObject() != null ) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * 查询评论列表
     *
     * @param contentId
     * @param pageIndex
     * @param pageSize
     * @param userId
     * @param listener
     */
    @Deprecated
    public void getContentCommentList(String contentId, String sortType, String pageIndex, String pageSize, String userId, final TMOneStateListener<TMCommentVo> listener) {
        // sortType, pageIndex, pageSize and userId go into the URL as given. The listener is
        // called only when success is 1 and the object is non-null.
        String url = TMRequestUrlUtils.getContentCommentList(contentId, sortType, pageIndex, pageSize, userId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(builder, url, "查询评论列表", TMCommentVo.class, new TMRequestListener<TMCommentVo>() {
            @Override
            public void success(TMRespMsgVO<TMCommentVo> vo, Context context) {
                if (listener != null && vo.getSuccess() == 1 && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * 查询评论列表
     *
     * @param contentId
     * @param pageIndex
     * @param pageSize
     * @param userId
     * @param listener
     */
    @Deprecated
    public void getContentCommentList(String contentId, String sortType, String pageIndex, String pageSize, String userId, String replyId, final TMOneStateListener<TMCommentVo> listener) {
        // Same as the overload above plus replyId, which narrows the list to replies of one
        // comment.
        String url = TMRequestUrlUtils.getContentCommentList(contentId, sortType, pageIndex, pageSize, userId, replyId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(builder, url, "查询评论列表", TMCommentVo.class, new TMRequestListener<TMCommentVo>() {
            @Override
            public void success(TMRespMsgVO<TMCommentVo> vo, Context context) {
                if (listener != null && vo.getSuccess() == 1 && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * 查询点赞列表
     *
     * @param contentId
     * @param listener
     */
    public void getContentLikeList(String contentId, String seeUserId, final TMOneStateListener<TMPriseVo> listener) {
        String url = TMRequestUrlUtils.getContentLikeList(contentId);
        GetBuilder builder = OkHttpUtils.get()
                .url(url);
        // An empty string and "0" both mean no viewer, and in that case the seeUserId parameter is
        // not sent.
        if (!"".equals(seeUserId) && !"0".equals(seeUserId))
            builder.addParams("seeUserId", seeUserId);
        if(!"".equals(seeUserId) && !"0".equals(seeUserId))
            TMLogUtils.d("查询点赞列表","seeUserId:"+seeUserId);
        // The url argument has no seeUserId in it. That parameter rides only on the builder, so
        // the string given to the request manager differs from the actual request.
        new TMBaseRequestManager_old().requestGet(builder, url, "查询点赞列表", TMPriseVo.class, new TMRequestListener<TMPriseVo>() {
            @Override
            public void success(TMRespMsgVO<TMPriseVo> vo, Context context) {
                // The listener is called only when success is 1 and the object is non-null.
                // Otherwise nothing is reported back.
                if (vo.getSuccess() == 1 && vo.getObject() != null ) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    public void getContentLikeList(String contentId, String userId, String seeUserId, final TMOneStateListener<TMPriseVo> listener) {
        // This overload also puts userId into the URL. seeUserId follows the same "" and "0" rule
        // as above.
        String url = TMRequestUrlUtils.getContentLikeList(contentId, userId);
        GetBuilder builder = OkHttpUtils.get()
                .url(url);
        if (!"".equals(seeUserId) && !"0".equals(seeUserId))
            builder.addParams("seeUserId", seeUserId);
        if(!"".equals(seeUserId) && !"0".equals(seeUserId))
            TMLogUtils.d("查询点赞列表","userId:"+seeUserId);
        new TMBaseRequestManager_old().requestGet(builder, url, "查询点赞列表", TMPriseVo.class, new TMRequestListener<TMPriseVo>() {
            @Override
            public void success(TMRespMsgVO<TMPriseVo> vo, Context context) {
                if (vo.getSuccess() == 1 && vo.getObject() != null ) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }



}
