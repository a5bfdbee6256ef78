package com.dortefen.jiansport.utils;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.message.TMMessageControlItemVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

/**
 * Wraps each backend call. Every method builds its full URL through TMRequestUrlUtils and creates
 * a fresh TMBaseRequestManager_old per call, so no request state is shared between calls.
 */
public class TMRequestConnectorUtil {

    /**
     * Fetches one page of signups for a lesson. Paging values are strings and go into the URL
     * unchanged.
     */
    public void getLessonSignupList_FromNormal(String lessonId,
                                          String currentPage,
                                          String pageSize,
                                          final TMOneStateListener<List<TMLessonSignupListVo>> listener) {
        String url = TMRequestUrlUtils.getLessonSignupList(lessonId, currentPage, pageSize);
        GetBuilder builder = OkHttpUtils
                .get()
                .url(url);

        // The text argument is a label passed along with the request; it does not change the URL
        // or the parsing.
        new TMBaseRequestManager_old<TMLessonSignupListVo>().requestGet(builder, url,"2.10、40-10.获取课程报名人员信息列表-所有", TMLessonSignupListVo.class, new TMRequestListener<TMLessonSignupListVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonSignupListVo> response, Context context) {
                if (listener != null) {
                    // The list is taken from the wrapper object, so the listener receives the list
                    // inside it rather than the single object.
                    listener.result(response.getObject().getTmResLessonSignupVOList());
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
     * Same as the normal list but also filters by userId; the result still arrives as a list.
     */
    public void getLessonSignupList_FromSingleUser(String lessonId, String currentPage, String pageSize, String userId, final TMOneStateListener<List<TMLessonSignupListVo>> listener) {
        String url = TMRequestUrlUtils.getLessonSignupList(lessonId, currentPage, pageSize, userId);
        GetBuilder builder = OkHttpUtils
                .get()
                .url(url);

        new TMBaseRequestManager_old<TMLessonSignupListVo>().requestGet(builder, url, "2.10、40-10.获取课程报名人员信息列表-某一人", TMLessonSignupListVo.class, new TMRequestListener<TMLessonSignupListVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonSignupListVo> response, Context context) {
                if (listener != null) {
                    listener.result(response.getObject().getTmResLessonSignupVOList());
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
     * Fetches one signup record and hands the listener the parsed object itself.
     */
    public void getLessonSignup(String lessonSignupId, String userId, final TMOneStateListener<TMLessonSignupListVo> listener) {
        String url = TMRequestUrlUtils.getLessonSignup(lessonSignupId, userId);
        GetBuilder builder = OkHttpUtils
                .get()
                .url(url);

        new TMBaseRequestManager_old<TMLessonSignupListVo>().requestGet(builder, url,"2.14、40-14.获取报名信息", TMLessonSignupListVo.class, new TMRequestListener<TMLessonSignupListVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonSignupListVo> response, Context context) {
                if (listener != null) {
                    listener.result(response.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }


    // 2.7、获取我报名的课程列表接口
    public void postSignupLessonList(String userId,
                                     String currentPage,
                                     String pageSize,
                                     final TMOneStateListener<List<TMLessonVo>> listener,
                                     String... learningPhaseList) {
        String url = TMRequestUrlUtils.postSignupLessonList(userId, currentPage, pageSize, learningPhaseList);
        // Every parameter is already in the URL, so this POST sends no form fields.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMLessonVo>().requestPost(builder, url,"2.7、40-7.获取我报名的课程列表", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> response, Context context) {
                if (listener != null) {
                    listener.result(response.getObject().getTmResLessonVOList());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    // 2.7、获取我报名的课程列表接口，针对一条数据,
    public void postSignupLessonList_Single(String userId,
                                     String lessonSignupId,
                                     final TMOneStateListener<List<TMLessonVo>> listener,
                                     String... learningPhaseList) {
        String url = TMRequestUrlUtils.postSignupLessonList_Single(userId, lessonSignupId, learningPhaseList);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMLessonVo>().requestPost(builder, url, "2.7、40-7.获取我报名的课程列表_单条数据", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {

            @Override
            public void success(TMRespMsgVO<TMLessonVo> object, Context context) {
                // The callback is skipped, not called with null, when the response or its object
                // is null, so a caller may get no result at all.
                if (listener != null && object!=null && object.getObject()!=null) {
                    listener.result(object.getObject().getTmResLessonVOList());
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
     * Lists lessons the user published, paged; learning phases are forwarded as given.
     */
    public void postReleaseLessonList(String userId,
                                      String currentPage,
                                      String pageSize,
                                      final TMOneStateListener<List<TMLessonVo>> listener,
                                      String... learningPhaseList) {
        String url = TMRequestUrlUtils.postReleaseLessonList(userId, currentPage, pageSize, learningPhaseList);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMLessonVo>().requestPost(builder, url,"2.8、40-8.获取我发布的课程列表", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> response, Context context) {
                if (listener != null) {
                    listener.result(response.getObject().getTmResLessonVOList());;
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    // 2.8、单条数据
    public void postReleaseLessonList_Single(String userId,
                                      String lessonId,
                                      final TMOneStateListener<List<TMLessonVo>> listener,
                                      String... learningPhaseList) {
        String url = TMRequestUrlUtils.postReleaseLessonList_Single(userId, lessonId, learningPhaseList);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMLessonVo>().requestPost(builder, url,"2.8、40-8.获取我发布的课程列表_单条", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> response, Context context) {
                // As with the other single-record calls, a null response or object means the
                // listener is not called.
                if (listener != null && response!=null && response.getObject()!=null) {
                    listener.result(response.getObject().getTmResLessonVOList());;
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
     * Requests a refund for a signup order; all three ids travel in the URL.
     */
    public void postRefundLessonSignupOrder(String lessonId,
                                          String userId,
                                             String orderId,
                                          final TMOneStateListener<TMLessonVo> listener) {
        String url = TMRequestUrlUtils.postRefundLessonSignupOrder(lessonId, userId, orderId);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMLessonVo>().requestPost(builder, url,"2.11、40-11.报名人员退款", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> response, Context context) {
                if (listener != null) {
                    listener.result(response.getObject());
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
     * Verifies a lesson order code; the listener gets the parsed signup object returned by the
     * server.
     */
    public void postVerifyLessonSignupCode(String orderNo,
                                           String supplierId,
                                           String userId,
                                           String verifyCode,
                                           final TMOneStateListener<TMLessonSignupListVo> listener) {
        String url = TMRequestUrlUtils.postVerifyLessonSignupCode(orderNo, supplierId, userId, verifyCode);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMLessonSignupListVo>().requestPost(builder, url,"2.12、40-12.验证课程订单", TMLessonSignupListVo.class, new TMRequestListener<TMLessonSignupListVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonSignupListVo> response, Context context) {
                if (listener != null) {
                    listener.result(response.getObject());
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
     * Dissolves a lesson; the response is parsed as a signup object and handed over unchanged.
     */
    public void postDissolveLesson(String lessonId, String userId, final TMOneStateListener<TMLessonSignupListVo> listener) {
        String url = TMRequestUrlUtils.postDissolveLesson(lessonId, userId);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMLessonSignupListVo>().requestPost(builder, url,"2.15、40-15.解散课程", TMLessonSignupListVo.class, new TMRequestListener<TMLessonSignupListVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonSignupListVo> response, Context context) {
                if (listener != null) {
                    listener.result(response.getObject());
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
     * Reads refund info for a lesson with a GET; the listener gets the parsed lesson object.
     */
    public void getLessonRefund(String lessonId, final TMOneStateListener<TMLessonVo> listener) {
        String url = TMRequestUrlUtils.getLessonRefund(lessonId);
        GetBuilder builder = OkHttpUtils
                .get()
                .url(url);

        new TMBaseRequestManager_old<TMLessonVo>().requestGet(builder, url,"2.17、40-17.获取课程退款信息", TMLessonVo.class, new TMRequestListener<TMLessonVo>() {
            @Override
            public void success(TMRespMsgVO<TMLessonVo> response, Context context) {
                if(listener!=null){
                    listener.result(response.getObject());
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
     * Queries unread message counts; type values are passed straight into the URL, and an empty
     * type list is allowed by the varargs signature.
     */
    public void getNotReadMsgNum(String userId,
                                 final TMOneStateListener<List<TMMessageControlItemVo>> listener,
                                 String... type) {
        String url = TMRequestUrlUtils.getNotReadMsgNum(userId, type);

        GetBuilder builder = OkHttpUtils
                .get()
                .url(url);

        new TMBaseRequestManager_old<TMMessageControlItemVo>().requestGet(builder, url,"1、33-1.查询未读消息数", TMMessageControlItemVo.class, new TMRequestListener<TMMessageControlItemVo>() {
            @Override
            public void success(TMRespMsgVO<TMMessageControlItemVo> response, Context context) {
                if (listener != null) {
                    // The listener is always given null here, whatever the server returned, so
                    // callers can treat this only as a completion signal and must not read counts
                    // from the argument.
                    listener.result(null);;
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
     * Lists unread messages; the listener receives the list inside the returned object, and is not
     * called when the response or its object is null.
     */
    public void getNotReadMsgList(String userId, final TMOneStateListener<List<TMMessageControlItemVo>> listener) {
        String url = TMRequestUrlUtils.getNotReadMsgList(userId);
        GetBuilder builder = OkHttpUtils
                .get()
                .url(url);

        new TMBaseRequestManager_old<TMMessageControlItemVo>().requestGet(builder, url,"获取未读消息列表", TMMessageControlItemVo.class, new TMRequestListener<TMMessageControlItemVo>() {
            @Override
            public void success(TMRespMsgVO<TMMessageControlItemVo> response, Context context) {
                if (listener != null && response!=null && response.getObject()!=null) {
                    listener.result(response.getObject().getTmResMsgMapVOList());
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
     * Pages through messages of one type; messageType values are optional extra filters forwarded
     * to the URL builder.
     */
    public void getMessageList(String userId, String type, String currentPage, String pageSize, final TMOneStateListener<TMMessageVo> listener,
                               String... messageType) {
        String url = TMRequestUrlUtils.getMessageList(userId, type, currentPage, pageSize, messageType);
        GetBuilder builder = OkHttpUtils
                .get()
                .url(url);

        new TMBaseRequestManager_old<TMMessageVo>().requestGet(builder, url,"查询消息列表", TMMessageVo.class, new TMRequestListener<TMMessageVo>() {
            @Override
            public void success(TMRespMsgVO<TMMessageVo> response, Context context) {
                // The whole message object is passed on, not a list from it, so the caller reads
                // paging data itself.
                if (listener != null && response!=null && response.getObject()!=null) {
                    listener.result(response.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }



    public void postDeleteMessage(String userId, String noticeId, final TMOneStateListener<TMMessageVo> listener) {
        String url = TMRequestUrlUtils.postDeleteMessage(userId, noticeId);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMMessageVo>().requestPost(builder, url,"3、33-3.消息-删除消息信息", TMMessageVo.class, new TMRequestListener<TMMessageVo>() {

            @Override
            public void success(TMRespMsgVO<TMMessageVo> response, Context context) {
                if (listener != null) {
                    // Delete reports completion only: the listener always receives null, never the
                    // returned message object.
                    listener.result(null);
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
     * @方法名： 团购金额的获取接口
     * @param userId
     * @param couponRecordId
     * @param listener
     */
    public void postBuyGroupFee(String userId, String couponRecordId, final TMOneStateListener<TMVenueCouponVO> listener) {
        // Both ids go into the URL; no form fields are added.
        String url = TMRequestUrlUtils.postBuyGroupFee(userId, couponRecordId);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMVenueCouponVO>().requestPost(builder, url,"团购金额获取接口", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {
            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> response, Context context) {
                if (listener != null && response!=null && response.getObject()!=null) {
                    listener.result(response.getObject());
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
     * @方法名： 20-3、场馆-卡券-购买卡券金额计算接口
     * @param userId
     * @param couponRecordId
     * @param venueId
     * @param supplierId
     * @param quantity
     * @param listener
     */
    public void postBuyCouponFee(String userId,
                                 String couponRecordId,
                                 String venueId,
                                 String supplierId,
                                 String quantity,
                                 final TMOneStateListener<TMVenueCouponVO> listener) {

        // Quantity is sent as a string in the URL, so its range is not checked here.
        String url = TMRequestUrlUtils.postBuyCouponFee(userId, couponRecordId, venueId, supplierId, quantity);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMVenueCouponVO>().requestPost(builder, url,"购买卡券金额计算接口", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {

            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> response, Context context) {
                if (listener != null && response!=null && response.getObject()!=null) {
                    listener.result(response.getObject());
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
     * @方法名： 42-2、课程-课程报名金额计算接口
     * @param userId
     * @param lessonId
     * @param placeNumber
     * @param listener
     */
    public void postLessonSignupFee(String userId,
                                    String lessonId,
                                    String placeNumber,
                                    final TMOneStateListener<TMVenueCouponVO> listener) {
        // placeNumber is a string forwarded as given; the fee result comes back as a coupon
        // object.
        String url = TMRequestUrlUtils.postLessonSignupFee(userId, lessonId, placeNumber);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMVenueCouponVO>().requestPost(builder, url,"购买课程金额计算接口", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {
            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> response, Context context) {
                if (listener != null && response!=null && response.getObject()!=null) {
                    listener.result(response.getObject());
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
     * Computes the lesson signup fee like postLessonSignupFee but may add a discount record; the
     * listener is skipped when the response or its object is null.
     */
    public void postLessonSignupFee_addDiscount(String userId,
                                    String lessonId,
                                    String placeNumber,
                                    String discountRecordId,
                                    final TMOneStateListener<TMVenueCouponVO> listener) {
        // This reuses the plain fee URL, so the only difference from postLessonSignupFee is the
        // optional discountRecordId form field added below.
        String url = TMRequestUrlUtils.postLessonSignupFee(userId, lessonId, placeNumber);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);

        // The discount id is sent as a form field only when it is non-null, non-empty and not "0",
        // so callers can pass "" or "0" to mean "no discount" and get the same request as
        // postLessonSignupFee.
        if(discountRecordId!=null && !"".equals(discountRecordId) && !"0".equals(discountRecordId)){
            builder.addParams("discountRecordId", discountRecordId);
            TMLogUtils.d("购买课程金额计算接口","discountRecordId："+discountRecordId);
        }

        new TMBaseRequestManager_old<TMVenueCouponVO>().requestPost(builder, url,"购买课程金额计算接口", TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {
            @Override
            public void success(TMRespMsgVO<TMVenueCouponVO> response, Context context) {
                if (listener != null && response!=null && response.getObject()!=null) {
                    listener.result(response.getObject());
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
