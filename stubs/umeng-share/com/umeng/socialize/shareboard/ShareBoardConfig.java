/* Stand-in for com.umeng.socialize.shareboard.ShareBoardConfig (Umeng share SDK, not served): keeps the one board option the app sets. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    private boolean indicatorVisibility = true;

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisibility = visible;
        return this;
    }

}
