/*
 * Connects the views of the personal-list screen to fields of TMActivityPresonalListActivity and
 * routes taps on the close row to its baoMingManagerClose method. The constructor looks up each
 * required view by id and casts it to its field type. unbind, allowed once, nulls those fields and
 * detaches the click listener.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.refreshListView.TMRefreshListView;

public class TMActivityPresonalListActivity_ViewBinding implements Unbinder {
  private TMActivityPresonalListActivity target;

  /**
   * Keeps the close row so unbind can still remove its listener after the activity's field has
   * been nulled.
   */
  private View view2131558588;

  @UiThread
  public TMActivityPresonalListActivity_ViewBinding(TMActivityPresonalListActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityPresonalListActivity_ViewBinding(final TMActivityPresonalListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.baoming_manager_close_rl, "field 'cLoseRl' and method 'baoMingManagerClose'");
    target.cLoseRl = Utils.castView(view, R.id.baoming_manager_close_rl, "field 'cLoseRl'", RelativeLayout.class);
    view2131558588 = view;
    // Butter Knife's debouncing listener ignores repeat clicks until the first one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baoMingManagerClose();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.bao_ming_lv, "field 'lv'", TMRefreshListView.class);
    target.baomingTitleText = Utils.findRequiredViewAsType(source, R.id.baoming_list_title_text, "field 'baomingTitleText'", TextView.class);
    target.failRl = Utils.findRequiredViewAsType(source, R.id.activity_presonal_list_fail_rl, "field 'failRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityPresonalListActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cLoseRl = null;
    target.lv = null;
    target.baomingTitleText = null;
    target.failRl = null;

    view2131558588.setOnClickListener(null);
    view2131558588 = null;
  }
}
