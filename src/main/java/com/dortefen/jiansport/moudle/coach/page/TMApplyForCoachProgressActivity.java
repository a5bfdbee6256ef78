/*
 * Shows the review status of the current user's coach application and offers the next step. The
 * user record comes either from the "Para_User_Vo" extra or, when that is absent, from
 * presenter.requestCoachApplyForProgress, and initData renders it only after userVo is set.
 * initData chooses the icon, text and timestamp from isCoach and then checkType, and the confirm
 * button repeats the same branching to decide where to go. While an application is under review, a
 * title action loads the full application and reopens the form in edit mode.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.coach.callBack.ITMApplyForCoachProgressActivityView;
import com.dortefen.jiansport.moudle.coach.presenter.TMApplyForCoachProgressActivityPresenter;
import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;

public class TMApplyForCoachProgressActivity extends WYBaseActivity<TMApplyForCoachProgressActivityPresenter> implements ITMApplyForCoachProgressActivityView {

    /**
     * These values are compared with getCheckType(). They are consulted only when getIsCoach() is
     * not "1", because an active coach skips the review states.
     */
    private final static String COACH_APPLY_FOR_PROGRESS_CONTINUE="1";//审核中
    private final static String COACH_APPLY_FOR_PROGRESS_SUCCESS="2";//通过
    private final static String COACH_APPLY_FOR_PROGRESS_FAIL="3";//失败

    ImageView img;
    TextView desText;
    TextView timeText;
    TextView affirmText;

    TMUserVo userVo;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        getTitleView().setData("教练审核");

        img= bind(R.id.coach_apply_for_img);
        desText= bind(R.id.coach_apply_for_des_text);
        timeText= bind(R.id.coach_apply_for_des_time_text);
        affirmText=bind(R.id.coach_apply_for_des_affirm_text);

        // When this extra is missing, userVo stays null until the request callback returns, which
        // is why the click handler below checks for null.
        userVo=(TMUserVo) getIntent().getSerializableExtra("Para_User_Vo");

        if(null!=userVo){
            initData();
        }else{
            // The callback stores the record in the field first because initData reads userVo
            // rather than taking a parameter.
            presenter.requestCoachApplyForProgress(vo -> {
                TMApplyForCoachProgressActivity.this.userVo =vo;
                initData();
            });
        }

        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                // A tap that comes before the status request has answered does nothing.
                if(null!=userVo){

                    //如果是教练，到时点击跳到教练详情
                    if("1".equals(userVo.getIsCoach())){
                        // Opens the coach's own detail page with the record's venue and the
                        // logged-in user's id as the coach id. It then closes this page so Back
                        // does not return to the status screen.
                        Intent intent=new Intent(TMApplyForCoachProgressActivity.this,TMCoachDetailActivity.class);
                        intent.putExtra("Para_Venue_Id",userVo.getVenueId());
                        intent.putExtra("Para_CoachId", TMUserInfor.getInstance().getUserId());
                        startActivity(intent);
                        TMPageAnimUtils.skipDefailAnim(TMApplyForCoachProgressActivity.this);
                        finish();

                    }else{

                        //否则，按页面提示，如果审核不通过，确认点击后，跳转去重新申请
                        switch (userVo.getCheckType()){
                            case COACH_APPLY_FOR_PROGRESS_CONTINUE:
                                finish();
                                TMPageAnimUtils.finishDefailAnim(TMApplyForCoachProgressActivity.this);
                                break;
                            case COACH_APPLY_FOR_PROGRESS_FAIL:
                                Intent intent=new Intent(TMApplyForCoachProgressActivity.this,TMCoachApplyForActivity.class);
                                startActivity(intent);
                                TMPageAnimUtils.skipDefailAnim(TMApplyForCoachProgressActivity.this);
                                finish();
                                break;
                        }
                    }
                }

            }
        });

    }

    /**
     * Requires userVo to be non-null; init calls it only after the record has been passed in or
     * fetched.
     */
    private void initData(){

        // An empty update time means the application was never edited, so the submission time is
        // shown under the review-time label. Otherwise the update time is shown.
        if("".equals(userVo.getUpdateTime())){
            timeText.setText("审核时间："+ Utils.getTime2_3(Utils.getLong(userVo.getSubmitTime())));
        }else{
            timeText.setText("更新时间："+Utils.getTime2_3(Utils.getLong(userVo.getUpdateTime())));
        }

        //如果是上线教练
        if("1".equals(userVo.getIsCoach())){

            //如果是教练
            img.setBackgroundResource(R.mipmap.tm_coach_apply_for_ok_icon);
            desText.setText("您已经成为我们的教练啦~");
            affirmText.setText("进入我的教练详情");

        }else{
            switch (userVo.getCheckType()){
                case COACH_APPLY_FOR_PROGRESS_CONTINUE:
                    img.setBackgroundResource(R.mipmap.tm_coach_apply_for_progress_icon);
                    desText.setText("正在审核");
                    affirmText.setText("确认");

                    // The edit action is added only in the under-review state. It fetches the
                    // stored application and passes it as "Para_User_Vo", which makes
                    // TMCoachApplyForActivity prefill its fields and submit as an update.
                    getTitleView().setRightTextGroup(new TMTitleRightTextGroup(this).addItem_TextView("修改", v -> {
                        presenter.requestApplyForInfor(vo -> {
                            Intent intent=new Intent(TMApplyForCoachProgressActivity.this,TMCoachApplyForActivity.class);
                            intent.putExtra("Para_User_Vo",vo);
                            startActivity(intent);
                            TMPageAnimUtils.skipDefailAnim(TMApplyForCoachProgressActivity.this);
                            finish();
                        });
                    }));

                    break;
                case COACH_APPLY_FOR_PROGRESS_FAIL:
                    img.setBackgroundResource(R.mipmap.tm_coach_apply_for_no_icon);
                    desText.setText("很抱歉，您没有通过我们的审核，原因："+userVo.getReject()+"，您可以重新编辑您的认证信息");
                    affirmText.setText("重新认证");
                    break;
            }
        }
    }

    @Override
    public TMApplyForCoachProgressActivityPresenter getPresenter() {
        return new TMApplyForCoachProgressActivityPresenter(this,this);
    }

    @Override
    public void request() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_apply_for_coach_progress_activity;
    }


}
