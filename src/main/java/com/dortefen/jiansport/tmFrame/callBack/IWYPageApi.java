/*
 * Contract shared by activities and fragments for page setup, data loading, delayed callbacks and
 * entry animations, typed by the page's presenter T. Implementors supply layout, title and
 * container views, and expose their presenter and WYPageConfig to callers.
 */
package com.dortefen.jiansport.tmFrame.callBack;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;

/**
 * 作用：activity和fragment共享的对外接口
 */
public interface IWYPageApi<T extends WYBasePresenter> {

    /**
     * Animation type codes for activityAnim's type argument; they are strings, so compare them
     * with equals.
     */
    String ANIM_TYPE_DEFAIL = "1";

    String ANIM_TYPE_FROM_TOP = "2";//从上方进入

    String ANIM_TYPE_FROM_BOTTOM = "3";//从下方进入

    String ANIM_TYPE_FROM_ALPHA = "4";

    //页面的初始化
    public void init(Bundle savedInstanceState);

    //自动绑定布局文件
    @LayoutRes
    public int getLayoutResId();

    //自动绑定标题布局,自己继承这个接口去实现
    public WYTitleView getTitleView();

    //获得整个VIEW
    public View getLayoutView();

    //获得箱体VIEW
    public View getBigGroupView();

    //获得状态栏透明VIEW
    public View getTop1pxView();

    //动画开启
    public void activityAnim(String type, Intent intent);

    //请求数据
    public void request();

    //网络断开连接的情况下,等网络恢复重新加载页面
    public void netRecover();

    //延迟执行
    public void postDelayed(long ms, final WYResultListener wyResultListener);

    //箱圖背景
    public int setBigGroupBk();

    /**
     * Returns the concrete presenter type T, so callers need no cast.
     */
    public T getPresenter();

    public WYPageConfig getWYPageConfig();

}
