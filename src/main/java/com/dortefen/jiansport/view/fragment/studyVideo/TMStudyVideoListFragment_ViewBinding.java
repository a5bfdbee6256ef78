/*
 * Binds TMStudyVideoListFragment's eight annotated fields to views in the inflated layout and
 * sends clicks on the search row to studyVideoListFragmentClick; unbind undoes both. Each required
 * view is looked up by id and cast to its field's type, and a missing id throws at bind time. Only
 * the search row gets a listener, which is kept in a private field so unbind can remove it. A
 * second unbind throws IllegalStateException.
 */
package com.dortefen.jiansport.view.fragment.studyVideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.video.TMStudyVideoListRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;

public class TMStudyVideoListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private TMStudyVideoListFragment target;
  private View view2131757036;

  @UiThread
  public TMStudyVideoListFragment_ViewBinding(TMStudyVideoListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.study_video_list_refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHead = Utils.findRequiredViewAsType(source, R.id.study_video_list_refresh_head_view, "field 'refreshHead'", ClassicsHeader.class);
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.study_video_list_big_rl, "field 'bigRl'", RelativeLayout.class);
    target.bannerLl = Utils.findRequiredViewAsType(source, R.id.study_video_list_banner_ll, "field 'bannerLl'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.activity_list_banner, "field 'banner'", TMLunBoBannerItemView.class);
    // A single lookup serves both the field and the click method, and the description names both
    // in any error message.
    View view = Utils.findRequiredView(source, R.id.study_video_list_search_rl, "field 'searchRl' and method 'studyVideoListFragmentClick'");
    target.searchRl = Utils.castView(view, R.id.study_video_list_search_rl, "field 'searchRl'", RelativeLayout.class);
    view2131757036 = view;
    // Rapid repeated taps are suppressed before the click reaches the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studyVideoListFragmentClick(p0);
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.study_video_list_search_text, "field 'searchText'", TextView.class);
    target.videoListRecycler = Utils.findRequiredViewAsType(source, R.id.study_video_list_recycler, "field 'videoListRecycler'", TMStudyVideoListRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMStudyVideoListFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.refreshHead = null;
    target.bigRl = null;
    target.bannerLl = null;
    target.banner = null;
    target.searchRl = null;
    target.searchText = null;
    target.videoListRecycler = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    view2131757036.setOnClickListener(null);
    view2131757036 = null;
  }
}
