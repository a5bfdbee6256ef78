/*
 * Renders one signup group: a title from getSignupTitle and a nested TMActivitySignupRecycler
 * filled from getTmBizActivitySignupUserVOList. It uses the same layout resource as
 * TMActivitySignupManagerRecyclerNewItem but sets no sign-in listener, so taps in the nested list
 * are not reported upward.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMActivitySignupRecyclerItemNew extends TMBaseItemView_FromRes<TMUserVo> {

    String signupWays;
    /**
     * Set by TMActivitySignupRecyclerNew at construction, before initView runs.
     */
    public TMActivitySignupRecyclerItemNew setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        return this;
    }

    public TMActivitySignupRecyclerItemNew(Context context) {
        super(context);
    }

    public TMActivitySignupRecyclerItemNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivitySignupRecyclerItemNew(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, @Nullable AttributeSet attrs, int defStyle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_signup_recycler_item_new;
    }

    TextView titleText;
    TMActivitySignupRecycler signupRecycler;

    @Override
    protected void bindView(View following_item_view) {
        titleText = (TextView) bind(R.id.tm_activity_signup_list_item_new_title_text);
        signupRecycler = (TMActivitySignupRecycler) bind(R.id.tm_activity_signup_list_item_new_recycler);
    }
    @Override
    protected void initView(final TMUserVo data) {
        titleText.setText(data.getSignupTitle());
        // Passed before setDataRetart so the nested rows created for this data get the current
        // value.
        signupRecycler.setSignupWays(signupWays);
        // Hides the nested empty-state view, so a group with no users shows only its title.
        signupRecycler.setNoDataViewIsShow(false);
        signupRecycler.setDataRetart(data.getTmBizActivitySignupUserVOList());
    }
}
