/*
 * Finds the TMHorTabRecycler2 strip and the ViewPager by id under a root view and assigns them to
 * TMMineReleaseActivityActivity's fields. unbind sets them back to null. Neither view gets a
 * listener here, so unbind only has to clear fields.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMHorTabRecycler2;

public class TMMineReleaseActivityActivity_ViewBinding implements Unbinder {
  private TMMineReleaseActivityActivity target;

  @UiThread
  public TMMineReleaseActivityActivity_ViewBinding(TMMineReleaseActivityActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineReleaseActivityActivity_ViewBinding(TMMineReleaseActivityActivity target,
      View source) {
    this.target = target;

    // Fails at once if the id is absent or the view is not a TMHorTabRecycler2. The activity never
    // receives a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.release_activity_horTabRecycler, "field 'recycler'", TMHorTabRecycler2.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.release_activity_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineReleaseActivityActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw here instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewPager = null;
  }
}
