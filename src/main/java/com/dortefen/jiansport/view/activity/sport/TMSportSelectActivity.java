/*
 * Start screen for choosing a sport. Two entries open TMSportErtranceActivity, each passing a
 * different page type under "Para_Page_Type", and a back entry closes the screen. Each transition
 * is followed by a WYPageAnimUtils animation call, right after startActivity or finish.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
 * @description 运动开始选择的页面
 */

public class TMSportSelectActivity extends TMBaseActivity{
    RelativeLayout paobuRl;
    RelativeLayout qixingRl;
    RelativeLayout backRl;
    @Override
    public void initView() {
        paobuRl = (RelativeLayout)bind(R.id.sport_select_paobu_rl);
        qixingRl = (RelativeLayout)bind(R.id.sport_select_qixing_rl);
        backRl = (RelativeLayout)bind(R.id.sport_select_back_rl);

        // The two entry handlers differ only in the constant they put in the intent:
        // PageType_ShiNei_Pao here and PageType_ShiWai_Qi below.
        paobuRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent ertranceIntent = new Intent(TMSportSelectActivity.this,TMSportErtranceActivity.class);
                ertranceIntent.putExtra("Para_Page_Type",TMSportErtranceActivity.PageType_ShiNei_Pao);
                startActivity(ertranceIntent);
                // The animation call comes after startActivity, so it applies to this transition.
                WYPageAnimUtils.skipDefailAnim(TMSportSelectActivity.this);
            }
        });

        qixingRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent ertranceIntent = new Intent(TMSportSelectActivity.this,TMSportErtranceActivity.class);
                // The key matches the one used above, so the entrance page reads the type from the
                // same extra either way.
                ertranceIntent.putExtra("Para_Page_Type",TMSportErtranceActivity.PageType_ShiWai_Qi);
                startActivity(ertranceIntent);
                WYPageAnimUtils.skipDefailAnim(TMSportSelectActivity.this);
            }
        });

        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // finish comes first, and finishDefailAnim then sets the exit animation for this
                // close.
                finish();
                WYPageAnimUtils.finishDefailAnim(TMSportSelectActivity.this);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_select_activity;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
