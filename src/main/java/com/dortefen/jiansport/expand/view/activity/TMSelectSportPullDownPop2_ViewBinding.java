/*
 * Butter Knife binding for TMSelectSportPullDownPop2: the constructor finds three views by id in
 * the source view and stores them in the target's fields. unbind nulls those fields and drops the
 * target so the views are not held.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMSelectSportPullDownPop2_ViewBinding implements Unbinder {
  private TMSelectSportPullDownPop2 target;

  @UiThread
  public TMSelectSportPullDownPop2_ViewBinding(TMSelectSportPullDownPop2 target, View source) {
    this.target = target;

    // The findRequired calls fail at once when the id is missing, and name the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_sport_pulldown_pop2_recycler, "field 'recyclerView'", RecyclerView.class);
    target.bottomLl = Utils.findRequiredView(source, R.id.select_sport_pulldown_pop2_bottom_view, "field 'bottomLl'");
    target.topView = Utils.findRequiredView(source, R.id.select_sport_pulldown_pop2_top_view, "field 'topView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TMSelectSportPullDownPop2 target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomLl = null;
    target.topView = null;
  }
}
