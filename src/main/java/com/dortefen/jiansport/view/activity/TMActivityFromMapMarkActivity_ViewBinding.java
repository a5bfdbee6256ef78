/*
 * Wires TMActivityFromMapMarkActivity's views. The constructor looks up four ids under a root
 * view, casts them into the activity's fields, and attaches click listeners to the back and locate
 * views that both call activityMapClick. unbind reverses this by nulling the fields and detaching
 * both listeners, and it may run only once per binding.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dortefen.jiansport.R;

public class TMActivityFromMapMarkActivity_ViewBinding implements Unbinder {
  private TMActivityFromMapMarkActivity target;

  private View backRlView;
  private View locatedBtnView;

  @UiThread
  public TMActivityFromMapMarkActivity_ViewBinding(TMActivityFromMapMarkActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityFromMapMarkActivity_ViewBinding(final TMActivityFromMapMarkActivity target,
      View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.activtiy_map_map, "field 'mapView'", MapView.class);
    // findRequiredView fails with an error naming this field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.activity_map_back_rl, "field 'backRl' and method 'activityMapClick'");
    target.backRl = Utils.castView(view, R.id.activity_map_back_rl, "field 'backRl'", RelativeLayout.class);
    // Stored so unbind can remove the listener later.
    backRlView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps do not all reach activityMapClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityMapClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_map_locate_btn, "field 'locatedBtn' and method 'activityMapClick'");
    target.locatedBtn = Utils.castView(view, R.id.activity_map_locate_btn, "field 'locatedBtn'", Button.class);
    locatedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityMapClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tou_redpacket_title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityFromMapMarkActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.backRl = null;
    target.locatedBtn = null;
    target.titleText = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
    locatedBtnView.setOnClickListener(null);
    locatedBtnView = null;
  }
}
