package com.dortefen.jiansport.utils;
import android.content.Context;
import android.os.Handler;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMCommonProblemVo;
import com.dortefen.jiansport.vo.TMInvitationDataVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMVersionVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the app's request calls. Each method builds a URL, sends it through
 * TMBaseRequestManager_old and turns the response into listener callbacks. On failure every method
 * calls requestFail() and then shows the server's message as a toast.
 */
public class TMRequestConnectorUtil {

    /**
     * 用于延迟回调的 handler
     */
    public Handler handler;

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


}
