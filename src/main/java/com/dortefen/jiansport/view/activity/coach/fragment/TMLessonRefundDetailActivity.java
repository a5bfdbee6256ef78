/*
 * Shows the refund details of one lesson signup. initView binds the views, then fills them from a
 * TMLessonVo passed in the intent under "Para_LessonVo" if there is one; if not, it asks the
 * presenter for the refund using the signup id from "Para_lessonSignupId". Both paths end in
 * requestDataRestart, which copies the object's formatted fields into the text views. The confirm
 * button logs a statistics event and closes the page. getBasePresenter must run before initView,
 * because initView uses the presenter field that it sets.
 */
package com.dortefen.jiansport.view.activity.coach.fragment;

import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.presenter.TMLessonRefundDetailActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMLessonRefundDetailActivityView;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

/**
 * 课程退款详情页面
 */
public class TMLessonRefundDetailActivity extends TMBaseActivity implements ITMLessonRefundDetailActivityView{

    //退款详情 传参
     String lessonSignupId="";//报名id


     TextView nameText;//课程名称
     TextView feeText;//金额
     TextView applyForTimeText;//申请退款时间
     TextView wayText;//退款方式
     TextView toAccountTimeText;//到账时间

     TextView affirmText;//好的

     WYTitleView titleView;
     TMLessonRefundDetailActivityPresenter lessonRefundDetailActivtiyPresenter;
    @Override
    public TMBasePresenter getBasePresenter() {
        // Keeps the presenter in a field as well as returning it, so initView can call
        // getLessonRefund on it later.
        lessonRefundDetailActivtiyPresenter =new TMLessonRefundDetailActivityPresenter(TMLessonRefundDetailActivity.this);
        return lessonRefundDetailActivtiyPresenter;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_lesson_refund_detail_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_lesson_refund_detail";
    }

    @Override
    public void initView() {
        // Null if the caller left out the extra; it is then handed to the presenter as null.
        lessonSignupId = getIntent().getStringExtra("Para_lessonSignupId");// 报名id
        titleView=bind(R.id.kaquan_refund_detail_title_view);//标题
        nameText=bind(R.id.kaquan_refund_name_text);//课程名称
        feeText=bind(R.id.kaquan_refund_fee_text);//金额
        applyForTimeText=bind(R.id.kaquan_refund_apply_for_time_text);//申请退款时间
        wayText=bind(R.id.kaquan_refund_way_text);// 退款方式
        toAccountTimeText=bind(R.id.kaquan_refund_to_account_time);//到账时间

        affirmText=bind(R.id.kaquan_refund_detail_affirm_text);//好的

        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);

         //是否从列表传递过来有数据
        TMLessonVo  lessonVo = (TMLessonVo) getIntent().getSerializableExtra("Para_LessonVo");
        // A passed-in object is shown directly and no request is made; the presenter callback is
        // used only when the intent carries no object.
        if(lessonVo!=null){
            //有数据
            requestDataRestart(lessonVo);
        }else {
            //无数据则网络获取
            lessonRefundDetailActivtiyPresenter.getLessonRefund(lessonSignupId,(lessonRefundVo)->{requestDataRestart(lessonRefundVo);});
        }


        // Logs the confirm event under this page's label, then finishes the activity and runs the
        // exit animation helper.
        affirmText.setOnClickListener((view)-> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_refund_detail.get("event_affirm_click"), "page_lesson_refund_detail");
            finish();
            WYPageAnimUtils.finishDefailAnim(TMLessonRefundDetailActivity.this);
        });

    }



    private void requestDataRestart(TMLessonVo  vo){
        // A null result leaves the views with their layout defaults and does not throw.
        if(vo==null)return;
        nameText.setText(vo.getLessonTitle());//课程名称
        feeText.setText(vo.getFeeFormat());//金额
        applyForTimeText.setText(vo.getRefundTimeFormat());//申请退款时间
        toAccountTimeText.setText(vo.getWayTimeFormat());//到账时间
        if("1".equals(vo.getWay())){
            wayText.setText("原路退回");
        }else{
            wayText.setText("原路退回");
        }
    }



    @Override
    public boolean reservedMethod() {
        return false;
    }

}
