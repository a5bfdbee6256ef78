/*
 * Changes the logged-in user's Tencent IM profile, one field at a time: the nickname or the avatar
 * URL. Each method fills a fresh ModifyUserProfileParam with that single field and passes it to
 * TIMFriendshipManager.modifyProfile. The outcome is only written to the log, because neither
 * method takes a callback, so callers cannot learn whether the change succeeded.
 */
package com.dortefen.tm_lib_common.tencentIM.sdkMethod;

import com.dortefen.tm_lib_common.tencentIM.util.IMLogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

public class IMUserInforConfigMessage {
    protected IMUserInforConfigMessage(){}

    /**
     * 修改当前用户昵称
     * @param nickName
     */
    public void setUserNick(String nickName){
        TIMFriendshipManager.ModifyUserProfileParam param
                = new TIMFriendshipManager.ModifyUserProfileParam();
        // Only the nickname is set on this param, so no other profile field is included in the
        // request.
        param.setNickname(nickName);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Failure is logged with the SDK code and description and is otherwise dropped.
                IMLogUtils.tencentLog("修改用户昵称", "modifyNickName failed: " + i + " desc" + s);

            }

            @Override
            public void onSuccess() {
                IMLogUtils.tencentLog("修改用户昵称", "modifyNickName onSuccess");

            }
        });
    }

    /**
     * 修改当前用户 头像
     * @param protraitUrl
     */
    public void setUserProtrait(String protraitUrl){
        TIMFriendshipManager.ModifyUserProfileParam param
                = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setFaceUrl(protraitUrl);             //头像网络地址
        // Same asynchronous call as the nickname update; only the face URL differs in the request.
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                IMLogUtils.tencentLog("设置用户头像", "modifyProtrait failed: " + i + " desc" + s);

            }

            @Override
            public void onSuccess() {
                IMLogUtils.tencentLog("设置用户头像", "modifyProtrait onSuccess");

            }
        });

    }

}
