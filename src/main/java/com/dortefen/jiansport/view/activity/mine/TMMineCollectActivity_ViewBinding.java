/*
 * Fills and clears the activity's two view fields. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches a given root. unbind nulls the fields so
 * the activity stops holding the views.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;

public class TMMineCollectActivity_ViewBinding implements Unbinder {
  private TMMineCollectActivity target;

  @UiThread
  public TMMineCollectActivity_ViewBinding(TMMineCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineCollectActivity_ViewBinding(TMMineCollectActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.mine_collect_horTabRecycler, "field 'recycler'", TMHorTabRecycler.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mine_collect_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineCollectActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewPager = null;
  }
}
