/*
 * Finds the sport-selection screen's list and back area under a root view, assigns both to the
 * activity and sends debounced back-area clicks, with the tapped view, to
 * releaseWenZhangSelectSpoprtClick. unbind clears both fields and the listener, and throws if the
 * bindings were already cleared.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMReleaseWenZhangSelectSportActivity_ViewBinding implements Unbinder {
  private TMReleaseWenZhangSelectSportActivity target;

  private View backRlView;

  @UiThread
  public TMReleaseWenZhangSelectSportActivity_ViewBinding(TMReleaseWenZhangSelectSportActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMReleaseWenZhangSelectSportActivity_ViewBinding(TMReleaseWenZhangSelectSportActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.release_wenzhang_select_sport_grid, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.release_wenzhang_select_sport_back_rl, "field 'backRl' and method 'releaseWenZhangSelectSpoprtClick'");
    target.backRl = Utils.castView(view, R.id.release_wenzhang_select_sport_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseWenZhangSelectSpoprtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMReleaseWenZhangSelectSportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backRl = null;

    // backRlView is kept separately because target.backRl was nulled above, yet the listener that
    // captures the activity still has to be removed.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
