/*
 * Base for support-library fragments that build their own view, hold an optional presenter and
 * report page-visit statistics. onCreateView reads the page label, inflates a layout resource or
 * takes a supplied view, fetches the presenter and screen width, then hands off to the subclass
 * through init. onResume publishes the label and source markers to TMApplication's shared
 * current-page fields and stamps an entry time, which onPause pairs with an exit time in a
 * TMStatisticsVo. onDestroy removes the page path and lets the presenter release itself. Public
 * flags track attach, leave and destroy state so delayed callbacks and subclasses can check
 * whether the page is still live.
 */
package com.dortefen.jiansport.tmFrame.page;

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
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYResultListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.statistics.TMStatisticsVo;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class WYBaseV4Fragment<T extends WYBasePresenter> extends Fragment implements IWYBaseView {
    public Context mContext;
    public View view;
    public T presenter;
    public int screenW;
    private String pageLabel = "";//页面标识
    private String fromTo = "";//来源页面标识
    private String fromId = "";//来源页面标志
    private String inTime;//页面打开时间
    /**
     * Passed unchanged to addPagePath, removePagePath and the statistics record; null unless a
     * subclass sets it.
     */
    private String noStatisticsState = null;


    /**
     * Posts on the root view's handler, so it needs onCreateView to have produced a view; the
     * listener is skipped if by then the fragment is destroyed or was never attached.
     */
    public void postDelayed(long delayMillis, WYResultListener resultListener) {
        view.postDelayed(() -> {
            if (!isOnDestory && isAttach && resultListener != null) {
                resultListener.result();
            }
        }, delayMillis);
    }

    public void setNoStatisticsState(String noStatisticsState) {
        this.noStatisticsState = noStatisticsState;
    }

    public void addPagePath(String pageLabel) {
        TMApplication.addPagePath(pageLabel, noStatisticsState);
    }

    public void removePagePath(String pageLabel) {
        TMApplication.removePagePath(pageLabel, noStatisticsState);
    }

    public void setPageLabel(String pageLabel) {
        this.pageLabel = pageLabel;
    }

    public String getCurrentPageLabel() {
        return pageLabel;
    }


    /**
     * 设置来源页面标志
     *
     * @param fromTo
     */
    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    /**
     * 设置来源页面标志值
     *
     * @param fromId
     */
    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public boolean isLeavePage = true;//当前页面是否离开了
    public boolean isFirstIntoPage = true;
    public boolean isAttach = false;//是否已经attach
    public boolean isOnDestory = false;//当前页面是否onDestory


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Holds the host activity rather than the context argument, which is why later code can
        // cast mContext to Activity.
        mContext = getActivity();
        isAttach = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Overwrites any label given earlier through setPageLabel, so subclasses should override
        // getPageLabel instead.
        pageLabel = getPageLabel();
        // A non-zero layout resource wins over getLayoutView; if neither is supplied, view stays
        // null and bind and postDelayed cannot work.
        if (getLayoutRes() != 0)
            view = inflater.inflate(getLayoutRes(), container, false);
        else if (getLayoutView() != null) {
            view = getLayoutView();
        }
        presenter = getBasePresenter();
        screenW = Utils.screenWidth(mContext);
        // Called last, so subclasses can rely on view, presenter and screenW being set.
        init(savedInstanceState);
        return view;
    }

    public abstract int getLayoutRes();

    public View getLayoutView() {
        return null;
    }

    public abstract void init(Bundle savedInstanceState);


    public T getBasePresenter() {
        return null;
    }

    public String getPageLabel() {
        return "";
    }

    /**
     * 在根布局中查找控件
     *
     * @param id 控件ID
     * @return 找到的控件
     */
    public <viewT extends View> viewT bind(int id) {
        // Unchecked cast whose target is inferred from the caller's variable type; a mismatch
        // throws ClassCastException at that assignment.
        return (viewT) view.findViewById(id);
    }


    @Override
    public void onResume() {
        super.onResume();
        isLeavePage = false;
        addPagePath(pageLabel);
        TMApplication.currentPage = pageLabel;
        TMApplication.currentFromTo = fromTo;
        TMApplication.currentFromId = fromId;
        // Millisecond timestamp as text, read back by onPause as the page entry time.
        inTime = System.currentTimeMillis() + "";
    }


    @Override
    public void onPause() {
        // The visit record is sent before super.onPause, pairing the entry time from the last
        // onResume with the current time as exit time.
        TMStatisticsHelper.getInstance().page(new TMStatisticsVo()
                .setFromTo(fromTo)
                .setFromId(fromId)
                .setOutTime(System.currentTimeMillis() + "")
                .setInTime(inTime)
                .setNoStatistics(noStatisticsState)
                .setPageLabel(pageLabel));
        super.onPause();
        isLeavePage = true;
        // Cleared after the first pause so subclasses can tell a first visit from a return to the
        // page.
        if (isFirstIntoPage) {
            isFirstIntoPage = false;
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same label and noStatisticsState as addPagePath in onResume so the page path
        // entry can be matched.
        removePagePath(pageLabel);
        super.onDestroy();
        isOnDestory = true;
        if (presenter != null) {
            presenter.onDestory();
        }
    }

    /**
     * 清空图片视频缓存
     *
     * @param context 上下文
     */
    public void canclePictureLibraryCache(Context context) {
        // Asks for write-storage permission through the host activity; when granted, the cache
        // directory is deleted on a new background thread, otherwise a toast explains the
        // permission is needed.
        new RxPermissions((Activity) mContext)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                if (aBoolean) {
                    new Thread() {
                        @Override
                        public void run() {
                            PictureFileUtils.deleteCacheDirFile(context);
                        }
                    }.start();
                } else {
                    Toast.makeText(context,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void showLoading(View view) {

    }

    @Override
    public void showLoading(View view, String string) {

    }

    @Override
    public void hideLoad() {

    }

    public void showToast(String msg) {
        WYToast.showShortToast(mContext, msg);
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension and returns its pixel size, or -1
        // when the resource is not found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * 跳转页面前调用判读是否登录
     */
    public boolean userIsLogin() {
        // A user ID of "0" counts as logged out; the login screen opens with a bottom slide
        // animation only when TMTimeRestraint.isCanClick() allows it, and false is returned either
        // way.
        if (TMUserInfor.getInstance().getUserId().equals("0")) {
            if (TMTimeRestraint.getInstance().isCanClick()) {
                Intent intent = new Intent(mContext, TMLoginActivity.class);
                mContext.startActivity(intent);
                WYPageAnimUtils.skipFromBottom((Activity) mContext);
            }
            return false;
        } else
            return true;
    }

    /**
     * 判断是否是登陆状态
     */
    public boolean userIsLoginState() {
        // Same logged-out test as userIsLogin, without opening the login screen.
        if (TMUserInfor.getInstance().getUserId().equals("0")) {
            return false;
        } else
            return true;
    }

    /**
     * Must be paired with umPagePause using the same name so Umeng can close the page session.
     */
    public void umPageResume(String pageName) {
        //友盟页面统计
        MobclickAgent.onPageStart(pageName); //统计页面
    }

    public void umPagePause(String pageName) {
        //友盟页面统计
        MobclickAgent.onPageEnd(pageName);
    }

}
