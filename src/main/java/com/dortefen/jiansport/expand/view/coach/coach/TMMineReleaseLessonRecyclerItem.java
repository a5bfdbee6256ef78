/*
 * Binds one of the user's published lessons to a row in the list. bindView looks up the labels
 * once. initView fills them from a TMLessonVo each time the row is bound. The time line is built
 * from the begin and end values, which are parsed as longs.
 */
package com.dortefen.jiansport.expand.view.coach.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

/**
 * 我发布的课程列表项：类型、课程名、教练端状态、上课时间、场馆、费用、报名人数
 */
public class TMMineReleaseLessonRecyclerItem extends TMBaseItemView_FromRes<TMLessonVo> {

    TextView typeText;
    TextView nameText;
    TextView stateText;
    TextView timeText;
    TextView venueText;
    TextView feeText;
    TextView signupText;

    public TMMineReleaseLessonRecyclerItem(Context context) {
        super(context);
    }

    public TMMineReleaseLessonRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineReleaseLessonRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_release_lesson_recycler_item;
    }

    @Override
    protected void bindView(View view) {
        typeText = bind(R.id.mine_release_lesson_item_type_text);
        nameText = bind(R.id.mine_release_lesson_item_name_text);
        stateText = bind(R.id.mine_release_lesson_item_state_text);
        timeText = bind(R.id.mine_release_lesson_item_time_text);
        venueText = bind(R.id.mine_release_lesson_item_venue_text);
        feeText = bind(R.id.mine_release_lesson_item_fee_text);
        signupText = bind(R.id.mine_release_lesson_item_signup_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
    }

    @Override
    protected void initView(TMLessonVo data) {
        // The values from the VO are shown as they are. The type, title, state and venue are not
        // checked for null or empty values.
        typeText.setText(data.getLessonType());
        nameText.setText(data.getTitle());
        stateText.setText(data.getCoachLessonStateTitle());
        // If either the begin or end string is empty, the time line is left blank. The strings are
        // parsed with Long.parseLong, so they must be numeric.
        if (!"".equals(data.getBeginTime()) && !"".equals(data.getEndTime())) {
            // The begin time is formatted with getTime7 and then with getTime4. After a dash comes
            // the end time formatted with getTime4.
            timeText.setText(Utils.getTime7(Long.parseLong(data.getBeginTime())) + "  "
                    + Utils.getTime4(Long.parseLong(data.getBeginTime())) + " - "
                    + Utils.getTime4(Long.parseLong(data.getEndTime())));
        } else {
            timeText.setText("");
        }
        venueText.setText(data.getVenueTitle());
        // The fee is prefixed with the yuan sign, followed by getFeeFormat's text.
        feeText.setText("￥" + data.getFeeFormat());
        // For example, 3 signed up with a maximum of 10 shows as "已报名 3/10 人".
        signupText.setText("已报名 " + data.getSignupPeopleTotal() + "/" + data.getPeopleMax() + " 人");
    }
}
