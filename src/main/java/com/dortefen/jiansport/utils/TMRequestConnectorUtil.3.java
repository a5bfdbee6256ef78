package com.dortefen.jiansport.utils;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.dortefen.jiansport.base.ITMBaseView2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;
import com.dortefen.jiansport.vo.pic.TMPicVo;
import com.dortefen.jiansport.vo.pic.TMSportTypePicListVo;
import com.dortefen.jiansport.vo.pic.TMSportTypePicVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryTypeListVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryTypeVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.List;

/** 网络请求工具类 */
@SuppressWarnings("unchecked")
public class TMRequestConnectorUtil {

    /**
     * This is the host view handed to showLoadingx; it must be set together with itmBaseView2 for
     * the indicator to appear.
     */
    View bigView;
    ITMBaseView2 itmBaseView2;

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


}
