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

public class TMRequestConnectorUtil{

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

}
