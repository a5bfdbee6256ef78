/*
 * Same statistics and connectivity base as WYBaseActivity, built on the fragment-activity base.
 * onCreate fixes the page label. onResume registers a connectivity receiver and writes the current
 * page, source and id into TMApplication. onPause reports the visit and unregisters the receiver.
 * Receiver events set TMApplication.isNetOpen and send message 0 or 1 to
 * WYBaseFragmentActivityNetHandler, which pings through ping() and calls back into request(),
 * netRecover() and showToast(). Loading popups and bottom hints are limited to one each.
 */
package com.dortefen.jiansport.tmFrame.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.tmFrame.page.base.xFragmentActivity.TMBaseShowAndInteractionFragmentActivity;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.view.WYSnackBar;
import com.dortefen.jiansport.tmFrame.view.WYStateSnackBar;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.statistics.TMStatisticsVo;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;

public abstract class WYBaseFragmentActivity<T extends WYBasePresenter> extends TMBaseShowAndInteractionFragmentActivity<T> {
    /**
     * Statistics and page path label; replaced by getPageLabel() in onCreate, so setting it
     * earlier has no effect.
     */
    private String pageLabel = "";

    public void setNoStatisticsState(String noStatisticsState) {
        this.noStatisticsState = noStatisticsState;
    }

    private String fromTo = "";
    private String fromId = "";
    /**
     * Millisecond timestamp string taken in onResume and reported as the in time in onPause.
     */
    private String inTime;
    /**
     * Null unless set; passed with page path changes and the page report.
     */
    private String noStatisticsState = null;

