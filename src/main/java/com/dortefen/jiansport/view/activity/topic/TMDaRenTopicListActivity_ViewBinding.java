/*
 * Binds TMDaRenTopicListActivity's recycler field to its layout view by id, and clears it again on
 * unbind.
 */
package com.dortefen.jiansport.view.activity.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenTopicRecycler;

public class TMDaRenTopicListActivity_ViewBinding implements Unbinder {
  private TMDaRenTopicListActivity target;

  @UiThread
  public TMDaRenTopicListActivity_ViewBinding(TMDaRenTopicListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMDaRenTopicListActivity_ViewBinding(TMDaRenTopicListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or if the view is not a TMDaRenTopicRecycler.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.daren_topic_list_recycler, "field 'recycler'", TMDaRenTopicRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMDaRenTopicListActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
