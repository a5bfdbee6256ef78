/*
 * Confirmation page shown after a withdrawal succeeds; it closes itself after a visible countdown,
 * or earlier when the back area is tapped. initView wires the back tap and schedules a frame
 * animation at 350 ms, swapping in a static drawable at 2000 ms. It then starts the countdown by
 * sending message 0 to the inner handler one second later. The back tap and the handler share
 * isFinish, so the page is finished at most once.
 */
package com.dortefen.jiansport.view.activity.wallet;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.wy.umlibrary.TMUmengHelper;

public class TMTiXianSuccessActivity extends TMBaseActivity {

    RelativeLayout backRl;
    ImageView animImg;
    TextView backTimeText;
    /**
     * Set by whichever path closes the page first. Later countdown messages still arrive but skip
     * the finish call.
     */
    private boolean isFinish=false;
    /**
     * Seconds shown on the countdown label; the handler displays the value, then decrements it.
     */
    private int time=3;
    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(TMTiXianSuccessActivity.this, "page_wallet_tixian_success");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(TMTiXianSuccessActivity.this, "page_wallet_tixian_success");
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return null;
    }

    @Override
    public void initView() {
        backRl=bind(R.id.tixian_success_back_rl);
        backTimeText=bind(R.id.tixian_success_back_time_text);
        animImg=bind(R.id.tixian_success_img);
        backRl.setOnClickListener((view)->{
            if(!this.isFinish){
                this.isFinish=true;
                this.finish();
                WYPageAnimUtils.finishDefailAnim(TMTiXianSuccessActivity.this);
            }
        });
        // The frame animation starts 350 ms after setup, and at 2000 ms the image is replaced by a
        // single static drawable.
        handler.postDelayed(()->{
            AnimationDrawable frameAnim = (AnimationDrawable) TMTiXianSuccessActivity.this.getResources().getDrawable(R.drawable.success_anim_ff8f0a_xml);
            TMTiXianSuccessActivity.this.animImg.setBackgroundDrawable(frameAnim);
            frameAnim.start();
        },350);
        handler.postDelayed(()->{
            TMTiXianSuccessActivity.this.animImg.setBackgroundResource(R.drawable.success_anim_16);
        },1500+500);

        handler.sendEmptyMessageDelayed(0,1000);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tmti_xian_success;
    }

    @Override
    public String getPageLabel() {
        return "page_tixian_success";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    /**
     * Countdown loop in which each message 0 shows the current time and reschedules itself one
     * second later. With time starting at 3, the label reads 3s, 2s and 1s at one, two and three
     * seconds. The message at four seconds finds time at 0 and closes the page.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                if(time==0){
                    if(!TMTiXianSuccessActivity.this.isFinish){
                        TMTiXianSuccessActivity.this.isFinish=true;
                        TMTiXianSuccessActivity.this.finish();
                        WYPageAnimUtils.finishDefailAnim(TMTiXianSuccessActivity.this);
                    }
                }else{
                    TMTiXianSuccessActivity.this.backTimeText.setText(time+"s后返回");
                    time--;
                    handler.sendEmptyMessageDelayed(0,1000);
                }
            }
        }
    };
}
