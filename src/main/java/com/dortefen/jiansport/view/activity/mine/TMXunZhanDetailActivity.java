/*
 * Shows one medal passed in through the intent, choosing the highlighted or plain image and a
 * state label by whether it is owned. Views are bound by ButterKnife before initView reads the
 * intent, and that order matters because initView writes into those views. The back area, the
 * hardware back key and a long upward swipe each finish the page with the same closeToTop
 * animation.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMXunZhangVo;

public class TMXunZhanDetailActivity extends TMBaseActivity2 {
    /**
     * Intent extra key; TMXunZhangListActivity puts a TMXunZhangVo under it, and initView reads it
     * back with getSerializableExtra.
     */
    public static final String Para_XunZhangVo = "Para_XunZhangVo";

    TMXunZhangVo vo = null;

    @BindView(R.id.xunzhangd_detail_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.xunzhang_detail_img)
    ImageView imageView;
    @BindView(R.id.xunzhang_detail_title)
    TextView titleText;
    @BindView(R.id.xunzhang_detail_content)
    TextView contentText;
    @BindView(R.id.xunzhang_detial_state_text)
    TextView stateText;

    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_xun_zhan_detail_activity);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // With no extra, vo stays null and every view keeps its layout defaults.
        vo = (TMXunZhangVo) getIntent().getSerializableExtra(Para_XunZhangVo);
        if (vo != null) {
            String url;
            // Only the exact string "1" counts as owned; any other value takes the not-yet-earned
            // branch with the grey label and the unhighlighted image.
            if (vo.getIsGet().equals("1")) {
                // The image URL asks for a square size, converting the 220dip dimension to pixels
                // once for width and once for height.
                url = TMImageUrlUtils.getImgUrl2(vo.getHighlighImg(), (int) getResources().getDimension(R.dimen.dimen_220_dip), (int) getResources().getDimension(R.dimen.dimen_220_dip));
                stateText.setText("已经拥有");
                stateText.setTextColor(getResources().getColor(R.color.white));
                stateText.setBackgroundResource(R.color.cff8f0a);
            } else {
                url = TMImageUrlUtils.getImgUrl2(vo.getUnHighlightImg(), (int) getResources().getDimension(R.dimen.dimen_220_dip), (int) getResources().getDimension(R.dimen.dimen_220_dip));
                stateText.setText("暂未获得");
                stateText.setTextColor(getResources().getColor(R.color.c999999));
                stateText.setBackgroundResource(R.color.ce5e5e5);
            }
            Utils.imgLoadPic(this, url, imageView, "net");
            titleText.setText(vo.getTitle());
            contentText.setText(vo.getDescription());
        }
    }

    @OnClick({R.id.xunzhangd_detail_back_rl})
    public void xunzhangDetialClick(View v) {
        switch (v.getId()) {
            case R.id.xunzhangd_detail_back_rl:
                finish();
                TMPageAnimUtils.closeToTop(TMXunZhanDetailActivity.this);
                break;
        }
    }

    /**
     * Back finishes with the same closeToTop animation as the back area, and returns false without
     * passing the event on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            TMPageAnimUtils.closeToTop(TMXunZhanDetailActivity.this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Y of the last ACTION_DOWN, kept until the matching ACTION_UP to measure the swipe.
     */
    float startY = 0.0f;

    // An upward swipe longer than a third of the screen height closes the page
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: with a screen height of 1800 the threshold is 600; a DOWN at 1400 and an UP
            // at 700 give a distance of 700 with y1 below startY, so the page closes. A downward
            // swipe of the same length does not, because y1 would be above startY.
            float y1 = event.getY();
            Float y = Math.abs(y1 - startY);
            if (y1 < startY && y > Utils.screenHeigth(this) / 3) {
                finish();
                TMPageAnimUtils.closeToTop(TMXunZhanDetailActivity.this);
            }
        }
        // Every event still reaches super, so child views such as the back area keep getting their
        // taps even when a swipe closes the page.
        return super.dispatchTouchEvent(event);
    }
}
