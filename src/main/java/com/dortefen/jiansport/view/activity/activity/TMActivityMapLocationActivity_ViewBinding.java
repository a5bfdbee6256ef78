/*
 * Binds TMActivityMapLocationActivity's one required RelativeLayout into its loadFRl field and
 * clears that field again on unbind. The one-argument constructor searches the window's decor view
 * for it.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMActivityMapLocationActivity_ViewBinding implements Unbinder {
  private TMActivityMapLocationActivity target;

  @UiThread
  public TMActivityMapLocationActivity_ViewBinding(TMActivityMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityMapLocationActivity_ViewBinding(TMActivityMapLocationActivity target,
      View source) {
    this.target = target;

    target.loadFRl = Utils.findRequiredViewAsType(source, R.id.tm_activity_map_location_activity, "field 'loadFRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityMapLocationActivity target = this.target;
    // unbind is one-shot: the target is nulled before the field is cleared, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadFRl = null;
  }
}
