package com.dortefen.jiansport.base;

import android.view.View;

/**
 * 网络请求时显示/隐藏加载框的回调（TMRequestConnectorUtil 使用）
 */
public interface ITMBaseView2 {

    //显示正在加载
    public void showLoadingx(View bigView);

    //隐藏正在加载
    public void hideLoadx();
}
