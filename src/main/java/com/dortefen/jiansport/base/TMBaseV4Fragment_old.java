/*
 * Base fragment for pages built from a layout resource. onCreateView inflates getLayoutRes()
 * without attaching it and keeps the root in the public view field. It then creates the lifecycle
 * helper and request helper and reads the presenter and data observable before calling initView
 * and initView2. onResume pushes the page label onto the application's page path, publishes the
 * current page, source and source id on TMApplication, and stamps an entry time. onPause reports
 * the stay, and onDestroy pops the label and hands the presenter and data observable to the
 * lifecycle helper. It also reads the stored user id, avatar and nickname from TMShareSqlUtils and
 * offers a login gate, a cache cleaner, a toast, the status bar height and Umeng page start/end
 * calls.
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

import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.expand.other.TMPageLeftCycle;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.statistics.TMStatisticsVo;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 旧版基础fragment，通过布局id创建视图
 */

public abstract class    TMBaseV4Fragment_old extends Fragment implements ITMBaseView {
    /**
     * Root view inflated in onCreateView; bind() searches it, so bind works only after
     * onCreateView has inflated a layout.
     */
    public View view;
    private String pageLabel = "";
    private String fromTo = "";
    private String fromId = "";
    private TMPageLeftCycle pageLeftCycle;
    /**
     * Created in onCreateView through getRequestConnectorUtil() and set to null in onDestroy.
     */
    public TMRequestConnectorUtil requestConnectorUtil;
    /**
     * Assigned only when getDataHelper() returns non-null, and passed to the lifecycle helper in
     * onDestroy.
     */
    public TMBaseDataObservable baseDataObservable;
    TMBasePresenter basePresenter;
    public Context mContext;
    /**
     * Preference helper obtained in onAttach from the host activity.
     */
    public TMShareSqlUtils tmsp;
    /**
     * Set at the start of onDestroy; the one-argument showLoading returns early once it is true.
     */
    boolean isDestory = false;

    /**************子类不要动的方法**************/
    //统计状态，随页面路径和页面统计一起传递
    private String noStatisticsState = null;

    /**
     * The state is passed with every addPagePath and removePagePath call and with the page record
     * in onPause, so set it before onResume to cover the entry.
     */
    public void setNoStatisticsState(String noStatistics) {
        this.noStatisticsState = noStatistics;
    }

    public void addPagePath(String pageLabel) {
        TMApplication.addPagePath(pageLabel, noStatisticsState);
    }

    public void removePagePath(String pageLabel) {
        TMApplication.removePagePath(pageLabel, noStatisticsState);
    }

    public void setPageLabel(String pageLable) {
        this.pageLabel = pageLable;
    }

    public String getCurrentPageLabel() {
        return this.pageLabel;
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    /**************子类不要动的方法**************/

    public boolean isLeavePage = true;//判断是否离开当前页面
    /**
     * True until the first onPause and false afterwards, which separates the first showing from
     * later returns.
     */
    public boolean isFirstIntoPage = true;

    //标记fragment是否已attach、是否已执行onDestroy
    public boolean isAttach = false;
    /**
     * isAttach becomes true in onAttach. isOnDestory is set at the very end of onDestroy, after
     * the lifecycle helper has run, whereas isDestory is set at its start.
     */
    public boolean isOnDestory = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext holds the host Activity rather than the context argument; the Activity cast in
        // canclePictureLibraryCache relies on this.
        this.mContext = getActivity();
        tmsp = TMShareSqlUtils.getIntance(getActivity());
        isAttach = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageLabel = getPageLabel();
        // A layout id of 0 logs a message and returns a null view; in that case the lifecycle
        // helper, request helper, presenter and data observable are not set up and initView is not
        // called.
        if (getLayoutRes() == 0) {
            TMLogUtils.d("BaseFragment异常", "获取布局id为空");
            return null;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(getLayoutRes(), container, false);
            pageLeftCycle = new TMPageLeftCycle();
            requestConnectorUtil = getRequestConnectorUtil();
            basePresenter = getBasePresenter();
            // getDataHelper is called twice when it returns non-null, so an override should return
            // the same instance each time.
            if (getDataHelper() != null) {
                baseDataObservable = getDataHelper();
            }
            // initView runs after the view field is set, so subclasses can use bind() in it;
            // initView2 then receives the saved state bundle.
            initView();
            initView2(savedInstanceState);
            return view;
        }
    }

    /**
     * The cast is unchecked and takes whatever type the call site expects, so a wrong type fails
     * at the assignment with ClassCastException; an id that is not found gives null.
     */
    public <viewT extends View> viewT bind(int id) {
        return (viewT) (view.findViewById(id));
    }

