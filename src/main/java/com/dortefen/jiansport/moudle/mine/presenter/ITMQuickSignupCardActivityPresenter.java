/*
 * Fetches the current user's profile and sends profile updates, both keyed by the user id held in
 * TMUserInfor. Each method builds a WYRequestData of key/value pairs and hands it to a new
 * TMRequestUtil. The parsed TMUserVo reaches the caller's listener only on success.
 * postUpdateUserInfo sends just the fields the caller actually supplied.
 */
package com.dortefen.jiansport.moudle.mine.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserVo;

public class ITMQuickSignupCardActivityPresenter extends WYBasePresenter {

    public ITMQuickSignupCardActivityPresenter(IWYBaseView iwyBaseView, Context mContext) {
        super(iwyBaseView, mContext);
    }

    public void getUserInfo(TMOneStateListener<TMUserVo> listener) {
        WYRequestData data = new WYRequestData();
        // Only the user id is sent, so the profile returned is that of whoever TMUserInfor holds
        // as the logged-in user.
        data.setKV("userId", TMUserInfor.getInstance().getUserId());

        TMRequestUtil util = new TMRequestUtil();
        util.getUserInfo(data,new WYListener<TMUserVo>() {

            @Override
            public void success(TMUserVo data) {
                // The result is dropped when the presenter has no view or no listener was given.
                if (iwyBaseView != null && listener != null) {
                    listener.result(data);
                }
            }

            // Failures trigger no callback, so a caller waiting on the listener hears nothing on
            // error.
            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }


    /**
     * 修改用户信息
     *
     * @param headImg        用户头像地址
     * @param nickName       用户昵称
     * @param gender         用户性别
     * @param userName       用户真实姓名
     * @param phoneNum       用户手机号
     * @param idNum          用户身份证号
     * @param province       省
     * @param city           市
     * @param district       区
     * @param wechat         微信号
     * @param releaseName    报名姓名
     * @param releaseLogo    报名图标
     * @param releaseDescribe 报名标签
     */
    public void postUpdateUserInfo(String headImg, String nickName, String gender, String userName, String phoneNum, String idNum, String province, String city, String district, String wechat, String releaseName, String releaseLogo, String releaseDescribe,String birthday,String coverImg,String releaseSlogan, TMOneStateListener<TMUserVo> listener) {
        // The user id is always sent and identifies whose profile changes.
        WYRequestData data = new WYRequestData();
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        // Each optional field is added only when it is non-null and non-empty, so null and "" both
        // mean "not included". For example, a call with nickName "abc" and every other field null
        // sends just userId and nickName.
        if (headImg != null && !"".equals(headImg))
            data.setKV("headImg", headImg);
        if (nickName != null && !"".equals(nickName))
            data.setKV("nickName", nickName);//昵称
        if (gender != null && !"".equals(gender))
            data.setKV("gender", gender);//性别
        if (userName != null && !"".equals(userName))
            data.setKV("userName", userName);//姓名
        if (phoneNum != null && !"".equals(phoneNum))
            data.setKV("phoneNum", phoneNum);
        if (idNum != null && !"".equals(idNum))
            data.setKV("idNum", idNum);
        if (province != null && !"".equals(province))
            data.setKV("province", province);
        if (city != null && !"".equals(city))
            data.setKV("city", city);
        if (district != null && !"".equals(district))
            data.setKV("district", district);
        if (wechat != null && !"".equals(wechat))
            data.setKV("wechat", wechat);
        if (releaseLogo != null && !"".equals(releaseLogo))
            data.setKV("releaseLogo", releaseLogo);
        if (releaseDescribe != null && !"".equals(releaseDescribe))
            data.setKV("releaseDescribe", releaseDescribe);
        if (releaseName != null && !"".equals(releaseName))
            data.setKV("releaseName",releaseName);
        if(birthday != null && !"".equals(birthday))
            data.setKV("birthday",birthday);
        if(coverImg != null && !"".equals(coverImg))
            data.setKV("coverImg",coverImg);
        if(releaseSlogan != null && !"".equals(releaseSlogan))
            data.setKV("releaseSlogan",releaseSlogan);

        // The returned TMUserVo reaches the listener under the same view and listener guard as in
        // getUserInfo, and failures are silent here too.
        TMRequestUtil util = new TMRequestUtil();
        util.postUpdateUserInfo(data, new WYListener<TMUserVo>() {

            @Override
            public void success(TMUserVo data) {
                if (iwyBaseView != null && listener != null) {
                    listener.result(data);
                }
            }

            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }
}
