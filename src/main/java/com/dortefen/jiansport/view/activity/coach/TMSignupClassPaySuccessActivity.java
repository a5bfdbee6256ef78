/*
 * Shows the screen that follows a successful payment for either a class or a demand. On init it
 * finishes the earlier payment and demand-detail activities held in those classes' static fields.
 * It plays the same delayed animation, shows the coach prompt, and hides the coach area when the
 * coach module flag is off. "Para_Page_Type" decides where the class id comes from: "0" reads it
 * straight from the Intent, and any other value asks the presenter for the lesson tied to the
 * demand and fills classId asynchronously. Clicks lead to the pending-class list, the class detail
 * (with a list fallback when no class id is known), or the coach share or application flow.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.view.wenzhang.TMSuccessAboutWenZhangItem;
import com.dortefen.jiansport.presenter.TMReleaseDemandSuccessPresneter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMReleaseDemandSuccessView;
import com.dortefen.jiansport.view.activity.mine.TMMineClass_FromUserActivity;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromClassActivity;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromDemandAcceptActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

/**
 * 报名课程支付成功界面
 */
public class TMSignupClassPaySuccessActivity extends TMBaseActivity implements ITMReleaseDemandSuccessView, View.OnClickListener {


    /*
      presnter
     */
    TMReleaseDemandSuccessPresneter releaseDemandSuccessPresneter;
    /*
      关闭按钮
     */
    RelativeLayout closeRl;

    /*
     返回按钮
     */
    RelativeLayout backRl;

    /**
     * 前往课程详情
     */
    TextView toClassDetailText;

    /**
     * 申请教练布局
     */
    RelativeLayout applyForCoachRl;

    /**
     * 发布需求或报名课程成功标志 0表示课程成功  1 表示需求成功
     */
    String pageType = "";

    /**
     * 相关文章
     */
    TMSuccessAboutWenZhangItem aboutWenzhangView1;
    TMSuccessAboutWenZhangItem aboutWenzhangView2;

    /*
      成功展示动画
     */
    ImageView imageView;

    /**
     * 所有文章布局
     */
    LinearLayout aboutWenzhangLl;

    /**
     * 文字 动态显示第二职业
     */
    TextView bottomText;

    /**
     * 延迟任务
     */
    Handler handler = new Handler();

    /**
     * 课程id
     */
    String classId = "";

    /**
     * 运动id
     */
    String sportId = "";

    /**
     * Only Page_Type_Class_Success is checked explicitly; any other "Para_Page_Type" value,
     * including a missing extra (null), takes the demand branch.
     */
    public static final String Page_Type_Class_Success = "0";
    public static final String Page_Type_Demand_Success = "1";


