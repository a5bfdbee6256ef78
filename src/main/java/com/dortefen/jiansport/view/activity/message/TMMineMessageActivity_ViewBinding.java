/*
 * Finds the message screen's recycler, back button and title text under a root view with
 * ButterKnife and writes them into the activity's fields. Debounced clicks on the back button go
 * to mineMessageClick(). The constructor does all lookups and wiring at once, and unbind()
 * reverses it and may run only once.
 */
package com.dortefen.jiansport.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.mine.TMMineMessageRecycler;

public class TMMineMessageActivity_ViewBinding implements Unbinder {
  private TMMineMessageActivity target;

  private View backRlView;

  @UiThread
  public TMMineMessageActivity_ViewBinding(TMMineMessageActivity target) {
    // Uses the window's decor view as lookup root, so the activity's content must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineMessageActivity_ViewBinding(final TMMineMessageActivity target, View source) {
    this.target = target;

    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.mine_message_lv, "field 'messageRecycler'", TMMineMessageRecycler.class);
    View view = Utils.findRequiredView(source, R.id.mine_message_back_rl, "field 'backRl' and method 'mineMessageClick'");
    target.backRl = Utils.castView(view, R.id.mine_message_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The clicked view is dropped because mineMessageClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineMessageClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.mine_message_title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineMessageActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail with this exception instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecycler = null;
    target.backRl = null;
    target.titleText = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
