/*
 * Shows a fee breakdown for an activity's signup. The serialized TMActivityVo comes in by intent,
 * and its signup options JSON is parsed into a list. Two per-type people counts drive
 * culcalateFee; each starts at 1, or at the size of the matching option's signup user list. Every
 * plus or minus click reruns culcalateFee, which totals the fees, updates the text views and
 * rebuilds the recycler. The recycler's height callback sets the slide distance that popupAnim and
 * closeAnim use. The details button toggles between those two animations through isPopup, and the
 * next button forwards the activity, both counts and the raw total to TMBaoMingActivity.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.activity.TMCulcalateFeeRecycler;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细计算
 */
public class TMCulcalateFeeActivity extends TMBaseActivity {


    @BindView(R.id.culcalate_fee_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.peple_type1_jian_rl)
    RelativeLayout peopleType1JianRl;
    @BindView(R.id.people_type1_jia_text)
    RelativeLayout peopleType1JiaRl;
    @BindView(R.id.people_type2_jian_rl)
    RelativeLayout peopleType2JianRl;
    @BindView(R.id.people_type2_jia_rl)
    RelativeLayout peopleType2JiaRl;
    @BindView(R.id.people_type1_num_text)
    TextView peopleType1NumText;
    @BindView(R.id.people_type2_num_text)
    TextView peopleType2NumText;

    @BindView(R.id.culcalate_fee_recycler)
    TMCulcalateFeeRecycler recyclerView;

    @BindView(R.id.culcalate_total_fee)
    TextView totalFeeText;

    @BindView(R.id.culcalate_fee_next_text)
    TextView nextText;

    @BindView(R.id.culcalate_fee_ming_xi_text)
    TextView mingXiText;

    @BindView(R.id.culcalate_fee_total_num_text)
    TextView totalNumText;

    //全局上下文
    public static TMCulcalateFeeActivity activity;

    /**
     * People count for the first signup option; it multiplies every fee of option 0 in
     * culcalateFee, and the minus button keeps it at 1 or more.
     */
    private int peopleType1Num = 1;
    /**
     * People count for the second signup option; it multiplies every fee of option 1, with the
     * same lower bound of 1.
     */
    private int peopleType2Num = 1;

    /* 明细弹出动画 */
    ObjectAnimator animator;
    /**
     * The current details animators are kept so the next popupAnim or closeAnim can cancel them
     * before starting from the view's present translation.
     */
    ObjectAnimator alphaAni;
    AnimatorSet set;
    /**
     * Slide distance written by setMoveHeight when the recycler reports its height; it stays 0
     * until that callback runs.
     */
    float recyclerAnimHeight = 0;
    /**
     * Undivided sum, rebuilt from zero on each culcalateFee call; it is what the next button sends
     * as Para_Pay_Fee.
     */
    Double totalFee = 0d;//总金额

    TMActivityVo tmActivityVo;
    List<TMSignupOptionsVo> signupOptionsVos;

    /**
     * Set by popupAnim and closeAnim as they start their animation, not when it ends.
     */
    public boolean isPopup = false; //弹框是否弹出


    @Override
    public int getLayoutResId() {
        return R.layout.tm_culcalate_fee_activity;
    }

    @Override
    public void initView() {
        activity = this;
        // The next button forwards this same object unchanged under the same key.
        tmActivityVo = (TMActivityVo) getIntent().getSerializableExtra("Para_TMActivityVo");
        signupOptionsVos = new Gson().fromJson(tmActivityVo.getSignupOptions(), new TypeToken<List<TMSignupOptionsVo>>() {
        }.getType());
        // Gson gives null for null or empty JSON, so the counts then stay at 1. culcalateFee below
        // reads signupOptionsVos, so a null list is replaced by an empty one.
        if (signupOptionsVos == null) {
            signupOptionsVos = new ArrayList<>();
        }
        if (signupOptionsVos != null) {
            // Only a non-empty signup user list overrides the default count of 1. The text view is
            // written only in that case and is otherwise left as it is.
            if (signupOptionsVos.size() > 0 && signupOptionsVos.get(0) != null && signupOptionsVos.get(0).getSignupUserList() != null && signupOptionsVos.get(0).getSignupUserList().size() != 0) {
                peopleType1Num = signupOptionsVos.get(0).getSignupUserList().size();
                peopleType1NumText.setText(Integer.toString(peopleType1Num));
            }

            if (signupOptionsVos.size() > 1 && signupOptionsVos.get(1) != null && signupOptionsVos.get(1).getSignupUserList() != null && signupOptionsVos.get(1).getSignupUserList().size() != 0) {
                peopleType2Num = signupOptionsVos.get(1).getSignupUserList().size();
                peopleType2NumText.setText(Integer.toString(peopleType2Num));
            }
        }

        // Run once at start so the total, head count and recycler reflect the initial counts
        // before any click.
        culcalateFee();
    }


