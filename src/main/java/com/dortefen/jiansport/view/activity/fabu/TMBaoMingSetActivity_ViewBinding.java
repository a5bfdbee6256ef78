/*
 * Connects TMBaoMingSetActivity's view fields to its layout and routes taps on the back button,
 * the confirm button and the deadline text to baoMingSetClick. unbind undoes this: it clears the
 * five fields and removes the three listeners, and it may run only once.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.fabu.TMBaoMingSetNumView;

public class TMBaoMingSetActivity_ViewBinding implements Unbinder {
  private TMBaoMingSetActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131755592;

  private View view2131755591;

  private View view2131755593;

  @UiThread
  public TMBaoMingSetActivity_ViewBinding(TMBaoMingSetActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMBaoMingSetActivity_ViewBinding(final TMBaoMingSetActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the view is missing or
    // of the wrong type.
    view = Utils.findRequiredView(source, R.id.baoming_set_back_rl, "field 'backRl' and method 'baoMingSetClick'");
    target.backRl = Utils.castView(view, R.id.baoming_set_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131755592 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on back does not run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.baoMingSetClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming_set_affirm_ll, "field 'affirmLl' and method 'baoMingSetClick'");
    target.affirmLl = Utils.castView(view, R.id.baoming_set_affirm_ll, "field 'affirmLl'", LinearLayout.class);
    view2131755591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.baoMingSetClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoming_set_jiezhi_time_text, "field 'jiezhiText' and method 'baoMingSetClick'");
    target.jiezhiText = Utils.castView(view, R.id.baoming_set_jiezhi_time_text, "field 'jiezhiText'", TextView.class);
    view2131755593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.baoMingSetClick(clickedView);
      }
    });
    // These two views are looked up without a listener.
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.tm_bao_ming_set_activity, "field 'bigLl'", LinearLayout.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.bao_ming_set_num_view, "field 'numView'", TMBaoMingSetNumView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMBaoMingSetActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.affirmLl = null;
    target.jiezhiText = null;
    target.bigLl = null;
    target.numView = null;

    // Each listener captures target, so detaching them lets the views stop referencing the
    // activity.
    view2131755592.setOnClickListener(null);
    view2131755592 = null;
    view2131755591.setOnClickListener(null);
    view2131755591 = null;
    view2131755593.setOnClickListener(null);
    view2131755593 = null;
  }
}
