/*
 * The contract shared by base pages: layout id, view setup, request helper, presenter, data
 * observable and an animated start. The default methods give a false flag and an empty label, so
 * pages only override them when needed.
 */
package com.dortefen.jiansport.api;

import android.content.Intent;

import com.dortefen.jiansport.base.TMBaseDataObservable;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;

/**
 * TMBaseActivity / TMBaseFragmentActivity 共同的页面接口
 */
public interface ITMPageApi {

    //页面布局
    public int getLayoutResId();

    //初始化view，onCreate 中 setContentView 之后调用
    public void initView();

    //预留方法，子类按需重写
    public default boolean reservedMethod() {
        // Returns false unless a page overrides it.
        return false;
    }

    //子类声明的页面标志，默认 false
    public default boolean isPuch() {
        return false;
    }

    //统计用的页面标识
    public default String getPageLabel() {
        // An empty label is what TMBaseActivity2's umPageResume(String) skips, so pages that never
        // override it are not counted.
        return "";
    }

    //网络请求工具
    public TMRequestConnectorUtil getRequestConnectorUtil();

    //页面的presenter
    public TMBasePresenter getBasePresenter();

    //页面的数据观察者
    public TMBaseDataObservable getDataHelper();

    //带默认动画打开页面
    public void TMStartActivity(Intent intent);
}
