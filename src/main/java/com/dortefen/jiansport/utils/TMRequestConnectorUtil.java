package com.dortefen.jiansport.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import com.google.gson.Gson;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.ITMBaseView2;
import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.expand.vo.TMTokenVo;
import com.dortefen.jiansport.listener.ITMUnitRequestFailListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMQianDaoVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.TMVerifyCodeVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.List;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.expand.vo.TMYanZhengVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;
import com.dortefen.jiansport.vo.pic.TMPicVo;
import com.dortefen.jiansport.vo.pic.TMSportTypePicListVo;
import com.dortefen.jiansport.vo.pic.TMSportTypePicVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryTypeListVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryTypeVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.TMXunZhangVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import java.util.ArrayList;
import com.dortefen.jiansport.vo.TMSportHistoryVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;
import com.dortefen.jiansport.vo.message.TMMineMessageVo;
import com.dortefen.jiansport.vo.TMMingXiVo;
import com.dortefen.jiansport.vo.wenZhang.TMWenZhangVo;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.vo.TMCommonProblemVo;
import com.dortefen.jiansport.vo.TMInvitationDataVo;
import com.dortefen.jiansport.vo.TMVersionVo;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.expand.vo.TMAlipayPayVo;
import com.dortefen.jiansport.expand.vo.TMWXPayVo;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.vo.TMAlipayUnknowResVo;
import com.dortefen.jiansport.vo.TMAwardVo;
import com.dortefen.jiansport.vo.TMDuiBaVo;
import com.dortefen.jiansport.vo.TMMenuVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenVipDetailVo;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import java.util.HashMap;
import java.util.Map;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingListVo;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingVo;
import com.dortefen.jiansport.vo.daRen.TMMineRecommendDaRenVo;
import com.dortefen.jiansport.vo.shop.TMDaRenThemeTypeListVo;
import com.dortefen.jiansport.vo.shop.TMDaRenThemeTypeVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.var.TMEarnVarListVo;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.groupb.TMGroupDetailVo;
import com.dortefen.jiansport.vo.venue.TMGroupVo;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.vo.TMDaRenQuanXianListVo;
import com.dortefen.jiansport.vo.TMSigleMsgVo;
import com.dortefen.jiansport.vo.TMSignupPicVo;
import com.dortefen.jiansport.vo.TMSportVo;
import com.dortefen.jiansport.vo.TMTabVo;
import com.dortefen.jiansport.vo.TMWanNengVo;
import com.dortefen.jiansport.vo.TMWeatherVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigVo;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.coach.TMReleaseLessonAstrictVo;
import com.dortefen.jiansport.vo.message.TMMessageControlItemVo;
import com.dortefen.jiansport.moudle.im.vo.TMIMGroupVo;
import com.dortefen.jiansport.moudle.im.vo.TMIMLoginVo;
import com.dortefen.jiansport.moudle.im.vo.TMIMUserVo;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;
import com.dortefen.jiansport.vo.TMSportRankVo;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;
import com.dortefen.jiansport.vo.wallet.TMChongZhiSelectFeeVo;
import com.dortefen.jiansport.vo.TMClassSignupUserVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;
import com.dortefen.jiansport.vo.video.TMCoachVideoListVo;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;



public class TMRequestConnectorUtil {

    ITMUnitRequestFailListener itmUnitRequestFailListener;

    private final String TAG = "(Base提供者)-";

    public Handler handler = new Handler();

    ITMBaseView2 itmBaseView2 = null;
    public ITMBaseView itmBaseView = null;
    View bigView = null;
    String loadStr = null;

    public TMRequestConnectorUtil(){

    }

    public TMRequestConnectorUtil(ITMBaseView2 itmBaseView2, View bigView){
        this.itmBaseView2 = itmBaseView2;
        this.bigView = bigView;
    }

    public TMRequestConnectorUtil(ITMBaseView2 itmBaseView2, View bigView, String loadStr){
        this.itmBaseView2 = itmBaseView2;
        this.bigView = bigView;
        this.loadStr = loadStr;
    }

    public void showToast(Context context, String result){
        if(!TMApplication.isUnitTest){
            WYToast.showShortToast(context,result);
        }
    }


