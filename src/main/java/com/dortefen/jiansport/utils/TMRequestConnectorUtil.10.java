package com.dortefen.jiansport.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.groupb.TMGroupDetailVo;
import com.dortefen.jiansport.vo.venue.TMGroupVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method sends one request through a new TMBaseRequestManager_old and reports to an optional
 * listener. On success the listener is only called when the response carries data, or with an
 * empty list for the list methods. On failure the listener is never called; the failed branch runs
 * requestFail and shows a toast built from the error code instead.
 */
public class TMRequestConnectorUtil {

    /**
     * Deletes a sign-up whose payment was never made. The response body has no payload type, so
     * null is passed as the class.
     */
    public void postDeleteActivitySignin(String activityId, String activitySigninId, final TMOneStateListener listener) {
        String url = TMRequestUrlUtils.postDeleteActivitySignin(activityId, activitySigninId);
        PostFormBuilder postBuilder = OkHttpUtils.post()
                .url(url);
        new TMBaseRequestManager_old().requestPost(postBuilder, url, "111.活动-取消未支付的报名信息", null, new TMRequestListener() {

            @Override
            public void success(TMRespMsgVO vo, Context context) {
                // The listener gets an empty string only as a completion signal, because the
                // response carries no object.
                if (listener != null) {
                    listener.result("");
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                // The listener is not called on failure, so a caller that waits for a result has
                // to learn about the failure through requestFail or the toast.
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 获取用户报名信息
     */
    public void getActivitySignupUser(String activityId, String userId, final TMOneStateListener<TMActivityVo> listener) {
        String url = TMRequestUrlUtils.getActivitySignupUser(activityId, userId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "109.活动-获取用户报名信息", TMActivityVo.class, new TMRequestListener<TMActivityVo>() {
            @Override
            public void success(TMRespMsgVO<TMActivityVo> vo, Context context) {
                // When the server returns no object the listener is not called at all, so the
                // caller gets no callback for an empty result.
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * The tip amount is sent as a string and goes into the URL unchanged.
     */
    public void postRewardContent(String contentId, String userId, String tipAmount, final TMOneStateListener listener) {
        String url = TMRequestUrlUtils.postRewardContent(contentId, userId, tipAmount);
        PostFormBuilder postBuilder = OkHttpUtils.post()
                .url(url);
        // There is no result type here, so success carries no object and the listener only gets an
        // empty-string signal.
        new TMBaseRequestManager_old().requestPost(postBuilder, url, "4.文章打赏", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO vo, Context context) {
                if (listener != null) {
                    listener.result("");
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * The response is parsed as a TMUserContentVo, but the caller receives only its inner content
     * list.
     */
    public void getRelevantContentList(String contentId, String userId, final TMOneStateListener<List<TMUserContentVo>> listener) {
        String url = TMRequestUrlUtils.getRelevantContentList(contentId, userId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "112.社区-获取相关内容列表", TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    // The inner list is passed on as is, so the listener may receive null when the
                    // object has no list.
                    listener.result(vo.getObject().getTmRespContentVOList());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 获取社区内容评论详情
     */
    public void getContentCommentVO(String contentId, String userId, String commentId, final TMOneStateListener<TMUserContentVo> listener) {
        String url = TMRequestUrlUtils.getContentCommentVO(contentId, userId, commentId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "114.社区-获取社区内容评论详情", TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {

            @Override
            public void success(TMRespMsgVO<TMUserContentVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * Despite the name, the listener gets a single TMUserVo, not a list.
     */
    public void getRewardContentUserList(String contentId, String userId, String rewardId, final TMOneStateListener<TMUserVo> listener) {
        String url = TMRequestUrlUtils.getRewardContentUserList(contentId, userId, rewardId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "获取文章赏的人的列表", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 获取优惠券信息
     **/
    public void getCoupon(final String uid, String couponId, String couponOrderId, String couponGroupOrderId, String longitude, String latitude, final TMOneStateListener<TMVenueCouponVO> listener) {
        String url = TMRequestUrlUtils.getCoupon(uid, couponId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        // Location is sent only as a pair: it is added when both longitude and latitude are
        // non-null and non-empty. If only one of them is present, neither is sent.
        if ((longitude != null && !"".equals(longitude)) && (latitude != null && !"".equals(latitude))) {
            getBuilder.addParams("longitude", longitude);
            getBuilder.addParams("latitude", latitude);
            TMLogUtils.d("119.优惠券-获取优惠券信息 -- longitude:", longitude);
            TMLogUtils.d("119.优惠券-获取优惠券信息 -- latitude:", latitude);
        }
        // Here "0" means no order, so the parameter is skipped for null or "0". An empty string is
        // still sent.
        if (couponOrderId != null && !"0".equals(couponOrderId)) {
            getBuilder.addParams("couponOrderId", couponOrderId);
            TMLogUtils.d("119.优惠券-获取优惠券信息 -- couponOrderId:", couponOrderId);
        }
        // Unlike couponOrderId, this parameter is skipped for null or an empty string, and "0" is
        // still sent.
        if (couponGroupOrderId != null && !"".equals(couponGroupOrderId)) {
            getBuilder.addParams("couponGroupOrderId", couponGroupOrderId);
            TMLogUtils.d("119.优惠券-获取优惠券信息 -- couponGroupOrderId:", couponGroupOrderId);
        }

        // The parameters added above go on getBuilder, so they must be added before this call. The
        // url passed here does not contain them.
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "119.优惠券-获取优惠券信息", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {

            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 获取团购卡券列表
     */
    public void getGroupCouponList(String userId, String sportId, String pageNum, final TMOneStateListener<TMGroupVo> listener) {
        // pageNum is passed as a string, so the caller controls the paging values.
        final String url = TMRequestUrlUtils.getGroupCouponList(userId, sportId, pageNum);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "获取团购卡券列表", TMGroupVo.class, new TMRequestListener<TMGroupVo>() {

            @Override
            public void success(TMRespMsgVO<TMGroupVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * Returns a TMVenueCouponVO that the caller reads the group detail id from, which is a
     * different shape from getGroupDetailInfo.
     */
    public void getGroupDetailId(String userId, String groupId, final TMOneStateListener<TMVenueCouponVO> listener) {
        String url = TMRequestUrlUtils.getGroupDetailId(userId, groupId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "获取卡券团购详情Id", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {

            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 获取卡券团购详情
     */
    public void getGroupDetailInfo(String userId, String groupId, final TMOneStateListener<TMGroupDetailVo> listener) {
        String url = TMRequestUrlUtils.getGroupDetailInfo(userId, groupId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "获取卡券团购详情", TMGroupDetailVo.class, new TMRequestListener<TMGroupDetailVo>() {

            @Override
            public void success(TMRespMsgVO<TMGroupDetailVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 122.优惠券-获取我卖出的优惠券
     *
     * @param clientId 用户ID
     * @param sportId  运动ID
     */
    public void getSaleCoupon(String clientId, String sportId, String pageNum, final TMOneStateListener<TMVenueCouponVO> listener) {
        String url = TMRequestUrlUtils.getSaleCoupon(clientId, sportId, pageNum);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "认证卡券（商家）：122.优惠券-获取我卖出的优惠券", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {

            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * Each name in fromType becomes a query flag with the value "1". For example, passing "a", "b"
     * adds a=1 and b=1. If nothing is passed, no flags are added.
     */
    public void getMyCouponList(String clientId, String status, String pageNum, final TMOneStateListener<List<TMVenueCouponVO>> listener, final String... fromType) {
        final String url = TMRequestUrlUtils.getMyCouponList(clientId, status, pageNum);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        // A null check is kept because a caller can pass an explicit null array to the varargs
        // parameter.
        if (fromType != null && fromType.length > 0) {
            for (int i = 0; i < fromType.length; i++) {
                getBuilder.addParams(fromType[i], "1");
            }
            // Gson serializes the array so that all flags are logged on one line.
            TMLogUtils.d("121.优惠券-获取我购买的优惠券 --> fromType:", new Gson().toJson(fromType));
        }

        new TMBaseRequestManager_old().requestGet(getBuilder, url, "121.优惠券-获取我购买的优惠券 ", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {

            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> vo, Context context) {
                // List methods always call back: when the object or its order list is missing, the
                // listener gets a new empty list, so callers never receive null.
                if (listener != null && vo.getObject() != null && vo.getObject().getTmResCouponOrderVOList() != null) {
                    listener.result(vo.getObject().getTmResCouponOrderVOList());
                } else if (listener != null) {
                    listener.result(new ArrayList<TMVenueCouponVO>());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * Fetches one order but returns it through the same list path and log label as
     * getMyCouponList, so callers handle a list of at most what the server returns.
     */
    public void getMyCouponList_Single(String clientId, String couponOrderId, final TMOneStateListener<List<TMVenueCouponVO>> listener) {
        String url = TMRequestUrlUtils.getMyCouponList_Single(clientId, couponOrderId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "121.优惠券-获取我购买的优惠券 ", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {

            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> vo, Context context) {
                if (listener != null && vo.getObject() != null && vo.getObject().getTmResCouponOrderVOList() != null) {
                    listener.result(vo.getObject().getTmResCouponOrderVOList());
                } else if (listener != null) {
                    listener.result(new ArrayList<TMVenueCouponVO>());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 120.优惠券-购买优惠券
     */
    public void postBuyCoupon(String clientId, String couponId, String phone, String mobile1, String payType, String add, final TMOneStateListener<Object> listener) {
        final String url = TMRequestUrlUtils.postBuyCoupon(clientId, couponId, phone, mobile1, payType, add);
        PostFormBuilder postBuilder = OkHttpUtils.post()
                .url(url);
        new TMBaseRequestManager_old().requestPost(postBuilder, url, "120.优惠券-购买优惠券", TMOutTradeNoVo.class, new TMRequestListener<TMOutTradeNoVo>() {

            @Override
            public void success(TMRespMsgVO<TMOutTradeNoVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * This variant passes couponNum in the position where postBuyCoupon passes phone, and phone in
     * the position of mobile1, when building the URL.
     */
    public void postBuyCoupon_HaveBeiZhu(String clientId, String couponId, String couponNum, String phone, String payType, String add, String remark, final TMOneStateListener<Object> listener) {
        final String url = TMRequestUrlUtils.postBuyCoupon(clientId, couponId, couponNum, phone, payType, add);
        PostFormBuilder postBuilder = OkHttpUtils.post()
                .url(url);
        // A null remark becomes "" so that the remark form field is always present in the POST
        // body.
        if (remark == null) {
            remark = "";
        }
        // The remark goes in the form body, not the URL, which is why it is added to postBuilder
        // here.
        postBuilder.addParams("remark", remark);
        TMLogUtils.d("120.优惠券-购买优惠券 remark:", remark);
        new TMBaseRequestManager_old().requestPost(postBuilder, url, "120.优惠券-购买优惠券", TMOutTradeNoVo.class, new TMRequestListener<TMOutTradeNoVo>() {

            @Override
            public void success(TMRespMsgVO<TMOutTradeNoVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 购买团购卡券
     */
    public void postBuyGroupCou(String userId, String groupId, String cardCouponId, String payment, final TMOneStateListener<Object> listener) {
        // The URL builder takes groupId first and userId second, which is the reverse of this
        // method's parameter order.
        final String url = TMRequestUrlUtils.postBuyGroup(groupId, userId, cardCouponId, payment);
        PostFormBuilder postBuilder = OkHttpUtils.post()
                .url(url);
        // This call reuses the log label of the single-coupon purchase, even though it buys a
        // group coupon.
        new TMBaseRequestManager_old().requestPost(postBuilder, url, "120.优惠券-购买优惠券", TMOutTradeNoVo.class, new TMRequestListener<TMOutTradeNoVo>() {

            @Override
            public void success(TMRespMsgVO<TMOutTradeNoVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 125.优惠券-账单信息列表
     */
    public void getCouponBillList(String userId, final TMOneStateListener<List<TMVenueCouponVO>> listener) {
        String url = TMRequestUrlUtils.getCouponBillList(userId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "125.优惠券-账单信息列表", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {

            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> vo, Context context) {
                // The bill list is read from getTmResCouponVOList, not from the order list used by
                // the purchased-coupon methods. As with the other list methods, an empty list is
                // sent when it is missing.
                if (listener != null && vo.getObject() != null && vo.getObject().getTmResCouponVOList() != null) {
                    listener.result(vo.getObject().getTmResCouponVOList());
                } else if (listener != null) {
                    listener.result(new ArrayList<TMVenueCouponVO>());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

    /**
     * 126.优惠券-查询我刚刚购买的卡券信息
     */
    public void getMyBuyCoupon(String userId, String couponOrderId, final TMOneStateListener<TMVenueCouponVO> listener) {
        // Fetches the coupon matching a single order id, and is meant to be used right after a
        // purchase.
        String url = TMRequestUrlUtils.getMyBuyCoupon(userId, couponOrderId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "126.优惠券-查询我刚刚购买的卡券信息", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {

            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errorCode, Context context) {
                requestFail();
                showToast(context, errorCode);
            }
        });
    }

}
