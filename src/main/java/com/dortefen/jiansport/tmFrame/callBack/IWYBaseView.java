/*
 * Loading-indicator contract: show over a given view, optionally with text, then hide.
 */
package com.dortefen.jiansport.tmFrame.callBack;

import android.view.View;

public interface IWYBaseView {

    //页面获得焦点则显示正在加载
    public void showLoading(View viewID);

    //页面获得焦点则显示正在加载
    public void showLoading(View viewID, String content);

    //隐藏正在加载
    public void hideLoad();

}
