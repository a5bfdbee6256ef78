/*
 * Share page for a WeChat mini-program, filled from the Intent extras set by
 * TMShareExpand.shareMiniApp and shareMiniApp_Old. For WeChat it sends a mini-program card, using
 * a test-setting resource to choose between calling the WeChat SDK directly and using Umeng's
 * UMMin. WeChat Moments, QQ and QZone get a plain web link card built from the same url, title,
 * image and description instead.
 */
package com.dortefen.jiansport.view.activity.share;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.cache_util.u5373u5c06u5e9fu5f03.TMNetUrlToBitmapHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * @describe：分享小程序
 **/
public class TMShare_FromMinAppActivity extends TMShareBaseActivity {

    // 图片
    private String shareImg = "";

    // 链接
    private String shareUrl = "";

    // 标题
    private String shareTitle = "";

    // 内容描述
    private String shareContent = "";

    // 小程序路径
    private String wxMiniAppPath = "";

    /*****分享********/

    @Override
    public void initView() {
        super.initView();
        // Extras are read once here; a missing key yields null in place of the empty defaults.
        shareImg = getIntent().getStringExtra("Para_Share_Img");
        shareUrl = getIntent().getStringExtra("Para_Share_Url");
        shareTitle = getIntent().getStringExtra("Para_Share_Title");
        shareContent = getIntent().getStringExtra("Para_Share_Content");
        wxMiniAppPath = getIntent().getStringExtra("Para_Share_wxMiniAppPath");
    }


    @Override
    public void wxShare() {
        // 测试
        if (getResources().getString(R.string.is_test_setting).equals("1")) {
            // Test route: builds and sends the request with the WeChat SDK itself, taken only when
            // the test-setting resource equals "1", so umShareListener gets no callbacks from this
            // branch.
            IWXAPI api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_appid));
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            miniProgramObject.webpageUrl = shareUrl;
            miniProgramObject.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
            miniProgramObject.userName = getResources().getString(R.string.WX_MINI_APP_ID);     // 小程序原始id
            miniProgramObject.path = wxMiniAppPath;            //小程序页面路径
            // 小程序消息 WXMediaMessage
            WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
            msg.title = shareTitle;                    // 小程序消息title
            msg.description = shareContent;               // 小程序消息desc
            // The thumbnail goes as raw bytes that the helper produces from the image url, where
            // the Umeng route takes a UMImage instead.
            msg.thumbData = TMNetUrlToBitmapHelper.getImageByte(this, shareImg);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Gives the request a time-based id, e.g. "webpage1234" when the clock reads 1234 ms.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // Sent to a chat session only, not to Moments.
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
            api.sendReq(req);
            TMLogUtils.d("小程序分享", "测试环境");
            TMLogUtils.d("小程序分享", "小程序路径检查：" + wxMiniAppPath);
        } else { // 正式
            //创建UMMin对象
            UMMin umMin = new UMMin(shareUrl);
            //设置小程序缩略图
            umMin.setThumb(new UMImage(this, shareImg));
            //设置小程序消息标题
            umMin.setTitle(shareTitle);
            //设置小程序消息描述
            umMin.setDescription(shareContent);
            //设置小程序路径
            umMin.setPath(wxMiniAppPath);
            //设置小程序原始id
            umMin.setUserName(getResources().getString(R.string.WX_MINI_APP_ID));
            // Release route: Umeng builds the mini-program card from UMMin and reports back
            // through umShareListener.
            new ShareAction(this).withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener)
                    .share();
            TMLogUtils.d("小程序分享", "正式环境");
            TMLogUtils.d("小程序分享", "小程序路径检查：" + wxMiniAppPath);
        }
    }

    /**
     * Appends the current time in milliseconds to type; a null type gives the bare time.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void wxCircleShare() {
        // Moments gets a web link card rather than a mini-program card, with the description also
        // used as the text.
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(new UMImage(this, shareImg));
        umWeb.setDescription(shareContent);

        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(shareContent)
                .setCallback(umShareListener).withMedia(umWeb).share();
    }

    @Override
    public void qqShare() {
        // QQ gets the same link card as Moments; only the platform differs.
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(new UMImage(this, shareImg));
        umWeb.setDescription(shareContent);
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                .withText(shareContent)
                .setCallback(umShareListener).withMedia(umWeb).share();
    }

    @Override
    public void qqZoneShare() {
        // Same link card again, sent to QZone.
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(new UMImage(this, shareImg));
        umWeb.setDescription(shareContent);
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                .withText(shareContent)
                .setCallback(umShareListener).withMedia(umWeb).share();
    }
}
