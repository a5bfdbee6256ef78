/*
 * Shows a full-screen ad passed in through the intent, with a circular countdown that closes the
 * screen when it runs out. initView reads the TMAdvertisingVo, sets the countdown length and loads
 * the cover image. advertisingClick sends taps on the image to a web page or an in-app screen, and
 * sends taps on either skip control straight to skipHome. Every exit path shares the isTiaoGuo
 * flag: it is set before leaving, so the countdown callback and the message handler do not close
 * the screen a second time.
 */
package com.dortefen.jiansport.view.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.progress.CircleTextProgressbar;
import com.dortefen.jiansport.presenter.TMAdvertisingPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMAdvertisingView;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingVo;

import java.io.File;
import java.util.List;

/**
 * 广告界面
 */
public class TMAdvertisingActivity extends TMBaseActivity implements ITMAdvertisingView{

    ImageView img;
    TextView tiaoGuoText;
    CircleTextProgressbar progressText;
    TMAdvertisingPresenter advertisingPresenter;
    private TMAdvertisingVo advertisingVo;
    int countdownSeconds=3;
    /**
     * Becomes true once the user leaves by a tap, so the timed exits skip their own skipHome call.
     */
    private boolean isTiaoGuo=false;

    public void advertisingClick(View view ){
        switch (view.getId()){
            case R.id.advertising_img:
                if(advertisingVo==null){
                    return;
                }
                // A non-empty ad URL opens a web page, which needs a login; with no login the tap
                // does nothing and the countdown keeps running.
                if(!"".equals(advertisingVo.getUrl())){
//                    url不为空，代表要跳入web界面，必须要登录才能跳入web界面
                    if(userIsLogin(this)){
                        // Stopping the countdown and setting the flag first keeps the progress
                        // callback from finishing the screen again after the new page opens.
                        isTiaoGuo=true;
                        progressText.stop();
                        Intent intent=new Intent(this, TMOtherX5WebActivity.class);
                        intent.putExtra("Para_Page_Type","0");
                        String url= Utils.toWebUrlJointUserIdDeal(advertisingVo.getUrl(),getUserId_2());
                        intent.putExtra("Para_Web_Url",url);
                        intent.putExtra("Para_Page_Title",advertisingVo.getTitle());
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(this);
                        finish();
                    }
                }else{
//                    不用登录，跳入一般界面
                    if(TMSkipUtils.skip(advertisingVo.getFromTo(),
                            advertisingVo.getFromId(),
                            advertisingVo.getMsgState(),
                            this, TMSkipUtils.SKIP_FROM_ADVERTISING,
                            "",
                            advertisingVo.getVenueType())){
                        // Leaves only when TMSkipUtils.skip reports that it handled the target;
                        // otherwise the ad stays and keeps counting down.
                        isTiaoGuo=true;
                        progressText.stop();
                        finish();
                    }
                }
                break;
            case R.id.advertising_tiaoguo_text:
                isTiaoGuo=true;
                // Drops any queued handler tick, so the text countdown cannot call skipHome again
                // after this tap has already left.
                handler.removeMessages(0);
                skipHome();
                break;
            case R.id.advertising_tiaoguo_text2:
                isTiaoGuo=true;
                skipHome();
                break;
        }
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        advertisingPresenter=new TMAdvertisingPresenter(this,this);
        return advertisingPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_advertising_activity;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public void initView() {
        img=(ImageView) bind(R.id.advertising_img);
        tiaoGuoText=(TextView) bind(R.id.advertising_tiaoguo_text);
        progressText=(CircleTextProgressbar) bind(R.id.advertising_tiaoguo_text2);
        tiaoGuoText.setOnClickListener(view -> advertisingClick(tiaoGuoText));
        img.setOnClickListener(view -> advertisingClick(img));
        progressText.setOnClickListener(view -> advertisingClick(progressText));
        // The ad data must come with the intent, because the lines below read its fields without a
        // null check.
        advertisingVo= (TMAdvertisingVo) getIntent().getSerializableExtra("Para_TMAdvertisingVo");

        progressText.setProgressLineWidth((int) getResources().getDimension(R.dimen.dimen_6_dip));
        progressText.setInCircleColor(Color.parseColor("#55000000"));
        String seconds=advertisingVo.getSeconds();
        // The default length of 3500 ms applies when the ad gives an empty or "0" seconds value;
        // otherwise the result of Utils.getLong is taken as seconds, so a value that yields 5
        // gives 5000 ms.
        long millis = 3500;
        if(!"".equals(seconds) && !"0".equals(seconds)){
            millis = Utils.getLong(seconds)*1000;
        }
        progressText.setTimeMillis(millis);
        progressText.setProgressColor(getResources().getColor(R.color.cff8f0a));
        progressText.start();
        // Registered with id 1, which is the id the callback checks before leaving.
        progressText.setCountdownProgressListener(1, progressListener);

        if(!"".equals(advertisingVo.getCoverImg())){
            // 优先使用本地缓存的图片，没有则加载网络图片
            String path=TMShareSqlUtils.getIntance(this).getString(advertisingVo.getCoverImg());
            // The stored path is looked up by the cover image value; an empty path, or a cached
            // file that no longer exists, falls back to the network URL built from that same
            // value.
            if("".equals(path) || !new File(path).exists()){
                ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(advertisingVo.getCoverImg()),img,"net-noDefault-noError");
            }else{
                ImgUtils.imgLoadPic(this,path,img,"nat-noDefault-noError");
            }
        }
    }

    @Override
    public void getAdvertPageList(List<TMAdvertisingVo> tmAdvertisingVo) {
    }

    private CircleTextProgressbar.OnCountdownProgressListener progressListener=new CircleTextProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
            // 在倒计时回调此方法,what是当前第几秒,progress是当前的毫秒数;
            if(what==1 && progress==0){
                if(!isTiaoGuo){
                    skipHome();
                }
            }
        }
    };
    private void skipHome(){
        progressText.stop();
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }


    /**
     * Text countdown: each message 0 shows the remaining seconds and queues the next tick 1000 ms
     * later. Starting from 3 it shows 3, 2 and 1, and the fourth tick calls skipHome; so does any
     * tick that arrives after a skip tap.
     */
    Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            if(msg.what==0){
                if(countdownSeconds>0 && !isTiaoGuo){
                    tiaoGuoText.setText("跳过 "+countdownSeconds);
                    handler.sendEmptyMessageDelayed(0,1000);
                    countdownSeconds--;
                }else{
                    skipHome();
                }
            }
        }
    };
}
