/*
 * Connects the common-problem activity's layout views to its fields. It casts the back
 * RelativeLayout and the ListView into the target's fields and gives the back view a debouncing
 * click listener that calls `commonProblemBackClick`. `unbind` nulls those fields, removes the
 * listener and can run only once.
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

public class TMCommonProblemAcitivity_ViewBinding implements Unbinder {
  private TMCommonProblemAcitivity target;

  private View backRlView;

  @UiThread
  public TMCommonProblemAcitivity_ViewBinding(TMCommonProblemAcitivity target) {
    // With only the activity given, its window decor view is the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMCommonProblemAcitivity_ViewBinding(final TMCommonProblemAcitivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent; the description string names both the field
    // and the click method for that error.
    view = Utils.findRequiredView(source, R.id.commom_problem_back_rl, "field 'backRl' and method 'commonProblemBackClick'");
    target.backRl = Utils.castView(view, R.id.commom_problem_back_rl, "field 'backRl'", RelativeLayout.class);
    // The back view is kept so `unbind` can remove its click listener after the target's field has
    // been cleared.
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonProblemBackClick();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.common_problem_listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMCommonProblemAcitivity target = this.target;
    // A second `unbind` call finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.listView = null;

    // Detaches the listener so the view no longer holds a callback into the finished activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
