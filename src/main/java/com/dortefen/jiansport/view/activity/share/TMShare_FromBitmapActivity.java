/*
 * Shares an in-memory image to WeChat, WeChat Moments, QQ or QZone. initView takes a private copy
 * of the Bitmap left in TMApplication.SHARE_BITMAP and clears that field. Each share method wraps
 * the copy in a Umeng image that serves as both picture and thumbnail, then sends it with a fixed
 * text and the base page's callback.
 */
package com.dortefen.jiansport.view.activity.share;

import android.graphics.Bitmap;

import com.dortefen.jiansport.TMApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * @describe：分享图片Bitmap
 **/
public class TMShare_FromBitmapActivity extends TMShareBaseActivity{

    /**
     * Mutable ARGB_8888 copy owned by this page; it stays valid after the application field is
     * cleared.
     */
    Bitmap bitmap;

    /*****分享********/

    @Override
    public void initView() {
        super.initView();
        // 从 TMApplication 中拿到 Bitmap 的副本; a page recreated (e.g. on rotation) after the
        // Bitmap was cleared takes back the copy it kept in onRetainNonConfigurationInstance.
        bitmap = TMApplication.SHARE_BITMAP != null ? TMApplication.SHARE_BITMAP.copy(Bitmap.Config.ARGB_8888, true)
                : (Bitmap) getLastNonConfigurationInstance();

        // 拿到副本后清空应用层的 Bitmap
        TMApplication.SHARE_BITMAP = null;

    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return bitmap;
    }

    @Override
    public void wxShare() {
        // The same Bitmap serves as both the full image and its thumbnail.
        UMImage umImage = new UMImage(this, bitmap);
        umImage.setThumb(new UMImage(this, bitmap));
        new ShareBoardConfig().setIndicatorVisibility(false);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText("简动")
                .setCallback(umShareListener).withMedia(umImage).share();
    }

    @Override
    public void wxCircleShare() {
        UMImage umImage = new UMImage(this, bitmap);
        umImage.setThumb(new UMImage(this, bitmap));
        new ShareBoardConfig().setIndicatorVisibility(false);
        // Only the platform differs from wxShare.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("简动")
                .setCallback(umShareListener).withMedia(umImage).share();
    }

    @Override
    public void qqShare() {
        UMImage umImage = new UMImage(this, bitmap);
        umImage.setThumb(new UMImage(this, bitmap));
        new ShareBoardConfig().setIndicatorVisibility(false);
        // Only the platform differs from wxShare.
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                .withText("简动")
                .setCallback(umShareListener).withMedia(umImage).share();
    }

    @Override
    public void qqZoneShare() {
        UMImage umImage = new UMImage(this, bitmap);
        umImage.setThumb(new UMImage(this, bitmap));
        new ShareBoardConfig().setIndicatorVisibility(false);
        // Only the platform differs from wxShare.
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                .withText("简动")
                .setCallback(umShareListener).withMedia(umImage).share();
    }
}
