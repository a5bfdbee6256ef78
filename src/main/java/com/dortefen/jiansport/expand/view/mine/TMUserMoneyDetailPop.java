/*
 * Shows a full-height popup listing four fee amounts taken from a TMUserFeeDetailVo. initView
 * binds the views and setClickListener wires dismissal. setData copies the preformatted strings
 * into the text views and returns the popup for chaining. The outer layout dismisses on tap while
 * the inner panel absorbs taps, so only a tap outside the panel or on the confirm button closes
 * it.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;

public class TMUserMoneyDetailPop extends TMBasePopWindow {
    public TMUserMoneyDetailPop(Context context) {
        super(context);
    }

    public TMUserMoneyDetailPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserMoneyDetailPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    RelativeLayout bigRl;

    LinearLayout animLl;

    TextView totalFeeText;

    TextView canTixianFeeText;

    TextView activityFeeText;

    TextView dongJieFeeText;

    TextView affirmText;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_money_detail_pop;
    }

    @Override
    protected void initView() {
        bigRl = (RelativeLayout)bind(R.id.user_money_detail_pop_big_rl);
        animLl = (LinearLayout)bind(R.id.user_money_detail_pop_anim_ll);
        totalFeeText = (TextView)bind(R.id.user_money_detail_pop_total_fee_text);
        canTixianFeeText = (TextView)bind(R.id.user_money_detail_pop_can_tixian_fee_text);
        activityFeeText = (TextView)bind(R.id.user_money_detail_pop_activity_fee_text);
        dongJieFeeText = (TextView)bind(R.id.user_money_detail_pop_dongjie_fee_text);
        affirmText = (TextView)bind(R.id.user_money_detail_pop_affirm_text);
    }

    @Override
    protected void setClickListener() {
        // The outer layout spans the whole popup, so a tap anywhere the panel does not cover hides
        // it.
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });

        // Giving the panel its own click listener makes it clickable, so Android delivers taps
        // inside it here instead of passing them up to bigRl, which would close the popup.
        animLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                //消费点击，用来消除事件响应
            }
        });

        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });
    }

    @Override
    protected View getAnimBigView() {
        return animLl;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Every target view is bound in initView, so this must be called after initView. A null
     * userFeeDetailVo throws NullPointerException on the first getter.
     */
    public TMUserMoneyDetailPop setData(TMUserFeeDetailVo userFeeDetailVo){
        totalFeeText.setText(userFeeDetailVo.getTotalFeeFormat());
        canTixianFeeText.setText(userFeeDetailVo.getCanWithdrawFeeFormat());
        activityFeeText.setText(userFeeDetailVo.getGiveFeeFormat());
        dongJieFeeText.setText(userFeeDetailVo.getFeerozenFormat());
        return this;
    }
}