    @OnClick({R.id.culcalate_fee_back_rl, R.id.peple_type1_jian_rl, R.id.people_type1_jia_text, R.id.people_type2_jian_rl, R.id.people_type2_jia_rl, R.id.culcalate_fee_next_text,
            R.id.culcalate_fee_ming_xi_text})
    public void culcalateFeeClick(View v) {

        // Every button bound in the annotation above lands here, dispatched by view id.
        switch (v.getId()) {
            case R.id.culcalate_fee_back_rl:
                finish();
                TMPageAnimUtils.skipDefailAnim(this);

                break;
            case R.id.people_type1_jia_text:
                // Plus buttons have no upper bound; each click adds one and recalculates.
                Utils.viewClickBigAnim(TMCulcalateFeeActivity.this, peopleType1JiaRl);
                peopleType1Num++;
                peopleType1NumText.setText(Integer.toString(peopleType1Num));
                culcalateFee();
                break;
            case R.id.peple_type1_jian_rl:
                Utils.viewClickBigAnim(TMCulcalateFeeActivity.this, peopleType1JianRl);
                // Minus buttons stop at 1 and show a toast instead of recalculating.
                if (peopleType1Num > 1) {
                    peopleType1Num--;
                    peopleType1NumText.setText(Integer.toString(peopleType1Num));
                    culcalateFee();
                } else {
                    showToast("至少为1人哦");
                }
                break;
            case R.id.people_type2_jian_rl:
                Utils.viewClickBigAnim(TMCulcalateFeeActivity.this, peopleType2JianRl);
                if (peopleType2Num > 1) {
                    peopleType2Num--;
                    peopleType2NumText.setText(Integer.toString(peopleType2Num));
                    culcalateFee();
                } else {
                    showToast("至少为1人哦");
                }
                break;

            case R.id.people_type2_jia_rl:
                Utils.viewClickBigAnim(TMCulcalateFeeActivity.this, peopleType2JiaRl);
                peopleType2Num++;
                peopleType2NumText.setText(Integer.toString(peopleType2Num));
                culcalateFee();
                break;
            case R.id.culcalate_fee_ming_xi_text:
                Utils.viewClickBigAnim(TMCulcalateFeeActivity.this, mingXiText);

                // The flag decides the direction, so repeated clicks alternate between showing and
                // hiding the details.
                if (!isPopup) {
                    popupAnim(recyclerView);

                } else {
                    closeAnim(recyclerView);
                }
                break;

            case R.id.culcalate_fee_next_text:
                Intent nextIntent = new Intent(this, TMBaoMingActivity.class);
                nextIntent.putExtra("Para_TMActivityVo", tmActivityVo);
                nextIntent.putExtra("Para_Page_Type", "2");
                // The raw sum is sent, not the value divided by 100 that is shown on screen, so a
                // total of 1800 travels as "1800.0".
                nextIntent.putExtra("Para_Pay_Fee", Double.toString(totalFee));
                // Both counts travel as strings under keys defined by TMBaoMingActivity.
                nextIntent.putExtra(TMBaoMingActivity.Para_PeopleType1Num, Integer.toString(peopleType1Num));
                nextIntent.putExtra(TMBaoMingActivity.Para_PeopleType2Num, Integer.toString(peopleType2Num));

                startActivity(nextIntent);
                TMPageAnimUtils.skipFromBottom(this);

                break;


        }

    }

