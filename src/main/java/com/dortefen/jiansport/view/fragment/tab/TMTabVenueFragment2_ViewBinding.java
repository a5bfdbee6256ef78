/*
 * Connects TMTabVenueFragment2 to its layout. The constructor looks up the switch layout, the
 * pager and the sport tab view in the given root and stores them in the fragment. It also routes
 * clicks on the switch layout to tabVenueFatherClick. unbind reverses all of this, dropping the
 * fields and the click listener, and may run only once per binding.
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
import com.dortefen.jiansport.expand.view.TMSelectSportHorView;

public class TMTabVenueFragment2_ViewBinding implements Unbinder {
  private TMTabVenueFragment2 target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's field is
   * nulled.
   */
  private View switchRlView;

  @UiThread
  public TMTabVenueFragment2_ViewBinding(final TMTabVenueFragment2 target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast, so the same instance serves the field, the
    // listener and switchRlView.
    view = Utils.findRequiredView(source, R.id.venue_switch_map_rl, "field 'switchRl' and method 'tabVenueFatherClick'");
    target.switchRl = Utils.castView(view, R.id.venue_switch_map_rl, "field 'switchRl'", RelativeLayout.class);
    switchRlView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // reset, so a quick double tap reaches tabVenueFatherClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabVenueFatherClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_venue_father_viewpager, "field 'viewPager'", TMNoScrollAnimViewPager.class);
    target.selectSportTabView = Utils.findRequiredViewAsType(source, R.id.tab_venue_list_sport_horview, "field 'selectSportTabView'", TMSelectSportHorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTabVenueFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchRl = null;
    target.viewPager = null;
    target.selectSportTabView = null;

    // Clearing the listener breaks the reference from the view back to the fragment held by the
    // anonymous listener.
    switchRlView.setOnClickListener(null);
    switchRlView = null;
  }
}
