/*
 * Sets the three child-view fields of a TMTabHomeVideoStudyView by looking them up under a source
 * view, and sets them back to null on unbind so the views are no longer held.
 */
package com.dortefen.jiansport.expand.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.video.TMStudyVideoListItemView;

public class TMTabHomeVideoStudyView_ViewBinding implements Unbinder {
  private TMTabHomeVideoStudyView target;

  @UiThread
  public TMTabHomeVideoStudyView_ViewBinding(TMTabHomeVideoStudyView target) {
    // Uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public TMTabHomeVideoStudyView_ViewBinding(TMTabHomeVideoStudyView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted field name goes into that error message.
    target.itemView1 = Utils.findRequiredViewAsType(source, R.id.tab_home_video_list_item1, "field 'itemView1'", TMStudyVideoListItemView.class);
    target.itemView2 = Utils.findRequiredViewAsType(source, R.id.tab_home_video_list_item2, "field 'itemView2'", TMStudyVideoListItemView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.tm_tab_home_video_top_rl, "field 'topRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTabHomeVideoStudyView target = this.target;
    // The target is cleared just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView1 = null;
    target.itemView2 = null;
    target.topRl = null;
  }
}