    /**
     * 费用计算
     */
    private void culcalateFee() {
        // Reset first, because the loops below only add to the total.
        totalFee = 0d;

        // Option 0's fees are charged per type-1 person and option 1's per type-2 person; options
        // past index 1 are not summed. Empty fee strings are skipped, and any other fee must parse
        // as a double. Example: option 0 fees "500" and "300" with 2 people give 1600, and option
        // 1 fee "200" with 1 person gives 200, so totalFee is 1800.
        if (signupOptionsVos.size() > 0) {
            List<TMSignupOptionsFeeVo> signupFeeList = signupOptionsVos.get(0).getSignupFeeList();
            for (int x = 0; x < signupFeeList.size(); x++) {
                String fee = signupFeeList.get(x).getFee();
                if (!"".equals(fee)) {
                    totalFee = totalFee + Double.parseDouble(fee) * peopleType1Num;
                }

            }
        }

        if (signupOptionsVos.size() > 1) {
            List<TMSignupOptionsFeeVo> signupFeeList = signupOptionsVos.get(1).getSignupFeeList();
            for (int x = 0; x < signupFeeList.size(); x++) {
                String fee = signupFeeList.get(x).getFee();
                if (!"".equals(fee)) {
                    totalFee = totalFee + Double.parseDouble(fee) * peopleType2Num;
                }
            }
        }

        // The sum is divided by 100 before formatting, so the 1800 from the example reaches
        // feeFromate as 18.0.
        totalFeeText.setText(Utils.feeFromate(totalFee / 100));

        // The head count is the sum of both types, for example 2 + 1 shows "(共3人)".
        totalNumText.setText("(共" + (peopleType1Num + peopleType2Num) + "人)");
        // The recycler is rebuilt with the current counts on every recalculation, and
        // setMoveHeight is passed as the callback that reports its height.
        recyclerView.initView(signupOptionsVos, peopleType1Num, peopleType2Num, this::setMoveHeight);
    }

    /**
     * 初始移动高度
     *
     * @param height
     */
    private void setMoveHeight(float height) {
        // A fixed dimension is added to the reported height, and popupAnim adds dimen_90_dip on
        // top of this when it computes its target.
        recyclerAnimHeight = height + getResources().getDimension(R.dimen.dimen_36_dip);
    }


    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return null;
    }


    /**
     * 关闭动画
     *
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void closeAnim(final View view) {
        // Cancelling any running animation and then reading the current translation lets a close
        // issued mid-pop-up start from where the view is now.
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
        float curTranslationY = view.getTranslationY();
        animator = ObjectAnimator.ofFloat(view, "translationY", curTranslationY, 0);

        // Alpha always starts at 1, so a close during a half-finished pop-up first jumps to full
        // opacity and then fades.
        alphaAni = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

        // A fresh set, so the animators added by popupAnim are not run again here.
        set = new AnimatorSet();
        set.play(animator).with(alphaAni);
        set.setDuration(300);
        set.start();

        // The flag flips at once, so a click during the 300 ms animation runs popupAnim again from
        // the current position.
        isPopup = false;


    }


    /**
     * 弹出动画
     *
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(final View view) {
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
        float curTranslationY = view.getTranslationY();

        // The target is negative: it moves the view up by recyclerAnimHeight plus dimen_90_dip. If
        // the recycler has not reported its height yet, recyclerAnimHeight is 0 and the view moves
        // by dimen_90_dip alone.
        animator = ObjectAnimator.ofFloat(view, "translationY", curTranslationY, -(recyclerAnimHeight + getResources().getDimension(R.dimen.dimen_90_dip)));
        TMLogUtils.d("计算费用页面", "高：" + recyclerAnimHeight + "curTranslationY:" + curTranslationY);
        // A fresh set each time; closeAnim makes its own.
        set = new AnimatorSet();

        alphaAni = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

        set.play(animator).with(alphaAni);


        set.setDuration(300);
        // Only the pop-up sets a decelerate interpolator; closeAnim keeps the AnimatorSet default.
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
        isPopup = true;
    }
}
