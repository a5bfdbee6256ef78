/*
 * Shared bottom bar for the coach-module screens, set up by a subclass calling initCommentView
 * with one of the three page-type constants. Setup reads the coach flag from the TMUserInfor
 * singleton once to choose the bar's wording and which action view to make visible. The three
 * click handlers run only when userIsLogin passes, and they read the flags again at tap time. The
 * apply text either shares an invitation tagged with the page type or opens the apply or review
 * screen, depending on the coach flag and coach id.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.fabu.TMFabuClassAndDemandEntranceAcitivty;

/**
 * description：教练模块 父activity 将公共的底部视图及其点击事件提取到这里
 */
public abstract class TMCoachMoudleBaseActivity extends TMBaseFragmentActivity {

    TextView bottomApplyforCoachText;
    TextView dingZhiText;
    RelativeLayout fabuRl;
    //教练列表
    final String PageType_Coach_List = "0";
    //教练课程列表
    final String PageType_From_Coach_Class_List = "1";
    //用户课程列表
    final String PageType_From_User_Class_List = "2";

    /**
     * Must run after the layout holding these ids is in place, because bind looks the views up
     * there; the shown subclass calls it from initView. pageType is captured by the click
     * listener, and a null value would make the String switch throw when a coach taps the apply
     * text.
     */
    public void initCommentView(final String pageType) {
        bottomApplyforCoachText = bind(R.id.coach_moudle_comment_bottom_applyfor_text);
        dingZhiText = bind(R.id.coach_moudle_comment_dingzhi_text);
        fabuRl = bind(R.id.coach_moudle_comment_fabu_rl);

        if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {
            //字段为1 代表是教练身份
            bottomApplyforCoachText.setText("邀请好友一同开启第二职业");
        } else {
            bottomApplyforCoachText.setText("听说在这里能找到你的第二职业");
        }


        // Only the view chosen here is made visible, the publish area for coaches and the
        // custom-request text for everyone else. These choices are fixed at setup, so a later
        // change of the flag affects the click paths but not the wording or visibility.
        if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {
            fabuRl.setVisibility(View.VISIBLE);
        } else {
            dingZhiText.setVisibility(View.VISIBLE);
        }

        bottomApplyforCoachText.setOnClickListener((view) -> {
            if (userIsLogin(TMCoachMoudleBaseActivity.this)) {
                if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {
                    //字段为1 代表是教练身份
                    String sharePageType = "";
                    // Maps the caller's page type to the share source tag. If no case matches, the
                    // initial value is passed to share unchanged.
                    switch (pageType) {
                        case PageType_Coach_List:
                            sharePageType = TMShareExpand.CoachMoudle_From_CoachList;
                            break;
                        case PageType_From_Coach_Class_List:
                            sharePageType = TMShareExpand.CoachMoudle_From_CoachClass;
                            break;
                        case PageType_From_User_Class_List:
                            sharePageType = TMShareExpand.CoachMoudle_From_UserClass;
                            break;
                    }

                    new TMShareExpand(TMCoachMoudleBaseActivity.this, getBigView()).share(TMImageUrlUtils.getImgUrlNotWidthAndHigth(getResources().getString(R.string.jian_dong_logo_url_zheng_fang)),
                            "马上认证，多多赚钱！",
                            TMAppConfig.getInstance().getAuthTeacherUrl(), "成为简动教练，玩着就能赚取千元外快！",
                            "", sharePageType);
                } else {
                    // The coach id is checked before the flag. For example, isCoach "0" with
                    // coachId "0" opens the apply-show screen, not the review screen.
                    if ("0".equals(TMUserInfor.getInstance().getCoachId())) {
                        //说明走到了成为教练的流程
                        startActivity(new Intent(TMCoachMoudleBaseActivity.this, TMApplyForCoachShowActivity.class));
                        TMPageAnimUtils.skipDefailAnim(TMCoachMoudleBaseActivity.this);
                    } else {
                        // A non-"0" coach id with flag "0" opens the review screen and passes the
                        // id under "Para_CoachId". Any other flag value that is not "1" falls
                        // through to the apply-show screen.
                        if ("0".equals(TMUserInfor.getInstance().getIsCoach())) {
                            //说明走到了审核中流程
                            Intent toShehzhongIntent = new Intent(TMCoachMoudleBaseActivity.this, TMApplyForCoachCheckActivity.class);
                            toShehzhongIntent.putExtra("Para_CoachId", TMUserInfor.getInstance().getCoachId());
                            startActivity(toShehzhongIntent);
                            TMPageAnimUtils.skipDefailAnim(TMCoachMoudleBaseActivity.this);
                        } else {
                            startActivity(new Intent(TMCoachMoudleBaseActivity.this, TMApplyForCoachShowActivity.class));
                            TMPageAnimUtils.skipDefailAnim(TMCoachMoudleBaseActivity.this);
                        }
                    }
                }
            }
        });

        dingZhiText.setOnClickListener((view) -> {
            if (userIsLogin(TMCoachMoudleBaseActivity.this)) {
                startActivity(new Intent(TMCoachMoudleBaseActivity.this, TMReleaseDemandActivity.class));
                TMPageAnimUtils.skipDefailAnim(TMCoachMoudleBaseActivity.this);
            }
        });

        // Unlike the other two buttons, this one uses the alpha transition rather than the default
        // one.
        fabuRl.setOnClickListener((view) -> {
            if (userIsLogin(TMCoachMoudleBaseActivity.this)) {
                Intent toEntranceIntent = new Intent(TMCoachMoudleBaseActivity.this, TMFabuClassAndDemandEntranceAcitivty.class);
                startActivity(toEntranceIntent);
                TMPageAnimUtils.skipAlphAnim(TMCoachMoudleBaseActivity.this);
            }
        });
    }
}
