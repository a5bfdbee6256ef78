/*
 * Shows the screen that follows a successfully published demand. After a short delay it plays a
 * frame animation and then replaces it with a still image. It picks the bottom prompt from the
 * coach flag, reads the sport and demand ids from the launching Intent, and asks the presenter for
 * related articles to fill up to two article items. Clicks either close the page, open the demand
 * detail, or (for a logged-in user) share an invite or open the coach application page. Both the
 * close button and the back key go through pageFinish, so either one broadcasts
 * "Action_Release_Demand_Success" before the page finishes.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.view.wenzhang.TMSuccessAboutWenZhangItem;
import com.dortefen.jiansport.presenter.TMReleaseDemandSuccessPresneter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMReleaseDemandSuccessView;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;
import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;

/**
 * 发布需求成功页面
 */

public class TMReleaseDemandSuccessActivity extends TMBaseActivity implements ITMReleaseDemandSuccessView, View.OnClickListener {


    /**
     * presnter
     */
    TMReleaseDemandSuccessPresneter releaseDemandSuccessPresneter;

    /*
      页面动画view
     */
    ImageView successImg;

    /**
     * 关闭按钮
     */
    RelativeLayout closeRl;

    /**
     * 前往需求详情
     */
    TextView toDemandDetailText;

    /**
     * 申请教练布局
     */
    RelativeLayout applyForCoachRl;

    /*
      发布需求相关文章
     */
    TMSuccessAboutWenZhangItem aboutWenzhangView1;
    TMSuccessAboutWenZhangItem aboutWenzhangView2;

    /**
     * 相关文章布局
     */
    LinearLayout aboutWenzhangLl;

    /**
     * 文字 动态显示第二职业
     */
    TextView bottomText;


    /**
     * 需求id
     */
    String demandId = "";

    /**
     * 运动id
     */
    String sportId = "";

    /**
     * 延迟任务
     */
    Handler handler = new Handler();


    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is created and stored here; initView calls postContentList on this field,
        // so this method must have run before initView or that call dereferences null.
        releaseDemandSuccessPresneter = new TMReleaseDemandSuccessPresneter(this);
        return releaseDemandSuccessPresneter;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_demand_success_activity;
    }

    @Override
    public void initView() {

        closeRl = (RelativeLayout) bind(R.id.release_demand_success_close_rl);
        toDemandDetailText = (TextView) bind(R.id.release_demand_success_to_demand_detail_text);
        applyForCoachRl = (RelativeLayout) bind(R.id.release_demand_success_applyfor_coach_rl);
        aboutWenzhangView1 = (TMSuccessAboutWenZhangItem) bind(R.id.release_demand_success_about_wenzhang_view1);
        aboutWenzhangView2 = (TMSuccessAboutWenZhangItem) bind(R.id.release_demand_success_about_wenzhang_view2);
        aboutWenzhangLl = (LinearLayout) bind(R.id.release_demand_success_about_wenzhang_ll);
        bottomText = (TextView) bind(R.id.release_demand_success_applyfor_coach_text);


        //实例化动画View
        successImg = (ImageView) bind(R.id.release_demand_success_anim_img);


        //延迟启动任务
        handler.postDelayed(() ->
        {

            //加载动画资源
            AnimationDrawable rocketAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.success_anim_ff8f0a_xml);

            //为View设置帧动画
            successImg.setBackgroundDrawable(rocketAnimation);

            //开始播放
            rocketAnimation.start();


        }, 350);


        // Both runnables share one Handler, so the animation starts at 350 ms and is replaced by a
        // single still drawable at 2000 ms, about 1650 ms later.
        handler.postDelayed(() ->
        {
            successImg.setBackgroundResource(R.drawable.success_anim_16);

        }, 2000);


        //根据是否是教练展示不同文字
        if ("1".equals(getIsCoach())) {
            bottomText.setText("邀请好友一同开启第二职业");
        } else {
            bottomText.setText("听说在这里能找到你的第二职业");
        }


        closeRl.setOnClickListener(this);
        toDemandDetailText.setOnClickListener(this);
        applyForCoachRl.setOnClickListener(this);


        //得到运动id
        sportId = getIntent().getStringExtra("Para_Sport_Category_Id");
        // getStringExtra returns null when the extra is absent, replacing the "" default; that
        // null is then forwarded as-is to the demand detail page.
        demandId = getIntent().getStringExtra("Para_DemandId");


        //获取相关文章
        releaseDemandSuccessPresneter.postContentList(getUserId_2(), sportId, new TMOneStateListener() {
            @Override
            public void result(Object o) {

                // The callback result is cast to a raw List, and each element used is cast to
                // TMUserContentVo.
                List vo = (List) o;

                // Null or empty hides the whole article block; one article fills view1 and hides
                // view2; two or more fill both. For example, a list of 3 shows items 0 and 1 and
                // ignores item 2.
                if (vo != null && vo.size() > 0) {
                    aboutWenzhangLl.setVisibility(View.VISIBLE);
                    aboutWenzhangView1.setData((TMUserContentVo) vo.get(0));
                    if (vo.size() > 1) {
                        aboutWenzhangView2.setVisibility(View.VISIBLE);
                        aboutWenzhangView2.setData((TMUserContentVo) vo.get(1));
                    } else {
                        aboutWenzhangView2.setVisibility(View.GONE);
                    }

                } else {
                    aboutWenzhangLl.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            //关闭按钮
            case R.id.release_demand_success_close_rl:
                pageFinish();
                break;

            //前往需求详情
            case R.id.release_demand_success_to_demand_detail_text:

                Intent toDemandDetailIntent = new Intent(this, TMDemandDetailActivity.class);
                // The id is forwarded under the same "Para_DemandId" key this page received it
                // with.
                toDemandDetailIntent.putExtra("Para_DemandId", demandId);
                startActivity(toDemandDetailIntent);
                TMPageAnimUtils.skipDefailAnim(this);
                break;

            //申请教练
            case R.id.release_demand_success_applyfor_coach_rl:

                // When userIsLogin reports no login, the click does nothing further here.
                if (!userIsLogin(this)) {
                    return;
                }

                if ("1".equals(getIsCoach())) {

                    // Coaches get a share of the teacher-auth link tagged with
                    // ReleaseDemandSuccess, and the return skips the application page.
                    TMShareExpand shareExpand = new TMShareExpand(this, getBigView());
                    shareExpand.share(TMImageUrlUtils.getImgUrlNotWidthAndHigth(getResources().getString(

                            R.string.jian_dong_logo_url_zheng_fang

                    )), "马上认证，多多赚钱！", TMAppConfig.getInstance().getAuthTeacherUrl(), "成为简动教练，玩着就能赚取千元外快！", "", TMShareExpand.ReleaseDemandSuccess);
                    return;
                }

                // Non-coaches open the coach application page; this page is not finished, so it
                // stays underneath.
                startActivity(new Intent(this, TMApplyForCoachShowActivity.class));
                TMPageAnimUtils.skipDefailAnim(this);

                break;
        }
    }


    /**
     * 获取返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back runs the same pageFinish as the close button, so the broadcast is sent on back as
        // well; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pageFinish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 界面关闭
     */
    private void pageFinish() {


        // The broadcast carries only the action string and no extras, and it is sent before finish
        // so receivers hear of the success while this page closes.
        Intent sendBroadIntent = new Intent();

        sendBroadIntent.setAction("Action_Release_Demand_Success");

        sendBroadcast(sendBroadIntent);

        finish();

        TMPageAnimUtils.finishDefailAnim(this);

    }

}
