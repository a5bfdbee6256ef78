/*
 * Binds the about screen's back button and version text from a root view into the activity's
 * fields, and forwards debounced clicks on the back button, with the clicked view, to
 * aboutJianDongClick. unbind() nulls the fields, detaches the listener and refuses a second call.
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

public class TMAboutJianDongActivity_ViewBinding implements Unbinder {
  private TMAboutJianDongActivity target;

  private View backRlView;

  @UiThread
  public TMAboutJianDongActivity_ViewBinding(TMAboutJianDongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMAboutJianDongActivity_ViewBinding(final TMAboutJianDongActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and method in that error.
    View view = Utils.findRequiredView(source, R.id.about_jiandong_back_rl, "field 'backRl' and method 'aboutJianDongClick'");
    target.backRl = Utils.castView(view, R.id.about_jiandong_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutJianDongClick(p0);
      }
    });
    target.banbenText = Utils.findRequiredViewAsType(source, R.id.about_jiandong_banben_text, "field 'banbenText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMAboutJianDongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.banbenText = null;

    // Removing the listener drops the inner class's hold on the activity, which it captured as a
    // final parameter.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
