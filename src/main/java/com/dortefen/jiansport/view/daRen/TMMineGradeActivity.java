/*
 * Shows the current user's level page. initView binds the views, links the rule, award and upgrade
 * entries to other activities, and asks the presenter for level details keyed by the user id. The
 * details callback fills the level texts and the privilege list, then starts a Handler loop that
 * moves the progress bar from 0 up to the returned percent, one unit per message. Below the top
 * level it makes a second presenter call for the next level's upgrade message. The progress fields
 * and duration are shared by that callback and handleMessage, and onDestroy drops any pending
 * tick.
 */
package com.dortefen.jiansport.view.daRen;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.daRen.TMMineGradePrivilegeRecycler;
import com.dortefen.jiansport.moudle.user.page.TMDiscountCouponAwardActivity;
import com.dortefen.jiansport.presenter.TMMineGrageActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMMineGrageActivityView;
import com.dortefen.jiansport.view.activity.mine.TMEarnJianVarActivity;
import com.dortefen.jiansport.vo.TMDaRenQuanXianVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMMineGradeActivity extends TMBaseActivity implements ITMMineGrageActivityView {
    /**
     * Points at the most recent instance once initView has run. It is never cleared in the shown
     * code.
     */
    public static TMMineGradeActivity activity;

    TMMineGrageActivityPresenter mineGrageActivityPresenter;

    WYTitleView titleView;
    ImageView headImg;
    TextView gradeTitleText;
    TextView currentValText;
    TextView gradeNumText;
    TextView currentGradeText;
    TextView nextGradeText;
    TextView upGradeDesText;
    LinearLayout upGradeLl;

    TMMineGradePrivilegeRecycler recycler;
    LinearLayout getAwardGroupLl;

    /**
     * Pixel size of the square avatar, used to request the portrait URL at that width and height.
     */
    int headImgW,headImgH;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_grade_activity;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Also stores the presenter in a field, because initView calls it directly and needs this
        // to have run first.
        mineGrageActivityPresenter = new TMMineGrageActivityPresenter(this);
        return mineGrageActivityPresenter;
    }

    @Override
    public String getPageLabel() {
        return "page_mine_grade";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public void initView() {
        activity = this;
        // getDimension returns pixels as a float, and the cast truncates any fraction; the height
        // reuses the width so the request stays square.
        headImgW= (int) getResources().getDimension(R.dimen.dimen_136_dip);
        headImgH=headImgW;

        titleView=bind(R.id.mine_grade_title_view);
        headImg=bind(R.id.mine_grade_head_img);
        gradeTitleText=bind(R.id.mine_grade_title);
        currentValText=bind(R.id.mine_grade_current_val_text);
        gradeNumText=bind(R.id.mine_grade_num_text);
        currentGradeText=bind(R.id.mine_grade_current_grade_text);
        nextGradeText=bind(R.id.mine_grade_next_grade_text);
        upGradeDesText=bind(R.id.mine_grade_upgrade_des_text);
        progressView=bind(R.id.mine_grade_progress_view);
        upGradeLl=bind(R.id.mine_grade_upgrade_ll);
        recycler=bind(R.id.mine_grade_privilege_recycler);
        getAwardGroupLl=bind(R.id.mine_grade_get_award_ll_group_ll);

        recycler.setNoDataViewIsShow(false);

        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);

        currentValText.setText("当前简动值："+getIntent().getStringExtra("Para_Jian_Val"));

        // Adds a right-side text item to the title bar that logs a click event and then opens the
        // grade rule page.
        titleView.setRightTextGroup(new TMTitleRightTextGroup(this).addItem_TextView("等级规则", view -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_grade.get("event_grade_rule_click"),getPageLabel());
            startActivity(new Intent(TMMineGradeActivity.this, TMGradeRuleActivity.class));
            WYPageAnimUtils.skipDefailAnim(TMMineGradeActivity.this);
        }));

        getAwardGroupLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent=new Intent(TMMineGradeActivity.this, TMDiscountCouponAwardActivity.class);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMMineGradeActivity.this);
            }
        });

        upGradeLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_grade.get("event_up_tequan_click"),getPageLabel());
                startActivity(new Intent(TMMineGradeActivity.this, TMEarnJianVarActivity.class));
                WYPageAnimUtils.skipDefailAnim(TMMineGradeActivity.this);
            }
        });

        // Everything after this runs only when the level details arrive. Progress, the privilege
        // list and the upgrade text stay unset until then.
        mineGrageActivityPresenter.getMasterLevelDetails(TMUserInfor.getInstance().getUserId(), data -> {
            gradeNumText.setText("Lv" + data.getMasterLevel());
            currentGradeText.setText("Lv"+data.getMasterLevel());
            // Both values go through Utils.getIntger, so the comparison is numeric rather than
            // between the raw returned values.
            if(Utils.getIntger(data.getMasterLevel())==Utils.getIntger(data.getMasterLevelMax())) {
                nextGradeText.setVisibility(View.GONE);
            } else {
                nextGradeText.setText("Lv" + (Utils.getIntger(data.getMasterLevel()) + 1));
            }
            gradeTitleText.setText(data.getMasterTitle());

            // The server's percent is the last value the progress bar is stepped to, one unit per
            // tick.
            progressMax= Utils.getIntger(data.getPercent());

            // avoid dividing by zero below
            if(progressMax==0||progressMax==1){
                progressMax=1;
            }
            // The tick delay is the smaller of 15 ms and 1000/progressMax. For percent 50,
            // 1000/50=20, so 15 ms is used and 51 ticks take about 765 ms. For percent 100 the
            // delay is 10 ms, about 1 s in total.
            duration=15>1000/progressMax?1000/progressMax:15;

            // First tick; handleMessage re-posts itself until progress passes progressMax.
            handler.sendEmptyMessageDelayed(0,duration);

            List<TMDaRenQuanXianVo> resArr=data.getTmResMasterPermitVOList();
            recycler.setData(resArr);
            // At the top level the fixed congratulation text is shown. Otherwise the upgrade hint
            // for level+1 is fetched as a string and written when that second call returns.
            if(Utils.getIntger(data.getMasterLevel())==Utils.getIntger(data.getMasterLevelMax())){
                nextGradeText.setVisibility(View.GONE);
                upGradeDesText.setText("恭喜您，已到达满级成为简动超级 SUPER VIP!!");
            } else {
                nextGradeText.setText("Lv"+(Utils.getIntger(data.getMasterLevel())+1));
                mineGrageActivityPresenter.getRuleUpMsg((Utils.getIntger(data.getMasterLevel())+1)+"", data1 -> upGradeDesText.setText(data1.getMsg()));
            }
        });

        // Portrait comes from the user singleton rather than the level response, so it loads in
        // parallel with the details request.
        ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(TMUserInfor.getInstance().getPortrait(),headImgW,headImgH) ,headImg,"net");
    }


    /**
     * Bound in initView even though it is declared here beside the animation state it displays.
     */
    ProgressBar progressView;

    int progressMax=0;
    int progress=0;
    long duration=10;
    /**
     * The Handler is created on the thread that builds the activity, so ticks and setProgress run
     * there.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is handled. Since the bound is inclusive, values 0 through
            // progressMax are each shown once, then the loop stops without re-posting.
            if(msg.what==0&&progress<=progressMax){
                progressView.setProgress(progress);
                progress++;
                handler.sendEmptyMessageDelayed(0,duration);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the queued tick so no further setProgress calls or re-posts happen after the
        // activity is destroyed.
        handler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_daren");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_daren");
    }
}
