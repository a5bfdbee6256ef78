/*
 * Shows a screen whose image, when tapped, starts a share through TMShareExpand: the link is the
 * app share URL from TMAppConfig, sent with a fixed title, description, logo image and source code
 * "1001".
 */
package com.dortefen.jiansport.expand.view.mine;

import android.view.View;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;

public class TMShareAppActivity extends TMBaseActivity {
    ImageView bkImg;

    @Override
    public void initView() {
        bkImg = (ImageView) bind(R.id.share_app_img);
        bkImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // The share URL is read from TMAppConfig on each tap, not when the screen is
                // built.
                new TMShareExpand(TMShareAppActivity.this).setShareUrl(TMAppConfig.getInstance().getShareAppUrl())
                        .setFromTo("1001")
                        .setShareImg(getResources().getString(R.string.jian_dong_logo_url_zheng_fang))
                        .setShareTitle("你，有多久没运动了？")
                        .setShareDes("您的好友邀请您来简动一起运动！快来加入吧")
                        .share();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_share_app_activity;
    }

    @Override
    public String getPageLabel() {
        // Label by which the base activity identifies this page.
        return "page_share_app";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
