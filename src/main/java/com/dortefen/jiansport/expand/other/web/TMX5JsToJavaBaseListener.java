package com.dortefen.jiansport.expand.other.web;

/**
 * @des 供个其他页便于使用
 */
public interface TMX5JsToJavaBaseListener {

    // 通知title是否显示
    void titleIsShow(boolean isShow);

    // signal:是否显示返回按钮 bgColor:标题栏颜色 callback:右侧按钮回调
    void veNavSignalBgcolor2(String signal, String bgColor, String callback);
}
