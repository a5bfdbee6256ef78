/*
 * One-method contract that passes insets, typed as Object, together with a flag for drawing the
 * status bar background.
 */
package com.dortefen.jiansport.expand.drawer;

interface TMDrawerLayoutImpl {

    void setChildInsets(Object insets, boolean drawStatusBarBackground);

}
