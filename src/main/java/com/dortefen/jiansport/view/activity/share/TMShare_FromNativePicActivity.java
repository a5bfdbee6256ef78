/*
 * Shares one local image file, whose absolute path arrives in the intent extra
 * "Para_Native_Pic_Abs_Path", to one of four targets (WeChat chat, WeChat Moments, QQ, QZone)
 * through the Umeng ShareAction API. initView stores the path after the base setup, and each
 * platform override later reads it. Each override wraps the file in a UMImage, uses a second
 * UMImage of the same file as its thumbnail, and sends it with a fixed text and umShareListener as
 * callback.
 */
package com.dortefen.jiansport.view.activity.share;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;

public class TMShare_FromNativePicActivity extends TMShareBaseActivity {

    /**
     * Stays "" only until initView runs; if the extra is missing it becomes null, and new
     * File(null) in every share method throws NullPointerException.
     */
    String sharePath = "";

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView so the base setup finishes first; every share method below
        // depends on this value.
        sharePath = getIntent().getStringExtra("Para_Native_Pic_Abs_Path");
    }

    @Override
    public void wxShare() {
        UMImage image = new UMImage(this, new File(sharePath));
        // The thumbnail is a separate UMImage built from the same file, so the full image doubles
        // as its own preview.
        UMImage thr = new UMImage(this, new File(sharePath));
        image.setThumb(thr);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        // Only the platform constant differs among the four share methods; the text and callback
        // are the same.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withText("\u7b80\u52a8")
                .setCallback(umShareListener).withMedia(image).share();
    }

    @Override
    public void wxCircleShare() {
        UMImage image = new UMImage(this, new File(sharePath));
        UMImage thr = new UMImage(this, new File(sharePath));
        image.setThumb(thr);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("\u7b80\u52a8")
                .setCallback(umShareListener).withMedia(image).share();
    }

    @Override
    public void qqShare() {
        UMImage image = new UMImage(this, new File(sharePath));
        UMImage thr = new UMImage(this, new File(sharePath));
        image.setThumb(thr);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withText("\u7b80\u52a8")
                .setCallback(umShareListener).withMedia(image).share();
    }

    @Override
    public void qqZoneShare() {
        UMImage image = new UMImage(this, new File(sharePath));
        UMImage thr = new UMImage(this, new File(sharePath));
        image.setThumb(thr);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withText("\u7b80\u52a8")
                .setCallback(umShareListener).withMedia(image).share();
    }

}
