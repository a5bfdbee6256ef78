/*
 * Declares a callback that reports whether the soft keyboard is showing and its height.
 */
package com.dortefen.jiansport.tmFrame.util.stateBar;

/**
 * 虚拟键盘监听器
 */
public interface OnKeyboardListener {
    void onKeyboardChange(boolean isShowing, int keyboardHeight);
}
