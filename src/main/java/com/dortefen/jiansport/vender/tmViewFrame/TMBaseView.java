/*
 * An abstract RelativeLayout base for custom views. Every constructor chains to the three-argument
 * one, which caches the context and screen size and then calls the subclass's onCreate hook. Each
 * setData overload stores the item and passes it to the matching initView; of these, only the
 * single-argument initView must be implemented. Helpers read the stored user id and phone number,
 * show toasts, open the login screen, and mark the view destroyed either directly or through a
 * page-destroy listener keyed by the host context's class name.
 */
package com.dortefen.jiansport.vender.tmViewFrame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.listenerUtil.TMPageDestoryListenerUtil;
import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * @类的作用：TMView的顶级父类
 **/

public abstract class TMBaseView<T> extends RelativeLayout implements Observer {
    public Context context;
    public int screenWidth;
    public int screenHeight;
    public T data;
    String type = "";
    public TMBasePresenter basePresenter;
    public ITMBaseView itmBaseView;
    /**
     * 页面是否被destroy了
     */
    public boolean isDestory = false;

    public TMBaseView(Context context) {
        this(context, null);
    }

    public TMBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.screenWidth = Utils.screenWidth(context);
        this.screenHeight = Utils.screenHeigth(context);
        // onCreate runs while this constructor is still executing, so subclass field initializers
        // have not run yet, and any values they assign afterwards overwrite what onCreate set.
        this.onCreate(context, attrs, defStyle);
    }

    /**
     * data is assigned before initView runs, so initView can read either its argument or
     * this.data; returning this allows chained setup calls.
     */
    public TMBaseView setData(T data) {
        this.data = data;
        initView(data);
        return this;
    }

    public TMBaseView setData(T data, Object obj) {
        this.data = data;
        initView(data, obj);
        return this;
    }

    public TMBaseView setData(T data, List<T> list, int position) {
        this.data = data;
        initView(data, list, position);
        return this;
    }

    abstract protected void onCreate(Context context, AttributeSet attrs, int defStyle);

    abstract protected void initView(T o);


    /**
     * Optional hook with an empty default, so subclasses that never use the two-argument setData
     * need not override it.
     */
    protected void initView(T o, Object obj) {

    }

    protected void initView(T o, List<T> list, int positon) {

    }

    public String getViewType() {
        return type;
    }

    public TMBaseView setViewType(String type) {
        this.type = type;
        return this;
    }

    /**
     * The Observer callback does nothing here; subclasses override it to react to notifications.
     */
    @Override
    public void update(Observable o, Object arg) {

    }


    /**
     * 吐司
     */
    public void showToast(String content) {
        WYToast.showShortToast(context, content);
    }

    /**
     * An empty stored value is replaced by "0", so callers get "0" instead of an empty string.
     */
    public String getUserId() {
        String userID = TMShareSqlUtils.getIntance(context).getString("userId");
        if (userID.equals("")) {
            userID = "0";
        }
        return userID;
    }

    public String getPhoneNum() {
        String phoneNum = TMShareSqlUtils.getIntance(context).getString("phoneNum");
        if (phoneNum.equals("")) {
            phoneNum = "0";
        }
        return phoneNum;
    }

    public TMBaseView setItmBaseView(ITMBaseView itmBaseView) {
        this.itmBaseView = itmBaseView;
        return this;
    }

    public TMBaseView setBasePresenter(TMBasePresenter basePresenter) {
        this.basePresenter = basePresenter;
        return this;
    }

    /**
     * A user id of "0" means not logged in, and the method returns false in that case. The login
     * activity is started only when TMTimeRestraint's isCanClick check passes, but false is
     * returned either way.
     */
    public boolean userIsLogin() {
        if (TMUserInfor.getInstance().getUserId().equals("0")) {
            if (TMTimeRestraint.getInstance().isCanClick()) {
                Intent it = new Intent(context, TMLoginActivity.class);
                context.startActivity(it);
                // The cast requires this view's context to be an Activity; any other context
                // throws ClassCastException here.
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
            return false;
        }
        return true;
    }

    /**
     * [页面销毁]
     */
    public void setPageDestoryListener() {
        // The listener is registered under the hosting context's simple class name. When it fires,
        // it sets isDestory and then removes its own registration, so one registration reacts at
        // most once.
        TMPageDestoryListenerUtil.getInstance().addTMPageDestoryListener(context.getClass().getSimpleName(), () -> {
            isDestory = true;
            TMLogUtils.d("检查", "移除生效");
            TMPageDestoryListenerUtil.getInstance().removeTMPageDestoryListener(context.getClass().getSimpleName());
        });
    }

    public void onDestory() {
        isDestory = true;
    }

    /**
     * 获取状态栏高度，取不到时返回 -1
     */
    public int getStatusBarHeight() {
        int result = -1;
        // getIdentifier returns 0 when no system dimen has this name. In that case the method
        // skips the lookup and returns -1.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
