/*
 * Lets the user choose how many people of two participant types will sign up, shows the resulting
 * total fee, and forwards the counts and fee to TMBaoMingActivity. initView binds the views, reads
 * the TMActivityVo passed in the intent and parses its signup options from JSON with Gson. It then
 * sets the starting counts from any users already listed, and calls culcalateFee. Every click is
 * routed through setViewClickListener, which switches on the view id; count changes recompute the
 * fee and rebuild the breakdown list. The breakdown list reports its measured height back into
 * recyclerAnimHeight, which popupAnim uses to decide how far to slide the list up.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.activity.TMCulcalateFeeRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMCalculateFeeActivity extends TMBaseActivity {
    /**
     * Static reference to the most recently initialised instance, assigned in initView.
     */
    public static TMCalculateFeeActivity activity;
    RelativeLayout backRl;
    RelativeLayout peopleType1JianRl;
    RelativeLayout peopleType1JiaRl;
    RelativeLayout peopleType2JianRl;
    RelativeLayout peopleType2JiaRl;
    TextView peopleType1NumText;
    TextView peopleType2NumText;
    TMCulcalateFeeRecycler recyclerView;
    TextView totalFeeText;
    TextView totalNumText;
    TextView nextText;
    TextView mingXiText;
    /**
     * Both counts start at 1, and the minus handlers never take them below 1.
     */
    private int peopleType1Num = 1;
    private int peopleType2Num = 1;
    TMActivityVo tmActivityVo;
    List<TMSignupOptionsVo> signupOptionsVos;
    ObjectAnimator animator;
    ObjectAnimator alphaAni;
    AnimatorSet set;
    /**
     * Set by the callback from recyclerView.initView; it stays 0 until that callback runs, so an
     * earlier popup moves the list only by the 90dip base height.
     */
    float recyclerAnimHeight = 0;
    /**
     * Raw sum in the fee strings' own units; it is divided by 100 only for display, and the next
     * page receives the undivided value.
     */
    Double totalFee = 0.0;
    /**
     * Chooses whether the breakdown button opens or closes the list; both animation methods set it
     * as soon as their animation starts.
     */
    public boolean isPopup = false;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_culcalate_fee_activity;
    }

    @Override
    public void initView() {
        activity = this;
        backRl = bind(R.id.culcalate_fee_back_rl);
        peopleType1JianRl = bind(R.id.peple_type1_jian_rl);
        // The id bound here is the one the type-1 plus case in setViewClickListener switches on,
        // so the two must be kept in step.
        peopleType1JiaRl = bind(R.id.people_type1_jia_text);
        peopleType2JianRl = bind(R.id.people_type2_jian_rl);
        peopleType2JiaRl = bind(R.id.people_type2_jia_rl);
        peopleType1NumText = bind(R.id.people_type1_num_text);
        peopleType2NumText = bind(R.id.people_type2_num_text);
        recyclerView = bind(R.id.culcalate_fee_recycler);
        totalFeeText = bind(R.id.culcalate_total_fee);
        nextText = bind(R.id.culcalate_fee_next_text);
        mingXiText = bind(R.id.culcalate_fee_ming_xi_text);
        totalNumText = bind(R.id.culcalate_fee_total_num_text);
        // Each listener only forwards its view to setViewClickListener, keeping all click
        // behaviour in that one switch.
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(backRl);
            }
        });
        peopleType1JianRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(peopleType1JianRl);
            }
        });
        peopleType1JiaRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(peopleType1JiaRl);
            }
        });
        peopleType2JianRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(peopleType2JianRl);
            }
        });
        peopleType2JiaRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(peopleType2JiaRl);
            }
        });
        nextText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(nextText);
            }
        });
        mingXiText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(mingXiText);
            }
        });
        tmActivityVo = (TMActivityVo) getIntent().getSerializableExtra("Para_TMActivityVo");
        // The signup options come as a JSON string; a null parse result is replaced with an empty
        // list so later size checks need no null test.
        signupOptionsVos = new Gson().fromJson(tmActivityVo.getSignupOptions(), new TypeToken<List<TMSignupOptionsVo>>() {
        }.getType());
        if (signupOptionsVos == null) {
            signupOptionsVos = new ArrayList<>();
        }

        if (signupOptionsVos != null) {
            // Option 0 belongs to people type 1; its count is taken from the existing user list
            // only when that list is non-empty, so three listed users give a count of 3, while an
            // empty list leaves the default of 1.
            if (signupOptionsVos.size() > 0
                    && signupOptionsVos.get(0) != null
                    && signupOptionsVos.get(0).getSignupUserList() != null
                    && signupOptionsVos.get(0).getSignupUserList().size() !=0) {
                peopleType1Num = signupOptionsVos.get(0).getSignupUserList().size();
                peopleType1NumText.setText(Integer.toString(peopleType1Num));
            }
            // Option 1 belongs to people type 2, seeded the same way.
            if (signupOptionsVos.size() > 1
                    && signupOptionsVos.get(1) != null
                    && signupOptionsVos.get(1).getSignupUserList() != null
                    && signupOptionsVos.get(1).getSignupUserList().size()!=0) {
                peopleType2Num = signupOptionsVos.get(1).getSignupUserList().size();
                peopleType2NumText.setText(Integer.toString(peopleType2Num));
            }
        }
        // Fills the total, the people count and the breakdown list before any click happens.
        culcalateFee();
    }

    /**
     * Single dispatcher for all click listeners; views whose ids are not listed fall through to
     * default and do nothing.
     */
    public void setViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.culcalate_fee_back_rl:
                finish();
                // The page transition is applied right after finish so the closing uses the custom
                // animation.
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.culcalate_fee_ming_xi_text:
                Utils.viewClickBigAnim(this, mingXiText);
                if (isPopup) {
                    closeAnim(recyclerView);
                } else {
                    popupAnim(recyclerView);
                }
                break;
            case R.id.culcalate_fee_next_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_signup_count_fee.get("event_num_confirm_click"),getPageLabel());
                Intent intent = new Intent(this, TMBaoMingActivity.class);
                intent.putExtra("Para_TMActivityVo", tmActivityVo);
                intent.putExtra("Para_Page_Type", "2");
                // Fee is sent as Double.toString of the undivided total, e.g. "3800.0", and the
                // counts as decimal strings.
                intent.putExtra(TMBaoMingActivity.Para_Pay_Fee, Double.toString(totalFee));
                intent.putExtra(TMBaoMingActivity.Para_PeopleType1Num, Integer.toString(peopleType1Num));
                intent.putExtra(TMBaoMingActivity.Para_PeopleType2Num, Integer.toString(peopleType2Num));
                startActivity(intent);
                WYPageAnimUtils.skipFromBottom(this);
                break;
            case R.id.people_type1_jia_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_signup_count_fee.get("event_add_reduce_click"),getPageLabel());
                Utils.viewClickBigAnim(this, peopleType1JiaRl);
                // No upper bound is applied when adding people.
                peopleType1Num++;
                peopleType1NumText.setText(Integer.toString(peopleType1Num));
                culcalateFee();
                break;
            case R.id.people_type2_jia_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_signup_count_fee.get("event_add_reduce_click"),getPageLabel());
                Utils.viewClickBigAnim(this, peopleType2JiaRl);
                peopleType2Num++;
                peopleType2NumText.setText(Integer.toString(peopleType2Num));
                culcalateFee();
                break;
            case R.id.people_type2_jian_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_signup_count_fee.get("event_add_reduce_click"),getPageLabel());
                Utils.viewClickBigAnim(this, peopleType2JianRl);
                // Decrements only while above 1; at 1 a toast is shown instead and the fee is not
                // recalculated.
                if (peopleType2Num > 1) {
                    peopleType2Num = peopleType2Num - 1;
                    peopleType2NumText.setText(Integer.toString(peopleType2Num));
                    culcalateFee();
                } else {
                    showToast("至少为1人哦");
                }
                break;
            case R.id.peple_type1_jian_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_signup_count_fee.get("event_add_reduce_click"),getPageLabel());
                Utils.viewClickBigAnim(this, peopleType1JianRl);
                if (peopleType1Num > 1) {
                    peopleType1Num = peopleType1Num - 1;
                    peopleType1NumText.setText(Integer.toString(peopleType1Num));
                    culcalateFee();
                } else {
                    showToast("至少为1人哦");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds each non-empty fee of option 0 times the type-1 count, then each fee of option 1 times
     * the type-2 count. Example: option 0 fees "1000" and "500" with 2 people give 3000, option 1
     * fee "800" with 1 person gives 800, total 3800, displayed as feeFromate(38.0).
     */
    private void culcalateFee() {
        // Reset because the total is rebuilt from scratch on every count change.
        totalFee = 0.0;
        // initView turns a null list into an empty one, so signupOptionsVos is never null here.
        if (signupOptionsVos.size() > 0) {
            List<TMSignupOptionsFeeVo> signupFeeList = signupOptionsVos.get(0).getSignupFeeList();
            for (int i = 0; i < signupFeeList.size(); i++) {
                String fee = signupFeeList.get(i).getFee();
                // Empty fee strings are skipped rather than parsed.
                if (!"".equals(fee)) {
                    totalFee = totalFee + Double.parseDouble(fee) * peopleType1Num;
                }
            }
        }

        if (signupOptionsVos.size() > 1) {
            List<TMSignupOptionsFeeVo> signupFeeList = signupOptionsVos.get(1).getSignupFeeList();
            for (int i = 0; i < signupFeeList.size(); i++) {
                String fee = signupFeeList.get(i).getFee();
                if (!"".equals(fee)) {
                    totalFee = totalFee + Double.parseDouble(fee) * peopleType2Num;
                }

            }

        }
        // The summed fees are divided by 100 only for this display.
        totalFeeText.setText(Utils.feeFromate(totalFee / 100));
        // Shows the combined head count of both types.
        totalNumText.setText("(共" + (peopleType1Num + peopleType2Num) + "人)");
        // Rebuilds the breakdown with the current counts; the callback adds 36dip to the measured
        // height and stores it for the next popupAnim.
        recyclerView.initView(signupOptionsVos, peopleType1Num, peopleType2Num, height -> {
            recyclerAnimHeight = height + this.getResources().getDimension(R.dimen.dimen_36_dip);
        });
    }

    /**
     * Cancels any running translation, fade or set first so two animations never drive the same
     * properties. It then slides the view from its current offset back to 0 while fading it out
     * over 300ms.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void closeAnim(View view) {
        if (animator != null) {
            animator.cancel();
            view.clearAnimation();
        }
        if (alphaAni != null) {
            alphaAni.cancel();
        }
        if (set != null) {
            set.cancel();
        }
        animator = ObjectAnimator.ofFloat(view,
                "translationY", view.getTranslationY(), 0);
        alphaAni = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);


        set = new AnimatorSet();
        set.play(animator).with(alphaAni);//同时执行两个动画;

        set.setDuration(300);
        set.start();
        // The flag flips when the animation starts, so a quick second tap reverses from the
        // current position.
        isPopup = false;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(View view) {
        if (animator != null) {
            animator.cancel();
            view.clearAnimation();
        }

        if (alphaAni != null) {
            alphaAni.cancel();
        }

        if (set != null) {
            set.cancel();
        }
        // Starting from the current offset lets a popup begin smoothly even while a close is still
        // in progress.
        float curTranslationY = view.getTranslationY();
        // The target is negative, so the view moves up by the measured list height plus 36dip from
        // the callback, plus a 90dip base.
        animator = ObjectAnimator.ofFloat(view,
                "translationY", curTranslationY, -
                        (recyclerAnimHeight +//计算费用布局的实际高度
                                getResources().getDimension(R.dimen.dimen_90_dip))
//基本高度
        );
        TMLogUtils.d("计算费用页面", "高：" + recyclerAnimHeight + "curTranslationY:" + curTranslationY);
        set = new AnimatorSet();
        // The fade-in runs alongside the slide, reversing closeAnim's fade-out.
        alphaAni = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        set.play(animator).with(alphaAni);//同时执行两个动画;

        set.setDuration(300);
        // Only the opening animation decelerates; closing uses the default interpolator.
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
        isPopup = true;
    }


    @Override
    public String getPageLabel() {
        // Label passed with every statistics event raised on this page.
        return "page_activity_singup_count_fee";
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_activity_singup_calculate_fee");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause reports through the same helper method and page name that onResume uses.
        TMUmengHelper.onlyActivityResume(this, "page_activity_singup_calculate_fee");
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // No request connector is supplied; this page makes no network requests of its own.
        return null;
    }

    @Override
    public boolean reservedMethod() {
        return true;
    }

}
