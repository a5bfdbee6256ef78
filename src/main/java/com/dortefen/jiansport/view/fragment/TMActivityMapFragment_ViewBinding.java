/*
 * Attaches a TMActivityMapFragment's views to its fields under a given root view. Clicks on the
 * location and refresh texts go to setMapViewClick. Only those two clickable views are held in
 * this binding, so that unbind can clear their listeners. unbind nulls the four fields and throws
 * if it is called again.
 */
package com.dortefen.jiansport.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMActivityMapFragment_ViewBinding implements Unbinder {
  private TMActivityMapFragment target;

  private View view2131755499;

  private View view2131755500;

  /**
   * Needs the root view that contains the ids; each lookup throws if its id is not found under
   * that root or the view has the wrong type.
   */
  @UiThread
  public TMActivityMapFragment_ViewBinding(final TMActivityMapFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_map_fragment_location_text, "field 'locationText' and method 'setMapViewClick'");
    target.locationText = Utils.castView(view, R.id.activity_map_fragment_location_text, "field 'locationText'", TextView.class);
    view2131755499 = view;
    // Both clickable texts share setMapViewClick, which can branch on the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMapViewClick(p0);
      }
    });
    // This view is located but gets no click handler, so no reference to it is kept for unbind.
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
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.activity_map_fragment_content_rl, "field 'contentLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityMapFragment target = this.target;
    // Guard against a repeated unbind; the target is nulled before the fields, so a second call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationText = null;
    target.releaseAndLocationRL = null;
    target.refreshText = null;
    target.contentLl = null;

    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
  }
}
