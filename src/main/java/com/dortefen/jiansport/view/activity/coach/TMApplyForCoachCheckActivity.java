/*
 * Confirmation screen shown after a coach application is submitted. It reads the coach id from
 * Para_CoachId, starts a success frame animation after a short delay, and lets the user close the
 * screen or share a help link built from that id. The id is used only to build and tag the share.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

public class TMApplyForCoachCheckActivity extends TMBaseActivity {
    TextView helpText;
    RelativeLayout closeRl;
    ImageView img;

    /**
     * Overwritten in initView by the intent extra, and null if the extra is absent.
     */
    String coachId = "";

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
        return R.layout.tm_apply_for_coach_check_activity;
    }

    @Override
    public void initView() {
        coachId = getIntent().getStringExtra("Para_CoachId");
        closeRl = (RelativeLayout) bind(R.id.apply_for_coach_check_close);
        helpText = (TextView) bind(R.id.apply_for_coack_check_help);
        img = (ImageView) bind(R.id.apply_for_coach_check_img);

        // The posted runnable runs on the main thread 350 ms after initView and starts the
        // animation on img.
        new Handler().postDelayed(() -> {
            AnimationDrawable frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.success_anim_write_xml);

            img.setBackgroundDrawable(frameAnim);
            frameAnim.start();
        }, 350);

        closeRl.setOnClickListener(view -> {
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        });

        helpText.setOnClickListener(view -> {
            Utils.viewClickBigAnim(this, helpText);
            // Shares the logo image, a title, the help URL for coachId and a message, tagged with
            // coachId and the ApplyForCoachCheck type.
            new TMShareExpand(this, getBigView())
                    .share(TMImageUrlUtils.getImgUrlNotWidthAndHigth(getResources().getString(R.string.jian_dong_logo_url_zheng_fang)),
                            "为TA助力",
                            TMAppConfig.getInstance().getHelpTeacherUrl(coachId),
                            "我将要拥有第二职业，就差你的一臂之力啦！", coachId, TMShareExpand.ApplyForCoachCheck);
        });
    }

    @Override
    public boolean isPuch() {
        return false;
    }
}
