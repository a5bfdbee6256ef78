package com.dortefen.jiansport.utils;
import android.content.Context;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.coach.TMReleaseLessonAstrictVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.List;

/**
 * 网络请求(连接)工具
 */

public class TMRequestConnectorUtil {

    /**
     * 1-4 用户账号密码登录
     *
     * @param value1
     * @param value2
     * @param requestListener
     */
    public void postUserAccountsLogin_FromPassword(String value1, String value2, final TMOneStateListener<TMUserVo> requestListener) {
        String url = TMRequestUrlUtils.postUserAccountsLogin_FromPassword(value1, value2);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url);

        // A new request manager is created for every call, so no state is shared between requests
        // made through this class.
        TMBaseRequestManager_old<TMUserVo> baseRequestManager_new = new TMBaseRequestManager_old<TMUserVo>();
        // The label string is passed with the url to requestPost; it names the endpoint for that
        // request.
        baseRequestManager_new.requestPost(postFormBuilder, url, "1-4 用户账号密码登录-", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> tmRespMsgVO, Context context) {
                // A null listener is allowed. The request is still sent, but its result is
                // discarded.
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                // On failure the listener is never called. Callers only learn of the error through
                // requestFail and the toast.
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 10-2：注册完毕后 提交用户兴趣标签
     *
     * @param value1
     * @param value2
     * @param requestListener
     */
    public void postSaveUserLike(String value1, String value2, final TMOneStateListener<TMUserVo> requestListener) {
        String url = TMRequestUrlUtils.postSaveUserLike(value1, value2);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url);

        TMBaseRequestManager_old<TMUserVo> baseRequestManager_new = new TMBaseRequestManager_old<TMUserVo>();
        baseRequestManager_new.requestPost(postFormBuilder, url, "10-2：注册完毕后 提交用户兴趣标签-", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     * @param value5
     * @param requestListener
     */
    public void getContentCommentMapList(String value1, String value2, String value3, String value4, String value5, final TMOneStateListener<TMCommentVo> requestListener) {
        String url = TMRequestUrlUtils.getContentCommentMapList(value1, value2, value3, value4, value5);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        TMBaseRequestManager_old<TMCommentVo> baseRequestManager_new = new TMBaseRequestManager_old<TMCommentVo>();
        baseRequestManager_new.requestGet(getBuilder, url, "获取评论列表-", TMCommentVo.class, new TMRequestListener<TMCommentVo>() {
            @Override
            public void success(TMRespMsgVO<TMCommentVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 查询评论列表_查询单条数据
     *
     * @param value1
     * @param value2
     * @param value3
     * @param requestListener
     */
    public void getContentCommentMapList_Single(String value1, String value2, String value3, final TMOneStateListener<TMCommentVo> requestListener) {
        String url = TMRequestUrlUtils.getContentCommentMapList_Single(value1, value2, value3);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        TMBaseRequestManager_old<TMCommentVo> baseRequestManager_new = new TMBaseRequestManager_old<TMCommentVo>();
        baseRequestManager_new.requestGet(getBuilder, url, "查询评论列表_查询单条数据", TMCommentVo.class, new TMRequestListener<TMCommentVo>() {
            @Override
            public void success(TMRespMsgVO<TMCommentVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    // Only a success flag of 1 is treated as a result. Otherwise, or when the
                    // comment list is null or empty, the listener receives null. It never receives
                    // nothing, so callers must handle null.
                    if (tmRespMsgVO.getSuccess() == 1) {
                        if (tmRespMsgVO.getObject() != null && tmRespMsgVO.getObject().getTmRespContentCommentVOList() != null
                                && tmRespMsgVO.getObject().getTmRespContentCommentVOList().size() != 0) {
                            // Only the first comment of the returned list is passed on; any
                            // further entries are dropped.
                            requestListener.result(tmRespMsgVO.getObject().getTmRespContentCommentVOList().get(0));
                        } else {
                            requestListener.result(null);
                        }
                    } else {
                        requestListener.result(null);
                    }
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 查询评论列表_查询单条数据
     *
     * @param value1
     * @param value2
     * @param value3
     * @param requestListener
     */
    public void getContentCommentMapList_Single(String value1, String value2, String value3, String userId, final TMOneStateListener<TMCommentVo> requestListener) {
        String url = TMRequestUrlUtils.getContentCommentMapList_Single(value1, value2, value3);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        // userId is added as an extra query parameter on the builder. It is not part of the url
        // string, so the url passed to requestGet below does not contain it.
        getBuilder.addParams("userId", userId);
        TMBaseRequestManager_old<TMCommentVo> baseRequestManager_new = new TMBaseRequestManager_old<TMCommentVo>();
        baseRequestManager_new.requestGet(getBuilder, url, "查询评论列表_查询单条数据", TMCommentVo.class, new TMRequestListener<TMCommentVo>() {
            @Override
            public void success(TMRespMsgVO<TMCommentVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    // The same rule as the three-argument overload applies: success must equal 1
                    // and the list must be non-empty, otherwise the listener receives null.
                    if (tmRespMsgVO.getSuccess() == 1) {
                        if (tmRespMsgVO.getObject() != null && tmRespMsgVO.getObject().getTmRespContentCommentVOList() != null
                                && tmRespMsgVO.getObject().getTmRespContentCommentVOList().size() != 0) {
                            requestListener.result(tmRespMsgVO.getObject().getTmRespContentCommentVOList().get(0));
                        } else {
                            requestListener.result(null);
                        }
                    } else {
                        requestListener.result(null);
                    }
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 25-11.优惠券-查询我退款的卡券信息
     *
     * @param value1
     * @param requestListener
     */
    public void getCouponRefund(String value1, final TMOneStateListener<TMVenueCouponVO> requestListener) {
        String url = TMRequestUrlUtils.getCouponRefund(value1);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        TMBaseRequestManager_old<TMVenueCouponVO> baseRequestManager_new = new TMBaseRequestManager_old<TMVenueCouponVO>();
        baseRequestManager_new.requestGet(getBuilder, url, "25-11.优惠券-查询我退款的卡券信息", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {
            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 商家提现时计算手续费的接口
     *
     * @param value1
     * @param requestListener
     */
    public void getBankServiceFee(String value1, final TMOneStateListener<TMUserFeeDetailVo> requestListener) {
        String url = TMRequestUrlUtils.getBankServiceFee(value1);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        TMBaseRequestManager_old<TMUserFeeDetailVo> baseRequestManager_new = new TMBaseRequestManager_old<TMUserFeeDetailVo>();
        baseRequestManager_new.requestGet(getBuilder, url, "商家提现时计算手续费的接口", TMUserFeeDetailVo.class, new TMRequestListener<TMUserFeeDetailVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserFeeDetailVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 商家提现时计算手续费的接口
     *
     * @param value1
     * @param value2
     * @param requestListener
     */
    public void postJDServiceFee(String value1, String value2, final TMOneStateListener<TMUserFeeDetailVo> requestListener) {
        String url = TMRequestUrlUtils.postJDServiceFee(value1, value2);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url);

        TMBaseRequestManager_old<TMUserFeeDetailVo> baseRequestManager_new = new TMBaseRequestManager_old<TMUserFeeDetailVo>();
        baseRequestManager_new.requestPost(postFormBuilder, url, "商家提现时计算手续费的接口", TMUserFeeDetailVo.class, new TMRequestListener<TMUserFeeDetailVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserFeeDetailVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 2.2、40-2.获取课程类目以及标签接口
     *
     * @param requestListener
     */
    public void getLessonLabelList(final TMOneStateListener<List<TMLessonSportVo>> requestListener) {
        String url = TMRequestUrlUtils.getLessonLabelList();

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        // The manager is typed on the element class TMLessonSportVo, while the listener receives a
        // List of it taken from the response object.
        TMBaseRequestManager_old<TMLessonSportVo> baseRequestManager_new = new TMBaseRequestManager_old<TMLessonSportVo>();
        baseRequestManager_new.requestGet(getBuilder, url, "2.2、40-2.获取课程类目以及标签", TMLessonSportVo.class, new TMRequestListener<TMLessonSportVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonSportVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    // Only the list field of the response object is handed on; the object itself
                    // is not passed to the caller.
                    requestListener.result(tmRespMsgVO.getObject().getTmResLessonLabelMapVOList());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 2.1、40-1.获取教练课程权限列表接口
     *
     * @param value1
     * @param value2
     * @param requestListener
     */
    public void getCoachLessonPermitList(String value1, String value2, final TMOneStateListener<List<TMReleaseLessonAstrictVo>> requestListener) {
        String url = TMRequestUrlUtils.getCoachLessonPermitList(value1, value2);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        // The manager is typed on the element class, and the listener receives the permit list
        // taken from the response object.
        TMBaseRequestManager_old<TMReleaseLessonAstrictVo> baseRequestManager_new = new TMBaseRequestManager_old<TMReleaseLessonAstrictVo>();
        baseRequestManager_new.requestGet(getBuilder, url, "2.1、40-1.获取教练课程权限列表", TMReleaseLessonAstrictVo.class, new TMRequestListener<TMReleaseLessonAstrictVo>() {
            @Override
            public void success(TMRespMsgVO<TMReleaseLessonAstrictVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject().getTmResCoachLessonPermitVOList());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 2.3、40-3.发布课程
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     * @param value5 description
     * @param value6 crowd
     * @param value7 attention
     * @param value8
     * @param value9
     * @param value10
     * @param value11
     * @param value12
     * @param value13
     * @param value14
     * @param value15
     * @param value16
     * @param value17
     * @param value18
     * @param value19
     * @param value20
     * @param value21
     * @param value22
     * @param requestListener
     */
    public void postLesson(String value1, String value2, String value3, String value4, String value5,
                           String value6, String value7, String value8, String value9,
                           String value10, String value11, String value12, String value13,
                           String value14, String value15, String value16,
                           String value17, String value18, String value19, String value20, String value21, String value22, final TMOneStateListener<TMLessonVo> requestListener) {
        // value5, value6 and value7 are skipped here on purpose: they go into the form body as
        // description, crowd and attention below, not into the URL. Keep the remaining argument
        // order exactly as TMRequestUrlUtils.postLesson expects.
        String url = TMRequestUrlUtils.postLesson(value1, value2, value3, value4, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17,
                value18, value19, value20, value21, value22);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url);
        // These three fields are sent as form parameters rather than in the URL, so they are not
        // part of the url string passed to requestPost.
        postFormBuilder.addParams("description", value5);
        postFormBuilder.addParams("crowd", value6);
        postFormBuilder.addParams("attention", value7);

        TMBaseRequestManager_old<TMLessonVo> baseRequestManager_new = new TMBaseRequestManager_old<TMLessonVo>();
        baseRequestManager_new.requestPost(postFormBuilder, url, "2.3、40-3.发布课程", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 1.3、获取场馆下拉框接口
     *
     * @param value1
     * @param value2
     * @param requestListener
     */
    public void getVenueCombobox(String value1, String value2, final TMOneStateListener<List<TMVenueVo>> requestListener) {
        String url = TMRequestUrlUtils.getVenueCombobox(value1, value2);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        // The manager is typed on the element class, and the listener receives the venue list held
        // in the response object.
        TMBaseRequestManager_old<TMVenueVo> baseRequestManager_new = new TMBaseRequestManager_old<TMVenueVo>();
        baseRequestManager_new.requestGet(getBuilder, url, "1.3、获取场馆下拉框", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject().getTmRespVenueVOList());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 2.6、40-6.获取指定日期课程列表
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     * @param value5
     * @param value6
     * @param requestListener
     */
    public void postLessonList(String value1, String value2, String value3, String value4, String value5,
                               String value6, final TMOneStateListener<List<TMLessonVo>> requestListener) {
        String url = TMRequestUrlUtils.postLessonList(value1, value2, value3, value4, value5, value6);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url);

        // The response is parsed as a single TMLessonVo that wraps the list, and only that list
        // reaches the listener.
        TMBaseRequestManager_old<TMLessonVo> baseRequestManager_new = new TMBaseRequestManager_old<TMLessonVo>();
        baseRequestManager_new.requestPost(postFormBuilder, url, "2.6、40-6.获取指定日期课程列表", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject().getTmResLessonVOList());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 2.6、40-6.获取指定日期课程列表-单条数据
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     * @param requestListener
     */
    public void postLessonList_Single(String value1, String value2, String value3, String value4, final TMOneStateListener<List<TMLessonVo>> requestListener) {
        String url = TMRequestUrlUtils.postLessonList_Single(value1, value2, value3, value4);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url);

        TMBaseRequestManager_old<TMLessonVo> baseRequestManager_new = new TMBaseRequestManager_old<TMLessonVo>();
        baseRequestManager_new.requestPost(postFormBuilder, url, "2.6、40-6.获取指定日期课程列表-单条数据", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> tmRespMsgVO, Context context) {
                // Unlike the other list calls, a null response or a null object means the listener
                // is not called at all, so the caller gets no callback in that case.
                if (requestListener != null && tmRespMsgVO != null && tmRespMsgVO.getObject() != null) {
                    // The list is passed on exactly as returned. It may still be null or empty
                    // even though the object itself was non-null.
                    requestListener.result(tmRespMsgVO.getObject().getTmResLessonVOList());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 2.4、40-4.获取课程信息
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     * @param requestListener
     */
    public void getLesson_Normal(String value1, String value2, String value3, String value4, final TMOneStateListener<TMLessonVo> requestListener) {
        String url = TMRequestUrlUtils.getLesson_Normal(value1, value2, value3, value4);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        TMBaseRequestManager_old<TMLessonVo> baseRequestManager_new = new TMBaseRequestManager_old<TMLessonVo>();
        baseRequestManager_new.requestGet(getBuilder, url, "2.4、40-4.获取课程信息", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 2.4、40-4.获取我报名的课程信息
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     * @param value5
     * @param requestListener
     */
    public void getLesson_MySignup(String value1, String value2, String value3, String value4, String value5, final TMOneStateListener<TMLessonVo> requestListener) {
        String url = TMRequestUrlUtils.getLesson_MySignup(value1, value2, value3, value4, value5);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        TMBaseRequestManager_old<TMLessonVo> baseRequestManager_new = new TMBaseRequestManager_old<TMLessonVo>();
        baseRequestManager_new.requestGet(getBuilder, url, " 2.4、40-4.获取我报名的课程信息", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

    /**
     * 2.9、40-9.用户报名课程
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     * @param discountRecordId
     * @param requestListener
     */
    public void postLessonSignup(String value1, String value2, String value3, String value4, String discountRecordId, final TMListener<TMOutTradeNoVo> requestListener) {
        String url = TMRequestUrlUtils.postLessonSignup(value1, value2, value3, value4);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url);
        // The discount id is sent only when it is non-null, non-empty and not "0", so "0" and ""
        // both mean no discount and the server receives no discountRecordId field at all.
        if (discountRecordId != null && !"".equals(discountRecordId) && !"0".equals(discountRecordId)) {
            postFormBuilder.addParams("discountRecordId", discountRecordId);
            TMLogUtils.d("购买课程金额计算接口", "discountRecordId：" + discountRecordId);
        }

        TMBaseRequestManager_old<TMOutTradeNoVo> baseRequestManager_new = new TMBaseRequestManager_old<TMOutTradeNoVo>();
        baseRequestManager_new.requestPost(postFormBuilder, url, "2.9、40-9.用户报名课程", TMOutTradeNoVo.class, new TMRequestListener<TMOutTradeNoVo>() {
            @Override
            public void success(TMRespMsgVO<TMOutTradeNoVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.success(tmRespMsgVO.getObject());
                }
            }

            // On failure the caller's listener is still notified after the shared failure handling
            // and toast, so the caller can react, for example by leaving a payment flow.
            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
                // This is the only method in this class whose caller is told about a failure;
                // everywhere else the failure only reaches requestFail and the toast.
                if (requestListener != null) {
                    requestListener.failed(errorMsg);
                }
            }
        });
    }

    /**
     * 2.16、40-16.获取课程报名人员分组列表
     *
     * @param value1
     * @param value2
     * @param value3
     * @param requestListener
     */
    public void getLessonSignupGroupList(String value1, String value2, String value3, final TMOneStateListener<List<TMLessonSignupListVo>> requestListener) {
        String url = TMRequestUrlUtils.getLessonSignupGroupList(value1, value2, value3);

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);

        // The listener receives only the signup list inside the response object, not the grouping
        // object itself.
        TMBaseRequestManager_old<TMLessonSignupListVo> baseRequestManager_new = new TMBaseRequestManager_old<TMLessonSignupListVo>();
        baseRequestManager_new.requestGet(getBuilder, url, "2.16、40-16.获取课程报名人员分组列表", TMLessonSignupListVo.class, new TMRequestListener<TMLessonSignupListVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonSignupListVo> tmRespMsgVO, Context context) {
                if (requestListener != null) {
                    requestListener.result(tmRespMsgVO.getObject().getTmResLessonSignupVOList());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
            }
        });
    }

}
