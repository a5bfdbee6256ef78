/*
 * Drives the comment list's paging. Each callback sets page and adapterState in
 * TMPingLunListActivity and asks its presenter for that page. It then hides the spinner after 300
 * ms, whether or not the response has arrived.
 */
package com.dortefen.jiansport.view.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.dortefen.jiansport.utils.TMUserInfor;

// Reloads the comment list on pull-to-refresh and loads the next page on load-more
class TMPingLunListActivity$1 implements OnRefreshLoadmoreListener {
   final TMPingLunListActivity activity;

   TMPingLunListActivity$1(TMPingLunListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadmore(RefreshLayout layout) {
      // The page number goes up before the request; the activity's getContentCommentMapList steps
      // it back down when the response is null.
      this.activity.page++;
      this.activity.adapterState = "AdapterLoadMore";
      this.activity.pingLunListPresenter.getContentCommentMapList(this.activity.fromTo, this.activity.fromId,
            TMUserInfor.getInstance().getUserId(), Integer.toString(this.activity.page));
      layout.getLayout().postDelayed(() -> this.activity.refreshLayout.finishLoadmore(), 300L);
   }

   @Override
   public void onRefresh(RefreshLayout layout) {
      // Refresh resets to page 1 and AdapterRefresh, so the response replaces the list instead of
      // being appended.
      this.activity.page = 1;
      this.activity.adapterState = "AdapterRefresh";
      this.activity.pingLunListPresenter.getContentCommentMapList(this.activity.fromTo, this.activity.fromId,
            TMUserInfor.getInstance().getUserId(), Integer.toString(this.activity.page));
      layout.getLayout().postDelayed(() -> this.activity.refreshLayout.finishRefresh(), 300L);
   }
}
