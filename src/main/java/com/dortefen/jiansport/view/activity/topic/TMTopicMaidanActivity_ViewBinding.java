/*
 * Binds TMTopicMaidanActivity's recycler field to its TMTopicRecycler by id and releases it on
 * unbind.
 */
package com.dortefen.jiansport.view.activity.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.topic.TMTopicRecycler;

public class TMTopicMaidanActivity_ViewBinding implements Unbinder {
  private TMTopicMaidanActivity target;

  @UiThread
  public TMTopicMaidanActivity_ViewBinding(TMTopicMaidanActivity target) {
    // The decor view is the search root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMTopicMaidanActivity_ViewBinding(TMTopicMaidanActivity target, View source) {
    this.target = target;

    // Throws an exception naming recycler if the id is missing or the view is of another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.topic_maidan_recycler, "field 'recycler'", TMTopicRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTopicMaidanActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
