package com.dortefen.jiansport.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.ITMBaseView2;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.expand.vo.TMAlipayPayVo;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.expand.vo.TMWXPayVo;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.vo.TMAlipayUnknowResVo;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMAwardVo;
import com.dortefen.jiansport.vo.TMDuiBaVo;
import com.dortefen.jiansport.vo.TMMenuVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.daRen.TMDaRenVipDetailVo;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 访问类
 */
public class TMRequestConnectorUtil {

	ITMBaseView2 itmBaseView2;
	View bigView;


    /**
     * 获取某活动 抽奖记录
     * @param lotteryId
     * @param activityId
     * @param pageStartVal
     * @param pageLoadSize
     * @param tmListener
     */
    public void getActivityGameLotteryList(String lotteryId, String activityId, String pageStartVal, String pageLoadSize, final TMListener<List<TMAwardVo>> tmListener) {
        String url = TMRequestUrlUtils.getActivityGameLotteryList(lotteryId,activityId,pageStartVal,pageLoadSize);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMAwardVo>().requestGet(builder, url, "获取活动抽奖记录", TMAwardVo.class,new TMRequestListener<TMAwardVo>() {

                    @Override
                    public void success(TMRespMsgVO<TMAwardVo> tmAwardVoTMRespMsgVO,Context context) {
                        // Only the success path checks tmListener for null; the failure path calls
                        // it directly and shows a fixed message instead of the server's error
                        // text.
                        if (tmListener !=null){
                            tmListener.success(tmAwardVoTMRespMsgVO.getObject().getTmRespGameLotteryRecordVOList());
                        }

                    }

                    @Override
                    public void failed(String errorMsg, Context context) {
                        requestFail();
                        tmListener.failed("您的活动暂时还没有获奖人员哦");
                    }
                });

    }