    /**
     * Uses the noStatisticsState current at the call, so set it before onResume.
     */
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

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        pageLabel = getPageLabel();
        // Logs the click event only when this extra is exactly "1".
        String isClickNotification = this.getIntent().getStringExtra("Para_Is_Click_Notification");
        if (null != isClickNotification && "1".equals(isClickNotification)) {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tui_song.get("event_tuisong_click"), "page_tui_song");
        }
    }

    /**
     * Message 0 means a usable connection and 1 means loss; the handler confirms either with a
     * delayed ping.
     */
    private Handler netPostDelayedHandler = new WYBaseFragmentActivityNetHandler(this);


    /**
     * Pings three times on the request thread pool and posts the result to the UI thread: true for
     * exit status 0, false for a non-zero status or any exception. A null listener just skips
     * reporting.
     */
    final void ping(TMOneStateListener<Boolean> oneResultListener) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Runtime runtime = Runtime.getRuntime();
                try {
                    Process process = runtime.exec("ping -c 3 www.baidu.com");
                    int exitValue = process.waitFor();
                    if (oneResultListener != null) {
                        runOnUiThread(() -> oneResultListener.result(exitValue == 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (oneResultListener != null) {
                        runOnUiThread(() -> oneResultListener.result(false));

                    }
                }
            }
        };
        ThreadManager.getRequest().execute(runnable);
    }


    /**
     * Recreated and registered on each resume, unregistered on each pause.
     */
    BroadcastReceiver netWorkChangReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        // Connected and available Wi-Fi or mobile counts as up. A connected network of any other
        // type is ignored, and a state that is not connected or not available counts as down.
        netWorkChangReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    if (networkInfo != null) {
                        if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                TMApplication.isNetOpen = true;
                                // Removing both queued messages first keeps only the latest
                                // state's check pending.
                                netPostDelayedHandler.removeMessages(0);
                                netPostDelayedHandler.removeMessages(1);
                                netPostDelayedHandler.sendEmptyMessage(0);
                                if (getConnectionType(networkInfo.getType()).equals("数据流量")) {
                                    long hitTMApplication = System.currentTimeMillis() - TMApplication.netStateHitTimeMillis;
                                    // The hint repeats at most every 15 minutes (900000 ms). For
                                    // example, 5 minutes after the last one nothing shows; 20
                                    // minutes after, it shows and the timestamp resets.
                                    if (hitTMApplication > 900000L) {
                                        TMApplication.netStateHitTimeMillis = System.currentTimeMillis();
                                        showBottomHitView(new WYStateSnackBar(WYBaseFragmentActivity.this).setData("当前您处于数据网络，请注意流量消耗~"));
                                    }
                                }
                            }

                        } else {
                            TMApplication.isNetOpen = false;
                            netPostDelayedHandler.removeMessages(0);
                            netPostDelayedHandler.removeMessages(1);
                            netPostDelayedHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkChangReceiver, filter);
        // These application-wide fields always hold the most recently resumed page.
        addPagePath(pageLabel);
        TMApplication.currentPage = pageLabel;
        TMApplication.currentFromTo = fromTo;
        TMApplication.currentFromId = fromId;
        inTime = System.currentTimeMillis() + "";
    }

    @Override
    protected void onPause() {
        // Reported before super.onPause, with the out time taken now and the in time from the last
        // onResume.
        TMStatisticsHelper.getInstance().page(new TMStatisticsVo()
                .setFromTo(fromTo)
                .setFromId(fromId)
                .setOutTime(System.currentTimeMillis() + "")
                .setInTime(inTime)
                .setNoStatistics(noStatisticsState)
                .setPageLabel(pageLabel));
        super.onPause();
        // Skips unregistering when no receiver was created.
        if (netWorkChangReceiver != null) {
            unregisterReceiver(netWorkChangReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the path under the current label and noStatisticsState, which match onResume's
        // entry only if unchanged.
        removePagePath(pageLabel);
        super.onDestroy();
    }

    /**
     * Empty by default; the net handler calls it when connectivity returns after an offline state.
     */
    @Override
    public void netRecover() {

    }

    @Override
    public void activityAnim(String animType, Intent intent) {
        // The activity starts first, then the transition for "1" to "4" is applied. Other values
        // apply none, and null throws NullPointerException from the switch.
        this.animType = animType;
        startActivity(intent);
        switch (animType) {
            case "1"://默认进入动画
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case "2"://从顶部滑入
                WYPageAnimUtils.skipFromTop(this);
                break;
            case "3"://从底部滑入
                WYPageAnimUtils.skipFromBottom(this);
                break;
            case "4"://淡入
                WYPageAnimUtils.skipAlphAnim(this);
                break;

        }
    }


    /**
     * Override to name the page; otherwise the label is empty.
     */
    public String getPageLabel() {
        return "";
    }

    //页面内短时提示
    public void showToast(String text) {

        WYToast.showShortToast(this, text);
    }

    TMRequestDataLoadView requestDataLoadView;

    //显示网络加载动画
    @Override
    public void showLoading(View bigView, String text) {
        // Nothing is shown once the page is destroyed. The previous popup is dismissed before a
        // new one is created.
        if (isDestory)
            return;
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(this);
        requestDataLoadView.setPopupWindowLocationAndShow(bigView, text);
    }

    //显示网络加载动画
    @Override
    public void showLoading(View bigView) {
        if (isDestory)
            return;
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(this);
        requestDataLoadView.setPopupWindowLocationAndShow(bigView);
    }


    @Override
    public void hideLoad() {

        // Dismisses the popup only while it is showing.
        if (requestDataLoadView != null && requestDataLoadView.isShowing()) {
            requestDataLoadView.dismiss();
        }
    }


    //在页面底部提示的view
    public void showBottomHitView(WYSnackBar levelView, View... views) {
        // Drops, without queuing, any hint that arrives while one is shown or after the page is
        // left.
        if (isLeave || bottomSnackBarIsShow) {
            return;
        }
        bottomSnackBarIsShow = true;
        getBottomHitGroupView().addView(levelView);
        levelView.show(views);
        // Dismissing the hint clears the bottom group and releases the one-hint guard.
        levelView.addWYSnackBarDissmisListener(() -> {
            if (levelView != null) {
                getBottomHitGroupView().removeAllViews();
                bottomSnackBarIsShow = false;
            }
        });
    }

    /**
     * Set while a bottom hint is on screen; cleared on dismiss or by hideBottomHitView.
     */
    private boolean bottomSnackBarIsShow = false;

    //让在页面底部提示的view消失
    public void hideBottomHitView() {
        getBottomHitGroupView().removeAllViews();
        bottomSnackBarIsShow = false;

    }

    /**
     * Returns the label the receiver compares for mobile or Wi-Fi, and an empty string for any
     * other type.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "数据流量";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