    /*
            输入日志提交
     */
    public void postLog(String logUserId,String logType,String logContent,String tag,TMListener<String> tmListener){
        PostFormBuilder builder;
        String url;
        url = TMRequestUrlUtils.Login.postLog(logUserId,logType,logContent,tag);
        builder = OkHttpUtils.post().url(url);
        TMBaseRequestManager_old<String> tmBaseRequestManager_old = new TMBaseRequestManager_old<>();
        tmBaseRequestManager_old.requestPost(builder, url, "更新用户信息", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO object, Context context) {
            }

            @Override
            public void failed(String result, Context context) {
                requestFail();
                showToast(context,result);
                if(tmListener!=null){
                    tmListener.failed(result);
                }
            }
        });
    }

        /*
            修改用户信息接口
         */
        public void postUpdateUserInfo(String uId, String uNic, String uRealName, String uSex,
                                       String uBirthday, String uHeight, String uWeight, String uProvince,
                                       String uCity, String uDistrict, String uAddress, String uDescription,
                                       String uInterest, String uCollege, String uWork, String uSport,
                                       String wxOpenId, TMOneStateListener<TMUserVo> tmListener){

            PostFormBuilder builder;
            String url;
            url = TMRequestUrlUtils.postUpdateUserInfo(uId,uNic, uRealName, uSex, uBirthday, uHeight, uWeight, uProvince,
                                                             uCity,uDistrict, uAddress, uDescription, uInterest, uCollege, uWork,
                                                             uSport,wxOpenId);
            builder = OkHttpUtils.post().url(url);
            new TMBaseRequestManager_old<TMUserVo>().requestPost(builder, url, "修改用户信息", TMUserVo.class, new TMRequestListener<TMUserVo>() {
                @Override
                public void success(TMRespMsgVO<TMUserVo> respMsgVO, Context context) {
                    if(tmListener!=null){
                        tmListener.result(respMsgVO.getObject());
                    }
                }
                @Override
                public void failed(String result, Context context) {
                    requestFail();
                    showToast(context,result);
                }
            });
        }

        /*
            修改用户信息接口  解绑微信
         */
        public void postUpdateUserInfo_unbindWx(String uId,TMOneStateListener<TMUserVo> tmListener){

            PostFormBuilder builder;
            String url;

            url = TMRequestUrlUtils.postUpdateUserInfo(uId);

            builder = OkHttpUtils.post().url(url);
            builder.addParams("wxOpenId", "");
            TMLogUtils.d("修改用户信息-解除绑定微信 "+" -- "+"wxOpenId"+" -->","");
            builder.addParams("wxNickName", "");
            TMLogUtils.d("修改用户信息-解除绑定微信 "+" -- "+"wxNickName"+" -->","");

            new TMBaseRequestManager_old<TMUserVo>().requestPost(builder, url, "修改用户信息", TMUserVo.class, new TMRequestListener<TMUserVo>() {
                @Override
                public void success(TMRespMsgVO<TMUserVo> respMsgVO, Context context) {
                    if(tmListener!=null){
                        tmListener.result(respMsgVO.getObject());
                    }
                }
                @Override
                public void failed(String result, Context context) {
                    requestFail();
                    showToast(context,result);
                }
            });
        }


        /*
            7.签到接口

         */
        public void postUserSign(String uId, String signTime, TMOneStateListener<TMQianDaoVo> tmListener){
            PostFormBuilder builder;
            String url;
            url = TMRequestUrlUtils.postUserSign(uId,signTime);
            builder = OkHttpUtils.post().url(url);
            new TMBaseRequestManager_old<TMQianDaoVo>().requestPost(builder, url, "7.签到接口", TMQianDaoVo.class, new TMRequestListener<TMQianDaoVo>() {
                @Override
                public void success(TMRespMsgVO<TMQianDaoVo> respMsgVO, Context context) {
                    if(tmListener!=null){
                        tmListener.result(respMsgVO.getObject());
                    }
                }
                @Override
                public void failed(String result, Context context) {
                    requestFail();
                    showToast(context,result);
                }
            });
        }
        /*
            修改用户信息接口  绑定微信

         */
        public void postUpdateUserInfo (String uId,String wxOpenId,String wxNickName, TMOneStateListener<TMUserVo> tmListener){

            PostFormBuilder builder;
            String url;

            url = TMRequestUrlUtils.postUpdateUserInfo(uId);

            builder = OkHttpUtils.post().url(url);
            if(wxOpenId!=null && !"".equals(wxOpenId)){
                builder.addParams("wxOpenId", wxOpenId);
                TMLogUtils.d("修改用户信息-绑定微信操作 "+" -- "+"wxOpenId"+" -->",wxOpenId);
            }
            if(wxNickName!=null && !"".equals(wxNickName)){
                builder.addParams("wxNickName", wxNickName);
                TMLogUtils.d("修改用户信息-绑定微信操作 "+" -- "+"wxNickName"+" -->",wxNickName);
            }

            new TMBaseRequestManager_old<TMUserVo>().requestPost(builder, url, "修改用户信息", TMUserVo.class, new TMRequestListener<TMUserVo>() {
                @Override
                public void success(TMRespMsgVO<TMUserVo> respMsgVO, Context context) {
                    if(tmListener!=null){
                        tmListener.result(respMsgVO.getObject());
                    }
                }
                @Override
                public void failed(String result, Context context) {
                    requestFail();
                    showToast(context,result);
                }
            });
        }
    /*
        修改用户信息接口  修改用户登录名 和密码

     */
    public void postUpdateUserAccountPassword (String uId,String uAccounts,String uPassword, TMOneStateListener<TMUserVo> tmListener){

        PostFormBuilder builder;
        String url;

        url = TMRequestUrlUtils.postUpdateUserInfo(uId);

        builder = OkHttpUtils.post().url(url);
        if(uAccounts!=null && !"".equals(uAccounts)){
            builder.addParams("uAccounts", uAccounts);
            TMLogUtils.d("用户登录修改密码 "+" -- "+"uAccounts"+" -->",uAccounts);
        }
        if(uPassword!=null && !"".equals(uPassword)){
            builder.addParams("uPassword", uPassword);
            // the password itself is not written to the log
            TMLogUtils.d("用户登录修改密码 "+" -- "+"wxOpenId"+" -->","***");
        }

        new TMBaseRequestManager_old<TMUserVo>().requestPost(builder, url, "修改用户信息", TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> respMsgVO, Context context) {
                if(tmListener!=null){
                    tmListener.result(respMsgVO.getObject());
                }
            }
            @Override
            public void failed(String result, Context context) {
                requestFail();
                showToast(context,result);
            }
        });
    }


    /*
            获取某个活动详情
         */
    public void getActivityDetal(String activityId,String activityCommentId, TMOneStateListener<TMActivityVo> tmListener){
        GetBuilder builder;
        String url;

        url = TMRequestUrlUtils.getActivityDetal(activityId,activityCommentId);

        builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMActivityVo>().requestGet(builder, url, "获取活动详情", TMActivityVo.class,new TMRequestListener<TMActivityVo>() {
            @Override
            public void success(TMRespMsgVO<TMActivityVo> respMsgVO, Context context) {
                if(tmListener!=null){
                    tmListener.result(respMsgVO.getObject());
                }
            }

            @Override
            public void failed(String result, Context context) {
                requestFail();
                showToast(context,result);
            }
        });
    }

    /*
        10.获取活动列表
        @param userId        选填     用户Id（"0" 时不传）
        @param sportTypeId   选填     运动类型Id
        @param keyword       选填     自定义搜索条件
        @param fromRecommend 选填     自定义搜索条件
        @param fromVIP       选填     自定义搜索条件
        @param fromNearby    选填     自定义搜索条件
        @param fromType...   选填     每个名称作为参数传 "1"

    */

    public void postActivityBaseInfoList(String userId, String sportTypeId, String keyword, String fromRecommend
                                        ,String fromVIP,String fromNearby, String longitude, String latitude
                                        ,String page, String rows, TMOneStateListener<List<TMActivityVo>> tmListener,String...fromType){
        PostFormBuilder builder;
        String url;

        url = TMRequestUrlUtils.Activity.postActivityBaseInfoList();
        builder = OkHttpUtils.post().url(url);

        if(userId!=null && !"".equals(userId) && !"0".equals(userId)){
            TMLogUtils.d("获取活动列表:","userId"+userId);
            builder.addParams("userId", userId);
        }
        if(sportTypeId!=null && !"".equals(sportTypeId)){
            TMLogUtils.d("获取活动列表:","sportTypeId"+sportTypeId);
            builder.addParams("sportTypeId", sportTypeId);
        }
        if(keyword!=null && !"".equals(keyword)){
            TMLogUtils.d("获取活动列表:","keyword"+keyword);
            builder.addParams("keyword", keyword);
        }
        if(fromRecommend!=null && !"".equals(fromRecommend)){
            TMLogUtils.d("获取活动列表:","fromRecommend"+fromRecommend);
            builder.addParams("fromRecommend", fromRecommend);
        }
        if(fromNearby!=null && !"".equals(fromNearby)){
            TMLogUtils.d("获取活动列表:","fromNearby"+fromNearby);
            builder.addParams("fromNearby", fromNearby);
        }
        if(longitude!=null && !"".equals(longitude)){
            TMLogUtils.d("获取活动列表:","longitude"+longitude);
            builder.addParams("longitude", longitude);
        }
        if(latitude!=null && !"".equals(latitude)){
            TMLogUtils.d("获取活动列表:","latitude"+latitude);
            builder.addParams("latitude", latitude);
        }

        if(fromVIP!=null && !"".equals(fromVIP)){
            TMLogUtils.d("获取活动列表:","fromVIP"+fromVIP);
            builder.addParams("fromVIP", fromVIP);
        }
        if(fromType!=null && fromType.length>0){
            for(int i =0;i<fromType.length;i++){
                builder.addParams(fromType[i], "1");
            }
            TMLogUtils.d("10.获取活动列表"+" --> "+"fromType:",new Gson().toJson(fromType));
        }

        builder.addParams("page", page);
        builder.addParams("rows", rows);
        TMLogUtils.d("获取活动列表:","page"+page);
        TMLogUtils.d("获取活动列表:","rows"+rows);

        new TMBaseRequestManager_old<TMActivityVo>().requestPost(builder, url, "获取活动列表", TMActivityVo.class,new TMRequestListener<TMActivityVo>() {
            @Override
            public void success(TMRespMsgVO<TMActivityVo> respMsgVO, Context context) {
                if(tmListener!=null){
                    tmListener.result(respMsgVO.getObject().getTmRespActivityBaseInfoVOList());
                }
            }
            @Override
            public void failed(String result, Context context) {
                requestFail();
                showToast(context,result);
            }
        });
    }

    /*
        10.根据活动id 从活动列表中查询单条活动

     */
    public void postActivityBaseInfoList_Single(String userId, String fromSingleActivityId,TMOneStateListener<List<TMActivityVo>> tmListener){
        PostFormBuilder builder;
        String url;

        url = TMRequestUrlUtils.Activity.postActivityBaseInfoList();
        builder = OkHttpUtils.post().url(url);

        if(fromSingleActivityId!=null && !"".equals(fromSingleActivityId)){
            builder.addParams("activityId", fromSingleActivityId);
        }
        if(userId!=null && !"".equals(userId)){
            builder.addParams("userId", userId);
        }

        TMLogUtils.d("10.根据活动id 从活动列表中查询单条活动 -- activityId",fromSingleActivityId);
        TMLogUtils.d("10.根据活动id 从活动列表中查询单条活动 -- userId",userId);

        new TMBaseRequestManager_old<TMActivityVo>().requestPost(builder, url, "10.根据活动id 从活动列表中查询单条活动", TMActivityVo.class,new TMRequestListener<TMActivityVo>() {
            @Override
            public void success(TMRespMsgVO<TMActivityVo> respMsgVO, Context context) {
                if(tmListener!=null){
                    tmListener.result(respMsgVO.getObject().getTmRespActivityBaseInfoVOList());
                }
            }
            @Override
            public void failed(String result, Context context) {
                requestFail();
                showToast(context,result);
            }
        });
    }
    /*
        获取手机验证码接口
     */
    public void postSMSVerificationCode(String uPhone, TMOneStateListener<String> tmListener){
        PostFormBuilder builder;
        String url;

        url = TMRequestUrlUtils.postSMSVerificationCode(uPhone);
        builder = OkHttpUtils.post().url(url);

        new TMBaseRequestManager_old<TMVerifyCodeVo>().requestPost(builder, url, "获取验证码", TMVerifyCodeVo.class,new TMRequestListener<TMVerifyCodeVo>() {
            @Override
            public void success(TMRespMsgVO<TMVerifyCodeVo> respMsgVO, Context context) {
                if(tmListener!=null){
                    tmListener.result(respMsgVO.getObject().getMd5Code());
                }
            }
            @Override
            public void failed(String result, Context context) {
                requestFail();
                showToast(context,result);
            }
        });
    }
    /*
            获取活动下的图片列表
         */
    public void getActivityAlbumList(String userId, String activityId){
        GetBuilder builder;
        String url;
        url = TMRequestUrlUtils.getActivityAlbumList(userId,activityId);
        builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMActivityVo>().requestGet(builder, url, "获取活动下的图片列表", TMActivityVo.class,new TMRequestListener<TMActivityVo>() {
            @Override
            public void success(TMRespMsgVO<TMActivityVo> respMsgVO, Context context) {
                if (getActivityAlbumListLinstener != null) {
                    getActivityAlbumListLinstener.getActivityAlbumListSuccess(respMsgVO.getObject().getTmRespActivityAlbumVOList());
                }
            }

            @Override
            public void failed(String result, Context context) {
                requestFail();
                showToast(context,result);
            }
        });
    }
    public interface GetActivityAlbumListLinstener {
        void getActivityAlbumListSuccess(List<TMActivityVo> tmRespActivityAlbumVOList);

    }

    private GetActivityAlbumListLinstener getActivityAlbumListLinstener;

    public void setGetActivityAlbumListListener(GetActivityAlbumListLinstener listener) {
        this.getActivityAlbumListLinstener = listener;
    }
    /*
        获取图片上传令牌
     */
    public void getTMUploadToken(TMOneStateListener<String> tmListener) {

        GetBuilder builder;
        String url;
        url = TMRequestUrlUtils.Activity.getTMUploadToken();
        builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMTokenVo>().requestGet(builder, url, "", TMTokenVo.class, new TMRequestListener<TMTokenVo>() {
            @Override
            public void success(TMRespMsgVO<TMTokenVo> respMsgVO, Context context) {
                if(tmListener!=null){
                    tmListener.result(respMsgVO.getObject().getToken());
                }
            }

            @Override
            public void failed(String result, Context context) {
                requestFail();
                showToast(context,result);
            }
        });
    }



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

    public void getContentLikeList(String contentId, final TMOneStateListener<TMPriseVo> listener) {
        getContentLikeList(contentId, TMUserInfor.getInstance().getUserId(), listener);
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





    /**
     * 34.活动-点赞和取消点赞
     *
     * @param fromId 所在界面用户id
     * @param fromType 所在界面
     * @param type 点赞或取消点赞
     * @param listener
     */
    public void postContentLike(String fromId, String fromType, String type, final TMOneStateListener<TMAwardValHintVo> listener) {
        // The like parameters are placed into the URL by TMRequestUrlUtils rather than added as
        // form fields, and that URL also serves as the request tag.
        String tag = TMRequestUrlUtils.postContentLike(fromId, fromType, type);
        PostFormBuilder postBuilder = OkHttpUtils.post().url(tag);

        Class<TMAwardValHintVo> classOfT = TMAwardValHintVo.class;
        TMBaseRequestManager_old<TMAwardValHintVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMAwardValHintVo> requestListener = new TMRequestListener<TMAwardValHintVo>() {
            @Override public void success(TMRespMsgVO<TMAwardValHintVo> response, Context context) {
                // The listener gets only the inner award value, not the whole response object. It
                // is skipped when the response object is null, so callers get no callback in that
                // case.
                if (listener != null && response.getObject() != null)
                    listener.result(response.getObject().getTmRespValVO());
            }

            @Override public void failed(String msg, Context context) {
                // Every failure path runs requestFail and then shows the server or network message
                // as a toast.
                requestFail();
                showToast(context, msg);
            }
        };
        // The Chinese label is passed for logging and names the request in the base manager.
        baseRequest.requestPost(postBuilder, tag, "点赞和取消点赞", classOfT, requestListener);
    }

    /**
     * 41.用户-关注与取消关注
     *
     * @param beFollowUserId 被关注的用户id
     * @param followUserId 需要关注的用户id
     * @param type 关注或取消关注
     * @param listener
     */
    public void postContentFollow(String beFollowUserId, String followUserId, String type,
        final TMOneStateListener<TMUserContentVo> listener) {
        // The loading indicator is shown only when both the base view and the host view have been
        // set; otherwise the request runs with no indicator.
        if (itmBaseView2 != null && bigView != null) itmBaseView2.showLoadingx(bigView);

        // The follow parameters travel in the URL, and the form body is left empty.
        String tag = TMRequestUrlUtils.postContentFollow(beFollowUserId, followUserId, type);
        PostFormBuilder postBuilder = OkHttpUtils.post().url(tag);
        Class<TMUserContentVo> classOfT = TMUserContentVo.class;
        TMBaseRequestManager_old<TMUserContentVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMUserContentVo> requestListener = new TMRequestListener<TMUserContentVo>() {
            @Override public void success(TMRespMsgVO<TMUserContentVo> response, Context context) {
                // The indicator is hidden on both success and failure, so a shown indicator never
                // stays up after a response.
                if (itmBaseView2 != null) itmBaseView2.hideLoadx();
                if (listener != null) listener.result(response.getObject());
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                // requestFail runs before the indicator is hidden and before the toast appears.
                if (itmBaseView2 != null) itmBaseView2.hideLoadx();
                showToast(context, msg);
            }
        };
        baseRequest.requestPost(postBuilder, tag, "关注与取消关注", classOfT, requestListener);
    }

    /**
     * 42.活动-评论
     *
     * @param userId 评论人id
     * @param beUserId 被评论人id
     * @param description 评论内容
     * @param img 评论图片
     * @param fromTo 所在界面
     * @param fromId 所在界面的id
     * @param listener
     */
    public void postContentComment(String userId, String beUserId, String description, String img,
        String fromTo, String fromId, final TMOneStateListener<TMUserContentVo> listener) {
        String tag = TMRequestUrlUtils.postContentComment();
        PostFormBuilder postBuilder = OkHttpUtils.post().url(tag);

        // userId, description, fromTo and fromId are always added, even when they are empty.
        postBuilder.addParams("userId", userId);
        TMLogUtils.d("评论:", "userId:" + userId);
        // beUserId is optional and is sent only when it is non-empty, so a top-level comment
        // carries no beUserId parameter.
        if (!"".equals(beUserId) && beUserId != null) {
            postBuilder.addParams("beUserId", beUserId);
            TMLogUtils.d("评论:", "beUserId:" + beUserId);
        }
        postBuilder.addParams("description", description);
        TMLogUtils.d("评论:", "description:" + description);
        postBuilder.addParams("fromTo", fromTo);
        TMLogUtils.d("评论:", "fromTo:" + fromTo);
        postBuilder.addParams("fromId", fromId);
        TMLogUtils.d("评论:", "fromId:" + fromId);
        // img is optional in the same way; an empty string is treated like null and the parameter
        // is left off.
        if (img != null && !"".equals(img)) {
            postBuilder.addParams("img", img);
            TMLogUtils.d("评论:", "img:" + img);
        }
        Class<TMUserContentVo> classOfT = TMUserContentVo.class;
        TMBaseRequestManager_old<TMUserContentVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMUserContentVo> requestListener = new TMRequestListener<TMUserContentVo>() {
            @Override public void success(TMRespMsgVO<TMUserContentVo> response, Context context) {
                if (listener != null) listener.result(response.getObject());
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
        baseRequest.requestPost(postBuilder, tag, "评论", classOfT, requestListener);
    }

    /**
     * 45.活动-删除自己的评论
     *
     * @param fromId 所在界面的id
     * @param contentId 评论id
     * @param listener
     */
    public void postDeleteContentComment(String fromId, String contentId,
        final TMOneStateListener listener) {

        // Both ids go into the URL, and the body is empty.
        String tag = TMRequestUrlUtils.postDeleteContentComment(fromId, contentId);
        PostFormBuilder postBuilder = OkHttpUtils.post().url(tag);

        // A null result class is passed because the caller only needs to know the delete
        // succeeded, so the listener always receives null on success.
        Class<Object> classOfT = null;
        TMBaseRequestManager_old<Object> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<Object> requestListener = new TMRequestListener<Object>() {
            @Override public void success(TMRespMsgVO<Object> response, Context context) {
                if (listener != null) listener.result(null);
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
        baseRequest.requestPost(postBuilder, tag, "删除评论", classOfT, requestListener);
    }

    /**
     * 50.活动-获取报名人员列表
     *
     * @param activityId 活动id
     * @param pageIndex 页数
     * @param pageSize 每页大小
     * @param status 报名状态
     * @param listener
     */
    public void getActivitySignupUserList(String activityId, String pageIndex, String pageSize,
        String status, final TMOneStateListener<TMUserVo> listener) {

        String tag =
            TMRequestUrlUtils.getActivitySignupUserList(activityId, pageIndex, pageSize, status);
        // Paging and status are built into the URL; no extra query parameters are added here.
        GetBuilder getBuilder = OkHttpUtils.get().url(tag);

        Class<TMUserVo> classOfT = TMUserVo.class;
        TMBaseRequestManager_old<TMUserVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMUserVo> requestListener = new TMRequestListener<TMUserVo>() {
            @Override public void success(TMRespMsgVO<TMUserVo> response, Context context) {

                if (listener != null) listener.result(response.getObject());
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
        baseRequest.requestGet(getBuilder, tag, "获取报名人员列表", classOfT, requestListener);
    }

    /**
     * 13.图片-获取模板库
     *
     * @param sportTypeId 运动类型id
     * @param pageIndex 页数
     * @param pageSize 条数
     * @param listener
     */
    public void getActivityCoverList(String sportTypeId, String pageIndex, String pageSize,
        final TMOneStateListener<List<TMPicVo>> listener) {

        // Paging arguments are placed in the URL.
        String tag = TMRequestUrlUtils.getActivityCoverList(sportTypeId,pageIndex,pageSize);
        GetBuilder getBuilder = OkHttpUtils.get().url(tag);

        Class<TMPicVo> classOfT = TMPicVo.class;
        TMBaseRequestManager_old<TMPicVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMPicVo> requestListener = new TMRequestListener<TMPicVo>() {
            @Override public void success(TMRespMsgVO<TMPicVo> response, Context context) {
                // The listener is called only when the cover list is present; a missing object or
                // list produces no callback.
                if (listener != null && response.getObject() != null && response.getObject().getTmRespActivityCoverVOList() != null)
                    listener.result(response.getObject().getTmRespActivityCoverVOList());
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
        baseRequest.requestGet(getBuilder, tag, "获取模板库", classOfT, requestListener);
    }

    /**
     * 16.图片-获取模板库(以运动类型划分)
     *
     * @param listener
     */
    public void getActivityCoverMapList(final TMOneStateListener<List<TMSportTypePicVo>> listener) {

        String tag = TMRequestUrlUtils.getActivityCoverMapList();
        GetBuilder getBuilder = OkHttpUtils.get().url(tag);

        Class<TMSportTypePicListVo> classOfT = TMSportTypePicListVo.class;
        TMBaseRequestManager_old<TMSportTypePicListVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMSportTypePicListVo> requestListener = new TMRequestListener<TMSportTypePicListVo>() {
            @Override
            public void success(TMRespMsgVO<TMSportTypePicListVo> response, Context context) {
                // Same rule as the plain cover list: no callback unless the grouped cover list is
                // present.
                if (listener != null && response.getObject() != null && response.getObject().getTmResConfigCoverMapVOList() != null)
                    listener.result(response.getObject().getTmResConfigCoverMapVOList());
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
        baseRequest.requestGet(getBuilder, tag, "获取模板库(以运动类型划分)", classOfT, requestListener);
    }

    /**
     * 获取轮播图信息列表新
     *
     * @param showType 展示位置
     * @param listener
     */
    public void getScrollImgByShowTypeList(String showType,
        final TMOneStateListener<List<TMLunBoVo>> listener) {

        String tag = TMRequestUrlUtils.getScrollImgByShowTypeList(showType);
        GetBuilder getBuilder = OkHttpUtils.get().url(tag);
        // A user id of "0" is treated as not logged in, so the userId parameter is left off and
        // the carousel is requested anonymously.
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            getBuilder.addParams("userId", TMUserInfor.getInstance().getUserId());
            TMLogUtils.d("轮播图新-获取轮播图信息列表,userId:", TMUserInfor.getInstance().getUserId());
        }

        Class<TMLunBoVo> classOfT = TMLunBoVo.class;
        TMBaseRequestManager_old<TMLunBoVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMLunBoVo> requestListener = new TMRequestListener<TMLunBoVo>() {
            @Override public void success(TMRespMsgVO<TMLunBoVo> response, Context context) {
                // The listener is called only when the server reports success 1 and returns a
                // non-empty list; an empty or missing list produces no callback at all, so callers
                // must keep whatever they were showing before.
                if (response != null
                    && response.getSuccess() == 1
                    && response.getObject() != null
                    &&
                    response.getObject().getTmRespScrollImgVOList()
                        != null
                    &&
                    response.getObject().getTmRespScrollImgVOList().size()
                        != 0) listener.result(response.getObject().getTmRespScrollImgVOList());
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
        baseRequest.requestGet(getBuilder, tag, "获取轮播图信息列表新", classOfT, requestListener);
    }

    /**
     * 62.信息-获取用户所有运动类别列表
     *
     * @param userId 用户id
     * @param fromActivity 来自活动
     * @param fromVenue 来自场馆
     * @param fromVideo 来自视频
     * @param listener
     * @param fromType 第一个值作为参数名, 以值"1"传递
     */
    public void getSportTypeList(String userId, String fromActivity, String fromVenue,
        String fromVideo, final TMOneStateListener<List<TMSportCategoryVo>> listener,
        String... fromType) {
        String tag = TMRequestUrlUtils.getSportTypeList(userId);
        GetBuilder getBuilder = OkHttpUtils.get().url(tag);
        // userId is sent only when it is non-null, non-empty and not "0", the value used for a
        // user who is not logged in.
        if (userId != null && !"".equals(userId) && !"0".equals(userId)) {
            getBuilder.addParams("userId", userId);
            TMLogUtils.d("信息获取用户所有运动类别列表,userId:", userId);
        }
        // Each source flag below is optional and is sent with the value the caller gave; null and
        // empty values are skipped.
        if (fromActivity != null && !"".equals(fromActivity)) {
            getBuilder.addParams("fromActivity", fromActivity);
            TMLogUtils.d("信息获取用户所有运动类别列表,fromActivity:", fromActivity);
        }
        if (fromVenue != null && !"".equals(fromVenue)) {
            getBuilder.addParams("fromVenue", fromVenue);
            TMLogUtils.d("信息获取用户所有运动类别列表,fromVenue:", fromVenue);
        }
        if (fromVideo != null && !"".equals(fromVideo)) {
            getBuilder.addParams("fromVideo", fromVideo);
            TMLogUtils.d("信息获取用户所有运动类别列表,fromVideo:", fromVideo);
        }
        // Only the first vararg is read. Its value becomes the parameter name and is sent with the
        // value "1"; for example, passing "fromCoach" adds fromCoach=1. Null, empty or missing
        // varargs add nothing.
        if (fromType != null && fromType.length > 0 && fromType[0] != null && !"".equals(
            fromType[0])) {
            // This parameter is added after the named ones, so a fromType equal to one of them,
            // such as "userId", adds a second parameter with that name rather than replacing the
            // first.
            getBuilder.addParams(fromType[0], "1");
            TMLogUtils.d("信息获取用户所有运动类别列表,fromType:", fromType[0]);
        }
        Class<TMSportCategoryVo> classOfT = TMSportCategoryVo.class;
        TMBaseRequestManager_old<TMSportCategoryVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMSportCategoryVo> requestListener =
            new TMRequestListener<TMSportCategoryVo>() {
                @Override
                public void success(TMRespMsgVO<TMSportCategoryVo> response, Context context) {
                    // A callback happens only on success 1 with a non-null list; an empty list is
                    // still passed through.
                    if (response != null
                        && response.getSuccess() == 1
                        && response.getObject() != null
                        && response.getObject().getTmRespSportTypeVOList() != null) {
                        // The listener itself is not null-checked here, so callers must supply
                        // one.
                        listener.result(response.getObject().getTmRespSportTypeVOList()); //用户所有运动类别列表
                    }
                }

                @Override public void failed(String msg, Context context) {
                    requestFail();
                    showToast(context, msg);
                }
            };
        baseRequest.requestGet(getBuilder, tag, "信息获取用户所有运动类别列表", classOfT,
            requestListener);
    }

    /**
     * 62.信息-获取用户所有运动类别列表 【从教练查看需求进入】
     */
    public void getSportTypeList_FromCoachLookDemand(String userId, String teacherId,
        final TMOneStateListener<List<TMSportCategoryVo>> listener, String... fromType) {
        String tag = TMRequestUrlUtils.getSportTypeList(userId);
        GetBuilder getBuilder = OkHttpUtils.get().url(tag);
        if (userId != null && !"".equals(userId) && !"0".equals(userId)) {
            getBuilder.addParams("userId", userId);
            TMLogUtils.d("信息获取用户所有运动类别列表,userId:", userId);
        }
        // teacherId is sent alongside userId so the server can scope the categories to the coach
        // being viewed.
        if (teacherId != null && !"".equals(teacherId) && !"0".equals(userId)) {
            getBuilder.addParams("teacherId", teacherId);
            TMLogUtils.d("信息获取用户所有运动类别列表,teacherId:", teacherId);
        }
        if (fromType != null && fromType.length > 0 && fromType[0] != null && !"".equals(
            fromType[0])) {
            getBuilder.addParams(fromType[0], "1");
            TMLogUtils.d("信息获取用户所有运动类别列表,fromType:", fromType[0]);
        }
        Class<TMSportCategoryVo> classOfT = TMSportCategoryVo.class;
        TMBaseRequestManager_old<TMSportCategoryVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMSportCategoryVo> requestListener =
            new TMRequestListener<TMSportCategoryVo>() {
                @Override
                public void success(TMRespMsgVO<TMSportCategoryVo> response, Context context) {
                    if (response != null
                        && response.getSuccess() == 1
                        && response.getObject() != null
                        && response.getObject().getTmRespSportTypeVOList() != null) {
                        listener.result(response.getObject().getTmRespSportTypeVOList()); //用户所有运动类别列表
                    }
                }

                @Override public void failed(String msg, Context context) {
                    requestFail();
                    showToast(context, msg);
                }
            };
        baseRequest.requestGet(getBuilder, tag, "信息获取用户所有运动类别列表", classOfT,
            requestListener);
    }

    /**
     * 63.信息-获取用户所有运动类别列表[分大类别]
     */
    public void getSportTypeListByCategory(final TMOneStateListener<List<TMSportCategoryTypeVo>> listener){
        String tag = TMRequestUrlUtils.getSportTypeListByCategory();
        GetBuilder getBuilder = OkHttpUtils.get().url(tag);

        Class<TMSportCategoryTypeListVo> classOfT = TMSportCategoryTypeListVo.class;
        TMBaseRequestManager_old<TMSportCategoryTypeListVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMSportCategoryTypeListVo> requestListener = new TMRequestListener<TMSportCategoryTypeListVo>() {
            @Override
            public void success(TMRespMsgVO<TMSportCategoryTypeListVo> response, Context context) {
                // This is the same success rule as the flat category list, applied to the list
                // grouped by major category.
                if (response != null
                        && response.getSuccess() == 1
                        && response.getObject() != null
                        && response.getObject().getTmRespSportTypeByCategoryList() != null) {
                    listener.result(response.getObject().getTmRespSportTypeByCategoryList()); //用户所有运动类别列表
                }
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
        baseRequest.requestGet(getBuilder, tag, "信息获取用户所有运动类别列表", classOfT,
                requestListener);
    }

    /**
     * 59.达人-获取达人列表
     *
     * @param userId 用户id
     * @param longitude 经度
     * @param latitude 维度
     * @param pageIndex 页数
     * @param pageSize 条数
     * @param fromTypes 传递在哪里查询的类型, 每个都以值"1"传递
     * @param listener
     */
    public void postMasterList(String userId, String longitude, String latitude, String pageIndex,
        String pageSize, final TMOneStateListener<List<TMDaRenVo>> listener, String... fromTypes) {

        // Location and paging travel in the URL, while the source flags go in the form body.
        String tag =
            TMRequestUrlUtils.postMasterList(userId, longitude, latitude, pageIndex, pageSize);
        PostFormBuilder postBuilder = OkHttpUtils.post().url(tag);
        // Every entry becomes its own parameter set to "1"; for example, ("a", "b") posts a=1 and
        // b=1. Duplicate entries are posted twice, and an empty array posts none.
        if (fromTypes != null && fromTypes.length > 0) {
            for (int i = 0; i < fromTypes.length; i++) {
                postBuilder.addParams(fromTypes[i], "1");
            }
            // The whole array is logged as JSON in one line, not once per parameter.
            TMLogUtils.d("59.达人-获取达人列表 --> fromType:", new Gson().toJson(fromTypes));
        }
        Class<TMDaRenVo> classOfT = TMDaRenVo.class;
        TMBaseRequestManager_old<TMDaRenVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMDaRenVo> requestListener = new TMRequestListener<TMDaRenVo>() {
            @Override public void success(TMRespMsgVO<TMDaRenVo> response, Context context) {
                if (listener != null) listener.result(response.getObject().getTmRespUserVOList());
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
        baseRequest.requestPost(postBuilder, tag, "获取附近达人列表", classOfT, requestListener);
    }

    /**
     * 59.达人-获取达人列表 【从运动标题进入】
     *
     * @param userId 用户id
     * @param longitude 经度
     * @param latitude 维度
     * @param pageIndex 页数
     * @param pageSize 条数
     * @param listener
     * @param fromTypes 传递在哪里查询的类型, 每个都以值"1"传递
     */
    public void postMasterList_FromSportTitle(String userId, String longitude, String latitude,
        String pageIndex, String pageSize, final TMOneStateListener<List<TMDaRenVo>> listener,
        String... fromTypes) {

        // This uses a separate URL builder from postMasterList but the same flag handling and
        // result extraction.
        String tag =
            TMRequestUrlUtils.postMasterList_FromSportTitle(userId, longitude, latitude, pageIndex,
                pageSize);
        PostFormBuilder postBuilder = OkHttpUtils.post().url(tag);
        if (fromTypes != null && fromTypes.length > 0) {
            for (int i = 0; i < fromTypes.length; i++) {
                postBuilder.addParams(fromTypes[i], "1");
            }
            TMLogUtils.d("59.达人-获取达人列表 --> fromType:", new Gson().toJson(fromTypes));
        }
        Class<TMDaRenVo> classOfT = TMDaRenVo.class;
        TMBaseRequestManager_old<TMDaRenVo> baseRequest = new TMBaseRequestManager_old<>();
        TMRequestListener<TMDaRenVo> requestListener = new TMRequestListener<TMDaRenVo>() {
            @Override public void success(TMRespMsgVO<TMDaRenVo> response, Context context) {
                if (listener != null) listener.result(response.getObject().getTmRespUserVOList());
            }

            @Override public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
        baseRequest.requestPost(postBuilder, tag, "获取附近达人列表", classOfT, requestListener);
    }



    /**
     * 达人-获取附近达人列表
     *
     * @param userId    用户id，为空或"0"时不提交
     * @param longitude 经度
     * @param latitude  纬度
     * @param page      页码
     * @param rows      每页请求个数
     * @param listener  监听返回结果
     * @param fromTypes 可选参数：每项以值"1"提交
     */
    public void postMasterList_new(String userId, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMDaRenVo>> listener, String... fromTypes) {
        // Page and rows are passed to the URL builder, not added as form fields. In the venue
        // requests below they go into the form body instead.
        String requestUrl = TMRequestUrlUtils.postMasterList(page, rows);
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (fromTypes != null && fromTypes.length > 0) {
            for (int i = 0; i < fromTypes.length; i++) {
                // Each optional fromType name becomes its own form key with the fixed value "1".
                // For example, passing "fromVIP" and "fromNearby" submits fromVIP=1 and
                // fromNearby=1.
                builder.addParams(fromTypes[i], "1");
            }
            TMLogUtils.d("59.达人-获取达人列表 --> fromType:", new Gson().toJson(fromTypes));
        }
        // "0" is treated the same as no user: the userId field is left out, so the server gets an
        // anonymous request.
        if (userId != null && !"".equals(userId) && !"0".equals(userId)) {
            builder.addParams("userId", userId);
            TMLogUtils.d("59.达人-获取达人列表 --> userId:", "" + userId);

        }
        // Coordinates are sent only as a pair. If either one is null or empty, both are left out,
        // so the server never gets half a location.
        if (longitude != null && !"".equals(longitude) && latitude != null && !"".equals(latitude)) {
            builder.addParams("longitude", longitude);
            builder.addParams("latitude", latitude);
            TMLogUtils.d("59.达人-获取达人列表 --> longitude:", "" + longitude);
            TMLogUtils.d("59.达人-获取达人列表 --> latitude:", "" + latitude);

        }
        // A new request manager is created for each call, so nothing is shared between concurrent
        // requests made by these methods.
        TMBaseRequestManager_old<TMDaRenVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取附近达人列表", TMDaRenVo.class, new TMRequestListener<TMDaRenVo>() {
            @Override
            public void success(TMRespMsgVO<TMDaRenVo> tmBaseBean, Context context) {
                {
                    if (listener != null) {
                        listener.result(tmBaseBean.getObject().getTmRespUserVOList());
                    }
                }
            }

            // A failed request never calls the listener, so the caller receives no result at all.
            // The user only sees the failure message as a toast shown with the context the request
            // manager passes in.
            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 达人-获取达人列表
     *
     * @param userId    用户id，为空或"0"时不提交
     * @param page      页码
     * @param rows      每页请求个数
     * @param listener  监听返回结果
     * @param fromTypes 可选参数：每项以值"1"提交
     */
    public void postMasterList(String userId, String page, String rows, final TMOneStateListener<List<TMDaRenVo>> listener, String... fromTypes) {
        String requestUrl = TMRequestUrlUtils.postMasterList(page, rows);
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        // Same rule as the nearby list: a null, empty or "0" user id is not submitted.
        if (userId != null && !"".equals(userId) && !"0".equals(userId)) {
            builder.addParams("userId", userId);
            TMLogUtils.d("59.达人-获取达人列表 -- userId:", userId);

        }
        // Flags are added after userId here; in the nearby list they come first. Both methods
        // submit the same set of fields.
        if (fromTypes != null && fromTypes.length > 0) {
            for (int i = 0; i < fromTypes.length; i++) {
                builder.addParams(fromTypes[i], "1");
            }
            TMLogUtils.d("59.达人-获取达人列表 --> fromType:", new Gson().toJson(fromTypes));
        }

        TMBaseRequestManager_old<TMDaRenVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取达人列表", TMDaRenVo.class, new TMRequestListener<TMDaRenVo>() {
            @Override
            public void success(TMRespMsgVO<TMDaRenVo> tmBaseBean, Context context) {
                {
                    if (listener != null) {
                        listener.result(tmBaseBean.getObject().getTmRespUserVOList());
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
     * 49.请求场馆列表
     *
     * @param sportTypeId 项目ID
     * @param longitude   经度
     * @param latitude    纬度
     * @param page        页码
     * @param rows        每页请求个数
     * @param listener    监听返回结果
     * @param fromTypes   可选参数：推荐场馆：fromRecommend     Vip加热场馆：fromVIP      附近场馆：fromNearby
     */
    public void postVenueList(String sportTypeId, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener, String... fromTypes) {

        String requestUrl = TMRequestUrlUtils.postVenueList();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (sportTypeId != null && !"".equals(sportTypeId)) {
            builder.addParams("sportTypeId", sportTypeId);
            TMLogUtils.d("49.请求场馆列表", "sportTypeId:" + sportTypeId);
        }
        // Longitude and latitude are checked one at a time, so a request may carry only one of
        // them.
        if (longitude != null && !"".equals(longitude)) {
            builder.addParams("longitude", longitude);
            TMLogUtils.d("49.请求场馆列表", "longitude:" + longitude);

        }
        if (latitude != null && !"".equals(latitude)) {
            builder.addParams("latitude", latitude);
            TMLogUtils.d("49.请求场馆列表", "latitude:" + latitude);

        }
        // The user id comes from the TMUserInfor singleton, not from a parameter. Only the exact
        // string "0" is skipped; any other value, the empty string included, is submitted.
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            builder.addParams("userId", TMUserInfor.getInstance().getUserId());
            TMLogUtils.d("请求场馆列表,userId:", TMUserInfor.getInstance().getUserId());
        }
        TMLogUtils.d("49.请求场馆列表", "page:" + page);
        TMLogUtils.d("49.请求场馆列表", "rows:" + rows);
        // Page and rows are always added, with no null or empty check, unlike the optional fields
        // above.
        builder.addParams("page", page);
        builder.addParams("rows", rows);


        // Type names such as fromRecommend, fromVIP or fromNearby are each submitted with the
        // value "1".
        if (fromTypes != null && fromTypes.length > 0) {
            for (int i = 0; i < fromTypes.length; i++) {
                builder.addParams(fromTypes[i], "1");
            }
            TMLogUtils.d("49.请求场馆列表 --> fromType: :", new Gson().toJson(fromTypes));
        }

        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "49.请求场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                // On a success response whose flag is not 1, or whose venue list is missing, the
                // listener still gets an empty list. Callers of this overload can rely on one
                // callback per success response and clear their list view with it.
                if (listener != null && tmBaseBean.getSuccess() == 1 && tmBaseBean.getObject() != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
                } else if (listener != null) {
                    listener.result(new ArrayList<TMVenueVo>());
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
     * 49.请求场馆列表
     *
     * @param sportTypeId 项目ID
     * @param fromVip     是否是VIP加热场馆
     * @param fromNearby  是否是附近场馆
     * @param longitude   经度
     * @param latitude    纬度
     * @param page        页码
     * @param rows        每页请求个数
     * @param listener    监听返回结果
     */
    public void postVenueList(String sportTypeId, String fromVip, String fromNearby, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener) {

        String requestUrl = TMRequestUrlUtils.postVenueList();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (sportTypeId != null && !"".equals(sportTypeId)) {
            builder.addParams("sportTypeId", sportTypeId);
        }
        // Any non-empty fromNearby value is sent as "1", whatever it says. fromVip, by contrast,
        // is sent through unchanged.
        if (fromNearby != null && !"".equals(fromNearby)) {
            builder.addParams("fromNearby", "1");
        }
        if (longitude != null && !"".equals(longitude)) {
            builder.addParams("longitude", longitude);
        }
        if (latitude != null && !"".equals(latitude)) {
            builder.addParams("latitude", latitude);
        }
        if (fromVip != null && !"".equals(fromVip)) {
            builder.addParams("fromVIP", fromVip);
        }
        // This overload always asks for recommended venues, whatever the other flags are.
        builder.addParams("fromRecommend", "1");
        builder.addParams("page", page);
        builder.addParams("rows", rows);
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                // Unlike the varargs overload, nothing reaches the listener when the flag is not 1
                // or the list is missing. A caller waiting for this callback to stop a loading
                // state gets no signal in that case.
                if (listener != null && tmBaseBean.getSuccess() == 1 && tmBaseBean.getObject() != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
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
     * 49.请求场馆列表---获取附近固定距离内的场馆列表
     *
     * @param listener         监听返回结果
     * @param fromNearByMeters 附近距离，作为fromDistance提交
     */
    public void postVenueList_FromNearByDistance(String fromNearByMeters, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener) {
        String requestUrl = TMRequestUrlUtils.postVenueList();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        // The nearby flag is always set; only the distance is optional. Without a distance the
        // server gets no fromDistance field.
        builder.addParams("fromNearby", "1");
        TMLogUtils.d("获取附近固定距离内的场馆列表:", "fromNearby：1");
        if (fromNearByMeters != null && !"".equals(fromNearByMeters)) {
            // The distance string is passed as given under the name fromDistance; this method does
            // not parse or check it.
            builder.addParams("fromDistance", fromNearByMeters);
            TMLogUtils.d("获取附近固定距离内的场馆列表:", "fromDistance：" + fromNearByMeters);
        }
        if (longitude != null && !"".equals(longitude)) {
            builder.addParams("longitude", longitude);
            TMLogUtils.d("获取附近固定距离内的场馆列表:", "longitude：" + longitude);
        }
        if (latitude != null && !"".equals(latitude)) {
            builder.addParams("latitude", latitude);
            TMLogUtils.d("获取附近固定距离内的场馆列表:", "latitude：" + latitude);
        }
        builder.addParams("page", page);
        builder.addParams("rows", rows);
        TMLogUtils.d("获取附近固定距离内的场馆列表:", "page：" + page);
        TMLogUtils.d("获取附近固定距离内的场馆列表:", "rows：" + rows);
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取附近固定距离内的场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                if (listener != null && tmBaseBean.getSuccess() == 1 && tmBaseBean.getObject() != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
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
     * 请求场馆与达人混合列表
     *
     * @param sportTypeId 项目ID
     * @param fromVip     是否是VIP加热场馆
     * @param fromNearby  是否是附近场馆
     * @param longitude   经度
     * @param latitude    纬度
     * @param page        页码
     * @param rows        每页请求个数
     * @param listener    监听返回结果
     */
    public void postVenueList_And_DaRen(String sportTypeId, String fromVip, String fromNearby, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener) {
        // The mixed venue and expert endpoint is parsed into the same TMVenueVo type as the plain
        // venue list.
        String requestUrl = TMRequestUrlUtils.postVenueList_And_DaRen();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (sportTypeId != null && !"".equals(sportTypeId)) {
            builder.addParams("sportTypeId", sportTypeId);
        }
        if (fromNearby != null && !"".equals(fromNearby)) {
            // As in the venue list overload, any non-empty value turns into fromNearby=1.
            builder.addParams("fromNearby", "1");
        }
        if (longitude != null && !"".equals(longitude)) {
            builder.addParams("longitude", longitude);
        }
        if (latitude != null && !"".equals(latitude)) {
            builder.addParams("latitude", latitude);
        }
        if (fromVip != null && !"".equals(fromVip)) {
            builder.addParams("fromVIP", fromVip);
        }
        // fromRecommend=1 is always submitted, as in the venue list overload.
        builder.addParams("fromRecommend", "1");
        builder.addParams("page", page);
        builder.addParams("rows", rows);
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                // This endpoint only checks that the venue list is present; the success flag is
                // not checked. A response with a flag other than 1 that still carries a list is
                // passed on as a normal result.
                if (listener != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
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
     * 请求场馆与达人混合列表--单独用于搜索
     *
     * @param sportTypeId 项目ID
     * @param keyword     搜索关键字
     * @param fromNearby  是否是附近场馆
     * @param longitude   经度
     * @param latitude    纬度
     * @param page        页码
     * @param rows        每页请求个数
     * @param listener    监听返回结果
     */
    public void postVenueListFromSearch_And_DaRen(String sportTypeId, String keyword, String fromNearby, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener) {
        String requestUrl = TMRequestUrlUtils.postVenueList_And_DaRen();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (sportTypeId != null && !"".equals(sportTypeId)) {
            builder.addParams("sportTypeId", sportTypeId);
        }
        // The keyword is left out when null or empty, so an empty search behaves like an
        // unfiltered listing.
        if (keyword != null && !"".equals(keyword)) {
            builder.addParams("keyword", keyword);
        }
        if (fromNearby != null && !"".equals(fromNearby)) {
            builder.addParams("fromNearby", "1");
        }
        if (longitude != null && !"".equals(longitude)) {
            // For search, coordinates are submitted only when both are present, unlike the mixed
            // list above, which adds each one on its own.
            if (latitude != null && !"".equals(latitude)) {
                builder.addParams("longitude", longitude);
                builder.addParams("latitude", latitude);

            }
        }

        builder.addParams("page", page);
        builder.addParams("rows", rows);
        // These logs print every raw argument, including null, whether or not it was submitted.
        TMLogUtils.d("获取场馆列表:", "page" + page);
        TMLogUtils.d("获取场馆列表:", "rows" + rows);
        TMLogUtils.d("获取场馆列表:", "sportTypeId" + sportTypeId);
        TMLogUtils.d("获取场馆列表:", "keyword" + keyword);
        TMLogUtils.d("获取场馆列表:", "fromNearby" + fromNearby);
        TMLogUtils.d("获取场馆列表:", "longitude" + longitude);
        TMLogUtils.d("获取场馆列表:", "latitude" + latitude);

        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                // As in the mixed list above, the success flag is not checked, and there is no
                // callback when the list is absent.
                if (listener != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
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
     * 获取场馆详情
     *
     * @param venueId  venueId
     * @param type     类型
     * @param listener 监听返回结果
     */
    public void getVenueDetal(String venueId, String type, final TMOneStateListener<TMVenueVo> listener) {
        // Venue id and type are built into the URL; this GET request sends no extra query
        // parameters.
        String requestUrl = TMRequestUrlUtils.getVenueDetal(venueId, type);
        GetBuilder builder = OkHttpUtils.get().url(requestUrl);
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestGet(builder, requestUrl, "获取场馆详情", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {
                {
                    if (listener != null) {
                        // The venue object is passed on as returned; this handler checks neither
                        // the success flag nor null.
                        listener.result(tmBaseBean.getObject());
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
     * 获取场馆详情，经纬度都不为空时一并提交
     */
    public void getVenueDetal(String venueId, String type, String longitude, String latitude, final TMOneStateListener<TMVenueVo> listener) {
        String requestUrl = TMRequestUrlUtils.getVenueDetal(venueId, type);
        GetBuilder builder = OkHttpUtils.get().url(requestUrl);
        // Here the coordinates are added as query parameters on the GET request, and only as a
        // pair.
        if (longitude != null && !"".equals(longitude) && latitude != null && !"".equals(latitude)) {
            builder.addParams("longitude", longitude);
            builder.addParams("latitude", latitude);
        }
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestGet(builder, requestUrl, "获取场馆详情", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {
                {
                    if (listener != null) {
                        listener.result(tmBaseBean.getObject());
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
     * 发布意见反馈，成功时回调空字符串
     */
    public void postReleaseFeedback(String userId, String feedbackContent, String feedbackType, final TMOneStateListener listener) {
        // User id, content and type are all put into the URL of a GET request, not into a request
        // body.
        String requestUrl = TMRequestUrlUtils.postReleaseFeedback(userId, feedbackContent, feedbackType);
        GetBuilder builder = OkHttpUtils.get().url(requestUrl);
        TMBaseRequestManager_old requestManager = new TMBaseRequestManager_old();
        // The response class is null because no object is read from the reply; a call that reaches
        // success counts as done.
        requestManager.requestGet(builder, requestUrl, "发布意见反馈", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO tmBaseBean, Context context) {

                if (listener != null) {
                    // The empty string only signals success; it carries no data.
                    listener.result("");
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
     * 获取个人勋章列表
     *
     * @param userId   用户id
     * @param listener 监听返回结果
     */
    public void getMedalList(String userId, final TMOneStateListener<List<TMXunZhangVo>> listener) {
        String requestUrl = TMRequestUrlUtils.getMedalList(userId);
        GetBuilder builder = OkHttpUtils.get().url(requestUrl);
        TMBaseRequestManager_old<TMXunZhangVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestGet(builder, requestUrl, "获取勋章列表", TMXunZhangVo.class, new TMRequestListener<TMXunZhangVo>() {
            @Override
            public void success(TMRespMsgVO<TMXunZhangVo> tmBaseBean, Context context) {
                // With no medal list in the response, the listener is not called.
                if (listener != null && tmBaseBean.getObject().getTmRespMedalVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespMedalVOList());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }


    //获取各类消息列表
    public void getMessageList2(String userId, String page,String rows,String identity, final TMOneStateListener<List<TMMessageVo>> listener){
        String msg = "";
        switch (identity){
            case "100":
                msg = "抽奖和红包消息";
                break;
            case "1":
                msg = "获取活动消息列表：";
                break;
            case "2":
                msg = "获取场馆消息列表：";
                break;
            case "3":
                msg = "获取教练消息列表：";
                break;
            case "4":
                msg = "获取推荐活动消息列表：";
                break;
            case "5":
                msg = "获取抽奖消息列表：";
                break;
            case "6":
                msg = "获取红包消息列表：";
                break;
            case "7":
                msg = "获取抽奖和红包消息列表：";
                break;
            case "8":
                msg = "消息中心活动消息";
                break;
            // Any identity not listed above still sends the request; only the label falls back to
            // the generic one.
            default:
                msg = "获取消息列表：";
                break;
        }
        String url = TMRequestUrlUtils.getMessageList2(userId,page,rows,identity);
        GetBuilder get = OkHttpUtils
                .get()
                .url(url);
        new TMBaseRequestManager_old<TMMessageVo>().requestGet(get, url, msg,TMMessageVo.class, new TMRequestListener<TMMessageVo>() {
            @Override
            public void success(TMRespMsgVO<TMMessageVo> t, Context context) {
                if(listener!=null){
                    // A null list means no callback at all. The listener is not told the load
                    // ended empty.
                    if(t.getObject().getTmResMsgVOList() !=null){
                        listener.result(t.getObject().getTmResMsgVOList());
                    }
                }
            }
            @Override
            public void failed(String s, Context context) {
                // On failure, requestFail runs before the toast with the server message, and the
                // listener is never called. Callers get no failure callback through
                // TMOneStateListener.
                requestFail();
                showToast(context, s);
            }
        });
    }

    /**
     * This differs from getMessageList2 only in taking no page. The URL builder gets userId, rows
     * and identity, so paging is decided there, not here.
     */
    public void getMessageList_Single(String userId,  String rows,String identity, final TMOneStateListener<List<TMMessageVo>> listener){
        String msg = "";
        // A null identity throws here too. This switch must be kept in step with the one in
        // getMessageList2 if labels are added.
        switch (identity){
            case "100":
                msg = "抽奖和红包消息";
                break;
            case "1":
                msg = "获取活动消息列表：";
                break;
            case "2":
                msg = "获取场馆消息列表：";
                break;
            case "3":
                msg = "获取教练消息列表：";
                break;
            case "4":
                msg = "获取推荐活动消息列表：";
                break;
            case "5":
                msg = "获取抽奖消息列表：";
                break;
            case "6":
                msg = "获取红包消息列表：";
                break;
            case "7":
                msg = "获取抽奖和红包消息列表：";
                break;
            case "8":
                msg = "消息中心活动消息";
                break;
            default:
                msg = "获取消息列表：";
                break;
        }
        String url = TMRequestUrlUtils.getMessageList_Single(userId,rows,identity);
        GetBuilder get = OkHttpUtils
                .get()
                .url(url);
        new TMBaseRequestManager_old<TMMessageVo>().requestGet(get, url, msg,TMMessageVo.class, new TMRequestListener<TMMessageVo>() {
            @Override
            public void success(TMRespMsgVO<TMMessageVo> t, Context context) {
                if(listener!=null){
                    if(t.getObject().getTmResMsgVOList() !=null){
                        listener.result(t.getObject().getTmResMsgVOList());
                    }
                }
            }
            @Override
            public void failed(String s, Context context) {
                requestFail();
                showToast(context, s);
            }
        });
    }

    //获取用户评论列表
    public void getMyContentCommentList(String userId, String contentType,String contentTypeValueId, final TMOneStateListener<List<TMMineMessageVo>> listener){
        String url = TMRequestUrlUtils.getMyContentCommentList(userId,contentType,contentTypeValueId);
        GetBuilder get = OkHttpUtils
                .get()
                .url(url);

        new TMBaseRequestManager_old<TMMineMessageVo>().requestGet(get, url,"获取用户评论列表",TMMineMessageVo.class, new TMRequestListener<TMMineMessageVo>() {
            @Override
            public void success(TMRespMsgVO<TMMineMessageVo> t, Context context) {
                if(listener!=null){
                    if(t.getObject().getTmRespContentCommentVOList() !=null){
                        listener.result(t.getObject().getTmRespContentCommentVOList());
                    }
                }
            }
            @Override
            public void failed(String s, Context context) {
                requestFail();
                showToast(context, s);
            }
        });
    }

    //获取用户关注列表
    public void getMyContentFollowList(String userId, String type,String sameCityFlag, final TMOneStateListener<List<TMMineMessageVo>> listener){
        String url = TMRequestUrlUtils.getMyContentFollowList(userId,type,sameCityFlag);
        GetBuilder get = OkHttpUtils
                .get()
                .url(url);
        new TMBaseRequestManager_old<TMMineMessageVo>().requestGet(get, url,"获取用户关注列表",TMMineMessageVo.class, new TMRequestListener<TMMineMessageVo>() {
            @Override
            public void success(TMRespMsgVO<TMMineMessageVo> t, Context context) {
                if(listener!=null){
                    // The list is passed through even when null, so listener code must handle a
                    // null list. A null getObject() would throw here.
                    listener.result(t.getObject().getTmRespContentFollowVOList());
                }
            }
            @Override
            public void failed(String s, Context context) {
                requestFail();
                showToast(context, s);
            }
        });
    }

    //获取用户点赞列表
    public void getMyContentLikeList(String userId, String contentType, String imgUrl, final TMOneStateListener<List<TMMineMessageVo>> listener){
        String url = TMRequestUrlUtils.getMyContentLikeList(userId,contentType,imgUrl);
        GetBuilder get = OkHttpUtils
                .get()
                .url(url);

        new TMBaseRequestManager_old<TMMineMessageVo>().requestGet(get, url,"获取用户点赞列表",TMMineMessageVo.class, new TMRequestListener<TMMineMessageVo>() {
            @Override
            public void success(TMRespMsgVO<TMMineMessageVo> t, Context context) {
                if(listener!=null){
                    // As with the follow list, a null list reaches the listener unchanged.
                    listener.result(t.getObject().getTmRespContentLikeVOList());
                }
            }
            @Override
            public void failed(String s, Context context) {
                requestFail();
                showToast(context, s);
            }
        });
    }

    //获取用户关注信息列表
    public void getUserAttentionList(String fromTo, String userId, String page, String rows,String seeUserId, final TMOneStateListener<List<TMUserVo>> listener){
        String url =TMRequestUrlUtils.getOtherAttentionAndUserAttentionOrFansList();
        GetBuilder get = OkHttpUtils
                .get()
                .url(url);
        // Only the paging and identity fields are logged. seeUserId is logged separately, and only
        // when it is sent.
        TMLogUtils.d("(Base提供者)-", "获取用户关注信息列表:fromTo:"+fromTo+",userId :"+userId
                +",page:"+page+",rows:"+rows);
        get.addParams("fromTo",fromTo);
        get.addParams("userId",userId);
        get.addParams("page",page);
        get.addParams("rows",rows);
        // An empty string or "0" means "no viewer", and the parameter is left out. A null
        // seeUserId passes both checks and is handed to addParams.
        if(!"".equals(seeUserId) && !"0".equals(seeUserId)){
            get.addParams("seeUserId",seeUserId);
            TMLogUtils.d("查询点赞列表","seeUserId:"+seeUserId);
        }
        new TMBaseRequestManager_old<TMUserVo>().requestGet(get, url,"获取用户关注信息列表",TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> t, Context context) {
                // Unlike the other list calls, listener is not null-checked here, so callers must
                // always supply one. A response with no object or no list reports nothing to the
                // listener and no failure either.
                if(t!=null
                        && t.getObject()!=null
                        && t.getObject().getTmRespContentFollowVOList() !=null){
                    listener.result(t.getObject().getTmRespContentFollowVOList());
                }

            }
            @Override
            public void failed(String s, Context context) {
                requestFail();
                showToast(context, s);
            }
        });
    }

    //获取用户关注信息列表，查看者为当前登录用户
    public void getUserAttentionList(String fromTo, String userId, String page, String rows, final TMOneStateListener<List<TMUserVo>> listener){
        getUserAttentionList(fromTo, userId, page, rows, TMUserInfor.getInstance().getUserId(), listener);
    }

    //获取用户粉丝列表 或其他 关注列表
    public void getUserFansOrOtherAttentionList(String fromTo, String fromId, String page, String rows,String seeUserId, final TMOneStateListener<List<TMUserVo>> listener){
        String url =TMRequestUrlUtils.getOtherAttentionAndUserAttentionOrFansList();
        GetBuilder get = OkHttpUtils
                .get()
                .url(url);
        TMLogUtils.d("(Base提供者)-", "获取用户粉丝列表 或其他 关注列表:fromTo:"+fromTo+",fromId :"+fromId
                +",page:"+page+",rows:"+rows);
        get.addParams("fromTo",fromTo);
        get.addParams("fromId",fromId);
        get.addParams("page",page);
        get.addParams("rows",rows);
        // The same "" / "0" rule as getUserAttentionList applies. This method sends fromId where
        // that one sends userId, to the same URL.
        if(!"".equals(seeUserId) && !"0".equals(seeUserId)){
            get.addParams("seeUserId",seeUserId);
            TMLogUtils.d("查询点赞列表","userId:"+seeUserId);
        }
        new TMBaseRequestManager_old<TMUserVo>().requestGet(get, url,"获取用户粉丝列表 或其他 关注列表",TMUserVo.class, new TMRequestListener<TMUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserVo> t, Context context) {
                // listener must not be null. An empty response is silently dropped, as in
                // getUserAttentionList.
                if(t!=null
                        && t.getObject()!=null
                        && t.getObject().getTmRespContentFollowVOList() !=null){
                    listener.result(t.getObject().getTmRespContentFollowVOList());
                }
            }
            @Override
            public void failed(String s, Context context) {
                requestFail();
                showToast(context, s);
            }
        });
    }


    //获取用户粉丝列表 或其他 关注列表，查看者为当前登录用户
    public void getUserFansOrOtherAttentionList(String fromTo, String fromId, String page, String rows, final TMOneStateListener<List<TMUserVo>> listener){
        getUserFansOrOtherAttentionList(fromTo, fromId, page, rows, TMUserInfor.getInstance().getUserId(), listener);
    }


    //获取勋章记录列表
    public void getMedalRecourdList(String token,final TMOneStateListener<List<TMXunZhangVo>> listener){
        String url = TMRequestUrlUtils.getMedalRecourdList(token);
        GetBuilder get = OkHttpUtils
                .get()
                .url(url);
        new TMBaseRequestManager_old<TMXunZhangVo>().requestGet(get, url,"获取勋章记录列表",
                TMXunZhangVo.class,
                new TMRequestListener<TMXunZhangVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMXunZhangVo> t, Context context) {
                        if(listener!=null){
                            // A null getObject() would throw inside success. The list itself may
                            // reach the listener as null.
                            listener.result(t.getObject().getTmRespMedalRecordVOList());
                        }
                    }
                    @Override
                    public void failed(String s, Context context) {
                        requestFail();
                        showToast(context, s);
                    }
                });
    }



    //记录运动步数
    public void postGameStepRecord(String token,String userId,String stepNum,String status,String createTime, final TMOneStateListener listener){
        String url = TMRequestUrlUtils.postGameStepRecord(token,stepNum,status);
        PostFormBuilder get = OkHttpUtils
                .post()
                .url(url);
        // A userId of null, "" or "0" is treated as absent, so anonymous step records are posted
        // with no userId field.
        if(userId!=null && !"".equals(userId)&&!"0".equals(userId)){
            get.addParams("userId",userId);//选填
            TMLogUtils.d("记录运动步数 --> userId: :",userId);
        }
        // createTime is optional. Only null or empty skips it; "0" is sent as given, unlike
        // userId.
        if (createTime!=null && !"".equals(createTime)) {
            get.addParams("createTime",createTime);//选填
            TMLogUtils.d("记录运动步数 --> createTime: :",createTime);
        }

        // No response class is given, so the body is not mapped. Success only signals completion.
        new TMBaseRequestManager_old<>().requestPost(get, url,"记录运动步数",null, new TMRequestListener(){
            @Override
            public void success(TMRespMsgVO t, Context context) {
                if(listener!=null){
                    // The listener always receives an empty string, not data. Callers should treat
                    // the call only as "done".
                    listener.result("");
                }
            }
            @Override
            public void failed(String s, Context context) {
                requestFail();
                showToast(context, s);
            }
        });
    }


    //获取运动历史记录
    public void getGameStepRecordList(String token, String weekNum, final TMOneStateListener<List<TMSportHistoryVo>> listener){
        String url = TMRequestUrlUtils.getGameStepRecordList(token);
        GetBuilder get = OkHttpUtils
                .get()
                .url(url);
        // weekNum is optional and is sent only when it is non-empty.
        if(weekNum !=null && !"".equals(weekNum)){
            get.addParams("weekNum",weekNum);//选填
            TMLogUtils.d("73.获取运动历史记录 --> weekNum:" , weekNum);
        }
        new TMBaseRequestManager_old<TMSportHistoryVo>().requestGet(get, url,"获取运动历史记录",
                TMSportHistoryVo.class,
                new TMRequestListener<TMSportHistoryVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMSportHistoryVo> t, Context context) {
                        if(listener!=null){
                            // This may hand a null list to the listener; there is no empty-list
                            // substitute.
                            listener.result(t.getObject().getTmRespGameStepRecordVOList());
                        }
                    }
                    @Override
                    public void failed(String s, Context context) {
                        requestFail();
                        showToast(context, s);
                    }
                });
    }

    //获取社区内容列表
    public void postContentList(String token,String requestType,String requestTypeData,
                                String uerId,
                                String page,
                               final TMOneStateListener<List<TMUserContentVo>> listener,
                                String... a){
        // Extra varargs are forwarded to the URL builder, not added as form fields.
        String url = TMRequestUrlUtils.postContentList(token,uerId,page,a);
        PostFormBuilder get = OkHttpUtils
                .post()
                .url(url);

        // requestType is used as the form field name itself, with requestTypeData as its value.
        // The field is sent only when both are non-empty.
        if(requestType!=null && !"".equals(requestType) && requestTypeData!=null && !"".equals(requestTypeData)){
            get.addParams(requestType,requestTypeData);
            TMLogUtils.d("38 社区-获取社区内容列表 requestType:",requestType);
            TMLogUtils.d("38 社区-获取社区内容列表 requestTypeData:",requestTypeData);

        }
        new TMBaseRequestManager_old<TMUserContentVo>().requestPost(get, url,"38.社区-获取社区内容列表",
                TMUserContentVo.class,
                new TMRequestListener<TMUserContentVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMUserContentVo> t, Context context) {
                        if(listener!=null){
                            // A null content list is forwarded as is.
                            listener.result(t.getObject().getTmRespContentVOList());
                        }
                    }
                    @Override
                    public void failed(String s, Context context) {
                        requestFail();
                        showToast(context, s);
                    }
                });
    }

    //获取社区内容列表
    public void postContentList_fromJson(String requestType,String requestTypeData,
                               String uerId,
                               String page,
                               final TMOneStateListener<List<TMUserContentVo>> listener,
                               String... a){
        // Every argument goes into the URL builder. No form fields are added, so the POST body
        // carries nothing set here.
        String url = TMRequestUrlUtils.postContentList_fromJson(requestType,requestTypeData,uerId,page,a);
        PostFormBuilder get = OkHttpUtils
                .post()
                .url(url);

        new TMBaseRequestManager_old<TMUserContentVo>().requestPost(get, url,"38.社区-获取社区内容列表_fromJson",
                TMUserContentVo.class,
                new TMRequestListener<TMUserContentVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMUserContentVo> t, Context context) {
                        if(listener!=null){
                            // A null content list is forwarded as is, the same as in
                            // postContentList.
                            listener.result(t.getObject().getTmRespContentVOList());
                        }
                    }
                    @Override
                    public void failed(String s, Context context) {
                        requestFail();
                        showToast(context, s);
                    }
                });
    }


    /**
     * All fields go into the URL built by TMRequestUrlUtils, so the form body stays empty. On
     * success the listener gets an empty string rather than the response object.
     */
    public void postReleaseContent(String description, String img, String userId, String userLabel,final TMListener mListener){
        String finalUrl = TMRequestUrlUtils.postReleaseContent(description,img,userId,userLabel);
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);

        TMBaseRequestManager_old<TMUserContentVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "社区上传内容",TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> data, Context context) {
                if(mListener != null){
                    // Only a completion signal is passed on here; callers that need the created
                    // content should use one of the typed release methods.
                    mListener.success("");
                }
            }

            // On failure the caller's listener is never called; the user only sees a toast, so the
            // caller cannot tell a failure from a request still in progress.
            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                showToast(context,errMsg);
            }
        });


    }


    /**
     * Only userId goes into the URL; every other field is an optional form field. A null or empty
     * value leaves its field out entirely, so an empty string cannot be used to send a blank
     * value.
     */
    public void postReleaseTopic(String userId, String description, String img, String topic, String video, String userLabel,final TMListener<TMUserContentVo> mListener){
        String finalUrl = TMRequestUrlUtils.postReleaseTopic(userId);
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);
        if(description != null && !"".equals(description)){
            mPostFormBuilder.addParams("description",description);
            TMLogUtils.d("36：社区-发布话题-字段","description："+description);
        }
        if(img != null && !"".equals(img)){
            mPostFormBuilder.addParams("img",img);
            TMLogUtils.d("36：社区-发布话题-字段","img："+img);
        }
        if(topic != null && !"".equals(topic)){
            mPostFormBuilder.addParams("topic",topic);
            TMLogUtils.d("36：社区-发布话题-字段","topic："+topic);
        }
        if(video != null && !"".equals(video)){
            mPostFormBuilder.addParams("video",video);
            TMLogUtils.d("36：社区-发布话题-字段","video："+video);
        }
        if(userLabel != null && !"".equals(userLabel)){
            mPostFormBuilder.addParams("userLabel",userLabel);
            TMLogUtils.d("36：社区-发布话题-字段","userLabel："+userLabel);
        }

        TMBaseRequestManager_old<TMUserContentVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "36：社区-发布话题",TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> data, Context context) {
                // data is not null-checked here, unlike the article methods; this relies on the
                // request manager always passing a response object to success.
                if(mListener != null){
                    mListener.success(data.getObject());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                // requestFail() runs before the listener, so any shared failure handling is done
                // before the caller reacts.
                requestFail();
                if(mListener != null){
                    mListener.failed(errMsg);
                }
            }
        });
    }


    /**
     * Same rules as postReleaseTopic, minus the topic field. Absent and empty values are treated
     * alike and the field is omitted.
     */
    public void postReleaseDynamic(String userId, String description, String img, String video, String userLabel,final TMListener<TMUserContentVo> mListener){
        String finalUrl = TMRequestUrlUtils.postReleaseDynamic(userId);
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);
        if(description != null && !"".equals(description)){
            mPostFormBuilder.addParams("description",description);
            TMLogUtils.d("36：社区-发布动态-字段","description："+description);
        }
        if(img != null && !"".equals(img)){
            mPostFormBuilder.addParams("img",img);
            TMLogUtils.d("36：社区-发布动态-字段","img："+img);
        }
        if(video != null && !"".equals(video)){
            mPostFormBuilder.addParams("video",video);
            TMLogUtils.d("36：社区-发布动态-字段","video："+video);
        }
        if(userLabel != null && !"".equals(userLabel)){
            mPostFormBuilder.addParams("userLabel",userLabel);
            TMLogUtils.d("36：社区-发布动态-字段","userLabel："+userLabel);
        }

        TMBaseRequestManager_old<TMUserContentVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "36：社区-发布动态",TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> data, Context context) {
                if(mListener != null){
                    mListener.success(data.getObject());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                if(mListener != null){
                    mListener.failed(errMsg);
                }
            }
        });
    }


    /**
     * Video release sends no img field; only description, video and userLabel are optional form
     * fields.
     */
    public void postReleaseVideo(String userId, String description, String video, String userLabel,final TMListener<TMUserContentVo> mListener){
        String finalUrl = TMRequestUrlUtils.postReleaseVideo(userId);
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);
        if(description != null && !"".equals(description)){
            mPostFormBuilder.addParams("description",description);
            TMLogUtils.d("36：社区-发布视频-字段","description："+description);
        }
        if(video != null && !"".equals(video)){
            mPostFormBuilder.addParams("video",video);
            TMLogUtils.d("36：社区-发布视频-字段","video："+video);
        }
        if(userLabel != null && !"".equals(userLabel)){
            mPostFormBuilder.addParams("userLabel",userLabel);
            TMLogUtils.d("36：社区-发布视频-字段","userLabel："+userLabel);
        }

        TMBaseRequestManager_old<TMUserContentVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "36：社区-发布视频",TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> data, Context context) {
                if(mListener != null){
                    mListener.success(data.getObject());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                if(mListener != null){
                    mListener.failed(errMsg);
                }
            }
        });
    }

    /**
     * Unlike the other release methods, description, img, userId and title are always added, even
     * when null or empty. Only userLabel is optional, and fromTo is always sent as "4".
     */
    public void postReleaseWenZhang(String description, String img, String userId,String title,String userLabel,final TMListener<TMWenZhangVo> mListener){
        String finalUrl = TMRequestUrlUtils.postReleaseWenZhang();
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);
        mPostFormBuilder.addParams("description",description);
        mPostFormBuilder.addParams("img",img);
        mPostFormBuilder.addParams("userId",userId);
        mPostFormBuilder.addParams("title",title);
        mPostFormBuilder.addParams("fromTo","4");
        if(userLabel != null && !"".equals(userLabel)){
            mPostFormBuilder.addParams("userLabel",userLabel);
            TMLogUtils.d("36.社区内容发布 -- userLabel",userLabel);
        }
        // These log lines run for every call, after the form is built, and show exactly the values
        // that were added above.
        TMLogUtils.d("36.社区内容发布 -- description",description);
        TMLogUtils.d("36.社区内容发布 -- img",img);
        TMLogUtils.d("36.社区内容发布 -- userId",userId);
        TMLogUtils.d("36.社区内容发布 -- title",title);

        TMBaseRequestManager_old<TMWenZhangVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "36.社区上传内容-发布文章",TMWenZhangVo.class, new TMRequestListener<TMWenZhangVo>() {
            @Override
            public void success(TMRespMsgVO<TMWenZhangVo> data, Context context) {
                // The listener is skipped when the response is null, so in that case the caller
                // gets neither success nor failure.
                if(mListener != null && data != null){
                    mListener.success(data.getObject());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                if(mListener != null){
                    mListener.failed(errMsg);
                }
            }
        });
    }


    /**
     * Paging and filter values, including the varargs N, are all passed to TMRequestUrlUtils and
     * end up in the URL. The form body is left empty.
     */
    public void postContentList(String userId, String fromTo, String fromId, final TMOneStateListener<TMUserContentVo> listener, String... N){

        String finalUrl = TMRequestUrlUtils.postContentList(userId,fromTo,fromId,N);

        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);

        TMBaseRequestManager_old<TMUserContentVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "38.社区-获取社区内容列表",TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> vo, Context context) {
                if(listener != null){
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                // The listener only has a result callback, so failures are shown as a toast and
                // the caller is not notified.
                requestFail();
                showToast(context,errMsg);
            }
        });
    }



    /**
     * Same URL as the shorter overload, plus up to two extra form fields whose names are chosen by
     * the caller. A pair is sent only when both its name and its value are non-empty, so a
     * half-filled pair is silently dropped.
     */
    public void postContentList(String userId,String paramType1,String paramValue1, String paramType2,String paramValue2, String fromTo, String fromId, final TMOneStateListener<TMUserContentVo> listener, String... N){

        String finalUrl = TMRequestUrlUtils.postContentList(userId,fromTo,fromId,N);

        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);
        if(paramType1 != null && !"".equals(paramType1)
                && paramValue1 != null && !"".equals(paramValue1)){
            mPostFormBuilder.addParams(paramType1,paramValue1);
        }
        if(paramType2 != null && !"".equals(paramType2)
                && paramValue2 != null && !"".equals(paramValue2)){
            mPostFormBuilder.addParams(paramType2,paramValue2);
        }

        TMBaseRequestManager_old<TMUserContentVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "38.社区-获取社区内容列表",TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> vo, Context context) {
                if(listener != null){
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                showToast(context,errMsg);
            }
        });
    }


    /**
     * The URL carries no parameters here. Each of fromTo, fromId, mNewTag and userId is sent as a
     * form field only when it is non-empty, and the listener receives the inner content list
     * rather than the wrapper.
     */
    public void postContentList_Single(String userId, String fromTo, String fromId,String mNewTag, final TMOneStateListener<List<TMUserContentVo>> listener){
        String finalUrl = TMRequestUrlUtils.postContentList();
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);
        if(fromTo != null && !"".equals(fromTo)){
            TMLogUtils.d("38 社区-获取社区内容列表-根据fromId和fromTo 请求单条数据 -- fromTo:",fromTo);
            mPostFormBuilder.addParams("fromTo",fromTo);
        }
        if(fromId != null && !"".equals(fromId)){
            TMLogUtils.d("38 社区-获取社区内容列表-根据fromId和fromTo 请求单条数据 -- fromId:",fromId);
            mPostFormBuilder.addParams("fromId",fromId);
        }
        if(mNewTag != null && !"".equals(mNewTag)){
            TMLogUtils.d("38 社区-获取社区内容列表-根据fromId和fromTo 请求单条数据 -- fromType:",mNewTag);
            // the tag itself is the parameter name, sent as a flag
            mPostFormBuilder.addParams(mNewTag,"1");
        }
        if(userId != null && !"".equals(userId)){
            TMLogUtils.d("38 社区-获取社区内容列表-根据fromId和fromTo 请求单条数据 -- userId:",userId);
            mPostFormBuilder.addParams("userId",userId);
        }

        TMBaseRequestManager_old<TMUserContentVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "38 社区-获取社区内容列表-根据fromId和fromTo 请求单条数据",TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> vo, Context context) {
                // When the response object is null the listener is not called at all. A null inner
                // list is still passed through.
                if(listener != null && vo.getObject() != null){
                    listener.result(vo.getObject().getTmRespContentVOList());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                showToast(context,errMsg);
            }
        });
    }

    /**
     * Fetches one content item; the whole query is built into the URL. The listener is not told
     * about failures.
     */
    public void postContentDetal(String userId,String contentId, final TMOneStateListener<TMUserContentVo> listener){
        String finalUrl = TMRequestUrlUtils.postContentDetail(userId,contentId);
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);


        TMBaseRequestManager_old<TMUserContentVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "获取社区内容详情",TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> vo, Context context) {
                if(listener != null){
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                showToast(context,errMsg);
            }
        });
    }

    /**
     * Same as the two-argument overload, except that contentType is also passed to the URL
     * builder.
     */
    public void postContentDetal(String userId, String contentId, String contentType, final TMOneStateListener<TMUserContentVo> listener){
        String finalUrl = TMRequestUrlUtils.postContentDetail(userId,contentId,contentType);
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);


        TMBaseRequestManager_old<TMUserContentVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "获取社区内容详情",TMUserContentVo.class, new TMRequestListener<TMUserContentVo>() {
            @Override
            public void success(TMRespMsgVO<TMUserContentVo> vo, Context context) {
                if(listener != null){
                    listener.result(vo.getObject());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                showToast(context,errMsg);
            }
        });
    }

    /**
     * Mirrors postReleaseWenZhang, but contentId identifies the article to update. The label field
     * here is named contentLabel, not userLabel, and is the only optional field; fromTo is always
     * "4".
     */
    public void postUpdateWenZhang(String description, String img, String userId,String title,String contentLabel,String contentId,final TMListener<TMWenZhangVo> mListener){
        String finalUrl = TMRequestUrlUtils.postUpdateWenZhang();
        PostFormBuilder mPostFormBuilder = OkHttpUtils.post().url(finalUrl);
        mPostFormBuilder.addParams("description",description);
        mPostFormBuilder.addParams("img",img);
        mPostFormBuilder.addParams("userId",userId);
        mPostFormBuilder.addParams("title",title);
        mPostFormBuilder.addParams("fromTo","4");
        mPostFormBuilder.addParams("contentId",contentId);
        if(contentLabel != null && !"".equals(contentLabel)){
            mPostFormBuilder.addParams("contentLabel",contentLabel);
            TMLogUtils.d("社区内容更新-修改文章 -- contentLabel",contentLabel);
        }

        TMLogUtils.d("社区内容更新-修改文章 -- description",description);
        TMLogUtils.d("社区内容更新-修改文章 -- img",img);
        TMLogUtils.d("社区内容更新-修改文章 -- userId",userId);
        TMLogUtils.d("社区内容更新-修改文章 -- title",title);
        TMLogUtils.d("社区内容更新-修改文章 -- contentId",contentId);
        TMBaseRequestManager_old<TMWenZhangVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestPost(mPostFormBuilder, finalUrl, "社区内容更新-修改文章",TMWenZhangVo.class, new TMRequestListener<TMWenZhangVo>() {
            @Override
            public void success(TMRespMsgVO<TMWenZhangVo> data, Context context) {
                // A null response means neither listener callback fires.
                if(mListener != null && data != null){
                    mListener.success(data.getObject());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                if(mListener != null){
                    mListener.failed(errMsg);
                }
            }
        });
    }

    /**
     * This is a GET request. The date range goes into the URL, and one extra query parameter is
     * added only when both its name and its value are non-empty.
     */
    public void getBillFeeList(String userId, String startTime, String endTime, String mParamName, String mParamValue,final TMOneStateListener<List<TMMingXiVo>> listener){
        String finalUrl = TMRequestUrlUtils.getBillFeeList(userId,startTime,endTime);
        GetBuilder mGetBuilder = OkHttpUtils.get().url(finalUrl);
        if(mParamName != null && !"".equals(mParamName) && mParamValue != null && ! "".equals(mParamValue)){
            mGetBuilder.addParams(mParamName,mParamValue);
        }


        TMBaseRequestManager_old<TMMingXiVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestGet(mGetBuilder, finalUrl, "获取金额账单明细列表",TMMingXiVo.class, new TMRequestListener<TMMingXiVo>() {
            @Override
            public void success(TMRespMsgVO<TMMingXiVo> v, Context context) {
                // The listener is only called when the fee list is present, so an empty reply with
                // no list gives the caller no callback.
                if(listener != null && v.getObject() != null && v.getObject().getTmRespBillFeeVOList() != null){
                    listener.result(v.getObject().getTmRespBillFeeVOList());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                showToast(context,errMsg);
            }
        });

    }

    /**
     * This is a GET request with all parameters in the URL. The listener gets the value list from
     * the response, not the fee list.
     */
    public void getBillValList(String userId, String startTime, String endTime,final TMOneStateListener<List<TMMingXiVo>> listener){
        String finalUrl = TMRequestUrlUtils.getBillValList(userId,startTime,endTime);
        GetBuilder mGetBuilder = OkHttpUtils.get().url(finalUrl);

        TMBaseRequestManager_old<TMMingXiVo> mRequestManager = new TMBaseRequestManager_old<>();
        mRequestManager.requestGet(mGetBuilder, finalUrl, "获取简动值明细列表",TMMingXiVo.class, new TMRequestListener<TMMingXiVo>() {
            @Override
            public void success(TMRespMsgVO<TMMingXiVo> s, Context context) {
                // As with the fee list, the caller gets no callback when the object or its value
                // list is null.
                if(listener != null && s.getObject() != null &&  s.getObject().getTmRespBillValVOList() != null){
                    listener.result(s.getObject().getTmRespBillValVOList());
                }
            }

            @Override
            public void failed(String errMsg, Context context) {
                requestFail();
                showToast(context,errMsg);
            }
        });
    }


    //---------------------------------------------------------常见问题--------------------------------
    /**
     *  获取常见问题列表
     * @param listener 回调
     */
    public void getQuestionList(final TMOneStateListener<List<TMCommonProblemVo>> listener) {
        // The list lives inside the response object, so the type given to the request manager is
        // TMCommonProblemVo, not a List.
        String url = TMRequestUrlUtils.getQuestionList();
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old< TMCommonProblemVo>().requestGet(getBuilder, url, "常见问提列表",
                TMCommonProblemVo.class, new TMRequestListener<TMCommonProblemVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMCommonProblemVo> tmRespMsgVO, Context context) {
                        // The listener fires only when success equals 1, the object exists and the
                        // inner list is non-null. Any other response ends without a callback and
                        // without a toast, so callers must not wait on it.
                        if (listener != null && tmRespMsgVO.getSuccess() == 1 && tmRespMsgVO.getObject() != null) {
                            if ( tmRespMsgVO.getObject().getTmRespQuestionVOList() != null) listener.result(tmRespMsgVO.getObject().getTmRespQuestionVOList());
                        }

                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }


    //---------------------------------------------------------版本更新--------------------------------
    /**
     *  检查版本更新
     * @param versionCode 版本号，为空时使用当前应用版本号
     * @param isUpdateListener 更新
     * @param versionCodeListener 版本号
     */
    public void getTMVersion(String versionCode,final TMOneStateListener<String> isUpdateListener,final TMOneStateListener<String> versionCodeListener) {
        // A null or empty argument falls back to the version code of the running app.
        if(versionCode == null || "".equals(versionCode)){
            versionCode = Utils.getVersionCode(TMApplication.context);
        }
        // A final copy is needed for the anonymous listener. It holds the code actually sent,
        // including the fallback, and that value is what versionCodeListener receives.
        final String vc = versionCode;
        String url = TMRequestUrlUtils.getTMVersion(versionCode);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMVersionVo>().requestGet(getBuilder, url, "版本更新",
                TMVersionVo.class, new TMRequestListener<TMVersionVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMVersionVo> tmRespMsgVO, Context context) {
                        TMVersionVo objs =  tmRespMsgVO.getObject();
                        // An update is reported only when isUpdate is exactly the string "1" and a
                        // file name is present. Any other value, such as "0" or null, counts as no
                        // update.
                        if (isUpdateListener != null && objs != null && objs.getIsUpdate() != null && "1".equals(objs.getIsUpdate()) && objs.getFileName() != null) isUpdateListener.result(objs.getFileName());

                        // Fires whenever the response carries an object, whether or not an update
                        // exists. It therefore also runs after isUpdateListener in the update
                        // case.
                        if(versionCodeListener!=null && objs!=null) versionCodeListener.result(vc);
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }
    /**
     *  检查版本更新
     * @param listener 回调
     */
    public void getTMVersion(final TMOneStateListener<TMVersionVo> listener) {
        // Always checks against the running app's own version code.
        String url = TMRequestUrlUtils.getTMVersion(Utils.getVersionCode(TMApplication.context));
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMVersionVo>().requestGet(getBuilder, url, "版本更新",
                TMVersionVo.class, new TMRequestListener<TMVersionVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMVersionVo> tmRespMsgVO, Context context) {
                        TMVersionVo objs =  tmRespMsgVO.getObject();
                        // The listener receives the whole version object, but only when an update
                        // is available. When there is none, the caller gets no callback at all.
                        if (listener != null && objs != null && objs.getIsUpdate() != null && "1".equals(objs.getIsUpdate()) && objs.getFileName() != null) listener.result(objs);
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }

    //---------------------------------------------------------删除社区--------------------------------
    /**
     *  删除社区内容
     * @param id 内容的id
     * @param userId 操作人用户id
     * @param listener 回调
     */
    public void postDeleteContent(String id,String userId,final TMOneStateListener listener) {
        // For this call the id and userId travel in the URL; no form parameters are added.
        String url = TMRequestUrlUtils.postDeleteContent(id,userId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // A null response class means no payload is read. Success only signals completion.
        new TMBaseRequestManager_old().requestPost(postFormBuilder, url,  "删除社区内容",
                null, new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO respMsgVO, Context context) {
                        // Passes an empty string rather than null, so listeners may treat the
                        // value as non-null. The custom form methods below pass null instead.
                        if (listener != null) listener.result("");
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }


    //---------------------------------------------------------删除活动--------------------------------
    /**
    *  删除活动
     * @param id 活动的id
     * @param userId 操作人用户id
     * @param listener 回调
    */
    public void postDeleteActivity(String id,String userId,final TMOneStateListener listener) {
        String url = TMRequestUrlUtils.postDeleteActivity(id,userId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old().requestPost(postFormBuilder, url,  "删除活动",
                null , new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO respMsgVO, Context context) {
                        if (listener != null) listener.result("");
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }



    //---------------------------------------------------------举报--------------------------------
    /**
     *  举报
     * @param targetId 被举报的目标id
     * @param modelType 目标类型(模块)
     * @param reason 举报原因
     */
    public void postReport(String targetId,String modelType,String reason) {
        String url = TMRequestUrlUtils.postReport(targetId, modelType, reason);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // The empty tag is used where other calls pass a descriptive label.
        new TMBaseRequestManager_old().requestPost(postFormBuilder, url,
                        "",
                        null, new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO respMsgVO, Context context) {
                        // This overload has no listener; the toast is the only sign of success.
                        showToast(context, "举报成功");
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }
    /**
     *  举报
     * @param targetId 被举报的目标id
     * @param modelType 目标类型(模块)
     * @param reason 举报原因
     * @param description 描述（为空时不提交）
     * @param listener 回调
     */
    public void postReport(String targetId, String modelType, String reason, String description, final TMOneStateListener listener) {
        String url = TMRequestUrlUtils.postReport(targetId, modelType, reason);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // A null or empty description is left out of the form entirely rather than sent as an
        // empty value.
        if(description != null && !"".equals(description)) postFormBuilder.addParams("description", description);
        new TMBaseRequestManager_old().requestPost(postFormBuilder, url,
               "",
                null, new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO respMsgVO, Context context) {
                        // The listener runs before the toast is shown.
                        if (listener != null) listener.result("");
                        showToast(context, "举报成功");
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }

    //---------------------------------------------------------活动修改--------------------------------
    /**
     * 活动修改
     * 必传参数总是提交；customFeeExplain、signupTotalNum、teamMemberNum、signupEndTime、endTime、address、remark 为空时不提交
     * @param activityId 活动的id
     * @param sportTypeId 运动类型id
     * @param coverImg 封面照片
     * @param title 活动的标题
     * @param description 活动的介绍
     * @param longitude 经度
     * @param latitude 纬度
     * @param signupOptions 自定义报名表单项（json，提交前编码）
     * @param beginTime 开始时间
     * @param userId 操作人用户id
     * @param signupWays 报名费用支付方式
     * @param signupTotalNum 总限制
     * @param teamMemberNum 团队参与人数
     * @param signupEndTime 报名截止时间
     * @param endTime 结束时间
     * @param address 地址
     * @param remark 备注
     * @param clockRequiredStr 打卡要求
     * @param customFeeExplain 自定义费用说明
     * @param listener 回调
     */
    public void postUpdateActivity(final String activityId, final String sportTypeId, final String coverImg, final String title, String description, final String longitude, final String latitude, String signupOptions, final String beginTime, final String userId,String signupWays,String signupTotalNum,String teamMemberNum,String signupEndTime,String endTime, String address,  String remark, String clockRequiredStr,String customFeeExplain, final TMListener<TMActivityVo> listener) {
        // Most fields go into the URL and are also repeated as form parameters below. remark,
        // clockRequiredStr and customFeeExplain are sent only in the form body.
        String url = TMRequestUrlUtils.postUpdateActivity( activityId,  sportTypeId,  coverImg,  title,  description,  longitude,  latitude,  signupOptions, beginTime,  userId,signupWays,signupTotalNum,  teamMemberNum,signupEndTime,endTime,address);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // These fields are always added, whatever their values; the request manager handles them
        // as given.
        postFormBuilder.addParams("sportTypeId", sportTypeId);
        postFormBuilder.addParams("coverImg", coverImg);
        postFormBuilder.addParams("title", title);
        postFormBuilder.addParams("activityId", activityId);
        postFormBuilder.addParams("description", description);
        postFormBuilder.addParams("longitude", longitude);
        postFormBuilder.addParams("latitude", latitude);
        // signupOptions is JSON and is passed through Utils.uRLEncoderJiaMi before being added.
        // The log line below records the raw value, not the encoded one.
        postFormBuilder.addParams("signupOptions", Utils.uRLEncoderJiaMi(signupOptions));
        postFormBuilder.addParams("beginTime", beginTime);
        postFormBuilder.addParams("userId", userId);
        postFormBuilder.addParams("signupWays", signupWays);
        postFormBuilder.addParams("clockRequiredStr", clockRequiredStr);

        // Optional fields that are null or empty are omitted, so the server sees a missing field,
        // not an empty string.
        if(customFeeExplain!=null && !"".equals(customFeeExplain)) postFormBuilder.addParams("customFeeExplain", customFeeExplain);
        if(signupTotalNum!=null && !"".equals(signupTotalNum)) postFormBuilder.addParams("signupTotalNum", signupTotalNum);
        if(teamMemberNum!=null && !"".equals(teamMemberNum)) postFormBuilder.addParams("teamMemberNum", teamMemberNum);
        if(signupEndTime!=null && !"".equals(signupEndTime)) postFormBuilder.addParams("signupEndTime", signupEndTime);
        if(endTime!=null && !"".equals(endTime)) postFormBuilder.addParams("endTime", endTime);
        if(address!=null && !"".equals(address)) postFormBuilder.addParams("address", address);
        if(remark!=null && !"".equals(remark)) postFormBuilder.addParams("remark", remark);
        // Debug logging of every field under one tag. It runs before the request is sent.
        TMLogUtils.d("修改活动", "sportTypeId" + sportTypeId);
        TMLogUtils.d("修改活动", "coverImg" + coverImg);
        TMLogUtils.d("修改活动", "title" + title);
        TMLogUtils.d("修改活动", "activityId" + activityId);
        TMLogUtils.d("修改活动", "description" + description);
        TMLogUtils.d("修改活动", "longitude" + longitude);
        TMLogUtils.d("修改活动", "latitude" + latitude);
        TMLogUtils.d("修改活动", "signupOptions" + signupOptions);
        TMLogUtils.d("修改活动", "beginTime" + beginTime);
        TMLogUtils.d("修改活动", "userId" + userId);
        TMLogUtils.d("修改活动", "signupWays" + signupWays);
        TMLogUtils.d("修改活动", "signupTotalNum" + signupTotalNum);
        TMLogUtils.d("修改活动", "teamMemberNum" + teamMemberNum);
        TMLogUtils.d("修改活动", "signupEndTime" + signupEndTime);
        TMLogUtils.d("修改活动", "endTime" + endTime);
        TMLogUtils.d("修改活动", "address" + address);
        TMLogUtils.d("修改活动", "remark" + remark);
        new TMBaseRequestManager_old<TMActivityVo>().requestPost(postFormBuilder, url,  "修改活动",
                TMActivityVo.class, new TMRequestListener<TMActivityVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMActivityVo> tmRespMsgVO, Context context) {
                        // The object may be null if the server returns no payload; it is passed on
                        // unchecked.
                        if (listener != null) listener.success(tmRespMsgVO.getObject());
                    }

                    @Override
                    public void failed(String info, Context context) {
                        // Order on failure: the shared fail hook runs first, then the caller's
                        // failed callback, then the toast.
                        requestFail();
                        if(listener!= null) listener.failed(info);
                        showToast(context, info);
                    }
                });
    }


    //---------------------------------------------------------个人动态--------------------------------
    /**
     * 获取用户动态信息
     * @param userId 需要获取的用户的动态id
     * @param page 当前页面数
     * @param pageSize 获取的条数
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param listener  回调
     */
    public void getDynamicContentList(String userId,String page,String pageSize,String startTime, String endTime, final TMOneStateListener<List<TMActivityVo>> listener) {
        // page and pageSize are strings and are passed straight into the URL.
        String url = TMRequestUrlUtils.getDynamicContentList(userId,page,pageSize, startTime,  endTime);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMActivityVo>().requestGet(getBuilder, url,  "获取用户动态信息",
                TMActivityVo.class, new TMRequestListener<TMActivityVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMActivityVo> tmRespMsgVO, Context context) {
                        if (listener != null) {
                            // A missing list becomes an empty ArrayList, so the listener always
                            // receives a non-null list.
                            if(tmRespMsgVO.getObject().getTmRespContentVOList() != null){
                                listener.result(tmRespMsgVO.getObject().getTmRespContentVOList());
                            }else{
                                listener.result(new ArrayList<>());
                            }
                        }

                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }

    /**
     * 获取用户单一动态信息
     * @param userId 需要获取的用户的动态id
     * @param page 当前页面数
     * @param pageSize 获取的条数
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param contentType 内容类型
     * @param listener  回调
     */
    public void getDynamicContentList_Single(String userId,String page,String pageSize,String startTime, String endTime,String contentType,final TMOneStateListener<List<TMActivityVo>> listener) {
        // Same as getDynamicContentList, with contentType added to narrow the results.
        String url = TMRequestUrlUtils.getDynamicContentList_Single(userId,page,pageSize, startTime,  endTime,contentType);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMActivityVo>().requestGet(getBuilder, url,  "获取用户动态信息",
                TMActivityVo.class, new TMRequestListener<TMActivityVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMActivityVo> tmRespMsgVO, Context context) {
                        if (listener != null) {
                            // A null list is turned into an empty one, as above.
                            if(tmRespMsgVO.getObject().getTmRespContentVOList() != null){
                                listener.result(tmRespMsgVO.getObject().getTmRespContentVOList());
                            }else{
                                listener.result(new ArrayList<>());
                            }
                        }

                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }

    //---------------------------------------------------------活动邀请数据--------------------------------
    /**
     * 获取活动邀请数据，已缓存时直接返回缓存
     * @param activityId 活动id，不为空时预加载分享二维码
     * @param userId 操作人用户id
     * @param listener  回调
     */
    public void getActivityInviteList(final String activityId,String userId,final TMOneStateListener<List<TMInvitationDataVo>> listener) {
        // Cached invitation data is served without any request, and userId is ignored in this
        // case. The cache lives in a static field for the whole process.
        if(TMApplication.tmInvitationDataVo!=null){
            // On a cache hit, both the callback and the QR preload depend on a listener being
            // present.
            if (listener != null){
                listener.result(TMApplication.tmInvitationDataVo);
                // Skipped in unit tests, when no activity id is given, or when there is no
                // application context.
                if(!TMApplication.isUnitTest && activityId!=null && !"".equals(activityId) && TMApplication.context != null){
                    String url = TMAppConfig.getInstance().getActivityShareUrl(activityId,TMUserInfor.getInstance().getUserId());
                    //转义 & 符号
                    if(url.contains("&")) url = url.replace("&","%26");
                    // A null callback makes this a pure preload: the bitmap is fetched into the
                    // cache for later sharing.
                    new TMBitMapCacheUtils(TMApplication.context).getBitMapFullUrl(TMApplication.context.getResources().getString(R.string.ER_WEI_MA)+url,null);
                }
            }
        }else{
            // This path runs only while the cache is empty; a successful response fills it.
            String url = TMRequestUrlUtils.Invitation.getActivityInviteList(userId);
            GetBuilder getBuilder = OkHttpUtils.get().url(url);
            new TMBaseRequestManager_old<TMInvitationDataVo>().requestGet(getBuilder, url, "获取邀请函数据",
                    TMInvitationDataVo.class, new TMRequestListener<TMInvitationDataVo>() {
                        @Override
                        public void success(TMRespMsgVO<TMInvitationDataVo> tmRespMsgVO, Context context) {
                            // Only a non-null list is delivered and cached. Otherwise no callback
                            // fires and the next call requests again.
                            if(tmRespMsgVO.getObject().getTmRespActivityInviteVOList() != null){
                                if (listener != null) listener.result(tmRespMsgVO.getObject().getTmRespActivityInviteVOList());
                                // The cache is written after the listener has already received the
                                // same list.
                                TMApplication.tmInvitationDataVo = tmRespMsgVO.getObject().getTmRespActivityInviteVOList();
                                // Same preload conditions as the cache-hit path above.
                                if(!TMApplication.isUnitTest && activityId!=null && !"".equals(activityId) && TMApplication.context != null){
                                    String url = TMAppConfig.getInstance().getActivityShareUrl(activityId,TMUserInfor.getInstance().getUserId());
                                    //转义 & 符号
                                    if(url.contains("&")) url = url.replace("&","%26");
                                    new TMBitMapCacheUtils(TMApplication.context).getBitMapFullUrl(TMApplication.context.getResources().getString(R.string.ER_WEI_MA)+url,null);
                                }
                            }
                        }

                        @Override
                        public void failed(String info, Context context) {
                            requestFail();
                            showToast(context, info);
                        }
                    });
        }
    }


    //---------------------------------------------------------自定义表单--------------------------------
    /**
     * 自定义表单 发布信息--团体
     * @param groupName 单位名称
     * @param scale 团体规模
     * @param sportType 运动类型
     * @param contact 联系人
     * @param mobile 手机号
     * @param address 地址
     * @param remarks 其他说明（选填）
     * @param listener 回调
     */
    public void postCustomFormTuanTi(String groupName,String scale, String sportType,String contact,String mobile,String address,String remarks, final TMOneStateListener listener) {
        // All form fields travel in the URL; the form body stays empty.
        String url = TMRequestUrlUtils.postCustomFormTuanTi( groupName, scale,  sportType, contact, mobile, address,remarks);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old().requestPost(postFormBuilder, url,  "表单-发布信息--团体",
                null , new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO respMsgVO, Context context) {
                        // Completion is signalled with null, not with an empty string.
                        if (listener != null) listener.result(null);
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }

    /**
     * 自定义表单 发布信息--场地
     * @param venueName 场地名称
     * @param venueType 场地类型
     * @param contact 联系人
     * @param mobile 手机
     * @param address 地址
     * @param scale 场地规模
     * @param price 价格
     * @param openTime 开放时间
     * @param remarks 备注
     * @param listener 回调
     */
    public void postCustomFormVenue(String venueName,String venueType, String contact,String mobile,String address,String scale,String price, String openTime,String remarks, final TMOneStateListener listener) {
        // Same pattern as the group form: every field goes in the URL and the result is null on
        // success.
        String url = TMRequestUrlUtils.postCustomFormVenue( venueName, venueType,  contact, mobile, address, scale,price,openTime,remarks);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old().requestPost(postFormBuilder, url,  "表单-发布信息--场地",
                null , new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO respMsgVO, Context context) {
                        if (listener != null) listener.result(null);
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }


    /**
     * 自定义表单 申请成为达人
     * @param name 姓名
     * @param mobile 手机号
     * @param sportTypes 运动类型
     * @param describe 描述
     * @param listener 回调
     */
    public void postCustomFormMine(String name, String mobile,String sportTypes,String describe, final TMOneStateListener listener) {
        String url = TMRequestUrlUtils.postCustomFormMine( name, mobile, sportTypes, describe);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // The label is used only to tag this request.
        new TMBaseRequestManager_old().requestPost(postFormBuilder, url,  "77.表单- 申请成为达人",
                null , new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO respMsgVO, Context context) {
                        if (listener != null) listener.result(null);
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }

    /**
     * 自定义表单 推荐达人
     * @param name 姓名
     * @param mobile 手机号
     * @param sportTypes 运动类型
     * @param describe 描述
     * @param listener 回调
     */
    public void postCustomFormOther(String name, String mobile,String sportTypes,String describe, final TMOneStateListener listener) {
        // Same parameters as postCustomFormMine, but sent to the recommendation endpoint.
        String url = TMRequestUrlUtils.postCustomFormOther( name, mobile, sportTypes, describe);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old().requestPost(postFormBuilder, url,  "77.表单- 推荐达人",
                null , new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO respMsgVO, Context context) {
                        if (listener != null) listener.result(null);
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }

    //---------------------------------------------------------抽奖领取--------------------------------
    /**
     * 抽奖领取，成功后（非单元测试时延迟 300ms）回调
     * @param id 活动id
     * @param userId 用户id
     * @param listener 回调
     */
    public void getAwardActivityGameLottery(String id,String userId,final TMOneStateListener listener){
        String url = TMRequestUrlUtils.getAwardActivityGameLottery( id, userId);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder,  url, "抽奖领取",
                null, new TMRequestListener() {
                    @Override
                    public void success(TMRespMsgVO respMsgVO, Context context) {
                        // Only a success value of 1 triggers the callback; any other value ends
                        // without one.
                        if(respMsgVO.getSuccess() == 1) {
                            if(!TMApplication.isUnitTest){
                                // Outside unit tests the callback runs 300 ms later on the
                                // handler's thread. Unit tests call it synchronously so no looper
                                // is needed.
                                handler.postDelayed(() -> listener.result(null), 300);
                            }else{
                                listener.result(null);
                            }
                        }
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }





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
     * 微信APP统一下单/签名；payType 是旧页面标明支付来源的参数，下单接口不收它，结果仍经 tmListener 返回
     */
    public void getAppUnifiedOrderAndSign(String body, String outTradeNo, String totalFee, String payType, final TMListener tmListener) {
        getAppUnifiedOrderAndSign(body, outTradeNo, totalFee, tmListener);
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
        String url = TMRequestUrlUtils.postVenueAccountsLogin(accountName, venueId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        postFormBuilder.addParams("uPassword", accountPwd);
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

    /**
     * 1-4 用户账号密码登录
     *
     * @param value1
     * @param value2
     * @param requestListener
     */
    public void postUserAccountsLogin_FromPassword(String value1, String value2, final TMOneStateListener<TMUserVo> requestListener) {
        String url = TMRequestUrlUtils.postUserAccountsLogin_FromPassword(value1);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url)
                .addParams("uPassword", value2);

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

    //region 教练、课程、需求、教学视频
    //---------------------------------------------------------基础数据--------------------------------

    /**
     * 获取地区、运动数据等其他基础类型数据
     *
     * @param listener 可为空（只刷新服务端数据时）
     */
    public void getDataInfo(final TMOneStateListener<Object> listener) {
        String url = TMRequestUrlUtils.getDataInfo();
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old().requestGet(getBuilder, url, "获取基础类型数据", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO respMsgVO, Context context) {
                if (listener != null) {
                    listener.result(respMsgVO.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    //---------------------------------------------------------版本更新(对话框)--------------------------------

    /**
     * 检查版本更新：有新版本回调 update(文件名)，否则回调 noNeedUpdate(当前版本号)
     *
     * @param versionCode 版本号，为空时使用当前应用版本号
     * @param context     用于读取当前应用版本号
     * @param listener    回调
     */
    public void getTMVersion(String versionCode, Context context, final TMVersionUpdateListener listener) {
        if (versionCode == null || "".equals(versionCode)) {
            versionCode = Utils.getVersionCode(context != null ? context : TMApplication.context);
        }
        final String vc = versionCode;
        String url = TMRequestUrlUtils.getTMVersion(versionCode);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMVersionVo>().requestGet(getBuilder, url, "版本更新",
                TMVersionVo.class, new TMRequestListener<TMVersionVo>() {
                    @Override
                    public void success(TMRespMsgVO<TMVersionVo> tmRespMsgVO, Context context) {
                        if (listener == null) return;
                        TMVersionVo objs = tmRespMsgVO.getObject();
                        if (objs != null && "1".equals(objs.getIsUpdate()) && objs.getFileName() != null) {
                            listener.update(objs.getFileName());
                        } else {
                            listener.noNeedUpdate(vc);
                        }
                    }

                    @Override
                    public void failed(String info, Context context) {
                        requestFail();
                        showToast(context, info);
                    }
                });
    }

    public interface TMVersionUpdateListener {
        void update(String fileName);

        void noNeedUpdate(String versonCode);
    }

    //---------------------------------------------------------验证码(页面监听)--------------------------------

    private PostSMSVerificationCodeListener postSMSVerificationCodeListener;

    public void setpostSMSVerificationCodeListener(PostSMSVerificationCodeListener listener) {
        this.postSMSVerificationCodeListener = listener;
    }

    /**
     * 获取手机验证码，结果交给 setpostSMSVerificationCodeListener 设置的监听
     */
    public void postSMSVerificationCode(String uPhone) {
        String url = TMRequestUrlUtils.postSMSVerificationCode(uPhone);
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old<TMVerifyCodeVo>().requestPost(builder, url, "获取验证码", TMVerifyCodeVo.class, new TMRequestListener<TMVerifyCodeVo>() {
            @Override
            public void success(TMRespMsgVO<TMVerifyCodeVo> respMsgVO, Context context) {
                if (postSMSVerificationCodeListener != null && respMsgVO.getObject() != null) {
                    postSMSVerificationCodeListener.success(respMsgVO.getObject().getMd5Code());
                }
            }

            @Override
            public void failed(String result, Context context) {
                requestFail();
                if (postSMSVerificationCodeListener != null) {
                    postSMSVerificationCodeListener.fail(result);
                } else {
                    showToast(context, result);
                }
            }
        });
    }

    public interface PostSMSVerificationCodeListener {
        void success(String verifyCodeMd5);

        void fail(String failStr);
    }

    /**
     * 只关心成功结果的字符串监听（如上传令牌）
     */
    public interface LinstenerVo extends TMOneStateListener<String> {
        void onSuccess(String str);

        @Override
        default void result(String str) {
            onSuccess(str);
        }
    }

    //---------------------------------------------------------需求--------------------------------

    /**
     * 我的需求列表
     */
    public void getMyNeedList(String userId, String page, String rows, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getMyNeedList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "我的需求列表", "userId", userId);
        addParam(builder, "我的需求列表", "page", page);
        addParam(builder, "我的需求列表", "rows", rows);
        requestCoachStudentList(builder, url, "我的需求列表", TYPE_NEED, listener);
    }

    /**
     * 我的需求列表--单条
     */
    public void getMyNeedList_single(String userId, String needId, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getMyNeedList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "我的需求列表--单条", "userId", userId);
        addParam(builder, "我的需求列表--单条", "needId", needId);
        requestCoachStudentList(builder, url, "我的需求列表--单条", TYPE_NEED, listener);
    }

    /**
     * 需求列表
     *
     * @param teacherId 教练id（教练查看时，服务端标记已报名）
     * @param fromType  每个名称作为参数传 "1"（如 fromNearby）
     */
    public void getNeedList(String userId, String sportTypeId, String teacherId, String longitude, String latitude,
                            String page, String rows, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener, String... fromType) {
        String url = TMRequestUrlUtils.Coach.getNeedList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (!"0".equals(userId)) addParam(builder, "需求列表", "userId", userId);
        addParam(builder, "需求列表", "sportTypeId", sportTypeId);
        addParam(builder, "需求列表", "teacherId", teacherId);
        addParam(builder, "需求列表", "longitude", longitude);
        addParam(builder, "需求列表", "latitude", latitude);
        addParam(builder, "需求列表", "page", page);
        addParam(builder, "需求列表", "rows", rows);
        addFromTypes(builder, "需求列表", fromType);
        requestCoachStudentList(builder, url, "需求列表", TYPE_NEED, listener);
    }

    /**
     * 需求详情
     */
    public void getNeed(String needId, String longitude, String latitude, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.Coach.getNeed();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "需求详情", "needId", needId);
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            addParam(builder, "需求详情", "userId", TMUserInfor.getInstance().getUserId());
        }
        addParam(builder, "需求详情", "longitude", longitude);
        addParam(builder, "需求详情", "latitude", latitude);
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestGet(builder, url, "需求详情", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 发布需求
     *
     * @param teacherId 邀请的教练（不邀请时为空）
     */
    public void postReleaseNeed(String sportTypeId, String description, String address, String longitude, String latitude,
                                String beginTime, String endTime, String userId, String teacherId,
                                final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.Coach.postReleaseNeed();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "发布需求", "sportTypeId", sportTypeId);
        addParam(builder, "发布需求", "description", description);
        addParam(builder, "发布需求", "address", address);
        addParam(builder, "发布需求", "longitude", longitude);
        addParam(builder, "发布需求", "latitude", latitude);
        addParam(builder, "发布需求", "beginTime", beginTime);
        addParam(builder, "发布需求", "endTime", endTime);
        addParam(builder, "发布需求", "userId", userId);
        addParam(builder, "发布需求", "teacherId", teacherId);
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestPost(builder, url, "发布需求", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 删除需求
     */
    public void postDelNeed(String needId, String userId, final TMOneStateListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postDelNeed();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "删除需求", "needId", needId);
        addParam(builder, "删除需求", "userId", userId);
        new TMBaseRequestManager_old().requestPost(builder, url, "删除需求", null, stateListener(listener));
    }

    /**
     * 邀请该教练的需求列表
     */
    public void getInviteTMStudentNeedList(String teacherId, String userId, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getInviteTMStudentNeedList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "邀请教练的需求列表", "teacherId", teacherId);
        addParam(builder, "邀请教练的需求列表", "userId", userId);
        requestCoachStudentList(builder, url, "邀请教练的需求列表", TYPE_NEED, listener);
    }

    //---------------------------------------------------------需求报名--------------------------------

    /**
     * 需求下的教练报名列表
     */
    public void getStudentNeedSignupList(String needId, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getStudentNeedSignupList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "需求报名列表", "needId", needId);
        requestCoachStudentList(builder, url, "需求报名列表", TYPE_NEED_SIGNUP, listener);
    }

    /**
     * 教练报名需求（报价）
     */
    public void postApplyStudentNeedSignup(String needId, String teacherId, String signupFee, final TMOneStateListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postApplyStudentNeedSignup();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "教练报名需求", "needId", needId);
        addParam(builder, "教练报名需求", "teacherId", teacherId);
        addParam(builder, "教练报名需求", "signupFee", signupFee);
        new TMBaseRequestManager_old().requestPost(builder, url, "教练报名需求", null, stateListener(listener));
    }

    /**
     * 学员确认教练；返回的对象带订单号（tmRespOutTradeNoVO）与 totalFee，在线支付时使用
     *
     * @param payFromTo 支付方式
     */
    public void postAffirmStudentNeedSignup(String needId, String teacherId, String payFromTo, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.Coach.postAffirmStudentNeedSignup();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "确认需求教练", "needId", needId);
        addParam(builder, "确认需求教练", "teacherId", teacherId);
        addParam(builder, "确认需求教练", "payFromTo", payFromTo);
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            addParam(builder, "确认需求教练", "userId", TMUserInfor.getInstance().getUserId());
        }
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestPost(builder, url, "确认需求教练", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 教练报名过的需求列表
     */
    public void getMySignupNeedList(String teacherId, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getMySignupNeedList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "教练报名的需求列表", "teacherId", teacherId);
        requestCoachStudentList(builder, url, "教练报名的需求列表", TYPE_NEED_SIGNUP, listener);
    }

    //---------------------------------------------------------教练--------------------------------

    /**
     * 教练详情（含执教类目 tmResTeacherSportsVOList）
     */
    public void getTeacher(String userId, String teacherId, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.Coach.getTeacher();
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (!"0".equals(userId)) addParam(builder, "教练详情", "userId", userId);
        addParam(builder, "教练详情", "teacherId", teacherId);
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestGet(builder, url, "教练详情", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 教练列表
     */
    public void getTeacherList(String sportTypeId, String page, String rows, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener, String... fromType) {
        String url = TMRequestUrlUtils.Coach.getTeacherList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            addParam(builder, "教练列表", "userId", TMUserInfor.getInstance().getUserId());
        }
        addParam(builder, "教练列表", "sportTypeId", sportTypeId);
        addParam(builder, "教练列表", "page", page);
        addParam(builder, "教练列表", "rows", rows);
        addFromTypes(builder, "教练列表", fromType);
        requestCoachStudentList(builder, url, "教练列表", TYPE_TEACHER, listener);
    }

    /**
     * 教练列表--单条
     */
    public void getTeacherList_Single(String teacherId, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener, String... fromType) {
        String url = TMRequestUrlUtils.Coach.getTeacherList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            addParam(builder, "教练列表--单条", "userId", TMUserInfor.getInstance().getUserId());
        }
        addParam(builder, "教练列表--单条", "teacherId", teacherId);
        addFromTypes(builder, "教练列表--单条", fromType);
        requestCoachStudentList(builder, url, "教练列表--单条", TYPE_TEACHER, listener);
    }

    /**
     * 申请成为教练
     *
     * @param sportTypeIds 执教类目id，逗号分隔
     */
    public void postApplyTeacher(String realName, String phoneNum, String idNum, String sportTypeIds, String userId,
                                 final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.Coach.postApplyTeacher();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "申请成为教练", "realName", realName);
        addParam(builder, "申请成为教练", "phoneNum", phoneNum);
        addParam(builder, "申请成为教练", "idNum", idNum);
        addParam(builder, "申请成为教练", "sportTypeIds", sportTypeIds);
        addParam(builder, "申请成为教练", "userId", userId);
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestPost(builder, url, "申请成为教练", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 修改教练信息（只提交非空字段）
     */
    public void postUpdateTeacher(String teacherId, String userId, String phoneNum, String headImg, String address,
                                  String longitude, String latitude, final TMOneStateListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postUpdateTeacher();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "修改教练信息", "teacherId", teacherId);
        addParam(builder, "修改教练信息", "userId", userId);
        addParam(builder, "修改教练信息", "phoneNum", phoneNum);
        addParam(builder, "修改教练信息", "headImg", headImg);
        addParam(builder, "修改教练信息", "address", address);
        addParam(builder, "修改教练信息", "longitude", longitude);
        addParam(builder, "修改教练信息", "latitude", latitude);
        new TMBaseRequestManager_old().requestPost(builder, url, "修改教练信息", null, stateListener(listener));
    }

    //---------------------------------------------------------教练运动类目--------------------------------

    /**
     * 添加教练运动类目
     */
    public void postTeacherSports(String sportTypeId, String teachingAge, String teachingSlogan, String teacherId, final TMListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postTeacherSports();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "添加教练运动类目", "sportTypeId", sportTypeId);
        addParam(builder, "添加教练运动类目", "teachingAge", teachingAge);
        addParam(builder, "添加教练运动类目", "teachingSlogan", teachingSlogan);
        addParam(builder, "添加教练运动类目", "teacherId", teacherId);
        new TMBaseRequestManager_old().requestPost(builder, url, "添加教练运动类目", null, stateListener(listener));
    }

    /**
     * 修改教练运动类目
     */
    public void postUpdateTeacherSports(String teacherSportsId, String sportTypeId, String teachingAge, String teachingSlogan,
                                        String teacherId, final TMListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postUpdateTeacherSports();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "修改教练运动类目", "teacherSportsId", teacherSportsId);
        addParam(builder, "修改教练运动类目", "sportTypeId", sportTypeId);
        addParam(builder, "修改教练运动类目", "teachingAge", teachingAge);
        addParam(builder, "修改教练运动类目", "teachingSlogan", teachingSlogan);
        addParam(builder, "修改教练运动类目", "teacherId", teacherId);
        new TMBaseRequestManager_old().requestPost(builder, url, "修改教练运动类目", null, stateListener(listener));
    }

    /**
     * 删除教练运动类目
     */
    public void postDelTeacherSports(String teacherSportsId, String teacherId, final TMListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postDelTeacherSports();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "删除教练运动类目", "teacherSportsId", teacherSportsId);
        addParam(builder, "删除教练运动类目", "teacherId", teacherId);
        new TMBaseRequestManager_old().requestPost(builder, url, "删除教练运动类目", null, stateListener(listener));
    }

    /**
     * 教练运动类目列表
     */
    public void getTeacherSportsList(String teacherId, final TMOneStateListener<List<TMSportCategoryVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getTeacherSportsList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "教练运动类目列表", "teacherId", teacherId);
        new TMBaseRequestManager_old<TMSportCategoryVo>().requestGet(builder, url, "教练运动类目列表", TMSportCategoryVo.class, new TMRequestListener<TMSportCategoryVo>() {
            @Override
            public void success(TMRespMsgVO<TMSportCategoryVo> response, Context context) {
                if (listener != null) {
                    List<TMSportCategoryVo> list = response.getObject() != null ? response.getObject().getTmResTeacherSportsVOList() : null;
                    listener.result(list != null ? list : new ArrayList<TMSportCategoryVo>());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    //---------------------------------------------------------教练课程--------------------------------

    /**
     * 课程列表
     *
     * @param teacherId 只看某个教练的课程时传
     * @param fromType  每个名称作为参数传 "1"（fromComment、fromNearby ...）
     */
    public void getLessonList(String teacherId, String sportTypeId, String longitude, String latitude, String page, String rows,
                              final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener, String... fromType) {
        GetBuilder builder = lessonListBuilder("课程列表", teacherId, sportTypeId, longitude, latitude, page, rows);
        addFromTypes(builder, "课程列表", fromType);
        requestCoachStudentList(builder, TMRequestUrlUtils.Coach.getLessonList(), "课程列表", TYPE_LESSON, listener);
    }

    /**
     * 课程列表--按价格排序
     *
     * @param orderBy 排序方式
     */
    public void getLessonList_FormFee(String teacherId, String sportTypeId, String longitude, String latitude, String page, String rows,
                                      final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener, String orderBy, String... fromType) {
        GetBuilder builder = lessonListBuilder("课程列表--价格", teacherId, sportTypeId, longitude, latitude, page, rows);
        addParam(builder, "课程列表--价格", "orderBy", orderBy);
        addFromTypes(builder, "课程列表--价格", fromType);
        requestCoachStudentList(builder, TMRequestUrlUtils.Coach.getLessonList(), "课程列表--价格", TYPE_LESSON, listener);
    }

    private GetBuilder lessonListBuilder(String requestName, String teacherId, String sportTypeId, String longitude, String latitude,
                                         String page, String rows) {
        GetBuilder builder = OkHttpUtils.get().url(TMRequestUrlUtils.Coach.getLessonList());
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            addParam(builder, requestName, "userId", TMUserInfor.getInstance().getUserId());
        }
        addParam(builder, requestName, "teacherId", teacherId);
        addParam(builder, requestName, "sportTypeId", sportTypeId);
        addParam(builder, requestName, "longitude", longitude);
        addParam(builder, requestName, "latitude", latitude);
        addParam(builder, requestName, "page", page);
        addParam(builder, requestName, "rows", rows);
        return builder;
    }

    /**
     * 教练发布的课程列表
     *
     * @param fromType fromWait 待上、fromEnd 已完
     */
    public void getMyLessonList(String teacherId, String page, String rows, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener, String... fromType) {
        String url = TMRequestUrlUtils.Coach.getMyLessonList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "我发布的课程列表", "teacherId", teacherId);
        addParam(builder, "我发布的课程列表", "page", page);
        addParam(builder, "我发布的课程列表", "rows", rows);
        addFromTypes(builder, "我发布的课程列表", fromType);
        requestCoachStudentList(builder, url, "我发布的课程列表", TYPE_LESSON, listener);
    }

    /**
     * 教练发布的课程列表--单条
     */
    public void getMyLessonList_single(String teacherId, String lessonId, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getMyLessonList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "我发布的课程列表--单条", "teacherId", teacherId);
        addParam(builder, "我发布的课程列表--单条", "lessonId", lessonId);
        requestCoachStudentList(builder, url, "我发布的课程列表--单条", TYPE_LESSON, listener);
    }

    /**
     * 课程详情
     */
    public void getLesson(String lessonId, String userId, String longitude, String latitude, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.getLesson_Normal(userId, lessonId, longitude, latitude);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestGet(builder, url, "课程详情", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 课程详情--由需求生成的课程
     */
    public void getLesson(String needId, String longitude, String latitude, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.Coach.getLesson_FromNeed(needId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            addParam(builder, "需求课程详情", "userId", TMUserInfor.getInstance().getUserId());
        }
        addParam(builder, "需求课程详情", "longitude", longitude);
        addParam(builder, "需求课程详情", "latitude", latitude);
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestGet(builder, url, "需求课程详情", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 发布课程（signupFee 以分为单位）
     */
    public void postReleaseLesson(String sportTypeId, String title, String description, String address, String longitude, String latitude,
                                  String signupFee, String beginTime, String endTime, String teacherId,
                                  final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.Coach.postReleaseLesson();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "发布课程", "sportTypeId", sportTypeId);
        addParam(builder, "发布课程", "title", title);
        addParam(builder, "发布课程", "description", description);
        addParam(builder, "发布课程", "address", address);
        addParam(builder, "发布课程", "longitude", longitude);
        addParam(builder, "发布课程", "latitude", latitude);
        addParam(builder, "发布课程", "signupFee", signupFee);
        addParam(builder, "发布课程", "beginTime", beginTime);
        addParam(builder, "发布课程", "endTime", endTime);
        addParam(builder, "发布课程", "teacherId", teacherId);
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestPost(builder, url, "发布课程", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 删除课程
     */
    public void postDelLesson(String lessonId, String teacherId, final TMOneStateListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postDelLesson();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "删除课程", "lessonId", lessonId);
        addParam(builder, "删除课程", "teacherId", teacherId);
        new TMBaseRequestManager_old().requestPost(builder, url, "删除课程", null, stateListener(listener));
    }

    //---------------------------------------------------------课程报名--------------------------------

    /**
     * 课程报名用户列表
     */
    public void getLessonSignupList(String lessonId, final TMOneStateListener<List<TMClassSignupUserVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getLessonSignupList(lessonId);
        GetBuilder builder = OkHttpUtils.get().url(url);
        new TMBaseRequestManager_old<TMClassSignupUserVo>().requestGet(builder, url, "课程报名用户列表", TMClassSignupUserVo.class, new TMRequestListener<TMClassSignupUserVo>() {
            @Override
            public void success(TMRespMsgVO<TMClassSignupUserVo> response, Context context) {
                if (listener != null) {
                    List<TMClassSignupUserVo> list = response.getObject() != null ? response.getObject().getTmResTeacherLessonSignupVOList() : null;
                    listener.result(list != null ? list : new ArrayList<TMClassSignupUserVo>());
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
     * 我报名的课程列表
     *
     * @param fromType fromWait 待上、fromComment 待评价、fromEnd 已完成
     */
    public void getMySignupLessonList(String userId, String page, String rows, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener, String... fromType) {
        String url = TMRequestUrlUtils.Coach.getMySignupLessonList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "我报名的课程列表", "userId", userId);
        addParam(builder, "我报名的课程列表", "page", page);
        addParam(builder, "我报名的课程列表", "rows", rows);
        addFromTypes(builder, "我报名的课程列表", fromType);
        requestCoachStudentList(builder, url, "我报名的课程列表", TYPE_LESSON_SIGNUP, listener);
    }

    /**
     * 我报名的课程列表--单条
     */
    public void getMySignupLessonList_single(String userId, String lessonId, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getMySignupLessonList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "我报名的课程列表--单条", "userId", userId);
        addParam(builder, "我报名的课程列表--单条", "lessonId", lessonId);
        requestCoachStudentList(builder, url, "我报名的课程列表--单条", TYPE_LESSON_SIGNUP, listener);
    }

    /**
     * 课程报名（教练课程，每次报名一人）；返回的对象带订单号（tmRespOutTradeNoVO）与 signupFee，在线支付时使用
     *
     * @param payFromTo 支付方式
     */
    public void postLessonSignup(String lessonId, String userId, String payFromTo, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.postLessonSignup(userId, lessonId, payFromTo, "1");
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestPost(builder, url, "教练课程报名", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 学员确认完课
     */
    public void postAffirmLessonSignup(String lessonId, String userId, final TMOneStateListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postAffirmLessonSignup();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "确认完课", "lessonId", lessonId);
        addParam(builder, "确认完课", "userId", userId);
        new TMBaseRequestManager_old().requestPost(builder, url, "确认完课", null, stateListener(listener));
    }

    /**
     * 取消课程报名
     */
    public void postCancelLessonSignup(String lessonId, String userId, final TMOneStateListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postCancelLessonSignup();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "取消课程报名", "lessonId", lessonId);
        addParam(builder, "取消课程报名", "userId", userId);
        new TMBaseRequestManager_old().requestPost(builder, url, "取消课程报名", null, stateListener(listener));
    }

    /**
     * 教练输入学员的上课验证码；失败信息交给 listener.failed（由输入框显示，不再弹 toast）
     */
    public void postInsertAuthCode(String lessonId, String authCode, final TMListener<String> listener) {
        String url = TMRequestUrlUtils.Coach.postInsertAuthCode();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "输入上课验证码", "lessonId", lessonId);
        addParam(builder, "输入上课验证码", "authCode", authCode);
        new TMBaseRequestManager_old().requestPost(builder, url, "输入上课验证码", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO respMsgVO, Context context) {
                if (listener != null) listener.success("");
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                if (listener != null) {
                    listener.failed(msg);
                } else {
                    showToast(context, msg);
                }
            }
        });
    }

    //---------------------------------------------------------教学视频--------------------------------

    /**
     * 教学视频列表
     *
     * @param sportTypeId "0" 为全部
     * @param areaId      推荐区域
     * @param belongType  视频归属
     */
    public void postVideoList(String keyword, String sportTypeId, String areaId, String belongType, String page, String rows,
                              final TMOneStateListener<List<TMStudyVideoVo>> listener) {
        String url = TMRequestUrlUtils.Coach.postVideoList();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "教学视频列表", "keyword", keyword);
        addParam(builder, "教学视频列表", "sportTypeId", sportTypeId);
        addParam(builder, "教学视频列表", "areaId", areaId);
        addParam(builder, "教学视频列表", "belongType", belongType);
        addParam(builder, "教学视频列表", "page", page);
        addParam(builder, "教学视频列表", "rows", rows);
        new TMBaseRequestManager_old<TMStudyVideoVo>().requestPost(builder, url, "教学视频列表", TMStudyVideoVo.class, new TMRequestListener<TMStudyVideoVo>() {
            @Override
            public void success(TMRespMsgVO<TMStudyVideoVo> response, Context context) {
                if (listener != null) {
                    List<TMStudyVideoVo> list = response.getObject() != null ? response.getObject().getTmRespVideoList() : null;
                    listener.result(list != null ? list : new ArrayList<TMStudyVideoVo>());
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
     * 教学视频详情
     */
    public void getVideoDetal(String videoId, String userId, final TMOneStateListener<TMStudyVideoVo> listener) {
        String url = TMRequestUrlUtils.Coach.getVideoDetal();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "教学视频详情", "videoId", videoId);
        if (!"0".equals(userId)) addParam(builder, "教学视频详情", "userId", userId);
        new TMBaseRequestManager_old<TMStudyVideoVo>().requestGet(builder, url, "教学视频详情", TMStudyVideoVo.class, new TMRequestListener<TMStudyVideoVo>() {
            @Override
            public void success(TMRespMsgVO<TMStudyVideoVo> response, Context context) {
                if (listener != null && response.getObject() != null) {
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
     * 视频教练详情
     */
    public void getCoachDetal(String coachId, String userId, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        String url = TMRequestUrlUtils.Coach.getCoachDetal();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "视频教练详情", "coachId", coachId);
        if (!"0".equals(userId)) addParam(builder, "视频教练详情", "userId", userId);
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestGet(builder, url, "视频教练详情", TMCoachStudentMoudleVo.class, coachStudentVoListener(listener));
    }

    /**
     * 教练的教学视频（按运动类型分组）
     */
    public void getCoachVideoList(String coachId, final TMOneStateListener<List<TMCoachVideoListVo>> listener) {
        String url = TMRequestUrlUtils.Coach.getCoachVideoList();
        GetBuilder builder = OkHttpUtils.get().url(url);
        addParam(builder, "教练的视频列表", "coachId", coachId);
        new TMBaseRequestManager_old<TMCoachVideoListVo>().requestGet(builder, url, "教练的视频列表", TMCoachVideoListVo.class, coachVideoListListener(listener, false));
    }

    /**
     * 教练团队（按运动类型分组）
     */
    public void postCoachTeamList(String coachId, final TMOneStateListener<List<TMCoachVideoListVo>> listener) {
        String url = TMRequestUrlUtils.Coach.postCoachTeamList();
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        addParam(builder, "教练的团队列表", "coachId", coachId);
        new TMBaseRequestManager_old<TMCoachVideoListVo>().requestPost(builder, url, "教练的团队列表", TMCoachVideoListVo.class, coachVideoListListener(listener, true));
    }

    private TMRequestListener<TMCoachVideoListVo> coachVideoListListener(final TMOneStateListener<List<TMCoachVideoListVo>> listener, final boolean fromTeam) {
        return new TMRequestListener<TMCoachVideoListVo>() {
            @Override
            public void success(TMRespMsgVO<TMCoachVideoListVo> response, Context context) {
                if (listener != null) {
                    TMCoachVideoListVo vo = response.getObject();
                    List<TMCoachVideoListVo> list = vo == null ? null : (fromTeam ? vo.getTmRespCoachTeamList() : vo.getTmRespCoachVideoList());
                    listener.result(list != null ? list : new ArrayList<TMCoachVideoListVo>());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
    }

    //---------------------------------------------------------公用--------------------------------

    private static final int TYPE_NEED = 0;
    private static final int TYPE_NEED_SIGNUP = 1;
    private static final int TYPE_TEACHER = 2;
    private static final int TYPE_LESSON = 3;
    private static final int TYPE_LESSON_SIGNUP = 4;

    /**
     * 教练/学员列表：按 type 取 TMCoachStudentMoudleVo 中对应的列表；无数据时回调空列表
     */
    private void requestCoachStudentList(GetBuilder builder, String url, String requestName, final int type,
                                         final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        new TMBaseRequestManager_old<TMCoachStudentMoudleVo>().requestGet(builder, url, requestName, TMCoachStudentMoudleVo.class, new TMRequestListener<TMCoachStudentMoudleVo>() {
            @Override
            public void success(TMRespMsgVO<TMCoachStudentMoudleVo> response, Context context) {
                if (listener == null) return;
                TMCoachStudentMoudleVo vo = response.getObject();
                List<TMCoachStudentMoudleVo> list = null;
                if (vo != null) {
                    switch (type) {
                        case TYPE_NEED:
                            list = vo.getTmResStudentNeedVOList();
                            break;
                        case TYPE_NEED_SIGNUP:
                            list = vo.getTmResStudentNeedSignupVOList();
                            break;
                        case TYPE_TEACHER:
                            list = vo.getTmResTeacherVOList();
                            break;
                        case TYPE_LESSON:
                            list = vo.getTmResTeacherLessonVOList();
                            break;
                        case TYPE_LESSON_SIGNUP:
                            list = vo.getTmResTeacherLessonSignupVOList();
                            break;
                    }
                }
                listener.result(list != null ? list : new ArrayList<TMCoachStudentMoudleVo>());
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    private TMRequestListener<TMCoachStudentMoudleVo> coachStudentVoListener(final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        return new TMRequestListener<TMCoachStudentMoudleVo>() {
            @Override
            public void success(TMRespMsgVO<TMCoachStudentMoudleVo> response, Context context) {
                if (listener != null && response.getObject() != null) {
                    listener.result(response.getObject());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
    }

    /**
     * 只看成功与否的请求：成功回调 ""
     */
    private TMRequestListener stateListener(final TMOneStateListener<String> listener) {
        return new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO respMsgVO, Context context) {
                if (listener != null) listener.result("");
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        };
    }

    private TMRequestListener stateListener(final TMListener<String> listener) {
        return new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO respMsgVO, Context context) {
                if (listener != null) listener.success("");
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
                if (listener != null) listener.failed(msg);
            }
        };
    }

    private void addParam(GetBuilder builder, String requestName, String key, String value) {
        if (value != null && !"".equals(value)) {
            builder.addParams(key, value);
            TMLogUtils.d(requestName, key + ":" + value);
        }
    }

    private void addParam(PostFormBuilder builder, String requestName, String key, String value) {
        if (value != null && !"".equals(value)) {
            builder.addParams(key, value);
            TMLogUtils.d(requestName, key + ":" + value);
        }
    }

    private void addFromTypes(GetBuilder builder, String requestName, String... fromTypes) {
        if (fromTypes != null) {
            for (String fromType : fromTypes) {
                if (fromType != null && !"".equals(fromType)) addParam(builder, requestName, fromType, "1");
            }
        }
    }
    //endregion

}
