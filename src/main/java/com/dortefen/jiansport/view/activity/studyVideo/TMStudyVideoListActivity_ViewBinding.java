/*
 * Connects TMStudyVideoListActivity's annotated fields and click method to the views of its
 * inflated layout. The constructor looks up the title text and back area, stores them on the
 * activity and attaches the click handler. unbind() reverses this, and it may run only once.
 */
package com.dortefen.jiansport.view.activity.studyVideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMStudyVideoListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which is how a second unbind is detected.
   */
  private TMStudyVideoListActivity target;

  /**
   * Kept only so unbind() can remove the listener it attached.
   */
  private View backRlView;

  @UiThread
  public TMStudyVideoListActivity_ViewBinding(TMStudyVideoListActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMStudyVideoListActivity_ViewBinding(final TMStudyVideoListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.studio_video_list_title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.studio_video_list_back_rl, "field 'backRl' and method 'studyVideoListActivityClick'");
    target.backRl = Utils.castView(view, R.id.studio_video_list_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studyVideoListActivityClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMStudyVideoListActivity target = this.target;
    // Calling unbind() a second time fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backRl = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
