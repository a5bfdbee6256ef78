/*
 * Binds the single recycler field of TMSportCountHistoryFragment to the view with its id under a
 * given root, and unbind clears that field. A second unbind throws because the target reference is
 * already null.
 */
package com.dortefen.jiansport.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.sport.TMSportCountHorRecycler;

public class TMSportCountHistoryFragment_ViewBinding implements Unbinder {
  private TMSportCountHistoryFragment target;

  @UiThread
  public TMSportCountHistoryFragment_ViewBinding(TMSportCountHistoryFragment target, View source) {
    this.target = target;

    // The lookup fails with an error if the view is missing or is not a TMSportCountHorRecycler.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.tm_sport_count_hor_recycler, "field 'recycler'", TMSportCountHorRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMSportCountHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