    @Override
    public int getLayoutResId() {
        return R.layout.tm_signup_class_pay_success_activity;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // initView uses this field for getLesson and postContentList, so the presenter has to be
        // created here before initView runs.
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
    public void initView() {

        // Each of these static fields is finished when non-null, which removes the payment and
        // demand-detail screens so backing out of this page does not land on them.
        if (TMZhiFuFromClassActivity.activity != null) {
            TMZhiFuFromClassActivity.activity.finish();
        }
        if (TMZhiFuFromDemandAcceptActivity.activity != null) {
            TMZhiFuFromDemandAcceptActivity.activity.finish();
        }
        if (TMDemandDetailActivity.activity != null) {
            TMDemandDetailActivity.activity.finish();
        }

        closeRl = (RelativeLayout) bind(R.id.signup_class_pay_success_close_rl);
        toClassDetailText = (TextView) bind(R.id.signup_class_pay_success_to_class_detail_text);
        applyForCoachRl = (RelativeLayout) bind(R.id.signup_class_pay_success_applyfor_coach_rl);
        aboutWenzhangView1 = (TMSuccessAboutWenZhangItem) bind(R.id.signup_class_pay_success_about_wenzhang_view1);
        aboutWenzhangView2 = (TMSuccessAboutWenZhangItem) bind(R.id.signup_class_pay_success_about_wenzhang_view2);
        aboutWenzhangLl = (LinearLayout) bind(R.id.signup_class_pay_success_about_wenzhang_ll);

        backRl = (RelativeLayout) bind(R.id.pay_class_success_back_rl);
        bottomText = (TextView) bind(R.id.signup_class_success_applyfor_coach_text);
        imageView = (ImageView) bind(R.id.signup_class_pay_seccess_img);



        //延迟启动任务
        handler.postDelayed(() ->
        {
            //加载动画资源
            AnimationDrawable rocketAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.success_anim_ff8f0a_xml);

            //为View设置帧动画
            imageView.setBackgroundDrawable(rocketAnimation);

            //开始播放
            rocketAnimation.start();


        }, 350);


        // Replaces the running animation at 2000 ms with a single still drawable, 1650 ms after
        // the 350 ms start.
        handler.postDelayed(() ->
        {
            imageView.setBackgroundResource(R.drawable.success_anim_16);
        }, 2000);

        //根据是否是教练展示不同文字
        if ("1".equals(getIsCoach())) {
            bottomText.setText("邀请好友一同开启第二职业");
        } else {
            bottomText.setText("听说在这里能找到你的第二职业");
        }


        closeRl.setOnClickListener(this);
        toClassDetailText.setOnClickListener(this);
        applyForCoachRl.setOnClickListener(this);


        // The click listener was already attached above; hiding the layout when the module flag is
        // false keeps it from being tapped.
        if (TMApplication.isOpenCoachMoudle) {
            applyForCoachRl.setVisibility(View.VISIBLE);
        } else {
            applyForCoachRl.setVisibility(View.GONE);
        }
        //课程或需求标识
        pageType = getIntent().getStringExtra("Para_Page_Type");

        // The literal-first equals stays false on a null pageType, sending that case to the demand
        // branch.
        if (Page_Type_Class_Success.equals(pageType)) {
            //得到课程id
            classId = getIntent().getStringExtra("Para_ClassId");
        } else {

            //如果是需求支付成功界面  进入课程详情界面 要获得课程id

            releaseDemandSuccessPresneter.getLesson(getIntent().getStringExtra("Para_DemandId"), new TMOneStateListener() {
                @Override
                public void result(Object o) {
                    classId = ((TMCoachStudentMoudleVo) o).getLessonId();
                }
            });

        }

        //得到运动id
        sportId = getIntent().getStringExtra("Para_Sport_Category_Id");


        //获取相关文章
        releaseDemandSuccessPresneter.postContentList(getUserId_2(), sportId, new TMOneStateListener() {
            @Override
            public void result(Object o) {

                List vo = (List) o;

                // Same rule as the article callback: null or empty hides the block, one article
                // hides view2, and two or more fill both items from indices 0 and 1.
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


        //返回按钮
        backRl.setOnClickListener(v ->
        {

            finish();
            TMPageAnimUtils.finishDefailAnim(TMSignupClassPaySuccessActivity.this);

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
            case R.id.signup_class_pay_success_close_rl:


                // Close opens the user's class list on the pending-class tab, then finishes this
                // page.
                Intent goToMyClassListIntent1 = new Intent(this, TMMineClass_FromUserActivity.class);

                goToMyClassListIntent1.putExtra("Para_Page_Type", TMMineClass_FromUserActivity.pageType_待上课);
                startActivity(goToMyClassListIntent1);
                TMPageAnimUtils.finishDefailAnim(this);
                finish();
                break;

            //前往课程详情
            case R.id.signup_class_pay_success_to_class_detail_text:

                // For a class payment, classId from the Intent is used as is, even when it is
                // null.
                if (Page_Type_Class_Success.equals(pageType)) {

                    Intent intent = new Intent(this, TMClassDetailActivity.class);
                    intent.putExtra("Para_ClassId", classId);
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(this);
                    finish();


                } else {

                    // For a demand payment, a null or empty classId (lookup not yet returned, or
                    // no lesson id) falls back to the pending-class list instead of the detail
                    // page.
                    if (classId != null && !"".equals(classId)) {

                        Intent intent = new Intent(this, TMClassDetailActivity.class);
                        intent.putExtra("Para_ClassId", classId);
                        startActivity(intent);
                        TMPageAnimUtils.skipDefailAnim(this);
                        finish();

                    } else {

                        Intent goToMyClassListIntent2 = new Intent(this, TMMineClass_FromUserActivity.class);
                        goToMyClassListIntent2.putExtra("Para_Page_Type", TMMineClass_FromUserActivity.pageType_待上课);
                        startActivity(goToMyClassListIntent2);
                        TMPageAnimUtils.skipDefailAnim(this);
                        finish();

                    }
                }
                break;

            //申请教练
            case R.id.signup_class_pay_success_applyfor_coach_rl:

                // When userIsLogin reports no login, the click does nothing further here.
                if (!userIsLogin(this)) {
                    return;
                }

                if ("1".equals(getIsCoach())) {

                    // Coaches share the teacher-auth link tagged with
                    // SignupClassPaySuccessActivity, and the return skips the application page.
                    TMShareExpand shareExpand = new TMShareExpand(this, getBigView());
                    shareExpand.share(TMImageUrlUtils.getImgUrlNotWidthAndHigth(getResources().getString(

                            R.string.jian_dong_logo_url_zheng_fang

                    )), "马上认证，多多赚钱！", TMAppConfig.getInstance().getAuthTeacherUrl(), "成为简动教练，玩着就能赚取千元外快！", "", TMShareExpand.SignupClassPaySuccessActivity);
                    return;
                }

                // Non-coaches open the coach application page without finishing this one.
                startActivity(new Intent(this, TMApplyForCoachShowActivity.class));
                TMPageAnimUtils.skipDefailAnim(this);
                break;

        }
    }
}
