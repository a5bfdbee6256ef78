package com.dortefen.jiansport.expand.other.web;

import java.util.List;

/**
 * @Des JS调JAVA
 */
public interface TMX5JsInterfaceListener {

    // 返回跳转首页
    void appCallBackPage();

    // 网页刷新
    void webRefresh();

    /**
     * Takes no arguments, so the implementation has to supply whatever the page expects back.
     */
    void stepNumber();

    // 回调通讯录
    void callbackNum(int index);

    // 点击返回关闭页面并刷新上一个页面
    void backClickDirectFinishPage(boolean isFinish);

    // 返回上一页时是否刷新
    void pageGoBackIsRefresh(boolean needRefresh);

    // 打电话
    void appCallCustomer(String[] number);

    // 点击校验手机号
    void appVerifyPhone(String url);

    // 更换绑定手机号
    void appChangeBindPhone(String url);

    // 播放视频
    void appVideoPlay(String url);


    // 图片放大
    void imgAlbum(String[] imgs);

    // 新开页面
    void appNewPage(String url, String title);

    // 绑定手机号
    void appBindPhone();

    // 打开页面
    void appWebLoadUrl(String url);

    /**
     * 列表弹窗
     */
    void appBottomHintListPop(String[] value);

    /**
     * 滚轮弹窗
     */
    void appWheelPop(List<String> value);


    // 新间页面直接打开页面
    void appFromToIdSource(String fromId, String toId);

    // 选择地址
    void appSelectMapLocation();

    // 显示右上角文字
    void appTitleRightText(String text, String textColor, String callback);

    // 隐藏右上角内容
    void appTitleRightContentRemove();

    // 微信支付
    void appTMWxPay(String orderID, String totalFee, String order);

    // 定位
    void appLocate();

    // 单次定位
    void appLocateOnce();

    // 读缓存(返回对应页面title)
    void appSqlGet(String title);

    // 写缓存 title 要记录的页面
    void appSqlSave(String title, String url);

    // 清缓存
    void appSqlClear();

    // 清某个缓存,标签
    void appSqlRemoveItem(String title);

    // 弹出系统弹窗
    void appSystemDialog(String title, String contentText, String OKButtonText, String cancleButtonText);

    // 清除H5缓存
    void appWebCacheClear();

    // 右上角icon
    void appTitleRightIcon(String url, String callback);


    // 退出此页面
    void appFinish();

    // js调用Java打开相册
    void appAlbumVideo();

    // js调用Java扫码
    void appTMCodeScan();

    // app分享 webUrl:分享内容点击后跳转的网页链接 title:小程序分享到微信后, 转发进来的主标题 thumbUrl:小程序分享到微信后, 转发进来的第二行文字 (标题) desc:对标题的详细描述 path:小程序跳转页面路径,如 pages/main/shop/main
    void appShareMini(String webUrl, String title, String thumbUrl, String desc, String path);

    // app分享 webUrl:分享内容点击后跳转的网页链接 title:主标题 thumbUrl:第二行文字 desc:对标题的详细描述
    void appShareMiniStorage(String webUrl, String title, String thumbUrl, String desc, String path);

    /**
     * Takes the same first four parameters as appShareMini but has no path argument.
     */
    void appShareModular(String webUrl, String title, String thumbUrl, String desc);

    // 支付宝支付
    void appTMAlipayPay(String orderID,String totalFee,String order);

    // 时间滚轮
    void appTimeWheel(String title, String message, String buttonTitle);

    // 时间滚轮(带起止时间)
    void appTimeWheelExtend(String title, String message, String buttonTitle, String startTime, String endingTime);

    /**
     * Takes only a page url; nothing else is passed to the implementation.
     */
    void cancellationNewHtml(String url);


    /**
     * Carries the same order fields as the pay calls, plus a separate reductionFee string.
     */
    void scratchCard(String orderID, String totalFee, String reductionFee, String order);
}
