package com.dortefen.jiansport.utils;
import android.content.Context;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingListVo;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingVo;
import com.dortefen.jiansport.vo.daRen.TMMineRecommendDaRenVo;
import com.dortefen.jiansport.vo.shop.TMDaRenThemeTypeListVo;
import com.dortefen.jiansport.vo.shop.TMDaRenThemeTypeVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.var.TMEarnVarListVo;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.List;

/**
 * Builds network requests, logs their parameters and hands them to the
 * shared request manager with callbacks for success and failure.
 */
public class TMRequestConnectorUtil {

        //优惠券列表 页面    -->25.1、加载优惠券列表（精选、达人）
    public void getCouponList_FromKeyWord(String page, String rows,
                                          final TMOneStateListener<List<TMVenueCouponVO>> listener,
                                          String keyWord){

        // Only the keyword narrows this list. No userId and no fromType flags are sent, unlike
        // getCouponList.
        String url = TMRequestUrlUtils.getCouponList();
        GetBuilder builder = OkHttpUtils.get().url(url);

        builder.addParams("page",page);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","page:"+page);
        builder.addParams("rows",rows);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","rows:"+rows);
        // The keyword is added even when null or empty. Any filtering of blank keywords is left to
        // the caller and the server.
        builder.addParams("keyword",keyWord);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","keyWord:"+keyWord);
        new TMBaseRequestManager_old<TMVenueCouponVO>().requestGet(builder, url,  " 102:优惠券-获取优惠券列表（精选、达人）"
                , TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {
                    @Override
                    public void success(TMRespMsgVO<TMVenueCouponVO> w, Context context) {
                        // On failure this listener is never called, so a caller waiting for a
                        // result gets nothing. Only the toast from failed() reaches the user.
                        if (listener != null) {
                            // When the response carries no object, the listener is not called at
                            // all rather than given an empty list. Callers must not rely on a
                            // callback to end a loading state.
                            if (w.getObject() != null){
                                listener.result(w.getObject().getTmResCouponVOList());
                            }

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }


    //优惠券列表 页面    -->25.1、加载优惠券列表（精选、达人）
    public void getCouponList_requestJson(String page, String rows,
                                          final TMOneStateListener<List<TMVenueCouponVO>> listener,
                                          String jsonStr){

        // The caller's jsonStr is appended raw after "?", so it must already be an encoded query
        // string such as "a=1&b=2". The page and rows values added below go into the same query.
        String url = TMRequestUrlUtils.getCouponList() + "?" + jsonStr;
        GetBuilder builder = OkHttpUtils.get().url(url);
        builder.addParams("page",page);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","page:"+page);
        builder.addParams("rows",rows);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","rows:"+rows);
        // The url passed here is the one that includes jsonStr, so that is the url the request
        // manager receives.
        new TMBaseRequestManager_old<TMVenueCouponVO>().requestGet(builder, url,  " 102:优惠券-获取优惠券列表（精选、达人）"
                , TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {
                    @Override
                    public void success(TMRespMsgVO<TMVenueCouponVO> w, Context context) {
                        if (listener != null) {
                            if (w.getObject() != null){
                                listener.result(w.getObject().getTmResCouponVOList());
                            }

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }


    // 102	25、优惠券列表（精选、达人）
    public void getCouponList(String page, String rows,
                              final TMOneStateListener<List<TMVenueCouponVO>> listener,
                              String...fromTypes){

        String url = TMRequestUrlUtils.getCouponList();
        GetBuilder builder = OkHttpUtils.get().url(url);

        builder.addParams("page",page);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","page:"+page);
        builder.addParams("rows",rows);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","rows:"+rows);
        // The userId is sent only when the stored id is not the string "0". With an id of "0", the
        // list is requested without a userId.
        if(!"0".equals(TMUserInfor.getInstance().getUserId())){
            builder.addParams("userId",TMUserInfor.getInstance().getUserId());
            TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）-- userId:",TMUserInfor.getInstance().getUserId());
        }
        // Each fromType becomes its own parameter name with the value "1". For example, fromTypes
        // {"a","b"} yields a=1 and b=1. Calling with no varargs sends none of these flags.
        if(fromTypes != null && fromTypes.length>0){
            for (int i = 0; i < fromTypes.length; i++) {
                builder.addParams(fromTypes[i],"1");
                TMLogUtils.d("25-1:优惠券-获取优惠券列表 --> fromType: :",fromTypes[i]);
            }

        }
        // All four coupon-list methods parse the reply as TMVenueCouponVO and pass on its coupon
        // list. Changing the response type here means changing it in each of them.
        new TMBaseRequestManager_old<TMVenueCouponVO>().requestGet(builder, url,  " 102:优惠券-获取优惠券列表（精选、达人）"
                , TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {
                    @Override
                    public void success(TMRespMsgVO<TMVenueCouponVO> w, Context context) {
                        if (listener != null) {
                            if (w.getObject() != null){
                                listener.result(w.getObject().getTmResCouponVOList());
                            }

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }



    //优惠券列表 页面    -->25.1、加载优惠券相关列表（精选、达人）
    public void getCouponList_FromKaQuanDetailGuanLianList(String seeCouponId, String page, String rows,
                                          final TMOneStateListener<List<TMVenueCouponVO>> listener,
                                          String...fromTypes){

        // This variant sends seeCouponId and never adds the userId, even when a user id is stored.
        String url = TMRequestUrlUtils.getCouponList();
        GetBuilder builder = OkHttpUtils.get().url(url);

        // seeCouponId is sent first and is not checked for null or empty.
        builder.addParams("seeCouponId",seeCouponId);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","seeCouponId:"+seeCouponId);
        builder.addParams("page",page);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","page:"+page);
        builder.addParams("rows",rows);
        TMLogUtils.d("25-1:优惠券-获取优惠券列表（精选、达人）","rows:"+rows);
        // These fromType flags follow the same scheme as getCouponList: the name is the flag and
        // "1" is the value.
        if(fromTypes != null && fromTypes.length>0){
            for (int i = 0; i < fromTypes.length; i++) {
                builder.addParams(fromTypes[i],"1");
                TMLogUtils.d("25-1:优惠券-获取优惠券列表 --> fromType: :",fromTypes[i]);
            }

        }
        new TMBaseRequestManager_old<TMVenueCouponVO>().requestGet(builder, url,  " 102:优惠券-获取优惠券列表（精选、达人）"
                , TMVenueCouponVO.class, new TMRequestListener<TMVenueCouponVO>() {
                    @Override
                    public void success(TMRespMsgVO<TMVenueCouponVO> w, Context context) {
                        if (listener != null) {
                            if (w.getObject() != null){
                                listener.result(w.getObject().getTmResCouponVOList());
                            }

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }




















    /**
     * 105.主题-获取达人主题
     * @param listener
     */
    public void getThemeList(final TMOneStateListener<List<TMDaRenThemeTypeVo>> listener){

        // This takes no parameters. The whole request is defined by the url from
        // TMRequestUrlUtils.
        String url = TMRequestUrlUtils.getThemeList();
        GetBuilder builder = OkHttpUtils.get().url(url);

        new TMBaseRequestManager_old<TMDaRenThemeTypeListVo>().requestGet(builder, url, "105.主题-获取达人主题"
                , TMDaRenThemeTypeListVo.class, new TMRequestListener<TMDaRenThemeTypeListVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMDaRenThemeTypeListVo> w, Context context) {
                        if (listener != null) {
                            if (w.getObject() != null){
                                listener.result(w.getObject().getTmResConfigThemeMapVOList());
                            }

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }

    /**
     *   104.用户-获取用户获得简动值列表
     * @param userId 用户id
     * @param listener
     */
    public void getUserGetValList(String userId, final TMOneStateListener<List<TMEarnVarVo>> listener){

        // The userId goes into the url built by TMRequestUrlUtils, not into a query parameter
        // added here.
        String url = TMRequestUrlUtils.getUserGetValList(userId);
        GetBuilder builder = OkHttpUtils.get().url(url);


        new TMBaseRequestManager_old<TMEarnVarListVo>().requestGet(builder, url, "104.用户-获取用户获得简动值列表"
                , TMEarnVarListVo.class, new TMRequestListener<TMEarnVarListVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMEarnVarListVo> w, Context context) {
                        if (listener != null) {
                            if (w.getObject() != null){
                                listener.result(w.getObject().getTmResUserGetValVOList());
                            }

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }


    /**
     * 106	广告页-获取广告页列表
     * @param listener
     */
    public void getAdvertPageList(final TMOneStateListener<List<TMAdvertisingVo>> listener){

        // This is a parameterless GET. Only the parsed list of advert pages reaches the listener.
        String url = TMRequestUrlUtils.getAdvertPageList();
        GetBuilder builder = OkHttpUtils.get().url(url);


        new TMBaseRequestManager_old<TMAdvertisingListVo>().requestGet(builder, url, "106.广告页-获取广告页列表"
               , TMAdvertisingListVo.class, new TMRequestListener<TMAdvertisingListVo>() {
                   @Override
                   public void success(TMRespMsgVO<TMAdvertisingListVo> w, Context context) {
                       if (listener != null) {
                           if (w.getObject() != null){
                               listener.result(w.getObject().getTmResConfigAdvertPageVOList());
                           }

                       }

                   }
                   @Override
                   public void failed(String message, Context context) {
                       requestFail();
                       showToast( context, message);
                   }
               });

    }


    /**
     * 100	分享-用户分享获取简动值
     * @param shareType 分享的类型
     * @param contentId 分享的资源类型
     * @param shareChannel 分享的渠道
     * @param listener 根据情况看是否有回调 有的话返回value：
     */
    public void postContentShare(String shareType, String contentId, String shareChannel,
                                 final TMOneStateListener<TMAwardValHintVo> listener){

        // All three share values go into the url built by TMRequestUrlUtils. The POST body gets no
        // form parameters.
        String url = TMRequestUrlUtils.postContentShare(shareType,  contentId,  shareChannel);
        PostFormBuilder builder = OkHttpUtils.post().url(url);

        new TMBaseRequestManager_old<TMAwardValHintVo>().requestPost
                (builder, url, "100.分享-用户分享获取简动值"
                        , TMAwardValHintVo.class, new TMRequestListener<TMAwardValHintVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMAwardValHintVo> w, Context context) {
                        // Unlike the other methods, this passes getObject() on without a null
                        // check. The listener may receive null when the reply has no object.
                        if (listener != null) {

                                listener.result(w.getObject());

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }

    /**
     * 103.话题-获取推荐话题列表（带分页）
     * @param fromVipOrStar vip或者Star
     * @param topic 话题
     * @param page 页码
     * @param rows 数量
     * @param listener
     */
    public void postContentTopicList( String fromVipOrStar,String topic,  String page,
                                      String rows, final TMOneStateListener<List<TMTopicVo>> listener){

        String url = TMRequestUrlUtils.postContentTopicList();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // fromVIP is skipped for both null and empty strings.
        if(fromVipOrStar != null && !"".equals(fromVipOrStar)){
            builder.addParams("fromVIP",fromVipOrStar);
            TMLogUtils.d("103.话题-获取推荐话题列表（带分页）-- fromVIP",fromVipOrStar);
        }if(topic != null){
            builder.addParams("topic",topic);
            TMLogUtils.d("103.话题-获取推荐话题列表（带分页）-- topic",topic);
        }

        // As in getCouponList, the userId is sent only when the stored id is not "0".
        if(!"0".equals(TMUserInfor.getInstance().getUserId())){
            builder.addParams("userId",TMUserInfor.getInstance().getUserId());
            TMLogUtils.d("103.话题-获取推荐话题列表（带分页）-- userId:",TMUserInfor.getInstance().getUserId());
        }
        // page and rows are always sent, whatever the filters above.
        builder.addParams("page",page);
        builder.addParams("rows",rows);
        TMLogUtils.d("103.话题-获取推荐话题列表（带分页）-- page",page);
        TMLogUtils.d("103.话题-获取推荐话题列表（带分页）-- rows",rows);
        new TMBaseRequestManager_old<TMTopicVo>().requestPost(builder, url, "103.话题-获取推荐话题列表（带分页）"
                , TMTopicVo .class, new TMRequestListener<TMTopicVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMTopicVo> w, Context context) {
                        if (listener != null) {
                            if (w.getObject() != null){
                                listener.result(w.getObject().getTmResContentTopicVOList());
                            }

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }

    /**
     * 107.达人-获取我推荐的达人列表
     * @param userId  用户id（若不输入，则默认推荐达人列表）
     * @param listener
     */
    public void getMyRecommendMasterList(String userId,  final TMOneStateListener<List<TMMineRecommendDaRenVo>> listener){

        // The userId is built into the url by TMRequestUrlUtils. How a missing id is handled there
        // decides whether the default recommended list is returned.
        String url = TMRequestUrlUtils.getMyRecommendMasterList(userId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMMineRecommendDaRenVo>().requestGet(builder, url, "107.达人-获取我推荐的达人列表"
                , TMMineRecommendDaRenVo.class, new TMRequestListener<TMMineRecommendDaRenVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMMineRecommendDaRenVo> w, Context context) {
                        if (listener != null) {
                            if (w.getObject() != null){
                                listener.result(w.getObject().getTmRespUserVOList());
                            }

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });
    }


    /**
     * 用户分享APP给好友，分享成功后调用
     * @param shareName  分享页面的标识名称
     * @param shareObject  分享结果信息
     *
     */
    public void getShareApp(String shareName, final TMOneStateListener<TMAwardValHintVo> shareObject){

        // shareName is passed into the url. The reply is parsed as TMAwardValHintVo, the same type
        // used for share rewards in postContentShare.
        String url = TMRequestUrlUtils.getShareApp(shareName);
        GetBuilder builder = OkHttpUtils.get().url(url);

        new TMBaseRequestManager_old<TMAwardValHintVo>().requestGet(builder, url, "用户分享APP给好友，分享成功后调用"
              , TMAwardValHintVo.class, new TMRequestListener<TMAwardValHintVo>() {
                   @Override
                   public void success(TMRespMsgVO<TMAwardValHintVo> w, Context context) {
                       // Here a missing object suppresses the callback, unlike postContentShare,
                       // which forwards null.
                       if (shareObject != null) {
                           if (w.getObject() != null){
                               shareObject.result(w.getObject());
                           }

                       }

                   }
                   @Override
                   public void failed(String message, Context context) {
                       requestFail();
                       showToast( context, message);
                   }
               });
    }

    /**
     * 推荐-保存用户推荐信息（选择运动兴趣）
     * @param userId 用户id
     * @param value 运动id （多个用逗号分割 如：28,38,2）
     * @param listener
     */
    public void postInsertUserRecommend(String userId, String value,final TMOneStateListener listener){
        // The comma-separated value string, such as "28,38,2", is passed to the url builder as one
        // string. It is not split or checked here.
        String url = TMRequestUrlUtils.postInsertUserRecommend( userId, value);
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // The raw manager and listener are used with a null class, so no typed object is parsed
        // from the reply.
        new TMBaseRequestManager_old().requestPost(builder, url, "推荐-保存用户推荐信息（选择运动兴趣）"
                , null, new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO w, Context context) {
                        // The listener gets the empty string "" as its result. It only signals
                        // success, and the response body is not passed on.
                        if (listener != null) {
                                listener.result("");

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }


    /**
     * 110	社区-获取与我相关的内容列表
     * isday：达人页:文章列表：
     * doVote Y粉丝中点过赞的
     * doThanks Y粉丝中送过感谢的
     * doComment Y有粉丝进行了评论
     * @param userId 用户id
     * @param listener
     */
    public void getMyContentList(String userId,
                                 final TMOneStateListener listener,
                                 String...data){
        // The varargs data flags go straight to the url builder. Their order and meaning are set
        // there.
        String url = TMRequestUrlUtils.getMyContentList(userId, data);

        GetBuilder builder = OkHttpUtils.get().url(url);
        // As with postInsertUserRecommend, a null class means no typed parsing happens. The
        // listener only learns that the call succeeded.
        new TMBaseRequestManager_old().requestGet(builder, url, "110.社区-获取与我相关的内容列表 -- 达人页：文章列表："
                , null, new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO w, Context context) {
                        if (listener != null) {
                            // The result is always "", so callers of getMyContentList get no
                            // content list through this listener.
                            listener.result("");

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }





    /**
     * 108.订单-获取订单信息
     　　* @param userId：用户id
     * @param orderState:订单状态：1：待付款，2：待使用，3.已使用，
     * @param type: 0：默认：获取订单信息，1：获取付款中订单列表总数,2代付款的未失效的订单数
     * @param listener
     */
    public void getOrderList(String userId, String orderState, String type,
                             final TMOneStateListener<List<TMActivityVo>> listener,
                             String... jjId){
        // The jjId varargs are forwarded unchanged to the url builder, so calling with none sends
        // no extra value.
        String url = TMRequestUrlUtils.getOrderList(userId, orderState, type, jjId);

        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMActivityVo>().requestGet(builder, url, "108.订单-获取订单信息"
                , TMActivityVo.class, new TMRequestListener<TMActivityVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMActivityVo> w, Context context) {
                        // Here getObject() is dereferenced without the null check used in the
                        // other list methods.
                        if (listener != null) {
                            listener.result(w.getObject().getTmResOrderVOList());

                        }

                    }
                    @Override
                    public void failed(String message, Context context) {
                        requestFail();
                        showToast( context, message);
                    }
                });

    }

}
