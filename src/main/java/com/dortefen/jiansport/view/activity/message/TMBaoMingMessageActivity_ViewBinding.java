/*
 * Connects TMBaoMingMessageActivity to its layout. It finds the back button and the recycler in
 * the root view, which is the decor view by default, stores them in the activity and routes back
 * clicks, with the clicked view, to baoMingMessageClick. unbind clears both fields and the
 * listener, and it may run only once.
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
import com.dortefen.jiansport.view.activity.mine.TMBaoMingMessageRecycler;

public class TMBaoMingMessageActivity_ViewBinding implements Unbinder {
  private TMBaoMingMessageActivity target;

  private View backRlView;

  @UiThread
  public TMBaoMingMessageActivity_ViewBinding(TMBaoMingMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMBaoMingMessageActivity_ViewBinding(final TMBaoMingMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bao_ming_message_back_rl, "field 'backRl' and method 'baoMingMessageClick'");
    target.backRl = Utils.castView(view, R.id.bao_ming_message_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because baoMingMessageClick chooses its action by the
        // view's id.
        target.baoMingMessageClick(p0);
      }
    });
    // A missing recycler throws here, after the back button's listener has already been set.
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.baoming_message_recycler, "field 'messageRecycler'", TMBaoMingMessageRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMBaoMingMessageActivity target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.messageRecycler = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
