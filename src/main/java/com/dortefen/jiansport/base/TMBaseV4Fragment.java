/*
 * Abstract base for support-library fragments that implements ITMBaseView. onAttach stores the
 * host activity as mContext and opens the TMShareSqlUtils store. onCreateView then inflates
 * getLayoutRes(), binds ButterKnife views, creates the TMPageLeftCycle, asks the subclass for its
 * request util, presenter and data observable, and calls initView last. The lifecycle callbacks
 * update isLeavePage and isFirstIntoPage and forward resume, pause, stop and destroy to
 * TMPageLeftCycle, which receives the presenter and observable at destroy. The class also offers
 * user-profile getters, a login check, picture-cache clearing, toasts and a loading popup.
 */
package com.dortefen.jiansport.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.expand.other.TMPageLeftCycle;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 基本规范的V4包fragment
 */

public abstract class TMBaseV4Fragment  extends Fragment implements ITMBaseView {
    /**
     * Root view inflated in onCreateView, and bind(int) searches inside it. It is null before
     * onCreateView and whenever getLayoutRes() returns 0.
     */
    public View view;
    /**
     * Set to the host activity in onAttach. The login check and cache clearing cast it, or the
     * context they are given, to Activity.
     */
    public Context mContext;
    /**
     * Starts true, is set to false in onResume and back to true in onPause, so it is true whenever
     * the fragment is not resumed.
     */
    public boolean isLeavePage = true;
    /**
     * Stays true until the first onPause and is false from then on.
     */
    public boolean isFirstIntoPage = true;
    public TMShareSqlUtils tmsp;
    public TMRequestConnectorUtil requestConnectorUtil;
    /**
     * Created in onCreateView after inflation, and receives every resume, pause, stop and destroy
     * callback.
     */
    private TMPageLeftCycle pageLeftCycle;
    TMRequestDataLoadView requestDataLoadView;
    /**
     * Result of getBasePresenter() taken during onCreateView. It is null unless a subclass
     * overrides that method.
     */
    TMBasePresenter basePresenter;
    /**
     * Assigned only when getDataHelper() returns non-null, so it stays null by default.
     */
    public TMBaseDataObservable baseDataObservable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        // Both values come from getActivity(), which is available once the fragment is attached.
        tmsp = TMShareSqlUtils.getIntance(getActivity());
    }

    /**
     * 创建视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means no layout: the fragment gets no view and none of the setup below
        // runs.
        if (getLayoutRes() == 0) {
            TMLogUtils.d("BaseFragment异常", "获取布局id为空");
            return null;
        }
        // The layout is inflated with a null parent, so the layout params on the root element of
        // the layout file are not applied.
        view = inflater.inflate(getLayoutRes(),null);
        // Binding runs before initView so that subclasses can use the bound views there.
        ButterKnife.bind(this,view);
        pageLeftCycle = new TMPageLeftCycle();
        requestConnectorUtil = getRequestConnectorUtil();
        basePresenter = getBasePresenter();
        // getDataHelper() is called twice when it returns non-null, so overrides should return the
        // same object each time.
        if(getDataHelper() != null){
            baseDataObservable = getDataHelper();
        }
        // initView runs last, after view, pageLeftCycle, requestConnectorUtil, basePresenter and
        // baseDataObservable are set.
        initView();
        return view;
    }
    /**
     * Generic lookup inside the inflated root view. The type is inferred from the assignment
     * target, so a wrong target type fails with ClassCastException at the call site.
     */
    public <viewT extends View> viewT bind(int id){
       return  view.findViewById(id);
    }

    /**
     * 页面此方法，由子类实现，用户初始化页面数据操作
     *
     */
    public abstract void initView();

    /**
     * 页面布局此方法，由子类实现
     */
    public abstract int getLayoutRes();

    /**
     * 最好重写此类方法，暂不做强制要求
     * 数据连接对象工具类
     */
    public TMRequestConnectorUtil getRequestConnectorUtil(){
        // The default gives each fragment a new connector, and onDestroy sets the field back to
        // null.
        return  new TMRequestConnectorUtil();
    }
    /**
     * 获取当前页面的核心数据层
     */
    public TMBasePresenter getBasePresenter(){
        // Default is null. onDestroy calls this method again and passes its result to
        // TMPageLeftCycle.
        return null;
    }
    /**
     * 获取当前页面的数据共享层
     */
    public TMBaseDataObservable getDataHelper(){
        // Default is null, which leaves baseDataObservable unset.
        return null;
    }

    /**
     * 显示加载框
     * @param view
     */
    @Override
    public void showLoading(View view){
        // The previous popup is dismissed before the field is replaced, so no shown popup loses
        // its reference.
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(mContext);
        requestDataLoadView.setPopupWindowLocationAndShow(view);
    }

    /**
     * 显示加载框
     * @param view
     * @param x
     */
    @Override
    public void showLoading(View view,String x){
        // Same as showLoading(View), but the extra string x is passed on to the popup's
        // positioning call.
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(mContext);
        requestDataLoadView.setPopupWindowLocationAndShow(view,x);
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoad(){
        if(requestDataLoadView != null && requestDataLoadView.isShowing()){
            requestDataLoadView.dismiss();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The resumed state is recorded before TMPageLeftCycle is notified.
        isLeavePage = false;
        pageLeftCycle.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isLeavePage = true;
        pageLeftCycle.onPause();
        // After the first pause, isFirstIntoPage is false for the rest of the fragment's life.
        if(isFirstIntoPage){
            isFirstIntoPage = false;
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        pageLeftCycle.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes a fresh getBasePresenter() result and the stored baseDataObservable to
        // TMPageLeftCycle, then drops the connector reference.
        pageLeftCycle.onDestory(mContext, getBasePresenter(),baseDataObservable);
        requestConnectorUtil = null;
    }

    /**
     * 获取用户的id
     */
    public String getUserId() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(mContext);
        String userId = tmsp.getString("userId");
        // An empty id becomes "0", the logged-out marker that userIsLogin checks.
        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }
    /**
     * 获取用户教练的id
     */
    public String getCoachId() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(mContext);
        String userId = tmsp.getString("User_Mine_CoachId");

        // When no coach id is stored, the result is also "0".
        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }
    /**
     * 获取我的头像
     */
    public String getPortrait() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(mContext);
        String minePortrait = tmsp.getString("joinPortrait");

        // With no stored portrait, the string resource jian_dong_logo_url_zheng_fang is returned.
        if ("".equals(minePortrait)) {
            minePortrait = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
        }
        return minePortrait;
    }

    /**
     * 获取我的昵称
     */
    public String getNickName() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(mContext);
        String nickName = tmsp.getString("joinNickName");
        if("".equals(nickName)){
            // An empty nickname is logged and reported through TMLogUtils.umError, then returned
            // unchanged.
            TMLogUtils.d("BaseActivity","获得昵称为空");
            TMLogUtils.umError(mContext,"获得我的昵称为空");
        }
        return nickName;
    }

    /**
     * 用于用户操作是判断用户是否登录
     * @param context
     * @return
     */
    public boolean userIsLogin(Context context){
        boolean result = true;
        // A "0" id opens TMLoginActivity with Para_Page_Type set to Login_type_nomarl and returns
        // false. The context must be an Activity because it is cast for the slide animation.
        if(getUserId().equals("0")){
            Intent intent = new Intent(context,TMLoginActivity.class);
            intent.putExtra("Para_Page_Type",
                    "Login_type_nomarl");
            context.startActivity(intent);
            TMPageAnimUtils.skipFromBottom((Activity)context);
            result = false;
        }
        return  result;
    }

    /**
     * 清除缓存
     */
    public void canclePictureLibraryCache(final Context context) {
        // The permission is requested through mContext cast to Activity, while the deletion and
        // the toast use the context argument.
        RxPermissions permissions = new RxPermissions((Activity) mContext);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If granted, the picture cache is deleted on a new thread; if denied, a
                        // picture_jurisdiction toast is shown.
                        if (aBoolean) {
                            new Thread() {
                                public void run() {
                                    PictureFileUtils.deleteCacheDirFile(context);
                                }
                            }.start();
                        } else {
                            Toast.makeText(context,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void showToast(String str){
        WYToast.showShortToast(mContext,str);
    }

    public int getStatusBarHeight() {
        int result = -1;
        // Looks up the platform's status_bar_height dimen by name. If no id is found (0), -1 is
        // returned; otherwise its pixel size is returned.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 需要友盟设置activity或者支持包的fragment的数据，fragment请使用com.umeng.analytics.MobclickAgent，此处下面有
     * 初始化，请使用此方法
     * 使用方法：请在每个fragement的onResume中调用
     */
    public void umPageResume(String pageIndent){
        // The name is passed to MobclickAgent without a null or empty check. Call this in onResume
        // and pair it with umPagePause in onPause using the same name.
        MobclickAgent.onPageStart(pageIndent);
    }

    /**
     * 需要友盟设置activity或者支持包的fragment的数据，fragment请使用com.umeng.analytics.MobclickAgent，此处下面有
     * 初始化，请使用此方法
     * 使用方法：请在每个fragment的onPause中调用
     */
    public void umPagePause(String pageIndent){
        MobclickAgent.onPageEnd(pageIndent);
    }


}
