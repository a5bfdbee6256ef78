/*
 * Converts Tencent IM messages into IMMessageVo view objects and keeps an in-memory cache of
 * converted messages per group, served in pages of 20 counted back from the newest. getData(tag,
 * list) runs getData(TIMMessage) on each message, and that method yields one vo per text or image
 * element, filling sender fields with fallbacks. setGroupConversation replaces a group's cached
 * list and then delivers the requested page through getGroupPageData. getMessageDes turns a vo
 * into a one-line notification text. A single instance from getInstance holds the cache that every
 * caller shares.
 */
package com.dortefen.tm_lib_common.tencentIM.util;

import com.google.gson.Gson;
import com.dortefen.tm_lib_common.tencentIM.listener.IMResultListener;
import com.dortefen.tm_lib_common.tencentIM.sdkMethod.IMManager;
import com.dortefen.tm_lib_common.tencentIM.vo.IMMessageVo;
import com.dortefen.tm_lib_common.tencentIM.vo.msgType.IMImageMsgTypeVo;
import com.dortefen.tm_lib_common.tencentIM.vo.msgType.IMTextMsgTypeVo;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMDataDealUtil {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static IMDataDealUtil tmimDateDealUtil;
    /**
     * Maps a group id to the list passed in by setGroupConversation; the list is stored by
     * reference and replaced whole on each set.
     */
    Map<String,List<IMMessageVo>> groupConversation = new HashMap<>();
    /**
     * Page size used by getGroupPageData.
     */
    int rows = 20;

    private IMDataDealUtil(){

    }
    /**
     * A null list is ignored completely: the cache stays unchanged and the listener is not called.
     */
    public void setGroupConversation(String groupId,List<IMMessageVo> data,final int page,final IMResultListener<List<IMMessageVo>> getDataListener){
        if(data != null) {
            groupConversation.put(groupId,data);
            getGroupPageData(groupId, page, new IMResultListener<List<IMMessageVo>>() {
                @Override
                public void result(List<IMMessageVo> result) {
                    if(getDataListener != null){
                        getDataListener.result(result);
                    }
                }
            });
        }
    }
    /**
     * Pages start at 1 for the newest messages, which sit at the end of the list. The listener
     * gets null when the group is unknown or its list is empty.
     */
    public void getGroupPageData(String groupId,int page,IMResultListener<List<IMMessageVo>> getDataListener){
        if(page < 1){
            // Throws instead of reporting through the listener, so callers must check the page
            // number first.
            throw new RuntimeException("IM 获取对应页面聊天数据 --> 方法：getGroupPageData() --> page 必须大于 0 ");
        }
        List<IMMessageVo> datas = new ArrayList<>();
        if(groupConversation.containsKey(groupId)){
            datas = groupConversation.get(groupId);
        }
        if( datas.size() >0 && datas.size() >0){
            // A list of at most 20 items is returned whole whatever page is asked for.
            if(datas.size() <= rows){
                if(getDataListener != null){
                    getDataListener.result(datas);
                }
            }else{
                // The remainder is the short chunk at the oldest end, which becomes the last page.
                int oneHeit = datas.size() % rows;
                int count = datas.size() / rows;
                // 页码从末尾往前数，第 1 页为最新的 rows 条
                int startIndex = Math.max(0, (count - page)*(rows) + (oneHeit));
                // With 45 items, remainder 5 and count 2: page 1 is indices 25..44, page 2 is
                // 5..24, and page 3 is 0..4. Page 4 gives end -16, so the loop never runs and an
                // empty list is delivered.
                int endIndex = (count - (page -1))*(rows) - 1 + (oneHeit);
                List<IMMessageVo> result = new ArrayList<>() ;
                // The end index is inclusive.
                for(int i = startIndex; i <= endIndex ; i++){
                    result.add(datas.get(i));
                }
                if(getDataListener != null){
                    getDataListener.result(result);
                }

            }

        }else{
            if(getDataListener != null){
                getDataListener.result(null);
            }
        }

    }

    /**
     * Returns the cached list itself, not a copy, or null for a group never set.
     */
    public List<IMMessageVo> getGroupConversation(String groupId) {
        if(groupConversation.containsKey(groupId)){
            return groupConversation.get(groupId);
        }else{
            return null;
        }

    }

    public static IMDataDealUtil getInstance(){
        if(tmimDateDealUtil == null){
            tmimDateDealUtil = new IMDataDealUtil();
        }
        return tmimDateDealUtil;
    }

    /**
     * 处理 list 信息
     * @param tag ： 日志tag标识
     * @param datas :  接收到的数据信息
     * @return
     */
    public List<IMMessageVo> getData(String tag,List<TIMMessage> datas){
        // Null or empty input gives a new empty list, never null.
        if(datas == null || datas.size() == 0){
            return   new ArrayList<>();
        }
        List<IMMessageVo> result = new ArrayList<>();
        for(TIMMessage t : datas){
            // Logs the timestamp, the isSelf flag and the group sequence number for each message
            // before converting it.
            IMLogUtils.tencentLog(tag,"dataDeal: "+ t.timestamp() + " self: "+ t.isSelf() + " seq: "+t.getMsg().seq());// 消息序列号，群组中唯一标示一条消息
            List<IMMessageVo> temp = getData(t);
            // Messages without text or image elements add nothing to the result.
            if(temp != null  && temp.size() > 0){
                result.addAll(temp);
            }

        }
        return result;
    }

    /**
     * identifier must not be null. The user id is the last part only when the identifier splits on
     * "_" into exactly three parts: "a_b_c" gives "c". "a_b" and "a_b_" give "" (split drops the
     * trailing empty part).
     */
    public String getUserId(String identifier){
        String temp = "";
        if(identifier.contains("_")){
            String split[] = identifier.split("_");
            if(split.length == 3){
                temp = split[split.length -1];
            }
        }
        return temp;
    }
    /**
     * 处理 单个 信息
     * @param t ： 单个消息对象
     * @return
     */
    public List<IMMessageVo> getData(TIMMessage t){
        IMLogUtils.tencentLog("处理单条数据","《》《》《》《》");
        IMLogUtils.tencentLog("处理单条数据", "++++++++++++++++++++++++++++++++++++++ 一条信息log开始 +++++++++++++++++++++++++++++++++++++++++");
        // One vo is built per element, so a message with several elements yields several vos
        // sharing the same msgId and sender data.
        List<IMMessageVo> result = new ArrayList<>();
        //遍历元素
        for(int i = 0; i < t.getElementCount(); ++i){
            IMMessageVo temp = new IMMessageVo();
            temp.setLastIMMesageg(t);
            temp.setMySelf(t.isSelf());
            temp.setMsgId(t.getMsgId());
            if(t.getSenderProfile() != null && t.getSenderProfile().getIdentifier() != null){
                temp.setIdentifier(t.getSenderProfile().getIdentifier());
                IMLogUtils.tencentLog("处理单条数据", "Identifier：" + t.getSenderProfile().getIdentifier());
                temp.setUserId(getUserId(t.getSenderProfile().getIdentifier()));
            }else {
                // With no sender identifier the message is treated as the current user's: the user
                // id comes from IMManager's own identifier and the identifier field stays unset.
                temp.setUserId(getUserId(IMManager.getInstance().getMineIMIdentifier()));
            }
            if(t.getSenderProfile() != null && t.getSenderProfile().getFaceUrl() != null  && !"".equals(t.getSenderProfile().getFaceUrl())){
                temp.setHeadImg(t.getSenderProfile().getFaceUrl());
                IMLogUtils.tencentLog("处理单条数据", "head：" + t.getSenderProfile().getFaceUrl());
            }else{
                // A null or empty face URL falls back to the fixed "man.png" head image.
                temp.setHeadImg("man.png");
            }
            if(t.getSenderProfile() != null && t.getSenderProfile().getNickName() != null){
                temp.setNickName(t.getSenderProfile().getNickName());
                IMLogUtils.tencentLog("处理单条数据", "nickName：" + t.getSenderProfile().getNickName());
            }
            // For a group message the conversation peer is the group id.
            if(t.getConversation() != null && t.getConversation().getPeer() != null){
                temp.setGroudId(t.getConversation().getPeer());
            }

            TIMElem elem = t.getElement(i);
            //获取当前元素的类型
            TIMElemType elemType = elem.getType();
            IMLogUtils.tencentLog("处理单条数据", "消息类型：" + elemType.name());
            // Only Text and Image elements are added to the result; every other element type is
            // logged and dropped.
            if(elemType == TIMElemType.Text){
                temp.setMsgType(IMMessageVo.MSG_TYPE_TEXT);
                //处理文本消息
                IMLogUtils.tencentLog("处理单条数据：","收到文本消息");
                IMTextMsgTypeVo msgTypeVo = new IMTextMsgTypeVo();
                TIMTextElem textElem = (TIMTextElem) elem;
                msgTypeVo.setText(textElem.getText());
                temp.setTextMsgTypeVo(msgTypeVo);
                result.add(temp);
            }else if(elemType == TIMElemType.Image ){
                //处理图片消息
                IMLogUtils.tencentLog("处理单条数据：","收到图片消息");
                temp.setMsgType(IMMessageVo.MSG_TYPE_IMG);
                IMImageMsgTypeVo imageMsgTypeVo = new IMImageMsgTypeVo();
                TIMImageElem imgElem = (TIMImageElem) elem;
                //获取图片列表，每一个图片对象为一种格式的图片
                List<TIMImage> imgList = imgElem.getImageList();
                // Original fills the big image and Thumb fills the small one plus its height and
                // width as strings; any other image type is skipped.
                for(TIMImage imgData :imgList){
                    if(imgData.getType() == TIMImageType.Original){
                        imageMsgTypeVo.setBigImg(imgData.getUrl());
                    }else if(imgData.getType() == TIMImageType.Thumb){
                        imageMsgTypeVo.setSmailImg(imgData.getUrl());
                        imageMsgTypeVo.setSmailH(imgData.getHeight() +"");
                        imageMsgTypeVo.setSmailW(imgData.getWidth() + "");
                    }
                }
                temp.setImageMsgTypeVo(imageMsgTypeVo);
                result.add(temp);
            }
            // Every element, including dropped types, is serialized with Gson for the log.
            Gson gsson = new Gson();
            String elemS = gsson.toJson(elem);
            IMLogUtils.tencentLog("处理单条数据：TIMElem：",elemS);
            IMLogUtils.tencentLog("处理单条数据", "++++++++++++++++++++++++++++++++++++++ 一条信息log结束 +++++++++++++++++++++++++++++++++++++++++");
            IMLogUtils.tencentLog("处理单条数据","《》《》《》《》");
        }
        return result;
    }

    /**
     * Text with non-empty content gives "nickname：text", or just the text when there is no
     * nickname. Empty text and unknown types give the generic new-message line. Images use the
     * nickname when present.
     */
    public String getMessageDes(IMMessageVo vo){
        String descs = "";
        switch (vo.getMsgType()){
            case IMMessageVo.MSG_TYPE_TEXT:
                //文本消息
                if(vo.getTextMsgTypeVo() != null && vo.getTextMsgTypeVo().getText() != null && !"".equals(vo.getTextMsgTypeVo().getText())){
                    descs = vo.getTextMsgTypeVo().getText();
                    if(vo.getNickName() != null){
                        descs = vo.getNickName() + "："+ descs;
                    }
                }else{
                    descs = "您有一条新消息";
                }
                break;
            case IMMessageVo.MSG_TYPE_IMG:
                //图片消息
                if(vo.getNickName() != null){
                    descs = vo.getNickName() + " 发来一张图片";
                }else{
                    descs = "您收到一张图片";
                }
                break;
            default:
                descs = "您有一条新消息";
        }

        return descs;
    }
}
