/*
 * Confirmation screen shown after an activity has been submitted. initView reads the submitted
 * TMActivityVo from the launching Intent and binds three controls. The back control only closes
 * the screen. The other two controls each start a follow-up screen and then close this one.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineReleaseActivityActivity;
import com.dortefen.jiansport.vo.TMActivityVo;

public class TMFaBuActivityTiJiaoSuccessActivity extends TMBaseActivity {

    RelativeLayout backRl;
    RelativeLayout seeDetailTl;
    TextView seeJinDuText;
    /**
     * Arrives under the extra key "Para_TMActivityVo"; only its activity id is used, and only by
     * the see-detail handler.
     */
    TMActivityVo tmActivityVo;
    @Override
    public void initView() {
        backRl = bind(R.id.fabu_activity_tijiao_success_back_rl);
        seeDetailTl = bind(R.id.fabu_activity_tijiao_success_see_detail_rl);
        seeJinDuText = bind(R.id.fabu_activity_tijiao_success_see_jindu_text);
        backRl.setOnClickListener(v->{
            finish();
            WYPageAnimUtils.finishDefailAnim(TMFaBuActivityTiJiaoSuccessActivity.this);
        });

        //查看详情
        seeDetailTl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                //跳转活动详情
                Intent i = new Intent(TMFaBuActivityTiJiaoSuccessActivity.this, TMActivityDetailActivity.class);
                // The page type is the literal "1", and the detail screen also receives the id of
                // the activity just submitted.
                i.putExtra("Para_Page_Type", "1");
                i.putExtra("Para_ActivityId", tmActivityVo.getActivityId());
                startActivity(i);
                WYPageAnimUtils.skipDefailAnim(TMFaBuActivityTiJiaoSuccessActivity.this);
                // Finishing after startActivity takes this screen off the back stack, so pressing
                // back on the detail screen does not return here.
                finish();
                WYPageAnimUtils.finishDefailAnim(TMFaBuActivityTiJiaoSuccessActivity.this);
            }
        });

        //查看进度
        seeJinDuText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                //跳转我发布的活动
                Intent i = new Intent(TMFaBuActivityTiJiaoSuccessActivity.this, TMMineReleaseActivityActivity.class);
                i.putExtra("Para_Page_Type", TMMineReleaseActivityActivity.Type_ShenHeZhong);
                startActivity(i);
                WYPageAnimUtils.skipDefailAnim(TMFaBuActivityTiJiaoSuccessActivity.this);
                // This also keeps the screen off the back stack, but this handler plays only the
                // open animation and no finish animation.
                finish();
            }
        });

        // This is assigned after the listeners are set, which works because the handlers read the
        // field only when clicked.
        tmActivityVo = (TMActivityVo)getIntent().getSerializableExtra("Para_TMActivityVo");
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Each call returns a new connector instance.
        return new TMRequestConnectorUtil();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_fa_bu_activity_ti_jiao_success_activity;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }
}
