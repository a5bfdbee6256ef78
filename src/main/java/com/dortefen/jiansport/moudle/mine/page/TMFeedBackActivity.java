/*
 * Collects feedback text and an optional phone number and posts them through the presenter. init
 * fills the phone field from TMShareSqlUtils under "phoneNum" and adds a submit text to the title
 * bar. A tap on submit logs a statistics event, then checks the content and the phone, in that
 * order. On success it posts, shows a toast and closes the page. The keyboard is hidden both on
 * submit and in onPause.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.os.Bundle;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.mine.callBack.ITMFeedBackActivityView;
import com.dortefen.jiansport.moudle.mine.presenter.TMFeedBackActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.wy.umlibrary.TMUmengHelper;

public class TMFeedBackActivity extends WYBaseActivity<TMFeedBackActivityPresenter> implements ITMFeedBackActivityView {
    EditText contentText;
    EditText phoneEdt;
    TMShareSqlUtils  tmsp;
    @Override
    public void init(Bundle savedInstanceState) {
        contentText=bind(R.id.feed_back_content_edt);
        phoneEdt=bind(R.id.feed_back_phone_edt);
        tmsp = TMShareSqlUtils.getIntance(this);
        // Prefills the phone field with the value stored under "phoneNum", so a user who already
        // has a number saved can submit without typing it.
        phoneEdt.setText(tmsp.getString("phoneNum"));
        getTitleView().setData("意见反馈");
        // The statistics event fires on every tap, before validation, so rejected submits are
        // counted too.
        getTitleView().setRightTextGroup(new TMTitleRightTextGroup(this).addItem_TextView("提交",(view) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_set_opinion_feedback.get("event_submit_click"),getPageLabel());
            String content=contentText.getText().toString();
            String phone=phoneEdt.getText().toString();
            // Empty content stops the submit here, before the phone is looked at.
            if(content==null||"".equals(content)){
                showToast("请输入反馈内容");
                return;
            }
            // An empty phone is accepted, and a non-empty one must pass Utils.isphone; e.g. ""
            // submits, while a value the check rejects keeps the page open with an error toast.
            if(phone==null||"".equals(phone)||Utils.isphone(phone)){
                Utils.keyBoradHide(contentText,this);
                presenter.postReleaseFeedback(content,phone);
                // The success toast and finish follow the post directly; postReleaseFeedback gets
                // no callback, so the page closes without waiting for the server.
                showToast("已提交反馈,我们会认真查看此建议");
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
            }else{
                showToast("请输入正确的手机号");
            }
        }));

    }

    /**
     * Returns a new TMRequestConnectorUtil on every call; this class keeps no instance of its own.
     */
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public TMFeedBackActivityPresenter getPresenter() {
        return new TMFeedBackActivityPresenter(this,this);
    }

    @Override
    public void request() {
    }
    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard for the content field when the page leaves the foreground, as the
        // submit path also does.
        Utils.keyBoradHide(contentText,this);
        TMUmengHelper.onlyActivityPause(this,getPageLabel());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_feed_back_activity;
    }

    @Override
    public String getPageLabel() {
        // This label tags both the Umeng page calls and the submit statistics event.
        return "page_set_opinion_feedback";
    }
}
