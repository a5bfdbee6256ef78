/*
 * Builds a menu page of tappable rows, each opening another personal list page. initView reads the
 * passed user object, binds the title and five rows, hides the rows the current user may not use,
 * and gives every row a click handler. Each handler starts its target activity and then calls the
 * default skip animation helper. Two handlers add a "Para_Page_Type" extra so their target opens
 * on its all-items page type. The boolean overrides at the end return fixed page flags for this
 * screen.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.moudle.coach.page.TMMineLessonAndDemandActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.coach.TMMineReleaseLessonListActivity_old;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMJianSportLifeTrackActivity extends TMBaseActivity {

    /** ----------data --------  */
    TMUserVo tmUserVo           ;
    /** ----------data --------  */



    /** ----------titleView--------  */
    WYTitleView titleView ;
    /** ----------titleView--------  */



    /** ----------content--------  */
    RelativeLayout dynamicRl                ;   // 我的动态
    RelativeLayout mineReleaseActivityRl    ;   // 我发布的活动
    RelativeLayout mineJoinActivityRl       ;   // 我参与的活动
    RelativeLayout mineReleaseLessonRl      ;    // 管理课程
    /**
     * The visibility of this row is never set in this class, so it keeps the layout's setting and
     * its click handler is always wired.
     */
    RelativeLayout mineJoinLessonRl      ;    // 我的课程

    /** ----------content--------  */


    @Override
    public int getLayoutResId() {
        return R.layout.tm_jian_sport_life_track_activity;
    }

    @Override
    public void initView() {
        // The cast means a caller must put a TMUserVo, or nothing, under "Para_User_Vo"; an object
        // of another type there would fail this cast when the page is built.
        tmUserVo =  (TMUserVo)getIntent().getSerializableExtra("Para_User_Vo") ;
        titleView = bind(R.id.jian_sport_life_track_title_view) ;
        dynamicRl = bind(R.id.jian_sport_life_track_mine_dynamic_rl) ;
        mineReleaseActivityRl               = bind(R.id.jian_sport_life_track_release_activity_rl) ;
        mineJoinActivityRl = bind(R.id.jian_sport_life_track_mine_join_activity_rl);
        mineReleaseLessonRl = bind(R.id.jian_sport_life_track_mine_release_class_list_rl) ;
        mineJoinLessonRl = bind(R.id.jian_sport_life_track_mine_join_class_list_rl) ;

        // The title view and the top bar both get THEME_WHITE, so the two match.
        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);

        // Shown only when the shared user info reports that this user can release activities;
        // otherwise it is set to GONE, so it takes no space in the layout.
        if(TMUserInfor.getInstance().getIsCanReleaseActivity()) {
            mineReleaseActivityRl.setVisibility(View.VISIBLE);
        } else {
            mineReleaseActivityRl.setVisibility(View.GONE);
        }

        // Both conditions must hold: the coach flag must equal the string "1" and the app config
        // must allow lessons. Putting "1" first in equals also means a null coach flag does not
        // throw and falls to the GONE branch.
        if("1".equals(TMUserInfor.getInstance().getIsCoach())
                &&TMAppConfig.getInstance().getIsShowLesson()) {
            //如果是教练则显示我发布的训练列表
            mineReleaseLessonRl.setVisibility(View.VISIBLE);
        } else {
            mineReleaseLessonRl.setVisibility(View.GONE);
        }
        // Every row handler below follows the same order: build the intent, add any extra, start
        // the target, then call WYPageAnimUtils.skipDefailAnim with this activity.
        dynamicRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent =  new Intent(TMJianSportLifeTrackActivity.this, TMUserAllDynamicActivity.class) ;
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMJianSportLifeTrackActivity.this);
            }
        });

        mineReleaseActivityRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent =  new Intent(TMJianSportLifeTrackActivity.this, TMMineReleaseActivityActivity.class) ;
                // Type_All is sent under "Para_Page_Type", the same extra key the lesson rows
                // below use with their own all-items constants.
                intent.putExtra("Para_Page_Type", TMMineReleaseActivityActivity.Type_All);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMJianSportLifeTrackActivity.this);
            }
        });
        mineJoinActivityRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Opens TMMineDingDanActivity with no extras; that page reads none and always
                // builds its three tabs the same way.
                Intent intent = new Intent(TMJianSportLifeTrackActivity.this, TMMineDingDanActivity.class);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMJianSportLifeTrackActivity.this);
            }
        });
        mineReleaseLessonRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(TMJianSportLifeTrackActivity.this, TMMineReleaseLessonListActivity_old.class);
                intent.putExtra("Para_Page_Type", TMMineReleaseLessonListActivity_old.PageType_全部);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMJianSportLifeTrackActivity.this);
            }
        });

        mineJoinLessonRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(TMJianSportLifeTrackActivity.this, TMMineLessonAndDemandActivity.class);
                intent.putExtra("Para_Page_Type", TMMineLessonAndDemandActivity.PageType_全部);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMJianSportLifeTrackActivity.this);
            }
        });
    }


    /**
     * Fixed answers to the base activity's page flags: immersive, top view and dark immersive are
     * all on, and reservedMethod returns false.
     */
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
    public boolean reservedMethod() {
        return false;
    }
}
