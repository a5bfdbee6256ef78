/*
 * Bottom bar for a lesson detail the coach published. bindView wires the dissolve, verify and
 * invite buttons to abstract hooks the hosting page implements. initView switches between those
 * three buttons and a single status label based on the coach-side state string. After each bind
 * exactly one of the two groups is visible.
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
 * 课程详情（我发布的）底部：解散课程、验证课程码、邀请学员。
 * 教练端状态 1~3（课程进行中）显示这三个按钮，其它状态（如 4 已解散）只显示状态文字。
 */
public abstract class TMLessonDetail_FromMineReleaseBottomView extends TMBaseItemView_FromRes<TMLessonVo> {

    TextView dissolveText;
    TextView verifyText;
    TextView inviteText;
    TextView stateText;

    public TMLessonDetail_FromMineReleaseBottomView(Context context) {
        super(context);
    }

    public TMLessonDetail_FromMineReleaseBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMLessonDetail_FromMineReleaseBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_lesson_detail_from_mine_release_bottom_view;
    }

    @Override
    protected void bindView(View view) {
        dissolveText = bind(R.id.lesson_detail_mine_release_bottom_dissolve_text);
        verifyText = bind(R.id.lesson_detail_mine_release_bottom_verify_text);
        inviteText = bind(R.id.lesson_detail_mine_release_bottom_invite_text);
        stateText = bind(R.id.lesson_detail_mine_release_bottom_state_text);
        // The status label starts hidden, so before any data arrives the three action buttons are
        // what shows.
        stateText.setVisibility(GONE);
        dissolveText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                dissolveLesson();
            }
        });
        verifyText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                verifyLessonCode();
            }
        });
        inviteText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                inviteStudent();
            }
        });
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
    }

    @Override
    protected void initView(TMLessonVo vo) {
        if (vo == null) return;
        String state = vo.getCoachLessonState();
        // Any state outside 1 to 3, including null or an empty string, counts as no longer
        // running. For example, state "4" hides all three buttons and shows the label with the
        // lesson's coach state title.
        boolean active = "1".equals(state) || "2".equals(state) || "3".equals(state);
        dissolveText.setVisibility(active ? VISIBLE : GONE);
        verifyText.setVisibility(active ? VISIBLE : GONE);
        inviteText.setVisibility(active ? VISIBLE : GONE);
        stateText.setVisibility(active ? GONE : VISIBLE);
        // The label text is set even while hidden, so it is already current if a later bind
        // changes the state.
        stateText.setText(vo.getCoachLessonStateTitle());
    }

    /**
     * 邀请学员（分享课程）
     */
    public abstract void inviteStudent();

    /**
     * 解散课程
     */
    public abstract void dissolveLesson();

    /**
     * 验证学员的课程码
     */
    public abstract void verifyLessonCode();
}
