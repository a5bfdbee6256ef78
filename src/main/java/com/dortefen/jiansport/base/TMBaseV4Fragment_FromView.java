/*
 * Base fragment whose content view is built by the subclass through getContentView. It adds
 * loading popups, page-path and page-duration statistics, a login gate and small helpers.
 * onCreateView reads the page label, creates the TMPageLeftCycle and reads the presenter, and only
 * then builds the view and calls initFragment. onResume pushes the label onto the application's
 * page path, publishes the page, source and source id as static fields on TMApplication, and
 * stamps the entry time. onPause sends a page record with that entry time and the exit time.
 * onDestroy sets the flag that blocks new loading popups, calls removePagePath with the label and
 * hands the presenter to the lifecycle helper.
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
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.statistics.TMStatisticsVo;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 基础fragment，内容视图由子类提供，并提供常用的便捷函数
 */
public abstract class TMBaseV4Fragment_FromView extends Fragment implements ITMBaseView {
    /**
     * Starts empty and is overwritten in onCreateView by getPageLabel(), so a setPageLabel call
     * made before the view is created is lost; a later call takes effect from the next onResume.
     */
    private String pageLabel = "";
    private String fromTo = "";
    private String fromId = "";
    private TMPageLeftCycle pageLeftCycle;
    private TMRequestDataLoadView requestDataLoadView;
    public Context mContext;
    /**
     * Set only in onDestroy; both showLoading overloads return early once it is true.
     */
    boolean isDestory = false;
    /**
     * Entry time as a decimal string of System.currentTimeMillis(), written in onResume and read
     * in onPause.
     */
    private String inTime;
    private TMBasePresenter basePresenter;

    /**************子类不要动的方法**************/
    //统计状态，随页面路径和页面统计一起传递
    private String noStatisticsState = null;

    /**
     * The state is passed with every addPagePath and removePagePath call and with the page record
     * in onPause, so it must be set before onResume to cover the page entry.
     */
    public void setNoStatisticsState(String noStatisticsState) {
        this.noStatisticsState = noStatisticsState;
    }

    /**
     * Takes the label as an argument rather than reading the field, so a caller can push any
     * label; the lifecycle methods pass pageLabel.
     */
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
     * Stays true through the first visit and becomes false at the first onPause, so it tells the
     * first showing apart from later returns.
     */
    public boolean isFirstIntoPage = true;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext holds the host Activity from getActivity(), not the context argument; the
        // Activity cast in canclePictureLibraryCache depends on that.
        this.mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The label is set before getContentView and initFragment run, so subclass setup can read
        // it through getCurrentPageLabel; pageLeftCycle must exist before onResume uses it.
        pageLabel = getPageLabel();
        pageLeftCycle = new TMPageLeftCycle();
        basePresenter = getBasePresenter();
        // getContentView gets no inflater or container, so the subclass builds or inflates its
        // view itself; initFragment runs after the view exists.
        View view = getContentView();
        initFragment();
        return view;
    }


    //===========通用方法==========

    @Override
    public void showLoading(View view) {//展示加载动画
        // Once onDestroy has run, no popup is opened against a window that is going away; the
        // overload with a tip has the same check.
        if (isDestory) {
            return;
        }
        hideLoad();
        // A new popup is built on each call and replaces the reference, so hideLoad always acts on
        // the latest one.
        requestDataLoadView = new TMRequestDataLoadView(mContext);
        requestDataLoadView.setPopupWindowLocationAndShow(view);

    }

    @Override
    public void showLoading(View view, String loadTip) {
        if (isDestory) {
            return;
        }
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(mContext);
        requestDataLoadView.setPopupWindowLocationAndShow(view, loadTip);
    }


    //结束显示加载动画
    @Override
    public void hideLoad() {
        // showLoading calls this first, so only one loading view is ever open.
        if (requestDataLoadView != null && requestDataLoadView.isShowing()) {
            requestDataLoadView.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isLeavePage = false;
        pageLeftCycle.onResume();
        // Each resume pushes the label again and onPause does not pop it; only onDestroy calls
        // removePagePath.
        addPagePath(pageLabel);
        TMApplication.currentPage = pageLabel;
        TMApplication.currentFromTo = fromTo;
        TMApplication.currentFromId = fromId;
        inTime = System.currentTimeMillis() + "";
    }

    /**
     * One record per resume/pause pair: the entry time from the last onResume, the exit time now,
     * the source, source id, statistics state and label, all sent before super.onPause.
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
        // The flag is set before anything else so that any later showLoading call returns at once.
        isDestory = true;
        removePagePath(pageLabel);
        super.onDestroy();
        // The helper receives the host context, the presenter read in onCreateView (null by
        // default) and null for the data observable.
        pageLeftCycle.onDestory(mContext, basePresenter, null);
    }


    /*****************************子类实现的方法*******************************/

    //获取当前页面标签
    public String getPageLabel() {
        // Default empty label; overriding it names the page for the page path and the page
        // statistics.
        return "";
    }

    /*=====新版本独有=====*/
    public abstract void initFragment();

    /**
     * Called once per onCreateView; the view it returns is the one the fragment displays.
     */
    public abstract View getContentView();
    /*=====新版本独有=====*/

    public TMBasePresenter getBasePresenter() {
        // Read once in onCreateView and handed to the lifecycle helper in onDestroy; null means
        // the page has no presenter.
        return null;
    }

    /*****************************子类实现的方法*******************************/


    /*****************************提供以下常用方法*******************************/


    //这是一个增强判断用户是否登陆的方法，可以防止快速点击跳出弹窗
    public boolean userIsLogin(Context context) {
        // A user id of "0" means not logged in. The login screen opens only when
        // TMTimeRestraint.isCanClick allows it, but the method returns false every time the user
        // is logged out, so callers should stop their action on false. The context must be an
        // Activity because it is cast for the slide-up animation.
        if (TMUserInfor.getInstance().getUserId().equals("0")) {//用户没有登录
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
        // The permission request is built on mContext, while the cache deletion and the toast use
        // the context argument.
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
                // When the permission is granted, the cache directory is deleted on a new plain
                // thread so the file work stays off the main thread; when it is refused, a short
                // toast shows the picture_jurisdiction string.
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
    public void showToast(String tips) {
        WYToast.showShortToast(mContext, tips);
    }

    //获取状态栏高度
    public int getStatusBarHeight() {
        // Returns -1 when the platform has no status_bar_height dimen, because getIdentifier then
        // gives 0; otherwise returns the height in pixels.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /*****************************提供以下常用方法*******************************/

}
