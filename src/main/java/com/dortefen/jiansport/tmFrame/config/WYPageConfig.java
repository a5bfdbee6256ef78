/*
 * Holds per-page layout and behaviour switches as a fluent builder: every setter returns the same
 * instance so calls chain, for example getInstance().setAddTitleView(false).setDragFinish(false).
 * TMPageShell reads the title, immersive, drag and keyboard flags directly, while the activity
 * reads the top-view and dark-font flags and passes them in.
 */
package com.dortefen.jiansport.tmFrame.config;

/**
 * 页面配置：每个页面在 getWYPageConfig 中取一个新实例，链式设置后交给基类读取
 */
public class WYPageConfig {

    /**
     * Defaults give a status bar spacer, a title bar, an immersive dark-font status bar and
     * edge-swipe closing, with keyboard hiding off; a page whose config is null gets exactly
     * these.
     */
    private boolean addTitleView = true;//是否添加标题栏
    private boolean addTopView = true;//是否添加状态栏高度的顶部view
    private boolean imersive = true;//是否沉浸式状态栏
    private boolean imersiveDark = true;//状态栏是否深色字体
    private boolean touchHideKeyBroad = false;//点击输入框以外区域是否隐藏软键盘
    private boolean dragFinish = true;//是否可以从左边缘右滑关闭页面

    /**
     * 每次返回新实例，页面之间互不影响
     */
    public static WYPageConfig getInstance() {
        return new WYPageConfig();
    }

    public boolean isAddTitleView() {
        return addTitleView;
    }

    public WYPageConfig setAddTitleView(boolean addTitleView) {
        this.addTitleView = addTitleView;
        return this;
    }

    public boolean isAddTopView() {
        return addTopView;
    }

    public WYPageConfig setAddTopView(boolean addTopView) {
        this.addTopView = addTopView;
        return this;
    }

    public boolean isImersive() {
        return imersive;
    }

    public WYPageConfig setImersive(boolean imersive) {
        this.imersive = imersive;
        return this;
    }

    public boolean isImersiveDark() {
        return imersiveDark;
    }

    public WYPageConfig setImersiveDark(boolean imersiveDark) {
        this.imersiveDark = imersiveDark;
        return this;
    }

    public boolean isTouchHideKeyBroad() {
        return touchHideKeyBroad;
    }

    public WYPageConfig setTouchHideKeyBroad(boolean touchHideKeyBroad) {
        this.touchHideKeyBroad = touchHideKeyBroad;
        return this;
    }

    public boolean isDragFinish() {
        return dragFinish;
    }

    public WYPageConfig setDragFinish(boolean dragFinish) {
        this.dragFinish = dragFinish;
        return this;
    }
}
