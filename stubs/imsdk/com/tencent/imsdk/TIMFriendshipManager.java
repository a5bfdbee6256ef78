/* Stand-in for com.tencent.imsdk.TIMFriendshipManager (Tencent IM SDK, see TIMManager): modifyProfile changes the logged-in user's kept profile. */
package com.tencent.imsdk;

public class TIMFriendshipManager {

    private static TIMFriendshipManager sInstance;

    public static synchronized TIMFriendshipManager getInstance() {
        if (sInstance == null) {
            sInstance = new TIMFriendshipManager();
        }
        return sInstance;
    }

    /** Sets the fields given in param (others stay as they are). */
    public void modifyProfile(ModifyUserProfileParam param, final TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            manager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        TIMUserProfile profile = manager.profileOf(manager.getLoginUser());
        synchronized (manager) {
            if (param.nickname != null) {
                profile.setNickName(param.nickname);
            }
            if (param.faceUrl != null) {
                profile.setFaceUrl(param.faceUrl);
            }
        }
        manager.post(callBack::onSuccess);
    }

    /** The profile fields to change; unset ones are left alone. */
    public static class ModifyUserProfileParam {
        String nickname;
        String faceUrl;

        public ModifyUserProfileParam setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public ModifyUserProfileParam setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
            return this;
        }
    }
}
