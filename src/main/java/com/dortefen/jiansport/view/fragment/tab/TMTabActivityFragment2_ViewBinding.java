/*
 * Connects TMTabActivityFragment2 to its layout. The constructor finds the switch layout, the view
 * pager and the sport tab view in the given root, stores them in the fragment's fields, and sends
 * clicks on the switch layout to activityClick. unbind undoes this by clearing those fields and
 * the click listener.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoScrollAnimViewPager;
import com.dortefen.jiansport.expand.view.common.TMSelectSportTabView;

public class TMTabActivityFragment2_ViewBinding implements Unbinder {
  private TMTabActivityFragment2 target;

  private View switchRlView;

  @UiThread
  public TMTabActivityFragment2_ViewBinding(final TMTabActivityFragment2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_switch_rl, "field 'switchRl' and method 'activityClick'");
    target.switchRl = Utils.castView(view, R.id.activity_switch_rl, "field 'switchRl'", RelativeLayout.class);
    switchRlView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, then calls activityClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_viewpager, "field 'viewPager'", TMNoScrollAnimViewPager.class);
    target.selectSportView = Utils.findRequiredViewAsType(source, R.id.activity_list_father_select_sport_view, "field 'selectSportView'", TMSelectSportTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTabActivityFragment2 target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchRl = null;
    target.viewPager = null;
    target.selectSportView = null;

    switchRlView.setOnClickListener(null);
    switchRlView = null;
  }
}
