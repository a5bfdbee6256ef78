/*
 * Bottom bar for a lesson detail the user has joined. bindView wires the three buttons to abstract
 * hooks that the hosting page implements, and initView restyles the main button from the lesson's
 * user state string. The main button's click reads the state again from the bound data at click
 * time, so its action always matches the most recently bound lesson. The refund button starts
 * hidden, and initView shows it only for state 2.
 */
package com.dortefen.jiansport.expand.view.coach.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

/**
 * 课程详情（我参与的）底部：咨询、申请退款、主按钮（文字为用户的课程状态）。
 * 按 userLessonState：2 待上课（出示课程码，可退款），4 待评价（去评价），6 已退款（退款详情），其它置灰。
 */
public abstract class TMLessonDetail_FromMineJoinBttomView extends TMBaseItemView_FromRes<TMLessonVo> {

    TextView ziXunText;
    TextView refundText;
    TextView affirmText;

    public TMLessonDetail_FromMineJoinBttomView(Context context) {
        super(context);
    }

    public TMLessonDetail_FromMineJoinBttomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMLessonDetail_FromMineJoinBttomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_lesson_detail_from_mine_join_bottom_view;
    }

    @Override
    protected void bindView(View view) {
        ziXunText = bind(R.id.lesson_detail_mine_join_bottom_zixun_text);
        refundText = bind(R.id.lesson_detail_mine_join_bottom_refund_text);
        affirmText = bind(R.id.lesson_detail_mine_join_bottom_affirm_text);
        // Hidden until initView sees state 2, so a bar that never receives data offers no refund.
        refundText.setVisibility(GONE);
        ziXunText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                ziXun();
            }
        });
        refundText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                refund();
            }
        });
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Clicks made before any lesson is bound do nothing.
                if (data == null) return;
                // States other than 2, 4 and 6 match no case and do nothing, which agrees with the
                // disabled look initView gives them. For example, state 3 shows a grey disabled
                // button, and even a delivered click has no effect.
                switch (data.getUserLessonState()) {
                    case "2":
                        showLessonCode();
                        break;
                    case "4":
                        comment();
                        break;
                    case "6":
                        skipRefundDetail();
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
    }

    @Override
    protected void initView(TMLessonVo vo) {
        if (vo == null) return;
        String state = vo.getUserLessonState();
        // Only these three states count as active. Any other value, including null, is inactive
        // because equals is called on the literal, never on the state. For example, state "6"
        // gives active true with refund hidden, so the button is orange and opens the refund
        // detail.
        boolean active = "2".equals(state) || "4".equals(state) || "6".equals(state);
        refundText.setVisibility("2".equals(state) ? VISIBLE : GONE);
        // The label comes from the lesson's own title field, not from the state code, so the title
        // and the state in the data must agree.
        affirmText.setText(vo.getUserLessonStateTitle());
        affirmText.setEnabled(active);
        affirmText.setBackgroundResource(active ? R.drawable.tm_ff8f0a_yuan_bk : R.drawable.tm_f4f4f4_sold_yuan_bk);
        affirmText.setTextColor(getResources().getColor(active ? R.color.white : R.color.c999999));
    }

    /**
     * 出示课程码
     */
    public abstract void showLessonCode();

    /**
     * 去评价
     */
    public abstract void comment();

    /**
     * 咨询
     */
    public abstract void ziXun();

    /**
     * 申请退款
     */
    public abstract void refund();

    /**
     * 查看退款详情
     */
    public abstract void skipRefundDetail();
}
