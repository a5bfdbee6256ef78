/*
 * Connects TMActivityMessageActivity to its layout. It finds the recycler and the back button
 * inside the given root view, which is the window's decor view by default, stores them in the
 * activity's fields and sends back-button clicks to activityMessageClick. unbind undoes all of
 * this and may run only once.
 */
package com.dortefen.jiansport.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.mine.TMActivityMessageRecycler;

public class TMActivityMessageActivity_ViewBinding implements Unbinder {
  private TMActivityMessageActivity target;

  private View backRlView;

  @UiThread
  public TMActivityMessageActivity_ViewBinding(TMActivityMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityMessageActivity_ViewBinding(final TMActivityMessageActivity target, View source) {
    this.target = target;

    View view;
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.activity_message_lv, "field 'messageRecycler'", TMActivityMessageRecycler.class);
    // One lookup serves both the field and the click handler; a view missing from the layout makes
    // this call throw during binding.
    view = Utils.findRequiredView(source, R.id.activity_message_back_rl, "field 'backRl' and method 'activityMessageClick'");
    target.backRl = Utils.castView(view, R.id.activity_message_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not reach activityMessageClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityMessageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityMessageActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecycler = null;
    target.backRl = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