    /**
     * 获取某活动 个人抽奖记录
     * @param lotteryId
     * @param activityId
     * @param userId
     * @param tmListener
     */
    public void getUserGameLotteryList(String lotteryId, String activityId, String userId, final TMListener<List<TMAwardVo>> tmListener){
        String url = TMRequestUrlUtils.getUserGameLotteryList(lotteryId,activityId,userId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMAwardVo>().requestGet(builder, url, "获取个人抽奖记录", TMAwardVo.class,new TMRequestListener<TMAwardVo>() {

                    @Override
                    public void success(TMRespMsgVO<TMAwardVo> tmAwardVoTMRespMsgVO,Context context) {
                        // When the record list is null, the listener is never called, so the
                        // caller gets neither success nor failure.
                        if (tmAwardVoTMRespMsgVO.getObject().getTmRespGameLotteryRecordVOList()!=null){
                            tmListener.success(tmAwardVoTMRespMsgVO.getObject().getTmRespGameLotteryRecordVOList());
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
     * 活动抽奖
     * @param activityId
     * @param userId
     * @param tmOneStateListener
     */
    public void postActivityGameLottery(String activityId, String userId, final TMOneStateListener<TMAwardVo> tmOneStateListener){
        String url = TMRequestUrlUtils.postActivityGameLottery(activityId,userId);
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old<TMAwardVo>().requestPost(builder, url, "", TMAwardVo.class, new TMRequestListener<TMAwardVo>() {

            @Override
            public void success(TMRespMsgVO<TMAwardVo> tmAwardVoTMRespMsgVO,Context context) {
                if (tmOneStateListener !=null){
                    tmOneStateListener.result(tmAwardVoTMRespMsgVO.getObject());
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
     * 查询某活动的抽奖详情
     * @param activityId
     * @param lotteryId
     * @param tmOneStateListener
     */
    public void getActivityGameLotteryDetal(String activityId, String lotteryId, final TMOneStateListener<TMAwardVo> tmOneStateListener){
        String url=TMRequestUrlUtils.getActivityGameLotteryDetal(activityId,lotteryId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMAwardVo>().requestGet(builder, url, "获取活动抽奖详情", TMAwardVo.class, new TMRequestListener<TMAwardVo>() {
            @Override
            public void success(TMRespMsgVO<TMAwardVo> tmAwardVoTMRespMsgVO,Context context) {
                if (tmOneStateListener !=null){
                    tmOneStateListener.result(tmAwardVoTMRespMsgVO.getObject());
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
     * 活动报名
     * @param activityId
     * @param userId
     * @param signupOptions
     * @param currentCosumeScore
     * @param phoneNum
     * @param remark 只写日志，不提交
     * @param tmListener
     */
    public void postActivitySignup(String activityId, String userId, String signupOptions, String currentCosumeScore, String phoneNum, String remark, final TMListener<TMOutTradeNoVo> tmListener) {
        String url = TMRequestUrlUtils.postActivitySignup(activityId, userId, currentCosumeScore, phoneNum);
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // The remark is only logged here and never sent; keep this in mind before relying on it on
        // the server side.
        if (remark!=null&&!"".equals(remark)){
            TMLogUtils.d("(Base提供者)-","活动报名（remark没有用着）-- remark:"+remark);
        }
        // signupOptions is the only form field; it is passed through Utils.uRLEncoderJiaMi before
        // sending, while the other values go in the URL built by TMRequestUrlUtils.
        builder.addParams("signupOptions", Utils.uRLEncoderJiaMi(signupOptions));
        TMLogUtils.d("(Base提供者)-","活动报名 -- signupOptions:"+signupOptions);
        new TMBaseRequestManager_old<TMOutTradeNoVo>().requestPost(builder, url,
                "活动报名",
                TMOutTradeNoVo.class, new TMRequestListener<TMOutTradeNoVo>() {

                    @Override
                    public void success(TMRespMsgVO<TMOutTradeNoVo> tmOutTradeNoVoTMRespMsgVO,Context context) {
                        if (tmListener !=null){
                            tmListener.success(tmOutTradeNoVoTMRespMsgVO.getObject());
                        }
                    }

                    @Override
                    public void failed(String errorMsg, Context context) {
                        requestFail();
                        if (tmListener !=null){
                            tmListener.failed(errorMsg);
                        }
                        showToast(context, errorMsg);
                    }
                });
    }



    /**
     * -----------------------支付相关-----------------------------
     */
    /**
     * 微信APP统一下单/签名
     *
     * @param userId
     * @param tm_custom_parms 自定义参数
     * @param currentPrice    支付金额
     */
    public void getAppUnifiedOrderAndSign(String userId, String tm_custom_parms, String currentPrice, final TMListener tmListener,TMPayManager.TMPayCallback... callback) {
        // The client IP from TMGetIpUtils is sent with the order request; the amount travels as
        // the caller's string in currentPrice and is not checked here.
        String url = TMRequestUrlUtils.getAppUnifiedOrderAndSign(userId, tm_custom_parms, currentPrice, TMGetIpUtils.getIpStr(TMApplication.context));
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);

        new TMBaseRequestManager_old<TMWXPayVo>().requestPost(builder, url, "app 微信 统一下单", TMWXPayVo.class, new TMRequestListener<TMWXPayVo>() {
            @Override
            public void success(TMRespMsgVO<TMWXPayVo> respMsgVO,Context context) {
                final TMWXPayVo tmWXPayVo = respMsgVO.getObject();
                // The listener is told of success with null before the WeChat payment starts, so
                // success here means the order was placed, not that payment went through.
                if (tmListener!=null){
                    tmListener.success(null);
                }

                // The WeChat fields are copied straight from the server reply; if the reply has no
                // object, tmWXPayVo is null and the getters throw before wxPay is reached.
                Map<String,String> params = new HashMap<>();
                params.put("appId", tmWXPayVo.getAppId());
                params.put("nonceStr",tmWXPayVo.getNonceStr());
                params.put("timeStamp",tmWXPayVo.getTimeStamp());
                params.put("partnerId",tmWXPayVo.getPartnerId());
                params.put("prepayId",tmWXPayVo.getPrepayId());
                params.put("packageValue",tmWXPayVo.getPackageStr());
                params.put("sign",tmWXPayVo.getSign());

                // Only a single callback is registered; passing zero or two or more callbacks
                // falls back to registCallBack(null), so extra callbacks are dropped rather than
                // combined.
                if (callback != null && callback.length == 1) {
                    TMPayManager.getInstance(context).registCallBack(callback[0]).wxPay(params);
                } else {
                    TMPayManager.getInstance(context).registCallBack(null).wxPay(params);
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
                if (tmListener!=null){
                    tmListener.failed(errorMsg);
                }
            }
        });
    }


    /**
     * 支付宝APP统一下单/签名
     *
     * @param userId
     * @param tm_custom_parms 自定义参数
     * @param currentPrice    支付金额
     */
    public void postAppUnifiedOrderAndSign(String userId, String tm_custom_parms, String currentPrice, final TMListener tmListener,final Activity ac,final TMPayManager.AlipayCallBack callBack) {
        String url = TMRequestUrlUtils.postAppUnifiedOrderAndSign(userId, tm_custom_parms, currentPrice, TMGetIpUtils.getIpStr(TMApplication.context));
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);

        new TMBaseRequestManager_old<TMAlipayPayVo>().requestPost(builder, url, "app 支付宝 统一下单", TMAlipayPayVo.class, new TMRequestListener<TMAlipayPayVo>() {

            @Override
            public void success(TMRespMsgVO<TMAlipayPayVo> tmAlipayPayVoTMRespMsgVO,Context context) {
                // On success, nothing reaches tmListener; the caller learns the outcome only
                // through the Alipay callBack, and an empty or missing orderStr ends the call
                // silently.
                if (tmAlipayPayVoTMRespMsgVO!=null&&tmAlipayPayVoTMRespMsgVO.getObject()!=null){
                    TMAlipayPayVo tmAlipayPayVo = tmAlipayPayVoTMRespMsgVO.getObject();
                    if (tmAlipayPayVo.getOrderStr()!=null&&!"".equals(tmAlipayPayVo.getOrderStr())){
                        // The Activity passed in, not the callback's context, is used to start
                        // Alipay, because the payment screen is launched from it.
                        TMPayManager.getMineInstance(ac).alipayPay(ac,tmAlipayPayVoTMRespMsgVO.getObject().getOrderStr(),callBack);
                    }
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                showToast(context, errorMsg);
                if (tmListener!=null){
                    tmListener.failed(errorMsg);
                }
            }
        });
    }




    /**
     * 查询支付宝支付结果（是否支付成功）
     *
     * @param outTradeNo 商户订单号
     */
    public void postAliAppOrderQuery(String outTradeNo,final TMOneStateListener<TMAlipayUnknowResVo> tmOneStateListener) {
        String url = TMRequestUrlUtils.postAliAppOrderQuery(outTradeNo);
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);

        new TMBaseRequestManager_old<TMAlipayUnknowResVo>().requestPost(builder, url, "查询支付宝支付订单列表结果（是否支付成功）", TMAlipayUnknowResVo.class, new TMRequestListener<TMAlipayUnknowResVo>() {

            @Override
            public void success(TMRespMsgVO<TMAlipayUnknowResVo> tmAlipayUnknowResVoTMRespMsgVO,Context context) {
                if (tmOneStateListener!=null){
                    tmOneStateListener.result(tmAlipayUnknowResVoTMRespMsgVO.getObject());
                }
            }

            @Override
            public void failed(String errorMsg, Context context) {
                requestFail();
                // Hides a loading view that this method never shows; it covers one shown by the
                // caller through itmBaseView2.
                if (itmBaseView2!=null) itmBaseView2.hideLoadx();
                showToast(context, errorMsg);
            }
        });
    }






    /**
     * 主动签到（包括自己签到 和 现场主动签到）
     * @param activityId
     * @param userId
     */
    public void postActivitySignin(String activityId, String userId, final TMOneStateListener<TMAwardValHintVo> tmOneStateListener){
		// The loading view appears only when both itmBaseView2 and bigView are set; hideLoadx is
		// still called on every outcome when itmBaseView2 is set.
		if (itmBaseView2!=null&&bigView!=null) itmBaseView2.showLoadingx(bigView);

        String url = TMRequestUrlUtils.postActivitySignin(activityId, userId);
		PostFormBuilder builder = OkHttpUtils.post().url(url);
		new TMBaseRequestManager_old<TMAwardValHintVo>().requestPost(builder, url, "主动签到（包括自己签到 和 现场主动签到）", TMAwardValHintVo.class, new TMRequestListener<TMAwardValHintVo>() {
			@Override
			public void success(TMRespMsgVO<TMAwardValHintVo> tmAwardValHintVoTMRespMsgVO,Context context) {
				if (itmBaseView2!=null) itmBaseView2.hideLoadx();
				if (tmOneStateListener !=null){
					tmOneStateListener.result(tmAwardValHintVoTMRespMsgVO.getObject());
				}
			}

			@Override
			public void failed(String errorMsg, Context context) {
				requestFail();
				if (itmBaseView2!=null) itmBaseView2.hideLoadx();
				showToast(context, errorMsg);
			}
		});
	}


	/**
	 * 查询配置目录列表-- 用处简动全入口
	 * @param version 版本号
	 * @param tmListener
	 */
	public void getMenuList(String version,final TMOneStateListener<List<TMMenuVo>> tmListener) {
		String url = TMRequestUrlUtils.getMenuList(version);
		GetBuilder builder = OkHttpUtils.get().url(url);
		new TMBaseRequestManager_old<TMMenuVo>().requestGet(builder, url, "查询配置目录列表-- 用处简动全入口", TMMenuVo.class,new TMRequestListener<TMMenuVo>() {
			@Override
			public void success(TMRespMsgVO<TMMenuVo> tMRespMsgVO,Context context) {
				// A null menu list is treated like no answer: the listener is not called.
				if (tmListener!=null&&tMRespMsgVO.getObject().getTmRespConfigMenuList()!=null){
					tmListener.result(tMRespMsgVO.getObject().getTmRespConfigMenuList());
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
	 * 兑吧--登录地址获取
	 * @param venueUrl 请求地址，后面拼接 userId
	 * @param userId 用户Id
	 * @param tmOneStateListener
	 * @param context 上下文
	 * @param popupWindowLocationView 弹窗参照物控件 (主要是开启和关闭弹窗)
	 */
	public void getLoginUrlFromVenue(String venueUrl, String userId ,final TMOneStateListener<TMDuiBaVo> tmOneStateListener, Context context, final View popupWindowLocationView) {
		final TMRequestDataLoadView requestDataLoadView;
		// The loading popup appears only when both context and an anchor view are given; otherwise
		// the request runs with no popup, and both callbacks skip the dismiss.
		if (context!=null&&popupWindowLocationView!=null){
			requestDataLoadView = new TMRequestDataLoadView(context);
			requestDataLoadView.setPopupWindowLocationAndShow(popupWindowLocationView);
		} else {
			requestDataLoadView=null;
		}

		// venueUrl must already contain a query string, because userId is appended with "&", not
		// "?"; for example "a?x=1" becomes "a?x=1&userId=7".
		String dataUrl = venueUrl+"&userId="+userId;
		GetBuilder builder = OkHttpUtils.get().url(dataUrl);
		new TMBaseRequestManager_old<TMDuiBaVo>().requestGet(builder,dataUrl, "兑吧-登录", TMDuiBaVo.class, new TMRequestListener<TMDuiBaVo>() {
			@Override
			public void success(TMRespMsgVO<TMDuiBaVo> tMRespMsgVO,Context context) {
				if (tmOneStateListener!=null&&tMRespMsgVO.getObject()!=null) tmOneStateListener.result(tMRespMsgVO.getObject());
				// The popup is dismissed on success and on failure, so it never stays open after
				// the request returns.
				if (requestDataLoadView!=null) requestDataLoadView.popDissmiss();
			}

			@Override
			public void failed(String errorMsg, Context context) {
				requestFail();
				showToast(context, errorMsg);
				if (requestDataLoadView!=null) requestDataLoadView.popDissmiss();
			}
		});
	}

	/**
	 * 兑吧-登录
	 * @param userId  用户ID
	 * @param tmOneStateListener
	 */
	public void getLoginUrlFromShop(String userId, final TMOneStateListener<TMDuiBaVo> tmOneStateListener, Context context, final View popupWindowLocationView) {
		final TMRequestDataLoadView requestDataLoadView;
		if (context!=null&&popupWindowLocationView!=null){
			requestDataLoadView = new TMRequestDataLoadView(context);
			requestDataLoadView.setPopupWindowLocationAndShow(popupWindowLocationView);
		} else {
			requestDataLoadView=null;
		}

		String dataUrl = TMRequestUrlUtils.getLoginUrl();
		GetBuilder builder = OkHttpUtils.get().url(dataUrl);
		// Unlike getLoginUrlFromVenue, the userId here is added as a query parameter by the
		// builder instead of being concatenated onto the URL.
		builder.addParams("userId", userId);
		new TMBaseRequestManager_old<TMDuiBaVo>().requestGet(builder,dataUrl, "兑吧-登录", TMDuiBaVo.class, new TMRequestListener<TMDuiBaVo>() {
			@Override
			public void success(TMRespMsgVO<TMDuiBaVo> tMRespMsgVO,Context context) {
				if (tmOneStateListener!=null&&tMRespMsgVO.getObject()!=null) tmOneStateListener.result(tMRespMsgVO.getObject());
				if (requestDataLoadView!=null) requestDataLoadView.popDissmiss();
			}

			@Override
			public void failed(String errorMsg, Context context) {
				requestFail();
				showToast(context, errorMsg);
				if (requestDataLoadView!=null) requestDataLoadView.popDissmiss();
			}
		});
	}



	/**
	 * 删除该活动下的图片
	 * @param activityId
	 * @param picUrl
	 * @param userId
	 * @param tmListener
	 */
	public void getDeleteActivityAlbum(String activityId, String picUrl, String userId, final TMListener tmListener) {
		String url = TMRequestUrlUtils.getDeleteActivityAlbum(activityId, picUrl, userId);
		GetBuilder builder = OkHttpUtils.get().url(url);
		// No result class is passed, so the response object is handed on untyped to tmListener.
		new TMBaseRequestManager_old<>().requestGet(builder, url, "活动-删除该活动下的图片", null, new TMRequestListener() {
			@Override
			public void success(TMRespMsgVO tMRespMsgVO,Context context) {
				if (tmListener!=null){
					tmListener.success(tMRespMsgVO.getObject());
				}
			}

			@Override
			public void failed(String errorMsg, Context context) {
				requestFail();
				showToast(context, errorMsg);
				// The failure path calls tmListener without a null check and sends an empty
				// message; the toast already shows the real error.
				tmListener.failed("");
			}
		});
	}
	/**
     * 活动-取消报名
     * @param activityId
     * @param userId
     * @param tmOneStateListener
     */
    public void postActivityCancelSignup(String activityId, String userId, final TMOneStateListener tmOneStateListener){
		String url = TMRequestUrlUtils.postActivityCancelSignup(activityId, userId);
		PostFormBuilder builder = OkHttpUtils.post().url(url);
        // The response body is ignored; any success reply is reported to the listener as the fixed
        // text "取消成功".
        new TMBaseRequestManager_old<>().requestPost(builder, url, "获取用户金额信息", null, new TMRequestListener( ) {
			@Override
			public void success(TMRespMsgVO tMRespMsgVO,Context context) {
                // tmOneStateListener is not null-checked here, so callers must always pass one.
                tmOneStateListener.result("取消成功");
			}

			@Override
			public void failed(String errorMsg, Context context) {
				requestFail();
				showToast(context, errorMsg);
			}
		});
	}

	/**
	 * 94：获取用户金额信息
	 * @param userId
	 * @param tmOneStateListener
	 */
	public void getUserFeeDetail(String userId,final TMOneStateListener<TMUserFeeDetailVo> tmOneStateListener) {
		String url = TMRequestUrlUtils.getUserFeeDetail(userId);
		GetBuilder builder = OkHttpUtils.get().url(url);
		new TMBaseRequestManager_old<TMUserFeeDetailVo>().requestGet(builder, url, "94.获取用户金额信息", TMUserFeeDetailVo.class,new TMRequestListener<TMUserFeeDetailVo>() {
			@Override
			public void success(TMRespMsgVO<TMUserFeeDetailVo> tMUserFeeDetailVoTMRespMsgVO,Context context) {
				// A null object in the reply is dropped without telling the listener.
				if (tmOneStateListener!=null&&tMUserFeeDetailVoTMRespMsgVO.getObject()!=null){
					tmOneStateListener.result(tMUserFeeDetailVoTMRespMsgVO.getObject());
				}
			}

			@Override
			public void failed(String errorMsg, Context context) {
				requestFail();
				showToast(context, errorMsg);
			}
		});
	}


	//101.达人-获取当前达人升级信息(达人vip详情)
	public void getMasterLevelDetails(String userId,final TMOneStateListener<TMDaRenVipDetailVo> tmOneStateListener) {
		String url = TMRequestUrlUtils.getMasterLevelDetails(userId);
		GetBuilder builder = OkHttpUtils.get().url(url);
		new TMBaseRequestManager_old<TMDaRenVipDetailVo>().requestGet(builder, url, "101:达人-获取当前达人升级信息(达人vip详情)", TMDaRenVipDetailVo.class,new TMRequestListener<TMDaRenVipDetailVo>() {
			@Override
			public void success(TMRespMsgVO<TMDaRenVipDetailVo> tMDaRenVipDetailVoTMRespMsgVO,Context context) {
				// Same rule as above: no listener call when the reply has no object.
				if (tmOneStateListener!=null&&tMDaRenVipDetailVoTMRespMsgVO.getObject()!=null){
					tmOneStateListener.result(tMDaRenVipDetailVoTMRespMsgVO.getObject());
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
