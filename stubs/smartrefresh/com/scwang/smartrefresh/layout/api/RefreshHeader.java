/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.0.x, not
 * served): a header view the layout tells about its pull/refresh state.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    /**
     * States are plain ints here; the real library passes RefreshState enum values, old and new.
     */
    int STATE_NONE = 0;
    int STATE_PULLING = 1;
    int STATE_RELEASE_TO_REFRESH = 2;
    int STATE_REFRESHING = 3;
    int STATE_FINISH = 4;

    View getView();

    SpinnerStyle getSpinnerStyle();

    /** Called by the layout each time its refresh state changes (STATE_*). */
    void onStateChanged(RefreshLayout layout, int state, boolean success);
}
