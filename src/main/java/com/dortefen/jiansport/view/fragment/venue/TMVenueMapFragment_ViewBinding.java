/*
 * Binds the location text, the refresh text and two containers in the layout of a
 * TMVenueMapFragment to its fields, and routes clicks on both texts to setMapViewClick. unbind
 * clears those fields and listeners, and a second call throws.
 */
package com.dortefen.jiansport.view.fragment.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMVenueMapFragment_ViewBinding implements Unbinder {
  private TMVenueMapFragment target;

  /**
   * These two fields keep the location text and the refresh text so that unbind can detach their
   * listeners.
   */
  private View view2131755499;

  private View view2131755500;

  @UiThread
  public TMVenueMapFragment_ViewBinding(final TMVenueMapFragment target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, then cast for the field. The same object gets a debounced
    // listener that passes the clicked view, so one handler serves both texts.
    view = Utils.findRequiredView(source, R.id.activity_map_fragment_location_text, "field 'locationText' and method 'setMapViewClick'");
    target.locationText = Utils.castView(view, R.id.activity_map_fragment_location_text, "field 'locationText'", TextView.class);
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMapViewClick(p0);
      }
    });
    target.releaseAndLocationRL = Utils.findRequiredViewAsType(source, R.id.activity_map_fragment_location_rl, "field 'releaseAndLocationRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_map_fragment_refresh_text, "field 'refreshText' and method 'setMapViewClick'");
    target.refreshText = Utils.castView(view, R.id.activity_map_fragment_refresh_text, "field 'refreshText'", TextView.class);
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMapViewClick(p0);
      }
    });
    // Bound as a field only, with no click handling.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.activity_map_fragment_content_rl, "field 'contentLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears it, so a repeated unbind finds null and throws.
    TMVenueMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationText = null;
    target.releaseAndLocationRL = null;
    target.refreshText = null;
    target.contentLl = null;

    // The listeners capture the fragment, so they are removed from both views before the
    // references are dropped.
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
  }
}
