/*
 * Result dialog shown after publishing or updating articles, activities, topics, dynamics and
 * videos. releaseContentResult first picks the success or failure icon and whether the award row
 * is visible, then a switch on the type code sets the icon image and the result and description
 * texts. On failure the description shown is the caller-supplied resultDes. The confirm button
 * forwards to the inherited listener's affirm with this popup as the only non-null argument.
 * releaseContentResult uses views bound in initView, so it needs them bound first.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMFabuResultRemindPop extends TMBasePopWindow2 {

    /**
     * Type codes matched by the switch in releaseContentResult; any other code leaves the texts
     * and icon images unchanged, and only the visibility set before the switch takes effect.
     */
    public static final String Type_Article_Release = "0";
    public static final String Type_Article_Update = "1";
    public static final String Type_Activity_Submit = "2";
    public static final String Type_Activity_Check = "3";
    public static final String Type_Topic_Release = "4";
    public static final String Type_Dynamic_Release = "5";
    public static final String Type_Video_Release = "6";


    /**
     * Success and failure icons, result headline, description, award value and confirm button.
     */
    TextView successIconText,failIconText,reslutText,resultDesText,awardValText, affirmText;
    RelativeLayout awardValRl;

    public TMFabuResultRemindPop(Context context) {
        super(context);
    }

    public TMFabuResultRemindPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFabuResultRemindPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        successIconText = bind(R.id.fabu_result_remind_pop_success_icon_text);
        failIconText = bind(R.id.fabu_result_remind_pop_fail_icon_text);
        awardValRl = bind(R.id.fabu_result_remind_pop_award_val_rl);
        awardValText = bind(R.id.fabu_result_remind_pop_award_val_text);
        reslutText = bind(R.id.fabu_result_remind_pop_result_text);
        resultDesText = bind(R.id.fabu_result_remind_pop_result_des_text);
        affirmText = bind(R.id.fabu_result_remind_pop_affirm_text);
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Passes nulls plus this popup, so the receiver can close or inspect the dialog.
                if (listener!=null)
                    listener.affirm(null,null,null,null
                            ,null,null,null,TMFabuResultRemindPop.this);
            }
        });
    }

    @Override
    protected void setClickListener() {

    }

    public TMFabuResultRemindPop releaseContentResult(boolean releaseResult, String type,String awardVal,String resultDes) {
        // On success the award row is shown only when awardVal is non-null and non-empty; e.g.
        // awardVal "" hides it.
        if (releaseResult) {
            awardValRl.setVisibility(View.VISIBLE);
            if(awardVal!=null&&!"".equals(awardVal))
                awardValText.setText(awardVal);
            else
                awardValRl.setVisibility(View.GONE);
            failIconText.setVisibility(View.GONE);
            successIconText.setVisibility(View.VISIBLE);
        } else {
            failIconText.setVisibility(View.VISIBLE);
            successIconText.setVisibility(View.GONE);
            awardValRl.setVisibility(View.GONE);
        }
        // type must be non-null, since a Java switch on a null String throws NullPointerException.
        switch (type){
            case Type_Article_Release:
                if (releaseResult){
                    successIconText.setBackgroundResource(R.mipmap.fabu_result_pop_wenzhang_success);
                    resultDesText.setText("可直接在我的动态中查看");
                    reslutText.setText("发布成功!");
                }else {
                    failIconText.setBackgroundResource(R.mipmap.fabu_result_pop_wenzhang_fail);
                    resultDesText.setText(resultDes);
                    reslutText.setText("发布未成功!");
                }
                break;
            // Same icons as an article release, but the headline reads as an update.
            case Type_Article_Update:
                if (releaseResult){
                    successIconText.setBackgroundResource(R.mipmap.fabu_result_pop_wenzhang_success);
                    resultDesText.setText("可直接在我的动态中查看");
                    reslutText.setText("修改成功!");
                }else {
                    failIconText.setBackgroundResource(R.mipmap.fabu_result_pop_wenzhang_fail);
                    resultDesText.setText(resultDes);
                    reslutText.setText("修改未成功!");
                }
                break;
            case Type_Activity_Submit:
                // Activity submission hides the award row in both outcomes, overriding the success
                // branch above.
                awardValRl.setVisibility(View.GONE);
                if (releaseResult){
                    successIconText.setBackgroundResource(R.mipmap.fabu_result_pop_activity_success);
                    reslutText.setText("活动提交成功!");
                    resultDesText.setText("审核中~审核通过可在我发布的活动中查看");
                }else {
                    failIconText.setBackgroundResource(R.mipmap.fabu_result_pop_activity_fail);
                    reslutText.setText("活动未提交成功!");
                    resultDesText.setText(resultDes);
                }
                break;
            case Type_Activity_Check:
                if (releaseResult){
                    successIconText.setBackgroundResource(R.mipmap.fabu_result_pop_activity_success);
                    reslutText.setText("活动审核通过!");
                    resultDesText.setText("可直接在我发布的活动中查看");
                    // A successful check shows the award row even when awardVal was empty;
                    // awardValText is then not updated.
                    awardValRl.setVisibility(View.VISIBLE);
                }else {
                    failIconText.setBackgroundResource(R.mipmap.fabu_result_pop_activity_fail);
                    reslutText.setText("活动审核未通过!");
                    resultDesText.setText(resultDes);
                    awardValRl.setVisibility(View.GONE);
                }
                break;
            case Type_Topic_Release:
                if (releaseResult){
                    successIconText.setBackgroundResource(R.mipmap.fabu_result_pop_topic_success);
                    resultDesText.setText("可直接在我的动态中查看");
                    reslutText.setText("发布成功!");
                }else {
                    failIconText.setBackgroundResource(R.mipmap.fabu_result_pop_topic_fail);
                    resultDesText.setText(resultDes);
                    reslutText.setText("发布未成功!");
                }
                break;
            case Type_Dynamic_Release:
                if (releaseResult){
                    successIconText.setBackgroundResource(R.mipmap.fabu_result_pop_dynamic_success);
                    // Dynamic and video successes clear the description, so earlier text from a
                    // reused popup does not remain.
                    resultDesText.setText("");
                    reslutText.setText("发布成功!");
                }else {
                    failIconText.setBackgroundResource(R.mipmap.fabu_result_pop_dynamic_fail);
                    resultDesText.setText(resultDes);
                    reslutText.setText("发布未成功!");
                }
                break;
            case Type_Video_Release:
                if (releaseResult){
                    successIconText.setBackgroundResource(R.mipmap.fabu_result_pop_video_success);
                    resultDesText.setText("");
                    reslutText.setText("发布成功!");
                }else {
                    failIconText.setBackgroundResource(R.mipmap.fabu_result_pop_video_fail);
                    resultDesText.setText(resultDes);
                    reslutText.setText("发布未成功!");
                }
                break;
        }

        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_fabu_result_remind_pop;
    }

    @Override
    protected int getPopHeight() {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, the constant TMGPSLosePop returns from
        // the same method.
        return -1;
    }
}
