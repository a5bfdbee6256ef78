/*
 * Shows a full-screen popup for sharing an image to WeChat Moments, WeChat, QQ or QQ Zone through
 * the Umeng share SDK. The two WeChat targets share wxBitMap and the two QQ targets share
 * qqBitMap. Every target click goes through shareImage, and its outcome reaches umShareListener.
 * That listener logs a per-platform analytics event when sharing starts and closes the popup, then
 * shows a toast for success, failure or cancel. open displays the popup, and the backdrop or the
 * cancel text dismiss it.
 */
package com.dortefen.jiansport.expand;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.TMUmStrIdDic;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

/**
 * 分享
 */
public class TMShareView extends PopupWindow {

    Context context;

    View view;

    RelativeLayout qZoneRl;

    RelativeLayout qqRl;

    RelativeLayout wxCircleRl;
    RelativeLayout wxRl;

    RelativeLayout shareRl;

    TextView cancleText;

    Bitmap qqBitMap;

    Bitmap wxBitMap;

    /**
     * The context must be an Activity, because shareImage casts it for ShareAction.
     */
    public TMShareView(Context context,Bitmap qqBitMap,Bitmap wxBitMap) {
        super();
        this.context=context;
        this.qqBitMap=qqBitMap;
        this.wxBitMap=wxBitMap;
        initView();
    }


    public void initView(){

        view = LayoutInflater.from(context).inflate(R.layout.tm_share_view,null);

        wxCircleRl= (RelativeLayout) view.findViewById(R.id.share_view_wx_circle_rl);
        wxRl= (RelativeLayout) view.findViewById(R.id.share_view_wx_rl);
        qqRl= (RelativeLayout) view.findViewById(R.id.share_view_qq_rl);
        qZoneRl= (RelativeLayout) view.findViewById(R.id.share_view_qq_zone_rl);

        shareRl= (RelativeLayout) view.findViewById(R.id.share_view_rl);

        cancleText= (TextView) view.findViewById(R.id.share_view_cancle_text);

        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        // A background drawable is needed for outside touches to dismiss the popup on older
        // Android versions.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        this.setInputMethodMode(INPUT_METHOD_NEEDED);

        this.setContentView(view);

        // Listeners are attached only after the views above have been found, since setShareClick
        // uses those fields.
        setShareClick();

    }

    public void setShareClick(){

        //微信朋友圈
        wxCircleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage(wxBitMap, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        //微信
        wxRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage(wxBitMap, SHARE_MEDIA.WEIXIN);
            }
        });

        //qq
        qqRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage(qqBitMap, SHARE_MEDIA.QQ);
            }
        });

        //qq空间
        qZoneRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage(qqBitMap, SHARE_MEDIA.QZONE);
            }
        });

        // Tapping the share_view_rl area closes the popup without sharing.
        shareRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDissmiss();
            }
        });
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDissmiss();
            }
        });

    }

    //分享图片
    public void shareImage(Bitmap bitmap, SHARE_MEDIA share_media){

        UMImage image = new UMImage(context, bitmap);
        UMImage thumb =  new UMImage(context, bitmap);//缩略图
        image.setThumb(thumb);

        new ShareAction((Activity) context).setPlatform(share_media)//传入平台
                .withText("简动")
                .withMedia(image)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * Events are sent in onStart, so they count share attempts, not completed shares; the popup
     * also closes then, before any result arrives.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {


            // Only the four platforms this view offers map to events; any other platform is still
            // dismissed without an event.
            if(platform.equals(SHARE_MEDIA.QQ)){
                //QQ分享
                MobclickAgent.onEvent(context, TMUmStrIdDic.Invitation_Share_QQ);

            }else if(platform.equals(SHARE_MEDIA.QZONE)){
                //QQ空间分享
                MobclickAgent.onEvent(context, TMUmStrIdDic.Invitation_Share_QZone);

            }else if(platform.equals(SHARE_MEDIA.WEIXIN)){
                //微信分享
                MobclickAgent.onEvent(context, TMUmStrIdDic.Invitation_Share_WX);

            }else if(platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                //朋友圈分享
                MobclickAgent.onEvent(context, TMUmStrIdDic.Invitation_Share_WX_Circle);
            }

            popDissmiss();

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();

            // The throwable may be null; only its message is logged, under the tag "throw".
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Covers the anchor view's whole window from its top-left corner, since the popup is
     * MATCH_PARENT in both directions.
     */
    public void open(View view){
        this.showAtLocation(view, Gravity.LEFT|Gravity.TOP, 0, 0);
    }

    /**
     * Both click handlers and onStart call this, and the isShowing check skips dismiss when the
     * popup is already closed.
     */
    public void popDissmiss() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
