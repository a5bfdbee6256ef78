/*
 * Shows a full-screen popup of share targets and sends one of two caller-supplied bitmaps to the
 * chosen platform through the Umeng ShareAction API. The constructor stores the context and
 * bitmaps, then initView inflates the layout, sets up the window and wires the clicks. open must
 * be called afterwards to show the popup. WeChat moments and chat send wxBitMap, while QQ and
 * QZone send qqBitMap. The shared umShareListener closes the popup when a share starts and reports
 * success or failure with a toast.
 */
package com.dortefen.jiansport.expand.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

/**
 * 分享
 *
 */
public class TMShareView extends PopupWindow {
    /**
     * Prefix for this class's debug log lines, used when a share is cancelled.
     */
    private final String TAG = "(分享shareView)-";

    View view;
    Context context;
    //qq分享
    Bitmap qqBitMap;
    //微信分享
    Bitmap wxBitMap;

    RelativeLayout wxCircleRl;
    RelativeLayout wxRl;
    RelativeLayout qqRl;
    RelativeLayout qZoneRl;
    RelativeLayout shareRl;
    TextView cancleText;

    /**
     * 需要传入两个bitmap,分别用于qq分享和微信分享
     *
     * @param qqBitMap 传入qq分享图片
     * @param wxBitMap 微信分享图片
     */
    public TMShareView(Context context, Bitmap qqBitMap, Bitmap wxBitMap) {
        this.context = context;
        this.qqBitMap = qqBitMap;
        this.wxBitMap = wxBitMap;
        // initView inflates with context and the click handlers read the bitmaps, so all three
        // fields must be assigned before this call.
        initView();
    }

    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.tm_share_view, null);

        wxCircleRl = (RelativeLayout) view.findViewById(R.id.share_view_wx_circle_rl);
        wxRl = (RelativeLayout) view.findViewById(R.id.share_view_wx_rl);
        qqRl = (RelativeLayout) view.findViewById(R.id.share_view_qq_rl);
        qZoneRl = (RelativeLayout) view.findViewById(R.id.share_view_qq_zone_rl);
        shareRl = (RelativeLayout) view.findViewById(R.id.share_view_rl);
        cancleText = (TextView) view.findViewById(R.id.share_view_cancle_text);


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Gives the window a non-null background; on older Android versions PopupWindow only
        // dismisses on an outside touch or the back key when one is set.
        this.setBackgroundDrawable(new ColorDrawable());
        //点击其他地方消失
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        this.setContentView(view);
        // The listeners are attached to the views looked up above, so wiring must come after those
        // lookups.
        setShareClick();
    }

    public void setShareClick() {
        wxCircleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(wxBitMap, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        wxRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(wxBitMap, SHARE_MEDIA.WEIXIN);
            }
        });
        qqRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(qqBitMap, SHARE_MEDIA.QQ);
            }
        });
        qZoneRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(qqBitMap, SHARE_MEDIA.QZONE);
            }
        });
        // The window fills the screen, so taps away from the share buttons land on this root
        // layout, which closes the popup just as the cancel text does.
        shareRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDissmiss();
            }
        });
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDissmiss();
            }
        });
    }

    /**
     * 分享图片
     */
    public void shareImage(Bitmap bitmap, SHARE_MEDIA shareMedia) {
        // The same bitmap serves as both the full image and its thumbnail.
        UMImage image = new UMImage(context, bitmap);//bitmap文件
        UMImage thumb = new UMImage(context, bitmap);
        image.setThumb(thumb);

        // Requires the context to be an Activity; any other context makes this cast throw
        // ClassCastException before anything is shared.
        new ShareAction((Activity) context)
                .setPlatform(shareMedia)
                .withText("简动")
                .withMedia(image)
                .setCallback(umShareListener)
                .share();

    }


    //友盟分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        // Runs as soon as a platform share begins; whatever the platform, the popup is closed
        // here, so it no longer covers the screen once sharing starts.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (share_media.equals(SHARE_MEDIA.QQ)) {

            } else if (share_media.equals(SHARE_MEDIA.QZONE)) {

            } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {

            } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {

            }
            popDissmiss();
        }

        // Success only shows a toast, because the popup was already closed in onStart.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            WYToast.showShortToast(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failure always shows a toast, and the throwable's message is logged only when one is
            // supplied.
            WYToast.showShortToast(context, "分享失败");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel is only logged, with no toast.
            TMLogUtils.d(TAG, "分享取消了");
        }
    };


    public void open(View view) {
        // Anchored at the top-left with zero offsets; with the MATCH_PARENT size this makes the
        // popup cover the whole screen, and the view only supplies the window to attach to.
        showAtLocation(view, Gravity.LEFT | Gravity.TOP, 0, 0);
    }

    /**
     * Dismisses only while showing, so the repeated calls from onStart, the background tap and the
     * cancel text do nothing once the popup is closed.
     */
    public void popDissmiss() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
