/*
 * Builds single-element Tencent IM messages, either text or a local image, and sends them to a
 * group conversation, then hands the SDK's echoed message to the caller as view objects. Both send
 * methods follow the same path: create a TIMMessage, add one element, look up the group
 * conversation by id, and send it with an asynchronous callback. If the element is rejected, the
 * method only logs and returns, and the listener is never called. On success the sent message goes
 * through IMDataDealUtil.getData(TIMMessage); on error the SDK code is only logged and the
 * listener gets a fixed failure string.
 */
package com.dortefen.tm_lib_common.tencentIM.sdkMethod;

import com.dortefen.tm_lib_common.tencentIM.listener.IMStateCallBack;
import com.dortefen.tm_lib_common.tencentIM.util.IMDataDealUtil;
import com.dortefen.tm_lib_common.tencentIM.util.IMLogUtils;
import com.dortefen.tm_lib_common.tencentIM.vo.IMMessageVo;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class IMSendMessageManager {
    /**
     * Protected, so instances come only from this package or from subclasses.
     */
    protected IMSendMessageManager(){}

    /**
     * 获取群组会话句柄
     * @param groutId
     * @return
     */
    public TIMConversation getGroupConversation(String groutId){
        // Each call asks TIMManager for the Group-type conversation with this id, so the handle is
        // looked up fresh on every send.
        return  TIMManager.getInstance().getConversation(TIMConversationType.Group, groutId);
    }

    /**
     * 发送文本内容
     * @param text
     * @param listener
     */
    public void sendMessage_FromText(String groutId ,String text,IMStateCallBack<List<IMMessageVo>> listener){
        TIMMessage msg = new TIMMessage();
        // 设置消息内容
        TIMTextElem elem_text = new TIMTextElem();
        // 设置文本内容
        elem_text.setText(text);
        // A non-zero return means the SDK refused the element; sending stops here and the listener
        // hears nothing, so callers waiting on it get no result.
        if(msg.addElement(elem_text) != 0) {
            IMLogUtils.tencentLog("sendMessage","addElement failed");
            return;
        }
        getGroupConversation(groutId).sendMessage(msg,new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                IMLogUtils.tencentLog("sendMessage", "send text message failed. code: " + i + " errmsg: " + s);
                if(listener != null){
                    // The SDK's numeric code and message reach only the log; the caller always
                    // receives the same generic failure text.
                    listener.failed("发送失败");
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                IMLogUtils.tencentLog("sendMessage","send text message onSuccess");
                if(listener != null){
                    // getData makes one IMMessageVo per text or image element, so a message
                    // holding just this text element gives a one-item list.
                    List<IMMessageVo> imMessageVos = IMDataDealUtil.getInstance().getData(timMessage);
                    listener.success(imMessageVos);
                }
            }
        });

    }

    /**
     * 发送图片消息
     * @param groutId
     * @param imgPath      图片路径
     */
    public void sendMessage_FromPic(String groutId ,String imgPath ,IMStateCallBack<List<IMMessageVo>> listener){
        TIMMessage msg = new TIMMessage();
        String sendImgPath = imgPath;
        if(imgPath.contains(sendImgPath)){
            sendImgPath = imgPath.replaceAll("file://","");
        }

        // 设置消息内容
        TIMImageElem elem_pic = new TIMImageElem();
        // 添加图片
        elem_pic.setPath(sendImgPath);
        // Same early exit as the text path: a rejected image element is only logged, and the
        // listener is not called.
        if(msg.addElement(elem_pic)!= 0){
            IMLogUtils.tencentLog("sendPic" ,"addElement failed");
            return;

        }
        getGroupConversation(groutId).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i,String s) {
                IMLogUtils.tencentLog("sendPic", "send pic message failed. code: " + i + " errmsg: " + s);
                if(listener != null){
                    listener.failed("发送失败");
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                IMLogUtils.tencentLog("sendPic","send pic message onSuccess");
                if(listener != null){
                    // The converted list holds one image vo whose URLs come from the server-side
                    // image list of the sent message.
                    listener.success(IMDataDealUtil.getInstance().getData(timMessage));
                }
            }
        });
    }

}
