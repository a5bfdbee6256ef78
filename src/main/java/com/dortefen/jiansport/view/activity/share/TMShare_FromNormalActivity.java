/*
 * Shares a web link card to WeChat chat, WeChat Moments, QQ or QZone through the Umeng ShareAction
 * API. initView copies the image, URL, title and content extras into fields. Each platform
 * override builds a UMWeb from them and sends it with umShareListener as callback.
 */
package com.dortefen.jiansport.view.activity.share;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class TMShare_FromNormalActivity extends TMShareBaseActivity {

    /**
     * The four fields start as "" but are overwritten in initView with the extras, which are null
     * when absent.
     */
    private String shareImg = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareContent = "";

    @Override
    public void initView() {
        super.initView();
        shareImg = getIntent().getStringExtra("Para_Share_Img");
        shareUrl = getIntent().getStringExtra("Para_Share_Url");
        shareTitle = getIntent().getStringExtra("Para_Share_Title");
        shareContent = getIntent().getStringExtra("Para_Share_Content");
    }

    @Override
    public void wxShare() {
        // The link card's target is shareUrl; title, thumbnail and description are set from the
        // other fields before sharing.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        // shareImg goes to the UMImage constructor as a String, whatever form it has in the
        // intent.
        web.setThumb(new UMImage(this, shareImg));  //缩略图
        web.setDescription(shareContent);//描述
        // shareContent appears twice, as the card description and as the accompanying share text.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withText(shareContent)
                .setCallback(umShareListener).withMedia(web).share();
    }

    @Override
    public void wxCircleShare() {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(new UMImage(this, shareImg));  //缩略图
        web.setDescription(shareContent);//描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(shareContent)
                .setCallback(umShareListener).withMedia(web).share();
    }

    @Override
    public void qqShare() {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(new UMImage(this, shareImg));  //缩略图
        web.setDescription(shareContent);//描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withText(shareContent)
                .setCallback(umShareListener).withMedia(web).share();
    }

    @Override
    public void qqZoneShare() {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(new UMImage(this, shareImg));  //缩略图
        web.setDescription(shareContent);//描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withText(shareContent)
                .setCallback(umShareListener).withMedia(web).share();
    }
}
