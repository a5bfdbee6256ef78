package com.dortefen.jiansport.utils;
import android.content.Context;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMMingXiVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.wenZhang.TMWenZhangVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.List;

/**
 * Builds and sends the community content and bill requests. Each call creates its own
 * TMBaseRequestManager_old, so no request state is shared between calls, and every result arrives
 * through the listener passed in.
 */
public class TMRequestConnectorUtil {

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
}
