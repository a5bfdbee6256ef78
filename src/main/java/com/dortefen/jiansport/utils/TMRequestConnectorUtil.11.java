package com.dortefen.jiansport.utils;
import android.content.Context;

import com.google.gson.Gson;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMDaRenQuanXianListVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMSigleMsgVo;
import com.dortefen.jiansport.vo.TMSignupPicVo;
import com.dortefen.jiansport.vo.TMSportHistoryVo;
import com.dortefen.jiansport.vo.TMSportVo;
import com.dortefen.jiansport.vo.TMTabVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.TMWanNengVo;
import com.dortefen.jiansport.vo.TMWeatherVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

/** 请求接口统一util */
public class TMRequestConnectorUtil {

    /**
     * 功能：124.优惠券-退款
     * <p>
     *
     * @param couponOrderId 优惠券订单ID
     * @param cause         取消原因
     */
    public void postRefundCouponOrder(String couponOrderId, String cause, final TMOneStateListener<String> listener) {
        String url = TMRequestUrlUtils.postRefundCouponOrder(couponOrderId, cause);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        TMBaseRequestManager_old<String> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestPost(postFormBuilder, url, "124.优惠券-退款", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO vo, Context context) {
                if (listener != null) {
                    listener.result("");
                }
            }

            @Override
            public void failed(String erromessage, Context context) {
                requestFail();
                showToast(context, erromessage);
            }
        });
    }

    /**
     * 功能：获取天气信息.
     */
    public void getWeather(final TMOneStateListener<TMWeatherVo> listener) {
        String url = TMRequestUrlUtils.getWeather();
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMWeatherVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "127.获取天气信息", TMWeatherVo.class, new TMRequestListener<TMWeatherVo>() {
            @Override
            public void success(TMRespMsgVO<TMWeatherVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }


    /**
     * 功能：128.签到图-获取签到图列表
     * 已缓存时直接返回缓存的签到图列表
     */
    public void getConfigSignImgList(final TMOneStateListener<List<TMSignupPicVo>> listener) {

        if (TMApplication.signupPicVos != null && TMApplication.signupPicVos.size() != 0) {
            if (listener != null) {
                listener.result(TMApplication.signupPicVos);
            }
        } else {
            String url = TMRequestUrlUtils.getConfigSignImgList();
            GetBuilder getBuilder = OkHttpUtils.get().url(url);
            TMBaseRequestManager_old<TMSignupPicVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
            tmBaseRequestManager.requestGet(getBuilder, url, "128.签到图-获取签到图列表", TMSignupPicVo.class, new TMRequestListener<TMSignupPicVo>() {
                @Override
                public void success(TMRespMsgVO<TMSignupPicVo> vo, Context context) {
                    if (vo.getObject() != null) {
                        TMApplication.signupPicVos = vo.getObject().getTmRespConfigSignImgVOList();
                    }
                    if (listener != null && vo.getObject() != null) {
                        listener.result(vo.getObject().getTmRespConfigSignImgVOList());
                    }
                }

                @Override
                public void failed(String erromessage, Context context) {
                    requestFail();
                    showToast(context, erromessage);
                }
            });
        }
    }


    /**
     * 功能：获取当天我的运动步数
     */
    public void getStepRecord(String devToken, String userId, final TMOneStateListener<TMSportHistoryVo> listener) {
        String url = TMRequestUrlUtils.getStepRecord();
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        if (devToken != null && !"".equals(devToken)) {
            getBuilder.addParams("devToken", devToken);
            TMLogUtils.d("获取当天我的运动步数 --> devToken:", "***");
        }
        if (userId != null && !"".equals(userId) && !"0".equals(userId)) {
            getBuilder.addParams("userId", userId);
            TMLogUtils.d("获取当天我的运动步数 --> userId:", userId);
        }
        TMBaseRequestManager_old<TMSportHistoryVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "获取当天我的运动步数", TMSportHistoryVo.class, new TMRequestListener<TMSportHistoryVo>() {
            @Override
            public void success(TMRespMsgVO<TMSportHistoryVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String erromessage, Context context) {
                requestFail();
                showToast(context, erromessage);
                if (listener != null) {
                    listener.result(new TMSportHistoryVo());
                }
            }
        });
    }

    /**
     * 功能：场馆方账号密码登录
     */
    public void postVenueAccountsLogin(String accountName, String accountPwd, String venueId, String devModel, final TMListener<TMUserVo> listener) {
        String url = TMRequestUrlUtils.postVenueAccountsLogin(accountName, accountPwd, venueId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        postFormBuilder.addParams("devModel", devModel);
        TMBaseRequestManager_old<TMUserVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestPost(postFormBuilder, url, "账号密码登录", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.success(vo.getObject());
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
                if (listener != null) {
                    listener.failed(erroemessage);
                }
            }
        });
    }

    /**
     * 功能：万能表单.
     */
    public void getCustomFormList(String token, String formkey, final TMOneStateListener<TMWanNengVo> listener) {
        String url = TMRequestUrlUtils.getCustomFormList(token, formkey);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMWanNengVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "万能接口", TMWanNengVo.class, new TMRequestListener<TMWanNengVo>() {
            @Override
            public void success(TMRespMsgVO<TMWanNengVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }


    //------2-1.场馆-获取场馆基本信息列表------
    public void getVenueBaseList(String mLongitude, String mLatitude,
                                 String strSportType, String mPageIndex, String mPageSize,
                                 final TMOneStateListener<List<TMVenueVo>> listener) {
        String url = TMRequestUrlUtils.getVenueBaseList(mLongitude, mLatitude, strSportType, mPageIndex, mPageSize);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMVenueVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "2-1.场馆-获取场馆基本信息列表(150)-", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> vo, Context context) {
                if (listener != null && vo.getObject() != null && vo.getObject().getTmRespVenueVOList() != null) {
                    listener.result(vo.getObject().getTmRespVenueVOList());
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    //------2-1.场馆-获取场馆基本信息列表------
    public void getVenueBaseList_fromSportTypeId(String mLongitude, String mLatitude,
                                                 String sportTypeId, String mPageIndex, String mPageSize,
                                                 final TMOneStateListener<List<TMVenueVo>> listener) {
        String url = TMRequestUrlUtils.getVenueBaseList_fromSportTypeId(mLongitude, mLatitude, sportTypeId, mPageIndex, mPageSize);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMVenueVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "2-1.场馆-获取场馆基本信息列表(150)-", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> vo, Context context) {
                if (listener != null && vo.getObject() != null && vo.getObject().getTmRespVenueVOList() != null) {
                    listener.result(vo.getObject().getTmRespVenueVOList());
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    /**
     * 功能：获取达人特权项列表
     */
    public void getMasterPermitList(String masterLevel, final TMOneStateListener<TMDaRenQuanXianListVo> listener) {
        String url = TMRequestUrlUtils.getMasterPermitList();
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        if (!"".equals(masterLevel) && masterLevel != null) {
            getBuilder.addParams("masterLevel", masterLevel);
            TMLogUtils.d("获取达人特权项列表", "masterLevel:" + masterLevel);
        }
        TMBaseRequestManager_old<TMDaRenQuanXianListVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "获取达人特权项列表-", TMDaRenQuanXianListVo.class, new TMRequestListener<TMDaRenQuanXianListVo>() {
            @Override
            public void success(TMRespMsgVO<TMDaRenQuanXianListVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    if (listener != null) {
                        listener.result(vo.getObject());
                    }
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    /**
     * <p><b>功能：</b>
     * 个人运动轨迹页中分类接口
     * <p>
     */
    public void getDictionary(final TMOneStateListener<List<TMTabVo>> listener) {
        String url = TMRequestUrlUtils.getDictionary();
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMTabVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "个人运动轨迹页中分类接口-", TMTabVo.class, new TMRequestListener<TMTabVo>() {
            @Override
            public void success(TMRespMsgVO<TMTabVo> vo, Context context) {
                if (listener != null) {
                    if (vo.getObject() != null && vo.getObject().getTmResDictionaryVOList() != null) {
                        listener.result(vo.getObject().getTmResDictionaryVOList());
                    } else {
                        listener.result(new ArrayList<TMTabVo>());
                    }
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    /**
     * 功能：获取达人升级信息
     */
    public void getRuleUpMsg(String userId, String futureLevel, final TMOneStateListener<TMSigleMsgVo> listener) {
        String url = TMRequestUrlUtils.getRuleUpMsg(userId, futureLevel);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMSigleMsgVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "获取达人升级信息-", TMSigleMsgVo.class, new TMRequestListener<TMSigleMsgVo>() {
            @Override
            public void success(TMRespMsgVO<TMSigleMsgVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String erromessage, Context context) {
                requestFail();
                showToast(context, erromessage);
            }
        });
    }


    /**
     * 功能：1.跑步轨迹-保存运动轨迹
     */
    public void postGameRun(String devToken, String userId, String startTime, String endTime, String distance, String spendTime, String calorie, String trajectoryJson, final TMOneStateListener<TMSportVo> listener) {
        String url = TMRequestUrlUtils.postGameRun(devToken, userId, startTime, endTime, distance, spendTime, calorie, trajectoryJson);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        TMBaseRequestManager_old<TMSportVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestPost(postFormBuilder, url, "1.跑步轨迹-保存运动轨迹-", TMSportVo.class, new TMRequestListener<TMSportVo>() {
            @Override
            public void success(TMRespMsgVO<TMSportVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    /**
     * 功能：2.跑步轨迹-获取跑步信息列表
     */
    public void getGameRunList(String userId, String devToken, String pageIndex, String pageSize, final TMOneStateListener<List<TMSportVo>> listener) {
        String url = TMRequestUrlUtils.getGameRunList(userId, devToken, pageIndex, pageSize);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMSportVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "2.跑步轨迹-获取跑步信息列表-", TMSportVo.class, new TMRequestListener<TMSportVo>() {
            @Override
            public void success(TMRespMsgVO<TMSportVo> vo, Context context) {
                if (listener != null) {
                    if (vo.getObject() != null && vo.getObject().getTmResGameRunVOList() != null) {
                        listener.result(vo.getObject().getTmResGameRunVOList());
                    } else {
                        listener.result(new ArrayList<TMSportVo>());
                    }
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    /**
     * 功能：3.跑步轨迹-获取跑步信息详情
     */
    public void getGameRun(String gameRunId, final TMOneStateListener<TMSportVo> listener) {
        String url = TMRequestUrlUtils.getGameRun(gameRunId);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMSportVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "3.跑步轨迹-获取跑步信息详情-", TMSportVo.class, new TMRequestListener<TMSportVo>() {
            @Override
            public void success(TMRespMsgVO<TMSportVo> vo, Context context) {
                if (listener != null && vo.getObject() != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    /**
     * 功能：4.跑步轨迹-删除跑步信息
     */
    public void postDelGameRun(String gameRunId, final TMOneStateListener listener) {
        String url = TMRequestUrlUtils.postDelGameRun(gameRunId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        TMBaseRequestManager_old tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestPost(postFormBuilder, url, "4.跑步轨迹-删除跑步信息-", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO vo, Context context) {
                if (listener != null) {
                    listener.result("");
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    /**
     * 功能：10-1：获取APP配置信息
     */
    public void getAppSetData(String channel, final TMOneStateListener listener) {
        String url = TMRequestUrlUtils.getAppSetData(channel);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMAppConfigVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "10-1：获取APP配置信息-", TMAppConfigVo.class, new TMRequestListener<TMAppConfigVo>() {
            @Override
            public void success(TMRespMsgVO<TMAppConfigVo> vo, Context context) {
                if (!TMApplication.isUnitTest) {
                    if (vo != null && vo.getObject() != null) {
                        TMAppConfigSqlUtil.getIntance(TMApplication.context).setString("App_Config_S", new Gson().toJson(vo.getObject()));
                        TMAppConfig.getInstance().cancle();
                    }
                    if (listener != null) {
                        listener.result("");
                    }
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    /**
     * 功能：获取随机社区内容列表
     * @param userId 用户Id
     * @param devToken
     * @param pageIndex
     * @param cityId 用户所在城市ID
     * @param params 附加参数，一般不传
     */
    public void getRandContentList(String userId, String devToken, String pageIndex,
                                   String cityId,
                                   final TMOneStateListener<List<TMUserContentVo>> listener,
                                   String... params) {
        String url = TMRequestUrlUtils.getRandContentList(userId, devToken, pageIndex, cityId, params);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        TMBaseRequestManager_old<TMUserContentVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestGet(getBuilder, url, "获取随机社区内容列表-", TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> vo, Context context) {
                if (listener != null) {
                    listener.result(vo.getObject().getTmRespContentVOList());
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }

    /**
     * 功能：1-4 用户账号密码登录
     */
    public void postUserAccountsLogin(String accountName, String accountPwd, String devModel, final TMOneStateListener<TMUserVo> listener) {
        String url = TMRequestUrlUtils.postUserAccountsLogin(accountName, accountPwd);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (devModel != null && !"".equals(devModel)) {
            postFormBuilder.addParams("devModel", devModel);
        }
        TMBaseRequestManager_old<TMUserVo> tmBaseRequestManager = new TMBaseRequestManager_old<>();
        tmBaseRequestManager.requestPost(postFormBuilder, url, "1-4 用户账号密码登录-", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> vo, Context context) {
                if (listener != null) {
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String erroemessage, Context context) {
                requestFail();
                showToast(context, erroemessage);
            }
        });
    }
}
