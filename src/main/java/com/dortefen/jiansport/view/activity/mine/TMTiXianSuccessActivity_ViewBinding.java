/*
 * Links TMTiXianSuccessActivity's back row, countdown label and animation image to their layout
 * views, and sends taps on the back row to tixianSuccessClick. Only the back row gets a listener,
 * so it is the only view kept for unbind. unbind can run only once; it nulls the three activity
 * fields and detaches that listener.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMTiXianSuccessActivity_ViewBinding implements Unbinder {
  private TMTiXianSuccessActivity target;

  private View backRlView;

  @UiThread
  public TMTiXianSuccessActivity_ViewBinding(TMTiXianSuccessActivity target) {
    // Searches from the decor view, so the whole window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMTiXianSuccessActivity_ViewBinding(final TMTiXianSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tixian_success_back_rl, "field 'backRl' and method 'tixianSuccessClick'");
    target.backRl = Utils.castView(view, R.id.tixian_success_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no parameter.
        target.tixianSuccessClick();
      }
    });
    target.backTimeText = Utils.findRequiredViewAsType(source, R.id.tixian_success_back_time_text, "field 'backTimeText'", TextView.class);
    target.animImg = Utils.findRequiredViewAsType(source, R.id.tixian_success_img, "field 'animImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTiXianSuccessActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.backTimeText = null;
    target.animImg = null;

    // The listener holds the activity, so removing it releases that reference from the view.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
