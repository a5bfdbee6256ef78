/*
 * Renders one signup group: a title from getSignupTitle and a nested
 * TMActivitySignupManagerRecycler filled from getTmBizActivitySignupUserVOList. On each bind,
 * initView passes signupWays to the nested list before loading its data, then relays the nested
 * list's sign-in taps to this item's one-argument listener.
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

public class TMActivitySignupManagerRecyclerNewItem extends TMBaseItemView_FromRes<TMUserVo> {

    /**
     * Set by the owning recycler right after construction, so it is in place before any initView
     * call.
     */
    String signupWays;
    public TMActivitySignupManagerRecyclerNewItem setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        return this;
    }

    public TMActivitySignupManagerRecyclerNewItem(Context context) {
        super(context);
    }

    public TMActivitySignupManagerRecyclerNewItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivitySignupManagerRecyclerNewItem(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, @Nullable AttributeSet attrs, int defStyle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_signup_manager_recycler_item_new;
    }

    TextView titleText;
    TMActivitySignupManagerRecycler signupRecycler;

    @Override
    protected void bindView(View following_item_view) {
        titleText = (TextView) bind(R.id.tm_activity_signup_list_item_new_title_text);
        signupRecycler = (TMActivitySignupManagerRecycler) bind(R.id.tm_activity_signup_list_item_new_recycler);
    }
    @Override
    protected void initView(final TMUserVo data) {
        titleText.setText(data.getSignupTitle());
        // Set before setDataRetart so the nested rows built for this data see the current
        // signupWays.
        signupRecycler.setSignupWays(signupWays);
        // Hides the nested list's empty-state view, so a group with no users shows only its title.
        signupRecycler.setNoDataViewIsShow(false);
        signupRecycler.setDataRetart(data.getTmBizActivitySignupUserVOList());
        // The nested position is dropped and only the phone goes on; the parent recycler attaches
        // the group's row position.
        signupRecycler.setUserLocaleSigninListener((phone, position) -> {
            if(userLocaleSigninListener != null){
                userLocaleSigninListener.click(phone);
            }
        });
    }

    UserLocaleSigninListener userLocaleSigninListener;

    /**
     * The parent recycler replaces this on every bind.
     */
    public void setUserLocaleSigninListener(UserLocaleSigninListener userLocaleSigninListener) {
        this.userLocaleSigninListener = userLocaleSigninListener;
    }

    public interface UserLocaleSigninListener {
        void click(String phone);
    }
}
