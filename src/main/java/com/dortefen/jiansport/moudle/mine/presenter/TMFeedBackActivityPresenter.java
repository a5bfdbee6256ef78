/*
 * Sends the logged-in user's feedback text and contact phone number to the server.
 */
package com.dortefen.jiansport.moudle.mine.presenter;

import android.content.Context;

import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;

public class TMFeedBackActivityPresenter extends WYBasePresenter {

    public TMFeedBackActivityPresenter(IWYBaseView iwyBaseView, Context mContext) {
        super(iwyBaseView, mContext);
    }

    public void postReleaseFeedback(String description, String phoneNum) {
        WYRequestData data = new WYRequestData();
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        // Both values are sent as given, with no check for null or empty text.
        data.setKV("description", description);//反馈内容
        data.setKV("phoneNum", phoneNum);//手机号

        TMRequestUtil util = new TMRequestUtil();
        // No listener is passed, so this method reports neither success nor failure to its caller.
        util.postReleaseFeedback(data, null);
    }
}
