/*
 * Base class for RelativeLayout views bound to one data item of type T. Each constructor chains
 * into the three-argument one, which caches the context and screen size and then calls the
 * subclass's onCreate. setData stores the item, hands it to initView and returns this for
 * chaining. Helpers read the saved user id, coach id, coach flag and phone number, mapping an
 * empty stored value to "0", and a login check opens the login screen when the user id is "0".
 */
package com.dortefen.jiansport.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class TMBaseView<T> extends RelativeLayout implements Observer {

    public Context context;
    public T data;

    protected abstract void onCreate(Context context, AttributeSet attrs, int defStyleAttr);

    public int screenWidth;
    public int screenHeight;

    public TMBaseView(android.content.Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.screenWidth = Utils.screenWidth(context);
        this.screenHeight = Utils.screenHeigth(context);
        // onCreate runs inside this constructor, before the subclass's field initializers, so
        // those fields are not yet set while it runs, and any it assigns are overwritten
        // afterwards.
        onCreate(context, attrs, defStyleAttr);
    }

    public TMBaseView(android.content.Context context) {
        this(context, null);
    }

    public TMBaseView(android.content.Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMBaseView setData(T data) {
        this.data = data;
        initView(data);
        return this;
    }

    protected abstract void initView(T data);

    /**
     * List-item variant that also passes the whole list and the item's position; the matching
     * initView does nothing unless overridden.
     */
    public TMBaseView setData(T data, List<T> datas, int position) {
        this.data = data;
        initView(data, datas, position);
        return this;
    }

    protected void initView(T data, List<T> datas, int position) {
    }

    String type = "";

    public String getViewType() {
        return type;
    }

    public TMBaseView setViewType(String type) {
        this.type = type;
        return this;
    }

    public void showToast(String str) {
        WYToast.showShortToast(context, str);
    }

    public String getUserId() {
        TMShareSqlUtils sp = TMShareSqlUtils.getIntance(context);
        String USER_ID = sp.getString("userId");
        if (USER_ID.equals(""))
            USER_ID = "0";
        return USER_ID;
    }

    public String getCoachId() {
        TMShareSqlUtils sp = TMShareSqlUtils.getIntance(context);
        String USER_ID = sp.getString("User_Mine_CoachId");
        if (USER_ID.equals(""))
            USER_ID = "0";
        return USER_ID;
    }

    public String getIsCoach() {
        TMShareSqlUtils sp = TMShareSqlUtils.getIntance(context);
        String is_coach = sp.getString("User_Is_Coach");
        if (is_coach.equals(""))
            is_coach = "0";
        return is_coach;

    }

    @Override
    public void update(Observable observable, Object arg) {
    }

    public ITMBaseView itmBaseView;

    public TMBaseView setItmBaseView(ITMBaseView listener) {
        this.itmBaseView = listener;
        return this;
    }

    public TMBasePresenter basePresenter;

    public TMBaseView setBasePresenter(TMBasePresenter basePresenter) {
        this.basePresenter = basePresenter;
        return this;
    }

    /**
     * When no user id is saved, opens the login screen sliding up from the bottom and returns
     * false; context must be an Activity, because it is cast for the page animation.
     */
    public boolean userIsLogin() {
        boolean isLogin = true;
        String USER_ID = getUserId();
        if (USER_ID.equals("0")) {
            Intent intent = new Intent(context, TMLoginActivity.class);
            intent.putExtra("Para_Page_Type", "Login_type_nomarl");
            context.startActivity(intent);
            TMPageAnimUtils.skipFromBottom((Activity) context);
            isLogin = false;
        }
        return isLogin;

    }

    public String getPhoneNum() {
        TMShareSqlUtils sp = TMShareSqlUtils.getIntance(context);
        String PHONE_NUM = sp.getString("phoneNum");
        if (PHONE_NUM.equals(""))
            PHONE_NUM = "0";
        return PHONE_NUM;
    }

}
