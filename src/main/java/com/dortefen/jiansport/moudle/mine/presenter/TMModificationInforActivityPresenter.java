/*
 * Wraps four user-profile network calls: fetching the current user's info, fetching an image
 * upload token, submitting profile changes and saving the user's chosen sport types. Each method
 * builds a WYRequestData of key-value pairs and passes it to a new TMRequestUtil together with a
 * WYListener. On success, the result is forwarded to the caller's TMOneStateListener. Every
 * success handler first checks the inherited iwyBaseView and returns early when it is null, so the
 * listener gets nothing then. The fail handlers have empty bodies, so a failed request never
 * reaches the listener.
 */
package com.dortefen.jiansport.moudle.mine.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMTokenVo;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMModificationInforActivityPresenter extends WYBasePresenter {

    public TMModificationInforActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    // 获得用户信息
    public void getUserInfo(TMOneStateListener<TMUserVo> listener) {
        // Sends only the userId taken from the TMUserInfor singleton. A null response is not
        // forwarded, so the listener only ever receives a real TMUserVo.
        new TMRequestUtil().getUserInfo(new WYRequestData().setKV("userId", TMUserInfor.getInstance().getUserId()), new WYListener<TMUserVo>() {

            @Override
            public void success(TMUserVo vo) {
                // When the inherited view reference is null the result is dropped, even if a
                // listener was given.
                if (iwyBaseView == null) {
                    return;
                }

                if (null != listener && null != vo) {
                    listener.result(vo);
                }
            }

            @Override
            public void fail(String errorMessage, Throwable tr) {

            }
        });
    }

    // 获得上传图片需要的token
    public void getTMUploadToken(TMOneStateListener<String> listener) {
        // The request carries no keys, unlike the other three calls, which all send userId. The
        // listener receives the token string, unwrapped from TMTokenVo.
        new TMRequestUtil().getTMUploadToken(new WYRequestData(), new WYListener<TMTokenVo>() {
            @Override
            public void success(TMTokenVo vo) {
                if (iwyBaseView == null) {
                    return;
                }

                // Only the empty string is filtered out. A null token passes this test, because
                // "".equals(null) is false.
                if (null != listener && null != vo &&
                        !"".equals(vo.getToken())
                        ) {
                    listener.result(vo.getToken());
                }
            }

            @Override
            public void fail(String errorMessage, Throwable tr) {

            }
        });
    }

    // 修改用户信息
    public void postUpdateUserInfo(String headImg, String nickName, String gender, String userName, String phoneNum,
                                    String idNum, String province, String city, String district, String wechat,
                                   String releaseName, String releaseLogo, String releaseDescribe,
                                    String birthday, String coverImg, String releaseSlogan, TMOneStateListener<TMUserVo> listener) {
        WYRequestData data = new WYRequestData();

        // userId is always sent. Every other key is optional.
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        // Each field is added only when it is neither null nor "", so passing either value omits
        // that key from the request. For example, nickName "abc" with all other fields null gives
        // a request holding just userId and nickName.
        if (null != headImg && !"".equals(headImg)) {
            data.setKV("headImg", headImg);
        }
        if (null != nickName && !"".equals(nickName)) {
            data.setKV("nickName", nickName);
        }
        if (null != gender && !"".equals(gender)) {
            data.setKV("gender", gender);
        }
        if (null != userName && !"".equals(userName)) {
            data.setKV("userName", userName);
        }
        if (null != phoneNum && !"".equals(phoneNum)) {
            data.setKV("phoneNum", phoneNum);
        }
        if (null != idNum && !"".equals(idNum)) {
            data.setKV("idNum", idNum);
        }
        if (null != province && !"".equals(province)) {
            data.setKV("province", province);
        }
        if (null != city && !"".equals(city)) {
            data.setKV("city", city);
        }
        if (null != district && !"".equals(district)) {
            data.setKV("district", district);
        }
        if (null != wechat && !"".equals(wechat)) {
            data.setKV("wechat", wechat);
        }

        if (null != releaseLogo && !"".equals(releaseLogo)) {
            data.setKV("releaseLogo", releaseLogo);
        }
        if (null != releaseDescribe && !"".equals(releaseDescribe)) {
            data.setKV("releaseDescribe", releaseDescribe);
        }
        if (null != releaseName && !"".equals(releaseName)) {
            data.setKV("releaseName", releaseName);
        }
        if (null != birthday && !"".equals(birthday)) {
            data.setKV("birthday", birthday);
        }
        if (null != coverImg && !"".equals(coverImg)) {
            data.setKV("coverImg", coverImg);
        }
        if (null != releaseSlogan && !"".equals(releaseSlogan)) {
            data.setKV("releaseSlogan", releaseSlogan);
        }

        // The response is typed as TMUserVo and handed on unchanged.
        new TMRequestUtil().postUpdateUserInfo(data, new WYListener<TMUserVo>() {
            @Override
            public void success(TMUserVo vo) {
                if (iwyBaseView == null) {
                    return;
                }

                // Unlike getUserInfo, vo is not checked here, so the listener can be called with
                // null.
                if (null != listener) {
                    listener.result(vo);
                }
            }

            @Override
            public void fail(String errorMessage, Throwable tr) {

            }
        });
    }

    // 添加用户喜欢什么运动
    public void postInsertUserRecommend(String sportTypeIdStr, TMOneStateListener listener) {
        // The listener is a raw TMOneStateListener, so vo reaches it without a type check.
        // sportTypeIdStr is sent exactly as given, even if null or empty.
        new TMRequestUtil().postInsertUserRecommend(new WYRequestData().setKV("userId", TMUserInfor.getInstance().getUserId()).setKV("sportTypeIdStr", sportTypeIdStr),
                new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo vo) {
                        // Same early return as the other callbacks when iwyBaseView is null.
                        if (iwyBaseView == null) {
                            return;
                        }

                        if (null != listener) {
                            listener.result(vo);
                        }
                    }

                    @Override
                    public void fail(String errorMessage, Throwable tr) {

                    }
                });
    }

}
