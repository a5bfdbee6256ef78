/*
 * A full-height popup that shows a hint text held in TMAppConfig, closes from either of two close
 * areas, and offers to save a bundled QR image to local storage. initView binds the views and
 * fills the text, and setClickListener then wires the taps, so it depends on the fields that bind
 * has already set. Both close listeners go through the overridden hidePop, which reaches the base
 * close only while qrIsBig is false. animLl is also the view handed to the base class through
 * getAnimBigView.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.utils.TMBitMapUtil;
import com.dortefen.jiansport.utils.cache_util.TMPicDownLoadExpand;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMUserByBlackPop extends TMBasePopWindow {
    LinearLayout animLl;

    RelativeLayout bigRl;
    /**
     * 提示内容
     */
    TextView desText;
    /**
     * 取消按钮
     */
    RelativeLayout closeRl;

    View jianWxQRView;

    /**
     * Gate for hidePop: while true, every close request is ignored. It starts false.
     */
    boolean qrIsBig = false;

    public TMUserByBlackPop(Context context) {
        super(context);
    }

    public TMUserByBlackPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserByBlackPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_by_black_pop;
    }

    @Override
    protected int getPopHeight() {
        // Returning MATCH_PARENT rather than a fixed size lets the popup cover the whole height.
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView() {
        animLl = bind(R.id.user_by_black_pop_anim_ll);
        desText = bind(R.id.user_by_black_pop_des_text);
        closeRl = bind(R.id.user_by_black_pop_colse_rl);
        bigRl = bind(R.id.zixun_xiaojian_pop_close_rl);
        jianWxQRView = bind(R.id.user_by_black_pop_jian_wx_qr_view);
        // The message is read from TMAppConfig here rather than passed in by the caller.
        desText.setText(TMAppConfig.getInstance().getbyBlackHintStr());
    }

    @Override
    protected void setClickListener() {
        //关闭弹窗
        closeRl.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        hidePop();
                    }
                }
        );
        // The empty handler still makes animLl clickable, so taps on the content area are consumed
        // by it instead of falling through to views beneath it.
        animLl.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {

                    }
                }
        );
        bigRl.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        hidePop();
                    }
                }
        );

        jianWxQRView.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        // Saving needs confirmation first. The dialog asks whether to save the
                        // Xiaojian WeChat QR code locally, and only its confirm callback does the
                        // work.
                        TMSystemDialog systemDialog = new TMSystemDialog(context, "", "是否保存小简微信二维码到本地？", "确认");
                        systemDialog.
                                setAffirmClickListener(
                                        new TMSystemDialog.AffirmClickListener() {
                                            @Override
                                            public void clickAffirm() {
                                                TMPicDownLoadExpand expand = new TMPicDownLoadExpand(context);
                                                // The QR image is a bundled mipmap resource decoded
                                                // to a Bitmap, not a network image. bitMapDownLoad
                                                // receives it with the XiaoJianWXQRImg string, the
                                                // name "0.png" and two nulls.
                                                Bitmap qRBitmap = TMBitMapUtil.resToBitMap(context, R.mipmap.tm_xiaojian_erweima_icon);
                                                expand.bitMapDownLoad(qRBitmap, context.getResources().getString(R.string.XiaoJianWXQRImg), "0.png", null, null);
                                            }
                                        }
                                )
                                .show();
                    }
                }
        );
    }

    @Override
    public void hidePop() {
        // Skipping super.hidePop leaves the popup open. Both close listeners route through here.
        if (!qrIsBig)
            super.hidePop();
    }

    @Override
    protected View getAnimBigView() {
        return animLl;
    }
}
