/*
 * Configures and shows a full-height popup that reports the result of a publishing action or a
 * first login. The top area shows either a "+value" group or a short heading, and the bottom area
 * shows either a title and description pair or a single line. initView binds every view from the
 * layout. releaseContentResult and fristLogin then switch which top view and which bottom view are
 * visible, fill in their text and return this so calls can be chained. The confirm text forwards
 * clicks to the listener inherited from the base class, and animRl is given to the base class as
 * its anim view.
 */
package com.dortefen.jiansport.expand.view.other;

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

public class TMEarnValBigPop extends TMBasePopWindow {

    /**
     * Returned by getAnimBigView and assigned in initView.
     */
    RelativeLayout animRl;
    RelativeLayout bigRl;
    TextView bottomTitleText;
    TextView bottomDesText;
    TextView affirmText;
    TextView topVarNumText;
    /**
     * topGropLl and topDesText are the two alternative top views; bottomDoubleDesLl and
     * bottomSingleDesText are the two alternative bottom views.
     */
    LinearLayout topGropLl;
    LinearLayout bottomDoubleDesLl;
    TextView bottomSingleDesText;
    TextView topDesText;

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_earn_val_big_pop;
    }

    @Override
    protected View getAnimBigView() {
        return animRl;
    }

    public TMEarnValBigPop(Context context) {
        super(context);
    }

    public TMEarnValBigPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMEarnValBigPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Binds every field by id; the setters below use these fields without null checks, so this
        // must have run first.
        animRl = bind(R.id.earn_var_big_pop_anim_rl);
        bigRl = bind(R.id.earn_var_big_pop_big_rl);
        topGropLl = bind(R.id.earn_var_big_pop_var_group_ll);
        topVarNumText = bind(R.id.earn_var_big_pop_var_num_text);
        topDesText = bind(R.id.earn_var_big_pop_top_des_text);
        bottomDoubleDesLl = bind(R.id.earn_var_big_pop_double_des_ll);
        bottomSingleDesText = bind(R.id.earn_var_big_pop_single_des_text);
        bottomTitleText = bind(R.id.earn_var_big_pop_title_text);
        bottomDesText = bind(R.id.earn_var_big_pop_des_text);
        affirmText = bind(R.id.earn_var_big_pop_affirm_text);
    }

    //0、发布文章 2、修改文章 3、创建活动 4，活动审核  5、话题 6、动态 7、视频 8、首次登录
    public static final String Type_Article_Release = "0";
    /**
     * Type codes matched as strings in releaseContentResult's switch. Type_Frist_Login has no case
     * there, so passing it leaves only the texts set by the success or failure block.
     */
    public static final String Type_Activity_Check = "4";
    public static final String Type_Article_Update = "2";
    public static final String Type_Activity_Submit = "3";
    public static final String Type_Topic_Release = "5";
    public static final String Type_Dynamic_Release = "6";
    public static final String Type_Video_Release = "7";
    public static final String Type_Frist_Login = "8";

    @Override
    protected void setClickListener() {
        // Passes null for all seven value slots and this popup last, so the receiver can tell
        // which popup was confirmed.
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (listener != null) {
                    listener.affirm(null, null, null, null, null, null, null, TMEarnValBigPop.this);
                }
            }
        });
    }

    /**
     * 发布操作回调
     *
     * @param resultBoolean
     * @param type
     * @param varNum
     * @param errorStr
     */

    public TMEarnValBigPop releaseContentResult(boolean resultBoolean, String type, String varNum, String errorStr) {
        // On success the two-line bottom and the "+varNum" group are shown, and a null, empty or
        // "0" varNum swaps the group for the fixed heading. On failure errorStr is shown in
        // c999999 as the single bottom line under a failure heading, and bottomTitleText and
        // bottomDesText keep whatever they held before.
        if (resultBoolean) {
            bottomDoubleDesLl.setVisibility(View.VISIBLE);
            bottomSingleDesText.setVisibility(View.GONE);
            topGropLl.setVisibility(View.VISIBLE);
            topDesText.setVisibility(View.GONE);
            // The text is written before the zero check, so varNum "0" still puts "+0" into the
            // group that is then hidden.
            topVarNumText.setText("+" + varNum);
            if (varNum == null || "".equals(varNum) || "0".equals(varNum)) {
                topGropLl.setVisibility(View.GONE);
                topDesText.setVisibility(View.VISIBLE);
                topDesText.setText("温馨提示");
            }
        } else {
            bottomDoubleDesLl.setVisibility(View.GONE);
            bottomSingleDesText.setVisibility(View.VISIBLE);
            bottomSingleDesText.setText(errorStr);
            bottomSingleDesText.setTextColor(context.getResources().getColor(R.color.c999999));

            topGropLl.setVisibility(View.GONE);
            topDesText.setVisibility(View.VISIBLE);
            topDesText.setText("发布失败");
        }

        // Runs after the branch above and overrides some of its choices. type must be non-null,
        // because a switch on a null String throws NullPointerException; a type with no case
        // changes nothing here.
        switch (type) {
            case Type_Activity_Submit: //创建活动
                // Hides the value group for both outcomes. On success with a non-zero varNum,
                // topDesText is already gone from the block above, so the top area shows neither
                // view.
                topGropLl.setVisibility(View.GONE);
                if (resultBoolean) {
                    bottomTitleText.setText("活动提交成功!");
                    bottomDesText.setText("审核中~审核通过可在我发布的活动中查看");
                } else {
                    topDesText.setText("活动提交失败!");
                }
                break;
            case Type_Activity_Check://活动审核
                if (resultBoolean) {
                    bottomTitleText.setText("活动审核通过!");
                    bottomDesText.setText("可直接在我发布的活动中查看");
                } else {
                    topDesText.setText("活动审核未通过!");
                }
                break;
            case Type_Article_Release://发布文章
                if (resultBoolean) {
                    bottomTitleText.setText("发布成功!");
                    bottomDesText.setText("可直接在我的动态中查看");
                }
                break;
            case Type_Article_Update://修改文章
                if (resultBoolean) {
                    bottomTitleText.setText("修改成功!");
                    bottomDesText.setText("可直接在我的动态中查看");
                }
                break;
            case Type_Topic_Release://话题
                if (resultBoolean) {
                    bottomTitleText.setText("发布成功!");
                    bottomDesText.setText("可直接在我的动态中查看");
                }
                break;
            case Type_Dynamic_Release://动态
                if (resultBoolean) {
                    bottomTitleText.setText("发布成功!");
                    bottomDesText.setText("可直接在我的动态中查看");
                    // Dynamic and video releases hide the description line, and nothing in this
                    // class makes it visible again, so a reused instance keeps it hidden for later
                    // types.
                    bottomDesText.setVisibility(View.GONE);
                }
                break;
            case Type_Video_Release://视频
                if (resultBoolean) {
                    bottomTitleText.setText("发布成功!");
                    bottomDesText.setText("可直接在我的动态中查看");
                    bottomDesText.setVisibility(View.GONE);
                }
                break;
        }

        return this;
    }

    /**
     * 用于首次登录弹窗展示
     *
     * @param varNum
     * @return
     */
    public TMEarnValBigPop fristLogin(String varNum) {
        // Always uses the single bottom line, in c323232 instead of the c999999 used for failures,
        // and shows the value group on top. For example, varNum "5" gives "+5" on top and a
        // welcome line ending in "+5". Unlike releaseContentResult, it has no empty or "0" check.
        bottomDoubleDesLl.setVisibility(View.GONE);
        bottomSingleDesText.setVisibility(View.VISIBLE);
        bottomSingleDesText.setTextColor(context.getResources().getColor(R.color.c323232));

        topDesText.setVisibility(View.GONE);
        topGropLl.setVisibility(View.VISIBLE);
        topVarNumText.setText("+" + varNum);

        bottomSingleDesText.setText("欢迎来到简动，简动值+" + varNum);
        return this;
    }


}
