/* Stand-in for com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener (SmartRefreshLayout 1.0.x, not served): empty adapter of OnMultiPurposeListener. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {

    @Override
    public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
    }
}