    /**
     * Overridable factory; by default each view creation gets a new TMRequestConnectorUtil.
     */
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }


    //===========通用方法==========

    @Override
    public void showLoading(View view) {//展示加载动画
        if (isDestory) {
            return;
        }
        // Any open popup is dismissed first, so only one loading view is open at a time.
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(mContext);
        requestDataLoadView.setPopupWindowLocationAndShow(view);

    }

    @Override
    public void showLoading(View view, String msg) {
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(mContext);
        requestDataLoadView.setPopupWindowLocationAndShow(view, msg);
    }

    /**
     * The most recently created loading popup; hideLoad dismisses it only while it is showing.
     */
    TMRequestDataLoadView requestDataLoadView;

    //结束显示加载动画
    @Override
    public void hideLoad() {
        if (requestDataLoadView != null && requestDataLoadView.isShowing()) {
            requestDataLoadView.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isLeavePage = false;
        pageLeftCycle.onResume();
        // Each resume pushes the label again, and only onDestroy removes it.
        addPagePath(pageLabel);
        TMApplication.currentPage = pageLabel;
        TMApplication.currentFromTo = fromTo;
        TMApplication.currentFromId = fromId;
        inTime = System.currentTimeMillis() + "";
    }

    /**
     * Null until the first onResume, then sent as the entry time in the page record built in
     * onPause.
     */
    private String inTime;

    /**
     * One record per resume/pause pair, with the last entry time, the current exit time, the
     * source, source id, statistics state and label, all sent before super.onPause.
     */
    @Override
    public void onPause() {
        //page统计
        TMStatisticsHelper.getInstance().page(new TMStatisticsVo().setFromTo(fromTo).setFromId(fromId)
                .setOutTime(System.currentTimeMillis() + "").setInTime(inTime).setNoStatistics(noStatisticsState)
                .setPageLabel(pageLabel));

        super.onPause();
        isLeavePage = true;
        pageLeftCycle.onPause();
        if (isFirstIntoPage == true) {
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
        isDestory = true;
        removePagePath(pageLabel);
        super.onDestroy();
        // The presenter comes from a fresh getBasePresenter() call; the data observable is null
        // when getDataHelper returned null.
        pageLeftCycle.onDestory(mContext, getBasePresenter(), baseDataObservable);
        requestConnectorUtil = null;
        isOnDestory = true;
    }

    /*****************************子类实现的方法*******************************/

    //获取当前页面标签
    public String getPageLabel() {
        return "";
    }

    public TMBasePresenter getBasePresenter() {
        return null;
    }

    public TMBaseDataObservable getDataHelper() {
        return null;
    }

    /**
     * Must return a layout resource id; 0 makes onCreateView return null.
     */
    public abstract int getLayoutRes();

    /**
     * Called once per onCreateView after inflation, so bind() can be used from here.
     */
    public abstract void initView();

    /**
     * Optional hook that runs after initView with the saved state, which is null on a fresh
     * creation.
     */
    public void initView2(Bundle savedInstanceState) {

    }

    /*****************************子类实现的方法*******************************/


    /*****************************提供以下常用方法*******************************/

    //获取用户id
    public String getUserId() {
        // An empty stored "userId" maps to "0", the logged-out id that userIsLogin checks; any
        // other stored value is returned unchanged.
        String userID = TMShareSqlUtils.getIntance(mContext).getString("userId");
        if (userID.equals("")) {
            return "0";
        } else {
            return userID;
        }
    }

    //获取用户的头像
    public String getPortrait() {
        // Falls back to the app logo URL string resource when no avatar is stored.
        String portrait = TMShareSqlUtils.getIntance(mContext).getString("joinPortrait");
        if ("".equals(portrait)) {
            return getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
        } else {
            return portrait;
        }
    }

    //获取用户的昵称
    public String getNickName() {
        // An empty nickname is only logged and is still returned as is.
        String nickName = TMShareSqlUtils.getIntance(mContext).getString("joinNickName");
        if ("".equals(nickName)) {
            TMLogUtils.d("BaseActivity", "获得昵称为空");
        }
        return nickName;
    }


    //这是一个增强判断用户是否登陆的方法，可以防止快速点击跳出弹窗
    public boolean userIsLogin(Context context) {
        // Returns false every time the user is logged out, but opens the login screen only when
        // TMTimeRestraint.isCanClick allows it; the context must be an Activity for the slide-up
        // animation.
        if (getUserId().equals("0")) {//用户没有登录
            if (TMTimeRestraint.getInstance().isCanClick()) {
                context.startActivity(new Intent(context, TMLoginActivity.class));
                WYPageAnimUtils.skipFromBottom(((Activity) context));
            }
            return false;// 跳转登录
        } else {//用户已经登录
            return true;
        }
    }

    //清楚图片缓存
    public void canclePictureLibraryCache(final Context context) {
        final RxPermissions permissions = new RxPermissions((Activity) mContext);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            // 存储权限申请结果回调
            public void onNext(Boolean granted) {
                // When the permission is granted, the cache is deleted on a new plain thread so
                // the file work stays off the main thread; when it is refused, a short toast shows
                // the picture_jurisdiction string.
                if (granted) {// 用户已经同意该权限
                    new Thread() {
                        @Override
                        public void run() {
                            PictureFileUtils.deleteCacheDirFile(context);
                        }
                    }.start();
                } else {
                    Toast.makeText(context,
                            getString(R.string.picture_jurisdiction),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 展示Toast
     */
    public void showToast(String str) {
        WYToast.showShortToast(mContext, str);
    }

    //获取状态栏高度
    public int getStatusBarHeight() {
        // Returns -1 when the platform has no status_bar_height dimen (getIdentifier gives 0),
        // otherwise the height in pixels.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    /**
     * 统计相关方法
     */
    public void umPageResume(String pageLable) {
        // These Umeng calls are not made by this class's lifecycle methods, so a subclass that
        // uses them should call both, passing the same label.
        MobclickAgent.onPageStart(pageLable);
    }

    public void umPagePause(String pageLable) {
        MobclickAgent.onPageEnd(pageLable);
    }

    /*****************************提供以下常用方法*******************************/

}
