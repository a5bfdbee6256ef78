/*
 * Connects a TMSelectSportPop to its layout: the constructor looks up the title, back, affirm and
 * grid views in the source view and stores them on the target. Both the back and affirm views send
 * taps to tmMineSelectSportPopClick. unbind clears the target's fields and detaches both
 * listeners, and may be called only once.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMSelectSportPop_ViewBinding implements Unbinder {
  private TMSelectSportPop target;

  /**
   * Kept so unbind can remove the click listeners after the target's own fields are cleared.
   */
  private View backRlView;
  private View affirmLlView;

  @UiThread
  public TMSelectSportPop_ViewBinding(TMSelectSportPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.select_sport_pop_title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_select_sport_back_rl, "field 'backRl' and method 'tmMineSelectSportPopClick'");
    target.backRl = Utils.castView(view, R.id.mine_select_sport_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmMineSelectSportPopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_select_sport_affirm_ll, "field 'affirmLl' and method 'tmMineSelectSportPopClick'");
    target.affirmLl = Utils.castView(view, R.id.mine_select_sport_affirm_ll, "field 'affirmLl'", LinearLayout.class);
    affirmLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmMineSelectSportPopClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.mine_select_sport_grid, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMSelectSportPop target = this.target;
    // A second unbind finds target already null and throws, so each binding can be torn down only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backRl = null;
    target.affirmLl = null;
    target.recycler = null;

    // Removing the listeners drops their reference to the target, so the views no longer hold the
    // popup.
    backRlView.setOnClickListener(null);
    backRlView = null;
    affirmLlView.setOnClickListener(null);
    affirmLlView = null;
  }
}
