/*
 * Shows four totals that count up from zero to values fetched from the server. `getBasePresenter`
 * creates the presenter, and `initView` then asks it for a custom form list. The callback reads
 * four numeric columns from the first row into the max fields and posts message 0. The handler
 * then repaints the four counters every 50 ms until 1500 ms have passed and writes the final
 * values. The confirm text opens the recommended-expert page in its mine mode. Both the back area
 * and the hardware back key open `TMDaRenActivity` and finish this page instead of simply
 * returning.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.font_textview.TMChangChengTeYuanText;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.presenter.TMDarenApplyForExplanPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMDarenApplyForExplanView;
import com.dortefen.jiansport.view.daRen.TMDaRenActivity;
import com.dortefen.jiansport.view.daRen.TMTuiJianDaRenActivity;
import com.dortefen.jiansport.vo.TMWanNengVo;

public class TMDarenApplyForExplanActivity extends TMBaseActivity implements ITMDarenApplyForExplanView {
    @Override
    public TMBasePresenter getBasePresenter() {
        // `initView` calls into `tmDarenApplyForExplanPresenter`, so this method must have run
        // before `initView`, or that call throws a NullPointerException.
        tmDarenApplyForExplanPresenter = new TMDarenApplyForExplanPresenter(this);
        return tmDarenApplyForExplanPresenter;
    }

    TMDarenApplyForExplanPresenter tmDarenApplyForExplanPresenter;

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_daren_apply_for_explan_activity;
    }

    TMChangChengTeYuanText darenNumText;
    TMChangChengTeYuanText activityNumText;
    TMChangChengTeYuanText venueNumText;
    TMChangChengTeYuanText userNumText;
    TextView affirmText;
    RelativeLayout backRl;

    @Override
    public void initView() {
        // All views are looked up here by hand with the base class's `bind` instead of through
        // annotations, so they are null until `initView` has run.
        darenNumText = (TMChangChengTeYuanText) bind(R.id.daren_apply_for_explan_daren_num_text);
        activityNumText = (TMChangChengTeYuanText) bind(R.id.daren_apply_for_explan_activity_num_text);
        venueNumText = (TMChangChengTeYuanText) bind(R.id.daren_apply_for_explan_venue_num_text);
        userNumText = (TMChangChengTeYuanText) bind(R.id.daren_apply_for_explan_user_num_text);
        affirmText = (TextView) bind(R.id.daren_apply_for_explan_affirm_text);
        backRl=(RelativeLayout)bind(R.id.chongzhi_success_back_rl);
        tmDarenApplyForExplanPresenter.getCustomFormList(new TMOneStateListener() {
            @Override
            public void result(Object o) {
                TMWanNengVo vo = (TMWanNengVo) o;
                // Only row 0 of the list is read, and each column must parse as a number; an empty
                // list or a non-numeric column throws inside this callback.
                daRenMaxNum = Double.parseDouble(vo.getTmRespCustomFormListVOList().get(0).getColumn1());
                activityMaxNum = Double.parseDouble(vo.getTmRespCustomFormListVOList().get(0).getColumn2());
                venueMaxNum = Double.parseDouble(vo.getTmRespCustomFormListVOList().get(0).getColumn3());
                userMaxNum = Double.parseDouble(vo.getTmRespCustomFormListVOList().get(0).getColumn4());
                // Starts the count-up animation; `time` is not reset here, so the animation
                // assumes the callback fires once.
                handler.sendEmptyMessage(0);
            }
        });
        affirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tuiJianIntent = new Intent(TMDarenApplyForExplanActivity.this, TMTuiJianDaRenActivity.class);
                // `PageType_Mine` tells the recommended-expert page that it was opened from this
                // flow.
                tuiJianIntent.putExtra("Para_Page_Type", TMTuiJianDaRenActivity.PageType_Mine);
                startActivity(tuiJianIntent);
                TMPageAnimUtils.skipDefailAnim(TMDarenApplyForExplanActivity.this);
            }
        });
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation explicitly starts `TMDaRenActivity` before finishing, so leaving
                // this page always lands there rather than on whatever page is under it.
                startActivity(new Intent(TMDarenApplyForExplanActivity.this,TMDaRenActivity.class));
                TMPageAnimUtils.skipDefailAnim(TMDarenApplyForExplanActivity.this);
                finish();
            }
        });
    }

    @Override
    public boolean isPuch() {
        return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Handles the same way as the back area: it opens `TMDaRenActivity`, plays the skip
        // animation and finishes, and the default back behaviour is never run.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            //相当于对事件进行了拦截
            startActivity(new Intent(this,TMDaRenActivity.class));
            TMPageAnimUtils.skipDefailAnim(TMDarenApplyForExplanActivity.this);
            finish();
            flag=false;
        }else {
            //不是按下的后退键/由父类的方法进行执行和处理
            flag= super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Animation length in ms; with a 50 ms step this gives 1500/50 = 30 steps.
     */
    private int maxTime = 1500;
    private int timeMill = 50;
    double daRenMaxNum = 0;
    double activityMaxNum = 0;
    double venueMaxNum = 0;
    double userMaxNum = 0;
    int time = 0;
    /**
     * Each message paints the counters for the current `time`, adds 50 and re-posts itself 50 ms
     * later. For example, `time` runs 0, 50 and so on up to 1500, which shows the full values
     * (30/30 of max). The next message sees 1550 > 1500, paints the final text and stops
     * re-posting, for 32 messages in total.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (time > maxTime) {
                        darenNumText.setText(Integer.toString((int) daRenMaxNum));
                        activityNumText.setText(Integer.toString((int) activityMaxNum));
                        venueNumText.setText(Integer.toString((int) venueMaxNum));
                        // Only the final user total goes through `Utils.numFromate1`; during the
                        // animation it is shown as a plain integer like the other three.
                        userNumText.setText(Utils.numFromate1(userMaxNum));
                    } else {
                        darenNumText.setText(getCurrentStr(daRenMaxNum, time));
                        activityNumText.setText(getCurrentStr(activityMaxNum, time));
                        venueNumText.setText(getCurrentStr(venueMaxNum, time));
                        userNumText.setText(getCurrentStr(userMaxNum, time));
                        time += timeMill;
                        handler.sendEmptyMessageDelayed(0, timeMill);
                    }
                    break;
            }
        }
    };

    private String getCurrentStr(double max, int currentTime) {
        // `maxTime / timeMill` is integer division (30), so the value is max/30 times the elapsed
        // step count, truncated by the int cast. For example, max 600 at 500 ms gives 20.0 × 10 =
        // 200.
        return Integer.toString((int) ((max / (maxTime / timeMill)) * (currentTime / timeMill)));
    }
}
