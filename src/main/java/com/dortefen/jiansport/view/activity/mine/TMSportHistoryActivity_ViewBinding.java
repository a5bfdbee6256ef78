/*
 * Binds the sport history page's back area and list view from the given root. A debounced click
 * listener on the back area calls sportHistortyBackClick. unbind clears both fields and detaches
 * that listener, so the constructor must run first and unbind only once.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMSportHistoryActivity_ViewBinding implements Unbinder {
  private TMSportHistoryActivity target;

  /**
   * Keeps the back view so unbind can still remove its listener after the page field is nulled.
   */
  private View view2131756997;

  @UiThread
  public TMSportHistoryActivity_ViewBinding(TMSportHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMSportHistoryActivity_ViewBinding(final TMSportHistoryActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.sport_history_back_rl, "field 'backRl' and method 'sportHistortyBackClick'");
    target.backRl = Utils.castView(view, R.id.sport_history_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756997 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a fast double tap
    // runs the back handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sportHistortyBackClick();
      }
    });
    target.sportLv = Utils.findRequiredViewAsType(source, R.id.sport_history_lv, "field 'sportLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMSportHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.sportLv = null;

    // The anonymous listener captures target, so detaching it ends the view's hold on the page.
    view2131756997.setOnClickListener(null);
    view2131756997 = null;
  }
}
