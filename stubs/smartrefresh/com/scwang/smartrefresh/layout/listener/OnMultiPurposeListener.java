/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener (SmartRefreshLayout
 * 1.0.x, not served): told how far the header is pulled while dragging and while going back.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Only the two header callbacks exist here, whereas the library interface also has footer, release
 * and state-change callbacks.
 */
public interface OnMultiPurposeListener {

    void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);
}
