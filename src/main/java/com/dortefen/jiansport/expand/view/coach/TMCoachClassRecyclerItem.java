/*
 * Draws one class card: the title (sport type and description), the address with an optional
 * distance, the lesson time and the sign-up fee. The booking text calls a pay listener with the
 * card's data, but only when the user is logged in. The owning list installs that listener.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public class TMCoachClassRecyclerItem extends TMBaseItemView1<TMCoachStudentMoudleVo> {
    TextView titleText;
    TextView addressText;
    TextView timeText;
    TextView moneyText;
    TextView yueKeText;
    /**
     * This field stays null until the owning list calls the setter, and until then a booking tap
     * is ignored.
     */
    CoachClassRecyclerItemPayListener coachClassRecyclerItemPayListener;

    public TMCoachClassRecyclerItem(Context context) {
        super(context);
    }

    public TMCoachClassRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachClassRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_class_recyler_item;
    }

    @Override
    protected void bindView(View view) {
        titleText = (TextView) bind(R.id.coach_class_item_title);
        addressText = (TextView) bind(R.id.coach_class_item_address_text);
        timeText = (TextView) bind(R.id.coach_class_item_time_text);
        moneyText = (TextView) bind(R.id.coach_class_item_money_text);
        yueKeText = (TextView) bind(R.id.coach_class_item_yueke_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected void initView(final TMCoachStudentMoudleVo data) {
        // The two parts are joined with " · ". A null part is printed as "null" by string
        // concatenation.
        titleText.setText(data.getSportTypeTitle() + " · " + data.getDescription());
        String address = "";
        // An empty distance shows the bare address. Otherwise the distance goes in brackets:
        // address "A" with distance "3" gives "A(3)". A null distance falls through to the
        // bracketed form.
        if("".equals(data.getDistance())){
            address = data.getAddress();
        }else{
            address = data.getAddress() + "(" + data.getDistance() + ")";
        }
        addressText.setText(address);
        timeText.setText(data.getLessonTimeFormat());
        // The fee text is set when it is non-empty and cleared otherwise, so a recycled card does
        // not keep the previous row's fee.
        if(!"".equals(data.getSignupFeeFormat())){
            moneyText.setText(data.getSignupFeeFormat()+"元");
        }else{
            moneyText.setText("");
        }
        yueKeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay listener runs only when userIsLogin() returns true and a listener is
                // set. Otherwise the tap has no effect here.
                if(userIsLogin()){
                    if (coachClassRecyclerItemPayListener != null) {
                        coachClassRecyclerItemPayListener.pay(data);
                    }
                }
            }
        });
    }

    public interface CoachClassRecyclerItemPayListener {
        public void pay(TMCoachStudentMoudleVo data);
    }

    /**
     * A later call replaces the previous listener. Passing null turns booking taps off.
     */
    public void setCoachClassRecyclerItemPayListener(CoachClassRecyclerItemPayListener coachClassRecyclerItemPayListener) {
        this.coachClassRecyclerItemPayListener = coachClassRecyclerItemPayListener;
    }
}
