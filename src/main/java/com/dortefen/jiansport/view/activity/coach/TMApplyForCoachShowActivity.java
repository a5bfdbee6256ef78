/*
 * Intro screen for coach applications. The back area closes it, and the apply button opens the
 * application form and finishes this screen; both exits play the shared page transition
 * animations.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;

public class TMApplyForCoachShowActivity extends TMBaseActivity {
    TextView applyForText;
    RelativeLayout backRl;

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
        return R.layout.tm_apply_for_coach_show_activity;
    }

    @Override
    public void initView() {
        applyForText = (TextView) bind(R.id.apply_for_coach_show_affirm_text);
        backRl = (RelativeLayout) bind(R.id.tm_apply_for_coach_show_back_rl);

        backRl.setOnClickListener(view -> {
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        });

        applyForText.setOnClickListener(view -> {
            Utils.viewClickBigAnim(this, applyForText);
            // Finishing after starting the form takes this screen off the back stack, so going
            // back from the form skips past it.
            startActivity(new Intent(this, TMApplyForCoachActivivity.class));
            TMPageAnimUtils.skipDefailAnim(this);
            finish();
        });
    }

    @Override
    public boolean isPuch() {
        return false;
    }
}
