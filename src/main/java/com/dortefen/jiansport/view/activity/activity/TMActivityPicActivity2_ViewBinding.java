/*
 * Connects TMActivityPicActivity2's three view fields to views under a given root and routes taps
 * on the back layout to activity2PicClick. Each lookup throws if its view is missing, and the
 * message names the field. unbind clears the fields and the listener.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

//活动图片相册类的控件查找类

public class TMActivityPicActivity2_ViewBinding implements Unbinder {
  private TMActivityPicActivity2 target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131755483;

  @UiThread
  public TMActivityPicActivity2_ViewBinding(TMActivityPicActivity2 target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityPicActivity2_ViewBinding(final TMActivityPicActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_pic_back_rl, "field 'backRl' and method 'activity2PicClick'");
    target.backRl = Utils.castView(view, R.id.activity_pic_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131755483 = view;
    // Passes taps to activity2PicClick; the debouncing listener ignores a second tap that comes
    // right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity2PicClick();
      }
    });
    target.picRecycler = Utils.findRequiredViewAsType(source, R.id.activity_pic_recycler, "field 'picRecycler'", RecyclerView.class);
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tm_activity_pic_activity2, "field 'bigView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityPicActivity2 target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.picRecycler = null;
    target.bigView = null;

    view2131755483.setOnClickListener(null);
    view2131755483 = null;
  }
}
