package com.dortefen.jiansport.utils;
import android.content.Context;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.listener.ITMUnitRequestFailListener;
import com.dortefen.jiansport.moudle.im.vo.TMIMGroupVo;
import com.dortefen.jiansport.moudle.im.vo.TMIMLoginVo;
import com.dortefen.jiansport.moudle.im.vo.TMIMUserVo;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMSportRankVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;
import com.dortefen.jiansport.vo.wallet.TMChongZhiSelectFeeVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method builds the URL through TMRequestUrlUtils and makes a fresh request manager per call,
 * so calls do not share request state. Successes reach the caller through TMOneStateListener.
 * Failures go to the optional shared listener and a toast.
 */
public class TMRequestConnectorUtil {
    /**
     * This is package-visible and may be null; requestFail checks for that before calling it.
     */
    ITMUnitRequestFailListener itmUnitRequestFailListener;

    //region获取简动值信息接口
    public void getUserGetValMapList(String userId, final TMOneStateListener<List<TMEarnVarVo>> listener) {
        String url = TMRequestUrlUtils.getUserGetValMapList(userId);
        // The URL already carries every parameter, so the builder gets no extra params.
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMEarnVarVo>().requestGet(getBuilder, url, "获取简动值信息接口", TMEarnVarVo.class, new TMRequestListener<TMEarnVarVo>() {
            @Override
            public void success(TMRespMsgVO<TMEarnVarVo> response, final Context context) {
                // Like most methods here, the listener is skipped when the response or its object
                // is null. A caller waiting for a result gets no callback in that case; only the
                // failure path reports anything.
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmUserGetValMapVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                // The shared failure hook runs before the toast. This order is the same in every
                // request method here.
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 场馆详情获取教练列表
    public void postUserList(String userId, String id, final TMOneStateListener<List<TMDaRenVo>> listener) {
        String url = TMRequestUrlUtils.postUserList(userId, id);
        // The parameters travel inside the URL built above, so this POST has an empty form body.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old<TMDaRenVo>().requestPost(postFormBuilder, url, "场馆详情获取教练列表", TMDaRenVo.class, new TMRequestListener<TMDaRenVo>() {
            @Override
            public void success(TMRespMsgVO<TMDaRenVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmRespUserVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 用户充值活动列表
    public void getTopupList(final TMOneStateListener<List<TMChongZhiSelectFeeVo>> listener) {
        String url = TMRequestUrlUtils.getTopupList();
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMChongZhiSelectFeeVo>().requestGet(getBuilder, url, "用户充值活动列表", TMChongZhiSelectFeeVo.class, new TMRequestListener<TMChongZhiSelectFeeVo>() {
            @Override
            public void success(TMRespMsgVO<TMChongZhiSelectFeeVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmResTopupVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 错误日志接口
    public void postErrorLog(final String errorMsg) {
        String url = TMRequestUrlUtils.postErrorLog();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // The message is sent as a form field named "errorMsg" in the POST body.
        postFormBuilder.addParams("errorMsg", errorMsg);
        // No result class is given and the success body is empty, so the reply is ignored. A
        // failed log upload still runs the shared failure hook and shows a toast.
        new TMBaseRequestManager_old<>().requestPost(postFormBuilder, url, "错误日志接口", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO response, final Context context) {

            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 52-4.获取我支付成功后领取的优惠券列表
    public void getMyPaySeccessGetDiscountList(String userId, String publicKey, String id, final TMOneStateListener<List<TMDiscountCouponVo>> listener) {
        // The coupon list from this call and from getMyGetDiscountList is read from the same
        // getTmResDiscountVOList field.
        String url = TMRequestUrlUtils.getMyPaySeccessGetDiscountList(userId, publicKey, id);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMDiscountCouponVo>().requestGet(getBuilder, url, "52-4.获取我支付成功后领取的优惠券列表", TMDiscountCouponVo.class, new TMRequestListener<TMDiscountCouponVo>() {
            @Override
            public void success(TMRespMsgVO<TMDiscountCouponVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmResDiscountVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 52-4.获取我的优惠券列表
    public void getMyGetDiscountList(String userId, String publicKey, String pageIndex, final TMOneStateListener<List<TMDiscountCouponVo>> listener) {
        String url = TMRequestUrlUtils.getMyGetDiscountList(userId, publicKey, pageIndex);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMDiscountCouponVo>().requestGet(getBuilder, url, "52-4.获取我的优惠券列", TMDiscountCouponVo.class, new TMRequestListener<TMDiscountCouponVo>() {
            @Override
            public void success(TMRespMsgVO<TMDiscountCouponVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmResDiscountVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 步数排行榜
    public void getStepRanking(String userId, String publicKey, String pageIndex, String date, final TMOneStateListener<TMSportRankVo> listener) {
        String url = TMRequestUrlUtils.getStepRanking(userId, publicKey, pageIndex, date);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMSportRankVo>().requestGet(getBuilder, url, "步数排行榜", TMSportRankVo.class, new TMRequestListener<TMSportRankVo>() {
            @Override
            public void success(TMRespMsgVO<TMSportRankVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    // The whole ranking object is passed on, not one of its lists. Paging and date
                    // are handled by the URL built from pageIndex and date.
                    listener.result(response.getObject());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 工作室对应训练列表
    public void getClassList(String userId, String publicKey, String id, final TMOneStateListener<List<TMCoachSkillVo>> listener) {
        String url = TMRequestUrlUtils.getClassList(userId, publicKey, id);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMCoachSkillVo>().requestGet(getBuilder, url, "工作室对应训练列表", TMCoachSkillVo.class, new TMRequestListener<TMCoachSkillVo>() {
            @Override
            public void success(TMRespMsgVO<TMCoachSkillVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmResClassVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 场馆对应教练列表
    public void getCoachList_FromVenue(String userId, String publicKey, String id, final TMOneStateListener<List<TMUserVo>> listener) {
        String url = TMRequestUrlUtils.getCoachList_FromVenue(userId, publicKey, id);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        // The venue, skill and recommend coach requests all read getTmResCoachVOList from a
        // TMUserVo. A change to that field affects all three.
        new TMBaseRequestManager_old<TMUserVo>().requestGet(getBuilder, url, "场馆对应教练列表", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmResCoachVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 根据训练Id获取教练列表
    public void getCoachList_FromSkill(String userId, String publicKey, String classId, final TMOneStateListener<List<TMUserVo>> listener) {
        String url = TMRequestUrlUtils.getCoachList_FromSkill(userId, publicKey, classId);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMUserVo>().requestGet(getBuilder, url, "根据训练Id获取教练列表", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmResCoachVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 获取推荐教练工作室接口
    public void getCoachList_FromRecommend(String userId, String num, final TMOneStateListener<List<TMUserVo>> listener) {
        // num is passed as a string straight into the URL.
        String url = TMRequestUrlUtils.getCoachList_FromRecommend(userId, num);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMUserVo>().requestGet(getBuilder, url, "获取推荐教练工作室接口", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmResCoachVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 教练发布的课程
    public void postLessonList_FromCoach(String ownerId, String publicKey, String pageIndex, final TMOneStateListener<List<TMLessonVo>> listener) {
        // ownerId, publicKey and pageIndex are all encoded in the URL; the POST body has no form
        // fields.
        String url = TMRequestUrlUtils.postLessonList_FromCoach(ownerId, publicKey, pageIndex);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old<TMLessonVo>().requestPost(postFormBuilder, url, "教练发布的课程", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject().getTmResLessonVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 获取腾讯云通讯相关数据
    public void getTencentChatUserInfo(String userId, final TMOneStateListener<TMIMLoginVo> listener, TMOneStateListener... failListener) {
        String url = TMRequestUrlUtils.getTencentChatUserInfo(userId);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMIMLoginVo>().requestGet(getBuilder, url, "获取腾讯云通讯相关数据", TMIMLoginVo.class, new TMRequestListener<TMIMLoginVo>() {
            @Override
            public void success(TMRespMsgVO<TMIMLoginVo> response, final Context context) {
                if (null != response && null != response.getObject()) {
                    // The account identifier is saved before the listener runs, so a listener that
                    // reads "Tencent_IM_Account" from storage sees the new value. It is saved even
                    // when no listener was given. On an empty object nothing is written, and the
                    // previously stored account stays.
                    TMShareSqlUtils.getIntance(TMApplication.context).setString("Tencent_IM_Account", response.getObject().getIdentifier());
                }
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
                // Only the first fail listener is called, and only when exactly one is passed.
                // Passing none or two or more means no extra callback on failure. The listener
                // receives an empty string, not the error text.
                if (null != failListener && failListener.length == 1) {
                    failListener[0].result("");
                }
            }
        });
    }
    //endregion

    //region 97-2:获取用户加入的群列表
    public void getUserJoinGroupList(String token, String userId, String ownerId, final TMOneStateListener<List<TMIMGroupVo>> listener) {
        String url = TMRequestUrlUtils.getUserJoinGroupList(token, userId, ownerId);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMIMGroupVo>().requestGet(getBuilder, url, "97-2:获取用户加入的群列表", TMIMGroupVo.class, new TMRequestListener<TMIMGroupVo>() {
            @Override
            public void success(TMRespMsgVO<TMIMGroupVo> response, final Context context) {
                // Unlike most methods here, this one always answers a non-null listener. It passes
                // the converted group list, or an empty list when the response, its object or the
                // group list is missing. Callers can therefore clear a loading state on every
                // success callback.
                if (null != listener && null != response && null != response.getObject() && null != response.getObject().getTmResImGroupVOList()) {
                    listener.result(TMIMGroupVo.moudleChange(response.getObject().getTmResImGroupVOList()));
                } else {
                    if (null != listener) {
                        listener.result(new ArrayList<TMIMGroupVo>());
                    }
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region 97-3:获取群成员列表
    public void getJoinGroupMemberList(String groupId, String token, String userId, final TMOneStateListener<List<TMIMUserVo>> listener) {
        // The URL is built from token and userId only; the group is chosen by the parameter added
        // next.
        String url = TMRequestUrlUtils.getJoinGroupMemberList(token, userId);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        // groupId goes in as a query parameter on the builder, not through the URL helper. So the
        // url string passed to the manager below does not contain it.
        getBuilder.addParams("groupId", groupId);
        TMLogUtils.d("97-3:获取群成员列表", "groupId：" + groupId);
        new TMBaseRequestManager_old<TMIMUserVo>().requestGet(getBuilder, url, "97-3:获取群成员列表", TMIMUserVo.class, new TMRequestListener<TMIMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMIMUserVo> response, final Context context) {
                // This follows the same always-answer rule as the group list. A missing member
                // list becomes an empty list rather than a skipped callback.
                if (null != listener && null != response && null != response.getObject() && null != response.getObject().getMemberList()) {
                    listener.result(TMIMUserVo.getMemberList(response.getObject().getMemberList()));
                } else {
                    if (null != listener) {
                        listener.result(new ArrayList<TMIMUserVo>());
                    }
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region APP内容推荐接口
    public void getContentRecordList(String userId, String publicKey, String ownerId, final TMOneStateListener<List<TMUserContentVo>> listener) {
        String url = TMRequestUrlUtils.getContentRecordList(userId, publicKey, ownerId);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMUserContentVo>().requestGet(getBuilder, url, "APP内容推荐接口", TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> response, final Context context) {
                // A null content list is treated like a missing response. The listener is not
                // called at all, so callers get no signal for an empty or absent list.
                if (null != listener && null != response && null != response.getObject() && null != response.getObject().getTmReqContentRecordVOList()) {
                    listener.result(response.getObject().getTmReqContentRecordVOList());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    //region获取用户二维码接口
    public void getAuthorizationCode(String userId, final TMOneStateListener<TMUserVo> listener) {
        String url = TMRequestUrlUtils.getAuthorizationCode(userId);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMUserVo>().requestGet(getBuilder, url, "获取用户二维码接口", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> response, final Context context) {
                if (null != listener && null != response && null != response.getObject()) {
                    listener.result(response.getObject());
                }
            }

            @Override
            public void failed(String error, final Context context) {
                requestFail();
                showToast(context, error);
            }
        });
    }
    //endregion

    private void requestFail() {
        if (null != itmUnitRequestFailListener) {
            itmUnitRequestFailListener.fail();
        }
    }

    /**
     * Each instance holds one failure listener, and setting it again replaces the previous one. It
     * applies to requests whose failure arrives after the call, including requests already in
     * flight.
     */
    public void setITMUnitRequestFailListener(ITMUnitRequestFailListener itmUnitRequestFailListener) {
        this.itmUnitRequestFailListener = itmUnitRequestFailListener;
    }

    //region 活动相册列表获取成功回调
    public interface GetActivityAlbumListLinstener {
        void getActivityAlbumListSuccess(List<TMActivityVo> activityVoList);
    }
    //endregion

}
