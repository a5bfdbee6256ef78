/*
 * Shows a success page with a frame animation and a countdown label, then closes itself when the
 * count runs out unless the user taps back first. initView schedules the animation and the first
 * countdown message on the activity's handler. Each message updates the label and schedules the
 * next one a second later. Both the back tap and the end of the countdown check the isFinish flag,
 * so finish and the closing animation run at most once.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;

public class TMTiXianSuccessActivity extends TMBaseActivity {
    @BindView(R.id.tixian_success_back_rl) RelativeLayout backRl;
    @BindView(R.id.tixian_success_back_time_text)
    TextView backTimeText;
    @BindView(R.id.tixian_success_img) ImageView animImg;

    /**
     * Set by whichever path closes the page first; the other path then does nothing.
     */
    private boolean isFinish = false;
    /**
     * Seconds shown in the label, decremented after each display.
     */
    private int time = 3;

    @OnClick(R.id.tixian_success_back_rl)
    public void tixianSuccessClick(){
        if (!isFinish) {
            isFinish = true;
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        }
    }
    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tmti_xian_success;
    }

    @Override
    public void initView() {
        // The frame animation starts 350 ms after initView; at 2000 ms the background is replaced
        // by a single static drawable.
        handler.postDelayed(() -> {
            AnimationDrawable animationDrawable = (AnimationDrawable) (getResources().getDrawable(R.drawable.success_anim_ff8f0a_xml));
            animImg.setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
        }, 350);
        handler.postDelayed(() -> animImg.setBackgroundResource(R.drawable.success_anim_16), 2000);
        // The first tick comes at 1000 ms. With time starting at 3, the label reads 3s, 2s and 1s
        // at one, two and three seconds, and the page closes at the fourth second when time
        // reaches 0.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    // Counts down once per second and closes the page when it reaches zero
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    if (time == 0) {
                        if (!isFinish) {
                            isFinish = true;
                            finish();
                            TMPageAnimUtils.finishDefailAnim(TMTiXianSuccessActivity.this);
                        }
                    }else{
                        backTimeText.setText(time + "s后返回");
                        time -= 1;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return null;
    }
}
