/*
 * Wires TMActivityPicActivity's back layout, RecyclerView and LinearLayout from a source view into
 * the activity's fields. The back layout also gets a debounced click listener that calls
 * activity2PicClick with no arguments. unbind nulls the fields, then detaches that listener
 * through the view saved here, and throws if run twice.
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

public class TMActivityPicActivity_ViewBinding implements Unbinder {
  private TMActivityPicActivity target;

  /**
   * Held only so unbind can remove the click listener after the activity's backRl field has been
   * nulled.
   */
  private View backRlView;

  @UiThread
  public TMActivityPicActivity_ViewBinding(TMActivityPicActivity target) {
    // Views are searched under the window's decor view, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityPicActivity_ViewBinding(final TMActivityPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_pic_back_rl, "field 'backRl' and method 'activity2PicClick'");
    target.backRl = Utils.castView(view, R.id.activity_pic_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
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
    TMActivityPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.picRecycler = null;
    target.bigView = null;

    // The listener is cleared through the saved reference because target.backRl was already set to
    // null above.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
