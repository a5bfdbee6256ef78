/*
 * Loading-indicator contract: show it for a View, optionally with a message, then hide it.
 */
package com.dortefen.jiansport.base.view;

import android.view.View;

public interface ITMBaseView {

    void showLoading(View v);

    void showLoading(View v, String message);

    void hideLoad();

}
