/*
 * Connects TMMineDingDanActivity's back layout, tab recycler and view pager to their layout ids
 * using ButterKnife helpers. It also routes clicks on the back layout to mineDingDanClick through
 * a debouncing listener. unbind later clears these fields and removes the listener.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.view.other.TMHorTabRecycler2;

public class TMMineDingDanActivity_ViewBinding implements Unbinder {
  private TMMineDingDanActivity target;

  /**
   * Held only so unbind can detach the click listener from the back layout.
   */
  private View view2131755972;

  @UiThread
  public TMMineDingDanActivity_ViewBinding(TMMineDingDanActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineDingDanActivity_ViewBinding(final TMMineDingDanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without these ids fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.ding_dan_back_rl, "field 'backRl' and method 'mineDingDanClick'");
    target.backRl = Utils.castView(view, R.id.ding_dan_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131755972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineDingDanClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.dingdan_horTabRecycler, "field 'recycler'", TMHorTabRecycler2.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dingdan_viewpager, "field 'viewPager'", TMNoPreloadViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineDingDanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.recycler = null;
    target.viewPager = null;

    view2131755972.setOnClickListener(null);
    view2131755972 = null;
  }
}
