/*
 * Shows a static about page: a title, the app version from Utils.getVersionCode and the service
 * phone number from TMAppConfig. All text is set once in init, and nothing is requested from the
 * network. onResume and onPause report the page to Umeng under the label from getPageLabel.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.os.Bundle;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.moudle.mine.callBack.ITMAboutJianDongActivityView;
import com.dortefen.jiansport.moudle.mine.presenter.TMAboutJianDongActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.utils.Utils;
import com.wy.umlibrary.TMUmengHelper;

public class TMAboutJianDongActivity extends WYBaseActivity<TMAboutJianDongActivityPresenter> implements ITMAboutJianDongActivityView {
    TextView aboutJianPhoneText;
    TextView banbenText;
    @Override
    public void init(Bundle savedInstanceState) {
        banbenText=bind(R.id.about_jiandong_banben_text);
        aboutJianPhoneText=bind(R.id.about_jiandong_phone_text);
        getTitleView().setData("关于简动");
        // The value is whatever Utils.getVersionCode returns for this context, appended after the
        // label with string concatenation.
        banbenText.setText("当前版本："+Utils.getVersionCode(this));
        aboutJianPhoneText.setText("商务合作："+ TMAppConfig.getInstance().getServicePhoneNum());
    }

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public TMAboutJianDongActivityPresenter getPresenter() {
        return new TMAboutJianDongActivityPresenter(this,this);
    }

    @Override
    public void request() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause use the same getPageLabel value, so each Umeng page start has a
        // matching end with the same name.
        TMUmengHelper.onlyActivityResume(this,getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,getPageLabel());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_about_jian_dong_activity;
    }

    @Override
    public String getPageLabel() {
        // A fixed label, so the Umeng page name does not depend on how the page was opened.
        return "page_set_about_jiansport";
    }
}
