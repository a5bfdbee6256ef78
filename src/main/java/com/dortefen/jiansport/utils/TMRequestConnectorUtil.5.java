package com.dortefen.jiansport.utils;
import android.content.Context;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMSportHistoryVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.TMXunZhangVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;
import com.dortefen.jiansport.vo.message.TMMineMessageVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import java.util.List;

/**
 * Each method builds one OkHttpUtils request and hands it to a new TMBaseRequestManager_old. That
 * manager's success callback then pulls one list out of the response object for the listener.
 */
public class TMRequestConnectorUtil {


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

}
