/*
 * Butter Knife binding for the nearby-venue section: the constructor finds the two item cards and
 * the top RelativeLayout inside a source view and stores them into the target's fields, and unbind
 * clears them again. The one-argument constructor uses the target itself as the source.
 */
package com.dortefen.jiansport.expand.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMTabHomeNearByVenueView_ViewBinding implements Unbinder {
  private TMTabHomeNearByVenueView target;

  @UiThread
  public TMTabHomeNearByVenueView_ViewBinding(TMTabHomeNearByVenueView target) {
    this(target, target);
  }

  @UiThread
  public TMTabHomeNearByVenueView_ViewBinding(TMTabHomeNearByVenueView target, View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing or the view has another type, and
    // the quoted field name goes into the error message.
    target.nearByVenueItemView1 = Utils.findRequiredViewAsType(source, R.id.tab_home_near_by_item1, "field 'nearByVenueItemView1'", TMTabHomeNearByVenueItemView.class);
    target.nearByVenueItemView2 = Utils.findRequiredViewAsType(source, R.id.tab_home_near_by_item2, "field 'nearByVenueItemView2'", TMTabHomeNearByVenueItemView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.tm_tab_home_top_rl, "field 'topRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTabHomeNearByVenueView target = this.target;
    // Nulling this.target right after this check makes a second unbind fail here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearByVenueItemView1 = null;
    target.nearByVenueItemView2 = null;
    target.topRl = null;
  }
}
