/*
 * Bottom bar for a lesson detail seen by ordinary users or in preview. bindView routes the consult
 * and book buttons to two overridable methods. initView decides whether booking is open from the
 * capacity counts and the sign-up deadline, then styles the book button through setAffirmEnable.
 * Capacity is checked before the deadline, so a lesson that is full and past its deadline reads as
 * full.
 */
package com.dortefen.jiansport.expand.view.coach.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

/**
 * 课程详情（普通用户 / 预览）底部：咨询 + 预约。
 * 满员或报名已截止时预约按钮置灰不可点；页面重写 affirmClickListener、ziXunClickListener 处理点击，
 * 预览页不重写预约，点了只提示。
 */
public class TMLessonDetail_FromNormalBottomView extends TMBaseItemView_FromRes<TMLessonVo> {

    TextView ziXunText;
    TextView affirmText;

    public TMLessonDetail_FromNormalBottomView(Context context) {
        super(context);
    }

    public TMLessonDetail_FromNormalBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMLessonDetail_FromNormalBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_lesson_detail_from_normal_bottom_view;
    }

    @Override
    protected void bindView(View view) {
        ziXunText = bind(R.id.lesson_detail_normal_bottom_zixun_text);
        affirmText = bind(R.id.lesson_detail_normal_bottom_affirm_text);
        ziXunText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                ziXunClickListener();
            }
        });
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                affirmClickListener();
            }
        });
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
    }

    @Override
    protected void initView(TMLessonVo vo) {
        if (vo == null) return;
        // Both counts arrive as strings and are converted with Utils.getIntger before comparing.
        int peopleMax = Utils.getIntger(vo.getPeopleMax());
        int signupTotal = Utils.getIntger(vo.getSignupPeopleTotal());
        // A maximum of 0 or less means no limit, so such a lesson is never full. For example, max
        // 10 with 10 signed up is full, while max 0 with 50 signed up is not.
        boolean isFull = peopleMax > 0 && signupTotal >= peopleMax;
        // The deadline is read as epoch milliseconds and compared with the device clock. An empty
        // or non-positive value means there is no deadline, so booking stays open.
        boolean isSignupEnd = !"".equals(vo.getSignupEndTime())
                && Utils.getLong(vo.getSignupEndTime()) > 0
                && Utils.getLong(vo.getSignupEndTime()) < System.currentTimeMillis();
        if (isFull) {
            setAffirmEnable(false, "已满员");
        } else if (isSignupEnd) {
            setAffirmEnable(false, "报名已截止");
        } else {
            String fee = vo.getFeeFormat();
            // An empty formatted fee drops the price prefix. Fee "99" gives ￥99, two spaces, then
            // the booking text.
            setAffirmEnable(true, "".equals(fee) ? "立即预约" : "￥" + fee + "  立即预约");
        }
    }

    /**
     * Sets text, enabled flag, background and text colour together, so the grey look always goes
     * with a button that cannot be clicked.
     */
    private void setAffirmEnable(boolean enable, String text) {
        affirmText.setText(text);
        affirmText.setEnabled(enable);
        affirmText.setBackgroundResource(enable ? R.drawable.tm_ff8f0a_yuan_bk : R.drawable.tm_f4f4f4_sold_yuan_bk);
        affirmText.setTextColor(getResources().getColor(enable ? R.color.white : R.color.c999999));
    }

    /**
     * 点击预约（页面重写）
     */
    public void affirmClickListener() {
        // By default only the preview notice is shown; pages that allow booking replace this
        // method.
        showToast("预览中的课程不能预约");
    }

    /**
     * 点击咨询（页面重写）
     */
    public void ziXunClickListener() {
    }
}
