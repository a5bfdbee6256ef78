/*
 * Fills one row of the user's own demand list from a TMDemandVo: sport, title, fee, time, venue
 * and the count of coach applicants. bindView looks up the child views once; initView then sets
 * their content each time the base item view receives data.
 */
package com.dortefen.jiansport.moudle.coach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

public class TMMineDemandRecyclerItem extends TMBaseItemView_FromRes<TMDemandVo> {

    TextView                            sportText;
    TextView                            titleText;
    TextView                            feeText;
    TextView                            timeText;
    TextView                            venueText;
    TextView                            coachStateText;
    TextView                            affirmText;
    RelativeLayout                      headGroupRl;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_demand_recycler_item;
    }

    @Override protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    public TMMineDemandRecyclerItem(Context context) {
        super(context);
    }

    public TMMineDemandRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineDemandRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindView(View view) {

        sportText   =   (TextView)bind(R.id.mine_demand_recycler_item_sport_text);
        titleText   =   (TextView)bind(R.id.mine_demand_recycler_item_title_text);
        feeText     =   (TextView)bind(R.id.mine_demand_recycler_item_fee_text);
        timeText    =   (TextView)bind(R.id.mine_demand_recycler_item_time_text);
        venueText   =   (TextView)bind(R.id.mine_demand_recycler_item_locate_text);
        coachStateText       =   (TextView)bind(R.id.mine_demand_recycler_item_coach_state_text);
        affirmText  =   (TextView)bind(R.id.mine_demand_recycler_item_select_coach_text);
        headGroupRl   =   (RelativeLayout)bind(R.id.mine_demand_recycler_item_coach_head_group_rl);
    }

    @Override
    protected void initView(TMDemandVo data) {

        // A non-empty, non-zero coach count shows the select-coach button and the "N interested
        // coaches" text, so "3" reads as 3名意向教练. An empty count or "0" hides the button and shows
        // that no coach has applied yet.
        if (!"".equals(data.getCoachNum()) && !"0".equals(data.getCoachNum())) {
            affirmText.setVisibility(View.VISIBLE);
            coachStateText.setText(data.getCoachNum() + "名意向教练");
        } else {
            affirmText.setVisibility(View.GONE);
            coachStateText.setText("还没有教练申请");
        }

        sportText.setText(data.getSportTypeTitle());
        titleText.setText(data.getTitle());

        // This test is the negation of the other rows' test, with the same result. Only a fee
        // other than "0" or empty is divided by 100, so "5000" becomes 50.0, which feeFromate
        // formats before 元 is appended.
        if (!"0".equals(data.getFee()) && !"".equals(data.getFee())) {
            feeText.setText(Utils.feeFromate(Utils.getDouble(data.getFee()) / 100D) + "元");
        } else {
            feeText.setText("免费");
        }

        // Both times are numeric strings for Long.parseLong. The begin time goes through getTime7,
        // then the begin and end times through getTime4, joined by two spaces and a dash.
        if (!"".equals(data.getBeginTime()) && !"".equals(data.getEndTime())) {

            timeText.setText(
                    Utils.getTime7(Long.parseLong(data.getBeginTime())) +
                            "  " +
                            Utils.getTime4(Long.parseLong(data.getBeginTime())) +
                            " - " +
                            Utils.getTime4(Long.parseLong(data.getEndTime()))
            );
        }

        // An empty distance shows the venue title alone. Otherwise the distance follows in
        // full-width parentheses.
        if ("".equals(data.getDistance())) {
            venueText.setText(data.getVenueTitle());
        } else {
            venueText.setText(data.getVenueTitle()  + "（距您" + data.getDistance() + "）");
        }
    }
}
